/*
 * Event carrying only the picked county's name in a public field.
 */
package com.belnenor.hxc.EventBus;

/**
 * 选中区县: 区县名
 */
public class Event_Adapter_03 {
    public String area;

    public Event_Adapter_03(String area) {
        this.area = area;
    }
}
