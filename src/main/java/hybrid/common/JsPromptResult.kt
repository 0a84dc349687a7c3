package hybrid.common

/**
 * 容器回调中交给业务的 JS prompt 结果。
 */
interface JsPromptResult : JsResult
