/*
 * Binds a list of places to card rows in a RecyclerView, in one of two modes fixed at
 * construction. When arMode is false each card shows the image, name, address, rating and
 * distance. When arMode is true it also shows a price area, and for priced places a tap asks the
 * hosting activity for hotel details. Every row's navigation area hands the place's Location to
 * the listener given at construction. Rows keep their place or Location as a view tag, so click
 * handlers read the data of the row they belong to when tapped.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.ar.domains.ArLocation;
import com.zalritro.ar.utils.Utils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelArActivity;

import java.util.ArrayList;

public class ArLocationAdapter extends RecyclerView.Adapter<ArLocationAdapter.ArPlaceViewHolder> {

    /**
     * The Locations.
     */
    private ArrayList<ArLocation> locations;
    /**
     * The Inflater.
     */
    private LayoutInflater inflater;
    /**
     * The Listener.
     */
    private OnLocationSelectedListener listener;
    /**
     * The Activity.
     */
    private HotelArActivity activity;
    /**
     * The Placeholder.
     */
    private Drawable placeholder;
    /**
     * The Context.
     */
    private Context context;


    /**
     * The Ar mode.
     */
    private boolean arMode;

    /**
     * Instantiates a new Ar location adapter.
     *
     * @param locations   the locations
     * @param context     the context
     * @param arMode      the ar mode
     * @param placeholder the placeholder
     * @param listener    the listener
     */
    public ArLocationAdapter(ArrayList<ArLocation> locations, Context context, boolean arMode, Drawable placeholder, OnLocationSelectedListener listener) {

        this.locations = locations;

        inflater = LayoutInflater.from(context);
        this.arMode = arMode;
        this.placeholder = placeholder;
        this.context = context;
        // The context must be a HotelArActivity; any other context fails this cast when the
        // adapter is built.
        this.activity = (HotelArActivity) context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ArPlaceViewHolder holder, int position) {

        // Positions index the locations list, whose size getItemCount reports.
        final ArLocation location = locations.get(position);

        // Without AR mode the price area is hidden and this method gives the card no click
        // handler.
        if (!arMode) {
            holder.priceLayout.setVisibility(View.GONE);
            PicassoUtils.newInstance().loadImage(context, location.getUrl(),
                    holder.logoImage
            );
        } else {
            holder.priceLayout.setVisibility(View.VISIBLE);
            // Holders are reused, so any handler set for an earlier place is cleared before
            // deciding whether this place gets one.
            holder.cardView.setOnClickListener(null);
            // Stays empty when the place has no URL, so the image load below then receives an
            // empty string.
            String imageurl = "";
            if (location.getUrl() != null) {

                // Swaps one image-transformation segment of the URL for another; a URL without
                // that segment is kept unchanged.
                imageurl = location.getUrl().replace("t_hotel_srplist_ar", "t_hotel_mobileactualimage");
                // A price of -1 marks a place without a price. Such cards get no click listener
                // here, and their price text is cleared below.
                if (location.getPrice() != -1) {

                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArLocation tag = (ArLocation) view.getTag();
                            // Tracks the click for the place bound when this listener was made,
                            // then asks the activity to fetch that place's details.
                            activity.trackHotelClick(location.getHotelId());
                            activity.fetchHotelDetailsFor(location);
                        }
                    });
                }
            }
            PicassoUtils.newInstance().loadImage(context, imageurl,
                    holder.logoImage
            );
            // The card's tag holds the bound place and is replaced at each bind.
            holder.cardView.setTag(location);
        }

        holder.addressText.setText(location.getAddress());

        holder.nameText.setText(location.getName());
        holder.ratingBar.setRating(location.getRating());
        // A price such as 2500 is formatted by Utils.formatPriceText with the context; the -1 case
        // is blanked so a recycled row shows no earlier price.
        if (location.getPrice() != -1) {
            holder.priceText.setText(Utils.formatPriceText(location.getPrice(),context));
        } else {
            holder.priceText.setText("");
        }
        holder.distanceText.setText(location.getDistance());
        // The navigation area carries the place's Location as its tag, and the handler below reads
        // it back from the view, so it reports the row's current place.
        holder.navigationLayout.setTag(location.getHotelLocation());

        holder.navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Location hotelLocation = (Location) view.getTag();
                // The listener given to the constructor receives only the Location, not the whole
                // place.
                listener.onLocationSelected(hotelLocation);

            }
        });
    }

    @Override
    public ArPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the row_ar_places layout, wrapped in a holder that looks up its views
        // once.
        View view = inflater.inflate(R.layout.row_ar_places, null);

        ArPlaceViewHolder holder = new ArPlaceViewHolder(view);

        return holder;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }


    /**
     * The interface On location selected listener.
     */
    public interface OnLocationSelectedListener {
        /**
         * On location selected void.
         *
         * @param location the location
         */
        void onLocationSelected(Location location);
    }

    /**
     * The type Ar place view holder.
     */
    class ArPlaceViewHolder extends RecyclerView.ViewHolder {
        TextView labelText;
        ImageView logoImage;
        TextView nameText;
        TextView priceText;
        LinearLayout navigationLayout;
        RatingBar ratingBar;
        TextView addressText;
        LinearLayout priceLayout;
        CardView cardView;
        TextView distanceText;

        /**
         * Instantiates a new Ar place view holder.
         *
         * @param view the view
         */
        public ArPlaceViewHolder(View view) {
            super(view);
            // Views are looked up once per row, so binding needs no further searches.
            logoImage = view.findViewById(R.id.iv_logo);
            nameText = view.findViewById(R.id.tv_place_name);
            priceText = view.findViewById(R.id.tv_price);
            navigationLayout = view.findViewById(R.id.layout_navigation);
            ratingBar = view.findViewById(R.id.rb_place);
            addressText = view.findViewById(R.id.tv_address);
            priceLayout = view.findViewById(R.id.layout_price_ar);
            cardView = view.findViewById(R.id.card_view);
            distanceText = view.findViewById(R.id.tv_distance);
        }
    }

}
