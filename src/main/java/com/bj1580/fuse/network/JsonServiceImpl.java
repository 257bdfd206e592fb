/*
 * Serialization service registered with the router at /service/json, which ARouter uses to turn
 * objects passed between routes into JSON and back; each method creates a fresh Gson, and init
 * needs no setup.
 */
package com.bj1580.fuse.network;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Description : 自定义JSON序列化解析
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        new Gson().fromJson(text,clazz);
        return new Gson().fromJson(text,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return new Gson().fromJson(input,clazz);
    }
}
