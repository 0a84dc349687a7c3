package transfer;

import android.content.Context;

import uz.ApiMarker;

/**
 * 可用性检查接口
 */
@ApiMarker
public interface AvailabilityChecker {

    /**
     * 检查是否可用
     * 
     * @param context 上下文
     * @return true表示可用，false表示不可用
     */
    boolean isAvailable(Context context);
}
