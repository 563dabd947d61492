package com.zalritro.activities.fragments;

/**
 * Told by ImageUploadFragment how an upload ended: true once the picture was uploaded, false
 * when the user cancelled or the upload failed.
 */
public interface ImageUploadSuccessListener {
    void imageUploadedStatus(boolean status);
}
