/*
 * Bank card number field that regroups its text into blocks of four after each edit. A TextWatcher
 * strips all spaces, rebuilds the grouped string and replaces the content. It then moves the
 * cursor so it stays behind the same digit. A flag stops that replacement from re-entering the
 * watcher.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Description: 银行卡号输入框，每4位自动插入一个空格
 * getText() returns the text with its spaces, e.g. "6222 0000 1111 2222".
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new SpaceWatcher());
    }

    /**
     * Re-groups the text after every change and keeps the cursor behind the same character.
     */
    private class SpaceWatcher implements TextWatcher {
        /**
         * True only while this watcher's own replace call runs.
         */
        private boolean isFormatting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isFormatting) {
                return;
            }
            String text = s.toString();
            // With no selection, the cursor is taken to be at the end of the text.
            int cursor = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
            // 光标前的非空格字符数
            int charsBeforeCursor = 0;
            StringBuilder plain = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == ' ') {
                    continue;
                }
                if (i < cursor) {
                    charsBeforeCursor++;
                }
                plain.append(c);
            }
            StringBuilder formatted = new StringBuilder();
            int newCursor = 0;
            for (int i = 0; i < plain.length(); i++) {
                // A space goes before positions 4, 8, 12 and so on, never at the start or the end.
                if (i > 0 && i % 4 == 0) {
                    formatted.append(' ');
                }
                formatted.append(plain.charAt(i));
                if (i < charsBeforeCursor) {
                    // Example: typing a fifth digit after "1234" leaves the cursor at 5; plain is
                    // "12345" with five characters before the cursor, formatted is "1234 5", and
                    // the cursor moves to 6.
                    newCursor = formatted.length();
                }
            }
            // Text that is already grouped needs no replace and keeps the cursor where it is.
            if (formatted.toString().equals(text)) {
                return;
            }
            isFormatting = true;
            s.replace(0, s.length(), formatted);
            isFormatting = false;
            // Math.min keeps the cursor inside the new text.
            setSelection(Math.min(newCursor, s.length()));
        }
    }
}
