package com.zalritro.toolkit.payment.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    // allowed interval; the bounds may be given in either order
    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Both strings must parse as ints, or the constructor throws NumberFormatException.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Remove the string out of destination that is to be replaced
            String removed = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
            // Add the new string in
            String newVal = removed.substring(0, dstart) + source.toString() + removed.substring(dstart, removed.length());
            // Builds the text as it would look after the edit. Returning null accepts the edit,
            // and "" replaces the inserted text with nothing.
            int input = Integer.parseInt(newVal);
            if (isInRange(min, max, input)) {
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        return "";
    }

    private boolean isInRange(int min, int max, int input) {
        // Both bounds are inclusive.
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }
}
