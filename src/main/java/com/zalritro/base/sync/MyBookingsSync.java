/*
 * Loads and fetches the signed-in user's trips. loadAllTrips runs a RetrieveAllTripsTask against
 * the local ORM database on a background executor and reports to the given listener.
 * fetchAllTripsList asks MyBookingService for the trip list, using the stored SSO token.
 * isLoggedInUser tells a real account from the guest user. All three read the current user or
 * token from SharedPreferenceForLogin, so a login record must already be stored.
 */
package com.zalritro.base.sync;

import android.content.Context;

import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.base.asynctasks.RetrieveAllTripsTask;
import com.zalritro.base.interfaces.MyBookingsRetrieveAllTripListener;
import com.zalritro.base.services.MyBookingService;
import com.zalritro.base.utils.MyBookingServiceRequestBuilder;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MyBookingsSync {

    /**
     * The user id is read before the task is built; if getCurrentUser returned null, the getUserId
     * call would throw before any task starts.
     */
    public static void loadAllTrips(Context mContext, ORMDatabaseHelper database, MyBookingsRetrieveAllTripListener callback) {
        String userId = SharedPreferenceForLogin.getCurrentUser(mContext).getUserId();
        // Each call builds its own executor with core size 0 and at most one thread, and that
        // thread ends after 120 idle seconds. Tasks started by separate calls don't share this
        // executor, so they can run at the same time. The task takes no arguments, hence the empty
        // Void array.
        new RetrieveAllTripsTask(callback, mContext, AsyncTaskCodes.TASKCODE_TEN.ordinal(), database, userId).executeOnExecutor(new ThreadPoolExecutor(0, 1, 120L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                Thread thread = new Thread(runnable);
                // NORM_PRIORITY is 5, so these threads run at priority 4, just below normal.
                thread.setPriority(Thread.NORM_PRIORITY - 1);
                return thread;
            }
        }), new Void[]{ });
    }

    public static void fetchAllTripsList(Context mContext, CallbackObject mDelegate, String serviceName) {
        // The call runs with no activity (the network layer then shows no progress and leaves out
        // the app version and device id), so its caller, the phone's wear service, need not be one.
        MyBookingService.getAllTripsList(MyBookingServiceRequestBuilder.BuildAllTripsListRequest(SharedPreferenceForLogin.getSSOToken(mContext)), RequestCodes.REQUEST_CODES_TEN, null, mDelegate, false, serviceName);
    }

    public static boolean isLoggedInUser(Context _context) {
        // The comparison ignores case, so a stored id of "Guest" or "GUEST" also counts as not
        // logged in.
        return !SharedPreferenceForLogin.getCurrentUser(_context).getUserId().equalsIgnoreCase("guest");
    }
}
