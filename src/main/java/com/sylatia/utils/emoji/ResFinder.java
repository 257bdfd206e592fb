/*
 * Stores the application context of the given context, not the context itself, in a static field.
 */
package com.sylatia.utils.emoji;

import android.content.Context;

/**
 * 表情模块使用的全局 Context
 */
public class ResFinder {

    private static Context sContext;

    public static void initContext(Context context) {
        sContext = context.getApplicationContext();
    }
}
