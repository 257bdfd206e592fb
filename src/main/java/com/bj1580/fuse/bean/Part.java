/*
 * Names the four exam subjects; each constant carries a display label, which getName returns.
 */
package com.bj1580.fuse.bean;

public enum  Part {
    /**
     * 科目一
     */
    ONE("科目一"),
    /**
     * 科目二
     */
    TWO("科目二"),
    /**
     * 科目三
     */
    THREE("科目三"),
    /**
     * 科目四
     */
    FOUR("科目四");
      String name;
      Part(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

}
