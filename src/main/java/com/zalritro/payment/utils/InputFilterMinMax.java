/*
 * Rejects any edit to a text field whose resulting text would not parse as an int between the two
 * bounds; the bounds are inclusive and may be given in either order.
 */
package com.zalritro.payment.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Remove the string out of destination that is to be replaced
            String newVal = dest.toString().substring(0, dstart)
                    + dest.toString().substring(dend, dest.toString().length());
            // Add the new string in
            newVal = newVal.substring(0, dstart) + source.toString()
                    + newVal.substring(dstart, newVal.length());
            // For a deletion the source is empty, so returning an empty string keeps the deletion
            // even when the result is empty or out of range; this means the field can be cleared.
            int input = Integer.parseInt(newVal);
            // Returning null accepts the edit as typed.
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) { }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Inclusive in either order: isInRange(300, 0, 150) is true.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
