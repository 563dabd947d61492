/*
 * Binds the pay-per-use modify-search layout to typed fields for its root and two text views. bind
 * casts the root to LinearLayout first, then looks up both texts by ID, returning a binding or
 * throwing with the name of the first missing one. inflate feeds a freshly inflated layout into
 * bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class ModifySearchPayPerUseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView fullDaySearchText;

  @NonNull
  public final TextView payPerUseSearchText;

  private ModifySearchPayPerUseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView fullDaySearchText,
      @NonNull TextView payPerUseSearchText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.fullDaySearchText = fullDaySearchText;
    this.payPerUseSearchText = payPerUseSearchText;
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
  public static ModifySearchPayPerUseBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both texts exist.
    LinearLayout rootView2 = (LinearLayout) rootView;
    int id = R.id.txt_full_day_search;
    missingId: {
      TextView fullDaySearchText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fullDaySearchText == null) {
        break missingId;
      }

      id = R.id.txt_pay_per_use_search;
      TextView payPerUseSearchText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (payPerUseSearchText == null) {
        break missingId;
      }

      // rootView2 is passed twice, so containerLayout and the private root are the same object.
      return new ModifySearchPayPerUseBinding(rootView2, rootView2, fullDaySearchText,
          payPerUseSearchText);
    }
    // Reached only through a break; id then names whichever text lookup returned null, and
    // txt_full_day_search is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ModifySearchPayPerUseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_search_pay_per_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifySearchPayPerUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
