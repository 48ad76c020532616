/*
 * Static helpers around one shared Gson instance that convert between JSON text, Gson's JsonObject
 * tree and Java objects. They can also copy one model class into another by field name. The map
 * and list type tokens are built once and reused, and the class cannot be instantiated.
 */
package com.brarinix.maoyes.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brarinix.maoyes.common.BaseActivity;
import com.brarinix.maoyes.interfaces.JsonListener;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtils
{
    private static final Gson GSON = new Gson();
    private static final JsonParser JSON_PARSER = new JsonParser();
    /**
     * The anonymous TypeToken subclass keeps the generic argument, which a plain Map.class would
     * lose.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<String, ?>>()
    {
    }.getType();
    private static final Type JSON_OBJECT_LIST_TYPE = new TypeToken<List<JsonObject>>()
    {
    }.getType();

    /**
     * 将bean转换为json
     */
    public static String toJson(Object bean)
    {
        return GSON.toJson(bean);
    }

    /**
     * 将json转为实体bean
     */
    public static <T> T toEntity(String json, Class<T> clz)
    {
        return GSON.fromJson(json, clz);
    }

    /**
     * 将json转为实体bean
     */
    public static <T> T toEntity(Reader reader, Class<T> clz)
    {
        JsonReader jsonReader = new JsonReader(reader);
        return GSON.fromJson(jsonReader, clz);
    }

    /**
     * 将json转为Map
     */
    public static Map<String, ?> toMap(String json)
    {
        // Gson fills an untyped map with its default types, so numbers come back as Double:
        // {"n":1} yields n = 1.0.
        return GSON.fromJson(json, MAP_TYPE);

    }

    /**
     * 将josn转为List<T>
     */
    public static <T> List<T> toList(String json, Class<T> clz)
    {
        // Each element must be a JSON object, which is re-serialized and parsed again as T; an
        // empty string gives null from Gson, and the loop then throws NullPointerException.
        List<JsonObject> jsonObjects = GSON.fromJson(json, JSON_OBJECT_LIST_TYPE);
        List<T> result = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects)
        {
            result.add(toEntity(jsonObject.toString(), clz));
        }
        return result;
    }

    /**
     * 将json转为JsonObject
     */
    public static JsonObject toJsonObject(String json)
    {
        // Throws IllegalStateException when the top-level value is not an object, such as an
        // array.
        return JSON_PARSER.parse(json).getAsJsonObject();
    }

    /**
     * 将jsonobject转为json
     */
    public static String toJson(JsonObject jsonObject)
    {
        return jsonObject.toString();
    }

    public static String toString(List<String> list) {
        Type type = new TypeToken<List<String>>(){}.getType();
        return GSON.toJson(list,type) ;
    }


    /**
     * a类转b类 赋值，失败时返回null
     */
    public static <B> B modelA2B(Object source, Class<B> targetClass) {
        B target = null;
        try {
            Gson gson = new Gson();
            // Copies by serializing the source and parsing the result as the target, so fields
            // match by JSON name and target fields absent from the source keep their defaults.
            target = gson.fromJson(gson.toJson(source), targetClass);
            // A null source reaches the catch, where source.getClass() throws again and the
            // exception escapes.
            Log.d("111", "modelA2B A=" + source.getClass() + " B=" + targetClass + " 转换后=" + target);
        } catch (Exception ex) {
            Log.e("111", "modelA2B Exception=" + source.getClass() + " " + targetClass + " " + ex.getMessage());
        }
        return target;
    }

    /**
     * Any attempt to construct an instance throws.
     */
    private JsonUtils() throws Exception {
        throw new Exception("Error...");
    }

    public static void StringJsonHandle(BaseActivity activity, String json, String mode, JsonListener listener) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.optInt("flag");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
