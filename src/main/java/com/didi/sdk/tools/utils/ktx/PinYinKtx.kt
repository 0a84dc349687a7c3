/*
 * Converts a string to lowercase pinyin without tones, taking the first reading of each character
 * and keeping characters that have no reading unchanged.
 */
package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Converts the string to pinyin; when [fullSpell] is false only the first character is converted.
 */
fun String?.toPinyin(fullSpell: Boolean): String? {
    // Null, empty or whitespace-only input returns null rather than an empty string.
    if (isNullOrBlank()) {
        return null
    }
    val format = HanyuPinyinOutputFormat()
    format.also {
        it.caseType = HanyuPinyinCaseType.LOWERCASE
        it.toneType = HanyuPinyinToneType.WITHOUT_TONE
        // ü is written as v, so lü comes out as lv.
        it.vCharType = HanyuPinyinVCharType.WITH_V
    }
    val stringBuffer = StringBuffer()
    if (this != null) {
        for (char in this) {
            val pinyin = try {
                PinyinHelper.toHanyuPinyinStringArray(char, format)
            } catch (e: Throwable) {
                null
            }
            // A character with several readings uses only the first one, and a character with no
            // reading or a failed lookup is appended as it is.
            if (pinyin != null && pinyin.isNotEmpty()) {
                stringBuffer.append(pinyin[0])
            } else {
                stringBuffer.append(char)
            }
            // When fullSpell is false the loop stops after one character, so "北京" gives "bei".
            if (!fullSpell) {
                break
            }
        }
    }
    return stringBuffer.toString()
}
