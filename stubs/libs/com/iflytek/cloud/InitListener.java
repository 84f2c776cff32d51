// Stand-in for com.iflytek.cloud.InitListener (iFlytek MSC SDK): the recognizer's init callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
