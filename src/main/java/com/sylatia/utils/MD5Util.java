/*
 * Computes MD5 digests of strings and files as lowercase hex, using a fresh MessageDigest per call
 * and a shared hex encoder.
 */
package com.sylatia.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具，结果为小写十六进制
 */
public class MD5Util {

    public static String md5(String text) {
        MessageDigest digest = digest();
        // Text is encoded as UTF-8 so the digest does not depend on the platform charset. A null
        // text throws NullPointerException.
        return toHex(digest.digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    public static String getFileMD5String(File file) {
        MessageDigest digest = digest();
        try (InputStream in = new FileInputStream(file)) {
            // The file is read in 8 KB chunks, so large files are never held in memory whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // Any read failure, including a missing file, returns "" instead of throwing, so
            // callers must check for an empty result.
            return "";
        }
        return toHex(digest.digest());
    }

    private static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support MD5, so this exception is not expected in
            // practice.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x pads to two digits and prints bytes as unsigned: 10 becomes "0a" and -1 becomes
            // "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
