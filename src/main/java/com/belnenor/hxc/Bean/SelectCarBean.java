/*
 * Models the recommended car series reply as a status flag and one DataBean per series with its
 * name, image and slogan.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * userLib/getMatchCar.do 与 updateInfo.do 推荐的车系
 */
public class SelectCarBean {

    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The same fields as ParticularsBean's SimilarBean, minus the guide price.
         */
        private String carSeries;
        private String carSeriesImg;
        private String slogan;

        public String getCarSeries() {
            return carSeries;
        }

        public String getCarSeriesImg() {
            return carSeriesImg;
        }

        public String getSlogan() {
            return slogan;
        }
    }
}
