/*
 * This screen takes an application for a relearning allowance. The user enters an account,
 * prefilled from the first stored user record, and a password, picks a subject unless the order is
 * a relearning one, and attaches photos taken with the camera; the adapter's maximum is set to
 * six. Text watchers, the radio group and photo callbacks all end in setApplyBtnEnable, which
 * gates the apply button. Tapping apply first uploads the images through the presenter. Its
 * success callback stores the returned URLs and then submits the form, and the cached imageUrls
 * lets a retry skip re-uploading until a photo is added or deleted.
 */
package com.bj1580.fuse.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.presenter.AllowancePresenter;
import com.bj1580.fuse.view.adapter.NinePictureAdapter;
import com.bj1580.fuse.view.inter.IAllowanceView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.log.L;
import com.sylatia.utils.photo.BitmapUtil;
import com.sylatia.utils.photo.ImageItem;
import com.sylatia.utils.photo.PhotoFileUtils;
import com.sylatia.utils.photo.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Route (path = "/fragment/relearningAllowance")
public class RelearningAllowanceFragment extends BaseFragment<AllowancePresenter, IAllowanceView> implements IAllowanceView<Object>, RadioGroup.OnCheckedChangeListener, TextWatcher, PhotoUtils.OnPickPhotoFinishback {

    @BindView(R.id.rg_allowance)
    RadioGroup rgAllowance;
    @BindView(R.id.recycler_allowance)
    IRecyclerView mRecyclerView;
    @BindView(R.id.ll_select_chapter)
    LinearLayout llSelectChapter;
    @BindView(R.id.et_relearning_account)
    EditText etRelearningAccount;
    @BindView(R.id.et_relearning_password)
    EditText etRelearningPassword;
    @BindView(R.id.et_relearning_remarks)
    EditText etRelearningRemarks;
    @BindView(R.id.btn_allowance_apply)
    Button btnAllowanceApply;

    // Filled from the arguments by the ARouter injection in initView, and passed unchanged to the
    // user-info upload.
    @Autowired
    Long orderId;
    // When true, the subject selector is hidden and no subject is needed to enable the apply
    // button.
    @Autowired
    boolean isRelearning;

    // Set from the checked radio button to "one" through "four". It stays null until a choice is
    // made and is sent as it is with the form.
    private String subject;
    // Local paths of the compressed photos in pick order. The adapter is handed this same list,
    // and the displayed items are rebuilt from it after each pick.
    private ArrayList<String> selectImagePath = new ArrayList<>();
    private NinePictureAdapter mPhotoAdapter;
    private BitmapUtil bitmapUtil;
    private ImageItem placeHolderImageItem;
    private PhotoUtils mPhotoUtils;
    // URLs returned by the last successful image upload. They are cleared whenever the photo set
    // changes, so the next apply uploads again.
    private String imageUrls;
    // False after an image upload fails; the next apply then asks the presenter to retry the
    // failed images instead of starting a new upload.
    private boolean isUploadSucess = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relearning_allowance;
    }

    @Override
    protected void initView() {
        L.t(TAG).i(toString());

        // Injection must run before the isRelearning check below; otherwise the field still holds
        // its default of false.
        ARouter.getInstance().inject(this);

        if (isRelearning) {
            llSelectChapter.setVisibility(View.GONE);
        } else {
            llSelectChapter.setVisibility(View.VISIBLE);
        }

        setApplyBtnEnable();

        mPhotoUtils = new PhotoUtils(getActivity());
        mPhotoUtils.setImageType(1);

        // The add-photo tile built from ic_paid_add is the single starting item of the shared temp
        // list that the adapter displays.
        Bitmap plusTwo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_paid_add);
        placeHolderImageItem = new ImageItem();
        placeHolderImageItem.setBitmap(plusTwo);
        placeHolderImageItem.setImageId("addPhoto");
        placeHolderImageItem.setUploadSuccess(true);
        bitmapUtil = new BitmapUtil(new ArrayList<ImageItem>());
        bitmapUtil.getTempSelectBitmap().add(placeHolderImageItem);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mPhotoAdapter = new NinePictureAdapter(R.layout.item_nine_photo, bitmapUtil.getTempSelectBitmap(), bitmapUtil);
        //设置最大拍照张数
        mPhotoAdapter.setMaxPhotoCount(6);
        mRecyclerView.setIAdapter(mPhotoAdapter);
        // Gives the adapter the placeholder and the same selectImagePath list this fragment
        // appends to, so both work on one set of paths.
        mPhotoAdapter.setPlaceHolderItemAndList(placeHolderImageItem, selectImagePath);
    }

    /**
     * 设置申请按钮的状态
     */
    private void setApplyBtnEnable() {
        String password = etRelearningPassword.getText().toString().trim();
        String account = etRelearningAccount.getText().toString().trim();
        // The button is disabled when the trimmed password or account is blank, when there are no
        // upload bitmaps, or when a non-relearning order has no subject. For example, a relearning
        // order with both fields filled and one photo enables it.
        if (!isRelearning && TextUtils.isEmpty(subject) || TextUtils.isEmpty(password) || TextUtils.isEmpty(account) || bitmapUtil.getUploadBitmap().size() == 0) {
            btnAllowanceApply.setEnabled(false);
        } else {
            btnAllowanceApply.setEnabled(true);
        }

    }

    @Override
    protected void initData() {
        //设置身份证号
        List<UserBasicInfoBean> userInfoList = DaoManager.getInstance().getmDaoSession(getContext()).getUserBasicInfoBeanDao().loadAll();
        // Only the first stored user record is used; with no record the account field stays empty.
        if (userInfoList != null && !userInfoList.isEmpty()) {
            UserBasicInfoBean userInfo = userInfoList.get(0);
            etRelearningAccount.setText(userInfo.getCardCode());
        }
    }

    @Override
    public void setListener() {
        rgAllowance.setOnCheckedChangeListener(this);
        etRelearningAccount.addTextChangedListener(this);
        etRelearningPassword.addTextChangedListener(this);
        //设置图片点击
        mPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first cell opens the camera, and only while the add-photo placeholder
                // is still in the list. Once a photo is picked, the list is rebuilt without it.
                if (position == 0) {
                    if (bitmapUtil.getTempSelectBitmap().contains(placeHolderImageItem)) {
                        if (hasPermission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            mPhotoUtils.openCamera(RelearningAllowanceFragment.this);
                        }else {
                            applyPermission(0,0,"相机",Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }
                }
            }
        });
        // A deletion invalidates the cached upload URLs, so the next apply re-uploads the
        // remaining photos.
        mPhotoAdapter.setOnDelectImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageUrls = null;
                setApplyBtnEnable();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Unknown ids leave the previous subject unchanged.
        switch (checkedId) {
            case R.id.rb_allowance_subject_one:
                subject = "one";
                break;
            case R.id.rb_allowance_subject_two:
                subject = "two";
                break;
            case R.id.rb_allowance_subject_three:
                subject = "three";
                break;
            case R.id.rb_allowance_subject_four:
                subject = "four";
                break;
            default:
                break;
        }

        setApplyBtnEnable();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Only afterTextChanged is used. It re-checks the button after each edit of the account or
    // password field.
    @Override
    public void afterTextChanged(Editable s) {
        setApplyBtnEnable();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPhotoUtils != null) {
            // mPhotoUtils is null until initView runs, so results that arrive earlier are ignored
            // here.
            mPhotoUtils.onActivityResult(requestCode, resultCode, data, this);
        }
    }

    @Override
    public void onPickSuccessed(String pickFilePath) {
        // Each picked file is compressed, saved again at quality 50, and its new path is appended.
        Bitmap bitmap = PhotoFileUtils.compressSourceBitmap(pickFilePath);
        String imagePath = PhotoFileUtils.saveBitmapByQuality(bitmap, 50);
        selectImagePath.add(imagePath);
        imageUrls = null;

        //轮回，清除上次图片
        bitmapUtil.getTempSelectBitmap().clear();
        for (int i = 0; i < selectImagePath.size(); i++) {
            String path = selectImagePath.get(i);
            ImageItem imageItem = new ImageItem();
            imageItem.setImagePath(path);
            bitmapUtil.getTempSelectBitmap().add(imageItem);
        }
        mPhotoAdapter.notifyDataSetChanged();

        setApplyBtnEnable();
    }

    @Override
    public void onPickFailed() {
        ToastUtil.showToast(getActivity(), "选择图片发生错误，图片可能已经移位或删除");
    }

    @OnClick(R.id.btn_allowance_apply)
    public void onViewClicked() {
        showLoading();
        // With no cached URLs, the images are uploaded first and the form is submitted from
        // onUploadImageSucess. With cached URLs, the upload is skipped and the form goes out at
        // once.
        if (TextUtils.isEmpty(imageUrls)) {
            if (bitmapUtil.getUploadBitmap().size() == 0) {
                ToastUtil.showToast(getContext(), "至少上传一张凭证图片");
                return;
            }
            if (!isUploadSucess) {
                presenter.reloadFaileImage();
                return;
            }
            presenter.upLoadImage("policy", bitmapUtil.getUploadBitmap());
            return;
        }
        onUploadImageSucess(imageUrls);
    }

    @Override
    public void onUploadImageSucess(String imageUrls) {
        // Called by the presenter, and directly from onViewClicked with the cached URLs. Caching
        // them here lets a failed form submission be retried without another image upload.
        isUploadSucess = true;
        this.imageUrls = imageUrls;
        String account = etRelearningAccount.getText().toString().trim();
        String password = etRelearningPassword.getText().toString().trim();
        String remarks = etRelearningRemarks.getText().toString().trim();
        presenter.upLoadUserInfo(subject, account, password, orderId, imageUrls, remarks);
    }

    @Override
    public void onUploadImageFailed() {
        hideLoading();
        // Re-enabling the button lets the user tap again, and the false flag sends that tap to
        // reloadFaileImage.
        isUploadSucess = false;
        btnAllowanceApply.setEnabled(true);
        btnAllowanceApply.setText("上传失败，重试");
    }

    @Override
    public void onUploadStart() {
        btnAllowanceApply.setEnabled(false);
        btnAllowanceApply.setText("上传申请信息中...");
    }

    @Override
    public void onBindView(Object result) {
        hideLoading();
        // The button stays disabled after success, so the same form cannot be sent twice from
        // here.
        btnAllowanceApply.setEnabled(false);
        btnAllowanceApply.setText("信息已上传成功");
    }

    @Override
    public void onFailed(Call call, Throwable t, int resultCode, String msg) {
        // Leaves imageUrls and isUploadSucess untouched, so if URLs were cached the retry
        // resubmits them without uploading the images again.
        hideLoading();
        btnAllowanceApply.setEnabled(true);
        btnAllowanceApply.setText("上传失败，重试");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Recycles the bitmaps held by the displayed items, such as the placeholder's, then
        // empties the shared list. Items whose getBitmap returns null are skipped.
        if (bitmapUtil.getTempSelectBitmap() == null || bitmapUtil.getTempSelectBitmap().size() <= 0) {
            return;
        }
        for (int i = 0; i < bitmapUtil.getTempSelectBitmap().size(); i++) {
            Bitmap bm = ((ImageItem) bitmapUtil.getTempSelectBitmap().get(i)).getBitmap();
            if (bm != null) {
                bm.recycle();
            }
        }
        bitmapUtil.getTempSelectBitmap().clear();
    }
}
