/*
 * Describes a file selection request: its accept types, mode, title, default path and multi-select
 * flag, plus the launch intent and parsing of the result into URIs.
 */
package hybrid.common

import android.content.Intent
import android.net.Uri

interface FileChooser : Handle {
    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?

    fun getAcceptTypes(): Array<String?>?
    fun allowMultiple(): Boolean
    fun getDefaultPath(): String?
    fun createIntent(): Intent?
    fun getMode(): Int
    fun getTitle(): CharSequence?
}
