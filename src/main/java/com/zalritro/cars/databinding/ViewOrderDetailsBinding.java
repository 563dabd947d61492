/*
 * Wraps the view_order_details layout in an object whose public fields give typed access to its
 * child views, so callers never look views up by id themselves. Either inflate overload creates
 * the layout and hands its root to bind, or bind can be called directly on a view that is already
 * inflated. bind resolves twenty-seven child ids one after another, and only when every one is
 * found does it call the private constructor, which just stores the references. The fields are
 * final, so one binding stays tied to one view tree, and getRoot returns the outermost
 * LinearLayout for placing on screen.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ViewOrderDetailsBinding {
  /**
   * Outermost view of the layout, kept private and reached through getRoot; bind fills it by
   * casting the bound view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most fields come in threes sharing a prefix, here dropCity: a Layout, a Title and a Detail
   * view. The same pattern repeats for pickupDate, pickupPlace, rentalPackage, returnDate,
   * splRequest, travelType and tripType.
   */
  @NonNull
  public final TextView dropCityDetail;

  @NonNull
  public final LinearLayout dropCityLayout;

  @NonNull
  public final TextView dropCityTitle;

  /**
   * The only ImageView among the fields; dropping its id from the layout makes bind throw like any
   * other missing view.
   */
  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout orderMoreDetailsLayout;

  @NonNull
  public final TextView pickupDateDetail;

  @NonNull
  public final LinearLayout pickupDateLayout;

  @NonNull
  public final TextView pickupDateTitle;

  @NonNull
  public final TextView pickupPlaceDetail;

  @NonNull
  public final LinearLayout pickupPlaceLayout;

  @NonNull
  public final TextView pickupPlaceTitle;

  @NonNull
  public final TextView rentalPackageDetail;

  @NonNull
  public final LinearLayout rentalPackageLayout;

  @NonNull
  public final TextView rentalPackageTitle;

  @NonNull
  public final TextView returnDateDetail;

  @NonNull
  public final LinearLayout returnDateLayout;

  @NonNull
  public final TextView returnDateTitle;

  @NonNull
  public final TextView splRequestDetail;

  @NonNull
  public final LinearLayout splRequestLayout;

  @NonNull
  public final TextView splRequestTitle;

  @NonNull
  public final TextView travelTypeDetail;

  @NonNull
  public final LinearLayout travelTypeLayout;

  @NonNull
  public final TextView travelTypeTitle;

  @NonNull
  public final TextView tripTypeDetail;

  @NonNull
  public final LinearLayout tripTypeLayout;

  @NonNull
  public final TextView tripTypeTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ViewOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView dropCityDetail,
      @NonNull LinearLayout dropCityLayout, @NonNull TextView dropCityTitle,
      @NonNull ImageView dropDownIcon, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout orderMoreDetailsLayout, @NonNull TextView pickupDateDetail,
      @NonNull LinearLayout pickupDateLayout, @NonNull TextView pickupDateTitle,
      @NonNull TextView pickupPlaceDetail, @NonNull LinearLayout pickupPlaceLayout,
      @NonNull TextView pickupPlaceTitle, @NonNull TextView rentalPackageDetail,
      @NonNull LinearLayout rentalPackageLayout, @NonNull TextView rentalPackageTitle,
      @NonNull TextView returnDateDetail, @NonNull LinearLayout returnDateLayout,
      @NonNull TextView returnDateTitle, @NonNull TextView splRequestDetail,
      @NonNull LinearLayout splRequestLayout, @NonNull TextView splRequestTitle,
      @NonNull TextView travelTypeDetail, @NonNull LinearLayout travelTypeLayout,
      @NonNull TextView travelTypeTitle, @NonNull TextView tripTypeDetail,
      @NonNull LinearLayout tripTypeLayout, @NonNull TextView tripTypeTitle) {
    this.rootView = rootView;
    this.dropCityDetail = dropCityDetail;
    this.dropCityLayout = dropCityLayout;
    this.dropCityTitle = dropCityTitle;
    this.dropDownIcon = dropDownIcon;
    this.mainLayout = mainLayout;
    this.orderMoreDetailsLayout = orderMoreDetailsLayout;
    this.pickupDateDetail = pickupDateDetail;
    this.pickupDateLayout = pickupDateLayout;
    this.pickupDateTitle = pickupDateTitle;
    this.pickupPlaceDetail = pickupPlaceDetail;
    this.pickupPlaceLayout = pickupPlaceLayout;
    this.pickupPlaceTitle = pickupPlaceTitle;
    this.rentalPackageDetail = rentalPackageDetail;
    this.rentalPackageLayout = rentalPackageLayout;
    this.rentalPackageTitle = rentalPackageTitle;
    this.returnDateDetail = returnDateDetail;
    this.returnDateLayout = returnDateLayout;
    this.returnDateTitle = returnDateTitle;
    this.splRequestDetail = splRequestDetail;
    this.splRequestLayout = splRequestLayout;
    this.splRequestTitle = splRequestTitle;
    this.travelTypeDetail = travelTypeDetail;
    this.travelTypeLayout = travelTypeLayout;
    this.travelTypeTitle = travelTypeTitle;
    this.tripTypeDetail = tripTypeDetail;
    this.tripTypeLayout = tripTypeLayout;
    this.tripTypeTitle = tripTypeTitle;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to add to a parent or set as
   * content, since all the fields point inside it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because with true LayoutInflater.inflate
    // would return the parent instead of the layout root, and bind needs the root. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_order_details, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and stops at the first one for which
   * ViewBindings2.findChildViewById returns null; no binding is ever partly built, since the
   * constructor runs only after all lookups succeed.
   */
  @NonNull
  public static ViewOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error message needs.
    int id;
    // Labeled block used as a single exit: every failed lookup breaks out to the throw below
    // instead of repeating the error code.
    missingId: {
      id = R.id.dropCityDetail;
      TextView dropCityDetail = ViewBindings2.findChildViewById(rootView, id);
      // Example: if the layout lacked dropCityDetail, this first check breaks at once with id
      // still equal to R.id.dropCityDetail, and no later id is looked up.
      if (dropCityDetail == null) {
        break missingId;
      }

      id = R.id.dropCityLayout;
      LinearLayout dropCityLayout = ViewBindings2.findChildViewById(rootView, id);
      if (dropCityLayout == null) {
        break missingId;
      }

      id = R.id.dropCityTitle;
      TextView dropCityTitle = ViewBindings2.findChildViewById(rootView, id);
      if (dropCityTitle == null) {
        break missingId;
      }

      id = R.id.dropDownIcon;
      ImageView dropDownIcon = ViewBindings2.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.orderMoreDetailsLayout;
      LinearLayout orderMoreDetailsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (orderMoreDetailsLayout == null) {
        break missingId;
      }

      id = R.id.pickupDateDetail;
      TextView pickupDateDetail = ViewBindings2.findChildViewById(rootView, id);
      if (pickupDateDetail == null) {
        break missingId;
      }

      // If only pickupDateLayout were missing, the seven lookups before it succeed, this check
      // breaks, and the exception names pickupDateLayout.
      id = R.id.pickupDateLayout;
      LinearLayout pickupDateLayout = ViewBindings2.findChildViewById(rootView, id);
      if (pickupDateLayout == null) {
        break missingId;
      }

      id = R.id.pickupDateTitle;
      TextView pickupDateTitle = ViewBindings2.findChildViewById(rootView, id);
      if (pickupDateTitle == null) {
        break missingId;
      }

      id = R.id.pickupPlaceDetail;
      TextView pickupPlaceDetail = ViewBindings2.findChildViewById(rootView, id);
      if (pickupPlaceDetail == null) {
        break missingId;
      }

      id = R.id.pickupPlaceLayout;
      LinearLayout pickupPlaceLayout = ViewBindings2.findChildViewById(rootView, id);
      if (pickupPlaceLayout == null) {
        break missingId;
      }

      id = R.id.pickupPlaceTitle;
      TextView pickupPlaceTitle = ViewBindings2.findChildViewById(rootView, id);
      if (pickupPlaceTitle == null) {
        break missingId;
      }

      id = R.id.rentalPackageDetail;
      TextView rentalPackageDetail = ViewBindings2.findChildViewById(rootView, id);
      if (rentalPackageDetail == null) {
        break missingId;
      }

      id = R.id.rentalPackageLayout;
      LinearLayout rentalPackageLayout = ViewBindings2.findChildViewById(rootView, id);
      if (rentalPackageLayout == null) {
        break missingId;
      }

      id = R.id.rentalPackageTitle;
      TextView rentalPackageTitle = ViewBindings2.findChildViewById(rootView, id);
      if (rentalPackageTitle == null) {
        break missingId;
      }

      id = R.id.returnDateDetail;
      TextView returnDateDetail = ViewBindings2.findChildViewById(rootView, id);
      if (returnDateDetail == null) {
        break missingId;
      }

      id = R.id.returnDateLayout;
      LinearLayout returnDateLayout = ViewBindings2.findChildViewById(rootView, id);
      if (returnDateLayout == null) {
        break missingId;
      }

      id = R.id.returnDateTitle;
      TextView returnDateTitle = ViewBindings2.findChildViewById(rootView, id);
      if (returnDateTitle == null) {
        break missingId;
      }

      id = R.id.splRequestDetail;
      TextView splRequestDetail = ViewBindings2.findChildViewById(rootView, id);
      if (splRequestDetail == null) {
        break missingId;
      }

      id = R.id.splRequestLayout;
      LinearLayout splRequestLayout = ViewBindings2.findChildViewById(rootView, id);
      if (splRequestLayout == null) {
        break missingId;
      }

      id = R.id.splRequestTitle;
      TextView splRequestTitle = ViewBindings2.findChildViewById(rootView, id);
      if (splRequestTitle == null) {
        break missingId;
      }

      id = R.id.travelTypeDetail;
      TextView travelTypeDetail = ViewBindings2.findChildViewById(rootView, id);
      if (travelTypeDetail == null) {
        break missingId;
      }

      id = R.id.travelTypeLayout;
      LinearLayout travelTypeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (travelTypeLayout == null) {
        break missingId;
      }

      id = R.id.travelTypeTitle;
      TextView travelTypeTitle = ViewBindings2.findChildViewById(rootView, id);
      if (travelTypeTitle == null) {
        break missingId;
      }

      id = R.id.tripTypeDetail;
      TextView tripTypeDetail = ViewBindings2.findChildViewById(rootView, id);
      if (tripTypeDetail == null) {
        break missingId;
      }

      id = R.id.tripTypeLayout;
      LinearLayout tripTypeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (tripTypeLayout == null) {
        break missingId;
      }

      id = R.id.tripTypeTitle;
      TextView tripTypeTitle = ViewBindings2.findChildViewById(rootView, id);
      if (tripTypeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if bind
      // was given a view whose root is not a LinearLayout.
      return new ViewOrderDetailsBinding((LinearLayout) rootView, dropCityDetail, dropCityLayout,
          dropCityTitle, dropDownIcon, mainLayout, orderMoreDetailsLayout, pickupDateDetail,
          pickupDateLayout, pickupDateTitle, pickupPlaceDetail, pickupPlaceLayout,
          pickupPlaceTitle, rentalPackageDetail, rentalPackageLayout, rentalPackageTitle,
          returnDateDetail, returnDateLayout, returnDateTitle, splRequestDetail, splRequestLayout,
          splRequestTitle, travelTypeDetail, travelTypeLayout, travelTypeTitle, tripTypeDetail,
          tripTypeLayout, tripTypeTitle);
    }
    // getResourceName turns the numeric id into its readable package:id/name form, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block, and a layout that
    // does not match fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
