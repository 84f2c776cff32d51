/*
 * Wraps a list of person tags, where each DataBean holds one tag name read through getTagName.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * 人物标签列表
 */
public class Men_Bean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }
}
