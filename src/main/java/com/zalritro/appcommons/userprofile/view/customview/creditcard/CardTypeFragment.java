/*
 * Holds the card type page, a segmented radio group. The checked button is reduced to a short type
 * code and sent to the listener through notifyCardNumberChanged, which the pager records as the
 * CARD_TYPE field.
 */
package com.zalritro.appcommons.userprofile.view.customview.creditcard;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;

public class CardTypeFragment extends CardInputFragment {
    private SegmentedGroupCustomView typeGroup;

    private void setupTypeListener() {
        if (typeGroup != null) {
            typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    // Only a label equal to "Credit Card", ignoring case, gives "cc"; every other
                    // label gives "dc".
                    String cardType = "Credit Card".equalsIgnoreCase(radioButton.getText().toString()) ? "cc" : "dc";
                    notifyCardNumberChanged(cardType);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_type_layout, container, false);
        typeGroup = (SegmentedGroupCustomView) view.findViewById(R.id.rg_card_type);
        setupTypeListener();
        return view;
    }

    /**
     * Left empty because this page has no text to select after a flip.
     */
    @Override
    public void onFlipFinished() {

    }

    /**
     * Left empty because the type is reported through the radio group listener, not through text
     * changes.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }
}
