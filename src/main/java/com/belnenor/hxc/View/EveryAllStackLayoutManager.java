/*
 * Stack layout manager that adds nothing to StackLayoutManager; its constructor passes config and
 * context straight through.
 */
package com.belnenor.hxc.View;

import android.content.Context;

import com.belnenor.hxc.utils.Config;

/**
 * 全部车系页的堆叠卡片, 与 StackLayoutManager 相同
 */
public class EveryAllStackLayoutManager extends StackLayoutManager {

    public EveryAllStackLayoutManager(Config config, Context context) {
        super(config, context);
    }
}
