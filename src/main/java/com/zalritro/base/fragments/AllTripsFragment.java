/*
 * Shows one tab of a user's bookings as a list and opens a booking's details when its row is
 * tapped. onCreateView inflates the layout, then onActivityCreated binds the views, builds an
 * empty adapter and wires row clicks, so these steps depend on the view already existing. A caller
 * pushes data in through updateTrips, which rebuilds the adapter on each call and falls back to
 * the shared error panel for an empty list. onBookingClicked hands cab-type bookings to the cab
 * navigation controller; for other types it stores the booking's fields in shared preferences and
 * opens a details page in WebViewActivity.
 */
package com.zalritro.base.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.adapter.TripsListAdapter;
import com.zalritro.base.asynctasks.RetrieveBookingDetailTask;
import com.zalritro.base.interfaces.MyBookingsRetrieveDetailsListener;
import com.zalritro.base.utils.MyBookingSharedPreferenceUtils;
import com.zalritro.cars.controllers.CabNavigationControllerJava;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.wearappcommon.domain.AllTripsList;
import com.zalritro.wearappcommon.domain.TripsList;

import java.util.ArrayList;
import java.util.List;

import app.logging.DebugLog;

public class AllTripsFragment extends Fragment implements View.OnClickListener {

    private View rootView;

    /**
     * Parent interface which implements onTabClick listener
     */
    private TabClickListener tabClickListener;

    /**
     * Parent interface which implements serviceResponse
     */
    private CallbackObject serviceCallback;

    /**
     * Parent interface which implements MybookingRetrieveListener
     */
    private MyBookingsRetrieveDetailsListener
            retrieveDetailsListener;
    /**
     * Cancelled and cleared in onDestroyView whenever it is set.
     */
    private RetrieveBookingDetailTask asyncTask;
    private View bookingsLayout;
    private TripsList tripsList;
    private TripsListAdapter adapter;
    /**
     * Holds the list last given to updateTrips; the adapter built there wraps the same list
     * object.
     */
    private List<AllTripsList> trips;
    private ListView listView;
    private RelativeLayout errorContainer;
    private ImageView errorImage;
    private TextView errorText;
    /**
     * Animated image on the error panel, created by the first showError and reused after that;
     * onPause stops it and onResume restarts it only while the panel is visible.
     */
    private AnimatedVectorDrawableCompat facesDrawable;
    private TextView errorSubText;
    private TextView ctaText;
    private CheckedTextView checkedTextView;
    /**
     * Tab's trip type, passed to each adapter and sent as the tripType query value of the details
     * page; it stays empty until setTripType is called, and adapters built before that call keep
     * the empty value.
     */
    private String tripType = "";

    /**
     * Initializes Error view Layout in MyBookings.
     */
    private void initErrorView() {
        // Depends on rootView from onCreateView, so it cannot run before the view is created.
        errorContainer = (RelativeLayout) rootView.findViewById(R.id.error_container);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and then added by hand, so errorView is the layout's
        // own root and the lookups below search inside it.
        View errorView = inflater.inflate(R.layout.common_error_layout, errorContainer, false);
        errorContainer.addView(errorView);

        errorImage = errorView.findViewById(R.id.iv_error_image);
        errorText = errorView.findViewById(R.id.tv_error_text);
        errorSubText = errorView.findViewById(R.id.tv_error_subtext);
        ctaText = errorView.findViewById(R.id.tv_cta);
        // Starts hidden; showError reveals it and hideError hides it again.
        errorContainer.setVisibility(View.GONE);
    }

    /**
     * Binds Xml elements to create reference <Br>
     * in java code
     */
    public void bindViews() {
        // getView returns the view made in onCreateView, so this must run after onCreateView;
        // onActivityCreated is that point.
        View view = getView();
        listView = (ListView) view.findViewById(R.id.alltrips_listview);
        bookingsLayout = (View) view.findViewById(R.id.link_mybookings_layout);
        initErrorView();
    }

    /**
     *
     * @param errorMsg error message to be shown on the errorSubText
     */
    public void showError(String errorMsg){

        if (facesDrawable == null) {
            facesDrawable = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.avd_faces);
        }

        errorImage.setBackground(facesDrawable);
        errorContainer.setVisibility(View.VISIBLE);
        // The heading is given text and then hidden, so only the image and the sub text show.
        errorText.setText("Error");
        errorSubText.setText("Please try again");
        ctaText.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        // A message gets a full stop appended, so updateTrips with type 0 shows "You don't have
        // any upcoming booking."; a null message falls back to the generic no-bookings text.
        if(errorMsg!=null){
            errorSubText.setText(errorMsg+".");
        }
        else{
            errorSubText.setText("You don't have any bookings with us.");
        }



        // The animation begins 3.5 seconds later, not at once.
        startFacesAnimation();
    }


    /**
     * Commonly known as event handler of ListViewItem .
     *
     * @param position = Integer position of the Tripitem in list of Trips
     */
    public void onBookingClicked(int position) {
        // Marks the tapped item valid and selected and redraws the rows before routing on its
        // product type.
        adapter.getItem(position).setValid(true);
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        AllTripsList list = adapter.getItem(position);
        String productType = adapter.getItem(position).getProductType();
        String supplierName = list.getSupplierName();
        DebugLog.debug("mb product type::" + productType + ":::::Supplier name::::" + supplierName);
        // A hotel whose supplier name matches this one value, ignoring case, opens its web view
        // URL through ACTION_VIEW, letting the system choose the app, instead of going through
        // WebViewActivity.
        if ((productType != null && productType.equalsIgnoreCase("hotel")) && (supplierName != null && supplierName.equalsIgnoreCase("Booking.Com"))) {
            Uri uri = Uri.parse(list.getWebViewUrl());
            if (uri != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
        else if (adapter.getItem(position).isSelfDrive()) {
            CabNavigationControllerJava.handleSelfDriveNavigationFromMyBooking(getActivity(), adapter.getItem(position).getPnr());
        } else if (adapter.getItem(position).isP2PCab() || adapter.getItem(position).isAutoCategory()) {
            CabNavigationControllerJava.handleP2PNavigationFromMyBooking(getActivity(), adapter.getItem(position).getPnr());
        } else if (adapter.getItem(position).isShuttle()) {
            CabNavigationControllerJava.handleShuttleNavigationFromMyBooking(getActivity(), adapter.getItem(position).getPnr(), adapter.getItem(position).getRideType());
        } else {
            String tripType;
            String bookingRef;
            String tripType2;
            String companyId2;
            // Any exception in this block, such as a null product type or trip type reaching
            // equalsIgnoreCase, shows the connection-timeout network message and returns before
            // anything is stored.
            try {
                tripType = list.getTripType();
                String companyId = list.getCompanyId();
                // Defaults kept unless the product type below overrides them
                companyId2 = "YT";
                tripType2 = "D";
                // Activities use the booking id and force the local scope to D; every other type
                // starts from the reference number, which bus, train, metro and monument later
                // replace with the booking ref.
                if (productType.equalsIgnoreCase("activities")) {
                    bookingRef = list.getBookingId();
                    companyId = "YT";
                    tripType = "D";
                } else {
                    bookingRef = list.getReferenceNo();
                }
                if (productType.equalsIgnoreCase("flight")) {
                    if (list.getTripType().equalsIgnoreCase("D")) {
                        tripType2 = "DOM";
                    } else if (list.getTripType().equalsIgnoreCase("I")) {
                        tripType2 = "INT";
                    } else {
                        tripType2 = null;
                    }
                    companyId2 = companyId;
                } else if (list.isCar()) {
                    CabNavigationControllerJava.handleRentalNavigationFromMyBooking(getActivity(), adapter.getItem(position).getPnr());
                    return;
                } else if (productType.equalsIgnoreCase("bus")) {
                    bookingRef = list.getBookingRef();
                    if (list.getTripType().equalsIgnoreCase("D")) {
                        tripType2 = "DOM";
                    } else if (list.getTripType().equalsIgnoreCase("I")) {
                        tripType2 = "INT";
                    } else {
                        tripType2 = null;
                    }
                    companyId2 = companyId;
                } else if (productType.equalsIgnoreCase("hotel")) {
                    tripType2 = "DOM";
                } else if (productType.equalsIgnoreCase("train")) {
                    bookingRef = list.getBookingRef();
                    tripType2 = null;
                } else if (productType.equalsIgnoreCase("metro")) {
                    bookingRef = list.getBookingRef();
                    tripType2 = null;
                } else if (productType.equalsIgnoreCase("monument")) {
                    bookingRef = list.getBookingRef();
                    if (!list.getTripType().equalsIgnoreCase("D") && list.getTripType().equalsIgnoreCase("I")) {
                        tripType2 = "I";
                    }
                } else {
                    companyId2 = companyId;
                    tripType2 = null;
                }
            } catch (Exception e) {
                CommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getContext(), ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), false);
                DebugLog.error(e.getMessage());
                return;
            }
            // Preferences are written only when the block above succeeds; the stored trip type is
            // the DOM/INT form, while the web view receives the item's raw trip type as its scope.
            MyBookingSharedPreferenceUtils.storeReferenceNumber(getActivity(), bookingRef);
            MyBookingSharedPreferenceUtils.setCompanyId(getActivity(), companyId2);
            MyBookingSharedPreferenceUtils.setProductType(getActivity(), productType);
            MyBookingSharedPreferenceUtils.setTripType(getActivity(), tripType2);
            // The tab's tripType field fills the tripType query value, and the item's trip type
            // (or D for activities) fills scope.
            openTripDetailsWebView(productType, getTripType(), tripType, bookingRef);
        }
    }

    /**
     * Initialises the data needed for Fragment
     */

    public void initialiseData() {
        // Starts with an empty list; the adapter is not attached to listView here, because
        // updateTrips does that.
        trips = new ArrayList<>();
        adapter = new TripsListAdapter(getActivity(),
                android.R.id.text1, trips, tripType);
    }

    /**
     * Builds the base path plus a product segment, then the query values companyId, tripType,
     * scope and bookingRef, and finally src. Example: bus, tripType "", scope D and ref B1 give
     * …/bus?companyId=YT&tripType=&scope=D&bookingRef=B1&src=anapp. The product type "activities"
     * maps to the segment "activity". Any product type outside the six leaves the bare base path,
     * and &src=anapp is still appended to it.
     */
    public void openTripDetailsWebView(String productType, String tripType, String scope, String refId) {
        String baseURL = "https://secure.travel.example/pwa/manage-bookings-v2/app/tripDetails/";
        if("flight".equalsIgnoreCase(productType)) {
            baseURL = baseURL.concat("flight?companyId=YT&tripType="+tripType+"&scope="+scope+"&bookingRef="+refId);
        } else if("hotel".equalsIgnoreCase(productType)){
            baseURL = baseURL.concat("hotel?companyId=YT&tripType="+tripType+"&scope="+scope+"&bookingRef="+refId);
        } else if("bus".equalsIgnoreCase(productType)){
            baseURL = baseURL.concat("bus?companyId=YT&tripType="+tripType+"&scope="+scope+"&bookingRef="+refId);
        } else if("train".equalsIgnoreCase(productType)){
            baseURL = baseURL.concat("train?companyId=YT&tripType="+tripType+"&scope="+scope+"&bookingRef="+refId);
        } else if("activities".equalsIgnoreCase(productType)){
            baseURL = baseURL.concat("activity?companyId=YT&tripType="+tripType+"&scope="+scope+"&bookingRef="+refId);
        } else if("metro".equalsIgnoreCase(productType)){
            baseURL = baseURL.concat("metro?companyId=YT&tripType="+tripType+"&scope="+scope+"&bookingRef="+refId);
        }

        baseURL = baseURL.concat("&src=anapp");

        Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
        webViewIntent.putExtra("url",baseURL);
        startActivity(webViewIntent);
    }

    /**
     * Updates trips to list
     *
     * @param obj      = fragment whose loader is hidden
     * @param tripsObj = trips to be shown
     * @param type     = Integer Value specifying Type of trip: 0 upcoming, 1 completed, 2 cancelled
     */
    public void updateTrips(final AllTripsFragment obj,
                            final List<AllTripsList> tripsObj, int type) {

        // The loader is hidden on obj, the fragment passed in, which need not be this one.
        obj.hideLoader();
        // Only the cancelled tab (type 2) keeps bookingsLayout visible.
        if (type != 2) {
            bookingsLayout.setVisibility(View.GONE);
        }

        // A null list is stored as well, but neither branch below runs for it, so the old adapter
        // and rows stay on screen.
        trips = tripsObj;

        // Empty list: the new adapter clears the rows and the message matches the tab; a type
        // other than 0, 1 or 2 shows no error.
        if(tripsObj !=null && tripsObj.size() == 0)
        {
            adapter = new TripsListAdapter(getActivity(),
                    android.R.id.text1, tripsObj, tripType);
            listView.setAdapter(adapter);
            if(type == 0)
            {
                showError("You don't have any upcoming booking");
            }

            else if(type == 1)
            {
                showError("You don't have any completed booking");
            }
            else if(type == 2)
            {
                showError("You don't have any cancelled booking");
            }


        }
        // Non-empty list: the adapter is rebuilt with the current tripType; the error panel is not
        // hidden here, because hideError does that.
        if (tripsObj != null && tripsObj.size() > 0) {
            adapter = new TripsListAdapter(getActivity(),
                    android.R.id.text1, tripsObj, tripType);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.clearFocus();
            // The selection is posted so it runs after the list has laid out the new adapter,
            // which scrolls back to the first row.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    getListView().setSelection(0);
                }
            });
        }

    }

    public void hideLoader() {

    }

    /**
     * Hides the error view
     */
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: setProperties needs listView from bindViews, and row clicks need the
        // adapter from initialiseData.
        bindViews();
        initialiseData();
        setProperties();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment must implement TabClickListener and
        // MyBookingsRetrieveDetailsListener, and the activity must implement CallbackObject; a
        // failed cast is rethrown with a message. A null parent casts without error and leaves the
        // field null.
        try {
            tabClickListener = (TabClickListener) getParentFragment();
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnTabClickListener");
        }

        try {
            serviceCallback = (CallbackObject) getActivity();
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnServiceCompleteListener");
        }

        try {
            retrieveDetailsListener = (MyBookingsRetrieveDetailsListener) getParentFragment();
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.toString()
                    + "must implement MyBookingsRetrieveDetailsListener");
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in rootView for initErrorView, since the error container is part of this layout.
        rootView = inflater.inflate(R.layout.alltrip_layout, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (asyncTask != null) {
            // Passing false lets a running task finish its background work instead of being
            // interrupted; the reference is dropped in either case.
            asyncTask.cancel(false);
            asyncTask = null;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stopped so the animation does not run while the fragment is paused.
        if(facesDrawable!=null){
            facesDrawable.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only while the error panel is showing; errorContainer is set in
        // onActivityCreated, which runs before the first onResume.
        if (errorContainer.getVisibility()==View.VISIBLE){
            if(facesDrawable!=null){
                facesDrawable.start();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        }

    /**
     * Leaves the adapter unchanged; only initialiseData and updateTrips set the field.
     */
    public void setAdapter(TripsListAdapter adapter) {

    }

    public CheckedTextView getCheckedTextView() {
        return checkedTextView;
    }

    public void setCheckedTextView(CheckedTextView checkedTextView) {
        this.checkedTextView = checkedTextView;
    }

    public TripsListAdapter getAdapter() {
        return adapter;
    }

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public View getBookingsLayout() {
        return bookingsLayout;
    }

    /**
     * Sets properties on views
     */
    public void setProperties() {
        // A row tap passes its position to onBookingClicked, which uses it as an index into the
        // current adapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long rowid) {
                onBookingClicked(position);
            }
        });


    }

    private void startFacesAnimation()
    {
       // The Handler uses the calling thread's looper, so the start runs on the same thread that
       // called showError.
       final Handler handlerForWindow = new Handler();
        Runnable runnableForWindow = new Runnable() {
            public void run() {
                facesDrawable.start();
            }
        };
        handlerForWindow.postDelayed(runnableForWindow, 3500);

    }

    public TabClickListener getTabClickListener() {
        return tabClickListener;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public TripsList getTripsList() {
        return tripsList;
    }

    public void setTripsList(TripsList tripsList) {
        this.tripsList = tripsList;
    }

    /**
     * Implemented by the parent fragment, as onAttach requires.
     */
    public interface TabClickListener {
        void onTabClick();

        void onRefresh();
    }
}
