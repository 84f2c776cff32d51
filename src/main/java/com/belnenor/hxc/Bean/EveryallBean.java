/*
 * Series list result: a status flag and entries with series name, slogan, series image and brand
 * image, read through getters only. It has the same shape as the BrushCar_Bean cards plus
 * brandImg.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * 按预算 / 品牌 / 用途选车的车系列表
 */
public class EveryallBean {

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
        private String brandImg;

        public String getCarSeries() {
            return carSeries;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getCarSeriesImg() {
            return carSeriesImg;
        }

        public String getBrandImg() {
            return brandImg;
        }
    }
}
