/*
 * A single callback with no payload that signals a feed post succeeded.
 */
package com.bj1580.fuse.view.inter;

public interface IPostFeedView extends IMvpView {
    void postFeedSucceed();

}
