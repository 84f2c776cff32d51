/*
 * Event holding a picked city's id, a flag and the city name, kept in public fields set by the
 * constructor.
 */
package com.belnenor.hxc.EventBus;

/**
 * 选中市: 市的 id, false, 市名
 */
public class Event_Adapter_02 {
    public Long id;
    public boolean ic_adapter_02;
    public String city;

    public Event_Adapter_02(Long id, boolean ic_adapter_02, String city) {
        this.id = id;
        this.ic_adapter_02 = ic_adapter_02;
        this.city = city;
    }
}
