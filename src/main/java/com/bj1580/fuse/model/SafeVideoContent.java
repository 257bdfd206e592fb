/*
 * A page of SafeVideo items that counts its items to decide whether it is the last page. With
 * pageSize 10, a page of 7 is last and a page of 10 is not.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.SafeVideo;

import java.util.List;

public class SafeVideoContent extends Pageable {

    private List<SafeVideo> content;

    public List<SafeVideo> getContent() {
        return content;
    }


    @Override
    public Boolean isLast() {
        return (content.size() < pageSize);
    }
}
