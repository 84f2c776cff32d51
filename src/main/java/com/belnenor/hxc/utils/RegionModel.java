/*
 * One region row: an id and a name, set once in the constructor and read through getters.
 */
package com.belnenor.hxc.utils;

/**
 * 省 / 市 / 区县 的一行
 */
public class RegionModel {
    private Long id;
    private String name;

    public RegionModel(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
