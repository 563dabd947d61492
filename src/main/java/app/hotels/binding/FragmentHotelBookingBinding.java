/*
 * Wraps the inflated hotel booking screen so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads turn the layout resource into a view tree
 * and hand it to bind. bind finds each required view by id, casts it to its field's type and
 * passes them all to the private constructor, which is the only way an instance is made. If any
 * lookup returns null, bind stops at that id and throws with the id's resource name, so an
 * instance never holds a null view. The binding keeps no state beyond these references and the
 * root LinearLayout.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

/**
 * Final, with a private constructor, so it cannot be subclassed and every instance comes from
 * bind.
 */
public final class FragmentHotelBookingBinding {
    /**
     * Same object as rootContainer, because bind passes the cast root view for both constructor
     * arguments. It is private and exposed through getRoot and getRootView.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Filled from id check_in_date_relativelayout. The field type means that view must be a
     * LinearLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout checkInDateLayout;

    /**
     * Filled from check_in_date_relativelayout_last_minute_deals, and also required to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout checkInDateLastMinuteDealsLayout;

    @NonNull
    public final TextView checkInDateTextView;

    /**
     * The only Spinner in the binding, found under id check_in_day_spinner.
     */
    @NonNull
    public final Spinner checkInDaySpinner;

    @NonNull
    public final TextView checkInDayTextView;

    @NonNull
    public final TextView checkInMonthTextView;

    /**
     * Filled from id check_out_date_relativelayout and, like its check-in counterpart, required to
     * be a LinearLayout.
     */
    @NonNull
    public final LinearLayout checkOutDateLayout;

    @NonNull
    public final TextView checkOutDateTextView;

    @NonNull
    public final TextView checkOutDayTextView;

    /**
     * Found under id check_out_days rather than a _textview id like its neighbours. Renaming
     * either the field or the id means editing that lookup in bind.
     */
    @NonNull
    public final TextView checkOutDaysTextView;

    @NonNull
    public final TextView checkOutMonthTextView;

    @NonNull
    public final LinearLayout dateLayoutForHotelSearch;

    @NonNull
    public final LinearLayout dateLayoutForLastMinuteDeals;

    @NonNull
    public final TextView destHotelCityNameTextView;

    /**
     * Found under id dest_hotel_linearlayout.
     */
    @NonNull
    public final LinearLayout destHotelLayout;

    @NonNull
    public final TextView destinationHotelTextView;

    /**
     * A ConstraintLayout guideline. Although it only helps position other views, bind still
     * requires it and throws if it is absent.
     */
    @NonNull
    public final Guideline guidelineVertical;

    /**
     * Found under id hotel_booking_frag_layout, and that view must be a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView hotelBookingScrollView;

    @NonNull
    public final LinearLayout hotelNearMeLayout;

    @NonNull
    public final LinearLayout hotelNearTradLayout;

    @NonNull
    public final ImageView iconNights;

    @NonNull
    public final ImageView imageDecDays;

    @NonNull
    public final ImageView imageIncDays;

    @NonNull
    public final ImageView imgViewLimitedOffer;

    @NonNull
    public final LinearLayout layoutManageGuest;

    /**
     * Found under id limite_offer_txt, spelled that way in the resource, while the layout beside
     * it uses limited_offer_cl.
     */
    @NonNull
    public final TextView limitedOfferText;

    /**
     * Found under limited_offer_cl, and the only ConstraintLayout field.
     */
    @NonNull
    public final ConstraintLayout limitedOfferLayout;

    @NonNull
    public final TextView nightCounter;

    /**
     * Not looked up by id. bind casts the root view itself into this field, so it is the same view
     * that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootContainer;

    /**
     * The only RecyclerView, found under recent_search_hotel_list. bind only finds it and sets no
     * adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recentSearchHotelList;

    @NonNull
    public final LinearLayout recentSearchHotelsBookingLayout;

    /**
     * Typed as TextView, so whatever sits under search_button_hotel must be a TextView or one of
     * its subclasses.
     */
    @NonNull
    public final TextView searchButtonHotel;

    @NonNull
    public final TextView textGuestBookedCounter;

    @NonNull
    public final TextView textRoomsBookedCounter;

    @NonNull
    public final LinearLayout tourWithYuvaLayout;

    /**
     * Found under tv_recent_searches_header.
     */
    @NonNull
    public final TextView recentSearchesHeaderText;

    /**
     * Found under txt_check_in. It is a separate view from checkInDateTextView and
     * checkInDayTextView.
     */
    @NonNull
    public final TextView checkInText;

    @NonNull
    public final TextView checkOutText;

    private FragmentHotelBookingBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout checkInDateLayout,
            @NonNull LinearLayout checkInDateLastMinuteDealsLayout,
            @NonNull TextView checkInDateTextView,
            @NonNull Spinner checkInDaySpinner,
            @NonNull TextView checkInDayTextView,
            @NonNull TextView checkInMonthTextView,
            @NonNull LinearLayout checkOutDateLayout,
            @NonNull TextView checkOutDateTextView,
            @NonNull TextView checkOutDayTextView,
            @NonNull TextView checkOutDaysTextView,
            @NonNull TextView checkOutMonthTextView,
            @NonNull LinearLayout dateLayoutForHotelSearch,
            @NonNull LinearLayout dateLayoutForLastMinuteDeals,
            @NonNull TextView destHotelCityNameTextView,
            @NonNull LinearLayout destHotelLayout,
            @NonNull TextView destinationHotelTextView,
            @NonNull Guideline guidelineVertical,
            @NonNull NestedScrollView hotelBookingScrollView,
            @NonNull LinearLayout hotelNearMeLayout,
            @NonNull LinearLayout hotelNearTradLayout,
            @NonNull ImageView iconNights,
            @NonNull ImageView imageDecDays,
            @NonNull ImageView imageIncDays,
            @NonNull ImageView imgViewLimitedOffer,
            @NonNull LinearLayout layoutManageGuest,
            @NonNull TextView limitedOfferText,
            @NonNull ConstraintLayout limitedOfferLayout,
            @NonNull TextView nightCounter,
            @NonNull LinearLayout rootContainer,
            @NonNull RecyclerView recentSearchHotelList,
            @NonNull LinearLayout recentSearchHotelsBookingLayout,
            @NonNull TextView searchButtonHotel,
            @NonNull TextView textGuestBookedCounter,
            @NonNull TextView textRoomsBookedCounter,
            @NonNull LinearLayout tourWithYuvaLayout,
            @NonNull TextView recentSearchesHeaderText,
            @NonNull TextView checkInText,
            @NonNull TextView checkOutText) {
        this.rootLayout = rootLayout;
        this.checkInDateLayout = checkInDateLayout;
        this.checkInDateLastMinuteDealsLayout = checkInDateLastMinuteDealsLayout;
        this.checkInDateTextView = checkInDateTextView;
        this.checkInDaySpinner = checkInDaySpinner;
        this.checkInDayTextView = checkInDayTextView;
        this.checkInMonthTextView = checkInMonthTextView;
        this.checkOutDateLayout = checkOutDateLayout;
        this.checkOutDateTextView = checkOutDateTextView;
        this.checkOutDayTextView = checkOutDayTextView;
        this.checkOutDaysTextView = checkOutDaysTextView;
        this.checkOutMonthTextView = checkOutMonthTextView;
        this.dateLayoutForHotelSearch = dateLayoutForHotelSearch;
        this.dateLayoutForLastMinuteDeals = dateLayoutForLastMinuteDeals;
        this.destHotelCityNameTextView = destHotelCityNameTextView;
        this.destHotelLayout = destHotelLayout;
        this.destinationHotelTextView = destinationHotelTextView;
        this.guidelineVertical = guidelineVertical;
        this.hotelBookingScrollView = hotelBookingScrollView;
        this.hotelNearMeLayout = hotelNearMeLayout;
        this.hotelNearTradLayout = hotelNearTradLayout;
        this.iconNights = iconNights;
        this.imageDecDays = imageDecDays;
        this.imageIncDays = imageIncDays;
        this.imgViewLimitedOffer = imgViewLimitedOffer;
        this.layoutManageGuest = layoutManageGuest;
        this.limitedOfferText = limitedOfferText;
        this.limitedOfferLayout = limitedOfferLayout;
        this.nightCounter = nightCounter;
        this.rootContainer = rootContainer;
        this.recentSearchHotelList = recentSearchHotelList;
        this.recentSearchHotelsBookingLayout = recentSearchHotelsBookingLayout;
        this.searchButtonHotel = searchButtonHotel;
        this.textGuestBookedCounter = textGuestBookedCounter;
        this.textRoomsBookedCounter = textRoomsBookedCounter;
        this.tourWithYuvaLayout = tourWithYuvaLayout;
        this.recentSearchesHeaderText = recentSearchesHeaderText;
        this.checkInText = checkInText;
        this.checkOutText = checkOutText;
    }

    /**
     * Returns the same object as getRoot, typed as a plain View.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    /**
     * The top of the view tree that bind searched.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no layout params from a
     * parent, and the caller must add it to a container itself.
     */
    @NonNull
    public static FragmentHotelBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls
     * parent.addView.
     */
    @NonNull
    public static FragmentHotelBookingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, so the returned view is the layout's own root
        // rather than parent. A non-null parent still lets the inflater build layout params for
        // it.
        View root = inflater.inflate(R.layout.fragment_hotel_booking, parent, false);
        // Adding the view by hand after inflation means bind always receives the layout root,
        // whether or not it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id. It throws ClassCastException if a
     * found view, or the root, has a different type than its field.
     */
    @NonNull
    public static FragmentHotelBookingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a break leaves the block, it still names
        // the view that was missing.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below. Only a run in
        // which every lookup succeeds reaches the return inside it.
        missingId: {
            id = R.id.check_in_date_relativelayout;
            // findChildViewById looks the id up under rootView and returns null when nothing
            // carries it. Its generic result is cast to the declared local type at this
            // assignment.
            LinearLayout checkInDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkInDateLayout == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are missing only the first is
            // reported. For example, with both check_in_day_spinner and night_counter absent, the
            // break at the spinner leaves id set to check_in_day_spinner.
            id = R.id.check_in_date_relativelayout_last_minute_deals;
            LinearLayout checkInDateLastMinuteDealsLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkInDateLastMinuteDealsLayout == null) {
                break missingId;
            }

            id = R.id.check_in_date_textview;
            TextView checkInDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkInDateTextView == null) {
                break missingId;
            }

            id = R.id.check_in_day_spinner;
            Spinner checkInDaySpinner = ViewBindings.findChildViewById(rootView, id);
            if (checkInDaySpinner == null) {
                break missingId;
            }

            id = R.id.check_in_day_textview;
            TextView checkInDayTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkInDayTextView == null) {
                break missingId;
            }

            id = R.id.check_in_month_textview;
            TextView checkInMonthTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkInMonthTextView == null) {
                break missingId;
            }

            id = R.id.check_out_date_relativelayout;
            LinearLayout checkOutDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkOutDateLayout == null) {
                break missingId;
            }

            id = R.id.check_out_date_textview;
            TextView checkOutDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkOutDateTextView == null) {
                break missingId;
            }

            id = R.id.check_out_day_textview;
            TextView checkOutDayTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkOutDayTextView == null) {
                break missingId;
            }

            id = R.id.check_out_days;
            TextView checkOutDaysTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkOutDaysTextView == null) {
                break missingId;
            }

            id = R.id.check_out_month_textview;
            TextView checkOutMonthTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkOutMonthTextView == null) {
                break missingId;
            }

            id = R.id.date_layout_for_hotel_search;
            LinearLayout dateLayoutForHotelSearch = ViewBindings.findChildViewById(rootView, id);
            if (dateLayoutForHotelSearch == null) {
                break missingId;
            }

            id = R.id.date_layout_for_last_minute_deals;
            LinearLayout dateLayoutForLastMinuteDeals = ViewBindings.findChildViewById(rootView, id);
            if (dateLayoutForLastMinuteDeals == null) {
                break missingId;
            }

            id = R.id.dest_hotel_cityname_textview;
            TextView destHotelCityNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (destHotelCityNameTextView == null) {
                break missingId;
            }

            id = R.id.dest_hotel_linearlayout;
            LinearLayout destHotelLayout = ViewBindings.findChildViewById(rootView, id);
            if (destHotelLayout == null) {
                break missingId;
            }

            id = R.id.destination_hotel_textview;
            TextView destinationHotelTextView = ViewBindings.findChildViewById(rootView, id);
            if (destinationHotelTextView == null) {
                break missingId;
            }

            id = R.id.guideline_vertical;
            Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVertical == null) {
                break missingId;
            }

            id = R.id.hotel_booking_frag_layout;
            NestedScrollView hotelBookingScrollView = ViewBindings.findChildViewById(rootView, id);
            if (hotelBookingScrollView == null) {
                break missingId;
            }

            id = R.id.hotel_near_me;
            LinearLayout hotelNearMeLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotelNearMeLayout == null) {
                break missingId;
            }

            id = R.id.hotel_near_trad;
            LinearLayout hotelNearTradLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotelNearTradLayout == null) {
                break missingId;
            }

            id = R.id.icon_nights;
            ImageView iconNights = ViewBindings.findChildViewById(rootView, id);
            if (iconNights == null) {
                break missingId;
            }

            id = R.id.image_dec_days;
            ImageView imageDecDays = ViewBindings.findChildViewById(rootView, id);
            if (imageDecDays == null) {
                break missingId;
            }

            id = R.id.image_inc_days;
            ImageView imageIncDays = ViewBindings.findChildViewById(rootView, id);
            if (imageIncDays == null) {
                break missingId;
            }

            id = R.id.img_view_limited_offer;
            ImageView imgViewLimitedOffer = ViewBindings.findChildViewById(rootView, id);
            if (imgViewLimitedOffer == null) {
                break missingId;
            }

            id = R.id.layout_manage_guest;
            LinearLayout layoutManageGuest = ViewBindings.findChildViewById(rootView, id);
            if (layoutManageGuest == null) {
                break missingId;
            }

            id = R.id.limite_offer_txt;
            TextView limitedOfferText = ViewBindings.findChildViewById(rootView, id);
            if (limitedOfferText == null) {
                break missingId;
            }

            id = R.id.limited_offer_cl;
            ConstraintLayout limitedOfferLayout = ViewBindings.findChildViewById(rootView, id);
            if (limitedOfferLayout == null) {
                break missingId;
            }

            id = R.id.night_counter;
            TextView nightCounter = ViewBindings.findChildViewById(rootView, id);
            if (nightCounter == null) {
                break missingId;
            }

            // The root is cast rather than looked up, partway through the sequence. A missing view
            // before this point breaks out first, so a non-LinearLayout root throws
            // ClassCastException here only after all earlier lookups have succeeded.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.recent_search_hotel_list;
            RecyclerView recentSearchHotelList = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchHotelList == null) {
                break missingId;
            }

            id = R.id.recent_search_hotels_layout_booking_engine;
            LinearLayout recentSearchHotelsBookingLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchHotelsBookingLayout == null) {
                break missingId;
            }

            id = R.id.search_button_hotel;
            TextView searchButtonHotel = ViewBindings.findChildViewById(rootView, id);
            if (searchButtonHotel == null) {
                break missingId;
            }

            id = R.id.text_guest_booked_counter;
            TextView textGuestBookedCounter = ViewBindings.findChildViewById(rootView, id);
            if (textGuestBookedCounter == null) {
                break missingId;
            }

            id = R.id.text_rooms_booked_counter;
            TextView textRoomsBookedCounter = ViewBindings.findChildViewById(rootView, id);
            if (textRoomsBookedCounter == null) {
                break missingId;
            }

            id = R.id.tour_with_yuva;
            LinearLayout tourWithYuvaLayout = ViewBindings.findChildViewById(rootView, id);
            if (tourWithYuvaLayout == null) {
                break missingId;
            }

            id = R.id.tv_recent_searches_header;
            TextView recentSearchesHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchesHeaderText == null) {
                break missingId;
            }

            id = R.id.txt_check_in;
            TextView checkInText = ViewBindings.findChildViewById(rootView, id);
            if (checkInText == null) {
                break missingId;
            }

            id = R.id.txt_check_out;
            TextView checkOutText = ViewBindings.findChildViewById(rootView, id);
            if (checkOutText == null) {
                break missingId;
            }

            // rootContainer is passed twice, first as the private root and again for the public
            // rootContainer field, so both refer to one view.
            return new FragmentHotelBookingBinding(rootContainer,
                    checkInDateLayout,
                    checkInDateLastMinuteDealsLayout,
                    checkInDateTextView,
                    checkInDaySpinner,
                    checkInDayTextView,
                    checkInMonthTextView,
                    checkOutDateLayout,
                    checkOutDateTextView,
                    checkOutDayTextView,
                    checkOutDaysTextView,
                    checkOutMonthTextView,
                    dateLayoutForHotelSearch,
                    dateLayoutForLastMinuteDeals,
                    destHotelCityNameTextView,
                    destHotelLayout,
                    destinationHotelTextView,
                    guidelineVertical,
                    hotelBookingScrollView,
                    hotelNearMeLayout,
                    hotelNearTradLayout,
                    iconNights,
                    imageDecDays,
                    imageIncDays,
                    imgViewLimitedOffer,
                    layoutManageGuest,
                    limitedOfferText,
                    limitedOfferLayout,
                    nightCounter,
                    rootContainer,
                    recentSearchHotelList,
                    recentSearchHotelsBookingLayout,
                    searchButtonHotel,
                    textGuestBookedCounter,
                    textRoomsBookedCounter,
                    tourWithYuvaLayout,
                    recentSearchesHeaderText,
                    checkInText,
                    checkOutText);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry string, for example <package>:id/night_counter when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
