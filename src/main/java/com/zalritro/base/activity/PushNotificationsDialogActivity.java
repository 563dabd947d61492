package com.zalritro.base.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.base.R;

/**
 * Opened from a push notification whose type has no screen of its own (PushNotificationsIntentService
 * puts "notificationType", "message" and "fromNotification" on the intent). It shows the message in a
 * dialog over the current screen; "Open app" starts the app's launcher screen with the same extras,
 * "Close" (or dismissing the dialog) just ends this screen.
 */
public class PushNotificationsDialogActivity extends AppCompatActivity {

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent source = getIntent();
        String message = source.getStringExtra("message");
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.push_dialog_title)
                .setMessage(message == null ? "" : message)
                .setPositiveButton(R.string.push_dialog_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        if (launch != null) {
                            launch.putExtra("notificationType", source.getStringExtra("notificationType"));
                            launch.putExtra("message", source.getStringExtra("message"));
                            launch.putExtra("fromNotification", source.getStringExtra("fromNotification"));
                            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(launch);
                        }
                        finish();
                    }
                })
                .setNegativeButton(R.string.push_dialog_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        finish();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
