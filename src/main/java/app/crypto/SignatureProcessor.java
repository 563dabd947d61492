/*
 * Turns response strings into an encrypted payload or a signature-verification verdict.
 */
package app.crypto;

public interface SignatureProcessor {
    EncryptedPayload processSignAndEncryptResponse(String data);

    boolean processVerifySignatureResponse(String data);
}
