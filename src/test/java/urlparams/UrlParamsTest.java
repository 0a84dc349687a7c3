/*
 * splitUrlParams returns keys and decoded values as two "&"-wrapped strings. A URL ending in "?"
 * gives "&" for each, and empty input gives two empty strings.
 */
package urlparams;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlParamsTest {

    @Test
    public void splitsDecodedKeysAndValues() {
        assertArrayEquals(new String[]{"&x&y&", "&1& b&"}, UrlParamsKt.splitUrlParams("a?x=1&y=%20b"));
        assertArrayEquals(new String[]{"&", "&"}, UrlParamsKt.splitUrlParams("a?"));
        assertArrayEquals(new String[]{"", ""}, UrlParamsKt.splitUrlParams(""));
    }
}
