package com.zalritro.activities.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.activities.R;

/**
 * A "- n +" picker for the number of travellers of one age band: the buttons step the value by
 * one within the minimum and maximum set (a button is disabled at its end), and each change is
 * reported to the listener. The value shows in the TextView with id valueTextView.
 */
public class SeatsNumberPicker extends LinearLayout {

    /** Told each time the value changes. */
    public interface OnValueChangeListener {
        void onValueChange(int newVal);
    }

    private int minValue = 0;
    private int maxValue = 9;
    private int value = 0;
    private final Button decrementButton;
    private final Button incrementButton;
    private final TextView valueTextView;
    private OnValueChangeListener valueChangeListener;

    public SeatsNumberPicker(Context context) {
        this(context, null);
    }

    public SeatsNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        decrementButton = new Button(context);
        decrementButton.setId(R.id.seats_picker_decrement);
        decrementButton.setText("-");
        valueTextView = new TextView(context);
        valueTextView.setId(R.id.valueTextView);
        valueTextView.setGravity(Gravity.CENTER);
        incrementButton = new Button(context);
        incrementButton.setId(R.id.seats_picker_increment);
        incrementButton.setText("+");

        addView(decrementButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(incrementButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        decrementButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(value - 1);
            }
        });
        incrementButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(value + 1);
            }
        });
        refresh();
    }

    public int getValue() {
        return value;
    }

    /** Sets the value (kept within the limits) without telling the listener. */
    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        refresh();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValue(value);
    }

    public void setValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    private void changeValue(int newValue) {
        if (newValue < minValue || newValue > maxValue || newValue == value) {
            return;
        }
        value = newValue;
        refresh();
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(value);
        }
    }

    private void refresh() {
        valueTextView.setText(String.valueOf(value));
        decrementButton.setEnabled(value > minValue);
        incrementButton.setEnabled(value < maxValue);
    }
}
