// Stand-in for Play services' SMS Retriever service on the test device (Robolectric shadow, tests
// only): the library's client (SmsRetriever.getClient) starts the retriever and the user-consent
// listener through Play services, which this host does not run. As on a device, starting succeeds
// where Play services are installed and up to date (AppServerSetting installs them) and fails with
// the availability code where they are not.
package standin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A test uses it with @Config(shadows = SmsRetrieverOnDevice.class): the shadow of the client class
 * SmsRetriever.getClient returns.
 */
@Implements(className = "com.google.android.gms.internal.auth-api-phone.zzab", isInAndroidSdk = false)
public class SmsRetrieverOnDevice {

    @Implementation
    public Task<Void> startSmsRetriever() {
        return started();
    }

    @Implementation
    public Task<Void> startSmsUserConsent(String sender) {
        return started();
    }

    private static Task<Void> started() {
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication());
        return availability == ConnectionResult.SUCCESS ? Tasks.forResult(null)
                : Tasks.forException(new ApiException(new Status(availability)));
    }
}
