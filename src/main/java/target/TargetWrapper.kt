/*
 * Receives the resource once an image load finishes; implementers may skip failure handling, since
 * onLoadFailed does nothing by default.
 */
package target

/**
 * 图片加载目标：收到资源或加载失败时回调。
 */
interface TargetWrapper<R> {
    fun onResourceReady(resource: R)

    /**
     * Optional hook; the default body is empty.
     */
    fun onLoadFailed() {}
}
