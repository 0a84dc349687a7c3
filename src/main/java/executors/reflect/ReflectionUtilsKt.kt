/*
 * Reads a field declared on the object's own runtime class by reflection, logging and returning
 * null on any exception, so inherited fields are not found.
 */
package executors.reflect

/**
 * 通过反射获取字段值
 *
 * @param isPrivate 是否私有字段
 */
fun getFieldValue(obj: Any, fieldName: String, isPrivate: Boolean = false): Any? {
    return try {
        val declaredField = obj.javaClass.getDeclaredField(fieldName)
        // Without isPrivate, reading a non-public field throws and the result is null.
        if (isPrivate) {
            declaredField.isAccessible = true
        }
        declaredField.get(obj)
    } catch (e: Exception) {
        ExecutorLogger.log("getFieldSafe error on $obj $fieldName")
        null
    }
}
