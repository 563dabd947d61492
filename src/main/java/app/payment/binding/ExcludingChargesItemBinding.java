/*
 * Binds the excluding_charges_item layout, a RelativeLayout root with two TextViews found by the
 * tax_type and tax_value ids. inflate builds the view and calls bind. bind returns a holder with
 * both views or throws a NullPointerException naming whichever id was missing first.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class ExcludingChargesItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView taxTypeText;

  @NonNull
  public final TextView taxValueText;

  private ExcludingChargesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView taxTypeText, @NonNull TextView taxValueText) {
    this.rootView = rootView;
    this.taxTypeText = taxTypeText;
    this.taxValueText = taxValueText;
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
  public static ExcludingChargesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcludingChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.excluding_charges_item, parent, false);
    // Attaching after inflating, instead of letting the inflater attach, means the inflater
    // returns the inflated view itself rather than the parent. So bind always receives the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcludingChargesItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // tax_type is checked before tax_value, so if both are missing, the message names tax_type.
    missingId: {
      id = R.id.tax_type;
      TextView taxTypeText = ViewBindings2.findChildViewById(rootView, id);
      if (taxTypeText == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValueText = ViewBindings2.findChildViewById(rootView, id);
      if (taxValueText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ExcludingChargesItemBinding((RelativeLayout) rootView, taxTypeText, taxValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
