/*
 * Hosts the community home fragment in a container and holds an image watcher for viewing
 * pictures, which other code reaches through getMImageWatcher. Back presses are offered to the
 * watcher first.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.fragment.CommunityHomeFragment;
import com.sylatia.utils.ui.imagewatcher.ImageWatcher;

/**
 * 考圈：CommunityHomeFragment 的宿主，带看大图的 ImageWatcher（同 HomeActivity）。
 */
@Route(path = "/activity/community_home")
public class CommunityHomeActivity extends AppCompatActivity {

    private ImageWatcher mImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_home);
        mImageWatcher = findViewById(R.id.iv_image_watcher);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_community_home, new CommunityHomeFragment()).commit();
        }
    }

    public ImageWatcher getMImageWatcher() {
        return mImageWatcher;
    }

    @Override
    public void onBackPressed() {
        // When handleBackPressed returns true the watcher has taken the press, so the activity is
        // not closed.
        if (!mImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
