package com.zalritro.payment.utils;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.EncryptedPayload;
import app.crypto.SignatureProcessor;
import app.logging.DebugLog;

/**
 * Reads the answers of the payment server's two Amazon Pay calls: the sign-and-encrypt call (the
 * signatureUrl of the pay-now answer), which returns the encrypted charge as payload, key and
 * initialisation vector, and the verification call (verificationUrl), which says whether the
 * signature of the Amazon Pay result is valid. Both may come bare or in the controller's
 * envelope under "response".
 */
public class ResponseProcessor implements SignatureProcessor {

    @Override
    public EncryptedPayload processSignAndEncryptResponse(String data) {
        try {
            JSONObject json = unwrap(data);
            String payload = json.optString("payload", null);
            String key = json.optString("key", null);
            String iv = json.optString("iv", null);
            if (payload == null || key == null || iv == null) {
                DebugLog.error("sign and encrypt answer without payload, key or iv");
                return null;
            }
            return new EncryptedPayload(payload, iv, key);
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
            return null;
        }
    }

    @Override
    public boolean processVerifySignatureResponse(String data) {
        if (data == null) {
            return false;
        }
        String trimmed = data.trim();
        if ("true".equalsIgnoreCase(trimmed)) {
            return true;
        }
        try {
            JSONObject json = unwrap(trimmed);
            return json.optBoolean("verified", false);
        } catch (JSONException e) {
            return false;
        }
    }

    private static JSONObject unwrap(String data) throws JSONException {
        JSONObject json = new JSONObject(data == null ? "" : data);
        JSONObject inner = json.optJSONObject("response");
        return inner != null ? inner : json;
    }
}
