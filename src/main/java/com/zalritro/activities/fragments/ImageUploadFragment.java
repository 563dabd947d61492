package com.zalritro.activities.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zalritro.activities.domains.FileUploadResponse;
import com.zalritro.activities.utils.FileUpload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.logging.DebugLog;

/**
 * The picture asked for by an add-on option of a booking (adapter type 1) or of one traveller
 * (adapter type 2, position = the traveller's row): the user takes a photo or picks one from the
 * gallery, it is uploaded as a document (FileUpload), and the host activity gets the uploaded
 * document with the picture (OnImageUploadListener) and the outcome (ImageUploadSuccessListener).
 * The pick is started on the host activity, which hands its results on to onActivityResult.
 */
public class ImageUploadFragment extends DialogFragment implements FileUpload.OnFileUploadListener {

    /** Told the uploaded document and the picture, with the position and adapter type it was for. */
    public interface OnImageUploadListener {
        void onImageUploaded(FileUploadResponse fileUploadResponse, Bitmap bitmap, int paxCount, int requestCode);
    }

    public static final int REQUEST_CAMERA = 7101;
    public static final int REQUEST_GALLERY = 7102;
    private static final String[] OPTIONS = {"Take Photo", "Choose from Gallery", "Cancel"};

    private int position;
    private int adapterType;
    private Bitmap pickedBitmap;
    private Context appContext;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public int getPosition() {
        return position;
    }

    public int getAdapterType() {
        return adapterType;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        appContext = getActivity().getApplicationContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Upload Image");
        builder.setItems(OPTIONS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    startPick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else if (which == 1) {
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("image/*");
                    startPick(pick, REQUEST_GALLERY);
                } else {
                    reportStatus(false);
                }
            }
        });
        return builder.create();
    }

    private void startPick(Intent intent, int requestCode) {
        try {
            getActivity().startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            reportStatus(false);
        }
    }

    /**
     * Takes the photo (its thumbnail in the "data" extra) or the picked image, stores it as a JPEG
     * in the app's cache and uploads it. Other request codes are not this fragment's and are left
     * alone; a cancelled pick reports false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            reportStatus(false);
            return;
        }
        try {
            if (requestCode == REQUEST_CAMERA) {
                pickedBitmap = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
            } else {
                pickedBitmap = readBitmap(data.getData());
            }
            if (pickedBitmap == null) {
                reportStatus(false);
                return;
            }
            File file = new File(appContext.getCacheDir(), "activity_document_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            JsonObject documentRequest = new JsonObject();
            documentRequest.addProperty("documentName", file.getName());
            documentRequest.addProperty("documentType", adapterType == 1 ? "BOOKING_OPTION" : "PAX_OPTION");
            FileUpload.uploadFile(this, file, documentRequest);
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
            reportStatus(false);
        }
    }

    private Bitmap readBitmap(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        }
    }

    @Override
    public void onFileUploaded(FileUploadResponse fileUploadResponse) {
        if (fileUploadResponse == null || !fileUploadResponse.isStatus()) {
            reportStatus(false);
            return;
        }
        if (getActivity() instanceof OnImageUploadListener) {
            ((OnImageUploadListener) getActivity()).onImageUploaded(fileUploadResponse, pickedBitmap, position, adapterType);
        }
        reportStatus(true);
    }

    @Override
    public void onUploadFailed(String error) {
        DebugLog.error("Image upload failed: " + error);
        reportStatus(false);
    }

    private void reportStatus(boolean status) {
        if (getActivity() instanceof ImageUploadSuccessListener) {
            ((ImageUploadSuccessListener) getActivity()).imageUploadedStatus(status);
        } else {
            dismissAllowingStateLoss();
        }
    }
}
