/*
 * Animates a price TextView from a start value to a target value, then makes it glow several
 * times. Both runnables are posted on one Handler: priceRunnable reposts itself every 50 ms until
 * the text equals the target, then starts blinkRunnable. start resets the blink count and restarts
 * the animation; stop jumps straight to the target and removes both runnables.
 */
package com.zalritro.appcommons.asynctasks;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import com.zalritro.utilities.utils.TextFormatter;

public class PriceCounterAnimator {

    private Context context;
    private float currentValue;
    private float targetValue;
    private TextView priceView;
    private Handler handler = new Handler();

    // Moves every digit of the shown price one step toward the target until they match
    Runnable priceRunnable = new Runnable() {

        @Override
        public void run() {

            float prevValue = currentValue;
            // The floats are compared as their decimal strings; a shorter current string is padded
            // with leading zeros so the characters line up from the right.
            String sb = "" + prevValue;
            String result = "";
            String valToString = "" + targetValue;
            while (valToString.length() > sb.length()) {
                sb = "0" + sb;
            }
            boolean isNumEqual = true;
            // Example: current 100.0 and target 250.0 give "210.0" on the first tick and "220.0"
            // on the second. Since each digit moves at most nine steps, aligned digits settle
            // within nine ticks. When the current string is longer, the characters left of the
            // target's length are dropped, so 100.0 toward 5.0 becomes 1.0.
            for (int i = sb.length() - 1, j = valToString.length() - 1; i >= 0 && j >= 0; i--, j--) {

                char digit;
                if (sb.charAt(i) != valToString.charAt(j)
                        && !(Character.isDigit(sb.charAt(i)) && Character.isDigit(valToString.charAt(j)))) {
                    // Characters that are not both digits cannot be stepped, so show the target text
                    result = valToString;
                    isNumEqual = false;
                    break;
                }
                if (sb.charAt(i) < valToString.charAt(j)) {
                    digit = (char) (sb.charAt(i) + 1);
                    isNumEqual = false;
                } else if (sb.charAt(i) > valToString.charAt(j)) {
                    digit = (char) (sb.charAt(i) - 1);
                    isNumEqual = false;
                } else {
                    digit = sb.charAt(i);
                }
                result = digit + result;
            }

            if (!isNumEqual) {
                currentValue = Float.parseFloat(result);
                // The loop ends only when every aligned character already matches the target text.
                handler.postDelayed(priceRunnable, 50);
            } else {
                currentValue = targetValue;
                handler.removeCallbacks(blinkRunnable);
                handler.post(blinkRunnable);
            }
            priceView.setText(TextFormatter.formatPriceText(currentValue, context));
        }
    };

    private int blinkCount = 0;

    Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {

            // Even counts set an 8-pixel white shadow and odd counts remove it. The runnable runs
            // six times, 500 ms apart, so the glow switches on three times and ends off.
            if (blinkCount % 2 == 0) {
                priceView.setShadowLayer(8, 0, 0, Color.parseColor("#ffffff"));
            } else {
                priceView.setShadowLayer(0, 0, 0, Color.parseColor("#ffffff"));
            }
            blinkCount++;
            if (blinkCount < 6)
                handler.postDelayed(blinkRunnable, 500);
        }
    };

    /**
     * Any pending price tick is removed before a new one is posted, so calling start twice does
     * not run two animations.
     */
    public void start(float start, float target, TextView priceView, Context context) {
        this.currentValue = start;
        this.targetValue = target;
        this.priceView = priceView;
        this.context = context;
        blinkCount=0;
        handler.removeCallbacks(priceRunnable);
        handler.post(priceRunnable);
    }


    /**
     * Sets the target text only if start has already supplied a view.
     */
    public void stop() {
        if(priceView!=null)
        priceView.setText(TextFormatter.formatPriceText(targetValue, context));
        currentValue = targetValue;
        handler.removeCallbacks(priceRunnable);
        handler.removeCallbacks(blinkRunnable);
    }
}
