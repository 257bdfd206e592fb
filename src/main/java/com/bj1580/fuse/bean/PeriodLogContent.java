/*
 * Holds one page of training-period log entries and works out from its page counters whether more
 * pages follow.
 */
package com.bj1580.fuse.bean;

import java.util.List;

public class PeriodLogContent {

    /**
     * total : 1
     * page : 1
     * size : 10
     * list : [{"id":145,"remark":"学完 20分钟","pcId":20238,"realScheduleId":525215,"pause":false,"duration":20,"period":2,"anrScheduleId":448085,"start":1485770400000,"createTime":1485776117000,"type":1,"part":"ONE","end":1485771606000},{"id":144,"remark":"学完 2分钟","pcId":20238,"realScheduleId":525215,"pause":false,"duration":2,"period":1,"anrScheduleId":448085,"start":1485768528000,"createTime":1485776031000,"type":0,"part":"ONE","end":1485768660000}]
     */

    private int total;
    private int page;
    private int size;
    private List<PeriodLogBean> list;

    public List<PeriodLogBean> getList() {
        return list;
    }

    /**
     * A null list counts as the last page. Otherwise more pages remain only when the list is full
     * and page differs from total; for example, size 10 with 10 entries, page 1 and total 3 gives
     * false.
     */
    public Boolean isLast() {
        if (list == null) return true;
        return !(list.size() >= size && page != total);
    }
}
