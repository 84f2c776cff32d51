/*
 * Models the reply listing the user's collected car series: a status flag, plus one DataBean per
 * series with its id, name, image, guide price, motor and gearbox.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * user/userCollect.json 我的收藏
 */
public class MyCollectBean {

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
         * An int, while LoginBean reads its user id as a long.
         */
        private int id;
        private String carSeriesName;
        private String carSeriesImg;
        /**
         * Guide price, motor and gearbox all arrive as text, so any number formatting is already
         * done in the reply.
         */
        private String guidePrice;
        private String carMotor;
        private String carGearbox;

        public int getId() {
            return id;
        }

        public String getCarSeriesName() {
            return carSeriesName;
        }

        public String getCarSeriesImg() {
            return carSeriesImg;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public String getCarMotor() {
            return carMotor;
        }

        public String getCarGearbox() {
            return carGearbox;
        }
    }
}
