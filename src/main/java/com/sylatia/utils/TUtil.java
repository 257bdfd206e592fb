/*
 * Reflection helpers that read the type arguments a concrete class passes to its direct
 * superclass. getType checks that the superclass is parameterized, asks getT for argument i, and
 * reduces a generic argument to its raw class. It then builds an instance through the no-argument
 * constructor and turns any failure into null.
 */
package com.sylatia.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型参数工具：取子类声明的第 i 个类型参数
 */
public class TUtil {

    /**
     * 实例化 o 的直接父类的第 i 个类型参数 (如 Presenter)；原始类型或无法实例化时返回 null
     */
    public static <T> T getType(Object o, int i) {
        // o must not be null; getClass would throw here.
        if (!(o.getClass().getGenericSuperclass() instanceof ParameterizedType)) {
            return null;
        }
        Type type = getT(o, i);
        if (type instanceof ParameterizedType) {
            // For an argument such as List<String> the raw class List is used; wildcards or type
            // variables are not a Class and give null.
            type = ((ParameterizedType) type).getRawType();
        }
        if (!(type instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) type).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * o 的直接父类的第 i 个类型参数；父类为原始类型时返回 Object.class
     */
    public static Type getT(Object o, int i) {
        Type superclass = o.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return Object.class;
        }
        Type[] args = ((ParameterizedType) superclass).getActualTypeArguments();
        // An index past the last argument returns Object.class instead of throwing.
        return i < args.length ? args[i] : Object.class;
    }
}
