/*
 * Inflates the branded fare layout and keeps typed references to its LinearLayout root and
 * seventeen required child views, among them a RecyclerView, a CircularImageView and an ImageView.
 * Both inflate overloads delegate to bind. bind looks each id up under the root in a fixed order
 * and constructs the holder only when every lookup succeeds. Otherwise it throws, naming the first
 * id it could not find. The holder only stores references and sets no text, listeners or adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

public final class BrandedFareBinding {
  /**
   * Private and exposed through getRoot and getRootView. It is the View passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dfcText;

  @NonNull
  public final CircularImageView brandedFlightLogo;

  @NonNull
  public final ImageView cancelBrandedIcon;

  @NonNull
  public final LinearLayout brandedNameLayout;

  @NonNull
  public final LinearLayout brandedServicesLayout;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Only the reference is stored. Nothing in this class sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView brandedServicesRecycler;

  @NonNull
  public final TextView brandedClassText;

  @NonNull
  public final TextView brandedCodeText;

  @NonNull
  public final TextView brandedDepartureCity;

  @NonNull
  public final TextView brandedDepartureTime;

  @NonNull
  public final TextView brandedDestinationCity;

  @NonNull
  public final TextView brandedDestinationTime;

  @NonNull
  public final TextView brandedFlightTime;

  @NonNull
  public final TextView brandedFlightType;

  @NonNull
  public final TextView showHideText;

  @NonNull
  public final TextView headerText;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling here.
   */
  private BrandedFareBinding(@NonNull LinearLayout rootView, @NonNull TextView dfcText,
      @NonNull CircularImageView brandedFlightLogo, @NonNull ImageView cancelBrandedIcon,
      @NonNull LinearLayout brandedNameLayout, @NonNull LinearLayout brandedServicesLayout,
      @NonNull LinearLayout priceLayout, @NonNull RecyclerView brandedServicesRecycler,
      @NonNull TextView brandedClassText, @NonNull TextView brandedCodeText,
      @NonNull TextView brandedDepartureCity, @NonNull TextView brandedDepartureTime,
      @NonNull TextView brandedDestinationCity, @NonNull TextView brandedDestinationTime,
      @NonNull TextView brandedFlightTime, @NonNull TextView brandedFlightType,
      @NonNull TextView showHideText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.dfcText = dfcText;
    this.brandedFlightLogo = brandedFlightLogo;
    this.cancelBrandedIcon = cancelBrandedIcon;
    this.brandedNameLayout = brandedNameLayout;
    this.brandedServicesLayout = brandedServicesLayout;
    this.priceLayout = priceLayout;
    this.brandedServicesRecycler = brandedServicesRecycler;
    this.brandedClassText = brandedClassText;
    this.brandedCodeText = brandedCodeText;
    this.brandedDepartureCity = brandedDepartureCity;
    this.brandedDepartureTime = brandedDepartureTime;
    this.brandedDestinationCity = brandedDestinationCity;
    this.brandedDestinationTime = brandedDestinationTime;
    this.brandedFlightTime = brandedFlightTime;
    this.brandedFlightType = brandedFlightType;
    this.showHideText = showHideText;
    this.headerText = headerText;
  }

  /**
   * Returns the same object as getRoot, widened to View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout attributes are not
   * resolved against any container until the caller adds it somewhere.
   */
  @NonNull
  public static BrandedFareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandedFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the inflated root, not the
    // parent, and bind receives the root. The parent argument still supplies layout params for the
    // root when it is non-null.
    View root = inflater.inflate(R.layout.fragment_flight_branded_fare, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one by one and stops at the first absent one, so if several are missing, only
   * the earliest in this order is reported.
   */
  @NonNull
  public static BrandedFareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of the block to the throw after it. The return at the end of the
    // block is the only way to skip that throw.
    missingId: {
      // id is overwritten before each lookup, so when a break happens it still holds the id that
      // just failed.
      id = R.id.dfc_text;
      TextView dfcText = ViewBindings.findChildViewById(rootView, id);
      if (dfcText == null) {
        break missingId;
      }

      id = R.id.imageBrandedFlightLogo;
      CircularImageView brandedFlightLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandedFlightLogo == null) {
        break missingId;
      }

      id = R.id.iv_cancel_branded;
      ImageView cancelBrandedIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelBrandedIcon == null) {
        break missingId;
      }

      id = R.id.layout_branded_name;
      LinearLayout brandedNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandedNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_branded_services;
      LinearLayout brandedServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandedServicesLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast happens on assignment. A view with this id that
      // is not a RecyclerView throws ClassCastException here rather than returning null.
      id = R.id.recyclerViewBrandedServices;
      RecyclerView brandedServicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (brandedServicesRecycler == null) {
        break missingId;
      }

      id = R.id.textBrandedFlightClass;
      TextView brandedClassText = ViewBindings.findChildViewById(rootView, id);
      if (brandedClassText == null) {
        break missingId;
      }

      id = R.id.textBrandedFlightCode;
      TextView brandedCodeText = ViewBindings.findChildViewById(rootView, id);
      if (brandedCodeText == null) {
        break missingId;
      }

      id = R.id.textBrandedFlightDepartureCity;
      TextView brandedDepartureCity = ViewBindings.findChildViewById(rootView, id);
      if (brandedDepartureCity == null) {
        break missingId;
      }

      id = R.id.textBrandedFlightDepartureTime;
      TextView brandedDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (brandedDepartureTime == null) {
        break missingId;
      }

      id = R.id.textBrandedFlightDestinationCity;
      TextView brandedDestinationCity = ViewBindings.findChildViewById(rootView, id);
      if (brandedDestinationCity == null) {
        break missingId;
      }

      id = R.id.textBrandedFlightDestinationTime;
      TextView brandedDestinationTime = ViewBindings.findChildViewById(rootView, id);
      if (brandedDestinationTime == null) {
        break missingId;
      }

      id = R.id.textBrandedFlightTime;
      TextView brandedFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (brandedFlightTime == null) {
        break missingId;
      }

      id = R.id.textBrandedFlightType;
      TextView brandedFlightType = ViewBindings.findChildViewById(rootView, id);
      if (brandedFlightType == null) {
        break missingId;
      }

      id = R.id.textShowHide;
      TextView showHideText = ViewBindings.findChildViewById(rootView, id);
      if (showHideText == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all seventeen views exist and the constructor
      // can run.
      id = R.id.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a view whose root is another type throws
      // ClassCastException even when every child is found.
      return new BrandedFareBinding((LinearLayout) rootView, dfcText, brandedFlightLogo,
          cancelBrandedIcon, brandedNameLayout, brandedServicesLayout, priceLayout,
          brandedServicesRecycler, brandedClassText, brandedCodeText, brandedDepartureCity,
          brandedDepartureTime, brandedDestinationCity, brandedDestinationTime, brandedFlightTime,
          brandedFlightType, showHideText, headerText);
    }
    // The numeric id is turned into its resource name for the message. For example, a missing show
    // or hide text view gives a message ending in id/textShowHide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
