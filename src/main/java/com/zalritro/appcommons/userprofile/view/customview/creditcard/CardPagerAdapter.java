/*
 * Drives a four-page card entry pager over a fixed set of fragments: card number, holder name,
 * expiry and type, in that order. The adapter registers itself as each fragment's listener and
 * works out which page a callback came from by comparing instances. It then passes the event on,
 * as a page index or a CardField, to the listeners set from outside. getCount, getItem and the
 * three index methods all encode the same order, so changing one means changing all of them.
 */
package com.zalritro.appcommons.userprofile.view.customview.creditcard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalritro.appcommons.userprofile.enums.CardField;

/**
 * The package-level CardInputListener is named in full because the nested interface of the same
 * simple name shadows it inside this class; the cardInputListener field uses the nested one.
 */
public class CardPagerAdapter extends FragmentStatePagerAdapter implements com.zalritro.appcommons.userprofile.view.customview.creditcard.CardInputListener {

    /**
     * The four fragments are created once, and getItem returns these same instances, which lets
     * the index methods identify them by reference.
     */
    private final CardHolderNameFragment holderNameFragment = new CardHolderNameFragment();
    private final CardNumberFragment numberFragment = new CardNumberFragment();
    private final CardExpiryFragment expiryFragment = new CardExpiryFragment();
    private final CardTypeFragment typeFragment = new CardTypeFragment();
    private CardInputListener cardInputListener;
    private PageChangeListener pageListener;

    public CardPagerAdapter(FragmentManager fm) {
        super(fm);
        holderNameFragment.setListener(this);
        numberFragment.setListener(this);
        expiryFragment.setListener(this);
        typeFragment.setListener(this);
    }

    @Override
    public void onFlipRequested(CardInputFragment fragment) {
        // The number page has no previous page and gives -1, so no event is sent.
        int page = getPreviousPageIndex(fragment);
        if (page >= 0 && pageListener != null) {
            pageListener.onPageDeselected(page);
        }
    }

    @Override
    public void onCardCleared(CardInputFragment fragment) {
        // The type page has no next page and gives -1, so no event is sent; getNextPageIndex never
        // returns 0, so the check against 0 only filters out -1.
        int page = getNextPageIndex(fragment);
        if (page > 0 && pageListener != null) {
            pageListener.onPageSelected(page);
        }
    }

    @Override
    public void onCardNumberChanged(CardInputFragment fragment, String cardNumber) {
        int index = getPageIndex(fragment);
        // field stays null only for a fragment not held by this adapter, and the index of -1 then
        // stops the call below.
        CardField field = null;
        switch (index) {
            case 0:
                field = CardField.CARD_NUMBER;
                break;
            case 1:
                field = CardField.CARDHOLDER_NAME;
                break;
            case 2:
                field = CardField.CARD_EXPIRY;
                break;
            case 3:
                field = CardField.CARD_TYPE;
        }

        if (index >= 0 && cardInputListener != null) {
            cardInputListener.onValueChanged(field, cardNumber);
        }

    }

    @Override
    public void onCardDone(CardInputFragment fragment) {
        // Reports the page of the fragment whose input finished, not the page to move to.
        int index = getPageIndex(fragment);
        if (index >= 0 && cardInputListener != null) {
            cardInputListener.onPageChanged(index);
        }
    }

    public int getPageIndex(CardInputFragment fragment) {
        int index = -1;
        if (fragment == numberFragment) {
            index = 0;
        } else if (fragment == holderNameFragment) {
            index = 1;
        } else if (fragment == expiryFragment) {
            index = 2;
        } else if (fragment == typeFragment) {
            index = 3;
        }
        return index;
    }

    public int getNextPageIndex(CardInputFragment fragment) {
        int page = -1;
        if (fragment == numberFragment) {
            page = 1;
        } else if (fragment == holderNameFragment) {
            page = 2;
        } else if (fragment == expiryFragment) {
            page = 3;
        }
        return page;
    }

    public int getPreviousPageIndex(CardInputFragment fragment) {
        int page = -1;
        if (fragment == holderNameFragment) {
            page = 0;
        } else if (fragment == expiryFragment) {
            page = 1;
        } else if (fragment == typeFragment) {
            page = 2;
        }
        return page;
    }

    /**
     * The cast assumes every page fragment implements FlipCallback; an index outside 0 to 3 throws
     * from getItem.
     */
    public void focusPage(int i) {
        ((FlipCallback) getItem(i)).onFlipFinished();
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return numberFragment;
            case 1:
                return holderNameFragment;
            case 2:
                return expiryFragment;
            case 3:
                return typeFragment;
            default:
                throw new ArrayIndexOutOfBoundsException(position);
        }
    }


    public void setListener(CardInputListener listener) {
        cardInputListener = listener;
    }

    public void setPageListener(PageChangeListener listener) {
        pageListener = listener;
    }

    public interface PageChangeListener {

        /**
         * Receives the index of the page after the one that reported.
         */
        void onPageSelected(int page);

        /**
         * Receives the index of the page before the one that reported.
         */
        void onPageDeselected(int page);
    }

    public interface CardInputListener {
        /**
         * Receives the index of the page whose input is done.
         */
        void onPageChanged(int page);

        /**
         * Event that a field has been updated with new values
         */
        void onValueChanged(CardField field, String cardNumber);
    }
}
