/*
 * Groups constant integer codes and short string keys and separators under two nested holder
 * classes.
 */
package app.config2;

public class H5Constants {
    /**
     * Though not static, this nested class can be used without an instance, because its fields are
     * compile-time constants; each code equals the number in its name, from 0 to 14, listed out of
     * numeric order.
     */
    public class H5Codes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public class H5Params {
        public static final String PARAM_VI = "vi";
        public static final String PARAM_VR = "vr";
        public static final String PARAM_W = "w";
        public static final String PARAM_VP = "vp";
        public static final String PARAM_VQ = "vq";
        public static final String PARAM_VF = "vf";
        public static final String PARAM_VL = "vl";
        public static final String PARAM_AN = "an";
        public static final String PARAM_WU = "wu";
        public static final String PARAM_H5 = "h5";
        public static final String SCHEME = "scheme";
        /**
         * Both separators are three-character tokens, so splitting on them must match the whole
         * token, not a lone ampersand or caret.
         */
        public static final String SEPARATOR_AMP = "_&_";
        public static final String SEPARATOR_CARET = "_^_";
    }
}
