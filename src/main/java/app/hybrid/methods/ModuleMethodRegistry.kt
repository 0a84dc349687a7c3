/*
 * Maps exported method names to the class and reflected Method whose ExportedMethod annotation
 * lists them. The map is filled only by getMethodNames, which scans when the map is empty; the
 * other getters return null until then.
 */
package app.hybrid.methods

import java.lang.reflect.Method
import org.json.JSONArray

/**
 * Exported methods of a module, collected from annotations
 */
class ModuleMethodRegistry(
    private val exportModuleName: String,
    private val clzSet: Set<Class<*>>) {

    private val mClzMethods = mutableMapOf<String, Pair<Class<*>, Method>>()

    fun getExportModuleName() = exportModuleName

    fun getMethod(methodName: String): Method? {
        val methodPair = mClzMethods[methodName]
        return methodPair?.second
    }

    fun getMethodClass(methodName: String): Class<*>? {
        val methodPair = mClzMethods[methodName]
        return methodPair?.first
    }

    fun getMethodPair(methodName: String): Pair<Class<*>, Method>? {
        return mClzMethods[methodName]
    }

    fun getMethodNames(): JSONArray {
        val methodNames = JSONArray()
        // If no annotated methods exist, the map stays empty and every call rescans.
        if (mClzMethods.isEmpty()) {
            scanMethods()
        }
        mClzMethods.keys.forEach {
            methodNames.put(it)
        }
        return methodNames
    }

    /**
     * 扫描注解
     */
    private fun scanMethods() {
        clzSet.forEach { clz ->
            clz.methods.forEach { method ->
                method.getAnnotation(ExportedMethod::class.java)?.let {
                    // One method may register several names; a name repeated across classes keeps
                    // the pair scanned last.
                    it.value.forEach { methodName ->
                        mClzMethods[methodName] = Pair(clz, method)
                    }
                }
            }
        }
    }
}
