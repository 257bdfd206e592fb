package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's polyline description (a map renderer: nothing is drawn here).
 */
public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> points;
    private int color = 0xff000000;
    private int width = 5;
    private int zIndex;
    private boolean dottedLine;
    private boolean focus;
    private boolean keepScale;
    private List<BitmapDescriptor> customTextureList;
    private List<Integer> textureIndex;
    private Bundle extraInfo;
    private boolean visible = true;

    /**
     * Accepts any list here, including null or one with fewer than two points. The SDK throws
     * IllegalArgumentException for those lists. A null list here becomes an empty polyline when
     * newOverlay runs.
     */
    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions focus(boolean focus) {
        this.focus = focus;
        return this;
    }

    public PolylineOptions keepScale(boolean keepScale) {
        this.keepScale = keepScale;
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> customTextureList) {
        this.customTextureList = customTextureList;
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> textureIndex) {
        this.textureIndex = textureIndex;
        return this;
    }

    public PolylineOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        Polyline polyline = new Polyline();
        polyline.points = points == null ? new ArrayList<LatLng>() : new ArrayList<>(points);
        polyline.color = color;
        polyline.width = width;
        polyline.zIndex = zIndex;
        polyline.dottedLine = dottedLine;
        polyline.focus = focus;
        polyline.customTextureList = customTextureList;
        polyline.textureIndex = textureIndex;
        polyline.extraInfo = extraInfo;
        polyline.visible = visible;
        return polyline;
    }
}
