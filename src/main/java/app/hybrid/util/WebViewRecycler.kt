/*
 * Tears down a WebView in a fixed order: it injects script to pause audio and video, drops focus,
 * detaches the view from its parent, removes its children and destroys it. The FusionWebView
 * variant runs the same teardown, then calls fiftytwoiapzgqsqw.
 */
package app.hybrid.util

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

/**
 * Releases WebView resources.
 */
class WebViewRecycler {
    companion object {
        @JvmStatic
        fun release(view: WebView?): Boolean {
            // A null view returns false and does nothing; any non-null view returns true.
            val v = view ?: return false

            // Pause every audio and video element on the page before tearing the view down.
            val js = "javascript:(function(){"
                .plus("Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video')))")
                .plus(".forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});")
                .plus("})();")
            // A javascript: URL runs the script in the currently loaded page.
            v.loadUrl(js)

            v.clearFocus()
            (v.parent as? ViewGroup)?.removeView(v)
            v.removeAllViews()
            // Destroy comes last because the earlier steps still need a live view.
            v.destroy()
            return true
        }

        @JvmStatic
        fun releaseFusion(view: FusionWebView?): Boolean {
            val v = view ?: return false

            // Because the generic teardown runs first, fiftytwoiapzgqsqw is called after destroy.
            release(v)

            v.fiftytwoiapzgqsqw()
            return true
        }
    }
}
