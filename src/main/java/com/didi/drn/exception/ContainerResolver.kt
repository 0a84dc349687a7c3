package com.didi.drn.exception

import com.didi.drn.render.container.DRNRenderContainer
import com.facebook.react.bridge.ReactApplicationContext

/**
 * 按 JS 根视图 tag 找到显示它的容器；没有时为 null。
 */
fun ReactApplicationContext.resolveContainer(rootViewTag: Int): Any? =
    DRNRenderContainer.findByRootViewTag(rootViewTag)
