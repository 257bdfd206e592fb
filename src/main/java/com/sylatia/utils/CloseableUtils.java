/*
 * Closes any Closeable, does nothing for null, and prints any IOException from close instead of
 * rethrowing it.
 */
package com.sylatia.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 安静关闭流
 */
public class CloseableUtils {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
