/*
 * Wraps a MaterialInputText password field with a show/hide toggle label. The Context constructor
 * inflates the layout and binds both views. It then attaches a text watcher that hides the toggle
 * while the field is empty. Finally it registers the toggle's click handler, which switches
 * between masked and plain text by comparing the toggle's current label.
 */
package com.zalritro.appcommons.userprofile.view.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.utilities.customviews.MaterialInputText;

public class PasswordCustomView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private MaterialInputText passwordInput;
    private TextView toggleView;

    public PasswordCustomView(Context context) {
        super(context);
        init(context);
    }

    public PasswordCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PasswordCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.password_custom_view_layout, this);

        bindViews();
        addWatcher();
        setClickListeners();
    }

    private void bindViews() {
        passwordInput = findViewById(R.id.mit_password);
        toggleView = findViewById(R.id.tv_password_show_hide);
    }

    /**
     * Returns the trimmed input, or an empty string when the input view or its inner text view is
     * missing, so callers never receive null.
     */
    public String getText() {
        if (passwordInput != null && passwordInput.getAutoCompleteTextView() != null) {
            return passwordInput.getAutoCompleteTextView().getText().toString().trim();
        }
        return "";
    }

    public MaterialInputText getMitPassword()
    {
        return passwordInput;
    }

    private void setClickListeners() {
        toggleView.setOnClickListener(this);
    }

    private void addWatcher() {
        passwordInput.getAutoCompleteTextView().addTextChangedListener(passwordWatcher);
    }

    @Override
    public void onClick(View view) {
        // The cast to TextView relies on the toggle being the only view registered with this
        // listener.
        AutoCompleteTextView passwordText = passwordInput.getAutoCompleteTextView();
        TextView toggleText = (TextView) view;

        String textShown = toggleText.getText().toString();

        // The label acts as the state, compared without regard to case. While it reads the show
        // text the password is masked, so a click reveals the password and switches the label to
        // the hide text; otherwise the mask is restored and the label goes back to the show text.
        if (this.context.getString(R.string.pasword_show_text).equalsIgnoreCase(textShown)) {
            toggleText.setText(R.string.password_hide_text);
            passwordText.setTransformationMethod(null);
        } else {
            toggleText.setText(context.getString(R.string.pasword_show_text));

            PasswordTransformationMethod passwordTransformationMethod = new PasswordTransformationMethod();
            passwordText.setTransformationMethod(passwordTransformationMethod);
        }

        // Moves the cursor back to the end of the text, since swapping the transformation method
        // can reset the selection.
        passwordText.setSelection(passwordText.getText().length());
    }

    /**
     * Initialised as a field, so it already exists when the constructor body calls init and
     * addWatcher registers it.
     */
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // An empty field hides the toggle completely (GONE, taking no space); typing any
            // character shows it again.
            if (s.length() == 0) {
                getToggleView(PasswordCustomView.this).setVisibility(View.GONE);
            } else {
                getToggleView(PasswordCustomView.this).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    };

    static TextView getToggleView(PasswordCustomView passwordCustomView) {
        return passwordCustomView.toggleView;
    }

    public void showError(String error) {
        passwordInput.showError(error);
    }

    public void setHint(String hint)
    {
        passwordInput.setHint(hint);
    }
}
