/*
 * A text-entry filter. It inflates a layout holding an EditText and a clear button, copies every
 * edit into textValue, and counts as applied while that text is non-empty. The listener receives
 * the EditText before either the click handler or the text watcher is attached.
 */
package com.zalritro.hotels.domains;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zalritro.appcommons.domains.Filter;
import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;
import com.zalritro.hotels.R;

public class TextFilter extends Filter {

	private String textValue = "";

	@Override
	public View buildFilterView(LayoutInflater layoutInflater, FilterViewCallbackListener filterViewCallbackListener, Context applicationContext) {
		RelativeLayout view = (RelativeLayout) layoutInflater.inflate(R.layout.text_filter_layout, null);
		final EditText searchEditText = (EditText) view.findViewById(R.id.textfilter_edittext);
		// The hint comes from the inherited filterLabel.
		searchEditText.setHint(filterLabel);

		filterViewCallbackListener.onFilterViewCallback(searchEditText);

		view.findViewById(R.id.clear_search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Setting the value first keeps it empty. The setText call that follows also
				// reaches afterTextChanged, which stores the empty string again.
				updateTextValue(TextFilter.this, "");
				searchEditText.setText("");
			}
		});

		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				updateTextValue(TextFilter.this, editable.toString());
			}
		});

		return view;
	}

	/**
	 * Static and package-private, so the anonymous listeners write the given instance's field
	 * directly.
	 */
	static void updateTextValue(TextFilter filterObject, String textValue) {
		filterObject.textValue = textValue;
	}

	@Override
	public boolean isFilterApplied() {
		// Any character, including a space, counts as applied. The empty string left by a reset or
		// by the clear button counts as not applied.
		return textValue.length() > 0;
	}

	@Override
	public void resetFilter() {
		// Clears only the stored value; the EditText built by buildFilterView is not touched here.
		textValue = "";
	}

	public String getTextValue() {
		return textValue;
	}

	public void setTextValue(String strText){
		textValue=strText;
	}
}
