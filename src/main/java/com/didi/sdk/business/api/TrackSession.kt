/*
 * Creates one random UUID session id when the singleton is first initialized; the id stays fixed
 * afterwards.
 */
package com.didi.sdk.business.api

import java.util.UUID

/**
 * 埋点会话：进程内唯一的会话 id
 */
class TrackSession private constructor() {
    val sessionId: String = UUID.randomUUID().toString()

    companion object {
        @JvmStatic
        val instance = TrackSession()
    }
}
