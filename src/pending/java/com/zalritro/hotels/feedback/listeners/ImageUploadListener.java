package com.zalritro.hotels.feedback.listeners;

import android.content.Intent;
import android.os.IBinder;

import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.ListenerService;
import com.zalritro.hotels.feedback.fragments.ImageUploadFragment2;

import java.util.Map;


/**
 * Cloudinary upload listener that forwards only successful uploads to the registered fragment
 * callback.
 */
public class ImageUploadListener extends ListenerService {
    private ImageUploadFragment2.ImageUploadCallback listener;


    /**
     * Returning null means nothing can bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onProgress(String requestId, long bytes, long totalBytes) {

    }

    @Override
    public void onStart(String requestId) {
    }

    /**
     * Failed and rescheduled uploads are accepted and ignored.
     */
    @Override
    public void onError(String requestId, ErrorInfo error) {
    }

    @Override
    public void onReschedule(String requestId, ErrorInfo error) {

    }

    /**
     * Results that arrive after clearListener are dropped because the callback is null.
     */
    @Override
    public void onSuccess(String requestId, Map resultData) {
        if (listener != null) {
            listener.onSuccess(requestId, resultData);
        }
    }

    public void setListener(ImageUploadFragment2.ImageUploadCallback callback) {
        listener = callback;
    }

    public void clearListener() {
        listener = null;
    }

}
