/*
 * Gives one entry point for image loading. Each with* factory starts a GlideRequest bound to one
 * kind of host, and the other methods forward requests to sBaseProvider. That provider is an
 * ImageRequestLoader picked through ServiceLoader when the object is first used. pause hands the
 * builder to the provider's addListener, and clear hands it to removeListener.
 */
package glide

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import imageloader.ImageRequestLoader
import kotlin.jvm.JvmStatic
import target.TargetWrapper
import glide.GlideRequest as GlideBuilder
import tz.ServiceLoader

/**
 * 图片加载包装器
 *
 */
object GlideWrapper {

    /**
     * If ServiceLoader finds no implementation this stays unset, and any forwarding method then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sBaseProvider: ImageRequestLoader

    /**
     * Runs on first access to the object, so the provider is chosen before any call below.
     */
    init {
        initProvider()
    }

    @JvmStatic
    fun with(context: Context): GlideBuilder {
        return GlideBuilder().setContext(context)
    }

    @JvmStatic
    fun withActivity(activity: Activity): GlideBuilder {
        return GlideBuilder().setActivity(activity)
    }

    @JvmStatic
    fun withFragment(xFragment: Fragment): GlideBuilder{
        return GlideBuilder().setSupportFragment(xFragment)
    }

    @JvmStatic
    fun withAppFragment(fragment: android.app.Fragment): GlideBuilder{
        return GlideBuilder().setFragment(fragment)
    }

    @JvmStatic
    fun withView(view: View): GlideBuilder{
        return GlideBuilder().setView(view)
    }

    @JvmStatic
    fun withFragmentActivity(activity: FragmentActivity): GlideBuilder {
        return GlideBuilder().setFragmentActivity(activity)
    }

    fun <R> preload(builder: RequestBuilder2<R>) {
        sBaseProvider.load(builder)
    }

    fun clear(builder: GlideBuilder) {
        sBaseProvider.removeListener(builder)
    }

    fun pause(builder: GlideBuilder) {
        sBaseProvider.addListener(builder)
    }

    fun <R> into(builder: RequestBuilder2<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.loadTarget(builder, targetWrapper)
    }

    fun <R> into(builder: RequestBuilder2<R>, imageView: ImageView) {
        sBaseProvider.loadInto(builder, imageView)
    }


    /**
     * Public, so calling it again rescans and replaces the provider.
     */
    fun initProvider() {
        // 遍历所有实现，最后一个生效
        for (provider in ServiceLoader.load(ImageRequestLoader::class.java)) {
            sBaseProvider = provider
        }
    }
}
