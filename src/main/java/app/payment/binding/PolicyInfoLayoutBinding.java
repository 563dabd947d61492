/*
 * Holds the views of the policy_info_layout: a RelativeLayout root with a divider, an image, a
 * LinearLayout container and three TextViews for the total amount, convenience fee and total
 * label. inflate builds the tree and hands it to bind. bind resolves six children by id, throws
 * with the first missing id's resource name, and stores the root a second time as containerLayout.
 * containerLayout therefore points to the same RelativeLayout that getRoot returns.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PolicyInfoLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView feeImage;

  @NonNull
  public final LinearLayout policyLayout;

  /**
   * Not a child: bind assigns the root view here, so changes made through this field affect the
   * whole layout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView convenienceFeeText;

  @NonNull
  public final TextView totalLabelText;

  private PolicyInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull ImageView feeImage, @NonNull LinearLayout policyLayout,
      @NonNull RelativeLayout containerLayout, @NonNull TextView totalAmountText,
      @NonNull TextView convenienceFeeText, @NonNull TextView totalLabelText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.feeImage = feeImage;
    this.policyLayout = policyLayout;
    this.containerLayout = containerLayout;
    this.totalAmountText = totalAmountText;
    this.convenienceFeeText = convenienceFeeText;
    this.totalLabelText = totalLabelText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.policy_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The order is divider, iv_fare_details, ll_policy_container, then the three texts. A missing
    // tv_convenience_fee_info is reported only if the four earlier ids resolved.
    missingId: {
      id = R.id.divider;
      View dividerView = ViewBindings2.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_fare_details;
      ImageView feeImage = ViewBindings2.findChildViewById(rootView, id);
      if (feeImage == null) {
        break missingId;
      }

      id = R.id.ll_policy_container;
      LinearLayout policyLayout = ViewBindings2.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      // The root is cast with no lookup, between the other lookups. So a root that is not a
      // RelativeLayout fails with ClassCastException after three children were found and before
      // the texts are checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.total_amount_tv;
      TextView totalAmountText = ViewBindings2.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_convenience_fee_info;
      TextView convenienceFeeText = ViewBindings2.findChildViewById(rootView, id);
      if (convenienceFeeText == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_label;
      TextView totalLabelText = ViewBindings2.findChildViewById(rootView, id);
      if (totalLabelText == null) {
        break missingId;
      }

      // The root appears twice in the constructor call, as rootView and as containerLayout.
      return new PolicyInfoLayoutBinding((RelativeLayout) rootView, dividerView, feeImage,
          policyLayout, containerLayout, totalAmountText, convenienceFeeText, totalLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
