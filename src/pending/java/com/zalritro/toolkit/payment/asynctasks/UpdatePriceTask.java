/*
 * Animates a price TextView from an old value to a new one by moving each decimal digit one step
 * toward its target every 50 ms, then pulses a white text shadow on and off. run() stores the
 * prices and views in fields and posts updatePriceTask. That runnable reposts itself until every
 * digit matches, then posts priceGlowTask, which reposts itself at 500 ms until it has run six
 * times. kill() shows the final price at once and removes both pending runnables. All state lives
 * in fields shared by these methods, and the Handler is bound to the looper of the thread that
 * constructs this object.
 */
package com.zalritro.toolkit.payment.asynctasks;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import com.zalritro.appcommons.utils.TextFormatter;

public class UpdatePriceTask {
    private TextView priceTextView;
    private TextView rupeeSymbolTextView;
    private float currentPrice;
    private float newPrice;
    private Context context;
    private Handler priceChangeHandler = new Handler();
    private int noOfGlows = 0;

    public UpdatePriceTask() {
    }

    public void run(float currentPrice, float newPrice, TextView priceTextView, TextView rupeeSymbolTextView, Context context) {
        this.currentPrice = currentPrice;
        this.newPrice = newPrice;
        this.priceTextView = priceTextView;
        this.context = context;
        // Resetting the counter lets a fresh glow sequence run its full six steps after an earlier
        // one.
        noOfGlows = 0;
        this.rupeeSymbolTextView = rupeeSymbolTextView;

        priceChangeHandler.post(updatePriceTask);
    }

    public void kill() {
        if(priceTextView != null) {
            priceTextView.setText(TextFormatter.formatPriceText(newPrice, context));
        }
        currentPrice = newPrice;
        priceChangeHandler.removeCallbacks(updatePriceTask);
        priceChangeHandler.removeCallbacks(priceGlowTask);
    }

    Runnable updatePriceTask = new Runnable() {
        @Override
        public void run() {
            boolean completed = true;
            // Math.ceil returns a double, so the strings carry a ".0" suffix, e.g. 120.4f becomes
            // "121.0"; the '.' and trailing '0' match on both sides and never change.
            String currentPriceString = "" + Math.ceil(currentPrice);
            String newPriceString = "" + Math.ceil(newPrice);

            // Left-pads with zeros so digits line up from the right when the target has more
            // digits, e.g. "9.0" against "10.0" becomes "09.0".
            while(newPriceString.length() > currentPriceString.length()) {
                currentPriceString = "0" + currentPriceString;
            }

            String computedString = "";
            char computedCharacter;
            int i = currentPriceString.length() - 1;
            int j = newPriceString.length() - 1;

            // Step each digit one closer to the target price
            while(i >= 0 && j >= 0) {
                // Characters are compared by char code, which orders '0' to '9' numerically; each
                // pass moves a digit by one, e.g. 120 to 135 shows "131.0", then "132.0", up to
                // "135.0".
                if(currentPriceString.charAt(i) < newPriceString.charAt(j)) {
                    computedCharacter = (char) (currentPriceString.charAt(i) + 1);
                    completed = false;
                } else if(currentPriceString.charAt(i) > newPriceString.charAt(j)) {
                    computedCharacter = (char) (currentPriceString.charAt(i) - 1);
                    completed = false;
                } else {
                    computedCharacter = currentPriceString.charAt(i);
                }
                i--; j--;
                computedString = computedCharacter + computedString;
            }

            // Intermediate values are parsed back into currentPrice so the next tick steps from
            // them; once all digits match, the exact newPrice is restored and any running glow is
            // restarted from the beginning.
            if(!completed) {
                currentPrice = Float.parseFloat(computedString);
                priceChangeHandler.postDelayed(updatePriceTask, 50);
            } else {
                currentPrice = newPrice;
                priceChangeHandler.removeCallbacks(priceGlowTask);
                priceChangeHandler.post(priceGlowTask);
            }
            priceTextView.setText(TextFormatter.formatPriceValue(currentPrice,context));
            if(rupeeSymbolTextView != null) {
                rupeeSymbolTextView.setText(TextFormatter.formatPriceSymbol(currentPrice,context));
            }

        }
    };

    Runnable priceGlowTask = new Runnable() {
        @Override
        public void run() {
            // Even counts add a radius-8 white shadow and odd counts remove it, so six runs give
            // three pulses that end with the shadow off.
            if(noOfGlows % 2 == 0) {
                priceTextView.setShadowLayer(8, 0, 0, Color.parseColor("#ffffff"));
                if(rupeeSymbolTextView != null) {
                    rupeeSymbolTextView.setShadowLayer(8, 0, 0, Color.parseColor("#ffffff"));
                }
            } else {
                priceTextView.setShadowLayer(0, 0, 0, Color.parseColor("#ffffff"));
                if(rupeeSymbolTextView != null) {
                    rupeeSymbolTextView.setShadowLayer(0, 0, 0, Color.parseColor("#ffffff"));
                }
            }
            noOfGlows++;
            if(noOfGlows < 6) {
                priceChangeHandler.postDelayed(priceGlowTask, 500);
            }
        }
    };
}
