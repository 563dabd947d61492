/*
 * Binds the ecash dialog layout to a holder of six required child views: an edit field, a close
 * icon and four text views. Both inflate overloads funnel into bind, which checks each id in a
 * fixed order and stops at the first absent one. The holder is built only when all six are
 * present; otherwise a NullPointerException reports the first missing id's resource name.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;
import util.ViewBindings2;

public final class EcashDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText ecashEditText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView maximumEcashRedeemable;

  @NonNull
  public final TextView totalEcashAvailable;

  @NonNull
  public final TextView ecashAdditionalDetails;

  @NonNull
  public final TextView updateText;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private EcashDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText ecashEditText,
      @NonNull ImageView closeIcon, @NonNull TextView maximumEcashRedeemable,
      @NonNull TextView totalEcashAvailable, @NonNull TextView ecashAdditionalDetails,
      @NonNull TextView updateText) {
    this.rootView = rootView;
    this.ecashEditText = ecashEditText;
    this.closeIcon = closeIcon;
    this.maximumEcashRedeemable = maximumEcashRedeemable;
    this.totalEcashAvailable = totalEcashAvailable;
    this.ecashAdditionalDetails = ecashAdditionalDetails;
    this.updateText = updateText;
  }

  /**
   * Returns the same RelativeLayout as getRoot, typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcashDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches the root; when asked, the next
    // step attaches it with addView, which means parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.edit_ecash_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcashDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id set.
    int id;
    // Lookups run in declaration order; if, say, both iv_close and update_txt are absent, id still
    // holds iv_close when the break fires, so only that one is reported.
    missingId: {
      id = R.id.ecash_edittext;
      EditText ecashEditText = ViewBindings2.findOptionalView(rootView, id);
      if (ecashEditText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings2.findOptionalView(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.maximum_ecash_redeemable;
      TextView maximumEcashRedeemable = ViewBindings2.findOptionalView(rootView, id);
      if (maximumEcashRedeemable == null) {
        break missingId;
      }

      id = R.id.total_ecash_available;
      TextView totalEcashAvailable = ViewBindings2.findOptionalView(rootView, id);
      if (totalEcashAvailable == null) {
        break missingId;
      }

      id = R.id.tv_ecash_additional_details;
      TextView ecashAdditionalDetails = ViewBindings2.findOptionalView(rootView, id);
      if (ecashAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.update_txt;
      TextView updateText = ViewBindings2.findOptionalView(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind is handed a root of
      // another type.
      return new EcashDialogBinding((RelativeLayout) rootView, ecashEditText, closeIcon,
          maximumEcashRedeemable, totalEcashAvailable, ecashAdditionalDetails, updateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
