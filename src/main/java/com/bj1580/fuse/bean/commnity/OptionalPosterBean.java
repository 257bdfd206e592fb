package com.bj1580.fuse.bean.commnity;

/**
 * 考试达人：与发帖人同一种用户数据
 */
public class OptionalPosterBean extends OriginalPosterBean {
}
