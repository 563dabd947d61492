/*
 * Collects a six-character code through one hidden EditText that receives all keyboard input,
 * mirrored into six visible single-character boxes. When any box gains focus, focus and the
 * keyboard move to the hidden field. Its text changes are copied into the boxes by onTextChanged,
 * which reports to the listener at length five (false) and six (true). A delete key press on the
 * hidden field clears the box at the current length and drops the last character. Each constructor
 * inflates before setListeners because the listeners are attached to the fields bound during
 * inflation.
 */
package com.zalritro.otp;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.logging.DebugLog;

import com.zalritro.login.R;

public class OtpView extends RelativeLayout implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    private Context context;
    /**
     * hiddenInput holds the real text, and the six digit fields only display it.
     */
    private EditText digit1Input, digit2Input, digit3Input,
            digit4Input, digit5Input, digit6Input, hiddenInput;
    /**
     * May be null; it is checked before every call.
     */
    private OnOtpCompleteListener otpListener;

    public OtpView(Context context) {
        super(context);
        this.context = context;
        initViews(null);
        setListeners();
    }

    /**
     * Inflating with this as the root attaches the layout's views directly to this RelativeLayout.
     */
    private void initViews(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.otpview_layout, this);
        digit1Input = (EditText) view.findViewById(R.id.edit_text_otp_number1);
        digit2Input = (EditText) view.findViewById(R.id.edit_text_otp_number2);
        digit3Input = (EditText) view.findViewById(R.id.edit_text_otp_number3);
        digit4Input = (EditText) view.findViewById(R.id.edit_text_otp_number4);
        digit5Input = (EditText) view.findViewById(R.id.edit_text_otp_number5);
        digit6Input = (EditText) view.findViewById(R.id.edit_text_otp_number6);
        hiddenInput = (EditText) view.findViewById(R.id.pin_hidden_edittext);
    }

    /**
     * Joins the boxes in order. Empty boxes add nothing, so a partly entered code gives a shorter
     * string.
     */
    private String collectOtp() {
        return digit1Input.getText().toString() + digit2Input.getText().toString()
                + digit3Input.getText().toString() + digit4Input.getText().toString()
                + digit5Input.getText().toString() + digit6Input.getText().toString();
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs);
        setListeners();
    }


    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs);
        setListeners();
    }

    private void setListeners() {
        hiddenInput.addTextChangedListener(this);
        digit1Input.setOnFocusChangeListener(this);
        digit2Input.setOnFocusChangeListener(this);
        digit3Input.setOnFocusChangeListener(this);
        digit4Input.setOnFocusChangeListener(this);
        digit5Input.setOnFocusChangeListener(this);
        digit6Input.setOnFocusChangeListener(this);
        digit1Input.setOnKeyListener(this);
        digit2Input.setOnKeyListener(this);
        digit3Input.setOnKeyListener(this);
        digit4Input.setOnKeyListener(this);
        digit5Input.setOnKeyListener(this);
        digit6Input.setOnKeyListener(this);
        hiddenInput.setOnKeyListener(this);
    }

    /**
     * Focusable in touch mode is set first because requestFocus fails in touch mode for a view
     * that is not focusable in touch mode.
     */
    public static void setFocus(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Clearing the hidden field triggers onTextChanged with length 0, which clears the first box
     * again.
     */
    public void clearOtp() {
        digit1Input.setText("");
        digit2Input.setText("");
        digit3Input.setText("");
        digit4Input.setText("");
        digit5Input.setText("");
        digit6Input.setText("");
        hiddenInput.setText("");
    }

    /**
     * Any view in the same window can supply the token, which is why the sixth box is passed in
     * once the code is complete.
     */
    public void hideKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager manager = ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public String getOTP() {
        return collectOtp();
    }

    public EditText getPinHiddenEditText(){
        return this.hiddenInput;
    }

    /**
     * Needs a non-null code of exactly six characters. The digit check runs only when the first
     * box's input type equals TYPE_CLASS_NUMBER exactly, so "12a456" is rejected there. Setting
     * the hidden text also triggers onTextChanged at length 6, which hides the keyboard and
     * reports true.
     */
    public boolean setOtp(String otp) {
        if (otp.length() != 6) {
            DebugLog.infoTagged("OTPView","Invalid otp param");
            return false;
        }
        if (digit1Input.getInputType() == InputType.TYPE_CLASS_NUMBER && !otp.matches("[0-9]+")) {
            DebugLog.infoTagged("OTPView","OTP doesn't match INPUT TYPE");
            return false;
        }
        digit1Input.setText(String.valueOf(otp.charAt(0)));
        digit2Input.setText(String.valueOf(otp.charAt(1)));
        digit3Input.setText(String.valueOf(otp.charAt(2)));
        digit4Input.setText(String.valueOf(otp.charAt(3)));
        digit5Input.setText(String.valueOf(otp.charAt(4)));
        digit6Input.setText(String.valueOf(otp.charAt(5)));
        hiddenInput.setText(otp);
        // Putting the cursor at the end makes a later delete key press remove the last digit.
        hiddenInput.setSelection(otp.length());
        return true;
    }

    public void setOtpChangeListener(OnOtpCompleteListener listener) {
        otpListener = listener;
    }

    public void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager keyboard = ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        if (keyboard != null) {
            keyboard.showSoftInput(editText, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Each box is handled the same way; only gaining focus matters, and it sends focus and the
     * keyboard to the hidden field.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int id = view.getId();
        if (id == R.id.edit_text_otp_number1) {
            if (hasFocus) {
                setFocus(hiddenInput);
                showKeyboard(hiddenInput);
            }
        } else if (id == R.id.edit_text_otp_number2) {
            if (hasFocus) {
                setFocus(hiddenInput);
                showKeyboard(hiddenInput);
            }
        } else if (id == R.id.edit_text_otp_number3) {
            if (hasFocus) {
                setFocus(hiddenInput);
                showKeyboard(hiddenInput);
            }
        } else if (id == R.id.edit_text_otp_number4) {
            if (hasFocus) {
                setFocus(hiddenInput);
                showKeyboard(hiddenInput);
            }

        } else if (id == R.id.edit_text_otp_number5) {
            if (hasFocus) {
                setFocus(hiddenInput);
                showKeyboard(hiddenInput);
            }

        } else if (id == R.id.edit_text_otp_number6) {
            if (hasFocus) {
                setFocus(hiddenInput);
                showKeyboard(hiddenInput);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only a delete key press on the hidden field is handled. Boxes also have this
            // listener, but their keys return false, and so do other keys on the hidden field, so
            // they keep their default handling.
            if (((v.getId() == R.id.pin_hidden_edittext))) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // The box at the current length is cleared. For example, with hidden text
                    // "1234" box 4 is cleared and the text becomes "123".
                    if (hiddenInput.getText().length() == 6) {
                        digit6Input.setText("");
                    } else if (hiddenInput.getText().length() == 5) {
                        digit5Input.setText("");
                    } else if (hiddenInput.getText().length() == 4) {
                        digit4Input.setText("");
                    } else if (hiddenInput.getText().length() == 3) {
                        digit3Input.setText("");
                    } else if (hiddenInput.getText().length() == 2) {
                        digit2Input.setText("");
                    } else if (hiddenInput.getText().length() == 1) {
                        digit1Input.setText("");
                    }

                    if (hiddenInput.length() > 0) {
                        // This setText triggers onTextChanged for the shorter text, which clears
                        // the later boxes again.
                        hiddenInput.setText(hiddenInput.getText().subSequence(0, hiddenInput.length() - 1));
                        hiddenInput.setSelection(hiddenInput.length());
                    }
                    // The event is consumed so the EditText does not also delete a character
                    // itself, which would remove two at once.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mirrors the hidden text to the boxes. At length n it fills boxes 1 to n and clears every
     * later box, and text longer than 6 changes nothing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText[] digits = {digit1Input, digit2Input, digit3Input, digit4Input, digit5Input, digit6Input};
        // Fills boxes 1 to n-1 for a length n of up to six; the branch below sets box n. For
        // "123", the loop sets boxes 1 and 2, then the length-3 branch sets box 3 and clears boxes
        // 4 to 6.
        for (int k = 0; k + 1 < s.length() && s.length() <= 6; k++) {
            digits[k].setText(s.charAt(k) + "");
        }
        if (s.length() == 0) {
            digit1Input.setText("");
        } else if (s.length() == 1) {
            digit1Input.setText(s.charAt(0) + "");
            digit2Input.setText("");
            digit3Input.setText("");
            digit4Input.setText("");
            digit5Input.setText("");
            digit6Input.setText("");
        } else if (s.length() == 2) {
            digit2Input.setText(s.charAt(1) + "");
            digit3Input.setText("");
            digit4Input.setText("");
            digit5Input.setText("");
            digit6Input.setText("");
        } else if (s.length() == 3) {
            digit3Input.setText(s.charAt(2) + "");
            digit4Input.setText("");
            digit5Input.setText("");
            digit6Input.setText("");
        } else if (s.length() == 4) {
            digit4Input.setText(s.charAt(3) + "");
            digit5Input.setText("");
            digit6Input.setText("");
        } else if (s.length() == 5) {
            digit5Input.setText(s.charAt(4) + "");
            digit6Input.setText("");
            // Length 5 reports false, so deleting the sixth character tells the listener the code
            // is no longer complete; lengths below 5 report nothing.
            if (otpListener != null) otpListener.onOtpComplete(false);
        } else if (s.length() == 6) {
            digit6Input.setText(s.charAt(5) + "");
            // The keyboard is closed as soon as the sixth character arrives, before the listener
            // hears about it.
            hideKeyboard(digit6Input);
            if (otpListener != null) otpListener.onOtpComplete(true);
        }
    }

    /**
     * onOtpComplete gets true when the text reaches exactly six characters and false when it is at
     * five.
     */
    public interface OnOtpCompleteListener {
        void onOtpComplete(boolean isCompleted);
    }
}
