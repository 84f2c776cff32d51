/*
 * Wraps a list of music tags, where each DataBean holds one music name read through getMusicName.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * 音乐标签列表
 */
public class Music_Bean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String musicName;

        public String getMusicName() {
            return musicName;
        }
    }
}
