package hybrid.common

/**
 * 容器回调中交给业务的 WebResourceError2（与内核无关）。
 */
interface WebResourceError2 : Handle
