package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * carSearch/fuzzyCars 联想词, 找到时 msg 为 null
 */
public class SeekNOBean {

    /**
     * Kept as Object, so test it against null instead of reading its contents.
     */
    private Object msg;
    private List<String> data;

    public Object getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
