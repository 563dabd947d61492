/*
 * Abstract base fragment for card input steps that reports events to one CardInputListener.
 * Subclasses call the notify methods, and each passes this fragment to the listener set through
 * setListener. When no listener is set, the event is dropped. The two TextWatcher callbacks are
 * left empty, so subclasses only supply afterTextChanged and onFlipFinished.
 */
package com.zalritro.appcommons.userprofile.view.customview.creditcard;

import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

public abstract class CardInputFragment extends Fragment implements TextWatcher, FlipCallback {
    protected CardInputListener listener;

    public void setListener(CardInputListener listener) {
        this.listener = listener;
    }

    public void notifyCardDone() {
        if (listener != null) {
            listener.onCardDone(this);
        }
    }

    public void notifyCardNumberChanged(String cardNumber) {
        if (listener != null) {
            listener.onCardNumberChanged(this, cardNumber);
        }
    }

    public void notifyCardCleared() {
        if (listener != null) {
            listener.onCardCleared(this);
        }
    }

    public void notifyFlipRequested() {
        if (listener != null) {
            listener.onFlipRequested(this);
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
