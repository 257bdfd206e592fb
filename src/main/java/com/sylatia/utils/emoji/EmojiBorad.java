/*
 * A LinearLayout that builds an emoji keyboard in code, with a ViewPager of 7-column grid pages
 * above a row of page dots. The constructor fills mEmojiList once, sizes the pager for three 48dp
 * rows, adds one dot per page, and installs a PagerAdapter whose pages come from createPage. Each
 * page holds up to 20 emoji plus a delete cell added last, and a tap hands that cell's EmojiBean
 * to the listener. selectDot recolors the dots whenever the selected page changes.
 */
package com.sylatia.utils.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：分页显示表情，每页最后一格是删除键，点击把对应的 EmojiBean 交给监听器
 */
public class EmojiBorad extends LinearLayout {

    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    /**
     * 7 × 3 = 21 cells with one kept for delete, so 20 emoji per page.
     */
    private static final int PAGE_SIZE = COLUMNS * ROWS - 1;

    private final List<EmojiBean> mEmojiList = new ArrayList<>();
    private final ViewPager mViewPager;
    private final LinearLayout mDotLayout;
    private OnEmojiItemClickListener mListener;

    public interface OnEmojiItemClickListener {
        void onItemClick(EmojiBean bean);
    }

    public EmojiBorad(Context context) {
        this(context, null);
    }

    public EmojiBorad(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiBorad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Unicode 表情 U+1F600 ~ U+1F64F
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            // Every code point in this range lies above U+FFFF, so toChars yields a surrogate pair
            // and isDouble is true for all 80 entries.
            mEmojiList.add(new EmojiBean(new String(Character.toChars(codePoint)), Character.charCount(codePoint) == 2));
        }
        mViewPager = new ViewPager(context);
        // Three rows of 48dp, matching the cell height set in getView.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48) * ROWS));
        mDotLayout = new LinearLayout(context);
        mDotLayout.setGravity(Gravity.CENTER);
        addView(mDotLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(20)));
        // Ceiling division: 80 emoji at 20 per page gives (80 + 19) / 20 = 4 pages.
        final int pageCount = (mEmojiList.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(context);
            LayoutParams lp = new LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mDotLayout.addView(dot, lp);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own view, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                GridView gridView = createPage(container.getContext(), position);
                // A new GridView is built each time the pager asks for a page; removed pages are
                // rebuilt on demand.
                container.addView(gridView);
                return gridView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        selectDot(0);
    }

    public void setOnEmojiItemClickListener(OnEmojiItemClickListener listener) {
        mListener = listener;
    }

    private GridView createPage(Context context, int page) {
        // Page 3 covers indices 60 to 79; min stops the last page from running past the list.
        // Copying the subList means appending the delete cell does not write through into
        // mEmojiList.
        final List<EmojiBean> pageList = new ArrayList<>(mEmojiList.subList(page * PAGE_SIZE,
                Math.min(mEmojiList.size(), (page + 1) * PAGE_SIZE)));
        pageList.add(new EmojiBean(EmojiBean.DELETE, false));
        GridView gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        // An empty GradientDrawable draws nothing, so pressed cells show no highlight.
        gridView.setSelector(new GradientDrawable());
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public Object getItem(int position) {
                return pageList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view may have been the delete cell or an emoji, so each branch resets
                // the other's state: emoji cells clear the compound drawables, and the delete cell
                // clears the text.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
                EmojiBean bean = pageList.get(position);
                if (EmojiBean.DELETE.equals(bean.getEmoji())) {
                    tv.setText("");
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, android.R.drawable.ic_input_delete, 0, 0);
                } else {
                    tv.setCompoundDrawables(null, null, null, null);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    tv.setText(bean.getEmoji());
                }
                return tv;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    // The delete cell arrives as a bean holding DELETE, so the listener must check
                    // for it.
                    mListener.onItemClick(pageList.get(position));
                }
            }
        });
        return gridView;
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Each call builds fresh oval drawables; the selected page's dot is darker gray.
            dot.setColor(i == position ? Color.parseColor("#888888") : Color.parseColor("#D0D0D0"));
            mDotLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float dp) {
        // The pixel value is truncated, not rounded: 6 dp at density 2.75 gives 16.5, so 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
