/*
 * Opens the screen an incoming link names, and falls back to HomeActivity when the link is
 * missing, unknown or fails. onCreate first loads a default Tag Manager container off the main
 * thread. Only after that does routeDeepLink resolve the target class, keyed by the part of the
 * link before '?'. Hotel, trips and eCash links start network requests, database tasks or a login
 * screen, and the callbacks of these (onSuccess, onError, onAllTripsRetrievedTaskSuccess,
 * onActivityResult) open the final screen. Any other target is started directly with the query
 * parameters copied into its extras.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.example.javautility.JavaUtilityLogger;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.domains.LoginResponseWithAuthContainer;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.appcommons.utils.ContainerHolderSingleton;
import com.zalritro.appcommons.utils.enums.LoginLaunchMode;
import com.zalritro.appcommons.utils.enums.LoginResultCode;
import com.zalritro.base.R;
import com.zalritro.base.gtm.GtmContainerListener;
import com.zalritro.hotels.activity.HotelDetailActivity;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.mybookings.tasks.AllTripsRetrievalTask;
import com.zalritro.mybookings.tasks.BookingLoadTask;
import com.zalritro.mybookings.interfaces.MyBookingsRetrieveAllTripListener;
import com.zalritro.mybookings.interfaces.MyBookingsStoreAllTripsListener;
import com.zalritro.mybookings.services.MyBookingService;
import com.zalritro.mybookings.utils.MyBookingServiceRequestBuilder;
import com.zalritro.mybookings.utils.MyBookingSharedPreferenceUtils;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.domains.AllTripsListResponseContainer;
import com.zalritro.toolkit.domains.TripsList;
import com.zalritro.toolkit.domains.database.GuestCount;
import com.zalritro.toolkit.domains.eCashResponseContainer;
import com.zalritro.toolkit.login.launcher.LoginLauncher;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.services.YatraService;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.DBUtils;
import com.zalritro.toolkit.utils.ORMDatabaseHelper;
import com.zalritro.toolkit.utils.RequestBuilder;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;
import com.zalritro.toolkit.utils.YatraEvnoliaEventLogger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The activity is its own listener for the trip tasks and for network replies. The request code
 * passed with each call decides which branch of onSuccess handles the reply.
 */
public class DeepLinkActivity extends AppCompatActivity
        implements MyBookingsRetrieveAllTripListener, MyBookingsStoreAllTripsListener, OnServiceCompleteListener {
    private static final String logTag = DeepLinkActivity.class.getSimpleName();
    /**
     * Static, so one helper is shared by every instance of this activity; getDatabaseHelper
     * creates it lazily on first use.
     */
    protected static ORMDatabaseHelper databaseHelper = null;
    /**
     * Set only by the parentPageId branch of handleHotelDetailLink, and passed as the
     * "detailRequest" extra when HotelDetailActivity is opened.
     */
    private String detailRequestId;
    /**
     * Set by parseDeepLinkUri and possibly rewritten for hotel links; all handlers read it, so
     * they depend on routeDeepLink having run first.
     */
    private Uri dataUri;
    /**
     * Filled only on the generic branch of routeDeepLink, and only when the link has a part after
     * '?'.
     */
    HashMap<String, String> queryParams;

    /**
     * Fully qualified class name looked up from the container; it selects the routing branch and
     * feeds Class.forName.
     */
    String targetActivityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Waiting for the container blocks, so the wait happens in doInBackground, and routing
        // happens in onPostExecute back on the main thread.
        new AsyncTask<Void, Void, ContainerHolder>() {
            TagManager tagManager;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Fetched on the main thread before the background step uses it in
                // loadDefaultContainer.
                tagManager = TagManager.getInstance(DeepLinkActivity.this);
            }

            @Override
            protected ContainerHolder doInBackground(Void... params) {
                return loadDefaultContainer(params);
            }

            @Override
            protected void onPostExecute(ContainerHolder containerHolder) {
                onContainerLoaded(containerHolder);
            }

            protected ContainerHolder loadDefaultContainer(Void... params) {
                tagManager.setVerboseLoggingEnabled(true);
                ContainerHolder containerHolder = null;
                // A container is loaded only when none is stored yet. Otherwise this returns null,
                // and onContainerLoaded goes straight to routing with the stored container.
                if(ContainerHolderSingleton.isEmpty()) {
                    PendingResult<ContainerHolder> pending =
                            tagManager.loadContainerDefaultOnly("GTM-KGLJKB", R.raw.gtm_kgljkb);
                    // Blocks for at most 2 seconds. A holder whose status is not a success is
                    // turned into null, so the caller never stores it.
                    containerHolder = pending.await(2, TimeUnit.SECONDS);
                    if (!containerHolder.getStatus().isSuccess()) {
                        Log.e("GTM-DLA", "Failed to load default GTM container");
                        containerHolder = null;
                    }
                }
                return containerHolder;
            }

            protected void onContainerLoaded(ContainerHolder containerHolder) {
                if (containerHolder != null) {
                    // Checked again on the main thread, so a holder stored after the background
                    // check is not replaced.
                    if (ContainerHolderSingleton.isEmpty()) {
                        Log.i("GTM-DLA", "Got Default GTM container");
                        ContainerHolderSingleton.setContainerHolder(containerHolder);
                        Container container = containerHolder.getContainer();
                        GtmContainerListener.applyContainer(container);
                        // Registers GtmContainerListener to be called when a newer container
                        // becomes available after this default one.
                        containerHolder.setContainerAvailableListener(new GtmContainerListener());
                    }
                }
                // Skips routing when the activity is already finishing, for example if the user
                // left during the container wait.
                if(!isFinishing()) {
                    routeDeepLink();
                }
            }
        }.execute();
    }

    /**
     * Decides where the link leads. With no link data it goes home. Hotel, trips and eCash targets
     * are handled here or through callbacks, and any other class is started directly with the link
     * attached.
     */
    void routeDeepLink() {
        if(!parseDeepLinkUri()) {
            goToHome();
        } else {
            // A failed database copy calls goToHome, which finishes the activity; the isFinishing
            // check stops routing from going on after that.
            initDatabaseFromAssets();
            if(isFinishing()) {
                return;
            }
            Log.i(logTag, dataUri.toString());
            String[] splittedString = dataUri.toString().split(Pattern.quote("?"));
            if(splittedString.length < 1) {
                goToHome();
            } else {
                // The link without its query is the key, so links that differ only in their
                // parameters map to the same target.
                targetActivityName = ContainerHolderSingleton.getStringVal(splittedString[0]);
                if(CommonUtils.isNullOrEmpty(targetActivityName)) {
                    goToHome();
                } else {
                    Log.i(logTag, "Forwarding to Activity " + targetActivityName);
                    if(targetActivityName.equalsIgnoreCase("com.zalritro.hotels.activity.HotelDetailActivity")) {
                        if(!CommonUtils.isNullOrEmpty(dataUri.getFragment())) {
                            dataUri = android.net.Uri.parse("http:"+dataUri.getEncodedSchemeSpecificPart()+dataUri.getEncodedFragment());
                        }
                        handleHotelDetailLink();
                    } else if(targetActivityName.equalsIgnoreCase("com.zalritro.mybookings.activity.AllTripsActivity")
                            || targetActivityName.equalsIgnoreCase("com.zalritro.base.activit.ShowECashActivity")) {
                        // Guests are shown the login screen. The login result comes back in
                        // onActivityResult under the matching LoginLaunchMode id, which goes home.
                        if(AppCommonsSharedPreference.getCurrentUser(this).getUserId().equals("guest")) {
                            if(targetActivityName.equalsIgnoreCase("com.zalritro.mybookings.activity.AllTripsActivity")) {
                                LoginLauncher.from("My Booking").launch(LoginLaunchMode.MY_BOOKINGS_LOGIN, this);
                            } else if(targetActivityName.equalsIgnoreCase("com.zalritro.base.activit.ShowECashActivity")) {
                                Intent settingsIntent = new Intent();
                                settingsIntent.putExtra("ACTION", "ecash");
                                LoginLauncher.from("Home Page").launch(LoginLaunchMode.SETTINGS_LOGIN, this);
                            }
                        } else {
                            if(targetActivityName.equalsIgnoreCase("com.zalritro.mybookings.activity.AllTripsActivity")) {
                                String loggedInUser = SharedPreferenceUtils.getCurrentUser(this).getUserId();
                                // Reads the logged-in user's trips and reports through
                                // onAllTripsRetrievedTaskSuccess; a null list there leads to a
                                // server fetch.
                                AllTripsRetrievalTask allTripsRetrievalTask = new AllTripsRetrievalTask(this, this, AsyncTaskCodes.TASKCODE_TEN.ordinal(), getDatabaseHelper(), loggedInUser);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    // A pool of one thread at priority 4 runs the task on its own
                                    // thread, apart from the default AsyncTask executor; the idle
                                    // thread may live 120 seconds.
                                    ThreadPoolExecutor tripsExecutor = new ThreadPoolExecutor(1, 1, 120, TimeUnit.SECONDS,
                                                    new LinkedBlockingQueue<Runnable>(),
                                                    new ThreadFactory() {
                                                        @Override
                                                        public Thread newThread(Runnable r) {
                                                            Thread thr = new Thread(r);
                                                            thr.setPriority(4);
                                                            return thr;
                                                        }
                                                    });
                                    allTripsRetrievalTask.executeOnExecutor(tripsExecutor, new Void[] {});
                                    // shutdown still lets the submitted task run and only refuses
                                    // new work, so the pool's thread ends once the task completes.
                                    tripsExecutor.shutdown();
                                } else {
                                    allTripsRetrievalTask.execute();
                                }
                            } else if(targetActivityName.equalsIgnoreCase("com.zalritro.base.activit.ShowECashActivity")) {
                                // The eCash reply comes back in onSuccess under REQUEST_GET_ECASH,
                                // which opens ShowECashActivity or goes home.
                                fetchECashDetails();
                            }
                        }
                    } else {
                        try {
                            // HomeActivity is started first, so the target opens on top of it; a
                            // HomeActivity target is not started twice.
                            if(!targetActivityName.equalsIgnoreCase("com.zalritro.base.activity.HomeActivity")) {
                                goToHome();
                            }
                            // An unknown class name throws here, and the catch below sends the
                            // user home instead.
                            Intent i = new Intent(this, Class.forName(targetActivityName));
                            i.putExtra("isDeepLinking", true);
                            i.setData(dataUri);
                            // Parameters are copied only when the link had a '?'. Each key and
                            // value in the map becomes a String extra beside the "isDeepLinking"
                            // flag and the data URI.
                            if(splittedString.length > 1) {
                                queryParams = CommonUtils.getParametersMapFromUri(dataUri.getQuery());
                                Iterator it = queryParams.entrySet().iterator();
                                while(it.hasNext()) {
                                    Map.Entry<String, String> pair = (Map.Entry<String, String>) it.next();
                                    i.putExtra(pair.getKey(), pair.getValue());
                                }
                            }
                            startActivity(i);
                            finish();
                            Log.i(logTag, "successfully started the Activity " + targetActivityName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            goToHome();
                        }
                    }
                }
            }
        }
    }

    /**
     * The four lifecycle overrides only report each transition to CommonSdkConnector after the
     * superclass call.
     */
    @Override
    protected void onStart() {
        super.onStart();
        CommonSdkConnector.trackActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonSdkConnector.trackActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonSdkConnector.trackActivityPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonSdkConnector.trackActivityStop(this);
    }

    /**
     * Creates the database from the app's assets under the name and version given here. On an
     * IOException or any other failure it calls goToHome, which finishes the activity;
     * routeDeepLink checks for that.
     */
    public void initDatabaseFromAssets() {
        DBUtils dbUtils = DBUtils.getDBInstance(getApplicationContext(), "Yatra.db", 24);
        try {
            dbUtils.createDataBaseFromAssets();
        } catch (IOException e) {
            e.printStackTrace();
            goToHome();
        } catch (Exception e) {
            e.printStackTrace();
            goToHome();
        }
    }

    @Override
    public void onAllTripsRetrievedTaskSuccess(TripsList tripsList, int requestCode) {
        if (tripsList == null) {
            fetchAllTrips();
        } else {
            MyBookingSharedPreferenceUtils.storeTripsListResponse(this, tripsList);
            Intent i = new Intent(this, HomeActivity.class);
            startActivity(i);
            MyBookingSharedPreferenceUtils.setTripListFromDBFlag(this, true);
            finish();
        }
    }

    @Override
    public void onAllTripsStoreTaskSuccess(int requestCode) {
        JavaUtilityLogger.log("Stored All Trips");
    }

    /**
     * Fetches the list of trips for the current user from the server.
     */
    public void fetchAllTrips() {
        // Uses the "authKey" credential saved in the payment preferences; the reply arrives in
        // onSuccess under REQUEST_CODE_SIX.
        String authCredentials = SharedPreferenceForPayment.getAuthCredentials(this, "authKey");
        MyBookingService.getAllTripsList(MyBookingServiceRequestBuilder
                        .BuildAllTripsListRequest(authCredentials), RequestCodes.REQUEST_CODE_SIX, this, this,
                false);
    }

    /**
     * Requests eCash data for the current user's email address with the stored "authKey"
     * credential; the reply is handled in onSuccess under REQUEST_GET_ECASH.
     */
    public void fetchECashDetails() {
        YatraService.getEcashDetails(RequestBuilder.buildeCashDetailRequest(this,
                AppCommonsSharedPreference.getCurrentUser(this)
                        .getEmailId(),
                SharedPreferenceForPayment.getAuthCredentials(this, "authKey")), RequestCodes.REQUEST_GET_ECASH, this, this, getResources().getString(R.string.ecash_get_detail));
    }

    /**
     * Hotel deeplink handling
     */
    void handleHotelDetailLink() {
        try {
            if (!CommonUtils.isNullOrEmpty(CommonUtils.getUriQueryParam(dataUri, "parentPageId"))) {
                String parentPageId = CommonUtils.getUriQueryParam(dataUri, "parentPageId");
                String hotelId = CommonUtils.getUriQueryParam(dataUri, "hotelID");
                String sessionId = CommonUtils.getUriQueryParam(dataUri, "sessionId");
                Request request = HotelServiceRequestBuilder.buildHotelDetailsRequest(parentPageId, hotelId);
                // The session id is not part of the builder's arguments, so it is added to the
                // built request's parameters afterwards.
                request.getRequestParams().put("sessionId", sessionId);
                detailRequestId = HotelService.fetchHotelDetails(request, RequestCodes.REQUEST_CODES_TEN, this, false, this);
            } else if (!CommonUtils.isNullOrEmpty(CommonUtils.getUriQueryParam(dataUri, "checkinDate"))) {
                // Dates are available, so build the detail request from the booking engine parameters.
                String hotelID = CommonUtils.getUriQueryParam(dataUri, "hotelID");
                String checkinDate = CommonUtils.getUriQueryParam(dataUri, "checkinDate");
                String checkoutDate = CommonUtils.getUriQueryParam(dataUri, "checkoutDate");
                String isInternational = CommonUtils.getUriQueryParam(dataUri, "isInternational");
                // A missing or non-numeric noOfRooms stays 0, which gives an empty guest list and
                // an all-zero age matrix.
                int noOfRooms = 0;
                try {
                    noOfRooms = Integer.parseInt(CommonUtils.getUriQueryParam(dataUri, "noOfRooms"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList<GuestCount> guestCounts = buildGuestCounts(noOfRooms, dataUri);
                int[][] childrenAgeMatrix = buildChildrenAgeMatrix(noOfRooms, dataUri);
                Request request = HotelServiceRequestBuilder.buildHotelDetailsFromBookingEngine(hotelID, checkinDate, checkoutDate, noOfRooms, guestCounts, childrenAgeMatrix, isInternational, null, false);
                HotelService.fetchHotelDetails(request, RequestCodes.REQUEST_CODES_TEN, this, false, this);
            } else { //Link parameter is wrong
                goToHome();
            }
        } catch (Exception e) {
            e.printStackTrace();
            goToHome();
        }
    }

    /**
     * Builds a rooms-by-children table of child ages from "roomRequests[i].childrenAge[j]"
     * parameters. The 4-by-5 size holds at most 4 rooms of 5 children each, and every unused cell
     * stays 0. For example, with noOfRooms 2, room 1 having noOfChildren 2 and ages "5" and "8",
     * row 1 becomes {5, 8, 0, 0, 0}.
     */
    public int[][] buildChildrenAgeMatrix(int noOfRooms, Uri dataUri) {
        int[][] childrenAgeMatrix = new int[4][5];
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 5; j++) {
                childrenAgeMatrix[i][j] = 0;
            }
        }

        for(int i = 0; i < noOfRooms; i++) {
            String noOfChildrenInRoomStr = CommonUtils.getUriQueryParam(dataUri, "roomRequests["+i+"].noOfChildren");
            int noOfChildrenInRoom = 0;
            try {
                // An empty value counts as 0 children without a parse attempt; a missing or
                // non-numeric value throws, is caught, and also leaves 0.
                if("".equals(noOfChildrenInRoomStr))
                    noOfChildrenInRoom = 0;
                else noOfChildrenInRoom = Integer.parseInt(noOfChildrenInRoomStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for(int j = 0; j < noOfChildrenInRoom; j++) {
                String childAgeStr = CommonUtils.getUriQueryParam(dataUri, "roomRequests["+i+"].childrenAge["+j+"]");
                int childAge = 0;
                try {
                    // Empty, missing or invalid ages are stored as 0, so the child keeps a slot
                    // with no known age.
                    if("".equals(childAgeStr))
                        childAge = 0;
                    else childAge = Integer.parseInt(childAgeStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                childrenAgeMatrix[i][j] = childAge;
            }
        }
        return childrenAgeMatrix;
    }

    /**
     * Makes one GuestCount per room from "roomRequests[i].noOfAdults" and
     * "roomRequests[i].noOfChildren"; a missing or bad value counts as 0. For example, noOfRooms 2
     * with room 0 at 2 adults and 1 child and room 1 at 1 adult gives (2,1) and (1,0).
     */
    public ArrayList<GuestCount> buildGuestCounts(int noOfRooms, Uri dataUri) {
        ArrayList<GuestCount> guestCounts = new ArrayList<>();
        for(int i = 0; i < noOfRooms; i++) {
            int noOfAdults = 0;
            try {
                noOfAdults = Integer.parseInt(CommonUtils.getUriQueryParam(dataUri, "roomRequests["+i+"].noOfAdults"));
            } catch (Exception ignored) {}
            int noOfChildren = 0;
            try {
                noOfChildren = Integer.parseInt(CommonUtils.getUriQueryParam(dataUri, "roomRequests["+i+"].noOfChildren"));
            } catch (Exception ignored) {}
            GuestCount gc = new GuestCount(noOfAdults, noOfChildren);
            guestCounts.add(gc);
        }
        return guestCounts;
    }

    /**
     * Logs an e100 event and requests hotel details from search-link parameters,
     * moving past dates to today and keeping checkout after checkin.
     */
    private void fetchHotelFromSearchLink() {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("param", "e100");
        eventMap.put("level", "1");
        eventMap.put("section", "1");
        eventMap.put("misc1", dataUri.toString());
        YatraEvnoliaEventLogger.logEvent(eventMap);

        String checkinDate = CommonUtils.getUriQueryParam(dataUri, "checkinDate");
        String checkOutDate = CommonUtils.getUriQueryParam(dataUri, "checkoutDate");
        String hotelId = CommonUtils.getUriQueryParam(dataUri, "hotelID");
        String locationData = CommonUtils.getUriQueryParam(dataUri, "location");
        String timeStamp = CommonUtils.getUriQueryParam(dataUri, "roomRequests[0].id");

        // Without a hotel id no request is made and the method returns without navigating.
        if(CommonUtils.isNullOrEmpty(hotelId)) {
            return;
        }
        String currentDate;
        String afterTwoDays;

        // Dates are read and written as day/month/year, and Locale.US keeps the digits independent
        // of the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        // Every date is moved to midnight, so comparisons count whole days and ignore the time of
        // day.
        Date currentDay = CommonUtils.setMidnight(Calendar.getInstance().getTime());
        Date checkinDay;
        Date checkoutDay;
        try {
            checkinDay = CommonUtils.setMidnight(sdf.parse(checkinDate));
            if (checkinDay.getTime() < currentDay.getTime()) {
                checkinDay = currentDay;
            }
        } catch (Exception e) {
            // An unreadable or missing checkin date becomes today.
            checkinDay = CommonUtils.setMidnight(new Date());
        }

        try {
            checkoutDay = CommonUtils.setMidnight(sdf.parse(checkOutDate));
            if (checkoutDay.getTime() < currentDay.getTime())
                checkoutDay = currentDay;
        } catch (Exception e) {
            // An unreadable or missing checkout date becomes two days from today.
            Calendar calendar = Calendar.getInstance();
            calendar.add(calendar.DATE, 2);
            checkoutDay = CommonUtils.setMidnight(calendar.getTime());
        }

        // Keeps checkout after checkin. If both link dates are in the past, both become today, and
        // checkout is moved two days later; the same happens when checkout is on or before
        // checkin.
        if (checkinDay.getTime() >= checkoutDay.getTime()) {
            checkoutDay = CommonUtils.getModifiedDate(checkoutDay, Calendar.DATE, 2);
        }

        currentDate = sdf.format(checkinDay);
        afterTwoDays = sdf.format(checkoutDay);

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("checkinDate", currentDate);
        paramMap.put("checkoutDate", afterTwoDays);
        paramMap.put("hotelID", hotelId);
        // Only the dates, hotel and location come from the link; the room is always one room with
        // 1 adult and no children.
        paramMap.put("roomRequests[0].id", "1");
        paramMap.put("roomRequests[0].noOfAdults", "1");
        paramMap.put("roomRequests[0].noOfChildren", "0");
        paramMap.put("location", locationData);

        JavaUtilityLogger.log(" paramMap " + paramMap);
        Request request = HotelServiceRequestBuilder.buildHotelDetailsRequest(paramMap);
        HotelService.fetchHotelDetails(false, request, RequestCodes.REQUEST_CODES_TEN, this, this);
    }
    /**
     * Handles the result of the login screen: fetches trips after a member login,
     * logs in with the register SSO token and loads eCash details when requested, else goes home.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == LoginLaunchMode.MY_BOOKINGS_LOGIN.getId()) {
            if(resultCode == LoginResultCode.MEMBER_LOGIN.getId() || resultCode == LoginResultCode.FB_LOGIN.getId()) {
                // Login has been done successfully, now proceed with my booking result
                fetchAllTrips();
            } else {
                goToHome();
            }
        } else if (requestCode == LoginLaunchMode.SETTINGS_LOGIN.getId()) {
            // After a registration, the stored SSO token is used to log in. The reply is handled
            // in onSuccess under REQUEST_CODES_NINE, which saves the user.
            if(resultCode == LoginResultCode.REGISTER.getId()) {
                String ssoToken = AppCommonsSharedPreference
                        .getSSOTokenOfRegisterWebview(DeepLinkActivity.this);
                if (!CommonUtils.isNullOrEmpty(ssoToken)) {
                    Toast.makeText(DeepLinkActivity.this,
                            getString(R.string.signing_up_text),
                            Toast.LENGTH_SHORT).show();
                    YatraService.loginServiceWithAuthMode(RequestBuilder
                                    .buildLoginRequestWithAuthMode(ssoToken),
                            RequestCodes.REQUEST_CODES_NINE, this, this);
                }
            }
            // The login screen can return "ecash" in the ACTION extra to ask for eCash details
            // instead of going home.
            if (data != null
                    && "ecash".equals(data.getStringExtra("ACTION"))) {
                fetchECashDetails();
                return;
            }
            goToHome();
        }

    }

    @Override
    public void onSuccess(ResponseContainer responseContainer) {
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODES_TEN)) {
            HotelDetailResponseContainer hotelDetailResponseContainer = (HotelDetailResponseContainer) responseContainer;
            // Hotel details are shown when the result code is OK or RATES_NOT_FOUND and the
            // response status is "success" or "warning", in any letter case; anything else goes
            // home.
            if ((hotelDetailResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()
                    || hotelDetailResponseContainer.getResCode() == ResponseCodes.RATES_NOT_FOUND.getResponseValue()) &&
                    (hotelDetailResponseContainer.getHotelDetailsResponse().getStatus().equalsIgnoreCase("success") ||
                            hotelDetailResponseContainer.getHotelDetailsResponse().getStatus().equalsIgnoreCase("warning"))) {
                // HomeActivity is started first, so the hotel screen opens on top of it.
                goToHome();
                Intent intent = new Intent(this, HotelDetailActivity.class);
                intent.putExtra("detailRequest", detailRequestId);
                intent.putExtra("hotel_details", hotelDetailResponseContainer);
                // The detail response is also saved in preferences as well as passed as an extra.
                HotelSharedPreferenceUtils.storeHotelReviewData(this, hotelDetailResponseContainer);
                startActivity(intent);
                finish();
            } else {
                goToHome();
            }
        } else if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODES_NINE)) {
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                LoginResponseWithAuthContainer respContainer = (LoginResponseWithAuthContainer) responseContainer;
                AppCommonsSharedPreference.storeMemberEmailIds(DeepLinkActivity.this, respContainer.getLoginDetails().getEmailId());
                AppCommonsSharedPreference.storeCurrentUser(respContainer.getLoginDetails(), this);
                // The register token is read as the auth credential before the next line clears
                // it, so the order of these two calls matters.
                AppCommonsSharedPreference.storeAuthCredentials(AppCommonsSharedPreference.getSSOTokenOfRegisterWebview(this),
                        respContainer.getLoginDetails().getUserId(), false, this);
                AppCommonsSharedPreference.storeSSOTokenOfRegisterWebview("", DeepLinkActivity.this);
            }
        } else if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_SIX)) {
            AllTripsListResponseContainer respContainer = (AllTripsListResponseContainer) responseContainer;
            // Marks the trip list as coming from the server, the opposite of the flag set in
            // onAllTripsRetrievedTaskSuccess.
            MyBookingSharedPreferenceUtils.setTripListFromDBFlag(this, false); //fetched from parsing
            if (respContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                MyBookingSharedPreferenceUtils.storeTripsListResponse(this, respContainer.getTripsList());
                TripsList tripsList = respContainer.getTripsList();
                String userId;
                userId = SharedPreferenceUtils.getCurrentUser(this).getUserId();
                // Writes the fetched trips to the database in the background and reports through
                // onAllTripsStoreTaskSuccess; HomeActivity is opened without waiting for it.
                BookingLoadTask bookingLoadTask = new BookingLoadTask(this, this, userId, tripsList, getDatabaseHelper(), AsyncTaskCodes.TASKCODE_NINE.ordinal());
                bookingLoadTask.execute();

                Date date = Calendar.getInstance().getTime();
                // Builds the last sync label in the form "HH:mm, dd MMM", meaning hour and minute,
                // then the day and the short month name.
                String dateString = new SimpleDateFormat("HH:mm").format(date) + ", " + DateFormat.format("dd", date) + " "
                        + DateFormat.format("MMM", date);
                SharedPreferenceUtils.storeLastSyncTime(this, dateString);
                Intent i = new Intent(this, HomeActivity.class);
                startActivity(i);
                finish();
            } else {
                goToHome();
            }

        } else if (responseContainer.getRequestCode().equals(
                RequestCodes.REQUEST_GET_ECASH)) {
            eCashResponseContainer respContainer = (eCashResponseContainer) responseContainer;
            // Only an OK result is stored and shown; ShowECashActivity is started after
            // HomeActivity, so it sits on top.
            if (respContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeMyECashResponse(this, respContainer);
                goToHome();
                Intent ecashIntent = new Intent(this, ShowECashActivity.class);
                startActivity(ecashIntent);
                finish();
            } else {
                goToHome();
            }
        }
    }

    @Override
    public void onError(ResponseContainer responseContainer, RequestCodes requestCode) {
        goToHome();
    }

    /**
     * Not synchronized; it relies on being called from the activity's own callbacks, and later
     * calls return the same static helper.
     */
    protected ORMDatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this,
                    ORMDatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Opens HomeActivity by class name. finish runs in the finally block, so this activity closes
     * even when the class cannot be found.
     */
    public void goToHome() {
        Log.i(logTag, "Forwarding to HomeActivity");
        try {
            Intent i = new Intent(this, Class.forName("com.zalritro.base.activity.HomeActivity"));
            startActivity(i);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    public String getHost() {
        // Returns "" instead of null or empty; dataUri must already have been set by
        // parseDeepLinkUri.
        String host = dataUri.getHost();
        return CommonUtils.isNullOrEmpty(host) ? "" : host;
    }

    /**
     * True only when the launching intent carries a data URI, which is then kept in dataUri. No
     * data, or any exception, gives false, and routeDeepLink then goes home.
     */
    private boolean parseDeepLinkUri() {
        try {
            dataUri = getIntent().getData();
            if (dataUri != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("DeepLink", "validating deep link url failed");
            return false;
        }
    }
}
