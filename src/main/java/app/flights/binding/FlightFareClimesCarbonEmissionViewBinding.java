/*
 * Binds a carbon-emission fare layout rooted at a RelativeLayout, exposing an icon, an expanded
 * sub-layout and four text views as public fields. Inflation goes through the three-argument
 * inflate, which hands the tree to bind. bind checks each required child in a fixed order and
 * stops at the first one that is missing. The root is exposed twice, through getRoot and as
 * rootLayout, and both refer to the same object.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class FlightFareClimesCarbonEmissionViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imageRemoveIcon;

  /**
   * Same object as root: bind assigns it from rootView itself rather than from an id lookup, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlExpandedView;

  @NonNull
  public final TextView textClimesCarbonEmissionAmount;

  @NonNull
  public final TextView textExpandedViewAmount;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView textLabel;

  private FlightFareClimesCarbonEmissionViewBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imageRemoveIcon, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlExpandedView,
      @NonNull TextView textClimesCarbonEmissionAmount, @NonNull TextView textExpandedViewAmount,
      @NonNull TextView textHeading, @NonNull TextView textLabel) {
    this.root = root;
    this.imageRemoveIcon = imageRemoveIcon;
    this.rootLayout = rootLayout;
    this.rlExpandedView = rlExpandedView;
    this.textClimesCarbonEmissionAmount = textClimesCarbonEmissionAmount;
    this.textExpandedViewAmount = textExpandedViewAmount;
    this.textHeading = textHeading;
    this.textLabel = textLabel;
  }

  @NonNull
  public View getRootAsView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlightFareClimesCarbonEmissionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightFareClimesCarbonEmissionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_fare_climes_carbon_emission_view_layout, parent, false);
    if (attachToParent) {
      // parent.addView runs only here, so a null parent is accepted only when attachToParent is
      // false. The inflater call above never attaches, which keeps the view from being added
      // twice.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightFareClimesCarbonEmissionViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the block is left with
    // id still set to that view's id, so the message below names the first missing view; for
    // example, a layout lacking both textHeading and textLabel reports textHeading.
    int id;
    missingId: {
      id = R.id.imageRemoveIcon;
      ImageView imageRemoveIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (imageRemoveIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after
      // imageRemoveIcon has already been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlExpandedView;
      RelativeLayout rlExpandedView = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlExpandedView == null) {
        break missingId;
      }

      id = R.id.textClimesCarbonEmissionAmount;
      TextView textClimesCarbonEmissionAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textClimesCarbonEmissionAmount == null) {
        break missingId;
      }

      id = R.id.textExpandedViewAmount;
      TextView textExpandedViewAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textExpandedViewAmount == null) {
        break missingId;
      }

      id = R.id.textHeading;
      TextView textHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new FlightFareClimesCarbonEmissionViewBinding((RelativeLayout) rootView, imageRemoveIcon,
          rootLayout, rlExpandedView, textClimesCarbonEmissionAmount, textExpandedViewAmount,
          textHeading, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
