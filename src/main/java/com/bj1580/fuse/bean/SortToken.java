/*
 * Spelling forms used to match one entry; each starts as "", so none is null by default.
 */
package com.bj1580.fuse.bean;

public class SortToken {
    public String simpleSpell = "";  // 简拼
    public String wholeSpell = "";   // 全拼
    public String chName = "";  // 大写的显示数据(科目2,桩考)
}
