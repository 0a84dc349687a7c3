package hybrid.request

/**
 * 资源请求携带的请求体。
 */
interface RequestPayload
