/*
 * Formats phone numbers for display.
 */
package com.didi.unifylogin.utils.phone;

/**
 * 手机号工具
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * 11 位手机号按 3-4-4 加空格，其他长度原样返回；null 返回空串
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Spaces are stripped first, so "123 45678901" becomes "123 4567 8901". Other lengths
        // return the input unchanged, spaces included.
        String digits = phone.replace(" ", "");
        if (digits.length() != 11) {
            return phone;
        }
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
    }
}
