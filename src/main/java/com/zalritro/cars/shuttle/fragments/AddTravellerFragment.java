/*
 * Holds the input form for one traveller: a salutation dropdown preset to Mr and a name field.
 * getInstance stores the traveller's position in the arguments, parseBundleData reads it back, and
 * onViewCreated uses it to show the remove option for every position except 0. The host activity
 * must implement AddTravellerInterface, because onAttach casts it. Callers read the entered values
 * through getTravellerData.
 */
package com.zalritro.cars.shuttle.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.views.TitleTextDropdownView;

public class AddTravellerFragment extends ShuttleBaseFragment {

    private TitleTextDropdownView titleView;
    private EditText nameView;
    /**
     * Zero-based slot taken from the arguments; 0 marks the first traveller.
     */
    private int travellerPosition;
    private TextView removeTravellerText;
    private AddTravellerInterface addTravellerInterface;

    public static AddTravellerFragment getInstance(int travellerPosition) {
        AddTravellerFragment addTravellerFragment = new AddTravellerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("travellerPosition", travellerPosition);
        addTravellerFragment.setArguments(bundle);
        return addTravellerFragment;
    }

    private void setData() {
        // Position 0 hides the remove text; any other position, for example 2, shows it.
        if (travellerPosition == 0) {
            removeTravellerText.setVisibility(View.GONE);
        } else {
            removeTravellerText.setVisibility(View.VISIBLE);
        }
    }

    public TravellerDetails getTravellerData() {
        // Builds a fresh snapshot from the current field contents on each call. An untouched name
        // yields an empty string, and the salutation is whatever titleView.getTitle returns.
        TravellerDetails travellerDetails = new TravellerDetails();
        travellerDetails.setName(nameView.getText().toString());
        travellerDetails.setSalutation(titleView.getTitle());
        return travellerDetails;
    }

    @Override
    protected int getLayout() {
        return R.layout.shuttle_adding_traveller;
    }

    @Override
    protected void initializeView(View mainView) {
        titleView = mainView.findViewById(R.id.titleView);
        titleView.setTitleVisibility(View.GONE);
        titleView.setValueText("Mr");
        nameView = mainView.findViewById(R.id.nameView);
        removeTravellerText = mainView.findViewById(R.id.removeTravellerText);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement AddTravellerInterface.
        addTravellerInterface = (AddTravellerInterface) activity;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    @Override
    protected void parseBundleData(Bundle arguments) {
        super.parseBundleData(arguments);
        // Bundle.getInt returns 0 for a missing key, so an instance built without getInstance
        // behaves as the first traveller.
        travellerPosition = arguments.getInt("travellerPosition");
    }

    public class TravellerDetails {
        private String name;
        private String salutation;

        public String getName() {
            return name;
        }

        public String getSalutation() {
            return salutation;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }
    }

    public interface AddTravellerInterface {
        void addTraveller();

        void removeTraveller(int position);
    }

}
