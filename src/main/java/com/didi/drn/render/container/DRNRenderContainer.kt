/*
 * attach registers the container in a map shared across the process, keyed by rootViewTag; a later
 * attach with the same tag replaces the earlier one.
 */
package com.didi.drn.render.container

import com.didi.drn.exception.report.ExceptionReport
import java.util.concurrent.ConcurrentHashMap

/**
 * 承载一个 RN 根视图的容器；attach 后可按根视图 tag 找到，收到本页面的异常上报。
 */
open class DRNRenderContainer(val rootViewTag: Int) {

    val exceptions = mutableListOf<ExceptionReport>()

    fun attach() {
        containers[rootViewTag] = this
    }

    fun detach() {
        // The two-argument remove deletes only while this container is still mapped, so detaching
        // a replaced container leaves its successor in place.
        containers.remove(rootViewTag, this)
    }

    open fun onException(report: ExceptionReport) {
        // Locking the list keeps appends from different reporting threads apart.
        synchronized(exceptions) { exceptions.add(report) }
    }

    companion object {
        private val containers = ConcurrentHashMap<Int, DRNRenderContainer>()

        @JvmStatic
        fun findByRootViewTag(rootViewTag: Int): DRNRenderContainer? = containers[rootViewTag]
    }
}
