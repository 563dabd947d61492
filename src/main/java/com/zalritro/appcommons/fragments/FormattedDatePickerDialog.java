/*
 * A date picker dialog whose title always shows the selected date in "EEE dd MMM, yyyy" form. The
 * constructor registers the dialog itself as the picker's change listener and binds Cancel and OK
 * to the dialog's own click handling, then titles it with the starting date; each later
 * onDateChanged rebinds the picker and rewrites the title.
 */
package com.zalritro.appcommons.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.zalritro.utilities.utils.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FormattedDatePickerDialog extends DatePickerDialog {
	public static final String OK_BUTTON_LABEL = "OK";
	public static final String DATE_FORMAT = "EEE dd MMM, yyyy";
	public static final String CANCEL_BUTTON_LABEL = "Cancel";

	public FormattedDatePickerDialog(@NonNull Context context, int themeResId, OnDateSetListener listener, int year, int month, int dayOfMonth) {
		super(context, themeResId, listener, year, month, dayOfMonth);
		getDatePicker().init(year, month, dayOfMonth, this);
		setTitle(formatDateTitle(dayOfMonth,month,year));
		setButton(BUTTON_NEGATIVE, CANCEL_BUTTON_LABEL, this);
		setButton(BUTTON_POSITIVE, OK_BUTTON_LABEL, this);
	}

	/**
	 * Month is zero-based, as DatePicker supplies it, so day 5, month 0 formats as a 5 January
	 * date; the formatter takes the device's default locale for day and month names, not the
	 * calendar's US locale.
	 */
	private String formatDateTitle(int day, int month, int year) {
		Calendar calendar = Calendar.getInstance(Locale.US);
		ValidationUtils.setMidnight(calendar);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.YEAR, year);
		SimpleDateFormat dateFormatter = new SimpleDateFormat(DATE_FORMAT);
		return dateFormatter.format(calendar.getTime());
	}

	@Override
	public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {
		super.onDateChanged(view, year, month, dayOfMonth);
		// Rebinds the current date with this dialog as listener, so the next change again lands
		// here and refreshes the title.
		getDatePicker().init(year, month, dayOfMonth, this);
		setTitle(formatDateTitle(dayOfMonth,month,year));
	}
}
