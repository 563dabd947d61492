/*
 * Edits the title and name of an existing traveller passed in the starting intent as a PaxDetails
 * under "travellerViewModel", with an optional initials background colour resource under
 * "initialsBack". onCreate reads those extras, sets up the listeners and then fills the fields,
 * initials badge and title from the pax. The update button validates the names through
 * TravellerPresenter and builds new PaxDetails that keep the original id. Those go to
 * presenter.finishWithResult when the pax is not synced, or to presenter.updateTraveller when it
 * is. The cancel button only closes the screen.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.enums.NameErrorCode;
import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.appcommons.userprofile.view.customview.UpdateTravellerCustomView;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.utilities.customviews.MaterialInputText;

import app.userprofile.presenter.TravellerPresenter;

/**
 * An activity to edit the traveller
 */

public class EditTravellerActivity extends UserProfileBaseActivity {

    private TextView initialsView;
    private ImageView leftIcon, rightIcon;
    private MaterialInputText firstNameInput, lastNameInput;
    private SegmentedGroupCustomView titleGroup;
    private ImageView updateButton, cancelButton;
    private UpdateTravellerCustomView.UpdateActionListener travellerUpdateAction;
    private PaxDetails pax;
    /**
     * Colour resource id for the initials background; 0 means none was passed and the badge keeps
     * its layout colour.
     */
    private int initialsColor;
    /**
     * Set only by the title listener, including when populateViews checks the stored title; stays
     * null if the stored title matches none of the five options and the user picks none.
     */
    private String selectedTitle;
    private TravellerPresenter presenter;

    /**
     * This method finds the view on the layout
     */

    private void findViews() {
        initialsView = findViewById(R.id.tv_update_traveller_initials);
        updateButton = findViewById(R.id.iv_traveller_update);
        cancelButton = findViewById(R.id.iv_traveller_cancel);
        firstNameInput = findViewById(R.id.mit_update_traveller_first_name);
        lastNameInput = findViewById(R.id.mit_update_traveller_last_name);
        titleGroup = findViewById(R.id.rg_title);
    }

    /**
     * This method will initialize the values of first name and last name in the input field.
     */
    private void populateViews(int backgroundRes) {
        // With no traveller from the intent, the fields and badge are left as in the layout.
        if (pax == null) {
            return;
        }

        // mutate() gives this view its own drawable state, so recolouring it doesn't change other
        // views that share the same background resource.
        if (backgroundRes != 0) {
            ((GradientDrawable)initialsView.getBackground().mutate()).setColor(ContextCompat.getColor(this, backgroundRes));
        }

        // Initials are the upper-cased first letters of the names, e.g. "john" and "smith" give
        // "JS"; a missing name adds nothing, so the badge can show one letter or none.
        String initials = "" ;
        if (!AppCommonUtils.isNullOrEmpty(pax.getFirstName())) {
            initials = String.valueOf(pax.getFirstName().charAt(0)).toUpperCase();
            // Placing the cursor at the text length leaves it after the last character, e.g. at
            // position 4 for "john".
            int cursorPosition = pax.getFirstName().length();
            firstNameInput.setText(pax.getFirstName());
            firstNameInput.getAutoCompleteTextView().setSelection(cursorPosition);
        }
        if (!AppCommonUtils.isNullOrEmpty(pax.getLastName())) {
            initials += String.valueOf(pax.getLastName().charAt(0)).toUpperCase();
            int cursorPosition = pax.getLastName().length();
            lastNameInput.setText(pax.getLastName());
            lastNameInput.getAutoCompleteTextView().setSelection(cursorPosition);
        }
        initialsView.setText(initials);
        // Runs after the title listener is set in onCreate, so checking the button here also fills
        // selectedTitle.
        selectTitle(pax.getTitle());
    }

    /**
     * This method will set title on the screen
     */
    private void selectTitle(String title) {
        // Titles are compared case-insensitively with the string resources, and each maps to a
        // fixed child position, so the buttons in rg_title must stay in the order Mr, Ms, Mrs,
        // Master, Miss.
        if (getString(R.string.traveller_title_mr).equalsIgnoreCase(title)) {
            RadioButton radioButton = (RadioButton) titleGroup.getChildAt(0);
            radioButton.setChecked(true);
        } else if (getString(R.string.traveller_title_ms).equalsIgnoreCase(title)) {
            RadioButton radioButton = (RadioButton) titleGroup.getChildAt(1);
            radioButton.setChecked(true);
        } else if (getString(R.string.traveller_title_mrs).equalsIgnoreCase(title)) {
            RadioButton radioButton = (RadioButton) titleGroup.getChildAt(2);
            radioButton.setChecked(true);
        } else if (getString(R.string.traveller_title_master).equalsIgnoreCase(title)) {
            RadioButton radioButton = (RadioButton) titleGroup.getChildAt(3);
            radioButton.setChecked(true);
        } else if (getString(R.string.traveller_title_miss).equalsIgnoreCase(title)) {
            RadioButton radioButton = (RadioButton) titleGroup.getChildAt(4);
            radioButton.setChecked(true);
        }
    }

    /**
     * This method will set click listener on title
     */
    private void setupTitleListener() {
        if (titleGroup != null) {
            titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // The checked button's label becomes the title sent on update.
                    RadioButton checkedRadioButton = radioGroup.findViewById(i);
                    selectedTitle = checkedRadioButton.getText().toString();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_traveller_activity);
        // A transparent window background lets whatever lies behind this screen show around its
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Each extra is taken only if present; otherwise pax stays null and initialsColor stays 0.
        if (getIntent() != null && getIntent().getParcelableExtra("travellerViewModel") != null) {
            pax = getIntent().getParcelableExtra("travellerViewModel");
        }
        if (getIntent() != null && getIntent().getIntExtra("initialsBack", 0) != 0) {
            initialsColor = getIntent().getIntExtra("initialsBack", 0);
        }

        // The presenter is created before the update listener can use it, and setupTitleListener
        // runs before populateViews so the pre-selected title reaches selectedTitle.
        presenter = new TravellerPresenter(EditTravellerActivity.this);
        findViews();
        setupTitleListener();
        setupCancelButton();
        setupUpdateButton();
        populateViews(initialsColor);
    }

    /**
     * This method will show error on corresponding fields
     */
    public void showValidationError(NameErrorCode result) {
        // NO_ERROR changes nothing; blank and invalid codes for a name share that name's field.
        switch(result) {
            case NO_ERROR:
                break;
            case FIRST_NAME_BLANK:
            case FIRST_NAME_INVALID:
                firstNameInput.showError(result.getErrorMessage());
                break;
            case LAST_NAME_BLANK:
            case LAST_NAME_INVALID:
                lastNameInput.showError(result.getErrorMessage());
                break;
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    /**
     * Closes the activity on cancel click
     */
    private void setupCancelButton() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * This method will update the value of traveller
     */
    private void setupUpdateButton() {
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only NO_ERROR continues; any other code marks its field and ends the click.
                final NameErrorCode result = presenter.validateNameFields(firstNameInput.getText(), lastNameInput.getText());
                if (result != NameErrorCode.NO_ERROR) {
                    showValidationError(result);
                    return;
                }
                String firstname = firstNameInput.getText();
                String lastname = lastNameInput.getText();
                // Without a traveller from the intent there is nothing to update.
                if (pax == null) {
                    return;
                }
                // The original id is kept so the edited details stand for the same traveller.
                long id = pax.getPaxId();
                PaxDetails paxDetails = new PaxDetails(id, selectedTitle, firstname, lastname);
                // An unsynced traveller is handed to finishWithResult with "success"; only a
                // synced one goes through updateTraveller.
                if (!pax.isPaxSynced()) {
                    presenter.finishWithResult("success", paxDetails);
                } else {
                    presenter.updateTraveller(paxDetails);
                }
            }
        });
    }
}
