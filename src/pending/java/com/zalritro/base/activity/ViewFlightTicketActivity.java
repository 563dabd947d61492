/*
 * Opens a locally stored flight booking from a deep link. onCreate takes the last path segment of
 * the intent's data URI as the SuperPnr and queries the stored ticket table on a QueryResultTask.
 * onTaskSuccess turns the first matching row's JSON strings back into a ConfirmTicketResponse and
 * saves it to shared preferences. It then opens TicketConfirmedActivity and finishes. An empty
 * result or any parse error leads instead to a not-found alert whose button closes the activity.
 */
package com.zalritro.base.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.logging.DebugLog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.ConfirmedTicketResponseContainer;
import com.zalritro.appcommons.domains.database.ConfirmTicketResponseJson;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.activity.BaseSherlockActivity;
import com.zalritro.flights.activity.TicketConfirmedActivity;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.wearappcommon.domain.ConfirmTicketResponse;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.FlightFareDetails;
import com.zalritro.wearappcommon.domain.FlightLegInfo;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.List;

public class ViewFlightTicketActivity extends BaseSherlockActivity implements OnQueryCompleteListener {
    /**
     * Kept so onDestroy can cancel a query that is still running.
     */
    private QueryResultTask ticketQueryTask;
    /**
     * Closes this activity when the not-found alert's button is pressed.
     */
    DialogInterface.OnClickListener notFoundDismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            ViewFlightTicketActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null URI throws inside the try block and is only logged, so no query runs and nothing
        // is shown.
        Uri flight_url = getIntent().getData();
        try {
            QueryBuilder<ConfirmTicketResponseJson, Integer> queryBuilder = getHelper().getConfirmTicketDao().queryBuilder();
            // For a URI whose path ends in /ABC123, the key is ABC123. With no slash at all,
            // lastIndexOf gives -1, and the whole string is used.
            queryBuilder.where().eq("SuperPnr", flight_url.toString().substring(flight_url.toString().lastIndexOf("/") + 1));
            // TASKCODE_ONE's ordinal tags this query, and onTaskSuccess acts only on results
            // carrying that code.
            ticketQueryTask = new QueryResultTask(this, this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), true);
            ticketQueryTask.execute(queryBuilder);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (ticketQueryTask != null) {
            // cancel(false) lets a running query finish without interrupting it, and the reference
            // is then dropped.
            ticketQueryTask.cancel(false);
            ticketQueryTask = null;
        }
    }


    public void onActivityResume() {

    }

    @Override
    public void onTaskSuccess(List<Responsible> responsibles,
                              int taskCode) {
        // Ignores results tagged with any other task code.
        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            if (!responsibles.isEmpty()) {
                try {
                    // Uses only the first row, even when several rows match the SuperPnr.
                    ConfirmTicketResponseJson model = (ConfirmTicketResponseJson) responsibles.get(0);
                    final GsonBuilder builder = new GsonBuilder();
                    // This setting replaces Gson's default exclusions, so only transient fields
                    // are skipped and static fields are not.
                    final Gson gson = builder.excludeFieldsWithModifiers(Modifier.TRANSIENT)
                            .create();
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds FlightLegInfo objects and not maps.
                    Type legType = new TypeToken<List<FlightLegInfo>>() {
                    }.getType();
                    List<FlightLegInfo> legInfos = gson.fromJson(model.getLegInfos(), legType);

                    Type paxType = new TypeToken<List<PassengerConfirmationDetails>>() {
                    }.getType();
                    List<PassengerConfirmationDetails> paxDetails = gson.fromJson(model.getPaxDetails(), paxType);
                    ConfirmTicketResponse confirmTicketResponse = new ConfirmTicketResponse();
                    confirmTicketResponse.setSuperPnr(model.getSuperPnr());
                    confirmTicketResponse.setLegInfos(legInfos);
                    confirmTicketResponse.setPaxDetails(paxDetails);
                    FlightFareDetails fareDetails = new FlightFareDetails();
                    List<FareBreakup> fareBreakups = gson.fromJson(model.getFareBreakUp(), new TypeToken<List<FareBreakup>>() {
                    }.getType());
                    fareDetails.setFareBreakup(fareBreakups);
                    confirmTicketResponse.setFareDetails(fareDetails);
                    // The response is built from stored data, so success and code 200 are set to
                    // fixed values.
                    confirmTicketResponse.setBookingSuccessful(true);

                    ConfirmedTicketResponseContainer confirmedTicketResponseContainer = new ConfirmedTicketResponseContainer();
                    confirmedTicketResponseContainer.setConfirmTicketResponse(confirmTicketResponse);
                    confirmedTicketResponseContainer.setResCode(200);
                    if (CommonUtils.isLogsToBeShown()) {
                        DebugLog.debug(" final FlightConfResponse " + confirmedTicketResponseContainer);
                    }
                    // The next screen's intent carries no extras, so the ticket travels through
                    // shared preferences along with the calendar flag.
                    SharedPreferenceUtils.storeConfirmationResultsData(this, confirmedTicketResponseContainer);
                    Intent ticketConfirmedIntent = new Intent(this, TicketConfirmedActivity.class);
                    SharedPreferenceUtils.setCameFromCalendarViewTicketActivity(this, true);
                    startActivity(ticketConfirmedIntent);
                    // finish() followed by return skips the not-found alert below.
                    finish();
                    return;
                } catch (Exception ex) {

                }
            }
            // Reached for an empty result or any exception above, because the empty catch falls
            // through to this point.
            DialogHelper.showAlert(this, "Alert", getString(R.string.ticket_not_found_message),
                    notFoundDismissListener, null, true);

        }
    }

    @Override
    public void onTaskError(String errorMessage, int taskCode) {
    }
}
