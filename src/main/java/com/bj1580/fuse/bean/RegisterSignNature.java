/*
 * Holds a registration signature as a Base64 string in one public field.
 */
package com.bj1580.fuse.bean;

public class RegisterSignNature {
    /**
     * 注册签名
     */
    public String signNatureBase64;
}
