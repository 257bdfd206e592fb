/*
 * A LinearLayout that inflates an icon-plus-text layout into itself and fills the icon and the
 * text from its ImageViewWithText XML attributes; setText and setImageResource change them
 * afterwards.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj1580.fuse.R;

public class ImageWithText extends LinearLayout{
	
	private TextView textDetail;
	private ImageView textPic;

	
	public ImageWithText(Context context) {
		// With null attrs the styled lookup falls back to defaults, so the icon gets resource 0
		// (no image) and the text gets null.
		this(context, null);
	}

	public ImageWithText(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		View root = LayoutInflater.from(context).inflate(R.layout.imageview_with_text, this);
		textPic = (ImageView) root.findViewById(R.id.iv_icon_mark);
		textDetail = (TextView) root.findViewById(R.id.tv_detail);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageViewWithText);
		if (typedArray != null) {
			// index 1: image resource, index 0: detail text
			textPic.setImageResource(typedArray.getResourceId(1,0));
			textDetail.setText(typedArray.getString(0));
			// The TypedArray is recycled only after both values are read; it must not be used
			// after recycle.
			typedArray.recycle();
		}
	}
	
	public void setText(String text){
		textDetail.setText(text);
	}
	public void setImageResource(int resID){
		textPic.setImageResource(resID);
	}
}
