/*
 * Shows a bottom sheet asking the user to update the app. Views are bound in onActivityCreated;
 * the message comes from a remote config key, with fixed fallback text, and the two controls
 * either dismiss the sheet or hand the update to the listener given at construction.
 */
package com.zalritro.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

public class AppUpdateDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private UpdateListener listener;
    private ImageView cancelIcon;
    private Button updateButton;
    private TextView updateMessage;
    private String message;

    /**
     * Remote config key whose value becomes the sheet's message.
     */
    private static final String messageKey = "in_app_update_message";

    public interface UpdateListener {
        void onUpdateClicked();
    }

    public AppUpdateDialogFragment(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Required so the framework can recreate the fragment; a sheet created this way has a null
     * listener, so the update button has no effect.
     */
    public AppUpdateDialogFragment() {
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_update_fragment, null, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        cancelIcon = getView().findViewById(R.id.iv_cancel);
        updateButton = getView().findViewById(R.id.btn_update);
        updateMessage = getView().findViewById(R.id.tv_app_update_message);
        cancelIcon.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        // A null or empty value falls back to the built-in text below.
        message = FirebaseRemoteConfigSingleton.getTag(messageKey);

        if (!CommonUtils.isNullOrEmpty(message)) {
            updateMessage.setText(message);
        } else {
            updateMessage.setText("We noticed you are on an older version of this app.\n\nWe recommend you upgrade to use the latest features and amazing offers.\n\nYou can continue using this app while we upgrade in the background.");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_cancel) {
            // Dismisses only while a dialog exists.
            if (getDialog() != null) dismiss();
        } else if (id == R.id.btn_update) {
            // This branch does not dismiss the sheet, so it stays open after an update tap.
            if (listener != null) listener.onUpdateClicked();
        }
    }
}
