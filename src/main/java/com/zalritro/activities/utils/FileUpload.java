/*
 * Uploads one file as a multipart PUT request and reports the outcome through
 * OnFileUploadListener. uploadFile guesses the file's MIME type from its extension, wraps the file
 * as the "document" form part, builds a fresh Retrofit client over a newly configured OkHttp
 * client for the static url, and enqueues the call with the caller's JSON metadata part and a
 * fixed tenant header. Results arrive asynchronously: a successful HTTP status passes the parsed
 * body to onFileUploaded, while a non-success status or a transport failure goes to
 * onUploadFailed.
 */
package com.zalritro.activities.utils;

import android.webkit.MimeTypeMap;

import com.google.gson.JsonObject;
import com.zalritro.activities.domains.FileUploadResponse;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.logging.DebugLog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public class FileUpload {
    /**
     * Each upload calls one of these two methods once, from Retrofit's callback.
     */
    public interface OnFileUploadListener {
        void onUploadFailed(String error);
        void onFileUploaded(FileUploadResponse fileUploadResponse);
    }
    /**
     * Read by uploadFile at call time, so changing it affects only later uploads.
     */
    public static String url = "https://172.16.1.130/";

    /**
     * The metadata object is sent as its own part named AddDocumentRequestWO, turned into JSON by
     * the Gson converter, next to the file part.
     */
    public interface FileUploadInterface {
        @Multipart
        @PUT("/user-profile-service/services/document-service/user/profile/document")
        Call<FileUploadResponse> uploadImage(@Header("com.zalritro.tenant.header.tenantId") String tenantId,
                                   @Part("AddDocumentRequestWO") JsonObject addDocumentRequestWO,
                                   @Part MultipartBody.Part file);
    }

    /**
     * The extension is taken from the path as if it were a URL, e.g. "/sdcard/pic.jpg" gives "jpg"
     * and then "image/jpeg"; the result is null when no MIME type is known for the extension.
     */
    public static String getMimeType(String path) {

        String extension = MimeTypeMap.getFileExtensionFromUrl(path);

        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return null;
    }

    /**
     * This method will configure OK http new instance
     */

    public static OkHttpClient provideOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read and connect timeouts are both 60 seconds; BASIC logging records request and
        // response lines with sizes, but not headers or bodies.
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    /**
     * This  method will configure Retrofit instance
     */
    public static Retrofit provideRetrofit(String url) {
        // Retrofit requires the base url to end in "/" and throws IllegalArgumentException
        // otherwise; a new client is built on every call, nothing is cached.
        return new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(provideOkHttpClient())
                .build();
    }

    public static void uploadFile(final OnFileUploadListener onFileUploadListener, File file, JsonObject requestJson) {
        String mimeType = getMimeType(file.getAbsolutePath());
        // A null media type is accepted, so a file with an unknown extension is still sent, only
        // without a Content-Type on its part.
        RequestBody requestBody = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("document", file.getName(),
                requestBody);
        FileUploadInterface fileUploadInterface = FileUpload.provideRetrofit(url).create(FileUploadInterface.class);
        // The tenant header value is a fixed string, not taken from the caller.
        Call<FileUploadResponse> uploadCall = fileUploadInterface.uploadImage("245", requestJson, fileToUpload);

        // enqueue runs the request off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread.
        uploadCall.enqueue(new Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                DebugLog.debug("Success:");
                try {
                    // Non-2xx replies also arrive in onResponse, so they are turned into a failure
                    // here; e.g. a 413 reply yields "HTTP 413".
                    if (!response.isSuccessful()) {
                        onFileUploadListener.onUploadFailed("HTTP " + response.code());
                        return;
                    }
                    // The body can be null even on success, e.g. for a 204 reply, and is passed to
                    // the listener as is.
                    FileUploadResponse responseBody = response.body();
                    onFileUploadListener.onFileUploaded(responseBody);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                DebugLog.debug("failure:" + call);
                try {
                    // t.toString() gives the exception class and message, e.g. for a timeout after
                    // the 60 second limit.
                    onFileUploadListener.onUploadFailed(t.toString());
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });
    }
    
}
