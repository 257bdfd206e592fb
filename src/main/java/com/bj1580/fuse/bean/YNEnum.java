package com.bj1580.fuse.bean;

/**
 * Used for PayTypeBean.enable. Renaming a constant changes its name() value.
 */
public enum YNEnum {
	/**
	 * 是
	 */
	YES,
	/**
	 * 否
	 */
	NO;
}
