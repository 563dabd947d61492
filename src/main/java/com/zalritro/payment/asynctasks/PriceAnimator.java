/*
 * Animates a price label from one value to another by stepping each digit of the shown number one
 * unit per frame toward the matching target digit, then pulses a white glow on the price and
 * optional symbol views. startAnimation stores the views and values and posts priceUpdater, which
 * reposts itself every 50 ms until all digits match and then starts shadowBlinker. stopAnimation
 * jumps straight to the target text, clears the glow and cancels both runnables, which all share
 * one Handler and these fields.
 */
package com.zalritro.payment.asynctasks;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import com.zalritro.utilities.utils.TextFormatter;

public class PriceAnimator {

    private Handler handler = new Handler();
    private float targetPrice;
    private float currentPrice;
    private TextView priceView;
    private TextView symbolView;
    private Context context;
    private int tick = 0;


    public void stopAnimation(){
        if(priceView != null){
            priceView.setText(TextFormatter.formatPriceText(targetPrice, context));
            priceView.setShadowLayer(0, 0, 0, Color.parseColor("#ffffff"));
        }
        if(symbolView != null) {
            symbolView.setShadowLayer(0, 0, 0, Color.parseColor("#ffffff"));
        }
        currentPrice = targetPrice;
        handler.removeCallbacks(priceUpdater);
        handler.removeCallbacks(shadowBlinker);
    }


    Runnable shadowBlinker = new Runnable() {
        @Override
        public void run() {
            if(tick % 2 == 0){
                priceView.setShadowLayer(8, 0, 0, Color.parseColor("#ffffff"));
                if(symbolView != null) {
                    symbolView.setShadowLayer(8, 0, 0, Color.parseColor("#ffffff"));
                }
            } else {
                priceView.setShadowLayer(0, 0, 0, Color.parseColor("#ffffff"));
                if(symbolView != null) {
                    symbolView.setShadowLayer(0, 0, 0, Color.parseColor("#ffffff"));
                }
            }
            tick++;
            // Six runs at 500 ms spacing give three on/off glow pulses; tick is reset only in
            // startAnimation, so a later restart of the blinker alone does not repeat them.
            if(tick < 6) {
                handler.postDelayed(shadowBlinker, 500);
            }
        }
    };

    public void startAnimation(float currentPrice, float newPrice, TextView priceView, TextView symbolView, Context ctx) {
        this.targetPrice = newPrice;
        this.priceView = priceView;
        this.context = ctx;
        tick = 0;
        this.symbolView = symbolView;
        this.currentPrice = currentPrice;
        handler.post(priceUpdater);
    }

    Runnable priceUpdater = new Runnable() {
        @Override
        public void run() {

            // Both values are rounded up and turned into decimal strings, e.g. a current 120
            // becomes "120.0" and a target 135 becomes "135.0"; the current string is left-padded
            // with zeros when shorter so the digits line up.
            double newPrice = Math.ceil(currentPrice);
            boolean priceFinalized = true;
            String strNewPrice = "", strOldPrice = "";

            strNewPrice += newPrice;
            strOldPrice += Math.ceil(targetPrice);

            while(strOldPrice.length() > strNewPrice.length()){
                strNewPrice = "0" + strNewPrice;
            }

            // Despite the names, the first index walks the current value and the second the
            // target, both from the right; when the current value has more characters, the loop
            // stops at the shorter string and the extra leading characters are dropped.
            int iPtrOldPrice = strNewPrice.length() - 1;
            int iPtrNewPrice = strOldPrice.length() - 1;
            String iterativePrice = "";

            // Move every digit one step toward the target digit; finished once all digits match
            while(iPtrOldPrice >= 0 && iPtrNewPrice >= 0){
                // Characters are compared directly, so each digit moves one step per frame on its
                // own: 120 toward 135 gives 131, 132, 133, 134, 135, while the point and the
                // trailing zero always match.
                if(strNewPrice.charAt(iPtrOldPrice) < strOldPrice.charAt(iPtrNewPrice))
                {
                    priceFinalized = false;
                    iterativePrice = ((char)(strNewPrice.charAt(iPtrOldPrice) + 1)) + iterativePrice;
                }

                else if(strNewPrice.charAt(iPtrOldPrice) <= strOldPrice.charAt(iPtrNewPrice)){
                    iterativePrice = strNewPrice.charAt(iPtrOldPrice) + iterativePrice;
                }

                else{
                    priceFinalized = false;
                    iterativePrice = ((char)(strNewPrice.charAt(iPtrOldPrice) - 1)) + iterativePrice;
                }

                iPtrOldPrice--;
                iPtrNewPrice--;
            }

            // Once every digit matches, the exact unrounded target replaces the stepped value, and
            // the blinker is removed before posting so only one glow sequence is queued.
            if(!priceFinalized){
                currentPrice = Float.parseFloat(iterativePrice);
                handler.postDelayed(priceUpdater, 50);
            }else{
                currentPrice = targetPrice;
                handler.removeCallbacks(shadowBlinker);
                handler.post(shadowBlinker);
            }

            priceView.setText(TextFormatter.formatPriceValue(currentPrice, context));
            if(symbolView != null) {
                symbolView.setText(TextFormatter.formatPriceSymbol(currentPrice, context));
            }
        }
    };

}
