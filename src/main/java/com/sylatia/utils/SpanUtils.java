/*
 * Builds SpannableStrings for post and comment text. They color a topic name or each "@name"
 * mention, can make those ranges clickable, and can put an icon in place of a leading placeholder
 * character. The public builders find the ranges, and the shared setSpan helper attaches the color
 * span and an optional ClickableSpan that passes the matched object to a listener.
 */
package com.sylatia.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.List;

/**
 * 帖子话题、评论 @用户 的高亮与点击
 */
public class SpanUtils {
    /**
     * 文本首字为此占位字时替换为栏目图标
     */
    private static final String ICON_PLACEHOLDER = "替";

    /**
     * 首字占位替换为 iconRes 图标，话题文字着色，clickable 时点击回调 listener(topic)
     */
    public static SpannableString getTopicSpan(Context context, int iconRes, int color, String text, boolean clickable,
                                               SpanClickListener<Topic> listener, Topic topic) {
        // The topic coloring is built first; the icon span is then added on top at index 0.
        SpannableString span = getTopicSpan(color, text, clickable, listener, topic);
        if (text.startsWith(ICON_PLACEHOLDER)) {
            // The ImageSpan covers exactly the placeholder character, so that character is drawn
            // as the icon, aligned to the text baseline.
            span.setSpan(new ImageSpan(context, iconRes, ImageSpan.ALIGN_BASELINE), 0, ICON_PLACEHOLDER.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 话题文字 (第一次出现处) 着色，clickable 时点击回调 listener(topic)
     */
    public static SpannableString getTopicSpan(int color, String text, boolean clickable,
                                               SpanClickListener<Topic> listener, Topic topic) {
        SpannableString span = new SpannableString(text);
        // A null topic or an empty name leaves the text plain.
        if (topic != null && !TextUtils.isEmpty(topic.getName())) {
            // Only the first occurrence of the topic name is styled.
            int start = text.indexOf(topic.getName());
            if (start >= 0) {
                setSpan(span, color, start, start + topic.getName().length(), clickable, listener, topic);
            }
        }
        return span;
    }

    /**
     * 每个用户的 "@name" 着色，clickable 时点击回调 listener(user)
     */
    public static SpannableString getAtUserSpan(int color, String text, boolean clickable,
                                                SpanClickListener<UserBean> listener, List<UserBean> users) {
        SpannableString span = new SpannableString(text);
        if (users == null) {
            return span;
        }
        for (UserBean user : users) {
            // Users with no name are skipped, since "@" alone would match every at sign.
            if (TextUtils.isEmpty(user.getName())) {
                continue;
            }
            String at = "@" + user.getName();
            int start = text.indexOf(at);
            while (start >= 0) {
                setSpan(span, color, start, start + at.length(), clickable, listener, user);
                // The search resumes after the end of the match, so every non-overlapping mention
                // is styled; "@Li hi @Li" gets spans at 0–3 and 7–10.
                start = text.indexOf(at, start + at.length());
            }
        }
        return span;
    }

    private static <T> void setSpan(SpannableString span, final int color, int start, int end, boolean clickable,
                                    final SpanClickListener<T> listener, final T data) {
        // The color span is always added; the click span is added on top only when clickable.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!clickable) {
            return;
        }
        // A ClickableSpan receives clicks only when the TextView has a movement method such as
        // LinkMovementMethod.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener may be null; the span is then clickable but does nothing.
                if (listener != null) {
                    listener.onSpanClick(data);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding the draw state replaces the default link color and underline, so
                // clickable text keeps the given color.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface SpanClickListener<T> {
        void onSpanClick(T t);
    }
}
