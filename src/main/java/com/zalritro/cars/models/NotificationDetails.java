/*
 * Parses notification fields out of a Bundle whose "idArray" entry is a JSON array of
 * idName/idValue pairs, then offers getters and null-check predicates over the result. The Bundle
 * constructor fills the fields, and the predicates only test which ones were found.
 */
package com.zalritro.cars.models;

import android.os.Bundle;

import com.zalritro.cars.constants.OrderStatusHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDetails {
    private JSONArray idArray;
    private String title;
    private String shuttleRideId;
    private String status;
    private String content;
    private String eventType;
    private String travelType;
    private String primaryActionText;
    private String secondaryActionText;
    private boolean showAppRating;
    private String tripReceipt;

    /**
     * Leaves every field null or false; only the Bundle constructor fills them.
     */
    public NotificationDetails() {
    }



    /**
     * A null Bundle or a missing "idArray" entry returns early with all fields left unset.
     */
    public NotificationDetails(Bundle bundle) {

        if (bundle == null) {
            return;
        }

        try {
            String json = bundle.getString("idArray");

            if (json == null) {
                return;
            }

            // idArray is stored before the loop, so it stays non-null even if a later entry fails
            // to parse.
            idArray = new JSONArray(json);

            // Each entry's idName picks the field that receives its idValue:
            // [{"idName":"title","idValue":"Hi"}] sets title to "Hi". Unknown names are ignored,
            // and a repeated name overwrites the earlier value.
            for (int i = 0; i < idArray.length(); i++) {
                JSONObject object = idArray.getJSONObject(i);

                String key = object.getString("idName");
                if (key.equals("title")) {
                    title = object.getString("idValue");
                } else if (key.equals("status")) {
                    status = object.getString("idValue");
                } else if (key.equals("content")) {
                    content = object.getString("idValue");
                } else if (key.equals("primary_action_title")) {
                    primaryActionText = object.getString("idValue");
                } else if (key.equals("secondary_action_title")) {
                    secondaryActionText = object.getString("idValue");
                } else if (key.equals("show_app_rating")) {
                    // org.json's getBoolean also accepts the strings "true" and "false"; any other
                    // value throws JSONException.
                    showAppRating = object.getBoolean("idValue");
                } else if (key.equals("receipt")) {
                    tripReceipt = object.getString("idValue");
                } else if (key.equals("event_type")) {
                    eventType = object.getString("idValue");
                } else if (key.equals("travel_type")) {
                    travelType = object.getString("idValue");
                }else if(key.equals("shuttle_ride_id")){
                    shuttleRideId =object.getString("idValue");
                }
            }
        } catch (JSONException e) {
        }
    }

    public String getContent() {
        return content;
    }

    public String getEventType() {
        return eventType;
    }

    public JSONArray getIdArray() {
        return idArray;
    }

    public String getPrimaryActionText() {
        return primaryActionText;
    }

    public String getSecondaryActionText() {
        return secondaryActionText;
    }

    public String getShuttleRideId() {
        return shuttleRideId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTravelType() {
        return travelType;
    }

    public String getTripReceipt() {
        return tripReceipt;
    }

    public boolean isContentAvailable() {
        return idArray != null && content != null;
    }

    public boolean isEventTripComplete() {
        // The null check keeps a null eventType from reaching OrderStatusHelper.isComplete.
        return eventType != null && OrderStatusHelper.isComplete(eventType);
    }

    /**
     * True when any of idArray, content or eventType is missing.
     */
    public boolean isInvalidForYShuttle() {
        return idArray == null || content == null || eventType == null;
    }

    public boolean isShowAppRating() {
        return showAppRating;
    }

    public boolean isTripRecieptAvailable() {
        return idArray != null && tripReceipt!= null;
    }
}
