/*
 * Holds the card holder name input page. Every edit to the field is sent on to the listener, and
 * the keyboard's Next action moves the host activity to the following page. Finishing a flip
 * selects the whole text, so typing replaces it.
 */
package com.zalritro.appcommons.userprofile.view.customview.creditcard;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.view.activity.AddNewCardActivity;

public class CardHolderNameFragment extends CardInputFragment {

    private EditText holderNameInput;

    @Override
   public void onFlipFinished() {
        // The isAdded check skips the selection while the fragment is not attached to an activity.
        if (isAdded()) {
            holderNameInput.selectAll();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.card_holder_name_layout, container, false);
        holderNameInput = rootView.findViewById(R.id.et_card_holder_name);
        holderNameInput.addTextChangedListener(this);

        holderNameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The cast requires the host to be an AddNewCardActivity; returning false leaves
                // the action unconsumed, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    ((AddNewCardActivity)getActivity()).goToNextPage();
                }
                return  false;
            }
        });

        return rootView;

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String holderName = editable.toString();
        notifyCardNumberChanged(holderName);
    }
}
