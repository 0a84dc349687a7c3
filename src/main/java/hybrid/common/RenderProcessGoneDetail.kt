package hybrid.common

/**
 * 容器回调中交给业务的 RenderProcessGoneDetail（与内核无关）。
 */
interface RenderProcessGoneDetail : Handle
