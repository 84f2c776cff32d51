/*
 * Event holding a picked province's id, a flag and its name, kept in public fields set by the
 * constructor.
 */
package com.belnenor.hxc.EventBus;

/**
 * 选中省: 省的 id, true, 省名
 */
public class Event_Adapter {
    public Long id;
    public boolean ic_adapter;
    public String viewname;

    public Event_Adapter(Long id, boolean ic_adapter, String viewname) {
        this.id = id;
        this.ic_adapter = ic_adapter;
        this.viewname = viewname;
    }
}
