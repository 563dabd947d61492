/*
 * Shows a vertical list of train traveller form rows inside travellerContainer. Each row has name,
 * title, age, seat or berth and meal inputs, plus berth, senior-citizen and bedroll checkboxes.
 * configure and setPassengerData set the row count and call rebuildRows, which refills seatCodeMap
 * and inflates every row through addRow; addRow wires all of that row's listeners. A row's view id
 * always equals its index in the container, listeners find their row by that id, and deletion
 * renumbers ids and headings to keep this true. validateForms, getPassengerData and
 * getFilledFormsCount read the first travellerCount rows, and every analytics event shares the one
 * analyticsParams map.
 */
package com.zalritro.mini.train.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.logging.DebugLog;
import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.model.TrainPassengerDetail;
import com.zalritro.mini.appcommon.ui.dialogue.YatraDialogHelper;
import com.zalritro.mini.appcommon.ui.view.FloatingSpinner;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.train.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTrainTravellerView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from the constructor and cast to Activity in addRow and resetRow, so rows can only be
     * built while this view sits in an Activity context.
     */
    private Context context;
    /**
     * Number of rows treated as live. Every reading loop visits children 0 to travellerCount-1, so
     * this must stay equal to the container's child count. addTravellerRow raises it before the
     * row is added, and deletion lowers it after the view is removed.
     */
    private int travellerCount = 0;
    private LinearLayout travellerContainer;
    /**
     * Returned by getNextAvailablePosition when no empty row exists and the maximum is reached.
     * ViewGroup.getChildAt returns null for an out-of-range index, and fillNextPassenger stops on
     * that null.
     */
    private static final int NO_POSITION = -1;
    /**
     * Upper bound on rows; updateAddButtons hides the last row's add button once the row count
     * reaches it.
     */
    private int maxTravellers;
    /**
     * Chooses the seat spinner content in addRow. SL, 3A, 2A and 1A get berth labels, 2S hides the
     * seat field, and any other class gets the seat_types array. Stays "SL" until configure
     * replaces it.
     */
    private String travelClass = "SL";
    /**
     * Feature switches set by configure; addRow, validateForms, getPassengerData and
     * setPassengerData read them when they build or read rows.
     */
    private boolean mealsEnabled = false;
    private boolean ladiesQuotaEnabled = false;
    private boolean bedrollEnabled = false;
    /**
     * Master age entries followed by the general age entries, filled in onFinishInflate.
     * masterAgeItems holds only the master entries and replaces this list on a row when a male
     * title is picked under ladies quota.
     */
    private List<String> allAgeItems = new ArrayList<>();
    private List<String> masterAgeItems = new ArrayList<>();
    /**
     * Maps a displayed berth label to its two-letter code. Its keys fill the berth spinner,
     * getPassengerData turns a label into a code, and setPassengerData turns a code back into a
     * label. rebuildRows replaces it before any row is built.
     */
    private HashMap<String, String> seatCodeMap = new HashMap<>();
    private static boolean sDefaultFlag = true;
    /**
     * One map shared by every analytics event in this view; each handler clears it before filling
     * it, so keys from an earlier event are never sent again.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    /**
     * Joins missing-field labels in validateForms; the last comma it adds is later swapped for the
     * localized "and" text.
     */
    private static final String SEPARATOR = ", ";
    /**
     * Static, so it is shared by every instance of this view. showBerthDialog sets it false when
     * it opens in the checked form; resetRow and updateAddButtons set it back to true.
     * setPassengerData opens the berth dialog only while it is true.
     */
    private  static boolean showBerthPrompt = true;

    private CompoundButton.OnCheckedChangeListener berthCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean b) {
            DebugLog.debugTagged("AddTrainTravelerView", "OnCheckedChangeListenerCalled_isChecked : "+b);
            // Climbs exactly two parents from the checkbox (its container, then the row) and uses
            // the row's id as the index. Changing the nesting depth of cb_opt_berth in the row
            // layout breaks this lookup.
            showBerthDialog(b, travellerContainer.getChildAt(((View) buttonView.getParent().getParent()).getId()));
        }
    };

    /**
     * Rebuilds the order with every title outside the female array first, in reverse of their
     * input order, and female titles after, in input order. For example, if A and C have
     * non-female titles and B and D have female ones, [A, B, C, D] becomes [C, A, B, D].
     */
    private void sortFemaleFirst(List<PassengerDetail> detailList) {
        List<PassengerDetail> temp = new ArrayList<>();
        for (int i = 0; i < detailList.size(); i++) {
            String gender = this.getTitleGender(detailList.get(i).getTitle());
            if (gender.equalsIgnoreCase("F")) {
                temp.add(detailList.get(i));
            } else {
                temp.add(0, detailList.get(i));
            }
        }
        // The same list object is cleared and refilled, so the caller's reference sees the new
        // order.
        detailList.clear();
        detailList.addAll(temp);
    }

    /**
     * Puts one row back to its freshly added state: text and spinners empty, optional containers
     * hidden, berth checked, senior citizen and bedroll unchecked, reset button hidden.
     */
    private void resetRow(final int position) {
        // Clearing a row allows setPassengerData to show the berth prompt again.
        showBerthPrompt=true;
        final View row = travellerContainer.getChildAt(position);
        // A position past the last row has no child, so there is nothing to reset.
        if (row == null) return;

        EditText name = row.findViewById(R.id.ed_text_full_name);
        FloatingSpinner title = row.findViewById(R.id.spinner_title);
        FloatingSpinner age = row.findViewById(R.id.spinner_age);
        FloatingSpinner seat = row.findViewById(R.id.spinner_seat_pref);
        FloatingSpinner meal = row.findViewById(R.id.spinner_meal_pref);
        name.setText("");
        title.setText("");
        age.setText("");
        // The title handler may have narrowed this row's ages to masterAgeItems, so the full list
        // is restored.
        age.setItems(allAgeItems, (Activity) context);
        seat.setText("");
        meal.setText("");
        CheckBox berth = row.findViewById(R.id.cb_opt_berth);
        View berthContainer = row.findViewById(R.id.container_opt_berth);
        View seniorCitizenContainer = row.findViewById(R.id.container_sr_citizen);
        seniorCitizenContainer.setVisibility(View.GONE);
        berthContainer.setVisibility(View.GONE);
        // The listener is detached while the box is forced checked, so berthCheckListener does not
        // open a dialog for this programmatic change, and it is reattached afterwards.
        berth.setOnCheckedChangeListener(null);
        berth.setChecked(true);
        berth.setOnCheckedChangeListener(berthCheckListener);
        ((CheckBox) row.findViewById(R.id.cb_senior_citizen)).setChecked(false);
        CheckBox bedrollCheckbox = row.findViewById(R.id.cb_bedroll);
        bedrollCheckbox.setChecked(false);

        // Both containers are now hidden, so the bedroll checkbox returns to its zero top margin.
        updateBedrollLayout(berthContainer, seniorCitizenContainer, bedrollCheckbox);

        // INVISIBLE rather than GONE keeps the button's space, so the header row does not shift.
        if (row.findViewById(R.id.btn_reset).isShown()) {
            row.findViewById(R.id.btn_reset).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds and shows the berth dialog for row. For isChecked true it offers Yes, which shows the
     * berth container and seat spinner and keeps the box checked, or No, which hides the seat
     * spinner and unchecks the box. For false it offers OK, which hides the seat spinner, or
     * Cancel, which shows both again and re-checks the box. Every button clears the seat text, and
     * every checkbox change is made with the listener detached so the dialog does not reopen.
     */
    private void showBerthDialog(boolean isChecked, final View row) {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.MaxWidthDialogStyle);

        builder.setTitle(getResources().getString(R.string.opt_berth));

        // Inflated with no parent because the builder hosts it as the dialog's content view.
        View v = View.inflate(context, R.layout.dialog_revised_price, null);
        if (isChecked) {
            // Only the checked form turns the prompt off; the unchecked form leaves the flag
            // unchanged.
            showBerthPrompt = false;
            DebugLog.debugTagged("AddTrainTravelerView", "isBerthOpted_True: "+ isChecked);
            ((TextView) v.findViewById(R.id.tv_revised_price)).setText(getResources().getString(R.string.msg_berth_opted));
            builder.setView(v);

            builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    row.findViewById(R.id.container_opt_berth).setVisibility(VISIBLE);
                    ((FloatingSpinner) row.findViewById(R.id.spinner_seat_pref)).setText("");
                    row.findViewById(R.id.spinner_seat_pref).setVisibility(VISIBLE);
                    ((CheckBox) row.findViewById(R.id.cb_opt_berth)).setOnCheckedChangeListener(null);
                    ((CheckBox) row.findViewById(R.id.cb_opt_berth)).setChecked(true);
                    ((CheckBox) row.findViewById(R.id.cb_opt_berth)).setOnCheckedChangeListener(berthCheckListener);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((FloatingSpinner) row.findViewById(R.id.spinner_seat_pref)).setText("");
                    row.findViewById(R.id.spinner_seat_pref).setVisibility(GONE);
                    ((CheckBox) row.findViewById(R.id.cb_opt_berth)).setOnCheckedChangeListener(null);
                    ((CheckBox) row.findViewById(R.id.cb_opt_berth)).setChecked(false);
                    ((CheckBox) row.findViewById(R.id.cb_opt_berth)).setOnCheckedChangeListener(berthCheckListener);
                }
            });
        } else {
            DebugLog.debugTagged("AddTrainTravelerView", "isBerthOpted_False: "+ isChecked);
            ((TextView) v.findViewById(R.id.tv_revised_price)).setText(getResources().getString(R.string.msg_berth_not_opted));
            builder.setView(v);
            builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((FloatingSpinner) row.findViewById(R.id.spinner_seat_pref)).setText("");
                    row.findViewById(R.id.spinner_seat_pref).setVisibility(GONE);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((FloatingSpinner) row.findViewById(R.id.spinner_seat_pref)).setText("");
                    row.findViewById(R.id.container_opt_berth).setVisibility(VISIBLE);
                    row.findViewById(R.id.spinner_seat_pref).setVisibility(VISIBLE);
                    ((CheckBox) row.findViewById(R.id.cb_opt_berth)).setOnCheckedChangeListener(null);
                    ((CheckBox) row.findViewById(R.id.cb_opt_berth)).setChecked(true);
                    ((CheckBox) row.findViewById(R.id.cb_opt_berth)).setOnCheckedChangeListener(berthCheckListener);
                }
            });
        }

        // The dialog's buttons exist only once it is shown, so getButton must come after show();
        // getDimension gives pixels, which is why COMPLEX_UNIT_PX is used.
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.text_size_regular));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.text_size_regular));
    }


    /**
     * Returns the index of the first row whose trimmed name is empty. Otherwise it returns
     * travellerCount while below maxTravellers, or NO_POSITION. Example: three rows named "A", ""
     * and "B" give 1; three filled rows with a maximum of 6 give 3.
     */
    private int getNextAvailablePosition() {
        for (int i = 0; i < travellerCount; i++) {
            final View row = travellerContainer.getChildAt(i);
            EditText etName = (EditText) row.findViewById(R.id.ed_text_full_name);
            String hintName = etName.getText().toString().trim();

            if (hintName.isEmpty()) {
                return i;
            }
        }
        // travellerCount itself is one past the last row, so getChildAt yields no row there
        // either.
        return maxTravellers > travellerCount ? travellerCount : NO_POSITION;
    }

    /**
     * Leaves the add button visible only on the last row, and hides it there too when that row is
     * the last one allowed. Example with maxTravellers 4: three rows put the last at index 2,
     * which is not 3, so it shows; four rows put it at index 3, so it hides.
     */
    private void updateAddButtons() {
        // Row changes also re-enable the berth prompt.
        showBerthPrompt = true;
        int count = travellerContainer.getChildCount();

        for (int i = 0; i < count; i++) {
            if (i == (count - 1)) {
                if (i == maxTravellers - 1) {
                    travellerContainer.getChildAt(i).findViewById(R.id.btn_add).setVisibility(GONE);
                } else {
                    travellerContainer.getChildAt(i).findViewById(R.id.btn_add).setVisibility(VISIBLE);
                }
                continue;
            }
            travellerContainer.getChildAt(i).findViewById(R.id.btn_add).setVisibility(GONE);
        }
    }

    /**
     * The post-increment passes the old count as the new row's index, so the row lands at the end,
     * and travellerCount already includes the new row when addRow runs.
     */
    public void addTravellerRow() {
        addRow(travellerCount++);
    }

    /**
     * Inflates one row, sets its id to index, wires every listener and appends it to the
     * container. Rows must be added in index order, because listeners use the id as the child
     * position. The analytics param1 carries travellerCount at call time: after addTravellerRow
     * that is the new total, and inside rebuildRows it is the same total for every row.
     */
    private void addRow(int index) {
        DebugLog.infoTagged("Add Traveller", "Add-"+travellerCount);
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "trains");
            analyticsParams.put("activity_name", "Train traveler details page");
            analyticsParams.put("method_name", "Train traveler detail add another btn click");
            analyticsParams.put("param1", "Traveller " + travellerCount);
            analyticsParams.put("param2", "Add another traveller");

            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        // The cast fails if the view was created with a non-Activity context.
        Activity activity = (Activity) context;

        LayoutInflater inflater = activity.getLayoutInflater();
        // Passing the container with attachToRoot false gives the row the container's layout
        // params without adding it yet; addView at the end attaches it once it is fully wired.
        final View row = inflater.inflate(R.layout.row_add_traveler_train, travellerContainer, false);
        // Every listener below finds its row through travellerContainer.getChildAt(row.getId()),
        // so this id must match the row's position; deletion renumbers the ids to keep that true.
        row.setId(index);

        // Headings are 1-based, so index 0 shows traveller number 1.
        String headingText = getResources().getString(R.string.traveler_no, index + 1);
        ((TextView) row.findViewById(R.id.tv_travler_number)).setText(headingText);

        View btnDelete = row.findViewById(R.id.btn_delete);
        View btnAdd = row.findViewById(R.id.btn_add);
        View btnReset = row.findViewById(R.id.btn_reset);
        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addTravellerRow();
            }
        });
        // The first row cannot be deleted, so its delete button is hidden and reset takes the
        // right edge the delete button would occupy.
        if (index == 0) {
            btnDelete.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btnReset.setLayoutParams(layoutParams);
        }

        EditText etName = (EditText) row.findViewById(R.id.ed_text_full_name);
        etName.setFocusableInTouchMode(true);

        final FloatingSpinner spinAge = (FloatingSpinner) row.findViewById(R.id.spinner_age);
        final FloatingSpinner spinTitle = (FloatingSpinner) row.findViewById(R.id.spinner_title);
        final FloatingSpinner spinSeat = (FloatingSpinner) row.findViewById(R.id.spinner_seat_pref);
        final FloatingSpinner spinMeal = (FloatingSpinner) row.findViewById(R.id.spinner_meal_pref);
        // Only the seat spinner gets the lighter floating hint colour.
        spinSeat.setHintTextColor(ContextCompat.getColor(context, R.color.label_floating_opac));
        // Titles and meals come from resource arrays, while ages use the lists built in
        // onFinishInflate.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.train_title_arrays));
        spinTitle.setItems(titles, activity);
        spinAge.setItems(allAgeItems, activity);
        List<String> meals = Arrays.asList(getResources().getStringArray(R.array.meal_types));
        spinMeal.setItems(meals, activity);

        // These are looked up once for the initial setup; handlers that run later look the row up
        // again by its id.
        final CheckBox cbBerth = (CheckBox) row.findViewById(R.id.cb_opt_berth);
        final CheckBox cbBedroll = (CheckBox) row.findViewById(R.id.cb_bedroll);
        final RelativeLayout cbBedrollContainer = (RelativeLayout) row.findViewById(R.id.container_bedroll_checkbox);

        final CheckBox cbSeniorCitizen = (CheckBox) row.findViewById(R.id.cb_senior_citizen);
        final RelativeLayout containerBerth = (RelativeLayout) row.findViewById(R.id.container_opt_berth);
        final RelativeLayout containerSrCitizen = (RelativeLayout) row.findViewById(R.id.container_sr_citizen);
        final TextView txtOptBerth = (TextView) row.findViewById(R.id.txtOptBerth);
        final TextView txtSeniorCitizen = (TextView) row.findViewById(R.id.txtSeniorCitizen);
        // Tapping the label toggles the checkbox, which fires berthCheckListener and so the berth
        // dialog, and then logs the tap with a 1-based traveller number.
        txtOptBerth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CheckBox) travellerContainer.getChildAt(row.getId()).findViewById(R.id.cb_opt_berth)).toggle();
                int position = row.getId() + 1;
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train traveler details page");
                    analyticsParams.put("method_name", "Train traveler detail checkBox name");
                    analyticsParams.put("param1", "Traveler " + position);
                    analyticsParams.put("param2", "Pick Berth");

                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        // Same as the berth label: toggles the senior-citizen box, then logs with the 1-based
        // traveller number.
        txtSeniorCitizen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CheckBox) travellerContainer.getChildAt(row.getId()).findViewById(R.id.cb_senior_citizen)).toggle();
                int position = row.getId() + 1;
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train traveler details page");
                    analyticsParams.put("method_name", "Train traveler detail checkBox name");
                    analyticsParams.put("param1", "Traveler " + position);
                    analyticsParams.put("param2", "Senior Citizen");

                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });


        cbBerth.setOnCheckedChangeListener(berthCheckListener);

        // The bedroll listener is attached only when bedroll is enabled. Checking passes "1" to
        // updateResetVisibility, so reset shows; unchecking passes "", so reset hides only if the
        // rest of the row is also empty.
        if (bedrollEnabled) {
            cbBedrollContainer.setVisibility(VISIBLE);
            cbBedroll.setVisibility(VISIBLE);
            cbBedroll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (((CheckBox) travellerContainer.getChildAt(row.getId()).findViewById(R.id.cb_bedroll)).isChecked()) {
                        updateResetVisibility(row.getId(), "1");
                    } else {
                        updateResetVisibility(row.getId(), "");
                    }
                    int position = row.getId() + 1;
                    try {
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name", "trains");
                        analyticsParams.put("activity_name", "Train traveler details page");
                        analyticsParams.put("method_name", "Train traveler detail checkBox name");
                        analyticsParams.put("param1", "Traveler " + position);
                        analyticsParams.put("param2", "Bedroll");

                        CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                }
            });
        } else {
            cbBedroll.setVisibility(GONE);
            cbBedrollContainer.setVisibility(GONE);
        }

        // Both optional containers start hidden; the age handler and setPassengerData reveal them.
        containerBerth.setVisibility(View.GONE);
        containerSrCitizen.setVisibility(View.GONE);

        // Must run after the containers are hidden so the bedroll box gets the zero top margin.
        updateBedrollLayout(containerBerth, containerSrCitizen, cbBedroll);

        // Without meals, the seat container takes the whole row by weight 1 and the meal container
        // collapses to zero width with weight 0.
        if (!mealsEnabled) {
            spinMeal.setVisibility(GONE);
            row.findViewById(R.id.seat_container).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            row.findViewById(R.id.meal_container).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0));
        }

        // Sleeper and AC classes use berth labels: "No Preference" first, then the seatCodeMap
        // keys in HashMap iteration order, which is not a fixed order.
        if (this.travelClass.equalsIgnoreCase("SL") ||
                this.travelClass.equalsIgnoreCase("3A") ||
                this.travelClass.equalsIgnoreCase("2A") ||
                this.travelClass.equalsIgnoreCase("1A")) {

            ((TextInputLayout) row.findViewById(R.id.seat_container)).setHint(getResources().getString(R.string.berth_preference));
            List<String> berthPrefs = new ArrayList<>();
            berthPrefs.add("No Preference");
            berthPrefs.addAll(seatCodeMap.keySet());
            spinSeat.setItems(berthPrefs, activity);
        } else if (this.travelClass.equalsIgnoreCase("2S")) {
            spinSeat.setVisibility(GONE);
            row.findViewById(R.id.seat_container).setLayoutParams(new LayoutParams(0, 0, 0));
            if (mealsEnabled) {
                spinMeal.setVisibility(VISIBLE);
                row.findViewById(R.id.meal_container).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            } else {
                row.findViewById(R.id.meal_container).setLayoutParams(new LayoutParams(0, 0, 0));
            }
        } else {
            // Any other class uses the seat_types array, whose entries are not keys of
            // seatCodeMap.
            List<String> seatPrefs = Arrays.asList(getResources().getStringArray(R.array.seat_types));
            spinSeat.setItems(seatPrefs, activity);
        }
        // Starts on the first entry, which for berth classes is "No Preference".
        spinSeat.setItemSelection(0);
        spinTitle.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha, R.color.black);
        spinAge.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha, R.color.black);
        spinSeat.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha, R.color.black);
        spinMeal.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha, R.color.black);

        // Leaving the name field hides the keyboard.
        etName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    CommonUtils2.hideKeyboard(v);
                }
            }
        });
        final TextView errorTxt = (TextView) row.findViewById(R.id.txtError);
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the row's error text and re-evaluates the reset button from the
                // new name.
                CommonUtils2.hideText(errorTxt);
                updateResetVisibility(row.getId(), s.toString());
            }
        });

        // Letters only and at most 16 characters, which matches the 16-character limit checked in
        // validateForms.
        etName.setFilters(new InputFilter[]{CommonUtils2.alphabeticInputFilter(), CommonUtils2.maxLengthFilter(16)});

        // A berth label is passed on as its seatCodeMap code, and "No Preference" is passed as is,
        // so reset shows after any pick that maps to a non-empty value.
        spinSeat.setOnSpinnerItemClickListener(new FloatingSpinner.SpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(AdapterView<?> adapterView, View view, int position, long l, FloatingSpinner floatingSpinner) {
                String item = (String) adapterView.getItemAtPosition(position);

                if (item.equals("No Preference")) {
                    updateResetVisibility(row.getId(), "No Preference");
                } else {
                    updateResetVisibility(row.getId(), seatCodeMap.get(item));
                }
            }
        });

        spinMeal.setOnSpinnerItemClickListener(new FloatingSpinner.SpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(AdapterView<?> adapterView, View view, int position, long l, FloatingSpinner floatingSpinner) {
                String item = (String) adapterView.getItemAtPosition(position);
                updateResetVisibility(row.getId(), item);
            }
        });

        // On a title pick the handler first updates reset, then hides the senior-citizen container
        // when it is showing, the age is under 60 and the title is mr or master. The age is the
        // number before the first space of the age text. The rest applies only with ladies quota
        // on.
        spinTitle.setOnSpinnerItemClickListener(new FloatingSpinner.SpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(AdapterView<?> adapterView, View view, int position, long l, FloatingSpinner floatingSpinner) {
                String item = (String) adapterView.getItemAtPosition(position);
                final View travellerRow = travellerContainer.getChildAt(row.getId());
                updateResetVisibility(row.getId(), item);
                FloatingSpinner spinAge = travellerRow.findViewById(R.id.spinner_age);

                if (travellerRow.findViewById(R.id.container_sr_citizen).getVisibility() == View.VISIBLE &&
                        Integer.parseInt(spinAge.getText().toString().split(" ")[0]) < 60 &&
                        (item.equalsIgnoreCase("mr") || (item.equalsIgnoreCase("master")))) {
                    travellerRow.findViewById(R.id.container_sr_citizen).setVisibility(View.GONE);
                }
                if (!ladiesQuotaEnabled) return;
                String selected = (String) adapterView.getItemAtPosition(position);
                int age = 0;
                // A male title under ladies quota narrows ages to masterAgeItems and clears an age
                // of 12 or more; for example "14 Yrs" splits on "Y" to 14, which is cleared. It
                // also hides and unchecks senior citizen.
                if (getTitleGender(selected).equalsIgnoreCase("M")) {
                    spinAge.setItems(masterAgeItems, activity);
                    // Parse failures leave age at 0, so the age text is kept.
                    try {
                        String itemAge = (String) spinAge.getSelectedItem();
                        if (!CommonUtils2.isBlank(itemAge)) {
                            age = Integer.valueOf(itemAge.split("Y", 2)[0].trim());
                        }
                    } catch (NumberFormatException e) {
                    } catch (ClassCastException e) {
                        age = 0;
                    }
                    if (age >= 12) {
                        spinAge.setText("");
                    }
                    travellerRow.findViewById(R.id.container_sr_citizen).setVisibility(View.GONE);
                    ((CheckBox) travellerRow.findViewById(R.id.cb_senior_citizen)).setChecked(false);
                } else {
                    // A female title gets the full age list back.
                    spinAge.setItems(allAgeItems, activity);
                }
                // Recomputes the bedroll margin because the senior container may have just been
                // hidden.
                updateBedrollLayout(travellerRow.findViewById(R.id.container_opt_berth),
                        travellerRow.findViewById(R.id.container_sr_citizen), travellerRow.findViewById(R.id.cb_bedroll));
            }
        });
        // The age is the text before the first "Y", trimmed; for example "8 Yrs" gives 8. From
        // that it chooses the berth handling, then the senior-citizen handling, and last the
        // bedroll margin.
        spinAge.setOnSpinnerItemClickListener(new FloatingSpinner.SpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(AdapterView<?> adapterView, View view, int position, long id, FloatingSpinner spinAge) {
                final View travellerRow = travellerContainer.getChildAt(row.getId());
                final CheckBox berth = travellerRow.findViewById(R.id.cb_opt_berth);
                final View containerSrCitizen = travellerRow.findViewById(R.id.container_sr_citizen);
                String item = adapterView.getItemAtPosition(position).toString();
                String age = item.split("Y", 2)[0].trim();
                int age_val = Integer.valueOf(age);
                updateResetVisibility(row.getId(), item);
                // Ages 5 to 11 ask about a berth when the container is hidden. The container is
                // revealed 500 ms later, through a Handler on the current thread, and then the
                // bedroll margin is updated.
                if (age_val >= 5 && age_val < 12) {
                    if (travellerRow.findViewById(R.id.container_opt_berth).getVisibility() == View.GONE) {
                        showBerthDialog(true, travellerRow);
                        Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                travellerRow.findViewById(R.id.container_opt_berth).setVisibility(VISIBLE);
                                updateBedrollLayout(travellerRow.findViewById(R.id.container_opt_berth),
                                        travellerRow.findViewById(R.id.container_sr_citizen), travellerRow.findViewById(R.id.cb_bedroll));
                            }
                        }, 500);
                        berth.setChecked(true);
                    }
                } else {
                    ((FloatingSpinner) travellerRow.findViewById(R.id.spinner_seat_pref)).setText("");
                    travellerRow.findViewById(R.id.spinner_seat_pref).setVisibility(VISIBLE);
                    travellerRow.findViewById(R.id.container_opt_berth).setVisibility(View.GONE);
                    containerSrCitizen.setVisibility(View.GONE);
                    berth.setOnCheckedChangeListener(null);
                    berth.setChecked(true);
                    berth.setOnCheckedChangeListener(berthCheckListener);
                }

                // 60 and above always gets senior citizen, checked. 58 and 59 get it only when the
                // selected title is exactly "Mrs" or "Miss"; every other case hides and unchecks
                // it. The early returns when the container is already visible also skip the
                // bedroll update below.
                if (age_val >= 60) {
                    if (containerSrCitizen.getVisibility() == View.VISIBLE) return;
                    containerSrCitizen.setVisibility(View.VISIBLE);
                    ((CheckBox) travellerRow.findViewById(R.id.cb_senior_citizen)).setChecked(true);
                } else if (age_val >= 58) {
                    String selectTitle = (String) ((FloatingSpinner) travellerRow.findViewById(R.id.spinner_title)).getSelectedItem();
                    if (selectTitle != null && (selectTitle.equals("Mrs") || selectTitle.equals("Miss"))) {
                        if (containerSrCitizen.getVisibility() == View.VISIBLE) return;
                        containerSrCitizen.setVisibility(View.VISIBLE);
                        ((CheckBox) travellerRow.findViewById(R.id.cb_senior_citizen)).setChecked(true);
                    } else {
                        containerSrCitizen.setVisibility(GONE);
                        ((CheckBox) travellerRow.findViewById(R.id.cb_senior_citizen)).setChecked(false);
                    }
                } else {
                    containerSrCitizen.setVisibility(GONE);
                    ((CheckBox) travellerRow.findViewById(R.id.cb_senior_citizen)).setChecked(false);
                }

                updateBedrollLayout(travellerRow.findViewById(R.id.container_opt_berth),
                        travellerRow.findViewById(R.id.container_sr_citizen), travellerRow.findViewById(R.id.cb_bedroll));
            }
        });

        // All four spinners report errors into the row's single error text view, the same one the
        // name watcher clears.
        spinAge.setErrorHandler(errorTxt);
        spinTitle.setErrorHandler(errorTxt);
        spinSeat.setErrorHandler(errorTxt);
        spinMeal.setErrorHandler(errorTxt);
        // Logs the reset with a 1-based traveller number, then clears the row at its current id.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = row.getId() + 1;
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train traveler details page");
                    analyticsParams.put("method_name", "Train traveler detail reset btn click");
                    analyticsParams.put("param1", "Traveller " + position);
                    analyticsParams.put("param2", "Reset");

                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                resetRow(row.getId());
            }
        });

        // If any of name, age, title, berth or meal has text, deletion asks for confirmation
        // first; an empty row is removed at once. Either way every later child gets its id and
        // heading renumbered. For example, deleting id 1 of three rows makes the old id 2 become
        // id 1 with heading number 2, and then the add buttons are recomputed.
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final int id = row.getId();
                final int position = id + 1;
                View travellerRow = travellerContainer.getChildAt(id);
                String name = ((EditText) travellerRow.findViewById(R.id.ed_text_full_name)).getText().toString().trim();
                String age = ((EditText) travellerRow.findViewById(R.id.spinner_age)).getText().toString().trim();
                String title = ((EditText) travellerRow.findViewById(R.id.spinner_title)).getText().toString().trim();
                String berth = ((EditText) row.findViewById(R.id.spinner_seat_pref)).getText().toString().trim();
                String meal = ((EditText) row.findViewById(R.id.spinner_meal_pref)).getText().toString().trim();
                if (!name.isEmpty() || !age.isEmpty() || !title.isEmpty() ||
                        !berth.isEmpty() || !meal.isEmpty()) {
                    final YatraDialogHelper dialogHelper = new YatraDialogHelper(context, true);

                    try {
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name", "trains");
                        analyticsParams.put("activity_name", "Train traveler details page");
                        analyticsParams.put("method_name", "Train traveler detail remove btn click");
                        analyticsParams.put("param1", "Traveller " + position);
                        analyticsParams.put("param2", "Remove");

                        CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                    dialogHelper.setListener(new YatraDialogHelper.DialogActionListener() {
                        @Override
                        public void onPositive() {
                            // id was captured when the delete button was tapped, before the dialog
                            // opened, and is used as the child position here.
                            travellerContainer.removeViewAt(id);
                            --travellerCount;
                            for (int i = 0; i < travellerContainer.getChildCount(); i++) {
                                travellerContainer.getChildAt(i).setId(i);
                                String tempHeadingText = getResources().getString(R.string.traveler_no, i + 1);
                                ((TextView) travellerContainer.getChildAt(i).findViewById(R.id.tv_travler_number)).
                                        setText(tempHeadingText);
                            }
                            updateAddButtons();
                        }

                        @Override
                        public void onNegative() {
                            // Cancelling only closes the dialog; the row is left untouched.
                            dialogHelper.dismiss();
                        }
                    });
                    dialogHelper.showThemedConfirmDialog(getResources().getString(R.string.msg_remove_traveler),
                            getResources().getString(R.string.yes),
                            getResources().getString(android.R.string.cancel),
                            R.style.YatraDialogStyle);
                } else {
                    travellerContainer.removeViewAt(id);
                    --travellerCount;
                    for (int i = 0; i < travellerContainer.getChildCount(); i++) {
                        travellerContainer.getChildAt(i).setId(i);
                        String tempHeadingText = getResources().getString(R.string.traveler_no, i + 1);
                        ((TextView) travellerContainer.getChildAt(i).findViewById(R.id.tv_travler_number)).
                                setText(tempHeadingText);
                    }
                    updateAddButtons();
                }

            }
        });

        // The row is added before updateAddButtons so that it counts as the last child when the
        // add buttons are set.
        travellerContainer.addView(row);
        updateAddButtons();
    }

    /**
     * Acts only when the bedroll box is visible. It always applies the negative left margin, and
     * adds the large top margin when the berth or senior container is showing. New RelativeLayout
     * params replace any rules the layout gave the checkbox.
     */
    private void updateBedrollLayout(View containerBerth, View containerSrCitizen, View cbBedroll) {
        if (cbBedroll.getVisibility() == VISIBLE) {
            if (containerBerth.getVisibility() == VISIBLE || containerSrCitizen.getVisibility() == VISIBLE) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_negative), getResources().getDimensionPixelSize(R.dimen.margin_large), 0, 0);
                cbBedroll.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_negative), 0, 0, 0);
                cbBedroll.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Returns "F" only when the title is an exact, case-sensitive entry of the female title array;
     * anything else, including empty or unknown titles, is treated as "M".
     */
    private String getTitleGender(String title) {
        List<String> temp = new ArrayList<>();
        temp.addAll(Arrays.asList(getResources().getStringArray(R.array.title_array_female)));
        if (temp.contains(title))
            return "F";
        else
            return "M";
    }

    /**
     * Returns item unchanged when any spinner entry equals it after trimming and ignoring case,
     * and "" otherwise. For example, entry "X" accepts item " x " and returns " x ". An empty or
     * null item list also gives "", so fillNextPassenger never writes a value the spinner does not
     * offer.
     */
    private String validateSpinnerItem(FloatingSpinner spinner, String item) {
        List<String> temp = spinner.getItems();
        if (temp != null && temp.size() >= 1) {
            boolean exists = false;
            for (int i = 0; i < temp.size(); i++) {
                if (temp.get(i).toString().trim().equalsIgnoreCase(item.toString().trim())) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                return item;
            }
        }
        return "";
    }

    /**
     * Fills a new seatCodeMap, then removes every row and re-adds travellerCount fresh rows from
     * index 0, so anything typed is discarded. If onFinishInflate has not found the container yet,
     * only the map is rebuilt.
     */
    private void rebuildRows() {
        seatCodeMap = new HashMap<>();
        seatCodeMap.put("Lower", "LB");
        seatCodeMap.put("Middle", "MB");
        seatCodeMap.put("Upper", "UB");
        seatCodeMap.put("Side Lower", "SL");
        seatCodeMap.put("Side Middle", "SM");
        seatCodeMap.put("Side Upper", "SU");
        seatCodeMap.put("Window Seat", "WS");
        seatCodeMap.put("Cabin", "CB");
        seatCodeMap.put("Coupe", "CP");

        if (travellerContainer != null) {
            travellerContainer.removeAllViews();

            for (int i = 0; i < travellerCount; i++) {
                addRow(i);
            }
        }
    }

    /**
     * Shifts by one: pos 0 selects adapter position 1.
     */
    private void setSpinnerPosition(Spinner spinner, int pos) {
        spinner.setSelection(pos + 1);
    }

    /**
     * Reads the adapter item at the index from getSelectedIndex, which is one below the actual
     * selection.
     */
    private String getSelectedSpinnerText(Spinner spinner) {
        return spinner.getAdapter().getItem(getSelectedIndex(spinner)).toString();
    }

    /**
     * Undoes the shift in setSpinnerPosition: adapter position 3 gives 2, and position 0 gives -1.
     */
    private int getSelectedIndex(Spinner spinner) {
        return spinner.getSelectedItemPosition() - 1;
    }

    /**
     * Posting defers the scroll until pending layout has run. getTop is the row's offset within
     * its own parent.
     */
    private void scrollToView(final ScrollView scrollView, final View view) {
        Handler h = new Handler();
        h.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, view.getTop());
            }
        });
    }

    /**
     * Checks every row and writes a per-row error message. It returns two flags: whether all rows
     * passed, and whether any error was found, in which case a scroll to the first bad row has
     * been posted. With no rows it returns true and false.
     */
    public boolean[] validateForms(ScrollView scrollView) {
        boolean formsFilled = true;
        boolean firstError = false;

        for (int i = 0; i < travellerCount; i++) {
            boolean lenValid = true;
            boolean ladiesQuotaErr = false;
            View row = travellerContainer.getChildAt(i);
            String name = ((EditText) row.findViewById(R.id.ed_text_full_name)).getText().toString().trim();
            String age = ((EditText) row.findViewById(R.id.spinner_age)).getText().toString().trim();
            String title = ((EditText) row.findViewById(R.id.spinner_title)).getText().toString().trim();
            StringBuilder errMsg = new StringBuilder();
            boolean error = false;
            String berthPref = ((EditText) row.findViewById(R.id.spinner_seat_pref)).getText().toString().trim();
            String mealPref = ((EditText) row.findViewById(R.id.spinner_meal_pref)).getText().toString().trim();

            // Each missing field adds its label, preceded by SEPARATOR when a label is already
            // there. Only the first failure in the whole form triggers a scroll.
            if (title.isEmpty()) {
                formsFilled = false;
                error = true;
                errMsg.append(getResources().getString(R.string.spinner_title));

                if (!firstError) {
                    scrollToView(scrollView, row);
                    firstError = true;
                }
            }
            if (name.isEmpty()) {
                formsFilled = false;
                if (error) errMsg.append(SEPARATOR);
                error = true;
                errMsg.append(getResources().getString(R.string.title_name));

                if (!firstError) {
                    scrollToView(scrollView, row);
                    firstError = true;
                }
            } else if (name.length() < 3) {
                lenValid = false;
                formsFilled = false;

                if (!firstError) {
                    scrollToView(scrollView, row);
                    firstError = true;
                }
            } else if (name.trim().length() > 16) {
                formsFilled = false;
                if (error) errMsg.append(SEPARATOR);
                error = true;
                errMsg.append(getResources().getString(R.string.err_paxName_max_length));

                if (!firstError) {
                    scrollToView(scrollView, row);
                    firstError = true;
                }
            }
            if (age.isEmpty()) {
                formsFilled = false;
                if (error) errMsg.append(SEPARATOR);
                error = true;
                errMsg.append(getResources().getString(R.string.spinner_title_age));
                if (!firstError) {
                    scrollToView(scrollView, row);
                    firstError = true;
                }
            }
            if (mealsEnabled && mealPref.isEmpty()) {
                formsFilled = false;
                if (error) errMsg.append(SEPARATOR);
                error = true;
                errMsg.append(getResources().getString(R.string.meal_preference));
                if (!firstError) {
                    scrollToView(scrollView, row);
                    firstError = true;
                }
            }
            // Under ladies quota, a male title with an age of 12 or more fails. The age is the
            // number before "Y", and an unparsable value counts as 0. This case appends its
            // message without setting error.
            if (!CommonUtils2.isBlank(title) && !CommonUtils2.isBlank(age)) {
                String[] temp = age.split("Y", 2);
                if (getTitleGender(title).equalsIgnoreCase("M") && ladiesQuotaEnabled &&
                        CommonUtils2.parseIntOrZero(temp[0].trim()) >= 12) {
                    formsFilled = false;
                    if (error) errMsg.append(SEPARATOR);
                    errMsg.append(getResources().getString(R.string.err_ladies_quota));
                    ladiesQuotaErr = true;
                    if (!firstError) {
                        scrollToView(scrollView, row);
                        firstError = true;
                    }
                }
            }

            TextView errorTxt = (TextView) row.findViewById(R.id.txtError);
            // The message is formatted: for labels T and A, "T, A" has its last comma replaced to
            // give "T" plus the "and" text plus "A". The passenger suffix is then appended, and
            // the whole string is lowercased except the first character, which is uppercased.
            if (error) {
                errorTxt.setVisibility(View.VISIBLE);
                int index = errMsg.lastIndexOf(",");
                if (index != -1) {
                    errMsg.replace(index, index + 1, " " + getResources().getString(R.string.and));
                }
                errMsg.append(" ");
                errMsg.append(getResources().getString(R.string.err_row_passenger));
                String formattedErrMsg =
                        errMsg.substring(0, 1).toUpperCase() + errMsg.substring(1).toLowerCase();
                errorTxt.setText(formattedErrMsg);
            } else if (ladiesQuotaErr) {
                errorTxt.setVisibility(VISIBLE);
                errorTxt.setText(errMsg.toString());
            } else if (lenValid) {
                errorTxt.setVisibility(GONE);
            } else {
                errorTxt.setVisibility(VISIBLE);
                errorTxt.setText(R.string.err_paxName_length);
            }
        }
        return new boolean[]{formsFilled, firstError};
    }

    /**
     * A row counts as filled when its trimmed name is not empty; the other fields are not checked.
     */
    public int getFilledFormsCount() {
        int filledFormCount = 0;
        for (int i = 0; i < travellerCount; i++) {
            View row = travellerContainer.getChildAt(i);
            String hintName = ((EditText) row.findViewById(R.id.ed_text_full_name)).getText().toString().trim();
            if (!hintName.isEmpty()) {
                filledFormCount++;
            }
        }
        return filledFormCount;
    }

    /**
     * Builds one passenger per row with a non-empty name and skips the rest. id is the row index,
     * so the ids can have gaps. A berth label other than "No Preference" is stored as its
     * seatCodeMap code, and HashMap.get returns null for a label that is not a key. The age keeps
     * only the text before the first "Y".
     */
    public ArrayList<TrainPassengerDetail> getPassengerData() {
        ArrayList<TrainPassengerDetail> passengerList = new ArrayList<>();
        for (int i = 0; i < travellerCount; i++) {
            View row = travellerContainer.getChildAt(i);
            String name = ((EditText) row.findViewById(R.id.ed_text_full_name)).getText().toString().trim();
            String age = ((FloatingSpinner) row.findViewById(R.id.spinner_age)).getText().toString().trim();
            String title = ((FloatingSpinner) row.findViewById(R.id.spinner_title)).getText().toString().trim();
            String berthPref = "No Preference";
            if (!((FloatingSpinner) row.findViewById(R.id.spinner_seat_pref)).getText().toString().trim().equals(berthPref)) {
                berthPref = seatCodeMap.get(((FloatingSpinner) row.findViewById(R.id.spinner_seat_pref)).getText().toString().trim());
            }
            String mealPref = ((FloatingSpinner) row.findViewById(R.id.spinner_meal_pref)).getText().toString().trim();
            boolean isOptBerth = ((CheckBox) row.findViewById(R.id.cb_opt_berth)).isChecked();
            boolean isOptSrCitizen = ((CheckBox) row.findViewById(R.id.cb_senior_citizen)).isChecked();
            boolean isOptBedroll = ((CheckBox) row.findViewById(R.id.cb_bedroll)).isChecked();
            if (!name.isEmpty()) {
                TrainPassengerDetail pax = new TrainPassengerDetail();

                String temp[] = age.split("Y");
                pax.setName(name);
                pax.setTitle(title);
                pax.setAge(temp[0].trim());
                pax.setId(i);
                pax.setSeatPreference(berthPref);
                pax.setFoodPreference(mealPref);
                pax.setOptBerth(isOptBerth);
                // Senior citizen is stored only when the model's isSeniorCitizen() is true, asked
                // after title and age are set; bedroll is stored only when the feature is enabled.
                pax.setOptSeniorCitizen(pax.isSeniorCitizen() ? isOptSrCitizen : false);
                pax.setOptBedroll(bedrollEnabled ? isOptBedroll : false);
                passengerList.add(pax);
            }

        }
        return passengerList;
    }

    /**
     * Finds the row container and builds the age lists before any row is created. configure and
     * setPassengerData depend on this having run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        travellerContainer = (LinearLayout) findViewById(R.id.linearAddTraveller);

        List<String> master_age_arrays = Arrays.asList(getResources().getStringArray(R.array.Age_arrays_for_train_master));
        masterAgeItems.addAll(master_age_arrays);
        // The full list is the master entries followed by the general ones.
        allAgeItems.addAll(masterAgeItems);
        List<String> age_arrays = Arrays.asList(getResources().getStringArray(R.array.Age_arrays_train));
        allAgeItems.addAll(age_arrays);
    }

    /**
     * Replaces every row with one per given passenger and fills it in. Berth codes are mapped back
     * to labels through seatCodeMap, and a code with no match is shown as is. An empty list gets
     * one blank row: the count becomes 1 and the rows are rebuilt again.
     */
    public void setPassengerData(List<TrainPassengerDetail> passengerDetails) {
        this.travellerCount = passengerDetails.size();
        rebuildRows();

        for (int i = 0; i < passengerDetails.size(); i++) {
            TrainPassengerDetail pax = passengerDetails.get(i);
            View row = travellerContainer.getChildAt(i);
            ((EditText) row.findViewById(R.id.ed_text_full_name)).setText(pax.getName());
            ((FloatingSpinner) row.findViewById(R.id.spinner_title)).setText(pax.getTitle());
            if (CommonUtils2.isBlank(pax.getSeatPreference())) {
                ((FloatingSpinner) row.findViewById(R.id.spinner_seat_pref)).setItemSelection(0);
            } else {
                String seatPref = pax.getSeatPreference();
                for (Map.Entry<String, String> entry : seatCodeMap.entrySet()) {
                    if (entry.getValue().equals(seatPref)) {
                        seatPref = entry.getKey();
                        break;
                    }
                }
                ((FloatingSpinner) row.findViewById(R.id.spinner_seat_pref)).setText(seatPref);
            }
            ((FloatingSpinner) row.findViewById(R.id.spinner_meal_pref)).setText(pax.getFoodPreference());
            View containerBerth = row.findViewById(R.id.container_opt_berth);
            View containerSrCitizen = row.findViewById(R.id.container_sr_citizen);
            CheckBox cbOptBerth = (CheckBox) row.findViewById(R.id.cb_opt_berth);
            CheckBox cbSrCitizen = (CheckBox) row.findViewById(R.id.cb_senior_citizen);
            CheckBox cbOptBedroll = (CheckBox) row.findViewById(R.id.cb_bedroll);

            // The berth listener stays detached until all programmatic checkbox changes for this
            // row are done, so they do not open the dialog.
            cbOptBerth.setOnCheckedChangeListener(null);

            int age_int = 0;
            // "25 Yrs" or "25" both give 25, which is then shown through the yrs plural resource.
            String temp[] = pax.getAge().split("Y", 2);
            if (temp.length > 0 && !CommonUtils2.isBlank(temp[0])) {
                age_int = Integer.valueOf(temp[0].trim());
                ((FloatingSpinner) row.findViewById(R.id.spinner_age)).setText(CommonUtils2.getQuantityString(context, R.plurals.yrs, age_int));
            }

            // A non-empty age under 12 shows the berth container. The dialog opens only while
            // showBerthPrompt is true and the passenger has not opted. Since opening it sets the
            // flag false, only the first such passenger in one call gets the prompt.
            if (!pax.getAge().isEmpty() && age_int < 12) {
                containerBerth.setVisibility(View.VISIBLE);
                if (showBerthPrompt && !pax.isOptBerth()) {
                    showBerthDialog(true,row);
                } else if (pax.isOptBerth()) {
                    cbOptBerth.setChecked(true);
                }
            } else {
                // An empty age or one of 12 and over hides the berth container and leaves the box
                // checked.
                containerBerth.setVisibility(View.GONE);
                cbOptBerth.setChecked(true);
            }

            cbOptBerth.setOnCheckedChangeListener(berthCheckListener);


            if (this.bedrollEnabled) {
                cbOptBedroll.setVisibility(VISIBLE);
                cbOptBedroll.setChecked(pax.isOptBedroll());
            } else {
                cbOptBedroll.setVisibility(GONE);
                cbOptBedroll.setChecked(false);
            }

            if (pax.isSeniorCitizen()) {
                containerSrCitizen.setVisibility(View.VISIBLE);
                cbSrCitizen.setChecked(pax.isOptSeniorCitizen());
            } else {
                containerSrCitizen.setVisibility(View.GONE);
                cbSrCitizen.setChecked(false);
            }

            updateBedrollLayout(containerBerth, containerSrCitizen, cbOptBedroll);
        }
        if (this.travellerCount == 0) {
            this.travellerCount++;
            rebuildRows();
        }
    }

    /**
     * Writes a saved passenger into the first row with an empty name. Title and age are kept only
     * if that row's spinners offer them and are cleared otherwise. The method returns when that
     * position has no row.
     */
    public void fillNextPassenger(PassengerDetail pax) {
        View row = travellerContainer.getChildAt(getNextAvailablePosition());
        if (row == null) return;

        ((EditText) row.findViewById(R.id.ed_text_full_name)).setText(pax.getName());
        ((FloatingSpinner) row.findViewById(R.id.spinner_title)).setText(validateSpinnerItem(((FloatingSpinner) row.findViewById(R.id.spinner_title)), pax.getTitle()));
        ((FloatingSpinner) row.findViewById(R.id.spinner_age)).setText(validateSpinnerItem(((FloatingSpinner) row.findViewById(R.id.spinner_age)), pax.getAge()));
    }

    /**
     * Counts all rows, filled or not.
     */
    public int getVisibleFormsCount() {
        return travellerCount;
    }

    /**
     * Hides the reset button only when the passed item is empty, the name is empty, no spinner has
     * a selection and bedroll is unchecked; otherwise it shows it. item is the value just entered,
     * which a spinner may not yet report through getSelectedItem.
     */
    public void updateResetVisibility(int position, String item) {
        View row = travellerContainer.getChildAt(position);
        if (row == null) return;
        View btnReset = row.findViewById(R.id.btn_reset);
        EditText name = row.findViewById(R.id.ed_text_full_name);
        String nameText = name.getText().toString().trim();
        FloatingSpinner age = row.findViewById(R.id.spinner_age);
        FloatingSpinner title = row.findViewById(R.id.spinner_title);
        FloatingSpinner seatPref = row.findViewById(R.id.spinner_seat_pref);
        FloatingSpinner mealPref = row.findViewById(R.id.spinner_meal_pref);
        boolean isBedrollOpt = ((CheckBox) row.findViewById(R.id.cb_bedroll)).isChecked();
        if (item.isEmpty() && nameText.isEmpty() &&
                (title == null || null == title.getSelectedItem()) &&
                (age == null || null == age.getSelectedItem()) &&
                (seatPref == null || null == seatPref.getSelectedItem()) &&
                (mealPref == null || null == mealPref.getSelectedItem()) && !isBedrollOpt) {
            btnReset.setVisibility(View.INVISIBLE);
        } else {
            btnReset.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All three constructors only store the context; the container and age lists come later from
     * onFinishInflate.
     */
    public AddTrainTravellerView(Context context) {
        super(context);
        this.context = context;
    }

    public AddTrainTravellerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AddTrainTravellerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Stores every setting, then rebuilds all rows from them, so any entered data is discarded. It
     * must run after onFinishInflate, or no rows are built.
     */
    public void configure(int numPassengers, int maxPassengers, String travelClass,
                          boolean showMeals, boolean showLadiesQuota, boolean showBedroll) {
        this.travellerCount = numPassengers;
        this.maxTravellers = maxPassengers;
        this.travelClass = travelClass;
        this.mealsEnabled = showMeals;
        this.ladiesQuotaEnabled = showLadiesQuota;
        this.bedrollEnabled = showBedroll;
        rebuildRows();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
