/*
 * Gender values whose ordinals 0, 1 and 2 are what SchoolCoach.getBaseInfoGender returns.
 */
package com.bj1580.fuse.bean.register;

public enum Sex {
    MALE, FEMALE ,UNKNOW ;
}
