/*
 * Binds the emi_spinner_layout, whose LinearLayout root carries interest rate, price and tenure
 * texts, a radio button, an arrow image and a nested RelativeLayout. inflate creates the tree from
 * the layout resource and hands it to bind. bind resolves all six children by id in declaration
 * order and builds a holder of final fields, or throws with the resource name of the first child
 * it cannot find. Callers use inflate for new views or call bind directly on a view they already
 * have.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class EmiSpinnerLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interestRateText;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView tenureText;

  private EmiSpinnerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interestRateText, @NonNull RelativeLayout parentLayout,
      @NonNull TextView priceText, @NonNull RadioButton radioButton, @NonNull ImageView arrowImage,
      @NonNull TextView tenureText) {
    this.rootView = rootView;
    this.interestRateText = interestRateText;
    this.parentLayout = parentLayout;
    this.priceText = priceText;
    this.radioButton = radioButton;
    this.arrowImage = arrowImage;
    this.tenureText = tenureText;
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
  public static EmiSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmiSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached; when attachToParent is true, it is added afterwards
    // through addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.emi_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmiSpinnerLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Six lookups run in order, with id updated before each. If, say, priceText and tenureText are
    // both absent, the break after priceText leaves id at price_textview, and only that name is
    // reported.
    missingId: {
      id = R.id.interest_rate_textview;
      TextView interestRateText = ViewBindings2.findChildViewById(rootView, id);
      if (interestRateText == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings2.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.price_textview;
      TextView priceText = ViewBindings2.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings2.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView arrowImage = ViewBindings2.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.tenure_textview;
      TextView tenureText = ViewBindings2.findChildViewById(rootView, id);
      if (tenureText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes bind throw
      // ClassCastException instead of the missing-view error.
      return new EmiSpinnerLayoutBinding((LinearLayout) rootView, interestRateText, parentLayout,
          priceText, radioButton, arrowImage, tenureText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. This line
    // is reached only through a break, since a full match returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
