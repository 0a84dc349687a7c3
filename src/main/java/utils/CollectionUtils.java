/*
 * Emptiness checks for maps and collections that accept null.
 */
package utils;

import java.util.Collection;
import java.util.Map;

/**
 * 集合工具。
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * null 或没有元素时为 true。
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Same rule as the map overload: null counts as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
