/*
 * Shows a mobile number editor over a transparent window, prefilled from the launching intent's
 * "isdCode" and "mobileNumber" extras. Tapping the ISD field opens a country code picker, and the
 * activity's picker callback writes the chosen code back into that field. The done icon validates
 * the number and returns both values plus a changed flag to the caller under result code 101.
 * Tapping the surrounding layout closes the screen without a result.
 */
package com.zalritro.appcommons.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zalritro.utilities.R;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;

public class OtpUpdateMobileNumberActivity extends AppCompatActivity implements CountryCodePickerFragment
        .CountryPickerListener{
    private EditText mobileNumberEditText;
    private EditText isdCodeEditText;
    /**
     * Holds the values as received from the intent and never changes them, so the done handler can
     * compare the edited fields against them.
     */
    private String mobileNumber;
    private String isdCode;
    private CountryCodePickerFragment isdCodeDialog;
    private ImageView doneIcon;
    private LinearLayout mainLayout;
    /**
     * Binds views in the layout
     */
    public void bindViews() {
        isdCodeEditText = (EditText) findViewById(R.id.edit_text_isd_code);
        mobileNumberEditText = (EditText) findViewById(R.id.edit_text_mobile_number);
        doneIcon = (ImageView)findViewById(R.id.iv_done);
        mainLayout = (LinearLayout) findViewById(R.id.layout_main);
    }
    public void setupViews(){

        // Prefills only when the extra was present and non-empty; otherwise the fields keep
        // whatever the layout provides.
        if (isdCode != null && !isdCode.isEmpty()) {
            isdCodeEditText.setText(isdCode);
        }
        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            mobileNumberEditText.setText(mobileNumber);
        }
        // One picker instance is created here and reused by every tap; the activity implements
        // CountryPickerListener to receive the choice.
        isdCodeDialog = CountryCodePickerFragment.newInstanceWithType("isd");
        View.OnClickListener isdCodeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isdCodeDialog.show(getSupportFragmentManager(), "IsdCodeDialog");
            }
        };
        isdCodeEditText.setOnClickListener(isdCodeClickListener);

        // Indian numbers are limited to 10 digits, others to 16
        if (TextUtils.isEmpty(isdCodeEditText.getText().toString()) || !isdCodeEditText
                .getText().toString().equals("+91")){
            // The limit is picked once, from the code shown at setup: an empty field or any code
            // other than "+91" gets 16.
            mobileNumberEditText.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(16) });
        } else {
            mobileNumberEditText.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(10) });
        }

        doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = mobileNumberEditText.getText().toString();
                // Rejects an empty number, and with "+91" also any number that
                // ValidationUtils.validateIndianMobileNo rejects; other codes accept any non-empty
                // text within the length filter.
                if (mobile == null || mobile.length() == 0 || (isdCodeEditText.getText().toString().equals("+91") && !ValidationUtils.validateIndianMobileNo(mobile))) {
                    mobileNumberEditText.setError("Please enter a valid mobile number");
                } else {
                    String newISDCode = isdCodeEditText.getText().toString();
                    String newMobileNumber = mobileNumberEditText.getText().toString();
                    // A missing original makes equalsIgnoreCase return false, so the flag becomes
                    // true. For example, an original "+91"/"9876543210" left untouched gives
                    // false, and changing either field gives true.
                    boolean isMobileNumberChanged = !newISDCode.equalsIgnoreCase(isdCode) || !newMobileNumber.equalsIgnoreCase(mobileNumber);
                    // The result reuses the launching intent, so its other extras go back to the
                    // caller along with the updated values.
                    Intent intent = getIntent();
                    intent.putExtra("isdCode", newISDCode);
                    intent.putExtra("mobileNumber", newMobileNumber);
                    intent.putExtra("isMobileNumberUpdated",isMobileNumberChanged);
                    setResult(101,intent);
                    finish();
                }

            }
        });

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult call is made here, so the caller receives the default cancelled
                // result.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested only on releases before Android O; on Android O and later no
        // orientation is requested here.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        setContentView(R.layout.row_mobile_number_edit);
        // Extras are read before setupViews runs, because it prefills the fields from these values
        // and the done handler compares against them.
        if (getIntent() != null && getIntent().getStringExtra("mobileNumber") != null) {
            mobileNumber = getIntent().getStringExtra("mobileNumber");
        }
        if (getIntent() != null && getIntent().getStringExtra("isdCode") != null) {
            isdCode = getIntent().getStringExtra("isdCode");
        }
        // bindViews must come before setupViews, which uses every view it binds.
        bindViews();
        setupViews();
    }

    @Override
    public void onClickPositiveButton(String selectedIsdCode) {
        // Only the field text changes; the done handler reads this text, so the picked code is the
        // one returned to the caller.
        isdCodeEditText.setText(selectedIsdCode);
    }

    @Override
    public void onClickNegetiveButton() {
        // Do nothing as of now.
    }
}
