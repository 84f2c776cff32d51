/*
 * Wraps a native beautification library behind one handle. Initialize creates a native instance.
 * The setters and the two beauty calls pass that handle to static native methods. Uninitialize
 * releases the handle and resets it to zero. Every call made before Initialize or after
 * Uninitialize does nothing.
 */
package com.seltatro.beautyengine;

import android.graphics.Bitmap;

public class BeautyEngine {

    static {
        // Loads the native library when the class is first initialized; if it is missing,
        // UnsatisfiedLinkError is thrown.
        System.loadLibrary("zbeautyengine");
    }

    /**
     * Zero means there is no native instance, and every guard below relies on that.
     */
    private long instance = 0;

    //初始化
    public void Initialize() {
        // Repeat calls keep the existing instance instead of creating a second one.
        if(instance==0)
            instance = Init();
    }

    //反初始化
    public void Uninitialize() {
        if(instance != 0) {
            Uninit(instance);
            // Resetting to zero stops a second Uninit on the same handle.
            instance = 0;
        }
    }

    /*YCBCR420 image*/
    public void BeautyFace(byte[] yuv420sp, int width, int height, int stride, int pixFormat) {
        if(instance != 0) {
            // The buffer, size, stride and format go to native code unchecked, and the returned
            // status is dropped.
            RTBeauty(yuv420sp,width,height,stride,pixFormat,instance);
        }

    }

    public void BeautyBitmap(Bitmap bitmap) {
        if(instance != 0) {
            RTBeautyBitmap(bitmap , instance);
        }

    }

    public void setRetouchRatio(int retouchRatio) {
        if(instance != 0) {
            // No range check here; the value goes straight to native code.
            SetRetouchRatio(retouchRatio, instance);
        }
    }

    public void setWhitingRatio(int whitintRatio) {
        if(instance != 0) {
            SetWhitingRatio(whitintRatio, instance);
        }
    }

    public void setFilterId(int filterId) {
        if(instance != 0) {
            SetFilterID(filterId, instance);
        }
    }

    public void setContrastRatio(int filterRatio) {
        if(instance != 0) {
            SetContrastRatio(filterRatio, instance);
        }
    }

    /*
     *native function
     * */
    private static native long Init();
    private static native void Uninit(long instance);
    private static native int RTBeauty(byte[] imagedata, int width, int height, int stride, int pixFormat, long instance);
    private static native int RTBeautyBitmap(Bitmap bitmap, long instance);
    private static native void SetRetouchRatio(int ratio, long instance);
    private static native void SetWhitingRatio(int ratio, long instance);
    private static native void SetFilterID(int filterId, long instance);
    private static native void SetContrastRatio(int ratio, long instance);
}
