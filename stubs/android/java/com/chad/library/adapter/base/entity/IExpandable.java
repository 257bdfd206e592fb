/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), not served on Maven Central:
 * an item with sub items that BaseQuickAdapter.expandAll() puts into the list after it.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
