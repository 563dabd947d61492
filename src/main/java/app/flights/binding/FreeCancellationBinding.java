/*
 * Binds the ten views of the free-cancellation layout: two fare containers, two text buttons, an
 * image cancel control and five text views. inflate builds R.layout.fragment_free_cancellation_lgi
 * and hands the root to bind. bind resolves each view in the order its fields are declared and
 * throws a NullPointerException naming the first id it cannot find. Only when all ten are present
 * does it build the binding with the LinearLayout root. The fields are final and public, so
 * callers read views directly without further lookups.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FreeCancellationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicFareLayout;

  /**
   * Both buttons are typed as TextView, so the views at btnNotUpgrade and btnUpgradeNow must be
   * TextView or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final TextView notUpgradeButton;

  @NonNull
  public final TextView upgradeNowButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView bestValueTextview;

  @NonNull
  public final TextView originCityTextview;

  @NonNull
  public final TextView saverValueTextview;

  @NonNull
  public final TextView suggestionTextview;

  @NonNull
  public final TextView destinationCityTextview;

  /**
   * Bound from yatra_assured_fare_ll and checked last, so it is reported missing only when the
   * nine earlier views are all present.
   */
  @NonNull
  public final LinearLayout assuredFareLayout;

  private FreeCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicFareLayout, @NonNull TextView notUpgradeButton,
      @NonNull TextView upgradeNowButton, @NonNull ImageView cancelButton,
      @NonNull TextView bestValueTextview, @NonNull TextView originCityTextview,
      @NonNull TextView saverValueTextview, @NonNull TextView suggestionTextview,
      @NonNull TextView destinationCityTextview,
      @NonNull LinearLayout assuredFareLayout) {
    this.rootView = rootView;
    this.basicFareLayout = basicFareLayout;
    this.notUpgradeButton = notUpgradeButton;
    this.upgradeNowButton = upgradeNowButton;
    this.cancelButton = cancelButton;
    this.bestValueTextview = bestValueTextview;
    this.originCityTextview = originCityTextview;
    this.saverValueTextview = saverValueTextview;
    this.suggestionTextview = suggestionTextview;
    this.destinationCityTextview = destinationCityTextview;
    this.assuredFareLayout = assuredFareLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FreeCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root. When attachToParent is true
    // the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_free_cancellation_lgi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with basic_fare_ll and btnNotUpgrade found but btnUpgradeNow missing, the break
    // leaves id equal to R.id.btnUpgradeNow and the exception names that resource.
    missingId: {
      id = R.id.basic_fare_ll;
      LinearLayout basicFareLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (basicFareLayout == null) {
        break missingId;
      }

      id = R.id.btnNotUpgrade;
      TextView notUpgradeButton = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (notUpgradeButton == null) {
        break missingId;
      }

      id = R.id.btnUpgradeNow;
      TextView upgradeNowButton = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (upgradeNowButton == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelButton = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.textBestValue;
      TextView bestValueTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bestValueTextview == null) {
        break missingId;
      }

      id = R.id.textOriginCity;
      TextView originCityTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (originCityTextview == null) {
        break missingId;
      }

      id = R.id.textSaverValue;
      TextView saverValueTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (saverValueTextview == null) {
        break missingId;
      }

      id = R.id.textSuggestion;
      TextView suggestionTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (suggestionTextview == null) {
        break missingId;
      }

      id = R.id.textdestinationCity;
      TextView destinationCityTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (destinationCityTextview == null) {
        break missingId;
      }

      id = R.id.yatra_assured_fare_ll;
      LinearLayout assuredFareLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (assuredFareLayout == null) {
        break missingId;
      }

      // Every local passed here was null-checked above, which matches the NonNull annotations on
      // the constructor.
      return new FreeCancellationBinding((LinearLayout) rootView, basicFareLayout, notUpgradeButton,
          upgradeNowButton, cancelButton, bestValueTextview, originCityTextview, saverValueTextview,
          suggestionTextview, destinationCityTextview, assuredFareLayout);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
