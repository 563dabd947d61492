/*
 * Shows a list of recent bookings in a RecyclerView, with a different row layout for each product
 * type. getItemViewType turns each item's product type string into a code from 1201 to 1207, or 0.
 * onCreateViewHolder inflates a layout for that code and gets the holder from
 * BookingViewHolderFactory. onBindViewHolder picks a FlightBookingHelper bind method by holder
 * class, passing the current mode, sets an accessibility description ending in "N of M", and then
 * runs a scale-in animation. lastAnimatedPosition carries over between bind calls, so each
 * position animates only the first time it is reached going forward.
 */
package ui.booking;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.flight.booking.FlightBookingHelper;

import booking.view.BookingConstants;
import booking.view.BookingViewHolderFactory;

import com.zalritro.base.R;
import com.zalritro.wearappcommon.domain.RecentBooking;

import java.util.List;

public class RecentBookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference. Its size drives getItemCount, the "of M" in descriptions and the
     * single-item margin rule.
     */
    private List<RecentBooking> items;
    /**
     * Starts at -1 so that position 0 is the first to animate.
     */
    private int lastAnimatedPosition = -1;
    private Context context;
    /**
     * Defaults to 0 until setMode is called. It is read on every bind, so a change only affects
     * rows bound afterward.
     */
    private int mode;

    public RecentBookingAdapter(List<RecentBooking> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Only positions beyond the highest one animated so far are scaled. For example, binding 0, 1
     * and 2 animates all three, but scrolling back to 1 does not, because 1 is not greater than 2.
     * The view grows from zero to full size about its own center over 600 ms.
     */
    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            ScaleAnimation scale = new ScaleAnimation(
                    0.0f, 1.0f,
                    0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(600);
            view.startAnimation(scale);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Unknown product types map to 0, and onCreateViewHolder answers 0 with an empty row. "activities"
        // and "activity" share 1206. A null product type makes the string switch throw
        // NullPointerException.
        switch (items.get(position).getProductType()) {
            case "hotel": viewType = 1201; break;
            case "flight": viewType = 1202; break;
            case "bus": viewType = 1203; break;
            case "homestay": viewType = 1204; break;
            case "train": viewType = 1205; break;
            case "activities": viewType = 1206; break;
            case "holiday": viewType = 1207; break;
            case "activity": viewType = 1206; break;
            default: viewType = 0; break;
        }
        return viewType;
    }

    /**
     * Applies only while the list holds exactly one item, giving the row full width, wrapped
     * height and 20-pixel side margins. It runs when the holder is created, so later changes to
     * the item count do not re-apply it. A root view that is not a LinearLayout throws
     * ClassCastException, which is caught and only logged.
     */
    public void applyMargins(View view) {
        if (items.size() == 1) {
            try {
                LinearLayout layout = (LinearLayout) view;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 0, 20, 0);
                layout.setLayoutParams(params);
                layout.invalidate();
                LinearLayout.LayoutParams betweenParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                betweenParams.setMargins(0, 2, 0, 0);
            } catch (Exception e) {
                Log.d("RecentBookingAdapter", "error" + e.getMessage());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stops here before any binding or animation.
        if (holder == null) return;
        // Converts the zero-based position to a one-based count for the description, e.g. position
        // 0 in a list of 3 reads "... 1 of 3".
        int postionIncrement = position + 1;
        // Dispatch goes by holder class, not by view type. A holder of none of these classes, such
        // as the empty placeholder, gets no binding or description, but it still goes through
        // animateItem.
        if (holder instanceof BookingViewHolderFactory.FlightViewHolder) {
            FlightBookingHelper.bindSummaryRow((BookingViewHolderFactory.FlightViewHolder) holder, items.get(position), mode, context);
            holder.itemView.setContentDescription(FlightBookingHelper.buildSummary(items.get(position), context) + " " + postionIncrement + " of " + items.size());
        } else if (holder instanceof BookingViewHolderFactory.HotelViewHolder) {
            FlightBookingHelper.bindHotelRow((BookingViewHolderFactory.HotelViewHolder) holder, items.get(position), mode, context);
            holder.itemView.setContentDescription(FlightBookingHelper.buildSummary(items.get(position), context) + " " + postionIncrement + " of " + items.size());
        } else if (holder instanceof BookingViewHolderFactory.ActivityViewHolder) {
            FlightBookingHelper.bindCompactRow((BookingViewHolderFactory.ActivityViewHolder) holder, items.get(position), mode, context);
            holder.itemView.setContentDescription(FlightBookingHelper.buildSummary(items.get(position), context) + " " + postionIncrement + " of " + items.size());
        } else if (holder instanceof BookingViewHolderFactory.TrainViewHolder) {
            FlightBookingHelper.bindDetailRow((BookingViewHolderFactory.TrainViewHolder) holder, items.get(position), mode, context);
            holder.itemView.setContentDescription(FlightBookingHelper.buildSummary(items.get(position), context) + " " + postionIncrement + " of " + items.size());
        } else if (holder instanceof BookingViewHolderFactory.BusViewHolder) {
            FlightBookingHelper.bindHomestayRow((BookingViewHolderFactory.BusViewHolder) holder, items.get(position), mode, context);
            holder.itemView.setContentDescription(FlightBookingHelper.buildSummary(items.get(position), context) + " " + postionIncrement + " of " + items.size());
        }
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes 1204 and 1207 reuse the hotel layout. 1204 also asks the factory for a 1201
        // holder, while 1207 keeps its own code.
        switch (viewType) {
            case 1201:
                View view1201 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_ticket_hotel, parent, false);
                applyMargins(view1201);
                return BookingViewHolderFactory.createViewHolder(1201, view1201);
            case 1202:
                View view1202 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_ticket_flight, parent, false);
                applyMargins(view1202);
                return BookingViewHolderFactory.createViewHolder(1202, view1202);
            case 1203:
                View view1203 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_ticket_bus, parent, false);
                applyMargins(view1203);
                // The bus and train cases pass BookingConstants values to the factory instead of
                // the literal code they matched.
                return BookingViewHolderFactory.createViewHolder(BookingConstants.BUS_VIEW_TYPE, view1203);
            case 1204:
                View view1204 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_ticket_hotel, parent, false);
                applyMargins(view1204);
                return BookingViewHolderFactory.createViewHolder(1201, view1204); //treat homestay as hotel
            case 1205:
                View view1205 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_ticket_train, parent, false);
                applyMargins(view1205);
                return BookingViewHolderFactory.createViewHolder(BookingConstants.TRAIN_VIEW_TYPE, view1205);
            case 1206:
                View view1206 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_ticket_activites, parent, false);
                applyMargins(view1206);
                return BookingViewHolderFactory.createViewHolder(1206, view1206);
            case 1207:
                View view1207 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_ticket_hotel, parent, false);
                applyMargins(view1207);
                return BookingViewHolderFactory.createViewHolder(1207, view1207);
            // View type 0 and any unlisted type produce an empty placeholder row here.
            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including those that become empty placeholder rows.
        return items.size();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
