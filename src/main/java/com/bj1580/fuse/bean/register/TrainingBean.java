/*
 * A 训练场 map marker: BaseMapMarkerBean supplies the marker part, and this class adds a read-only
 * id, name and address.
 */
package com.bj1580.fuse.bean.register;

import com.bj1580.fuse.bean.BaseMapMarkerBean;

import java.io.Serializable;

/**
 * 训练场
 */
public class TrainingBean extends BaseMapMarkerBean implements Serializable {

    private Long id;
    private String name;
    private String address;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
