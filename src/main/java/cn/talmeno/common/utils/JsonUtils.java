/*
 * Wraps one shared Gson instance, held by an eagerly created singleton, for turning JSON text into
 * objects or lists and objects back into JSON.
 */
package cn.talmeno.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson的封装
 */
public class JsonUtils {

    private static final JsonUtils INSTANCE = new JsonUtils();

    private Gson mGson = new Gson();

    private JsonUtils() {
    }

    public static JsonUtils shareJsonUtils() {
        return INSTANCE;
    }

    /**
     * JSON数组转为ArrayList，json为null或空时返回null
     */
    public <T> ArrayList<T> parseJson2List(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // getParameterized builds the ArrayList-of-cls type at runtime, so the elements become cls
        // objects instead of Gson's generic maps.
        return mGson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    /**
     * JSON转为对象，json为null或空时返回null
     */
    public <T> T parseJson2Obj(String json, Class<T> cls) {
        return mGson.fromJson(json, cls);
    }

    /**
     * 对象转为JSON
     */
    public String parseObj2Json(Object obj) {
        return mGson.toJson(obj);
    }
}
