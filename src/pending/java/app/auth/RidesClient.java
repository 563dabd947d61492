/*
 * Builds a Retrofit instance whose HTTP client carries the auth handling from a ClientHolder, then
 * creates RidesService implementations backed by it. builder returns a Builder, and build fills
 * any unset logging options and HTTP client with defaults. It then derives an OkHttpClient with
 * the auth authenticator, auth interceptor and logging interceptor, and wires that into Retrofit
 * with a Moshi converter and the credentials' base URL. The resulting RidesClient holds only that
 * Retrofit, so all services from one client share one HTTP setup.
 */
package app.auth;

import com.squareup.moshi.Moshi;
import com.uber.sdk.rides.client.services.RidesService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import app.http.AuthHandlerAuthenticator;
import app.http.AuthHandlerInterceptor;
import app.http.RidesModelAdapterFactory;

/**
 * High-level class for building usable services.
 */
public class RidesClient {

    /**
     * Built once in build. Every service created by this client shares it.
     */
    private final Retrofit retrofit;

    private RidesClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Takes a raw ClientHolder; its getConfig result supplies both the auth components and the
     * base URL.
     */
    public static Builder builder(ClientHolder config) {
        return new Builder(config);
    }

    /**
     * Creates an object that will use the current session to make requests to the RidesService.
     *
     * @return a RidesService that will provide services according to the current client configuration
     */
    public RidesService getRidesService() {
        // Retrofit builds a new proxy on each call, but all of them send through the same
        // OkHttpClient.
        return retrofit.create(RidesService.class);
    }

    public static class Builder {

        ClientHolder config;

        /**
         * Null until set; build replaces a null logLevel, logger or httpClient with a default and
         * stores it back on the builder.
         */
        HttpLoggingInterceptor.Level logLevel;
        HttpLoggingInterceptor.Logger logger;
        OkHttpClient httpClient;

        Builder(ClientHolder config) {
            this.config = config;
        }

        public RidesClient build() {

            if (logLevel == null) {
                // NONE means the logging interceptor is still added but logs nothing.
                logLevel = HttpLoggingInterceptor.Level.NONE;
            }

            if (logger == null) {
                logger = HttpLoggingInterceptor.Logger.DEFAULT;
            }

            if (httpClient == null) {
                // The client serves only as a template; buildHttpClient derives a new client from
                // it.
                httpClient = new OkHttpClient();
            }

            HttpLoggingInterceptor httpLoggingInterceptor = createLoggingInterceptor(logger, logLevel);

            OkHttpClient okHttpClient = buildHttpClient(this.httpClient, config, httpLoggingInterceptor);

            Retrofit retrofit = buildRetrofit(okHttpClient, config);

            return new RidesClient(retrofit);
        }


        OkHttpClient buildHttpClient(OkHttpClient httpClient, ClientHolder config, HttpLoggingInterceptor interceptor) {
            // newBuilder copies the given client's settings and shares its connection pool, so the
            // caller's client is left unchanged. OkHttp calls the authenticator when a response
            // asks for authentication. Application interceptors run in the order added, so logging
            // sees the request as the auth interceptor passes it on.
            return httpClient
                    .newBuilder()
                    .authenticator(new AuthHandlerAuthenticator(config.getConfig()))
                    .addInterceptor(new AuthHandlerInterceptor(config.getConfig()))
                    .addInterceptor(interceptor)
                    .build();
        }

        HttpLoggingInterceptor createLoggingInterceptor(HttpLoggingInterceptor.Logger logger, HttpLoggingInterceptor.Level logLevel) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(logger);
            httpLoggingInterceptor.setLevel(logLevel);
            return httpLoggingInterceptor;
        }

        Retrofit buildRetrofit(OkHttpClient okHttpClient, ClientHolder config) {


            Moshi moshi = new Moshi.Builder()
                    .add(new RidesModelAdapterFactory())
                    .build();

            // Retrofit requires the base URL to end with a slash and throws from build otherwise.
            return new Retrofit.Builder()
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .baseUrl(config.getConfig().getCredentials().getBaseUrl())
                    .client(okHttpClient)
                    .build();
        }


    }
}
