// Stand-in for com.iflytek.cloud.SpeechError (iFlytek MSC SDK): a dictation failure.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int code;
    private final String description;

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    /** The description, with the error code appended when withCode is true. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + " (error code: " + code + ")" : description;
    }
}
