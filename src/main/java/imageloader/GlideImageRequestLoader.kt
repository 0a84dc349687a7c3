/*
 * Loads images with Glide. Each call turns a RequestBuilder2 into a Glide request by choosing a
 * RequestManager from the attached page objects, picking bitmap, file or drawable decoding,
 * loading the url and wrapping the optional listener. The request then goes into an ImageView, a
 * TargetWrapper, or a preload. addListener and removeListener pause and resume all requests of the
 * page a GlideRequest points to. When no page object is set, nothing is loaded and no callback
 * fires.
 */
package imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import glide.GlideRequest
import glide.RequestBuilder2
import target.TargetWrapper

/**
 * 以 Glide 实现的图片加载：按请求依附的页面取 RequestManager，按资源类型加载地址，
 * 结果交给 ImageView、TargetWrapper 或仅预加载；页面登记时暂停、注销时恢复其请求。
 */
class GlideImageRequestLoader : ImageRequestLoader {

    override fun <R> loadInto(requestBuilder: RequestBuilder2<R>, imageView: ImageView) {
        // Returns silently when no RequestManager can be chosen.
        request(requestBuilder)?.into(imageView)
    }

    override fun <R> loadTarget(builder: RequestBuilder2<R>, targetWrapper: TargetWrapper<R>) {
        // Only ready and failed results are passed to the wrapper. Clearing is ignored, so the
        // wrapper is not told when Glide takes the resource back.
        request(builder)?.into(object : CustomTarget<R>() {
            override fun onResourceReady(resource: R & Any, transition: Transition<in R>?) {
                targetWrapper.onResourceReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                targetWrapper.onLoadFailed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun <R> load(builder: RequestBuilder2<R>) {
        // preload fetches into Glide's caches without a view or target.
        request(builder)?.preload()
    }

    override fun addListener(builder: GlideRequest) {
        // Pauses every request of the chosen manager; removeListener resumes them.
        manager(builder)?.pauseRequests()
    }

    override fun removeListener(builder: GlideRequest) {
        manager(builder)?.resumeRequests()
    }

    private fun manager(req: GlideRequest): RequestManager? {
        return managerOf(req.getContext(), req.getActivity(), req.getFragmentActivity(),
            req.getSupportFragment(), req.getFragment(), req.getView())
    }

    @Suppress("DEPRECATION")
    private fun managerOf(
        context: android.content.Context?,
        activity: android.app.Activity?,
        fragmentActivity: androidx.fragment.app.FragmentActivity?,
        supportFragment: androidx.fragment.app.Fragment?,
        fragment: android.app.Fragment?,
        view: android.view.View?
    ): RequestManager? {
        // When several are set, the first non-null one wins: support fragment, FragmentActivity,
        // Activity, platform Fragment, View, then Context. The request follows that object's
        // lifecycle.
        return when {
            supportFragment != null -> Glide.with(supportFragment)
            fragmentActivity != null -> Glide.with(fragmentActivity)
            activity != null -> Glide.with(activity)
            fragment != null -> Glide.with(fragment)
            view != null -> Glide.with(view)
            context != null -> Glide.with(context)
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> request(builder: RequestBuilder2<R>): RequestBuilder<R>? {
        val manager = managerOf(builder.context, builder.activity, builder.fragmentActivity,
            builder.supportFragment, builder.fragment, builder.view) ?: return null
        // R must match the chosen decoding, for example Bitmap with asBitmap; the cast is not
        // checked here.
        val typed: RequestBuilder<R> = when (builder.resourceType) {
            RequestBuilder2.ResourceType.BITMAP -> manager.asBitmap()
            RequestBuilder2.ResourceType.FILE -> manager.asFile()
            RequestBuilder2.ResourceType.DRAWABLE -> manager.asDrawable()
        } as RequestBuilder<R>
        val listener = builder.listener
        val loaded = typed.load(builder.url)
        if (listener == null) {
            return loaded
        }
        return loaded.listener(object : com.bumptech.glide.request.RequestListener<R> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean {
                // The Glide exception is wrapped with its message and cause, and the target is
                // dropped. Returning true stops Glide from passing the failure to the target.
                return listener.onLoadFailed(GlideWrapperException(e?.message, e), model, isFirstResource)
            }

            override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // Returning true means the listener consumed the resource, and the target is not
                // given it.
                return listener.onResourceReady(resource, model, isFirstResource)
            }
        })
    }
}
