/*
 * Builds every welcome page up front, one page per image resource. Only the last page shows the
 * entry button. That button's clicks go to the adapter's own onClick, which forwards them to the
 * listener set from outside. Pages stay in the list and are added to or removed from the container
 * as the ViewPager asks.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bj1580.fuse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：欢迎页
 */

public class SplashViewPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private List<View> views = new ArrayList<>();
    private View.OnClickListener listener;

    /**
     * With three images, index 2 is the last page and gets the button. An empty array gives zero
     * pages and no button.
     */
    public SplashViewPagerAdapter(Context context, int[] res) {
        for (int i = 0; i < res.length; i++) {
            View view = View.inflate(context, R.layout.layout_splash, null);
            ImageView imgView = (ImageView) view.findViewById(R.id.image_splash);
            imgView.setImageResource(res[i]);
            Button btn = (Button) view.findViewById(R.id.image_splash_in);
            if (i == res.length - 1) {
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(this);
            } else {
                btn.setVisibility(View.GONE);
            }
            views.add(view);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the page and its key object are
        // compared by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached from the container and stays in the list, so it can be added
        // again later.
        container.removeView(views.get(position));
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setOnClickListener is called are dropped.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
