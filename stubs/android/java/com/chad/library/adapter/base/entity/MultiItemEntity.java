/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), not served on Maven Central:
 * an item that tells BaseMultiItemQuickAdapter which row layout it takes.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
