/*
 * Callbacks through which an authentication flow reports its progress, hands over its secure
 * request at each stage, and signals failure or cancellation.
 */
package app.crypto;

public interface AuthListener {
    void onStart();

    void onAuthenticated(String payload);

    void onRequestReady(SecureRequest secureRequest);

    void onRequestError(SecureRequest secureRequest, ProcessException e);

    void onVerified(SecureRequest secureRequest);

    void onFailure(String errorMessage);

    void onCancel();

}
