/*
 * A date picker dialog that, only on API level 24, uses reflection to swap the picker's internal
 * delegate for the spinner-style one, then titles itself with the formatted selected date.
 * findField locates the dialog's picker field and the picker's delegate field, a
 * DatePickerSpinnerDelegate is built and installed, and any failure is swallowed so the default
 * picker stays. The title follows every onDateChanged.
 */
package com.zalritro.appcommons.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.zalritro.utilities.utils.ValidationUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SpinnerDatePickerDialog extends DatePickerDialog {

	public static final String DATE_PICKER_FIELD = "mDatePicker";
	public static final String DELEGATE_FIELD = "mDelegate";
	public static final String DATE_FORMAT = "EEE dd MMM, yyyy";

	public SpinnerDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
		super(context, listener, year, month, dayOfMonth);

		// On Android 7.0 the picker delegate is swapped for the spinner one through reflection
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
			try {
				// findField falls back to matching by type; if it returns null, the get call
				// throws and the catch below leaves the picker untouched.
				Field f1 = findField(DatePickerDialog.class,
						DatePicker.class, DATE_PICKER_FIELD);
				DatePicker dp = (DatePicker) f1.get(this);

				Field f2;
				f2 = findField(DatePicker.class,
						Class.forName("android.widget.DatePicker$DatePickerDelegate"),
						DELEGATE_FIELD);

				Object d = f2.get(dp);
				// Replacement happens only when the current delegate is not already the spinner
				// delegate.
				if (d.getClass() != Class.forName("android.widget.DatePickerSpinnerDelegate")) {
					// The old delegate is cleared and its child views removed from the picker
					// before the replacement is created.
					f2.set(dp, null);
					dp.removeAllViews();
					Class<?> c2 = Class.forName("android.widget.DatePickerSpinnerDelegate");
					Constructor constructor = c2.getDeclaredConstructor(DatePicker.class, Context.class, AttributeSet.class, int.class, int.class);
					constructor.setAccessible(true);
					// Arguments follow the constructor signature looked up above: the picker, the
					// context, no attribute set, the default date picker style attribute and no
					// style resource.
					Object delegate = constructor.newInstance(dp, context, null, android.R.attr.datePickerStyle, 0);
					f2.set(dp, delegate);
					// Rebinds the date and this dialog as listener on the new delegate, which
					// starts without them.
					dp.init(year, month, dayOfMonth, this);
					dp.setCalendarViewShown(false);
					dp.setSpinnersShown(true);
				}
			} catch (Exception ignored) {

			}

		}
		// Runs on every API level; on API 24 it repeats the init done inside the swap.
		getDatePicker().init(year, month, dayOfMonth, this);
		setTitle(formatDateTitle(dayOfMonth,month,year));
	}

	/**
	 * Tries the exact field name first, then the first field of the given type; searches only
	 * fields declared on objectClass itself and returns null when neither matches.
	 */
	private Field findField(Class objectClass, Class fieldClass,
	                        String expectedName) {
		try {
			Field field = objectClass.getDeclaredField(expectedName);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException ignored) {}

		for (Field field : objectClass.getDeclaredFields()) {
			if (field.getType() == fieldClass) {
				field.setAccessible(true);
				return field;
			}
		}
		return null;
	}

	/**
	 * Zero-based month, as DatePicker gives it; day names come from the device's default locale.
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
		getDatePicker().init(year, month, dayOfMonth, this);
		setTitle(formatDateTitle(dayOfMonth,month,year));
	}
}
