/*
 * Lets the user search driving schools by typing a keyword or tapping a hot-search tag, and shows
 * the matches in a list. initData asks the presenter for hot terms, which come back through
 * bindHotSearchView. Every search goes through startSearch to the presenter, and its results come
 * back through bindView. resultList is the same list object handed to SearchResultAdapter, so
 * bindView refreshes the list by changing it in place and notifying the adapter.
 */
package com.bj1580.fuse.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bj1580.fuse.R
import com.bj1580.fuse.bean.register.SchoolDetailBean
import com.bj1580.fuse.presenter.SearchDrivingSchoolPresenter
import com.bj1580.fuse.view.inter.ISearchDrivingSchoolView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

@Route(path = "/activity/searchDriving")
class SearchDrivingSchoolActivity : BaseActivity<SearchDrivingSchoolPresenter, ISearchDrivingSchoolView>(), ISearchDrivingSchoolView {
    private val groupSearchHot by lazy { findViewById<android.widget.LinearLayout>(R.id.groupSearchHot)!! }
    private val tflSearchHot by lazy { findViewById<com.zhy.view.flowlayout.TagFlowLayout>(R.id.tflSearchHot)!! }
    private val groupSearchResult by lazy { findViewById<android.widget.LinearLayout>(R.id.groupSearchResult)!! }
    private val btCancel by lazy { findViewById<TextView>(R.id.btCancel)!! }
    private val etSearch by lazy { findViewById<android.widget.EditText>(R.id.etSearch)!! }
    private val rvSearchResult by lazy { findViewById<android.support.v7.widget.RecyclerView>(R.id.rvSearchResult)!! }

    /**
     * Holds the terms currently shown as tags, so a tag's click position indexes the same list the
     * tag adapter was built from.
     */
    val hotSearchList = mutableListOf<String>()
    val resultList = mutableListOf<SchoolDetailBean>()
    var resultAdapter: BaseQuickAdapter<SchoolDetailBean, BaseViewHolder>? = null

    override fun getLayoutId(): Int = R.layout.activity_search_driving_school

    override fun bindHotSearchView(data: List<String>) {
        // An empty list only hides the hot section; the existing tag adapter is left as it was,
        // and a fresh TagAdapter is built only for non-empty data.
        if (data.isEmpty()) {
            groupSearchHot.visibility = View.GONE
            return
        }
        groupSearchHot.visibility = View.VISIBLE
        hotSearchList.clear()
        hotSearchList.addAll(data)
        tflSearchHot.adapter = object : TagAdapter<String>(hotSearchList) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = layoutInflater.inflate(R.layout.item_flow_hot_search,
                        tflSearchHot, false) as TextView
                tv.text = s
                return tv
            }
        }
    }

    override fun bindView(content: List<SchoolDetailBean>) {
        // Cleared and refilled rather than replaced, because the adapter holds this exact list
        // instance.
        resultList.clear()
        resultList.addAll(content)
        resultAdapter?.notifyDataSetChanged()
        if (content.isEmpty()) {
            showToast("未找到相关驾校")
            groupSearchResult.visibility = View.GONE
        } else {
            groupSearchResult.visibility = View.VISIBLE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resultAdapter = SearchResultAdapter(this@SearchDrivingSchoolActivity, resultList)
        btCancel.setOnClickListener {
            this@SearchDrivingSchoolActivity.finish()
        }

        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs after the search starts.
        etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchContent = textView.text.toString()
                startSearch(searchContent)
            }
            false
        }

        tflSearchHot.setOnTagClickListener { view, position, _ ->
            val searchContent = hotSearchList[position]
            // Puts the tapped term into the search box with the cursor at its end before
            // searching, so the box matches what was searched.
            etSearch.setText(searchContent)
            etSearch.setSelection(etSearch.length())
            startSearch(searchContent)
            true
        }
    }

    private fun startSearch(searchContent: String) {
        if (searchContent.isEmpty()) {
            showToast("搜索内容不能为空")
            return
        }
        presenter.searchDrivingSchool(searchContent)
    }

    override fun initData() {
        presenter.getHotSearch()
        // Attaches the adapter created in initView, so this relies on initView having run first;
        // otherwise a null adapter would be set.
        rvSearchResult.adapter = resultAdapter
    }
}
