/*
 * Shows an editable traveller record: first and last name inputs, a row of title radio buttons, a
 * badge with the traveller's initials, and update and cancel icons. Only the three-argument
 * constructor builds the content: it stores the PaxDetails, inflates and binds the child views,
 * attaches listeners and then fills the views from the record. The title listener keeps
 * selectedTitle in step with the checked button. Tapping update builds a new PaxDetails from the
 * original pax id, that title and the current input text and passes it to the listener given to
 * setIconClickListener. Callers report name errors back through showValidationError.
 */
package com.zalritro.appcommons.userprofile.view.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.enums.NameErrorCode;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.utilities.customviews.MaterialInputText;

public class UpdateTravellerCustomView extends LinearLayout {
    private Context context;
    private TextView initialsView;
    private ImageView updateButton, cancelButton;
    private MaterialInputText firstNameInput, lastNameInput;
    private SegmentedGroupCustomView titleGroup;
    private String selectedTitle;
    private UpdateActionListener listener;
    private PaxDetails paxDetails;

    public UpdateTravellerCustomView(Context context, PaxDetails paxDetails, Drawable background) {
        super(context);
        // The XML-inflation constructors below never call init, so views created that way have no
        // child views and no listeners.
        init(context, paxDetails, background);

    }

    public UpdateTravellerCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpdateTravellerCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UpdateTravellerCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, PaxDetails paxDetails, Drawable background) {
        this.context = context;
        this.paxDetails = paxDetails;
        // Inflating with this view as root attaches the layout's children directly, which lets
        // bindViews find them by id.
        LayoutInflater.from(context).inflate(R.layout.update_traveller_layout, this);
        bindViews();
        // Listeners are attached before populateViews on purpose: checking the saved title's
        // button then fires this listener and seeds selectedTitle. If the order were reversed,
        // selectedTitle would stay null until the user tapped a title.
        setupTitleListener();
        setupCancelListener();
        setupUpdateListener();
        populateViews(background);
    }

    private void bindViews() {
        initialsView = (TextView) findViewById(R.id.tv_update_traveller_initials);
        updateButton = (ImageView) findViewById(R.id.iv_traveller_update);
        cancelButton = (ImageView) findViewById(R.id.iv_traveller_cancel);
        firstNameInput = (MaterialInputText) findViewById(R.id.mit_update_traveller_first_name);
        lastNameInput = (MaterialInputText) findViewById(R.id.mit_update_traveller_last_name);
        titleGroup = (SegmentedGroupCustomView) findViewById(R.id.rg_title);
    }

    private void populateViews(Drawable background) {
        firstNameInput.setText(paxDetails.getFirstName());
        lastNameInput.setText(paxDetails.getLastName());
        initialsView.setBackground(background);

        // Each initial is the upper-cased first character, and a null or empty name contributes
        // nothing; for "anna" and "smith" the badge reads "AS", and with no last name it reads
        // "A".
        String firstInitial = AppCommonUtils.isNullOrEmpty(paxDetails.getFirstName()) ? "" : String.valueOf(paxDetails.getFirstName().charAt(0)).toUpperCase();
        String lastInitial = AppCommonUtils.isNullOrEmpty(paxDetails.getLastName()) ? "" : String.valueOf(paxDetails.getLastName().charAt(0)).toUpperCase();
        initialsView.setText(firstInitial + lastInitial);
        setAppropriateRadioButtonChecked(paxDetails.getTitle());
    }

    private void setupTitleListener() {
        if (titleGroup != null) {
            titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton rbSelectedTitle = (RadioButton) group.findViewById(checkedId);
                    // The visible label of the checked button becomes the title string later sent
                    // in the update.
                    selectedTitle = rbSelectedTitle.getText().toString();
                }
            });
        }
    }

    private void setAppropriateRadioButtonChecked(String rbid) {

        // Titles are matched case-insensitively against string resources, and the group's children
        // must sit in the order Mr, Ms, Mrs, Master, Miss at indices 0 to 4. A null or unmatched
        // title checks nothing, which leaves selectedTitle null.
        if (context.getString(R.string.traveller_title_mr).equalsIgnoreCase(rbid)) {
            ((RadioButton) titleGroup.getChildAt(0)).setChecked(true);
        } else if (context.getString(R.string.traveller_title_ms).equalsIgnoreCase(rbid)) {
            ((RadioButton) titleGroup.getChildAt(1)).setChecked(true);
        } else if (context.getString(R.string.traveller_title_mrs).equalsIgnoreCase(rbid)) {
            ((RadioButton) titleGroup.getChildAt(2)).setChecked(true);
        } else if (context.getString(R.string.traveller_title_master).equalsIgnoreCase(rbid)) {
            ((RadioButton) titleGroup.getChildAt(3)).setChecked(true);
        } else if (context.getString(R.string.traveller_title_miss).equalsIgnoreCase(rbid)) {
            ((RadioButton) titleGroup.getChildAt(4)).setChecked(true);
        }
    }

    public void showValidationError(NameErrorCode validationCode) {

        // validationCode must be non-null, because a switch on a null enum throws
        // NullPointerException. Codes other than these four show no message.
        switch (validationCode) {
            case FIRST_NAME_BLANK:
            case FIRST_NAME_INVALID:
                firstNameInput.showError(validationCode.getErrorMessage());
                break;
            case LAST_NAME_BLANK:
            case LAST_NAME_INVALID:
                lastNameInput.showError(validationCode.getErrorMessage());
                break;
            default:
                break;
        }
    }

    private void setupCancelListener() {
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // setIconClickListener must have been called before either icon is tapped, because
                // the listener is read when the click happens.
                listener.onCancel();
            }

        });
    }

    private void setupUpdateListener() {
        updateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String firstName = firstNameInput.getText();
                String lastName = lastNameInput.getText();
                long paxId = paxDetails.getPaxId();
                // A new object is built instead of editing the stored one, and its title is null
                // if no title button has been checked.
                PaxDetails paxDetailsObject = new PaxDetails(paxId, selectedTitle, firstName, lastName);
                listener.onUpdate(paxDetailsObject);
            }
        });
    }

    public MaterialInputText getMitFirstName() {
        return firstNameInput;
    }

    public MaterialInputText getMitLastName() {
        return lastNameInput;
    }

    public void setIconClickListener(UpdateActionListener listener) {
        this.listener = listener;
    }

    /**
     * onUpdate receives the freshly built PaxDetails with the edited names and title, and onCancel
     * carries no data.
     */
    public interface UpdateActionListener {
        void onUpdate(PaxDetails paxDetails);

        void onCancel();
    }

}
