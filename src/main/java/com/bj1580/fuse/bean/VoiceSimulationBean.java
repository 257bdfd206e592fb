/*
 * Pairs an image resource id with an action text; both are set by the constructor and can be
 * replaced through setters. With no declared serialVersionUID, Java computes one from the class
 * shape, so editing the class can break reading older serialized copies.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class VoiceSimulationBean implements Serializable {

	private int imgres;
	private String action;

	public VoiceSimulationBean(int imgres, String action) {
		this.imgres = imgres;
		this.action = action;
	}

	public int getImgres() {
		return imgres;
	}

	public void setImgres(int imgres) {
		this.imgres = imgres;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
