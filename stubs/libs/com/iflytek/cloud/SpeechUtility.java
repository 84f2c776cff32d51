// Stand-in for com.iflytek.cloud.SpeechUtility (iFlytek MSC SDK): createUtility only; there is no
// cloud service behind it.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    /**
     * params are ignored here; the SDK reads its appid from them.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility();
        return utility;
    }
}
