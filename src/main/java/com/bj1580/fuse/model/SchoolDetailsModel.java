/*
 * Fetches a school's detail and, before handing it to callBack, sets which class type is checked.
 * By default the first class type is checked. The selected class type replaces it when
 * selectClassTypeId is not Const.NON_LONG and matches an id.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.register.SchoolClassType;
import com.bj1580.fuse.bean.register.SchoolDetailBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SchoolDetailsModel extends BaseModel {

    /**
     * Stored by each call and read when the response arrives, so overlapping calls share the
     * latest value.
     */
    private Long selectClassTypeId;
    /**
     * 获取驾校信息
     * @param schoolId
     */
    public void getSchoolDetail(Long schoolId, Long selectClassTypeId) {
        this.selectClassTypeId = selectClassTypeId;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("schoolId", schoolId);

        EcarCallBack<BaseBean, SchoolDetailBean> callback = new EcarCallBack<BaseBean, SchoolDetailBean>() {
            @Override
            protected void onSucess(SchoolDetailBean schoolDetailBean) {

                List<SchoolClassType> classTypes = schoolDetailBean.getClassTypes();

                SchoolClassType checkedTemp = null;

                for (int i = 0; i < classTypes.size(); i ++) {

                    SchoolClassType schoolClassType = classTypes.get(i);

                    // The first class type starts checked and is remembered, so that a later match
                    // can uncheck it.
                    if (i == 0) {
                        schoolClassType.setChecked(true);
                        checkedTemp = schoolClassType;
                    }

                    // For example, with ids 3, 5 and 8 and a selected id of 5, id 3 is unchecked
                    // and id 5 is checked. If nothing matches, id 3 stays checked.
                    if (!SchoolDetailsModel.this.selectClassTypeId.equals(Const.NON_LONG)){
                        if ((SchoolDetailsModel.this.selectClassTypeId.longValue() == schoolClassType.getId().longValue())) {

                            checkedTemp.setChecked(false);
                            schoolClassType.setChecked(true);
                        }
                    }
                }

                callBack.successed(schoolDetailBean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                callBack.failed(call, t, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/res/school/getSchoolDetail", GsonUtil.Map2Json(params), callback);
    }
}
