/*
 * Events a CardInputFragment reports; each carries the sending fragment so one listener can tell
 * several fragments apart.
 */
package com.zalritro.appcommons.userprofile.view.customview.creditcard;

public interface CardInputListener {

    void onCardNumberChanged(CardInputFragment cardInputFragment, String cardNumber);
    void onCardCleared(CardInputFragment cardInputFragment);
    void onCardDone(CardInputFragment cardInputFragment);
    void onFlipRequested(CardInputFragment cardInputFragment);
}
