/*
 * Offers seats picked in advance in a bottom sheet, describes the route and hands the choice back
 * to a caller. The constructor stores the seats, listener, seat icon, service options and request
 * legs; onActivityCreated then runs initViews, which binds the views, fills a vertical list
 * through AutoSelectionSeatAdapter, writes a route message from the airport table and shows a
 * multi-sector note when the options hold more than one leg. onClick logs a click event for either
 * button, passes the seats to the listener on "yes", and dismisses the dialog.
 */
package com.zalritro.flights.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.AutoSelectionSeatAdapter;
import com.zalritro.flights.domains.FlightServiceOptions;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.domains.Rseat;
import com.zalritro.flights.services.FlightService;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.List;

public class SeatSelectionSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    private List<Rseat> seats;
    private RecyclerView seatsList;
    private AutoSelectionSeatAdapter seatAdapter;
    private TextView letMeChooseButton;
    private TextView yesButton;
    private SeatSelectionSheet.SeatSelectionListener listener;
    private ImageView seatIcon;

    private FlightServiceOptions serviceOptions;

    private LinearLayout multiSectorMessage;

    private TextView messageView;

    private FlightServiceRequestLegs requestLegs;

    /**
     * Everything the sheet shows or returns comes from these five values; initViews and onClick
     * read them later, once the view exists.
     */
    public SeatSelectionSheet(List<Rseat> seats, SeatSelectionSheet.SeatSelectionListener listener, ImageView seatIcon, FlightServiceOptions serviceOptions, FlightServiceRequestLegs requestLegs) {
        this.seats = seats;
        this.listener = listener;
        this.seatIcon = seatIcon;
        this.serviceOptions = serviceOptions;
        this.requestLegs = requestLegs;
    }


    /**
     * Builds the event bundle from fixed screen names, the stored login user type (used for both
     * login_status and user_type) and the market, then logs it as "cta_clicks"; only onClick calls
     * it, while the sheet is attached.
     */
    private void trackClick(String text, String ctaType) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Flights|" + FlightService.getFlightTenant(requireActivity()) + "|FlightAddonServiceActivity");
        bundle.putString("previous_screen_name", "PassengerFlightActivity");
        bundle.putString("screen_type", "FlightAddonServiceActivity");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));

        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());
        // A stored search query gives "int" or "dom" from its international flag; with no stored
        // query the market is "NA".
        if (flightSearchQueryObject != null) bundle.putString("market", flightSearchQueryObject.isInternational() ? "int" : "dom");
        else
            bundle.putString("market", "NA");

        bundle.putString("lob", "flights");
        bundle.putString("click_text", text);
        bundle.putString("cta_type", ctaType);

        AnalyticsTracker.Companion.getInstance().logCustomEvent(requireContext(), "cta_clicks", bundle);

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.seat_auto_selection_fragment, null, false);
    }

    /**
     * Looks up each city code in the airport location table and takes the first row for each. An
     * empty result makes get(0) throw; the catch prints the trace and the message keeps whatever
     * text the layout gave it.
     */
    private void showGreatValueMessage(String departureId, String arrivalId) {
        ORMDatabaseHelper ormDatabaseHelper = null;
        try {
            ormDatabaseHelper = OpenHelperManager.getHelper(getActivity(), ORMDatabaseHelper.class);
            Dao airportLocationDao = ormDatabaseHelper.getAirportLocationDao();

            String dep_id = departureId;
            String arr_id = arrivalId;

            AirportLocation departureAirport = (AirportLocation) airportLocationDao.queryBuilder().where().eq("CityCode", dep_id).query().get(0);

            AirportLocation arrivalAirport = (AirportLocation) airportLocationDao.queryBuilder().where().eq("CityCode", arr_id).query().get(0);

            String message = "We have picked a great value seat for\n" + departureAirport.getCityName() + " - " + arrivalAirport.getCityName() + " Flight.";
            messageView.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The helper is released only if it was obtained, so each getHelper is paired with
            // exactly one releaseHelper even when a query fails.
            if (ormDatabaseHelper != null) {
                OpenHelperManager.releaseHelper();
            }
        }
    }

    /**
     * Needs getView() to be non-null, so it must run after onCreateView; onActivityCreated calls
     * it.
     */
    private void initViews() {
        messageView = getView().findViewById(R.id.tv_message);
        letMeChooseButton = getView().findViewById(R.id.tv_let_me_choose);
        yesButton = getView().findViewById(R.id.tv_yes_please);
        seatsList = getView().findViewById(R.id.seats_recycler_view);
        multiSectorMessage = getView().findViewById(R.id.ll_multiple_sector_message);
        seatAdapter = new AutoSelectionSeatAdapter(getActivity(), seats);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        seatsList.setLayoutManager(layoutManager);
        seatsList.setAdapter(seatAdapter);

        yesButton.setOnClickListener(this);
        letMeChooseButton.setOnClickListener(this);

        // Without request legs no lookup is made and the message view keeps its layout text.
        if (requestLegs != null) {
            showGreatValueMessage(requestLegs.getDepLocationCode(), requestLegs.getArrivalLocationCode());
        }

        // The note shows only for more than one leg: two legs make it visible, while one leg or
        // null options hide it.
        if (serviceOptions != null && serviceOptions.getFlightServiceRequestLegsArrayList().size() > 1) {
            multiSectorMessage.setVisibility(View.VISIBLE);
        } else {
            multiSectorMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Other clicked views fall through both branches and do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_let_me_choose) {
            trackClick("let me choose", "Button");
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (id == R.id.tv_yes_please) {
            trackClick("Yes ,Please", "Button");
            // With no listener the method returns before dismissing, so the sheet stays open after
            // the click event is logged.
            if (listener == null) {
                return;
            }
            // Hands back the same seat list the sheet was built with, together with the seat icon
            // it was given.
            listener.onSeatsSelected(seats, seatIcon);
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }

    /**
     * Implemented by whoever creates the sheet, to receive the seats accepted with the "yes"
     * button.
     */
    public interface SeatSelectionListener {
        public void onSeatsSelected(List<Rseat> seats, ImageView seatIcon);
    }
}
