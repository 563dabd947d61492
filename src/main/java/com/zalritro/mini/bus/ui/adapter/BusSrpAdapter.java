/*
 * Shows bus search results as a scrolling list and opens the seat map for the bus the user taps.
 * onCreateViewHolder inflates a row and wires it to the fragment. onBindViewHolder fills the
 * operator data and amenity icons from busList, and may play a one-time hint animation on the
 * first row. A tap goes through BusRowViewHolder.onClick: it checks the network, bundles the
 * chosen bus and search details into an intent for BusSeatMapActivity, then sends two analytics
 * payloads and the trackItemClick event. Positions index straight into busList, so that list and
 * the displayed rows must stay in step.
 */
package com.zalritro.mini.bus.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.util.flight.DateTimeUtil;

import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.BusSeatMapActivity;
import com.zalritro.mini.bus.ui.activity.SRPActivity;
import com.zalritro.mini.bus.ui.customview.SRPRowItem;
import com.zalritro.mini.bus.ui.fragment.BusSrpFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BusSrpAdapter extends RecyclerView.Adapter<BusSrpAdapter.BusRowViewHolder> {

    public static final String TAG = "SRPAdapter";
    /**
     * Backing list read by getItemCount, binding and click handling; the constructor keeps the
     * caller's list itself, so later changes to it show up here once the adapter is notified.
     */
    private List<BusDataObject> busList;
    /**
     * Host activity, used for colors, preferences, the network check and the snackbar anchor view.
     */
    private SRPActivity activity;
    public BusSrpFragment fragment;

    public BusSrpAdapter(List<BusDataObject> al, BusSrpFragment busSrpFragment) {

        // The fragment must already be attached when the adapter is built, because getActivity()
        // is read once here and cast to SRPActivity; the list passed in must be an ArrayList for
        // the cast on the next line.
        fragment=busSrpFragment;
        busList = (ArrayList<BusDataObject>) al;
        activity=(SRPActivity)busSrpFragment.getActivity();;

    }



    /**
     * Holds the row's custom item view and the eight amenity labels so binding does not repeat
     * findViewById; the holder itself listens for taps on the row item.
     */
    public class BusRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SRPRowItem rowItem;
        public TextView sleeperView;
        public TextView tvView;
        public TextView blanketView;
        public TextView mTicketView;
        public TextView waterView;
        public TextView acView;
        public TextView premiumView;
        public TextView seaterView;

        public BusRowViewHolder(View v,BusSrpFragment fragment) {

            super(v);
            rowItem = (SRPRowItem) v.findViewById(R.id.srp_row_item);
            sleeperView = (TextView) v.findViewById(R.id.tv_amenity_sleeper);
            tvView=(TextView) v.findViewById(R.id.tv_amenity_tv);
            blanketView=(TextView) v.findViewById(R.id.tv_amenity_blanket);
            mTicketView=(TextView) v.findViewById(R.id.tv_amenity_mticket);
            waterView=(TextView) v.findViewById(R.id.tv_amenity_water);
            acView=(TextView) v.findViewById(R.id.tv_amenity_ac);
            premiumView=(TextView) v.findViewById(R.id.tv_amenity_premium);
            seaterView=(TextView) v.findViewById(R.id.tv_amenity_seater);
            rowItem.setOnClickListener(this);
            // The row item gets the fragment here, once per holder, rather than on every bind.
            rowItem.setFragment(fragment);

        }

        @Override
        public void onClick(View v) {

            // Offline taps only show a snackbar; clearing the pressed state keeps the row from
            // looking selected after the early return.
            if (!CommonUtils3.isNetworkAvailable(activity)) {
                showMessage(activity.getResources().getString(R.string.offline_error_message_text));
                v.setPressed(false);
                return;
            }

            // getAdapterPosition() returns NO_POSITION while the holder is detached or waiting on
            // a layout update, so the tap is dropped rather than indexing busList with -1.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BusDataObject bdo = busList.get(position);
            DebugLog.errorTagged(TAG,"onClick invoked for position:"+position);

            // Search details such as cities, date, search id and seat count come from the row
            // item's activity, while the bus fields come from the tapped BusDataObject; all go
            // into one nested Bundle under "SRP bus data".
            Intent busSeatMapIntent = new Intent(rowItem.activity.getBaseContext(), BusSeatMapActivity.class);
            Bundle bdl = new Bundle();
            bdl.putString("source_city", rowItem.activity.getSourceCity());
            bdl.putString("journey_date", rowItem.activity.getJourneyDate());
            bdl.putString("destination_city", rowItem.activity.getDestinationCity());
            bdl.putString("searchId", rowItem.activity.getSearchId());
            // Seat count is passed on from the activity's own launch intent, with 1 used when that
            // extra is absent.
            bdl.putInt("seat_count", rowItem.activity.getIntent().getIntExtra("seat_count", 1));
            bdl.putString("bus_arrival_time", bdo.arrivalTime);
            bdl.putString("bus_departure_time", bdo.depTime);
            bdl.putInt("no of seats left", bdo.availableSeats);
            bdl.putString("operator name", busList.get(position).opNm);
            // The fare is truncated to an int for the seat map, e.g. 850.5 becomes 850, while the
            // analytics payload below sends the raw double.
            bdl.putInt("bus_final_amount", toInt(busList.get(position).fare));
            bdl.putString("duration", bdo.duration);
            bdl.putString("bus id", bdo.busId);
            bdl.putSerializable("SRP bus object", busList.get(position));
            busSeatMapIntent.putExtra("SRP bus data", bdl);
            // Request code 111 is the value the launching activity sees in onActivityResult when
            // the seat map returns.
            rowItem.activity.startActivityForResult(busSeatMapIntent,111);
            TransitionUtils.resetTransitionB(activity);

            //Google Analytics-1
            HashMap<String, Object> payloadData = new HashMap<>();
            // Each analytics dispatch sits in its own try block, so an exception in the first is
            // only logged and the second payload and trackItemClick still run.
            try {
                payloadData.put("prodcut_name", "Bus");
                payloadData.put("activity_name", "Bus SRP page");
                payloadData.put("method_name", "bus bus details results");
                payloadData.put("param1", "Price - " + busList.get(position).fare + ", Traveler - "
                        + busList.get(position).opNm + ", Type - " + busList.get(position).busType);
                CommonSdkDispatcher.dispatchUserProperties(payloadData);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

            //Google Analytics-2
            try {
                // The same map is reused, so it is cleared first; otherwise the first payload's
                // "param1" would leak into the second one.
                payloadData.clear();
                payloadData.put("prodcut_name", "Bus");
                payloadData.put("activity_name", "Bus SRP page");
                payloadData.put("method_name", "Bus Selected from srp");

                payloadData.put("bus_origin", rowItem.activity.getSourceCity());
                payloadData.put("bus_destination", rowItem.activity.getDestinationCity());
                payloadData.put("no_of_seats", rowItem.activity.getIntent().getIntExtra("seat_count", 1));
                payloadData.put("bus_departure_date", rowItem.activity.getJourneyDate());
                // The journey date is sent twice, once as the activity returns it and once
                // converted by DateTimeUtil.toIsoDateTime.
                payloadData.put("bus_departure_date_epoch", DateTimeUtil.toIsoDateTime(rowItem.activity.getJourneyDate()));
                payloadData.put("bus_final_amount", busList.get(position).fare);
                payloadData.put("bus_departure_time", bdo.depTime);
                payloadData.put("bus_arrival_time", bdo.arrivalTime);
                payloadData.put("no of seats left", bdo.availableSeats);
                payloadData.put("duration", bdo.duration);
                payloadData.put("bus id", bdo.busId);
                payloadData.put("operator name", busList.get(position).opNm);
                AnalyticsDispatcher.dispatchUserProperties(payloadData);
            }catch (Exception e){
                DebugLog.error(e.getMessage());
            }

            trackItemClick(position, rowItem);

        }
    }



    /**
     * Builds the item-click analytics event: an outer Bundle describing the screen, channel and
     * user type, with a nested "items" Bundle describing the clicked bus, logged under
     * "bus_lob_search_result_item_click".
     */
    public void trackItemClick(int position, SRPRowItem rowItem){
        Bundle bundle = new Bundle();
        bundle.putString("item_list_name","Search Results|All");
        bundle.putString("channel","B2C");
        bundle.putString("screen_name", "Android|B2C|Bus|" + YatraService.getBusTenant() + "|Bus SRPActivity");

        bundle.putString("previous_screen_name", "BookBusTicketFragment");
        bundle.putString("screen_type", "Bus SRPActivity");
        bundle.putString("market", "dom");
        bundle.putString("lob", "Bus".toLowerCase());
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(activity.getApplicationContext()));
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(activity.getApplicationContext()));

        // Looked up again by position, so the caller must pass a position that is still valid in
        // busList.
        BusDataObject bdo = busList.get(position);

        Bundle items = new Bundle();
        items.putString("item_id", bdo.getBusId());
        items.putString("item_name", bdo.getOpNm());
        items.putString("affiliation", "Yatra Android App");
        items.putString("coupon","NA");
        items.putString("discount","NA");
        items.putString("item_category",bdo.getBusType());
        items.putString("item_variant", bdo.getOpNm());
        // The origin and destination are joined with "|", e.g. "Delhi|Jaipur".
        items.putString("item_brand",rowItem.activity.getSourceCity()+"|"+rowItem.activity.getDestinationCity());
        items.putDouble("price", bdo.getFare());
        items.putString("currency", "INR");
        items.putString("item_list_name","Search Results");
        items.putString("item_list_id","NA");
        // Index and quantity are fixed at 1 whatever row was clicked.
        items.putLong("index", 1L);
        items.putLong("quantity",1L);

        bundle.putBundle("items", items);

        AnalyticsTracker.Companion.getInstance().logBusEvent(activity.getApplicationContext(), "bus_lob_search_result_item_click", bundle);
    }


    @Override
    public int getItemCount() {

        return busList.size();
    }

    /**
     * Sets every amenity label to either an "on" look (header color, _on drawable, black tint) or
     * an "off" look (floating color, _off drawable, light grey tint). Each branch sets both states
     * explicitly because holders are recycled: a label left "on" by an earlier row would otherwise
     * stay lit.
     */
    private void bindAmenities(BusDataObject c, BusRowViewHolder viewHolder) {

        // One "ac" entry drives both the AC and the premium label. Keys are matched exactly as
        // written, so "ac" and "tv" are lowercase while "Blanket" and "Water" are capitalized.
        if(c.getAmenities().contains("ac")) {
            viewHolder.acView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
            viewHolder.acView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ac_on, 0, 0);
            CommonUtils2.tintCompoundDrawable(viewHolder.acView, 1, R.color.black);

            viewHolder.premiumView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
            viewHolder.premiumView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_premium_on, 0, 0);
            CommonUtils2.tintCompoundDrawable(viewHolder.premiumView, 1, R.color.black);


        }else{
            viewHolder.acView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
            viewHolder.acView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ac_off, 0, 0);
            CommonUtils2.tintCompoundDrawable(viewHolder.acView,1,R.color.light_grey);

            viewHolder.premiumView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
            viewHolder.premiumView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_premium_off, 0, 0);
            CommonUtils2.tintCompoundDrawable(viewHolder.premiumView,1,R.color.light_grey);

        }

        if (c.getAmenities().contains("tv")) {
            viewHolder.tvView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
            viewHolder.tvView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_tv_on,0,0);
            CommonUtils2.tintCompoundDrawable(viewHolder.tvView, 1, R.color.black);
        }else{
            viewHolder.tvView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
            viewHolder.tvView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_tv_off,0,0);
            CommonUtils2.tintCompoundDrawable(viewHolder.tvView,1,R.color.light_grey);

        }

        if (c.getAmenities().contains("Blanket")) {
            viewHolder.blanketView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
            viewHolder.blanketView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.blanket_on,0,0);
            CommonUtils2.tintCompoundDrawable(viewHolder.blanketView, 1, R.color.black);
        }else{
            viewHolder.blanketView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
            viewHolder.blanketView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.blanket_off,0,0);
            CommonUtils2.tintCompoundDrawable(viewHolder.blanketView,1,R.color.light_grey);

        }

        // Only the value 1 lights the mobile-ticket label; 0 or any other number shows it off.
        if (c.mTicket == 1) {
            viewHolder.mTicketView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
            viewHolder.mTicketView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_phone_on,0,0);
            CommonUtils2.tintCompoundDrawable(viewHolder.mTicketView, 1, R.color.black);
        }else{
            viewHolder.mTicketView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
            viewHolder.mTicketView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_phone_off,0,0);
            CommonUtils2.tintCompoundDrawable(viewHolder.mTicketView,1,R.color.light_grey);

        }

        if(c.getAmenities().contains("Water")) {
            viewHolder.waterView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
            viewHolder.waterView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_water_on,0,0);
            CommonUtils2.tintCompoundDrawable(viewHolder.waterView, 1, R.color.black);
        }else{
            viewHolder.waterView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
            viewHolder.waterView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_water_off,0,0);
            CommonUtils2.tintCompoundDrawable(viewHolder.waterView,1,R.color.light_grey);

        }

        // Seat type is compared ignoring case, so "SS" and "ss" match. "ss" lights both the
        // sleeper and the seater label; in the else branch "st" lights only seater, "sl" lights
        // only sleeper, and any other value leaves both off.
        if(c.seatType.equalsIgnoreCase("ss")) {
            if(c.seatType.equalsIgnoreCase("ss")) {
                viewHolder.sleeperView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
                viewHolder.sleeperView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sleeper_on, 0, 0);
                CommonUtils2.tintCompoundDrawable(viewHolder.sleeperView, 1, R.color.black);

                viewHolder.seaterView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
                viewHolder.seaterView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_airline_on,0,0);
                CommonUtils2.tintCompoundDrawable(viewHolder.seaterView, 1, R.color.black);
            }else{
                viewHolder.sleeperView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
                viewHolder.sleeperView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_sleeper_off,0,0);
                CommonUtils2.tintCompoundDrawable(viewHolder.sleeperView,1,R.color.light_grey);

                viewHolder.seaterView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
                viewHolder.seaterView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_airline_off,0,0);
                CommonUtils2.tintCompoundDrawable(viewHolder.seaterView,1,R.color.light_grey);

            }
        }
        else{

            // Seater state is settled first, then sleeper below, so both labels are always set for
            // a non-"ss" type.
            if(c.seatType.equalsIgnoreCase("st")) {
                if(c.seatType.equalsIgnoreCase("st")) {
                viewHolder.seaterView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
                viewHolder.seaterView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_airline_on, 0, 0);
                CommonUtils2.tintCompoundDrawable(viewHolder.seaterView, 1, R.color.black);
                }else{
                    viewHolder.seaterView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
                    viewHolder.seaterView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_airline_off,0,0);
                    CommonUtils2.tintCompoundDrawable(viewHolder.seaterView,1,R.color.light_grey);

                }
            }else{
                viewHolder.seaterView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
                viewHolder.seaterView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_airline_off,0,0);
                CommonUtils2.tintCompoundDrawable(viewHolder.seaterView,1,R.color.light_grey);

            }

            if(c.seatType.equalsIgnoreCase("sl")) {
                if (c.seatType.equalsIgnoreCase("sl")) {
                    viewHolder.sleeperView.setTextColor(ContextCompat.getColor(activity, R.color.label_header_opac));
                    viewHolder.sleeperView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sleeper_on, 0, 0);
                    CommonUtils2.tintCompoundDrawable(viewHolder.sleeperView, 1, R.color.black);
                }else{
                    viewHolder.sleeperView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
                    viewHolder.sleeperView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_sleeper_off,0,0);
                    CommonUtils2.tintCompoundDrawable(viewHolder.sleeperView,1,R.color.light_grey);

                }
            }else{
                viewHolder.sleeperView.setTextColor(ContextCompat.getColor(activity,R.color.label_floating_opac));
                viewHolder.sleeperView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_sleeper_off,0,0);
                CommonUtils2.tintCompoundDrawable(viewHolder.sleeperView,1,R.color.light_grey);
            }
        }



    }

    /**
     * intValue() truncates toward zero: 1499.99 gives 1499 and -2.7 gives -2. NaN gives 0, and
     * values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static int toInt(double d) {

        return Double.valueOf(d).intValue();
    }


    /**
     * The snackbar is anchored on the activity's srpActivityParentLayout view, so that view must
     * exist in the host layout.
     */
    public void showMessage(String message){

        // Show alert message to user
        CommonUtils2.showSnackbarWithOptionalAction(activity.getApplicationContext(), (activity.findViewById(R.id.srpActivityParentLayout)),
                message, false, null);

    }

    @Override
    public void onBindViewHolder(BusRowViewHolder holder, int position) {

        // The row item is told its position only when the list holds more than one bus; a single
        // result is never passed a position.
        if(busList.size()>1){
            holder.rowItem.bindPosition(position);
        }

        BusDataObject btdo = busList.get(position);

        // A bus without an id stops here, before operator data and amenities are bound.
        if(btdo.busId==null) {
            return;
        }

        holder.rowItem.setOperatorData(btdo);

        bindAmenities(btdo, holder);

        // The hint animation is considered only for the first row.
        if (position == 0) {
            // Arrays.binarySearch returns an index of 0 or more only when the starting count is
            // found, and it gives a reliable answer only if getSeatCounts() is sorted ascending.
            // For example, with counts {1, 3, 5}, a starting count of 3 passes and 4 does not.
            if (Arrays.binarySearch(AppPreferences.getInstance(activity).getSeatCounts(), AppPreferences.getInstance(activity).getStartingCount()) >= 0) {

                if (AppPreferences.getInstance(activity).isNeedAnimation()) {
                    DebugLog.errorTagged(TAG,"condition match for position:"+position);
                    DebugLog.errorTagged(TAG,"appCount=="+AppPreferences.getInstance(activity).getStartingCount());
                    // The flag is cleared before the animation starts, so later binds of row 0,
                    // such as after scrolling back, do not replay it unless something sets the
                    // flag again.
                    AppPreferences.getInstance(activity).setNeedAnimation(false);
                    holder.rowItem.playHintAnimation();

                }
            }

        }

    }

    @Override
    public BusSrpAdapter.BusRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the row's layout params are resolved.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_srp, viewGroup,false);
        return new BusRowViewHolder(v,fragment);
    }


}
