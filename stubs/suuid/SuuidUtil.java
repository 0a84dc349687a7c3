// Stands in for the maker's device-id SDK (suuid.SuuidUtil): a random id made once per install and
// kept for the life of the process here.
package suuid;

import java.util.UUID;

public final class SuuidUtil {
    private static volatile String suuid;

    private SuuidUtil() {
    }

    public static String getSuuid() {
        if (suuid == null) {
            synchronized (SuuidUtil.class) {
                if (suuid == null) {
                    suuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                }
            }
        }
        return suuid;
    }
}
