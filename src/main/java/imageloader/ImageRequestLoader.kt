/*
 * Declares how a built image request is started: into an ImageView, into a wrapped target, or with
 * no target, plus listener add and remove on a RequestManager2.
 */
package imageloader

import android.widget.ImageView

import glide.RequestBuilder2
import glide.GlideRequest as RequestManager2

import target.TargetWrapper

import uz.ApiMarker

@ApiMarker
interface ImageRequestLoader {

    fun <R> loadInto(requestBuilder: RequestBuilder2<R>, imageView: ImageView)

    fun <R> loadTarget(builder: RequestBuilder2<R>, targetWrapper: TargetWrapper<R>)

    fun <R> load(builder: RequestBuilder2<R>)

    fun addListener(builder: RequestManager2)

    fun removeListener(builder: RequestManager2)
}
