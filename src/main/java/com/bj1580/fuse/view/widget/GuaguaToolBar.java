/*
 * Custom toolbar on a RelativeLayout that inflates a fixed layout of left, title and right
 * controls, reads its starting text, images, colours and transparency from XML attributes, and
 * offers setters and click hooks for each control. Construction inflates the layout, binds the
 * child views, copies the styled attributes into fields and then applies them through the same
 * public setters that callers use. Setters that give an image button an image resource, or give
 * the left or right button text, also make that control visible. Background and title transparency
 * follow an alpha from 0 to 255. While transparent mode is on that alpha is stored, so it can be
 * applied again when the window regains focus.
 */
package com.bj1580.fuse.view.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj1580.fuse.R;

public class GuaguaToolBar extends RelativeLayout {
    @BindView(R.id.left_image_btn)
    ImageButton leftImageBtn;
    @BindView(R.id.left_text_near_image)
    TextView leftTextNearImage;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.right_image_button1)
    ImageButton rightImageButton1;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.right_image_button2)
    ImageButton rightImageButton2;


    private Context mContext;
    private int mTitleTextColor;
    private int mRightBtnTextColor;
    private int mRightImageBtn1Res;
    private int mRightImageBtn2Res;
    private String mTitle;
    private String mRightBtnText;
    private int mRightBtnTextRes;
    private int mLeftBtnTextRes;
    private String mLeftBtnText;
    private String mLeftText;
    /**
     * Defaults to true, so the text beside the left image keeps the visibility set in the layout
     * unless the attribute is explicitly false.
     */
    private boolean mLeftTextIsTransparent;
    private int mLeftImageBtnRes;
    /**
     * When false, setAlpha pins the background at 255 whatever value it is given.
     */
    private boolean mIsTransparent;
    /**
     * Last background alpha passed while transparent mode was on; stays 0 until then, and
     * onWindowFocusChanged applies it again.
     */
    private int currentAlpha;
    /**
     * First child of this layout, which is the inflated root; its background drawable is what
     * setAlpha fades, so the layout root must have a background.
     */
    private View rootView;
    /**
     * When true, the title's view alpha follows every setAlpha call, independent of the background
     * flag.
     */
    private boolean mTitleIsTransparent;

    public GuaguaToolBar(Context context) {
        this(context, null);
    }

    public GuaguaToolBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context, attrs);
    }

    @TargetApi(21)
    public GuaguaToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The four-argument RelativeLayout constructor exists only from API 21, hence the
        // TargetApi annotation.
        super(context, attrs, defStyleAttr, 0);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflating with this as parent attaches the layout as a child, which is why getChildAt(0)
        // on the next line returns its root.
        LayoutInflater.from(mContext).inflate(R.layout.layout_guagua_tool_bar, this);
        rootView = getChildAt(0);
        // Binding must follow inflation, because the bound views are looked up among the children
        // just added.
        ButterKnife.bind(this);
        // Attributes, and setUpView with them, are processed only when inflated from XML; a
        // toolbar made with the one-argument constructor keeps the layout's own state until
        // setters are called.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GuaguaToolBar);
            mIsTransparent = typedArray.getBoolean(R.styleable.GuaguaToolBar_ggxl_isTransparent, false);
            mTitleIsTransparent = typedArray.getBoolean(R.styleable.GuaguaToolBar_ggxl_titleIsTransparent, false);
            mLeftTextIsTransparent = typedArray.getBoolean(R.styleable.GuaguaToolBar_ggxl_leftTextIsTransparent, true);
            mTitleTextColor = typedArray.getColor(R.styleable.GuaguaToolBar_ggxl_titleTextColor, ContextCompat.getColor(mContext, R.color.white));
            mRightBtnTextColor = typedArray.getColor(R.styleable.GuaguaToolBar_ggxl_rightBtnTextColor, ContextCompat.getColor(mContext, R.color.white));
            // A reference attribute resolves to a non-zero id and is loaded as a string resource;
            // a literal value gives 0 here, so the text is read directly instead.
            int titleTextRes = typedArray.getResourceId(R.styleable.GuaguaToolBar_ggxl_title, 0);
            if (titleTextRes != 0)
                mTitle = mContext.getResources().getString(titleTextRes);
            else
                mTitle = typedArray.getString(R.styleable.GuaguaToolBar_ggxl_title);
            int leftTextRes = typedArray.getResourceId(R.styleable.GuaguaToolBar_ggxl_leftText, 0);
            if (leftTextRes != 0)
                mLeftText = mContext.getResources().getString(leftTextRes);
            else
                mLeftText = typedArray.getString(R.styleable.GuaguaToolBar_ggxl_leftText);
            mRightImageBtn1Res = typedArray.getResourceId(R.styleable.GuaguaToolBar_ggxl_rightImageBtn1, 0);
            mRightImageBtn2Res = typedArray.getResourceId(R.styleable.GuaguaToolBar_ggxl_rightImageBtn2, 0);
            mLeftImageBtnRes = typedArray.getResourceId(R.styleable.GuaguaToolBar_ggxl_leftImageBtn, 0);
            mLeftBtnTextRes = typedArray.getResourceId(R.styleable.GuaguaToolBar_ggxl_leftBtnText, 0);
            if (mLeftBtnTextRes != 0) {
                mLeftBtnText = mContext.getResources().getString(mLeftBtnTextRes);
            } else {
                mLeftBtnText = typedArray.getString(R.styleable.GuaguaToolBar_ggxl_leftBtnText);
            }
            mRightBtnTextRes = typedArray.getResourceId(R.styleable.GuaguaToolBar_ggxl_rightBtnText, 0);
            if (mRightBtnTextRes != 0) {
                mRightBtnText = mContext.getResources().getString(mRightBtnTextRes);
            } else {
                mRightBtnText = typedArray.getString(R.styleable.GuaguaToolBar_ggxl_rightBtnText);
            }
            // All values were copied into fields above, so the array can be released before
            // setUpView uses them.
            typedArray.recycle();
            setUpView();
        }
    }

    private void setUpView() {
        // Runs first so the background alpha is fixed before any control is shown: transparent
        // starts at 0, opaque at 255.
        setToolbarIsTransparent(mIsTransparent);
        if (!mLeftTextIsTransparent)
            leftTextNearImage.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(mLeftText)) {
            setLeftText(mLeftText);
        }
        if (!TextUtils.isEmpty(mTitle))
            setTitle(mTitle);
        setTitleTextColor(mTitleTextColor);
        // Zero means the attribute was absent; the matching control is then left untouched and
        // keeps its layout visibility.
        if (mRightImageBtn1Res != 0)
            setRightImageButton1Image(mRightImageBtn1Res);
        if (mRightImageBtn2Res != 0)
            setRightImageButton2Image(mRightImageBtn2Res);
        if (mLeftImageBtnRes != 0)
            setLeftImageBtnRes(mLeftImageBtnRes);
        if (!TextUtils.isEmpty(mRightBtnText)) {
            setRightBtnText(mRightBtnText);
            // The right button's text colour is applied only when the right button text is
            // non-empty, so a colour given alone has no effect.
            setRightBtnTextColor(mRightBtnTextColor);
        }
        if (!TextUtils.isEmpty(mLeftBtnText))
            setLeftBtnText(mLeftBtnText);
    }

    public Button getLeftBtn() {
        return leftBtn;
    }

    public Button getRightBtn() {
        return rightBtn;
    }

    public ImageButton getLeftImageBtn() {
        return leftImageBtn;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageButton getRightImageButton1() {
        return rightImageButton1;
    }

    public ImageButton getRightImageButton2() {
        return rightImageButton2;
    }

    /**
     * Shows the left image button and makes it close the given activity; a listener set earlier on
     * it is replaced.
     */
    public void finish(Activity activity) {
        leftImageBtn.setVisibility(VISIBLE);
        leftImageBtn.setOnClickListener(v -> activity.finish());
    }

    public void setLeftImageBtnClickListener(OnClickListener onClickListener) {
        leftImageBtn.setVisibility(VISIBLE);
        leftImageBtn.setOnClickListener(onClickListener);
    }

    public void setLeftBtnOnClickListener(OnClickListener onClickListener) {
        leftBtn.setOnClickListener(onClickListener);
    }

    public void setLeftBtnBackGroundDrawable(@DrawableRes int res) {
        leftBtn.setBackgroundDrawable(ContextCompat.getDrawable(mContext, res));
    }

    public void setLeftBtnDrawable(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        leftBtn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setLeftBtnDrawablePadding(int padding) {
        leftBtn.setCompoundDrawablePadding(padding);
    }

    public void setRightBtnOnClickListener(OnClickListener onClickListener) {
        rightBtn.setOnClickListener(onClickListener);
    }

    public void setRightImageBtn1OnClickListener(OnClickListener onClickListener) {
        rightImageButton1.setOnClickListener(onClickListener);
    }

    public void setRightImageBtn2OnClickListener(OnClickListener onClickListener) {
        rightImageButton2.setOnClickListener(onClickListener);
    }

    public void setRightBtnDrawable(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        rightBtn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setRightBtnBackGroundDrawable(@DrawableRes int res) {
        rightBtn.setBackgroundDrawable(ContextCompat.getDrawable(mContext, res));
    }

    public void setTitle(int resourceId) {
        tvTitle.setText(resourceId);
    }

    public void setTitle(String title) {
        // A null title is turned into an empty string, which clears the title.
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setTitleTextColor(@ColorInt int resourceId) {
        tvTitle.setTextColor(resourceId);
    }

    public void setLeftText(String text) {
        leftTextNearImage.setText(text);
    }

    public void setLeftImageBtnRes(@DrawableRes int res) {
        leftImageBtn.setVisibility(VISIBLE);
        leftImageBtn.setImageResource(res);
    }

    public void setLeftBtnText(String text) {
        leftBtn.setVisibility(VISIBLE);
        leftBtn.setText(text);
    }

    public void setLeftBtnTextColor(@ColorInt int resourceId) {
        leftBtn.setTextColor(resourceId);
    }

    public void setRightBtnText(String text) {
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setText(text);
    }

    public void setRightBtnTextColor(@ColorInt int resourceId) {
        rightBtn.setTextColor(resourceId);
    }

    public void setRightImageButton1Image(@DrawableRes int resourceId) {
        rightImageButton1.setVisibility(VISIBLE);
        rightImageButton1.setImageResource(resourceId);
    }

    public void setRightImageButton2Image(@DrawableRes int resourceId) {
        rightImageButton2.setVisibility(VISIBLE);
        rightImageButton2.setImageResource(resourceId);

    }

    /**
     * Only stores the flag, with no repaint; it takes effect on the next setAlpha call, unlike
     * setToolbarIsTransparent.
     */
    public void setmIsTransparent(boolean mIsTransparent) {
        this.mIsTransparent = mIsTransparent;
    }

    /**
     * Hides View.setAlpha(float) only by overload; this int version drives the background drawable
     * and, if enabled, the title's view alpha.
     */
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        if (mIsTransparent) {
            currentAlpha = alpha;
            // Clamps to 0..255: for example -10 becomes 0, 128 stays 128, 300 becomes 255.
            rootView.getBackground().setAlpha(currentAlpha < 0 ? 0 : (currentAlpha < 255 ? currentAlpha : 255));
        } else
            rootView.getBackground().setAlpha(255);
        if (mTitleIsTransparent) {
            // The unclamped alpha is scaled to a fraction, so 128 gives a title alpha of about
            // 0.502 and 0 hides it.
            float titleAlpha = alpha / 255f;
            tvTitle.setAlpha(titleAlpha);
        }
    }


    /**
     * Sets the flag and repaints at once: transparent fades fully out to 0, opaque restores 255.
     */
    public void setToolbarIsTransparent(boolean isToolbarTransparent) {
        mIsTransparent = isToolbarTransparent;
        if (mIsTransparent)
            setAlpha(0);
        else
            setAlpha(255);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Applies the stored alpha again on regaining focus; with transparent mode off the
        // background still goes to 255.
        if (hasWindowFocus) setAlpha(currentAlpha);
    }

    /**
     * Unlike setLeftImageBtnClickListener, this leaves the button's visibility unchanged.
     */
    public void setLeftImageOnClickListener(OnClickListener clickListener) {
        leftImageBtn.setOnClickListener(clickListener);
    }
}
