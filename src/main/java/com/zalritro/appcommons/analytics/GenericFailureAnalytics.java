/*
 * Stores failure events and forwards them in batches. track turns a PushEventData into event JSON
 * and saves it as a new Analytics row, then resendStoredEvents reads back every stored row, wraps
 * them in one payload and sends it. When the reply comes back with an OK result code,
 * onServiceSuccess starts AnalyticsRecordDeleteTask. The context from the latest track call is
 * kept in a field because the reply callback has no context of its own, so track has to run before
 * a reply can be handled.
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

public class GenericFailureAnalytics extends BaseYatraAnalytics {
    /**
     * Set by track and read by onServiceSuccess for the delete task and the database helper.
     */
    private Context appContext = null;

    /**
     * This builds, logs and sends the payload. The reply reaches onServiceSuccess or onServiceError.
     */
    private void resendStoredEvents(Context mContext) {

        // Without a connection nothing is sent, but the new row stays stored and goes out with the
        // batch that a later track call builds.
        if (CommonUtils.hasInternetConnection(mContext)) {
            ArrayList<String> records = (ArrayList<String>) getStoredRecords(mContext);
            JSONArray eventsJsonArrayList = null;
            // The check skips the send when no rows came back, for example if the query failed.
            if (!records.isEmpty()) {
                // The try covers the whole loop, so a record that fails to parse stops it: only
                // earlier records reach the payload, and if the first one fails the array stays
                // null.
                try {
                    for (String record : records) {
                        eventsJsonArrayList = appendToArray(new JSONObject(record), eventsJsonArrayList);
                    }
                } catch (JSONException ex) {
                    DebugLog.error(ex.getMessage());
                }
                JSONObject json = buildAnalyticsPayload(mContext, eventsJsonArrayList);
                DebugLog.debugTagged("EventFailureJSON json ", "EventFailureJSON json is" + json.toString());
                sendPushNotification(mContext, json.toString());
            }
        }
    }

    /**
     * Puts the event's response code, error message and super PNR, the current user's email and
     * the session id into one flat string map.
     */
    private static JSONObject buildEventData(Context mContext, PushEventData eventData) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put(AnalyticsParam.RES_CODE.getVal(), eventData.getResCode());
        parameters.put(AnalyticsParam.ERROR_MSG.getVal(), eventData.getErrorMsg());
        String emailId = SharedPreferenceForLogin.getCurrentUser(mContext).getEmailId();
        parameters.put(AnalyticsParam.EMAIL_ID.getVal(), emailId);
        String sessionId = ServiceRequest.getSessionId();
        parameters.put(AnalyticsParam.SESSION_ID.getVal(), sessionId);
        parameters.put(AnalyticsParam.SUPER_PNR.getVal(), eventData.getSuperPnr());
        return new JSONObject(parameters);
    }


    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer,
            @NotNull RequestCodes requestCodes) {
        super.onServiceSuccess(responseContainer, requestCodes);
        DebugLog.debugTagged("onSuccess of EventFailureJSON", "Ready to delete from database");
        EventResponseContainer container = (EventResponseContainer) responseContainer;
        // Only an OK result code starts the delete; any other code leaves the rows in place, so
        // the next track call sends them again.
        if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
            new AnalyticsRecordDeleteTask(appContext, getHelper(appContext)).execute();
        }

    }

    @Override
    public void onServiceError(@NotNull ResponseContainer ex, @NotNull RequestCodes taskCode) {

        super.onServiceError(ex, taskCode);
    }

    @Override
    public void track(Context context, PushEventData eventData) {

        appContext = context;

        try {

            // Any failure from here on, including a failed insert, is caught below and logged, so
            // track does not throw, and the resend is skipped if the insert fails.
            JSONObject eventDataMAP = buildEventData(appContext, eventData);

            JSONObject event = buildEventJson(eventData.getEventName(), eventData.getEventType(), eventDataMAP);

            Analytics analyticsLogRecord = new Analytics();
            analyticsLogRecord.setRecord(event.toString());


            // The row is saved before the resend so that the new event is part of the batch read
            // back from the database.
            getHelper(appContext).getAnalyticsDao().create(analyticsLogRecord);
            resendStoredEvents(appContext);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

    }

    /**
     * Only the PushEventData overload does any work; this overload and the Bundle one do nothing.
     */
    @Override
    public void track(Context context, TicketEventData trackEvent) {
    }

    @Override
    public void track(Context context, Bundle trackEvent) {
    }

}
