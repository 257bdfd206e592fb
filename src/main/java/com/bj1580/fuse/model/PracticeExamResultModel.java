/*
 * Uploads a finished exam's score and picks the header for the result screen. upLoadScore posts
 * the score and forwards the server's Boolean, or the failure, to the inherited callBack.
 * getHeadBackgroundData maps the score to one of five tiers. Each tier takes a text pair, a
 * background and a rank icon from parallel resource arrays at the same index, plus a random
 * percentage.
 */
package com.bj1580.fuse.model;

import android.content.Context;
import android.content.res.TypedArray;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.presenter.PracticeExamResultPresenter;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;

public class PracticeExamResultModel extends BaseModel {

    /**
     * 上传考试成绩
     *
     * @param subjec       科目
     * @param scoreNumber  分数
     * @param useTime      用时
     * @param districtCode 地区码
     */
    public void upLoadScore(String subjec, int scoreNumber, String useTime, String districtCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("part", subjec);
        params.put("score", scoreNumber);
        params.put("costTime", useTime);
        params.put("districtCode", districtCode);

        EcarCallBack<BaseBean, Boolean> callback = new EcarCallBack<BaseBean, Boolean>() {
            @Override
            protected void onSucess(Boolean aBoolean) {
                callBack.successed(aBoolean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                callBack.failed(call, t, errorCode, msg);
            }
        };
        // Both success and failure go to the inherited callBack, and the parameters travel as the
        // JSON string built by GsonUtil.Map2Json.
        HttpUtils.getInstance().getCall("/oa/score/save", GsonUtil.Map2Json(params), callback);
    }

    /**
     * 获得背景
     *
     * @param scoreNumber 分数
     */
    public void getHeadBackgroundData(Context context, int scoreNumber, PracticeExamResultPresenter.IGetHeadBackgroundData callback) {
        TypedArray drawableArray = context.getResources().obtainTypedArray(R.array.exam_result_head_bg);
        TypedArray rankDrawableArray = context.getResources().obtainTypedArray(R.array.exam_result_rank_icon);
        String[] text1Array = context.getResources().getStringArray(R.array.exam_result_text_one);
        String[] text2Array = context.getResources().getStringArray(R.array.exam_result_text_two);
        int index = 0;
        int randomPercent = 0;
        // Scores 0–20 give 0..9 and 21–79 give 22..49, both at index 0. Scores 80–89 use index 1,
        // 90–94 index 2, 95–99 index 3, and 100 uses index 4 with 99. A score below 0 or above 100
        // matches no branch and keeps index 0 with percent 0.
        if (scoreNumber >= 0 && scoreNumber < 80) {//<80
            if (scoreNumber >= 0 && scoreNumber < 21) {
                randomPercent = getRandomPercent(0, 10);
            } else {
                randomPercent = getRandomPercent(22, 49);
            }
        } else if (80 <= scoreNumber && scoreNumber < 90) {//80~90
            index = 1;
            randomPercent = getRandomPercent(60, 74);
        } else if (90 <= scoreNumber && scoreNumber < 95) {//90~95
            index = 2;
            randomPercent = getRandomPercent(75, 89);
        } else if (95 <= scoreNumber && scoreNumber < 100) {//95~100
            index = 3;
            randomPercent = getRandomPercent(90, 96);
        } else if (scoreNumber == 100) {
            index = 4;
            randomPercent = 99;
        }
        // All four arrays need an entry at the chosen index, up to 4. getResourceId falls back to
        // the fifth name and rank icons when an entry is not a resource.
        String text = getRandomText(text1Array[index], text2Array[index]);
        int drawable = drawableArray.getResourceId(index, R.mipmap.icon_exam_result_name5);
        int rank = rankDrawableArray.getResourceId(index, R.mipmap.icon_exam_result_rank5);
        callback.headBackgroundData(text, randomPercent, drawable, rank);
        // The typed arrays are recycled after the callback returns, so only resource ids leave
        // this method.
        drawableArray.recycle();
        rankDrawableArray.recycle();
    }

    private int getRandomPercent(int start, int length) {
        Random random = new Random();
        // The second argument works as the inclusive top of the range. For (22, 49), nextInt(49)
        // gives 0..48, modulo 28 gives 0..27, and adding 22 gives 22..49. For (0, 10) the result
        // is 0..9.
        return random.nextInt(length) % (length - start + 1) + start;
    }

    private String getRandomText(String text1, String text2) {
        // Each of the two texts is returned with even chance.
        return Math.random() >= 0.5 ? text1 : text2;
    }
}
