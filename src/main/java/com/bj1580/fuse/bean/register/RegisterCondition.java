/*
 * Public-field search filter: name, coordinates as strings, sort type, direction flag and district
 * code, all null by default.
 */
package com.bj1580.fuse.bean.register;

public class RegisterCondition {
    public String name;
    public String lat;
    public String lng;
    public Integer sortType;
    public Integer descFlag;
    public Integer districtCode;
}
