/*
 * Shows selected photos in a grid of square cells, loading each path from the shared list returned
 * by BitmapUtil.getTempSelectBitmap(). setPlaceHolderItemAndList supplies the placeholder item and
 * the path list before binding, and both lists are edited from here. convert puts the placeholder
 * at index 0 when fewer than maxPhotoCount items are present, and drops index 0 when the list
 * holds one more than the limit. The delete icon removes entries from both lists, and the cell at
 * index 0 hides that icon while the placeholder is present.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bj1580.fuse.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ScreenSizeUtils;
import com.sylatia.utils.photo.BitmapUtil;
import com.sylatia.utils.photo.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class NinePictureAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    private final BitmapUtil bitmapUtil;
    private ImageItem placeHolderImageItem;
    private int position;
    private List<String> selectImagePath;
    private int maxPhotoCount;
    private View.OnClickListener delectListener;

    public NinePictureAdapter(@LayoutRes int layoutResId, @Nullable List<ImageItem> data, BitmapUtil bitmapUtil) {
        super(layoutResId, data);
        this.bitmapUtil = bitmapUtil;
        this.maxPhotoCount = 9;
    }

    public void setMaxPhotoCount(int maxPhotoCount) {
        this.maxPhotoCount = maxPhotoCount;
    }

    public void setOnDelectImageListener(View.OnClickListener delectListener) {
        this.delectListener = delectListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ImageItem item) {
        //获取当前布局位置
        position = helper.getLayoutPosition() - 2;

        FrameLayout flPhotoItem = helper.getView(R.id.fl_picture_item);
        setItemParames(flPhotoItem);
        ImageView ivPhoto = helper.getView(R.id.iv_post_feed_photo);
        final ImageView ivDelete = helper.getView(R.id.iv_post_feed_delete);


        // The position is recomputed at tap time because rows may have moved since binding. If the
        // placeholder is still in the list, the path list is one shorter, so index position - 1 is
        // removed. For example, with a placeholder plus three photos, deleting position 2 removes
        // path index 1.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新 position
                position = helper.getLayoutPosition() - 2;
                bitmapUtil.getTempSelectBitmap().remove(position);
                notifyDataSetChanged();

                if (bitmapUtil.getTempSelectBitmap().contains(placeHolderImageItem)) {
                    selectImagePath.remove(position - 1);
                } else {
                    selectImagePath.remove(position);
                }

                if (delectListener != null)
                    delectListener.onClick(ivDelete);
            }
        });


        // A size of limit plus one means the placeholder sits beside a full set: index 0 is
        // removed during binding and every cell shows its delete icon.
        if (bitmapUtil.getTempSelectBitmap().size() == maxPhotoCount + 1) {
            bitmapUtil.getTempSelectBitmap().remove(0);
            ivDelete.setVisibility(View.VISIBLE);
            setImage(position, ivPhoto);
        } else if (bitmapUtil.getTempSelectBitmap().size() == maxPhotoCount) {
            //判断数组数据list是否存在占位图，有占位图移位为0时，不显示删除图标
            if (bitmapUtil.getTempSelectBitmap().contains(placeHolderImageItem)) {
                // With the placeholder in the list, index 0 is the placeholder, so it gets no
                // delete icon.
                if (position == 0) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            setImage(position, ivPhoto);
        } else {
            //增加占位图
            if (!bitmapUtil.getTempSelectBitmap().contains(placeHolderImageItem)) {
                // Below the limit, the placeholder goes first, so two photos become three cells
                // with the placeholder at index 0.
                bitmapUtil.getTempSelectBitmap().add(0, placeHolderImageItem);
            }
            if (position == 0) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            setImage(position, ivPhoto);
        }
    }

    private void setItemParames(FrameLayout flPhotoItem) {
        // The cell side is a third of the screen width minus 30 pixels, so a 1080-pixel-wide
        // screen gives 330.
        int itemSize = (ScreenSizeUtils.getInstance(mContext).getScreenWidth() / 3) - 30;
        ViewGroup.LayoutParams lp = flPhotoItem.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        flPhotoItem.setLayoutParams(lp);
    }

    /**
     * position indexes the shared list directly, so it must be within the list's current size. The
     * add icon serves as both Glide placeholder and error image.
     */
    private void setImage(int position, ImageView ivPhoto) {
        GlideImgManager.getInstance().loadImageView(mContext,
                ((ImageItem) bitmapUtil.getTempSelectBitmap().get(position)).getImagePath(),
                R.mipmap.ic_paid_add, R.mipmap.ic_paid_add, ivPhoto);
    }

    /**
     * Must be called before any bind or delete, since convert and the delete listener both read
     * these fields.
     */
    public void setPlaceHolderItemAndList(ImageItem placeHolderItem, ArrayList<String> selectImagePath) {
        this.placeHolderImageItem = placeHolderItem;
        this.selectImagePath = selectImagePath;
    }
}
