/*
 * Shows the signed-in user's saved travellers so they can be picked for a booking, and returns the
 * picks to the calling screen. onCreate reads the tenant, the requested adult/child/infant counts
 * and any earlier selection from the intent, then loads the current user. It either shows a login
 * prompt for guests, reads the list from shared preferences, or requests it from the service under
 * REQUEST_CODES_FOURTEEN. The loaded list goes through applyPaxList into currentUser.paxInfo and
 * the static currentPaxWrapper, and populatePaxViews splits it by age group for
 * PassengerSelectionAdapter. The tick menu item packs the checked travellers into a slot array and
 * returns it as "PAX_LIST" with RESULT_OK.
 */
package com.zalritro.appcommons.passenger.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.adapters.PassengerSelectionAdapter;
import com.zalritro.appcommons.domains.PaxDetailsResponseContainer;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PassengerListActivity extends BaseActivity {

    protected static final int MAX_PAX = 12;

    /**
     * Set in applyPaxList to the same wrapper object as currentUser.paxInfo; being static, it
     * outlives this activity instance and is shared with any other code reading it.
     */
    public static UserDetails.PaxWrapper currentPaxWrapper;
    ArrayList<PaxDetails> allPaxList;
    String tenant;
    List<PaxDetails> selectedPaxList;
    public PaxDetails[] selectedPaxArray;
    private int adultCount;
    private int childCount;
    private int infantCount;
    private UserDetails currentUser;
    private List<PaxDetails> paxDetailsList = new ArrayList<>();
    private List<PaxDetails> paxList;
    private ListView paxListView;
    private TextView noPaxText;
    private LinearLayout loadingLayout;
    private ProgressBar progressBar;
    private ArrayList<PaxDetails> adultPaxList;
    private ArrayList<PaxDetails> childPaxList;
    private ArrayList<PaxDetails> infantPaxList;
    private int selectedAdultCount, selectedChildCount;
    private ImageView blankTravellerImage;
    /**
     * Requested traveller counts: index 0 adults, 1 children, 2 infants. onCreate replaces this
     * array with the "PAX" intent extra.
     */
    int[] paxCounts = new int[3];


    /**
     * Both load paths end here, the cached-list path in fetchPaxDetails and the service path in
     * onServiceSuccess. It needs currentUser already loaded, because it writes the new wrapper
     * into currentUser.paxInfo before redrawing.
     */
    private void applyPaxList(List<PaxDetails> list) {
        this.paxDetailsList = list;
        currentUser.paxInfo = new UserDetails.PaxWrapper(list);
        currentPaxWrapper = currentUser.paxInfo;
        populatePaxViews();
    }

    /**
     * Picks one of three paths. Guests see the login prompt and nothing is loaded. Otherwise, when
     * isFirstTime returns true, the stored list is applied at once; in any other case the list is
     * requested from the service.
     */
    private void fetchPaxDetails() {
        if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            loadingLayout.setVisibility(View.VISIBLE);
            paxListView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            blankTravellerImage.setVisibility(View.GONE);
            noPaxText.setText(getResources().getString(R.string.pax_detail_login_to_get_pax));
        } else {
            if (AppCommonsSharedPreference.isFirstTime(this)) {
                List<PaxDetails> paxDetails = AppCommonsSharedPreference.getAllPassengerList(this);
                applyPaxList(paxDetails);
            } else {
                // The call is asynchronous; its result comes back through onServiceSuccess or
                // onServiceError, matched by REQUEST_CODES_FOURTEEN.
                YatraService.fetchPaxInfoService(RequestBuilder.buildFetchPaxDetailsRequest(this, SharedPreferenceForLogin.getSSOToken(this)), RequestCodes.REQUEST_CODES_FOURTEEN, this, this, tenant, ClientInfo.getClientId());
            }
        }
    }

    /**
     * Builds the page-level analytics data shared by the page-view and action events. The tenant
     * picks the flight branch, compared without case, so "MINTANDROID/" gives the international
     * flight page name. Other tenants fall through to homestay when the homestay booking flag is
     * set, or else to hotel, split into international or domestic. Both callers wrap this in
     * try/catch and only log failures.
     */
    private OmniturePOJO buildCheckoutOmniturePojo() {

        OmniturePOJO omniturePOJO = new OmniturePOJO();
        if (tenant.equalsIgnoreCase("mintandroid/") || tenant.equalsIgnoreCase("mdomandroid/")) {
            if (tenant.equalsIgnoreCase("mintandroid/")) {
                omniturePOJO.setPageName("yt:flight:int:checkout:travellers:select");
                omniturePOJO.setSiteSubsectionLevel1("international flight");
            } else if (tenant.equalsIgnoreCase("mdomandroid/")) {
                omniturePOJO.setPageName("yt:flight:dom:checkout:travellers:select");
                omniturePOJO.setSiteSubsectionLevel1("domestic flight");
            }
            omniturePOJO.setLob("flight");
            omniturePOJO.setSiteSection("flight checkout");
        } else {
            if (AppCommonsSharedPreference.getIfCurrentBookingisHomeStay(this)) {
                omniturePOJO.setPageName("yt:homestay:dom:checkout:travellers:select");
                omniturePOJO.setLob("homestay");
                omniturePOJO.setSiteSection("homestay checkout");
                omniturePOJO.setSiteSubsectionLevel1("domestic homestay");

            } else {

                if (CommonUtils.isHotelInternational(this)) {
                    omniturePOJO.setPageName("yt:hotel:int:checkout:travellers:select");
                    omniturePOJO.setSiteSubsectionLevel1("international hotel");
                } else {
                    omniturePOJO.setPageName("yt:hotel:dom:checkout:travellers:select");
                    omniturePOJO.setSiteSubsectionLevel1("domestic hotel");
                }
                omniturePOJO.setLob("hotel");
                omniturePOJO.setSiteSection("hotel checkout");
            }
        }

        // Login status and user id both depend on whether the stored user id equals "guest",
        // ignoring case; a guest gets an empty user id.
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
        omniturePOJO.setSiteSubsectionLevel2("travellers");
        omniturePOJO.setSiteSubsectionLevel3("select");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * Builds the array returned to the caller, sized to the requested total and split into fixed
     * slots. Adults take 0 to adultCount-1, children take adultCount to adultCount+childCount-1,
     * and infants come after them. Every slot starts as a blank PaxDetails, so slots left unfilled
     * hold empty objects rather than null. Example with counts 2,1,0 and three adults checked:
     * slots 0 and 1 get the first two checked adults, the third adult is marked for booking but
     * not placed, and slot 2 takes the first child marked for booking.
     */
    private PaxDetails[] collectSelectedPax() {
        int totalPax=adultCount+childCount+infantCount;
        PaxDetails[] paxList = new PaxDetails[totalPax];
        int adultNumber=0;
        int childNumber=adultCount;
        int infantNumber=adultCount+childCount;

        for(int i=0; i<totalPax;i++){
            paxList[i]=new PaxDetails();
        }
        if(adultPaxList!=null && adultPaxList.size()>0)
        {
            for(int i=0;i<adultPaxList.size();i++)
            {
                // The booking flag is synced to the checkbox for every adult, including any past
                // the slot limit, before the limit is checked.
                adultPaxList.get(i).markPaxForBooking(adultPaxList.get(i).isChecked());
                if(adultPaxList.get(i).isChecked() && adultNumber < adultCount) {
                    paxList[adultNumber] = adultPaxList.get(i);
                    adultNumber++;
                }
            }
            // Ends as the number of adults actually placed, capped at adultCount.
            selectedAdultCount=adultNumber;
        }

        if(childPaxList!=null && childPaxList.size()>0)
        {
            for(int i=0;i<childPaxList.size();i++)
            {
                childPaxList.get(i).markPaxForBooking(childPaxList.get(i).isChecked());
                if(childPaxList.get(i).didPaxMarkedForBooking() && childNumber < adultCount + childCount) {
                    paxList[childNumber] = childPaxList.get(i);
                    childNumber++;
                }
            }
            // childNumber starts at adultCount, so this stores the end index, not a plain count.
            // With 2 adults requested and 1 child placed it stores 3.
            selectedChildCount=childNumber;
        }

        if(infantPaxList!=null && infantPaxList.size()>0)
        {
            for(int i=0;i<infantPaxList.size();i++)
            {
                infantPaxList.get(i).markPaxForBooking(infantPaxList.get(i).isChecked());
                if(infantPaxList.get(i).didPaxMarkedForBooking()) {
                    paxList[infantNumber] = infantPaxList.get(i);
                    infantNumber++;
                }
            }
        }
        return paxList;
    }


    /**
     * Sends a "Select Guest" action event built on the same page data as the page view, with the
     * sguest event flag set to "1". Any exception is only logged, so tracking never blocks
     * returning the selection.
     */
    private void trackSelectGuestEvent() {
        try {
            OmniturePOJO omniturePOJO = buildCheckoutOmniturePojo();
            HashMap<String, String> eventMap = new HashMap<String, String>();
            eventMap.put("adobe.event.sguest", "1");
            omniturePOJO.setMap(eventMap);
            omniturePOJO.setActionName("Select Guest");
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * setSupportActionBar must run before the getSupportActionBar calls below, which depend on the
     * toolbar being installed as the action bar. The custom header layout is then used for the
     * title text.
     */
    private  void setupToolbar(){
        int color = getResources().getColor(R.color.status_bar_color);
        getWindow().setStatusBarColor(color);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        Drawable iconToBeTinted = tintIconToBlack(R.drawable.ic_up);
        toolbar.setNavigationIcon(iconToBeTinted);
        setSupportActionBar(toolbar);
        toolbar.setNavigationContentDescription("back");
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this,getResources().getString(R.string.pax_picker_select_traveller));
    }


    /**
     * Called from onStart, so the page view is sent again each time the activity comes back to the
     * foreground.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = buildCheckoutOmniturePojo();
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }


    /**
     * Copies the requested counts out of paxCounts, so it must run after onCreate has assigned the
     * intent's "PAX" array.
     */
    public void initializeData() {
        paxList = new ArrayList<PaxDetails>();
        adultCount =paxCounts[0];
        childCount = paxCounts[1];
        infantCount = paxCounts[2];
    }

    /**
     * Used when the passenger request fails. It shows the blank-traveller image with the "no saved
     * travellers" text and hides the list.
     */
    public void showNoPaxMessage(){
        paxListView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        blankTravellerImage.setVisibility(View.VISIBLE);
        noPaxText.setText(getResources().getString(R.string.pax_detail_no_pax_saved));
    }


    /**
     * First re-checks entries that appear in the earlier selection; contains depends on PaxDetails
     * equality. Guests then get the login prompt. Otherwise a non-empty list is split into adult
     * and child buckets and bound to the adapter, and an empty list shows the no-pax message. Only
     * adults and children are bucketed here, so the infant list handed to the adapter stays empty.
     * Any exception is logged and the views keep whatever state they had reached.
     */
    public void populatePaxViews() {
        loadingLayout.setVisibility(View.VISIBLE);
        paxListView.setVisibility(View.GONE);
        if (currentUser.paxInfo != null) {
            try {
                paxList = currentUser.paxInfo.paxList;
                if (selectedPaxList != null && selectedPaxList.size() > 0) {
                    // Restored entries get both the checkbox and the booking flag, so they count
                    // as selected even if the user changes nothing.
                    for (int selectedPaxCount = 0; selectedPaxCount < paxList.size(); selectedPaxCount++) {
                        if (selectedPaxList.contains(paxList.get(selectedPaxCount))) {
                            paxList.get(selectedPaxCount).setChecked(true);
                            paxList.get(selectedPaxCount).markPaxForBooking(true);
                        }
                    }
                }
                if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    paxListView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    blankTravellerImage.setVisibility(View.GONE);
                    noPaxText.setText(getResources().getString(R.string.pax_detail_login_to_get_pax));
                } else {
                    if (currentUser.paxInfo.paxList != null && currentUser.paxInfo.paxList.size() > 0) {
                        paxListView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        adultPaxList = new ArrayList<PaxDetails>();
                        childPaxList = new ArrayList<PaxDetails>();
                        infantPaxList = new ArrayList<PaxDetails>();
                        selectedAdultCount = 0;
                        // The loop bound comes from originalPaxSZ on the wrapper, not from
                        // paxList.size(). If it is larger than the list, get throws and the catch
                        // below leaves the screen in its loading state.
                        for (int i = 0; i < currentUser.paxInfo.originalPaxSZ; i++) {
                            PaxDetails paxDetails = paxList.get(i);
                            if (paxDetails.isAdult()) {
                                adultPaxList.add(paxDetails);
                                if (paxDetails.isChecked()) {
                                    selectedAdultCount++;
                                }
                            } else if (paxDetails.isChild()) {
                                childPaxList.add(paxDetails);
                                if (paxDetails.isChecked()) {
                                    selectedChildCount++;
                                }
                            }
                        }

                        // These locals shadow the fields of the same name and are read straight
                        // from paxCounts for the adapter.
                        int adultCount = this.paxCounts[0];
                        int childCount = this.paxCounts[1];
                        int infantCount = this.paxCounts[2];
                        loadingLayout.setVisibility(View.GONE);
                        paxListView.setVisibility(View.VISIBLE);
                        setupAdapter(adultPaxList, childPaxList, infantPaxList, adultCount, childCount, infantCount);
                    } else {
                        loadingLayout.setVisibility(View.VISIBLE);
                        paxListView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        blankTravellerImage.setVisibility(View.VISIBLE);
                        noPaxText.setText(getResources().getString(R.string.pax_detail_no_pax_saved));
                    }
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    /**
     * The order matters. Views are bound before any method changes their visibility, and the
     * intent extras are read before initializeData copies the counts. loadCurrentUser also runs
     * before fetchPaxDetails, whose cached path writes into currentUser.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_list);
        paxListView = (ListView) findViewById(R.id.list_in_frag_add_alexit_pass);
        noPaxText = (TextView) findViewById(R.id.txt_no_pass_found_in_frag_add_alexit_pass);
        loadingLayout = (LinearLayout) findViewById(R.id.layout_loading_in_frag_add_alexit_pass);
        progressBar = (ProgressBar) findViewById(R.id.progress_loading_in_frag_add_alexit_pass);
        blankTravellerImage = (ImageView) findViewById(R.id.img_traveler_blank);
        tenant = getIntent().getStringExtra("TENANT");
        paxCounts = getIntent().getIntArrayExtra("PAX");
        // The cast is unchecked; when the extra is absent this is null, which populatePaxViews
        // treats as having no earlier selection.
        selectedPaxList = (List<PaxDetails>) getIntent().getSerializableExtra("SELECTED_PAX_LIST");
        setupToolbar();
        initializeData();
        loadCurrentUser();
        fetchPaxDetails();
        selectedPaxArray=new PaxDetails[paxCounts[0]+paxCounts[1]+paxCounts[2]];
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.drawer_menu, menu);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle(getResources().getString(R.string.passenger_header));
        }
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Up navigation finishes without setting a result, so the caller receives RESULT_CANCELED and
     * no list. The tick item logs the analytics action, collects the slot array and returns it
     * under "PAX_LIST".
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_right_drawer_icon){
            trackSelectGuestEvent();
            PaxDetails[] paxDetails=collectSelectedPax();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("PAX_LIST", paxDetails);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tick item is made visible with a check icon each time the menu is prepared.
     * MenuItem.setContentDescription exists only from API 26, hence the version check.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem tick_action=menu.findItem(R.id.menu_right_drawer_icon);
        tick_action.setIcon(R.drawable.ic_baseline_check_24);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            tick_action.setContentDescription("Done");
        }
        tick_action.setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The match uses the request code stored in the container rather than the requestCodes
     * parameter; any other failed request is ignored here.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODES_FOURTEEN)) {
            showNoPaxMessage();
        }
    }

    /**
     * Only a response whose result code equals ResponseCodes.OK is saved to preferences and then
     * applied. Any other code leaves the screen as it was before the request.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        if (requestCodes.equals(RequestCodes.REQUEST_CODES_FOURTEEN)) {
            PaxDetailsResponseContainer paxDetailsResponseContainer = (PaxDetailsResponseContainer) responseContainer;
            if (paxDetailsResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                AppCommonsSharedPreference.storeSyncedPassengerList(paxDetailsResponseContainer.getPaxDetailsResponse().getPaxDetailsList(),this);
                applyPaxList(paxDetailsResponseContainer.getPaxDetailsResponse().getPaxDetailsList());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    /**
     * Alongside the three lists, the adapter gets the requested counts and the current
     * selected-adult and selected-child counts. It also gets the same PaxWrapper that applyPaxList
     * stored on currentUser.
     */
    public void setupAdapter(final ArrayList<PaxDetails> adultsList, final ArrayList<PaxDetails> childList,
                             final ArrayList<PaxDetails> infantsList, int adultCount, int childCount, int infantCount) {

        PassengerSelectionAdapter passengerSelectionAdapter = new PassengerSelectionAdapter(this, adultsList, childList, infantsList, adultCount, childCount, infantCount, selectedAdultCount, selectedChildCount, 0);
        passengerSelectionAdapter.setPaxWrapper(PassengerListActivity.this.currentUser.paxInfo);
        paxListView.setAdapter(passengerSelectionAdapter);
    }
    /**
     * mutate() gives this drawable its own state, so the gray tint does not spread to other uses
     * of the same resource drawn from the shared drawable cache.
     */
    public Drawable tintIconToBlack(int drawable) {
        Drawable upArrow = getResources().getDrawable(drawable);
        upArrow.mutate().setColorFilter(getResources().getColor(R.color.gray_medium_color), PorterDuff.Mode.SRC_ATOP);
        return upArrow;
    }

    /**
     * Must run before fetchPaxDetails, because applyPaxList and populatePaxViews both use
     * currentUser.
     */
    public void loadCurrentUser() {
        currentUser = SharedPreferenceForLogin.getCurrentUser(this);
    }

}
