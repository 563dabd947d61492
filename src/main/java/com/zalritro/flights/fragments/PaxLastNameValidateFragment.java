/*
 * Bottom-sheet dialog that lets the user review passenger names before going on. Once the view
 * exists, it expands the sheet and looks up its views. It fills the validation messages and
 * consent texts from the PaxValidation given to the constructor, and lists each passenger read
 * from AppCommonsSharedPreference. Edit reports false to the listener. Confirm reports true either
 * in read-only mode or once the consent box is ticked, and both buttons then dismiss the dialog.
 */
package com.zalritro.flights.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PassengerType;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.ValidationInfoAdapter;
import com.zalritro.flights.models.MessageInfo;
import com.zalritro.flights.models.PaxValidation;
import com.zalritro.login.domains.PaxDetails;

import java.util.List;

import app.logging.DebugLog;

public class PaxLastNameValidateFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private PaxValidation paxValidation;
    private OnValidateResultListener listener;
    /**
     * In read-only mode the messages, the checkbox and the divider are hidden, and confirming
     * needs no consent.
     */
    private boolean readOnly;

    private RecyclerView validateInfoList = null;
    private LinearLayout passengerContainer;
    private TextView editButton;
    private TextView confirmButton;
    private CheckBox consentCheckBox;
    private TextView checkBoxMessage;
    private TextView lastNameInfoMessage;
    private LinearLayout checkboxContainer;
    private View divider;

    private ValidationInfoAdapter validateInfoAdapter = null;
    private List<PaxDetails> passengers = null;
    private List<MessageInfo> messages = null;
    /**
     * Mirrors the checkbox, is kept in step by its change listener in initViews, and gates
     * confirmation when not read-only.
     */
    private boolean consentGiven = false;

    public PaxLastNameValidateFragment(PaxValidation paxValidation,
                                       OnValidateResultListener listener,
                                       boolean readOnly) {
        this.paxValidation = paxValidation;
        this.listener = listener;
        this.readOnly = readOnly;
    }

    /**
     * Rebuilds the passenger rows from scratch on each call, inflating one passenger_list_view per
     * entry and numbering each passenger type separately.
     */
    private void populatePassengerDetails() {
        // No Data Available
        if (passengers == null) {
            passengerContainer.setVisibility(View.GONE);
            return;
        }

        // Clearing first prevents duplicate rows if this runs again.
        passengerContainer.removeAllViews();

        // Each passenger type has its own counter: for adult, child, adult the titles end in 1, 1
        // and 2.
        int adult = 1;
        int child = 1;
        int infant = 1;

        for (int itr = 0; itr < passengers.size(); itr++) {
            PaxDetails passengerObject = passengers.get(itr);

            final LayoutInflater inflater = getLayoutInflater();
            View paxNameView = inflater.inflate(R.layout.passenger_list_view, null);

            TextView title = (TextView) paxNameView.findViewById(R.id.tv_title);
            TextView fName = (TextView) paxNameView.findViewById(R.id.tv_first_name);
            TextView lName = (TextView) paxNameView.findViewById(R.id.tv_last_name);
            StringBuilder accessibility = new StringBuilder();
            // These checks do not exclude each other: a passenger flagged as more than one type
            // keeps the last matching title and advances every matching counter.
            if (passengerObject.isAdult()) {
                String type = PassengerType.ADULT.getPassengerType();
                title.setText(type + " " + adult);
                adult++;
                accessibility.append("Passenger").append(type);
            }
            if (passengerObject.isChild()) {
                String type = PassengerType.CHILD.getPassengerType();
                title.setText(type + " " + child);
                child++;
                accessibility.append("Passenger").append(type);
            }
            if (passengerObject.isInfant()) {
                String type = PassengerType.INFANT.getPassengerType();
                title.setText(type + " " + infant);
                infant++;
                accessibility.append("Passenger").append(type);
            }
            // A missing first or last name is shown as "Not Entered" in the red colour and left
            // out of the spoken description.
            if (!CommonUtils.isNullOrEmpty(passengerObject.getFirstName())) {
                fName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_600));
                fName.setText(passengerObject.getTitle() + " " + passengerObject.getFirstName());
                accessibility
                        .append(" First And Middle Name ")
                        .append(passengerObject.getTitle() + " " + passengerObject.getFirstName());
            } else {
                fName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_5001));
                fName.setText("Not Entered");
            }

            if (!CommonUtils.isNullOrEmpty(passengerObject.getLastName())) {
                lName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_600));
                lName.setText(passengerObject.getLastName());
                accessibility
                        .append(" Sur, name ")
                        .append(passengerObject.getLastName());
            } else {
                lName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_5001));
                lName.setText("Not Entered");
            }
            passengerContainer.addView(paxNameView);
            try {
                // The description ends with the row's position, for example " 2 of 3" for the
                // second of three passengers.
                accessibility
                        .append(
                                " " + (itr + 1)
                                        + " of "
                                        + (passengers != null ? passengers.size() : 0)
                        );
                paxNameView.setContentDescription(accessibility.toString());
            } catch (Exception e) {
                DebugLog.error(e.toString());
            }
        }
    }



    /**
     * Must run after onCreateView so that getView() is non-null. It wires edit and confirm to this
     * fragment's onClick.
     */
    private void initViews() {
        validateInfoList = getView().findViewById(R.id.rv_last_name_validate_info);
        passengerContainer = getView().findViewById(R.id.ll_passenger_detail_view);
        editButton = getView().findViewById(R.id.tv_edit);
        confirmButton = getView().findViewById(R.id.tv_confirm);
        consentCheckBox = getView().findViewById(R.id.cb_consent);
        checkBoxMessage = getView().findViewById(R.id.tv_cb_info_msg);
        checkboxContainer = getView().findViewById(R.id.cb_parent_ll);
        lastNameInfoMessage = getView().findViewById(R.id.tv_last_name_info_msg);
        divider = getView().findViewById(R.id.divider);

        editButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                consentGiven = isChecked;
            }
        });
    }

    private void setProperties() {
        // The message list gets an adapter only when PaxValidation carries at least one message.
        if (paxValidation != null &&
            !CommonUtils.isNullOrEmpty(paxValidation.getMessageInfo()) &&
            paxValidation.getMessageInfo().size() > 0) {
            validateInfoList.setVisibility(View.VISIBLE);
            messages = paxValidation.getMessageInfo();
            validateInfoAdapter = new ValidationInfoAdapter(getActivity(), messages);
            validateInfoList.setAdapter(validateInfoAdapter);
        } else {
            validateInfoList.setVisibility(View.GONE);
        }

        // This runs after the block above and overrides its visibility choice. Read-only always
        // hides the list; otherwise the list is shown even when no adapter was set.
        if (readOnly) {
            validateInfoList.setVisibility(View.GONE);
            checkboxContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            validateInfoList.setVisibility(View.VISIBLE);
            checkboxContainer.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        if (paxValidation != null) {
            checkBoxMessage.setText(paxValidation.getCheckBoxMsg());
            lastNameInfoMessage.setText(paxValidation.getInfoMsg());
        }

        // Passengers are read from shared preferences on each call, not from paxValidation, and a
        // null result hides the passenger container.
        passengers = AppCommonsSharedPreference.getPassengerList(getActivity());
        populatePassengerDetails();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pax_last_name_validate_info_fragment, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getDialog can be null. When it is present, the sheet opens fully expanded instead of at
        // its peek height.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            BottomSheetBehavior behaviour = dialog.getBehavior();
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Views are looked up before setProperties fills them.
        initViews();
        setProperties();
    }

    @Override
    public void onClick(View v) {
        // Edit and confirm are told apart by view id, because both use this fragment as their
        // click listener.
        int id = v.getId();
        if (id == R.id.tv_edit) {
            // Edit always reports false and closes, whatever the consent or read-only state.
            listener.onValidateResult(false);
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (id == R.id.tv_confirm) {
            // Read-only confirms without consent. Otherwise the box must be ticked; if it is not,
            // a toast asks for consent and the dialog stays open.
            if (readOnly) {
                if (listener == null) return;
                listener.onValidateResult(true);
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            } else if (consentGiven) {
                if (listener == null) return;
                listener.onValidateResult(true);
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            } else {
                Toast.makeText(getActivity(), "We need your consent before proceeding...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives true when the user confirms the names and false when they choose to edit them.
     */
    public interface OnValidateResultListener {
        void onValidateResult(boolean isConfirmed);
    }
}
