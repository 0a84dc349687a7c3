/*
 * Prepares a place name for display in one of two ways. It can split the name at the earliest
 * separator into a main part and a trailing supplement. It can also break the name into lines of
 * LINE_LENGTH characters and return the line count through a one-element array.
 */
package text;

import android.text.TextUtils;

/**
 * 出发点名称的显示处理：拆成主名称与补充部分，或按每行字数换行。
 */
public final class PoiNameSplitter {

    /** 每行最多字数 */
    public static final int LINE_LENGTH = 8;

    private PoiNameSplitter() {
    }

    /**
     * 在第一个“-”或括号处拆开：{主名称, 补充部分}；没有分隔时只有主名称；空名称为 null。
     */
    public static String[] splitName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int index = -1;
        for (String separator : new String[]{"-", "(", "（"}) {
            int i = name.indexOf(separator);
            // The i > 0 test ignores a separator at index 0, so a leading "-" or bracket does not
            // split the name; the smallest positive index among the three separators wins.
            if (i > 0 && (index < 0 || i < index)) {
                index = i;
            }
        }
        if (index < 0) {
            return new String[]{name};
        }
        // Only closing brackets are stripped from the rest; for example, "Mall(North)" splits at
        // index 4 into {"Mall", "North"}.
        String rest = name.substring(index + 1).replace(")", "").replace("）", "");
        return new String[]{name.substring(0, index), rest};
    }

    /**
     * 每 LINE_LENGTH 个字换一行；lineBreaks[0] 记下行数（空名称为 0）。
     */
    public static CharSequence wrapName(String name, int[] lineBreaks) {
        // lineBreaks must have at least one element, because it is written on every path, the
        // empty one included.
        if (TextUtils.isEmpty(name)) {
            lineBreaks[0] = 0;
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int lines = 0;
        // For a 20-character name, i takes the values 0, 8 and 16, giving lines of 8, 8 and 4
        // characters and lineBreaks[0] = 3.
        for (int i = 0; i < name.length(); i += LINE_LENGTH) {
            if (lines > 0) {
                sb.append('\n');
            }
            sb.append(name, i, Math.min(name.length(), i + LINE_LENGTH));
            lines++;
        }
        lineBreaks[0] = lines;
        return sb;
    }
}
