package com.bj1580.fuse.bean;

import java.io.Serializable;

/**
 * 我的教练, passed to the chat screen as "mCoachBean"
 */
public class MyCoachBean implements Serializable {
}
