/*
 * Prepares text for display: trimCitySuffix drops a trailing city character taken from a string
 * resource, and the two highlight methods color every literal occurrence of one or more keywords
 * in a new SpannableString.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {
    /**
     * Null or empty input gives an empty string. The resource is compared with the last character
     * alone, and is removed only when the text is longer than two characters, so a two-character
     * name keeps it while a three-character name drops to two.
     */
    public static String trimCitySuffix(Context context, CharSequence charSequence){
        String ret = "";
        if (!TextUtils.isEmpty(charSequence)){
            CharSequence lastChar = charSequence.subSequence(charSequence.length() - 1, charSequence.length());
            String cityChar = context.getResources().getString(R.string.poi_one_address_city);
            if(cityChar.equals(lastChar) && charSequence.length()>2){
                charSequence = charSequence.subSequence(0, charSequence.length()-1);
            }
            ret = charSequence.toString();
        }
        return ret;
    }

    /**
     * 高亮显示多个关键字
     */
    public static SpannableString highlightAll(int color, String result, String... patterns) {
        SpannableString spannableString = new SpannableString(result);
        for (int i=0; i<patterns.length; i++) {
            String highlight = patterns[i];
            // Pattern.LITERAL makes regex symbols plain text, so "a.b" matches only that text.
            // Matches don't overlap: in "aaa" the keyword "aa" colors [0,2) only. Each keyword
            // scans the whole text, so spans from different keywords may overlap.
            Pattern pattern = Pattern.compile(highlight, Pattern.LITERAL);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 高亮显示一个关键字
     */
    public static SpannableString highlight(int color, String result, String highlight) {
        SpannableString spannableString = new SpannableString(result);
        // Example: result "Beijing South Station" with highlight "Station" gets one span over [14,
        // 21).
        Pattern pattern = Pattern.compile(highlight, Pattern.LITERAL);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
