/*
 * Callbacks for a load of type R, one on success and one on failure, each returning Boolean.
 */
package glide

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

interface RequestListener<R> {
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean
}
