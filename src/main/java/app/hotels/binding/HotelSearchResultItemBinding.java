/*
 * Wraps one inflated hotel search-result list item (layout hotel_new_search_result_listitem) and
 * keeps a typed, final reference to each named child view, so callers can set text, images and
 * visibility without their own lookups. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up each child id in a fixed order and, at the first one not found,
 * stops and throws a NullPointerException naming that id. Only when every lookup succeeds does
 * bind call the private constructor, so a returned instance has no null field. The root must be a
 * LinearLayout, and the field llHotelSearchItemInnerView is that root itself rather than a
 * looked-up child.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

/**
 * Instances come only from bind, directly or through inflate, and are immutable because every
 * field is final and set once in the constructor. Holding a binding keeps each referenced view
 * reachable for as long as the binding itself is reachable.
 */
public final class HotelSearchResultItemBinding {
    /**
     * The inflated layout's root, kept private and exposed through getRoot and getRootView. It is
     * the same object as llHotelSearchItemInnerView, so a change made through either reference
     * affects one and the same view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind. When the layout lacks this id, the exception message names
     * card_view_hotel_srp_item and no later id is checked at all.
     */
    @NonNull
    public final CardView cardViewHotelSrpItem;

    @NonNull
    public final LinearLayout coupleFriendlyLayout;

    /**
     * Declared as a plain View, so bind accepts any view class found under empty_view. Callers
     * that need a subtype's methods must cast it themselves.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView featuredTextview;

    @NonNull
    public final TextView highDemandTxtView;

    @NonNull
    public final TextView homeStayTriadvisorReviewSearchTextview;

    @NonNull
    public final TextView hotelAddressTextview;

    @NonNull
    public final ImageView hotelBannerImg;

    @NonNull
    public final TextView hotelCurrentPriceTextview;

    @NonNull
    public final TextView hotelDistanceTextview;

    @NonNull
    public final TextView hotelHomeStayBedroomLeftTxt;

    @NonNull
    public final TextView hotelHomeStayHotelPropertyTypeText;

    @NonNull
    public final TextView hotelHomeStayNoOfBedroomTxt;

    @NonNull
    public final TextView hotelHomeStayTripadvisorRatingTextview;

    @NonNull
    public final TextView hotelHomeStayTripadvisorRatingTitleTextview;

    @NonNull
    public final TextView hotelNameTextview;

    @NonNull
    public final ImageView hotelPreviewImageview;

    @NonNull
    public final RelativeLayout hotelPreviewRelativelayout;

    @NonNull
    public final LinearLayout hotelPropertyLinearLayout;

    @NonNull
    public final TextView hotelPropertyTxt;

    /**
     * The only RatingBar field. Its star count, step and range come from the layout and are not
     * touched by this class.
     */
    @NonNull
    public final RatingBar hotelRatingbar;

    @NonNull
    public final TextView hotelStrikeoutPriceTextview;

    @NonNull
    public final ImageView hotelTripadvisorLogo;

    @NonNull
    public final TextView hotelTripadvisorRatingTextview;

    @NonNull
    public final TextView hotelTripadvisorRatingTitleTextview;

    @NonNull
    public final ImageView instantBookIv;

    /**
     * Typed as TextView, unlike the other iv-prefixed fields, which are all ImageViews. Code that
     * treats it like its iv neighbours will not compile against this type.
     */
    @NonNull
    public final TextView ivCoverDetails;

    @NonNull
    public final ImageView ivEcoPlus;

    /**
     * The amenity fields come in five numbered sets, each with a LinearLayout (ll prefix), an
     * ImageView (iv prefix) and a TextView (tv prefix). The binding does not link the three, so
     * showing or hiding a whole slot is left to the caller.
     */
    @NonNull
    public final ImageView ivFifthAmenity;

    @NonNull
    public final ImageView ivFirstAmenity;

    @NonNull
    public final ImageView ivFourthAmenity;

    @NonNull
    public final ImageView ivSecondAmenity;

    @NonNull
    public final ImageView ivSoldOutBanner;

    @NonNull
    public final ImageView ivThirdAmenity;

    @NonNull
    public final ImageView ivWomenFriendly;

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
    public final LinearLayout llDetails;

    @NonNull
    public final LinearLayout llFifthAmenity;

    @NonNull
    public final LinearLayout llFirstAmenity;

    @NonNull
    public final LinearLayout llFourthAmenity;

    /**
     * Found by the id ll_hotel_search_item_inner. This differs from llHotelSearchItemInnerView,
     * which bind takes straight from the root without any lookup.
     */
    @NonNull
    public final LinearLayout llHotelSearchItemInner;

    /**
     * Same object as rootView. bind casts the root to LinearLayout and passes it for both
     * constructor arguments, so getRoot() == llHotelSearchItemInnerView holds for every instance.
     */
    @NonNull
    public final LinearLayout llHotelSearchItemInnerView;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llSecondAmenity;

    @NonNull
    public final LinearLayout llThirdAmenity;

    @NonNull
    public final LinearLayout offOnHotelLayout;

    @NonNull
    public final TextView offOnHotelTxtView;

    @NonNull
    public final LinearLayout persuasionHackLinearLayout;

    @NonNull
    public final TextView persuasionHackTxtView;

    /**
     * Its resource id is R.id.relativeLayout, in camel case, while every other lookup here uses a
     * snake_case id. bind refers to that exact name.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout rlSoldPlaceholder;

    @NonNull
    public final ImageView shortlistImageview;

    @NonNull
    public final LinearLayout similarHotelsLayoutSrp;

    /**
     * Only the RecyclerView reference is held here. Nothing in this class sets its adapter or
     * layout manager, so the code using the binding must supply both before any similar-hotel rows
     * can show.
     */
    @NonNull
    public final RecyclerView similarHotelsList;

    @NonNull
    public final LinearLayout specialOfferLayout;

    @NonNull
    public final TextView triadvisorReviewSearchTextview;

    @NonNull
    public final TextView tvChangeDates;

    @NonNull
    public final TextView tvCoupleFriendly;

    @NonNull
    public final TextView tvDealApplied;

    @NonNull
    public final TextView tvFifthAmenity;

    @NonNull
    public final TextView tvFirstAmenity;

    @NonNull
    public final TextView tvFourthAmenity;

    @NonNull
    public final TextView tvSavedAmount;

    @NonNull
    public final TextView tvSecondAmenity;

    @NonNull
    public final TextView tvThirdAmenity;

    @NonNull
    public final TextView tvVapMessage;

    @NonNull
    public final TextView txtPriceType;

    @NonNull
    public final TextView txtResort;

    @NonNull
    public final TextView txtRoomLeft;

    @NonNull
    public final TextView txtRoomLeftOlds;

    @NonNull
    public final LinearLayout vapOfferLayout;

    @NonNull
    public final TextView viewOfferTextview;

    @NonNull
    public final ImageView yatraCovidSafetyImg;

    @NonNull
    public final ImageView yatraPayAtHotelImv;

    @NonNull
    public final LinearLayout yatraSmartAndOtherParentLayout;

    @NonNull
    public final ImageView yatraSmartBannerLayout;

    @NonNull
    public final ImageView yatraSmartLayout;

    /**
     * Private, so bind is the only way in. The parameters follow the field order, with rootView
     * first. Many share a type (TextView, ImageView, LinearLayout), so swapping two of them in
     * this list or in bind's call would still compile but wire the wrong views.
     */
    private HotelSearchResultItemBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardViewHotelSrpItem, @NonNull LinearLayout coupleFriendlyLayout,
            @NonNull View emptyView, @NonNull TextView featuredTextview,
            @NonNull TextView highDemandTxtView, @NonNull TextView homeStayTriadvisorReviewSearchTextview,
            @NonNull TextView hotelAddressTextview, @NonNull ImageView hotelBannerImg,
            @NonNull TextView hotelCurrentPriceTextview, @NonNull TextView hotelDistanceTextview,
            @NonNull TextView hotelHomeStayBedroomLeftTxt,
            @NonNull TextView hotelHomeStayHotelPropertyTypeText,
            @NonNull TextView hotelHomeStayNoOfBedroomTxt,
            @NonNull TextView hotelHomeStayTripadvisorRatingTextview,
            @NonNull TextView hotelHomeStayTripadvisorRatingTitleTextview,
            @NonNull TextView hotelNameTextview, @NonNull ImageView hotelPreviewImageview,
            @NonNull RelativeLayout hotelPreviewRelativelayout,
            @NonNull LinearLayout hotelPropertyLinearLayout, @NonNull TextView hotelPropertyTxt,
            @NonNull RatingBar hotelRatingbar, @NonNull TextView hotelStrikeoutPriceTextview,
            @NonNull ImageView hotelTripadvisorLogo,
            @NonNull TextView hotelTripadvisorRatingTextview,
            @NonNull TextView hotelTripadvisorRatingTitleTextview, @NonNull ImageView instantBookIv,
            @NonNull TextView ivCoverDetails, @NonNull ImageView ivEcoPlus,
            @NonNull ImageView ivFifthAmenity, @NonNull ImageView ivFirstAmenity,
            @NonNull ImageView ivFourthAmenity, @NonNull ImageView ivSecondAmenity,
            @NonNull ImageView ivSoldOutBanner, @NonNull ImageView ivThirdAmenity,
            @NonNull ImageView ivWomenFriendly,
            @NonNull LinearLayout layoutAllHotelsRatingAndReview,
            @NonNull LinearLayout layoutHomeStayNoOfBedroomLeft,
            @NonNull LinearLayout layoutHomeStayPropertyType,
            @NonNull LinearLayout layoutHomeStayRatingAndReview,
            @NonNull LinearLayout layoutHomeStayTripAdvisor, @NonNull LinearLayout layoutRowHotel,
            @NonNull LinearLayout layoutTripAdvisor, @NonNull LinearLayout llDetails,
            @NonNull LinearLayout llFifthAmenity, @NonNull LinearLayout llFirstAmenity,
            @NonNull LinearLayout llFourthAmenity,
            @NonNull LinearLayout llHotelSearchItemInner,
            @NonNull LinearLayout llHotelSearchItemInnerView, @NonNull LinearLayout llPrice,
            @NonNull LinearLayout llSecondAmenity, @NonNull LinearLayout llThirdAmenity,
            @NonNull LinearLayout offOnHotelLayout, @NonNull TextView offOnHotelTxtView,
            @NonNull LinearLayout persuasionHackLinearLayout,
            @NonNull TextView persuasionHackTxtView, @NonNull RelativeLayout relativeLayout,
            @NonNull RelativeLayout rlSoldPlaceholder, @NonNull ImageView shortlistImageview,
            @NonNull LinearLayout similarHotelsLayoutSrp, @NonNull RecyclerView similarHotelsList,
            @NonNull LinearLayout specialOfferLayout,
            @NonNull TextView triadvisorReviewSearchTextview, @NonNull TextView tvChangeDates,
            @NonNull TextView tvCoupleFriendly, @NonNull TextView tvDealApplied,
            @NonNull TextView tvFifthAmenity, @NonNull TextView tvFirstAmenity,
            @NonNull TextView tvFourthAmenity, @NonNull TextView tvSavedAmount,
            @NonNull TextView tvSecondAmenity, @NonNull TextView tvThirdAmenity,
            @NonNull TextView tvVapMessage, @NonNull TextView txtPriceType,
            @NonNull TextView txtResort, @NonNull TextView txtRoomLeft,
            @NonNull TextView txtRoomLeftOlds, @NonNull LinearLayout vapOfferLayout,
            @NonNull TextView viewOfferTextview, @NonNull ImageView yatraCovidSafetyImg,
            @NonNull ImageView yatraPayAtHotelImv,
            @NonNull LinearLayout yatraSmartAndOtherParentLayout,
            @NonNull ImageView yatraSmartBannerLayout, @NonNull ImageView yatraSmartLayout) {
        // Plain assignments with no checks. Non-nullness comes from bind, which breaks out before
        // construction if any lookup returns null; the NonNull annotations themselves are not
        // enforced at run time.
        this.rootView = rootView;
        this.cardViewHotelSrpItem = cardViewHotelSrpItem;
        this.coupleFriendlyLayout = coupleFriendlyLayout;
        this.emptyView = emptyView;
        this.featuredTextview = featuredTextview;
        this.highDemandTxtView = highDemandTxtView;
        this.homeStayTriadvisorReviewSearchTextview = homeStayTriadvisorReviewSearchTextview;
        this.hotelAddressTextview = hotelAddressTextview;
        this.hotelBannerImg = hotelBannerImg;
        this.hotelCurrentPriceTextview = hotelCurrentPriceTextview;
        this.hotelDistanceTextview = hotelDistanceTextview;
        this.hotelHomeStayBedroomLeftTxt = hotelHomeStayBedroomLeftTxt;
        this.hotelHomeStayHotelPropertyTypeText = hotelHomeStayHotelPropertyTypeText;
        this.hotelHomeStayNoOfBedroomTxt = hotelHomeStayNoOfBedroomTxt;
        this.hotelHomeStayTripadvisorRatingTextview = hotelHomeStayTripadvisorRatingTextview;
        this.hotelHomeStayTripadvisorRatingTitleTextview = hotelHomeStayTripadvisorRatingTitleTextview;
        this.hotelNameTextview = hotelNameTextview;
        this.hotelPreviewImageview = hotelPreviewImageview;
        this.hotelPreviewRelativelayout = hotelPreviewRelativelayout;
        this.hotelPropertyLinearLayout = hotelPropertyLinearLayout;
        this.hotelPropertyTxt = hotelPropertyTxt;
        this.hotelRatingbar = hotelRatingbar;
        this.hotelStrikeoutPriceTextview = hotelStrikeoutPriceTextview;
        this.hotelTripadvisorLogo = hotelTripadvisorLogo;
        this.hotelTripadvisorRatingTextview = hotelTripadvisorRatingTextview;
        this.hotelTripadvisorRatingTitleTextview = hotelTripadvisorRatingTitleTextview;
        this.instantBookIv = instantBookIv;
        this.ivCoverDetails = ivCoverDetails;
        this.ivEcoPlus = ivEcoPlus;
        this.ivFifthAmenity = ivFifthAmenity;
        this.ivFirstAmenity = ivFirstAmenity;
        this.ivFourthAmenity = ivFourthAmenity;
        this.ivSecondAmenity = ivSecondAmenity;
        this.ivSoldOutBanner = ivSoldOutBanner;
        this.ivThirdAmenity = ivThirdAmenity;
        this.ivWomenFriendly = ivWomenFriendly;
        this.layoutAllHotelsRatingAndReview = layoutAllHotelsRatingAndReview;
        this.layoutHomeStayNoOfBedroomLeft = layoutHomeStayNoOfBedroomLeft;
        this.layoutHomeStayPropertyType = layoutHomeStayPropertyType;
        this.layoutHomeStayRatingAndReview = layoutHomeStayRatingAndReview;
        this.layoutHomeStayTripAdvisor = layoutHomeStayTripAdvisor;
        this.layoutRowHotel = layoutRowHotel;
        this.layoutTripAdvisor = layoutTripAdvisor;
        this.llDetails = llDetails;
        this.llFifthAmenity = llFifthAmenity;
        this.llFirstAmenity = llFirstAmenity;
        this.llFourthAmenity = llFourthAmenity;
        this.llHotelSearchItemInner = llHotelSearchItemInner;
        this.llHotelSearchItemInnerView = llHotelSearchItemInnerView;
        this.llPrice = llPrice;
        this.llSecondAmenity = llSecondAmenity;
        this.llThirdAmenity = llThirdAmenity;
        this.offOnHotelLayout = offOnHotelLayout;
        this.offOnHotelTxtView = offOnHotelTxtView;
        this.persuasionHackLinearLayout = persuasionHackLinearLayout;
        this.persuasionHackTxtView = persuasionHackTxtView;
        this.relativeLayout = relativeLayout;
        this.rlSoldPlaceholder = rlSoldPlaceholder;
        this.shortlistImageview = shortlistImageview;
        this.similarHotelsLayoutSrp = similarHotelsLayoutSrp;
        this.similarHotelsList = similarHotelsList;
        this.specialOfferLayout = specialOfferLayout;
        this.triadvisorReviewSearchTextview = triadvisorReviewSearchTextview;
        this.tvChangeDates = tvChangeDates;
        this.tvCoupleFriendly = tvCoupleFriendly;
        this.tvDealApplied = tvDealApplied;
        this.tvFifthAmenity = tvFifthAmenity;
        this.tvFirstAmenity = tvFirstAmenity;
        this.tvFourthAmenity = tvFourthAmenity;
        this.tvSavedAmount = tvSavedAmount;
        this.tvSecondAmenity = tvSecondAmenity;
        this.tvThirdAmenity = tvThirdAmenity;
        this.tvVapMessage = tvVapMessage;
        this.txtPriceType = txtPriceType;
        this.txtResort = txtResort;
        this.txtRoomLeft = txtRoomLeft;
        this.txtRoomLeftOlds = txtRoomLeftOlds;
        this.vapOfferLayout = vapOfferLayout;
        this.viewOfferTextview = viewOfferTextview;
        this.yatraCovidSafetyImg = yatraCovidSafetyImg;
        this.yatraPayAtHotelImv = yatraPayAtHotelImv;
        this.yatraSmartAndOtherParentLayout = yatraSmartAndOtherParentLayout;
        this.yatraSmartBannerLayout = yatraSmartBannerLayout;
        this.yatraSmartLayout = yatraSmartLayout;
    }

    // Same root as getRoot(), typed as a plain View.
    @NonNull
    public View getRootView() {
        // Delegates to getRoot instead of reading rootView directly, so both accessors return the
        // same object; the LinearLayout is simply widened to View.
        return getRoot();
    }

    /**
     * Returns the root handed to bind. For a binding made by inflate, this is the freshly inflated
     * view, and it has a parent only if inflate was asked to attach it.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The inflated root therefore has no parent to build its
     * layout parameters from, so layout_ attributes declared on the root are not applied, and the
     * caller must add the root to a container before it can be shown.
     */
    @NonNull
    public static HotelSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call below throws NullPointerException after inflation has already happened.
     */
    @NonNull
    public static HotelSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false even when the caller wants the view attached.
        // LayoutInflater.inflate returns the parent itself when it attaches, but bind needs the
        // layout's own root. So the view is inflated detached, with parent used only to build its
        // layout parameters, and is then added by hand.
        View root = inflater.inflate(R.layout.hotel_new_search_result_listitem, parent, false);
        // Appends the root as the last child of parent. Its layout parameters were already built
        // from the XML during inflation, so addView keeps them.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a child lookup then fails, the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated view as the root, not only one produced by inflate. It must be
     * a LinearLayout containing every id looked up below, or bind throws: ClassCastException for
     * the wrong root class, or NullPointerException for a missing child.
     */
    @NonNull
    public static HotelSearchResultItemBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id held in "id" for the error below.
        int id;
        // The labeled block lets each failed lookup jump, via break missingId, past the
        // constructor call to the error code that follows the block. The block cannot finish
        // normally, because its last statement is a return.
        missingId: {
            // Each lookup first stores the id in id and only then searches for it, so at any
            // break, id holds exactly the id that was not found. Keep that order when adding a
            // field, or the error will name the wrong view.
            id = R.id.card_view_hotel_srp_item;
            // The result of findChildViewById is assigned to the local's declared type. A child
            // found under this id but of another class would fail here with ClassCastException and
            // would not reach the missing-view error.
            CardView cardViewHotelSrpItem = ViewBindings2.findChildViewById(rootView, id);
            if (cardViewHotelSrpItem == null) {
                break missingId;
            }

            id = R.id.couple_friendly_layout;
            LinearLayout coupleFriendlyLayout = ViewBindings2.findChildViewById(rootView, id);
            if (coupleFriendlyLayout == null) {
                break missingId;
            }

            // Assigned to a plain View, so this check fails only when the id is absent, never
            // because of the child's class.
            id = R.id.empty_view;
            View emptyView = ViewBindings2.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.featured_textview;
            TextView featuredTextview = ViewBindings2.findChildViewById(rootView, id);
            if (featuredTextview == null) {
                break missingId;
            }

            id = R.id.high_demand_txt_view;
            TextView highDemandTxtView = ViewBindings2.findChildViewById(rootView, id);
            if (highDemandTxtView == null) {
                break missingId;
            }

            id = R.id.home_stay_triadvisor_review_search_textview;
            TextView homeStayTriadvisorReviewSearchTextview = ViewBindings2.findChildViewById(rootView, id);
            if (homeStayTriadvisorReviewSearchTextview == null) {
                break missingId;
            }

            id = R.id.hotel_address_textview;
            TextView hotelAddressTextview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelAddressTextview == null) {
                break missingId;
            }

            id = R.id.hotel_banner_img;
            ImageView hotelBannerImg = ViewBindings2.findChildViewById(rootView, id);
            if (hotelBannerImg == null) {
                break missingId;
            }

            id = R.id.hotel_current_price_textview;
            TextView hotelCurrentPriceTextview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelCurrentPriceTextview == null) {
                break missingId;
            }

            id = R.id.hotel_distance_textview;
            TextView hotelDistanceTextview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelDistanceTextview == null) {
                break missingId;
            }

            id = R.id.hotel_home_stay_bedroom_left_txt;
            TextView hotelHomeStayBedroomLeftTxt = ViewBindings2.findChildViewById(rootView, id);
            if (hotelHomeStayBedroomLeftTxt == null) {
                break missingId;
            }

            id = R.id.hotel_home_stay_hotel_property_type_text;
            TextView hotelHomeStayHotelPropertyTypeText = ViewBindings2.findChildViewById(rootView, id);
            if (hotelHomeStayHotelPropertyTypeText == null) {
                break missingId;
            }

            id = R.id.hotel_home_stay_no_of_bedroom_txt;
            TextView hotelHomeStayNoOfBedroomTxt = ViewBindings2.findChildViewById(rootView, id);
            if (hotelHomeStayNoOfBedroomTxt == null) {
                break missingId;
            }

            id = R.id.hotel_home_stay_tripadvisor_rating_textview;
            TextView hotelHomeStayTripadvisorRatingTextview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelHomeStayTripadvisorRatingTextview == null) {
                break missingId;
            }

            id = R.id.hotel_home_stay_tripadvisor_rating_title_textview;
            TextView hotelHomeStayTripadvisorRatingTitleTextview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelHomeStayTripadvisorRatingTitleTextview == null) {
                break missingId;
            }

            id = R.id.hotel_name_textview;
            TextView hotelNameTextview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelNameTextview == null) {
                break missingId;
            }

            id = R.id.hotel_preview_imageview;
            ImageView hotelPreviewImageview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelPreviewImageview == null) {
                break missingId;
            }

            id = R.id.hotel_preview_relativelayout;
            RelativeLayout hotelPreviewRelativelayout = ViewBindings2.findChildViewById(rootView, id);
            if (hotelPreviewRelativelayout == null) {
                break missingId;
            }

            id = R.id.hotel_property_linear_layout;
            LinearLayout hotelPropertyLinearLayout = ViewBindings2.findChildViewById(rootView, id);
            if (hotelPropertyLinearLayout == null) {
                break missingId;
            }

            id = R.id.hotel_property_txt;
            TextView hotelPropertyTxt = ViewBindings2.findChildViewById(rootView, id);
            if (hotelPropertyTxt == null) {
                break missingId;
            }

            id = R.id.hotel_ratingbar;
            RatingBar hotelRatingbar = ViewBindings2.findChildViewById(rootView, id);
            if (hotelRatingbar == null) {
                break missingId;
            }

            id = R.id.hotel_strikeout_price_textview;
            TextView hotelStrikeoutPriceTextview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelStrikeoutPriceTextview == null) {
                break missingId;
            }

            id = R.id.hotel_tripadvisor_logo;
            ImageView hotelTripadvisorLogo = ViewBindings2.findChildViewById(rootView, id);
            if (hotelTripadvisorLogo == null) {
                break missingId;
            }

            id = R.id.hotel_tripadvisor_rating_textview;
            TextView hotelTripadvisorRatingTextview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelTripadvisorRatingTextview == null) {
                break missingId;
            }

            id = R.id.hotel_tripadvisor_rating_title_textview;
            TextView hotelTripadvisorRatingTitleTextview = ViewBindings2.findChildViewById(rootView, id);
            if (hotelTripadvisorRatingTitleTextview == null) {
                break missingId;
            }

            id = R.id.instant_book_iv;
            ImageView instantBookIv = ViewBindings2.findChildViewById(rootView, id);
            if (instantBookIv == null) {
                break missingId;
            }

            // Unlike the other iv_ lookups, this one is assigned to TextView, so the layout must
            // hold a TextView or a subclass of it under iv_cover_details.
            id = R.id.iv_cover_details;
            TextView ivCoverDetails = ViewBindings2.findChildViewById(rootView, id);
            if (ivCoverDetails == null) {
                break missingId;
            }

            id = R.id.iv_eco_plus;
            ImageView ivEcoPlus = ViewBindings2.findChildViewById(rootView, id);
            if (ivEcoPlus == null) {
                break missingId;
            }

            id = R.id.iv_fifth_amenity;
            ImageView ivFifthAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (ivFifthAmenity == null) {
                break missingId;
            }

            id = R.id.iv_first_amenity;
            ImageView ivFirstAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (ivFirstAmenity == null) {
                break missingId;
            }

            id = R.id.iv_fourth_amenity;
            ImageView ivFourthAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (ivFourthAmenity == null) {
                break missingId;
            }

            id = R.id.iv_second_amenity;
            ImageView ivSecondAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (ivSecondAmenity == null) {
                break missingId;
            }

            id = R.id.iv_sold_out_banner;
            ImageView ivSoldOutBanner = ViewBindings2.findChildViewById(rootView, id);
            if (ivSoldOutBanner == null) {
                break missingId;
            }

            id = R.id.iv_third_amenity;
            ImageView ivThirdAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (ivThirdAmenity == null) {
                break missingId;
            }

            id = R.id.iv_women_friendly;
            ImageView ivWomenFriendly = ViewBindings2.findChildViewById(rootView, id);
            if (ivWomenFriendly == null) {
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

            id = R.id.ll_details;
            LinearLayout llDetails = ViewBindings2.findChildViewById(rootView, id);
            if (llDetails == null) {
                break missingId;
            }

            id = R.id.ll_fifth_amenity;
            LinearLayout llFifthAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (llFifthAmenity == null) {
                break missingId;
            }

            id = R.id.ll_first_amenity;
            LinearLayout llFirstAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (llFirstAmenity == null) {
                break missingId;
            }

            id = R.id.ll_fourth_amenity;
            LinearLayout llFourthAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (llFourthAmenity == null) {
                break missingId;
            }

            id = R.id.ll_hotel_search_item_inner;
            LinearLayout llHotelSearchItemInner = ViewBindings2.findChildViewById(rootView, id);
            if (llHotelSearchItemInner == null) {
                break missingId;
            }

            // No lookup and no id update here: the root is cast directly. A root that is not a
            // LinearLayout fails at this line with ClassCastException. If a later lookup fails, id
            // still holds that later id.
            LinearLayout llHotelSearchItemInnerView = (LinearLayout) rootView;

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings2.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_second_amenity;
            LinearLayout llSecondAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (llSecondAmenity == null) {
                break missingId;
            }

            id = R.id.ll_third_amenity;
            LinearLayout llThirdAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (llThirdAmenity == null) {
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

            id = R.id.persuasion_hack_linear_layout;
            LinearLayout persuasionHackLinearLayout = ViewBindings2.findChildViewById(rootView, id);
            if (persuasionHackLinearLayout == null) {
                break missingId;
            }

            id = R.id.persuasion_hack_txt_view;
            TextView persuasionHackTxtView = ViewBindings2.findChildViewById(rootView, id);
            if (persuasionHackTxtView == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings2.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.rl_sold_placeholder;
            RelativeLayout rlSoldPlaceholder = ViewBindings2.findChildViewById(rootView, id);
            if (rlSoldPlaceholder == null) {
                break missingId;
            }

            id = R.id.shortlist_imageview;
            ImageView shortlistImageview = ViewBindings2.findChildViewById(rootView, id);
            if (shortlistImageview == null) {
                break missingId;
            }

            id = R.id.similar_hotels_layout_srp;
            LinearLayout similarHotelsLayoutSrp = ViewBindings2.findChildViewById(rootView, id);
            if (similarHotelsLayoutSrp == null) {
                break missingId;
            }

            id = R.id.similar_hotels_list;
            RecyclerView similarHotelsList = ViewBindings2.findChildViewById(rootView, id);
            if (similarHotelsList == null) {
                break missingId;
            }

            id = R.id.special_offer_layout;
            LinearLayout specialOfferLayout = ViewBindings2.findChildViewById(rootView, id);
            if (specialOfferLayout == null) {
                break missingId;
            }

            id = R.id.triadvisor_review_search_textview;
            TextView triadvisorReviewSearchTextview = ViewBindings2.findChildViewById(rootView, id);
            if (triadvisorReviewSearchTextview == null) {
                break missingId;
            }

            id = R.id.tv_change_dates;
            TextView tvChangeDates = ViewBindings2.findChildViewById(rootView, id);
            if (tvChangeDates == null) {
                break missingId;
            }

            id = R.id.tv_couple_friendly;
            TextView tvCoupleFriendly = ViewBindings2.findChildViewById(rootView, id);
            if (tvCoupleFriendly == null) {
                break missingId;
            }

            id = R.id.tv_deal_applied;
            TextView tvDealApplied = ViewBindings2.findChildViewById(rootView, id);
            if (tvDealApplied == null) {
                break missingId;
            }

            id = R.id.tv_fifth_amenity;
            TextView tvFifthAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (tvFifthAmenity == null) {
                break missingId;
            }

            id = R.id.tv_first_amenity;
            TextView tvFirstAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (tvFirstAmenity == null) {
                break missingId;
            }

            id = R.id.tv_fourth_amenity;
            TextView tvFourthAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (tvFourthAmenity == null) {
                break missingId;
            }

            id = R.id.tv_saved_amount;
            TextView tvSavedAmount = ViewBindings2.findChildViewById(rootView, id);
            if (tvSavedAmount == null) {
                break missingId;
            }

            id = R.id.tv_second_amenity;
            TextView tvSecondAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (tvSecondAmenity == null) {
                break missingId;
            }

            id = R.id.tv_third_amenity;
            TextView tvThirdAmenity = ViewBindings2.findChildViewById(rootView, id);
            if (tvThirdAmenity == null) {
                break missingId;
            }

            id = R.id.tv_vap_message;
            TextView tvVapMessage = ViewBindings2.findChildViewById(rootView, id);
            if (tvVapMessage == null) {
                break missingId;
            }

            id = R.id.txt_price_type;
            TextView txtPriceType = ViewBindings2.findChildViewById(rootView, id);
            if (txtPriceType == null) {
                break missingId;
            }

            id = R.id.txt_resort;
            TextView txtResort = ViewBindings2.findChildViewById(rootView, id);
            if (txtResort == null) {
                break missingId;
            }

            id = R.id.txt_room_left;
            TextView txtRoomLeft = ViewBindings2.findChildViewById(rootView, id);
            if (txtRoomLeft == null) {
                break missingId;
            }

            id = R.id.txt_room_left_olds;
            TextView txtRoomLeftOlds = ViewBindings2.findChildViewById(rootView, id);
            if (txtRoomLeftOlds == null) {
                break missingId;
            }

            id = R.id.vap_offer_layout;
            LinearLayout vapOfferLayout = ViewBindings2.findChildViewById(rootView, id);
            if (vapOfferLayout == null) {
                break missingId;
            }

            id = R.id.view_offer_textview;
            TextView viewOfferTextview = ViewBindings2.findChildViewById(rootView, id);
            if (viewOfferTextview == null) {
                break missingId;
            }

            id = R.id.yatra_covid_safety_img;
            ImageView yatraCovidSafetyImg = ViewBindings2.findChildViewById(rootView, id);
            if (yatraCovidSafetyImg == null) {
                break missingId;
            }

            id = R.id.yatra_pay_at_hotel_imv;
            ImageView yatraPayAtHotelImv = ViewBindings2.findChildViewById(rootView, id);
            if (yatraPayAtHotelImv == null) {
                break missingId;
            }

            id = R.id.yatra_smart_and_other_parent_layout;
            LinearLayout yatraSmartAndOtherParentLayout = ViewBindings2.findChildViewById(rootView, id);
            if (yatraSmartAndOtherParentLayout == null) {
                break missingId;
            }

            id = R.id.yatra_smart_banner_layout;
            ImageView yatraSmartBannerLayout = ViewBindings2.findChildViewById(rootView, id);
            if (yatraSmartBannerLayout == null) {
                break missingId;
            }

            // Last lookup. Once it passes, every local above is non-null and the constructor call
            // below runs.
            id = R.id.yatra_smart_layout;
            ImageView yatraSmartLayout = ViewBindings2.findChildViewById(rootView, id);
            if (yatraSmartLayout == null) {
                break missingId;
            }

            // Casts the root to LinearLayout again for the private rootView field. Arguments are
            // matched to the constructor by position, not by name, so this list must stay in
            // parameter order.
            return new HotelSearchResultItemBinding((LinearLayout) rootView,
                    cardViewHotelSrpItem, coupleFriendlyLayout, emptyView, featuredTextview,
                    highDemandTxtView, homeStayTriadvisorReviewSearchTextview, hotelAddressTextview,
                    hotelBannerImg, hotelCurrentPriceTextview, hotelDistanceTextview,
                    hotelHomeStayBedroomLeftTxt, hotelHomeStayHotelPropertyTypeText,
                    hotelHomeStayNoOfBedroomTxt, hotelHomeStayTripadvisorRatingTextview,
                    hotelHomeStayTripadvisorRatingTitleTextview, hotelNameTextview,
                    hotelPreviewImageview, hotelPreviewRelativelayout, hotelPropertyLinearLayout,
                    hotelPropertyTxt, hotelRatingbar, hotelStrikeoutPriceTextview,
                    hotelTripadvisorLogo, hotelTripadvisorRatingTextview,
                    hotelTripadvisorRatingTitleTextview, instantBookIv, ivCoverDetails, ivEcoPlus,
                    ivFifthAmenity, ivFirstAmenity, ivFourthAmenity, ivSecondAmenity, ivSoldOutBanner,
                    ivThirdAmenity, ivWomenFriendly, layoutAllHotelsRatingAndReview,
                    layoutHomeStayNoOfBedroomLeft, layoutHomeStayPropertyType,
                    layoutHomeStayRatingAndReview, layoutHomeStayTripAdvisor, layoutRowHotel,
                    layoutTripAdvisor, llDetails, llFifthAmenity, llFirstAmenity, llFourthAmenity,
                    llHotelSearchItemInner, llHotelSearchItemInnerView, llPrice, llSecondAmenity,
                    llThirdAmenity, offOnHotelLayout, offOnHotelTxtView, persuasionHackLinearLayout,
                    persuasionHackTxtView, relativeLayout, rlSoldPlaceholder, shortlistImageview,
                    similarHotelsLayoutSrp, similarHotelsList, specialOfferLayout,
                    triadvisorReviewSearchTextview, tvChangeDates, tvCoupleFriendly, tvDealApplied,
                    tvFifthAmenity, tvFirstAmenity, tvFourthAmenity, tvSavedAmount,
                    tvSecondAmenity, tvThirdAmenity, tvVapMessage, txtPriceType, txtResort,
                    txtRoomLeft, txtRoomLeftOlds, vapOfferLayout, viewOfferTextview,
                    yatraCovidSafetyImg, yatraPayAtHotelImv, yatraSmartAndOtherParentLayout,
                    yatraSmartBannerLayout, yatraSmartLayout);
        }
        // Reached only through a break, with id holding the id that failed. getResourceName turns
        // it into the full package:type/entry form; for example, a missing price container gives a
        // name ending in id/ll_price. If the resources did not know the id, this call would throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException carrying that name instead of returning null, which keeps
        // the NonNull contract of bind and both inflate methods. Only the first missing id is
        // reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
