/*
 * Binds the lowest-price-guarantee row layout, whose root is a RelativeLayout, to an object
 * holding final references to a FrameLayout, a LinearLayout and a terms text view inside it.
 * inflate creates the tree and calls bind, which looks up the children in order and throws if any
 * is missing.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class LowestPriceGuaranteeBinding2 {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout layoutLp;

  @NonNull
  public final LinearLayout layoutLpDesc;

  @NonNull
  public final TextView tnsConditionTextView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private LowestPriceGuaranteeBinding2(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout layoutLp, @NonNull LinearLayout layoutLpDesc,
      @NonNull TextView tnsConditionTextView) {
    this.rootLayout = rootLayout;
    this.layoutLp = layoutLp;
    this.layoutLpDesc = layoutLpDesc;
    this.tnsConditionTextView = tnsConditionTextView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LowestPriceGuaranteeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowestPriceGuaranteeBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself. attachToParent then adds it
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_lowest_price_guarantee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowestPriceGuaranteeBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order layout_lp, layout_lp_desc, tv_tns_condition. id keeps the first
      // ID that comes back null, for the message below.
      id = R.id.layout_lp;
      FrameLayout layoutLp = ViewBindings2.findChildViewById(rootView, id);
      if (layoutLp == null) {
        break missingId;
      }

      id = R.id.layout_lp_desc;
      LinearLayout layoutLpDesc = ViewBindings2.findChildViewById(rootView, id);
      if (layoutLpDesc == null) {
        break missingId;
      }

      id = R.id.tv_tns_condition;
      TextView tnsConditionTextView = ViewBindings2.findChildViewById(rootView, id);
      if (tnsConditionTextView == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new LowestPriceGuaranteeBinding2((RelativeLayout) rootView, layoutLp, layoutLpDesc,
          tnsConditionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
