/*
 * Plain contact record with public fields, set directly or through the three-argument constructor;
 * the empty constructor leaves all three fields null.
 */
package com.bj1580.fuse.bean;

/**
 * 联系人：名称、号码和拼音首字母
 */
public class Contact {

    public String name;
    public String number;
    public String letters;

    public Contact() {
    }

    public Contact(String name, String number, String letters) {
        this.name = name;
        this.number = number;
        this.letters = letters;
    }
}
