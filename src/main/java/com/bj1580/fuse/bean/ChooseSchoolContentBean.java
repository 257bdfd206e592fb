/*
 * Read-only school choice: a primitive long id, which reads 0 when unset, and a name.
 */
package com.bj1580.fuse.bean;

/**
 * 选择驾校列表项
 */
public class ChooseSchoolContentBean {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
