/*
 * Two entry points feed the EventBus. Messages arrive through onMessageReceived and go to
 * dispatchMessage, which picks one typed event by path, parses or passes on the payload, and then
 * always posts a generic WearMessageEvent with the raw path and bytes. Data items arrive through
 * onDataChanged. Only changed items on the two image paths are read there: their asset is fetched
 * and decoded into a Bitmap, blocking, and posted with the matching event. Every event class is a
 * plain holder with public final fields, and no state is kept between calls.
 */
package com.zalritro.base.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;
import com.zalritro.base.models.WearMessageEvent;
import com.zalritro.wearappcommon.domain.TripsList;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;
import com.zalritro.wearappcommon.utils.MobileWearUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;

/**
 * The watch side of the link: receives the phone's answers (MobileWearListenerService sends them
 * on the same paths the watch asked on) and posts them on the EventBus as the events the watch
 * screens subscribe to.
 */
public class WearListenerService extends WearableListenerService {

    /**
     * The bookings answer comes back on this separate path, not on WearSync's request path. The
     * other answer paths below reuse the request path string.
     */
    public static final String PATH_BOOKINGS_RESPONSE = "/request/bookings/responsebookings/success";
    public static final String PATH_ERROR = "/request/error";
    public static final String PATH_OFFER_IMAGE_DATA = "/offerimage";
    public static final String PATH_PROFILE_IMAGE_DATA = "/yatraimage";

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        dispatchMessage(messageEvent.getPath(), messageEvent.getData());
    }

    /**
     * Turns one message from the phone into the event of its path.
     */
    public static void dispatchMessage(String path, byte[] data) {
        EventBus bus = EventBus.getDefault();
        // A null payload becomes empty text, so the string events then carry "" rather than null;
        // bytes are decoded with the platform default charset.
        String text = data == null ? "" : new String(data);
        // Paths are compared ignoring case. The first match wins, and unmatched paths get only the
        // generic event.
        if ("/request/isLoggedIn".equalsIgnoreCase(path)) {
            // Unlike the other answers, this payload is a serialized object, not JSON text; a null
            // result is posted as an empty string.
            Object answer = MobileWearUtils.getSerializableObjectFromByteArray(data);
            bus.post(new IsUserLoggedInOrNot(answer == null ? "" : answer.toString()));
        } else if (PATH_BOOKINGS_RESPONSE.equalsIgnoreCase(path)) {
            // Gson returns null for empty text, so tripsList can be null when the phone sent no
            // bytes.
            bus.post(new SendBookingsToActivityEvent(new Gson().fromJson(text, TripsList.class)));
        } else if ("/request/bookings/requestbookingsDetails".equalsIgnoreCase(path)) {
            bus.post(new SendMyBookingDetail(text));
        } else if ("/request/bookings/resendEmail".equalsIgnoreCase(path)) {
            bus.post(new ResendEmail(text));
        } else if ("/request/offers".equalsIgnoreCase(path)) {
            bus.post(new SendOfferList(text));
        } else if ("/request/myProfile".equalsIgnoreCase(path)) {
            bus.post(new SendMyProfileToActivityEvent(new Gson().fromJson(text, UserProfileViewModel.class)));
        } else if (PATH_ERROR.equalsIgnoreCase(path)) {
            bus.post(new SendError(text));
        }
        // Posted for every message, matched or not, and after the typed event, so a subscriber to
        // both sees the typed one first.
        bus.post(new WearMessageEvent(path, data));
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        for (DataEvent event : dataEvents) {
            // Deleted items are skipped; only new or updated image items are handled.
            if (event.getType() != DataEvent.TYPE_CHANGED) {
                continue;
            }
            // Unlike message paths, data paths must match exactly, including case.
            String path = event.getDataItem().getUri().getPath();
            DataMap dataMap = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
            if (PATH_OFFER_IMAGE_DATA.equals(path)) {
                // The url from the same item goes with the bitmap so a subscriber can tell which
                // offer the image belongs to.
                EventBus.getDefault().post(new SendOfferBitmap(dataMap.getString("url"), loadBitmap(dataMap.getAsset("offer"))));
            } else if (PATH_PROFILE_IMAGE_DATA.equals(path)) {
                EventBus.getDefault().post(new SendProfileBitmap(loadBitmap(dataMap.getAsset("profilePic"))));
            }
        }
    }

    /**
     * Returns null for a missing asset. Through the catch it also returns null for any failed
     * fetch, missing stream or decode error, so the bitmap fields of the image events may be null.
     * Tasks.await blocks the calling thread until the file descriptor arrives.
     */
    private Bitmap loadBitmap(Asset asset) {
        if (asset == null) {
            return null;
        }
        try {
            DataClient.GetFdForAssetResponse response = Tasks.await(Wearable.getDataClient(this).getFdForAsset(asset));
            // Try-with-resources closes the stream once decoding ends, also when decoding throws.
            try (InputStream in = response.getInputStream()) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** "LOGGED_IN" or "NON_LOGGED_IN", as the phone answers. */
    public static class IsUserLoggedInOrNot {
        public final String isUserLoggedIn;

        public IsUserLoggedInOrNot(String isUserLoggedIn) {
            this.isUserLoggedIn = isUserLoggedIn;
        }
    }

    public static class SendError {
        public final String error;

        public SendError(String error) {
            this.error = error;
        }
    }

    public static class SendBookingsToActivityEvent {
        public final TripsList tripsList;

        public SendBookingsToActivityEvent(TripsList tripsList) {
            this.tripsList = tripsList;
        }
    }

    /** The booking's detail as JSON (CheckBookingResponseContainer). */
    public static class SendMyBookingDetail {
        public final String checkBookingResponseContainer;

        public SendMyBookingDetail(String checkBookingResponseContainer) {
            this.checkBookingResponseContainer = checkBookingResponseContainer;
        }
    }

    /** The resend answer as JSON (resCode, resMessage). */
    public static class ResendEmail {
        public final String resendEmail;

        public ResendEmail(String resendEmail) {
            this.resendEmail = resendEmail;
        }
    }

    /** The offers as JSON (OffersResponseContainer). */
    public static class SendOfferList {
        public final String offfer;

        public SendOfferList(String offfer) {
            this.offfer = offfer;
        }
    }

    public static class SendOfferBitmap {
        public final String url;
        public final Bitmap bitmap;

        public SendOfferBitmap(String url, Bitmap bitmap) {
            this.url = url;
            this.bitmap = bitmap;
        }
    }

    public static class SendMyProfileToActivityEvent {
        public final UserProfileViewModel userProfileViewModel;

        public SendMyProfileToActivityEvent(UserProfileViewModel userProfileViewModel) {
            this.userProfileViewModel = userProfileViewModel;
        }
    }

    public static class SendProfileBitmap {
        public final Bitmap bitmap;

        public SendProfileBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
