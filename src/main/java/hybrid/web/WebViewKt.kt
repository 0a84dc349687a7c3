/*
 * Top-level helpers for the hybrid web layer. They log a tracking event before forwarding it to
 * Omega, detach a view and repoint a MutableContextWrapper at the application, turn a url into an
 * MD5 cache key, and add a token to a HybridWebView's user-agent. The functions share no state and
 * can be called in any order.
 */
package hybrid.web

import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import app.util.Utils
import logging.HybridLog
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.api.core.IWebSettings
import com.didichuxing.omega.sdk.Omega
import java.net.URLDecoder
import webview.HybridWebView

/**
 * Logs and reports an Omega event.
 */
fun trackOmegaEvent(eventId: String, attrs: Map<String, Any>) {
    // Only the attribute count is logged, not the values.
    HybridLog.log("Omega trackEvent \uff1aeventId $eventId  attrs size \uff1a${attrs.size}")
    Omega.trackEvent(eventId, attrs)
}

/**
 * Removes the view from its parent and rebinds a mutable context to the application.
 */
fun View.removeFormParent(): Boolean {
    return try {
        // With no parent there is nothing to detach, so it returns true at once and leaves the
        // context untouched.
        if (parent == null) {
            return true
        } else {
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
        }
        if (context == null) {
            false
        } else {
            // After this the wrapper no longer references its previous base context.
            if (context is MutableContextWrapper) {
                (context as MutableContextWrapper).baseContext = FusionEngine.getApplication()
            }
            true
        }
    } catch (throwable: Throwable) {
        // Any exception thrown while detaching or rebinding is logged and turned into a false
        // result.
        HybridLog.log("removeFormParent is fail ${throwable.message}")
        throwable.printStackTrace()
        false
    }
}

/**
 * Builds the key of a url; for text/html the query is removed before hashing.
 */
fun String.getMD5Key(): String {
    var mUrl = this
    try {
        val mime = MimeTypeResolver.resolve(this) ?: ""
        // Only text/html urls lose their query. Other types, and a null mime (mapped to empty),
        // hash the url unchanged.
        if (mime == "text/html") {
            val decoderUrl = URLDecoder.decode(this, "UTF-8")
            val index = decoderUrl.indexOf("?")
            // Example: a.html%3Fv%3D1 decodes to a.html?v=1 and is cut to a.html, so all query
            // variants share one key. With no question mark, the original undecoded string is
            // kept.
            if (index != -1) {
                mUrl = decoderUrl.substring(0, index)
                HybridLog.log("remove query .... ,mime =$mime ,url =$mUrl")
            }
        }
    } catch (e: Throwable) {
        // A decoding failure falls back to hashing the untouched url.
        e.printStackTrace()
    }
    // A null digest becomes an empty key.
    return Utils.md5Hex(mUrl) ?: ""
}

/**
 * append user-agent
 */
fun HybridWebView.appendUA(ua: String) {
    val webSettings: IWebSettings = webSettings
    val userAgentString = webSettings.userAgentString
    // The substring check stops repeated calls from appending the same token twice.
    if (userAgentString.contains(ua)) {
        HybridLog.log("append UserAgent is already exist")
        return
    }
    // The token is joined to the current agent string with a single space.
    val append = "$userAgentString $ua"
    HybridLog.log("append UserAgent before\uff1a$userAgentString \n  after\uff1a$append")
    webSettings.userAgentString = append
}
