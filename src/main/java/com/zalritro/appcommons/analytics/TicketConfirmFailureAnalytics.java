/*
 * Records a ticket-confirmation failure as a JSON analytics row in the local database, then tries
 * to upload every stored row. track builds the event-data object, wraps it with event name and
 * type through the inherited buildEventJson overload, saves it and calls uploadPendingRecords.
 * When the server later answers with an OK response code, onServiceSuccess deletes all analytics
 * rows in the background. That callback reuses the context saved by track, so track must run
 * before a success arrives.
 */
package com.zalritro.appcommons.analytics;

import android.content.Context;
import android.os.Bundle;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.database.Analytics;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.EventResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for Ticket confirm failure.It will capture
 * error msg,rescode of failed ticket
 */
public class TicketConfirmFailureAnalytics extends BaseYatraAnalytics {

    /**
     * Set by track and read in onServiceSuccess; it stays null until track has been called.
     */
    private Context appContext = null;

    /**
     * The push-notification and Bundle overloads do nothing for this tracker; only TicketEventData
     * input is recorded.
     */
    @Override
    public void track(Context context, PushEventData pushEventData) {

    }

    @Override
    public void track(Context context, Bundle eventData) {

    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes calledCode) {
        super.onServiceSuccess(responseContainer, calledCode);
        DebugLog.debugTagged("onSuccess of TicketConfirmFailure", "onSuccess");
        EventResponseContainer eventResponseContainer = (EventResponseContainer) responseContainer;
        // Any other response code leaves the stored rows in place for a later upload.
        if (eventResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
            new AnalyticsRecordDeleteTask(appContext, getHelper(appContext)).execute();
        }
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer errorResponse, @NotNull RequestCodes calledCode) {
        super.onServiceError(errorResponse, calledCode);
    }


    @Override
    public void track(Context context, TicketEventData ticketEventData) {
        appContext = context;
        // Any exception here is logged and the event is dropped without rethrowing.
        try {
            // build actual eventdata map
            JSONObject eventObj = null;
            JSONObject eventdataObj = buildEventJson(context, ticketEventData);
            eventObj = buildEventJson(ticketEventData.getEventName(), ticketEventData.getEventType(), eventdataObj);
            //store data to DB
            Analytics record = new Analytics();
            record.setRecord(eventObj.toString());
            // The row is saved before the upload so that the new event is part of the batch read
            // back from the database.
            getHelper(context).getAnalyticsDao().create(record);
            uploadPendingRecords(appContext);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private static JSONObject buildEventJson(Context context, TicketEventData ticketEventData) {
        HashMap<String, String> eventDataMap = new HashMap<>();
        eventDataMap.put(AnalyticsParam.RES_CODE.getVal(), ticketEventData.getResCode());
        eventDataMap.put(AnalyticsParam.ERROR_MSG.getVal(), ticketEventData.getErrorMsg());
        // Adds the current user's email and the request session id to the failure fields, giving
        // five keys: resCode, errorMSg, email, sessionId and superpnr.
        String currentuseremail = SharedPreferenceForLogin.getCurrentUser(context).getEmailId();
        eventDataMap.put(AnalyticsParam.EMAIL_ID.getVal(), currentuseremail);
        String sessionId = ServiceRequest.getSessionId();
        eventDataMap.put(AnalyticsParam.SESSION_ID.getVal(), sessionId);
        eventDataMap.put(AnalyticsParam.SUPER_PNR.getVal(), ticketEventData.getSuperPnr());
        JSONObject eventdataObj = new JSONObject(eventDataMap);
        return eventdataObj;
    }

    private void uploadPendingRecords(Context context) {
        // Without a connection nothing is sent, and stored rows wait for a later call.
        if (CommonUtils.hasInternetConnection(context)) {
            ArrayList<String> analyticsStringsFromDB = (ArrayList<String>) getStoredRecords(context);
            JSONArray recordsArray = null;
            if (!analyticsStringsFromDB.isEmpty()) {
                // The try wraps the whole loop, so a row that fails to parse stops the loop and
                // later rows are left out of this batch. For example, if the second of three rows
                // is malformed, only the first is appended.
                try {
                    //create array of records
                    for (String record : analyticsStringsFromDB) {
                        JSONObject object = new JSONObject(record);
                        recordsArray = appendToArray(object, recordsArray);
                    }
                }
                catch(JSONException e){
                    DebugLog.error(e.getMessage());
                }

                // recordsArray is still null here if the first row failed to parse.
                JSONObject uploadObject = buildAnalyticsPayload(context, recordsArray);
                String uploadObjectString = uploadObject.toString();
                DebugLog.debugTagged("TicketBooking json ", "TicketBooking json is" + uploadObjectString);
                sendPushNotification(context, uploadObjectString);

            }
        }
    }
}
