/*
 * Checks that initializing ClientInfo twice with the same context gives sensor data whose client
 * id stays the same, and that the data carries the host without its scheme.
 */
package appconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientInfoTest {

    @Test
    public void clientIdIsMadeOnceAndKeptAcrossStarts() {
        Context context = RuntimeEnvironment.getApplication();
        ClientInfo.initialize(context, "https://secure.travel.example");
        String first = ClientInfo.getSensorData();
        ClientInfo.initialize(context, "https://secure.travel.example");
        String later = ClientInfo.getSensorData();

        assertTrue(first, first.matches("cid=[0-9a-f-]{36};app=com\\.zalritro\\.base/.*;host=secure\\.travel\\.example;up=\\d+"));
        // "cid=" is 4 characters and a dashed UUID is 36, so the first 40 characters cover exactly
        // the client id.
        assertEquals(first.substring(0, 40), later.substring(0, 40));
    }
}
