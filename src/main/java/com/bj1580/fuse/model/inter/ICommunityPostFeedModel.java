/*
 * Model contract for writing a post: submitting text with a topic id, extra string and camera
 * image, plus helpers that work on the EditText's topic text, cursor position and topic colouring.
 */
package com.bj1580.fuse.model.inter;

import android.text.Editable;
import android.widget.EditText;

import com.sylatia.utils.photo.BitmapUtil;
import com.sylatia.utils.photo.ImageItem;

public interface ICommunityPostFeedModel {
    void postFeed(String topicId, EditText editContent, String extraStr, ImageItem cameraImgItem, BitmapUtil bitmapUtil);

    boolean selectTopic(EditText editText);

    void setSelectionLocation(EditText editText);

    void changeTopicColor(EditText editText, String tempChar, Editable editable);
}
