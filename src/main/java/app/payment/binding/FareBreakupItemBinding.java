/*
 * Binds the fare_breakup_popup_items layout: a RelativeLayout holding an amount TextView and a
 * description TextView. inflate creates the layout and passes its root to bind. bind finds both
 * TextViews by ID and wraps them, or throws a NullPointerException naming the first ID it could
 * not find. Each inflated copy needs its own binding, because the fields point at one tree.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class FareBreakupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fareBreakupAmountTextview;

  @NonNull
  public final TextView fareBreakupDescriptionTextview;

  private FareBreakupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fareBreakupAmountTextview,
      @NonNull TextView fareBreakupDescriptionTextview) {
    this.rootView = rootView;
    this.fareBreakupAmountTextview = fareBreakupAmountTextview;
    this.fareBreakupDescriptionTextview = fareBreakupDescriptionTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareBreakupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareBreakupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the item root. Passing attachToParent as
    // true with a null parent throws at the addView below.
    View root = inflater.inflate(R.layout.fare_breakup_popup_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareBreakupItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The amount view is checked before the description, so when both are absent the message names
    // fare_breakup_amount_textview.
    missingId: {
      id = R.id.fare_breakup_amount_textview;
      TextView fareBreakupAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (fareBreakupAmountTextview == null) {
        break missingId;
      }

      id = R.id.fare_breakup_description_textview;
      TextView fareBreakupDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (fareBreakupDescriptionTextview == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast fails with ClassCastException, and
      // only after both lookups have succeeded.
      return new FareBreakupItemBinding((RelativeLayout) rootView, fareBreakupAmountTextview,
          fareBreakupDescriptionTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
