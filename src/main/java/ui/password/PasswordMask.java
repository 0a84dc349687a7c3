/*
 * Masks displayed text by returning a view of the source that keeps its length but reports the
 * first character of maskChars at every index.
 */
package ui.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码掩码：每个字符都显示为 maskChars 的第一个字符
 */
public class PasswordMask extends PasswordTransformationMethod {

    /**
     * Must hold at least one character whenever a masked character is read, because only index 0
     * is used; with "*", the text "abc" shows as "***".
     */
    public String maskChars;

    public PasswordMask(String maskChars) {
        this.maskChars = maskChars;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    public class MaskedSequence implements CharSequence {

        public CharSequence source;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int i) {
            return maskChars.charAt(0);
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int i, int i1) {
            // A subsequence is wrapped again, so any copied range stays masked and keeps the
            // range's length.
            return new MaskedSequence(source.subSequence(i, i1));
        }
    }

}
