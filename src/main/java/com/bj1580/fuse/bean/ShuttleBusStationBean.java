/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.bj1580.fuse.bean;

public class ShuttleBusStationBean {
}
