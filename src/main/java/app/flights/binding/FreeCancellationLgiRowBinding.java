/*
 * Binds one free-cancellation row. inflate builds the LinearLayout-rooted row and hands it to
 * bind, which finds the policy, fare-type and price texts and a CardView by ID. bind returns a
 * holder only when all four are found and otherwise throws, naming the first one absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.flights.R;

import androidx.viewbinding.ViewBindings;

public final class FreeCancellationLgiRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancellationPolicyTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fareTypeTv;

  @NonNull
  public final TextView priceTv;

  private FreeCancellationLgiRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancellationPolicyTv, @NonNull CardView cardView,
      @NonNull TextView fareTypeTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.cancellationPolicyTv = cancellationPolicyTv;
    this.cardView = cardView;
    this.fareTypeTv = fareTypeTv;
    this.priceTv = priceTv;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FreeCancellationLgiRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeCancellationLgiRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only provides layout params. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.free_cancellation_lgi_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeCancellationLgiRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the first missing view in
    // the order written below.
    missingId: {
      id = R.id.cancellation_policy_tv;
      TextView cancellationPolicyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyTv == null) {
        break missingId;
      }

      // The cardView field is filled from the view whose ID is cardView2, so renaming that ID in
      // the layout means changing this lookup.
      id = R.id.cardView2;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fare_type_tv;
      TextView fareTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fareTypeTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Casting the root only here means a non-LinearLayout root fails with ClassCastException,
      // and only after every child is found.
      return new FreeCancellationLgiRowBinding((LinearLayout) rootView, cancellationPolicyTv,
          cardView, fareTypeTv, priceTv);
    }
    // The thrown message carries the resource name that getResourceName resolves for the failing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
