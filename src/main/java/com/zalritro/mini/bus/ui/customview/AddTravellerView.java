/*
 * Builds and manages a card of traveller input rows, one per booked bus seat, each with title,
 * name and age fields. After inflation finds the row container and loads the age choices,
 * setTravellerCounts stores the seat counts and builds the rows, reading each seat from the
 * hosting TravelerDetailsActivity, which the context must be. fillPassengerDetails clears the rows
 * and places saved passengers into seats that fit their gender, tracked by the ladiesFilled and
 * maleFilled counters it resets. getPassengerData reads the rows back, and validateTravellers
 * marks incomplete rows and scrolls to the first one. Seat type is recognised later only from the
 * seat label prefix that buildRows writes.
 */
package com.zalritro.mini.bus.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.ui.view.FloatingSpinner;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusSeat;
import com.zalritro.mini.bus.ui.activity.TravelerDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.logging.DebugLog;

public class AddTravellerView extends CardView {
    /**
     * Kept from the constructor and cast to Activity and TravelerDetailsActivity in buildRows and
     * its listeners, so the view must be hosted by that activity.
     */
    private Context context;
    /**
     * Number of rows buildRows creates; every loop over the container's children uses it as the
     * bound, so it must not exceed the rows actually built.
     */
    private int travellerCount = 0;
    /**
     * Ladies and male seat totals from setTravellerCounts; fillRowFromDetail restricts placement
     * by seat type only while these are above zero.
     */
    private int ladiesSeatCount = 0;
    private int maleSeatCount = 0;

    private static final String TAG = "AddTravellerView";
    /**
     * Age choices loaded in onFinishInflate and shared by every row's age spinner.
     */
    private List<String> ageOptions = new ArrayList<String>();

    /**
     * Rows filled on ladies or male seats during the current fillPassengerDetails call; reset at
     * its start and compared against the seat totals.
     */
    private int ladiesFilled = 0;
    private int maleFilled = 0;
    /**
     * Seat for the row being built; read only inside the buildRows loop.
     */
    private BusSeat currentSeat;
    private LinearLayout travellerContainer;

    /**
     * Reused for every analytics event: cleared and refilled before each dispatch.
     */
    HashMap<String, Object> eventParams = new HashMap<>();

    public AddTravellerView(Context context) {
        super(context);
        this.context = context;
    }

    public AddTravellerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AddTravellerView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Clears every built row, which also sends one reset event per row through resetRow.
     */
    private void resetAllRows() {
        for (int i = 0; i < travellerCount; i++) {
            View rowsView   =   travellerContainer.getChildAt(i);
            resetRow(rowsView);
        }
    }

    /**
     * Empties the row's name, title and age, hides its error line and reports the reset. param1 is
     * "Traveler " followed by the row's whole label text, which buildRows already made from the
     * traveller string and the row number.
     */
    private void resetRow(final View row) {
        ((EditText) row.findViewById(R.id.ed_text_full_name)).setText("");

        ((FloatingSpinner) row.findViewById(R.id.spinner_title)).setText("");

        ((FloatingSpinner) row.findViewById(R.id.spinner_age)).setText("");


        String travellerNum=((TextView) row.findViewById(R.id.tv_travler_number)).getText().toString();
        row.findViewById(R.id.tv_error_in_passenger_details).setVisibility(GONE);

        // Analytics failures are only logged, so a reset still completes when the dispatch throws.
        try {
            eventParams.clear();
            eventParams.put("prodcut_name", "Bus");
            eventParams.put("activity_name", "Bus Travelers details page");
            eventParams.put("method_name", "bus traveler detail reset btn click");
            eventParams.put("param1", "Traveler "+travellerNum);

            CommonSdkDispatcher.dispatchUserProperties(eventParams);


        } catch (Exception e) {
            DebugLog.infoTagged(TAG,e.getMessage()
            );

        }

    }

    /**
     * Maps a title to the gender code that seat reservations use: a title in the male title array
     * gives "Male", one in the female array gives "F", and any other gives "M". The male list is
     * checked first, so a title in both arrays counts as male. Since fillRowFromDetail only tests
     * for "F" and "Male", an "M" result places the passenger with no seat-type restriction.
     */
    private String getGenderForTitle(String title) {
        List<String> maleGenderTitleList = new ArrayList<String>();
        List<String> femaleGenderTitleList = new ArrayList<String>();

        String[] femaleTitleArray = getResources().getStringArray(
                R.array.title_array_female);
        String[] maleTitleArray = getResources().getStringArray(
                R.array.title_array_male);

        femaleGenderTitleList.addAll(Arrays.asList(femaleTitleArray));
        maleGenderTitleList.addAll(Arrays.asList(maleTitleArray));

        if (maleGenderTitleList.contains(title)) {
            return "Male";
        } else if (femaleGenderTitleList.contains(title)) {
            return "F";
        } else {
            return "M";
        }

    }

    /**
     * Returns the given title unchanged when any spinner item equals it, ignoring case and
     * surrounding spaces; otherwise, or when the spinner has no items, returns an empty string.
     */
    private String matchSpinnerItem(FloatingSpinner spinner, String title) {

        List<String> titles = spinner.getItems();
        if (titles == null || titles.size() < 1) return "";

        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).toString().trim()
                    .equalsIgnoreCase(title.toString().trim()))
                return title;
        }
        return "";
    }

    /**
     * Clears the age spinner and reloads the shared age choices; the gender argument does not
     * change the choices.
     */
    private void setupAgeSpinner(FloatingSpinner spinner, String gender) {
        spinner.setText("");
        spinner.setItems(ageOptions, (Activity) context);

    }

    /**
     * Places each detail, in list order, into the first row that accepts it, and returns how many
     * were placed. A row stops accepting once its title is set, so later details move on to later
     * rows. Each detail's gender is its title's, as the seats' reservations are coded.
     */
    private int countFilledPassengers(List<PassengerDetail> list) {
        // Each detail stops at the first row that accepts it; a detail no row accepts is not
        // counted, and fillPassengerDetails reports the shortfall.
        int count = 0;
        for (PassengerDetail detail : list) {
            // Overwrites the detail's gender from its title, so fillRowFromDetail compares the
            // same codes the seat reservations carry.
            detail.gender = getGenderForTitle(detail.getTitle());
            for (int i = 0; i < travellerCount; i++) {

                View rowsView = travellerContainer.getChildAt(i);
                boolean isFilled = fillRowFromDetail(rowsView, detail);
                if (isFilled) {
                    count++;
                    break;
                }
            }

        }

        return count;
    }

    /**
     * Tries to put one passenger into one row and returns whether it did. A female passenger must
     * take a ladies seat while unfilled ladies seats remain, and a "Male" passenger a male seat
     * while unfilled male seats remain. For example, with two ladies seats and ladiesFilled
     * already 2, a third female passenger may take any seat her title fits. The row must also list
     * the title among its choices and still have an empty title.
     */
    private boolean fillRowFromDetail(View row, PassengerDetail detail) {

        if (ladiesSeatCount > 0
                && detail.gender.trim().equalsIgnoreCase("F")
                && ladiesFilled < ladiesSeatCount) {
            // Ladies seats are recognised by the label prefix buildRows writes, so changing that
            // prefix breaks this check.
            if (!((TextView) row.findViewById(R.id.tv_seat_number)).getText().toString().startsWith(getResources().getString(R.string.bus_traveler_ladies_seat_prefix)))
                return false;

        } else if (maleSeatCount > 0
                && detail.gender.trim().equalsIgnoreCase("Male")
                && maleFilled < maleSeatCount) {
            if (!((TextView) row.findViewById(R.id.tv_seat_number)).getText().toString().startsWith(getResources().getString(R.string.bus_traveler_male_seat_prefix))) return false;
        }

        // The title must be one of this row's choices, which buildRows sets from the seat's
        // reservation.
        if (detail.getTitle().equalsIgnoreCase(
                matchSpinnerItem(
                        (FloatingSpinner) row
                                .findViewById(R.id.spinner_title),
                        detail.getTitle()))) {

            // A title already set means an earlier detail took this row.
            if (!"".equals(((FloatingSpinner) row
                            .findViewById(R.id.spinner_title)).getText().toString())) {
                return false;
            }

            ((EditText) row.findViewById(R.id.ed_text_full_name)).setText(detail
                    .getName());
            ((FloatingSpinner) row.findViewById(R.id.spinner_title)).setText(matchSpinnerItem(
                    (FloatingSpinner) row
                            .findViewById(R.id.spinner_title),
                    detail.getTitle()));


            // The age spinner is cleared before the age is set so a value from an earlier fill
            // does not remain.
            setupAgeSpinner(
                    (FloatingSpinner) row
                            .findViewById(R.id.spinner_age),
                    ((FloatingSpinner) row
                            .findViewById(R.id.spinner_title)).getText()
                            .toString());

            // Age text that is not a whole number, or is zero or less, leaves the age empty; the
            // plural form is picked by the age itself.
            try {
                int age = Integer.valueOf(detail.getAge());
                if (age > 0) {
                    ((FloatingSpinner) row
                            .findViewById(R.id.spinner_age))
                            .setText(getResources().getQuantityString(
                                    R.plurals.yrs, age, age));
                }
            } catch (NumberFormatException exp) {

            }


            // The counters rise by the seat's label prefix, so a general seat raises neither of
            // them.
            if(((TextView) row.findViewById(R.id.tv_seat_number)).getText().toString().startsWith(getResources().getString(R.string.bus_traveler_ladies_seat_prefix)))  ladiesFilled++;
            if(((TextView) row.findViewById(R.id.tv_seat_number)).getText().toString().startsWith(getResources().getString(R.string.bus_traveler_male_seat_prefix)))  maleFilled++;

            return true;
        }
        return false;
    }

    /**
     * Recreates one row per traveller from the seat the activity reports for each index, removing
     * earlier rows and their input first. Returns without building anything when called before
     * onFinishInflate has found the container.
     */
    public void buildRows() {


        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.windowBackground));
        if (travellerContainer == null) return;
        travellerContainer.removeAllViews();

        for (int i = 0; i < travellerCount; i++) {
            currentSeat = ((TravelerDetailsActivity) context).getSeatAt(i);

            final View row = LayoutInflater.from(getContext()).inflate(R.layout.row_add_traveler, null, false);
            // The row's id is its index, which is also given to the title spinner as its parent id
            // below.
            row.setId(i);
            ((TextView) row.findViewById(R.id.tv_travler_number)).setText
                    (getResources().getString(R.string.bus_traveler) + " " + (i + 1));

            final TextView tvSeatNumber = (TextView) row.findViewById(R.id.tv_seat_number);

            final EditText edTextFullName = (EditText) row.findViewById(R.id.ed_text_full_name);

            final TextView tvErrorInPaxDetails = (TextView) row.findViewById(R.id.tv_error_in_passenger_details);
            edTextFullName.setFocusableInTouchMode(true);


            FloatingSpinner spinnerAge = (FloatingSpinner) row.findViewById(R.id.spinner_age);
            FloatingSpinner spinnerTitle = (FloatingSpinner) row.findViewById(R.id.spinner_title);

            TextView tvSavedTraveller = (TextView) row.findViewById(R.id.tv_saved_traveller);
            // Guests never see the saved travellers link; signed-in users get it on the first row,
            // and other rows keep the layout's own visibility.
            if (SharedPreferenceForLogin.isCurrentUserGuest(context)) {
                tvSavedTraveller.setVisibility(GONE);
            } else if (i == 0) {
                tvSavedTraveller.setVisibility(VISIBLE);
            }

            tvSavedTraveller.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TravelerDetailsActivity) context).onSavedTravellersClick();
                }
            });

            edTextFullName.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Typing any name hides the row's error line; deleting the name does not bring
                    // it back.
                    if (s.length() > 0) {
                        CommonUtils2.hideText(tvErrorInPaxDetails);
                    }
                }
            });

            // Names are limited to what the alphabetic filter allows and to 16 characters.
            InputFilter[] filters = new InputFilter[]{CommonUtils2.alphabeticInputFilter(), CommonUtils2.maxLengthFilter(16)};
            edTextFullName.setFilters(filters);


            // The reservation chooses the label prefix, colour and title choices; the prefixes
            // written here are how fillRowFromDetail later tells seat types apart.
            if (currentSeat.reserveFor.trim().equalsIgnoreCase("Male")) {
                tvSeatNumber
                        .setText(getResources().getString(R.string.bus_traveler_male_seat_prefix) + currentSeat.seatNumber);
                tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.circle_male));

                spinnerTitle
                        .setItems(
                                Arrays.asList(getResources().getStringArray(R.array.title_array_male)),
                                (Activity) context);

            } else if (currentSeat.reserveFor.trim().equalsIgnoreCase("F")) {
                tvSeatNumber
                        .setText(getResources().getString(R.string.bus_traveler_ladies_seat_prefix) + currentSeat.seatNumber);
                tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.circle_ladies));
                spinnerTitle
                        .setItems(
                                Arrays.asList(getResources().getStringArray(R.array.title_array_female)),
                                (Activity) context);
            } else {
                tvSeatNumber
                        .setText(getResources().getString(R.string.bus_traveler_seat_prefix) + currentSeat.seatNumber);
                tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.label1));
                spinnerTitle
                        .setItems(
                                Arrays.asList(getResources().getStringArray(R.array.title_arrays)),
                                (Activity) context);
            }
            // The reset button clears only its own row.
            row.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetRow(row);
                }
            });


            // Every row gets the same age choices.
            spinnerAge.setItems(ageOptions, (Activity) context);
            spinnerTitle.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha, R.color.black);
            spinnerAge.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha, R.color.black);
            spinnerTitle.setParentId(i);

            edTextFullName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // Leaving the name field hides the keyboard.
                        CommonUtils2.hideKeyboard(v);
                    }
                }
            });

            spinnerTitle.setOnSpinnerItemClickListener(new FloatingSpinner.SpinnerItemClickListener() {

                @Override
                public void onSpinnerItemClick(AdapterView<?> adapterView, final View view, final int i, final long l, final FloatingSpinner spinner) {

                }
            });
            // Both spinners report errors in the row's shared error line, which validateTravellers
            // and resetRow also write.
            spinnerTitle.setErrorHandler((TextView) row.findViewById(R.id.tv_error_in_passenger_details));
            spinnerAge.setErrorHandler((TextView) row.findViewById(R.id.tv_error_in_passenger_details));

            travellerContainer.addView(row);
        }
    }

    /**
     * Fills rows from saved passengers. Rows are cleared and the seat counters reset first, so
     * repeated calls do not stack. When there are more passengers than rows nothing is filled and
     * the sizes and each passenger are only logged; when some passenger finds no fitting row a
     * toast is shown, and the passengers already placed stay in place.
     */
    public void fillPassengerDetails(List<PassengerDetail> list) {
        resetAllRows();
        ladiesFilled = 0;
        maleFilled = 0;

        if (list.size() <= travellerCount) {

            int filledCount = countFilledPassengers(list);
            if (filledCount != list.size()) {
                DebugLog.errorTagged(TAG,
                        "Something went wrong during filling traveller detail !");
                Toast.makeText(context,
                        "Something went wrong during filling traveller detail !",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            DebugLog.errorTagged(TAG,
                    "passenger can not be fill because list size is greater than mNumberOfTraveller");
            DebugLog.errorTagged(TAG,
                    "*****************Detail is********************");
            DebugLog.errorTagged(TAG,
                    "Number of traveller:" + travellerCount);
            DebugLog.errorTagged(TAG,
                    "Number of passengerDetail list size:" + list.size());

            for (int i = 0; i < list.size(); i++) {
                DebugLog.errorTagged(TAG,
                        "*****Passenger " + i + " detail:********"
                                + list.get(i).toString());
            }
        }
    }

    /**
     * Reads every row back into a list, skipping rows with an empty name. Each detail's id is its
     * row index, so ids can have gaps; rows 0 and 2 filled give ids 0 and 2. The age kept is the
     * spinner text before its first capital Y, trimmed, and an empty age stays empty.
     */
    public ArrayList<PassengerDetail> getPassengerData() {
        ArrayList<PassengerDetail> list = new ArrayList<>();
        DebugLog.errorTagged(TAG, "getPassengerData invoked !");
        for (int i = 0; i < travellerCount; i++) {
            View rowsView = travellerContainer.getChildAt(i);

            String name = ((EditText) rowsView
                    .findViewById(R.id.ed_text_full_name)).getText().toString()
                    .trim();
            String age = ((FloatingSpinner) rowsView
                    .findViewById(R.id.spinner_age)).getText().toString().trim();
            String title = ((FloatingSpinner) rowsView
                    .findViewById(R.id.spinner_title)).getText().toString().trim();

            if (!"".equals(name)) {
                String [] ageArr=age.split("Y");
                PassengerDetail detail = new PassengerDetail();
                detail.setName(name);
                detail.setTitle(title);
                detail.setAge(ageArr[0].trim());
                detail.setId(i);
                list.add(detail);
            }
        }
        DebugLog.errorTagged(TAG,
                "getPassengerData exit, listSize:" + list.size());
        return list;
    }

    /**
     * Stores the counts and rebuilds all rows, discarding anything entered before.
     */
    public void setTravellerCounts(int travellers, int ladies, int male) {

        travellerCount = travellers;
        ladiesSeatCount = ladies;
        maleSeatCount = male;
        buildRows();


    }

    /**
     * Finds the row container and loads the age choices; both must happen before
     * setTravellerCounts, or buildRows returns without rows.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        travellerContainer = (LinearLayout) findViewById(R.id.linearAddTraveller);
        ageOptions.addAll(Arrays.asList(getResources().getStringArray(R.array.Age_arrays)));
    }

    /**
     * Checks each row and returns two flags: whether all rows are valid and whether any row lacked
     * a field. A missing title, name or age shows a combined message and scrolls to the first such
     * row. A name shorter than three characters also makes the result invalid but only shows the
     * length message, without scrolling.
     */
    public boolean[] validateTravellers(ScrollView scrollView) {
        boolean isAllValid = true;
        boolean isScrolled = false;
        for (int i = 0; i < travellerCount; i++) {
            boolean isAnyError = false;
            View rowsView = travellerContainer.getChildAt(i);

            String name = ((EditText) rowsView
                    .findViewById(R.id.ed_text_full_name)).getText().toString()
                    .trim();
            String age = ((EditText) rowsView
                    .findViewById(R.id.spinner_age)).getText().toString()
                    .trim();
            String title = ((EditText) rowsView
                    .findViewById(R.id.spinner_title)).getText().toString()
                    .trim();

            // Missing fields are collected in title, name, age order for the message.
            List<String> errorList = new ArrayList<>();
            StringBuilder strErrorPassport = new StringBuilder();

            if (title.isEmpty()) {
                errorList.add(getResources().getString(R.string.title));
                isAnyError = true;
                isAllValid = false;
            }
            if (name.isEmpty()) {
                isAnyError = true;
                isAllValid = false;
                errorList.add(getResources().getString(R.string.name));
            } else if (name.length() < 3) {
                isAllValid = false;
            }

            if (age.isEmpty()) {
                errorList.add(getResources().getString(R.string.age));
                isAnyError = true;
                isAllValid = false;
            }

            //Build custom message
            if (isAnyError) {

                // One missing field is shown capitalised; with more, the first is capitalised,
                // middle ones follow commas and the last follows the "and" string, so entries A,
                // B, C read as "A, B and C", then a space and the row error text.
                if (errorList.size() == 1) {
                    strErrorPassport.append(CommonUtils2.capitalizeWords(errorList
                            .get(0)));
                } else {
                    for (int j = 0; j < errorList.size(); j++) {
                        if (j == 0) {
                            strErrorPassport.append(CommonUtils2.capitalizeWords(errorList
                                    .get(0)));
                        } else if (j == errorList.size() - 1) {
                            strErrorPassport.append(" ");
                            strErrorPassport.append(getResources().getString(R.string.and));
                            strErrorPassport.append(" ");
                            strErrorPassport.append(errorList.get(j));

                        } else {
                            strErrorPassport.append(", ");
                            strErrorPassport.append(errorList.get(j));

                        }
                    }
                }
                // Only the first row with a missing field is scrolled to.
                if (!isScrolled) {
                    isScrolled = true;
                    scrollToRow(scrollView, rowsView);
                }

                rowsView.
                        findViewById(R.id.tv_error_in_passenger_details).
                        setVisibility(VISIBLE);

                (((TextView) rowsView.
                        findViewById(R.id.tv_error_in_passenger_details)))
                        .setText(strErrorPassport.append(" ").
                                append(getResources().getString(R.string.err_row_passenger)).toString());

            } else if (name.length()<3) {
                rowsView.
                        findViewById(R.id.tv_error_in_passenger_details).
                        setVisibility(VISIBLE);

                (((TextView) rowsView.
                        findViewById(R.id.tv_error_in_passenger_details)))
                        .setText(R.string.err_paxName_length);
            }
        }

        return new boolean[]{isAllValid, isScrolled};

    }

    /**
     * Posts the scroll to the current thread's message queue, so it runs after validation returns
     * and uses the row's top within its parent.
     */
    private void scrollToRow(final ScrollView sv, final View row) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                DebugLog.debugTagged(TAG, "TOP: " + row.getTop());
                sv.smoothScrollTo(0, row.getTop());
            }
        });
    }
}
