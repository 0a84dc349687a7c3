package resource

import java.io.InputStream

/**
 * 拦截器给出的资源内容
 */
class InterceptedResponse(val mimeType: String?, val encoding: String?, val data: InputStream?)
