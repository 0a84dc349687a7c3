package com.didi.sdk.foundation.hybrid.view

/**
 * 承载 H5 页面的容器；hybridModel 描述当前加载的页面。
 */
interface HybridContainer {
    val hybridModel: HybridModel?

    /** 容器加载的页面 */
    class HybridModel(val url: String?)
}
