/*
 * Fills a RecyclerView with vehicle classes, one row each, showing the name, the description, the
 * ETA text, an optional fare and the vendor logo loaded by Picasso. Tapping a row stores that
 * class on the shared Order and then passes it to the OnProductChosenListener. The list comes from
 * the first constructor or from setVehicleClassList. The second constructor supplies only the
 * order and the activity, so the list has to be set before the RecyclerView counts or binds rows.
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
import com.zalritro.cars.handler.VehicleListHandler;
import com.zalritro.cars.interfaces.OnProductChosenListener;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.models.p2p.VehicleClass;

import java.util.List;

public class VehicleProductsAdapter extends RecyclerView.Adapter<VehicleProductsAdapter.VehicleProductsViewHolder> {

    /**
     * Kept by reference and never copied; setVehicleClassList replaces it without notifying the
     * RecyclerView, so a refresh is left to the caller.
     */
    private List<VehicleClass> vehicleClassList;
    /**
     * Changed on each row tap to hold the chosen vehicle class.
     */
    private Order order;
    private OnProductChosenListener onProductChosenListener;
    private FragmentActivity activity;

    private VehicleListHandler vehicleListHandler;

    /**
     * Sets only the list, leaving order and activity null.
     */
    public VehicleProductsAdapter(List<VehicleClass> vehicleClassList_) {
        vehicleClassList = vehicleClassList_;
    }

    /**
     * Sets order and activity but no list.
     */
    public VehicleProductsAdapter(Order order, FragmentActivity activity) {
        this.order = order;
        this.activity = activity;
    }

    public void setVehicleClassList(List<VehicleClass> vehicleClassList) {
        this.vehicleClassList = vehicleClassList;
    }

    @Override
    public VehicleProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.p2p1_adapter_vehicles_nearby, parent, false);
        VehicleProductsViewHolder rcv = new VehicleProductsViewHolder(v);
        return rcv;
    }

    @Override
    public void onBindViewHolder(VehicleProductsViewHolder holder, int position) {
        VehicleClass vehicleClass = vehicleClassList.get(position);

        holder.productClassName.setText(vehicleClass.getDisplayName());
        holder.productClassDescription.setText(vehicleClass.getDescription());
        holder.productTimeEstimate.setText(vehicleClass.getEta().getDisplayText());
        // Both branches set the visibility because rows are recycled; a row reused from one that
        // had a fare would otherwise keep showing the old fare.
        if (vehicleClass.getEstimatedPrice() != null) {
            holder.fareEstimateText.setText(vehicleClass.getEstimatedPrice().getDisplayValue());
            holder.fareEstimateText.setVisibility(View.VISIBLE);
        } else {
            holder.fareEstimateText.setVisibility(View.GONE);
        }

        // The local drawable goes in first so a recycled row does not show the previous row's logo
        // while Picasso loads the vendor's logo, resized to 100 by 100 pixels.
        holder.vendorLogo.setImageResource(R.drawable.uber_logo);
        Picasso.with(activity).load(vehicleClass.getVendor().getLogoUrl()).resize(100, 100).into(holder.vendorLogo);
    }

    @Override
    public int getItemCount() {
        return vehicleClassList.size();
    }

    public void setVehicleListHandler(VehicleListHandler vehicleListHandler) {
        this.vehicleListHandler = vehicleListHandler;
    }

    public void setOnProductChosenListener(OnProductChosenListener onProductChosenListener) {
        this.onProductChosenListener = onProductChosenListener;
    }

    public class VehicleProductsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView vendorLogo;
        private final TextView productClassName;
        private final TextView productTimeEstimate;
        private final TextView productClassDescription;
        private final TextView fareEstimateText;

        public VehicleProductsViewHolder(View itemView) {
            super(itemView);

            vendorLogo = (ImageView)itemView.findViewById(R.id.vendorLogo);
            productClassName = (TextView)itemView.findViewById(R.id.productClassName);
            productTimeEstimate = (TextView)itemView.findViewById(R.id.productTimeEstimate);
            productClassDescription = (TextView)itemView.findViewById(R.id.productClassDescription);
            fareEstimateText = (TextView)itemView.findViewById(R.id.fareEstimateText);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so it follows any inserts or removals
            // made since the row was bound.
            VehicleClass vehicleClass = vehicleClassList.get(getAdapterPosition());
            if (vehicleListHandler != null) {
                vehicleListHandler.isBackAllowed();
            }

            // The order is updated before the listener runs, so the listener already sees the
            // choice on the order.
            order.setVehicleClass(vehicleClass);
            onProductChosenListener.onProductChosen(vehicleClass);
        }
    }

    /**
     * Resolves a string resource through the activity given to the second constructor.
     */
    private String getString(int resId) {
        return getActivity().getString(resId);
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
