/*
 * Lists the passengers of one flight leg so that a single service item can be given to or taken
 * from each of them. Each passenger records the item they hold by its description in otherParam,
 * together with a checked flag and a display label. A row can be tapped only while its passenger
 * holds nothing and the item count is zero, or while the passenger already holds this item. A tap
 * toggles the item, rebinds every row and reports the change to the listener with the leg and the
 * root view.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.models.SeatItemHolder;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.List;

public class PaxServiceAdapter extends RecyclerView.Adapter<PaxServiceAdapter.PaxViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private SeatItemHolder seatItem;
    private List<PaxDetails> paxList;
    private OnServiceChangeListener listener;
    private FlightServiceRequestLegs legs;
    /**
     * Not a row view. It is passed unchanged to the listener on each toggle.
     */
    private View rootView;

    public interface OnServiceChangeListener {
        void onServiceChanged(FlightServiceRequestLegs currentLeg, View v, String serviceDesc, boolean isChecked);
    }

    public PaxServiceAdapter(Context context, View view, SeatItemHolder seatItem, FlightServiceRequestLegs legs, OnServiceChangeListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.seatItem = seatItem;
        this.paxList = legs.getPaxDetailsArrayList();
        this.listener = listener;
        this.legs = legs;
        this.rootView = view;
    }

    class PaxViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView paxNameView;
        private TextView serviceDescView;
        private FrameLayout paxListLayout;
        private RelativeLayout selectedLayout;

        public PaxViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box_id);
            paxNameView = (TextView) itemView.findViewById(R.id.txt_pax_name);
            serviceDescView = (TextView) itemView.findViewById(R.id.txt_service_desc);
            paxListLayout = (FrameLayout) itemView.findViewById(R.id.layout_pax_list_view);
            selectedLayout = (RelativeLayout) itemView.findViewById(R.id.layout_selected);
        }
    }

    private void updateSelectionVisibility(PaxViewHolder holder, PaxDetails paxDetails) {
        // Show the selected layout when the passenger holds a different service
        if (seatItem.getDesc() != null && !paxDetails.getOtherParam().equalsIgnoreCase(seatItem.getDesc())) {
            holder.selectedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectedLayout.setVisibility(View.GONE);
        }

        notifyDataSetChanged();
    }

    @Override
    public PaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_add_or_remove_service, parent, false);
        return new PaxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaxViewHolder holder, int position) {
        PaxDetails paxDetails = paxList.get(position);
        holder.paxNameView.setText(paxDetails.getFirstName() + " " + paxDetails.getLastName());
        // Stores the row position on the clickable frame, so the click handler reads the row's
        // current position from the view at tap time.
        holder.paxListLayout.setTag(position);

        if (paxDetails.getLabel() != null) {
            holder.serviceDescView.setText(paxDetails.getLabel());
        } else {
            holder.serviceDescView.setText("");
        }

        // Set checkbox state based on paxDetails
        if (paxDetails.isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Example with the item "Meal": a passenger holding nothing can be tapped only when the
        // item count is 0, and a passenger holding "meal" can be tapped whatever the count. A
        // passenger holding "Snack" is locked, with the selected overlay shown.
        if ((paxDetails.getOtherParam() == null && seatItem.getCount() == 0) || (paxDetails.getOtherParam() != null && paxDetails.getOtherParam().equalsIgnoreCase(seatItem.getDesc()))) {
            // Allow clicking if not selected or if this item is selected
            holder.paxListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    PaxDetails paxDetails = paxList.get(position);
                    TextView serviceDescView = (TextView) v.findViewById(R.id.txt_service_desc);
                    toggleService(v, paxDetails, serviceDescView);
                    // Rebinds every row so each one re-reads its passenger and the item's current
                    // count, and resets its click handler and overlay.
                    notifyDataSetChanged();
                }
            });
            holder.selectedLayout.setVisibility(View.GONE); // Hide the selected layout
        } else {
            holder.selectedLayout.setVisibility(View.VISIBLE); // Show the selected layout
            holder.paxListLayout.setOnClickListener(null); // Remove click listener
        }
    }


    /**
     * Flips one passenger's hold on the item and updates both the model and the row's checkbox and
     * description in place. v is the tapped frame, and View.findViewById searches that view and
     * its descendants, so the checkbox and description views must sit inside the frame.
     */
    public void toggleService(View v, PaxDetails paxDetails, TextView serviceDescView) {
        boolean checked = paxDetails.isChecked();
        if (checked) {
            // Uncheck the item
            ((CheckBox) v.findViewById(R.id.check_box_id)).setChecked(false);
            paxDetails.setChecked(false);
            paxDetails.setOtherParam(null);
            paxDetails.setLabel(null);
            ((TextView) v.findViewById(R.id.txt_service_desc)).setText("");
            // setShow reflects only the latest toggle, not whether any passenger still holds the
            // item.
            seatItem.setShow(false);
        } else {
            // Check the item
            ((CheckBox) v.findViewById(R.id.check_box_id)).setChecked(true);
            paxDetails.setChecked(true);
            paxDetails.setOtherParam(seatItem.getDesc());
            // amt must parse as a float, or parseFloat throws. An amount of "0" or "0.00" gives
            // "Meal (Free)", while "250" gives "Meal (", the formatted price, and ")".
            if (Float.parseFloat(seatItem.getAmt()) == 0.0f) {
                paxDetails.setLabel(seatItem.getDesc() + " (Free)");
            } else {
                paxDetails.setLabel(seatItem.getDesc() + " (" + TextFormatter.formatPriceText(Float.parseFloat(seatItem.getAmt()), context) + ")");
            }
            ((TextView) v.findViewById(R.id.txt_service_desc)).setText(paxDetails.getLabel());
            seatItem.setShow(true);
        }

        // Notify changes via listener
        if (listener != null) {
            // Uses an exact-case comparison. It is false after an uncheck, because the uncheck
            // clears otherParam, and true after checking an item whose description is not null.
            boolean isChecked = paxDetails.getOtherParam() != null && paxDetails.getOtherParam().equals(seatItem.getDesc());
            listener.onServiceChanged(legs, rootView, seatItem.getDesc(), isChecked);
        }
    }


    @Override
    public int getItemCount() {
        return paxList.size();
    }

    public FlightServiceRequestLegs getLegs() {
        return legs;
    }

    /**
     * Replaces only the leg sent to the listener. The passenger list stays the one taken from the
     * leg in the constructor.
     */
    public void setLegs(FlightServiceRequestLegs legs) {
        this.legs = legs;
    }
}
