/*
 * Holds plain mutable settings for a stacked card layout: scale ratios for secondary cards, the
 * summed top spacing, and how many cards stack and show at start.
 */
package com.belnenor.hxc.utils;

import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

/**
 * The range annotations are lint hints and are not checked at run time; scaleRatio and
 * secondaryScale start at 0.
 */
public class Config {

    /**
     * 副卡相对主卡的比例
     */
    @FloatRange(from = 0, to = 1)
    public float scaleRatio;
    /**
     * 次卡顶部空间之和 ( -> ｜)
     * [2.0, +∞]
     */
    @IntRange(from = 2)
    public int space = 60;
    /**
     * 堆叠卡子卡的个数
     */
    public int maxStackCount = 3;
    /**
     * 初始化时显示的卡片个数
     */
    public int initialStackCount = 5;
    /**
     * 次卡相对主卡缩放比例
     * <p>
     * 取值 0-1.0
     */
    @FloatRange(from = 0, to = 1)
    public float secondaryScale;


}
