/*
 * Holds typed references to a price row's root LinearLayout, its button and its text view. The
 * inflate overloads create the row from R.layout.row_branded_service_price and pass its root to
 * bind. bind looks up both children by id and builds the holder only when every lookup succeeds;
 * otherwise it throws naming the first id not found.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class BrandedPriceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brandedPriceButton;

  @NonNull
  public final TextView brandedPriceText;

  private BrandedPriceBinding(@NonNull LinearLayout rootView, @NonNull Button brandedPriceButton,
      @NonNull TextView brandedPriceText) {
    this.rootView = rootView;
    this.brandedPriceButton = brandedPriceButton;
    this.brandedPriceText = brandedPriceText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static BrandedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandedPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The add happens only below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_branded_service_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandedPriceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in order and any null result breaks out of this block, so if both views are
    // absent the button id is the one reported.
    missingId: {
      id = R.id.btn_branded_price;
      Button brandedPriceButton = ViewBindings2.findChildViewById(rootView, id);
      if (brandedPriceButton == null) {
        break missingId;
      }

      id = R.id.tv_branded_price;
      TextView brandedPriceText = ViewBindings2.findChildViewById(rootView, id);
      if (brandedPriceText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a root of another type fails here
      // with ClassCastException.
      return new BrandedPriceBinding((LinearLayout) rootView, brandedPriceButton, brandedPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
