/*
 * Holds up to six optional Android hosts (context, activity, fragment activity, support fragment,
 * platform fragment, view), set through chained setters that each return this object. Each load or
 * as-method builds a fresh RequestBuilder2 from the current values of all six fields, so setters
 * called afterwards do not change what was handed to builders already returned. clear drops every
 * host reference, and register and unregister pass this object on to GlideWrapper.
 */
package glide

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File

class GlideRequest {

    /**
     * Any combination of hosts may be set; each one starts null and is handed to builders as null
     * until its setter is called.
     */
    private  var context: Context? = null
    private  var activity: Activity? = null
    private  var fragmentActivity: FragmentActivity? = null
    private  var supportFragment: androidx.fragment.app.Fragment? = null
    private  var fragment: Fragment? = null
    private  var view : View? = null

    fun setContext(context: Context) : GlideRequest {
        this.context = context
        return this
    }

    fun setActivity(activity: Activity) : GlideRequest {
        this.activity = activity
        return this
    }

    fun setFragmentActivity(activity: FragmentActivity) : GlideRequest {
        this.fragmentActivity = activity
        return this
    }

    fun setSupportFragment(xFragment: androidx.fragment.app.Fragment) : GlideRequest {
        this.supportFragment = xFragment
        return this
    }

    fun setFragment(fragment: Fragment) : GlideRequest {
        this.fragment = fragment
        return this
    }


    fun setView(view: View) : GlideRequest {
        this.view = view
        return this
    }


    fun getActivity(): Activity? {
        return this.activity;
    }
    fun getContext(): Context? {
        return this.context;
    }
    fun getFragmentActivity(): FragmentActivity? {
        return this.fragmentActivity;
    }

    fun getSupportFragment(): androidx.fragment.app.Fragment? {
        return this.supportFragment;
    }
    fun getFragment(): Fragment? {
        return this.fragment;
    }
    fun getView(): View? {
        return this.view;
    }


    /**
     * Sets the url on the new builder before calling loadDrawable on it; a null url is passed
     * through unchanged.
     */
    fun load(url: String?) : RequestBuilder2<Drawable> {
        return RequestBuilder2<Drawable>(getContext(), getActivity(), getFragmentActivity(), getSupportFragment(), getFragment(), getView()).also {
            it.setUrl(url)
            it.loadDrawable()
        }
    }

    fun asFile() : RequestBuilder2<File> {
        return RequestBuilder2<File>(getContext(), getActivity(), getFragmentActivity(), getSupportFragment(), getFragment(), getView()).also { it.asFile() }
    }

    fun asBitmap() : RequestBuilder2<Bitmap> {
        return RequestBuilder2<Bitmap>(getContext(), getActivity(), getFragmentActivity(), getSupportFragment(), getFragment(), getView()).also { it.asBitmap() }
    }

    fun asDrawable() : RequestBuilder2<Drawable> {
        return RequestBuilder2<Drawable>(getContext(), getActivity(), getFragmentActivity(), getSupportFragment(), getFragment(), getView()).also { it.asDrawable() }
    }

    /**
     * Same as load but sets no url on the builder before calling loadDrawable.
     */
    fun loadDrawable() : RequestBuilder2<Drawable> {
        return RequestBuilder2<Drawable>(getContext(), getActivity(), getFragmentActivity(), getSupportFragment(), getFragment(), getView()).also { it.loadDrawable() }
    }

    /**
     * Only resets this object's own fields; builders already created from it are not touched by
     * this call.
     */
    fun clear() {
        this.context = null
        this.activity = null
        this.fragmentActivity = null
        this.supportFragment = null
        this.fragment = null
        this.view = null
    }

    /**
     * Passes this request to GlideWrapper.clear, whereas register below passes it to
     * GlideWrapper.pause.
     */
    fun unregister() {
        GlideWrapper.clear(this)
    }

    fun register() {
        GlideWrapper.pause(this)
    }
}
