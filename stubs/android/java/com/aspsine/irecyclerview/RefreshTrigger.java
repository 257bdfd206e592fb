/*
 * Stand-in for IRecyclerView (com.aspsine.irecyclerview), not served on Maven Central:
 * a refresh header view that implements this is told each stage of a pull or refresh.
 */
package com.aspsine.irecyclerview;

public interface RefreshTrigger {
    /** A pull (automatic false) or setRefreshing(true) (automatic true) begins. */
    void onStart(boolean automatic, int headerHeight, int finalHeight);

    /** The header is open by moved px; finished is false while a finger drags it. */
    void onMove(boolean finished, boolean automatic, int moved);

    /** The finger let go. */
    void onRelease();

    void onRefresh();

    void onComplete();

    /** The header is closed again. */
    void onReset();
}
