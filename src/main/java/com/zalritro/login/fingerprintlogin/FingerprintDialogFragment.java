/*
 * Shows a dialog for fingerprint login and ties its lifecycle to a FingerprintAuthHandler. The
 * handler is built on the dialog's views in onCreateView, listens only while the fragment is
 * resumed and in the FINGERPRINT stage, and stops on pause or cancel. A success dismisses the
 * dialog and tells the LoginPresenter; an unrecoverable error dismisses it after the handler's
 * delay. The caller passes the crypto object, presenter and stage through setters before the
 * dialog is shown.
 */
package com.zalritro.login.fingerprintlogin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.login.R;
import com.zalritro.login.presenters.LoginPresenter;

import javax.crypto.Cipher;

public class FingerprintDialogFragment extends DialogFragment
        implements TextView.OnEditorActionListener, FingerprintAuthHandler.FingerprintResultListener {

    private Cipher cipher;
    private Button cancelButton;
    private View fingerprintContainer;
    private LoginPresenter presenter;
    private FingerprintManager.CryptoObject cryptoObject;
    private FingerprintAuthHandler fingerprintHandler;
    private CheckBox useFingerprintInFutureCheck;
    private TextView newFingerprintEnrolledDescription;
    private DialogStage stage = DialogStage.FINGERPRINT;
    private Activity activity;

    public enum DialogStage {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED,
        PASSWORD
    }

    /**
     * Both other stages hide the fingerprint area. NEW_FINGERPRINT_ENROLLED also reveals the
     * explanation and the opt-in checkbox, while PASSWORD changes nothing else.
     */
    private void updateUiForStage() {
        switch (stage) {
            case FINGERPRINT:
                cancelButton.setText(R.string.cancel);
                fingerprintContainer.setVisibility(View.VISIBLE);
                break;
            case NEW_FINGERPRINT_ENROLLED:
            case PASSWORD:
                cancelButton.setText(R.string.cancel);
                fingerprintContainer.setVisibility(View.GONE);
                if (stage == DialogStage.NEW_FINGERPRINT_ENROLLED) {
                    newFingerprintEnrolledDescription.setVisibility(View.VISIBLE);
                    useFingerprintInFutureCheck.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAuthenticated(FingerprintManager.AuthenticationResult result) {
        // Dismisses first and then hands control to the presenter, which must have been set
        // through setPresenter by this point.
        this.dismiss();
        presenter.onAuthenticated();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity for onCreateView, which asks it for the FingerprintManager.
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the values passed through the setters when the activity is
        // recreated, since none of them are saved in a Bundle.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        cancelButton = (Button) v.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // stopListening sets selfCancelled before cancelling, so the error the cancel
                // triggers is neither shown nor reported.
                fingerprintHandler.stopListening();
            }
        });
        fingerprintContainer = v.findViewById(R.id.fingerprint_container);
        useFingerprintInFutureCheck = (CheckBox) v.findViewById(R.id.use_fingerprint_in_future_check);
        newFingerprintEnrolledDescription = (TextView) v
                .findViewById(R.id.new_fingerprint_enrolled_description);
        fingerprintHandler = new FingerprintAuthHandler(activity.getSystemService(FingerprintManager.class),
                (ImageView) v.findViewById(R.id.fingerprint_icon),
                (TextView) v.findViewById(R.id.fingerprint_status),
                this);
        updateUiForStage();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing cancels the scan and holds back any pending success, which onResume then
        // delivers through startListening.
        fingerprintHandler.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The other stages show no fingerprint area, so no scan is started for them.
        if (stage == DialogStage.FINGERPRINT) {
            fingerprintHandler.startListening(cryptoObject);
        }
    }

    @Override
    public void onErrorTimeout() {
        dismiss();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Go action is consumed without further handling, and any other action is left to the
        // default behaviour.
        if (EditorInfo.IME_ACTION_GO == actionId) {
            return true;
        }
        return false;
    }

    public void setCipher(Cipher argCipher) {
        cipher = argCipher;
    }

    public void setCryptoObject(FingerprintManager.CryptoObject argCryptoObject) {
        cryptoObject = argCryptoObject;
    }

    public void setPresenter(LoginPresenter argPresenter) {
        presenter = argPresenter;
    }

    /**
     * Only stores the stage: the layout follows it the next time onCreateView runs, and onResume
     * reads it to decide whether to listen.
     */
    public void setStage(DialogStage stage) {
        this.stage = stage;
    }
}
