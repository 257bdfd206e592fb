/*
 * Fetches all districts from /sys/district/getDistrictList and turns them into a list for an
 * indexed city picker. A current-location entry comes first, then the cities sorted by pinyin with
 * a header row before each initial letter. The formatted list and the list of index letters go to
 * the listener set through setGetDatasCallBack. With no listener set, both results and failures
 * are dropped. formatData rebuilds the pyList field on each call, and the success handler reads it
 * right after.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.register.DistrictBean;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.log.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;

public class DistrictModel extends BaseModel {

    private OnGetDistrictDataCallBack mGetDatasCallBack;
    // 索引首字母列表
    private List<String> pyList;
    private static final String TAG = "DistrictModel";

    // 获取城市列表数据
    public void getDistrictList() {

        // 获取所有的城市数据
        EcarCallBack<BaseBean,List<DistrictBean>> callBack = new EcarCallBack<BaseBean, List<DistrictBean>>() {
            @Override
            protected void onSucess(List<DistrictBean> districtBeen) {
                if (mGetDatasCallBack != null) {
                    // Java evaluates arguments left to right, so formatData has already rebuilt
                    // pyList by the time the field is read here.
                    mGetDatasCallBack.onSucess(formatData(districtBeen),pyList);
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                if(null != mGetDatasCallBack){
                    mGetDatasCallBack.onFail();
                }
            }
        };

        // The request body is an empty JSON object.
        HttpUtils.getInstance().getCall("/sys/district/getDistrictList","{}",callBack);

    }

    public void setGetDatasCallBack(OnGetDistrictDataCallBack getDatasCallBack) {
        this.mGetDatasCallBack = getDatasCallBack;
    }

    public interface OnGetDistrictDataCallBack {
        void onSucess(List<DistrictBean> mateDistrictList, List<String> pyList);

        void onFail();
    }

    /**
     * 为List穿插索引数据
     *
     * @param datas
     * @return
     */
    public List<DistrictBean> formatData(List<DistrictBean> datas) {
        // The incoming list is sorted in place. Every entry needs a non-empty pinyin, because its
        // first character becomes the index letter.
        List<DistrictBean> mData = new ArrayList<>();

        pyList = new ArrayList<String>();// 存放存在的汉语拼音首字母

        long start = System.currentTimeMillis();
        Collections.sort(datas, new Comparator<DistrictBean>() {// 按照拼音进行排序
            @Override
            public int compare(DistrictBean lhs, DistrictBean rhs) {

                String lhsPinyin = lhs.getPinyin();
                String rhsPinyin = rhs.getPinyin();
                int compare = lhsPinyin.compareTo(rhsPinyin);
                if (compare == 0) {
                    return lhsPinyin.compareTo(rhsPinyin);
                }
                return compare;

            }
        });
        long end = System.currentTimeMillis();
        L.t(TAG).i("排序用了" + (end - start) + "ms");

        mData.add(new DistrictBean(true, "当前定位城市"));
        // The location row shows the city saved under locationCity in preferences, or 北京 when none
        // is stored. Its index letter in pyList is #.
        String locationCity = PreferenceManager.getString(FuseApplication.mContext, "locationCity", "北京");
        DistrictBean location = new DistrictBean(null, "当前定位城市", locationCity, null);
        location.setLocation(true);
        mData.add(location);
        pyList.add("#");
        int i = 0;
        boolean isFirst = true;
        String header = "A";
        // Trace with sorted pinyin anqing, baoding, beijing. anqing matches header A while isFirst
        // is true, so an A header and the city are added. baoding differs, so header becomes B,
        // isFirst resets and i-- revisits it, adding a B header and then baoding. beijing matches
        // B with isFirst false and is added alone. pyList ends as #, A, B.
        for (; i < datas.size(); i++) {
            DistrictBean districtBean = datas.get(i);
            // 得到拼音首字母，数据需要大写

            String currentCityName = districtBean.getPinyin().substring(0, 1).toUpperCase();
            districtBean.setFirstLetter(currentCityName);
            if (header.equals(currentCityName) && isFirst) {// 该首字母的第一个城市，先添加索引数据

                isFirst = false;

                mData.add(new DistrictBean(true, header + ""));
                pyList.add(header);
                mData.add(districtBean);//当有首字母图标的时候才将城市添加到集合

            } else if (!header.equals(currentCityName)) {// 首字母不相同，切换索引后重新处理当前城市
                header = districtBean.getPinyin().substring(0, 1).toUpperCase();
                isFirst = true;
                // Stepping back makes the loop see the same city again under the new header. It
                // then lands in the first branch and gets its header row before being added.
                i--;
            }else if(!isFirst){
                mData.add(districtBean);//当有首字母图标的时候才将城市添加到集合
            }
        }
        L.t(TAG).i("格式化用了" + (System.currentTimeMillis() - end) + "ms");
        return mData;
    }
}
