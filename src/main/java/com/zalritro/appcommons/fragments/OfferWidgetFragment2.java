/*
 * Displays one Offer in a widget card and handles taps on it. newInstance puts the offer in the
 * arguments, onCreateView reads it back and bindViews fills the title, subtitle, promo code and
 * image. Tapping the promo box copies the code. Tapping the card opens the landing page either in
 * an outside app or in WebViewActivity. Each tap dispatches an analytics event through a map that
 * lives from onCreateView to onDetach, and a card tap also notifies any listener set through
 * setListener.
 */
package com.zalritro.appcommons.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.Offer;

import java.util.HashMap;

import app.logging.DebugLog;

public class OfferWidgetFragment2 extends Fragment implements View.OnClickListener {

    public interface OfferActionListener {
        void onOfferAction(String tab);
    }

    private Offer offer;
    private TextView promoCodeText;
    private HashMap<String, Object> analyticsParams;
    /**
     * Optional; set through setListener and told only about card taps that go through the in-app
     * web view.
     */
    protected OfferActionListener listener;

    /**
     * Needs offer to be set first; it reads the title, subtitle, promo code and image URL
     * directly.
     */
    private void bindViews(View view) {
        ImageView imgBigExp = view.findViewById(R.id.iv_hero);
        TextView textExp = view.findViewById(R.id.tv_offer_title);
        TextView textSubHeader = view.findViewById(R.id.tv_offer_subtitle);
        LinearLayout promoCodeLayout = view.findViewById(R.id.ll_offer_promo);
        promoCodeText = view.findViewById(R.id.tv_offer_promo);
        LinearLayout offerContentLayout = view.findViewById(R.id.offer_content_layout);
        RelativeLayout mainOfferLayout = view.findViewById(R.id.rl_main_offer);
        // INVISIBLE hides the content but keeps its layout space.
        offerContentLayout.setVisibility(View.INVISIBLE);
        promoCodeLayout.getBackground().setDither(true);
        Spanned text;
        Spanned subHeadSpan;
        // API 24 and up use the two-argument fromHtml in legacy mode; older versions use the
        // one-argument form. Both turn the HTML in title and subtitle into styled spans.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(offer.getTitle(), Html.FROM_HTML_MODE_LEGACY);
            subHeadSpan = (Html.fromHtml(offer.getSubTitle(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            text = (Html.fromHtml(offer.getTitle()));
            subHeadSpan = (Html.fromHtml(offer.getSubTitle()));
        }
        textExp.setText(text);
        textSubHeader.setText(subHeadSpan);

        // An empty or null code hides the promo box and clears its text, so the text view holds
        // only a real code or nothing.
        if (offer.getPromoCode() != null && !offer.getPromoCode().isEmpty()) {
            promoCodeLayout.setVisibility(View.VISIBLE);
            promoCodeText.setText(offer.getPromoCode());
        } else {
            promoCodeText.setText("");
            promoCodeLayout.setVisibility(View.GONE);
        }
        // offer_base is passed as the fallback image for the hero view.
        PicassoUtils.newInstance().loadImage(getActivity(), offer.getImgBigUrl(), imgBigExp, R.drawable.offer_base);

        promoCodeLayout.setOnClickListener(this);
        mainOfferLayout.setOnClickListener(this);

    }

    /**
     * Arguments are kept by the Fragment framework, so the offer is restored after the fragment is
     * recreated.
     */
    public static OfferWidgetFragment2 newInstance(int pos, Offer offer) {
        OfferWidgetFragment2 fragment = new OfferWidgetFragment2();
        Bundle args = new Bundle();
        args.putInt("position", pos);
        args.putParcelable("widget_offer", offer);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the shared map first so keys from an earlier event don't carry over.
     */
    private void trackClick(String paramString) {
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "Common");
        analyticsParams.put("activity_name", "HomeActivity");
        analyticsParams.put("method_name", "HomeWidgetClick");
        analyticsParams.put("param1", paramString);
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_offer_promo) {
            // Copies what bindViews put in the promo text view, which is the offer's promo code.
            AppCommonUtils.copyDataToClipBoard(requireActivity(), promoCodeText.getText().toString());
            Toast.makeText(getActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
            trackClick("Offers Promocode " + promoCodeText.getText());
        } else if (id == R.id.rl_main_offer) {
            String url = offer.getLandingUrl();
            try {

                // When the offer asks for an outside browser, the URL goes to any app that handles
                // ACTION_VIEW, and the method returns, skipping analytics and the listener. If
                // that launch throws one of the caught exceptions, the message is logged and the
                // flow falls through to the in-app web view.
                if (offer.getAppExternalWebview()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return;
                }
            } catch (NullPointerException | ActivityNotFoundException npe) {
                DebugLog.error(npe.getMessage());
            }
            // For internal offers the landing URL is used as a path suffix on one of two detail
            // bases, chosen by whether the login prefs mark an SME user; external offers keep the
            // landing URL as it is.
            if (!offer.getExternal()) {
                url = SharedPreferenceForLogin.isSmeUser(getActivity()) ? "https://www.voyago.example/sme/offer/details/" + offer.getLandingUrl() :
                        "https://www.voyago.example/mobile/offer/details/" + offer.getLandingUrl();
            }
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "Offers & Discounts");
            startActivity(intent);
            // Logs the raw landing URL, not the built URL that was opened.
            trackClick("Offers " + offer.getLandingUrl());
            if (listener != null) {
                listener.onOfferAction("home:banner:main offer");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_widget_offers, container, false);
        // Recreated on each view creation because onDetach sets it to null.
        analyticsParams = new HashMap<>();
        if (getArguments() != null) {
            offer = getArguments().getParcelable("widget_offer");
        }
        bindViews(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the map when the fragment detaches from its host.
        analyticsParams = null;
    }

    public void setListener(OfferActionListener listener) {
        this.listener = listener;
    }
}
