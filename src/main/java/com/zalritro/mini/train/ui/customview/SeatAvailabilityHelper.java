/*
 * Builds the seat-availability cards for a train. Each TrainModel's status string is sorted into
 * not available, available, RAC or waiting list, and one row per model is placed under a date
 * block. Entries whose date matches the selected date share a single block in the first layout.
 * Every other date gets its own block in the second layout, separated by dividers, and that layout
 * is hidden unless it received at least one entry. Tappable rows pass a Bundle to the hosting
 * TrainSeatAvailabilityActivity, rows blocked for the chosen class and quota show a snackbar
 * instead, and updateData swaps the list, class and quota before the next populate call.
 */
package com.zalritro.mini.train.ui.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.logging.DebugLog;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.TrainModel;
import com.zalritro.mini.train.ui.activity.TrainSeatAvailabilityActivity;

import java.util.List;

/**
 * Holds the models and the selection between calls. The stored context is also cast to
 * TrainSeatAvailabilityActivity when rows are tapped, so it must be that activity for clicks to
 * work.
 */
public class SeatAvailabilityHelper {

    /**
     * Read on every populateAvailability call and replaced by updateData. Each entry's
     * availabilityTypes and its status must be non-null, because status is read before any null
     * check.
     */
    List<TrainModel> trainModels;
    Context context;
    /**
     * Status codes set by the classification in populateAvailability. The waiting-list case uses
     * the literal 3 there and has no constant here.
     */
    public static final int TYPE_NOT_AVAILABLE=0;
    public static final int TYPE_AVAILABLE=1;
    public static final int TYPE_RAC=2;
    /**
     * Read while rows are built and again at click time by the blocked-row snackbar, so a later
     * updateData also changes the message that existing listeners show.
     */
    public  String selectedClass;
    public String selectedQuotaCode;
    /**
     * Stores references only; nothing is drawn until populateAvailability is called.
     */
    public SeatAvailabilityHelper(List<TrainModel> trainModels, Context context, String selectedClass,String selectedQuotaCode) {

        this.trainModels = trainModels;
        this.context = context;
        this.selectedClass = selectedClass;
        this.selectedQuotaCode = selectedQuotaCode;
    }

    /**
     * Rebuilds both layouts from scratch for the current trainModels. selectedDateString must be
     * in dd-MM-yyyy form, because each model date is reformatted to that pattern before a
     * case-insensitive match. Matching entries go to linearLayout1 and all others go to
     * linearLayout2.
     */
    public void populateAvailability(LinearLayout linearLayout1, LinearLayout linearLayout2, String selectedDateString) {


        // Clearing first keeps repeated calls from stacking old cards, and the date-block lookups
        // below depend on both layouts holding only views added during this call.
        linearLayout1.removeAllViews();
        linearLayout2.removeAllViews();
        // A single zero-width LayoutParams with weight 0.6 and the extra top margin is shared by
        // every elevated status card created in this call.
        LinearLayout.LayoutParams availInfoHeightParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
        availInfoHeightParams.topMargin = (int) context.getResources().getDimension(R.dimen.card_extra_margin_train_ne);
        boolean hasAvailabiltyDataForSelectedDateParam = false;
        // On an empty list the method returns right after clearing, so linearLayout2 keeps the
        // visibility it had after the previous call.
        if (trainModels.size() == 0) {
            return;
        }
        for (int i = 0; i < trainModels.size(); i++) {
            // Starts as TYPE_NOT_AVAILABLE, so a status that matches none of the branches below is
            // shown as not available.
            int mStatus = 0;

            String str = trainModels.get(i).availabilityTypes.status;
            // The order of the checks matters. 'NOT AVAILABLE' must be caught before the plain
            // AVAILABLE test, and any other string containing AVAILABLE wins over RAC. For
            // example, 'AVAILABLE-0045' and 'CURR_AVBL-12' give TYPE_AVAILABLE, 'RAC 14' gives
            // TYPE_RAC and 'GNWL20/WL8' gives 3. 'WL 8', which has no slash, matches nothing and
            // stays not available.
            if(str.indexOf("NOT")!=-1 && str.indexOf("AVAILABLE")!=-1){
                mStatus = TYPE_NOT_AVAILABLE;

            }else if(str.indexOf("AVAILABLE")!=-1 || str.indexOf("CURR_AVBL")!=-1){
                mStatus = TYPE_AVAILABLE;

            }else if(str.indexOf("RAC")!=-1){
                mStatus = TYPE_RAC;

            }else if(str.indexOf("REGRET")!=-1){
                mStatus = TYPE_NOT_AVAILABLE;
            }else if((str.indexOf("WL")!=-1 && str.indexOf("/")!=-1) ){
                mStatus = 3; //WAITING LIST
            }else if(str.indexOf("DEPARTED")!=-1 || str.indexOf("CHARTING")!=-1 || str.indexOf("NOT")!=-1 || str.indexOf("EXIST")!=-1){
                mStatus = TYPE_NOT_AVAILABLE;
            }


            //check if same day add to same date view
            boolean isSameDate = selectedDateString.equalsIgnoreCase(CalendarUtil.formatDateWith("dd-MM-yyyy", CalendarUtil.parseDateOrNow(trainModels.get(i).date, "dd-MM-yyyy")));

            // Entries on other dates go to linearLayout2, grouped by day. An existing block whose
            // tv_date text equals this entry's day-month label is reused, so several entries for
            // the same day share one block.
            if (!isSameDate) {
                View dateViewLayout = null;
                for (int k = 0; k < linearLayout2.getChildCount(); k++) {
                    if (linearLayout2.getChildAt(k).findViewById(R.id.tv_date) != null && CalendarUtil.formatDayMonth(CalendarUtil.parseDateOrNow(trainModels.get(i).date, "dd-MM-yyyy")).equalsIgnoreCase(((TextView) linearLayout2.getChildAt(k).findViewById(R.id.tv_date)).getText().toString())) {

                        dateViewLayout = linearLayout2.getChildAt(k);
                        break;
                    }
                }

                // When no block matches yet, a new one is inflated and labeled here. It is
                // attached to linearLayout2 only further down.
                if (dateViewLayout == null) {
                    dateViewLayout = View.inflate(linearLayout2.getContext(), R.layout.layout_availability, null);
                    ((TextView) dateViewLayout.findViewById(R.id.tv_date)).setText(CalendarUtil.formatDayMonth(CalendarUtil.parseDateOrNow(trainModels.get(i).date, "dd-MM-yyyy")));
                }
                // The first row in a block is added with default params, and every later row uses
                // avblTypeParams, which puts a top margin between rows.
                LinearLayout linContainerAvblTypes = (LinearLayout) dateViewLayout.findViewById(R.id.lin_container_availability_type);
                LinearLayout.LayoutParams avblTypeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                avblTypeParams.topMargin = (int) context.getResources().getDimension(R.dimen.train_availability_margin);
                View viewAvbl = View.inflate(linearLayout2.getContext(), R.layout.row_availability_type, null);

                // Not-available rows are flat, hide the count, and let the status text take the
                // full width. No click listener is set on them here.
                if(mStatus ==TYPE_NOT_AVAILABLE){
                    LinearLayout.LayoutParams availTxtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    ((CardView)viewAvbl.findViewById(R.id.card_seat_available_status)).setCardElevation(0f);
                    viewAvbl.findViewById(R.id.tv_count).setVisibility(View.GONE);
                    viewAvbl.findViewById(R.id.tv_status).setLayoutParams(availTxtParams);
                    // Only the whole-number part of the fare is shown: '1245.50' becomes '1245',
                    // and a fare without a dot is shown unchanged.
                    if (trainModels.get(i) != null && trainModels.get(i).availabilityTypes != null && trainModels.get(i).availabilityTypes.fare != null && !trainModels.get(i).availabilityTypes.fare.isEmpty()) {

                        ((TextView) viewAvbl.findViewById(R.id.tv_availability_type)).setText(trainModels.get(i).availabilityTypes.fare.split("\\.")[0]);
                    }
                    ((TextView) viewAvbl.findViewById(R.id.tv_status)).setText(trainModels.get(i).availabilityTypes.status);
                    ((TextView) viewAvbl.findViewById(R.id.tv_status)).setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.label_header_opac));
                    // The muted text color and the grey rounded background are applied together,
                    // so these rows read as disabled next to the colored ones.
                    applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_not_available, 2);
                    if (linContainerAvblTypes.getChildCount() == 0) {
                        linContainerAvblTypes.addView(viewAvbl);
                    } else {
                        linContainerAvblTypes.addView(viewAvbl, avblTypeParams);
                    }

                }else {
                    if (trainModels.get(i) != null && trainModels.get(i).availabilityTypes != null && trainModels.get(i).availabilityTypes.fare != null && !trainModels.get(i).availabilityTypes.fare.isEmpty()) {

                        ((TextView) viewAvbl.findViewById(R.id.tv_availability_type)).setText(trainModels.get(i).availabilityTypes.fare.split("\\.")[0]);
                    }
                    ((TextView) viewAvbl.findViewById(R.id.tv_status)).setText(trainModels.get(i).availabilityTypes.status);
                    // These keys are what loadAvailabilityFromBundle receives when the row is
                    // tapped. A new Bundle is built for each row, so each listener carries its own
                    // entry's quota, status, flags, date and fare.
                    Bundle bundle = new Bundle();
                    bundle.putString("mQuota", trainModels.get(i).availabilityTypes.quota);
                    bundle.putString("mQuotaCode", trainModels.get(i).availabilityTypes.quotaCode);
                    bundle.putString("mAvailability", trainModels.get(i).availabilityTypes.status);
                    bundle.putBoolean("m", trainModels.get(i).availabilityTypes.mealPreference);
                    bundle.putBoolean("bedroll", trainModels.get(i).availabilityTypes.bedRollPreference);
                    bundle.putString("mAvailabilityDate", trainModels.get(i).date);
                    bundle.putString("mTrainFare", trainModels.get(i).availabilityTypes.fare);
                    ((CardView)viewAvbl.findViewById(R.id.card_seat_available_status)).setCardElevation(context.getResources().getDimension(R.dimen.train_card_elevation));
                    // The card takes the shared 0.6-weight params with the extra top margin.
                    viewAvbl.findViewById(R.id.card_seat_available_status).setLayoutParams(availInfoHeightParams);
                    if (mStatus ==TYPE_AVAILABLE) {
                        applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_available, 2);
                    } else if (mStatus ==TYPE_RAC) {
                        applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_rac, 2);
                    }
                    else if (mStatus == 3) {
                        applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_waitlist, 2);
                    }
                    // A row blocked for the selected quota code and class is restyled as not
                    // available after its status color has been applied. It then gets the snackbar
                    // listener instead of the load listener, so no row receives both.
                    if (CommonUtils2.isBlockedForClassAndQuota(context,selectedQuotaCode,selectedClass,trainModels.get(i).availabilityTypes.quota)){

                        ((CardView)viewAvbl.findViewById(R.id.card_seat_available_status)).setCardElevation(0f);
                        ((TextView) viewAvbl.findViewById(R.id.tv_status)).setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.label_header_opac));
                        applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_not_available, 2);
                        setBlockedClickListener(viewAvbl.findViewById(R.id.lin_container_availability), true);
                    }
                    else {
                        setLoadAvailabilityClick(viewAvbl.findViewById(R.id.lin_container_availability), bundle);
                    }
                    if (linContainerAvblTypes.getChildCount() == 0) {
                        linContainerAvblTypes.addView(viewAvbl);
                    } else {
                        linContainerAvblTypes.addView(viewAvbl, avblTypeParams);
                    }


                }
                // At index 1 the card is attached without a divider only when linearLayout2 is still empty.
                // Otherwise the general path below handles it.
                if (i == 1 && linearLayout2.getChildCount() == 0) {


                    // Example: if entry 0 is on the selected date and entry 1 is not, entry 1's
                    // block is attached here with no leading divider. If entry 0 is on another
                    // date, i is 0, so the else path runs, finds no match and adds a divider
                    // before that first block.
                    linearLayout2.addView(dateViewLayout);
                } else {

                    //add a divider and the date view layout unless the date is already shown
                    boolean exists = false;
                    // Matches by date label rather than by view identity, so a block reused by the
                    // lookup above is found here and is not added a second time.
                    for (int j = 0; j < linearLayout2.getChildCount(); j++) {
                        if (linearLayout2.getChildAt(j).findViewById(R.id.tv_date) != null) {
                            if (((TextView) dateViewLayout.findViewById(R.id.tv_date)).getText().toString().equalsIgnoreCase(((TextView) linearLayout2.getChildAt(j).findViewById(R.id.tv_date)).getText().toString())) {
                                //already present i.e exists
                                exists = true;
                                break;
                            }
                        }
                    }

                    if (exists) {
                        // The block is already attached, so only the newly added row needs a
                        // relayout.
                        linearLayout2.requestLayout();


                    } else {
                        // A full-width divider with equal top and bottom margins goes in front of
                        // each newly attached date block.
                        View view = new View(context);
                        LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.divider_height));
                        divParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.train_availability_margin);
                        divParams.topMargin = (int) context.getResources().getDimension(R.dimen.train_availability_margin);
                        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context,R.color.divider));
                        linearLayout2.addView(view, divParams);

                        linearLayout2.addView(dateViewLayout);
                    }


                }


                // Set only on this other-date path, so linearLayout2 ends up visible exactly when
                // at least one entry falls on a date other than the selected one.
                hasAvailabiltyDataForSelectedDateParam = true;
            } else {

                // All selected-date entries share the single block at index 0 of linearLayout1.
                // Its label comes from the first such entry.
                View dateViewLayout = null;
                if (linearLayout1.getChildCount() > 0) {
                    dateViewLayout = linearLayout1.getChildAt(0);
                } else {
                    dateViewLayout = View.inflate(linearLayout1.getContext(), R.layout.layout_availability, null);
                    ((TextView) dateViewLayout.findViewById(R.id.tv_date)).setText(CalendarUtil.formatDayMonth(CalendarUtil.parseDateOrNow(trainModels.get(i).date, "dd-MM-yyyy")));
                }

                LinearLayout linContainerAvblTypes = (LinearLayout) dateViewLayout.findViewById(R.id.lin_container_availability_type);
                LinearLayout.LayoutParams avblTypeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                avblTypeParams.topMargin = (int) context.getResources().getDimension(R.dimen.train_availability_margin);
                View viewAvbl = View.inflate(linearLayout1.getContext(), R.layout.row_availability_type, null);


                if (mStatus ==TYPE_NOT_AVAILABLE) {
                    LinearLayout.LayoutParams availTxtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    ((CardView)viewAvbl.findViewById(R.id.card_seat_available_status)).setCardElevation(0f);
                    viewAvbl.findViewById(R.id.tv_count).setVisibility(View.GONE);
                    viewAvbl.findViewById(R.id.tv_status).setLayoutParams(availTxtParams);
                    if (trainModels.get(i) != null && trainModels.get(i).availabilityTypes != null && trainModels.get(i).availabilityTypes.fare != null && !trainModels.get(i).availabilityTypes.fare.isEmpty()) {

                        ((TextView) viewAvbl.findViewById(R.id.tv_availability_type)).setText(trainModels.get(i).availabilityTypes.fare.split("\\.")[0]);
                    }
                    ((TextView) viewAvbl.findViewById(R.id.tv_status)).setText(trainModels.get(i).availabilityTypes.status);
                    ((TextView) viewAvbl.findViewById(R.id.tv_status)).setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.label_header_opac));
                    applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_not_available, 2);
                    if (linContainerAvblTypes.getChildCount() == 0) {
                        linContainerAvblTypes.addView(viewAvbl);
                    } else {
                        linContainerAvblTypes.addView(viewAvbl, avblTypeParams);
                    }

                }else {
                    ((CardView)viewAvbl.findViewById(R.id.card_seat_available_status)).setCardElevation(context.getResources().getDimension(R.dimen.train_card_elevation));
                    viewAvbl.findViewById(R.id.card_seat_available_status).setLayoutParams(availInfoHeightParams);
                    if (trainModels.get(i) != null && trainModels.get(i).availabilityTypes != null && trainModels.get(i).availabilityTypes.fare != null && !trainModels.get(i).availabilityTypes.fare.isEmpty()) {
                        // Fare logging happens only on this selected-date path.
                        DebugLog.debug("PopulateSeatAvailabilityView >> Train fare is "+ trainModels.get(i).availabilityTypes.fare);
                        DebugLog.debug("PopulateSeatAvailabilityView >> Train fare in int "+ trainModels.get(i).availabilityTypes.fare.split("\\.")[0]);
                        ((TextView) viewAvbl.findViewById(R.id.tv_availability_type)).setText(trainModels.get(i).availabilityTypes.fare.split("\\.")[0]);
                    }
                    ((TextView) viewAvbl.findViewById(R.id.tv_status)).setText(trainModels.get(i).availabilityTypes.status);
                    Bundle bundle = new Bundle();
                    bundle.putString("mQuota", trainModels.get(i).availabilityTypes.quota);
                    bundle.putString("mQuotaCode", trainModels.get(i).availabilityTypes.quotaCode);
                    bundle.putString("mAvailability", trainModels.get(i).availabilityTypes.status);
                    bundle.putBoolean("m", trainModels.get(i).availabilityTypes.mealPreference);
                    bundle.putBoolean("bedroll", trainModels.get(i).availabilityTypes.bedRollPreference);
                    bundle.putString("mAvailabilityDate", trainModels.get(i).date);
                    bundle.putString("mTrainFare", trainModels.get(i).availabilityTypes.fare);


                    if (mStatus ==TYPE_AVAILABLE) {
                        applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_available, 2);
                    } else if (mStatus ==TYPE_RAC) {
                        applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_rac, 2);
                    }
                    else if (mStatus == 3) {
                        applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_waitlist, 2);
                    }
                    if (CommonUtils2.isBlockedForClassAndQuota(context,selectedQuotaCode,selectedClass,trainModels.get(i).availabilityTypes.quota)){

                        ((CardView)viewAvbl.findViewById(R.id.card_seat_available_status)).setCardElevation(0f);
                        ((TextView) viewAvbl.findViewById(R.id.tv_status)).setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.label_header_opac));
                        applyCornerStyle(viewAvbl.findViewById(R.id.tv_status), R.color.train_not_available, 2);
                        setBlockedClickListener(viewAvbl.findViewById(R.id.lin_container_availability), true);
                    }
                    else {
                        setLoadAvailabilityClick(viewAvbl.findViewById(R.id.lin_container_availability), bundle);
                    }
                    if (linContainerAvblTypes.getChildCount() == 0) {
                        linContainerAvblTypes.addView(viewAvbl);
                    } else {
                        linContainerAvblTypes.addView(viewAvbl, avblTypeParams);
                    }


                }


                // The block is attached once, on the first selected-date entry. Later entries only
                // add rows to it and request a layout.
                if (linearLayout1.getChildCount() == 0) {
                    linearLayout1.addView(dateViewLayout);
                } else {
                    linearLayout1.requestLayout();
                }


            }
        }


        if (!hasAvailabiltyDataForSelectedDateParam) {
            linearLayout2.setVisibility(View.GONE);

        } else {
            linearLayout2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Gives the view a filled background whose stroke uses the same color, so the border blends
     * into the fill. color is a color resource id. type picks the rounded corners: 0 rounds the
     * two left corners, 1 the two right corners and 2 all four, while any other value leaves
     * square corners. Every call in this class passes 2.
     */
    public void applyCornerStyle(View view, int color, int type) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(androidx.core.content.ContextCompat.getColor(view.getContext(), color));
        drawable.setStroke((int) context.getResources().getDimension(R.dimen.train_availability_stroke_width), androidx.core.content.ContextCompat.getColor(view.getContext(), color));
        float[] radii = null;
        // Radii come in x,y pairs ordered top-left, top-right, bottom-right, bottom-left. For type
        // 0, indices 0,1 and 6,7 are the left corners; for type 1, indices 2 to 5 are the right
        // corners.
        switch (type) {
            case 0: {
                radii =
                    new float[]{
                        context.getResources().getDimension(R.dimen.train_availability_radius),
                        context.getResources().getDimension(R.dimen.train_availability_radius),
                        0,
                        0,
                        0,
                        0,
                        context.getResources().getDimension(R.dimen.train_availability_radius),
                        context.getResources().getDimension(R.dimen.train_availability_radius)
                    };
                drawable.setCornerRadii(radii);
                break;
            }
            case 1: {
                radii =
                    new float[]{0, 0,
                        context.getResources().getDimension(R.dimen.train_availability_radius),
                        context.getResources().getDimension(R.dimen.train_availability_radius),
                        context.getResources().getDimension(R.dimen.train_availability_radius),
                        context.getResources().getDimension(R.dimen.train_availability_radius),
                        0,
                        0};
                drawable.setCornerRadii(radii);
                break;
            }

            case 2: {
                drawable.setCornerRadius(context.getResources().getDimension(R.dimen.train_availability_radius));
                break;
            }
        }

        view.setBackground(drawable);
    }


    /**
     * Swaps the data and the selection only. Nothing is redrawn until populateAvailability is
     * called again.
     */
    public void updateData(List<TrainModel> trainModels, String selectedClass, String selectedQuotaCode) {
        this.trainModels = trainModels;
        this.selectedClass = selectedClass;
        this.selectedQuotaCode = selectedQuotaCode;
    }

    /**
     * The context is cast to TrainSeatAvailabilityActivity at tap time, so a context of any other
     * type fails only when the row is tapped.
     */
    public void setLoadAvailabilityClick(View view, final Bundle bundle) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((TrainSeatAvailabilityActivity) context).loadAvailabilityFromBundle(bundle);

            }
        });
    }

    /**
     * When the flag is false no listener is set, and the view keeps whatever listener it had
     * before.
     */
    public void setBlockedClickListener(View view, boolean isBlockedForClassAndQuotaCode) {
        if (isBlockedForClassAndQuotaCode) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A substring test on the lower-cased selected class: 'SL' or '2S' picks the
                    // first message and anything else picks the second. selectedClass must be
                    // non-null when the row is tapped.
                    if (selectedClass.toLowerCase().contains("sl") || selectedClass.toLowerCase().contains("2s")) {
                        CommonUtils2.showDismissableSnackbar(context, ((TrainSeatAvailabilityActivity) context).coordinatorLayout, context.getString(R.string.mes_irctc_block_tatkal_window_sl));

                    } else {
                        CommonUtils2.showDismissableSnackbar(context, ((TrainSeatAvailabilityActivity) context).coordinatorLayout, context.getString(R.string.mes_irctc_block_tatkal_window_ac));
                    }
                }
            });

        }
    }


}
