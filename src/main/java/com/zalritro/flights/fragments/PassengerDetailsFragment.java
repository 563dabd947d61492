/*
 * Builds an accordion of passenger rows (adults, then children, then infants) where each row
 * collects a title, first name, last name and date of birth. On Done, it validates every row in
 * order, stops at the first problem with an error, and hands the collected PaxDetails array to the
 * activity's callback. Passenger counts and the initially expanded row come from the fragment
 * arguments in onCreate, so they must be read before onCreateView sizes the row arrays and builds
 * the rows. Rows are prefilled from the hosting PassengerActivity when it already holds a
 * passenger array. New unsaved names are also mirrored into the current user's passenger list.
 */
package com.zalritro.flights.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalritro.flights.R;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.activity.PassengerActivity;
import com.zalritro.flights.utils.ConstantFragment;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import app.logging.DebugLog;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment that owns the passenger-entry rows and validates them before reporting back through
 * DetailsCallback.
 */
public class PassengerDetailsFragment extends Fragment implements OnQueryCompleteListener {

    private static int sDefaultPaxCount = 1;

    private LinearLayout   passengerListLayout;
    private Button         doneButton;

    private DetailsCallback  detailsCallback;
    /**
     * Int array read from the "pax" argument, where index 0 is adults, 1 is children and 2 is
     * infants.
     */
    private int[]            paxCounts;
    /**
     * One entry per passenger, in the order adults, children, then infants; an index here matches
     * the Integer tag set on that row's view.
     */
    private PassengerRow[]   paxRows;
    /**
     * Filled only by validateAndSubmit, at the same index as the row, and passed whole to the
     * callback once every row has passed.
     */
    private PaxDetails[]    paxDetailsList;
    /**
     * Row index whose body starts expanded. If reading the arguments throws, it stays -1 and no
     * row matches, so every row starts collapsed.
     */
    private int              expandedPosition = -1;
    private ORMDatabaseHelper dbHelper;
    private int              adultCount;
    private int              childCount;
    private int              infantCount;
    private UserDetails     userDetails;
    /**
     * True when the activity already holds a non-empty passenger array, which turns on prefilling
     * in buildPassengerRows.
     */
    private boolean           hasSavedPassengers;
    /**
     * Departure date that anchors the date-of-birth limits. It is set in loadSearchData and
     * refreshed in validateAndSubmit when the stored value is non-zero.
     */
    private Date              departDate;
    /**
     * Field that showed the most recent inline error, so the next showFieldError call can clear it
     * first.
     */
    private MaterialInputText lastErrorField;
    /**
     * Fields that already carry a clear-on-type watcher; Set.add returns false for a repeat, which
     * stops a second watcher being stacked on the same field.
     */
    private final Set<MaterialInputText> watchedFields = new HashSet<MaterialInputText>();
    /**
     * Row view whose body is currently visible, or null when every row is collapsed; its tag is
     * the row index that nameWatcher relies on.
     */
    private View               expandedRow;

    /**
     * Shared by the name fields of all rows; it works out which row changed from expandedRow
     * rather than from the edited view, so it assumes typing happens in the expanded row.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // The row index comes from the Integer tag set on the row view when it was built.
            int index = (int) expandedRow.getTag();
            PaxDetails existing = (PaxDetails) paxRows[index].nameText.getTag();
            paxRows[index].nameText.setTag(null);
            String title = paxRows[index].title;
            String first = paxRows[index].firstNameInput.getAutoCompleteTextView().getText().toString().trim();
            String last = paxRows[index].lastNameInput.getAutoCompleteTextView().getText().toString().trim();
            // A fresh PaxDetails is built on every keystroke from the row's current title and
            // trimmed names, replacing the previous tag; validateAndSubmit later compares it
            // against the user's saved list.
            PaxDetails updated = new PaxDetails();
            updated.setTitle(title);
            updated.setFirstName(first);
            updated.setLastName(last);
            paxRows[index].nameText.setTag(updated);
        }
        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };

    /**
     * Checks the button whose resource string matches the title, ignoring case: Mr is child 0, Ms
     * child 1 and Mrs child 2. Checking a button fires the group's change listener, which copies
     * the text into row.title. An unmatched title checks nothing, so row.title stays null and
     * validation will ask for a title.
     */
    private void selectAdultTitle(SegmentedGroupCustomView group, String title) {
        if (getActivity().getString(com.zalritro.appcommons.R.string.traveller_title_mr).equalsIgnoreCase(title)) {
            ((RadioButton) group.getChildAt(0)).setChecked(true);
        } else if (getActivity().getString(com.zalritro.appcommons.R.string.traveller_title_ms).equalsIgnoreCase(title)) {
            ((RadioButton) group.getChildAt(1)).setChecked(true);
        } else if (getActivity().getString(com.zalritro.appcommons.R.string.traveller_title_mrs).equalsIgnoreCase(title)) {
            ((RadioButton) group.getChildAt(2)).setChecked(true);
        }
    }

    /**
     * Select child title
     *
     * @param titleGroup Title radio group
     * @param title title to select
     */
    private void selectChildTitle(SegmentedGroupCustomView titleGroup, String title) {
        // Child and infant groups have had their middle button removed, so Master is child 0 and
        // Miss is the former third button, now at index 1.
        if (getActivity().getString(com.zalritro.appcommons.R.string.traveller_title_master).equalsIgnoreCase(title)) {
            ((RadioButton) titleGroup.getChildAt(0)).setChecked(true);
        } else if (getActivity().getString(com.zalritro.appcommons.R.string.traveller_title_miss).equalsIgnoreCase(title)) {
            ((RadioButton) titleGroup.getChildAt(1)).setChecked(true);
        }
    }

    /**
     * Build rows
     *
     * @param adultRows Adult count
     * @param childRows Child count
     * @param infantRows Infant count
     */
    public void buildPassengerRows(int adultRows, int childRows, int infantRows) {
        // Row index ranges for each type: with 2 adults, 1 child and 1 infant, adults are 0–1, the
        // child is 2 (below childEnd 3) and the infant is 3 (below infantEnd 4).
        final int totalRows = adultRows + childRows + infantRows;
        final int childEnd = adultRows + childRows;
        final int infantEnd = totalRows;

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Remote preferences can change the wording of the first-name hint; a null response, null
        // preferences or empty text fall back to the plain hint.
        AppUpdateResponse preference = SharedPreferenceUtils.getAppUpdateResponse(getActivity());

        for (int i = 0; i < totalRows; i++) {

            final PassengerRow row = new PassengerRow();

            // Inflated without a parent; the view is attached with addView at the end of each
            // iteration.
            View bodyView = inflater.inflate(R.layout.row_passenger_detail_body, null);

            final LinearLayout headerLayout = (LinearLayout) bodyView.findViewById(R.id.layoutHeaderInRowPassDetailBody);
            final LinearLayout bodyLayout = (LinearLayout) bodyView.findViewById(R.id.layoutBodyInRowPassDetailBody);

            row.nameText = (TextView) bodyView.findViewById(R.id.txtNameInRowPassDetailHeader);

            ImageView dropdownIcon = (ImageView) bodyView.findViewById(R.id.imageArrowInRowPassDetailHeader);

            // The row index is stored on the whole row view and is later read back as an int by
            // nameWatcher.
            bodyView.setTag(i);

            // The header keeps a reference to its row view, so the click handler can find that
            // row's body and arrow.
            headerLayout.setTag(bodyView);

            row.firstNameInput = (MaterialInputText) bodyView.findViewById(R.id.editFirstNameInRowPassDetailBody);

            row.lastNameInput = (MaterialInputText) bodyView.findViewById(R.id.editLastNameInRowPassDetailBody);

            row.dobInput = (MaterialInputText) bodyView.findViewById(R.id.editDobInRowPassDetailBody);

            row.titleErrorText = (TextView) bodyView.findViewById(R.id.tv_title_error);

            row.titleGroup = (SegmentedGroupCustomView) bodyView.findViewById(R.id.rg_passenger_title);

            // The keyboard action on first name moves to last name, and last name finishes with
            // Done.
            row.firstNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
            row.firstNameInput.getTextInputLayout().getEditText().setNextFocusDownId(row.lastNameInput.getAutoCompleteTextView().getId());
            row.lastNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            row.lastNameInput.getTextInputLayout().getEditText().setNextFocusDownId(row.dobInput.getAutoCompleteTextView().getId());

            if (preference != null && preference.getPreferences() != null &&
                    preference.getPreferences().getPaxMiddileNameText() != null &&
                    !preference.getPreferences().getPaxMiddileNameText().isEmpty()) {
                // Any preference text containing "Middle name" is replaced by the app's own
                // localized string; any other text is shown in brackets exactly as received.
                if (preference.getPreferences().getPaxMiddileNameText().contains("Middle name")) {
                    row.firstNameInput.getTextInputLayout().setHint(getResources().getString(R.string.first_name) + " (" + getResources().getString(R.string.middle_name_if_any) + ")");
                } else {
                    row.firstNameInput.getTextInputLayout().setHint(getResources().getString(R.string.first_name) + " (" + preference.getPreferences().getPaxMiddileNameText() + ")");
                }
            } else {
                row.firstNameInput.getTextInputLayout().setHint(getResources().getString(R.string.first_name));
            }

            // Only the row at expandedPosition opens at build time, and it becomes expandedRow so
            // the accordion logic can collapse it later.
            if (i == expandedPosition) {
                bodyLayout.setVisibility(View.VISIBLE);
                dropdownIcon.setImageResource(R.drawable.arrow_up_icon);
                expandedRow = bodyView;
            }

            // Adults and children show the date-of-birth field only when PassengerActivity.showDob
            // is set; infants never pass through this toggle.
            if (i < adultRows) {
                if (PassengerActivity.showDob) {
                    row.dobInput.setVisibility(View.VISIBLE);
                } else {
                    row.dobInput.setVisibility(View.GONE);
                }
                if (adultRows == 1) {
                    row.nameText.setText(getResources().getString(R.string.pax_detail_adult));
                } else {
                    // With 3 adults, row 1 is labelled as adult 2; a single adult gets the label
                    // with no number.
                    row.nameText.setText(getResources().getString(R.string.pax_detail_adult) + " " + (i + 1));
                }
                // Adults open the picker with no lower limit and an upper limit 12 years before
                // departure plus one day. Both a click and gaining focus open it, so tabbing into
                // the field shows the dialog too.
                row.dobInput.getAutoCompleteTextView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDobPicker(row.dobInput, -1, 12);
                    }
                });
                row.dobInput.getAutoCompleteTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean b) {
                        if (b) {
                            showDobPicker(row.dobInput, -1, 12);
                        }
                    }
                });
            } else {
                // Index at or above adultRows and below childEnd means this row is a child.
                if (i < childEnd) {
                    if (PassengerActivity.showDob) {
                        row.dobInput.setVisibility(View.VISIBLE);
                    } else {
                        row.dobInput.setVisibility(View.GONE);
                    }
                    ((RadioButton) row.titleGroup.getChildAt(0)).setText(getResources().getString(R.string.pax_detail_master));
                    ((RadioButton) row.titleGroup.getChildAt(2)).setText(getResources().getString(R.string.pax_detail_miss));
                    // The first and third buttons are relabelled Master and Miss, then the middle
                    // button is removed, leaving two choices. This order matters: after the
                    // removal the old third button sits at index 1.
                    row.titleGroup.removeViewAt(1);
                    // Equal weight makes the two remaining buttons share the group's width.
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    row.titleGroup.getChildAt(0).setLayoutParams(params);
                    if (row.titleGroup.getChildAt(1) != null) {
                        row.titleGroup.getChildAt(1).setLayoutParams(params);
                    }

                    //In case of only 1 child, show simple text
                    if (childRows == 1) {
                        row.nameText.setText(getResources().getString(R.string.child));
                    } else {
                        // The child number counts within children only: with 2 adults, row 3 is
                        // child 2 (3 − 2 + 1).
                        row.nameText.setText(getResources().getString(R.string.children) + " " + (i - adultRows + 1));
                    }

                    // A child's birth date must fall between 12 and 2 years before departure, each
                    // bound moved one day later; see showDobPicker.
                    row.dobInput.getAutoCompleteTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDobPicker(row.dobInput, 12, 2);
                        }
                    });
                    row.dobInput.getAutoCompleteTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean b) {
                            if (b) {
                                showDobPicker(row.dobInput, 12, 2);
                            }
                        }
                    });
                } else {
                    // Infant rows keep whatever visibility the date field has in the layout, and
                    // validation always requires their date.
                    if (i < infantEnd) {

                        //In case of only 1 infant, show simple text
                        if (infantRows == 1) {
                            row.nameText.setText(getResources().getString(R.string.select_traveller_Infant));
                        } else {
                            row.nameText.setText(getResources().getString(R.string.select_traveller_Infant) + " " + (i - adultRows - childRows + 1));
                        }

                        ((RadioButton) row.titleGroup.getChildAt(0)).setText(getResources().getString(R.string.pax_detail_master));
                        ((RadioButton) row.titleGroup.getChildAt(2)).setText(getResources().getString(R.string.pax_detail_miss));
                        row.titleGroup.removeViewAt(1);
                        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        row.titleGroup.getChildAt(0).setLayoutParams(params);
                        if (row.titleGroup.getChildAt(1) != null) {
                            row.titleGroup.getChildAt(1).setLayoutParams(params);
                        }
                        // Infants get a lower limit 2 years before departure plus one day; with no
                        // upper offset, the upper limit is the current moment.
                        row.dobInput.getAutoCompleteTextView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDobPicker(row.dobInput, 2, -1);
                            }
                        });
                        row.dobInput.getAutoCompleteTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean b) {
                                if (b) {
                                    showDobPicker(row.dobInput, 2, -1);
                                }
                            }
                        });
                    }
                }
            }

            // With no key listener and no cursor, the date can't be typed, so text only arrives
            // from the picker or from prefilled data.
            row.dobInput.getAutoCompleteTextView().setCursorVisible(false);
            row.dobInput.getAutoCompleteTextView().setKeyListener(null);

            if (row.titleGroup != null) {
                // This listener is registered before the prefill block, so selectAdultTitle and
                // selectChildTitle also set row.title. Picking a title also hides any title error.
                row.titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                        row.title = radioButton.getText().toString();
                        row.titleErrorText.setVisibility(View.GONE);
                    }
                });
            }

            // Stored before prefill and listeners, because the header and name listeners look rows
            // up in this array by index.
            paxRows[i] = row;

            /*****If data for this passenger is already available then show it*****/
            if (hasSavedPassengers) {
                if (i < adultRows) { //Adults
                    try {
                        // The activity's array is indexed by the same row position. A null entry,
                        // a null title or an index past the array's end leaves the row blank; the
                        // exception from an out-of-range index is caught and logged.
                        PaxDetails existingDetails = ((PassengerActivity) getActivity()).getPaxDetailsArray()[i];
                        if (existingDetails != null && existingDetails.getTitle() != null) {
                            selectAdultTitle(row.titleGroup, existingDetails.getTitle());
                            row.firstNameInput.getAutoCompleteTextView().setText(existingDetails.getFirstName());
                            row.lastNameInput.getAutoCompleteTextView().setText(existingDetails.getLastName());
                            row.dobInput.getAutoCompleteTextView().setText(existingDetails.getDob());
                            // Header shows "Title. First Last" in place of the generic label once
                            // saved data is shown.
                            row.nameText.setText(existingDetails.getTitle() + ". " + existingDetails.getFirstName() + " " + existingDetails.getLastName());
                        }
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                     }
                } else {
                    if (i < childEnd) { //children
                        try {
                            PaxDetails existingDetails = ((PassengerActivity) getActivity()).getPaxDetailsArray()[i];
                            if (existingDetails != null && existingDetails.getTitle() != null) {
                                selectChildTitle(row.titleGroup, existingDetails.getTitle());
                                row.firstNameInput.getAutoCompleteTextView().setText(existingDetails.getFirstName());
                                row.lastNameInput.getAutoCompleteTextView().setText(existingDetails.getLastName());
                                row.dobInput.getAutoCompleteTextView().setText(existingDetails.getDob());
                                row.nameText.setText(existingDetails.getTitle() + ". " + existingDetails.getFirstName() + " " + existingDetails.getLastName());
                            }
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                    } else {
                        if (i < infantEnd) { //Infants
                            try {
                                PaxDetails existingDetails = ((PassengerActivity) getActivity()).getPaxDetailsArray()[i];
                                if (existingDetails != null && existingDetails.getTitle() != null) {
                                    selectChildTitle(row.titleGroup, existingDetails.getTitle());
                                    row.firstNameInput.getAutoCompleteTextView().setText(existingDetails.getFirstName());
                                    row.lastNameInput.getAutoCompleteTextView().setText(existingDetails.getLastName());
                                    final String dob = existingDetails.getDob();
                                    // Concatenating with an empty string turns a null birth date
                                    // into the text "null" instead of passing null to setText.
                                    row.dobInput.getAutoCompleteTextView().setText("" + dob);
                                    row.nameText.setText(existingDetails.getTitle() + ". " + existingDetails.getFirstName() + " " + existingDetails.getLastName());
                                }
                            } catch (Exception e) {
                                DebugLog.error(e.getMessage());
                            }
                        }
                    }
                }
            }

            // Watchers are added after prefilling, so filling the saved names does not trigger
            // nameWatcher or replace the nameText tag.
            row.firstNameInput.getAutoCompleteTextView().addTextChangedListener(nameWatcher);
            row.lastNameInput.getAutoCompleteTextView().addTextChangedListener(nameWatcher);

            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewClicked) {

                    // The header's tag is the whole row view, set during row building.
                    View clickedView = (View) viewClicked.getTag();

                    LinearLayout bodyLayout = (LinearLayout) clickedView.findViewById(R.id.layoutBodyInRowPassDetailBody);

                    // A visible body means the tapped row is the open one, so tapping it closes it
                    // and leaves nothing expanded.
                    if (bodyLayout.getVisibility() == View.VISIBLE) {
                        //Case when expanded view body is being clicked to collapse it
                        expandedRow = null;
                        collapseRow(clickedView);
                    } else {
                        //Case when some other view is being clicked to expand it
                        ImageView arrowImage = (ImageView) clickedView.findViewById(R.id.imageArrowInRowPassDetailHeader);

                        // Accordion rule: any open row is collapsed before the tapped one opens,
                        // so at most one body is visible at a time.
                        if (expandedRow != null) {
                            collapseRow(expandedRow);

                            bodyLayout.setVisibility(View.VISIBLE);
                            arrowImage.setImageResource(R.drawable.arrow_up_icon);
                            expandedRow = clickedView;
                        } else {
                            bodyLayout.setVisibility(View.VISIBLE);
                            arrowImage.setImageResource(R.drawable.arrow_up_icon);
                            expandedRow = clickedView;
                        }
                        expandedRow.setTag(clickedView.getTag());
                    }
                }
            });

            // Rows are appended in index order, so the screen order matches paxRows.
            passengerListLayout.addView(bodyView);
        }
    }

    /**
     * Load search data
     */
    public void loadSearchData() {
        try {
            // Both values come from the host activity and the saved flight search; any failure is
            // logged and leaves userDetails or departDate unset.
            userDetails = ((PassengerActivity) getActivity()).getCurrentUser();
            // The stored depart date is treated as epoch milliseconds for java.util.Date.
            departDate = new Date(SharedPreferenceUtils.getFlightSearchQueryObject(getActivity()).getDepartDate());
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Validate adult,children and infant details on click of 'done' button
     */
    public void validateAndSubmit() {

        try {
            // A zero stored date keeps the earlier departDate instead of replacing it with the
            // epoch.
            if(SharedPreferenceUtils.getFlightSearchQueryObject(getActivity()).getDepartDate() !=0) {
                departDate = new Date(SharedPreferenceUtils.getFlightSearchQueryObject(getActivity()).getDepartDate());
            }
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }

        // Row count is recomputed from the counts and must match the array sizes set in
        // onCreateView.
        final int rows = adultCount + childCount + infantCount;

        // First name after trimming: letters and spaces only, 1 to 200 characters.
        final Pattern firstNamePattern = Pattern.compile("^[A-Za-z ]{1,200}$");

        // Last name after trimming: letters and spaces only, and at least 2 characters, so "Al"
        // passes but "J" or "O'Neil" fail.
        final Pattern lastNamePattern = Pattern.compile("^[A-Za-z ]{2,200}$");

        Set<String> names = new HashSet<String>();
        // Rows are checked in order, and each check returns at the first failure. The callback is
        // reached only when every row passes, and later rows are not looked at until earlier ones
        // are fixed.
        for (int i = 0; i < rows; i++) {

            PassengerRow row = paxRows[i];
            PaxDetails paxDetails = new PaxDetails();

            // Title comes only from the radio listener, so it is null until a button has been
            // checked.
            final String title = row.title;
            paxDetails.setTitle(title);

            String fName = row.firstNameInput.getAutoCompleteTextView().getText().toString().trim();//Remove Spaces from the field
            // Names are stored with their first letter capitalised, but the regex checks run on
            // the raw trimmed text.
            paxDetails.setFirstName(TextFormatter.capitaliseFirstLetter(fName));

            String lName = row.lastNameInput.getAutoCompleteTextView().getText().toString().trim();//Remove Spaces from the field
            paxDetails.setLastName(TextFormatter.capitaliseFirstLetter(lName));

            String dobString = (row.dobInput.getAutoCompleteTextView().getText().toString().trim());//Remove Spaces from the field
            // The displayed birth date is converted by the activity into the format kept in
            // PaxDetails.
            dobString = ((PassengerActivity) getActivity()).convertDateFormat(dobString);
            paxDetails.setDob(dobString);

            // Every row that reaches the output array is marked as filled.
            paxDetails.setPaxDetailFilled(true);

            if (i < adultCount) { //Case for adults

                // A missing title shows both the inline text under the group and a general error
                // message.
                if (CommonUtils.isNullOrEmpty(title)) {
                    row.titleErrorText.setVisibility(View.VISIBLE);
                    String message = "";
                    if (adultCount == 1) {
                        if (row.titleErrorText != null) {
                            message = getResources().getString(R.string.pax_detail_error_adult_title);
                            row.titleErrorText.setText(message);
                        }
                    } else {
                        if (row.titleErrorText != null) {
                            // With several adults the message names the adult's number, for
                            // example the second adult for i = 1.
                            message = getResources().getString(R.string.pax_detail_error_adult) + " " + (i + 1) + getResources().getString(R.string.pax_detail_error_title_small);
                            row.titleErrorText.setText(message);
                        }
                    }

                    CommonUtils.displayErrorMessage(getActivity(), message, false);

                    // Returning here leaves paxDetailsList partly filled from earlier rows and
                    // skips the callback.
                    return;
                }

                // A first-name failure hides any leftover title error on this row before showing
                // the new field error.
                if (!firstNamePattern.matcher(fName).matches()) {
                    if(row.titleErrorText.getVisibility()==View.VISIBLE){
                        row.titleErrorText.setVisibility(View.GONE);
                    }
                    String message = "";
                    // An empty string is the only way to fail the length part of this pattern
                    // after trimming, so every other failure is reported as a bad character,
                    // including a name over 200 letters.
                    if (fName == null || fName.length() < 1) {
                        if (adultCount == 1)
                            message = getResources().getString(R.string.pax_detail_error_firstname_min_char_adult);
                        else
                            message = getResources().getString(R.string.pax_detail_adult) + " " + (i + 1) + " " + getResources().getString(R.string.pax_detail_error_firstname_min_char).toLowerCase();
                    } else {
                        if (adultCount == 1)
                            message = getResources().getString(R.string.pax_detail_error_firstname_special_char_adult);
                        else
                            message = getResources().getString(R.string.pax_detail_adult) + " " + (i + 1) + " " + getResources().getString(R.string.pax_detail_error_firstname_special_char).toLowerCase();
                    }

                    showFieldError(row.firstNameInput, message);
                    return;
                }

                // The message is chosen by length: 0 or 1 characters gives the minimum-length
                // text; anything longer that still fails, such as "O'Neil" or 201 letters, gives
                // the special-character text.
                if (!lastNamePattern.matcher(lName).matches()) {
                    String message = "";
                    if (lName == null || lName.length() < 2) {
                        if (adultCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_lastname_min_char_adult);
                        } else {
                            message = getResources().getString(R.string.pax_detail_adult) + " " + (i + 1) + " " + getResources().getString(R.string.pax_detail_error_lastname_min_char).toLowerCase();
                        }
                    } else {
                        if (adultCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_lastname_special_char_adult);
                        } else {
                            message = getResources().getString(R.string.pax_detail_adult) + " " + (i + 1) + " " + getResources().getString(R.string.pax_detail_error_lastname_special_char).toLowerCase();
                        }
                    }

                    showFieldError(row.lastNameInput, message);
                    return;
                }

                // The adult birth date is required only when the field is shown, which follows
                // PassengerActivity.showDob.
                if(row.dobInput.getVisibility() == View.VISIBLE) {
                    if (AppCommonUtils.isNullOrEmpty(dobString)) {
                        String message = adultCount == 1 ?
                                getResources().getString(R.string.pax_detail_error_empty_dob_adult)
                                :
                                getResources().getString(R.string.pax_detail_adult) + " " + (i + 1) + " " + getResources().getString(R.string.pax_detail_error_empty_dob);

                        // The field's previous error is cleared before the new message is shown.
                        row.dobInput.setError(null);
                        showFieldError(row.dobInput, message);
                        return;
                    }
                }

                // Duplicates are found by comparing PaxDetails.toString() results across all rows
                // validated so far, whatever their type.
                if (names.contains(paxDetails.toString())) {
                    final String error = getResources().getString(R.string.pax_detail_error_same_name);
                    CommonUtils.displayErrorMessage(getActivity(), error, false);
                    return;
                }else{
                    // The row is accepted into the output at its own index before the saved-list
                    // bookkeeping.
                    paxDetailsList[i] = paxDetails;
                    names.add(paxDetails.toString());
                    // The tag written by nameWatcher holds the row's name as last typed, or null
                    // if the names were never edited.
                    PaxDetails details = (PaxDetails) paxRows[i].nameText.getTag();
                    // When the tag is null or has no positive pax id, the name is treated as
                    // unsaved: a different earlier version is removed from the user's list and the
                    // new details are added if absent. All of this is skipped when paxInfo is
                    // null.
                    if (details==null ||  details.getPaxId()<=0) { //Not a saved pax
                        if (details != null && !details.equals(paxDetails)) {
                            if (userDetails.paxInfo!=null && userDetails.paxInfo.paxList.contains(details)) {
                                userDetails.paxInfo.paxList.remove(details);
                            }
                        }
                        if (userDetails.paxInfo!=null && !userDetails.paxInfo.paxList.contains(paxDetails)) {
                            userDetails.paxInfo.paxList.add(paxDetails);
                        }
                    }
                }

            } else if (i < adultCount + childCount) {//Case for children

                if (CommonUtils.isNullOrEmpty(title)) {
                    row.titleErrorText.setVisibility(View.VISIBLE);
                    String message = "";
                    if (childCount == 1) {
                        if (row.titleErrorText != null) {
                            message = getResources().getString(R.string.pax_detail_error_child_title);
                            row.titleErrorText.setText(message);
                        }
                    } else {

                        if (row.titleErrorText != null) {
                            // Child numbers count within children, for example i = 3 with 2 adults
                            // gives child 2.
                            message = getResources().getString(R.string.pax_detail_error_child_title_pre) + " " + (i - adultCount + 1) + " " + getResources().getString(R.string.pax_detail_error_child_title_post);
                            row.titleErrorText.setText(message);
                        }
                    }

                    CommonUtils.displayErrorMessage(getActivity(), message, false);

                    return;
                }

                if (!firstNamePattern.matcher(fName).matches()) {
                    if(row.titleErrorText.getVisibility()==View.VISIBLE){
                        row.titleErrorText.setVisibility(View.GONE);
                    }
                    String message = "";
                    if (fName == null || fName.length() < 1) {
                        if (childCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_firstname_min_char_child);
                        } else {
                            message = getResources().getString(R.string.child) + " " + (i - adultCount + 1) + " " + getResources().getString(R.string.pax_detail_error_firstname_min_char).toLowerCase();
                        }
                    } else {
                        if (childCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_firstname_special_char_child);
                        } else {
                            message = getResources().getString(R.string.child) + " " + (i - adultCount + 1) + " " + getResources().getString(R.string.pax_detail_error_firstname_special_char).toLowerCase();
                        }
                    }

                    showFieldError(row.firstNameInput, message);
                    return;
                }

                if (!lastNamePattern.matcher(lName).matches()) {
                    String message = "";
                    if (lName == null || lName.length() < 2) {
                        if (childCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_lastname_min_char_child);
                        } else {
                            message = getResources().getString(R.string.child) + (i - adultCount + 1) + " " + getResources().getString(R.string.pax_detail_error_lastname_min_char).toLowerCase();
                        }
                    } else {
                        if (childCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_lastname_special_char_child);
                        } else {
                            message = getResources().getString(R.string.child) + " " + (i - adultCount + 1) + " " + getResources().getString(R.string.pax_detail_error_lastname_special_char).toLowerCase();
                        }
                    }

                    showFieldError(row.lastNameInput, message);
                    return;
                }
                // As for adults, a child's birth date is required only when the field is visible.
                if(row.dobInput.getVisibility() == View.VISIBLE) {
                    if (AppCommonUtils.isNullOrEmpty(dobString)) {
                        String message = childCount == 1 ?
                                getResources().getString(R.string.pax_detail_error_empty_dob_child)
                                :
                                getResources().getString(R.string.child) + (i - adultCount + 1) + " " + getResources().getString(R.string.pax_detail_error_empty_dob);

                        row.dobInput.setError(null);
                        showFieldError(row.dobInput, message);
                        return;
                    }

                }

                if (names.contains(paxDetails.toString())) {
                    final String error = getResources().getString(R.string.pax_detail_error_same_name);
                    CommonUtils.displayErrorMessage(getActivity(), error, false);
                    return;
                }else{
                    paxDetailsList[i] = paxDetails;
                    names.add(paxDetails.toString());
                    PaxDetails details = (PaxDetails) paxRows[i].nameText.getTag();
                    if (details==null ||  details.getPaxId()<=0) { //Not a saved pax
                        if (details != null && !details.equals(paxDetails)) {
                            if (userDetails.paxInfo!=null && userDetails.paxInfo.paxList.contains(details)) {
                                userDetails.paxInfo.paxList.remove(details);
                            }
                        }
                        if (userDetails.paxInfo!=null && !userDetails.paxInfo.paxList.contains(paxDetails)) {
                            userDetails.paxInfo.paxList.add(paxDetails);
                        }
                    }
                }
            }else if(i < adultCount + childCount + infantCount ){//Case for infants

                // Infant titles are checked like the others, with the number counted after adults
                // and children: with 1 adult and 1 child, i = 2 is infant 1.
                if (CommonUtils.isNullOrEmpty(title)) {
                    row.titleErrorText.setVisibility(View.VISIBLE);
                    String message = "";
                    if (infantCount == 1) {
                        if (row.titleErrorText != null) {
                            message = getResources().getString(R.string.pax_detail_error_infant_title);
                            row.titleErrorText.setText(message);
                        }
                    } else {

                        if (row.titleErrorText != null) {
                            message = getResources().getString(R.string.pax_detail_error_infant) + " " + (i - adultCount - childCount + 1) + getResources().getString(R.string.pax_detail_error_title_small);
                            row.titleErrorText.setText(message);
                        }
                    }

                    CommonUtils.displayErrorMessage(getActivity(), message, false);

                    return;
                }


                if(!firstNamePattern.matcher(fName).matches()){
                    if(row.titleErrorText.getVisibility()==View.VISIBLE){
                        row.titleErrorText.setVisibility(View.GONE);
                    }
                    String message = "";
                    if (fName == null || fName.length() < 1) {
                        if (infantCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_firstname_min_char_infant);
                        } else {
                            message = getResources().getString(R.string.select_traveller_Infant) + " " + (i - adultCount - childCount + 1) + " " + getResources().getString(R.string.pax_detail_error_firstname_min_char).toLowerCase();
                        }
                    } else {
                        if (infantCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_firstname_special_char_infant);
                        } else {
                            message = getResources().getString(R.string.select_traveller_Infant) + " " + (i - adultCount - childCount + 1) + " " + getResources().getString(R.string.pax_detail_error_firstname_special_char).toLowerCase();
                        }
                    }

                    showFieldError(row.firstNameInput, message);
                    return;
                }

                if (!lastNamePattern.matcher(lName).matches()) {
                    String message = "";
                    if (lName == null || lName.length() < 2) {
                        if (infantCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_lastname_min_char_infant);
                        } else {
                            message = getResources().getString(R.string.select_traveller_Infant) + " " + (i - adultCount - childCount + 1) + " " + getResources().getString(R.string.pax_detail_error_lastname_min_char).toLowerCase();
                        }
                    } else {
                        if (infantCount == 1) {
                            message = getResources().getString(R.string.pax_detail_error_lastname_special_char_infant);
                        } else {
                            message = getResources().getString(R.string.select_traveller_Infant) + " " + (i - adultCount - childCount + 1) + getResources().getString(R.string.pax_detail_error_lastname_special_char).toLowerCase();
                        }
                    }

                    // A last-name failure on an infant row also clears the first-name field's
                    // error.
                    row.firstNameInput.setError(null);
                    showFieldError(row.lastNameInput, message);
                    return;
                }

                // Infants need a birth date whatever the field's visibility, unlike adults and
                // children.
                if (AppCommonUtils.isNullOrEmpty(dobString)) {
                    String message = infantCount == 1 ?
                            getResources().getString(R.string.pax_detail_error_empty_dob_infant)
                            :
                            getResources().getString(R.string.select_traveller_Infant) + " " + (i - adultCount - childCount + 1) + " " + getResources().getString(R.string.pax_detail_error_empty_dob);

                    row.dobInput.setError(null);
                    showFieldError(row.dobInput, message);
                    return;
                }

                if (names.contains(paxDetails.toString())) {
                    final String error = getResources().getString(R.string.pax_detail_error_same_name);
                    CommonUtils.displayErrorMessage(getActivity(), error, false);
                    return;
                } else {
                    // Accepted infants are flagged with markInfant(true); the name key is added to
                    // the duplicate set before the row is stored.
                    paxDetails.setDob(dobString);
                    paxDetails.markInfant(true);
                    names.add(paxDetails.toString());
                    paxDetailsList[i] = paxDetails;
                    PaxDetails details = (PaxDetails) paxRows[i].nameText.getTag();
                    if (details==null ||  details.getPaxId()<=0) { //Not a saved pax
                        if (details != null && !details.equals(paxDetails)) {
                            if (userDetails.paxInfo!=null && userDetails.paxInfo.paxList.contains(details)) {
                                userDetails.paxInfo.paxList.remove(details);
                            }
                        }
                        if (userDetails.paxInfo!=null && !userDetails.paxInfo.paxList.contains(paxDetails)) {
                            userDetails.paxInfo.paxList.add(paxDetails);
                        }
                    }

                }
            }
        }
        // Runs only after every row has passed. On the final index it pops this screen's
        // back-stack entry and shows the activity's bottom bar; with zero rows the loop does not
        // run and nothing is popped.
        for (int i = 0; i < paxDetailsList.length; i++) {
            PaxDetails details = new PaxDetails();
            details.setFirstName(TextFormatter.capitaliseFirstLetter(paxDetailsList[i].getFirstName()));
            details.setLastName(TextFormatter.capitaliseFirstLetter(paxDetailsList[i].getLastName()));
            details.setDob(paxDetailsList[i].getDob());
            details.setTitle(paxDetailsList[i].getTitle());

            if(i == paxDetailsList.length-1)
            {
                getActivity().getSupportFragmentManager().beginTransaction();
                // POP_BACK_STACK_INCLUSIVE removes the named entry as well as everything above it.
                getActivity().getSupportFragmentManager().popBackStack(ConstantFragment.getFragmentAddPassengerDetails(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getActivity().findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
                break;
            }
        }

        // Delivers the array in row order: adults first, then children, then infants.
        detailsCallback.onDetailsReady(paxDetailsList);
    }

    @Override
    public void onTaskError(String errorMessage, int taskCode) {

    }

    @Override
    public void onTaskSuccess(List<Responsible> responsible, int taskCode) {
        AsyncTaskCodes.TASKCODE_THREE.ordinal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            // Missing arguments or a short array throw and are logged, leaving all counts at 0, so
            // onCreateView builds no rows.
            paxCounts = getArguments().getIntArray("pax");
            adultCount = paxCounts[0];
            childCount = paxCounts[1];
            infantCount = paxCounts[2];
            // Bundle.getInt returns 0 when "position" is absent, so the first row opens by default
            // once the arguments exist.
            expandedPosition = getArguments().getInt("position");
            // Prefill is turned on only when the activity's array is non-null and has at least one
            // entry.
            if(((PassengerActivity) getActivity()).getPaxDetailsArray()!=null && ((PassengerActivity) getActivity()).getPaxDetailsArray().length>0) {
                hasSavedPassengers = true;
            }
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }

        // Loads the user and the departure date after the arguments, so date pickers have an
        // anchor date.
        loadSearchData();
    }

    /**
     * Collapse an expanded row
     *
     * @param view View to be collapsed
     */
    public void collapseRow(View view) {

        // Hides the row's body and turns its arrow back down; expandedRow is not touched here, so
        // callers update it themselves.
        TextView nameText = (TextView) view.findViewById(R.id.txtNameInRowPassDetailHeader);

        LinearLayout bodyLayout = (LinearLayout) view.findViewById(R.id.layoutBodyInRowPassDetailBody);

        MaterialInputText fNameEdit = (MaterialInputText) view.findViewById(R.id.editFirstNameInRowPassDetailBody);

        MaterialInputText lNameEdit = (MaterialInputText) view.findViewById(R.id.editLastNameInRowPassDetailBody);

        ImageView arrowImage = (ImageView) view.findViewById(R.id.imageArrowInRowPassDetailHeader);

        bodyLayout.setVisibility(View.GONE);

        arrowImage.setImageResource(R.drawable.arrow_down_icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arrays are sized from the counts read in onCreate before buildPassengerRows, because
        // building writes paxRows[i] for every row.
        View view = inflater.inflate(R.layout.add_passenger_detail_fragment, container, false);

        passengerListLayout = (LinearLayout) view.findViewById(R.id.layout_list_in_frag_add_pass_detail);

        doneButton = (Button) view.findViewById(R.id.btn_done_in_frag_add_pass_detail);

        final int adults = adultCount;
        final int children = childCount;
        final int infants = infantCount;
        final int rows = adults + children + infants;
        paxRows = new PassengerRow[rows];
        paxDetailsList = new PaxDetails[rows];
        buildPassengerRows(adults, children, infants);
        // The callback is the activity's static instance, read once when the view is created.
        detailsCallback = PassengerActivity.instance;

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validateAndSubmit();
            }
        });
        return view;
    }

    /**
     * Show calender dialog for date of birth picker
     *
     * @param minYearOffset Number of years before departure date, to be shown as minimum limit
     * @param maxYearOffset Number of years before departure date, to be shown as maximum limit
     */
    public void showDobPicker(final MaterialInputText field, int minYearOffset, int maxYearOffset) {
        // The limits are derived from the departure date. For departure on day D of year Y, the
        // child range (12, 2) runs from day D+1 of Y−12 to day D+1 of Y−2. Any failure, such as a
        // null departDate, is logged and no dialog opens.
        try {
            Calendar minCal = null;
            // A non-positive offset means no lower limit, which is how adults are called.
            if (minYearOffset>0) {
                minCal = Calendar.getInstance();
                minCal.setTime(departDate);
                minCal.set(Calendar.YEAR, minCal.get(Calendar.YEAR) - minYearOffset);
                minCal.set(Calendar.DATE, minCal.get(Calendar.DATE) + 1);
            }
            // Without a positive upper offset, the upper limit stays at the current moment, which
            // is how infants are called.
            Calendar maxCal = Calendar.getInstance();
            if (maxYearOffset>0) {
                maxCal.setTime(departDate);
                maxCal.set(Calendar.YEAR, maxCal.get(Calendar.YEAR) - maxYearOffset);
                maxCal.set(Calendar.DATE, maxCal.get(Calendar.DATE) + 1);
            }
            final Calendar selected = Calendar.getInstance();
            // The picker reopens on the field's last chosen date stored in its tag. Otherwise it
            // starts at the lower limit, or the upper limit when there is none. Prefilled text
            // sets no tag.
            if (field.getTag() != null) {
                selected.setTime((Date) field.getTag());
            } else if (minCal != null) {
                selected.setTime(minCal.getTime());
            } else {
                selected.setTime(maxCal.getTime());
            }

            CommonUtils.setMidnight(selected);

            // The picked day, month and year are applied to the same Calendar after
            // CommonUtils.setMidnight runs on it again.
            DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {

                    CommonUtils.setMidnight(selected);
                    selected.set(Calendar.DATE, dayOfMonth);
                    selected.set(Calendar.MONTH, monthOfYear);
                    selected.set(Calendar.YEAR, year);
                    // The Date is kept in the tag for the next opening, and the field shows the
                    // text from FlightTextFormatter.formatDOB, which validateAndSubmit later reads
                    // and converts.
                    field.setTag(selected.getTime());
                    field.getAutoCompleteTextView().setText(FlightTextFormatter.formatDOB(selected.getTime()));
                }
            };

            // The activity's platform FragmentManager and both limits are passed to DialogHelper,
            // with a null lower limit for adults.
            DialogHelper.showDatePicker(listener, requireActivity().getFragmentManager(),
                    minCal, maxCal, selected);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it clears the host activity's toolbar through the static
        // instance.
        PassengerActivity.instance.clearToolbar();
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Always returns the empty CreationExtras, overriding the fragment default.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Only one field shows an inline error at a time. A field whose parent layout is hidden gets a
     * general error message instead of focus and inline text, but it is still recorded as
     * lastErrorField.
     */
    public void showFieldError(final MaterialInputText field, String errorMessage) {
        if(lastErrorField!=null) {
            lastErrorField.showError(null);
        }
        if(((LinearLayout)field.getParent()).getVisibility()==View.VISIBLE) {
            field.requestFocus();
            field.showError(errorMessage);
        }else{
            CommonUtils.displayErrorMessage(getActivity(), errorMessage, false);
        }

        lastErrorField = field;
        // Registered once per field; after that, any non-empty text clears that field's error
        // through setError(null).
        if (watchedFields.add(field)) field.getAutoCompleteTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the field has any text, the error on this field is cleared.
                if(s.toString().length()>0){
                    field.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Holds the views of one passenger row plus the title picked in its radio group. Instances
     * live in paxRows at the row's index.
     */
    class PassengerRow {
        TextView                nameText;    //Pax name text
        MaterialInputText firstNameInput;    //First name editable
        MaterialInputText lastNameInput;    //Last name editable
        MaterialInputText dobInput;    //D.O.B. editable
        SegmentedGroupCustomView titleGroup; //Title radio group
        TextView                 titleErrorText; //Title error text view
        String                  title; //Title string
    }

    /**
     * Receives the full passenger array, in row order, after every row passes validation.
     */
    public interface DetailsCallback {
        public void onDetailsReady(PaxDetails[] output);
    }

    /**
     * Told when the saved-travellers list (AddExistingPassengerFragment) over these rows closes.
     */
    public interface FragmentDetachListener {
        void onFragmentDetached();
    }
}
