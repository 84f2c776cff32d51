/*
 * Models the photo recognition reply as a status flag and a DataBean holding an id, the age and
 * the person tag text.
 */
package com.belnenor.hxc.Bean;

/**
 * userLib/uploadPhoto.do 拍照识别出的标签和年龄
 */
public class TagDataBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int age;
        /**
         * A single string, while Men_Bean lists tag names as separate entries.
         */
        private String personTag;

        public int getId() {
            return id;
        }

        public int getAge() {
            return age;
        }

        public String getPersonTag() {
            return personTag;
        }
    }
}
