/*
 * Card list result: a status flag and series cards with name, slogan and image URL. There are only
 * getters, so the fields are filled by name when the response is parsed.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * carSlogan/carSlogan.do 刷车卡片
 */
public class BrushCar_Bean {

    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String carSeries;
        private String slogan;
        private String carSeriesImg;

        public String getCarSeries() {
            return carSeries;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getCarSeriesImg() {
            return carSeriesImg;
        }
    }
}
