/*
 * Models the brand-or-series check reply. It holds a status flag and a DataBean whose type says
 * what matched, plus a slogan and an image.
 */
package com.belnenor.hxc.Bean;

/**
 * carSearch/isBrandSeries, type 0 没有 / 1 品牌 / 2 车系
 */
public class SeekCarYesBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays at the int default 0 if never set, which the class comment lists as no match.
         */
        private int type;
        private String slogan;
        private String img;

        public int getType() {
            return type;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getImg() {
            return img;
        }
    }
}
