/*
 * Connects the views of the row_hotel_detail_on_map layout to 27 public final fields plus the
 * root. inflate builds the tree from that layout and passes its root to bind. bind looks up each
 * child by id in a fixed order and casts it to the field's type; the first absent id stops the
 * sequence and throws with that id's resource name. Only when all 27 are found does bind call the
 * private constructor, so a binding never holds a null field and every one of these ids must exist
 * in the layout.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class RowHotelDetailOnMapBinding {
  /**
   * The root view; bind casts it to LinearLayout, so a different root type throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is bound to featured_textview.
   */
  @NonNull
  public final TextView featuredTextView;

  @NonNull
  public final TextView hotelAddressTextView;

  @NonNull
  public final TextView hotelCurrentPriceTextView;

  /**
   * This field is bound to hotel_home_stay_bedroom_left_txt.
   */
  @NonNull
  public final TextView hotelHomeStayBedroomLeftTxt;

  /**
   * This field is bound to hotel_home_stay_hotel_property_type_text, whose name has an extra word
   * compared with the field's, so a search by field name will not find the id.
   */
  @NonNull
  public final TextView hotelHomeStayPropertyTypeText;

  /**
   * This field is bound to hotel_home_stay_no_of_bedroom_txt.
   */
  @NonNull
  public final TextView hotelHomeStayNoOfBedroomTxt;

  @NonNull
  public final TextView hotelHomeStayTripadvisorRatingTextView;

  @NonNull
  public final TextView hotelNameTextView;

  @NonNull
  public final ImageView hotelPreviewImageView;

  /**
   * This field is bound to hotel_preview_relativelayout and cast to RelativeLayout, unlike the
   * LinearLayout fields.
   */
  @NonNull
  public final RelativeLayout hotelPreviewRelativeLayout;

  /**
   * This field is cast to RatingBar; a view of another type under hotel_ratingbar throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RatingBar hotelRatingBar;

  @NonNull
  public final TextView hotelStrikeoutPriceTextView;

  @NonNull
  public final ImageView hotelTripadvisorLogo;

  @NonNull
  public final TextView hotelTripadvisorRatingTextView;

  /**
   * This and the six LinearLayout fields after it are each looked up as a child, separate from the
   * LinearLayout root.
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
  public final LinearLayout layoutTripAdvisor;

  @NonNull
  public final LinearLayout offOnHotelLayout;

  @NonNull
  public final TextView offOnHotelTxtView;

  /**
   * This field is cast to ProgressBar during bind.
   */
  @NonNull
  public final ProgressBar progressBarPriceFetching;

  @NonNull
  public final ImageView shortlistImageView;

  /**
   * This field is bound to triadvisor_review_search_textview; the field keeps that spelling.
   */
  @NonNull
  public final TextView triadvisorReviewSearchTextView;

  @NonNull
  public final TextView txtPriceType;

  @NonNull
  public final TextView txtRoomLeft;

  /**
   * Parameters are positional: 14 of the 27 after rootView are TextViews, so swapping two of them
   * in bind would still compile but store the wrong view in a field.
   */
  private RowHotelDetailOnMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featuredTextView, @NonNull TextView hotelAddressTextView,
      @NonNull TextView hotelCurrentPriceTextView, @NonNull TextView hotelHomeStayBedroomLeftTxt,
      @NonNull TextView hotelHomeStayPropertyTypeText,
      @NonNull TextView hotelHomeStayNoOfBedroomTxt,
      @NonNull TextView hotelHomeStayTripadvisorRatingTextView,
      @NonNull TextView hotelNameTextView, @NonNull ImageView hotelPreviewImageView,
      @NonNull RelativeLayout hotelPreviewRelativeLayout, @NonNull RatingBar hotelRatingBar,
      @NonNull TextView hotelStrikeoutPriceTextView, @NonNull ImageView hotelTripadvisorLogo,
      @NonNull TextView hotelTripadvisorRatingTextView,
      @NonNull LinearLayout layoutAllHotelsRatingAndReview,
      @NonNull LinearLayout layoutHomeStayNoOfBedroomLeft,
      @NonNull LinearLayout layoutHomeStayPropertyType,
      @NonNull LinearLayout layoutHomeStayRatingAndReview,
      @NonNull LinearLayout layoutHomeStayTripAdvisor, @NonNull LinearLayout layoutTripAdvisor,
      @NonNull LinearLayout offOnHotelLayout, @NonNull TextView offOnHotelTxtView,
      @NonNull ProgressBar progressBarPriceFetching, @NonNull ImageView shortlistImageView,
      @NonNull TextView triadvisorReviewSearchTextView, @NonNull TextView txtPriceType,
      @NonNull TextView txtRoomLeft) {
    this.rootView = rootView;
    this.featuredTextView = featuredTextView;
    this.hotelAddressTextView = hotelAddressTextView;
    this.hotelCurrentPriceTextView = hotelCurrentPriceTextView;
    this.hotelHomeStayBedroomLeftTxt = hotelHomeStayBedroomLeftTxt;
    this.hotelHomeStayPropertyTypeText = hotelHomeStayPropertyTypeText;
    this.hotelHomeStayNoOfBedroomTxt = hotelHomeStayNoOfBedroomTxt;
    this.hotelHomeStayTripadvisorRatingTextView = hotelHomeStayTripadvisorRatingTextView;
    this.hotelNameTextView = hotelNameTextView;
    this.hotelPreviewImageView = hotelPreviewImageView;
    this.hotelPreviewRelativeLayout = hotelPreviewRelativeLayout;
    this.hotelRatingBar = hotelRatingBar;
    this.hotelStrikeoutPriceTextView = hotelStrikeoutPriceTextView;
    this.hotelTripadvisorLogo = hotelTripadvisorLogo;
    this.hotelTripadvisorRatingTextView = hotelTripadvisorRatingTextView;
    this.layoutAllHotelsRatingAndReview = layoutAllHotelsRatingAndReview;
    this.layoutHomeStayNoOfBedroomLeft = layoutHomeStayNoOfBedroomLeft;
    this.layoutHomeStayPropertyType = layoutHomeStayPropertyType;
    this.layoutHomeStayRatingAndReview = layoutHomeStayRatingAndReview;
    this.layoutHomeStayTripAdvisor = layoutHomeStayTripAdvisor;
    this.layoutTripAdvisor = layoutTripAdvisor;
    this.offOnHotelLayout = offOnHotelLayout;
    this.offOnHotelTxtView = offOnHotelTxtView;
    this.progressBarPriceFetching = progressBarPriceFetching;
    this.shortlistImageView = shortlistImageView;
    this.triadvisorReviewSearchTextView = triadvisorReviewSearchTextView;
    this.txtPriceType = txtPriceType;
    this.txtRoomLeft = txtRoomLeft;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static RowHotelDetailOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHotelDetailOnMapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only supplies layout params. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_hotel_detail_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHotelDetailOnMapBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching, so when a break happens id still names the view
    // that was not found.
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first absent one is the
      // only one reported.
      id = R.id.featured_textview;
      TextView featuredTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (featuredTextView == null) {
        break missingId;
      }

      id = R.id.hotel_address_textview;
      TextView hotelAddressTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelAddressTextView == null) {
        break missingId;
      }

      id = R.id.hotel_current_price_textview;
      TextView hotelCurrentPriceTextView =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelCurrentPriceTextView == null) {
        break missingId;
      }

      id = R.id.hotel_home_stay_bedroom_left_txt;
      TextView hotelHomeStayBedroomLeftTxt =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelHomeStayBedroomLeftTxt == null) {
        break missingId;
      }

      // The id name differs from the field it fills, hotelHomeStayPropertyTypeText.
      id = R.id.hotel_home_stay_hotel_property_type_text;
      TextView hotelHomeStayPropertyTypeText =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelHomeStayPropertyTypeText == null) {
        break missingId;
      }

      id = R.id.hotel_home_stay_no_of_bedroom_txt;
      TextView hotelHomeStayNoOfBedroomTxt =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelHomeStayNoOfBedroomTxt == null) {
        break missingId;
      }

      id = R.id.hotel_home_stay_tripadvisor_rating_textview;
      TextView hotelHomeStayTripadvisorRatingTextView =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelHomeStayTripadvisorRatingTextView == null) {
        break missingId;
      }

      // If, for example, both this id and txt_room_left are absent, the message names
      // hotel_name_textview, because the sequence stops here.
      id = R.id.hotel_name_textview;
      TextView hotelNameTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelNameTextView == null) {
        break missingId;
      }

      // This is the first of three ImageView casts; the others are hotel_tripadvisor_logo and
      // shortlist_imageview.
      id = R.id.hotel_preview_imageview;
      ImageView hotelPreviewImageView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelPreviewImageView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the view under this id is another
      // type; that is a different error from the missing-id NullPointerException.
      id = R.id.hotel_preview_relativelayout;
      RelativeLayout hotelPreviewRelativeLayout =
          (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (hotelPreviewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.hotel_ratingbar;
      RatingBar hotelRatingBar = (RatingBar) ViewBindings2.findChildViewById(rootView, id);
      if (hotelRatingBar == null) {
        break missingId;
      }

      id = R.id.hotel_strikeout_price_textview;
      TextView hotelStrikeoutPriceTextView =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelStrikeoutPriceTextView == null) {
        break missingId;
      }

      id = R.id.hotel_tripadvisor_logo;
      ImageView hotelTripadvisorLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelTripadvisorLogo == null) {
        break missingId;
      }

      id = R.id.hotel_tripadvisor_rating_textview;
      TextView hotelTripadvisorRatingTextView =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelTripadvisorRatingTextView == null) {
        break missingId;
      }

      // This begins six consecutive LinearLayout lookups; off_on_hotel_layout below is the
      // seventh.
      id = R.id.layout_all_hotels_rating_and_review;
      LinearLayout layoutAllHotelsRatingAndReview =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutAllHotelsRatingAndReview == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_no_of_bedroom_left;
      LinearLayout layoutHomeStayNoOfBedroomLeft =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutHomeStayNoOfBedroomLeft == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_property_type;
      LinearLayout layoutHomeStayPropertyType =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutHomeStayPropertyType == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_rating_and_review;
      LinearLayout layoutHomeStayRatingAndReview =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutHomeStayRatingAndReview == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_trip_advisor;
      LinearLayout layoutHomeStayTripAdvisor =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutHomeStayTripAdvisor == null) {
        break missingId;
      }

      id = R.id.layout_trip_advisor;
      LinearLayout layoutTripAdvisor = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutTripAdvisor == null) {
        break missingId;
      }

      id = R.id.off_on_hotel_layout;
      LinearLayout offOnHotelLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (offOnHotelLayout == null) {
        break missingId;
      }

      id = R.id.off_on_hotel_txt_view;
      TextView offOnHotelTxtView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (offOnHotelTxtView == null) {
        break missingId;
      }

      // This is the only ProgressBar lookup.
      id = R.id.progress_bar_price_fetching;
      ProgressBar progressBarPriceFetching =
          (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBarPriceFetching == null) {
        break missingId;
      }

      id = R.id.shortlist_imageview;
      ImageView shortlistImageView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (shortlistImageView == null) {
        break missingId;
      }

      // The id keeps the spelling triadvisor, matching the field name.
      id = R.id.triadvisor_review_search_textview;
      TextView triadvisorReviewSearchTextView =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (triadvisorReviewSearchTextView == null) {
        break missingId;
      }

      id = R.id.txt_price_type;
      TextView txtPriceType = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtPriceType == null) {
        break missingId;
      }

      // This is the last required lookup; only after it succeeds does control reach the
      // constructor.
      id = R.id.txt_room_left;
      TextView txtRoomLeft = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtRoomLeft == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly, with the root cast to LinearLayout
      // first.
      return new RowHotelDetailOnMapBinding((LinearLayout) rootView, featuredTextView,
          hotelAddressTextView, hotelCurrentPriceTextView, hotelHomeStayBedroomLeftTxt,
          hotelHomeStayPropertyTypeText, hotelHomeStayNoOfBedroomTxt,
          hotelHomeStayTripadvisorRatingTextView, hotelNameTextView, hotelPreviewImageView,
          hotelPreviewRelativeLayout, hotelRatingBar, hotelStrikeoutPriceTextView,
          hotelTripadvisorLogo, hotelTripadvisorRatingTextView, layoutAllHotelsRatingAndReview,
          layoutHomeStayNoOfBedroomLeft, layoutHomeStayPropertyType, layoutHomeStayRatingAndReview,
          layoutHomeStayTripAdvisor, layoutTripAdvisor, offOnHotelLayout, offOnHotelTxtView,
          progressBarPriceFetching, shortlistImageView, triadvisorReviewSearchTextView,
          txtPriceType, txtRoomLeft);
    }
    // This is reached only through a break. For example, if hotel_ratingbar alone is absent, id
    // holds hotel_ratingbar's value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
