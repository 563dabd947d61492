/*
 * Binds a small header item: a ConstraintLayout root holding one required TextView, textOffer1.
 * inflate creates the layout and passes it to bind, which finds that child or throws a
 * NullPointerException naming its id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ItemOfferHeaderBinding {
  /**
   * getRoot returns this as a ConstraintLayout and getRootView returns it as a View; both give the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textOffer1;

  private ItemOfferHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textOffer1) {
    this.rootView = rootView;
    this.textOffer1 = textOffer1;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; parent is used only for layout
    // params, unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.item_offer_header_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // With only one lookup, the break can only report text_offer_1.
    missingId: {
      id = R.id.text_offer_1;
      TextView textOffer1 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textOffer1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOfferHeaderBinding((ConstraintLayout) rootView, textOffer1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
