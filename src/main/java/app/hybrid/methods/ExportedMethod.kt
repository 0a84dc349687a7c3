package app.hybrid.methods

/**
 * 标记模块导出给 JS 的方法，value 为导出的方法名（可多个）。
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExportedMethod(val value: Array<String>)
