/*
 * Checks HighlightUtils' city-suffix trimming and its keyword colouring. Each match gets a
 * ForegroundColorSpan whose start position the tests read back.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighlightUtilsTest {

    @Test
    public void trimCitySuffixDropsTheCityCharOnlyFromLongerNames() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("北京", HighlightUtils.trimCitySuffix(context, "北京市"));
        // A two-character name keeps its suffix, and null comes back as an empty string.
        assertEquals("沙市", HighlightUtils.trimCitySuffix(context, "沙市"));
        assertEquals("", HighlightUtils.trimCitySuffix(context, null));
    }

    @Test
    public void highlightAllColoursEveryMatchOfEachKeyword() {
        // Counting characters, 望京 starts at 0 and 8 and SOHO at 3, giving three spans.
        SpannableString text = HighlightUtils.highlightAll(Color.RED, "望京 SOHO 望京", "望京", "SOHO");
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        int[] starts = new int[spans.length];
        for (int i = 0; i < spans.length; i++) {
            starts[i] = text.getSpanStart(spans[i]);
        }
        // Sorted because getSpans need not return spans in text order.
        java.util.Arrays.sort(starts);
        assertEquals("[0, 3, 8]", java.util.Arrays.toString(starts));
    }

    @Test
    public void keywordIsMatchedAsTypedNotAsAPattern() {
        // "(" sits at index 3 in "1号线(西段)". Read as a regex, the unclosed group would not match,
        // so one span at 3 shows a literal search.
        SpannableString one = HighlightUtils.highlight(Color.RED, "1号线(西段)", "(西段");
        ForegroundColorSpan[] spans = one.getSpans(0, one.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, one.getSpanStart(spans[0]));
        // As a regex, a+b would need a directly followed by b and would find nothing here. One
        // span means the text itself was matched.
        SpannableString all = HighlightUtils.highlightAll(Color.RED, "a+b", "a+b");
        assertEquals(1, all.getSpans(0, all.length(), ForegroundColorSpan.class).length);
    }
}
