/*
 * Binds a hotel search-result row layout, rooted at a LinearLayout, to an object that holds a
 * final, typed reference to each named child view: prices, offers, amenity icons, ratings,
 * home-stay details and a tax strip. The two inflate overloads inflate the row layout and pass the
 * tree to bind. bind looks each ID up in a fixed order and builds the object only when every
 * lookup succeeds. Callers then read the public fields instead of searching the tree each time.
 * Nothing here changes the views' content or visibility.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import com.zalritro.hotels.compound.views.HotelListViewStrip;
import util.ViewBindings2;

public final class HotelSearchResultItemBinding2 {
  /**
   * Kept private and reached through getRoot() and getRootView(). It is the rootView passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public field below is final and is filled once by the private constructor from the
   * matching lookup in bind. None can be null on a built object, because bind never reaches the
   * constructor while a lookup result is null.
   */
  @NonNull
  public final TextView featuredTextView;

  /**
   * Bound from R.id.free_breakast_imageview, whose spelling differs from the field name, so search
   * the layout for that spelling. The same holds for freeBreakfastTxtView and
   * R.id.free_breakast_txt_view.
   */
  @NonNull
  public final ImageView freeBreakfastImageView;

  @NonNull
  public final TextView freeBreakfastTxtView;

  @NonNull
  public final ImageView freeCancellationImageView;

  @NonNull
  public final TextView freeCancellationTxtView;

  @NonNull
  public final ImageView freeWifiImageView;

  @NonNull
  public final TextView freeWifiTxtView;

  @NonNull
  public final TextView hotelAddressTextView;

  @NonNull
  public final ImageView hotelBannerImg;

  @NonNull
  public final TextView hotelCurrentPriceTextView;

  @NonNull
  public final TextView hotelDistanceTextView;

  /**
   * The hotelHomeStay* text views and the layoutHomeStay* containers are required alongside the
   * general hotel views, so the row layout must carry both sets of IDs for bind to succeed.
   */
  @NonNull
  public final TextView hotelHomeStayBedroomLeftTxt;

  /**
   * Bound from R.id.hotel_home_stay_hotel_property_type_text, an ID that does not match the field
   * name word for word.
   */
  @NonNull
  public final TextView hotelHomeStayPropertyTypeText;

  @NonNull
  public final TextView hotelHomeStayNoOfBedroomTxt;

  /**
   * This rating view and hotelTripadvisorRatingTextView come from different IDs, so text set on
   * one does not appear in the other.
   */
  @NonNull
  public final TextView hotelHomeStayTripadvisorRatingTextView;

  @NonNull
  public final TextView hotelNameTextView;

  @NonNull
  public final LinearLayout hotelPaylaterLayout;

  @NonNull
  public final ImageView hotelPreviewImageView;

  @NonNull
  public final RelativeLayout hotelPreviewRelativeLayout;

  /**
   * The field type fixes what the lookup must return: the view with R.id.hotel_ratingbar has to be
   * a RatingBar, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RatingBar hotelRatingBar;

  @NonNull
  public final TextView hotelSpecialOfferTextView;

  @NonNull
  public final TextView hotelStrikeoutPriceTextView;

  @NonNull
  public final ImageView hotelTripadvisorLogo;

  @NonNull
  public final TextView hotelTripadvisorRatingTextView;

  /**
   * layoutAllHotelsRatingAndReview and layoutHomeStayRatingAndReview are separate containers bound
   * from separate IDs, and both must exist in the layout.
   */
  @NonNull
  public final LinearLayout layoutAllHotelsRatingAndReview;

  @NonNull
  public final LinearLayout layoutHomeStayNoOfBedroomLeft;

  @NonNull
  public final LinearLayout layoutHomeStayPropertyType;

  @NonNull
  public final LinearLayout layoutHomeStayRatingAndReview;

  @NonNull
  public final LinearLayout layoutHomeStayTripAdvisor;

  @NonNull
  public final LinearLayout layoutRowHotel;

  @NonNull
  public final LinearLayout layoutTripAdvisor;

  @NonNull
  public final TextView moreOfferTextView;

  @NonNull
  public final LinearLayout offOnHotelLayout;

  @NonNull
  public final TextView offOnHotelTxtView;

  @NonNull
  public final ImageView payAtHotelImageView;

  @NonNull
  public final TextView payAtHotelTxtView;

  @NonNull
  public final ImageView shortlistImageView;

  @NonNull
  public final LinearLayout specialOfferLayout;

  /**
   * HotelListViewStrip is an app view class, and bind requires R.id.tax_strip to resolve to one.
   */
  @NonNull
  public final HotelListViewStrip taxStrip;

  /**
   * Bound from R.id.triadvisor_review_search_textview; the field keeps that spelling as it stands.
   */
  @NonNull
  public final TextView triadvisorReviewSearchTextView;

  @NonNull
  public final TextView txtPriceType;

  @NonNull
  public final TextView txtRoomLeft;

  /**
   * Private, so a binding can only come from bind, which passes only non-null views. The argument
   * order must match the call at the end of bind exactly. Many neighbouring parameters share a
   * type, so a swap would still compile and would wire the wrong view to a field.
   */
  private HotelSearchResultItemBinding2(@NonNull LinearLayout rootLayout,
      @NonNull TextView featuredTextView, @NonNull ImageView freeBreakfastImageView,
      @NonNull TextView freeBreakfastTxtView, @NonNull ImageView freeCancellationImageView,
      @NonNull TextView freeCancellationTxtView, @NonNull ImageView freeWifiImageView,
      @NonNull TextView freeWifiTxtView, @NonNull TextView hotelAddressTextView,
      @NonNull ImageView hotelBannerImg, @NonNull TextView hotelCurrentPriceTextView,
      @NonNull TextView hotelDistanceTextView, @NonNull TextView hotelHomeStayBedroomLeftTxt,
      @NonNull TextView hotelHomeStayPropertyTypeText,
      @NonNull TextView hotelHomeStayNoOfBedroomTxt,
      @NonNull TextView hotelHomeStayTripadvisorRatingTextView, @NonNull TextView hotelNameTextView,
      @NonNull LinearLayout hotelPaylaterLayout, @NonNull ImageView hotelPreviewImageView,
      @NonNull RelativeLayout hotelPreviewRelativeLayout, @NonNull RatingBar hotelRatingBar,
      @NonNull TextView hotelSpecialOfferTextView, @NonNull TextView hotelStrikeoutPriceTextView,
      @NonNull ImageView hotelTripadvisorLogo, @NonNull TextView hotelTripadvisorRatingTextView,
      @NonNull LinearLayout layoutAllHotelsRatingAndReview,
      @NonNull LinearLayout layoutHomeStayNoOfBedroomLeft,
      @NonNull LinearLayout layoutHomeStayPropertyType,
      @NonNull LinearLayout layoutHomeStayRatingAndReview,
      @NonNull LinearLayout layoutHomeStayTripAdvisor, @NonNull LinearLayout layoutRowHotel,
      @NonNull LinearLayout layoutTripAdvisor, @NonNull TextView moreOfferTextView,
      @NonNull LinearLayout offOnHotelLayout, @NonNull TextView offOnHotelTxtView,
      @NonNull ImageView payAtHotelImageView, @NonNull TextView payAtHotelTxtView,
      @NonNull ImageView shortlistImageView, @NonNull LinearLayout specialOfferLayout,
      @NonNull HotelListViewStrip taxStrip, @NonNull TextView triadvisorReviewSearchTextView,
      @NonNull TextView txtPriceType, @NonNull TextView txtRoomLeft) {
    // Plain assignments only; the constructor does no lookup or checking of its own.
    this.rootLayout = rootLayout;
    this.featuredTextView = featuredTextView;
    this.freeBreakfastImageView = freeBreakfastImageView;
    this.freeBreakfastTxtView = freeBreakfastTxtView;
    this.freeCancellationImageView = freeCancellationImageView;
    this.freeCancellationTxtView = freeCancellationTxtView;
    this.freeWifiImageView = freeWifiImageView;
    this.freeWifiTxtView = freeWifiTxtView;
    this.hotelAddressTextView = hotelAddressTextView;
    this.hotelBannerImg = hotelBannerImg;
    this.hotelCurrentPriceTextView = hotelCurrentPriceTextView;
    this.hotelDistanceTextView = hotelDistanceTextView;
    this.hotelHomeStayBedroomLeftTxt = hotelHomeStayBedroomLeftTxt;
    this.hotelHomeStayPropertyTypeText = hotelHomeStayPropertyTypeText;
    this.hotelHomeStayNoOfBedroomTxt = hotelHomeStayNoOfBedroomTxt;
    this.hotelHomeStayTripadvisorRatingTextView = hotelHomeStayTripadvisorRatingTextView;
    this.hotelNameTextView = hotelNameTextView;
    this.hotelPaylaterLayout = hotelPaylaterLayout;
    this.hotelPreviewImageView = hotelPreviewImageView;
    this.hotelPreviewRelativeLayout = hotelPreviewRelativeLayout;
    this.hotelRatingBar = hotelRatingBar;
    this.hotelSpecialOfferTextView = hotelSpecialOfferTextView;
    this.hotelStrikeoutPriceTextView = hotelStrikeoutPriceTextView;
    this.hotelTripadvisorLogo = hotelTripadvisorLogo;
    this.hotelTripadvisorRatingTextView = hotelTripadvisorRatingTextView;
    this.layoutAllHotelsRatingAndReview = layoutAllHotelsRatingAndReview;
    this.layoutHomeStayNoOfBedroomLeft = layoutHomeStayNoOfBedroomLeft;
    this.layoutHomeStayPropertyType = layoutHomeStayPropertyType;
    this.layoutHomeStayRatingAndReview = layoutHomeStayRatingAndReview;
    this.layoutHomeStayTripAdvisor = layoutHomeStayTripAdvisor;
    this.layoutRowHotel = layoutRowHotel;
    this.layoutTripAdvisor = layoutTripAdvisor;
    this.moreOfferTextView = moreOfferTextView;
    this.offOnHotelLayout = offOnHotelLayout;
    this.offOnHotelTxtView = offOnHotelTxtView;
    this.payAtHotelImageView = payAtHotelImageView;
    this.payAtHotelTxtView = payAtHotelTxtView;
    this.shortlistImageView = shortlistImageView;
    this.specialOfferLayout = specialOfferLayout;
    this.taxStrip = taxStrip;
    this.triadvisorReviewSearchTextView = triadvisorReviewSearchTextView;
    this.txtPriceType = txtPriceType;
    this.txtRoomLeft = txtRoomLeft;
  }

  /**
   * Returns the same object as getRoot(), typed as View for callers that only need a root view.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's own layout_* attributes get no layout parameters from a
   * container. The returned row is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static HotelSearchResultItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelSearchResultItemBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters for the row,
    // and attachment is done by hand below, so the returned root is the row itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.hotel_searchresult_listitem, parent, false);
    // attachToParent true with a null parent makes the addView call throw NullPointerException, so
    // that combination needs a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. A layout with a missing view therefore throws only after
    // the row has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static HotelSearchResultItemBinding2 bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the lookup that returned null. That ID is turned into a resource name for the error below.
    int id;
    // Each step sets id, looks it up and breaks out of the block on null. Because the order is
    // fixed, only the first missing ID is reported; if both featured_textview and txt_room_left
    // are absent, the message names featured_textview. A view found with the wrong class fails
    // with ClassCastException at the assignment instead of breaking out.
    missingId: {
      id = R.id.featured_textview;
      TextView featuredTextView = ViewBindings2.findChildViewById(rootView, id);
      if (featuredTextView == null) {
        break missingId;
      }

      id = R.id.free_breakast_imageview;
      ImageView freeBreakfastImageView = ViewBindings2.findChildViewById(rootView, id);
      if (freeBreakfastImageView == null) {
        break missingId;
      }

      id = R.id.free_breakast_txt_view;
      TextView freeBreakfastTxtView = ViewBindings2.findChildViewById(rootView, id);
      if (freeBreakfastTxtView == null) {
        break missingId;
      }

      id = R.id.free_cancellation_imageview;
      ImageView freeCancellationImageView = ViewBindings2.findChildViewById(rootView, id);
      if (freeCancellationImageView == null) {
        break missingId;
      }

      id = R.id.free_cancellation_txt_view;
      TextView freeCancellationTxtView = ViewBindings2.findChildViewById(rootView, id);
      if (freeCancellationTxtView == null) {
        break missingId;
      }

      id = R.id.free_wifi_imageview;
      ImageView freeWifiImageView = ViewBindings2.findChildViewById(rootView, id);
      if (freeWifiImageView == null) {
        break missingId;
      }

      id = R.id.free_wifi_txt_view;
      TextView freeWifiTxtView = ViewBindings2.findChildViewById(rootView, id);
      if (freeWifiTxtView == null) {
        break missingId;
      }

      id = R.id.hotel_address_textview;
      TextView hotelAddressTextView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelAddressTextView == null) {
        break missingId;
      }

      id = R.id.hotel_banner_img;
      ImageView hotelBannerImg = ViewBindings2.findChildViewById(rootView, id);
      if (hotelBannerImg == null) {
        break missingId;
      }

      id = R.id.hotel_current_price_textview;
      TextView hotelCurrentPriceTextView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelCurrentPriceTextView == null) {
        break missingId;
      }

      id = R.id.hotel_distance_textview;
      TextView hotelDistanceTextView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelDistanceTextView == null) {
        break missingId;
      }

      id = R.id.hotel_home_stay_bedroom_left_txt;
      TextView hotelHomeStayBedroomLeftTxt = ViewBindings2.findChildViewById(rootView, id);
      if (hotelHomeStayBedroomLeftTxt == null) {
        break missingId;
      }

      id = R.id.hotel_home_stay_hotel_property_type_text;
      TextView hotelHomeStayPropertyTypeText = ViewBindings2.findChildViewById(rootView, id);
      if (hotelHomeStayPropertyTypeText == null) {
        break missingId;
      }

      id = R.id.hotel_home_stay_no_of_bedroom_txt;
      TextView hotelHomeStayNoOfBedroomTxt = ViewBindings2.findChildViewById(rootView, id);
      if (hotelHomeStayNoOfBedroomTxt == null) {
        break missingId;
      }

      id = R.id.hotel_home_stay_tripadvisor_rating_textview;
      TextView hotelHomeStayTripadvisorRatingTextView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelHomeStayTripadvisorRatingTextView == null) {
        break missingId;
      }

      id = R.id.hotel_name_textview;
      TextView hotelNameTextView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelNameTextView == null) {
        break missingId;
      }

      id = R.id.hotel_paylater_layout;
      LinearLayout hotelPaylaterLayout = ViewBindings2.findChildViewById(rootView, id);
      if (hotelPaylaterLayout == null) {
        break missingId;
      }

      id = R.id.hotel_preview_imageview;
      ImageView hotelPreviewImageView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelPreviewImageView == null) {
        break missingId;
      }

      // The preview container is the only RelativeLayout child in this binding; the view under
      // this ID must be of that class.
      id = R.id.hotel_preview_relativelayout;
      RelativeLayout hotelPreviewRelativeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (hotelPreviewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.hotel_ratingbar;
      RatingBar hotelRatingBar = ViewBindings2.findChildViewById(rootView, id);
      if (hotelRatingBar == null) {
        break missingId;
      }

      id = R.id.hotel_special_offer_textview;
      TextView hotelSpecialOfferTextView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelSpecialOfferTextView == null) {
        break missingId;
      }

      id = R.id.hotel_strikeout_price_textview;
      TextView hotelStrikeoutPriceTextView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelStrikeoutPriceTextView == null) {
        break missingId;
      }

      id = R.id.hotel_tripadvisor_logo;
      ImageView hotelTripadvisorLogo = ViewBindings2.findChildViewById(rootView, id);
      if (hotelTripadvisorLogo == null) {
        break missingId;
      }

      id = R.id.hotel_tripadvisor_rating_textview;
      TextView hotelTripadvisorRatingTextView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelTripadvisorRatingTextView == null) {
        break missingId;
      }

      id = R.id.layout_all_hotels_rating_and_review;
      LinearLayout layoutAllHotelsRatingAndReview = ViewBindings2.findChildViewById(rootView, id);
      if (layoutAllHotelsRatingAndReview == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_no_of_bedroom_left;
      LinearLayout layoutHomeStayNoOfBedroomLeft = ViewBindings2.findChildViewById(rootView, id);
      if (layoutHomeStayNoOfBedroomLeft == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_property_type;
      LinearLayout layoutHomeStayPropertyType = ViewBindings2.findChildViewById(rootView, id);
      if (layoutHomeStayPropertyType == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_rating_and_review;
      LinearLayout layoutHomeStayRatingAndReview = ViewBindings2.findChildViewById(rootView, id);
      if (layoutHomeStayRatingAndReview == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_trip_advisor;
      LinearLayout layoutHomeStayTripAdvisor = ViewBindings2.findChildViewById(rootView, id);
      if (layoutHomeStayTripAdvisor == null) {
        break missingId;
      }

      id = R.id.layout_row_hotel;
      LinearLayout layoutRowHotel = ViewBindings2.findChildViewById(rootView, id);
      if (layoutRowHotel == null) {
        break missingId;
      }

      id = R.id.layout_trip_advisor;
      LinearLayout layoutTripAdvisor = ViewBindings2.findChildViewById(rootView, id);
      if (layoutTripAdvisor == null) {
        break missingId;
      }

      id = R.id.more_offer_textview;
      TextView moreOfferTextView = ViewBindings2.findChildViewById(rootView, id);
      if (moreOfferTextView == null) {
        break missingId;
      }

      id = R.id.off_on_hotel_layout;
      LinearLayout offOnHotelLayout = ViewBindings2.findChildViewById(rootView, id);
      if (offOnHotelLayout == null) {
        break missingId;
      }

      id = R.id.off_on_hotel_txt_view;
      TextView offOnHotelTxtView = ViewBindings2.findChildViewById(rootView, id);
      if (offOnHotelTxtView == null) {
        break missingId;
      }

      id = R.id.pay_at_hotel_image_view;
      ImageView payAtHotelImageView = ViewBindings2.findChildViewById(rootView, id);
      if (payAtHotelImageView == null) {
        break missingId;
      }

      id = R.id.pay_at_hotel_txt_view;
      TextView payAtHotelTxtView = ViewBindings2.findChildViewById(rootView, id);
      if (payAtHotelTxtView == null) {
        break missingId;
      }

      id = R.id.shortlist_imageview;
      ImageView shortlistImageView = ViewBindings2.findChildViewById(rootView, id);
      if (shortlistImageView == null) {
        break missingId;
      }

      id = R.id.special_offer_layout;
      LinearLayout specialOfferLayout = ViewBindings2.findChildViewById(rootView, id);
      if (specialOfferLayout == null) {
        break missingId;
      }

      // The tax strip is looked up near the end, so a layout missing only this view still runs
      // every earlier lookup before throwing.
      id = R.id.tax_strip;
      HotelListViewStrip taxStrip = ViewBindings2.findChildViewById(rootView, id);
      if (taxStrip == null) {
        break missingId;
      }

      id = R.id.triadvisor_review_search_textview;
      TextView triadvisorReviewSearchTextView = ViewBindings2.findChildViewById(rootView, id);
      if (triadvisorReviewSearchTextView == null) {
        break missingId;
      }

      id = R.id.txt_price_type;
      TextView txtPriceType = ViewBindings2.findChildViewById(rootView, id);
      if (txtPriceType == null) {
        break missingId;
      }

      id = R.id.txt_room_left;
      TextView txtRoomLeft = ViewBindings2.findChildViewById(rootView, id);
      if (txtRoomLeft == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast to LinearLayout here, after all
      // lookups, so a root of another type fails with ClassCastException only once every child has
      // been found.
      return new HotelSearchResultItemBinding2((LinearLayout) rootView, featuredTextView,
          freeBreakfastImageView, freeBreakfastTxtView, freeCancellationImageView,
          freeCancellationTxtView, freeWifiImageView, freeWifiTxtView, hotelAddressTextView,
          hotelBannerImg, hotelCurrentPriceTextView, hotelDistanceTextView,
          hotelHomeStayBedroomLeftTxt, hotelHomeStayPropertyTypeText, hotelHomeStayNoOfBedroomTxt,
          hotelHomeStayTripadvisorRatingTextView, hotelNameTextView, hotelPaylaterLayout,
          hotelPreviewImageView, hotelPreviewRelativeLayout, hotelRatingBar,
          hotelSpecialOfferTextView, hotelStrikeoutPriceTextView, hotelTripadvisorLogo,
          hotelTripadvisorRatingTextView, layoutAllHotelsRatingAndReview,
          layoutHomeStayNoOfBedroomLeft, layoutHomeStayPropertyType, layoutHomeStayRatingAndReview,
          layoutHomeStayTripAdvisor, layoutRowHotel, layoutTripAdvisor, moreOfferTextView,
          offOnHotelLayout, offOnHotelTxtView, payAtHotelImageView, payAtHotelTxtView,
          shortlistImageView, specialOfferLayout, taxStrip, triadvisorReviewSearchTextView,
          txtPriceType, txtRoomLeft);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // and the error is thrown as a NullPointerException, so callers that want to catch it must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
