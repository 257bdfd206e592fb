/*
 * Shows up to two image URLs, passed in through the route, in a swipeable full-screen pager with a
 * "current/total" counter. initView injects the extras first and then builds the URL list that the
 * pager adapter and the counter both read. Tapping a page closes the screen. A long press saves
 * the displayed bitmap as a JPEG under external storage.
 */
package com.bj1580.fuse.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/image_watch")
public class ImageWatchActivity extends BaseActivity {

    @Autowired(name = "location")
    int location;
    @Autowired(name = "img1")
    String img1;
    @Autowired(name = "img2")
    String img2;

    private ViewPager vpImg;
    private TextView tvPos;
    private List<String> pics;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the fields are read below; otherwise location, img1 and img2 keep their
        // default values.
        ARouter.getInstance().inject(this);

        pics = new ArrayList<>();
        // Null or empty URLs are skipped, so the list holds zero, one or two entries; with img1
        // empty and img2 set, the size is 1.
        if (!TextUtils.isEmpty(img1)) {
            pics.add(img1);
        }
        if (!TextUtils.isEmpty(img2)) {
            pics.add(img2);
        }
        vpImg = (ViewPager) findViewById(R.id.vp_imgs);
        tvPos = (TextView) findViewById(R.id.tv_position);
        // location is one-based: the counter shows it as is, and the pager index is location - 1.
        // For example, location 2 with two images shows "2/2" and opens item 1.
        tvPos.setText(location + "/" + pics.size());
        vpImg.setAdapter(new ImgAdapter());
        vpImg.setCurrentItem(location - 1);

    }

    @Override
    public void setListener() {
        vpImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Refreshed while scrolling from the zero-based position plus one, so swiping from
                // the first page shows "1/2" until the second page takes over.
                tvPos.setText((position + 1) + "/" + pics.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_watch;
    }

    @Override
    protected void initData() {

    }

    class ImgAdapter extends PagerAdapter {
        int n = 16;

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The key object for each page is the ImageView that instantiateItem returns.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView img = new ImageView(ImageWatchActivity.this);
            GlideImgManager.getInstance().loadImageView(ImageWatchActivity.this, pics.get(position), img);
            container.addView(img);
            img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int len = pics.get(position).length();
                    // The file name is the single character just before the last four, so a URL
                    // ending in "abc7.jpg" is saved as "7.jpg" in the external storage root.
                    saveBitmap(img, Environment.getExternalStorageDirectory() + "/" + pics.get(position).substring(len - 5, len - 4) + ".jpg");
                    // Returning true consumes the long press, so the click listener below does not
                    // also fire and close the screen.
                    return true;
                }
            });
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void saveBitmap(ImageView iv, String bitName) {
            Drawable drawable = iv.getDrawable();
            // Nothing is saved while the image has not loaded yet.
            if (drawable == null) {
                return;
            }
            File fileCon = new File(bitName);
            //目标路径是目录时不保存
            if (fileCon.isDirectory()) {
                return;
            }
            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(fileCon);
                // Relies on the loaded drawable being a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // JPEG at quality 100, the highest setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.flush();
                fout.close();
                ToastUtil.showToast(ImageWatchActivity.this, "保存成功");
            } catch (IOException e) {
                ToastUtil.showToast(ImageWatchActivity.this, "保存失败");
                e.printStackTrace();
            } finally {
                // Closes the stream if it was opened, including when compressing or flushing
                // failed; errors while closing are ignored.
                if (fout != null) {
                    try {
                        fout.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

    }
}
