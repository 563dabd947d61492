/*
 * Shows one promotion offer as a card. newInstance packs the offer and a lob string into the
 * fragment arguments, and onCreateView reads them back, binds the image, title, body and promo
 * code, and hides the parts whose data is empty. Two click handlers act on the built views: one
 * copies the shown promo code to the clipboard and shows a toast, and the book-now button opens
 * either a web view or a booking page through LOBBookingEngineLauncher. Both handlers first send
 * an analytics event through trackEvent, which reuses one map per fragment, and they read the
 * fragment's fields through the static getters.
 */
package com.zalritro.appcommons.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.logging.DebugLog;
import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.PromotionOffer;
import com.zalritro.appcommons.utils.LOBBookingEngineLauncher;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;

public class PromotionCardFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreateView, so both sides must use these same
     * constants.
     */
    private static final String OFFER_ARG = "promotion_offers";
    private static final String LOB_ARG = "lob";
    private ImageView lobIconView;
    private View titleDivider;
    private TextView titleView;
    private TextView bodyTextView;
    private TextView promoCodeView;
    private TextView copyCodeView;
    private Button bookNowButton;
    private String lob;

    /**
     * Reused for every event, which is why trackEvent clears it first, so no entry from a previous
     * event is sent with the next one.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<>();

    public static PromotionCardFragment newInstance(PromotionOffer offer, String lob) {
        Bundle args = new Bundle();
        args.putParcelable(OFFER_ARG, offer);
        args.putString(LOB_ARG, lob);
        PromotionCardFragment fragment = new PromotionCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears and refills the shared map on each call, then dispatches it as user properties. Any
     * exception is logged and swallowed, so an analytics failure cannot stop the click handler
     * that called it.
     */
    public void trackEvent(String page, String action, String label) {
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Common");
            analyticsParams.put("activity_name", "common_cross_promote");
            analyticsParams.put("action", action);
            analyticsParams.put("label", label);
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The offer must be in the arguments because it is dereferenced below without a check. A
        // fragment not built through newInstance has no arguments here and would fail at once.
        PromotionOffer offer = getArguments().getParcelable(OFFER_ARG);
        lob = getArguments().getString(LOB_ARG);
        View view = inflater.inflate(R.layout.promote_lob_card_layout, container, false);
        lobIconView = (ImageView)view.findViewById(R.id.promote_card_lob_icon);
        titleDivider = view.findViewById(R.id.promote_card_title_divider);
        titleView = (TextView) view.findViewById(R.id.promote_card_title);
        bodyTextView = (TextView) view.findViewById(R.id.promote_card_text);
        promoCodeView = (TextView) view.findViewById(R.id.promo_code_text_view);
        copyCodeView = (TextView) view.findViewById(R.id.promo_code_copy_text_view);
        bookNowButton = (Button) view.findViewById(R.id.promote_card_book_now_button);
        DebugLog.debug("PromoteCardFragment >> Loading image for url " + offer.getPromotionImageURL());
        // The image loads only for a non-empty URL, and Picasso resizes it to 68 by 68 pixels
        // before setting it into the icon view. With no URL the icon keeps whatever the layout
        // defines.
        if (offer.getPromotionImageURL() != null && !offer.getPromotionImageURL().isEmpty()) {
            Picasso.get().load(offer.getPromotionImageURL()).resize(68, 68).into(lobIconView);
        }

        // The handler reads the code from promoCodeView at click time, not from the offer, so it
        // copies exactly the text the card shows.
        copyCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("Cross Promote card ", "LOB Name- " + getLobName(PromotionCardFragment.this), "Copy Code done- " + getPromoCodeView(PromotionCardFragment.this).getText().toString());
                // The fragment must be attached when clicked, because getActivity() supplies both
                // the clipboard service and the toast context.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied promo code: ", "" + getPromoCodeView(PromotionCardFragment.this).getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "Promocode " + getPromoCodeView(PromotionCardFragment.this).getText() + " copied to clipboard", Toast.LENGTH_SHORT).show();

            }
        });
        bookNowButton = (Button) view.findViewById(R.id.promote_card_book_now_button);
        // Title and divider are shown or hidden together, so an empty title leaves no divider line
        // above the body.
        if (offer.getPromotionTitle() != null && !offer.getPromotionTitle().isEmpty()) {
            titleView.setText(offer.getPromotionTitle());
            titleView.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
        if (offer.getPromotionText() != null && !offer.getPromotionText().isEmpty()) {
            bodyTextView.setText(offer.getPromotionText());
            bodyTextView.setVisibility(View.VISIBLE);
        } else {
            bodyTextView.setVisibility(View.GONE);
        }
        // Visibility of the code and its copy link follows the offer's flag, not whether the code
        // is empty. When they are hidden, the copy handler cannot be clicked.
        if (offer.isPromocodeToBeShown()) {
            promoCodeView.setVisibility(View.VISIBLE);
            copyCodeView.setVisibility(View.VISIBLE);
            promoCodeView.setText(offer.getPromoCode());
        } else {
            promoCodeView.setVisibility(View.GONE);
            copyCodeView.setVisibility(View.GONE);
        }
        // getButtonText() must return a non-null value. toUpperCase() here uses the device's
        // default locale.
        bookNowButton.setText(offer.getButtonText().toUpperCase());
        bookNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("Cross Promote card ", "LOB Name - " + getLobName(PromotionCardFragment.this), "Button Tapped- " + getBookNowButton(PromotionCardFragment.this).getText().toString());
                // A web redirect passes the marker "OPEN_IN_WEB_VIEW" together with the offer's
                // URL. Otherwise the offer's booking page is passed with a null URL.
                if (offer.isRedirectToWebView()) {
                    LOBBookingEngineLauncher.launchLobBookingActivity(getActivity(), "OPEN_IN_WEB_VIEW", offer.getWebViewURL());
                } else {
                    LOBBookingEngineLauncher.launchLobBookingActivity(getActivity(), offer.getLobBookingPage(), null);
                }
            }
        });
        return view;
    }

    /**
     * These static accessors let the anonymous listeners read the fragment's current fields at
     * click time.
     */
    static Button getBookNowButton(PromotionCardFragment promotionCardFragment) {
        return promotionCardFragment.bookNowButton;
    }

    static String getLobName(PromotionCardFragment promotionCardFragment) {
        return promotionCardFragment.lob;
    }

    static TextView getPromoCodeView(PromotionCardFragment promotionCardFragment) {
        return promotionCardFragment.promoCodeView;
    }
}
