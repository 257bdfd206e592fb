/*
 * Tab descriptor for FlycoTabLayout's CustomTabEntity: a title plus selected and unselected icon
 * resource ids, returned unchanged by the interface methods.
 */
package com.bj1580.fuse.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签页：标题、选中和未选中的图标 (0 为无图标)
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * The title-only form leaves both icon ids at their default of 0.
     */
    public TabEntity(String title) {
        this.title = title;
    }

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
