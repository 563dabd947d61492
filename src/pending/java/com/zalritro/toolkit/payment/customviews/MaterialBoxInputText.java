/*
 * Compound input field: a RelativeLayout that inflates a TextInputLayout, an AutoCompleteTextView
 * and an optional leading icon. The two attribute constructors read text, hint, icon, input type
 * and max length from the MaterialInputText styleable and apply them to the views. The
 * one-argument constructor only inflates and finds the views. Reads and writes of text and hint go
 * through the TextInputLayout's edit text. showError shows a message on the layout and attaches a
 * watcher that clears it once non-blank text is entered.
 */
package com.zalritro.toolkit.payment.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalritro.toolkit.payment.R;

public class MaterialBoxInputText extends RelativeLayout {
    private String text = "", hint = "";
    private int leftDrawable = 0, inputType, maxLength;
    private TextInputLayout textInputLayout;
    private AutoCompleteTextView autoCompleteTextView;
    private ImageView imageView;
    private TextWatcher errorWatcher;

    /**
     * Inflates the layout and looks up the child views, without reading attributes.
     */
    public MaterialBoxInputText(Context context) {
        super(context);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.material_box_input_text, this);
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.edit_text);
        textInputLayout = (TextInputLayout) findViewById(R.id.inputLayout);
        imageView = (ImageView) findViewById(R.id.image);
    }

    public MaterialBoxInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public MaterialBoxInputText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }
    private void initViews(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled after use; the finally block does this even if a read
        // throws.
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaterialInputText, 0, 0);
        try {
            text = array.getString(R.styleable.MaterialInputText_text);
            hint = array.getString(R.styleable.MaterialInputText_hint);
            leftDrawable = array.getResourceId(R.styleable.MaterialInputText_leftDrawable, 0);
            // Defaults apply when the attribute is absent: input type 0 and a max length of 100.
            inputType = array.getInt(R.styleable.MaterialInputText_android_inputType, 0);
            maxLength = array.getInt(R.styleable.MaterialInputText_android_maxLength, 100);
        } finally {
            array.recycle();
        }
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.material_box_input_text, this);
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.edit_text);
        textInputLayout = (TextInputLayout) findViewById(R.id.inputLayout);
        imageView = (ImageView) findViewById(R.id.image);

        // With no icon, the layout gets fresh params, full width with zero margins, which carry
        // none of the RelativeLayout rules set in XML.
        if (leftDrawable==0) {
            imageView.setVisibility(GONE);
            //There is no icon, so keep edit text full width and no margin
            RelativeLayout.LayoutParams textInputLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textInputLayoutParam.setMargins(0, 0, 0, 0);
            textInputLayout.setLayoutParams(textInputLayoutParam);
        } else {
            imageView.setImageResource(leftDrawable);
        }
        //text and hint setting
        if(hint!=null) {
            textInputLayout.getEditText().setHint(hint);
            autoCompleteTextView.setHint(hint);
        }
        if(text!=null){
            textInputLayout.getEditText().setText(text);
            autoCompleteTextView.setText(text);
        }
        autoCompleteTextView.setInputType(inputType);
        // setFilters replaces any existing input filters with this single length filter.
        autoCompleteTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public ImageView getImageView(){

        return imageView;
    }

    /**
     * Only the drawable changes; if the image was hidden at inflation because no icon was given,
     * it stays GONE.
     */
    public void setImage(int leftDrawable){
        this.leftDrawable = leftDrawable;

        if (imageView!=null){
            imageView.setImageResource(this.leftDrawable);
        }
    }

    public TextInputLayout getTextInputLayout(){
        return textInputLayout;
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    public String getText(){
        if (text==null)
            text = "";
        // Returns the live content of the edit text; the text field is only normalised to "" and
        // does not affect the result.
        return getTextInputLayout().getEditText().getText().toString();
    }

    public String getTextAfterRemovingExtraSpace(){
        if (text==null)
            text = "";
        // Trims, then removes every remaining space character, e.g. " 4111 1111 " gives
        // "41111111"; tabs and other whitespace inside are kept.
        if (getTextInputLayout().getEditText().getText().toString().trim().contains(" "))
            return getTextInputLayout().getEditText().getText().toString().trim().replaceAll(" ","");
        else return getTextInputLayout().getEditText().getText().toString().trim();
    }

    public void setText(String text){
        // The field is updated even when the layout has no edit text.
        this.text = text;
        if (textInputLayout.getEditText()!=null)
            textInputLayout.getEditText().setText(text);
    }

    public String getHint(){ return hint; }

    public void setHint(String hint){
        this.hint = hint;
        if (textInputLayout.getEditText()!=null)
            textInputLayout.getEditText().setHint(hint);
    }

    public void showError(String message) {
        textInputLayout.setError(message);
        // Tints the edit text background with the transparent colour using SRC_ATOP.
        textInputLayout.getEditText().getBackground().setColorFilter(getResources().getColor(
                R.color.transparent), PorterDuff.Mode.SRC_ATOP);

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
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().length() > 0){
                    textInputLayout.setError(null);
                    textInputLayout.setErrorEnabled(false);
                }
            }
        };
        // The watcher stays attached after it clears the error and is only replaced on the next
        // showError call.
        textInputLayout.getEditText().addTextChangedListener(errorWatcher);
    }


    public void setError(String error) {
        // This sets the EditText's own error, not the TextInputLayout's, so the watcher from
        // showError does not clear it.
        textInputLayout.getEditText().setError(error);
    }
}
