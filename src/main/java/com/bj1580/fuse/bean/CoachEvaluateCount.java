package com.bj1580.fuse.bean;

/**
 * 教练评价统计; the screen reads none of its values
 */
public class CoachEvaluateCount {
}
