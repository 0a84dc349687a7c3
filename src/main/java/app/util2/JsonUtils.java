/*
 * Thin static wrappers over Gson that build a new Gson for each call and share no state.
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class JsonUtils {
    public static <T> T fromJson2(String json, Class<T>c){
        Gson gson = new Gson();
        T t =gson.fromJson(json, c);
        return t;
    }

    /**
     * JSON 对象转为 HashMap；空串或 "null" 得到空 Map。
     */
    public static HashMap<String, Object> toMap(String json) {
        // The anonymous TypeToken keeps the generic type at run time; for Object values Gson gives
        // numbers as Double.
        HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
        return map == null ? new HashMap<String, Object>() : map;
    }

    /**
     * 按给定类型（可带泛型参数）解析 JSON。
     */
    public static <T> T fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
