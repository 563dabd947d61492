/*
 * Each public method only picks a path and a payload and hands them to sendMessage, which returns
 * at once. No result or error ever comes back to the caller, and answers arrive later through
 * WearListenerService. Payloads take three forms: the shared empty array, a trip turned into JSON
 * bytes by Gson, or a String turned into bytes by MobileWearUtils. The caller supplies the client,
 * and a null client drops the request.
 */
package com.zalritro.base.sync;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.zalritro.wearappcommon.domain.AllTripsList;
import com.zalritro.wearappcommon.utils.MobileWearUtils;

import java.util.concurrent.TimeUnit;

/**
 * The watch's requests to the phone. Each one is a message on a path that the phone's
 * MobileWearListenerService answers (or acts on: screens it opens on the phone). Messages go to
 * every connected node, on a background thread, once the client is connected.
 */
public class WearSync {

    /**
     * The answers to isLoggedIn, bookings details, resend email, offers and my profile return on
     * these same path strings, which WearListenerService.dispatchMessage matches.
     */
    public static final String PATH_IS_LOGGED_IN = "/request/isLoggedIn";
    public static final String PATH_LOGIN = "/request/login";
    public static final String PATH_BOOKINGS = "/request/bookings/requestbookings";
    public static final String PATH_BOOKINGS_DETAILS = "/request/bookings/requestbookingsDetails";
    public static final String PATH_WEB_CHECK_IN = "/request/bookings/webcheckin";
    public static final String PATH_CANCEL = "/request/bookings/cancel";
    public static final String PATH_RESEND_EMAIL = "/request/bookings/resendEmail";
    public static final String PATH_FLIGHT_STATUS = "/request/flightStatus";
    public static final String PATH_MY_PROFILE = "/request/myProfile";
    public static final String PATH_MY_PROFILE_EDIT = "/request/myProfileEdit";
    public static final String PATH_OFFERS = "/request/offers";
    public static final String PATH_OFFER_DETAILS = "/request/offersDetails";
    public static final String PATH_OFFER_IMAGE = "/request/offerImage";
    public static final String PATH_DIALER = "/request/dialer";

    /**
     * One empty payload shared by every request that carries no data.
     */
    private static final byte[] NO_DATA = new byte[0];

    public static void requestIsUserLoggedInOrNot(GoogleApiClient client) {
        sendMessage(client, PATH_IS_LOGGED_IN, NO_DATA);
    }

    public static void requestOpenLoginInPhone(GoogleApiClient client) {
        sendMessage(client, PATH_LOGIN, NO_DATA);
    }

    public static void requestBookings(GoogleApiClient client) {
        sendMessage(client, PATH_BOOKINGS, NO_DATA);
    }

    /**
     * tripData is the chosen trip as JSON (AllTripsList).
     */
    public static void requestBookingsDetail(GoogleApiClient client, byte[] tripData) {
        // Unlike cancel and resend, here the caller supplies the bytes already encoded.
        sendMessage(client, PATH_BOOKINGS_DETAILS, tripData);
    }

    public static void requestOpenWebCheckIn(GoogleApiClient client) {
        sendMessage(client, PATH_WEB_CHECK_IN, NO_DATA);
    }

    public static void requestCancellation(GoogleApiClient client, AllTripsList trip) {
        sendMessage(client, PATH_CANCEL, new Gson().toJson(trip).getBytes());
    }

    public static void requestResendEmail(GoogleApiClient client, AllTripsList trip) {
        sendMessage(client, PATH_RESEND_EMAIL, new Gson().toJson(trip).getBytes());
    }

    public static void requestFlightStatusOpenInPhone(GoogleApiClient client) {
        sendMessage(client, PATH_FLIGHT_STATUS, NO_DATA);
    }

    /**
     * lobPath is one of the /request/lobs/... paths that ActivityLob builds.
     */
    public static void requestLobsOpenInPhone(GoogleApiClient client, String lobPath) {
        // A null or empty path sends nothing, since the path alone names the screen to open.
        if (lobPath == null || lobPath.length() == 0) {
            return;
        }
        sendMessage(client, lobPath, NO_DATA);
    }

    public static void requestMyProfileOpenInPhone(GoogleApiClient client) {
        sendMessage(client, PATH_MY_PROFILE, NO_DATA);
    }

    public static void requestOpenEditProfile(GoogleApiClient client) {
        sendMessage(client, PATH_MY_PROFILE_EDIT, NO_DATA);
    }

    public static void requestOffers(GoogleApiClient client) {
        sendMessage(client, PATH_OFFERS, NO_DATA);
    }

    public static void requestOpenOfferDetail(GoogleApiClient client, String url) {
        // The url goes as a serialized String object, not as plain text bytes like the JSON
        // payloads.
        sendMessage(client, PATH_OFFER_DETAILS, MobileWearUtils.getByteArrayFromSerializableObject(url));
    }

    public static void requestOfferImage(GoogleApiClient client, String url) {
        sendMessage(client, PATH_OFFER_IMAGE, MobileWearUtils.getByteArrayFromSerializableObject(url));
    }

    public static void requestOpenDialer(GoogleApiClient client, String phoneNumber) {
        sendMessage(client, PATH_DIALER, MobileWearUtils.getByteArrayFromSerializableObject(phoneNumber));
    }

    private static void sendMessage(final GoogleApiClient client, final String path, final byte[] data) {
        if (client == null) {
            return;
        }
        // Each call starts its own thread, so two requests made back to back may reach the phone
        // in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When not yet connected, this thread blocks for up to 30 seconds trying to
                // connect; if that fails, the message is dropped without notice.
                if (client.isConnected() || client.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
                    NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(client).await();
                    // With no connected node nothing is sent. Otherwise each node gets the message
                    // in turn, and each send is awaited before the next.
                    for (Node node : nodes.getNodes()) {
                        Wearable.MessageApi.sendMessage(client, node.getId(), path, data).await();
                    }
                }
            }
        }).start();
    }
}
