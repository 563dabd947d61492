// Stand-in for the marketing-campaign SDK's asynchronous runner, imported by the app under the
// renamed package `campaign` (no registry serves the SDK). registerDevice records the device
// registration with the client singleton and reports it complete; there is no campaign server.
package campaign;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ErrorReporter {

    public interface RequestListener {
        void onComplete(String responseJson, Object arg);

        void onNeolaneException(SignUpPresenter exception, Object arg);

        void onIOException(IOException exception, Object arg);
    }

    private final ReferEarnShareDialog client;

    public ErrorReporter(ReferEarnShareDialog client) {
        this.client = client;
    }

    public void registerDevice(String token, String userKey, Map<String, Object> additionalParams,
                               Context context, RequestListener listener) {
        if (token == null || token.isEmpty()) {
            listener.onNeolaneException(new SignUpPresenter("no device token"), null);
            return;
        }
        Map<String, Object> registration = new HashMap<>(additionalParams);
        registration.put("token", token);
        registration.put("userKey", userKey);
        client.register(registration);
        listener.onComplete("{}", null);
    }
}
