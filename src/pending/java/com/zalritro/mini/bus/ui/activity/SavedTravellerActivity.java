package com.zalritro.mini.bus.ui.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.model.TrainPassengerDetail;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.adapter.SavedTravellerAdapter;
import com.zalritro.mini.bus.ui.dialog.PassengerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.response.PaxDetail;
import app.response.PaxDetailsResponse;
import app.response.ResultResponse;
import appconfig.ClientInfo;

public class SavedTravellerActivity extends BaseActivity implements View.OnClickListener {

    TextView selectLabel;
    TextView selectCountView;
    private RecyclerView passengerList;
    private ArrayList<PassengerDetail> passengers;
    private Toolbar toolbar;
    private ViewFlipper viewFlipper;

    private SavedTravellerAdapter adapter;
    /*this list will hold the passengers already filled in by the user*/
    private List<PassengerDetail> filledPassengers;
    private List<PassengerDetail> userFilledPassengers;
    private PassengerDetail pendingPassenger;
    /*male/female counter*/
    private int maleCount = 0;
    private int femaleCount = 0;
    /*tot, fe, male seat counter*/
    private int totalSeats = 0;
    private int femaleReservedSeats = 0;
    private int maleReservedSeats = 0;

    private static final String logTag = "SavedTravellerAct.";

    private void requestSavedPassengers() {
        final Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("ssoToken", AppPreferences.getInstance(getApplicationContext()).getSsoToken());
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.GET);
        // REQUEST_CODES_ELEVEN routes the response to the saved-list branch of onServiceSuccess
        // and onServiceError.
        YatraService.sendRequestToServer(request, RequestCodes.REQUEST_CODES_ELEVEN, this,
                "getAllPax.htm", PaxDetailsResponse.class, this, true, ClientInfo.getDefault());
    }

    /**
     * this method will iterate through to the saved passenger list and return count of selected
     * saved passengers
     */
    private int countSelectedPassengers() {
        // This counts the isSelected flags on the saved list, while getRemainingSeats counts
        // through the adapter.
        int size = passengers.size();
        int selectedCount = 0;
        for (int i = 0; i < size; i++) {
            if (passengers.get(i).isSelected)
                selectedCount += 1;
        }
        return selectedCount;
    }

    /**
     * this method will iterate through to the filled passenger list and compare it to the
     * list of saved passengers; this comparison is to find which filled passenger is
     * already in the saved pax list and which is not
     */
    private void processFilledPassengers() {
        userFilledPassengers = new ArrayList<>();
        if (filledPassengers == null) {
            return;
        }
        DebugLog.errorTagged(logTag, "UserFilledPassenger List Received size:" + filledPassengers.size());
        for (PassengerDetail fPax : filledPassengers) {
            boolean isPassengerPresentInSavePassengerList = false;

            // Titles are trimmed and compared case-insensitively. A title outside these four
            // counts toward neither gender, and a null title throws here.
            if (fPax.getTitle().trim().equalsIgnoreCase("Mr") || fPax.getTitle().trim().equalsIgnoreCase("master")) {
                maleCount++;
            }
            if (fPax.getTitle().trim().equalsIgnoreCase("Miss") ||
                    fPax.getTitle().trim().equalsIgnoreCase("Mrs")) {
                femaleCount++;
            }

            for (PassengerDetail sPax : passengers) {
                // Matching uses PassengerDetail.equals. A matched saved passenger is pre-selected,
                // and an unmatched one is kept separately so it is still returned and still uses
                // up a seat.
                if (fPax.equals(sPax)) {
                    sPax.isSelected = true;
                    isPassengerPresentInSavePassengerList = true;
                    break;
                }
            }
            if (!isPassengerPresentInSavePassengerList) {
                userFilledPassengers.add(fPax);
            }
        }
        // Emptying the input means a later setPassengers call does not add these passengers to the
        // gender counts a second time.
        filledPassengers.clear();
    }

    /**
     * initialize all the views of this activity.
     */
    private void initViews() {
        viewFlipper = findViewById(R.id.view_flipper);
        selectLabel = findViewById(R.id.selectCheckBox);
        selectCountView = findViewById(R.id.selectcount);
        passengerList = findViewById(R.id.lv_passengerList);
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_add_traveller).setOnClickListener(this);
    }

    /**
     * This method initialize the toolbar and also set the toolbar menu listener
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        /*first inflate the menu*/
        toolbar.inflateMenu(R.menu.menu_save_passenger);

        toolbar.setTitle(getResources().getString(R.string.lb_saved_traveler_list));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
        // set on save PassengerList Click listener
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                if (item.getItemId() == R.id.action_save_passenger) {
                    PassengerDialog passengerDialog = new PassengerDialog(SavedTravellerActivity.this, false);
                    passengerDialog.showPassengerForm(1, null,
                            SavedTravellerActivity.this,
                            RequestCodes.REQUEST_CODES_NINE,
                            passengers, null, "bus");
                }
                return true;
            }
        });
        final Drawable saveDrawable = toolbar.getMenu().findItem(R.id.action_save_passenger).getIcon();
        if (saveDrawable != null) {
            // mutate() gives this icon its own state, so the tint does not spread to other users
            // of the same drawable.
            saveDrawable.mutate();
            saveDrawable.setColorFilter(ContextCompat.getColor(this, R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        }

        final Drawable deleteDrawable = toolbar.getMenu().findItem(R.id.action_delete_passenger).getIcon();
        if (deleteDrawable != null) {
            deleteDrawable.mutate();
            deleteDrawable.setColorFilter(ContextCompat.getColor(this, R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        }

        // Starts in save mode, with the delete action hidden.
        updateMenuVisibility(0);

    }

    public void setPassengers(ArrayList<PassengerDetail> passengers) {
        this.passengers = passengers;
        processFilledPassengers();
        adapter = new SavedTravellerAdapter(this, this.passengers);
        passengerList.setLayoutManager(new LinearLayoutManager(this));
        passengerList.setAdapter(adapter);
        selectLabel.setText(getResources().getString(R.string.lb_select));
        // Seats left are shown only when positive. updateSelectCount handles later changes.
        if (getRemainingSeats() > 0) {
            selectCountView.setText(" (" + getRemainingSeats() + ")");
        }

        updateViewFlipper();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The back transition is applied after finishing, so it affects the exit animation.
        TransitionUtils.resetTransitionD(SavedTravellerActivity.this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_done) {
            returnSelectedPassengers();
        } else if (id == R.id.btn_add_traveller) {
            new PassengerDialog(this, false).showPassengerForm(
                    1, null, this,
                    RequestCodes.REQUEST_CODES_NINE,
                    passengers, null, "bus");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_passenger_data);
        // A missing extra defaults to 0 seats, which leaves no room to add any passenger.
        totalSeats = getIntent().getIntExtra("totalSelectedSeat", 0);
        femaleReservedSeats = getIntent().getIntExtra("seatReserveForFemale", 0);
        maleReservedSeats = getIntent().getIntExtra("seatReserveForMale", 0);
        filledPassengers = (ArrayList<PassengerDetail>) getIntent().
                getSerializableExtra("filledPassengerList");
        // setPassengers and updateViewFlipper dereference this list, so the caller must supply
        // "savedPassengerList".
        passengers = (ArrayList<PassengerDetail>) getIntent().
                getSerializableExtra("savedPassengerList");
        if (filledPassengers == null) {
            filledPassengers = new ArrayList<>();
        }
        // Views and toolbar must exist before setPassengers, which uses passengerList,
        // selectLabel, selectCountView and the toolbar menu.
        initViews();
        setupToolbar();
        setPassengers(passengers);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityResumed(this);
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        DebugLog.infoTagged(logTag, "onError");
        // A failed saved-list fetch falls back to the empty view. Add errors show the server
        // message, or a generic one when it is empty.
        if (requestCodes == RequestCodes.REQUEST_CODES_ELEVEN) {
            viewFlipper.setDisplayedChild(0);
        } else if (requestCodes == RequestCodes.REQUEST_CODES_NINE) {
            if (responseContainer.getResMessage() != null && !responseContainer.getResMessage().isEmpty()) {
                Toast.makeText(this, responseContainer.getResMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.err_unknown, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        DebugLog.debugTagged(logTag, "onSuccess");
        if (responseContainer == null) {
            return;
        }
        if (responseContainer.getRequestCode() == RequestCodes.REQUEST_CODES_ELEVEN) {
            PaxDetailsResponse paxDetailsResponse = (PaxDetailsResponse) responseContainer;
            ArrayList<PassengerDetail> passengerDetails = new ArrayList<>();
            PaxDetail[] paxDetailsWOs = paxDetailsResponse.response.PaxDetailsWOs;
            // An empty or missing list shows the empty view, child 0, and leaves the current
            // passengers unchanged.
            if (paxDetailsWOs == null || paxDetailsWOs.length == 0) {
                viewFlipper.setDisplayedChild(0);
                return;
            }
            int size = paxDetailsWOs.length;
            for (int i = 0; i < size; i++) {
                PaxDetail paxDetail = paxDetailsWOs[i];
                // Each server entry becomes a TrainPassengerDetail with only id, name, title and
                // age copied. Its selection flag starts unset.
                PassengerDetail passengerDetail = new TrainPassengerDetail();
                passengerDetail.setId(paxDetail.id);
                passengerDetail.setName(paxDetail.getName());
                passengerDetail.setTitle(paxDetail.title);
                passengerDetail.setAge(paxDetail.getAge());
                passengerDetails.add(passengerDetail);
            }
            setPassengers(passengerDetails);
        } else if (responseContainer.getRequestCode() == RequestCodes.REQUEST_CODES_NINE) {
            ResultResponse resultResponse = (ResultResponse) responseContainer;

            /*success pax add call and add pending pax to this pax list*/
            if (resultResponse.response != null && resultResponse.getResMessage() != null &&
                    resultResponse.getResMessage().equalsIgnoreCase("Success")) {
                Toast.makeText(this, R.string.msg_pax_add, Toast.LENGTH_SHORT).show();
                // pendingPassenger must have been set through setPendingPassenger before the add
                // response arrives. The first result entry must parse as an integer, or this
                // throws.
                pendingPassenger.setId(Integer.valueOf(resultResponse.response.result[0]));
                passengers.add(pendingPassenger);
                adapter.notifyDataSetChanged();
                if (passengers != null && passengers.size() > 0) {
                    viewFlipper.setDisplayedChild(1);
                }
            }
        }
    }

    /**
     * send the list of selected passengers to caller activity.
     */
    public void returnSelectedPassengers() {
        ArrayList<PassengerDetail> selectedPassengers = new ArrayList<PassengerDetail>();
        for (PassengerDetail passenger : passengers) {
            if (passenger.isSelected) {
                selectedPassengers.add(passenger);
            }
        }


        DebugLog.errorTagged(logTag, "Selected PassengerList size:" + selectedPassengers.size());
        DebugLog.errorTagged(logTag, "UserFilledPassengerList size:" + userFilledPassengers.size());
        selectedPassengers.addAll(userFilledPassengers);
        DebugLog.errorTagged(logTag, "total passenger size:" + selectedPassengers.size());

        Intent returnIntent = new Intent();
        // Selected saved passengers come first, followed by the unsaved filled passengers, in
        // their original order.
        returnIntent.putExtra("data", selectedPassengers);
        // The result is set before onBackPressed, because it has to be in place before the
        // activity finishes.
        setResult(RESULT_OK, returnIntent);
        onBackPressed();
    }

    /*show pax list screen if passenger list is not empty*/
    public void updateViewFlipper() {

        // Child 1 is the passenger list and child 0 is the empty view.
        if (passengers.size() > 0) {
            ((ViewFlipper) findViewById(R.id.view_flipper)).setDisplayedChild(1);
        } else {
            ((ViewFlipper) findViewById(R.id.view_flipper)).setDisplayedChild(0);
        }
    }

    /*pass 0 for save passenger action mode and 1 for delete passenger action mode*/
    public void updateMenuVisibility(int mode) {
        // Calls made before setupToolbar are ignored, and so is any mode other than 0 or 1.
        if (toolbar == null) return;
        if (mode == 0) {
            toolbar.getMenu().findItem(R.id.action_delete_passenger).setVisible(false);
            toolbar.getMenu().findItem(R.id.action_save_passenger).setVisible(true);
        } else if (mode == 1) {
            toolbar.getMenu().findItem(R.id.action_delete_passenger).setVisible(true);
            toolbar.getMenu().findItem(R.id.action_save_passenger).setVisible(false);
        }
    }

    public void updateSelectCount() {

        // Hidden only when exactly zero seats remain. Any other value is shown in brackets.
        if (getRemainingSeats() == 0) {
            selectCountView.setVisibility(View.GONE);
            return;
        }
        selectCountView.setVisibility(View.VISIBLE);
        selectCountView.setText(" (" + getRemainingSeats() + ")");

    }

    /**
     * Adding a passenger is allowed only while selected saved passengers plus unsaved filled
     * passengers stay below totalSeats, and only for that gender's share. Returns true only when a
     * count was incremented. Removing always returns false.
     */
    public synchronized boolean reserveSeat(boolean add, String title) {
        if (add) {
            int seatReserved = countSelectedPassengers() + userFilledPassengers.size();
            /*check that the number of selected seats is less than the total seats*/
            if (seatReserved < totalSeats) {
                if (title.trim().equalsIgnoreCase("Mr") || title.trim().equalsIgnoreCase("master")) {
                    /*checking for male*/
                    if ((totalSeats - femaleReservedSeats - maleCount) > 0) {
                        maleCount++;
                        return true;
                    } else if ((totalSeats - femaleReservedSeats) > 0) {
                        CommonUtils2.showToastText(getApplicationContext(),
                                "Only " + (totalSeats - femaleReservedSeats) + " seats available for male !", Toast.LENGTH_SHORT);
                    } else {
                        CommonUtils2.showToast(getApplicationContext(), R.string.errMsg_seatForLadiesOnly, Toast.LENGTH_SHORT);
                    }
                } else {
                    /*check for female*/
                    if ((totalSeats - maleReservedSeats - femaleCount) > 0) {
                        femaleCount++;
                        return true;
                    } else if ((totalSeats - maleReservedSeats) > 0) {
                        CommonUtils2.showToastText(getApplicationContext(),
                                "Only " + (totalSeats - maleReservedSeats) + " seats available for female !", Toast.LENGTH_SHORT);
                    } else {
                        CommonUtils2.showToast(getApplicationContext(), R.string.errMsg_seatForMaleOnly, Toast.LENGTH_SHORT);
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.errMsg_bus_max_pax_limit), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (title.trim().equalsIgnoreCase("Mr") || title.trim().equalsIgnoreCase("master")) {
                // Counts never go below zero, so removing a passenger that was never counted has
                // no effect.
                if (maleCount > 0) {
                    maleCount--;
                }
            } else if (title.trim().equalsIgnoreCase("Miss") || title.trim().equalsIgnoreCase("Mrs")) {
                if (femaleCount > 0) {
                    femaleCount--;
                }
            }
            return false;
        }
        return false;
    }

    public boolean hasNoRemainingSeats() {
        return getRemainingSeats() == 0;
    }

    public boolean isSavedPassenger(PassengerDetail passenger) {
        // Uses equals, the same rule processFilledPassengers uses to match filled passengers.
        return passengers.contains(passenger);
    }

    public int getRemainingSeats() {
        // Seats left are the total minus unsaved filled passengers minus the adapter's selection.
        // With 4 seats, 1 unsaved and 2 selected, this gives 1. The adapter and
        // userFilledPassengers must be set first, so this cannot run before setPassengers.
        return totalSeats - userFilledPassengers.size() - adapter.countSelected();
    }

    public void showEmptyView() {
        viewFlipper.setDisplayedChild(0);
    }

    public void setPendingPassenger(PassengerDetail passengerToadd) {
        pendingPassenger = passengerToadd;
    }
}
