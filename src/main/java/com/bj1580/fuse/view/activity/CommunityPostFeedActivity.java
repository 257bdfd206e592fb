/*
 * Screen for writing and posting a feed entry with text, one inserted topic and up to nine photos.
 * initView injects routed extras, sets the title and sets up a three-column photo grid whose list
 * starts with only a placeholder "add" item. Photos come from the camera through PhotoUtils or
 * from ImageSelectorActivity, and a topic comes from CommunityInsertTopicActivity, all through
 * onActivityResult. Both photo paths rebuild the grid's list from selectImagePath, and topic
 * insertion rewrites the text's leading topic. Posting is delegated to the presenter, which calls
 * postFeedSucceed; leaving with unsaved text or photos asks for confirmation first.
 */
package com.bj1580.fuse.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.commnity.FeedListRefreshBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.CommunityPostFeedPresenter;
import com.bj1580.fuse.view.adapter.NinePictureAdapter;
import com.bj1580.fuse.view.inter.IPostFeedView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.emoji.EmojiBean;
import com.sylatia.utils.emoji.EmojiBorad;
import com.sylatia.utils.emoji.EmojiUtil;
import com.sylatia.utils.photo.BitmapUtil;
import com.sylatia.utils.photo.ImageItem;
import com.sylatia.utils.photo.PhotoFileUtils;
import com.sylatia.utils.photo.PhotoUtils;
import com.sylatia.utils.photo.image.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：发布动态
 */
@Route(path = "/activity/post_feed")
public class CommunityPostFeedActivity
    extends BaseActivity<CommunityPostFeedPresenter, IPostFeedView>
    implements IPostFeedView, TextWatcher {

  private PhotoUtils mPhotoUtils;
  /**
   * Request code for CommunityInsertTopicActivity, matched again in onActivityResult.
   */
  public static int INSERT_TOPIC_REQUEST_CODE = 100;
  @BindView(R.id.iv_insert_topic) ImageView mIvInsertTopic;
  @BindView(R.id.iv_add_image) ImageView mIvAddImage;

  //发布
  @BindView(R.id.btn_post_feed) Button btnPostFeed;
  @BindView(R.id.post_feed_tool_bar) GuaguaToolBar mToolBar;
  @BindView(R.id.et_edit_feed) EditText mEditFeed;
  @BindView(R.id.btn_select_emoji) ImageView mIvSelectEmoji;
  @BindView(R.id.recycler_post_feed) IRecyclerView mRecyclerView;

  private String mColumnId = "SUBJECT_SIX";
  private NinePictureAdapter mPhotoAdapter;
  private BitmapUtil bitmapUtil;
  private ImageItem placeHolderImageItem;
  private Bitmap addPhoto;
  /**
   * Paths of the chosen photos; the adapter also gets this list, and it seeds the gallery picker's
   * pre-selection.
   */
  private ArrayList<String> selectImagePath = new ArrayList<>();
  /**
   * The topic currently at the start of the text, kept so it can be replaced, recoloured and
   * excluded from the empty check.
   */
  private String mTopic;  //插入的话题
  @Autowired int mExamType;


  @BindView(R.id.emoji_board) EmojiBorad mEmojiBoard;
  @BindView(R.id.select_layout) FrameLayout selectLayout;
  @BindView(R.id.umeng_community_post_tab_bar) RelativeLayout umengCommunityPostTabBar;


  @Override protected void initView(Bundle savedInstanceState) {
    // Must run before mExamType is read below, or the title would always take the else branch.
    ARouter.getInstance().inject(this);
    String schoolName = "";
    UserBasicInfoBean userBean = DaoManager.getInstance().getUserBasicInfoBean();
    if (userBean != null) {
      schoolName = userBean.getSchoolName();
    }
    // An exam type of 1 gives a title built from the user's school name; with no stored user, the
    // name part is empty.
    if (mExamType == 1) {
      mToolBar.setTitle(schoolName + "考友圈");
    } else {
      mToolBar.setTitle(R.string.community_home_title_all);
    }
    mPhotoUtils = new PhotoUtils(mActivity);
    EmojiUtil.getInstace().init(this, mEditFeed, mEmojiBoard, selectLayout, mIvSelectEmoji);
    addPhoto = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_paid_add);
    // The placeholder "add" tile is the grid's only item until photos are chosen, and clicks open
    // the picker only while it is still in the list.
    placeHolderImageItem = new ImageItem();
    placeHolderImageItem.setBitmap(addPhoto);
    placeHolderImageItem.setImageId("addPhoto");
    placeHolderImageItem.setUploadSuccess(true);
    bitmapUtil = new BitmapUtil(new ArrayList<ImageItem>());
    bitmapUtil.getTempSelectBitmap().add(placeHolderImageItem);
    mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
    // The adapter shares bitmapUtil's list, so changing that list and calling notifyDataSetChanged
    // is enough to refresh the grid.
    mPhotoAdapter = new NinePictureAdapter(R.layout.item_nine_photo, bitmapUtil.getTempSelectBitmap(), bitmapUtil);
    mRecyclerView.setIAdapter(mPhotoAdapter);
    mPhotoAdapter.setPlaceHolderItemAndList(placeHolderImageItem, selectImagePath);
  }

  @Override protected void initData() {
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_community_post_feed;
  }

  @Override public void setListener() {
    super.setListener();
    mToolBar.setLeftImageBtnClickListener(view -> {
      // Unsaved work is trimmed text or an adapter count above one; otherwise the screen closes
      // with no prompt.
      if (!VerifyUtil.isEmpty(mEditFeed.getText().toString().trim()) || mPhotoAdapter.getItemCount() > 1) {
        showBackTipDialog();
      } else {
        finish();
      }
    });
    mEditFeed.addTextChangedListener(this);
    mEditFeed.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down of delete goes to the presenter, and its return value decides whether the
        // key is consumed; key-up and other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
          if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return presenter.selectTopic(mEditFeed);
          } else {
            return false;
          }
        } else {
          return false;
        }
      }
    });
    mEmojiBoard.setOnEmojiItemClickListener(new EmojiBorad.OnEmojiItemClickListener() {
      @Override public void onItemClick(EmojiBean bean) {
        EmojiUtil.getInstace().setOnEmojiItemClick(bean);
      }
    });

    mEditFeed.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        EmojiUtil.getInstace().hideEmojiBoard();
        presenter.setSelectionLocation(mEditFeed);
        // Clearing focus after the presenter sets the cursor keeps the text box out of the focused
        // state after a tap.
        v.clearFocus();
      }
    });

    mEditFeed.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        EmojiUtil.getInstace().hideEmojiBoard();
        // Returning false lets the text box's normal long-press behaviour still run.
        return false;
      }
    });

    mPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position 0 opens the picker only while the placeholder is still in the list; once photos
        // have replaced it, taps on tiles do nothing here.
        if (position == 0 && bitmapUtil.getTempSelectBitmap().contains(placeHolderImageItem)){
          showSelectPhotoDialog();
        }
      }
    });
  }

  /**
   * 选择图片对话框
   */
  private void showSelectPhotoDialog() {
    View showView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_photo, null);
    DialogManager.getInstance().displayDialog(mActivity, showView, Gravity.BOTTOM, 0);
    showView.findViewById(R.id.button_photo).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        DialogManager.getInstance().dismissDialog();
        // Both options check for camera and storage permission and, if either is missing, request
        // them with the same arguments instead.
        if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          mPhotoUtils.takePhoto();
        } else {
          applyPermission(0,
              0,
              "相机", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
      }
    });
    showView.findViewById(R.id.button_check).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        DialogManager.getInstance().dismissDialog();
        if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          Intent intent = new Intent(mActivity, ImageSelectorActivity.class);
          // 最大可选择图片数量
          intent.putExtra("max_select_count", 9);
          // 选择模式
          intent.putExtra("select_count_mode", 1);
          // 不显示相机
          intent.putExtra("show_camera", false);
          // 默认已经选中的照片 path 的历史记录
          intent.putStringArrayListExtra("default_list", selectImagePath);
          startActivityForResult(intent, Const.POST_FEED_SELECTOR_IMAGE);
        } else {
          applyPermission(0,
              0,
              "相机", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
      }
    });
    showView.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        DialogManager.getInstance().dismissDialog();
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //拍照
    if (mPhotoUtils != null) {
      // Every result is passed to PhotoUtils with the camera callback, which then rebuilds the
      // grid from selectImagePath.
      mPhotoUtils.onActivityResult(requestCode, resultCode, data, mPickPhotoCallback);
    }

    //返回图片请求码
    if (requestCode == Const.POST_FEED_SELECTOR_IMAGE && resultCode == RESULT_OK && data != null) {
      List<String> selectImages = data.getStringArrayListExtra("select_result");
      // The picker's result replaces the whole selection, placeholder included, because
      // default_list already pre-selected the earlier paths.
      selectImagePath.clear();
      selectImagePath.addAll(selectImages);
      bitmapUtil.getTempSelectBitmap().clear();
      for (int i = 0; i < selectImages.size(); i++) {
        String path = selectImages.get(i);
        ImageItem imageItem = new ImageItem();
        imageItem.setImagePath(path);
        bitmapUtil.getTempSelectBitmap().add(imageItem);
      }

      if (mPhotoAdapter != null) {
        mPhotoAdapter.notifyDataSetChanged();
      }

    }

    //返回的话题
    if (requestCode == INSERT_TOPIC_REQUEST_CODE && resultCode == Const.INSERT_TOPIC_ACTIVITY_RESULT_CODE && data != null) {
      String content = mEditFeed.getText().toString();
      // Strips the previous topic from the front before adding the new one, so topics never stack.
      // For example, with mTopic "#A#" and text "#A#hi", choosing "#B#" gives "#B#hi".
      if (!VerifyUtil.isEmpty(content) && !VerifyUtil.isEmpty(mTopic)) {
        if (content.startsWith(mTopic)) {
          content = content.substring(mTopic.length(), content.length());
        }
      }
      Bundle bundle = data.getExtras();
      mTopic = bundle.getString(Const.INSERT_TOPIC_ACTIVITY);
      content = mTopic + content;
      //设置选中的话题到编辑框内
      mEditFeed.setText(content);
      // Puts the cursor after the text so typing continues at the end.
      mEditFeed.setSelection(content.length());
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Frees every bitmap still in the grid's list, the placeholder's add icon included, then
    // empties the list.
    if (bitmapUtil.getTempSelectBitmap() != null && bitmapUtil.getTempSelectBitmap().size() > 0) {
      for (int i = 0; i < bitmapUtil.getTempSelectBitmap().size(); i++) {
        ImageItem imageItem = bitmapUtil.getTempSelectBitmap().get(i);
        Bitmap bitmap = imageItem.getBitmap();
        if (bitmap != null) {
          bitmap.recycle();
        }
      }
      bitmapUtil.getTempSelectBitmap().clear();
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first back press is handled; repeats from holding the key go straight to the
    // default handler.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      // Unlike the toolbar check, the text is not trimmed here, so whitespace alone also prompts
      // before leaving.
      if (!VerifyUtil.isEmpty(mEditFeed.getText().toString()) || mPhotoAdapter.getItemCount() > 1) {
        showBackTipDialog();
        EmojiUtil.getInstace().hideEmojiBoard();
        return true;
      }
      // Without unsaved work, the first back press only closes an open emoji board, and the
      // default back runs only when no board was open.
      if (EmojiUtil.getInstace().hideEmojiBoard()) {
        return true;
      } else {
        return super.onKeyDown(keyCode, event);
      }
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    // Recolours the inserted topic after every edit.
    presenter.changeTopicColor(mEditFeed, mTopic, s);
  }

  @Override public void postFeedSucceed() {
    hideLoading();
    //更新动态列表
    FeedListRefreshBean refresh = new FeedListRefreshBean();
    refresh.setRefresh(true);
    // A sticky post keeps the refresh flag available to a feed list that subscribes after this
    // screen finishes.
    EventBus.getDefault().postSticky(refresh);
    finish();
  }

  /**
   * 显示是否返回的提示框
   */
  private void showBackTipDialog() {
    NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
    builder.setLeftButtonText("取消");
    builder.setLeftButtonTextColor(R.color.main_color);
    builder.setRightButtonText("确定");
    builder.setRightButtonTextColor(R.color.main_color);
    builder.setContentText("您确定放弃本次编辑吗？");

    DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {

      @Override public void clickLeftButton(View view, BaseDialog baseDialog) {
        DialogManager.getInstance().dismissDialog();
      }

      @Override public void clickRightButton(View view, BaseDialog baseDialog) {
        DialogManager.getInstance().dismissDialog();
        // The emoji helper's back logic runs before finishing, once the user confirms leaving.
        EmojiUtil.getInstace().dealBackLogic();
        finish();
      }
    });
  }

  @OnClick({ R.id.iv_insert_topic, R.id.iv_add_image, R.id.btn_select_emoji, R.id.btn_post_feed })
  public void onViewClicked(View view) {
    String content = mEditFeed.getText().toString().trim();
    switch (view.getId()) {
      case R.id.iv_insert_topic:
        //插入话题
        mobclickAgentEvent("ST471");
        Intent intent = new Intent(mActivity, CommunityInsertTopicActivity.class);
        startActivityForResult(intent, INSERT_TOPIC_REQUEST_CODE);
        break;
      case R.id.iv_add_image:
        //添加图片
        showSelectPhotoDialog();
        break;
      //表情
      case R.id.btn_select_emoji:
        EmojiUtil.getInstace().setOnEmojiClick();
        break;
      case R.id.btn_post_feed:
        // Text counts only if it is longer than the inserted topic, so a bare topic with no photos
        // is rejected. For example, with mTopic "#A#", "#A#" (length 3) fails and "#A#hi" (length
        // 5) posts. Any chosen photo allows posting whatever the text.
        if (!VerifyUtil.isEmpty(content) && content.length() > (mTopic == null ? 0 : mTopic.length()) || selectImagePath.size() > 0) {
          showLoading();
          // The loading indicator stays up until the presenter reports success through
          // postFeedSucceed.
          presenter.postFeed(mColumnId, mEditFeed, mTopic, placeHolderImageItem, bitmapUtil);
        } else {
          ToastUtil.showToast(this, "发布消息不能为空");
        }
        break;
      default:
        break;
    }

  }


  /**
   * Handles a camera photo: it compresses the image, saves it at quality 50, appends the saved
   * path and rebuilds the grid list from every path, so the placeholder drops out.
   */
  PhotoUtils.OnPickPhotoFinishback mPickPhotoCallback = new PhotoUtils.OnPickPhotoFinishback() {

    @Override public void onPickSuccessed(String selectedPath) {
      // A result that arrives after the screen began finishing is ignored.
      if (isFinishing()) {
        return;
      }
      Bitmap bitmap = PhotoFileUtils.compressSourceBitmap(selectedPath);
      String path = PhotoFileUtils.saveBitmapByQuality(bitmap, 50);
      selectImagePath.add(path);
      bitmapUtil.getTempSelectBitmap().clear();
      for (int i = 0; i < selectImagePath.size(); i++) {
        String selectImagePa = selectImagePath.get(i);
        ImageItem imageItem = new ImageItem();
        imageItem.setImagePath(selectImagePa);
        bitmapUtil.getTempSelectBitmap().add(imageItem);
      }
      mPhotoAdapter.notifyDataSetChanged();
    }

    @Override public void onPickFailed() {
      ToastUtil.showToast(mActivity, "选择图片发生错误，图片可能已经移位或删除");
    }

  };
}
