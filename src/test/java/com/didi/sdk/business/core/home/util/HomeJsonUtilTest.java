/*
 * Tests the home JSON utilities. compareJsonElements accepts the same content with keys in another
 * order, and fails on a different value, a different text length, null, or unparsable text.
 * compareJsonObjects treats quick links that differ only in log_data as equal, but fails on a
 * changed title, non-object text or empty text. isEmptyJson is true for null, "", "null" and "[]",
 * but false for "{}" and a single space.
 */
package com.didi.sdk.business.core.home.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJsonUtilTest {

    @Test
    public void sameContentInAnotherKeyOrderCompares() {
        assertTrue(FastJsonComparator.INSTANCE.compareJsonElements("{\"a\":1,\"b\":2}", "{\"b\":2,\"a\":1}"));
        assertTrue(FastJsonComparator.INSTANCE.compareJsonElements("[{\"a\":1}]", "[{\"a\":1}]"));
        assertFalse(FastJsonComparator.INSTANCE.compareJsonElements("{\"a\":1,\"b\":2}", "{\"a\":1,\"b\":3}"));
        // 长度不同直接判定不同
        assertFalse(FastJsonComparator.INSTANCE.compareJsonElements("{\"a\":1}", "{\"a\": 1}"));
        assertFalse(FastJsonComparator.INSTANCE.compareJsonElements(null, "{}"));
        // Both texts are unclosed objects of equal length, so they reach parsing and fail there.
        assertFalse(FastJsonComparator.INSTANCE.compareJsonElements("{\"a\":1", "{\"a\":2"));
    }

    @Test
    public void quickLinksDifferingOnlyInLogDataCompareAsSame() {
        String a = "{\"quick_links\":[{\"title\":\"t\",\"log_data\":{\"k\":1}}]}";
        String b = "{\"quick_links\":[{\"title\":\"t\",\"log_data\":{\"k\":22}}]}";
        assertTrue(FastJsonComparator.INSTANCE.compareJsonObjects(a, b));
        assertFalse(FastJsonComparator.INSTANCE.compareJsonObjects(a, "{\"quick_links\":[{\"title\":\"x\"}]}"));
        // 非对象文本与空文本都比较失败
        assertFalse(FastJsonComparator.INSTANCE.compareJsonObjects("[1]", new String("[1]")));
        assertFalse(FastJsonComparator.INSTANCE.compareJsonObjects("", "{}"));
    }

    @Test
    public void emptyJsonCheck() {
        assertTrue(JsonEmptyCheckKt.isEmptyJson(null));
        assertTrue(JsonEmptyCheckKt.isEmptyJson(""));
        assertTrue(JsonEmptyCheckKt.isEmptyJson("null"));
        assertTrue(JsonEmptyCheckKt.isEmptyJson("[]"));
        assertFalse(JsonEmptyCheckKt.isEmptyJson("{}"));
        assertFalse(JsonEmptyCheckKt.isEmptyJson(" "));
    }
}
