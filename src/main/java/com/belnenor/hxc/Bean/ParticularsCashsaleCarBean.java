/*
 * Models the list of car types on sale in one series: a status flag and one DataBean per type with
 * its name, model year and two prices.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * carPortrait/getListByCarSeries 在售车型
 */
public class ParticularsCashsaleCarBean {

    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String carTypeName;
        private int year;
        /**
         * Prices are ints here, unlike the string guide prices in the other beans, so callers
         * format them for display.
         */
        private int lowestPrice;
        private int fullPrice;

        public String getCarTypeName() {
            return carTypeName;
        }

        public int getYear() {
            return year;
        }

        public int getLowestPrice() {
            return lowestPrice;
        }

        public int getFullPrice() {
            return fullPrice;
        }
    }
}
