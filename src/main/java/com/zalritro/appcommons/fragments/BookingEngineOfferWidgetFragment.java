/*
 * Inline card that shows the first stored offer with a promo code for one booking module. It
 * offers a button to copy the code and a link that opens the full offer list in a
 * BookingEngineOfferSheet. createInstance stores module, count, title and, for the flight variant,
 * the international flag in arguments, and onCreate reads them. onCreateView binds the views, then
 * loadOffers parses the stored JSON into offers and fills the card. Tapping the view-all link also
 * sends an analytics event whose labels depend on the module and, for flights, on isInternational.
 */
package com.zalritro.appcommons.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.BookingEngineOfferActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.wearappcommon.domain.HomeResponse;
import com.zalritro.wearappcommon.domain.Offer;

import java.util.HashMap;
import java.util.List;

public class BookingEngineOfferWidgetFragment extends Fragment implements View.OnClickListener {
    private String moduleName;
    private String offerTitle;
    private static final String MODULE_NAME_KEY = "module_name";
    private static final String OFFER_COUNT_KEY = "offer_count";
    private static final String IS_INT_FLIGHT_KEY = "is_int_flight";
    private View copyCodeButton;
    private TextView viewAllButton;
    private TextView couponCodeView;
    private TextView offerDetailsView;
    /**
     * Set from arguments only when the instance came from newInstanceWithFlight; otherwise
     * onCreate falls back to false.
     */
    private boolean isInternational;
    /**
     * Offer Count for Booking engine.
     */
    int offerCount;

    /**
     * Holds every parsed offer, not only those for moduleName. It stays null until showOffer runs,
     * which happens only when offer JSON is stored.
     */
    private List<Offer> offers;
    private TextView offerHeaderView;
    /**
     * Label that onClick refuses to copy as though it were a coupon code.
     */
    private final String noCodeLabel = "No Code Required";
    /**
     * Reused across clicks; onClick clears it before filling in each event's parameters.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<>();

    private static BookingEngineOfferWidgetFragment createInstance(
            String moduleName,
            int offerCount,
            String txt_offer_title,
            boolean isInternational,
            boolean isIntFlightOffer
    ) {
        BookingEngineOfferWidgetFragment bookingEngineOfferWidgetFragment = new BookingEngineOfferWidgetFragment();
        Bundle args = new Bundle();
        args.putString(MODULE_NAME_KEY, moduleName);
        args.putInt(OFFER_COUNT_KEY, offerCount);
        args.putString(BookingEngineOfferSheet.TXT_OFFER_TITLE_KEY, txt_offer_title);
        // The flag key is written only for the flight variant, so other instances read the default
        // false.
        if (isIntFlightOffer) {
            args.putBoolean(IS_INT_FLIGHT_KEY, isInternational);
        }
        bookingEngineOfferWidgetFragment.setArguments(args);
        return bookingEngineOfferWidgetFragment;
    }

    public static BookingEngineOfferWidgetFragment newInstance(String moduleName, int offerCount, String txt_offer_title) {
        return createInstance(moduleName, offerCount, txt_offer_title, false, false);
    }

    public static BookingEngineOfferWidgetFragment newInstanceWithFlight(String moduleName, int offerCount, String txt_offer_title, boolean isInternational) {
        return createInstance(moduleName, offerCount, txt_offer_title, isInternational, true);
    }

    private void bindViews(View rootView) {
        offerDetailsView = (TextView) rootView.findViewById(R.id.tv_offer_details_hotels_flights);
        couponCodeView = (TextView) rootView.findViewById(R.id.tv_hotels_flights_offer_coupon_code);
        viewAllButton = (TextView) rootView.findViewById(R.id.tv_view_all_coupons);
        viewAllButton.setOnClickListener(this);
        SpannableString content = new SpannableString(getResources().getString(R.string.view_all));
        // Underlines the whole label by spanning from index 0 to its full length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        viewAllButton.setText(content);
        // A count of 0 or 1 leaves nothing more to view, so the link is hidden.
        if (offerCount <= 1) {
            viewAllButton.setVisibility(View.GONE);
        }
        copyCodeButton = rootView.findViewById(R.id.tv_offer_copy_code);
        copyCodeButton.setOnClickListener(this);

    }

    private void loadOffers(View rootView) {
        String offerJsonData = SharedPreferenceUtils.getOfferPreferences(getActivity());
        // With no stored offer JSON, the card keeps its layout defaults and offers stays null.
        if (!offerJsonData.equals("")) {
            showOffer(offerJsonData, rootView);
            countMatchingOffers();
        }
    }

    private void putTrackingParams(String param1, String param2, String param3) {
        analyticsParams.put("param1", param1);
        analyticsParams.put("param2", param2);
        analyticsParams.put("param3", param3);
    }

    /**
     * Counts offers whose lower-cased booking engine equals moduleName, including offers without a
     * promo code. For example, engines "Bus", "bus" and "Train" give 2 for module "bus". It must
     * run after showOffer has set offers.
     */
    public int countMatchingOffers() {
        int offerCount = 0;

        if (offers.size() > 0) {
            for (Offer latestHomeOffer : offers) {
                String bookingEngine = latestHomeOffer.getBookingEngine();
                if (bookingEngine != null && bookingEngine.toLowerCase().equals(moduleName)) {
                    offerCount++;
                }
            }
        }
        return offerCount;
    }

    public void showOffer(String offerJsonData, View rootView) {
        HomeResponse homeResponse = new Gson().fromJson(offerJsonData, HomeResponse.class);
        offers = homeResponse.getResponse().getOffers();

        // An empty offer list hides the whole card. A non-empty list with no matching offer leaves
        // the card showing its layout defaults.
        if (offers.size() > 0) {
            for (Offer latestHomeOffer : offers) {
                String bookingEngine = latestHomeOffer.getBookingEngine();

                if (bookingEngine != null && bookingEngine.toLowerCase().equals(moduleName)) {
                    if (latestHomeOffer.getPromoCode() != null && !latestHomeOffer.getPromoCode().isEmpty()) {
                        String promoCode = latestHomeOffer.getPromoCode();
                        Spanned offerTitle;
                        // The two-argument form with FROM_HTML_MODE_LEGACY exists from API 24;
                        // older versions use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            offerTitle = Html.fromHtml(latestHomeOffer.getTitle(), Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            offerTitle = Html.fromHtml(latestHomeOffer.getTitle());
                        }
                        offerDetailsView.setText(offerTitle);
                        if (!promoCode.isEmpty()) {
                            copyCodeButton.setVisibility(View.VISIBLE);
                            couponCodeView.setText(promoCode);
                        } else {
                            copyCodeButton.setVisibility(View.INVISIBLE);
                            couponCodeView.setVisibility(View.INVISIBLE);
                        }

                        // Only the first matching offer with a promo code is shown.
                        break;
                    }
                }
            }
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_offer_copy_code) {
            String couponCode = couponCodeView.getText().toString();
            // Skips copying when the field is empty or holds the no-code label.
            if (!couponCode.isEmpty() && !couponCode.equals(noCodeLabel)) {
                AppCommonUtils.copyDataToClipBoard(getActivity(), couponCode);
                Toast.makeText(getActivity(), getResources().getString(R.string.coupon_code) + " " + couponCode
                        + " " + getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();

            }
        }
        if (id == R.id.tv_view_all_coupons) {
            Intent intent = new Intent(getActivity(), BookingEngineOfferActivity.class);
            // These keys have the same values as the sheet's public keys, so the sheet's onCreate
            // reads module, count and title from these arguments.
            BookingEngineOfferSheet bookingEngineOfferSheet = new BookingEngineOfferSheet();
            Bundle args = new Bundle();
            args.putString(MODULE_NAME_KEY, moduleName);
            args.putInt(OFFER_COUNT_KEY, offerCount);
            args.putString(BookingEngineOfferSheet.TXT_OFFER_TITLE_KEY, offerTitle);
            bookingEngineOfferSheet.setArguments(args);
            bookingEngineOfferSheet.show(getFragmentManager(), bookingEngineOfferSheet.getTag());
            // Applies the slide-up and slide-down animations to the activity's next transition.
            getActivity().overridePendingTransition(R.anim.promo_slide_up, R.anim.promo_slide_down);

            /*Google Analytics*/
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Common");
            analyticsParams.put("activity_name", "BEOfferCardClick");

            // Flights, hotels and bus each get their own three labels. Any other module sends only
            // the product and activity names.
            if (moduleName.equalsIgnoreCase(BookingEngineOfferSheet.FLIGHTS)) {
                String category = isInternational ? "OB Flights" : "DOM Flights";

                putTrackingParams(category, category + " : Search Engine Page",
                        "Offers Card Tapped");

            } else if (moduleName.equalsIgnoreCase(BookingEngineOfferSheet.HOTELS)) {
                putTrackingParams("Hotel Booking Engine", "Hotel Booking Engine : Options",
                        "Hotel Booking Engine : Options : Offers Card Tapped");
            } else if (moduleName.equalsIgnoreCase(BookingEngineOfferSheet.BUS)) {
                putTrackingParams("Bus Booking Engine", "Bus Booking Engine : Options",
                        "Bus Booking Engine : Options : Offers Card Tapped");
            }

            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            /*Google Analytics*/
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            moduleName = args.getString(MODULE_NAME_KEY);
            offerCount = args.getInt(OFFER_COUNT_KEY);
            offerTitle = args.getString(BookingEngineOfferSheet.TXT_OFFER_TITLE_KEY);
            isInternational = args.getBoolean(IS_INT_FLIGHT_KEY, false);
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Initialise Views
        View rootView = inflater.inflate(R.layout.fragment_booking_engine_single_widget_app_common, container, false);
        // Must run before loadOffers, because showOffer writes into the views bound here.
        bindViews(rootView);
        loadOffers(rootView);
        return rootView;
    }
}
