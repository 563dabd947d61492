/*
 * Wraps a voucher row layout, rooted in a LinearLayout, with typed references to its two image
 * views and four text views. Both inflate overloads end in bind, which looks up every required
 * child by id in a fixed order and builds the holder only once all six are found. A missing child
 * aborts with a NullPointerException naming that child's resource, so a caller gets either a
 * complete binding or none. The references are final and set once in the private constructor.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class AppliedVoucherRowBinding {
  /**
   * Private, so the root is reached only through getRoot or getRootView, which both return this
   * same object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivDeleteView;

  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final TextView txtBalanceAmount;

  @NonNull
  public final TextView txtRedeemedAmount;

  @NonNull
  public final TextView txtRedeemedLabel;

  @NonNull
  public final TextView txtVoucherCode;

  private AppliedVoucherRowBinding(@NonNull LinearLayout root, @NonNull ImageView ivDeleteView,
      @NonNull ImageView ivIconRight, @NonNull TextView txtBalanceAmount,
      @NonNull TextView txtRedeemedAmount, @NonNull TextView txtRedeemedLabel,
      @NonNull TextView txtVoucherCode) {
    this.root = root;
    this.ivDeleteView = ivDeleteView;
    this.ivIconRight = ivIconRight;
    this.txtBalanceAmount = txtBalanceAmount;
    this.txtRedeemedAmount = txtRedeemedAmount;
    this.txtRedeemedLabel = txtRedeemedLabel;
    this.txtVoucherCode = txtVoucherCode;
  }

  /**
   * Returns the same object as getRoot, widened to View for callers that need only the base type.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppliedVoucherRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliedVoucherRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the row itself and parent only
    // supplies layout params; attaching is done on the next line instead. If attachToParent is
    // true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_applied_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliedVoucherRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // Each lookup overwrites id before its null test, so if both iv_icon_right and
    // txt_voucher_code are absent, only iv_icon_right is reported.
    missingId: {
      id = R.id.iv_delete_view;
      ImageView ivDeleteView = ViewBindings2.findChildViewById(rootView, id);
      if (ivDeleteView == null) {
        break missingId;
      }

      id = R.id.iv_icon_right;
      ImageView ivIconRight = ViewBindings2.findChildViewById(rootView, id);
      if (ivIconRight == null) {
        break missingId;
      }

      id = R.id.txt_balance_amount;
      TextView txtBalanceAmount = ViewBindings2.findChildViewById(rootView, id);
      if (txtBalanceAmount == null) {
        break missingId;
      }

      id = R.id.txt_redeemed_amount;
      TextView txtRedeemedAmount = ViewBindings2.findChildViewById(rootView, id);
      if (txtRedeemedAmount == null) {
        break missingId;
      }

      id = R.id.txt_redeemed_label;
      TextView txtRedeemedLabel = ViewBindings2.findChildViewById(rootView, id);
      if (txtRedeemedLabel == null) {
        break missingId;
      }

      id = R.id.txt_voucher_code;
      TextView txtVoucherCode = ViewBindings2.findChildViewById(rootView, id);
      if (txtVoucherCode == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AppliedVoucherRowBinding((LinearLayout) rootView, ivDeleteView, ivIconRight,
          txtBalanceAmount, txtRedeemedAmount, txtRedeemedLabel, txtVoucherCode);
    }
    // If the view's resources cannot resolve id, getResourceName throws its own exception before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
