/*
 * Kotlin singleton that exposes one DriverStore. Its registered flag starts false and is volatile,
 * so a write on one thread is visible to readers on others.
 */
package com.didi.sdk.business.api

/**
 * 业务数据仓库的定位器
 */
class ServiceLocator private constructor() {

    private val driverStore = DriverStore()

    fun getDriverStore(): DriverStore = driverStore

    /**
     * 司机信息：是否已完成注册
     */
    class DriverStore {
        @Volatile
        private var registered = false

        fun setRegistered(registered: Boolean) {
            this.registered = registered
        }

        fun isRegistered(): Boolean = registered
    }

    companion object {
        private val INSTANCE = ServiceLocator()

        /**
         * JvmStatic lets Java code call ServiceLocator.instance() without going through Companion.
         */
        @JvmStatic
        fun instance(): ServiceLocator = INSTANCE
    }
}
