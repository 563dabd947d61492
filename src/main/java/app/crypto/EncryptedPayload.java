/*
 * Value object holding an encrypted payload with the initialization vector and key that go with
 * it. The constructor checks each of the three values with ArgumentChecks.require, naming the
 * argument, and gives every instance a fresh random UUID as its inherited id.
 */
package app.crypto;

import java.util.UUID;

import app.core.Identifiable;

/**
 * EncryptedPayload holds an encrypted payload together with its initialization vector and encryption key.
 **/

public final class EncryptedPayload  extends Identifiable {

    private String payload;
    private String initializationVector;
    private String encryptionKey;

    public EncryptedPayload(String payload, String initialVector, String encryptionKey) {
        app.core.ArgumentChecks.require(payload, "Payload");
        app.core.ArgumentChecks.require(initialVector, "InitializationVector");
        app.core.ArgumentChecks.require(encryptionKey, "EncryptionKey");
        this.payload = payload;
        this.initializationVector = initialVector;
        this.encryptionKey = encryptionKey;
        // A new random id per instance means two payloads with identical contents still have
        // different ids.
        id = UUID.randomUUID().toString();
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getPayload() {
        return payload;
    }


    public String getInitializationVector() {
        return initializationVector;
    }
}
