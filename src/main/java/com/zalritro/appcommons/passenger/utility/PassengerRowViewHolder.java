/*
 * Looks up the input fields and labels of one passenger row from an inflated view, once, and sets
 * up their input behavior. This covers keyboard Next/Done, down-focus links from first name to
 * last name to id number to date of birth, live removal of spaces from the id number, and
 * character filters on the passport number and nationality fields. Other code then reaches the
 * views through the getters to fill them, read them and show errors. The two setters swap only the
 * stored references.
 */
package com.zalritro.appcommons.passenger.utility;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.utilities.customviews.MaterialInputText;

public class PassengerRowViewHolder {

    private MaterialInputText idNoInput;
    private MaterialInputText dobInput;
    private MaterialInputText firstNameInput;
    private MaterialInputText lastNameInput;
    private MaterialInputText countryInput;
    private MaterialInputText nationalityInput;
    private MaterialInputText passportExpiryInput;

    private MaterialInputText passportNumberInput;

    private TextView headerText;
    private TextView countryCodeView, passportTitleView;

    private ImageView passportTitleIcon;
    private FrameLayout titleParent;
    private TextView titleErrorView;
    private String passengerKey;

    private LinearLayout childPassportLayout;
    private SegmentedGroupCustomView titleSelector;

    public PassengerRowViewHolder(View view) {
        // Each lookup casts to the type the layout is expected to hold; a different type throws
        // ClassCastException. A missing id leaves null, which the setup calls below dereference
        // for the first name, last name, id, passport number and nationality fields.
        headerText = (TextView) view.findViewById(R.id.txtNameInRowPassDetailHeader);
        firstNameInput = (MaterialInputText) view.findViewById(R.id.editFirstNameInRowPassDetailBody);
        lastNameInput = (MaterialInputText) view.findViewById(R.id.editLastNameInRowPassDetailBody);
        dobInput = (MaterialInputText) view.findViewById(R.id.editDobInRowPassDetailBody);
        titleSelector = (SegmentedGroupCustomView) view.findViewById(R.id.rg_passenger_title);
        idNoInput = (MaterialInputText) view.findViewById(R.id.editIdNoInRowPassDetailBody);

        passportNumberInput = (MaterialInputText) view.findViewById(R.id.passport_number_et);
        countryInput = (MaterialInputText) view.findViewById(R.id.countries_et);
        nationalityInput = (MaterialInputText) view.findViewById(R.id.nationality_et);
        passportExpiryInput = (MaterialInputText) view.findViewById(R.id.passport_expiry_et);
        countryCodeView = (TextView) view.findViewById(R.id.tv_country_code);
        passportTitleView = (TextView) view.findViewById(R.id.tv_passport_title);
        passportTitleIcon = (ImageView) view.findViewById(R.id.iv_passport_title);
        titleParent = (FrameLayout) view.findViewById(R.id.fl_parent_title);
        childPassportLayout = (LinearLayout) view.findViewById(R.id.ll_child_passport_details);
        titleErrorView = (TextView) view.findViewById(R.id.tv_title_error);

        // Next on the first name moves focus to the last-name field; with the links below, this
        // makes the chain first name, last name, id number, date of birth.
        firstNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        firstNameInput.getTextInputLayout().getEditText().setNextFocusDownId(lastNameInput.getAutoCompleteTextView().getId());

        // The keyboard shows Next here, and the down-focus link moves on to the id field.
        lastNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        lastNameInput.getTextInputLayout().getEditText().setNextFocusDownId(idNoInput.getAutoCompleteTextView().getId());

        // The id field shows Done rather than Next, while its down-focus link still points at the
        // date of birth field.
        idNoInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        idNoInput.getTextInputLayout().getEditText().setNextFocusDownId(dobInput.getAutoCompleteTextView().getId());

        // Strip spaces from the id number as it is typed
        idNoInput.getTextInputLayout().getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Setting the text from inside onTextChanged fires this watcher again; the second
                // pass finds no spaces, so the equality check ends the recursion. For example,
                // typing a space into "AB12" gives "AB 12", which is reset to "AB12" with the
                // cursor at the end, index 4, wherever the space was typed.
                String inputText = charSequence.toString();
                String replaceStr = inputText.replaceAll(" ", "");
                if (!charSequence.toString().equals(replaceStr)) {
                    idNoInput.getTextInputLayout().getEditText().setText(replaceStr);
                    idNoInput.getTextInputLayout().getEditText().setSelection(replaceStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // setFilters replaces any filters the field already had, so a length limit declared in the
        // layout no longer applies. The filter tests the whole src passed in: returning it keeps
        // the insertion, and returning "" drops all of it. Pasting "AB 12" therefore inserts
        // nothing rather than "AB12".
        passportNumberInput.getTextInputLayout().getEditText().setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start,
                                               int end, Spanned dst, int dstart, int dend) {
                        if (src.equals("")) { // for backspace
                            return src;
                        }
                        if (src.toString().matches("[a-zA-Z0-9]+")) {
                            return src;
                        }
                        return "";
                    }
                }
        });

        // Same scheme as the passport filter, but only ASCII letters pass. Digits, spaces and
        // hyphens are all rejected, so a two-word nationality cannot be typed with a space.
        nationalityInput.getTextInputLayout().getEditText().setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start,
                                               int end, Spanned dst, int dstart, int dend) {
                        if (src.equals("")) { // for backspace
                            return src;
                        }
                        if (src.toString().matches("[a-zA-Z]+")) {
                            return src;
                        }
                        return "";
                    }
                }
        });

    }


    public MaterialInputText getIdNoInput() {
        return idNoInput;
    }

    public MaterialInputText getDobInput() {
        return dobInput;
    }

    public MaterialInputText getFirstNameInput() {
        return firstNameInput;
    }

    public MaterialInputText getLastNameInput() {
        return lastNameInput;
    }

    public MaterialInputText getCountryInput() {
        return countryInput;
    }

    public MaterialInputText getNationalityInput() {
        return nationalityInput;
    }

    public MaterialInputText getPassportExpiryInput() {
        return passportExpiryInput;
    }

    public MaterialInputText getPassportNumberInput() {
        return passportNumberInput;
    }

    public TextView getHeaderText() {
        return headerText;
    }

    public TextView getCountryCodeView() {
        return countryCodeView;
    }

    public TextView getPassportTitleView() {
        return passportTitleView;
    }

    public ImageView getPassportTitleIcon() {
        return passportTitleIcon;
    }

    public LinearLayout getChildPassportLayout() {
        return childPassportLayout;
    }

    public FrameLayout getTitleParent() {
        return titleParent;
    }

    public SegmentedGroupCustomView getTitleSelector() {
        return titleSelector;
    }

    /**
     * Replaces only the held reference; the view in the layout, and any view returned earlier by
     * getCountryCodeView, are left as they are.
     */
    public void setCountryCodeView(TextView countryCodeView) {
        this.countryCodeView = countryCodeView;
    }

    public void setPassportTitleView(TextView passportTitleView) {
        this.passportTitleView = passportTitleView;
    }
}
