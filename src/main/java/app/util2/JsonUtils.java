package app.util2;

import com.google.gson.Gson;

public class JsonUtils {
    /**
     * Returns null for null or empty input. Malformed JSON throws JsonSyntaxException.
     */
    public static <T> T fromJson2(String json, Class<T>c){
        Gson gson = new Gson();
        T t =gson.fromJson(json, c);
        return t;
    }
}
