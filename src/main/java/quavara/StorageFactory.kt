/*
 * Two overloads: by name alone, or by name with a flag for system logging.
 */
package quavara

import com.didi.sdk.business.api.KVApi

/**
 * 按名称创建键值存储；systemLog 为 true 时存储操作同时写系统日志。
 */
interface StorageFactory {
    fun createStorage(name: String): KVApi.Storage

    fun createStorage(name: String, systemLog: Boolean): KVApi.Storage
}
