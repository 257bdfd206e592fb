package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener base (a location device: none here).
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
