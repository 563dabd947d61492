/*
 * Binds offers to RecyclerView rows, each showing an image, an HTML title and subtitle, and an
 * optional promo code. Images come from a map of already loaded bitmaps keyed by image URL, which
 * showOfferImage searches. Each bind also tells ActivityOffers which image URL it is showing. A
 * tap passes the offer's landing URL, kept in the row's tag, to ActivityOffers.onItemClick.
 */
package com.zalritro.base.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.wearable.view.BoxInsetLayout;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.activity.ActivityOffers;
import com.zalritro.wearappcommon.domain.Offer;

import java.util.LinkedHashMap;
import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OffersViewHolder> {

    private Context context;
    private List<Offer> offerList;
    private LayoutInflater layoutInflater;
    /**
     * Searched on every bind, so bitmaps added to this same map later show when rows are bound
     * again.
     */
    private LinkedHashMap<String, Bitmap> offersImage;

    public OffersAdapter(Context context, List<Offer> offers, LinkedHashMap<String, Bitmap> offersImage) {
        this.context = context;
        this.offerList = offers;
        this.layoutInflater = LayoutInflater.from(context);
        this.offersImage = offersImage;
    }

    @Override
    public void onBindViewHolder(OffersViewHolder holder, int position) {
        Offer offerItem = offerList.get(position);
        // context must be an ActivityOffers or this cast throws; the null check only covers a null
        // context.
        ActivityOffers activityOffers = (ActivityOffers) context;
        if (activityOffers != null) {
            activityOffers.currentItemPosition(offerItem.getImgOfferListing());
        }

        // The placeholder is set first, so a recycled row does not keep the previous offer's
        // bitmap when no key in the map matches.
        holder.ivOffer.setImageResource(R.drawable.shadow_bottom_to_top_dark);

        showOfferImage(offerItem.getImgOfferListing(), holder.ivOffer);

        // Hidden first for the same recycling reason, then shown only for a non-null, non-empty
        // promo code.
        holder.tvPromoCode.setVisibility(View.GONE);
        if (offerItem.getPromoCode() != null && !offerItem.getPromoCode().isEmpty()) {
            holder.tvPromoCode.setText(offerItem.getPromoCode());
            holder.tvPromoCode.setVisibility(View.VISIBLE);
        }
        Spanned spannedTitle;
        Spanned spannedSubTitle;

        // Android N added the overload of Html.fromHtml that takes flags; older versions only have
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedTitle = Html.fromHtml(offerItem.getTitle(), Html.FROM_HTML_MODE_LEGACY);
            spannedSubTitle = Html.fromHtml(offerItem.getSubTitle(), Html.FROM_HTML_MODE_LEGACY);


        } else {
            spannedTitle = Html.fromHtml(offerItem.getTitle());
            spannedSubTitle = Html.fromHtml(offerItem.getSubTitle());
        }

        holder.tvTitle.setText(spannedTitle);
        holder.tvSubTitle.setText(spannedSubTitle);
        // The tag carries the landing URL, so the click handler needs no position lookup.
        holder.layoutOfferMain.setTag(offerItem.getLandingUrl());
        holder.layoutOfferMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String landingUrl = (String) v.getTag();
                ((ActivityOffers) context).onItemClick(landingUrl);
            }
        });

    }

    @Override
    public int getItemCount() {
        return offerList.size();
    }

    @Override
    public OffersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View offerView = layoutInflater.inflate(R.layout.row_offers, parent, false);
        return new OffersViewHolder(offerView);
    }


    class OffersViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivOffer;
        private TextView tvTitle;
        private TextView tvSubTitle;
        private TextView tvPromoCode;
        private BoxInsetLayout layoutOfferMain;

        public OffersViewHolder(View itemView) {
            super(itemView);
            ivOffer = (ImageView) itemView.findViewById(R.id.iv_offers);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_offer_title);
            tvSubTitle = (TextView) itemView.findViewById(R.id.tv_offer_subtitle);
            tvPromoCode = (TextView) itemView.findViewById(R.id.tv_promo_code);
            layoutOfferMain = (BoxInsetLayout) itemView.findViewById(R.id.layout_offer_main);


        }
    }

    /**
     * Loops through the map of offer images and sets on the image view
     * the bitmap whose key matches the given image url.
     */

    public void showOfferImage(String imgUrl, ImageView imageView) {
        // Every key is checked, not just the first match. If two keys differ only in case, the one
        // later in the map's insertion order is the one left showing. Null keys are skipped.
        for (String hashKey : offersImage.keySet()) {
            if (hashKey != null && hashKey.equalsIgnoreCase(imgUrl)) {
                imageView.setImageBitmap(offersImage.get(hashKey));
            }
        }
    }

}
