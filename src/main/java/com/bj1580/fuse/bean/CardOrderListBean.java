/*
 * One page of booking orders: paging fields come from Pageable, and content holds this page's
 * items.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 约车订单分页列表
 */
public class CardOrderListBean extends Pageable {

    private List<CardOrderContentBean> content;

    public List<CardOrderContentBean> getContent() {
        return content;
    }
}
