/*
 * The replied-to comment, reduced here to the poster of that comment.
 */
package com.bj1580.fuse.bean.commnity;

import java.io.Serializable;

/**
 * 被回复的评论
 */
public class ParentBean implements Serializable {

    private OriginalPosterBean originalPoster;

    public OriginalPosterBean getOriginalPoster() {
        return originalPoster;
    }
}
