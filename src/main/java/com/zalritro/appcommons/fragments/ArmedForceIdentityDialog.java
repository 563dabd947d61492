/*
 * Shows a dialog that asks for a numeric identity card serial number and hands the accepted value
 * to a listener. onCreateView inflates the layout and calls initializeView, which binds the views,
 * reads the title, sub description and maximum length from remote config, fills the fixed
 * description rows and installs the input filters. On confirm, onClick checks the entered length;
 * on failure it flags and tints the field, otherwise it reports the trimmed number and dismisses,
 * while cancel only dismisses. The listener lives in a field set by the constructor, not in the
 * arguments.
 */
package com.zalritro.appcommons.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

public class ArmedForceIdentityDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Remote config keys read in initializeView through FirebaseRemoteConfigSingleton.getTag.
     */
    private static final String TITLE_TAG = "title";
    private static final String SUB_DESCRIPTION_TAG = "sub_description";
    private static final String DESCRIPTION_TAG = "description";
    private static final String ARMY_VALIDATION_LENGTH_TAG = "army_validation_length";

    //Views
    private TextView titleView;
    private TextView subDescriptionView;
    private TextInputLayout identityInput;
    private TextView cancelButton;
    private TextView confirmButton;
    private LinearLayout descriptionContainer;

    private String titleText;
    private String subDescriptionText;
    private String descriptionText;

    /**
     * Upper bound for the serial number, shared by the LengthFilter and the confirm check;
     * initializeView overwrites the default of 9 with the remote value before either uses it.
     */
    private int maxLength = 9;

    private ArmedForceDetailsListener listener;


    /**
     * Drawable applyTint(int color)
     * <p> Function to
     * change the color of the drawable of a particular view </p>
     *
     * @param color color applied to the input's background
     * @return the tinted background drawable
     */
    private Drawable applyTint(int color) {
        // Tints the edit text's current background in place with SRC_ATOP, so the color covers the
        // drawable's visible pixels while its transparent areas stay clear.
        final Drawable wrapDrawable = identityInput.getEditText().getBackground();
        wrapDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        identityInput.getEditText().setBackground(wrapDrawable);
        return wrapDrawable;
    }

    /**
     * void populateDescriptions(LinearLayout ll)
     * <p>Function to
     * generate dialog views from the fixed description texts</p>
     *
     * @param ll container that receives one row per description
     */
    private void populateDescriptions(LinearLayout ll) {

        String[] descriptions = new String[3];
        descriptions[0] = "The Serviceman or ex-serviceman must be one of the travelers in the booking.";
        descriptions[1] = "Serviceman must enter Identity Card Serial Number at time of booking.";
        descriptions[2] = "Identity Card Serial Number will be validated by the airline and hotel at the time of checkin.";


        // Clearing first keeps repeated calls from stacking duplicate rows.
        ll.removeAllViews();
        int descriptionCount = descriptions.length;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < descriptionCount; i++) {
            // Inflated without a parent, so the row root's layout attributes are not resolved
            // against ll; addView then gives it the container's default layout parameters.
            View view = inflater.inflate(R.layout.row_description_details, null);
            TextView tv_army_description = (TextView) view.findViewById(R.id.tv_description_details);
            tv_army_description.setText(descriptions[i]);
            ll.addView(view);
        }
    }

    /**
     * All initialisations of the views and their events are done here
     *
     * @param view root view of the dialog
     */
    public void initializeView(View view) {

        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        subDescriptionView = (TextView) view.findViewById(R.id.tv_sub_description);
        identityInput = (TextInputLayout) view.findViewById(R.id.et_identity_card_number);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        descriptionContainer = (LinearLayout) view.findViewById(R.id.ll_description_details);

        titleText = FirebaseRemoteConfigSingleton.getTag(TITLE_TAG);
        subDescriptionText = FirebaseRemoteConfigSingleton.getTag(SUB_DESCRIPTION_TAG);
        descriptionText = FirebaseRemoteConfigSingleton.getTag(DESCRIPTION_TAG);
        // Must run before the filters below are built, since the LengthFilter captures maxLength
        // when it is constructed.
        maxLength = Integer.parseInt(FirebaseRemoteConfigSingleton.getTag(ARMY_VALIDATION_LENGTH_TAG));

        // Only the title has a fallback; the sub description is set as fetched.
        if (titleText == null) {
            titleText = "Armed Force Identity";
        }

        titleView.setText(titleText);
        subDescriptionView.setText(subDescriptionText);
        populateDescriptions(descriptionContainer);

        identityInput.getEditText().setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // An empty source, as sent when characters are deleted, passes unchanged.
                if (source.equals("")) {
                    return source;
                }
                // Any insertion holding a non-digit is dropped as a whole: typing or pasting
                // "12a4" inserts nothing, while "1234" is kept; the LengthFilter after this one
                // then trims the result to maxLength.
                if (source.toString().matches("[0-9]+")) {
                    return source;
                }
                return "";
            }
        }, new InputFilter.LengthFilter(maxLength)});

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppCommonUtils.hideSoftKeyBoard(getActivity());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Dismisses the fragment's dialog after the standard cancel handling, which here runs for
        // back presses since outside touches are disabled in onCreateView.
        dialog.dismiss();
    }

    /**
     * Listener method for the confirm and cancel buttons
     *
     * @param view the clicked button
     */

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_confirm) {

            String identitySerialNumber = identityInput.getEditText().getText().toString().trim();

            // Checks run in order, empty first, then the 6 to maxLength range; with maxLength 9,
            // "12345" fails the range check and "1234567" reaches the listener.
            if (identitySerialNumber.length() == 0) {
                identityInput.setError("Please enter your Identity Card Serial Number");
                // Both failures show an error on the input and tint its background with the
                // failure red.
                applyTint(getResources().getColor(R.color.promo_failure_red_txt_color));
            } else if (identitySerialNumber.length() < 6 || identitySerialNumber.length() > this.maxLength) {
                identityInput.setError("Identity Card Serial Number should be 6 to 9 numeric only");
                applyTint(getResources().getColor(R.color.promo_failure_red_txt_color));
            } else {
                if (this.listener != null) {
                    // The listener gets the same trimmed text that passed validation, and is
                    // called before the dismiss.
                    this.listener.onArmedForceDetailsListener(identityInput.getEditText().getText().toString().trim());
                }
                // Dismisses only when the fragment is showing as a dialog.
                if (getDialog() != null) {
                    this.dismiss();
                }
            }
        } else if (viewId == R.id.tv_cancel) {
            if (getDialog() != null) {
                this.dismiss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested here, before any content is set on the window, because
        // window features cannot be requested afterwards.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_identity_dialog_fragment, container, false);
        initializeView(rootView);
        // Taps outside the dialog are ignored; only the buttons or back close it.
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    /**
     * Receives the validated, trimmed serial number from onClick.
     */
    public interface ArmedForceDetailsListener {
        void onArmedForceDetailsListener(String identitySerialNumber);
    }

    public static ArmedForceIdentityDialog newInstance(ArmedForceDetailsListener listener) {
        // The listener is passed through the constructor rather than the arguments bundle, so a
        // dialog recreated by the framework through the no-argument constructor has no listener
        // and confirm only dismisses it.
        ArmedForceIdentityDialog discountDetailDialog = new ArmedForceIdentityDialog(listener);
        return discountDetailDialog;
    }

    public ArmedForceIdentityDialog() {
    }

    public ArmedForceIdentityDialog(ArmedForceDetailsListener listener) {
        this.listener = listener;
    }

}
