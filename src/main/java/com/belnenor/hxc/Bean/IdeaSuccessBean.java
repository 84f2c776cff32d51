/*
 * Carries the feedback reply's status flag, read through isStatus.
 */
package com.belnenor.hxc.Bean;

/**
 * feedback/insertFeedback 的返回
 */
public class IdeaSuccessBean {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
