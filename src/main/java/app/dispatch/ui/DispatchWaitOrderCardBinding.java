/*
 * Binds the wait-order card layout, a LinearLayout whose children include a title and subtitle, a
 * custom scroll view, and a red envelope area with an icon, a text, a countdown and a SeekBar.
 * inflate builds the view tree from the layout resource, and bind resolves ten required children
 * by ID before building the object. Any missing child aborts binding with a NullPointerException
 * naming it, and the root is stored twice, as rootView and as cardLayout.
 */
package app.dispatch.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.core.dispatch.R;
import com.didi.sdk.business.core.dispatch.component.MaxHeightScrollView;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class DispatchWaitOrderCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout redEnvelopeLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final KfTextView title;

  @NonNull
  public final KfTextView redCountDownTime;

  @NonNull
  public final RelativeLayout redEnvelope;

  @NonNull
  public final NetImageView redEnvelopeIcon;

  /**
   * Typed as a plain TextView rather than KfTextView like the other text fields; the lookup's
   * inferred type must match the view in the layout, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView redEnvelopeText;

  @NonNull
  public final SeekBar redProgressBar;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final KfTextView subTitle;

  /**
   * Same view as rootView; bind casts the root instead of looking this up.
   */
  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Stores the twelve views as given, without checks; bind is the path that ensures none is null.
   */
  public DispatchWaitOrderCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout redEnvelopeLayout, @NonNull RelativeLayout progressLayout,
      @NonNull KfTextView title, @NonNull KfTextView redCountDownTime,
      @NonNull RelativeLayout redEnvelope, @NonNull NetImageView redEnvelopeIcon,
      @NonNull TextView redEnvelopeText, @NonNull SeekBar redProgressBar,
      @NonNull MaxHeightScrollView scrollView, @NonNull KfTextView subTitle,
      @NonNull LinearLayout cardLayout) {
    this.rootView = rootView;
    this.redEnvelopeLayout = redEnvelopeLayout;
    this.progressLayout = progressLayout;
    this.title = title;
    this.redCountDownTime = redCountDownTime;
    this.redEnvelope = redEnvelope;
    this.redEnvelopeIcon = redEnvelopeIcon;
    this.redEnvelopeText = redEnvelopeText;
    this.redProgressBar = redProgressBar;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchWaitOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToParent false so the inflater returns the root itself rather
   * than the parent, and it is added by hand when requested; a null parent with true throws at
   * addView.
   */
  @NonNull
  public static DispatchWaitOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_dispatch_wait_order_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in a fixed order, each first writing its ID to id; the first null breaks
   * the labeled block, so only that ID is reported even if later views are also absent. For
   * example, if both the title and the scroll view are missing, the message names
   * dispatch_wait_order_card_title.
   */
  @NonNull
  public static DispatchWaitOrderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID has the same name as the one the red envelope dialog binding looks up, but here it
      // is resolved within this card's own view tree.
      id = R.id.dispatch_red_envelope_layout;
      RelativeLayout redEnvelopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeLayout == null) {
        break missingId;
      }

      id = R.id.dispatch_wait_order_card_progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.dispatch_wait_order_card_title;
      KfTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dispatch_wait_order_red_count_down_time;
      KfTextView redCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (redCountDownTime == null) {
        break missingId;
      }

      id = R.id.dispatch_wait_order_red_envelope;
      RelativeLayout redEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelope == null) {
        break missingId;
      }

      id = R.id.dispatch_wait_order_red_envelope_icon;
      NetImageView redEnvelopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeIcon == null) {
        break missingId;
      }

      id = R.id.dispatch_wait_order_red_envelope_text;
      TextView redEnvelopeText = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeText == null) {
        break missingId;
      }

      id = R.id.dispatch_wait_order_red_progress_bar;
      SeekBar redProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (redProgressBar == null) {
        break missingId;
      }

      id = R.id.dispatch_wait_order_scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.dispatch_wait_order_sub_title;
      KfTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      LinearLayout cardLayout = (LinearLayout) rootView;

      return new DispatchWaitOrderCardBinding((LinearLayout) rootView, redEnvelopeLayout,
          progressLayout, title, redCountDownTime, redEnvelope, redEnvelopeIcon, redEnvelopeText,
          redProgressBar, scrollView, subTitle, cardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
