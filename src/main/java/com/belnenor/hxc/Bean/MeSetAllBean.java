/*
 * Collects the user fields sent to change user info. It has setters only, so callers fill it
 * before it is turned into the json form field.
 */
package com.belnenor.hxc.Bean;

/**
 * user/changeUserInfo.json 上传的用户信息 (表单字段 json)
 */
public class MeSetAllBean {

    private long id;
    private int status;
    private String nickName;
    private String sex;

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
