/*
 * Models the change-user-info reply as a status flag and an int data code.
 */
package com.belnenor.hxc.Bean;

/**
 * user/changeUserInfo.json 的返回, data 为 1 表示修改成功
 */
public class MeSetUserAllBean {

    private boolean status;
    private int data;

    public boolean isStatus() {
        return status;
    }

    public int getData() {
        return data;
    }
}
