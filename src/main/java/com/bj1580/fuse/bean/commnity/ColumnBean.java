/*
 * Wraps the single column code of a post; unlike most beans here it can be changed through
 * setColumnCode.
 */
package com.bj1580.fuse.bean.commnity;

import java.io.Serializable;

/**
 * 帖子所属栏目
 */
public class ColumnBean implements Serializable {

    /**栏目编码, e.g. SUBJECT_SIX*/
    private String columnCode;

    public String getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }
}
