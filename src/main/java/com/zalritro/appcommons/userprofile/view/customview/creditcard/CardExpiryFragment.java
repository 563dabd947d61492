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

/**
 * Page 2: the card's expiry as MM/YY. The slash is put in after the month's two digits; every
 * change is reported (the adapter maps it to CARD_EXPIRY by page index) and a complete MM/YY
 * reports the page done.
 */
public class CardExpiryFragment extends CardInputFragment {

    private static final char SEPARATOR = '/';
    private EditText expiryInput;
    private int lastLength;

    @Override
    public void onFlipFinished() {
        if (isAdded()) {
            expiryInput.selectAll();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.card_expiry_layout, container, false);
        expiryInput = rootView.findViewById(R.id.et_card_expiry);
        expiryInput.addTextChangedListener(this);
        expiryInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    ((AddNewCardActivity) getActivity()).goToNextPage();
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Two digits typed: the slash follows ("08" becomes "08/"); the nested change sees the
        // slash and goes on to report. Deleting back over the slash adds none.
        boolean typed = editable.length() > lastLength;
        lastLength = editable.length();
        if (typed && editable.length() == 2 && editable.toString().indexOf(SEPARATOR) < 0) {
            editable.append(SEPARATOR);
            return;
        }
        String expiry = editable.toString();
        notifyCardNumberChanged(expiry);
        if (expiry.length() == 5) {
            notifyCardDone();
        }
    }
}
