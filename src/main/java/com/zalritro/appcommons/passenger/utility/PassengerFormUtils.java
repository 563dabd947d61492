/*
 * Builds, fills, reads and refreshes the per-passenger rows of a booking form. createPassengerRow
 * inflates a collapsed row and sets up its ID field by idType, its title radio buttons and header
 * by passenger type, and its passport section. fillPassengerForm writes a PaxDetails into a row
 * and then calls updateHeader, which expands the body and rebuilds the header name.
 * readPassengerDetails goes the other way through a PassengerRowViewHolder. PaxDetails keeps dates
 * as yyyy-MM-dd while the form shows dd/MMM/yyyy, and title strings map to fixed radio positions:
 * 0/1/2 for Mr/Mrs/Ms, and 0/1 for Master/Miss.
 */
package com.zalritro.appcommons.passenger.utility;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.passenger.enums.PaxType;
import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.utilities.customviews.MaterialInputText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PassengerFormUtils {

    /**
     * Returns "" for null or for a trimmed length of one or less, so a one-letter name such as "j"
     * gives "", not "J". Otherwise it keeps the first character upper-cased and lowers the rest,
     * e.g. "jOHN" gives "John".
     */
    private static String capitalizeName(String name) {
        return (name != null && name.trim().length() > 1) ? name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1).toLowerCase(Locale.US) : "";
    }

    public static void fillPassengerForm(View passengerView, PaxDetails paxDetails, String idType) {

        RadioGroup titleGroup   = (SegmentedGroupCustomView) passengerView.findViewById(R.id.rg_passenger_title);
        MaterialInputText first = (MaterialInputText) passengerView.findViewById(R.id.editFirstNameInRowPassDetailBody);
        MaterialInputText last =  (MaterialInputText) passengerView.findViewById(R.id.editLastNameInRowPassDetailBody);
        MaterialInputText dob =   (MaterialInputText) passengerView.findViewById(R.id.editDobInRowPassDetailBody);
        MaterialInputText id =    (MaterialInputText) passengerView.findViewById(R.id.editIdNoInRowPassDetailBody);

        // Each field is set in both branches, so an absent or blank value clears any text the
        // reused row already had.
        if(paxDetails.getFirstName() != null && !paxDetails.getFirstName().trim().equals("")){
            first.setText(AppCommonUtils.capitalizeFirstLetterOfWords(paxDetails.getFirstName()));
        } else
            first.setText("");

        if(paxDetails.getLastName() != null && !paxDetails.getLastName().trim().equals("")){
            last.setText(AppCommonUtils.capitalizeFirstLetterOfWords(paxDetails.getLastName()));
        } else
            last.setText("");

        if(paxDetails.getDob() != null && !paxDetails.getDob().trim().equals("")) {
            // For the YCD id type the date of birth is always left blank, even when PaxDetails has
            // one.
            if (idType!=null && idType.equalsIgnoreCase("YCD")) {
                dob.setText("");
            }
            else
            dob.setText(convertDateToDisplay(paxDetails.getDob()));
        } else
            dob.setText("");

        if(paxDetails.getIdNo() != null && !paxDetails.getIdNo().trim().equals("")){
            id.setText(paxDetails.getIdNo());
        } else
            id.setText("");

        // Titles map to radio positions that match createPassengerRow. A title that matches no
        // case leaves the group's checked state unchanged.
        if(paxDetails.isAdult()) {
            if(paxDetails.getTitle() != null && paxDetails.getTitle().equalsIgnoreCase("Mr")) {
                ((RadioButton)titleGroup.getChildAt(0)).setChecked(true);

            } else if(paxDetails.getTitle() != null && paxDetails.getTitle().equalsIgnoreCase("Mrs")) {
                ((RadioButton)titleGroup.getChildAt(1)).setChecked(true);

            } else if(paxDetails.getTitle() != null && paxDetails.getTitle().equalsIgnoreCase("Ms")) {
                ((RadioButton)titleGroup.getChildAt(2)).setChecked(true);
            }
        } else{
            // Miss is at index 1 because createPassengerRow removed the middle button, so the
            // button first at index 2 moved down.
            if(paxDetails.isChild() || paxDetails.isInfant()) {
                if(paxDetails.getTitle() != null && paxDetails.getTitle().equalsIgnoreCase("Master")) {
                    ((RadioButton)titleGroup.getChildAt(0)).setChecked(true);

                } else if(paxDetails.getTitle() != null && paxDetails.getTitle().equalsIgnoreCase("Miss")) {
                    ((RadioButton)titleGroup.getChildAt(1)).setChecked(true);
                }
            }
        }

        // Passing true expands the body and rebuilds the header from the values set above.
        updateHeader(passengerView, true);
    }

    /**
     * Null or empty input is returned as is. A parsable value such as "05/Jan/1990" becomes
     * "1990-01-05". A parse failure is logged and gives "", not the input. Month names are parsed
     * in the device's default locale.
     */
    private static String convertDateToIso(String date) {
        if(TextUtils.isEmpty(date)) {
            return date;
        }

        SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MMM/yyyy");
        SimpleDateFormat isoFormat      = new SimpleDateFormat("yyyy-MM-dd");
        String isoDate = "";

        try {
             isoDate = isoFormat.format(originalFormat.parse(date));
             DebugLog.infoTagged("date", isoDate);
        } catch (ParseException e) {
            DebugLog.error(e.getMessage());
        }

        return isoDate;
    }

    /**
     * Mirror of convertDateToIso. The ISO side is parsed with an English locale and the display
     * side is formatted in the default locale.
     */
    private static String convertDateToDisplay(String date) {
        if(TextUtils.isEmpty(date)) {
            return date;
        }

        SimpleDateFormat isoFormat        = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat originalForamt   = new SimpleDateFormat("dd/MMM/yyyy");
        String origDate = "";

        try {
            origDate = originalForamt.format(isoFormat.parse(date));
            DebugLog.infoTagged("date", origDate);
        } catch (ParseException e) {
            DebugLog.error(e.getMessage());
        }

        return origDate;
    }

    /**
     * Builds a new PaxDetails from the row's current input. The date of birth is converted back to
     * ISO, and the title comes from the checked radio button. Only INFANT is marked on the result.
     * Adult and child status is not set here.
     */
    public static PaxDetails readPassengerDetails(PassengerRowViewHolder holder, PaxType paxType) {
        PaxDetails paxDetails = new PaxDetails();
        paxDetails.setFirstName(holder.getFirstNameInput().getText());
        paxDetails.setLastName(holder.getLastNameInput().getText());
        paxDetails.setDob(convertDateToIso(holder.getDobInput().getText()));
        paxDetails.setTitle(getSelectedTitle(holder.getTitleSelector(), paxType));
        paxDetails.setIdNo(holder.getIdNoInput().getText());
        paxDetails.setPassportNumber(holder.getPassportNumberInput().getText());
        paxDetails.setCountryName(holder.getCountryInput().getText());
        paxDetails.setNationality(holder.getNationalityInput().getText());
        paxDetails.setPassportExpiry(holder.getPassportExpiryInput().getText());
        paxDetails.setCountryCode(holder.getCountryCodeView().getText().toString());
        if(paxType == PaxType.INFANT) {
            paxDetails.markInfant(true);
        }
        return paxDetails;
    }

    /**
     * Returns null when no button is checked or when paxType is none of the three types. The
     * index-to-title mapping depends on the button order left by createPassengerRow, where child
     * and infant rows have only two buttons.
     */
    public static String getSelectedTitle(SegmentedGroupCustomView tg, PaxType paxType) {

        if(paxType == PaxType.ADULT) {

            if(((RadioButton)tg.getChildAt(0)).isChecked()) {
                return "Mr";
            } else if(((RadioButton)tg.getChildAt(1)).isChecked()) {
                return "Mrs";
            } else if(((RadioButton)tg.getChildAt(2)).isChecked()) {
                return "Ms";
            }

        } else if(paxType == PaxType.CHILD || paxType == PaxType.INFANT) {

            if(((RadioButton)tg.getChildAt(0)).isChecked()) {
                return "Master";
            } else if(((RadioButton)tg.getChildAt(1)).isChecked()) {
                return "Miss";
            }
        }

        return null;
    }

    /**
     * The row is inflated with a null parent, so it is returned unattached and the caller adds it
     * to a container. idType must be non-null, because equalsIgnoreCase is called on it.
     * travelType must be non-null whenever isPassportVisible is true.
     */
    public static View createPassengerRow(
            Context context,
            PaxType  paxType,
            int index,
            boolean canShowDob,
            boolean canShowCountry,
            String idType,
            boolean isPassportVisible,
            String travelType,
            boolean isPassportMandatory
            ) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View passengerRowView = inflater.inflate(R.layout.row_passenger_detail_body, null);
        PassengerRowViewHolder passengerRowViewHolder = new PassengerRowViewHolder(passengerRowView);
        LinearLayout passportDetailsLayout = (LinearLayout)passengerRowView.findViewById(R.id.ll_passport_details);

        LinearLayout bodyLayout    = (LinearLayout) passengerRowView.findViewById(R.id.layoutBodyInRowPassDetailBody);
        // Rows start collapsed. updateHeader with true is what shows the body later.
        bodyLayout.setVisibility(View.GONE);

        if(canShowDob) {
            passengerRowViewHolder.getDobInput().setVisibility(View.VISIBLE);
        } else{
            passengerRowViewHolder.getDobInput().setVisibility(View.GONE);
        }

        //set hint and filter based on idType
        if (idType.equalsIgnoreCase("STU")) {
            passengerRowViewHolder.getIdNoInput().setVisibility(View.VISIBLE);
            passengerRowViewHolder.getIdNoInput().getTextInputLayout().setHint("Student Id No.");
            // setFilters replaces any filters already on the EditText. The filter passes through
            // empty input, which is how deletions arrive, and runs of letters or digits. Any other
            // chunk is dropped whole, so pasting "AB-12" inserts nothing.
            passengerRowViewHolder.getIdNoInput().getTextInputLayout().getEditText().setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                    if(source.equals("")){ // for backspace
                        return source;
                    }
                    if(source.toString().matches("[a-zA-Z0-9]+")){
                        return source;
                    }
                    return "";
                }
            }});

        } else if (idType.equalsIgnoreCase("MIL")) {
            passengerRowViewHolder.getIdNoInput().setVisibility(View.VISIBLE);
            passengerRowViewHolder.getIdNoInput().getTextInputLayout().setHint("Armed Force Id No.");
            passengerRowViewHolder.getIdNoInput().getTextInputLayout().getEditText().setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                    if(source.equals("")){ // for backspace
                        return source;
                    }
                    if(source.toString().matches("[a-zA-Z0-9]+")){
                        return source;
                    }
                    return "";
                }
            }});
        } else if (idType.equalsIgnoreCase("YCD")) {
            passengerRowViewHolder.getIdNoInput().setVisibility(View.VISIBLE);
            passengerRowViewHolder.getIdNoInput().getTextInputLayout().setHint("Govt Id No.");
            passengerRowViewHolder.getIdNoInput().getTextInputLayout().getEditText().setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                    if(source.equals("")){ // for backspace
                        return source;
                    }
                    if(source.toString().matches("[a-zA-Z0-9]+")){
                        return source;
                    }
                    return "";
                }
            }});
        } else if (idType.equalsIgnoreCase("VCN")) {
            passengerRowViewHolder.getIdNoInput().setVisibility(View.VISIBLE);
            passengerRowViewHolder.getIdNoInput().getTextInputLayout().setHint("Beneficiary Id");
            // Beneficiary ids use the numeric keyboard instead of a character filter.
            passengerRowViewHolder.getIdNoInput().getTextInputLayout().getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            // Any other idType hides the ID field.
            passengerRowViewHolder.getIdNoInput().setVisibility(View.GONE);
        }

        // The first-name hint may include a middle-name note taken from cached app-update
        // preferences.
        passengerRowViewHolder.getFirstNameInput().getTextInputLayout().setHint(getFirstNameLabel(context));

        if(paxType == PaxType.ADULT) {

            // title and text
            ((RadioButton)passengerRowViewHolder.getTitleSelector().getChildAt(0)).setText(context.getResources().getString(R.string.txt_mr));
            ((RadioButton)passengerRowViewHolder.getTitleSelector().getChildAt(1)).setText(context.getResources().getString(R.string.txt_mrs));
            ((RadioButton)passengerRowViewHolder.getTitleSelector().getChildAt(2)).setText(context.getResources().getString(R.string.txt_ms));

            passengerRowViewHolder.getHeaderText().setText(context.getResources().getString(R.string.txt_adult)+" "+index);

        } else if(paxType == PaxType.CHILD || paxType == PaxType.INFANT) {

            // Child and infant rows always hide the ID field, whatever idType asked for above.
            passengerRowViewHolder.getIdNoInput().setVisibility(View.GONE);

            ((RadioButton)passengerRowViewHolder.getTitleSelector().getChildAt(0)).setText(context.getResources().getString(R.string.txt_master));
            ((RadioButton)passengerRowViewHolder.getTitleSelector().getChildAt(2)).setText(context.getResources().getString(R.string.txt_miss));
            // The middle button is removed after the labels are set, so the Miss label set on
            // index 2 ends up at index 1. This makes the Master/Miss layout expected by
            // getSelectedTitle and fillPassengerForm.
            passengerRowViewHolder.getTitleSelector().removeViewAt(1);

            // One weighted LayoutParams instance is shared by both remaining buttons, so they
            // split the group's width equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            passengerRowViewHolder.getTitleSelector().getChildAt(0).setLayoutParams(params);
            if(passengerRowViewHolder.getTitleSelector().getChildAt(1)!=null) {
                passengerRowViewHolder.getTitleSelector().getChildAt(1).setLayoutParams(params);
            }

            if(paxType == PaxType.CHILD) {
                passengerRowViewHolder.getHeaderText().setText(context.getResources().getString(R.string.txt_child)+" "+index);
            } else {
                passengerRowViewHolder.getHeaderText().setText(context.getResources().getString(R.string.txt_infant)+" "+index);
            }
        }

        // passport selector
        if(isPassportVisible && travelType.equalsIgnoreCase("Flight")) {
            passportDetailsLayout.setVisibility(View.VISIBLE);
            // A mandatory section starts expanded with an up arrow. An optional one starts
            // collapsed with a down arrow.
            if(isPassportMandatory) {
                passengerRowViewHolder.getPassportTitleView().setText("Mandatory Passport Details");
                passengerRowViewHolder.getPassportTitleIcon().setImageResource(R.drawable.arrow_up_icon);
                passengerRowViewHolder.getChildPassportLayout().setVisibility(View.VISIBLE);
            } else {
                passengerRowViewHolder.getPassportTitleIcon().setImageResource(R.drawable.arrow_down_icon);
                passengerRowViewHolder.getPassportTitleView().setText("Optional Passport Details");
                passengerRowViewHolder.getChildPassportLayout().setVisibility(View.GONE);
            }
        } else {
            passportDetailsLayout.setVisibility(View.GONE);
        }

        return passengerRowView;
    }

    /**
     * The flag only chooses whether the body is shown or hidden. The arrow is always reset to the
     * down icon, even when the body is expanded. The header text is rewritten only when a title is
     * checked, so otherwise the header set by createPassengerRow (e.g. "Adult 1") stays. For
     * example, "Mr", " jOHN " and "smith" are passed as "Mr. ", "John", "Smith" to
     * capitalizeFirstLetterOfWords.
     */
    public static void updateHeader(View passengerRowView, boolean isPreviousSelected) {

        TextView textNameToBeUpdated      = (TextView) passengerRowView.findViewById(R.id.txtNameInRowPassDetailHeader);
        LinearLayout passengerBodyRowToBeChanged    = (LinearLayout) passengerRowView.findViewById(R.id.layoutBodyInRowPassDetailBody);
        SegmentedGroupCustomView rbg                = (SegmentedGroupCustomView) passengerRowView.findViewById(R.id.rg_passenger_title);
        MaterialInputText first                     = (MaterialInputText) passengerRowView.findViewById(R.id.editFirstNameInRowPassDetailBody);
        MaterialInputText last                      = (MaterialInputText) passengerRowView.findViewById(R.id.editLastNameInRowPassDetailBody);
        ImageView viewToBeChangedOnClick = (ImageView) passengerRowView.findViewById(R.id.imageArrowInRowPassDetailHeader);

        if(!isPreviousSelected) {
            passengerBodyRowToBeChanged.setVisibility(View.GONE);
        } else {
            passengerBodyRowToBeChanged.setVisibility(View.VISIBLE);
        }

        viewToBeChangedOnClick.setImageResource(R.drawable.arrow_down_icon);

        String title = null;
        // -1 is the RadioGroup value for no checked button, so the title stays null.
        if(rbg.getCheckedRadioButtonId() != -1) {
            title = ((RadioButton)rbg.findViewById(rbg.getCheckedRadioButtonId())).getText().toString();
        }

        // Names are trimmed before capitalizeName. A one-character name therefore contributes ""
        // to the header.
        String firstName = capitalizeName(first.getAutoCompleteTextView().getText().toString().trim());
        String lastName = capitalizeName(last.getAutoCompleteTextView().getText().toString().trim());

        if(title!=null && title.length() > 0) {
            textNameToBeUpdated.setText(AppCommonUtils.capitalizeFirstLetterOfWords(title + ". ", firstName, lastName));
        }
    }
    /**
     * Starts from the first-name string resource. If the cached app-update preferences hold
     * non-empty middle-name text, it is appended in parentheses. When that text contains "Middle
     * name" (case-sensitive), the localized middle_name_if_any resource is shown instead of the
     * server text. A missing response, preferences or text keeps the plain label.
     */
    public static String getFirstNameLabel(Context context){
        String hintFirstName= context.getResources().getString(R.string.first_name);
        AppUpdateResponse responseData= SharedPreferenceUtils.getAppUpdateResponse(context);
        if (responseData!=null && responseData.getPreferences()!=null && responseData.getPreferences().getPaxMiddileNameText()!=null && !responseData.getPreferences().getPaxMiddileNameText().isEmpty()) {
            if(responseData.getPreferences().getPaxMiddileNameText().contains("Middle name")) {
                hintFirstName = context.getResources().getString(R.string.first_name) + " (" + context.getResources().getString(R.string.middle_name_if_any) + ")";
            }else{
                hintFirstName = context.getResources().getString(R.string.first_name) + " (" + responseData.getPreferences().getPaxMiddileNameText() + ")";
            }
        }
        return hintFirstName;
    }
}
