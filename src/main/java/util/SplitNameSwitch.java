/*
 * Reports whether the remote toggle named by TOGGLE allows departure names to be shown split into
 * parts.
 */
package util;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * 出发点名称拆分显示的远程开关（未配置时关闭，名称换行显示）。
 */
public final class SplitNameSwitch {

    public static final String TOGGLE = "departure_split_name";

    private SplitNameSwitch() {
    }

    public static boolean isEnabled() {
        return Apollo.getToggle(TOGGLE).allow();
    }
}
