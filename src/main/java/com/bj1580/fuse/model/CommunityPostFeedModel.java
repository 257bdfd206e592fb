/*
 * Backs a post composer. It finds #topic# runs in the text, colours the first matching one, and
 * keeps the cursor from landing inside a topic. It also submits the post. changeTopicColor fills
 * mTopicList, and the two selection methods read it, so they only see topics from the last colour
 * pass. Posting strips the chosen topic from the content. With no pictures it posts the text
 * directly. Otherwise it uploads the images one at a time in a chain of callbacks, joins the
 * returned URLs with commas, and sends them with the text to /bbs/writePost.
 */
package com.bj1580.fuse.model;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.model.inter.ICommunityPostFeedModel;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.log.L;
import com.sylatia.utils.photo.BitmapUtil;
import com.sylatia.utils.photo.ImageItem;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class CommunityPostFeedModel extends BaseModel implements ICommunityPostFeedModel {

    private String TAG = getClass().getName().toString();

    //正则表达式
    private static final String topicRegex = "#([^#]+?)#";


    private String mColumnId;
    private String mTopic;
    private String mContent;
    private String mPhotos;

    /**
     * Taken from BitmapUtil on each post. A size of 1 is treated as "no pictures". Otherwise the
     * entries uploaded depend on size and on the passed item (see postContainPicture).
     */
    private ArrayList<ImageItem> tempSelectBitmap;


    private boolean isUpLoadImage = false;

    private ArrayList<String> mTopicList = new ArrayList<>();

    /**
     * URLs returned by the upload callbacks, in upload order. They become the comma-separated
     * photos field.
     */
    private List<String> succeedUrl = new ArrayList<>();

    /**
     * Spans applied in the last colour pass, kept so that the next pass can remove them before
     * adding new ones.
     */
    private ArrayList<ForegroundColorSpan> mColorSpans = new ArrayList<>();


    /**
     * Index of the image currently uploading. The upload callbacks read it to mark that image and
     * pick the next one.
     */
    private int mStartIndex = 0;

    /**
     * Last index to upload, inclusive.
     */
    private int mTotalCount = 0;



    @Override
    public void setSelectionLocation(EditText contentEt) {
        // Moves the cursor to the end of a topic when it sits inside the topic or on either edge.
        // With text "ab#cat#x", the topic "#cat#" starts at 2 and has length 5, so a cursor at 4
        // moves to 7.
        int position = contentEt.getSelectionStart();
        int lastIndex = 0;
        for (int i = 0; i < mTopicList.size(); i++) {
            String topic = mTopicList.get(i);
            // Searching from lastIndex maps repeated topics to successive occurrences instead of
            // finding the first one each time.
            int mStarIndex = contentEt.getText().toString().indexOf(topic, lastIndex);
            if (mStarIndex != -1) {
                if (position >= mStarIndex && position <= (topic.length() + mStarIndex)) {
                    contentEt.setSelection(mStarIndex + topic.length());
                }
            }
            lastIndex = mStarIndex + topic.length();
        }
    }

    @Override
    public void changeTopicColor(EditText contentEd, String topic, Editable editable) {
        // An empty text returns at once, so the old topic list and spans stay in place.
        if (TextUtils.isEmpty(editable)) return;
        String text = editable.toString();
        mTopicList.clear();
        // Keeps only the #…# runs that contain the given topic (see findTopic).
        mTopicList.addAll(findTopic(topic, editable.toString()));

        Editable mEd = contentEd.getText();
        // Old spans are removed first. Without this, colour spans would pile up on every edit.
        for (int i = 0; i < mColorSpans.size(); i++) {

            mEd.removeSpan(mColorSpans.get(i));
        }
        mColorSpans.clear();
        for (int i = 0; i < mTopicList.size(); i++) {
            // Only the first topic found gets the colour span. Any later matches stay uncoloured
            // but remain in mTopicList.
            if (i < 1) {//只处理第一个topic
                String mTopic = mTopicList.get(i);
                int mStarIndex = text.indexOf(mTopic, 0);
                if (mStarIndex != -1) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(FuseApplication.mContext.getResources().getColor(R.color.blue));
                    mEd.setSpan(colorSpan, mStarIndex, (mStarIndex + mTopic.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mColorSpans.add(colorSpan);
                }
            }
        }
    }

    @Override
    public boolean selectTopic(EditText v) {
        // Returns false when a range is already selected, so it only acts on a bare cursor.
        int selectionStart = v.getSelectionStart();
        if (selectionStart != v.getSelectionEnd()) return false;
        String text = v.getText().toString();
        int lastIndex = 0;
        for (int i = 0; i < mTopicList.size(); i++) {
            String topic = mTopicList.get(i);
            int mStartIndex = text.indexOf(topic, lastIndex);
            // A cursor at position 0 never selects a topic.
            if (mStartIndex != -1 && !(selectionStart == 0)) {
                if (selectionStart >= mStartIndex && selectionStart <= (topic.length() + mStartIndex)) {
                    // Selects the whole topic and returns true. With "#cat#" at 2 and the cursor
                    // at 5, the selection becomes 2..7.
                    v.setSelection(mStartIndex, (mStartIndex + topic.length()));
                    return true;
                }
            }
            lastIndex = mStartIndex + topic.length();
        }
        return false;
    }


    @Override
    public void postFeed(String columnId, EditText contentEt, String topics, ImageItem item, BitmapUtil bitmapUtil) {
        tempSelectBitmap = bitmapUtil.getTempSelectBitmap();
        mColumnId = columnId;
        mTopic = topics;
        // When the login flag is false, nothing is posted and no callback fires.
        boolean flag = PreferenceManager.getBoolean(FuseApplication.mContext, "isLoginFlag", false);
        if (flag) {
            mContent = contentEt.getText().toString().trim();
            // Removes the first occurrence of the topic from the content. When the content lacks
            // the topic, topics is sent empty.
            if (!VerifyUtil.isEmpty(mContent) && !VerifyUtil.isEmpty(mTopic) && mContent.contains(mTopic)) {
                int topicIndex = mContent.indexOf(mTopic);
                // For example, content "hi #cat# there" with topic "#cat#" becomes "hi  there".
                mContent = mContent.substring(0, topicIndex) + mContent.substring(topicIndex + mTopic.length());
            } else {
                topics = "";
                mTopic = "";
            }

            // One entry means no pictures, so the text is posted with an empty photos value.
            if (tempSelectBitmap.size() == 1) {
                postNoPicture(columnId, mContent, "", topics);
            } else {
                postContainPicture(item);
            }
        }

    }

    private void postContainPicture(ImageItem item) {
        if (!isUpLoadImage) {
            // Clears earlier URLs and upload flags so that every image is uploaded again on each
            // post.
            succeedUrl.clear();
            for (ImageItem image : tempSelectBitmap) {
                image.setUploadSuccess(false);
            }
            // The range passed is start index and last index. Size 4 uploads indices 1 to 3. Size
            // 9 uploads 1 to 8 when the passed item is in the list. Otherwise it uploads 0 to 8,
            // because startUpLoadPicture turns a start of 0 into a last index of 8.
            if (tempSelectBitmap.size() == 9) {
                if (tempSelectBitmap.contains(item)) {
                    startUpLoadPicture(1, 8);
                } else {
                    startUpLoadPicture(0, 9);
                }
            } else {
                startUpLoadPicture(1, tempSelectBitmap.size() - 1);
            }
        }

    }

    private void startUpLoadPicture(int index, int totalCount) {
        //如果已经上传过的就不在上传了
        if (tempSelectBitmap.get(index).isUploadSuccess()) {
            return;
        }
        mStartIndex = index;
        // A start of 0 fixes the last index at 8 whatever totalCount was passed.
        if (index == 0) {
            mTotalCount = 8;
        } else {
            mTotalCount = totalCount;
        }

        String imagePath = tempSelectBitmap.get(mStartIndex).getImagePath();
        File file = new File(imagePath);
        // The next upload starts only from this success callback, so uploads run one after another
        // and succeedUrl keeps image order.
        HttpUtils.getInstance().uploadImage("bbs", file, new EcarCallBack<BaseBean, String>() {
            @Override
            protected void onSucess(String result) {
                L.t(TAG).i("第 " + mStartIndex + " 张图片上传成功");
                succeedUrl.add(result);
                tempSelectBitmap.get(mStartIndex).setUploadSuccess(true);
                int nextIndex = mStartIndex + 1;
                // The bound is inclusive: with mTotalCount 3, indices 1, 2 and 3 are uploaded
                // before the post is sent.
                if (nextIndex <= mTotalCount) {
                    startUpLoadPicture(nextIndex, mTotalCount);
                } else {
                    // 所有图片上传完毕，拼接成逗号分隔的Url后发帖
                    StringBuilder builder = new StringBuilder();
                    // mPhotos is reassigned on each pass and holds the full joined string after
                    // the last one. For ["u1", "u2"] it becomes "u1,u2".
                    for (int i = 0; i < succeedUrl.size(); i++) {
                        if (i == (succeedUrl.size() - 1)) {
                            builder.append(succeedUrl.get(i));
                        } else {
                            builder.append(succeedUrl.get(i) + ",");
                        }
                        mPhotos = builder.toString();
                        L.t(TAG).d("第 " + i + " 张图片图片Url " + succeedUrl.get(i));
                    }
                    post(mColumnId, mContent, mPhotos, mTopic);
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int reason, String errmsg) {
                L.t(TAG).i("图片上传失败" + t.getMessage());
                // A failure ends the chain: no post is sent, and the URLs gathered so far stay
                // until the next postContainPicture clears them.
                tempSelectBitmap.get(mStartIndex).setUploadSuccess(false);
                callBack.failed(call, t, reason, errmsg);

            }
        });
    }


    //没有图片
    private void postNoPicture(String columnId, String contentEt, String s, String topic) {
        // Empty content only shows a toast. No request is made and no callback fires.
        if (!VerifyUtil.isEmpty(contentEt)) {
            post(columnId, contentEt, s, topic);
        } else {
            ToastUtil.showToast(FuseApplication.mContext, "发布消息不能为空");
        }

    }

    private void post(String columnId, String contentEt, String photos, String topic) {
        Map<String, Object> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("content", contentEt);
        // Empty photos or topics are left out of the request body entirely.
        if (!VerifyUtil.isEmpty(photos))
            map.put("photos", photos);
        if (!VerifyUtil.isEmpty(topic))
            map.put("topics", topic);
        EcarCallBack postCallBack = new EcarCallBack() {
            @Override
            protected void onSucess(Object result) {
                callBack.successed(result);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String msg) {
                callBack.failed(call, t, code, msg);
            }
        };

        HttpUtils.getInstance()
                .getCall("/bbs/writePost", GsonUtil.Map2Json(map), postCallBack);

    }

    //找到所有的话题
    public ArrayList<String> findTopic(String mContent, String compileStr) {
        // The non-greedy pattern matches each #…# run separately. Each match must contain
        // mContent, which is then replaced by that match. With "cat" and "#cat# #cats# #dog#",
        // only "#cat#" is kept, because "#cats#" does not contain "#cat#". An empty mContent
        // yields an empty list.
        Pattern pattern = Pattern.compile(topicRegex);
        Matcher matcher = pattern.matcher(compileStr);
        ArrayList<String> mTopic = new ArrayList<>();
        while (matcher.find()) {
            String topic = matcher.group();
            Logger.i(TAG, "findTopic: ===" + topic);
            if (!VerifyUtil.isEmpty(mContent) && topic.contains(mContent)) {
                mTopic.add(topic);
                mContent = topic;
            }
        }
        return mTopic;
    }
}
