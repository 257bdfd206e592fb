/*
 * One light-simulation question: title, details, answer text and two image strings. Every field
 * has a getter and setter, so an instance can be filled one field at a time, and nothing checks or
 * links the values.
 */
package com.bj1580.fuse.bean;

/**
 * 灯光模拟的一道题
 */
public class LightOperationBean {

    private String lightTitle;
    private String lightDetails;
    private String lightAnswer;
    /**示意图*/
    private String img1;
    /**
     * Either image may stay null, and nothing here requires img1 to be set before img2.
     */
    private String img2;

    public String getLightTitle() {
        return lightTitle;
    }

    public void setLightTitle(String lightTitle) {
        this.lightTitle = lightTitle;
    }

    public String getLightDetails() {
        return lightDetails;
    }

    public void setLightDetails(String lightDetails) {
        this.lightDetails = lightDetails;
    }

    public String getLightAnswer() {
        return lightAnswer;
    }

    public void setLightAnswer(String lightAnswer) {
        this.lightAnswer = lightAnswer;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }
}
