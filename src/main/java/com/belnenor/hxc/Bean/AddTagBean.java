/*
 * Holds a user's id, age, address and tag texts, filled through setters only. There are no
 * getters, so only whatever serializes the object reads the fields. Numbers that are never set
 * stay 0, and texts that are never set stay null.
 */
package com.belnenor.hxc.Bean;

/**
 * userLib/updateInfo.do 上传的用户标签 (表单字段 user)
 */
public class AddTagBean {

    private long id;
    private int age;
    private String addr;
    private String personTag;
    private String interest;
    private String constellation;
    private String music;

    public void setId(long id) {
        this.id = id;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setPersonTag(String personTag) {
        this.personTag = personTag;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setMusic(String music) {
        this.music = music;
    }
}
