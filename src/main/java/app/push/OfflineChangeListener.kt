package app.push

import uz.ApiMarker

/**
 * Implementers receive only the new offline state, not the previous one.
 */
@ApiMarker
interface OfflineChangeListener {
    /**
     * 监听离线状态变化
     * @param isOffline 是否离线
     */
    fun onOfflineChanged(isOffline: Boolean)
}
