/*
 * Reads the installed package's versionName through the application instance; it returns an empty
 * string when the name is null or the lookup throws.
 */
package version

import com.peltelin.driver.app.HHDriverApplication

/**
 * 当前安装包的版本名
 */
object AppVersion {

    /**
     * versionName；取不到时为空串。
     */
    @JvmStatic
    fun current(): String {
        return try {
            val context = HHDriverApplication.getInstance()
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
