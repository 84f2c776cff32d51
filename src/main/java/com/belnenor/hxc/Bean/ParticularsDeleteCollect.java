/*
 * Carries the status flag of the remove-from-collection reply.
 */
package com.belnenor.hxc.Bean;

/**
 * user/deleteCollect 取消收藏的返回
 */
public class ParticularsDeleteCollect {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
