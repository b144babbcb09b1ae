/*
 * Builds one shared Gson that skips every field whose name starts with an underscore. Static
 * helpers use it to turn objects into JSON and JSON into beans, typed lists and maps. The
 * exclusion applies both when writing and when reading JSON.
 */
package com.dalmelor.exchanges.common.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 数据解析工具类
 *
 */
public class GsonUtils {

    private static Gson mGson;

    static {
        ExclusionStrategy excludeStrategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes paramAnonymousFieldAttributes) {
                // A field named "_cache", for example, is neither written nor filled.
                return paramAnonymousFieldAttributes.getName().startsWith("_");
            }

            @Override
            public boolean shouldSkipClass(Class<?> paramAnonymousClass) {
                return false;
            }
        };
        mGson = new GsonBuilder().setExclusionStrategies(excludeStrategy).create();
    }

    public static Gson getInstance() {
        return mGson;
    }

    /**
     * 创建 json 属性串
     * @param obj
     * @return
     */
    public static String createJsonStr (Object obj) {
        return mGson.toJson(obj);
    }

    /**
     *
     * @param jsonStr 这是json字符串
     * @param clazz 实体类
     * @param <T>
     * @return 该实体类的实体
     * @throws JsonSyntaxException
     */
    public static <T> T changeGsonToBean(String jsonStr, Class<T> clazz) throws JsonSyntaxException {
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return mGson.fromJson(jsonStr, clazz);
    }

    /**
     * @param  gsonStr  要转换的字符串
     * @param  cls  List里面包含的实体类
     * @return  List<T> 格式转换
     */
    public static <T> List<T> changeGsonToList(String gsonStr,
                                                      Class<T> cls) {
        // getParameterized builds List<cls> at runtime, so each element is built as a cls
        // instance.
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        List<T> list = mGson.fromJson(gsonStr, type);
        return list;
    }

    /**
     * @param  gsonStr  要转换的字符串
     * @param  <T>  Map里面包含的object类型
     * @return  List<Map<String,T>> 格式转换
     */
    public static <T> List<Map<String, T>> changeGsonToListMaps(String gsonStr) {
        // T is erased, so the token carries only a type variable; Gson builds the values from the
        // JSON itself, whatever T the caller names.
        Type type = new TypeToken<List<Map<String, T>>>() {
        }.getType();
        return mGson.fromJson(gsonStr, type);
    }

    /**
     * @param  gsonStr  要转换的字符串
     * @param  <T>  Map里面包含的object类型
     * @return  Map<String,T>
     */
    public static <T> Map<String, T> changeGsonToMaps(String gsonStr) {
        // Same erasure as above: the map values are built from the JSON, not from T.
        Type type = new TypeToken<Map<String, T>>() {
        }.getType();
        return mGson.fromJson(gsonStr, type);
    }



}
