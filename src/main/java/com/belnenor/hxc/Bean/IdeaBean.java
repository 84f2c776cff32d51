/*
 * Feedback text with the sender's id and nickname, set through setters only; uId stays 0 when
 * never set.
 */
package com.belnenor.hxc.Bean;

/**
 * feedback/insertFeedback 上传的意见 (表单字段 json)
 */
public class IdeaBean {

    private String content;
    private long uId;
    private String uNickname;

    public void setContent(String content) {
        this.content = content;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }

    public void setuNickname(String uNickname) {
        this.uNickname = uNickname;
    }
}
