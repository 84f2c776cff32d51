// Stand-in for com.mob.MobSDK (MobTech SDK): init only, which does nothing here.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
