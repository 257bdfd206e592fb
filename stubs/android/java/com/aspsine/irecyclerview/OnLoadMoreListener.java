/*
 * Stand-in for IRecyclerView (com.aspsine.irecyclerview), not served on Maven Central:
 * called when the end of the list comes into view.
 */
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
