/*
 * Connects the five required views of btmbar_layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks each child up by id in a fixed order and constructs the binding only when every
 * lookup succeeds. The binding holds view references only, each set once in the private
 * constructor.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class BtmbarLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fareBreakupIImageview;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final TextView rupeeSymbolTextview;

  @NonNull
  public final TextView selectedPaxTextview;

  @NonNull
  public final TextView selectedPriceTextview;

  private BtmbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fareBreakupIImageview, @NonNull Button proceedButton,
      @NonNull TextView rupeeSymbolTextview, @NonNull TextView selectedPaxTextview,
      @NonNull TextView selectedPriceTextview) {
    this.rootView = rootView;
    this.fareBreakupIImageview = fareBreakupIImageview;
    this.proceedButton = proceedButton;
    this.rupeeSymbolTextview = rupeeSymbolTextview;
    this.selectedPaxTextview = selectedPaxTextview;
    this.selectedPriceTextview = selectedPriceTextview;
  }

  // Same root, typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater can still take layout params from parent
    // without adding the view; attaching happens below. With attachToParent true, a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.btmbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found; for example, a missing proceed_button skips the three later lookups, and the message
    // reports proceed_button.
    missingId: {
      id = R.id.fare_breakup_i_imageview;
      ImageView fareBreakupIImageview = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupIImageview == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      Button proceedButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.rupee_symbol_textview;
      TextView rupeeSymbolTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (rupeeSymbolTextview == null) {
        break missingId;
      }

      id = R.id.selected_pax_textview;
      TextView selectedPaxTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (selectedPaxTextview == null) {
        break missingId;
      }

      id = R.id.selected_price_textview;
      TextView selectedPriceTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (selectedPriceTextview == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout top element; any other type throws
      // ClassCastException, but only after all five lookups succeed.
      return new BtmbarLayoutBinding((LinearLayout) rootView, fareBreakupIImageview, proceedButton,
          rupeeSymbolTextview, selectedPaxTextview, selectedPriceTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message names the exact absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
