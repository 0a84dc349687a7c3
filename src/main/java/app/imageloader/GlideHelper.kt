/*
 * Picks a Glide RequestManager for a fragment, view or context, returning null when that target
 * can no longer host a load, and turns a resource of any type into a Drawable request. A caller
 * first gets a manager from one of the get methods, then passes it with the source to
 * buildRequest. Context lookup goes through findActivityContext, which unwraps one ContextWrapper
 * layer to reach an Activity and checks it with ActivityUtils.isActivityInvalid.
 */
package app.imageloader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.didi.sdk.tools.utils.ActivityUtils
import java.io.File

class GlideHelper {

    companion object RequestHelper{

        /**
         * Branching on the runtime type sends each value to Glide's matching load overload
         * (String, Int resource id, File, Uri, ByteArray, Bitmap, Drawable); any other type falls
         * through to the generic load overload.
         */
        fun buildRequest(reqManager: RequestManager, res: Any): RequestBuilder<Drawable> {
            return if (res is String){
                reqManager.load(res)
            }else if (res is Int) {
                reqManager.load(res)
            }else if (res is File){
                reqManager.load(res)
            } else if (res is Uri){
                reqManager.load(res)
            }else if (res is ByteArray){
                reqManager.load(res)
            }else if (res is Bitmap){
                reqManager.load(res)
            }else if (res is Drawable){
                reqManager.load(res)
            }else {
                reqManager.load(res)
            }
        }

        fun getFragmentRequestManager(fragment: Fragment): RequestManager?{
            // A fragment that is being removed or is not yet added yields null, so no request is
            // bound to it.
            return if (!fragment.isRemoving && fragment.isAdded){
                Glide.with(fragment)
            }else {
                null
            }
        }

         fun getViewRequestManager(view: View): RequestManager? {
             // A view not attached to a window yields null.
             return if (view.isAttachedToWindow){
                 Glide.with(view)
             }else {
                 null
             }
        }

         fun getContextRequestManager(context: Context): RequestManager?{
            // Null here means the activity is invalid and no manager is returned; otherwise the
            // FragmentActivity overload is tried before the plain Activity one, and a non-activity
            // context goes to Glide.with(Context).
            val activity = findActivityContext(context)
            return if (activity != null) {
                if (activity is FragmentActivity) {
                    Glide.with(activity as FragmentActivity)
                } else if (activity is Activity) {
                    Glide.with(activity as Activity)
                } else {
                    Glide.with(activity)
                }
            } else null
        }

        // Returns the context to load with, or null when its activity can no longer be used
        private fun findActivityContext(context: Context):Context?{
            if (context is Activity){
               return if (!ActivityUtils.isActivityInvalid(context))context else null
            }else if (context is ContextWrapper){
                // Only one wrapping level is unwrapped: a wrapper whose base is not an Activity is
                // returned as is, like any context that is neither an Activity nor a
                // ContextWrapper.
                if (context.baseContext !is Activity){
                    return context
                }
                return if (!ActivityUtils.isActivityInvalid(context.baseContext as? Activity)){
                    context.baseContext
                }else {
                    null
                }

            }
            return context
        }

    }

}
