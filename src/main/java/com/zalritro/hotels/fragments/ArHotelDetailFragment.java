/*
 * Shows one or several nearby places in a panel over the AR view, either as a single detail card
 * or as a horizontal list. The host calls setPlaces and setPlaceKey before the activity-created
 * callback, which then runs initViews to cache views and setProperties to pick the layout. Exactly
 * one place goes through showPlace; any other count gets a list whose adapter reports taps back
 * through onLocationSelected. Every navigation tap opens a maps route from the host activity's
 * current location, and the host must be a HotelArActivity because each listener casts to it.
 */
package com.zalritro.hotels.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.ar.activity.ArActivity;
import com.zalritro.ar.domains.ArLocation;
import com.zalritro.ar.utils.Utils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelArActivity;
import com.zalritro.hotels.adapters.ArLocationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as the adapter's selection listener so list items can start navigation through this
 * fragment.
 */
public class ArHotelDetailFragment extends Fragment implements ArLocationAdapter.OnLocationSelectedListener {

    /**
     * True puts showPlace in hotel-details mode (price, booking prompt, tappable card); false
     * shows a plain place.
     */
    private boolean showDetails;
    private CardView detailCard;
    /**
     * Set only by setPlaces; while it is null, setProperties returns without touching any view.
     */
    private ArrayList<ArLocation> places;
    private LinearLayout placesLayout;
    private RecyclerView placesList;
    private ImageView closeButton;
    private TextView bookText;
    /**
     * Written by showPlace as the inverse of showDetails and read later, at tap time, by the
     * card's click listener.
     */
    private boolean listMode;
    private Location lastLocation;

    /**
     * Matches the type case-insensitively against a fixed set and returns null for a null or
     * unrecognised type; it calls getActivity(), so the fragment must be attached.
     */
    public Drawable getPlaceIcon(String placeType) {
        if(placeType == null) {
            return null;
        }
        if(placeType.equalsIgnoreCase("atm")) {
            return ContextCompat.getDrawable(getActivity(), R.drawable.img_atm);
        } else if (placeType.equalsIgnoreCase("hospital")) {
            return ContextCompat.getDrawable(getActivity(), R.drawable.img_hospital);
        } else if (placeType.equalsIgnoreCase("restaurant")) {
            return ContextCompat.getDrawable(getActivity(), R.drawable.img_food);
        } else if (placeType.equalsIgnoreCase("police")) {
            return ContextCompat.getDrawable(getActivity(), R.drawable.img_police);
        } else if (placeType.equalsIgnoreCase("gas_station")) {
            return ContextCompat.getDrawable(getActivity(), R.drawable.img_fuel);
        } else if (placeType.equalsIgnoreCase("hotel")) {
            return ContextCompat.getDrawable(getActivity(), R.drawable.img_food);
        }
        return null;
    }

    /**
     * Builds a maps web URL with saddr and daddr as "lat,lng" pairs, for example
     * saddr=12.9,77.6&daddr=13.0,77.7, and fires ACTION_VIEW so any app that handles the URL opens
     * the route; both locations must be non-null because their coordinates are read directly.
     */
    public void openDirections(Location source, Location destination) {
        LatLng prev = new LatLng(source.getLatitude(), source.getLongitude());

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?"
                        + "saddr=" + prev.latitude + "," + prev.longitude + "&daddr=" + destination.getLatitude() + "," + destination.getLongitude()));
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_detail_ar, container, false);
        return view;
    }

    /**
     * Only stores the values; they take effect when setProperties next runs, so call this before
     * onActivityCreated.
     */
    public void setPlaces(ArrayList<ArLocation> places, boolean showDetails) {
        this.places = places;
        this.showDetails = showDetails;
    }

    /**
     * Looks each view up through getView(), so it needs the inflated layout; bookText must already
     * be cached by initViews.
     */
    public void showPlace(ArLocation place, boolean showDetails) {
        ImageView ivHotelLogo = (ImageView) getView().findViewById(R.id.iv_logo);
        TextView hotelName = (TextView) getView().findViewById(R.id.tv_hotel_name);
        RatingBar rating = (RatingBar) getView().findViewById(R.id.rb_hotel);
        TextView price = (TextView) getView().findViewById(R.id.tv_price);
        TextView address = (TextView) getView().findViewById(R.id.tv_address);
        LinearLayout priceLayout = (LinearLayout) getView().findViewById(R.id.layout_price);
        androidx.cardview.widget.CardView detailCard = (androidx.cardview.widget.CardView) getView().findViewById(R.id.card_view);
        TextView distance = (TextView) getView().findViewById(R.id.tv_distance);
        LinearLayout navigate = (LinearLayout) getView().findViewById(R.id.layout_navigation);

        // Captured here so the card listener, which runs later, can see which mode the card was
        // last shown in.
        if(!showDetails) {
            listMode = true;
        } else {
            listMode = false;
        }

        String imageUrl = "";

        // Plain place mode hides the price row and booking prompt and loads the image URL
        // unchanged, or an empty string when there is none.
        if(!showDetails) {
            priceLayout.setVisibility(View.GONE);
            bookText.setVisibility(View.GONE);

            getPlaceIcon(placeKey);
            imageUrl = place.getUrl() != null ? place.getUrl() : "";
            PicassoUtils.newInstance().loadImage(getActivity(), imageUrl, ivHotelLogo);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            bookText.setVisibility(View.VISIBLE);

            // Swap the AR list thumbnail transformation for the full-size image
            imageUrl = place.getUrl() != null ? place.getUrl().replace("t_hotel_srplist_ar", "t_hotel_mobileactualimage") : "";
            PicassoUtils.newInstance().loadImage(getActivity(), imageUrl, ivHotelLogo);

            // The cast needs a HotelArActivity host; each details display records a click for this
            // hotel id.
            final HotelArActivity activity = (HotelArActivity) getActivity();
            activity.trackHotelClick(place.getHotelId());

            // Only priced places get a tappable card; the listener still rechecks the activity,
            // listMode and the price text at tap time.
            if(place.getPrice() != -1) {
                detailCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity == null) {
                            return;
                        }
                        if (listMode || price.getText() == "NA") {
                            return;
                        }
                        activity.fetchHotelDetailsFor(place);
                    }
                });
            }


        }

        // These fields are filled in both modes.
        address.setText(place.getAddress());
        hotelName.setText(place.getName());
        distance.setText(place.getDistance());

        rating.setRating(place.getRating());

        // A price of -1 means no price, so the text shows "NA" instead of the formatted amount.
        if(place.getPrice() != -1) {
            price.setText(Utils.formatPriceText(place.getPrice(), getActivity()));
        } else {
            price.setText("NA");
        }

        // The source location is read when the button is tapped, not when the card was built.
        final HotelArActivity activity = (HotelArActivity) getActivity();
        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activity == null) {
                    return;
                }
                openDirections(activity.getCurrentLocation(), place.getHotelLocation());
            }
        });
    }


    /**
     * The place type that setProperties passes to getPlaceIcon when it builds the list adapter.
     */
    public void setPlaceKey(String placeKey) {
        this.placeKey = placeKey;
    }

    private String placeKey;

    /**
     * Called by the list adapter; it does nothing once the fragment is detached.
     */
    @Override
    public void onLocationSelected(android.location.Location location) {
        HotelArActivity activity = (HotelArActivity) getActivity();
        if(activity == null) {
            return;
        }
        openDirections(activity.getCurrentLocation(), location);
    }

    /**
     * Caches the views that setProperties and showPlace rely on, so it must run first.
     */
    public void initViews() {
        placesLayout = (LinearLayout) getView().findViewById(R.id.layout_places);
        detailCard = (CardView) getView().findViewById(R.id.card_view);
        closeButton = (ImageView) getView().findViewById(R.id.iv_detail_close);
        placesList = (RecyclerView) getView().findViewById(R.id.recycler_view_places);
        bookText = (TextView) getView().findViewById(R.id.tv_tap_to_book);
    }

    /**
     * initViews must come before setProperties, which dereferences the cached views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        setProperties();
    }

    /**
     * Exactly one place shows the detail card. Any other count, including zero, shows the list,
     * and the booking prompt is hidden.
     */
    public void setProperties() {
        if(places == null) {
            return;
        }
        if(places.size() == 1) {
            placesLayout.setVisibility(View.GONE);
            detailCard.setVisibility(View.VISIBLE);
            showPlace(places.get(0), showDetails);
        } else {
            placesLayout.setVisibility(View.VISIBLE);
            detailCard.setVisibility(View.GONE);

            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            placesList.setLayoutManager(llm);

            Drawable placeIcon = getPlaceIcon(placeKey);

            // Sorts the caller's list in place. The sort is stable, so [-1, 500, -1, 300] becomes
            // [500, 300, -1, -1], with priced places kept in their original order.
            Collections.sort(places, priceCompare);
            ArLocationAdapter arLocationAdapter = new ArLocationAdapter(places, getActivity(), showDetails, placeIcon, this);

            placesList.setAdapter(arLocationAdapter);

            bookText.setVisibility(View.GONE);
        }

        // The static direction-hint flag is set even when the fragment is detached; the panel is
        // hidden, and overlay drawing re-enabled, only if the activity has an overlay view.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArActivity.showDirectionHints = true;
                HotelArActivity activity =  (HotelArActivity) getActivity();
                if(activity == null) {
                    return;
                }

                if(activity.getOverlayView() != null) {
                    activity.getOverlayView().setWillNotDraw(false);
                    activity.toggleDetailsPanel(false);
                }
            }
        });
    }

    // Places without a price (-1) are moved behind the priced ones
    Comparator<ArLocation> priceCompare = new Comparator<ArLocation>() {
        @Override
        public int compare(ArLocation l1, ArLocation l2) {
            // Returns 1 when only l1 lacks a price, -1 when only l2 lacks one, and 0 otherwise, so
            // priced places are never ordered by amount.
            if (l1.getPrice() == -1 && l2.getPrice() != -1) {
                return  1;
            } else {
                if(l1.getPrice() != -1 && l2.getPrice() == -1) {
                    return -1;
                }
                return  0;
            }
        }
    };
}
