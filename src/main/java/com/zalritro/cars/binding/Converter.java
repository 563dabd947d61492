/*
 * Static binding helpers connect views to bindable fields: one hands a TextInputLayout to an error
 * field, and the other wires an EditText both ways, copying each edit into the field and pushing
 * the field's value into the view.
 */
package com.zalritro.cars.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class Converter {


  public static void bindError(TextInputLayout editText, BindableErrorField bindableStringWithError) {
    bindableStringWithError.setTextInputLayout(editText);
  }

  public static void bindText(final EditText editText, final BindableStringWithError bindableStringWithError) {
    bindableStringWithError.setEditText(editText);
    editText.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Every edit stores the new text and clears any error shown for the field.
        bindableStringWithError.set(editable.toString());
        bindableStringWithError.clearError();
      }
    });
    String newTextValue = bindableStringWithError.get();
    // The text is only set when it differs, so a matching view keeps its text and cursor. Because
    // the watcher is already attached, a setText here also runs afterTextChanged, which stores the
    // same value and clears the error.
    if (!newTextValue.equals(editText.getText().toString())) {
      editText.setText(newTextValue);
    }
  }

  
  
}
