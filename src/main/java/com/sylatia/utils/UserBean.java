/*
 * Holds a user's id as text and a name, both set once in a constructor; numeric ids are turned
 * into strings so either form is stored alike.
 */
package com.sylatia.utils;

/**
 * 评论中 @ 的用户 (SpanUtils 高亮 "@name")
 */
public class UserBean {
    private String id;
    private String name;

    public UserBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public UserBean(long id, String name) {
        // Example: 42L is stored as "42".
        this(String.valueOf(id), name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
