/*
 * Holds a topic's numeric id and name; both are set only in the constructor and exposed through
 * getters.
 */
package com.sylatia.utils;

/**
 * 帖子中的话题 (SpanUtils 高亮的文字)
 */
public class Topic {
    private int id;
    private String name;

    public Topic(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
