/*
 * Holds typed references to the views of the hotel filter screen layout: per-category rows, icons,
 * labels and dividers, the two apply buttons, the loader, a result progress bar and text, four
 * digit counter views and a nested toolbar binding. bind is the only path that fills these fields.
 * It resolves each ID in a fixed order, stops at the first null lookup and throws with that ID's
 * resource name. Both inflate overloads inflate the layout without attaching, optionally add it to
 * the parent, then call bind. The root must be a RelativeLayout.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.DigitTextView;
import com.zalritro.hotels.R;
import util.ViewBindings2;

/**
 * Immutable once built: every field is final and set only by the private constructor, which bind
 * alone calls.
 */
public final class FragmentHotelFilterBinding {
  /**
   * Kept private and reached through getRoot or getRootView; unlike the other views it is cast
   * from the argument to bind, not looked up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterHotelsWithIcon;

  /**
   * Declared as plain View: bind stores whatever view carries this ID without a cast, so its class
   * in the layout can change freely; the same holds for the other divider fields.
   */
  @NonNull
  public final View filterHotelsWithIconDivider;

  @NonNull
  public final ImageView filterTypeAmenitiesIcon;

  @NonNull
  public final View filterTypeAmenitiesDivider;

  @NonNull
  public final ImageView filterTypeLocationIcon;

  @NonNull
  public final View filterTypeLocationDivider;

  @NonNull
  public final ImageView filterTypePaymentIcon;

  @NonNull
  public final View filterTypePaymentDivider;

  /**
   * bind looks this divider up before its icon, the reverse of the other icon and divider pairs;
   * the order only decides which ID is reported when several are missing.
   */
  @NonNull
  public final View filterTypePriceNRatingDivider;

  @NonNull
  public final ImageView filterTypePriceNRatingIcon;

  /**
   * bind casts the bottomCounterLL element to LinearLayout, so a different class there throws
   * ClassCastException before the null check runs.
   */
  @NonNull
  public final LinearLayout bottomCounterLayout;

  /**
   * Both apply buttons are required children; bind fails if either btn_apply_filter or
   * btn_apply_filter_new is absent from the layout.
   */
  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final Button applyFilterNewButton;

  /**
   * A nested binding, not a view: bind builds it from the view under filter_toolbar, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final HotelsFilterToolbarBinding toolbarBinding;

  @NonNull
  public final TextView normalHotelFilterText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout hotelFilterLoader;

  @NonNull
  public final LinearLayout hotelSrpCounter;

  @NonNull
  public final ImageView iconFilterTypeAmenities;

  @NonNull
  public final ImageView iconFilterTypeHotelWith;

  @NonNull
  public final ImageView iconFilterTypeLocation;

  @NonNull
  public final ImageView iconFilterTypePayment;

  /**
   * bind casts the view under icon_filter_type_price to TextView, so that element must be a
   * TextView or subclass for binding to succeed.
   */
  @NonNull
  public final TextView filterTypePriceText;

  /**
   * These row fields are cast to RelativeLayout in bind; a row of any other layout class fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llFilterTypeAmenities;

  @NonNull
  public final RelativeLayout llFilterTypeHotelWith;

  @NonNull
  public final RelativeLayout llFilterTypeLocation;

  @NonNull
  public final RelativeLayout llFilterTypePayment;

  @NonNull
  public final RelativeLayout llFilterTypePriceNRating;

  @NonNull
  public final ProgressBar resultLeftProgressBar;

  @NonNull
  public final TextView resultLeftText;

  /**
   * Each counter digit is its own required DigitTextView; bind looks them up in the order
   * hundreds, ones, tens, thousands, and that order picks the reported ID when several are absent.
   */
  @NonNull
  public final DigitTextView filterCounterHundreds;

  @NonNull
  public final DigitTextView filterCounterOnes;

  @NonNull
  public final DigitTextView filterCounterTens;

  @NonNull
  public final DigitTextView filterCounterThousands;

  @NonNull
  public final TextView filterTypeAmenitiesText;

  @NonNull
  public final TextView filterTypeHotelWithText;

  @NonNull
  public final TextView filterTypeLocationText;

  @NonNull
  public final TextView filterTypePaymentText;

  /**
   * Only stores the arguments; every null and type check has already run in bind before this is
   * called.
   */
  private FragmentHotelFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView filterHotelsWithIcon, @NonNull View filterHotelsWithIconDivider,
      @NonNull ImageView filterTypeAmenitiesIcon, @NonNull View filterTypeAmenitiesDivider,
      @NonNull ImageView filterTypeLocationIcon, @NonNull View filterTypeLocationDivider,
      @NonNull ImageView filterTypePaymentIcon, @NonNull View filterTypePaymentDivider,
      @NonNull View filterTypePriceNRatingDivider,
      @NonNull ImageView filterTypePriceNRatingIcon,
      @NonNull LinearLayout bottomCounterLayout, @NonNull Button applyFilterButton,
      @NonNull Button applyFilterNewButton, @NonNull HotelsFilterToolbarBinding toolbarBinding,
      @NonNull TextView normalHotelFilterText, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout hotelFilterLoader, @NonNull LinearLayout hotelSrpCounter,
      @NonNull ImageView iconFilterTypeAmenities, @NonNull ImageView iconFilterTypeHotelWith,
      @NonNull ImageView iconFilterTypeLocation, @NonNull ImageView iconFilterTypePayment,
      @NonNull TextView filterTypePriceText, @NonNull RelativeLayout llFilterTypeAmenities,
      @NonNull RelativeLayout llFilterTypeHotelWith,
      @NonNull RelativeLayout llFilterTypeLocation,
      @NonNull RelativeLayout llFilterTypePayment,
      @NonNull RelativeLayout llFilterTypePriceNRating,
      @NonNull ProgressBar resultLeftProgressBar, @NonNull TextView resultLeftText,
      @NonNull DigitTextView filterCounterHundreds,
      @NonNull DigitTextView filterCounterOnes, @NonNull DigitTextView filterCounterTens,
      @NonNull DigitTextView filterCounterThousands,
      @NonNull TextView filterTypeAmenitiesText,
      @NonNull TextView filterTypeHotelWithText, @NonNull TextView filterTypeLocationText,
      @NonNull TextView filterTypePaymentText) {
    this.rootView = rootView;
    this.filterHotelsWithIcon = filterHotelsWithIcon;
    this.filterHotelsWithIconDivider = filterHotelsWithIconDivider;
    this.filterTypeAmenitiesIcon = filterTypeAmenitiesIcon;
    this.filterTypeAmenitiesDivider = filterTypeAmenitiesDivider;
    this.filterTypeLocationIcon = filterTypeLocationIcon;
    this.filterTypeLocationDivider = filterTypeLocationDivider;
    this.filterTypePaymentIcon = filterTypePaymentIcon;
    this.filterTypePaymentDivider = filterTypePaymentDivider;
    this.filterTypePriceNRatingDivider = filterTypePriceNRatingDivider;
    this.filterTypePriceNRatingIcon = filterTypePriceNRatingIcon;
    this.bottomCounterLayout = bottomCounterLayout;
    this.applyFilterButton = applyFilterButton;
    this.applyFilterNewButton = applyFilterNewButton;
    this.toolbarBinding = toolbarBinding;
    this.normalHotelFilterText = normalHotelFilterText;
    this.fragmentContainer = fragmentContainer;
    this.hotelFilterLoader = hotelFilterLoader;
    this.hotelSrpCounter = hotelSrpCounter;
    this.iconFilterTypeAmenities = iconFilterTypeAmenities;
    this.iconFilterTypeHotelWith = iconFilterTypeHotelWith;
    this.iconFilterTypeLocation = iconFilterTypeLocation;
    this.iconFilterTypePayment = iconFilterTypePayment;
    this.filterTypePriceText = filterTypePriceText;
    this.llFilterTypeAmenities = llFilterTypeAmenities;
    this.llFilterTypeHotelWith = llFilterTypeHotelWith;
    this.llFilterTypeLocation = llFilterTypeLocation;
    this.llFilterTypePayment = llFilterTypePayment;
    this.llFilterTypePriceNRating = llFilterTypePriceNRating;
    this.resultLeftProgressBar = resultLeftProgressBar;
    this.resultLeftText = resultLeftText;
    this.filterCounterHundreds = filterCounterHundreds;
    this.filterCounterOnes = filterCounterOnes;
    this.filterCounterTens = filterCounterTens;
    this.filterCounterThousands = filterCounterThousands;
    this.filterTypeAmenitiesText = filterTypeAmenitiesText;
    this.filterTypeHotelWithText = filterTypeHotelWithText;
    this.filterTypeLocationText = filterTypeLocationText;
    this.filterTypePaymentText = filterTypePaymentText;
  }

  /**
   * Delegates to getRoot, so both accessors return the same RelativeLayout instance.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object passed to bind, cast to RelativeLayout there, so it is the exact view the
    // binding was built from.
    return rootView;
  }

  @NonNull
  public static FragmentHotelFilterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read after the labeled block, so the exception
    // always names the ID that produced the null; active_filter_hotels_with_icon is tried first.
    int id = R.id.active_filter_hotels_with_icon;
    // Every break jumps past the return to the throw; reaching the return requires each lookup and
    // the toolbar binding to succeed.
    missingId: {
      ImageView filterHotelsWithIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (filterHotelsWithIcon == null) {
        break missingId;
      }

      id = R.id.active_filter_hotels_with_icon_divider;
      // No cast here: divider lookups only need a non-null View, so any view class is accepted.
      View filterHotelsWithIconDivider = ViewBindings2.findChildViewById(rootView, id);
      if (filterHotelsWithIconDivider == null) {
        break missingId;
      }

      id = R.id.active_filter_type_amenities;
      ImageView filterTypeAmenitiesIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTypeAmenitiesIcon == null) {
        break missingId;
      }

      id = R.id.active_filter_type_amenities_divider;
      View filterTypeAmenitiesDivider = ViewBindings2.findChildViewById(rootView, id);
      if (filterTypeAmenitiesDivider == null) {
        break missingId;
      }

      id = R.id.active_filter_type_location;
      ImageView filterTypeLocationIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTypeLocationIcon == null) {
        break missingId;
      }

      id = R.id.active_filter_type_location_divider;
      View filterTypeLocationDivider = ViewBindings2.findChildViewById(rootView, id);
      if (filterTypeLocationDivider == null) {
        break missingId;
      }

      id = R.id.active_filter_type_payment;
      ImageView filterTypePaymentIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTypePaymentIcon == null) {
        break missingId;
      }

      id = R.id.active_filter_type_payment_divider;
      View filterTypePaymentDivider = ViewBindings2.findChildViewById(rootView, id);
      if (filterTypePaymentDivider == null) {
        break missingId;
      }

      id = R.id.active_filter_type_price_n_rating_divider;
      View filterTypePriceNRatingDivider = ViewBindings2.findChildViewById(rootView, id);
      if (filterTypePriceNRatingDivider == null) {
        break missingId;
      }

      id = R.id.active_filter_type_price_n_rating_icon;
      ImageView filterTypePriceNRatingIcon =
          (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTypePriceNRatingIcon == null) {
        break missingId;
      }

      // The cast runs before the null check, so a wrong element class throws ClassCastException at
      // this step, while a missing element breaks to the throw.
      id = R.id.bottomCounterLL;
      LinearLayout bottomCounterLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bottomCounterLayout == null) {
        break missingId;
      }

      id = R.id.btn_apply_filter;
      Button applyFilterButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.btn_apply_filter_new;
      Button applyFilterNewButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (applyFilterNewButton == null) {
        break missingId;
      }

      // The toolbar view is checked for null here, then passed to HotelsFilterToolbarBinding.bind;
      // that call runs before the lookups that follow, so anything it throws surfaces ahead of a
      // missing ID further down the list.
      id = R.id.filter_toolbar;
      View filterToolbar = ViewBindings2.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }
      // Unlike the other steps there is no null check on the result; it is stored directly as
      // toolbarBinding.
      HotelsFilterToolbarBinding toolbarBinding = HotelsFilterToolbarBinding.bind(filterToolbar);

      id = R.id.filter_type_normal_hotel;
      TextView normalHotelFilterText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (normalHotelFilterText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hotel_filter_loader;
      LinearLayout hotelFilterLoader = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (hotelFilterLoader == null) {
        break missingId;
      }

      id = R.id.hotel_srp_counter;
      LinearLayout hotelSrpCounter = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (hotelSrpCounter == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_amenities;
      ImageView iconFilterTypeAmenities = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeAmenities == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_hotel_with;
      ImageView iconFilterTypeHotelWith = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeHotelWith == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_location;
      ImageView iconFilterTypeLocation = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeLocation == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_payment;
      ImageView iconFilterTypePayment = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypePayment == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_price;
      TextView filterTypePriceText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTypePriceText == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_amenities;
      RelativeLayout llFilterTypeAmenities =
          (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypeAmenities == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_hotel_with;
      RelativeLayout llFilterTypeHotelWith =
          (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypeHotelWith == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_location;
      RelativeLayout llFilterTypeLocation =
          (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypeLocation == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_payment;
      RelativeLayout llFilterTypePayment =
          (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypePayment == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_price_n_rating;
      RelativeLayout llFilterTypePriceNRating =
          (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypePriceNRating == null) {
        break missingId;
      }

      // resultLeftPB must be a ProgressBar; any other class throws ClassCastException here rather
      // than the missing-view exception.
      id = R.id.resultLeftPB;
      ProgressBar resultLeftProgressBar = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (resultLeftProgressBar == null) {
        break missingId;
      }

      id = R.id.resultLeftTV;
      TextView resultLeftText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (resultLeftText == null) {
        break missingId;
      }

      // The four digit counters are resolved back to back; if hundreds is missing, the message
      // names tv_filter_counter_digit_hundreds even when the other three are absent too.
      id = R.id.tv_filter_counter_digit_hundreds;
      DigitTextView filterCounterHundreds =
          (DigitTextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterCounterHundreds == null) {
        break missingId;
      }

      id = R.id.tv_filter_counter_digit_ones;
      DigitTextView filterCounterOnes = (DigitTextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterCounterOnes == null) {
        break missingId;
      }

      id = R.id.tv_filter_counter_digit_tens;
      DigitTextView filterCounterTens = (DigitTextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterCounterTens == null) {
        break missingId;
      }

      id = R.id.tv_filter_counter_digit_thousands;
      DigitTextView filterCounterThousands =
          (DigitTextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterCounterThousands == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_amenities;
      TextView filterTypeAmenitiesText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTypeAmenitiesText == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_hotel_with;
      TextView filterTypeHotelWithText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTypeHotelWithText == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_location;
      TextView filterTypeLocationText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTypeLocationText == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_payment;
      TextView filterTypePaymentText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterTypePaymentText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every lookup succeeds, so a wrong root
      // type is reported only when all children are present.
      return new FragmentHotelFilterBinding((RelativeLayout) rootView, filterHotelsWithIcon,
          filterHotelsWithIconDivider, filterTypeAmenitiesIcon, filterTypeAmenitiesDivider,
          filterTypeLocationIcon, filterTypeLocationDivider, filterTypePaymentIcon,
          filterTypePaymentDivider, filterTypePriceNRatingDivider, filterTypePriceNRatingIcon,
          bottomCounterLayout, applyFilterButton, applyFilterNewButton, toolbarBinding,
          normalHotelFilterText, fragmentContainer, hotelFilterLoader, hotelSrpCounter,
          iconFilterTypeAmenities, iconFilterTypeHotelWith, iconFilterTypeLocation,
          iconFilterTypePayment, filterTypePriceText, llFilterTypeAmenities, llFilterTypeHotelWith,
          llFilterTypeLocation, llFilterTypePayment, llFilterTypePriceNRating, resultLeftProgressBar,
          resultLeftText, filterCounterHundreds, filterCounterOnes, filterCounterTens,
          filterCounterThousands, filterTypeAmenitiesText, filterTypeHotelWithText,
          filterTypeLocationText, filterTypePaymentText);
    }
    // Example: if every view up to btn_apply_filter is found but btn_apply_filter_new is not, id
    // equals R.id.btn_apply_filter_new and the message ends with its getResourceName form,
    // package:id/btn_apply_filter_new.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static FragmentHotelFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, sized with the parent's
    // layout params when a parent is given; attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.fragment_hotel_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so every lookup starts from this layout.
    return bind(root);
  }

  @NonNull
  public static FragmentHotelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }
}
