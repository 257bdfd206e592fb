/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central:
 * a panel over the bottom of the activity's content with a top bar (the
 * default cancel / submit bar, or the setLayoutRes layout) over a list of the first-level
 * options. A tap on an option picks it; submit, or returnData(), hands the picked position to
 * onOptionsSelect. Only the first level is listed; options2 and options3 are reported as 0.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mOptions;
    private final Context mContext;
    private final FrameLayout mRootView;
    private final LinearLayout mContentView;
    private final LinearLayout mOptionsList;
    private final List<T> mOptions1Items = new ArrayList<>();
    private int mSelected;
    private View mClickView;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mOptions = builder;
        mContext = builder.context;
        mSelected = builder.option1;

        mRootView = new FrameLayout(mContext);
        mRootView.setBackgroundColor(Color.parseColor("#60000000"));
        mRootView.setClickable(true);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.cancelable) {
                    dismiss();
                }
            }
        });

        mContentView = new LinearLayout(mContext);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(builder.bgColorWheel);
        mContentView.setClickable(true);
        mRootView.addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(mContext).inflate(builder.layoutRes, mContentView, false);
            mContentView.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            mContentView.addView(createTitleBar());
        }

        mOptionsList = new LinearLayout(mContext);
        mOptionsList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(mOptionsList);
        mContentView.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));
    }

    private View createTitleBar() {
        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(mOptions.bgColorTitle);
        TextView cancel = createButton(mOptions.textContentCancel, mOptions.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = createButton(mOptions.textContentConfirm, mOptions.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView = v;
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        return bar;
    }

    private TextView createButton(String text, int color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeSubmitCancel);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items.clear();
        if (options1Items != null) {
            mOptions1Items.addAll(options1Items);
        }
        if (mSelected < 0 || mSelected >= mOptions1Items.size()) {
            mSelected = 0;
        }
        mOptionsList.removeAllViews();
        for (int i = 0; i < mOptions1Items.size(); i++) {
            final int position = i;
            TextView item = new TextView(mContext);
            item.setText(String.valueOf(mOptions1Items.get(i)));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelected = position;
                    updateItems();
                }
            });
            mOptionsList.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        }
        updateItems();
    }

    private void updateItems() {
        for (int i = 0; i < mOptionsList.getChildCount(); i++) {
            TextView item = (TextView) mOptionsList.getChildAt(i);
            boolean selected = i == mSelected;
            item.setSelected(selected);
            item.setTextColor(selected ? Color.parseColor("#2a2a2a") : Color.parseColor("#a8a8a8"));
            item.setBackgroundColor(selected ? Color.parseColor("#eeeeee") : Color.TRANSPARENT);
        }
    }

    /** Hands the picked position to the OnOptionsSelectListener. */
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mSelected, 0, 0, mClickView);
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
        content.addView(mRootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * withAnim is ignored in this stub, which always appears at once; the library's picker
     * animates in when it is true.
     */
    public void show(boolean withAnim) {
        show();
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    public void dismiss() {
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
