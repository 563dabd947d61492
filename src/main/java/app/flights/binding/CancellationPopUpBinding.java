/*
 * Wraps the cancellation pop-up layout: inflate creates the views and passes the root to bind,
 * which resolves the child views by id in a fixed order and returns them in one holder with final
 * fields. A missing child stops the lookups at that point and raises a NullPointerException naming
 * its resource id, so bind never returns a partly filled binding. The root is cast to
 * LinearLayout, so a layout whose top view has another type fails with ClassCastException instead.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CancellationPopUpBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cpAvailableIcon;

  @NonNull
  public final TextView addonMessage;

  @NonNull
  public final TextView amountToPayCpaMessage;

  @NonNull
  public final TextView amountToPayForCpa;

  @NonNull
  public final TextView cpaHeaderMessage;

  @NonNull
  public final TextView gotItButton;

  @NonNull
  public final TextView zeroCancelCpaMessage;

  private CancellationPopUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView cpAvailableIcon,
      @NonNull TextView addonMessage, @NonNull TextView amountToPayCpaMessage,
      @NonNull TextView amountToPayForCpa, @NonNull TextView cpaHeaderMessage,
      @NonNull TextView gotItButton, @NonNull TextView zeroCancelCpaMessage) {
    this.rootView = rootView;
    this.cpAvailableIcon = cpAvailableIcon;
    this.addonMessage = addonMessage;
    this.amountToPayCpaMessage = amountToPayCpaMessage;
    this.amountToPayForCpa = amountToPayForCpa;
    this.cpaHeaderMessage = cpaHeaderMessage;
    this.gotItButton = gotItButton;
    this.zeroCancelCpaMessage = zeroCancelCpaMessage;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationPopUpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yatra_cancellation_srp_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationPopUpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Example: if tv_amount_to_pay_cpa_msg is absent, id still holds that value when the block is
    // left, the four lookups after it never run, and the message is the fixed prefix followed by
    // the resource name of that id.
    missingId: {
      id = R.id.iv_cp_avalble;
      ImageView cpAvailableIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (cpAvailableIcon == null) {
        break missingId;
      }

      id = R.id.tv_addon_msg;
      TextView addonMessage = (TextView) ViewBindings2.findView(rootView, id);
      if (addonMessage == null) {
        break missingId;
      }

      id = R.id.tv_amount_to_pay_cpa_msg;
      TextView amountToPayCpaMessage = (TextView) ViewBindings2.findView(rootView, id);
      if (amountToPayCpaMessage == null) {
        break missingId;
      }

      id = R.id.tv_amount_to_pay_for_cpa;
      TextView amountToPayForCpa = (TextView) ViewBindings2.findView(rootView, id);
      if (amountToPayForCpa == null) {
        break missingId;
      }

      id = R.id.tv_cpa_header_msg;
      TextView cpaHeaderMessage = (TextView) ViewBindings2.findView(rootView, id);
      if (cpaHeaderMessage == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView gotItButton = (TextView) ViewBindings2.findView(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.tv_zero_cancel_cpa_msg;
      TextView zeroCancelCpaMessage = (TextView) ViewBindings2.findView(rootView, id);
      if (zeroCancelCpaMessage == null) {
        break missingId;
      }

      return new CancellationPopUpBinding((LinearLayout) rootView, cpAvailableIcon, addonMessage,
          amountToPayCpaMessage, amountToPayForCpa, cpaHeaderMessage, gotItButton,
          zeroCancelCpaMessage);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry, which is
    // easier to read in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
