/*
 * Shows booking offers as RecyclerView rows, each with a title rendered from HTML and an optional
 * coupon code card. onCreateViewHolder inflates a row and OfferViewHolder looks up its views;
 * onBindViewHolder fills them and wires the click handlers. For a row that has a coupon code, the
 * copy button copies the code to the clipboard. For a row without one, the code card is hidden and
 * the copy button opens the offer page instead. openOfferDetails builds the page address from the
 * offer's landing path, picks the base by the user type stored for login, and starts
 * WebViewActivity with it.
 */
package com.zalritro.appcommons.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.domains.BookingEngineOfferList;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.List;

public class BookingEngineOfferAdapter extends RecyclerView.Adapter<BookingEngineOfferAdapter.OfferViewHolder> {

    private Context context;
    /**
     * Held by reference: binding and getItemCount read this list directly, so rows always reflect
     * the list the caller passed in.
     */
    private List<BookingEngineOfferList> offers;

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, offerText, copyButton, codeLabel;
        public CardView cardView;

        public OfferViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.textView_title_booking_engine_offer_row);
            offerText = view.findViewById(R.id.textView_offer_booking_engine_offer_row);
            cardView = view.findViewById(R.id.card_view_offer_row);
            copyButton = view.findViewById(R.id.offer_copy);
            codeLabel = view.findViewById(R.id.label_code);
        }
    }


    public BookingEngineOfferAdapter(Context context, List<BookingEngineOfferList> offers) {
        this.context = context;
        this.offers = offers;
    }

    /**
     * The offer's landing path is appended unchanged to one of two fixed bases: users reported as
     * SME by SharedPreferenceForLogin get the sme base, everyone else gets the mobile one. The
     * extras carry the page address, a fixed screen title and a marker naming the calling screen.
     */
    private void openOfferDetails(BookingEngineOfferList offer) {
        String landingUrl;
        if (SharedPreferenceForLogin.isSmeUser(context)) {
             landingUrl = "https://www.travel-portal.example/sme/offer/details/" + offer.getLandingUrl();
        } else {
             landingUrl = "https://www.travel-portal.example/mobile/offer/details/" + offer.getLandingUrl();
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", landingUrl);
        intent.putExtra("title", "Offers & Discounts");
        intent.putExtra("FinishOffer","BookingEngineOfferActivity");
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        final BookingEngineOfferList offer = offers.get(position);
        final String couponCode = offer.getCouponCode();

        Spanned spanned;
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices fall back to
        // the one-argument form, and FROM_HTML_MODE_LEGACY keeps the same parsing behaviour on
        // both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(offer.getOfferTitle(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(offer.getOfferTitle());
        }
        holder.titleText.setText(spanned);
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // row left. An empty code hides the whole code card.
        if (!couponCode.isEmpty()) {
            holder.offerText.setText(couponCode);
            holder.cardView.setVisibility(View.VISIBLE);
        } else {
            holder.cardView.setVisibility(View.GONE);
        }

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy button does double duty: it copies and toasts when a code exists, and
                // otherwise behaves like a card tap by opening the offer details.
                if (!couponCode.isEmpty()) {
                    AppCommonUtils.copyDataToClipBoard(context, couponCode);
                    Toast.makeText(context, "Coupon Code "+couponCode+" copied ", Toast.LENGTH_LONG).show();
                }else{
                    openOfferDetails(offer);
                }
            }
        });

        // A card tap always opens the details page, even when a coupon code is shown.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOfferDetails(offer);
            }
        });
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_booking_engine_offer, parent, false);
        return new OfferViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
