/*
 * Runs the flight passenger step: it shows the traveller list, lets the user pick saved travellers
 * or fill in one traveller's details, and then saves the review and opens payment. onCreate loads
 * the current user, builds the fragments, shows the passenger list and starts two loads: stored
 * rows from the local ORM table and the saved-traveller list, which comes from the service, from
 * preferences or from a background guest task. The fragments report back through the listener
 * methods, and each one swaps the fragment in content_frame and updates paxDetailsArray. That
 * array has one slot per searched adult, child and infant. The right toolbar item changes mode,
 * and each tap is routed by the item's current title. The static instance and paxWrapper fields
 * hold this state for other code to read.
 */
package com.zalritro.flights.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.asynctasks.PaxDetailsSaveTask;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.PaxDetailsResponseContainer;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.fragments.AddExistingPassengerFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.FragmentUtils;
import com.zalritro.flights.fragments.PassengerDetailsFragment;
import com.zalritro.flights.fragments.PassengerFragment;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.SaveFightReviewDetailsResponseContainer;
import com.zalritro.flights.interfaces.SaveFlightReviewTaskListener;
import com.zalritro.flights.models.AdditionalFlightSaveReviewRequestParams;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import app.flights.presenter.SaveFlightReviewPresenter;
import android.content.Intent;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.ConstantFragment;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.FareBreakUpHashMap;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.wearappcommon.domain.FareBreakup;
import appconfig.ClientInfo;
import app.logging.DebugLog;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements every callback its fragments, background tasks, country picker and review presenter
 * report to, so all passenger state changes pass through this one activity.
 */
public class PassengerActivity extends FlightBaseActivity implements OnQueryCompleteListener, PassengerFragment.PassengerFragmentListener,
        CountryCodePickerFragment.CountryPickerListener, BaseSliderActivity.BackActionCallback, PassengerDetailsFragment.DetailsCallback, AddExistingPassengerFragment.PassengerSelectedListener, FareCalendarPickerFragment.CalendarDismissListener,
        PassengerDetailsFragment.FragmentDetachListener, SaveFlightReviewTaskListener {
    /**
     * Assigned in each onCreate, so it points at the most recently created screen; onBackPressed
     * reaches the fragment manager through it.
     */
    public static PassengerActivity instance;
    /**
     * Read from the "showDOB" intent extra on each onCreate and false when absent; being static,
     * it keeps the last created screen's value.
     */
    public static boolean showDob;
    /**
     * Both title arrays are read once, when the class loads, through the application context, so
     * that context must already exist before this class is first touched.
     */
    public static final String[] TITLES_CHILD_INFANT = YatraToolkitApplication.getAppContext().getResources()
            .getStringArray(R.array.title_for_child_infant);
    public static final String[] TITLES_ADULT = YatraToolkitApplication.getAppContext().getResources()
            .getStringArray(R.array.title_for_adult);
    /**
     * Taken from login preferences in initialiseData; its paxInfo is replaced by updatePaxList and
     * by the guest task.
     */
    private UserDetails user;
    private View bottomBar;
    /**
     * The three fragments are created once in initialiseData and the same instances are reused on
     * every swap, except the details fragment, which showAddPassengerDetails recreates.
     */
    private PassengerFragment addPassengerFragment;
    private PassengerDetailsFragment addPassengerDetailsFragment;
    private AddExistingPassengerFragment alreadyExistsPassengerFragment;
    /**
     * One slot per traveller; initialiseViews and onPassengersSelected size it to adults +
     * children + infants from the search query, and a null slot is a traveller not chosen yet.
     */
    public PaxDetails[] paxDetailsArray;
    /**
     * Both flags are only changed through the setters below; nothing in this class reads them
     * except the getters.
     */
    private boolean fetching;
    private boolean saving = false;
    private Button continueButton;
    private ProgressDialog progressDialog = null;
    /**
     * Replaced as a whole by updatePaxList, not appended to.
     */
    private List<PaxDetails> paxList = new ArrayList<PaxDetails>();
    /**
     * Captured in onPrepareOptionsMenu and null until the menu has been prepared; resetToolbar
     * returns early while it is null.
     */
    private MenuItem menuItem;

    /**
     * Called on every resume from onActivityResume and deliberately does nothing here.
     */
    @Override
    protected void initLayout() {
        return;
    }
    @Override
    public Drawable tintIconToBlack(int id) {
        // mutate() gives this drawable its own state, so the colour filter does not spread to
        // other users of the same resource; SRC_ATOP keeps the icon's alpha shape and paints it in
        // the gray_medium_color resource.
        Drawable drawable = getResources().getDrawable(id);
        drawable.mutate().setColorFilter(getResources().getColor(com.zalritro.appcommons.R.color.gray_medium_color), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /**
     * Collects fare lines into a description-to-amount map and appends the optional add-on price
     * when it is positive.
     */
    public static void buildFareBreakUpMap(Context mContext){
        FareBreakUpHashMap fareBreakUpHashMap = new FareBreakUpHashMap();
        List<FareBreakup> fareBreakupList = FlightSharedPreferenceUtils.getFareDetails(mContext).getFareBreakupList();
        // Starts at index 1, so the first entry of the stored fare breakup is never put into the
        // map.
        for (int i = 1; i < fareBreakupList.size(); i++) {
            fareBreakUpHashMap.put(fareBreakupList.get(i).getDescription(), fareBreakupList.get(i).getAmount());
        }
        // The add-on price is cut to an int before the check: 249.75 becomes 249 and is stored as
        // 249.0f, while 0.6 becomes 0 and adds no entry.
        int insuranceAmount = (int) PaymentUtils.getOptionalAddonsPrice(mContext);
        if (insuranceAmount > 0) {
            fareBreakUpHashMap.put("Insurance Amount", (float) insuranceAmount);
        }
    }

    /**
     * Static mirror of the user's passenger wrapper, written by updatePaxList and by the guest
     * task so that other code can read the latest list.
     */
    public static UserDetails.PaxWrapper paxWrapper;
    public UserDetails getCurrentUser() {
        return this.user;
    }

    /**
     * Keeps three views of the same list in step: paxList, the user's paxInfo wrapper and the
     * static paxWrapper. It needs user to be set, which initialiseData does before fetchPassengers
     * runs in onCreate.
     */
    private void updatePaxList(List<PaxDetails> paxDetailsList) {
        paxList = paxDetailsList;
        user.paxInfo = new UserDetails.PaxWrapper(paxDetailsList);
        paxWrapper = user.paxInfo;

        // The saved-traveller screen is only refreshed while it is showing; when it opens later it
        // reads the new list itself through loadPaxList.
        if(alreadyExistsPassengerFragment != null && alreadyExistsPassengerFragment.isVisible()) {
            alreadyExistsPassengerFragment.loadPaxList();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Every resource lookup in this activity goes through the context with the clamped font
        // scale.
        super.attachBaseContext(applyCustomFontScale(base));
    }

    private Context applyCustomFontScale(Context base) {
        Configuration overrideConfiguration = base.getResources().getConfiguration();
        float fontScale = overrideConfiguration.fontScale;
        // Caps large system font sizes and removes small ones: a scale of 1.3 becomes 1.1, and
        // 0.85 or exactly 1 becomes 1, so layouts only ever see 1 or 1.1.
        if (fontScale > 1) {
            fontScale = 1.1f;
        } else {
            fontScale = 1;
        }
        overrideConfiguration.fontScale = fontScale;

        return base.createConfigurationContext(overrideConfiguration);
    }

    @Override
    public void onCalendarDismissed() {
        // Closing the fare calendar sends the same screen-view event as onStart.
        sendOmnitureEvent();
    }
    /**
     * A contract for screens that expose and replace the logged-in user object; nothing in this
     * class implements it.
     */
    public interface UserHolder {
        UserDetails getUser();

        void setUser(UserDetails user);
    }

    private void sendOmnitureEvent() {
        // Combines the page fields from getOmnitureData with the event map from buildOmnitureMap;
        // any exception, such as one from a missing current user, is logged and swallowed so
        // tracking cannot stop the screen.
        try {
            OmniturePOJO omniturePOJO= getOmnitureData();
            omniturePOJO.setMap(buildOmnitureMap());
            CommonUtils.trackOmnitureData(omniturePOJO,PassengerActivity.this);
        }catch (Exception x){
            DebugLog.error(x.getMessage());
        }

    }
    /**
     * Static, with only a WeakReference to the activity, so a pending task does not keep a closed
     * screen in memory. It reads guest travellers from preferences on a background thread, unmarks
     * each of them for booking and publishes the wrapper. Unlike updatePaxList, it does not touch
     * paxList or refresh any fragment.
     */
    private static  class FetchGuestPassengerTask extends CoroutinesAsyncTask<Void, Void, Void> {
        @NonNull
        WeakReference<PassengerActivity> activityRef;
        @NonNull
        UserDetails user;
        @Override
        public Void doInBackground(Void... params) {

            ArrayList<PaxDetails> guestPaxList = AppCommonsSharedPreference.getGuestPaxInfo(YatraToolkitApplication.getAppContext());

            // Writes user.paxInfo off the main thread; the user object is the one the activity
            // holds.
            user.paxInfo = new UserDetails.PaxWrapper(guestPaxList);
            for(PaxDetails pax : user.paxInfo.paxList) {
                // Each guest traveller starts unselected, so none is pre-booked from an earlier
                // session.
                pax.markPaxForBooking(false);
            }

            // The static wrapper is only published while the activity has not been collected.
            if (activityRef.get() != null) {
                PassengerActivity activity = activityRef.get();
                paxWrapper = user.paxInfo;
            }
            return null;
        }

        public FetchGuestPassengerTask(@NonNull UserDetails user, WeakReference<PassengerActivity> activityRef) {
            this.user = user;
            this.activityRef = activityRef;
        }
    }
    static void loadGuestPassengers(@NonNull UserDetails user, WeakReference<PassengerActivity> activityRef) {
        new FetchGuestPassengerTask(user, activityRef).execute();
    }

    /**
     * Chooses one of three sources. A logged-in first-time user gets the list stored in
     * preferences straight away. Other logged-in users call the service with
     * REQUEST_CODES_FOURTEEN, and the answer arrives in onServiceSuccess or onServiceError. Guests
     * go through the background guest task.
     */
    private void fetchPassengers() {
        String tenant = FlightService.getFlightTenant(this);
        if (!SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            if (AppCommonsSharedPreference.isFirstTime(this)) {
                List<PaxDetails> paxList = AppCommonsSharedPreference.getAllPassengerList(this);
                updatePaxList(paxList);
            } else {
                YatraService.fetchPaxInfoService(
                        RequestBuilder.buildFetchPaxDetailsRequest(this, SharedPreferenceForLogin.getSSOToken(this)),
                        RequestCodes.REQUEST_CODES_FOURTEEN, this, this, tenant,ClientInfo.get());
            }
        } else {
            loadGuestPassengers(this.user,new WeakReference<>(this));
        }
    }

    /**
     * Builds the fixed page fields for the traveller checkout view. Guest status is a
     * case-insensitive match of the user id with "guest". A guest gets an empty user id, and the
     * international flag chooses between the international and domestic section and page name.
     */
    public OmniturePOJO getOmnitureData(){
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setLob("flight");
        omniturePOJO.setLoginStatus((SharedPreferenceForLogin.getCurrentUser(PassengerActivity.this).getUserId().equalsIgnoreCase("guest"))?"guest":"logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId((SharedPreferenceForLogin.getCurrentUser(PassengerActivity.this).getUserId().equalsIgnoreCase("guest"))?"":SharedPreferenceForLogin.getCurrentUser(PassengerActivity.this).getUserId());
        omniturePOJO.setSiteSection("flight checkout");
        omniturePOJO.setSiteSubsectionLevel2("travellers");
        omniturePOJO.setSiteSubsectionLevel3(" ");

        if(com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(this)){
            omniturePOJO.setSiteSubsectionLevel1("international flight");
            omniturePOJO.setPageName("yt:flight:int:checkout:travellers");
        }
        else {
            omniturePOJO.setSiteSubsectionLevel1("domestic flight");
            omniturePOJO.setPageName("yt:flight:dom:checkout:travellers");
        }
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    @Override
    @AddTrace(name = "PassengerActivity_onPassengerDetailUpdated")
    public void onDetailsReady(PaxDetails[] paxDetailsArray) {
        // The trace is stopped after the try/catch, so it still stops when a fragment swap throws.
        Trace myTrace = FirebasePerformance.startTrace("PassengerActivity_onPassengerDetailUpdated");
        try {
            int[] pax=SharedPreferenceUtils.getTravelerInfoFromFlightSearchQuery(this);
            // Keeps the array exactly as the details screen passed it.
            this.paxDetailsArray = paxDetailsArray;

            if (addPassengerFragment != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                String fragmentTag = ConstantFragment.getFragmentPassenger();
                // Goes back to the passenger list without adding a back stack entry, and restores
                // the bottom padding to the action bar height that the sub-screens set to zero.
                FragmentUtils.replaceFragment(addPassengerFragment, R.id.content_frame, fragmentTransaction, fragmentTag, false);
                int bottombarHeight = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                bottomBar.setPadding(0, 0, 0, bottombarHeight);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        myTrace.stop();
    }

    public void loadPassengersFromDb() {
        try {
            // Queries only rows whose lob column is "flight". QueryResultTask runs the query and
            // returns the rows to onTaskSuccess under REQUEST_CODE_TWO; an error while getting the
            // DAO is only logged.
            Dao<PaxDetails, Integer> dao = getHelper().getPaxDetailDao();
            QueryBuilder<PaxDetails, Integer> queryBuider = dao.queryBuilder();
            queryBuider.where().eq("lob", "flight");
            new QueryResultTask(this, this, RequestCodes.REQUEST_CODE_TWO.ordinal(), false).execute(queryBuider);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Switches the right item to "done" mode. onOptionsItemSelected matches the R.string.done
     * title and confirms the selection, so the title must stay in step with that check.
     */
    public void showSelectTravellerToolbar() {
        AppCommonUtils.setToolbarHeaderText(this, getResources().getString(R.string.pax_picker_select_traveller));
        // setIconTintList exists only from API 26, so older devices get the tick icon without the
        // red tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            menuItem.setIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red)));
        }
        menuItem.setIcon(R.drawable.confirm_tick);
        menuItem.setTitle(getResources().getString(R.string.done));
    }

    /**
     * An empty title matches neither branch of onOptionsItemSelected, so a tap on the item does
     * nothing in this state.
     */
    public void clearToolbar() {
        menuItem.setIcon(null);
        menuItem.setTitle("");
        AppCommonUtils.setToolbarHeaderText(this, getResources().getString(R.string.passenger_header));
    }
    /**
     * Restores add-traveller mode, whose title routes taps to onBackAction. onPrepareOptionsMenu
     * calls this every time, so each menu refresh returns the item to this state.
     */
    public void resetToolbar() {
        if(menuItem == null)
            return;
        AppCommonUtils.setToolbarHeaderText(this, getResources().getString(R.string.passenger_header));
        menuItem.setIcon(R.drawable.ic_person_add_black_24dp);
        menuItem.setTitle(getResources().getString(R.string.pax_picker_select_traveller));
    }

    public void showAlreadyExistsPassengerScreen() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        String fragmentTag = ConstantFragment.getFragmentAddAlreadyExistsPassenger();
        // Reuses the single saved-traveller fragment and adds it to the back stack under its tag;
        // onBackPressed pops it by that tag and shows the bottom bar again.
        FragmentUtils.replaceFragment(alreadyExistsPassengerFragment, R.id.content_frame,
                fragmentTransaction, fragmentTag, true);
        findViewById(R.id.bottom_bar).setVisibility(View.GONE);
        bottomBar.setPadding(0, 0, 0, 0);
    }

    /**
     * Opens the details form for one traveller, passing the adult, child and infant counts as
     * "pax" and the tapped slot as "position". A new fragment is built each time, so the form
     * never holds data from an earlier opening.
     */
    public void showAddPassengerDetails(int index) {
        int[] pax = SharedPreferenceUtils.getTravelerInfoFromFlightSearchQuery(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        String fragmentTag = ConstantFragment.getFragmentAddPassengerDetails();
        Bundle bundle=new Bundle();
        bundle.putIntArray("pax",pax);
        bundle.putInt("position",index);
        addPassengerDetailsFragment = new PassengerDetailsFragment();
        addPassengerDetailsFragment.setArguments(bundle);
        FragmentUtils.replaceFragment(addPassengerDetailsFragment, R.id.content_frame,
                fragmentTransaction, fragmentTag, true);
        findViewById(R.id.bottom_bar).setVisibility(View.GONE);
        // The transaction is run at once, so the details fragment is attached before the padding
        // is changed rather than on a later frame.
        getSupportFragmentManager().executePendingTransactions();// apply pending transactions now
        bottomBar.setPadding(0, 0, 0, 0);
    }

    /**
     * No back stack entry is added, so back from the list itself goes to onBackPressed's default
     * branch.
     */
    public void showPassengerFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        String fragmentTag = ConstantFragment.getFragmentPassenger();
        setContentView(getSupportFragmentManager(), fragmentTransaction, addPassengerFragment, fragmentTag, false);
    }

    public void savePassengersToDb(List<PaxDetails> paxList) {
        try {
            Dao<PaxDetails, Integer> dao = getHelper().getPaxDetailDao();
            // Copies the list into an array because the save task takes its rows as varargs; the
            // result comes back to onTaskSuccess as REQUEST_CODE_ONE, which only logs it.
            PaxDetails[] paxDetailsArray = new PaxDetails[paxList.size()];

            for (int i = 0; i < paxList.size(); i++) {
                paxDetailsArray[i] = paxList.get(i);
            }
            new PaxDetailsSaveTask(this, this, RequestCodes.REQUEST_CODE_ONE.ordinal(), dao, true, "flight").execute(paxDetailsArray);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Saves the review with the travellers and contact the list has just stored
     * (saveFlightReviewDetailsV2.htm): SaveFlightReviewPresenter stores the answer's payment options
     * under the flights key, as the add-on screen's save does, and payment opens once it is in.
     */
    public void saveReviewAndPay() {
        // Relies on the review answer stored in preferences by an earlier step; nothing here
        // checks that it exists.
        FlightReviewResponse review = FlightSharedPreferenceUtils.getFlightReviewData(this).getFlightReviewResponse();
        boolean international = com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(this);
        AdditionalFlightSaveReviewRequestParams params = new AdditionalFlightSaveReviewRequestParams();
        // The final price is rounded to the nearest whole unit before being sent: 4567.5 becomes
        // "4568" and 4567.49 becomes "4567".
        params.setAdditionalFlightSaveReviewRequestParams(review.getSuperPnr(), "", PaymentUtils.getFlightProductCode(this, international),
                "", review.getPricingId(), "", SharedPreferenceForLogin.getSSOToken(this), "APP", "",
                AllProductsInfo.FLIGHTS.getProductType(), review.getYlp_max(), review.getSuperPnr(),
                String.valueOf(Math.round(PaymentUtils.getFinalPrice(this))), international, "", false, true, null, 0, false);
        // This activity is both the context and the listener, so the outcome arrives in one of the
        // two callbacks below.
        new SaveFlightReviewPresenter(this, false, this).saveFlightReview("false", null, null, params, null, ClientInfo.get(), null);
    }

    @Override
    public void onSaveFlightReviewServiceSuccessCallBack(ResponseContainer responseContainer, boolean warmRedirectionFlag) {
        // A response that arrives but has a non-OK code is treated as a failure, with the
        // save-review request code.
        if (responseContainer.getResCode() != ResponseCodes.OK.getResponseValue()) {
            onSaveFlightReviewServiceFailureCallBack(responseContainer, RequestCodes.REQUEST_SAVE_FLIGHT_REVIEW_DETAILS, warmRedirectionFlag);
            return;
        }
        // Casts to the save-review container, then stores the card and e-cash data before starting
        // the payment screen, so that data is present when it opens.
        SharedPreferenceForPayment.storeCardsAndECashData(this, ((SaveFightReviewDetailsResponseContainer) responseContainer)
                .getSaveFlightReviewDetailsResponse().getCardsAndECashResponse());
        startActivity(new Intent(this, PaymentOptionsActivity.class));
    }

    @Override
    public void onSaveFlightReviewServiceFailureCallBack(ResponseContainer responseContainer, RequestCodes requestCodes, boolean warmRedirectionFlag) {
        // Shows only the response message; the request code and warm-redirect flag are ignored
        // here.
        com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(this, responseContainer.getResMessage(), false);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself wherever a listener asks for a context.
        return this;
    }

    public PaxDetails[] getPaxDetailsArray() {
        return paxDetailsArray;
    }

    public void setSinglePax(PaxDetails paxDetails) {
        // Replaces the whole array with a single slot, so every other traveller held before is
        // dropped.
        paxDetailsArray = new PaxDetails[1];
        paxDetailsArray[0] = paxDetails;
    }
    /***
     * Merges the passengers selected for adults and children into the current list,
     * removes duplicates and shows the passenger screen again.
     * @param passengerList
     */
    @Override
    public void onPassengersSelected(PaxDetails[] passengerList) {
        try {
            // The search query's counts are read in the order adults, children, infants.
            int[] paxTypeCount = SharedPreferenceUtils.getTravelerInfoFromFlightSearchQuery(this);
            int adultCount = paxTypeCount[0];
            int childCount = paxTypeCount[1];
            int infantCount = paxTypeCount[2];

            // Allocated lazily, so a selection can arrive before any stored rows have sized the
            // array.
            if (paxDetailsArray == null) {
                paxDetailsArray = new PaxDetails[adultCount + childCount + infantCount];
            }
            //keeping the older entries unless a newly selected one has a title
            if (passengerList != null) {
                int i = 0;
                // Only adult and child slots are merged; infant slots are never changed here. For
                // each slot, an old titled entry that faces an untitled new one is kept when it is
                // filled and cleared when it is not. Otherwise a titled new entry replaces the old
                // one. Example: old filled Mr with new untitled is kept, old unfilled Ms with new
                // untitled becomes null, and an empty slot with a new Mr takes the new entry.
                while (i < adultCount + childCount) {
                    if (paxDetailsArray[i] != null && paxDetailsArray[i].getTitle() != null && passengerList[i].getTitle() == null) {
                        if (!paxDetailsArray[i].isPaxDetailFilled()) {
                            paxDetailsArray[i] = null;
                        }
                    } else {
                        if (passengerList[i] != null && passengerList[i].getTitle() != null) {
                            paxDetailsArray[i] = passengerList[i];
                        }
                    }
                    i++;
                }
            }

            //remove duplicates
            for (int i = 0; i < paxDetailsArray.length; i++) {
                if (paxDetailsArray[i] != null) {
                    for (int j = i + 1; j < paxDetailsArray.length; j++) {
                        if (paxDetailsArray[j] != null && paxDetailsArray[i].getTitle() != null && paxDetailsArray[j].getTitle() != null
                                && paxDetailsArray[i].getTitle().equalsIgnoreCase(paxDetailsArray[j].getTitle())
                                && paxDetailsArray[i].getFirstName().equalsIgnoreCase(paxDetailsArray[j].getFirstName())
                                && paxDetailsArray[i].getLastName().equalsIgnoreCase(paxDetailsArray[j].getLastName())) {
                            paxDetailsArray[j] = null;
                        }
                    }
                }
            }

            if (addPassengerFragment != null) {
                String fragmentTag = ConstantFragment.getFragmentPassenger();
                // The list is only added to the back stack again if it already has an entry there,
                // so repeated selections do not pile up duplicate entries.
                boolean isInBackstack = FragmentUtils.hasBackStackEntry(getSupportFragmentManager(), fragmentTag);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                FragmentUtils.replaceFragment(addPassengerFragment, R.id.content_frame, fragmentTransaction, fragmentTag, isInBackstack);
                // The transaction is run at once so the list is attached before the bottom padding
                // is restored.
                getSupportFragmentManager().executePendingTransactions();// apply pending transactions now
                int bottombarHeight = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                bottomBar.setPadding(0, 0, 0, bottombarHeight);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public ORMDatabaseHelper getHelper() {
        // The helper is acquired on first use and released once in onDestroy; every getHelper call
        // must be matched by that single release.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, ORMDatabaseHelper.class);
        }
        return databaseHelper;
    }

    public void initialiseData() {
        // Must run before initialiseViews, which shows addPassengerFragment; the fragment receives
        // this activity's intent extras as its arguments.
        user = SharedPreferenceForLogin.getCurrentUser(this);
        addPassengerFragment = new PassengerFragment();
        addPassengerFragment.setArguments(getIntent().getExtras());
        alreadyExistsPassengerFragment = new AddExistingPassengerFragment();
    }

    public void initialiseViews(Bundle savedInstanceState) {
        setNavDrawerMode(-1);
        setupRightMenu(R.drawable.actionbar_add_pass_layerlist);
        showPassengerFragment();

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        mActionBarToolbar.setNavigationIcon(tintIconToBlack(com.zalritro.hotels.R.drawable.ic_up));

        int[] pax=SharedPreferenceUtils.getTravelerInfoFromFlightSearchQuery(this);
        // The array is only resized when it already exists and its length differs from the count.
        // For example, 3 slots with 2 adults, 1 child and 1 infant are replaced by 4 empty slots,
        // and the old entries are lost.
        if(getPaxDetailsArray()!= null && getPaxDetailsArray().length!=pax[0]+pax[1]+pax[2]){
            paxDetailsArray = new PaxDetails[pax[0]+pax[1]+pax[2]];
        }

        // Stored rows load in the background, so the list first appears without them and is
        // refreshed in onTaskSuccess.
        loadPassengersFromDb();
    }

    @Override
    public void onBackAction() {
        // Opens the saved-traveller list, then reports a user property whose param1 is true for an
        // international search and false for a domestic one.
        showAlreadyExistsPassengerScreen();
        if(com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(this)) {
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "PassengerActivity");
            params.put("method_name", "flight add pax");
            params.put("param1", true);
        }
        else{
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "PassengerActivity");
            params.put("method_name", "flight add pax");
            params.put("param1", false);
        }
        AnalyticsDispatcher.dispatchUserProperties(params);
    }

    @Override
    protected void onActivityResume() {
        // Only the first resume after onCreate reports the load time. For example, onCreate at
        // 1000 ms and resume at 1350 ms give 350. The flag is then cleared so later resumes send
        // nothing.
        if(DidComeFromOnCreate){
            long timeSpent=System.currentTimeMillis()-startTime;
            DidComeFromOnCreate=false;
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "PassengerActivity");
            params.put("method_name", "PassengerActivity");
            params.put("param1", timeSpent);
            AnalyticsDispatcher.dispatchFirstMap(params);
        }
        initLayout();
    }

    @Override
    public void onBackPressed() {

        // The default back behaviour applies only while the list tagged "addPassengerFragment" is
        // visible.
        Fragment passengerFragment = (PassengerFragment) getSupportFragmentManager().findFragmentByTag("addPassengerFragment");
        if (passengerFragment != null && passengerFragment.isVisible()) {
            super.onBackPressed();
        } else {
            int stackCount = getSupportFragmentManager().getBackStackEntryCount();
            // Reads the name of the topmost back stack entry, and so expects at least one entry to
            // exist when the list is not showing.
            String fragmentTag = getSupportFragmentManager().getBackStackEntryAt(stackCount-1).getName();
            if (fragmentTag.equalsIgnoreCase("addAlreadyExistsPassengerFragment") || fragmentTag.equalsIgnoreCase("addPassengerDetailsFragment")) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.findFragmentByTag(fragmentTag);
                // A flag of 1 is POP_BACK_STACK_INCLUSIVE, so the named entry and everything above
                // it are popped; then the bottom bar is shown again with its padding.
                PassengerActivity.instance.getSupportFragmentManager().popBackStack(fragmentTag, 1);
                findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
                int bottombarHeight = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                bottomBar.setPadding(0, 0, 0, bottombarHeight);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    @AddTrace(name = "PassengerActivity_onCreate")
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. startTime is set for onActivityResume, and instance is set before
        // anything can call back. initialiseData creates the fragments before initialiseViews
        // shows them. bottomBar exists before any fragment callback pads it. fetchPassengers runs
        // last, once user is set.
        Trace myTrace = FirebasePerformance.startTrace("PassengerActivity_onCreate");
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate=true;

        showDob = getIntent().getBooleanExtra("showDOB", false);
        instance = this;
        initialiseData();
        initialiseViews(savedInstanceState);

        AppCommonUtils.setToolbarHeaderText(this, getResources().getString(R.string.passenger_header));
        bottomBar = inflateBottomBarView(R.layout.pax_bottom_bar, true);
        setToolbarHeaderText(getResources().getString(R.string.passenger_header));
        fetchPassengers();

        myTrace.stop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu that holds the right toolbar item captured in onPrepareOptionsMenu.
        inflater.inflate(R.menu.drawer_menu, menu);
        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle(getResources().getString(R.string.passenger_header));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu refresh: it captures the item, makes it visible and resets it to
        // add-traveller mode.
        menuItem = menu.findItem(R.id.menu_right_drawer_icon);
        menuItem.setVisible(true);
        resetToolbar();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper only if one was acquired, and clears the field so a later getHelper
        // would acquire a new one.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key clears any error shown on the list's error view.
        if (keyCode == KeyEvent.KEYCODE_BACK && addPassengerFragment != null) {
            if (addPassengerFragment.getErrorTextView() != null) {
                addPassengerFragment.getErrorTextView().setError(null);
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes by the stored item's title rather than by the item passed in. Done confirms the
        // picks, and select-traveller opens the list. It returns true for every item without
        // calling super, so every selection is consumed here.
        if(menuItem.getTitle().equals(getResources().getString(R.string.done))) {
            alreadyExistsPassengerFragment.confirmSelection();
        } else if(((String) menuItem.getTitle()).equalsIgnoreCase(getResources().getString(R.string.pax_picker_select_traveller))){
            onBackAction();
        }
        return true;
    }

    /** The saved-travellers list closed: the screen's own title comes back. */
    @Override
    public void onFragmentDetached() {
        setToolbarHeaderText(getResources().getString(R.string.passenger_header));
    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(PassengerActivity.this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(PassengerActivity.this);

    }

    @Override
    public void onAddPassengerClick(int position) {
        // The position becomes the "position" argument of the details form.
        showAddPassengerDetails(position);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        super.onServiceError(responseContainer, requestCode);
        // Only a failed saved-traveller fetch changes the screen, and only while the list is
        // visible, where it shows the empty state.
        if (requestCode.equals(RequestCodes.REQUEST_CODES_FOURTEEN)) {
            if (alreadyExistsPassengerFragment != null && alreadyExistsPassengerFragment.isVisible())
                alreadyExistsPassengerFragment.showNoPaxSaved();
        }
    }
    @AddTrace(name = "PassengerActivity_initNormalPricingData")
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        Trace myTrace = FirebasePerformance.startTrace("PassengerActivity_initNormalPricingData");
        super.onServiceSuccess(responseContainer, requestCode);
        // A fetch answer with an OK code is first stored as the synced list in preferences and
        // then shown; any other code changes nothing beyond the base handling.
        if (requestCode.equals(RequestCodes.REQUEST_CODES_FOURTEEN)) {
            PaxDetailsResponseContainer paxDetailsResponseContainer = (PaxDetailsResponseContainer) responseContainer;
            if (paxDetailsResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                AppCommonsSharedPreference.storeSyncedPassengerList(paxDetailsResponseContainer.getPaxDetailsResponse().getPaxDetailsList(), this);
                updatePaxList(paxDetailsResponseContainer.getPaxDetailsResponse().getPaxDetailsList());
            }
        }
        myTrace.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen-view event is sent on every start, including returns from other screens.
        sendOmnitureEvent();
    }

    public HashMap<String, String> buildOmnitureMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.event.travel", "1");
        map.put("adobe.review.dep.id", CommonUtils.getFlightInfoForTracking("flight_dep_id", this));
        map.put("adobe.review.ret.id", CommonUtils.getFlightInfoForTracking("flight_ret_id", this));
        // Only one of the two insurance keys is ever present: "inscheck" = "1" when the stored
        // flag is "1", otherwise "insnotcheck" = "0".
        if (CommonUtils.getFlightInfoForTracking("flight_insurance_checked", this).equals("1")) {
            map.put("adobe.event.inscheck", "1");
        } else {
            map.put("adobe.event.insnotcheck", "0");
        }
        map.put("adobe.review.checkouttype",
                !SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "logged-in" : "guest");
        map.put("&&products", CommonUtils.getFlightInfoForTracking("flight_product", this));
        return map;
    }

    // converts dd/MMM/yyyy to yyyy-MM-dd, returns the input if it cannot be parsed
    public String convertDateFormat(String date) {
        try {
            // Locale.US makes the month abbreviations parse and format in English whatever the
            // device language is.
            Date parsedDate = new SimpleDateFormat("dd/MMM/yyyy", Locale.US).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsedDate);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return date;
        }
    }

    public List<PaxDetails> getPaxList() {
        return paxList;
    }
    public boolean isSaving() {
        return saving;
    }

    public boolean isFetching() {
        return fetching;
    }

    public void setFetching(boolean fetching) {
        this.fetching = fetching;
    }

    public void setSaving(boolean saving) {
        this.saving = saving;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClickPositiveButton(String text) {
        // The picked country code text goes straight into the list fragment's ISD field.
        addPassengerFragment.setIsdCodeText(text);
    }

    @Override
    public void onTaskSuccess(List<Responsible> responseList, int requestCode) {

        // Request codes are compared by enum ordinal because the tasks were started with ordinals.
        if (requestCode == RequestCodes.REQUEST_CODE_ONE.ordinal()) {
            DebugLog.debug("Pax added into database");
        } else if (requestCode == RequestCodes.REQUEST_CODE_TWO.ordinal()) {
            // A null or empty result leaves the array and the fragment as they were.
            if(responseList != null && responseList.size() > 0) {
                int[] pax = SharedPreferenceUtils.getTravelerInfoFromFlightSearchQuery(this);
                // Copies at most one row per traveller. With 2 adults, 1 child and no infant the
                // limit is 3: five rows fill all 3 slots, while one row fills slot 0 and leaves
                // slots 1 and 2 null.
                int limit = pax[0] + pax[1] + pax[2];
                PaxDetails[] paxDetailsArray1 = new PaxDetails[limit];
                for(int i = 0; i < responseList.size() && i < limit; i++) {
                    paxDetailsArray1[i] = (PaxDetails) responseList.get(i);
                }
                // A limit of 0 gives an empty array, which this check keeps from replacing the
                // current one.
                if(paxDetailsArray1.length > 0) {
                    // The whole array is replaced; its length is the passenger count and the saved
                    // rows fill the first slots.
                    paxDetailsArray = paxDetailsArray1;
                }
                if(addPassengerFragment != null){
                    // The list is rebuilt so the rows loaded from the database appear.
                    addPassengerFragment.setupPassengerList();
                }
            }
        }
    }

    @Override
    public void onTaskError(String error, int requestCode) {
        // No implementation for now.
    }

}
