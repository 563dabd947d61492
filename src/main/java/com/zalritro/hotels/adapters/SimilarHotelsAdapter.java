/*
 * Fills cards for a list of similar hotels from HotelSearchResultsData items: name, location,
 * price, night count, image and an optional rating. Binding scales each card in the first time its
 * position is reached. A tap passes the hotel to OnHotelSelectClickListener and then sends an
 * Omniture action built from the hosting HotelSearchResultsActivity.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.interfaces.OnHotelSelectClickListener;
import com.zalritro.utilities.utils.TextFormatter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

public class SimilarHotelsAdapter extends RecyclerView.Adapter<SimilarHotelsAdapter.SimilarHotelViewHolder> {

    private OnHotelSelectClickListener hotelSelectListener;
    private Context context;
    private HotelSearchResultsActivity activity;
    private ArrayList<HotelSearchResultsData> hotels;
    private LayoutInflater inflater;
    /**
     * The same text appears on every card and is set once by the caller.
     */
    private String nightsText;
    /**
     * Highest position already animated; it starts at -1 so position 0 animates.
     */
    private int lastAnimatedPosition = -1;

    public SimilarHotelsAdapter(Context context, HotelSearchResultsActivity activity, ArrayList<HotelSearchResultsData> hotels, String nightsText, OnHotelSelectClickListener hotelSelectListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.hotels = hotels;
        this.nightsText = nightsText;
        this.hotelSelectListener = hotelSelectListener;
    }

    @Override
    public void onBindViewHolder(SimilarHotelViewHolder holder, int position) {

        final HotelSearchResultsData hotel = hotels.get(position);

        // A comfort rating of 0 or less hides the rating bar, the logo and the rating text. A
        // positive rating sets the star count to its whole part, so 3.5 gives 3 stars.
        if (hotels.get(position).getComfortRating() > 0) {
            holder.getRatingBar().setNumStars((int) hotels.get(position).getComfortRating());
            holder.getRatingBar().setRating(hotels.get(position).getComfortRating());
            holder.getRatingBar().setVisibility(View.VISIBLE);
            holder.getLogo().setVisibility(View.VISIBLE);
        } else {
            holder.getRatingBar().setVisibility(View.GONE);
            holder.getLogo().setVisibility(View.GONE);
        }

        if (hotels.get(position).getComfortRating() > 0) {
            String rating = formatRating(hotels.get(position).getComfortRating());
            holder.getRatingText().setText(rating);
            holder.getRatingText().setVisibility(View.VISIBLE);

        } else {
            holder.getRatingText().setVisibility(View.GONE);
        }

        holder.getPrice().setText(TextFormatter.formatPriceText(hotels.get(position).getDisplayPrice(), context));
        holder.getName().setText(hotels.get(position).getHotelName());
        holder.getAddress().setText(hotels.get(position).getLocation());

        // Loads the image from its URL with Picasso; without a URL the default hotel picture is
        // set, which also replaces any image left on a recycled card.
        if (hotels.get(position).getHotelImageInfo().getUrl() != null) {
            Picasso.get().load(hotels.get(position).getHotelImageInfo().getUrl()).into(holder.getPreview());
        } else {
            holder.getPreview().setImageResource(R.drawable.hotel_default_small_image);
        }
        holder.getNights().setText(nightsText);

        // Only positions past lastAnimatedPosition are animated, so rebinding an earlier card does
        // nothing here.
        animateEntry(holder.itemView, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes -1 and true as the listener's extra arguments, then records the analytics
                // event.
                hotelSelectListener.onHotelSelectClick(hotel, view, -1, true);
                trackSimilarHotelClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Sized by the list given at construction; nothing in this adapter adds to it or removes
        // from it.
        return hotels.size();
    }

    @Override
    public SimilarHotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.similar_hotels_layout, parent, false);
        return new SimilarHotelViewHolder(view);
    }

    /**
     * Drops a zero fraction from the rating text: 4.0 becomes "4/5", while 3.5 stays "3.5/5".
     */
    private String formatRating(float rawRating) {
        String rating = Float.toString(rawRating);
        String parts[] = rating.split("\\.");
        String formattedRating;
        if (parts.length > 1 && "0".equalsIgnoreCase(parts[1])) {
            formattedRating = parts[0];
        } else {
            formattedRating = rating;
        }
        return formattedRating + "/5";
    }

    /**
     * Takes the base Omniture data for hotels from the activity and gives it a map holding a
     * single event flag. It sets the action name and then sends it with the context.
     */
    private void trackSimilarHotelClick() {
        OmniturePOJO omniturePOJO = activity.buildOmniturePojo("hotels");
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.event.shc", "1");
        omniturePOJO.setMap(map);
        omniturePOJO.setActionName("similar hotel:srp");
        CommonUtils.trackOmnitureActionData(omniturePOJO, context);
    }

    /**
     * Scales the card from nothing to full size around its center, with a duration drawn uniformly
     * from 0 to 500 ms. Because lastAnimatedPosition only grows, cards seen again when scrolling
     * back appear without animation.
     */
    private void animateEntry(View itemView, int position) {
        if (position > lastAnimatedPosition) {
            ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            anim.setDuration(new SecureRandom().nextInt(500 + 1)); // Random duration
            itemView.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Holds the card's views, which are found once when the card is created.
     */
    public class SimilarHotelViewHolder extends RecyclerView.ViewHolder {

        private TextView address;
        private TextView name;
        private TextView nights;
        private TextView price;
        private TextView ratingText;
        private ImageView preview;
        private RatingBar ratingBar;
        private ImageView logo;

        public SimilarHotelViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.similar_hotel_name);
            address = itemView.findViewById(R.id.similar_hotel_address);
            nights = itemView.findViewById(R.id.similar_hotels_number_of_nights);
            price = itemView.findViewById(R.id.similar_hotel_price);
            ratingText = itemView.findViewById(R.id.similar_hotel_tripadvisor_rating_textview);
            preview = itemView.findViewById(R.id.similar_hotel_preview_imageview);
            ratingBar = itemView.findViewById(R.id.similar_hotel_ratingbar);
            logo = itemView.findViewById(R.id.trip_adv_logo);
        }

        public TextView getAddress() {
            return address;
        }

        public TextView getName() {
            return name;
        }

        public TextView getPrice() {
            return price;
        }

        public TextView getRatingText() {
            return ratingText;
        }

        public ImageView getLogo() {
            return logo;
        }

        public TextView getNights() {
            return nights;
        }

        public RatingBar getRatingBar() {
            return ratingBar;
        }

        public ImageView getPreview() {
            return preview;
        }
    }
}
