// Stand-in for com.iflytek.cloud.RecognizerResult (iFlytek MSC SDK): one piece of dictation JSON,
// {"sn":..,"ls":..,"ws":[{"cw":[{"w":".."}]},..]}.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
