/*
 * Builds a vertical layout holding a TextInputLayout with an AutoCompleteTextView inside, then
 * copies four framework attributes from the layout XML: the hint goes to the TextInputLayout, and
 * the input type, length limit and IME options go to the inner field. Every constructor runs init,
 * so both inner views exist before any getter or setter is called. The text, hint and error
 * methods pass straight through to the inner views.
 */
package com.zalritro.utilities.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * A form field: a TextInputLayout (floating hint and error line) around an AutoCompleteTextView.
 * Layouts may give it android:hint, android:inputType, android:maxLength and android:imeOptions,
 * which go to the inner field.
 */
public class MaterialInputText extends LinearLayout {

    /**
     * obtainStyledAttributes wants its attribute ids in ascending order, and indexOf finds a
     * position by binary search, which needs them sorted too; sorted returns a sorted copy, so the
     * order listed here does not matter.
     */
    private static final int[] FIELD_ATTRS = sorted(android.R.attr.hint, android.R.attr.inputType,
            android.R.attr.maxLength, android.R.attr.imeOptions);

    private TextInputLayout textInputLayout;
    private AutoCompleteTextView autoCompleteTextView;

    public MaterialInputText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MaterialInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MaterialInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        textInputLayout = new TextInputLayout(context);
        // the theme's filled box draws the floating label inside the field, over a plain field's text:
        // no box, so the label sits above the field
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
        autoCompleteTextView = new AppCompatAutoCompleteTextView(context);
        // Suggestions from an adapter appear after one typed character.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setSingleLine(true);
        textInputLayout.addView(autoCompleteTextView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(textInputLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Built from code with no XML attributes, the inner views keep their own defaults.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, FIELD_ATTRS, defStyleAttr, 0);
        try {
            CharSequence hint = a.getText(indexOf(android.R.attr.hint));
            if (hint != null) {
                textInputLayout.setHint(hint);
            }
            // TYPE_NULL as the default marks an absent attribute, so the field keeps its own input
            // type; an explicit TYPE_NULL in XML is passed over the same way.
            int inputType = a.getInt(indexOf(android.R.attr.inputType), InputType.TYPE_NULL);
            if (inputType != InputType.TYPE_NULL) {
                autoCompleteTextView.setInputType(inputType);
            }
            // -1 marks an absent maxLength; 0 is kept and lets no characters in.
            int maxLength = a.getInt(indexOf(android.R.attr.maxLength), -1);
            if (maxLength >= 0) {
                // setFilters replaces every filter the field had with this single length filter.
                autoCompleteTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            int imeOptions = a.getInt(indexOf(android.R.attr.imeOptions), -1);
            if (imeOptions >= 0) {
                autoCompleteTextView.setImeOptions(imeOptions);
            }
        } finally {
            // The TypedArray is recycled even when a read throws.
            a.recycle();
        }
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    /**
     * The field's current text, never null.
     */
    public String getText() {
        return autoCompleteTextView.getText().toString();
    }

    public void setText(String text) {
        autoCompleteTextView.setText(text);
    }

    public void setHint(String hint) {
        textInputLayout.setHint(hint);
    }

    /**
     * Shows message under the field; null or empty removes the error line.
     */
    public void showError(String message) {
        // Disabling the error after clearing it also takes away the space the error line held;
        // setError below leaves the enabled state as it is.
        if (TextUtils.isEmpty(message)) {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        } else {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(message);
        }
    }

    /**
     * Sets or (with null) clears the error text of the field.
     */
    public void setError(CharSequence error) {
        textInputLayout.setError(error);
    }

    private static int[] sorted(int... attrs) {
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }

    private static int indexOf(int attr) {
        // The position of attr in FIELD_ATTRS is also its index in the TypedArray read from it;
        // only the four ids listed there can be found.
        return Arrays.binarySearch(FIELD_ATTRS, attr);
    }
}
