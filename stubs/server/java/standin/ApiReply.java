// Stand-in for the app's servers: one answer. The controller's answers share one envelope:
// {"resCode": 200, "resMessage": ..., "interactionId": ..., "response": ...}, which the app reads
// into ResponseContainer and its subclasses; a failure the app shows to the user is a resCode
// other than 200 in an HTTP 200 answer, as the app's screens check resCode.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class ApiReply {

    private final int status;
    private final String contentType;
    private final String body;
    private final byte[] bytes;

    private ApiReply(int status, String contentType, String body) {
        this(status, contentType, body, body.getBytes(StandardCharsets.UTF_8));
    }

    private ApiReply(int status, String contentType, String body, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.bytes = bytes;
    }

    /** resCode 200 with the payload under "response". */
    public static ApiReply ok(Object response) {
        return json(envelope(200, "Success", response));
    }

    /** An answer the app shows as failed: resCode and message, no payload. */
    public static ApiReply error(int resCode, String resMessage) {
        return json(envelope(resCode, resMessage, null));
    }

    /** Any JSON, HTTP 200 (for servers whose answers have other shapes). */
    public static ApiReply json(JsonElement json) {
        return status(200, json);
    }

    public static ApiReply status(int status, JsonElement json) {
        return new ApiReply(status, "application/json; charset=utf-8", Json.GSON.toJson(json));
    }

    public static ApiReply text(int status, String text) {
        return new ApiReply(status, "text/plain; charset=utf-8", text);
    }

    /** A web page. */
    public static ApiReply html(int status, String html) {
        return new ApiReply(status, "text/html; charset=utf-8", html);
    }

    /** Any other content, e.g. a picture; body() is empty for it. */
    public static ApiReply content(int status, String contentType, byte[] bytes) {
        return new ApiReply(status, contentType, "", bytes);
    }

    /**
     * A picture of one solid colour (the stand-in's placeholder art), encoded as {@code format}
     * ("png" or "jpg", as ImageIO names them).
     */
    public static ApiReply solidPicture(int width, int height, int rgb, String format) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, format, bytes);
        } catch (java.io.IOException e) {
            return text(500, e.getMessage());
        }
        return content(200, "jpg".equals(format) ? "image/jpeg" : "image/" + format, bytes.toByteArray());
    }

    public static JsonObject envelope(int resCode, String resMessage, Object response) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("resCode", resCode);
        envelope.addProperty("resMessage", resMessage);
        envelope.addProperty("interactionId", UUID.randomUUID().toString());
        if (response != null) {
            envelope.add("response", Json.tree(response));
        }
        return envelope;
    }

    public int status() {
        return status;
    }

    public String contentType() {
        return contentType;
    }

    public String body() {
        return body;
    }

    /** What goes on the wire. */
    public byte[] bytes() {
        return bytes;
    }
}
