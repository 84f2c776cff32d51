/*
 * Wraps a list of interest tags, where each DataBean holds one interest string read through
 * getInterest.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * 兴趣标签列表
 */
public class Interest_Bean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String interest;

        public String getInterest() {
            return interest;
        }
    }
}
