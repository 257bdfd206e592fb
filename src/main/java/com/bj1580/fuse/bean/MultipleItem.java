/*
 * List entry for the chad adapter library's MultiItemEntity. It carries a view type, a span size
 * and an optional payload of type T.
 */
package com.bj1580.fuse.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem <T> implements MultiItemEntity {
    public static final int FEATURE = 0;
    public static final int CLASS_TYPE = 1;
    public static final int TRAINING_COURSE = 2;
    public static final int COACH = 3;
    public static final int EVALUATION = 4;
    public static final int SECTION = 5;

    /**
     * 20 divides evenly by both span sizes below: 20 / 4 = 5 and 20 / 5 = 4.
     */
    public static final int GRAID_SPAN = 20;

    public static final int SPAN_SIZE_MIN = 4;
    public static final int SPAN_SIZE_MAX = 5;

    private int itemType;
    private int spanSize;
    /**
     * Not set by the constructor, so it stays null until setT is called.
     */
    private T t;

    public MultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }


    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
