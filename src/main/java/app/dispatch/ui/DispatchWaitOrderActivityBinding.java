/*
 * Binds the wait-order screen layout, whose RelativeLayout root holds a map view, back, refresh
 * and zoom icons, a wait-order card and a task detail row. inflate produces the view tree, and
 * bind resolves every required child by ID, throwing with the resource name of the first one
 * missing. The root doubles as contentLayout, so both fields point to one view.
 */
package app.dispatch.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.map.outer.map.MapView;
import com.didi.sdk.business.core.dispatch.R;
import com.didi.sdk.business.core.dispatch.component.DispatchWaitOrderCard;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class DispatchWaitOrderActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not looked up by ID: it is the root itself, cast in bind, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NetImageView backIcon;

  @NonNull
  public final DispatchWaitOrderCard card;

  @NonNull
  public final NetImageView refreshIcon;

  @NonNull
  public final KfTextView taskDetail;

  @NonNull
  public final LinearLayout taskDetailLayout;

  @NonNull
  public final NetImageView zoomIcon;

  public DispatchWaitOrderActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull MapView mapView,
      @NonNull NetImageView backIcon, @NonNull DispatchWaitOrderCard card,
      @NonNull NetImageView refreshIcon, @NonNull KfTextView taskDetail,
      @NonNull LinearLayout taskDetailLayout, @NonNull NetImageView zoomIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mapView = mapView;
    this.backIcon = backIcon;
    this.card = card;
    this.refreshIcon = refreshIcon;
    this.taskDetail = taskDetail;
    this.taskDetailLayout = taskDetailLayout;
    this.zoomIcon = zoomIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchWaitOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation instead of by the inflater; the parent still
   * drives the root's layout parameters, and attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static DispatchWaitOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_dispatch_wait_order_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, the cast of the root to RelativeLayout comes first, so a root of a
   * different type throws ClassCastException before any ID is checked. The seven ID lookups then
   * run in order, and any null breaks out with id holding that view's ID.
   */
  @NonNull
  public static DispatchWaitOrderActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.wait_order_back_icon;
      NetImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.wait_order_card_view;
      // The generic lookup takes the card's custom type from the variable, so a view with this ID
      // but of another class fails with a ClassCastException rather than the missing-view error.
      DispatchWaitOrderCard card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.wait_order_refresh_icon;
      NetImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.wait_order_task_detail;
      KfTextView taskDetail = ViewBindings.findChildViewById(rootView, id);
      if (taskDetail == null) {
        break missingId;
      }

      id = R.id.wait_order_task_detail_layout;
      LinearLayout taskDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLayout == null) {
        break missingId;
      }

      id = R.id.wait_order_zoom_icon;
      NetImageView zoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomIcon == null) {
        break missingId;
      }

      return new DispatchWaitOrderActivityBinding((RelativeLayout) rootView, contentLayout, mapView,
          backIcon, card, refreshIcon, taskDetail, taskDetailLayout, zoomIcon);
    }
    // Reached only by a break, so id is always set here; getResourceName gives the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
