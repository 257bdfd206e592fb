/*
 * Builds a six-box verification-code input. A row of bordered TextViews sits under a transparent
 * EditText with no cursor and the same height, so typed digits go into the EditText, and its text
 * watcher copies each one into the box at the same index. When the text reaches six characters,
 * the registered listener gets the whole code. The listener field is read on every text change, so
 * it can be set at any time before input completes.
 */
package com.sylatia.utils.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排数字格子，输满后回调完整的验证码
 */
public class AuthNumberView extends FrameLayout {

    /**
     * One constant sets the number of boxes, the input's maximum length and the length that fires
     * the callback, so all three stay equal.
     */
    private static final int CODE_LENGTH = 6;

    /**
     * Boxes are indexed by character position in the input text.
     */
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private EditText mInput;
    private CodeFinishListener mListener;

    public interface CodeFinishListener {
        /**
         * Called with the full text whenever a change leaves the input holding exactly CODE_LENGTH
         * characters.
         */
        void addCodeFinishListener(String verifyCode);
    }

    public AuthNumberView(Context context) {
        this(context, null);
    }

    public AuthNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // 44dp in whole pixels, used for each box's width and height and for the height of both
        // the row and the overlaid input.
        int boxSize = dp(44);
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        boxLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            bg.setCornerRadius(dp(4));
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxSize, boxSize);
            lp.leftMargin = lp.rightMargin = dp(4);
            boxLayout.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize, Gravity.CENTER));

        // 透明输入框盖在格子上接收输入
        mInput = new EditText(context);
        mInput.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and a hidden cursor mean the digits are seen only through the boxes.
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setCursorVisible(false);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at six characters, so the watcher never gets more text
        // than there are boxes.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on each change, so deletions clear trailing boxes: with
                // "123" entered, boxes 0 to 2 show 1, 2, 3 and boxes 3 to 5 are emptied.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires only when a listener is set; a listener set after the text is already
                // complete is not called until the text changes again.
                if (s.length() == CODE_LENGTH && mListener != null) {
                    mListener.addCodeFinishListener(s.toString());
                }
            }
        });
        // Same height and center gravity as the row, and added after it so it is drawn on top, so
        // the EditText covers the boxes and receives the taps.
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize, Gravity.CENTER));
    }

    /**
     * Replaces the single listener rather than adding one; null stops callbacks.
     */
    public void addCodeFinishListener(CodeFinishListener listener) {
        mListener = listener;
    }

    /**
     * Converts dp to pixels with the current display density, truncating any fraction.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
