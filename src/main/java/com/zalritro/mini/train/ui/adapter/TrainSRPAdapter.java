/*
 * Shows train search results in RecyclerView rows and handles taps on them, either fetching a live
 * general-quota fare for one train or opening the seat availability screen. Binding copies each
 * Train into a TrainSRPRowItem and styles three amenity labels from the amenity codes of the
 * train's active class. A tap on the amenity flipper opens the amenity panel and posts a fare
 * enquiry. Its callback writes the fare and amenity codes back into the matching Train and rebinds
 * the row. The isUpdating flag, shared by getItemViewType, showAmenities and the callbacks, keeps
 * an open amenity panel from being closed by that rebind.
 */
package com.zalritro.mini.train.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.database.TrainCityDao;
import com.zalritro.mini.appcommon.model.ArrayListNoCaseSensitive;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.FareDetailQuota;
import com.zalritro.mini.train.model.FareDetailResponse;
import com.zalritro.mini.train.model.JourneyClassFare;
import com.zalritro.mini.train.model.Train;
import com.zalritro.mini.train.model.TrainFare;
import com.zalritro.mini.train.ui.activity.SRPTrainActivity;
import com.zalritro.mini.train.ui.activity.TrainSeatAvailabilityActivity;
import com.zalritro.mini.train.ui.customview.TrainSRPRowItem;
import com.zalritro.mini.train.ui.fragment.TrainSrpFragment;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.preferences.BundlePreferences;
import appconfig.ClientInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Holds no copy of the results. Every Train is read and mutated in place in the list given to the
 * constructor, so changes to fare, price, isAmenityOpen and isRequestProcessing are visible to
 * whoever owns that list.
 */
public class TrainSRPAdapter extends RecyclerView.Adapter<TrainSRPAdapter.TrainViewHolder>{

    /**
     * Tag for most log lines here; several calls pass the same text as a literal instead.
     */
    private static final String LOG_TAG = "SRPTrainAdapter";
    /**
     * Rows in display order, and getItemCount is its size. The fare callbacks find their Train by
     * train number rather than by list index.
     */
    private List<Train> trains;
    /**
     * Supplies context, activity, sort label and per-class fare lookup. Its activity is cast to
     * SRPTrainActivity in several places, so the adapter must be hosted there.
     */
    private TrainSrpFragment fragment;
    /**
     * True while a row is being rebound on purpose, after its amenity panel opened or its fare
     * arrived. While it is false, getItemViewType marks the Train of any position it is asked
     * about as having its panel closed.
     */
    private boolean isUpdating = false;
    /**
     * Request codes for fare enquiries still in flight. A code is added when a request is sent and
     * removed, by int value, when its response, error or exception arrives.
     */
    private List<RequestCodes> pendingRequestCodes;
    /**
     * Station codes given by the caller. They are passed unchanged to the seat availability screen
     * as sourceStnValue and destStnValue.
     */
    private String sourceStnCode;
    private String destStnCode;

    /**
     * Keeps the given list and fragment by reference; pendingRequestCodes starts empty.
     */
    public TrainSRPAdapter(List<Train> trains, TrainSrpFragment fragment,String sourceStnCode,String destStnCode) {
        this.trains = trains;
        this.fragment = fragment;
        this.pendingRequestCodes = new ArrayList<RequestCodes>();
        this.sourceStnCode = sourceStnCode;
        this.destStnCode = destStnCode;
    }

    /**
     * One map reused by every analytics event in this adapter. Each use clears it first, so keys
     * from an earlier event are not sent again.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();

    /**
     * Only logs. The RecyclerView.Adapter default returns NO_ID, so rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        DebugLog.errorTagged("SRPTrainAdapter","getItemId invoked , position="+position);
        return super.getItemId(position);
    }

    /**
     * RecyclerView asks for the view type of a position before binding it, so this is where the
     * amenity panel flag is reset on ordinary rebinds such as scrolling. When isUpdating is true
     * the flag is left alone, so a row rebound right after opening its panel or receiving a fare
     * keeps the panel open. super returns 0 for every position, so one layout serves all rows.
     */
    @Override
    public int getItemViewType(int position) {
        DebugLog.errorTagged("SRPTrainAdapter", "getItemViewType invoked , position=" + position);
        if(!isUpdating){
            trains.get(position).isAmenityOpen = false;
        }
        return super.getItemViewType(position);
    }

    /**
     * Inflates the same row layout whatever the view type. attachToRoot is false because
     * RecyclerView adds the view to the parent itself.
     */
    @Override
    public TrainViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_train_srp,viewGroup,false);
        return new TrainViewHolder(v);
    }

    /**
     * Binding runs in a fixed order: reset the row item, reopen its amenity panel if the Train
     * says so, recompute price for the active class, then push the data and the amenity styling.
     * Because price is recomputed here through fragment.getFareForClass, the notifyItemChanged
     * call after a fare update is what refreshes the shown price.
     */
    @Override
    public void onBindViewHolder(TrainViewHolder viewHolder,final int i) {
        DebugLog.errorTagged("SRPTrainAdapter", "onBindViewHolder invoke d, position= " + i);

        // The reset is skipped when the list holds a single train.
        if(trains.size()>1)
        viewHolder.rowItem.resetForPosition(i);

        // forceOpen comes after the reset, so a panel recorded as open shows open again even on a
        // reused holder. For example, showAmenities records it just before a fare update.
        if ((trains.get(i)).isAmenityOpen) {
            viewHolder.rowItem.forceOpen();
        }

        (trains.get(i)).price = fragment.getFareForClass(trains.get(i),trains.get(i).activeClass);

        // setData receives the row's amenity flipper along with the Train. applyAmenityIcons then
        // restyles the three labels for this Train's active class.
        final TrainSRPRowItem rowItem = viewHolder.rowItem;
        rowItem.setData(trains.get(i),viewHolder.amenityFlipper);
        viewHolder.applyAmenityIcons(trains.get(i),viewHolder);
        // Only the first row can play the hint animation, and only when the starting count is one
        // of the configured seat counts and the needAnimation preference is on.
        if(i==0){
            // Arrays.binarySearch needs getSeatCounts sorted in ascending order, and a result of
            // zero or more means the value was found. Example: counts {1, 3, 5} with starting
            // count 3 give index 1, so the condition holds; a starting count of 4 gives a negative
            // result and no hint.
            if (Arrays.binarySearch(AppPreferences.getInstance(fragment.getContext()).getSeatCounts(), (AppPreferences.getInstance(fragment.getContext()).getStartingCount())) >= 0 && AppPreferences.getInstance(fragment.getContext()).isNeedAnimation()){
                DebugLog.errorTagged("SRPTrainAdapter","condition match for position:"+i);
                DebugLog.errorTagged("SRPTrainAdapter","appCount=="+AppPreferences.getInstance(fragment.getContext()).getStartingCount());
                // needAnimation is written false before playHintAnimation starts. A rebind of row
                // 0 while the hint plays therefore does not start it again.
                AppPreferences.getInstance(fragment.getContext()).setNeedAnimation(false);
                rowItem.playHintAnimation();
            }
        }
    }

    /**
     * One row per Train; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return trains.size();
    }

    /**
     * Starts TrainSeatAvailabilityActivity with the train's identity, stations, classes and timing
     * as extras. Station names come from TrainCityDao lookups by code. If the lookup throws, the
     * names stay null and the screen still opens. The journey date is read from the current tab of
     * SRPTrainActivity, so the fragment must be attached to that activity.
     */
    private void openSeatAvailability(Train train) {

        Intent intent = new Intent(fragment.getActivity(), TrainSeatAvailabilityActivity.class);
        intent.putExtra("trainNumber", train.trainNumber);
        intent.putExtra("trainName", (train.trainName));
        intent.putExtra("destination_station_code", (train.toStnCode));
        intent.putExtra("source_station_code", (train.fromStnCode));
        intent.putExtra("source_boarding_time",(train.departureTime));
        // Both names start null, so a failed lookup puts null extras rather than partial results.
        String stationFrom = null, stationTo = null;
        TrainCityDao city= new TrainCityDao(fragment.getActivity());
        // Codes are trimmed before the lookup. A null station code throws here, and the catch
        // below logs it like any other failure.
        try {
            city.open();
            stationFrom = city.queryCityNameByCode(train.fromStnCode.trim());
            stationTo = city.queryCityNameByCode(train.toStnCode.trim());
        } catch(Exception e){
            DebugLog.debugTagged(LOG_TAG, "Unable to fetch station name");
        }finally {
            city.release();
        }
        intent.putExtra("stationFrom", (stationFrom));
        intent.putExtra("stationTo", (stationTo));
        intent.putExtra("preferred_class", (train.activeClass));
        intent.putExtra("AVAILABLE_CLASSES", (train.avlClasses));
        // journeyDate is the date of the current tab, the same date used to derive the arrival
        // date below.
        intent.putExtra("journeyDate",((SRPTrainActivity) fragment.getActivity()).getDateForCurrentTab());
        intent.putExtra("duration", train.duration);
        intent.putExtra("departureTime",(train.departureTime));
        // The arrival date is derived rather than read from the Train. CommonUtils2.addTimeOffsets
        // combines the current tab's date with departureTime and duration, and the result is
        // formatted as yyyyMMdd.
        intent.putExtra("arrivalDateFormated", (CalendarUtil.formatDateWith("yyyyMMdd",
                CommonUtils2.addTimeOffsets(((SRPTrainActivity) fragment.getActivity()).getDateForCurrentTab(), train.departureTime, train.duration))));
        intent.putExtra("arrivalTimeFormated", (train.arrivalTime));

        // These are the codes given to the constructor. The train's own fromStnCode and toStnCode
        // travel separately as source_station_code and destination_station_code.
        intent.putExtra("sourceStnValue",sourceStnCode);
        intent.putExtra("destStnValue",destStnCode);

        fragment.getActivity().startActivity(intent);
        TransitionUtils.resetTransitionB(fragment.getContext());
    }

    /**
     * One row holding the custom row item, the amenity flipper and three amenity labels. It
     * listens for clicks and amenity state changes from the row item. It reaches the adapter's
     * list, pending codes and isUpdating flag through the enclosing instance.
     */
    public class TrainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener ,TrainSRPRowItem.AmenityStateListener {
        public TrainSRPRowItem rowItem;
        public ViewFlipper amenityFlipper;
        public TextView beddingAmenityView;
        public TextView superfastAmenityView;
        public TextView mealAmenityView;
        /**
         * Context of the row view, captured once in the constructor. It is used for flipper
         * animations and error messages.
         */
        public Context context;

        /**
         * Looks up the views once and wires the row item to this holder and to the fragment.
         * hideAmenities runs before the holder has an adapter position. If the flipper already
         * shows child 0 it returns at its first check; otherwise getAdapterPosition is NO_POSITION
         * here, so it returns at the second.
         */
        public TrainViewHolder(View itemView) {
            super(itemView);
            context=itemView.getContext();
            rowItem = (TrainSRPRowItem) itemView.findViewById(R.id.srp_row_item);
            superfastAmenityView = (TextView)itemView.findViewById(R.id.tv_amenity_superfast);
            mealAmenityView = (TextView)itemView.findViewById(R.id.tv_amenity_meal);
            beddingAmenityView = (TextView)itemView.findViewById(R.id.tv_amenity_bedding);
            amenityFlipper = (ViewFlipper)itemView.findViewById(R.id.view_flipper_train_row_amenity);
            hideAmenities();

            rowItem.setOnClickListener(this);
            rowItem.setAmenityStateListener(this);
            rowItem.setFragment(fragment);
        }

        /**
         * Matches by int value, not by object identity, and removes only the first match; the
         * break also stops the loop right after the list shifts. Sent codes carry the train number
         * as their int value, so this removes the code for that train.
         */
        private void removePendingRequest(RequestCodes requestCode) {
            for (int i=0; i<pendingRequestCodes.size(); i++) {
                if (pendingRequestCodes.get(i).getIntValue() == requestCode.getIntValue()) {
                    pendingRequestCodes.remove(i);
                    break;
                }
            }
        }

        /**
         * Styles the bedding, superfast and meal labels from the amenity codes of the active
         * class's general-quota fare: b enables bedding, s superfast and m meal. Enabled labels
         * get the header text color, the enabled icon and a black tint. The others get the
         * floating color, the disabled icon and a light grey tint. Example: class 3a with amenity
         * [m, s] shows superfast and meal enabled and bedding disabled.
         */
        private void applyAmenityIcons(Train train,TrainViewHolder holder){
            // activeClass must be non-null, since a switch on a null String throws
            // NullPointerException. Matching is case-sensitive. A class not listed here, or
            // written in another case, leaves the labels as last styled; on a recycled holder that
            // is the styling of whatever train it showed before. The fare, GN and class entries
            // read in each case must be non-null.
            switch (train.activeClass){
                case "sl":
                    // Each setCompoundDrawablesWithIntrinsicBounds call puts the icon in the top
                    // slot, above the label text.
                    if (train.fare.GN.sl.amenity.contains("b")) {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_enable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.black);
                    } else {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_disable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.sl.amenity.contains("s")) {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.black);
                    } else {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.sl.amenity.contains("m")) {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.black);
                    } else {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.light_grey);
                    }
                break;

                // Class strings map to GN fields as 3a to a3, 2a to a2, 1a to a1 and 2s to s2,
                // while sl, cc, ec and fc use their own names. Each case repeats the sl checks on
                // its own entry.
                case "3a":
                    if (train.fare.GN.a3.amenity.contains("b")) {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_enable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.black);
                    } else {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_disable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.a3.amenity.contains("s")) {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.black);
                    } else {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.a3.amenity.contains("m")) {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.black);
                    } else {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.light_grey);
                    }
                break;
                case "2a":
                    if (train.fare.GN.a2.amenity.contains("b")) {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_enable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.black);
                    } else {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_disable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.a2.amenity.contains("s")) {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.black);
                    } else {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.a2.amenity.contains("m")) {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.black);
                    } else {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.light_grey);
                    }
                    break;
                case "1a":
                    if (train.fare.GN.a1.amenity.contains("b")) {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_enable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.black);
                    } else {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_disable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.a1.amenity.contains("s")) {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.black);
                    } else {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.a1.amenity.contains("m")) {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.black);
                    } else {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.light_grey);
                    }
                    break;

                // Here the class string 2s reads the s2 field, the reverse of its letters.
                case "2s":
                    if (train.fare.GN.s2.amenity.contains("b")) {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_enable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.black);
                    } else {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_disable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.s2.amenity.contains("s")) {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.black);
                    } else {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.s2.amenity.contains("m")) {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.black);
                    } else {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.light_grey);
                    }
                    break;
                case "cc":
                    if (train.fare.GN.cc.amenity.contains("b")) {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_enable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.black);
                    } else {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_disable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.cc.amenity.contains("s")) {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.black);
                    } else {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.cc.amenity.contains("m")) {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.black);
                    } else {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.light_grey);
                    }
                    break;
                case "ec":
                    if (train.fare.GN.ec.amenity.contains("b")) {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_enable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.black);
                    } else {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_disable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.ec.amenity.contains("s")) {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.black);
                    } else {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.ec.amenity.contains("m")) {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.black);
                    } else {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.light_grey);
                    }
                    break;
                case "fc":
                    if (train.fare.GN.fc.amenity.contains("b")) {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_enable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.black);
                    } else {
                        holder.beddingAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.beddingAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beeding_disable, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.beddingAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.fc.amenity.contains("s")) {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.black);
                    } else {
                        holder.superfastAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.superfastAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_superfast_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.superfastAmenityView, 1, R.color.light_grey);
                    }

                    if (train.fare.GN.fc.amenity.contains("m")) {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_header_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.black);
                    } else {
                        holder.mealAmenityView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.label_floating_opac));
                        holder.mealAmenityView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_meal_disabled, 0, 0);
                        CommonUtils2.tintCompoundDrawable(holder.mealAmenityView, 1, R.color.light_grey);
                    }
                    break;
            }
        }

        /**
         * Returns the flipper to child 0 with a fade and records the panel as closed in the Train.
         * It does nothing when child 0 is already shown or the holder has no valid adapter
         * position, and it leaves isUpdating unchanged.
         */
        private void hideAmenities() {
            int displayedChild = amenityFlipper.getDisplayedChild();
            if (displayedChild == 0) return;

            int position = getAdapterPosition();
            if (!(position >= 0 && position < trains.size())) return;

            // Animations are set before setDisplayedChild so that the switch itself fades.
            amenityFlipper.setInAnimation(context, R.anim.fade_in);
            amenityFlipper.setOutAnimation(context, R.anim.fade_out);
            amenityFlipper.setDisplayedChild(0);
            trains.get(position).isAmenityOpen = false;
        }

        /**
         * Switches the flipper to child 1 with a fade and records isAmenityOpen as true.
         * isUpdating is set first, so the rebind that follows does not reset the flag through
         * getItemViewType. onClick, the fare callbacks or the one-second timer in onResponse clear
         * it again. It returns early, leaving isUpdating as it was, when child 1 is already shown
         * or the position is invalid.
         */
        private void showAmenities() {
            int displayedChild = amenityFlipper.getDisplayedChild();
            if (displayedChild == 1) return;

            int position = getAdapterPosition();
            if (!(position >= 0 && position < trains.size())) return;

            isUpdating = true;

            amenityFlipper.setInAnimation(context, R.anim.fade_in);
            amenityFlipper.setOutAnimation(context, R.anim.fade_out);
            amenityFlipper.setDisplayedChild(1);
            trains.get(position).isAmenityOpen = true;
        }

        /**
         * Only a close is acted on: state false clears isAmenityOpen for that position. Opening is
         * recorded by showAmenities instead. Positions outside the list are ignored.
         */
        @Override
        public void onAmenityStateChanged(boolean state, int position) {
            DebugLog.errorTagged("SRPTrainAdapter","onStateChanged invoked , position="+position);
            if (position >= 0 && position < trains.size()) {
                if(!state) {
                    try {
                        if (position >= 0 && position < trains.size())
                        trains.get(position).isAmenityOpen = false;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        DebugLog.errorTagged(LOG_TAG,"exception during maintain status of amenity");
                    }
                }
            }

        }

        /**
         * The clicked view's id picks one of two paths. The amenity flipper id opens the amenity
         * panel and starts a fare enquiry for that row. Any other id runs the booking-block check
         * and then opens seat availability, possibly after the station change dialog.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.view_flipper_train_row_amenity) {
                // The panel opens before the position and in-flight checks, so it opens even when
                // no new request is sent.
                showAmenities();
                final int position = getAdapterPosition();

                // An invalid position clears the isUpdating that showAmenities may have set, since
                // no rebind will follow.
                if (!(position >= 0 && position < trains.size())) {
                    isUpdating = false;
                    return;
                }

                // Only one fare request per train may be in flight. The flag is set after sending
                // and cleared by onResponse, onError or onException for the matching train.
                if (trains.get(position).isRequestProcessing) {
                    DebugLog.errorTagged("SRPTrainAdapter", "request already processing ");
                    return;
                }

                // The Train is captured here so onException can clear its flag without a lookup.
                // onResponse and onError instead search the list by train number.
                final Train requestedTrain = trains.get(position);
                CallbackObject callback = new CallbackObject() {
                    @Override
                    public void onException(ExceptionResponse exceptionResponse) {
                        DebugLog.verboseTagged("Exception occured",exceptionResponse.getExceptionType().name());
                        requestedTrain.isRequestProcessing = false;
                        // The request object must be a CommonRequestObject. Its code is the one
                        // added to pendingRequestCodes when sending.
                        removePendingRequest(((CommonRequestObject) exceptionResponse.getRequestObject()).getRequestCodes());
                        isUpdating = false;
                        try {
                            if (exceptionResponse.getExceptionType() == ExceptionType.GENERAL) {
                                CommonUtils.displayErrorMessage(context, context.getString(com.zalritro.appcommons.R.string.network_errormessage), false);
                            } else if (exceptionResponse.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
                                CommonUtils.displayErrorMessage(context, context.getString(com.zalritro.appcommons.R.string.timeout_errormessage), false);
                            } else if (exceptionResponse.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
                                CommonUtils.displayErrorMessage(context, context.getString(com.zalritro.appcommons.R.string.socket_timeout_errormessage), false);
                            } else {
                                CommonUtils.displayErrorMessage(context, context.getString(com.zalritro.appcommons.R.string.connectivity_errormessage), false);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {

                        // The payload is cast twice: to ResponseContainer to read the request
                        // code, and to FareDetailResponse for the fare fields. It must therefore
                        // be an instance of FareDetailResponse, the class passed when sending.
                        ResponseContainer resp = (ResponseContainer) successResponse.getPojObject();

                        RequestCodes requestCode = ((CommonRequestObject) successResponse.getRequestObject()).getRequestCodes();
                        DebugLog.errorTagged(LOG_TAG, "onSuccess invoked !");
                        FareDetailResponse response = (FareDetailResponse) resp;
                        DebugLog.errorTagged(LOG_TAG, "response=" + response);


                        // Both payLoadResponse and fareDetailQuotaGN must be present for any Train
                        // to change. A missing quota block is logged; a missing payLoadResponse is
                        // not.
                        if (response.payLoadResponse != null) {
                            if (response.payLoadResponse.fareDetailQuotaGN != null) {

                                // Example: train number "02951" parses to 2951, which equals the
                                // int value set on the request code when sending, so that row
                                // matches. A non-numeric train number makes parseInt throw
                                // NumberFormatException.
                                for (int j = 0; j < trains.size(); j++) {
                                    Train traintemp = trains.get(j);
                                    // the request code carries the train number and class the fare was asked for
                                    if (Integer.parseInt(traintemp.trainNumber) == resp.getRequestCode().getIntValue()) {
                                        // The flag is cleared as soon as the number matches,
                                        // whatever the class check or result below, so the train
                                        // can be asked about again.
                                        traintemp.isRequestProcessing = false;

                                        // The fare is applied only when the Train's active class
                                        // still equals the class stored on the request code,
                                        // ignoring case. Otherwise price is cleared.
                                        if (traintemp.activeClass.equalsIgnoreCase(resp.getRequestCode().getStringValue())) {
                                            DebugLog.errorTagged(LOG_TAG, "trainNumber=" + traintemp.trainNumber);
                                            DebugLog.errorTagged(LOG_TAG, "trainActiveClass=" + traintemp.activeClass);

                                            FareDetailQuota fareDetailQuotaGN = response.payLoadResponse.fareDetailQuotaGN;

                                            // A false isResult clears price and logs the error
                                            // response. continue skips the break at the end of the
                                            // match, so the loop goes on through later trains.
                                            if (!fareDetailQuotaGN.isResult) {
                                                traintemp.price = null;
                                                DebugLog.errorTagged(LOG_TAG, "response received for result = false:"
                                                        + response.payLoadResponse.fareDetailQuotaGN.errorResponse.toString());
                                                continue;
                                            } else {
                                                // Math.round rounds half up to a whole amount:
                                                // 1234.5 becomes 1235 and 1234.49 becomes 1234. The
                                                // result is stored as the string "1235" or "1234".
                                                int price = (int) Math.round(fareDetailQuotaGN.totalCollectibleAmount);
                                                // A Train without fare data gets a new TrainFare
                                                // whose GN is a new JourneyClassFare. The switch
                                                // below writes into a class entry of that object, so
                                                // the entry and its amenity list must exist once
                                                // JourneyClassFare is constructed.
                                                if (traintemp.fare == null) {
                                                    TrainFare fare = new TrainFare();
                                                    JourneyClassFare classFare = new JourneyClassFare();
                                                    traintemp.fare = fare;
                                                    traintemp.fare.GN = classFare;
                                                }
                                                // Each case writes the rounded fare as a string and
                                                // appends amenity codes built from the response: m
                                                // when food choice is enabled, s when
                                                // superFastCharge is above zero, and b from the bed
                                                // roll flag. addAll appends to the existing list, so
                                                // applyAmenityIcons sees these codes together with
                                                // any already there. traintemp.price itself is not
                                                // set here; onBindViewHolder recomputes it after
                                                // notifyItemChanged.
                                                switch (traintemp.activeClass) {
                                                    case "sl":
                                                        traintemp.fare.GN.sl.fare = String.valueOf(price);
                                                        // The codes go into an ArrayListNoCaseSensitive;
                                                        // applyAmenityIcons reads them back with contains.
                                                        ArrayList<String> slAmenity = new ArrayListNoCaseSensitive();
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.foodChoiceEnabled)
                                                            slAmenity.add("m");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.bedRollFlagEnabled == true)
                                                            slAmenity.add("b");
                                                        // superFastCharge is the only source of s. A charge
                                                        // of 0 leaves superfast shown as disabled unless s
                                                        // was already in the list.
                                                        if (response.payLoadResponse.fareDetailQuotaGN.superFastCharge > 0)
                                                            slAmenity.add("s");
                                                        traintemp.fare.GN.sl.amenity.addAll(slAmenity);
                                                        break;

                                                    case "3a":
                                                        traintemp.fare.GN.a3.fare = String.valueOf(price);
                                                        ArrayList<String> a3Amenity = new ArrayListNoCaseSensitive();
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.foodChoiceEnabled)
                                                            a3Amenity.add("m");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.bedRollFlagEnabled == false)
                                                            a3Amenity.add("b");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.superFastCharge > 0)
                                                            a3Amenity.add("s");
                                                        traintemp.fare.GN.a3.amenity.addAll(a3Amenity);
                                                        break;

                                                    case "2a":
                                                        traintemp.fare.GN.a2.fare = String.valueOf(price);
                                                        ArrayList<String> a2Amenity = new ArrayListNoCaseSensitive();
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.foodChoiceEnabled)
                                                            a2Amenity.add("m");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.bedRollFlagEnabled == false)
                                                            a2Amenity.add("b");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.superFastCharge > 0)
                                                            a2Amenity.add("s");
                                                        traintemp.fare.GN.a2.amenity.addAll(a2Amenity);
                                                        break;

                                                    case "1a":
                                                        traintemp.fare.GN.a1.fare = String.valueOf(price);
                                                        ArrayList<String> a1Amenity = new ArrayListNoCaseSensitive();
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.foodChoiceEnabled)
                                                            a1Amenity.add("m");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.bedRollFlagEnabled == false)
                                                            a1Amenity.add("b");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.superFastCharge > 0)
                                                            a1Amenity.add("s");
                                                        traintemp.fare.GN.a1.amenity.addAll(a1Amenity);
                                                        break;

                                                    case "2s":
                                                        traintemp.fare.GN.s2.fare = String.valueOf(price);
                                                        ArrayList<String> s2Amenity = new ArrayListNoCaseSensitive();
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.foodChoiceEnabled)
                                                            s2Amenity.add("m");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.bedRollFlagEnabled == true)
                                                            s2Amenity.add("b");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.superFastCharge > 0)
                                                            s2Amenity.add("s");
                                                        traintemp.fare.GN.s2.amenity.addAll(s2Amenity);
                                                        break;

                                                    case "cc":
                                                        traintemp.fare.GN.cc.fare = String.valueOf(price);
                                                        ArrayList<String> ccAmenity = new ArrayListNoCaseSensitive();
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.foodChoiceEnabled)
                                                            ccAmenity.add("m");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.bedRollFlagEnabled == true)
                                                            ccAmenity.add("b");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.superFastCharge > 0)
                                                            ccAmenity.add("s");
                                                        traintemp.fare.GN.cc.amenity.addAll(ccAmenity);
                                                        break;

                                                    case "ec":
                                                        traintemp.fare.GN.ec.fare = String.valueOf(price);
                                                        ArrayList<String> ecAmenity = new ArrayListNoCaseSensitive();
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.foodChoiceEnabled)
                                                            ecAmenity.add("m");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.bedRollFlagEnabled == true)
                                                            ecAmenity.add("b");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.superFastCharge > 0)
                                                            ecAmenity.add("s");
                                                        traintemp.fare.GN.ec.amenity.addAll(ecAmenity);
                                                        break;

                                                    case "fc":
                                                        traintemp.fare.GN.fc.fare = String.valueOf(price);
                                                        ArrayList<String> fcAmenity = new ArrayListNoCaseSensitive();
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.foodChoiceEnabled)
                                                            fcAmenity.add("m");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.bookingConfig.bedRollFlagEnabled == true)
                                                            fcAmenity.add("b");
                                                        if (response.payLoadResponse.fareDetailQuotaGN.superFastCharge > 0)
                                                            fcAmenity.add("s");
                                                        traintemp.fare.GN.fc.amenity.addAll(fcAmenity);
                                                        break;

                                                    // Any other class stores no fare and clears price.
                                                    default:
                                                        traintemp.price = null;
                                                        break;
                                                }
                                            }
                                        } else {
                                            traintemp.price = null;
                                        }

                                        // A matched number ends the loop here, except after the
                                        // false-result continue above.
                                        break;
                                    }
                                }
                            } else{
                                // Logs the payload when its general-quota block is missing; no
                                // Train is touched.
                                DebugLog.errorTagged(LOG_TAG, "response received:" + response.payLoadResponse);
                            }
                        }

                        // The pending code is removed whatever the payload held, so
                        // pendingRequestCodes keeps no code for a finished request.
                        removePendingRequest(requestCode);

                        // isUpdating is set before notifyItemChanged so that getItemViewType,
                        // called during the rebind, keeps isAmenityOpen, and onBindViewHolder
                        // reopens the panel. position is the one captured when the flipper was
                        // clicked.
                        isUpdating = true;
                        notifyItemChanged(position);

                        // postDelayed runs the reset one second later on the main thread, leaving
                        // time for the rebind. After that, ordinary rebinds close the panel again.
                        if (rowItem != null) {
                            rowItem.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isUpdating = false;
                                }
                            }, 1000);
                        } else {
                            isUpdating = false;
                        }
                    }

                    @Override
                    public void onError(TaskResponse taskResponse) throws JSONException {
                        Gson gson = new Gson();

                        // getResponseObject must be non-null, and its text must be JSON that Gson
                        // can read as ResponseContainer; malformed JSON makes fromJson throw.
                        final ResponseContainer response = gson.fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);

                        RequestCodes requestCode = ((CommonRequestObject) taskResponse.getRequestObject()).getRequestCodes();
                        DebugLog.errorTagged(LOG_TAG, "onError invoked !");
                        DebugLog.errorTagged(LOG_TAG, "error response=" + response);

                        if (RequestCodes.REQUEST_CODE_CANCEL == requestCode) {
                            return;
                        }
                        // Connectivity is checked when the error arrives, so the message reflects
                        // the network at that moment, not when the request was sent.
                        if (!CommonUtils3.isNetworkAvailable(fragment.getContext())) {
                            // v is the view passed to onClick and captured by the callback, so the
                            // snackbar is anchored to the tapped flipper.
                            CommonUtils2.showSnackbarWithOptionalAction(fragment.getContext(), v, fragment.getString(R.string.offline_error_message_text), false, null);
                        } else {
                            CommonUtils2.showSnackbarWithOptionalAction(fragment.getContext(), v, fragment.getString(R.string.err_price_updated_failed), false, null);
                        }

                        // The row is matched by comparing its train number text, without leading
                        // zeros, with the request code's int value as text. Only the first match is reset.
                        for (int j = 0; j < trains.size(); j++) {
                            Train traintemp = trains.get(j);
                            // The regex removes leading zeros but keeps a lone zero: "02951"
                            // becomes "2951" and "0" stays "0". Here "2951" matches
                            // String.valueOf(2951).
                            if (traintemp.trainNumber.replaceFirst("^0+(?!$)", "").equalsIgnoreCase(String.valueOf(requestCode.getIntValue()))) {
                                DebugLog.errorTagged(LOG_TAG, "trainNumber=" + traintemp.trainNumber);
                                traintemp.isRequestProcessing = false;
                                removePendingRequest(requestCode);
                                break;
                            }
                        }

                        // Rebinding everything with isUpdating false lets getItemViewType mark the
                        // panel of each rebound Train as closed.
                        isUpdating = false;
                        notifyDataSetChanged();
                    }
                };

                // The enquiry is a POST with train number, journey date, stations and active
                // class, for quota GN and with paymentEnqFlag N. jDate is whatever
                // fragment.getSortLabel returns.
                Request request = new Request();
                request.setRequestMethod(RequestMethod.POST);
                HashMap<String, String> requestParams = new HashMap<>();
                requestParams.put("trainNo", trains.get(position).trainNumber);
                requestParams.put("jDate", fragment.getSortLabel());
                requestParams.put("frmStn", trains.get(position).fromStnCode);
                requestParams.put("toStn", trains.get(position).toStnCode);
                // jClass is upper-cased, so class 3a is sent as 3A, while the request code below
                // keeps the lower-case class for matching.
                requestParams.put("jClass", trains.get(position).activeClass.toUpperCase());
                requestParams.put("quota", "GN");
                requestParams.put("paymentEnqFlag", "N");

                request.setRequestParams(requestParams);

                // The code is picked with the pending list passed in and added to that list. Its
                // int value is then overwritten with the train number and its string value with
                // the active class, and onResponse and onError match on these two values. Example:
                // train "12951" in class 2a leaves the code holding 12951 and "2a".
                RequestCodes requestCode = RequestCodes.getRandomRequestCodes(pendingRequestCodes);
                DebugLog.errorTagged("SRPTrainAdapter", "sending request code=" + requestCode.getIntValue());
                pendingRequestCodes.add(requestCode);
                // parseInt needs a numeric train number and drops leading zeros, so "02951" is
                // stored as 2951.
                requestCode.setIntValue(Integer.parseInt(trains.get(position).trainNumber));
                requestCode.setStringValue(trains.get(position).activeClass);
                // FareDetailResponse.class is the response type that onResponse later casts the
                // payload to.
                YatraService.sendRequestToTrainServer(request, requestCode, (FragmentActivity) fragment.getContext(), "train2/mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/", "newavlFareenquiry.htm", FareDetailResponse.class, callback, false, ClientInfo.getDefault());

                trains.get(position).isRequestProcessing = true;

                // Analytics failures are caught and logged. The fare request has already been sent
                // by this point.
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train result details srp");
                    // param1 records the price held at click time, before this request's result
                    // arrives.
                    analyticsParams.put("param1", "Price - " + trains.get(position).price + " , Train - " + trains.get(position).trainName + " , " + trains.get(position).activeClass.toUpperCase());
                    DebugLog.infoTagged("PRICE-", "-Price - " + trains.get(position).price + " , Train - " + trains.get(position).trainName + " , " + trains.get(position).activeClass.toUpperCase());
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            } else {
               // When the search result carries a server time at which CommonUtils2 reports
               // booking as blocked, the row is unpressed and nothing opens. The check runs only
               // when both httpAttributeMap and serverTime are non-null.
               if((((SRPTrainActivity) fragment.getActivity()).searchResult.httpAttributeMap) !=null)
                if ((((SRPTrainActivity) fragment.getActivity()).searchResult.httpAttributeMap.serverTime) !=null
                        && CommonUtils2.isBookingBlockedAt(context, ((SRPTrainActivity) fragment.getActivity()).searchResult.httpAttributeMap.serverTime) == true) {
                    // setPressed(false) clears the pressed state that the tap left on the row.
                    rowItem.setPressed(false);
                    return;
                }
                // A row no longer in the adapter has no position, and nothing opens.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                Train train = trains.get(position);


                // Same analytics event as the fare path, sent before the seat screen or dialog
                // opens. A failure is logged and does not stop the navigation.
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train result details srp");
                    analyticsParams.put("param1", "Price - " + trains.get(position).price + " , Train - " + trains.get(position).trainName + " , " + trains.get(position).activeClass.toUpperCase());
                    DebugLog.infoTagged("Train-", "-Price - " + trains.get(position).price + " , Train - " + trains.get(position).trainName + " , " + trains.get(position).activeClass.toUpperCase());
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

                // A train that runs exactly between the searched stations, compared ignoring case,
                // opens seat availability directly. Otherwise the station-changed preference
                // decides: true shows a confirmation dialog first, false opens the screen without
                // asking.
                SRPTrainActivity activity = (SRPTrainActivity) fragment.getActivity();
                if(train.fromStnCode.equalsIgnoreCase(activity.getSourceStationCode()) && train.toStnCode.equalsIgnoreCase(activity.getDestinationStationCode())) {
                    openSeatAvailability(train);
                    return;
                }

                if (BundlePreferences.getInstance(fragment.getContext()).isStationChangedTrain() == true){
                    showStationChangeDialog(train);
                }else {
                    openSeatAvailability(train);
                }
            }
        }

        /**
         * Shows a dialog naming the searched stations and the train's own stations. OK logs the
         * choice and opens seat availability for this train; Cancel only logs. AlertDialog closes
         * itself after either button.
         */
        private void showStationChangeDialog(final Train train) {

            final SRPTrainActivity activity = (SRPTrainActivity) fragment.getActivity();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.YatraDialogStyle);

            builder.setTitle(R.string.dialog_station_change_title);

            // The message is placed in a custom layout rather than through setMessage. The string
            // takes four arguments in order: searched source, searched destination, train source,
            // train destination.
            View content = View.inflate(activity,R.layout.dialog_revised_price,null);
            TextView tv = ((TextView) content.findViewById(R.id.tv_revised_price));
            tv.setText(activity.getString(R.string.dialog_station_change_message,activity.getSourceStationCode(),activity.getDestinationStationCode(),train.fromStnCode,train.toStnCode));
            builder.setView(content);

            // The train passed in is final so the button listener can open seat availability for
            // it.
            builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name", "trains");
                        analyticsParams.put("activity_name", "Train page");
                        analyticsParams.put("method_name", "Train result station change popup");
                        analyticsParams.put("param1", "Ok");
                        CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                    openSeatAvailability(train);
                }
            });

            builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name", "trains");
                        analyticsParams.put("activity_name", "Train page");
                        analyticsParams.put("method_name", "Train result station change popup");
                        analyticsParams.put("param1", "Cancel");
                        CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

            // The dialog buttons exist only once the dialog is shown, so sizing has to follow
            // show(). COMPLEX_UNIT_PX matches getDimension returning
            // pixels, so the size is not scaled a second time.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.text_size_regular));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.text_size_regular));
        }

    }
}
