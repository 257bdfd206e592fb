/*
 * Common response envelope holding a code, a message and the payload as a raw Gson JsonElement
 * tree, which callers convert to their own types.
 */
package com.bj1580.fuse.bean;

import com.google.gson.JsonElement;

/**
 * 服务器统一返回结构：code 为 0 时成功，data 为具体数据
 */
public class BaseBean {
    /**
     * Boxed Integer, so it stays null if never set, and unboxing it directly would then throw.
     */
    private Integer code;
    private String msg;
    private JsonElement data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
