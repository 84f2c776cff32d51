/*
 * Initializes the Mob SDK and the Umeng common SDK each time the application object is created,
 * before any activity starts.
 */
package com.belnenor.hxc;

import android.app.Application;

import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this,"YOUR_MOB_APP_KEY","YOUR_MOB_APP_SECRET");
        //友盟SDK初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
