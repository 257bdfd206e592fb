/*
 * One cell of the emoji panel: the text to insert, or the DELETE marker, plus a public flag for
 * entries that take two chars.
 */
package com.sylatia.utils.emoji;

/**
 * 一个表情：emoji 为要插入的字符串，"delete" 表示删除键；isDouble 表示占两个字符
 */
public class EmojiBean {

    /**
     * EmojiBorad compares cells to this marker with equals to find the delete cell.
     */
    public static final String DELETE = "delete";

    private String emoji;
    public boolean isDouble;

    public EmojiBean(String emoji, boolean isDouble) {
        this.emoji = emoji;
        this.isDouble = isDouble;
    }

    public String getEmoji() {
        return emoji;
    }
}
