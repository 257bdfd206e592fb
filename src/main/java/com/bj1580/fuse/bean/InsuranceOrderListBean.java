/*
 * One page of card orders: paging fields come from Pageable, and this page's rows from content.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 无忧卡订单分页列表
 */
public class InsuranceOrderListBean extends Pageable {

    private List<InsuranceOrderContentBean> content;

    public List<InsuranceOrderContentBean> getContent() {
        return content;
    }
}
