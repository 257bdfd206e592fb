package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay description (a map renderer: nothing is drawn here).
 * BaiduMap.addOverlay turns it into the matching Overlay.
 */
public abstract class OverlayOptions {

    abstract Overlay newOverlay(BaiduMap map);
}
