/*
 * Binds the six views of the flight group grid item layout to final fields: a CircularImageView
 * logo and five text views under a RelativeLayout root. inflate builds the item, and bind resolves
 * each child by id in the listed order, throwing with the resource name of the first one missing.
 * Every exposed view comes from a lookup and none is the root itself, while the root is reachable
 * through getRoot and getRootLayout.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightGroupGridItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView airlineLogoImage;

  @NonNull
  public final TextView airlineNameText;

  @NonNull
  public final TextView groupCountText;

  @NonNull
  public final TextView startingPriceText;

  @NonNull
  public final TextView onwardsText;

  @NonNull
  public final TextView strikedPriceText;

  /**
   * Private; bind is the only caller, and it passes only views whose lookup returned non-null.
   */
  private FlightGroupGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView airlineLogoImage, @NonNull TextView airlineNameText,
      @NonNull TextView groupCountText, @NonNull TextView startingPriceText,
      @NonNull TextView onwardsText, @NonNull TextView strikedPriceText) {
    this.rootView = rootView;
    this.airlineLogoImage = airlineLogoImage;
    this.airlineNameText = airlineNameText;
    this.groupCountText = groupCountText;
    this.startingPriceText = startingPriceText;
    this.onwardsText = onwardsText;
    this.strikedPriceText = strikedPriceText;
  }

  /**
   * Returns the same RelativeLayout as getRootLayout, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FlightGroupGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The item is always inflated unattached, so parent only provides layout parameters. When
   * attachToParent is true, parent must be non-null, because addView is called on it before bind
   * runs.
   */
  @NonNull
  public static FlightGroupGridItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_group_griditem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If any of the six ids is absent, bind stops at that id. The RelativeLayout cast of rootView
   * runs only in the return, after every lookup has succeeded.
   */
  @NonNull
  public static FlightGroupGridItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.airline_logo_imageview;
      CircularImageView airlineLogoImage = ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogoImage == null) {
        break missingId;
      }

      id = R.id.airline_name_textview;
      TextView airlineNameText = ViewBindings2.findChildViewById(rootView, id);
      if (airlineNameText == null) {
        break missingId;
      }

      id = R.id.flight_groupcount_textview;
      TextView groupCountText = ViewBindings2.findChildViewById(rootView, id);
      if (groupCountText == null) {
        break missingId;
      }

      id = R.id.flight_startingprice_textview;
      TextView startingPriceText = ViewBindings2.findChildViewById(rootView, id);
      if (startingPriceText == null) {
        break missingId;
      }

      id = R.id.onwards_textview;
      TextView onwardsText = ViewBindings2.findChildViewById(rootView, id);
      if (onwardsText == null) {
        break missingId;
      }

      id = R.id.striked_flightstartingprice_textview;
      TextView strikedPriceText = ViewBindings2.findChildViewById(rootView, id);
      if (strikedPriceText == null) {
        break missingId;
      }

      return new FlightGroupGridItemBinding((RelativeLayout) rootView, airlineLogoImage,
          airlineNameText, groupCountText, startingPriceText, onwardsText, strikedPriceText);
    }
    // Names the first id in lookup order whose view was not found; an id with no resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
