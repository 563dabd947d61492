/*
 * Builds one traveller row for a booking card from whichever traveller type the caller passes.
 * Each constructor stores the context and booking flag, then calls the matching initView overload.
 * That overload inflates the shared item layout, adds it as this view's child, looks up its views
 * and writes the traveller's data. Only the passenger-confirmation path reads the booking flag and
 * the title arrays, which decide between insurance text and a hidden age slot and choose the icon.
 */
package com.zalritro.appcommons.cards;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.BusTravellerDetails;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;
import com.zalritro.wearappcommon.domain.PassengerName;
import com.zalritro.wearappcommon.domain.RoomUser;

public class TravelerView extends LinearLayout {

    private final Context mContext;
    private TextView nameView;
    private TextView ageView;
    private ViewGroup travelerView;
    private ImageView imageTraveller;
    /**
     * Filled from resources only on the confirmation path; position 0 picks a male icon and
     * position 1 a female icon, for adults and children alike.
     */
    private String[] adultTitles;
    private String[] childTitles;

    /**
     * Only the PassengerConfirmationDetails path reads this, where true hides the insurance line
     * whatever the id.
     */
    private boolean isFromMyBooking;

    /**
     * Keeps only the context; nothing is inflated and rootLayout, travelerName and age are not
     * read, so every view field stays null.
     */
    public TravelerView(Context context,ViewGroup rootLayout, String travelerName, int age) {
            super(context);
        mContext=context;
    }
    /**
     * Joins first and last name with one space; the age view keeps the layout's content and the
     * icon is looked up but not changed.
     */
    private void initView(PassengerName passengerName) {
        travelerView = (ViewGroup) LinearLayout.inflate(mContext, R.layout.card_component_traveller_detail_item_layout, null);
        addView(travelerView);
        nameView = (TextView) travelerView.findViewById(R.id.traveler_name);
        ageView = (TextView) travelerView.findViewById(R.id.traveler_age);
        imageTraveller = (ImageView)travelerView.findViewById(R.id.image_traveller);
        nameView.setText(passengerName.getFirstName()+" "+passengerName.getLastName());
    }

    public TravelerView(Context context, PassengerConfirmationDetails passengerDetail, boolean isMyBooking) {
        super(context);
        mContext = context;
        // The flag and context must be set before initView, because the confirmation overload
        // reads both while building the row.
        isFromMyBooking = isMyBooking;
        initView(passengerDetail);
    }

    public TravelerView(Context context, RoomUser roomUser, boolean isMyBooking) {
        super(context);
        mContext = context;
        isFromMyBooking = isMyBooking;
        initView(roomUser);
    }

    /**
     * The icon view is not looked up here, so imageTraveller stays null for room users.
     */
    private void initView(RoomUser roomuser) {
        travelerView = (ViewGroup) LinearLayout.inflate(mContext, R.layout.card_component_traveller_detail_item_layout, null);
        addView(travelerView);
        nameView = (TextView) travelerView.findViewById(R.id.traveler_name);
        ageView = (TextView) travelerView.findViewById(R.id.traveler_age);
        nameView.setText(TextFormatter.formatConfirmationRoomUserInfoText(roomuser));
        // A room user carries no age, so every flow removes the age slot from layout entirely with
        // GONE, not just hiding it.
        ageView.setVisibility(GONE);
    }

    public TravelerView(Context context,BusTravellerDetails travellerDetails,boolean isMyBooking){
        super(context);
        mContext =context;
        isFromMyBooking = isMyBooking;
        initView(travellerDetails);
    }

    private void initView(BusTravellerDetails travellerDetails) {
        travelerView = (ViewGroup) LinearLayout.inflate(mContext, R.layout.card_component_traveller_detail_item_layout, null);
        addView(travelerView);
        nameView = (TextView) travelerView.findViewById(R.id.traveler_name);
        ageView = (TextView) travelerView.findViewById(R.id.traveler_age);
        imageTraveller = (ImageView)travelerView.findViewById(R.id.image_traveller);
        nameView.setText(travellerDetails.getName());
        // A fixed suffix is appended, so an age of 34 displays as 34 yrs.
        ageView.setText(travellerDetails.getAge()+" yrs");
    }

    public TravelerView(Context context, PassengerName passengerName, boolean isMyBooking) {
        super(context);
        mContext = context;
        isFromMyBooking = isMyBooking;
        initView(passengerName);
    }

    private void initView(PassengerConfirmationDetails passengerDetail) {
        travelerView = (ViewGroup) LinearLayout.inflate(mContext, R.layout.card_component_traveller_detail_item_layout, null);
        addView(travelerView);
        nameView = (TextView) travelerView.findViewById(R.id.traveler_name);
        ageView = (TextView) travelerView.findViewById(R.id.traveler_age);
        imageTraveller = (ImageView)travelerView.findViewById(R.id.image_traveller);
        nameView.setText(TextFormatter.formatPassengerName(passengerDetail));
        String insuranceId = passengerDetail.getInsuranceId();
        // Insurance text takes the age slot only when the row is not from my bookings and the id
        // is non-empty: flag false with id X shows Insurance Id: X, while flag true hides the slot
        // even when an id exists.
        if(isFromMyBooking || insuranceId == null || insuranceId.isEmpty()){
            ageView.setVisibility(GONE);
        }else{
            ageView.setText("Insurance Id: "+insuranceId);
        }

        adultTitles = mContext.getResources().getStringArray(R.array.title_for_adult);
        childTitles = mContext.getResources().getStringArray(R.array.title_for_child_infant);

        // Pick the traveller icon from the title's position in the adult / child title lists
        String title = passengerDetail.getTitle();
        // Whitespace-only titles are skipped, but the comparisons use the untrimmed title, so a
        // padded title matches nothing and the icon keeps the layout's default. Each array needs
        // two entries once a comparison reaches index 1.
        if (title != null && !title.trim().equalsIgnoreCase("")) {
            if (adultTitles[0].equalsIgnoreCase(title))
                imageTraveller.setImageResource(R.drawable.adult_male_icon);
            else if (adultTitles[1].equalsIgnoreCase(title))
                imageTraveller.setImageResource(R.drawable.adult_female_icon);
            else if (childTitles[0].equalsIgnoreCase(title))
                imageTraveller.setImageResource(R.drawable.child_male_icon);
            else if (childTitles[1].equalsIgnoreCase(title))
                imageTraveller.setImageResource(R.drawable.child_female_icon);
        }
    }
}
