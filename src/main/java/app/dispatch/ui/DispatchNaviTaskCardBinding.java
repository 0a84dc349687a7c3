/*
 * Wraps the inflated navigation task card layout and hands its child views to callers as typed
 * fields. Either inflate method builds the view tree from the layout resource and passes it to
 * bind, which looks up each required child by ID and fails fast if one is absent. The root is a
 * LinearLayout that is exposed both as rootView and as contentLayout, so both fields refer to the
 * same view.
 */
package app.dispatch.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.core.dispatch.R;
import com.didi.sdk.business.view.siderbutton.SliderBottom;
import com.didi.sdk.tools.widgets.KfTextView;

public final class DispatchNaviTaskCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SliderBottom btnLayout;

  @NonNull
  public final KfTextView detail;

  @NonNull
  public final KfTextView subTitle;

  @NonNull
  public final KfTextView title;

  @NonNull
  public final LinearLayout taskView;

  /**
   * Same object as rootView: bind casts the root for both fields, so changes through either act on
   * one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public DispatchNaviTaskCardBinding(@NonNull LinearLayout rootView,
      @NonNull SliderBottom btnLayout, @NonNull KfTextView detail, @NonNull KfTextView subTitle,
      @NonNull KfTextView title, @NonNull LinearLayout taskView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.detail = detail;
    this.subTitle = subTitle;
    this.title = title;
    this.taskView = taskView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchNaviTaskCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters for that parent;
   * attaching is done here by hand. Passing true with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static DispatchNaviTaskCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_dispatch_navi_task_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, and id always holds the ID tried last, so breaking out of
   * the labeled block reports the first missing one; for example, a missing detail view leaves id
   * set to R.id.dispatch_navi_detail, and the message ends with that ID's full resource name.
   */
  @NonNull
  public static DispatchNaviTaskCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dispatch_navi_btn_layout;
      SliderBottom btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.dispatch_navi_detail;
      KfTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.dispatch_navi_sub_title;
      KfTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.dispatch_navi_title;
      KfTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dispatch_task_view;
      LinearLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      return new DispatchNaviTaskCardBinding((LinearLayout) rootView, btnLayout, detail, subTitle,
          title, taskView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
