/*
 * Boxed text field made of an auto-complete text view inside a
 * NoChangingBackgroundTextInputLayout, with an optional icon on its left. The attribute
 * constructors read text, hint, icon, input type and maximum length from XML and apply them after
 * inflating; the one-argument constructor only inflates and finds the child views. showError
 * displays an error on the layout without changing the field's background colour filter and
 * attaches a watcher that clears the error once non-blank text is typed, unless retainError is
 * set.
 */
package com.zalritro.payment.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.payment.R;

public class MaterialBoxInputText extends RelativeLayout {

    private int inputType;
    private String hint = "";
    private String text = "";
    private int maxLength;
    /**
     * When true, the error watcher leaves the error in place while the user types; it is read at
     * each text change, so it can be toggled after showError.
     */
    private boolean retainError;
    private ImageView imageView;
    private int leftDrawable = 0;
    private Context mContext;
    private AutoCompleteTextView autoCompleteTextView;
    private NoChangingBackgroundTextInputLayout textInputLayout;
    private TextWatcher errorWatcher;

    public MaterialBoxInputText(Context context) {
        super(context);
        mContext = context;
        // Child views are looked up here directly, without reading attributes.
        LayoutInflater.from(mContext).inflate(R.layout.material_box_input_text, this);
        autoCompleteTextView = (AutoCompleteTextView)findViewById(R.id.edit_text);
        textInputLayout = (NoChangingBackgroundTextInputLayout)findViewById(R.id.inputLayout);
        imageView = (ImageView) findViewById(R.id.image);
    }

    /**
     * Reads the colour filter now on the edit text's background, or null when there is no edit
     * text or no background; paired with updateBackgroundColorFilter to undo tinting applied while
     * setting an error.
     */
    private ColorFilter getBackgroundDefaultColorFilter(){
        if(getTextInputLayout().getEditText() != null && getTextInputLayout().getEditText().getBackground() != null){
            return DrawableCompat.getColorFilter(getTextInputLayout().getEditText().getBackground());
        }
        return null;
    }

    private void updateBackgroundColorFilter(ColorFilter colorFilter){
        if(getTextInputLayout().getEditText() != null && getTextInputLayout().getEditText().getBackground() != null){
            getTextInputLayout().getEditText().getBackground().setColorFilter(colorFilter);
        }
    }

    private void initViews(Context context, AttributeSet attrs) {
        mContext = context;
        // The typed array is recycled in finally so it is released even if reading an attribute
        // throws; defaults are 0 for the icon and input type and 100 for the maximum length.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaterialInputText, 0, 0);

        try {
            text = a.getString(R.styleable.MaterialInputText_text);
            hint = a.getString(R.styleable.MaterialInputText_hint);
            leftDrawable = a.getResourceId(R.styleable.MaterialInputText_leftDrawable, 0);
            inputType = a.getInt(R.styleable.MaterialInputText_android_inputType,0);
            maxLength = a.getInt(R.styleable.MaterialInputText_android_maxLength,100);
        } finally {
            a.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.material_box_input_text, this);
        autoCompleteTextView = (AutoCompleteTextView)findViewById(R.id.edit_text);
        textInputLayout = (NoChangingBackgroundTextInputLayout)findViewById(R.id.inputLayout);
        imageView = (ImageView) findViewById(R.id.image);
        // Without an icon the image is hidden and the input layout gets fresh match-parent,
        // wrap-content params with no margins, replacing the positioning given in the layout file.
        if(leftDrawable == 0){
            imageView.setVisibility(View.GONE);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0,0,0);
            textInputLayout.setLayoutParams(params);
        }else{
            imageView.setImageResource(leftDrawable);
        }
        // The null checks keep the layout's own hint and text when the attribute is absent.
        if(hint != null) {
            textInputLayout.getEditText().setHint(hint);
            autoCompleteTextView.setHint(hint);
        }
        if(text != null) {
            textInputLayout.getEditText().setText(text);
            autoCompleteTextView.setText(text);
        }
        autoCompleteTextView.setInputType(inputType);
        // Replaces any existing input filters with a single length limit.
        autoCompleteTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public String getText() {
        if(text == null){
            text = "";
        }
        // Returns the edit text's live content; the stored text field is only turned from null
        // into an empty string, never returned.
        return getTextInputLayout().getEditText().getText().toString();
    }
    public String getTextAfterRemovingExtraSpace() {
        if(text == null){
            text = "";
        }
        // Trims, then removes every remaining space character, e.g. " 12 34 " gives "1234"; tabs
        // inside are kept. This local shadows the field.
        String text = getTextInputLayout().getEditText().getText().toString().trim();
        if(text.contains(" ")) {
            text = text.replaceAll(" ", "");
        }
        return text;
    }

    public void setHint(String hint) {
        this.hint = hint;
        // The hint and text setters write only to the layout's edit text, and still store the
        // value when the layout has none.
        if(textInputLayout.getEditText() != null) {
            textInputLayout.getEditText().setHint(hint);
        }
    }

    public void setImage(int leftDrawable) {
        this.leftDrawable = leftDrawable;
        if(imageView != null) {
            imageView.setImageResource(leftDrawable);
        }
    }

    public void setText(String text) {
        this.text = text;
        if(textInputLayout.getEditText() != null) {
            textInputLayout.getEditText().setText(text);
        }
    }

    public void showError(String message) {
        // The filter is captured before setError and restored after, so showing the error does not
        // recolour the field's background.
        ColorFilter backgroundDefaultColorFilter = getBackgroundDefaultColorFilter();
        textInputLayout.setError(message);
        updateBackgroundColorFilter(backgroundDefaultColorFilter);
        // Each call replaces the previously attached watcher.
        if (errorWatcher != null) {
            textInputLayout.getEditText().removeTextChangedListener(errorWatcher);
        }
        errorWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!retainError) {
                    // Only non-blank text clears the error; deleting everything or typing only
                    // spaces keeps it showing.
                    if (!TextUtils.isEmpty(editable.toString().trim())&&editable.toString().trim().length()>0) {
                        textInputLayout.setError(null);
                        textInputLayout.setErrorEnabled(false);
                    }
                }
            }
        };
        textInputLayout.getEditText().addTextChangedListener(errorWatcher);
    }

    public MaterialBoxInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public MaterialBoxInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }


    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    public boolean isRetainError() {
        return retainError;
    }

    public void setError(String error) {
        // Sets the platform TextView error on the edit text itself, not the layout's error line
        // that showError uses.
        textInputLayout.getEditText().setError(error);
    }

    public void setRetainError(boolean retainError) {
        this.retainError = retainError;
    }

    public String getHint() {
        return hint;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }
}
