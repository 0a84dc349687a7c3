package upgrade

/**
 * 升级检查的附加参数，随请求一并发送。
 */
class ExtraConfig(val params: Map<String, String> = emptyMap())
