/*
 * Keeps one shared set of chat-input views and switches the area under an input box between the
 * soft keyboard and an emoji panel. init must run first to bind the activity, input box, panel,
 * extra panel and emoji button. The emoji button's selected state is the shared "panel open" flag,
 * and the toggle, the delayed show and hideEmojiBoard all read it. dealBackLogic drops every view
 * reference, so init is needed again before the next screen can use it.
 */
package com.sylatia.utils.emoji;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 输入框与表情面板的切换：点表情按钮在键盘和表情面板间切换，选中的表情插入光标处
 */
public class EmojiUtil {

    /**
     * Static, so the views bound by the latest init stay referenced until dealBackLogic clears
     * them; a second screen calling init replaces the first screen's views.
     */
    private static EmojiUtil instance;

    private Activity mActivity;
    private EditText mEditText;
    private EmojiBorad mEmojiBoard;
    private View mSelectLayout;
    private ImageView mBtnSelectEmoji;

    private EmojiUtil() {
    }

    public static synchronized EmojiUtil getInstace() {
        if (instance == null) {
            instance = new EmojiUtil();
        }
        return instance;
    }

    /**
     * @param activity       所在界面
     * @param editText       输入框
     * @param emojiBoard     表情面板
     * @param selectLayout   弹出键盘时需要隐藏的面板
     * @param btnSelectEmoji 表情按钮，选中状态表示表情面板打开
     */
    public void init(Activity activity, EditText editText, EmojiBorad emojiBoard, View selectLayout, ImageView btnSelectEmoji) {
        mActivity = activity;
        mEditText = editText;
        mEmojiBoard = emojiBoard;
        mSelectLayout = selectLayout;
        mBtnSelectEmoji = btnSelectEmoji;
        // The resource helper keeps the application context taken from this activity, not the
        // activity itself.
        ResFinder.initContext(activity);
    }

    /**
     * 把选中的表情插入光标处，删除键删除光标前一个字符
     */
    public void setOnEmojiItemClick(EmojiBean bean) {
        if (mEditText == null) {
            return;
        }
        // The delete item is sent as a DEL key press and release, so the input box removes the
        // character before the cursor the same way a keyboard would.
        if (EmojiBean.DELETE.equals(bean.getEmoji())) {
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        int start = mEditText.getSelectionStart();
        int end = mEditText.getSelectionEnd();
        // A negative selection start means there is no cursor, so the emoji goes to the end.
        // Otherwise it replaces the selected range, using min and max because a selection can run
        // backwards; e.g. start 5 and end 2 replaces characters 2 to 5.
        if (start < 0) {
            mEditText.append(bean.getEmoji());
        } else {
            mEditText.getText().replace(Math.min(start, end), Math.max(start, end),
                    bean.getEmoji(), 0, bean.getEmoji().length());
        }
    }

    /**
     * 表情按钮点击：面板打开时关闭并弹出键盘，否则收起键盘后显示面板
     */
    public void setOnEmojiClick() {
        if (mEmojiBoard == null) {
            return;
        }
        if (mEmojiBoard.getVisibility() == View.VISIBLE) {
            mEmojiBoard.setVisibility(View.GONE);
            mBtnSelectEmoji.setSelected(false);
            showKeyboard();
        } else {
            mBtnSelectEmoji.setSelected(true);
            hideKeyboard();
            // 先收起键盘，稍后再显示面板
            mEmojiBoard.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-checking the button covers a second tap within the 100 ms delay: if that
                    // tap has already closed the panel, the panel is not shown.
                    if (mBtnSelectEmoji != null && mBtnSelectEmoji.isSelected()) {
                        mEmojiBoard.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
        }
    }

    /**
     * @return 面板原来是打开的返回 true
     */
    public boolean hideEmojiBoard() {
        if (mBtnSelectEmoji != null && mBtnSelectEmoji.isSelected()) {
            mEmojiBoard.setVisibility(View.GONE);
            mBtnSelectEmoji.setSelected(false);
            return true;
        }
        return false;
    }

    /**
     * 退出界面前调用：收起键盘和面板，释放界面引用
     */
    public void dealBackLogic() {
        // Both hides run before the fields are nulled, since hideKeyboard needs the activity and
        // the input box.
        hideKeyboard();
        hideEmojiBoard();
        mActivity = null;
        mEditText = null;
        mEmojiBoard = null;
        mSelectLayout = null;
        mBtnSelectEmoji = null;
    }

    /**
     * Hides the extra panel before focusing the input box and asking for the keyboard; needs init
     * to have bound the activity and the input box.
     */
    private void showKeyboard() {
        if (mSelectLayout != null) {
            mSelectLayout.setVisibility(View.GONE);
        }
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        if (mActivity == null || mEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
