/*
 * Turns an inflated hotel search result row into a holder object of typed view references, with
 * one holder type for domestic rows and one for international rows, and adds small helpers for the
 * row content. The helpers format a numeric rating as text out of five, map a rating to a label
 * string, pick one persuasion message from a search result, and show a dialog listing offers. The
 * class keeps no state, so its methods can be called in any order and from any row. Each holder is
 * filled by a single pass of view lookups, so when a caller keeps the holder with its row, later
 * binds can skip those lookups.
 */
package com.zalritro.hotels.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.compound.views.HotelListViewStrip;

import java.util.HashMap;
import java.util.List;

/**
 * Stateless helper; every method works only on its arguments and returns a new object or string,
 * so one instance can be shared by all rows of a list.
 */
public class HotelSearchAdapterHolderUtility {
	/**
	 * Builds a new holder on each call by looking up views by id under baseView; any id the
	 * inflated layout lacks leaves its field null, so code that binds data must handle null
	 * fields.
	 */
	public InternationalHotelSearchResultsWrapper getInternationalHotelSearchResultsWrapper(View baseView) {
		InternationalHotelSearchResultsWrapper internationalWrapperView = new InternationalHotelSearchResultsWrapper();
		internationalWrapperView.previewImageView = (ImageView) baseView.findViewById(R.id.hotel_preview_imageview);
		internationalWrapperView.hotelNameTextView = (TextView) baseView.findViewById(R.id.hotel_name_textview);
		internationalWrapperView.hotelAddressTextView = (TextView) baseView.findViewById(R.id.hotel_address_textview);
		// The distance field is filled from the featured text view id here, not from the distance
		// id that the domestic holder uses further down.
		internationalWrapperView.distanceTextView = (TextView) baseView.findViewById(R.id.featured_textview);
		internationalWrapperView.hotelCurrentPriceTextView = (TextView) baseView
				.findViewById(R.id.hotel_current_price_textview);
		internationalWrapperView.hotelStrikeOutPriceTextView = (TextView) baseView
				.findViewById(R.id.hotel_strikeout_price_textview);
		internationalWrapperView.hotelRatingBar = (RatingBar) baseView.findViewById(R.id.hotel_ratingbar);
		internationalWrapperView.payathotellayout = (LinearLayout) baseView.findViewById(R.id.hotel_paylater_layout);
		internationalWrapperView.specailofferlayout = (LinearLayout) baseView.findViewById(R.id.special_offer_layout);
		internationalWrapperView.offOnHotelTextView=(TextView)baseView.findViewById(R.id.off_on_hotel_txt_view);
		internationalWrapperView.tripAdvisorRatingTextView = (TextView) baseView
				.findViewById(R.id.hotel_tripadvisor_rating_textview);
        internationalWrapperView.featuredHotelWrapperView = (TextView) baseView.findViewById(R.id.featured_textview);
		internationalWrapperView.hotelSpecialOfferView = (TextView) baseView
				.findViewById(R.id.hotel_special_offer_textview);
		internationalWrapperView.tripAdvisorReviewsTextView = (TextView) baseView
				.findViewById(R.id.triadvisor_review_search_textview);
		internationalWrapperView.shortlistImageView = (ImageView) baseView.findViewById(R.id.shortlist_imageview);
		internationalWrapperView.payAtHotelImageView = (ImageView) baseView
				.findViewById(R.id.pay_at_hotel_image_view);
		internationalWrapperView.freeCancellationImageView = (ImageView) baseView
				.findViewById(R.id.free_cancellation_imageview);
		internationalWrapperView.freeWifiImageView = (ImageView) baseView.findViewById(R.id.free_wifi_imageview);
		internationalWrapperView.freeBreakFastImageView = (ImageView) baseView
				.findViewById(R.id.free_breakast_imageview);
        internationalWrapperView.offOnHotelLayout=(LinearLayout)baseView.findViewById(R.id.off_on_hotel_layout);
		// The room-left text comes from a different view id here than in the domestic holder, so
		// the two row layouts need not share that id.
		internationalWrapperView.emptyView = baseView.findViewById(R.id.empty_view);
		internationalWrapperView.txtRoomLeft = (TextView) baseView.findViewById(R.id.txt_room_left);
		internationalWrapperView.txtMoreOffer = (TextView) baseView.findViewById(R.id.more_offer_textview);

		internationalWrapperView.layoutTripAdvisor = (LinearLayout) baseView.findViewById(R.id.layout_trip_advisor);
		internationalWrapperView.txtPriceType = (TextView) baseView.findViewById(R.id.txt_price_type);

		internationalWrapperView.layoutAllHotelReviewAndRating = (LinearLayout)baseView.findViewById(R.id.layout_all_hotels_rating_and_review);
		internationalWrapperView.layoutHomeStayReviewAndRating = (LinearLayout)baseView.findViewById(R.id.layout_home_stay_rating_and_review);
		internationalWrapperView.layoutHomeStayTripAdvisor = (LinearLayout)baseView.findViewById(R.id.layout_home_stay_trip_advisor);
		internationalWrapperView.layoutHomeStayPropertyType =(LinearLayout)baseView.findViewById(R.id.layout_home_stay_property_type);
		internationalWrapperView.layoutHomeStayNoOfBedrooms =(LinearLayout)baseView.findViewById(R.id.layout_home_stay_no_of_bedroom_left);

		internationalWrapperView.txtHotelPropertyTypeName = (TextView)baseView.findViewById(R.id.hotel_home_stay_hotel_property_type_text);
		internationalWrapperView.txtNoOfBedroomLeft = (TextView)baseView.findViewById(R.id.hotel_home_stay_no_of_bedroom_txt);

		internationalWrapperView.txtHomeStayTripAdivsorRating = (TextView)baseView.findViewById(R.id.hotel_home_stay_tripadvisor_rating_textview);

		internationalWrapperView.txtPayAtHotel = (TextView) baseView.findViewById(R.id.pay_at_hotel_txt_view);
		internationalWrapperView.txtDistance = (TextView)baseView.findViewById(R.id.hotel_distance_textview);
		// The strip is cast to the custom compound view type, so the view at this id must be that
		// class or the cast throws ClassCastException.
		internationalWrapperView.hotelListViewStrip = (HotelListViewStrip) baseView.findViewById(R.id.tax_strip);

        /*Banner*/
		internationalWrapperView.hotelBannerIV = baseView.findViewById(R.id.hotel_banner_img);
		return internationalWrapperView;

	}

	/**
	 * Domestic counterpart of the international lookup; listView is the inflated row, not the list
	 * itself, and each field again stays null when the layout has no view with its id.
	 */
	public HotelSearchResultsWrapper getDomesticHotelSearchResultWrapper(View listView) {
		final HotelSearchResultsWrapper domesticWrapperView = new HotelSearchResultsWrapper();
		domesticWrapperView.previewImageView = (ImageView) listView.findViewById(R.id.hotel_preview_imageview);
		domesticWrapperView.hotelNameTextView = (TextView) listView
				.findViewById(R.id.hotel_name_textview);
		domesticWrapperView.hotelAddressTextView = (TextView) listView
				.findViewById(R.id.hotel_address_textview);
		domesticWrapperView.hotelCurrentPriceTextView = (TextView) listView
				.findViewById(R.id.hotel_current_price_textview);
		domesticWrapperView.hotelStrikeOutPriceTextView = (TextView) listView
				.findViewById(R.id.hotel_strikeout_price_textview);
		domesticWrapperView.hotelRatingBar = (RatingBar) listView.findViewById(R.id.hotel_ratingbar);
		domesticWrapperView.payathotellayout = (LinearLayout) listView.findViewById(R.id.hotel_paylater_layout);
		domesticWrapperView.specailofferlayout = (LinearLayout) listView.findViewById(R.id.special_offer_layout);
		domesticWrapperView.offOnHotelTextView=(TextView)listView.findViewById(R.id.off_on_hotel_txt_view);
		domesticWrapperView.tripAdvisorRatingTextView = (TextView) listView
				.findViewById(R.id.hotel_tripadvisor_rating_textview);
		domesticWrapperView.tripAdvisorRatingTitleTextView = (TextView) listView
				.findViewById(R.id.hotel_tripadvisor_rating_title_textview);
		domesticWrapperView.featuredHotelWrapperView = (TextView) listView.findViewById(R.id.featured_textview);
		// These three banner fields and the saved-amount field use generic lookups, so the view
		// types come from the field declarations in the holder.
		domesticWrapperView.yatraSmart = listView.findViewById(R.id.yatra_smart_layout);
		domesticWrapperView.yatraSmartBanner = listView.findViewById(R.id.yatra_smart_banner_layout);
		domesticWrapperView.yatraPayAtHotelBanner = listView.findViewById(R.id.yatra_pay_at_hotel_imv);
		domesticWrapperView.tvSavedAmount = listView.findViewById(R.id.tv_saved_amount);
		domesticWrapperView.tripAdvisorReviewsTextView = (TextView) listView
				.findViewById(R.id.triadvisor_review_search_textview);
		domesticWrapperView.shortlistImageView = (ImageView) listView.findViewById(R.id.shortlist_imageview);
		// The five amenity slots each come as a layout, an icon and a label, which lets a binder
		// fill up to five amenities and hide the unused slots one at a time.
		domesticWrapperView.llFirstAmenity = (LinearLayout) listView.findViewById(R.id.ll_first_amenity);
		domesticWrapperView.llSecondAmenity = (LinearLayout) listView.findViewById(R.id.ll_second_amenity);
		domesticWrapperView.llThirdAmenity = (LinearLayout) listView.findViewById(R.id.ll_third_amenity);
		domesticWrapperView.llFourthAmenity = (LinearLayout) listView.findViewById(R.id.ll_fourth_amenity);
		domesticWrapperView.llFifthAmenity = (LinearLayout) listView.findViewById(R.id.ll_fifth_amenity);

		domesticWrapperView.ivFirstAmenity =  listView.findViewById(R.id.iv_first_amenity);
		domesticWrapperView.ivSecondAmenity = listView.findViewById(R.id.iv_second_amenity);
		domesticWrapperView.ivThirdAmenity = listView.findViewById(R.id.iv_third_amenity);
		domesticWrapperView.ivFourthAmenity = listView.findViewById(R.id.iv_fourth_amenity);
		domesticWrapperView.ivFifthAmenity = listView.findViewById(R.id.iv_fifth_amenity);

		domesticWrapperView.tvFirstAmenity =  listView.findViewById(R.id.tv_first_amenity);
		domesticWrapperView.tvSecondAmenity = listView.findViewById(R.id.tv_second_amenity);
		domesticWrapperView.tvThirdAmenity = listView.findViewById(R.id.tv_third_amenity);
		domesticWrapperView.tvFourthAmenity = listView.findViewById(R.id.tv_fourth_amenity);
		domesticWrapperView.tvFifthAmenity = listView.findViewById(R.id.tv_fifth_amenity);;
		domesticWrapperView.offOnHotelLayout=(LinearLayout)listView.findViewById(R.id.off_on_hotel_layout);
		domesticWrapperView.emptyView = listView.findViewById(R.id.empty_view);
		// This id differs from the one the international holder uses for its room-left text.
		domesticWrapperView.txtRoomLeft = (TextView) listView.findViewById(R.id.txt_room_left_olds);
		domesticWrapperView.tvViewOffer = (TextView) listView.findViewById(R.id.view_offer_textview);
		domesticWrapperView.layoutTripAdvisor = (LinearLayout) listView.findViewById(R.id.layout_trip_advisor);
		domesticWrapperView.txtPriceType = (TextView) listView.findViewById(R.id.txt_price_type);

		domesticWrapperView.layoutAllHotelReviewAndRating = (LinearLayout)listView.findViewById(R.id.layout_all_hotels_rating_and_review);
		domesticWrapperView.layoutHomeStayReviewAndRating = (LinearLayout)listView.findViewById(R.id.layout_home_stay_rating_and_review);
		domesticWrapperView.layoutHomeStayTripAdvisor = (LinearLayout)listView.findViewById(R.id.layout_home_stay_trip_advisor);
		domesticWrapperView.layoutHomeStayPropertyType =(LinearLayout)listView.findViewById(R.id.layout_home_stay_property_type);
		domesticWrapperView.layoutHomeStayNoOfBedrooms =(LinearLayout)listView.findViewById(R.id.layout_home_stay_no_of_bedroom_left);

		domesticWrapperView.txtHotelPropertyTypeName = (TextView)listView.findViewById(R.id.hotel_home_stay_hotel_property_type_text);
		domesticWrapperView.txtNoOfBedroomLeft = (TextView)listView.findViewById(R.id.hotel_home_stay_no_of_bedroom_txt);

		domesticWrapperView.txtHomeStayTripAdivsorRating = (TextView)listView.findViewById(R.id.hotel_home_stay_tripadvisor_rating_textview);
		domesticWrapperView.txtHomeStayTripAdivsorRatingTitle = (TextView)listView.findViewById(R.id.hotel_home_stay_tripadvisor_rating_title_textview);
		domesticWrapperView.txtHomeStayTripAdivsorReview = (TextView)listView.findViewById(R.id.home_stay_triadvisor_review_search_textview);
		domesticWrapperView.txtDistance = (TextView)listView.findViewById(R.id.hotel_distance_textview);
		domesticWrapperView.hotelListViewStrip = (HotelListViewStrip)listView.findViewById(R.id.tax_strip);

		domesticWrapperView.instantBookImageView = (ImageView)listView.findViewById(R.id.instant_book_iv);
		domesticWrapperView.inHighDemandTxt = (TextView)listView.findViewById(R.id.high_demand_txt_view);
		domesticWrapperView.persuasionHackMessageTxt = (TextView)listView.findViewById(R.id.persuasion_hack_txt_view);
		domesticWrapperView.persuasionHackLinearLayout = (LinearLayout)listView.findViewById(R.id.persuasion_hack_linear_layout);
		domesticWrapperView.hotelPropertyLinearLayout = (LinearLayout)listView.findViewById(R.id.hotel_property_linear_layout);
		domesticWrapperView.hotelPropertyTxt = (TextView)listView.findViewById(R.id.hotel_property_txt);
		domesticWrapperView.tvDealApplied = (TextView)listView.findViewById(R.id.tv_deal_applied);
		// The card, the outer and inner row layouts and the relative layout are kept so that the
		// whole row's frame can be reached from the holder and not only its content views.
		domesticWrapperView.cardView = (CardView)listView.findViewById(R.id.card_view_hotel_srp_item);
		domesticWrapperView.llHotelSrpItem = (LinearLayout) listView.findViewById(R.id.ll_hotel_srp_item);
		domesticWrapperView.relativeLayout = (RelativeLayout)listView.findViewById(R.id.relativeLayout);
		domesticWrapperView.llHotelSrpItemInner = (LinearLayout) listView.findViewById(R.id.ll_hotel_search_item_inner);
		// The nested RecyclerView comes back with no adapter or layout manager; whoever binds the
		// row has to attach both before it shows items.
		domesticWrapperView.similarHotelsList = (RecyclerView) listView.findViewById(R.id.similar_hotels_list);
		domesticWrapperView.similarHotelLayout = (LinearLayout) listView.findViewById(R.id.similar_hotels_layout_srp);

		/*Banner*/
		domesticWrapperView.hotelBannerIV = listView.findViewById(R.id.hotel_banner_img);
		domesticWrapperView.llPrice = listView.findViewById(R.id.ll_price);
        // Sold-out banner, placeholder and change-dates text are looked up together because they
        // form the sold-out state of a row.
        domesticWrapperView.ivSoldOut = listView.findViewById(R.id.iv_sold_out_banner);
        domesticWrapperView.rlSoldPlaceHolder = listView.findViewById(R.id.rl_sold_placeholder);
        domesticWrapperView.tvChangeDates = listView.findViewById(R.id.tv_change_dates);

        domesticWrapperView.yatraCovidSafeteyImg = listView.findViewById(R.id.yatra_covid_safety_img);

        domesticWrapperView.vapOfferlayout = listView.findViewById(R.id.vap_offer_layout);
        domesticWrapperView.tvVapOfferMessage = listView.findViewById(R.id.tv_vap_message);

        domesticWrapperView.coupleFriendlyLayout = listView.findViewById(R.id.couple_friendly_layout);
        domesticWrapperView.tvCoupleFriendlyMessage = listView.findViewById(R.id.tv_couple_friendly);

        /*Women friendly ImageView*/
		domesticWrapperView.ivWomenFriendly = listView.findViewById(R.id.iv_women_friendly);
		/*Eco plus image*/
		domesticWrapperView.ivEcoPlus = listView.findViewById(R.id.iv_eco_plus);

        // The parent of the badge group is kept so the whole group can be shown or hidden in one
        // call.
        domesticWrapperView.yatraSmartAndOtherParentLayout = listView.findViewById(R.id.yatra_smart_and_other_parent_layout);
		
		// The holder is returned unattached; the caller decides where to keep it, for example as a
		// tag on the row view.
		return domesticWrapperView;

	}

	/**
	 * Formats a rating as text out of five, dropping a trailing ".0": 4.0f gives "4/5" and 4.5f
	 * gives "4.5/5".
	 */
	public String getHotelReviewRatingInProperFormat(float hotelRating){
		// Float.toString always writes at least one digit after the point for finite values, so
		// "4.0" rather than "4"; NaN and Infinity have no point and pass through unchanged, giving
		// for example "NaN/5".
		String hotelReview = Float.toString(hotelRating);
		// The dot is escaped because split takes a regular expression, in which a bare dot would
		// match every character.
		String[] parts = hotelReview.split("\\.");
		String beforePoint;
        // Only text with a fractional part is trimmed; with a single part the text is used as it
        // is.
        if (parts.length > 1) {
            beforePoint = parts[1];
            // Only a fraction of exactly "0" is dropped, so 3.25f stays "3.25/5" and is neither
            // rounded nor cut.
            if ("0".equalsIgnoreCase(beforePoint)) {
                hotelReview = parts[0];
            }
        }
        // The "/5" suffix is added in every case, so callers get a complete label ready for a text
        // view.
        return hotelReview + "/5";
    }
	/**
	 * Holds the views of a domestic hotel search result row.
	 */
	public static class HotelSearchResultsWrapper 
	{
		/**
		 * Fields are public and filled directly by getDomesticHotelSearchResultWrapper; any field
		 * that method does not assign keeps its default null.
		 */
		public ImageView previewImageView;
		public TextView hotelNameTextView;
		public TextView hotelAddressTextView;
		public TextView hotelCurrentPriceTextView;
		public TextView ecashTextView;
		public TextView hotelStrikeOutPriceTextView;
		/**
		 * Plain View type, because the lookup does not cast this view to any more specific class.
		 */
		public View emptyView;
		public TextView distanceTextView;
		public RatingBar hotelRatingBar;
		public TextView tripAdvisorRatingTextView;
		public TextView tripAdvisorRatingTitleTextView;
		public TextView hotelSoldOutImageView;
		public TextView tripAdvisorReviewsTextView;
		public  TextView featuredHotelWrapperView;
		public Button hotelAmenityButton;
		public Button shareHotelButton;
		public TextView tvSavedAmount;
		public View yatraSmart;
		public View yatraSmartBanner;
		public ImageView yatraPayAtHotelBanner;
		public LinearLayout payathotellayout;
		public LinearLayout specailofferlayout;
		public TextView offOnHotelTextView;
		public ImageView shortlistImageView;
		public LinearLayout llFirstAmenity;
		public LinearLayout llSecondAmenity;
		public LinearLayout llThirdAmenity;
		public LinearLayout llFourthAmenity;
		public LinearLayout llFifthAmenity;
		public ImageView ivFirstAmenity;
		public ImageView ivSecondAmenity;
		public ImageView ivThirdAmenity;
		public ImageView ivFourthAmenity;
		public ImageView ivFifthAmenity;
		public TextView tvFirstAmenity;
		public TextView tvSecondAmenity;
		public TextView tvThirdAmenity;
		public TextView tvFourthAmenity;
		public TextView tvFifthAmenity;
		public LinearLayout offOnHotelLayout;
		public LinearLayout freeCancellationLayout;
		public LinearLayout freeWifiLayout;
		public LinearLayout freeBreakfastLayout;
		public TextView txtRoomLeft;
		public TextView tvViewOffer;
		public LinearLayout layoutTripAdvisor;
		public TextView txtPriceType;

		public LinearLayout layoutAllHotelReviewAndRating;
		public LinearLayout layoutHomeStayReviewAndRating;
		public LinearLayout layoutHomeStayTripAdvisor;
		public LinearLayout layoutHomeStayPropertyType;
		public LinearLayout layoutHomeStayNoOfBedrooms;
		public TextView txtHotelPropertyTypeName;
		public TextView txtNoOfBedroomLeft;
		public TextView txtHomeStayTripAdivsorRating;
		public TextView txtHomeStayTripAdivsorRatingTitle;
		public TextView txtHomeStayTripAdivsorReview;
		public TextView txtPayAtHotel;
		public TextView txtDistance;
		/**
		 * Custom compound view looked up by the tax strip id.
		 */
		public HotelListViewStrip hotelListViewStrip;
        public ImageView instantBookImageView;
        public TextView inHighDemandTxt;
		public TextView persuasionHackMessageTxt;
        public LinearLayout persuasionHackLinearLayout;
        public LinearLayout hotelPropertyLinearLayout;
        public TextView hotelPropertyTxt;
        public TextView tvDealApplied;
        public CardView cardView;
		public LinearLayout llHotelSrpItem;
		public RelativeLayout relativeLayout;
		public LinearLayout llHotelSrpItemInner;
		public RecyclerView similarHotelsList;

		public LinearLayout similarHotelLayout;
		public ImageView hotelBannerIV;

		public LinearLayout llPrice;

        public ImageView ivSoldOut;
        public RelativeLayout rlSoldPlaceHolder;
        public TextView tvChangeDates;

        public ImageView yatraCovidSafeteyImg;

        public LinearLayout vapOfferlayout;
        public TextView tvVapOfferMessage;

        public LinearLayout coupleFriendlyLayout;
        public TextView tvCoupleFriendlyMessage;
        public ImageView ivWomenFriendly;
		public ImageView ivEcoPlus;
        public LinearLayout yatraSmartAndOtherParentLayout;
    }
	/**
	 * Holds the views of an international hotel search result row; it has fewer fields than the
	 * domestic holder, with no amenity slots, no sold-out views and no nested list, and
	 * getInternationalHotelSearchResultsWrapper fills it the same way.
	 */
	public static class InternationalHotelSearchResultsWrapper 
	{
		public ImageView previewImageView;
		public TextView hotelNameTextView;
		public TextView hotelAddressTextView;
		public TextView hotelCurrentPriceTextView;
		public TextView ecashTextView;
		public TextView hotelStrikeOutPriceTextView;
		public View emptyView;
		public TextView distanceTextView;
		public RatingBar hotelRatingBar;
		public TextView tripAdvisorRatingTextView;
		public TextView featuredHotelWrapperView;
		public TextView hotelSpecialOfferView;
		public  TextView tripAdvisorReviewsTextView;
		public Button hotelAmenityButton;
		public Button shareHotelButton;
		public LinearLayout payathotellayout;
		public LinearLayout specailofferlayout;
		public LinearLayout offOnHotelLayout;
		public TextView offOnHotelTextView;
		public ImageView shortlistImageView;
		public ImageView payAtHotelImageView;
		public ImageView freeCancellationImageView;
		public ImageView freeWifiImageView;
		public ImageView freeBreakFastImageView;
		public TextView txtRoomLeft;
		public TextView txtMoreOffer;

		public LinearLayout layoutTripAdvisor;
		public TextView txtPriceType;

		public LinearLayout layoutAllHotelReviewAndRating;
		public LinearLayout layoutHomeStayReviewAndRating;
		public LinearLayout layoutHomeStayTripAdvisor;
		public LinearLayout layoutHomeStayPropertyType;
		public LinearLayout layoutHomeStayNoOfBedrooms;
		public TextView txtHotelPropertyTypeName;
		public TextView txtNoOfBedroomLeft;
		public TextView txtHomeStayTripAdivsorRating;
		public TextView txtPayAtHotel;

		public TextView txtDistance;
		public HotelListViewStrip hotelListViewStrip;
		public ImageView hotelBannerIV;
	}

	/**
	 * Immutable pair of a display label and an int image resource id; it has no setters, so both
	 * values are fixed at construction.
	 */
	public static class AmenitiesItem {
		private String displayText;
		/**
		 * Stores an int resource id even though the constructor parameter is named as if it were a
		 * name.
		 */
		private int imageResource;

		public AmenitiesItem(String displayText, int imageResourceName) {
			this.displayText = displayText;
			this.imageResource = imageResourceName;
		}
		public String getDisplayText() {
			return displayText;
		}
		public int getImageResource() {
			return imageResource;
		}
	}

	/**
	 * Maps a rating to a label string: above 4.0 the first string, exactly 4.0 the second,
	 * strictly between 3.0 and 4.0 the third, and anything else, including 3.0 itself, values
	 * below it and NaN, returns "".
	 */
	public String getTripAdvisorRating(float tripListRating, Context mContext) {
		// The float is widened to double for these comparisons; 4.0 is exactly representable, so a
		// rating of 4.0f reaches the equality branch and not the first one.
		if (tripListRating > 4.0) {
			return mContext.getString(R.string.new_hotel_detail_trip_advisor_Excellent_rating_txt);
		}else if (tripListRating == 4.0){
			return mContext.getString(R.string.new_hotel_detail_trip_advisor_very_good_rating_txt);
		}else if (tripListRating > 3.0 && tripListRating < 4.0){
			return mContext.getString(R.string.new_hotel_detail_trip_advisor_good_rating_txt);
		}
		return "";
	}

	/**
	 * Builds and shows a dialog with one row per offer string, then sends an analytics event when
	 * the title is "Offers"; the whole body sits in a try block, so a null list or a layout
	 * failure is printed and no dialog appears.
	 */
	public void showSpecialOffer(List<String> offerList , Context context , HashMap<String, Object> eventLabel , String title){
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(title);

			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated with a null parent, so the container's own layout parameters are not
			// applied until the dialog attaches the view.
			View customTitleView = inflater.inflate(R.layout.row_amenities_layout, null);
			LinearLayout amenitiesLayout = customTitleView.findViewById(R.id.layout_amenities);
			// Rows are added in list order, so the dialog shows offers in the order the caller
			// supplies; an empty list yields a dialog with a title and a button only.
			for (int i = 0; i < offerList.size(); i++) {
				View amenityItemView = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
				TextView textView = amenityItemView.findViewById(R.id.txt_amenities);
				textView.setText(offerList.get(i));
				// The content description joins the offer text, its 1-based position, "of" and the
				// total with no spaces, for example the second of three offers gives the text
				// followed by "2of3".
				textView.setContentDescription(offerList.get(i)+(i+1)+"of"+offerList.size());
				amenitiesLayout.addView(amenityItemView);
			}

			builder.setView(customTitleView);

			// The positive button only dismisses; it triggers no other action, so closing the
			// dialog has no side effects.
			builder.setPositiveButton("GOT IT", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					dialog.dismiss();
				}
			});

			// The dialog is created before show so that touch-outside and the show listener can be
			// set on it first.
			final AlertDialog dialog = builder.create();

			// Touching outside closes the dialog, the same as the button.
			dialog.setCanceledOnTouchOutside(true);
			// Button and title views exist only after the dialog is shown, so styling and
			// accessibility set-up run in this listener rather than right after create.
			dialog.setOnShowListener(dialogInterface -> {
				Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				// The null check covers a dialog that ends up without a positive button.
				if(b != null)
					b.setTextColor(ContextCompat.getColor(context, R.color.yatra_blue_dark));

				//Accessibility
				String titleIdName = "alertTitle";
				// The title view belongs to the platform dialog layout, so its id is resolved by
				// name in the "android" package at run time; getIdentifier returns 0 when no such
				// id exists.
				int titleId = context.getResources()
						.getIdentifier(titleIdName, "id", "android");
				// A result of 0 means the id was not found, and the title keeps its default
				// accessibility set-up.
				if (titleId > 0) {

					TextView dialogTitle = (TextView) dialog.findViewById(titleId);
					if (dialogTitle != null) {
						dialogTitle.setFocusable(true);
						// setAccessibilityHeading exists only from API 28; older versions fall
						// back to a content description made of the title followed by "heading".
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
							dialogTitle.setAccessibilityHeading(true);
						else
							dialogTitle.setContentDescription(title+"heading");
					}
				}
			});

			// Showing the dialog fires the listener above before the analytics branch below runs.
			dialog.show();

			// The title check is case-insensitive and null-guarded, so a null title still produces
			// a dialog but never an event.
			if(title != null && title.equalsIgnoreCase("Offers")) {
				try {
					// The caller's map is cleared and refilled in place, so any entries the caller
					// put in it beforehand are lost after this call.
					eventLabel.clear();
					eventLabel.put("prodcut_name", "hotels");
					eventLabel.put("activity_name", "HotelSearchResultsActivity");
					eventLabel.put("method_name", "Hotel Search Deal View Click");
					eventLabel.put("param1", "View Deal");
					// Any exception raised while sending is logged with its message and does not
					// close the dialog, which is already showing.
					AnalyticsDispatcher.dispatchUserProperties(eventLabel);
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
			}
		}catch (Exception e){e.printStackTrace();}
	}

	/**
	 * Picks a single persuasion message for a search result by trying fields in a fixed priority
	 * order and returning the first one that is not null or empty.
	 */
	public String getPersuasionHackMessage(HotelSearchResultsData hotelSearchResultsData) {
		// A null result skips every check and falls through to the empty string.
		if(hotelSearchResultsData != null){
			// Only this first field gets a prefix; the later fields are returned exactly as
			// stored.
			if(!CommonUtils.isNullOrEmpty(hotelSearchResultsData.getlBM())){
				return "Last booked "+hotelSearchResultsData.getlBM();
			}else if(!CommonUtils.isNullOrEmpty(hotelSearchResultsData.getScbrc())){
				return hotelSearchResultsData.getScbrc();
			}else if(!CommonUtils.isNullOrEmpty(hotelSearchResultsData.getScbrl())){
				return hotelSearchResultsData.getScbrl();
			}else if(!CommonUtils.isNullOrEmpty(hotelSearchResultsData.getMbrc())){
				return hotelSearchResultsData.getMbrc();
			}else if(!CommonUtils.isNullOrEmpty(hotelSearchResultsData.getMbra())){
				return hotelSearchResultsData.getMbra();
			}
		}
		// The empty string means there is no message to show, and callers get a non-null value in
		// every case.
		return "";
	}
}
