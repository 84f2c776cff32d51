/*
 * Models the login reply as a status flag plus a DataBean with the user's id, nickname, image and
 * sex, all exposed through getters only.
 */
package com.belnenor.hxc.Bean;

/**
 * Reply of user/login.json: {"status":true,"data":{"id":3,"nickName":"","img":"","sex":""}}.
 */
public class LoginBean {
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
         * Held as a long, unlike the int ids in several other beans here.
         */
        private long id;
        private String nickName;
        private String img;
        private String sex;

        public long getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getImg() {
            return img;
        }

        public String getSex() {
            return sex;
        }
    }
}
