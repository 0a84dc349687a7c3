/*
 * Describes one image request for GlideImageRequestLoader: the page objects it attaches to, plus a
 * url, resource type and listener set through chained calls. Every setter returns this, and the
 * properties are read-only from outside. Several page objects may be passed, and the loader uses
 * the first non-null one in its own order.
 */
package glide

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * 一次图片请求：加载所依附的目标（Context/Activity/Fragment/View 之一）、地址、资源类型与监听器。
 */
class RequestBuilder2<R>(
    val context: Context?,
    val activity: Activity?,
    val fragmentActivity: FragmentActivity?,
    val supportFragment: androidx.fragment.app.Fragment?,
    val fragment: Fragment?,
    val view: View?
) {
    enum class ResourceType { DRAWABLE, BITMAP, FILE }

    var url: String? = null
        private set
    /**
     * Stays DRAWABLE unless asBitmap or asFile is called.
     */
    var resourceType: ResourceType = ResourceType.DRAWABLE
        private set
    var listener: RequestListener<R>? = null
        private set

    fun setUrl(url: String?): RequestBuilder2<R> {
        this.url = url
        return this
    }

    /**
     * Same as setUrl; the last call wins.
     */
    fun load(url: String?): RequestBuilder2<R> = setUrl(url)

    fun loadDrawable(): RequestBuilder2<R> {
        resourceType = ResourceType.DRAWABLE
        return this
    }

    /**
     * Same as loadDrawable.
     */
    fun asDrawable(): RequestBuilder2<R> = loadDrawable()

    fun asBitmap(): RequestBuilder2<R> {
        resourceType = ResourceType.BITMAP
        return this
    }

    fun asFile(): RequestBuilder2<R> {
        resourceType = ResourceType.FILE
        return this
    }

    fun listener(listener: RequestListener<R>?): RequestBuilder2<R> {
        this.listener = listener
        return this
    }
}
