/*
 * Lists nearby places of one type, with the hotels, locations, type and radius handed in through
 * the constructor. onActivityCreated runs initViews, which binds views, wires the sort tabs and
 * highlights distance, and then setProperties, which sets the title and builds a fresh
 * ArHotelListAdapter with the current sortOrder. Each sort tap flips sortOrder between ascending
 * and descending for its key, moves the highlight and arrow, and reruns setProperties. Tapping a
 * location opens a maps route from the host's current location, and back defers to the host; the
 * host must be a HotelArActivity.
 */
package com.zalritro.hotels.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.zalritro.hotels.adapters.ArHotelListAdapter;
import com.zalritro.travelchat.Hotel2;
import com.zalritro.ar.domains.ArLocation;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelArActivity;

import java.util.ArrayList;

/**
 * The annotation silences the lint check that objects to a fragment constructor taking arguments.
 */
@SuppressLint("ValidFragment")
public class ArListFragment extends Fragment implements ArHotelListAdapter.OnLocationClickListener {

    ArHotelListAdapter adapter;
    RecyclerView list;

    /**
     * Holds one of six keys (Asc or Dsc for Distance, Rating and Price), starts at ascending
     * distance, and is handed to each new adapter.
     */
    String sortOrder = "AscDistance";
    ArrayList<Hotel2> hotels;
    ArrayList<ArLocation> locations;
    TextView titleView;
    private View selectedSortView;
    private View secondarySortView;
    private View thirdSortView;

    private ImageView distanceArrow;
    private ImageView priceArrow;
    private ImageView ratingArrow;
    private ImageView spareArrow;
    private ImageView spareArrow2;
    private ImageView spareArrow3;
    private UriListener uriListener;
    private ImageButton backButton;
    private boolean firstLoad = true;

    int radius;
    String placeType;

    LinearLayout sortLayout;
    /**
     * Forwards back taps to the host's own back handling, which needs a HotelArActivity host.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((HotelArActivity) getActivity()).onBackPressed();
        }
    };


    /**
     * Stores the given references as they are; nothing is read until onActivityCreated.
     */
    @SuppressLint("ValidFragment")
    public ArListFragment(ArrayList<Hotel2> hotels, ArrayList<ArLocation> locations, String placeType, int radius)  {
        this.hotels = hotels;
        this.locations = locations;
        this.placeType = placeType;
        this.radius = radius;
    }

    public interface UriListener {

        void onUriSelected(Uri uri);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar_list_view, container, false);
        return view;
    }

    /**
     * Runs on first display and again after every sort tap, each time replacing the adapter and
     * rebinding the back listener.
     */
    private void setProperties() {
        // The sort bar is only offered for hotels
        if (placeType != "hotel") {
            sortLayout.setVisibility(View.GONE);
        }
        // Capitalises the first letter: "police" becomes "Police Stations", "gas_station" is
        // replaced by "Gas Stations", "restaurant" becomes "Restaurants", and any other type keeps
        // its capitalised raw text, such as "Atm". An empty type makes substring throw.
        String title = placeType.substring(0, 1).toUpperCase() + placeType.substring(1);

        if (placeType.equals("police")) {
            title += " Stations";
        } else if(placeType.equals("gas_station")) {
            title = "Gas Stations";
        } else if(placeType.equals("restaurant") || placeType.equals("hospital") || placeType.equals("hotel")) {
            title += "s";
        }

        titleView.setText(title + " Nearby You ");

        adapter = new ArHotelListAdapter(getActivity(), hotels, locations, placeType, sortOrder, radius, this);

        list.setAdapter(adapter);

        backButton.setOnClickListener(backClickListener);
    }

    /**
     * Each tab toggles its own direction, and tapping a tab whose key is not current starts it in
     * its default direction. Starting at AscDistance, a price tap gives AscPrice, a second gives
     * DscPrice, and a distance tap returns to AscDistance. The arrow icon is the child tagged "i"
     * plus the tab's tag.
     */
    View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Distance defaults to ascending; a tap while it is ascending makes it descending.
            if (v.getId() == R.id.ar_sort_distance_layout) {
                if(sortOrder == "AscDistance") {
                    sortOrder = "DscDistance";
                    ((ImageView)v.findViewWithTag("i" + v.getTag())).setImageResource(R.drawable.ic_sort_down);
                } else {
                    sortOrder = "AscDistance";
                    ((ImageView) v.findViewWithTag("i" + v.getTag())).setImageResource(R.drawable.ic_sort_up);
                }
                // The highlight key is fixed per tab, whatever the direction.
                highlightSort("AscDistance");
                distanceArrow.setVisibility(View.VISIBLE);
                ratingArrow.setVisibility(View.INVISIBLE);
                priceArrow.setVisibility(View.INVISIBLE);
                setProperties();
            } else if (v.getId() == R.id.ar_sort_rating_layout) {
                // Rating defaults to descending, so the first tap from another order gives
                // DscRating.
                if(sortOrder == "DscRating") {
                    sortOrder = "AscRating";
                    ((ImageView)v.findViewWithTag("i" + v.getTag())).setImageResource(R.drawable.ic_sort_up);
                } else {
                    sortOrder = "DscRating";
                    ((ImageView) v.findViewWithTag("i" + v.getTag())).setImageResource(R.drawable.ic_sort_down);
                }
                highlightSort("DscRating");
                distanceArrow.setVisibility(View.INVISIBLE);
                ratingArrow.setVisibility(View.VISIBLE);
                priceArrow.setVisibility(View.INVISIBLE);
                setProperties();
            } else if(v.getId() == R.id.ar_sort_price_layout) {
                // Price defaults to ascending, like distance.
                if(sortOrder == "AscPrice") {
                    sortOrder = "DscPrice";
                    ((ImageView)v.findViewWithTag("i" + v.getTag())).setImageResource(R.drawable.ic_sort_down);
                } else {
                    sortOrder = "AscPrice";
                    ((ImageView) v.findViewWithTag("i" + v.getTag())).setImageResource(R.drawable.ic_sort_up);
                }
                highlightSort("AscPrice");
                distanceArrow.setVisibility(View.INVISIBLE);
                ratingArrow.setVisibility(View.INVISIBLE);
                priceArrow.setVisibility(View.VISIBLE);
                setProperties();
            }
        }
    };

    /**
     * Recognises only the three default keys by prefix; the chosen tab is marked selected and the
     * other two get the plain background. Any other key leaves the fields unchanged and only
     * recolours the last selected tab.
     */
    public void highlightSort(String flagToManipulate) {
        if (flagToManipulate.startsWith("AscDistance", 0)) {
            selectedSortView = getView().findViewById(R.id.ar_sort_distance_layout);

            secondarySortView = getView().findViewById(R.id.ar_sort_price_layout);
            thirdSortView = getView().findViewById(R.id.ar_sort_rating_layout);

            selectedSortView.setSelected(true);
            secondarySortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background));
            thirdSortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background));

        } else if (flagToManipulate.startsWith("AscPrice", 0)) {
            selectedSortView = getView().findViewById(R.id.ar_sort_price_layout);


            secondarySortView = getView().findViewById(R.id.ar_sort_distance_layout);
            thirdSortView = getView().findViewById(R.id.ar_sort_rating_layout);

            selectedSortView.setSelected(true);
            secondarySortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background));
            thirdSortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background));

        } else if (flagToManipulate.startsWith("DscRating", 0)) {
            selectedSortView = getView().findViewById(R.id.ar_sort_rating_layout);

            secondarySortView = getView().findViewById(R.id.ar_sort_price_layout);
            thirdSortView = getView().findViewById(R.id.ar_sort_distance_layout);

            selectedSortView.setSelected(true);
            secondarySortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background));
            thirdSortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background));
            }
        // Runs for every key, so the selected colour overrides any background set above.
        selectedSortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background_selected));
    }

    /**
     * Forwards only while a listener is set; onDetach clears it.
     */
    public void dispatchUri(Uri uri) {
        if (uriListener != null) {
            uriListener.onUriSelected(uri);
        }
    }

    /**
     * Returns silently when there is no current location fix.
     */
    public void openDirections(Location source, Location destination) {
        if (source == null) {
            return;
        }

        LatLng prev = new LatLng(source.getLatitude(), source.getLongitude());

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?"
                        + "saddr=" + prev.latitude + "," + prev.longitude + "&daddr=" + destination.getLatitude() + "," + destination.getLongitude()));
        startActivity(intent);
    }

    /**
     * Adapter callback; ignored once the fragment is detached.
     */
    @Override
    public void onLocationClick(Location location) {
        HotelArActivity activity = (HotelArActivity) getActivity();
        if(activity == null) {
            return;
        }
        openDirections(activity.getCurrentLocation(), location);
    }

    /**
     * The arrow ids map as iv3 to distance, iv2 to rating and iv4 to price; the click listeners
     * here use these fields, so they must be bound before the first tap.
     */
    public void initViews() {
        titleView = (TextView)getView().findViewById(R.id.tv_title_arlist);
        list = (RecyclerView)getView().findViewById(R.id.arListRecyclerView);
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        backButton = (ImageButton) getView().findViewById(R.id.btn_arnavigate_backlist);

        // The initial highlight reads views straight from getView(), so it can run before
        // sortLayout is bound.
        highlightSort("AscDistance");

        sortLayout = (LinearLayout) getView().findViewById(R.id.sort_linearlayout);
        ((RelativeLayout) getView().findViewById(R.id.ar_sort_distance_layout)).setOnClickListener(sortClickListener);
        ((RelativeLayout) getView().findViewById(R.id.ar_sort_rating_layout)).setOnClickListener(sortClickListener);
        ((RelativeLayout) getView().findViewById(R.id.ar_sort_price_layout)).setOnClickListener(sortClickListener);
        distanceArrow = (ImageView) getView().findViewById(R.id.ar_sort_arrow_iv3);
        ratingArrow = (ImageView) getView().findViewById(R.id.ar_sort_arrow_iv2);
        priceArrow = (ImageView) getView().findViewById(R.id.ar_sort_arrow_iv4);
    }

    /**
     * Views must be bound before setProperties uses titleView, list and backButton.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProperties();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener makes dispatchUri a no-op after detachment.
        this.uriListener = null;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the activity's static search-running flag each time this list comes back into
        // view.
        HotelArActivity.isArSearchRunning = false;
    }
}
