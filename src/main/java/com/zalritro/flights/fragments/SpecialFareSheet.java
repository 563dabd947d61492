/*
 * Bottom sheet warning that a special fare was searched but not chosen, with cancel and update
 * buttons. The caller supplies a listener, an international flag and the journey type through
 * configure before the sheet is shown. initViews builds the title and message from the special
 * fare type stored in shared preferences and the journey type, and onClick dismisses the sheet
 * and, for update only, tells the listener with the stored flag.
 */
package com.zalritro.flights.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;

public class SpecialFareSheet extends BottomSheetDialogFragment implements View.OnClickListener{

    private TextView cancelButton;
    private TextView updateButton;
    private TextView messageView;
    private TextView titleView;

    /**
     * Notified only when the update button is tapped.
     */
    private OnFareUpdateListener listener;

    /**
     * Holds the isInternational value given to configure and is passed back unchanged to
     * onFareUpdate.
     */
    private boolean updateFlag;
    private String journeyType;

    public interface OnFareUpdateListener{
        void onFareUpdate(boolean isInternational);
    }

    /**
     * Maps the stored fare type code to a display label, ignoring case, so "stu" and "STU" both
     * give "Students". A code outside the four listed gives an empty label. The stored preference
     * must be non-null.
     */
    private String getSpecialFareLabel(){
        String specialFareLabel = "";
        String specialFareTypePref = FlightSharedPreferenceUtils.getSpecialFareTypePref(getActivity());

        if(specialFareTypePref.equalsIgnoreCase("STU")) {
            specialFareLabel = "Students";
        } else if(specialFareTypePref.equalsIgnoreCase("MIL")) {
            specialFareLabel = "Armed Forces";
        } else if(specialFareTypePref.equalsIgnoreCase("YCD")) {
            specialFareLabel = "Senior Citizen";
        } else if(specialFareTypePref.equalsIgnoreCase("VCN")) {
            specialFareLabel = "Vaccinated";
        }

        return specialFareLabel;
    }

    private void initViews(){
        cancelButton = (TextView) getView().findViewById(R.id.tv_cancel);
        updateButton = (TextView) getView().findViewById(R.id.tv_update);
        messageView = (TextView) getView().findViewById(R.id.tv_message);
        titleView = (TextView) getView().findViewById(R.id.tv_title);

        cancelButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        String message = "";
        String title = "";

        // Only "OW", ignoring case, gets the depart-only message; every other journey type gets
        // the depart/return one, so configure must have set a non-null journeyType.
        if(journeyType.equalsIgnoreCase("OW")) {
            message = "You have searched for XXXX Fare, but you haven’t selected available discounted fare for XXXX on depart sector.";
        } else {
            message = "You have searched for XXXX Fare, but you haven’t selected available discounted fare for XXXX on depart/return sector.";
        }
        // Every XXXX placeholder is replaced, so with a stored "MIL" the title reads "Not Armed
        // Forces Fare" and the message names Armed Forces twice.
        title = "Not XXXX Fare".replace("XXXX",getSpecialFareLabel());
        message = message.replace("XXXX",getSpecialFareLabel());

        titleView.setText(title);
        messageView.setText(message);
    }

    /**
     * Must be called before the sheet is shown, because initViews reads journeyType as soon as the
     * views exist.
     */
    public void configure(OnFareUpdateListener listener,boolean isInternational,String journeyType){
        this.listener = listener;
        this.updateFlag=isInternational;
        this.journeyType = journeyType;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.special_fare_messaging_fragment, null, false);
        return v;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if(getDialog()!=null){
                dismiss();
            }
        } else if (id == R.id.tv_update) {
            // The sheet is dismissed before the listener runs, so the listener acts after the
            // close has been requested.
            if(getDialog()!=null){
                dismiss();
            }
            if(listener!=null)
                listener.onFareUpdate(updateFlag);
        }
    }
}
