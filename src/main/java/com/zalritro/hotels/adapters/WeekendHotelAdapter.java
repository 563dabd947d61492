/*
 * Binds hotel search results into fixed-width cards showing the image, a review rating with a text
 * label, comfort stars, rooms left, price and up to two offers or amenities. The card width is
 * worked out once in the constructor from the device size and applied in onCreateViewHolder, so
 * every card shares it. bindOffers chooses between the special-offers list and the
 * free-cancellation and free-wifi flags, and a tap on a card passes the hotel at that position,
 * with the tapped view, to the HotelClickListener.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class WeekendHotelAdapter extends RecyclerView.Adapter<WeekendHotelAdapter.WeekendHotelViewHolder> {
    private ArrayList<HotelSearchResultsData> hotels;
    private Context context;
    private HotelClickListener listener;
    private LayoutInflater inflater;
    /**
     * Set once in the constructor and applied to the gateway layout of each card created.
     */
    private int itemWidth = 0;
    /**
     * Optional text for the book-for view; null or empty leaves the layout's own text.
     */
    private String bookForLabel;

    public interface HotelClickListener{
        /**
         * Receives the bound hotel and the tapped gateway layout.
         */
        void onHotelClicked(HotelSearchResultsData hotelSearchResultsData, View gatewway);
    }

    public WeekendHotelAdapter(Context context, ArrayList<HotelSearchResultsData> hotels,final HotelClickListener hotelClickListener,String bookForLabel){

        this.context = context;
        this.hotels = hotels;
        inflater = LayoutInflater.from(context);
        listener = hotelClickListener;
        // The first value returned by getDeviceHeightAndWidth is the base for the card width.
        short[] metrics = AppCommonUtils.getDeviceHeightAndWidth(context);
        // A single hotel takes the full base width; otherwise each card takes 70 percent in
        // integer math, e.g. 1081 gives 1081*70/100 = 756.
        if(hotels.size() == 1){
            itemWidth = metrics[0];
        }else{
            itemWidth = (metrics[0] * 70)/100;
        }
        this.bookForLabel = bookForLabel;

    }

    /**
     * Maps a score by lower bounds: 4 and up excellent, 3 very good, 2 average, 1 poor, below 1
     * terrible; e.g. 3.9 gives the very good text.
     */
    public String getRatingLabel(float rating){

        String  label= "";
        if (rating >= 4f) {

            label = context.getString(R.string.new_hotel_detail_trip_advisor_Excellent_rating_txt);

        } else if (rating >= 3f) {
            label = context.getString(R.string.new_hotel_detail_trip_advisor_very_good_rating_txt);
        } else if (rating >= 2f) {
            label = context.getString(R.string.new_hotel_detail_trip_advisor_average_rating_txt);
        } else if (rating >= 1f) {
            label = context.getString(R.string.new_hotel_detail_trip_advisor_poor_rating_txt);
        } else {
            label = context.getString(R.string.new_hotel_detail_trip_advisor_terrible_rating_txt);
        }
        return label;

    }

    @Override
    public void onBindViewHolder(final WeekendHotelViewHolder holder, int position) {

        HotelSearchResultsData searchResultsData = hotels.get(position);
        PicassoUtils.newInstance().loadImage(context,searchResultsData.getHotelImageInfo().getUrl(),holder.getHotelImage());
        holder.getRatingText().setText(searchResultsData.getReviewRating()+"");
        holder.getRatingDescText().setText(getRatingLabel(searchResultsData.getReviewRating()));
        holder.getNameText().setText(searchResultsData.getHotelName());
        holder.getAddressText().setText(searchResultsData.getLocation());
        holder.getRatingBar().setRating(searchResultsData.getComfortRating());
        int roomLeft = 0;
        // getRoomsLeft must hold a decimal integer; Integer.parseInt throws NumberFormatException
        // otherwise, null included.
        roomLeft = Integer.parseInt(searchResultsData.getRoomsLeft());

        // Only exactly 1 takes the singular, so 0 and 2 upward read "Rooms Left"; the text shows
        // the raw string, not the parsed number.
        if(roomLeft == 1){
            holder.getRoomsLeftText().setText(searchResultsData.getRoomsLeft()+" Room Left");
        }else{
            holder.getRoomsLeftText().setText(searchResultsData.getRoomsLeft()+" Rooms Left");
        }

        if(bookForLabel != null && !bookForLabel.isEmpty()){
            holder.getBookForText().setText(bookForLabel);
        }

        holder.getPriceText().setText(TextFormatter.formatPriceText(searchResultsData.getDisplayPrice(),context));
        // checking offers and setting details in offer layout
        bindOffers(holder,searchResultsData);

        // The position goes on the tag and is read back on tap, so the hotel is taken from the
        // list at click time.
        holder.getGatewayLayout().setTag(position);
        holder.getGatewayLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int index = (int) v.getTag();
                listener.onHotelClicked(hotels.get(index),v);
            }
        });
    }

    @Override
    public WeekendHotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent the inflated root's layout_ attributes are dropped; the width is set
        // on the gateway layout just below.
        View view = inflater.inflate(R.layout.row_week_end_hotel,null);
        WeekendHotelViewHolder viewHolder = new WeekendHotelViewHolder(view);
        // Each card gets the width fixed in the constructor and wraps its content in height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewHolder.getGatewayLayout().setLayoutParams(params);
        return viewHolder;
    }

    /**
     * Fills the header and two lines: up to two special offers under "OFFERS", else the
     * free-cancellation and free-wifi flags under "AMENITIES", and shows the more link only when
     * offers exist.
     */
    public void bindOffers(final WeekendHotelViewHolder holder, HotelSearchResultsData searchResultsData){

        int size = 0;
        List<String>offers = null;
        if(!CommonUtils.isNullOrEmpty(searchResultsData.getSpecialOffersList())){
            size = searchResultsData.getSpecialOffersList().size();
            offers = searchResultsData.getSpecialOffersList();
        }
        // All three are made visible first because a recycled holder may still carry INVISIBLE
        // from an earlier bind.
        holder.getOfferText().setVisibility(View.VISIBLE);
        holder.getOfferText1().setVisibility(View.VISIBLE);
        holder.getOfferText2().setVisibility(View.VISIBLE);
        holder.getOfferText().setText("OFFERS");
        // With two or more offers only the first two are shown; the full list, e.g. all three of
        // three, goes to the more link below.
        if(size > 1){
            holder.getOfferText1().setText(offers.get(0));
            holder.getOfferText2().setText(offers.get(1));

        }else if(size == 1){
            holder.getOfferText1().setText(offers.get(0));
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            holder.getOfferText2().setVisibility(View.INVISIBLE);
        }else{
            holder.getOfferText().setText("AMENITIES");
            if(searchResultsData.isFreeCancel()){
                holder.getOfferText1().setText("Free Cancellation");
            }else{
                holder.getOfferText1().setVisibility(View.INVISIBLE);
            }
            if(searchResultsData.isFreeWifi()){
                holder.getOfferText2().setText("Free Wifi");
            }else{
                holder.getOfferText2().setVisibility(View.INVISIBLE);
            }

            // With neither amenity both lines are already hidden, so the header is hidden too.
            if(!searchResultsData.isFreeWifi() && !searchResultsData.isFreeCancel()){
                holder.getOfferText().setVisibility(View.INVISIBLE);
            }
        }
        // offers is still null when size is 0, which is why the more link is wired only for a
        // non-empty list.
        if(size == 0){
            holder.getMoreText().setVisibility(View.GONE);
        }else{
            holder.getMoreText().setVisibility(View.VISIBLE);
            holder.getMoreText().setTag(offers);
            holder.getMoreText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The list comes from the tag, which holds the offers of this holder's latest
                    // bind.
                    List<String> offers = (List<String>) v.getTag();
                    HotelCommonUtils.showSpecialOffer(offers,context,true);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    /**
     * Holds the views of one row_week_end_hotel card, found once when the holder is created.
     */
    class WeekendHotelViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView addressText;
        private TextView roomsLeftText;
        private TextView ratingText;
        private TextView ratingDescText;
        private TextView priceText;
        private ImageView hotelImage;
        private RatingBar ratingBar;
        private RelativeLayout gatewayLayout;
        private TextView moreText;
        private TextView offerText;
        private TextView offerText1;
        private TextView offerText2;
        private TextView bookForText;

        public WeekendHotelViewHolder(View itemView) {
            super(itemView);
            hotelImage = (ImageView) itemView.findViewById(R.id.iv_hotel);
            ratingText = (TextView) itemView.findViewById(R.id.tv_trip_rating);
            ratingDescText = (TextView) itemView.findViewById(R.id.tv_trip_rating_desc);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rb_hotel);
            roomsLeftText = (TextView) itemView.findViewById(R.id.tv_room_left);

            nameText = (TextView) itemView.findViewById(R.id.tv_hotelname);
            addressText = (TextView) itemView.findViewById(R.id.tv_hotel_address);
            priceText = (TextView) itemView.findViewById(R.id.tv_hotel_price);
            gatewayLayout = (RelativeLayout) itemView.findViewById(R.id.layout_row_weekend_gateway);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            offerText = (TextView) itemView.findViewById(R.id.tv_offer);
            offerText1 = (TextView) itemView.findViewById(R.id.tv_offer_1);
            offerText2 = (TextView) itemView.findViewById(R.id.tv_offer_2);
            bookForText = (TextView) itemView.findViewById(R.id.tv_book_for);
        }

        public ImageView getHotelImage() {
            return hotelImage;
        }

        public RelativeLayout getGatewayLayout() {
            return gatewayLayout;

        }

        public RatingBar getRatingBar() {
            return ratingBar;
        }

        public TextView getBookForText() {
            return bookForText;
        }

        public TextView getAddressText() {
            return addressText;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public TextView getMoreText() {
            return moreText;
        }

        public TextView getOfferText() {
            return offerText;
        }

        public TextView getOfferText1() {
            return offerText1;
        }

        public TextView getOfferText2() {
            return offerText2;
        }

        public TextView getRoomsLeftText() {
            return roomsLeftText;
        }

        public TextView getRatingText() {
            return ratingText;
        }

        public TextView getRatingDescText() {
            return ratingDescText;
        }
    }
}
