/*
 * Fills a RecyclerView with YatraCategory rows showing name, description and an image, on the same
 * pattern as the vehicle products adapter. The image comes from the category's URL through
 * Picasso, or from a sedan drawable when BaseActivity.isValidString rejects the URL. The seat
 * count is written to its view, but the view stays hidden. A tap looks up the category at the
 * current adapter position and passes it to the listener. Stale positions are skipped, and the
 * Order is not changed on a tap. Because the list-free constructor leaves the list unset, it must
 * be set before the adapter is used.
 */
package com.zalritro.cars.adapters;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.handler.VehicleListHandler;
import com.zalritro.cars.interfaces.OnProductChosenListener;
import com.zalritro.cars.cabs.models.YatraCategory;
import com.zalritro.cars.models.p2p.Order;

import java.util.List;

public class YatraCategoriesAdapter extends RecyclerView.Adapter<YatraCategoriesAdapter.YatraCategoriesViewHolder> {

    /**
     * Kept by reference; setVehicleClassList swaps it without notifying the RecyclerView.
     */
    private List<YatraCategory> yatraCategoryList;
    private Order order;
    private OnProductChosenListener onProductChosenListener;
    private FragmentActivity activity;

    private VehicleListHandler vehicleListHandler;
    /**
     * Stored for callers through the getter and setter; nothing in this adapter reads it.
     */
    private String travelType;

    /**
     * Leaves activity null; only the other constructor sets it. Image loading in onBindViewHolder
     * uses the row's own context.
     */
    public YatraCategoriesAdapter(List<YatraCategory> vehicleClassList_) {
        yatraCategoryList = vehicleClassList_;
    }

    /**
     * Sets order and activity but no list.
     */
    public YatraCategoriesAdapter(Order order, FragmentActivity activity) {
        this.order = order;
        this.activity = activity;
    }

    public void setVehicleClassList(List<YatraCategory> vehicleClassList) {
        this.yatraCategoryList = vehicleClassList;
    }

    @Override
    public YatraCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_yatra_categories, parent, false);
        YatraCategoriesViewHolder rcv = new YatraCategoriesViewHolder(v);
        return rcv;
    }

    @Override
    public void onBindViewHolder(YatraCategoriesViewHolder holder, int position) {
        YatraCategory yatraCategory = yatraCategoryList.get(position);

        holder.vehicleClassText.setText(yatraCategory.getDisplayName());
        holder.seatCountText.setText(yatraCategory.getSeatCount());
        // The view is filled and then hidden on every bind, so even a recycled row never shows a
        // seat count.
        holder.seatCountText.setVisibility(View.GONE);
        holder.vehicleClassDescription.setText(yatraCategory.getDescription());

        // Both branches set the image, so a recycled row never keeps another category's picture;
        // Picasso uses the row's own context, which works even when activity is null.
        if (BaseActivity.isValidString(yatraCategory.getImageUrl())) {
            Picasso.with(holder.itemView.getContext()).load(yatraCategory.getImageUrl()).resize(100, 100).into(holder.vendorLogo);
        } else {
            holder.vendorLogo.setImageResource(R.drawable.ic_sedan);
        }

    }

    @Override
    public int getItemCount() {
        return yatraCategoryList.size();
    }

    public void setVehicleListHandler(VehicleListHandler vehicleListHandler) {
        this.vehicleListHandler = vehicleListHandler;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setOnProductChosenListener(OnProductChosenListener onProductChosenListener) {
        this.onProductChosenListener = onProductChosenListener;
    }


    public class YatraCategoriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView vendorLogo;
        private final TextView vehicleClassText;
        private final TextView seatCountText;
        private final TextView vehicleClassDescription;

        public YatraCategoriesViewHolder(View itemView) {
            super(itemView);

            vendorLogo = (ImageView) itemView.findViewById(R.id.vendorLogo);
            vehicleClassText = (TextView) itemView.findViewById(R.id.vehicleClassText);
            seatCountText = (TextView) itemView.findViewById(R.id.seatCountText);
            vehicleClassDescription = (TextView) itemView.findViewById(R.id.vehicleClassDescription);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned for a row that has been removed or is waiting for a layout
            // pass; returning here avoids calling get(-1) on the list.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            YatraCategory yatraCategory = yatraCategoryList.get(position);
            if (vehicleListHandler != null) {
                vehicleListHandler.isBackAllowed();
            }

            // The listener is optional here; when none is set, a tap does nothing beyond the
            // handler call.
            if (onProductChosenListener != null) {
                onProductChosenListener.onProductChosen(yatraCategory);
            }
        }
    }

    private String getString(int resId) {
        // Resolves a string through activity, which only the order-and-activity constructor sets.
        return getActivity().getString(resId);
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
