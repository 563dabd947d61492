/*
 * Lets the user pick saved travellers for a train booking and hands the picks back to the calling
 * form. The seat limit, a women-reserved flag, a child count and the already-filled and saved
 * lists arrive as intent extras; without a saved list one is fetched from getAllPax.htm and
 * rebuilt in place when the answer arrives. Before display, entries titled "Mr" are dropped when
 * the seat is reserved for women, and saved entries matching form-filled ones are marked selected
 * and removed from the filled list so none is counted twice. isPassengerSelectable applies a
 * two-child cap and the seat limit; Done returns filled plus selected entries.
 */
package com.zalritro.mini.train.ui.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.model.TrainPassengerDetail;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.ui.adapter.PassengerListAdapter;
import com.zalritro.mini.train.ui.dialog.TravellerDialog;

import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.response.PaxDetail;
import app.response.PaxDetailsResponse;
import app.response.ResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TrainSavedTravellerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys for the extras onCreate reads; a missing extra falls back to 0, false, an empty list,
     * or for the saved list a server fetch.
     */
    public static final String EXTRA_TOTAL_SELECTED_SEAT = "totalSelectedSeat";
    public static final String EXTRA_SEAT_RESERVE_FOR_FEMALE = "seatReserveForFemale";
    public static final String EXTRA_EMPTY_CHILD_COUNT = "emptyChildCount";
    public static final String EXTRA_FILLED_PASSENGER_LIST = "filledPassengerList";
    public static final String EXTRA_SAVED_PASSENGER_LIST = "savedPassengerList";

    private static final String TAG = "TrainSaveTrAct.";
    /**
     * Saved travellers; showPassengerList hands this same list to the adapter, so in-place changes
     * show after notifyDataSetChanged.
     */
    private ArrayList<TrainPassengerDetail> passengerList;
    private PassengerListAdapter passengerAdapter;
    private RecyclerView recyclerView;
    private ViewFlipper viewFlipper;
    /**
     * Entry being added; it must be set through setPendingPassenger before the add request
     * succeeds, since the success branch writes the server id into it.
     */
    private TrainPassengerDetail pendingPassenger;
    private Toolbar toolbar;
    private boolean isFemaleSeatReserved;
    /**
     * Seat limit for adults from the intent; when the extra is missing it is 0 and no adult can be
     * ticked.
     */
    private int maxSelectableSeats;
    //filled form passengersList
    private List<TrainPassengerDetail> filledPassengerList;
    /**
     * Children already taken, out of at most 2; set in onCreate and moved up or down by
     * validatePassengerSelection.
     */
    private int filledChildCount = 0;
    /**
     * Shared by the toolbar and Done handlers, which clear it before each dispatch so keys from
     * one event do not carry into the next.
     */
    HashMap<String,Object> analyticsParams=new HashMap<>();

    /**
     * Network call to request for all saved passengers
     */
    private void requestSavedPassengers() {
        // Sends the stored SSO token in a GET; the answer arrives in onServiceSuccess or
        // onServiceError tagged REQUEST_CODES_ELEVEN.
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        AppPreferences appPreferences = AppPreferences.getInstance(getApplicationContext());
        String ssoToken = appPreferences.getSsoToken();
        params.put("ssoToken", ssoToken);
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.GET);
        YatraService.sendRequestToServer(request, RequestCodes.REQUEST_CODES_ELEVEN, this, "getAllPax.htm", PaxDetailsResponse.class, this, true, ClientInfo.getBaseUrl());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_done) {
            returnSelectedPassengers();

        } else if (id == R.id.btn_add_traveller) {
            // Tagged with REQUEST_CODES_NINE, the code whose success and error branches below
            // handle a newly added traveller.
            new TravellerDialog(this, false).showAddOrEditPassengerDialog(1, null, this, RequestCodes.REQUEST_CODES_NINE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_saved_passenger_data);
        maxSelectableSeats = getIntent().getIntExtra(EXTRA_TOTAL_SELECTED_SEAT, 0);
        isFemaleSeatReserved = getIntent().getBooleanExtra(EXTRA_SEAT_RESERVE_FOR_FEMALE, false);
        filledPassengerList = (ArrayList<TrainPassengerDetail>) getIntent().getSerializableExtra(TrainSavedTravellerActivity.EXTRA_FILLED_PASSENGER_LIST);
        passengerList = (ArrayList<TrainPassengerDetail>) getIntent().getSerializableExtra(TrainSavedTravellerActivity.EXTRA_SAVED_PASSENGER_LIST);
        // A missing filled list becomes empty; without a saved list the server is asked for it.
        if (null == filledPassengerList) {
            filledPassengerList = new ArrayList<>();
        }
        if (null == passengerList) {
            passengerList = new ArrayList<>();
            requestSavedPassengers();
        }
        // at most 2 children may travel with an adult
        filledChildCount=2- getIntent().getIntExtra(EXTRA_EMPTY_CHILD_COUNT,0);
        // Views and toolbar must be bound before showPassengerList, which drives the flipper and
        // recycler view, and before any menu update.
        bindViews();
        setupToolbar();
        showPassengerList(passengerList);
        sendOmnitureEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer errorResponse, @NotNull RequestCodes requestCode) {
        DebugLog.infoTagged(TAG, "onError");

        // A failed fetch just shows the empty view; a failed add shows the server message or a
        // generic error; any other code is ignored.
        if (requestCode == RequestCodes.REQUEST_CODES_ELEVEN) {
            showEmptyView();
        } else {
            if (requestCode == RequestCodes.REQUEST_CODES_NINE) {
                if (errorResponse != null && errorResponse.getResMessage() != null && !errorResponse.getResMessage().isEmpty()) {
                    Toast.makeText(this, errorResponse.getResMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.err_unknown, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onServiceSuccess(
            @NotNull ResponseContainer response,
            @NotNull RequestCodes requestCode)
    {

        DebugLog.debugTagged(TAG, "onSuccess");
        if (response != null) {

            if (requestCode == RequestCodes.REQUEST_CODES_ELEVEN) {
                PaxDetailsResponse paxResponse = (PaxDetailsResponse) response;
                // The list is emptied, not appended to, so any earlier in-memory entries are dropped;
                // the same list stays the adapter's, so a traveller added to an empty answer shows.
                passengerList.clear();

                PaxDetail[] paxWOs = paxResponse.response.PaxDetailsWOs;
                // A missing or empty array leaves the list cleared and shows the empty view
                // without rebuilding the adapter.
                if (null == paxWOs || paxWOs.length == 0) {
                    showEmptyView();
                    return;
                }
                PaxDetail paxWO = null;

                // Only id, name, title and age are copied from each server record.
                for (int j = 0, length = paxWOs.length; j < length; j++) {
                    paxWO = paxWOs[j];

                    PassengerDetail passengerDetail = new TrainPassengerDetail();
                    passengerDetail.setId(paxWO.id);
                    passengerDetail.setName(paxWO.getName());
                    passengerDetail.setTitle(paxWO.title);
                    passengerDetail.setAge(paxWO.getAge());
                    passengerList.add((TrainPassengerDetail) passengerDetail);

                }
                // Runs the whole display path again: the women-reserved filter, the merge with the
                // filled list and a fresh adapter.
                showPassengerList(passengerList);
            } else if (requestCode == RequestCodes.REQUEST_CODES_NINE) {
                //on add pax success
                ResultResponse resultResponse = (ResultResponse) response;
                // The add counts as done only when a body exists and the message equals "Success"
                // ignoring case; anything else passes silently.
                if (resultResponse.response != null && resultResponse.getResMessage() != null && resultResponse.getResMessage().
                        equalsIgnoreCase("Success")) {
                    Toast.makeText(this, R.string.msg_pax_add, Toast.LENGTH_SHORT).show();
                    // The first result entry is parsed as the new id; a non-numeric value throws
                    // NumberFormatException.
                    pendingPassenger.setId(Integer.valueOf(resultResponse.response.result[0]));
                    passengerList.add(pendingPassenger);
                    if (viewFlipper.getDisplayedChild() == 0) {
                        viewFlipper.setDisplayedChild(1);
                    }
                    // Because the adapter holds passengerList itself, notifying it is enough to
                    // show the added entry.
                    passengerAdapter.notifyDataSetChanged();
                    if (null != passengerList && passengerList.size() > 0) {
                        viewFlipper.setDisplayedChild(1);
                    }
                }
            }
        }

    }

    private void bindViews() {
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        recyclerView = (RecyclerView) findViewById(R.id.lv_passengerList);
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_add_traveller).setOnClickListener(this);
    }

    private void sendOmnitureEvent() {
        try {
            // Every failure while building or sending the page record is logged and swallowed so
            // the screen still opens.
            com.zalritro.googleanalytics.utils.OmniturePOJO omniturePOJO = new com.zalritro.googleanalytics.utils.OmniturePOJO();

            omniturePOJO.setPageName("yt:train:dom:checkout:travellers:select");
            omniturePOJO.setLob("train");
            String guest = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
                   // Only a user id equal to "guest", ignoring case, is reported as guest.
                   omniturePOJO.setLoginStatus(guest.equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            String sessionId = ServiceRequest.getSessionId();
                    omniturePOJO.setSessionId(sessionId);
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("train checkout");
            omniturePOJO.setSiteSubsectionLevel1("domestic train");
            omniturePOJO.setSiteSubsectionLevel2("travellers");
            omniturePOJO.setSiteSubsectionLevel3("select");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, TrainSavedTravellerActivity.this);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_save_passenger);
        toolbar.setTitle(getResources().getString(R.string.lb_saved_traveler_list));
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Analytics failures are caught so that back navigation still happens.
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name","trains");
                    analyticsParams.put("activity_name","Train page");
                    analyticsParams.put("method_name","Train back nav btn traveller list");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                }
                catch (Exception e){
                    DebugLog.error(e.getMessage());
                }
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_save_passenger) {
                    try {
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name","trains");
                        analyticsParams.put("activity_name","Train page");
                        analyticsParams.put("method_name","Train option bar traveller list");
                        CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                    }
                    catch (Exception e){
                        DebugLog.error(e.getMessage());
                    }
                    new TravellerDialog(TrainSavedTravellerActivity.this, false).showAddOrEditPassengerDialog(1, null, TrainSavedTravellerActivity.this, RequestCodes.REQUEST_CODES_NINE);


                }
                // Every menu click is reported as handled, whichever item it was.
                return true;
            }
        });
        Drawable addSavePaxIcon = toolbar.getMenu().findItem(R.id.action_save_passenger).getIcon();
        if (addSavePaxIcon != null) {
            // mutate() gives this menu its own drawable state, so the tint does not spread to
            // other users of the same icon.
            addSavePaxIcon.mutate();
            addSavePaxIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
        Drawable deleteSavePaxIcon = toolbar.getMenu().findItem(R.id.action_delete_passenger).getIcon();
        if (deleteSavePaxIcon != null) {
            deleteSavePaxIcon.mutate();
            deleteSavePaxIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
        // Starts with save shown and delete hidden.
        updateMenuVisibility(0);
    }

    /**
     * Shows the list child first; refreshViewFlipper at the end switches back to the empty view
     * when the saved list is empty. The argument is filtered in place, and the merge then works on
     * passengerList and filledPassengerList directly.
     */
    public void showPassengerList(ArrayList<TrainPassengerDetail> list) {
        //switch to recycler view
        viewFlipper.setDisplayedChild(1);

        //remove male passengers if ladies seat reserve
        if (isFemaleSeatReserved) {
            ArrayList<TrainPassengerDetail> toRemoveList = new ArrayList<>();
            for (TrainPassengerDetail passengerDetail : list) {
                // Matching is exact and case-sensitive, so only the title "Mr" is removed; a null
                // title throws.
                if (passengerDetail.getTitle().equals("Mr")) {
                    //male
                    toRemoveList.add(passengerDetail);
                }
            }
            // The removal changes the passed list, which in every call here is passengerList, so
            // removed entries can neither be counted nor returned.
            list.removeAll(toRemoveList);
        }
        //passengers which are filled in form activity
        //update our list with these filled pax
        mergeFilledPassengers();
        // A new adapter is made on each call instead of reusing the old one.
        passengerAdapter = new PassengerListAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(passengerAdapter);
        refreshViewFlipper();
    }

    /**
     * Since all saved traveler don't necessary to be filled by user.We
     * match form filled traveler with saved pax name.
     * A saved traveler that the user already filled in the form
     * is marked as selected.
     */
    private void mergeFilledPassengers() {

        ArrayList<TrainPassengerDetail> mergedList = new ArrayList<>();
        // With nothing filled there is nothing to match, and passengerList keeps its current
        // selection flags.
        if (filledPassengerList.isEmpty()) {
            return;
        }
        DebugLog.errorTagged(TAG, "Filled items:" + filledPassengerList.size());
        for (TrainPassengerDetail filledPassenger : filledPassengerList) {

            for (TrainPassengerDetail trainPassengerDetail : passengerList) {
                // Matching relies on TrainPassengerDetail.equals, whatever fields that compares.
                if (filledPassenger.equals(trainPassengerDetail)) {
                    trainPassengerDetail.copy(filledPassenger);
                    trainPassengerDetail.isSelected = true;

                    mergedList.add(filledPassenger);
                    // Each filled entry marks at most one saved entry, the first equal one.
                    break;//if found just skip rest of processing
                }
            }
        }
        // Matched entries leave the filled list because they are now counted as selected saved
        // entries; for filled [A, B] and saved [A, C], A is ticked and the filled list becomes
        // [B], so Done returns [B, A].
        filledPassengerList.removeAll(mergedList);
    }

    public void refreshViewFlipper() {

        // Child 0 is the empty view and child 1 the list, the same layout showEmptyView relies on.
        if (passengerList.size() > 0) {
            ((ViewFlipper) findViewById(R.id.view_flipper)).setDisplayedChild(1);
        } else {
            ((ViewFlipper) findViewById(R.id.view_flipper)).setDisplayedChild(0);
        }
    }


    /**
     * When we need to delete traveler.
     * delete menu option will be visible and save option hide.
     *
     * @param n -:0 = show save option.
     *          - 1= show delete option.
     */
    public void updateMenuVisibility(int n) {
        // Returns quietly before setupToolbar has run; values other than 0 and 1 change nothing.
        if (toolbar == null) {
            return;
        }
        if (n == 0) {
            toolbar.getMenu().findItem(R.id.action_delete_passenger).setVisible(false);
            toolbar.getMenu().findItem(R.id.action_save_passenger).setVisible(true);
        } else if (n == 1) {
            toolbar.getMenu().findItem(R.id.action_delete_passenger).setVisible(true);
            toolbar.getMenu().findItem(R.id.action_save_passenger).setVisible(false);
        }
    }
    private void returnSelectedPassengers() {
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name","trains");
            analyticsParams.put("activity_name","Train page");
            analyticsParams.put("method_name","Train done button traveller list");
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        }
        catch (Exception e){
            DebugLog.error(e.getMessage());
        }
        ArrayList<TrainPassengerDetail> selectedPaxList = new ArrayList<>();
        // Filled entries come first, then ticked saved ones in list order.
        selectedPaxList.addAll(filledPassengerList);
        //we want only selected pax from saved pax list
        for (TrainPassengerDetail trainPassengerDetail : passengerList) {
            if (trainPassengerDetail.isSelected) {
                selectedPaxList.add(trainPassengerDetail);
            }
        }

        Intent intent = new Intent();
        intent.putExtra("data", selectedPaxList);
        // The result must be set before onBackPressed finishes the screen, or the caller would not
        // receive it.
        setResult(RESULT_OK, intent);

        onBackPressed();
    }

    /**
     * Remaining filled entries count in full, children included, while saved ones count only when
     * ticked and aged 5 or more.
     */
    private int getSelectedCount() {
        //if already filled passenger , that means it is also selected.
        return countSelectedAdults() + filledPassengerList.size();
    }

    private int countSelectedAdults() {
        int out = 0;
        for (PassengerDetail passengerDetail : passengerList) {
            String ageStr = passengerDetail.getAge();
            // The age text is cut at the first "Y" and trimmed, so "4Y 6M" gives 4 and "30" gives
            // 30; text without a leading number throws NumberFormatException.
            int age = Integer.valueOf(ageStr.split("Y", 2)[0].trim());
            //max limit of a child age is 5 years
            if (passengerDetail.isSelected && age >= 5) {
                out++;
            }
        }
        return out;
    }


    public boolean isSavedPassenger(PassengerDetail passengerDetail) {

        // Membership uses equals, as in the merge.
        return passengerList.contains(passengerDetail);
    }

    public void showEmptyView() {
        viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void onBackPressed() {
        // The exit transition runs after the superclass has finished the screen.
        super.onBackPressed();
        TransitionUtils.applyExitTransition(TrainSavedTravellerActivity.this);
    }

    public void setPendingPassenger(TrainPassengerDetail pendingPaxDetail) {

        pendingPassenger = pendingPaxDetail;
    }

    /**
     * Synchronized on the activity because the check also changes filledChildCount.
     */
    public synchronized boolean isPassengerSelectable(boolean isToAdd, PassengerDetail passengerDetail) {
      return   validatePassengerSelection(isToAdd,passengerDetail);
    }

    private boolean validatePassengerSelection(boolean isToAdd,PassengerDetail passengerDetail) {
        boolean isOk = false;

        String ageStr = passengerDetail.getAge();
        // Same age parsing as countSelectedAdults; under 5 is a child, 5 and over an adult.
        int age = Integer.valueOf(ageStr.split("Y", 2)[0].trim());
        if (age < 5) {
            // With 1 child already taken, the next child is allowed and raises the count to 2; the
            // one after that gets the limit message and false.
            if(isToAdd) {
                //infant or child
                if(filledChildCount >=2) {
                    //target reach , no more kid traveler
                    Toast.makeText(TrainSavedTravellerActivity.this,
                            getResources().getString(R.string.errMsg_train_infant_max_pax_limit), Toast.LENGTH_LONG)
                            .show();
                } else {
                    filledChildCount++;
                    isOk = true;
                }
            } else { //unchecking
                // Unticking a child lowers the count but never below 0, and, like any untick,
                // returns false.
                if(filledChildCount > 0) {
                    filledChildCount--;
                }
            }
            DebugLog.debugTagged(TAG, "mFilledChildCount:" + filledChildCount);
        } else {
            if (isToAdd) {
                // An adult is allowed while the current selected count is below the seat limit;
                // for a limit of 4 with 2 ticked saved adults and 1 filled entry, 3 < 4 lets one
                // more in.
                if (getSelectedCount() < maxSelectableSeats) {
                    isOk = true;
                } else {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.errMsg_train_max_pax_limit), Toast.LENGTH_SHORT).show();
                }

            }
        }
        return isOk;
    }
}
