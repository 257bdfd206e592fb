/*
 * Builds the rows of the community search screen as typed items and passes them to callBack. An
 * empty keyword leads to the start page. The stored history is read, hot topics are fetched, and
 * the list holds a history header, up to five history entries, a hot-topic header and the hot
 * topics. A keyword is first saved to history, then /bbs/searchTopic is queried. The results list
 * topics and posters, and when nothing matches it shows a notice and the hot topics cached from
 * the last start page. mHotTopic links the two paths.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.commnity.CommunitySearchMultiItem;
import com.bj1580.fuse.bean.commnity.OriginalPosterBean;
import com.bj1580.fuse.bean.commnity.SearchHistoryBean;
import com.bj1580.fuse.bean.commnity.SearchResultBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.dao.SearchHistoryBeanDao;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CommunitySearchModel extends BaseModel {

    private static final String TAG = "CommunitySearchModel";

    private SearchHistoryBeanDao mHistoryBeanDao;

    private List<CommunitySearchMultiItem> mData = new ArrayList<>();

    /**
     * Hot topics from the last start-page load, or the fallback on failure. The empty-result path
     * reuses them. It stays empty until a start page has been built.
     */
    private List<String> mHotTopic = new ArrayList<>();

    public CommunitySearchModel() {
        // The DAO is obtained once per model and used for every history read and write.
        mHistoryBeanDao = DaoManager.getInstance().getmDaoSession(FuseApplication.mContext).getSearchHistoryBeanDao();
    }

    public void getSearchData(String columnId, String keyWord) {
        // Cleared on every call; each response then fills a fresh list, so items from the previous
        // screen never mix with the new ones.
        mData.clear();
        List<SearchHistoryBean> searchHistoryBeen = mHistoryBeanDao.loadAll();
        if (VerifyUtil.isEmpty(keyWord)) {
            getSearchPage(columnId,searchHistoryBeen);
        } else {
            // History is saved before the search request, so it is recorded even when the search
            // fails.
            saveKeyWord(searchHistoryBeen,keyWord);
            getSearchResultPageData(columnId,keyWord);
        }
    }

    private void saveKeyWord(List<SearchHistoryBean> searchHistoryBeen,String keyWord) {

        // Deletes every stored entry equal to the keyword, then inserts one new entry, so a
        // repeated keyword is stored once.
        for (int i = 0; i < searchHistoryBeen.size(); i++) {
            if (keyWord.equals(searchHistoryBeen.get(i).getResult())) {
                mHistoryBeanDao.delete(searchHistoryBeen.get(i));

            }
        }
        SearchHistoryBean historyBean = new SearchHistoryBean();
        historyBean.setResult(keyWord);
        mHistoryBeanDao.insert(historyBean);
    }

    private void getSearchPage(String columnId, final List<SearchHistoryBean> searchHistoryBeen) {

        getHotTopic(columnId,searchHistoryBeen);
    }

    private void getSearchResultPageData(String columnId, String mKeyWord) {
        Map<String, Object> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("keyWord", mKeyWord);
        EcarCallBack searchCallBack = new EcarCallBack<BaseBean, SearchResultBean>() {
            @Override
            protected void onSucess(SearchResultBean result) {
                getSearchResultData(result);
            }

            // A failed search passes nothing to callBack.
            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int reason, String errmsg) {

            }
        };
        HttpUtils
                .getInstance()
                .getCall("/bbs/searchTopic", GsonUtil.Map2Json(map), searchCallBack);
    }

    private void getSearchResultData(SearchResultBean result) {
        List<String> topicLs = result.getTopicLs();
        List<OriginalPosterBean> posterLs = result.getPosterLs();
        // A new list replaces mData instead of clearing it, so a list already handed to the caller
        // is not changed.
        mData = new ArrayList<>();
        mData.add(new CommunitySearchMultiItem(0,FuseApplication.mContext.getResources().getString(R.string.community_search_result)));
        for (int i = 0; i < topicLs.size(); i++) {
            mData.add(new CommunitySearchMultiItem(5,topicLs.get(i)));
        }
        for (int i = 0; i < posterLs.size(); i++) {
            CommunitySearchMultiItem searchMultiItem = new CommunitySearchMultiItem(6);
            searchMultiItem.setOriginalPoster(posterLs.get(i));
            mData.add(searchMultiItem);
        }

        // 无搜索结果时显示提示并推荐热门话题
        if (topicLs.size() == 0 && posterLs.size() == 0) {
            CommunitySearchMultiItem multiItem = new CommunitySearchMultiItem(7);
            multiItem.setContent("抱歉，未搜到相关结果。");
            mData.add(multiItem);

            mData.add(new CommunitySearchMultiItem(0,"为您推荐"));
            // Uses the cached hot topics. If no start page has loaded yet, the recommendation
            // header appears with nothing under it.
            for (int i = 0;  i< mHotTopic.size(); i++) {
                mData.add(new CommunitySearchMultiItem(5,mHotTopic.get(i)));
            }
        }
        callBack.successed(mData);
    }

    public void getHotTopic(String columnId, final List<SearchHistoryBean> searchHistoryBeen) {
        Map<String, Object> map = new HashMap<>();
        map.put("columnId", columnId);
        EcarCallBack hotTopicCallBack = new EcarCallBack<BaseBean, List<String>>() {
            @Override
            protected void onSucess(List<String> result) {
                // The fetched list becomes the new mHotTopic cache inside getSearchPage.
                getSearchPage(searchHistoryBeen,result);
            }

            // On failure the history is still delivered, with the last known hot topics.
            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int reason, String errmsg) {
                getSearchPage(searchHistoryBeen, mHotTopic);
            }
        };

        HttpUtils
                .getInstance()
                .getCall("/bbs/getHotTopics", GsonUtil.Map2Json(map), hotTopicCallBack);
    }

    private void getSearchPage(List<SearchHistoryBean> searchHistoryBeen, List<String> result) {
        mHotTopic = result;
        mData = new ArrayList<>();
        // The history header is added only when there is history. The hot-topic header is always
        // added.
        if (searchHistoryBeen.size() != 0) {
            mData.add(new CommunitySearchMultiItem(0, FuseApplication.mContext.getResources().getString(R.string.community_search_history)));
        }
        // 只显示最近的5条搜索历史
        int index = 0;
        // Shows the last five entries of the loaded list. With 8 entries the index starts at 3, so
        // entries 3 to 7 are shown.
        if (searchHistoryBeen.size() > 5) {
            index = searchHistoryBeen.size() - 5;
        }
        for (int i = index; i < searchHistoryBeen.size(); i++) {
            mData.add(new CommunitySearchMultiItem(1, searchHistoryBeen.get(i).getResult()));
        }
        mData.add(new CommunitySearchMultiItem(2, FuseApplication.mContext.getResources().getString(R.string.community_search_hot_topic)));
        for (int i = 0; i < mHotTopic.size(); i++) {
            mData.add(new CommunitySearchMultiItem(3,mHotTopic.get(i)));
        }
        callBack.successed(mData);
    }
}
