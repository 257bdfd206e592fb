/*
 * Contact entry for a sorted list that adds a first-letter key and spelling tokens; the
 * three-argument constructor passes its arguments to the Contact constructor.
 */
package com.bj1580.fuse.bean;

public class SortModel extends Contact {
    public String sortLetters;  // 显示数据拼音的首字母
    public SortToken sortToken = new SortToken();

    public SortModel() {
    }

    public SortModel(String name, String number, String letters) {
        super(name, number, letters);
    }

}
