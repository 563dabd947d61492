/*
 * Builds a fresh Retrofit instance for one RequestObject on an OkHttp client configured from it:
 * one timeout value applied to read, write and connect, request logging outside production or when
 * a marker file exists, and TLS that delegates chain checks to the platform trust store. In
 * production builds the hostname check adds a certificate-subject check for URLs that isCCValidate
 * accepts, and that check advances the RequestObject's redirection count. An interceptor then
 * appends the object's query parameters, logs the body and adds common headers to each outgoing
 * request. Because the interceptor and verifier read the RequestObject when each request runs,
 * later changes to that object affect requests already built from it.
 */
package com.zalritro.commonnetworking.implementation.retrofit;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.RequestObject;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.utilities.utils.ParentInteractionConstant;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.logging.DebugLog;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;

import retrofit2.Retrofit;

public class BuilderHelper {

    /**
     * Adds the headers common to every request
     */

    private static Map<String, String> addCommonHeaderForEveryRequest
    (Map<String, String> headers, Activity activity, boolean isHastTagConfig) {
        // A null map is returned as is; otherwise the caller's own map is filled in place, and put
        // replaces earlier values, so running this again for the same RequestObject does not
        // duplicate headers.
        if (headers == null) return headers;
        // Session-Id is sent only when a non-empty session id is present.
        if (!NetworkUtils.isNullOrEmpty(ServiceRequest.getSessionId())) {
            headers.put("Session-Id", ServiceRequest.getSessionId());
        }
        String appVersion = getAppVersion(activity);
        if (!NetworkUtils.isNullOrEmpty(appVersion)) {
            headers.put("App-Version", appVersion);
        }

        // Device-Id is skipped when there is no Activity or no id is found for it.
        if (activity != null && NetworkUtils.getDeviceId(activity) != null) {
            headers.put("Device-Id", NetworkUtils.getDeviceId(activity));
        }

        headers.put("Parent-Interaction-Id", ParentInteractionConstant.getInstance().getParentInteractionId());
        // Without an Activity the version name is empty, giving for example "travelapp/ (Android
        // 13)".
        headers.put("User-Agent", "travelapp/" + getAppVersionName(activity) + " (Android " + Build.VERSION.RELEASE + ")");
        // The extra token header goes only to URLs that isCCValidate accepts, the same condition
        // that switches on pinning.
        if (isHastTagConfig) {
            headers.put("secure-s-token", "YOUR_SECURE_S_TOKEN");
        }

        return headers;
    }

    /**
     * True only when the URL is non-empty, contains "ccwebapp" and SSL pinning is switched on in
     * ServiceRequest.
     */
    private static boolean isCCValidate(String completeUrl) {
        if (completeUrl == null || completeUrl.isEmpty()) return false;
        if (completeUrl.contains("ccwebapp") && ServiceRequest.isSSLPinningEnable()) {
            return true;
        }
        return false;
    }

    /**
     * URLs that isCCValidate rejects pass without any certificate inspection. Otherwise only the
     * leaf certificate (index 0) is read, and its subject DN is lowercased before the substring
     * check. Example: a subject of "CN=API.TravelSite.Example" becomes
     * "cn=api.travelsite.example", matches, and on the first check raises the count from 0 to 1.
     */
    private static boolean verifyPinning(@NonNull RequestObject requestObject, @NonNull SSLSession session) {
        boolean isVerified = false;
        try {
            if (!isCCValidate(requestObject.getCompleteURL())) return true;
            Certificate[] peerCertificates = session.getPeerCertificates();
            X509Certificate x509Certificate = (X509Certificate) peerCertificates[0];
            final String subject = x509Certificate.getSubjectDN().getName();
            if (subject == null || subject.isEmpty()) {
                // An empty subject fails verification, so the handshake is rejected.
                return false;
            }
            final String subjectCertificateLowerCase = subject.toLowerCase();
            // every connection of a request has its certificate subject checked
            if (requestObject.getRedirectionCount() == 0) {
                if (subjectCertificateLowerCase.contains("travelsite.example")) {
                    // Later verifications on the same RequestObject take the else branch and are
                    // subject to the same check.
                    increamentRedirection(requestObject);
                    isVerified = true;
                }
            } else {
                isVerified = subjectCertificateLowerCase.contains("travelsite.example");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVerified;
    }

    /**
     * Adds one to the RequestObject's stored count; verifyPinning uses it to tell the first check
     * from later ones.
     */
    private static void increamentRedirection(@NonNull RequestObject mRequestObject) {
        int c = mRequestObject.getRedirectionCount();
        mRequestObject.setRedirectionCount(++c);
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trust
     * store. The first X509TrustManager found is returned; null means lookup failed or none was
     * offered.
     */
    private static X509TrustManager getSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, so clients are not shared between
     * RequestObjects. The timeout from getTimeout is read as milliseconds.
     */
    public static Retrofit getBuilder(@NonNull final RequestObject requestObject) {
        OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder().readTimeout(requestObject.getTimeout(), TimeUnit.MILLISECONDS).
                        writeTimeout(requestObject.getTimeout(), TimeUnit.MILLISECONDS)
                        .connectTimeout(requestObject.getTimeout(), TimeUnit.MILLISECONDS);
        // Logging is on in every non-production build; in production it is on only when
        // isLogFileExistInDevice finds the marker file.
        if (!NetworkUtils.isProdBuild() || isLogFileExistInDevice()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.level(HttpLoggingInterceptor.Level.BASIC);
            httpClient.addInterceptor(logging);
        }
        final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        httpClient.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // The platform's standard hostname match runs first, and pinning can only narrow
                // what it accepts, never widen it.
                if (!defaultHostnameVerifier.verify(hostname, session)) {
                    return false;
                }
                if (NetworkUtils.isProdBuild()) {
                    return verifyPinning(requestObject, session);
                } else {
                    return true;
                }
            }
        });
        // The server chain is checked against the system trust store
        final X509TrustManager systemTrustManager = getSystemTrustManager();
        final TrustManager[] trustManagers = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(
                            java.security.cert.X509Certificate[] chain,
                            String authType) throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(
                            java.security.cert.X509Certificate[] chain,
                            String authType) throws CertificateException {
                        // With no system trust manager every server chain is refused rather than
                        // accepted.
                        if (systemTrustManager == null) {
                            throw new CertificateException("No system trust manager available");
                        }
                        systemTrustManager.checkServerTrusted(chain, authType);
                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        if (systemTrustManager != null) {
                            return systemTrustManager.getAcceptedIssuers();
                        }
                        // An empty array is returned instead of null when no system trust manager
                        // exists.
                        return new X509Certificate[0];
                    }
                }
        };

        // Install the trust manager
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Create an ssl socket factory with our trust manager
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        // OkHttp is given the same trust manager instance that the SSLContext was initialised
        // with, so both agree on server trust.
        httpClient.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

        // Runs on every request made through this client and reads the RequestObject at that time.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl.Builder urlBuilder = request.url().newBuilder();

                // Parameters with a null value are left out, and others are turned to text with
                // String.valueOf. Example: {page: 2, q: null} adds only "page=2".
                if (requestObject.getQueryParams() != null && requestObject.getQueryParams().size() > 0) {
                    DebugLog.debugTagged("OkHttp " + requestObject.getEndUrl(), "Query Params -->\n");
                    for (Map.Entry<String, Object> queryParam : requestObject.getQueryParams().entrySet()) {
                        Object value = queryParam.getValue();
                        if (value != null) {
                            String key = queryParam.getKey();
                            urlBuilder.addQueryParameter(key, String.valueOf(value));
                            DebugLog.debugTagged("OkHttp", key + " : " + value);
                        }
                    }
                }

                try {
                    // getRequestBody can throw JSONException; it is only printed, and the request
                    // still proceeds.
                    if (!requestObject.getRequestBody().toString().isEmpty()) {
                        DebugLog.debugTagged("OkHttp " + requestObject.getEndUrl(), "RequestBody --- >");
                        DebugLog.debugTagged("OkHttp", requestObject.getRequestBody().toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // addQueryParameter encodes a literal '%' as "%25"; replacing it restores the
                // caller's own escapes. Example: the value "a%20b" is first built as "a%2520b" and
                // sent as "a%20b".
                HttpUrl url = HttpUrl.parse(urlBuilder.build().toString().replaceAll("%25", "%"));
                Request.Builder request_builder = request.newBuilder().url(url);
                // With no headers map on the RequestObject, none of the common headers are added.
                if (requestObject.getHeaders() != null) {
                    Map<String, String> headers = addCommonHeaderForEveryRequest(requestObject.getHeaders(),
                            requestObject.getActivity(), isCCValidate(requestObject.getCompleteURL()));
                    DebugLog.debugTagged("OkHttp " + requestObject.getEndUrl(), "Headers -->\n");
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // Entries with null values are skipped rather than passed to addHeader.
                        if (value == null) {
                            continue;
                        }
                        request_builder.addHeader(key, value);
                        // The token value is masked in the log, while other header values are
                        // logged as they are.
                        DebugLog.debugTagged("OkHttp ", key + " : " + ("secure-s-token".equals(key) ? "****" : value));
                    }
                }

                return chain.proceed(request_builder.build());
            }
        });

        OkHttpClient client = httpClient.build();
        // The base URL must be one Retrofit accepts; calls made with @Url resolve against it when
        // relative and replace it when absolute.
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(requestObject.getBaseUrl()).client(client);

        Retrofit retrofit = builder.build();
        return retrofit;
    }

    /**
     * Looks for the marker file in the public Downloads folder only in production builds; it
     * returns false in other builds, which already log anyway. Any exception while checking counts
     * as false.
     */
    private static boolean isLogFileExistInDevice() {
        if (NetworkUtils.isProdBuild()) {
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "isYatraShowLogs.txt");
                if (file.exists()) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }


    /**
     * Returns the versionCode as text, or "" when there is no Activity or the package lookup
     * fails.
     */
    public static String getAppVersion(Activity activity) {
        String appVersion = "";
        if (activity != null) {
            try {
                appVersion = "" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appVersion;
    }

    /**
     * Returns the versionName as text, or "" when there is no Activity or the lookup fails; a null
     * versionName becomes the text "null" through string concatenation.
     */
    public static String getAppVersionName(Activity activity) {
        String appVersionName = "";
        if (activity != null) {
            try {
                appVersionName = "" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appVersionName;
    }
}
