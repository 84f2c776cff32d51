/*
 * Keeps app-wide state in mutable statics that any class can read or change: flags, a counter,
 * paired string lists, a type string and tab indices. Values last as long as the loaded class and
 * are lost when the process restarts.
 */
package com.belnenor.hxc.utils;

import java.util.ArrayList;
import java.util.List;

public class Event {
    public static boolean ic_map_location = true;
    public static boolean ic_listadd= true;
    public static int every_all_nextNum=1;
    public static boolean everyall_ic_listadd = true;
    public static boolean brushcar_camera = false;
    /**
     * Each list is one shared instance, so a change made by one caller is seen by every other
     * reader.
     */
    public static List<String> men_list = new ArrayList<>();
    public static List<String> men_list_copy = new ArrayList<>();
    public static List<String> interest_list = new ArrayList<>();
    public static List<String> interest_list_copy = new ArrayList<>();
    public static List<String> interest_list_copy_two = new ArrayList<>();
    public static List<String> sigin_list= new ArrayList<>();
    public static List<String> sigin_list_copy = new ArrayList<>();
    public static List<String> music_list = new ArrayList<>();
    public static List<String> music_list_copy = new ArrayList<>();
    public static List<String> music_list_copy_two = new ArrayList<>();
    /**
     * Starts as an empty string, not null, so it can be compared or appended to without a null
     * check.
     */
    public  static String TYPE = "";

    /**
     * TAB_HOME, TAB_two and TAB_ME hold the indices 0, 1 and 2, in that order.
     */
    public static int TAB_HOME = 0;
    public static int TAB_two = 1;
    public static int TAB_ME = 2;
  }
