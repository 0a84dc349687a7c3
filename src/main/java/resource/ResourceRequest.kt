package resource

/**
 * H5 资源请求
 */
class ResourceRequest(val url: String?)
