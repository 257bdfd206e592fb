/*
 * Shows the device's images in a three-column grid and returns the paths the user picks. onCreate
 * reads the max count, mode and initially selected paths, wires up the buttons and grid, then
 * calls loadImages. loadImages fills images from the media store on a worker thread and hands the
 * list to the UI thread. images feeds the grid, while resultList is both the selection state the
 * adapter draws check marks from and the list returned under select_result. Single mode finishes
 * on the first tap; multi mode toggles entries and finishes when done is pressed.
 */
package com.sylatia.utils.photo.image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.R;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.photo.image.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册多选 / 单选：列出媒体库中的图片，返回选中的本地路径列表 (select_result)。
 * 不提供拍照入口 (show_camera 只接受 false)。
 */
public class ImageSelectorActivity extends Activity {
    /** 最大可选数量，默认 9 */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /** 选择模式：0 单选，1 多选 */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /** 已选中的路径，作为初始选中 */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /** 返回的选中路径 ArrayList<String> */
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * Filled only on the UI thread after loading, so grid positions index this list.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Holds selected paths in tap order; the same list object is put into the result intent.
     */
    private final ArrayList<String> resultList = new ArrayList<>();
    private int maxCount;
    private int mode;
    private TextView tvDone;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sylatia_activity_image_selector);
        Intent intent = getIntent();
        // Missing extras fall back to 9 images and multi mode.
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        ArrayList<String> defaults = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (defaults != null) {
            // Preselected paths count toward the limit; if there are more than maxCount, new picks
            // are refused until some are removed.
            resultList.addAll(defaults);
        }

        tvDone = findViewById(R.id.sylatia_tv_selector_done);
        // The done button is shown only in multi mode, since single mode returns on the first tap.
        tvDone.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        findViewById(R.id.sylatia_tv_selector_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns RESULT_CANCELED with no data intent.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        GridView gridView = findViewById(R.id.sylatia_grid_selector);
        // Each cell is a square one third of the screen width, e.g. 360 px on a 1080 px screen.
        adapter = new ImageAdapter(ScreenUtils.getScreenSize(this).x / 3);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position));
            }
        });
        updateDone();
        loadImages();
    }

    private void onImageClick(String path) {
        if (mode == MODE_SINGLE) {
            resultList.clear();
            resultList.add(path);
            finishWithResult();
            return;
        }
        // A tap on a selected image removes it. A new image is added only below the limit;
        // otherwise a toast shows the limit and nothing changes.
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else if (resultList.size() >= maxCount) {
            ToastUtil.showToast(this, getString(R.string.sylatia_selector_max, maxCount));
            return;
        } else {
            resultList.add(path);
        }
        // Redrawing the grid updates every check mark from resultList.
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        // Shows the count against the limit and disables done while nothing is selected.
        tvDone.setText(getString(R.string.sylatia_selector_done, resultList.size(), maxCount));
        tvDone.setEnabled(!resultList.isEmpty());
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 后台查询媒体库，按添加时间倒序
     */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> paths = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // Asks only for the file path column, newest added first; paths whose file no
                    // longer exists are skipped.
                    cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA}, null, null,
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null && new File(path).exists()) {
                            paths.add(path);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Results are applied on the UI thread and dropped if the activity is finishing.
                // An empty list shows the empty-state view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        images.clear();
                        images.addAll(paths);
                        adapter.notifyDataSetChanged();
                        findViewById(R.id.sylatia_tv_selector_empty)
                                .setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    private class ImageAdapter extends BaseAdapter {
        /**
         * Cell side in pixels, applied to each newly inflated view.
         */
        private final int itemSize;

        ImageAdapter(int itemSize) {
            this.itemSize = itemSize;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public String getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ImageSelectorActivity.this)
                        .inflate(R.layout.sylatia_item_image_selector, parent, false);
                // Layout params are set only on inflation; recycled views keep them.
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            }
            String path = getItem(position);
            ImageView image = convertView.findViewById(R.id.sylatia_iv_selector_image);
            CheckBox check = convertView.findViewById(R.id.sylatia_cb_selector_check);
            GlideImgManager.getInstance().loadImageView(ImageSelectorActivity.this, new File(path), image);
            // Check box visibility and state are set on every bind because a recycled view still
            // shows the previous image's state; contains is a linear search over resultList.
            check.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
            check.setChecked(resultList.contains(path));
            return convertView;
        }
    }
}
