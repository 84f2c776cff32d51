/*
 * Models the car series detail reply as a status flag and one DataBean. The DataBean holds the
 * series text fields, a list of image addresses, an intro address, the collect state and a list of
 * similar series. Each SimilarBean repeats the name, image, slogan and guide price for one similar
 * series.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * 车系详情 (carPortrait/getCarSeries)
 */
public class ParticularsBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String carSeries;
        private String slogan;
        private String guidePrice;
        private String displacement;
        private String gearbox;
        private String style;
        /**
         * Image addresses for the series; getImgs returns null if this field was never set.
         */
        private List<String> imgs;
        private String introUrl;
        // 0 = not collected, else the collection id
        private int collectId;
        /**
         * Series listed as similar to this one; null if the field was never set.
         */
        private List<SimilarBean> similar;

        public String getCarSeries() {
            return carSeries;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getGearbox() {
            return gearbox;
        }

        public String getStyle() {
            return style;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getIntroUrl() {
            return introUrl;
        }

        public int getCollectId() {
            return collectId;
        }

        public List<SimilarBean> getSimilar() {
            return similar;
        }

        /**
         * A smaller shape than DataBean, with four text fields and no images list, collect id or
         * nested similar list.
         */
        public static class SimilarBean {
            private String carSeries;
            private String carSeriesImg;
            private String slogan;
            private String guidePrice;

            public String getCarSeries() {
                return carSeries;
            }

            public String getCarSeriesImg() {
                return carSeriesImg;
            }

            public String getSlogan() {
                return slogan;
            }

            public String getGuidePrice() {
                return guidePrice;
            }
        }
    }
}
