package com.alibaba.sdk.android.ams.common.util;

import android.util.Base64;

/**
 * Stand-in for the Alibaba push SDK's Base64 helper (the push SDK is not served here): standard
 * Base64 on one line, by android.util.Base64.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
