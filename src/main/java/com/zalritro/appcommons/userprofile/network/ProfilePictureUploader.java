/*
 * Uploads a profile picture through Retrofit 1. uploadProfilePicture builds a new RestAdapter from
 * the static baseUrl and wraps the local file path in a TypedFile. It then posts the file with
 * fixed mime type and document type parts plus the caller's SSO token, and the outcome reaches the
 * caller's Callback. The adapter's interceptor adds a tenant header to every request it sends.
 */
package com.zalritro.appcommons.userprofile.network;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.logging.DebugLog;
import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public class ProfilePictureUploader {

    /**
     * Header name and value that the interceptor adds to each request sent through this adapter.
     */
    static final String TENANT_ID_HEADER = "com.zalritro.tenant.header.tenantId";
    static final String TENANT_ID = "245";
    /**
     * Read each time createRestAdapter runs, so it must be assigned before the first upload; a
     * change affects only adapters built afterwards.
     */
    public static String baseUrl ;

    public static RestAdapter createRestAdapter() {
        return new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader(TENANT_ID_HEADER, TENANT_ID);
                    }
                })
                .build();
    }

    public void uploadProfilePicture(String profilePicPath,String ssoToken,Callback<Response> callback)
    {
        Map<String,String> parameters = new HashMap<>();
        parameters.put("mimeType", "image/jpeg");
        parameters.put("docType", "profile_picture");
        parameters.put("ssoToken", ssoToken);
        ProfilePictureApi profilePictureApi = createRestAdapter().create(ProfilePictureApi.class);
        // A null TypedFile means building it threw; the upload is then skipped with only a debug
        // log, and the callback is not invoked on this path.
        if(createTypedFile(profilePicPath)==null)
        {
            DebugLog.debug("TypedFile couldn't be created and hence can't upload this picture...filePath is: "+profilePicPath);
        }
        else {

            profilePictureApi.uploadFile(createTypedFile(profilePicPath), "image/jpeg", "profile_picture", ssoToken, callback);
        }
    }

    /**
     * Swallows any exception from building the TypedFile and returns null instead; the part is
     * typed multipart/form-data whatever the file holds.
     */
    private TypedFile createTypedFile(String profilePicPath)
    {
        TypedFile file = null;
        try{
            file = new TypedFile("multipart/form-data", new File(profilePicPath));
        }
        catch (Exception e)
        {
            //Do nothing
        }
        return file;
    }

    interface ProfilePictureApi {
        @Multipart
        @POST("/")
        void uploadFile(
                @Part("uploadedFile") TypedFile file,
                @Part("mimeType") String description,
                @Part("docType") String docType,
                @Part("ssoToken") String ssoToken,
                Callback<Response> callback);
    }
}
