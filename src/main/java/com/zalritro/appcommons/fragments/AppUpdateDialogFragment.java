/*
 * Shows the stored app-update prompt as a title-less dialog and sends the user to this app's store
 * listing. onCreateView inflates the layout and calls initializeView, which loads the saved
 * AppUpdateResponse into updateResponse. onClick and onCancel then read that same field. When the
 * response marks a forced update, the cancel button is hidden, the OK button leaves the dialog
 * open, and cancelling finishes the host activity, so the app cannot be used past the prompt.
 */
package com.zalritro.appcommons.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;

public class AppUpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in initializeView and read again by onClick and onCancel. It stays null when no update
     * response is stored, and then every path treats the update as optional.
     */
    AppUpdateResponse updateResponse;

    public void initializeView(View rootView) {

        TextView messageTitleTextView = (TextView) rootView.findViewById(R.id.app_update_dialog_title);
        TextView messageTextView = (TextView) rootView.findViewById(R.id.app_update_dialog_message);
        TextView cancelTextView = (TextView) rootView.findViewById(R.id.app_update_dialog_btn_cancel);
        rootView.findViewById(R.id.app_update_dialog_btn_ok).setOnClickListener(this);
        cancelTextView.setOnClickListener(this);

        updateResponse = SharedPreferenceUtils.getAppUpdateResponse(getActivity());

        if (updateResponse != null) {
            String messageTitle = updateResponse.getMessageTitle();
            if (messageTitle != null && !messageTitle.isEmpty()) {
                messageTitleTextView.setText(messageTitle);
            }

            String message = updateResponse.getUpdatePopUpBodyMessage();
            if (message != null && !message.isEmpty()) {
                messageTextView.setText(message);
            }

            // The force flag is a string, and only "true" in any letter case forces the update.
            // When it is null, the remind-later label replaces the cancel text. Any other non-null
            // value, such as "false", keeps the layout's default label.
            if (updateResponse.getIsForceUpdate() != null) {
                if (updateResponse.getIsForceUpdate().equalsIgnoreCase("true")) {
                    cancelTextView.setVisibility(View.GONE);
                }
            } else {
                String cancelText = updateResponse.getRemindLatterBtnMsg();
                if (cancelText != null && !cancelText.isEmpty()) {
                    cancelTextView.setText(cancelText);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Hides any soft keyboard the host left open before the dialog appears.
        AppCommonUtils.hideSoftKeyBoard(getActivity());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Outside touches cannot cancel this dialog, so this runs on back. With a forced update
        // the host activity closes instead of staying usable behind a dismissed prompt.
        if (updateResponse != null && updateResponse.getIsForceUpdate() != null) {
            if (updateResponse.getIsForceUpdate().equalsIgnoreCase("true")) {
                Activity activity = getActivity();
                activity.finish();
            } else {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.app_update_dialog_btn_ok) {
            Intent intent = null;
            try {
                // The market-scheme URI opens the store page for this app's own package name.
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName()));
                startActivity(intent);
                // A forced update keeps the dialog showing after the store opens, so returning to
                // the app shows it again.
                if (updateResponse == null || !"true".equalsIgnoreCase(updateResponse.getIsForceUpdate())) {
                    dismiss();
                }
            } catch (Exception e) {
                CommonUtils.displayErrorMessage(getActivity(), "Not able to Rate the Wayfarer App because GooglePlayStore is not available or disabled", false);
            }

        } else if (id == R.id.app_update_dialog_btn_cancel) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This must run before the dialog's content is set, because window features cannot be
        // requested afterwards.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.app_update_alert_dialog, container, false);
        initializeView(rootView);
        // Blocks dismissal by outside touch, so cancelling can only come through onCancel.
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    public static AppUpdateDialogFragment newInstance() {
        return new AppUpdateDialogFragment();
    }
}
