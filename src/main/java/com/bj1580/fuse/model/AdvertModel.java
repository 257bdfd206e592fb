/*
 * Loads advert lists grouped by AdvertEnum for the district saved in preferences, with 110000 used
 * when none is stored. getAvdert fetches them from the network, parses the JSON object into a map,
 * delivers it and then caches the raw JSON in the local database under the district code.
 * getAvdertFromDb reads that cache back, so it only returns data after an earlier fetch for the
 * same district has been stored.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.Advert;
import com.bj1580.fuse.bean.AdvertBean;
import com.bj1580.fuse.bean.AdvertEnum;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class AdvertModel extends BaseModel {

    /**
     * Returns an empty list when the database has no map for the district; otherwise it returns
     * the map's entry for keyType, which is null if that key is absent.
     */
    public List<AdvertBean> getAvdertFromDb(AdvertEnum keyType){
        List<AdvertBean> advertBeans= Collections.emptyList();
        int districCode= PreferenceManager.getInt(FuseApplication.mContext,"districtCode",110000);
        Map<AdvertEnum,List<AdvertBean>> advertEnumListMap= DaoManager.getInstance().findAvdert(districCode);
        if(advertEnumListMap!=null){
            advertBeans=advertEnumListMap.get(keyType);
        }
        return advertBeans;
    }
    public void getAvdert(final GetDatasResponseCallBack<Map<AdvertEnum,List<AdvertBean>>> responseCallBack) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("districtCode", PreferenceManager.getInt(FuseApplication.mContext, "districtCode",110000));

        // The response is taken as a raw JsonObject so that it can be parsed into the map and also
        // stored as text.
        EcarCallBack<BaseBean, JsonObject> callback = new EcarCallBack<BaseBean, JsonObject>() {
            @Override
            protected void onSucess(JsonObject bean) {
                    try {
                        // The JSON field names must match AdvertEnum constant names for Gson to
                        // map them to enum keys.
                        Map<AdvertEnum,List<AdvertBean>> datas=new Gson().fromJson(bean,new TypeToken<Map<AdvertEnum,List<AdvertBean>>>(){}.getType());
                        // The caller gets the data before the cache write, so a slow database
                        // insert does not hold up the result.
                        responseCallBack.successed(datas);
                        String jsonStr=bean.toString();
                        Advert advert=new Advert();
                        advert.setAdvert(jsonStr);
                        advert.setDistrictCode(PreferenceManager.getInt(FuseApplication.mContext, "districtCode",110000));
                        DaoManager.getInstance().insertOrUpdateAvdert(advert);
                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                        responseCallBack.failed(null, e, -1, e.getMessage());
                    }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                responseCallBack.failed(call, t, code, msg);

            }

        };


        HttpUtils.getInstance().getCall("/act/advert/loadAdvert", GsonUtil.Map2Json(requestMap), callback);

    }

}
