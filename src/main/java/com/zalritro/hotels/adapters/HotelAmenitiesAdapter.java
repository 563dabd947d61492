/*
 * Binds a list of hotel amenities, each shown as an icon and a name in the hotel_amenity_listitem
 * row. Each bind first resets the listener, colors and visibility that an earlier bind may have
 * changed on a recycled holder. It then picks the icon from the amenity code or key. When the list
 * is not truncated, it turns position 9 into a View All tile that runs the supplied listener.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.hotels.R;
import com.zalritro.login.domains.HotelAmenitiesValue;
import com.zalritro.hotels.utils.HotelCommonUtils;

import app.logging.DebugLog;

import java.util.List;

public class HotelAmenitiesAdapter extends RecyclerView.Adapter<HotelAmenitiesAdapter.AmenityViewHolder> {
    private List<HotelAmenitiesValue> amenities;
    private Context context;
    private View.OnClickListener viewAllListener;
    /**
     * When false, position 9 is drawn as View All instead of its amenity.
     */
    private boolean isTruncated;

    public HotelAmenitiesAdapter(Context context, List<HotelAmenitiesValue> amenities, boolean isTruncated, View.OnClickListener viewAllListener) {
        this.amenities = amenities;
        this.context = context;
        this.isTruncated = isTruncated;
        this.viewAllListener = viewAllListener;
    }

    @Override
    public void onBindViewHolder(AmenityViewHolder holder, int position) {
        // Edge padding is 0 dp left on the first item, 20 dp right on the last and 4 dp on inner
        // sides, with 16 dp top and bottom; a one-item list takes the first branch.
        if (position == 0)
            holder.getContainer().setPadding(PixelUtil.dpToPx(context, 0), PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 16));
        else if (position == amenities.size() - 1)
            holder.getContainer().setPadding(PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 20), PixelUtil.dpToPx(context, 16));
        else
            holder.getContainer().setPadding(PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 16));

        // Clears state left by an earlier View All binding, since a recycled holder may still
        // carry its blue colors and click listener.
        holder.getContainer().setOnClickListener(null);
        holder.getIcon().setColorFilter(context.getResources().getColor(R.color.new_hotel_detail_landmarks_desc_txt_color), PorterDuff.Mode.SRC_ATOP);
        holder.getName().setTextColor(context.getResources().getColor(R.color.new_hotel_detail_landmarks_desc_txt_color));
        holder.getIcon().setVisibility(View.VISIBLE);
        holder.getName().setVisibility(View.VISIBLE);

        // The amenity at index 9 is replaced by View All, not followed by it, so that amenity is
        // not shown while getItemCount stays the full list size.
        if (position == 9 && !isTruncated) {
            holder.getName().setText("View All");
            holder.getName().setTextColor(context.getResources().getColor(R.color.yatra_blue_new));
            holder.getIcon().setImageResource(R.drawable.view_all_icon);
            holder.getIcon().setColorFilter(context.getResources().getColor(R.color.yatra_blue_new), PorterDuff.Mode.SRC_ATOP);
            holder.getContainer().setOnClickListener(viewAllListener);

        }
        else if (amenities.get(position).getCode() == 7) {
            holder.getIcon().setImageDrawable(HotelCommonUtils.getHotelDetailAmenityDrawable("swimming_pool", false, false, context));
            holder.getName().setText(amenities.get(position).getValue().trim());
        }
        else if (amenities.get(position).getCode() == 19) {
            holder.getIcon().setImageDrawable(HotelCommonUtils.getHotelDetailAmenityDrawable("spa", false, false, context));
            holder.getName().setText(amenities.get(position).getValue().trim());
        }
        else if (amenities.get(position).getKey() != null) {
            holder.getIcon().setImageDrawable(HotelCommonUtils.getHotelDetailAmenityDrawable("" + amenities.get(position).getKey(), false, false, context));
            holder.getName().setText(amenities.get(position).getValue().trim());
        } else {
            holder.getIcon().setVisibility(View.GONE);
            holder.getName().setVisibility(View.GONE);
        }
        try {
            // The spoken text is the amenity value followed by its place, e.g. index 2 of 12 gives
            // the value then "3 out of 12". On the View All tile it still reads the amenity at
            // index 9. Any failure is logged and the previous description is left in place.
            String talkback_text = amenities.get(position).getValue() + " " + (position + 1) + " out of " + getItemCount();
            holder.getContainer().setContentDescription(talkback_text);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public AmenityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_amenity_listitem, parent, false);
        AmenityViewHolder holder = new AmenityViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    class AmenityViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final View container;

        public AmenityViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.hotel_amenity_imageview);
            name = (TextView) itemView.findViewById(R.id.hotel_amenity_name);
            container = itemView.findViewById(R.id.hotel_amenity_relative_layout);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getName() {
            return name;
        }

        public View getContainer() {
            return container;
        }
    }
}
