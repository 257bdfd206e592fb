/*
 * Supplies the fragments for a tabbed video page. Position 0 is the video abstract fragment. Every
 * later position is a section fragment, either the media or the plain variant depending on
 * isMedia. The number of tabs and their titles both come from the video_tab_titles string array.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.fragment.MediaVideoSectionFragment;
import com.bj1580.fuse.view.fragment.VideoAbstractFragment;
import com.bj1580.fuse.view.fragment.VideoSectionFragment;

public class VideoPagerAdapter<T> extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * Id given to every page fragment. getItem casts it to Long, so setArgument must be called
     * with a Long before pages are created.
     */
    T args;
    private boolean isMedia;

    public VideoPagerAdapter(Context context, FragmentManager fragmentManager, boolean isMedia) {
        super(fragmentManager);
        this.isMedia = isMedia;
        titles = context.getResources().getStringArray(R.array.video_tab_titles);
    }

    public void setArgument(T args) {
        this.args = args;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with isMedia true, position 0 gives VideoAbstractFragment and position 1 gives
        // MediaVideoSectionFragment.
        if (position == 0)
            return VideoAbstractFragment.newInstance((Long) args);
        return isMedia ? MediaVideoSectionFragment.newInstance((Long) args) : VideoSectionFragment.newInstance((Long) args);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
