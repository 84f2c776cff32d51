/*
 * Holds static base addresses, each ending in a slash so relative paths can be appended.
 */
package com.belnenor.hxc.utils;

public class Event_URL {
     public static String URL_HEARD = "http://203.0.113.10:8080/";
     public static String URL_HEARD_login = "http://203.0.113.10:8080/";

     public static String URL_ALL = "http://203.0.113.10:8080/";
     /**
      * The image base uses its own port, 9999, while the other three use 8080.
      */
     public static String URL_IMAGE = "http://203.0.113.10:9999/";

}
