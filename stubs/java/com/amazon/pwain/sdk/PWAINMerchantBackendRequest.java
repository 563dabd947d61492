// Stand-in for Amazon Pay (India) SDK's merchant-backend request (package com.amazon.pwain.sdk),
// an SDK that no package registry serves: where the merchant's backend signs and encrypts the
// charge parameters, the parameters themselves, where it verifies the answer, and the HTTP method.
package com.amazon.pwain.sdk;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PWAINMerchantBackendRequest {

    public enum HttpMethod {
        GET, POST
    }

    private final Uri signAndEncryptUrl;
    private final Map<String, String> parameters;
    private final Uri verifySignatureUrl;
    private final HttpMethod httpMethod;

    public PWAINMerchantBackendRequest(Uri signAndEncryptUrl, Map<String, String> parameters,
                                       Uri verifySignatureUrl, HttpMethod httpMethod) {
        this.signAndEncryptUrl = signAndEncryptUrl;
        this.parameters = Collections.unmodifiableMap(new HashMap<>(parameters));
        this.verifySignatureUrl = verifySignatureUrl;
        this.httpMethod = httpMethod;
    }

    public Uri getSignAndEncryptUrl() {
        return signAndEncryptUrl;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Uri getVerifySignatureUrl() {
        return verifySignatureUrl;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }
}
