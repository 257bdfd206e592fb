/*
 * Connects the driving-school search screen to SearchDrivingSchoolModel. Each method starts a
 * request and, on success, hands non-null results to the ISearchDrivingSchoolView, while failures
 * are silently dropped.
 */
package com.bj1580.fuse.presenter

import com.bj1580.fuse.bean.BaseBean
import com.bj1580.fuse.bean.register.RegisterSchoolContent
import com.bj1580.fuse.model.SearchDrivingSchoolModel
import com.bj1580.fuse.network.EcarCallBack
import com.bj1580.fuse.view.inter.ISearchDrivingSchoolView

import retrofit2.Call

class SearchDrivingSchoolPresenter : BasePresenter<ISearchDrivingSchoolView>() {

    /**
     * Created on first use without locking, so it should only be touched from one thread.
     */
    val searchDrivingSchoolModel: SearchDrivingSchoolModel by lazy(LazyThreadSafetyMode.NONE) {
        SearchDrivingSchoolModel()
    }

    /**
     * 搜索驾校
     */
    fun searchDrivingSchool(name: String) {
        searchDrivingSchoolModel.searchDrivingSchool(name, object : EcarCallBack<BaseBean, RegisterSchoolContent>() {

            override fun onSucess(data: RegisterSchoolContent?) {
                // The reply can arrive after the view has gone, so it is bound only while a view
                // is attached, and only the content list is passed on.
                if (isViewAttached() && data != null) {
                    mvpView.bindView(data.content)
                }
            }

            override fun onEcarFailure(call: Call<BaseBean>?, t: Throwable?, code: Int, errorMsg: String?) {
            }

        })
    }

    fun getHotSearch() {
        searchDrivingSchoolModel.getHotSearch(object : EcarCallBack<BaseBean, List<String>>() {
            override fun onSucess(data: List<String>?) {
                if (data != null) {
                    mvpView.bindHotSearchView(data)
                }
            }

            override fun onEcarFailure(call: Call<BaseBean>?, t: Throwable?, code: Int, errorMsg: String?) {
            }

        })
    }

}
