/*
 * A page of 学车进度 items: Pageable supplies the paging fields, content the ScheduleItemBean rows.
 */
package com.bj1580.fuse.bean.register;

import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.ScheduleItemBean;

import java.util.List;

/**
 * 学车进度分页列表
 */
public class ScheduleBean extends Pageable {

    private List<ScheduleItemBean> content;

    public List<ScheduleItemBean> getContent() {
        return content;
    }
}
