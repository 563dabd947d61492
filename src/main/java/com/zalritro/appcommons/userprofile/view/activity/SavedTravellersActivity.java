/*
 * Shows the device's stored passenger list at once, then refreshes it from getAllPax.htm. onResume
 * draws from AppCommonsSharedPreference and starts the fetch. onServiceSuccess stores the server's
 * list and redraws from preferences, so the rows always come from the stored list. Deletes come
 * back through onSuccess, failures through onFailure, and edits through onActivityResult, and each
 * updates the stored list before redrawing. Every error path ends in the String overload of
 * onServiceError, which uses a generic text when no message is given.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.PaxDetailsResponseContainer;
import com.zalritro.appcommons.userprofile.network.UserProfileApiCalls;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.appcommons.userprofile.view.customview.SavedTravellerCustomView;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.List;

/**
 * The signed-in user's saved travellers: fetched from the server each time the screen shows
 * (getAllPax.htm), whose list replaces the device's, one row a traveller (edit, delete; an edit
 * comes back as the edit screen's result); the add button opens the add-traveller screen.
 */
public class SavedTravellersActivity extends UserProfileBaseActivity
        implements SavedTravellerCustomView.EditTravellerListener, SavedTravellerCustomView.ApiCallbackListener {

    private LinearLayout travellersContainer;
    private TextView emptyView;

    public static Intent createIntent(Context context) {
        return new Intent(context, SavedTravellersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_travellers);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setNavigationIcon(tintIconToBlack(R.drawable.ic_up));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.saved_travellers_app_header_text);
        travellersContainer = findViewById(R.id.ll_saved_travellers_container);
        emptyView = findViewById(R.id.tv_no_saved_travellers);
        Button addButton = findViewById(R.id.btn_add_new_traveller);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddNewTravellerActivity.createIntent(SavedTravellersActivity.this));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drawing the stored list first shows rows at once; the fetch below may then replace them.
        showTravellers(AppCommonsSharedPreference.getAllPassengerList(this));
        fetchTravellers();
    }

    /**
     * The SSO token goes into the request and also as a separate argument. This activity is both
     * the context and the callback, so the answer reaches onServiceSuccess or onServiceError.
     */
    private void fetchTravellers() {
        String ssoToken = SharedPreferenceForLogin.getSSOToken(this);
        UserProfileApiCalls.getAllPax(UserProfileRequestBuilder.buildSsoRequest(ssoToken),
                RequestCodes.REQUEST_FETCH_SAVED_TRAVELLERS_CODE, this, this, ssoToken);
    }

    private void showTravellers(List<PaxDetails> travellers) {
        travellersContainer.removeAllViews();
        for (PaxDetails traveller : travellers) {
            // Each row gets this activity twice: as the edit listener in its constructor and as
            // the listener for its delete calls.
            SavedTravellerCustomView row = new SavedTravellerCustomView(this, this);
            row.bindTraveller(traveller);
            row.setAPISuccessCallbackListener(this);
            travellersContainer.addView(row);
        }
        // With no travellers, only the empty text shows.
        emptyView.setVisibility(travellers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Only the saved-travellers fetch is handled here; any other request code is ignored.
        if (requestCode != RequestCodes.REQUEST_FETCH_SAVED_TRAVELLERS_CODE) {
            return;
        }
        // A non-OK resCode is treated as an error and shows its message.
        if (responseContainer.getResCode() != ResponseCodes.OK.getResponseValue()) {
            onServiceError(responseContainer, requestCode);
            return;
        }
        // The cast requires the getAllPax answer to be a PaxDetailsResponseContainer.
        PaxDetailsResponseContainer container = (PaxDetailsResponseContainer) responseContainer;
        if (container.getPaxDetailsResponse() != null && container.getPaxDetailsResponse().getPaxDetailsList() != null) {
            // The server holds every traveller the user added (the add screen saves them there first):
            // its list replaces the device's, so a traveller added here is not kept twice.
            AppCommonsSharedPreference.storeHomePageSyncedPassengerList(container.getPaxDetailsResponse().getPaxDetailsList(), this);
        }
        // Redraws from preferences even when the answer has no list, so the rows then show the
        // stored list unchanged.
        showTravellers(AppCommonsSharedPreference.getAllPassengerList(this));
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        // A null container gives a null message, which becomes the generic error text.
        onServiceError(responseContainer == null ? null : responseContainer.getResMessage());
    }

    /**
     * Also used by onFailure with null, which shows the generic text.
     */
    public void onServiceError(String message) {
        CommonUtils.displayErrorMessage(this, message == null ? getString(R.string.err_something_went_wrong) : message, false);
    }

    @Override
    public void onEditTraveller(PaxDetails pax) {
    }

    /** The edit screen's result (SavedTravellerCustomView starts it with request code 2): the edited traveller replaces its row. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass. A cancelled edit, missing data or a status other than
        // "success" in any case leaves the list as it is.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && "success".equalsIgnoreCase(data.getStringExtra("status"))) {
            PaxDetails edited = data.getParcelableExtra("updated_pax_detail");
            List<PaxDetails> travellers = AppCommonsSharedPreference.getAllPassengerList(this);
            for (int i = 0; i < travellers.size(); i++) {
                // Entries are matched by paxId, and every matching entry takes the edited
                // traveller while the others stay as stored.
                if (travellers.get(i).getPaxId() == edited.getPaxId()) {
                    travellers.set(i, edited);
                }
            }
            // Stored before the redraw, so the next onResume also draws the edited traveller until
            // the server's list replaces it.
            AppCommonsSharedPreference.storeHomePageSyncedPassengerList(travellers, this);
            showTravellers(travellers);
        }
    }

    /**
     * A deleted traveller leaves the device's list and the rows.
     */
    @Override
    public void onSuccess(String paxId) {
        // The row reports the id as text, which is parsed as a long to find the stored entry; for
        // example, "42" removes the passenger whose id is 42.
        AppCommonsSharedPreference.removePassengerById(Long.parseLong(paxId), this);
        showTravellers(AppCommonsSharedPreference.getAllPassengerList(this));
    }

    @Override
    public void onFailure() {
        // The cast picks the String overload, so the generic error text shows.
        onServiceError((String) null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes on up, and still returns the superclass's answer for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
