/*
 * A name and icon string pair, exposed through getters only and null until filled.
 */
package com.bj1580.fuse.bean.register;

public class TagResponse {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
