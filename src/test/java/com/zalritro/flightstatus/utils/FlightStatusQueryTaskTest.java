/*
 * Each test runs FlightStatusQueryTask with request code 1 and either a Dao from the ORMLite
 * helper or none. It then waits on the main looper until the listener records an outcome. The
 * listener turns a success into "code:AI=Air India …" and an error into "code:error:message", so a
 * single toString comparison checks both which callback ran and what it carried. The helper is
 * taken before each test and released after, which keeps OpenHelperManager's use count balanced.
 */
package com.zalritro.flightstatus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.Airline;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flightstatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.MainLooper;

/** Flight status: the airline list the status-by-flight-number screen loads (loadAirlines). */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusQueryTaskTest {

    private Context context;
    private ORMDatabaseHelper helper;
    /**
     * Filled only by the listener; run waits until it holds its first entry.
     */
    private final List<String> outcomes = new ArrayList<>();

    private final OnQueryCompleteListener listener = new OnQueryCompleteListener() {
        @Override
        public void onTaskSuccess(List<Responsible> results, int requestCode) {
            StringBuilder names = new StringBuilder();
            for (Responsible r : results) {
                names.append(((Airline) r).getAirlineCode()).append('=').append(((Airline) r).getAirlineName()).append(' ');
            }
            // The trailing space from the loop is trimmed, so the four airlines read as one
            // space-separated string after "1:".
            outcomes.add(requestCode + ":" + names.toString().trim());
        }

        @Override
        public void onTaskError(String message, int errorCode) {
            outcomes.add(errorCode + ":error:" + message);
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        helper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
    }

    @After
    public void tearDown() {
        OpenHelperManager.releaseHelper();
    }

    private void run(Dao<Airline, Integer> dao) {
        // Request code 1 comes back as the prefix of every outcome.
        new FlightStatusQueryTask(context, listener, 1).execute(dao);
        assertTrue(MainLooper.runUntil(() -> !outcomes.isEmpty(), 10000));
    }

    /** The airlines the app ships (its bundled database) reach the screen. */
    @Test
    public void theShippedAirlinesReachTheScreen() throws Exception {
        run(helper.getAirlineDao());

        // The rows of the bundled table, in the order the task returns them.
        assertEquals("[1:AI=Air India 6E=IndiGo UK=Vistara EK=Emirates]", outcomes.toString());
    }

    /** Without the airline table the screen is told no airline was found. */
    @Test
    public void withoutTheAirlineTableTheScreenGetsTheError() {
        // With no Dao, the task reports the no-airline error string instead of a list.
        run(null);

        assertEquals("[1:error:" + context.getString(R.string.no_airline_found_error) + "]", outcomes.toString());
    }
}
