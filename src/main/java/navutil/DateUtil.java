package navutil;

import java.util.Calendar;

/**
 * 日期工具
 */
public final class DateUtil {
    private DateUtil() {
    }

    /**
     * 给定时间（毫秒）是否与现在是同一天（本地时区）。
     */
    public static boolean isSameDay(long timeMillis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
