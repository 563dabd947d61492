/*
 * Binds a block with a FrameLayout root to typed fields. The root holds an offer RecyclerView, an
 * on/off switch, a LinearLayout and two text views. inflate builds the tree and passes its root to
 * bind. bind checks all five ids in order and either builds the object with every field set or
 * throws with the first missing id's name.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class PrimeExclusiveOfferBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView exclusiveOfferRV;

  @NonNull
  public final SwitchCompat switchCompatExclusiveOfferPrime;

  /**
   * These three field names drop a prefix that their ids carry, so a search by field name does not
   * find the id. bind shows the pairing.
   */
  @NonNull
  public final LinearLayout primeChildLl;

  @NonNull
  public final TextView primeLabel;

  @NonNull
  public final TextView primeTermsCondition;

  private PrimeExclusiveOfferBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView exclusiveOfferRV,
      @NonNull SwitchCompat switchCompatExclusiveOfferPrime,
      @NonNull LinearLayout primeChildLl, @NonNull TextView primeLabel,
      @NonNull TextView primeTermsCondition) {
    this.rootView = rootView;
    this.exclusiveOfferRV = exclusiveOfferRV;
    this.switchCompatExclusiveOfferPrime = switchCompatExclusiveOfferPrime;
    this.primeChildLl = primeChildLl;
    this.primeLabel = primeLabel;
    this.primeTermsCondition = primeTermsCondition;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeExclusiveOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeExclusiveOfferBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back. addView below attaches
    // it, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.prime_exclusive_offer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeExclusiveOfferBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path reports the view that was absent. Only the first
    // gap in lookup order is ever reported.
    int id;
    missingId: {
      id = R.id.exclusiveOfferRV;
      RecyclerView exclusiveOfferRV = ViewBindings2.findChildViewById(rootView, id);
      if (exclusiveOfferRV == null) {
        break missingId;
      }

      id = R.id.switchCompatExclusiveOfferPrime;
      SwitchCompat switchCompatExclusiveOfferPrime = ViewBindings2.findChildViewById(rootView, id);
      if (switchCompatExclusiveOfferPrime == null) {
        break missingId;
      }

      id = R.id.yatra_prime_child_ll;
      LinearLayout primeChildLl = ViewBindings2.findChildViewById(rootView, id);
      if (primeChildLl == null) {
        break missingId;
      }

      id = R.id.yatraPrimeLabel;
      TextView primeLabel = ViewBindings2.findChildViewById(rootView, id);
      if (primeLabel == null) {
        break missingId;
      }

      id = R.id.yatraPrimeTermsCondition;
      TextView primeTermsCondition = ViewBindings2.findChildViewById(rootView, id);
      if (primeTermsCondition == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups, so a root of another class throws
      // ClassCastException even when every child exists.
      return new PrimeExclusiveOfferBinding((FrameLayout) rootView, exclusiveOfferRV,
          switchCompatExclusiveOfferPrime, primeChildLl, primeLabel,
          primeTermsCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
