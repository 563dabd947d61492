/*
 * Bottom sheet that lists up to a given number of promo-code offers for one booking module, read
 * from the offer JSON in shared preferences. newInstance packs module name, count and title into
 * arguments, and onCreate reads them back. setupDialog builds the view, creates the offers list,
 * hands it to the adapter, and then fills it through initialiseData and parseOffers. The sheet
 * opens fully expanded and dismisses itself when swiped to the hidden state.
 */
package com.zalritro.appcommons.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.adapters.BookingEngineOfferAdapter;
import com.zalritro.appcommons.adapters.BookingEngineOfferAdapter.OfferViewHolder;
import com.zalritro.appcommons.domains.BookingEngineOfferList;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.wearappcommon.domain.HomeResponse;
import com.zalritro.wearappcommon.domain.Offer;

import java.util.ArrayList;
import java.util.List;

public class BookingEngineOfferSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public Dialog dialog;
    /**
     * These defaults apply only when no arguments are supplied; onCreate overwrites all three
     * whenever arguments exist.
     */
    private String moduleName = "flight";
    private String offerTitle = "Flight Offer";
    private int offerCount = 4;
    public static final String MODULE_NAME_KEY = "module_name";
    public static final String OFFER_COUNT_KEY = "offer_count";
    public static final String TXT_OFFER_TITLE_KEY = "txt_offer_title";

    public static final String FLIGHTS = "flights";
    public static final String BUS = "bus";
    public static final String TRAIN = "train";
    public static final String HOTELS = "hotels";
    public static final String HOMESTAYS = "homestays";

    List<BookingEngineOfferList> offers;
    private View rootView;
    RelativeLayout offerLayout;

    public static BookingEngineOfferSheet newInstance(String moduleName, int offerCount, String txt_offer_title) {
        BookingEngineOfferSheet bookingEngineOfferSheet = new BookingEngineOfferSheet();
        Bundle args = new Bundle();
        args.putString(MODULE_NAME_KEY, moduleName);
        args.putInt(OFFER_COUNT_KEY, offerCount);
        args.putString(TXT_OFFER_TITLE_KEY, txt_offer_title);
        bookingEngineOfferSheet.setArguments(args);
        return bookingEngineOfferSheet;
    }

    /**
     * Requires offers to exist already, which setupDialog ensures by creating the list before
     * calling initialiseData.
     */
    public void parseOffers(String offerJsonData) {
        HomeResponse homeResponse = new Gson().fromJson(offerJsonData, HomeResponse.class);
        List<Offer> offerList = homeResponse.getResponse().getOffers();

        for (int index = 0; index < offerList.size(); index++) {
            Offer latestHomeOffer = offerList.get(index);

            String bookingEngine = latestHomeOffer.getBookingEngine();
            // The booking engine is lower-cased but moduleName is not, so moduleName must already
            // be lower case to match. For example, engine "Hotels" matches module "hotels".
            if (bookingEngine != null && bookingEngine.toLowerCase().equals(moduleName)) {
                // Offers without a promo code are skipped and do not count toward the limit.
                if (latestHomeOffer.getPromoCode() != null && !latestHomeOffer.getPromoCode().isEmpty()) {
                    BookingEngineOfferList bookingEngineOfferList = new BookingEngineOfferList();
                    bookingEngineOfferList.setOfferTitle(latestHomeOffer.getTitle());
                    bookingEngineOfferList.setCouponCode(latestHomeOffer.getPromoCode());
                    bookingEngineOfferList.setLandingUrl(latestHomeOffer.getLandingUrl());

                    offers.add(bookingEngineOfferList);
                    // The limit is checked only right after an add, so with offerCount 4 the loop
                    // stops at the fourth qualifying offer. An offerCount of 0 or less never
                    // equals the size, so every qualifying offer is kept.
                    if (offers.size() == offerCount) {
                        break;
                    }
                }
            }
        }
    }

    public void initialiseData() {
        String offerJsonData = SharedPreferenceUtils.getOfferPreferences(getActivity());

        // Skips parsing when no offer JSON is stored, which leaves the list empty.
        if (!offerJsonData.equals("")) {
            parseOffers(offerJsonData);
        }
    }

    /**
     * Dragging the sheet hidden only changes the behavior's state, so the fragment is dismissed
     * here to remove the dialog as well.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.textView_cancel_booking_engine_offer) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            moduleName = getArguments().getString(MODULE_NAME_KEY);
            offerTitle = getArguments().getString(TXT_OFFER_TITLE_KEY);
            // getInt yields 0 when the key is missing, which turns off the limit in parseOffers.
            offerCount = getArguments().getInt(OFFER_COUNT_KEY);
        }

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Kept so the cancel button handled in onClick can dismiss this dialog directly.
        this.dialog = dialog;

        rootView = View.inflate(getContext(), R.layout.fragment_booking_engine_offer, null);
        rootView.findViewById(R.id.textView_cancel_booking_engine_offer).setOnClickListener(this);

        TextView offerTitleTextView = (TextView) rootView.findViewById(R.id.offer_title);
        offerTitleTextView.setText(offerTitle);

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView_booking_engine_offer);
        offerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_complete_offer_booking_engine_offer);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        offers = new ArrayList<>();
        RecyclerView.Adapter<OfferViewHolder> bookingEngineOfferAdapter = new BookingEngineOfferAdapter(getActivity(), offers);
        recyclerView.setAdapter(bookingEngineOfferAdapter);
        bookingEngineOfferAdapter.notifyDataSetChanged();
        initialiseData();
        dialog.setContentView(rootView);
        // The behavior belongs to the parent that BottomSheetDialog wraps around the content, so
        // this lookup must follow setContentView.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            rootView.requestLayout();
            // The state is set to expanded again once the dialog is shown, so the sheet opens
            // fully expanded.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
    }
}
