// Stand-in for the test device's geocoder (Robolectric shadow, tests only): Robolectric's geocoder
// finds no address for a point unless a test hands that very Geocoder its answer, and the app makes a
// new one for each look-up. As a device's geocoder names the place at a point, this one names the
// city nearest it among the stand-in server's weather cities (data/home/weather.json).
package standin;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A test uses it with @Config(shadows = GeocoderOnDevice.class). */
@Implements(Geocoder.class)
public class GeocoderOnDevice {
    /** Its answer comes, as over a network, once this counts down (at once unless a test sets it), or after 5 seconds. */
    public static CountDownLatch reply = new CountDownLatch(0);
    public static volatile boolean answered;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws InterruptedException {
        reply.await(5, TimeUnit.SECONDS);
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(HomeHandler.nearestCity(latitude, longitude).get("name").getAsString());
        answered = true;
        return Collections.singletonList(address);
    }
}
