package model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求的业务参数。
 */
public class RequestData {
    public final Map<String, String> params = new LinkedHashMap<>();
}
