/*
 * Binds one insurance benefit row: a claim type icon, a claim type label and a claim amount text
 * under a LinearLayout root. inflate creates insurance_benefits_type_layout and passes its root to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class InsuranceBenefitsTypeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimAmountText;

  @NonNull
  public final ImageView claimTypeIcon;

  @NonNull
  public final TextView claimTypeText;

  private InsuranceBenefitsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView claimAmountText, @NonNull ImageView claimTypeIcon,
      @NonNull TextView claimTypeText) {
    this.rootView = rootView;
    this.claimAmountText = claimAmountText;
    this.claimTypeIcon = claimTypeIcon;
    this.claimTypeText = claimTypeText;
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
  public static InsuranceBenefitsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView dereferences it.
   */
  @NonNull
  public static InsuranceBenefitsTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row's root, not parent.
    View root = inflater.inflate(R.layout.insurance_benefits_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceBenefitsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if every id were missing the message would name insurance_claim_amount.
      id = R.id.insurance_claim_amount;
      TextView claimAmountText = ViewBindings2.findChildViewById(rootView, id);
      if (claimAmountText == null) {
        break missingId;
      }

      id = R.id.insurance_claim_type_icon;
      ImageView claimTypeIcon = ViewBindings2.findChildViewById(rootView, id);
      if (claimTypeIcon == null) {
        break missingId;
      }

      id = R.id.insurance_claim_type_textview;
      TextView claimTypeText = ViewBindings2.findChildViewById(rootView, id);
      if (claimTypeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new InsuranceBenefitsTypeBinding((LinearLayout) rootView, claimAmountText,
          claimTypeIcon, claimTypeText);
    }
    // getResourceName gives the readable id name for the message, and itself throws if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
