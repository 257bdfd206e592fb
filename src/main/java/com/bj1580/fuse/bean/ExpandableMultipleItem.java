/*
 * Generic row for a multi-type expandable list. itemType picks the row kind, t carries the row's
 * data, and the expandable base class supplies the child-item handling. Type is fixed at
 * construction, while t stays null until setT is called.
 */
package com.bj1580.fuse.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 可展开的多类型列表项：itemType 0 驾校, 1 班型, 2 更多; 班型和更多作为驾校的子项
 */
public class ExpandableMultipleItem<T> extends AbstractExpandableItem<ExpandableMultipleItem> implements MultiItemEntity {

    private int itemType;
    private T t;

    public ExpandableMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
