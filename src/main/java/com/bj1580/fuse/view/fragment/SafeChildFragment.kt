/*
 * Shows one tab of safety videos, chosen by the "pos" argument given to newInstance. initView
 * picks one of four row adapters and either a list or a two-column grid. initData asks
 * SafePresenter for videos under that tab's title, or shows a placeholder for tab 0. Results
 * arrive through the ICurrencyView callbacks onBindView and showErrorView. The isRefresh flag is
 * set by onRefresh, onLoadMore or a reload click before initData runs, and it decides whether a
 * result replaces the list or is appended to it.
 */
package com.bj1580.fuse.view.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.launcher.ARouter
import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.bj1580.fuse.R
import com.bj1580.fuse.bean.SafeVideo
import com.bj1580.fuse.model.SafeVideoContent
import com.bj1580.fuse.presenter.SafePresenter
import com.bj1580.fuse.view.adapter.SafeChild0Adapter
import com.bj1580.fuse.view.adapter.SafeChild1Adapter
import com.bj1580.fuse.view.adapter.SafeChild2Adapter
import com.bj1580.fuse.view.adapter.SafeChild3Adapter
import com.bj1580.fuse.view.inter.ICurrencyView
import com.bj1580.fuse.view.widget.StateLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import retrofit2.Call

class SafeChildFragment : BaseFragment<SafePresenter, ICurrencyView<SafeVideoContent>>(), ICurrencyView<SafeVideoContent>, OnRefreshListener, OnLoadMoreListener {


    private lateinit var mAdapter: BaseQuickAdapter<SafeVideo, BaseViewHolder>
    @BindView(R.id.state_layout)
    @JvmField
    var mRecyclerView: IRecyclerView? = null
    /**
     * Tab index read from the arguments; it selects the adapter, the layout manager and the title
     * sent to the presenter.
     */
    private var pos: Int = 0
    /**
     * True when the next result should replace the list and false when it should be appended. Each
     * trigger sets it before calling initData.
     */
    private var isRefresh: Boolean = true
    private lateinit var loadMoreFooterView: GuaguaLoadMoreFooterView

    @BindView(R.id.safeChildState)
    @JvmField
    var stateLayout: StateLayout? = null
    private lateinit var titles: Array<String>

    override fun initView() {
        pos = arguments?.getInt("pos", 0) ?: 0
        titles = resources.getStringArray(R.array.safe)
        var linearLayoutManager: RecyclerView.LayoutManager? = null
        // Only pos 0 to 3 assign an adapter. Tab 2 uses a two-column grid, which matches
        // SafeChild2Adapter's divider parity.
        when (pos) {
            0 -> {
                mAdapter = SafeChild0Adapter(R.layout.item_safe_child_0)
                linearLayoutManager = LinearLayoutManager(context)
            }
            1 -> {
                mAdapter = SafeChild1Adapter(R.layout.item_safe_child_1)
                linearLayoutManager = LinearLayoutManager(context)
            }
            2 -> {
                mAdapter = SafeChild2Adapter(R.layout.item_safe_child_2)
                linearLayoutManager = GridLayoutManager(context, 2)
            }
            3 -> {
                mAdapter = SafeChild3Adapter(R.layout.item_safe_child_3)
                linearLayoutManager = LinearLayoutManager(context)
            }
        }

        mRecyclerView?.apply {
            layoutManager = linearLayoutManager
            iAdapter = mAdapter
        }

        // The non-null cast throws if the footer is missing or of another type, so the recycler
        // view must supply a GuaguaLoadMoreFooterView.
        loadMoreFooterView = mRecyclerView?.getLoadMoreFooterView() as GuaguaLoadMoreFooterView
    }

    override fun initData() {
        // Tab 0 sends no request and only shows the placeholder, so its list stays empty.
        if (pos == 0) {//创建中
            stateLayout?.showEmptyView(R.mipmap.icon_creating, "正在建设中,敬请期待...")
        } else {
            // The category name is the string-array entry at this tab's index; for example, pos 2
            // requests titles[2]. isRefresh is passed along unchanged.
            presenter.getSafeVideoByName(titles[pos], isRefresh)
        }
    }

    override fun onFailed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {

    }

    override fun showErrorView() {
        hideLoading()
        mRecyclerView?.setRefreshing(false)
        // With no rows the full error view is shown; when rows already exist only the load-more
        // footer is hidden, so those rows stay visible.
        if (mAdapter.itemCount == 0) stateLayout?.showErrorView()
        else loadMoreFooterView.status = GuaguaLoadMoreFooterView.Status.GONE
    }

    override fun setListener() {
        super.setListener()
        mRecyclerView?.setOnRefreshListener(this)
        mRecyclerView?.setOnLoadMoreListener(this)
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val safeVideo = adapter.getItem(position) as SafeVideo?
            safeVideo?.let {
                // Rows of one category open the video player with the whole item. Rows of the
                // other category open the web route with the item's video field and title. Any
                // other category does nothing.
                if (it.category == "1580000072")
                    ARouter.getInstance().build("/activity/safe/video/play")
                            .withSerializable("safeVideo", safeVideo).navigation()

                if (it.category == "1580000074")
                    ARouter.getInstance().build("/activity/web")
                            .withString("schoolInfoEnrollment", it.video)
                            .withString("title", it.title)
                            .withBoolean("isHttpWeb", true).navigation()
            }
        }

        // A reload always starts over as a refresh.
        stateLayout?.setOnReloadClickListener {
            isRefresh = true
            initData()
        }
    }

    override fun onLoadMore() {
        isRefresh = false
        // isRefresh is cleared even when the footer refuses to load, so the next result is
        // appended unless a refresh resets the flag.
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.status = GuaguaLoadMoreFooterView.Status.LOADING
            initData()
        }
    }

    override fun onRefresh() {
        isRefresh = true
        // Load-more is turned back on here because onBindView turns it off after the last page.
        mRecyclerView?.setLoadMoreEnabled(true)
        initData()
    }

    override fun onBindView(svc: SafeVideoContent?) {
        hideLoading()
        svc?.apply {
            // On the last page load-more is switched off and the footer shows THE_END; otherwise
            // the footer is hidden until the next load.
            if (svc.isLast) {
                mRecyclerView?.setLoadMoreEnabled(!svc.isLast)
                loadMoreFooterView.status = GuaguaLoadMoreFooterView.Status.THE_END
            } else {
                loadMoreFooterView.status = GuaguaLoadMoreFooterView.Status.GONE
            }

            if (isRefresh) {
                mRecyclerView?.setRefreshing(false)
                // An empty refresh shows the empty view and does not call setNewData, so the
                // adapter keeps its earlier rows.
                if (svc.content.size == 0) {
                    stateLayout?.showEmptyView(R.mipmap.icon_order_empty_view, "暂无相关订单")
                } else {
                    mAdapter.setNewData(svc.content)
                }
            } else {
                // Later pages are appended as they arrive, even when they contain no items.
                mAdapter.addData(svc.content)
            }

        }
    }


    companion object {


        /**
         * Stores the tab index under "pos" so that initView can read it back.
         */
        @JvmStatic
        fun newInstance(pos: Int): SafeChildFragment {
            val fragment = SafeChildFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_safe_child
    }


}
