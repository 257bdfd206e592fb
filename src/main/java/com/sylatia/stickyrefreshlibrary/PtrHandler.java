package com.sylatia.stickyrefreshlibrary;

import android.view.View;

/**
 * 代理类处理什么时候允许刷新，什么时候刷新
 */
public interface PtrHandler {

    /**
     * 查看是否可以刷新
     * @param frame
     * @param content 刷新的view对象
     * @param header
     * @return 如果满足一定的条件返回true
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * 刷新开始刷新
     *
     * @param frame
     */
    void onRefreshBegin(final PtrFrameLayout frame);
}
