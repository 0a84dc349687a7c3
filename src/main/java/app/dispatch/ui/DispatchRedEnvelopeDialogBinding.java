/*
 * Gives typed access to the views of the red envelope dialog layout. The inflate methods build the
 * view tree from its layout resource and hand it to bind, which fetches eight required children by
 * ID and stops at the first one not found. The resulting object keeps the RelativeLayout root, the
 * money, title and subtitle text views, the two image views and the containing layouts, all final
 * and set once in the constructor.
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

import com.didi.sdk.business.core.dispatch.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class DispatchRedEnvelopeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KfTextView redEnvelopeBtn;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final NetImageView closeIcon;

  @NonNull
  public final NetImageView icon;

  @NonNull
  public final RelativeLayout redEnvelopeLayout;

  @NonNull
  public final KfTextView money;

  @NonNull
  public final KfTextView subTitle;

  @NonNull
  public final KfTextView title;

  /**
   * Takes views already resolved by bind and does no lookup or null check of its own, so callers
   * building it directly must supply views from the same layout.
   */
  public DispatchRedEnvelopeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull KfTextView redEnvelopeBtn, @NonNull LinearLayout cardLayout,
      @NonNull NetImageView closeIcon, @NonNull NetImageView icon,
      @NonNull RelativeLayout redEnvelopeLayout, @NonNull KfTextView money,
      @NonNull KfTextView subTitle, @NonNull KfTextView title) {
    this.rootView = rootView;
    this.redEnvelopeBtn = redEnvelopeBtn;
    this.cardLayout = cardLayout;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.redEnvelopeLayout = redEnvelopeLayout;
    this.money = money;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchRedEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent only shapes the root's layout parameters; with true the
   * root is added to the parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static DispatchRedEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_dispatch_red_envelope_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its resource ID in id, so a missing view exits the labeled block with
   * id naming it, and the lookups after it are skipped. The root is cast to RelativeLayout only
   * after all eight views are found; a root of another type throws ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public static DispatchRedEnvelopeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dispatch_red_envelope_btn;
      KfTextView redEnvelopeBtn = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeBtn == null) {
        break missingId;
      }

      id = R.id.dispatch_red_envelope_card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.dispatch_red_envelope_close_icon;
      NetImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dispatch_red_envelope_icon;
      NetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dispatch_red_envelope_layout;
      RelativeLayout redEnvelopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeLayout == null) {
        break missingId;
      }

      id = R.id.dispatch_red_envelope_money;
      KfTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.dispatch_red_envelope_sub_title;
      KfTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.dispatch_red_envelope_title;
      KfTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DispatchRedEnvelopeDialogBinding((RelativeLayout) rootView, redEnvelopeBtn,
          cardLayout, closeIcon, icon, redEnvelopeLayout, money, subTitle, title);
    }
    // Turns the numeric ID into its full resource name so the message names the absent view; for
    // example, a missing close icon yields the name for dispatch_red_envelope_close_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
