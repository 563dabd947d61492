/*
 * Contract for signing outgoing OkHttp requests, supplying credentials and building a new request
 * from a response.
 */
package app.sync;

import java.io.IOException;

import app.auth.Credentials2;

import okhttp3.Request;
import okhttp3.Response;

public interface AuthHandler {

    boolean isRetryable();

    Credentials2 getCredentials();

    void signRequest(Request.Builder builder);

    Request authenticate(Response response) throws IOException;
}
