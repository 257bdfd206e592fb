/*
 * Shows a refreshable, paged list of schools with their class types below a header that holds an
 * image and a sort tab bar, under a toolbar that fades in as the list scrolls. initView builds the
 * toolbar, header and list, then initData and tab taps ask the presenter for a page. The presenter
 * answers through onBindView or onFaile, and the shared isRefresh flag decides whether the result
 * replaces the list or extends it. Location success, location failure and city choice arrive as
 * sticky EventBus events while the fragment is resumed; each updates the toolbar label and
 * reloads. Two tab layouts, one in the header and one pinned under the toolbar, are always moved
 * and styled together.
 */
package com.bj1580.fuse.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.location.BDLocation;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.AdvertBean;
import com.bj1580.fuse.bean.BDLocationFaile;
import com.bj1580.fuse.bean.ExpandableMultipleItem;
import com.bj1580.fuse.bean.TabEntity;
import com.bj1580.fuse.bean.register.DistrictBean;
import com.bj1580.fuse.bean.register.SchoolClassType;
import com.bj1580.fuse.bean.register.SchoolDetailBean;
import com.bj1580.fuse.bean.register.SchoolMore;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.RegisterPresenter;
import com.bj1580.fuse.view.activity.HomeActivity;
import com.bj1580.fuse.view.adapter.RegisterExpandableAdapter;
import com.bj1580.fuse.view.inter.IRegisterView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.utils.ScreenSizeUtils;
import com.sylatia.utils.StatusBarUtil;
import com.sylatia.utils.UiUtils;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.photo.BitmapUtil;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;
import com.sylatia.utils.widget.GuaguaRefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class RegisterFragment extends BaseFragment<RegisterPresenter, IRegisterView> implements IRegisterView,
        OnRefreshListener, OnLoadMoreListener, DialogOnClickListener, RegisterExpandableAdapter.OnRegisterItemClickListener {

    @BindView(R.id.guagua_tool_bar)
    GuaguaToolBar guaguaToolBar;
    /**
     * Pinned copy of the header tabs; setUpTabLayoutVisible shows it only once the header tab bar
     * has scrolled up under the toolbar.
     */
    @BindView(R.id.tab_layout_up)
    CommonTabLayout upTabLayout;
    @BindView(R.id.recycler_view_register)
    IRecyclerView mRecyclerView;

    private HomeActivity homeActivity;
    private RegisterExpandableAdapter mExpandableAdapter;

    private View headerView;
    /**
     * Vertical scroll in pixels added up since the header was last at the top; it drives the
     * toolbar alpha, the location icon swap and the left button background alpha.
     */
    private int totalDy;
    private CommonTabLayout tabLayout;
    private ImageView imAvdert;
    private GuaguaRefreshHeaderView refreshHeaderView;
    private GuaguaLoadMoreFooterView loadMoreFooterView;

    /**
     * Null until a tab or location event sets it; onRefresh and onLoadMore then fall back to
     * defaultSort. A tab sets it to its position plus one.
     */
    private Integer sortType;
    /**
     * 1 only when the third tab (position 2) is picked, otherwise 0; sent to the presenter as the
     * third argument of getSchoolList.
     */
    private int descFlag;
    /**
     * Set just before each list request and read later by onBindView and onFaile, so the outcome
     * of a response is judged by the flag of the latest request.
     */
    private boolean isRefresh = true;

    private String mDistrictName;
    private String mLocationName;
    private BDLocation mBdLocation;
    /**
     * Request code used when opening the app's system settings page from the location tip dialog.
     */
    private int requestCode = 1011;
    private int defaultSort = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView() {
        // The cast requires the host to be HomeActivity; its isLocationSucess result decides tab
        // styling and whether tab 0 can load.
        homeActivity = (HomeActivity) getActivity();
        // Order matters: the header must exist before initRecyclerView adds it, and initHeaderView
        // styles both tab layouts, which needs the bound upTabLayout.
        initToolbar();
        initHeaderView();
        initRecyclerView();
    }

    private void initToolbar() {
        guaguaToolBar.setLeftBtnBackGroundDrawable(R.drawable.shape_c_black_trans);
        mDistrictName = presenter.getDistrictNameFromSp();
        mLocationName = presenter.getLocationNameFromSp();
        // The saved district name labels the left button; with none saved yet, a fixed placeholder
        // text is shown until a location event arrives.
        guaguaToolBar.setLeftBtnText(TextUtils.isEmpty(mDistrictName) ? "定位中..." : mDistrictName);
        guaguaToolBar.setLeftBtnDrawable(R.mipmap.icon_location, 0, 0, 0);
        guaguaToolBar.setLeftBtnTextColor(getResources().getColor(R.color.white));
        guaguaToolBar.setRightBtnBackGroundDrawable(R.drawable.shape_c_white_trans);
        setButtonRightSearch();
        guaguaToolBar.setRightBtnTextColor(getResources().getColor(R.color.white));
        guaguaToolBar.setRightBtnText("驾校搜索");
    }

    private void setButtonRightSearch() {
        // setCompoundDrawables does not size the drawable itself, so explicit 12dp square bounds
        // are set before attaching it to the right side.
        Drawable drawable = new BitmapDrawable(getResources(), BitmapUtil.getBitmapFromDrawable(homeActivity, R.mipmap.icon_white_search));
        drawable.setBounds(0, 0, UiUtils.dp2px(homeActivity, 12), UiUtils.dp2px(homeActivity, 12));
        Button rightBtn = guaguaToolBar.getRightBtn();
        rightBtn.setCompoundDrawables(null, null, drawable, null);//只放右边
        rightBtn.setCompoundDrawablePadding(UiUtils.dp2px(homeActivity, 5));
        rightBtn.setPadding(UiUtils.dp2px(homeActivity, 10), UiUtils.dp2px(homeActivity, 2), UiUtils.dp2px(homeActivity, 10), UiUtils.dp2px(homeActivity, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means events reach the fragment only while
        // it is resumed; sticky events posted meanwhile are delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void initHeaderView() {
        // Inflated with no parent because initRecyclerView later adds it as the list header.
        headerView = View.inflate(getContext(), R.layout.layout_register_header, null);
        imAvdert = headerView.findViewById(R.id.im_avdert);
        tabLayout = headerView.findViewById(R.id.class_type_tablayout);
        initRollView();
        // Tabs start in the plain look, with no bold text and a transparent indicator, until a tab
        // is chosen or location succeeds.
        setTabState(false);
        initTabLayout(tabLayout);
        initTabLayout(upTabLayout);
    }

    private void initRollView() {
        // Full width, with the height taken from ScreenSizeUtils' 16:9 value.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenSizeUtils.getInstance(getContext()).getW16H9Scale());
        imAvdert.setLayoutParams(params);
    }

    /**
     * Both layouts get the same titles and listener, so a tap on either goes through
     * selectTabState, which keeps the two in step.
     */
    private void initTabLayout(CommonTabLayout layout) {
        String titles[] = getResources().getStringArray(R.array.register);
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String name : titles) {
            list.add(new TabEntity(name));
        }
        layout.setTabData(list);
        layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTabState(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Only tab 0 reacts to a repeat tap, so it can retry the load or show the location
                // tip again once location has changed.
                if (position == 0) selectTabState(position);
            }
        });
    }

    /**
     * Example: position 2 highlights the tabs, sets sortType 3 and descFlag 1, then refreshes.
     * Position 0 with failed location leaves the tabs plain, shows the tip dialog and sends no
     * request, keeping the previous sortType.
     */
    private void selectTabState(int position) {
        if (position != 0) {
            setTabState(true);
        } else {
            setTabState(homeActivity.isLocationSucess());
        }
        tabLayout.setCurrentTab(position);
        upTabLayout.setCurrentTab(position);
        if (position == 0 && !homeActivity.isLocationSucess()) {
            showLocationTip();
        } else {
            isRefresh = true;
            sortType = position + 1;
            descFlag = position == 2 ? 1 : 0;
            presenter.getSchoolList(isRefresh, sortType, descFlag);
        }
    }

    /**
     * Switches both tab layouts between the highlighted and the plain look.
     */
    public void setTabState(boolean highlighted) {
        if (highlighted) {
            tabLayout.setTextBold(Typeface.BOLD);
            upTabLayout.setTextBold(Typeface.BOLD);
            tabLayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.text_strong));
            upTabLayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.text_strong));
            tabLayout.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.main_color));
            upTabLayout.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.main_color));
        } else {
            tabLayout.setTextBold(Typeface.NORMAL);
            upTabLayout.setTextBold(Typeface.NORMAL);
            tabLayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.gray66));
            upTabLayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.gray66));
            tabLayout.setIndicatorColor(Color.TRANSPARENT);
            upTabLayout.setIndicatorColor(Color.TRANSPARENT);
        }
    }

    private void initRecyclerView() {
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        refreshHeaderView = (GuaguaRefreshHeaderView) mRecyclerView.getRefreshHeaderView();
        // Starts with no data; onBindView fills it on the first response.
        mExpandableAdapter = new RegisterExpandableAdapter(null);
        mRecyclerView.setHasFixedSize(true);
        // The header is added before setIAdapter, so it appears as the first row of the list.
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setIAdapter(mExpandableAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHeaderMove(Integer offset) {
        // Positive offsets mean the refresh header is being pulled down, which hides both toolbar
        // buttons; back at 0 they reappear, and negative offsets change nothing.
        if (offset > 0) {
            if (guaguaToolBar.isShown()) {
                guaguaToolBar.getLeftBtn().setVisibility(View.GONE);
                guaguaToolBar.getRightBtn().setVisibility(View.GONE);
            }
        } else if (offset == 0) {
            guaguaToolBar.getLeftBtn().setVisibility(View.VISIBLE);
            guaguaToolBar.getRightBtn().setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBaiduLocationSucess(BDLocation bdLocation) {
        mBdLocation = bdLocation;
        // Removing the sticky event stops the same fix from being delivered again on the next
        // onResume.
        EventBus.getDefault().removeStickyEvent(bdLocation);
        String city = bdLocation.getCity();
        presenter.saveLocationName(city);
        mExpandableAdapter.notifyDataSetChanged();
        // With no saved district, or when the saved location name equals the literal failure text,
        // the located city is adopted at once and its district code is requested. Otherwise a
        // different, non-empty city opens a confirm dialog whose right button is handled by
        // clickRightButton.
        if (TextUtils.isEmpty(mDistrictName) || "定位失败".equals(mLocationName)) {//首次
            guaguaToolBar.setLeftBtnText(city);
            presenter.getDistrictCode(city);
        } else if (!TextUtils.isEmpty(city) && !mLocationName.equals(city)) {
            String s = String.format(getString(R.string.location_change), city);
            DialogManager.getInstance().showAlertDialog(getContext(), s, true, this);
        }
        // Whatever branch ran, the sort resets to the default, the list and advert are reloaded,
        // and both tab layouts return to tab 0.
        sortType = null;
        descFlag = 0;
        initData(defaultSort, 0);
        setTabState(homeActivity.isLocationSucess());
        tabLayout.setCurrentTab(0);
        upTabLayout.setCurrentTab(0);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBaiduLocationFaile(BDLocationFaile event) {
        EventBus.getDefault().removeStickyEvent(event);
        // The left label is set only when no location name has been saved; the label text itself
        // is then saved as the location name.
        if (TextUtils.isEmpty(mLocationName)) {
            if (event.isNoPermission) {
                guaguaToolBar.setLeftBtnText(getString(R.string.no_location_permissio));
                presenter.saveLocationName(getString(R.string.no_location_permissio));
            } else {
                guaguaToolBar.setLeftBtnText(getString(R.string.location_failed));
                presenter.saveLocationName(getString(R.string.location_failed));
            }
        }
        // With no saved district, a default-sorted list is still loaded, passing null as the third
        // argument.
        if (TextUtils.isEmpty(mDistrictName)) {//定位失败，首次获取学校列表
            isRefresh = true;
            presenter.getSchoolList(isRefresh, defaultSort, null);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSelectCityForResult(DistrictBean districtBean) {
        EventBus.getDefault().removeStickyEvent(districtBean);
        guaguaToolBar.setLeftBtnText(districtBean.getName());
        // A picked city saves its name and code and reloads at once; the code goes through
        // Integer.valueOf, so a non-numeric code throws NumberFormatException. A location entry
        // instead resolves the district code by name through the presenter.
        if (!districtBean.isLocation()) {
            presenter.saveDistriceNameToSp(districtBean.getName());
            presenter.saveDistriceCodeToSp(Integer.valueOf(districtBean.getCode()));
            isRefresh = true;
            presenter.getSchoolList(true, defaultSort, null);
        } else {
            isRefresh = true;
            presenter.getDistrictCode(districtBean.getName());
        }
    }

    @Override
    protected void initData() {
        initData(defaultSort, 0);
    }

    /**
     * The second parameter is passed in the presenter's third slot, where descFlag goes elsewhere.
     * Adverts are fetched too, but onAvdvert ignores them.
     */
    private void initData(Integer sortType, Integer sort) {
        isRefresh = true;
        presenter.getSchoolList(isRefresh, sortType, sort);
        presenter.getAdvert();
    }

    @Override
    public void setListener() {
        mExpandableAdapter.setOnRegisterItemClickListener(this);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step updates the pinned tabs, adds dy, and zeroes the total when the
                // header is back at the top. Example: after 100px the left background alpha is 155
                // with the white icon; after 300px the icon turns dark and the alpha is 0.
                setUpTabLayoutVisible();
                totalDy += dy;
                boolean viewYTop = StatusBarUtil.isViewYTop(headerView, getContext());
                if (viewYTop) totalDy = 0;
                guaguaToolBar.setAlpha(totalDy);
                if (totalDy >= 225) {
                    guaguaToolBar.setLeftBtnDrawable(R.mipmap.icon_location_black, 0, 0, 0);
                } else {
                    guaguaToolBar.setLeftBtnDrawable(R.mipmap.icon_location, 0, 0, 0);
                    guaguaToolBar.setLeftBtnTextColor(getResources().getColor(R.color.white));
                }
                if (guaguaToolBar.getLeftBtn().isShown()) {
                    guaguaToolBar.getLeftBtn().getBackground().setAlpha(totalDy <= 255 ? 255 - totalDy : 0);
                }
            }
        });
        guaguaToolBar.setLeftBtnOnClickListener(v -> {
            // Opens the city picker for a result on the host activity, using
            // Const.REQUEST_CODE_DISTRICT.
            ARouter.getInstance().build("/activity/selectCity").navigation(getActivity(), Const.REQUEST_CODE_DISTRICT);
        });
        guaguaToolBar.setRightBtnOnClickListener(v -> {
            ARouter.getInstance().build("/activity/searchDriving").navigation();
        });
    }

    private void setUpTabLayoutVisible() {
        int[] location = new int[2];
        // The pinned tabs appear once the header tab bar's screen Y reaches the toolbar's bottom,
        // which is toolbar height plus status bar height.
        tabLayout.getLocationOnScreen(location);//realY = location[1]
        int maxY = guaguaToolBar.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
        if (location[1] <= maxY) {
            upTabLayout.setVisibility(View.VISIBLE);
        } else {
            upTabLayout.setVisibility(View.GONE);
        }
    }

    private void showLocationTip() {
        View view = View.inflate(getContext(), R.layout.dialog_location, null);
        DialogManager.getInstance().displayChargeDialog(getContext(), view, Gravity.CENTER, 0);
        ImageView setPermissionView = view.findViewById(R.id.iv_set_location_permission);
        ImageView closeView = view.findViewById(R.id.iv_close_dialog);
        setPermissionView.setOnClickListener(v -> {
            DialogManager.getInstance().dismissChargeDialog();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Points the settings intent at this app's own package details page.
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            startActivityForResult(intent, requestCode);
        });
        closeView.setOnClickListener(v -> DialogManager.getInstance().dismissChargeDialog());
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Load more is enabled again because an end page may have disabled it in onBindView.
        mRecyclerView.setLoadMoreEnabled(true);
        presenter.getSchoolList(isRefresh, sortType == null ? defaultSort : sortType, descFlag);
    }

    @Override
    public void onLoadMore() {
        // Paging only runs when the footer allows it and the list already holds items, so an empty
        // first page never triggers a second request.
        if (loadMoreFooterView.canLoadMore() && !(mExpandableAdapter.getItemCount() <= 0)) {
            isRefresh = false;
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            presenter.getSchoolList(isRefresh, sortType == null ? defaultSort : sortType, descFlag);
        }
    }

    @Override
    public void onBindView(List<ExpandableMultipleItem> schoolLists, boolean isTheEnd) {
        if (isTheEnd) {
            // The end page disables load more until the next onRefresh.
            mRecyclerView.setLoadMoreEnabled(!isTheEnd);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
        // A refresh stops the spinner, hides the footer for an empty result and replaces the data;
        // a later page is appended. expandAll runs in both cases so class types show under every
        // school.
        if (isRefresh) {
            mRecyclerView.setRefreshing(false);
            if (schoolLists.isEmpty()) {
                loadMoreFooterView.setVisibility(View.GONE);//关闭loadmore
            } else {
                loadMoreFooterView.setVisibility(View.VISIBLE);
            }
            mExpandableAdapter.setNewData(schoolLists);
            mExpandableAdapter.expandAll();
        } else {
            mExpandableAdapter.addData(schoolLists);
            mExpandableAdapter.expandAll();
        }
    }

    @Override
    public void onAvdvert(List<AdvertBean> adverts) {
    }

    @Override
    public void onFaile(Call call, Throwable e, int code, String errorString) {
        // A 401 is left alone: the spinner and footer keep their state.
        if (401 == code) return;
        // A failed refresh that is still spinning just stops; any other failure marks the footer
        // as error.
        if (isRefresh && refreshHeaderView.isRefreshing()) {
            mRecyclerView.setRefreshing(false);
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void clickLeftButton(View view, BaseDialog dialog) {
        DialogManager.getInstance().dismissDialog();
    }

    @Override
    public void clickRightButton(View view, BaseDialog dialog) {
        // Confirm button of the location-change dialog: the located city becomes the location name
        // and its district code is requested; this handler does not dismiss the dialog.
        mLocationName = mBdLocation.getCity();
        guaguaToolBar.setLeftBtnText(mLocationName);
        isRefresh = true;
        presenter.getDistrictCode(mBdLocation.getCity());
    }

    @Override
    public void onRegisterItemClick(Object object) {
        // SchoolClassType supplies both ids; SchoolDetailBean and SchoolMore supply only the
        // school id. A missing class type id is sent as Const.NON_LONG.
        Long schoolId = null;
        Long classTypeId = null;
        if (object instanceof SchoolClassType) {
            classTypeId = ((SchoolClassType) object).getId();
            schoolId = ((SchoolClassType) object).getSchoolId();
        }
        if (object instanceof SchoolDetailBean) {
            schoolId = ((SchoolDetailBean) object).getId();
        }
        if (object instanceof SchoolMore) {
            schoolId = ((SchoolMore) object).getSchoolId();
        }
        ARouter.getInstance().build("/activity/school_details")
                .withLong("schoolId", schoolId)
                .withLong("classTypeId", classTypeId == null ? Const.NON_LONG : classTypeId)
                .navigation();
    }
}
