/*
 * Models the reply for finding a car from chat text: a status flag and a DataBean naming the
 * matched series and brand.
 */
package com.belnenor.hxc.Bean;

/**
 * carCondition/getCarNameByStr 聊天找车的返回, 没有时为 ""
 */
public class ScreenCarMessageBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String series;
        private String brand;

        public String getSeries() {
            return series;
        }

        public String getBrand() {
            return brand;
        }
    }
}
