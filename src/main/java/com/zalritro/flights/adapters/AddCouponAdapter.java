/*
 * Feeds a RecyclerView with add-on coupon rows: onCreateViewHolder inflates one row layout and
 * caches its six child views in AddCouponViewHolder, then onBindViewHolder copies the model at the
 * given position into those views. The list passed to the constructor is read directly on every
 * bind and count, so the caller must notify the adapter before changes to it show.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.flights.models.SrpAddCouponItemModel;

import java.util.List;

public class AddCouponAdapter extends RecyclerView.Adapter<AddCouponAdapter.AddCouponViewHolder> {

    private Context context;

    private List<SrpAddCouponItemModel> items;

    public AddCouponAdapter(Context context, List<SrpAddCouponItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull AddCouponViewHolder holder, int position) {
        // RecyclerView passes a position between 0 and getItemCount() - 1, so it indexes the
        // shared list directly.
        SrpAddCouponItemModel item = items.get(position);

        holder.flightCode.setText(item.getFlightCode());
        holder.flightRoute.setText(item.getFlightRoute());
        holder.onwardsText.setText(item.getOnwardsText());
        holder.seatCount.setText(item.getSeatCount());

        // Both images are set from resource ids held by the model, replacing whatever a recycled
        // holder showed before.
        holder.flightSymbol.setImageResource(item.getFlightSymbolResId());
        holder.seatImage.setImageResource(item.getSeatImageResId());
    }

    @NonNull
    @Override
    public AddCouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.add_on_service_item, parent, false);
        return new AddCouponViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AddCouponViewHolder extends RecyclerView.ViewHolder {
        ImageView flightSymbol;
        TextView flightCode;
        TextView flightRoute;
        TextView onwardsText;
        ImageView seatImage;
        TextView seatCount;

        public AddCouponViewHolder(@NonNull View itemView) {
            super(itemView);
            flightSymbol = itemView.findViewById(R.id.ic_flight_symbol);
            flightCode = itemView.findViewById(R.id.flight_code);
            flightRoute = itemView.findViewById(R.id.flight_to_from);
            onwardsText = itemView.findViewById(R.id.txt_onwards);
            seatImage = itemView.findViewById(R.id.seatImg);
            seatCount = itemView.findViewById(R.id.seat_txt_count);
        }
    }

}
