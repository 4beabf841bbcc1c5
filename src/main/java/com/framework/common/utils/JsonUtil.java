/*
 * JSON helpers built on one Gson instance that is created once in the static block. toJson returns
 * null for null input. The fromJson overloads return null for empty text, a null target or
 * malformed JSON instead of throwing. toMap and fromObject convert by writing a Gson tree and
 * reading it back. getMap, getLong and getLongList read the loosely typed maps that toMap
 * produces, and findObject uses org.json for a single top-level lookup.
 */
package com.framework.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 工具类
 *
 */
@SuppressWarnings({"unchecked", "unused"})
public class JsonUtil {

    // Set only in the static initializer and shared by every method below.
    private static Gson gson = null;

    static {
        GsonBuilder bulider = new GsonBuilder();
        // 注册JsonObject类型适配器
        bulider.registerTypeAdapter(JsonObject.class,
                new JsonDeserializer<Object>() {
                    @Override
                    public Object deserialize(JsonElement json, Type typeOfT,
                                              JsonDeserializationContext context)
                            throws JsonParseException {
                        // Deserialising to JsonObject returns the parsed element itself;
                        // getAsJsonObject throws if the JSON is an array or a primitive.
                        return json.getAsJsonObject();
                    }
                });
        // 禁止转义html标签
        gson = bulider.disableHtmlEscaping().create();
    }

    /**
     * 将数据对象转化为Json串
     */
    public static String toJson(Object src) {
        if (src == null) {
            return null;
        }
        return gson.toJson(src);
    }

    /**
     * 将 json 字符串转成指定对象
     *
     * @return 指定类型的对象
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (DataUtil.isEmpty(json) || classOfT == null) {
            return null;
        }
        T result = null;
        try {
            // Only JsonSyntaxException is caught and printed, leaving null for the caller; other
            // runtime exceptions from Gson propagate.
            result = gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 将 Json 字符串转成指定对象
     *
     * @return 返回指定类型的对象
     */
    public static <T> T fromJson(String json, TypeToken<T> tToken) {
        if (DataUtil.isEmpty(json) || tToken == null) {
            return null;
        }
        T result = null;
        try {
            // Unlike the other overloads, a syntax error here is swallowed without printing.
            result = gson.fromJson(json, tToken.getType());
        } catch (JsonSyntaxException ex) {
        }
        return result;
    }

    /**
     * 将 Json 字符串转成指定对象
     *
     * @return 返回指定类型的对象
     */
    public static <T> T fromJson(String json, Type type) {
        if (DataUtil.isEmpty(json) || type == null) {
            return null;
        }
        T result = null;
        try {
            result = gson.fromJson(json, type);
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 将 数据对象转成直接获取值的 Java Map
     *
     * @return 转换后任意值可直接取用的 Map
     */
    public static Map<String, Object> toMap(Object obj) {
        // Gson reads a plain Map with its default object handling, so JSON numbers arrive as
        // Double and nested objects as maps; getLong and getLongList accept any Number, which
        // covers these values.
        JsonElement tree = gson.toJsonTree(obj);
        return gson.fromJson(tree, Map.class);
    }

    /**
     * 将 数据对象转成指定对象
     *
     * @return 指定类型的对象
     */
    public static <T> T fromObject(Object obj, Class<T> classOfT) {
        // Fields are matched by their JSON names, so two classes with matching field names convert
        // into each other.
        JsonElement tree = gson.toJsonTree(obj);
        return gson.fromJson(tree, classOfT);
    }


    /**
     * 将 数据对象转成指定对象
     *
     * @return 指定类型的对象
     */
    public static <T> T fromObject(Object obj, TypeToken<T> tToken) {
        JsonElement tree = gson.toJsonTree(obj);
        return gson.fromJson(tree, tToken.getType());
    }


    /**
     *
     * 获取 map 中指定 key 对应的 map，值不是 map 时返回 null
     * <p/>
     * 例子：获取名为【data】的 map
     * Map<String, Object> dataMap = JsonUtil.getMap(map, "data")
     *
     * @return 取出的 map
     */
    public static Map<String, Object> getMap(Map<String, Object> map,
                                             String key) {
        if (map == null || key == null) {
            return null;
        }
        Object obj = map.get(key);
        // Returns null both when the key is missing and when its value is not a Map.
        return (obj instanceof Map) ? (Map<String, Object>) obj : null;
    }

    /**
     *
     * 获取 map 中指定 key 的 long 型值，无法转换时返回 null
     * <p/>
     * 例子：【Long id = JsonUtil.getLong(map, "id")】
     *
     * @return 取出的 long 型值
     */
    public static Long getLong(Map<String, Object> map, String key) {
        if (map == null || key == null) {
            return null;
        }
        Object obj = map.get(key);
        if (obj == null) {
            return null;
        }
        if (obj instanceof Number) {
            // Fractions are truncated: 3.9 becomes 3.
            return ((Number) obj).longValue();
        } else {
            try {
                // Other values go through their string form: "42" gives 42, while "4.2" or "abc"
                // give null.
                return Long.parseLong(obj.toString());
            } catch (NumberFormatException ex) {
                return null;
            }
        }
    }

    /**
     *
     * 获取 map 中指定 key 的 long 型列表值，只保留其中的数字元素
     * <p/>
     * 例子：获取名为【ids】集合中的所有值
     * 【List<Long> idList = JsonUtil.getLongList(map, "ids")】
     */
    public static List<Long> getLongList(Map<String, Object> map, String key) {
        if (map == null || key == null) {
            // Collections.emptyList is immutable, so callers cannot add to the result in these
            // fallback cases.
            return Collections.emptyList();
        }
        Object obj = map.get(key);
        if (obj == null) {
            return Collections.emptyList();
        }
        if (obj instanceof List) {
            List<Object> objList = (List<Object>) obj;
            List<Long> list = new ArrayList<Long>();
            for (Object objTemp : objList) {
                // Non-number elements are dropped, so [1, "2", 3.0] yields [1, 3].
                if (objTemp instanceof Number) {
                    list.add(((Number) objTemp).longValue());
                }
            }
            return list;
        } else {
            return Collections.emptyList();
        }

    }

    /**
     * 由JSON对象里查找指定KEY所对应的数据,返回类型Object不做类型转化,只是取到JSON对象里的OBJECT值.
     *
     * @param json
     *            JSON字符串.
     * @param key
     *            顶层KEY
     * @return 对应的值,如果没有找到对应的KEY或者解析失败则为NULL.
     */
    public static Object findObject(String json, String key) {
        if (!DataUtil.isEmpty(json) && !DataUtil.isEmpty(key)) {
            Object value = null;
            JSONObject webPojo = null;
            try {
                webPojo = new JSONObject(json);
                if (!webPojo.has(key)) {
                    return null;
                }
                // Returns the value as org.json holds it, e.g. a String, Number, JSONObject,
                // JSONArray, or JSONObject.NULL for a JSON null.
                value = webPojo.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON is printed and reported as null, the same as a missing key.
                return null;
            }
            return value;
        }
        return null;
    }
}
