/*
 * Holds the card number input page and keeps its text in groups of at most four characters
 * separated by spaces. onTextChanged rejects any group longer than four by restoring the last
 * accepted text, and otherwise appends a space after each full group. A delete key press sets
 * skipFormat, so the following change is recorded without a space being added back.
 * afterTextChanged then sends the full text, spaces included, to the listener.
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

public class CardNumberFragment extends CardInputFragment {

    private static final char SEPARATOR = ' ';
    private EditText numberInput;
    private boolean hasSpacing;
    /**
     * Text restored whenever an edit makes a group longer than four characters.
     */
    private String lastValidText;
    /**
     * Set to 1 by a delete key press, telling the next onTextChanged to record the text without
     * formatting it; that call then resets it to 0.
     */
    private int  skipFormat;

    @Override
    public void onFlipFinished() {
        if (isAdded()) {
            numberInput.selectAll();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.card_number_layout, container, false);
        numberInput = rootView.findViewById(R.id.et_card_number);
        numberInput.addTextChangedListener(this);
        numberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    ((AddNewCardActivity)getActivity()).goToNextPage();
                }
                return  false;
            }
        });

        return rootView;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // every space-separated group may hold at most four digits
        boolean validInput = true;
        String getCardNo=numberInput.getText().toString();
        // split drops trailing empty strings, so "1234 " gives one group of four and stays valid.
        String[] tempArr=getCardNo.split(" ");
        for(int i=0;i<tempArr.length;i++){
            String value=tempArr[i];
            if(value.length()>4){
                validInput=false;
            }
        }
        if(validInput){
            // A new key listener replaces the previous one on every valid change.
            numberInput.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        lastValidText=getNumberInput(CardNumberFragment.this).getText().toString();
                        setLastValidText(CardNumberFragment.this,lastValidText);
                        setSkipFormat(CardNumberFragment.this,1);
                    }
                    return false;
                }
            });
            if(skipFormat==0) {

                // Adding one makes the check true at lengths 4, 9, 14 and 19. Typing the fourth
                // digit of "1234" gives 4 + 1 = 5, which divides by 5, so the text becomes "1234 "
                // with the cursor at the end; that setText call re-enters onTextChanged with the
                // spaced text.
                int cardNoLength = (numberInput.getText().length()+1);
                if (cardNoLength % 5 == 0 && numberInput.getText().toString().split(" ").length<=4) {
                    String inputText = numberInput.getText() + " ";
                    numberInput.setText(inputText);
                    numberInput.setSelection(numberInput.getText().length());
                }
                lastValidText = numberInput.getText().toString();
            }else{
                lastValidText = numberInput.getText().toString();
                skipFormat=0;

            }
        }else {
            // Restoring the text fires the watchers again, this time with the last accepted text.
            numberInput.setText(lastValidText);
            numberInput.setSelection(numberInput.getText().length());
        }
}

    /**
     * These static accessors let the anonymous key listener reach the fragment's private fields.
     */
    static EditText getNumberInput(CardNumberFragment cardNumberFragment) {
        return cardNumberFragment.numberInput;
    }
    static void setLastValidText(CardNumberFragment cardNumberFragment,String string) {
        cardNumberFragment.lastValidText = string;
    }
    static void setSkipFormat(CardNumberFragment cardNumberFragment,int flag) {
        cardNumberFragment.skipFormat = flag;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String cardFullNumber = editable.toString();
        notifyCardNumberChanged(cardFullNumber);
    }
}
