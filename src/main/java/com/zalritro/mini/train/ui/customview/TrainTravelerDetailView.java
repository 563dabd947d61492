/*
 * Lists passengers inside a card. setData inflates one row per PassengerData, showing the name and
 * a ' | '-separated summary of age, gender, berth choice, food choice and senior-citizen status.
 * The row container is looked up in onFinishInflate, so the view must be inflated from XML that
 * contains lin_travelers before setData is called.
 */
package com.zalritro.mini.train.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.PassengerData;

import java.util.List;

/**
 * custom view to set travelers and their details
 */
public class TrainTravelerDetailView extends CardView{


    private LinearLayout travelersLayout;
    private static final String SEPARATOR= " | ";    // separator for joining passenger preferences
    private Context context;

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // Stays null when the view is built from code, and setData then fails on its first line.
        travelersLayout = (LinearLayout) findViewById(R.id.lin_travelers);
    }

    public TrainTravelerDetailView(Context context) {
        super(context);
        this.context = context;
    }

    public TrainTravelerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TrainTravelerDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public void setData(List<PassengerData> passengerDatas){
        // Old rows are dropped first, so each call shows exactly the given list, and an empty list
        // leaves the card empty.
        travelersLayout.removeAllViews();
        for (int i = 0; i < passengerDatas.size(); i++) {

            PassengerData passengerInfo = passengerDatas.get(i);
            // Inflated with no parent, so the row's root layout attributes are not applied;
            // addView gives it the container's default params.
            View row = LayoutInflater.from(context).inflate(R.layout.row_train_traveler_details, null, false);
            TextView tvName = (TextView) row.findViewById(R.id.tv_name);
            TextView tvAge = (TextView) row.findViewById(R.id.tv_age);
            tvName.setText(passengerInfo.getPassengerName());

            // A numeric argument to the StringBuilder constructor only sets its capacity, so the
            // builder starts empty and the age text comes from the appends below.
            StringBuilder travellersPreferenceDetail = new StringBuilder(passengerInfo.getPassengerAge());
            // Age 1 gives '1 Yr.', and age 30 gives '30 Yrs.'; each is followed by the separator.
            if (passengerInfo.getPassengerAge() == 1) {
                travellersPreferenceDetail.append(passengerInfo.getPassengerAge()).append(" Yr.").append(SEPARATOR);
            } else {
                travellersPreferenceDetail.append(passengerInfo.getPassengerAge()).append(" Yrs.").append(SEPARATOR);
            }
            // Any gender other than M, in either case, is shown as Female. The gender must be
            // non-null.
            if (passengerInfo.getPassengerGender().equalsIgnoreCase("M")) {
                travellersPreferenceDetail.append("Male");
            } else {
                travellersPreferenceDetail.append("Female");
            }

            // A berth choice is used when present. Without one, passengers aged 5 or more get the
            // no-berth-choice text, and younger ones get the no-seat-berth text.
            if(passengerInfo.getCurrentBerthChoice()!=null && !passengerInfo.getCurrentBerthChoice().isEmpty()){
                travellersPreferenceDetail.append(SEPARATOR);
                travellersPreferenceDetail.append(passengerInfo.getCurrentBerthChoice() + " "+getResources().getString(R.string.berth));
            }else if(passengerInfo.getPassengerAge()>=5){
                travellersPreferenceDetail.append(SEPARATOR);
                travellersPreferenceDetail.append(getResources().getString(R.string.no_berth_choice));
            }else{
                travellersPreferenceDetail.append(SEPARATOR);
                travellersPreferenceDetail.append(getResources().getString(R.string.no_seat_berth));
            }
            // Only the codes V, N and D add a food part; any other value adds nothing. Example:
            // age 30, gender 'm', berth 'LB' and food 'V' give '30 Yrs. | Male | LB ', then the
            // berth label, then ' | Veg'.
            if (passengerInfo.getFoodPreference() != null && !passengerInfo.getFoodPreference().isEmpty()) {
                if ("V".equalsIgnoreCase(passengerInfo.getFoodPreference())) {
                    travellersPreferenceDetail.append(SEPARATOR);
                    travellersPreferenceDetail.append("Veg");
                } else if ("N".equalsIgnoreCase(passengerInfo.getFoodPreference())) {
                    travellersPreferenceDetail.append(SEPARATOR);
                    travellersPreferenceDetail.append("Non Veg");
                } else if ("D".equalsIgnoreCase(passengerInfo.getFoodPreference())) {
                    travellersPreferenceDetail.append(SEPARATOR);
                    travellersPreferenceDetail.append("No Food");
                }
            }
            // When present, the senior-citizen label always comes last.
            if (passengerInfo.isSeniorCitizen()) {

                travellersPreferenceDetail.append(SEPARATOR);
                travellersPreferenceDetail.append(getResources().getString(R.string.senior_citizen));
            }

            tvAge.setText(travellersPreferenceDetail.toString());
            travelersLayout.addView(row);
        }
    }
}
