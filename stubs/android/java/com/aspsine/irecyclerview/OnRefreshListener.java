/*
 * Stand-in for IRecyclerView (com.aspsine.irecyclerview), not served on Maven Central:
 * called when the list starts refreshing.
 */
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
