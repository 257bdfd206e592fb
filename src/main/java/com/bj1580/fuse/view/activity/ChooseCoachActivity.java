/*
 * Shows a list of coaches for one training site and subject, lets the user sort it, page through
 * it or search it by name, and opens the booking screen for a tapped coach. Launch extras fill
 * courseTrainingId, type and siteName, and type picks the title, the analytics codes and the
 * request filters. Three tabs drive the list: the first loads the coaches already booked in one
 * unpaged request, and the other two load paged results sorted by one key, with reselection
 * flipping the order. Every loader writes into the shared dataList, which the inner adapter
 * renders, and a text watcher with a handler debounces name searches.
 */
package com.bj1580.fuse.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ChooseCoachBean;
import com.bj1580.fuse.bean.ChooseCoachData;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.TabEntity;
import com.bj1580.fuse.bean.commnity.ConditionBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.StateLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;
import com.jude.rollviewpager.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 选择预约的教练
 */
@Route(path = "/activity/choose_coach")
public class ChooseCoachActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.et_search_coach)
    EditText etSearchCoach;
    @BindView(R.id.tv_cancle_search)
    TextView tvCancleSearch;
    @BindView(R.id.state_choose_coach)
    StateLayout stateLayout;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_image_button1)
    ImageButton rightImageButton1;
    @BindView(R.id.state_layout)
    IRecyclerView recyclerChooseCoach;
    @BindView(R.id.class_type_tablayout)
    CommonTabLayout tabLayout;
    /**
     * Filled by ARouter's inject from the intent extra of the same name, and sent as the site id
     * in every list and search request.
     */
    @Autowired
    long courseTrainingId;
    /**
     * Subject key from the launch extras. "PART_TWO"/"TWO" and "PART_THREE"/"THREE" select the
     * titles and analytics codes, and any other value leaves them unset.
     */
    @Autowired
    String type;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ChooseCoachAdapter mChooseCoachAdapter;
    /**
     * The request condition and paging objects are reused across requests, so a sort type or order
     * set earlier stays in effect until it is overwritten.
     */
    ConditionBean condition = new ConditionBean();
    Pageable pageable = new Pageable();
    /**
     * Index of the next page to fetch. It is reset to 0 on each tab tap and raised by one after
     * each non-final page arrives.
     */
    private int pageNum = 0;
    /**
     * Single backing list for the adapter, shared by the paged loader, the booked-coach loader and
     * the search.
     */
    private List<ChooseCoachBean> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Last tab tapped, set on every select and reselect.
     */
    private int nowPosition = 0;
    /**
     * Tab titles. Index 0 is the booked list with no sort icon, and indexes 1 and 2 carry up/down
     * icons for sorting.
     */
    private String[] mTitles = {"已约过", "评价", "价格"};
    private boolean isUp = true;//标识当前的排序方向
    private int sortType;//排序方式
    private int descTag;//升序降序
    private Animation translateAnimation;
    @Autowired
    String siteName;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    private final int RC_SEARCH = 1;//搜索消息
    /**
     * Debounce delay in milliseconds between the last keystroke and the search request.
     */
    private final int INTERVAL = 300;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_coach;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        // Must run before the type checks below, because without it type is still null and neither
        // the title nor the analytics code is set.
        ARouter.getInstance().inject(this);
        if ("PART_TWO".equals(type) || "TWO".equals(type)) {
            mobclickAgentCode = "ST34125";
        } else if ("PART_THREE".equals(type) || "THREE".equals(type)) {
            mobclickAgentCode = "ST35125";
        }
        initHeaderView();
        if ("PART_TWO".equals(type) || "TWO".equals(type)) {
            tvTitle.setText("选择科目二教练");
        } else if ("PART_THREE".equals(type) || "THREE".equals(type)) {
            tvTitle.setText("选择科目三教练");
        }
        layoutManager = new LinearLayoutManager(this);
        // The footer is cast to GuaguaLoadMoreFooterView, so the layout must supply that footer
        // type or this cast throws.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) recyclerChooseCoach.getLoadMoreFooterView();
        recyclerChooseCoach.setLayoutManager(layoutManager);
        mChooseCoachAdapter = new ChooseCoachAdapter(this);
        recyclerChooseCoach.setIAdapter(mChooseCoachAdapter);
    }

    /**
     * Builds the three tabs and wires their select and reselect handlers to the two loaders.
     * Selecting tab 1 sorts with sortType 2 and tab 2 with sortType 1, both with descTag 0.
     * Reselecting the same tab flips isUp, so tapping tab 2 twice sends sortType 1 with descTag 1
     * and shows the down icon. Tab 0 turns load-more off and reloads the booked coaches instead.
     */
    private void initHeaderView() {
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                // Tab 0 gets no icon because its list is not sortable.
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            } else {
                mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.icon_up_queue, 0));
            }
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A newly selected tab starts in the up direction from the first page, whatever
                // direction the previous tab was in.
                isUp = true;
                pageNum = 0;
                nowPosition = position;
                if (position != 0) {
                    tabLayout.getIconView(position).setImageResource(R.mipmap.icon_up_queue);
                    if (position == 1) {
                        sortType = 2;
                        if ("PART_TWO".equals(type) || "TWO".equals(type)) {
                            mobclickAgentEvent("ST34123");
                        } else if ("PART_THREE".equals(type) || "THREE".equals(type)) {
                            mobclickAgentEvent("ST35123");
                        }
                    } else if (position == 2) {
                        sortType = 1;
                        if ("PART_TWO".equals(type) || "TWO".equals(type)) {
                            mobclickAgentEvent("ST34124");
                        } else if ("PART_THREE".equals(type) || "THREE".equals(type)) {
                            mobclickAgentEvent("ST35124");
                        }
                    }
                    descTag = 0;
                    recyclerChooseCoach.setLoadMoreEnabled(true);
                    requestCoachDatas(sortType, descTag, pageNum);
                } else {
                    if ("PART_TWO".equals(type) || "TWO".equals(type)) {
                        mobclickAgentEvent("ST34122");
                    } else if ("PART_THREE".equals(type) || "THREE".equals(type)) {
                        mobclickAgentEvent("ST35122");
                    }
                    recyclerChooseCoach.setLoadMoreEnabled(false);
                    requestAppointedCoachData();
                }
            }

            @Override
            public void onTabReselect(int position) {
                isUp = !isUp;
                pageNum = 0;
                nowPosition = position;
                if (position != 0) {
                    ImageView iconView = tabLayout.getIconView(position);
                    if (isUp) {
                        iconView.setImageResource(R.mipmap.icon_up_queue);
                    } else {
                        iconView.setImageResource(R.mipmap.icon_down_queue);
                    }
                    // Maps the tab to its sort key the same way onTabSelect does (tab 1 gives 2,
                    // tab 2 gives 1), and isUp maps to descTag 0 while down maps to 1.
                    sortType = position == 1 ? 2 : 1;
                    descTag = isUp ? 0 : 1;
                    recyclerChooseCoach.setLoadMoreEnabled(true);
                    requestCoachDatas(sortType, descTag, pageNum);
                } else {
                    // Reselecting tab 0 has no order to flip, so it only recolors the title and
                    // reloads the booked list.
                    tabLayout.getTitleView(position).setTextColor(
                            ContextCompat.getColor(ChooseCoachActivity.this, R.color.main_color));
                    recyclerChooseCoach.setLoadMoreEnabled(false);
                    requestAppointedCoachData();
                }
            }
        });
        tabLayout.setCurrentTab(0);
        tabLayout.getTitleView(0).setTextColor(ContextCompat.getColor(this, R.color.text_strong));
    }

    @Override
    protected void initData() {
        // Initial and reset load. The value 6 falls outside both accepted ranges in
        // requestCoachDatas, so the condition keeps whatever sort type and order it already holds,
        // and only the page, site and type are set.
        pageNum = 0;
        requestCoachDatas(6, 6, pageNum);
    }

    @Override
    public void setListener() {
        recyclerChooseCoach.setOnLoadMoreListener(this);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightImageButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("PART_TWO".equals(type) || "TWO".equals(type)) {
                    mobclickAgentEvent("ST34121");
                } else if ("PART_THREE".equals(type) || "THREE".equals(type)) {
                    mobclickAgentEvent("ST35121");
                }
                leftBtn.setVisibility(View.INVISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                // The icon slides from 40 dp to 650 dp left over 500 ms and stays there because of
                // setFillAfter, while the search box slides in from 650 dp right to its place in
                // 360 ms.
                float destX = Util.dip2px(ChooseCoachActivity.this, 650);
                float startX = Util.dip2px(ChooseCoachActivity.this, 40);
                translateAnimation = new TranslateAnimation(//搜索图标位移
                        -startX, -destX, 0f, 0f);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                rightImageButton1.startAnimation(translateAnimation);
                // Disabled while the search box is open, and the cancel handler turns it back on.
                rightImageButton1.setClickable(false);
                tvCancleSearch.setVisibility(View.VISIBLE);
                etSearchCoach.setVisibility(View.VISIBLE);
                translateAnimation = new TranslateAnimation(//搜索框位移
                        destX, 0, 0f, 0f);
                translateAnimation.setDuration(360);
                etSearchCoach.setAnimation(translateAnimation);
                etSearchCoach.setFocusable(true);
            }
        });

        tvCancleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the opening: it restores the header and the tabs hidden by the search,
                // slides the icon back and the box out, clears the text and reloads the default
                // list.
                tabLayout.setVisibility(View.VISIBLE);
                leftBtn.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                float destX = Util.dip2px(ChooseCoachActivity.this, 650);
                translateAnimation = new TranslateAnimation(//搜索图标位移
                        -destX, 0, 0f, 0f);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                rightImageButton1.startAnimation(translateAnimation);
                rightImageButton1.setClickable(true);
                tvCancleSearch.setVisibility(View.INVISIBLE);
                translateAnimation = new TranslateAnimation(//搜索框位移
                        0, destX, 0f, 0f);
                translateAnimation.setDuration(360);
                etSearchCoach.setAnimation(translateAnimation);
                etSearchCoach.setVisibility(View.INVISIBLE);
                // Clearing the text triggers afterTextChanged with empty text, which only cancels
                // any pending search.
                etSearchCoach.setText("");
                stateLayout.showSuccessView();
                recyclerChooseCoach.setLoadMoreEnabled(true);
                initData();
            }
        });

        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Reloading after an error repeats the initial load.
                stateLayout.showSuccessView();
                initData();
            }
        });

        etSearchCoach.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Debounces typing. Each change cancels any pending search message and, if the text is
            // not empty, posts a new one 300 ms later, so the search runs only once typing pauses.
            // Example: three letters typed 100 ms apart send one search 300 ms after the third.
            @Override
            public void afterTextChanged(Editable editable) {
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                if (!TextUtils.isEmpty(editable.toString())) {
                    mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                }
            }
        });
    }

    /**
     * Created with the looper of the thread that constructs the activity. It runs the search when
     * the delayed message arrives and is emptied in onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                getSearchCoachData();
            }
        }
    };

    /**
     * Searches coaches by name within the current site and type and replaces the list with the
     * results, turning load-more off because search results are not paged. The tab bar is hidden
     * before the empty check, so it stays hidden until the cancel button shows it again.
     */
    private void getSearchCoachData() {
        tabLayout.setVisibility(View.GONE);
        String condition = etSearchCoach.getText().toString();
        if (VerifyUtil.isEmpty(condition)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("name", condition);
        params.put("type", type);
        params.put("siteId", courseTrainingId);
        EcarCallBack searchCallBack = new EcarCallBack<BaseBean, List<ChooseCoachBean>>() {

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable tr, int status, String message) {

            }

            @Override
            protected void onSucess(List<ChooseCoachBean> result) {
                // Skips UI updates if the activity is closing by the time the response arrives.
                if (isFinishing()) {
                    return;
                }
                // An empty result shows the empty view but leaves dataList as it was.
                if (result == null || result.size() == 0) {
                    stateLayout.showEmptyView(0, "无教练员");
                } else {
                    stateLayout.showSuccessView();
                    recyclerChooseCoach.setLoadMoreEnabled(false);
                    dataList.clear();
                    dataList.addAll(result);
                    mChooseCoachAdapter.notifyDataSetChanged();
                }
            }
        };
        HttpUtils.getInstance().getCall("/crm/coach/searchCoach", GsonUtil.Map2Json(params),
                searchCallBack);
    }

    /**
     * Shows the error page only when the list is empty, so a failed refresh keeps the rows already
     * on screen.
     */
    @Override
    public void showErrorView() {
        hideLoading();
        if (mChooseCoachAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        }
    }

    /**
     * Loads one page of coaches sorted by sortType (1 or 2) and descTag (0 or 1), and either
     * appends it to dataList or, when pageNum is 0, replaces the list. The callback captures the
     * parameter pageNum, while the field of the same name is what advances.
     */
    private void requestCoachDatas(int sortType, int descTag, final int pageNum) {
        if (!NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        condition.setSiteId(courseTrainingId);
        condition.setType(type);
        pageable.setPageNumber(pageNum);
        // Values outside these ranges leave the stored sort settings untouched.
        if (sortType == 1 || sortType == 2) {
            condition.setSortType(sortType);
        }
        if (descTag == 0 || descTag == 1) {
            condition.setDescFlag(descTag);
        }
        params.put("condition", condition);
        params.put("pageable", pageable);
        EcarCallBack coachCallBack = new EcarCallBack<BaseBean, ChooseCoachData>() {

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable tr, int status, String message) {
                hideLoading();
                // Hides the footer after a failed load so it stops showing the loading state.
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            }

            @Override
            protected void onSucess(ChooseCoachData result) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                // Page 0 replaces the list, and later pages append to it.
                if (pageNum == 0) {
                    dataList.clear();
                }
                dataList.addAll(result.getContent());
                if (result.isLast()) {//判断是否最后一页
                    // After the final page the footer shows its end state and load-more stops.
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                    recyclerChooseCoach.setLoadMoreEnabled(!result.isLast());
                } else {
                    // Advances the field, not the captured parameter, so the next onLoadMore asks
                    // for the following page. For example, after page 0 arrives with more to come,
                    // the next request is for page 1.
                    ChooseCoachActivity.this.pageNum++;//页码加一
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
                }
                if (dataList.isEmpty() && mChooseCoachAdapter.getItemCount() == 0) {//判断教练列表是否为空
                    stateLayout.showEmptyView(0, "无教练员");
                } else {
                    stateLayout.showSuccessView();
                    mChooseCoachAdapter.notifyDataSetChanged();
                }
            }
        };
        HttpUtils.getInstance().getCall("/crm/coach/selectionCoach", GsonUtil.Map2Json(params),
                coachCallBack);
    }

    /**
     * Loads the coaches the user has already booked for this subject in one unpaged request and
     * replaces the list. Only "PART_TWO" and "PART_THREE" add a part parameter ("TWO" or "THREE"),
     * and any other type sends no part.
     */
    private void requestAppointedCoachData() {
        if (!NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if ("PART_TWO".equals(type)) {
            params.put("part", "TWO");
        } else if ("PART_THREE".equals(type)) {
            params.put("part", "THREE");
        }

        EcarCallBack appointedCallBack = new EcarCallBack<BaseBean, List<ChooseCoachBean>>() {

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable tr, int status, String message) {
                hideLoading();
            }

            @Override
            protected void onSucess(List<ChooseCoachBean> result) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                dataList.clear();
                // Every success replaces the whole list with the result.
                dataList.addAll(result);
                if (dataList.isEmpty() && mChooseCoachAdapter.getItemCount() == 0) {//判断教练列表是否为空
                    stateLayout.showEmptyView(0, "无教练员");
                } else {
                    stateLayout.showSuccessView();
                    mChooseCoachAdapter.notifyDataSetChanged();
                }
            }
        };
        HttpUtils.getInstance().getCall("/crm/coach/myCourseCoachs", GsonUtil.Map2Json(params),
                appointedCallBack);
    }

    /**
     * Requests the next page only when the footer allows it and the list already has rows. The
     * page and sort come from the fields last set by the tabs or by the previous success.
     */
    @Override
    public void onLoadMore() {
        if (loadMoreFooterView.canLoadMore() && mChooseCoachAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            requestCoachDatas(sortType, descTag, pageNum);
        }
    }

    /**
     * Renders dataList rows but holds no data of its own, so every loader must call
     * notifyDataSetChanged after changing the list.
     */
    private class ChooseCoachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;
        /**
         * Holds the row bound most recently and is used only inside onBindViewHolder.
         */
        ChooseCoachBean ccb;

        public ChooseCoachAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChooseCoachHolder(mLayoutInflater.inflate(R.layout.item_choose_coach,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ccb = dataList.get(position);
            ChooseCoachHolder coachHolder = (ChooseCoachHolder) holder;
            coachHolder.tvChooseCoachName.setText(ccb.getBaseInfoName());
            coachHolder.tvChooseCoachMark.setText(ccb.getTags());
            coachHolder.tvChooseCoachScore.setText(ccb.getCoachStar());
            coachHolder.tvCoachSeviceTimes.setText(ccb.getServeCount());
            // Price formatting: null shows "¥0", a whole number drops the decimals (25.0 becomes
            // "¥25"), and other values print as they are (25.5 becomes "¥25.5").
            if (ccb.getPrice() == null) {
                coachHolder.tvChooseCoachPrice.setText("¥0");
            } else if (ccb.getPrice() % 1.0 == 0) {
                coachHolder.tvChooseCoachPrice.setText("¥" + String.format("%.0f", ccb.getPrice()));
            } else {
                coachHolder.tvChooseCoachPrice.setText("¥" + ccb.getPrice());
            }
            GlideImgManager.getInstance().loadHeadImageView(FuseApplication.mContext,
                    ccb.getPhotoUrl(), coachHolder.ivChooseCoachAvatar,
                    ccb.getBaseInfoGender());
            // Opens the booking-date screen with the coach, subject, site and origin as extras,
            // read from dataList at tap time.
            coachHolder.rlCoachItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/activity/appointment_date")
                            .withLong("coachId", dataList.get(position).getId())
                            .withString("part", type)
                            .withLong("siteId", courseTrainingId)
                            .withString("siteName", siteName)
                            .withString("coachName", dataList.get(position).getBaseInfoName())
                            .withString("fromWhere", "ChooseCoachActivity")
                            .navigation();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    /**
     * Row view holder whose fields are filled by the generated ViewBinding through
     * ButterKnife.bind in the constructor.
     */
    static class ChooseCoachHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_choose_coach_avatar)
        ImageView ivChooseCoachAvatar;
        @BindView(R.id.tv_choose_coach_name)
        TextView tvChooseCoachName;
        @BindView(R.id.tv_choose_coach_mark)
        TextView tvChooseCoachMark;
        @BindView(R.id.tv_choose_coach_score)
        TextView tvChooseCoachScore;
        @BindView(R.id.tv_coach_sevice_times)
        TextView tvCoachSeviceTimes;
        @BindView(R.id.rl_coach_msg)
        RelativeLayout rlCoachMsg;
        @BindView(R.id.tv_choose_coach_price)
        TextView tvChooseCoachPrice;
        @BindView(R.id.rl_coach_item)
        RelativeLayout rlCoachItem;

        public ChooseCoachHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending debounced searches so none runs against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
