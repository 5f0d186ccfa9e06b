/*
 * Gson factory that supplies a StringNullAdapter for String values and declines every other type.
 */
package com.renvoro.health.customer100.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 如果返回字符串是null，统一转换为空字符串""
 */
public class NullStringToEmptyAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();


        // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
        // next registered factory.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
