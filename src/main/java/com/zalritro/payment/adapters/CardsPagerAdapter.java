/*
 * Pages through saved cards that are read once from PaymentUtils.getCardsAndECash when the adapter
 * is built, with one SavedCardItemFragment per card. Removing a card edits the list in place.
 * Because every page reports POSITION_NONE, the pager then rebuilds all pages, so page indices
 * stay aligned with the list.
 */
package com.zalritro.payment.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.QuickBookCards;
import com.zalritro.payment.fragments.SavedCardItemFragment;
import com.zalritro.payment.utils.PaymentUtils;

import java.util.ArrayList;
import java.util.List;

public class CardsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles = new ArrayList<String>();
    private Context context;
    private CardsAndECashResponse response;
    private ArrayList<QuickBookCards> cards;

    public CardsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        loadCards();
    }

    private void loadCards() {
        response = PaymentUtils.getCardsAndECash(context);
        // Starts empty so that getCount and removeCard still work when the response or its card
        // block is null; otherwise the response's own list is used directly.
        cards = new ArrayList<QuickBookCards>();
        if (response != null && response.getQbCards() != null) {
            cards = response.getQbCards().getQuickBookCards();
        }
    }

    public void removeCard(int position) {
        // A position at or past the end is ignored and nothing is refreshed.
        if (position >= cards.size()) {
            return;
        }
        cards.remove(position);
        notifyDataSetChanged();
    }

    public List<QuickBookCards> getCards() {
        return cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Each page receives the whole card list plus its own index and picks its card from them.
        return SavedCardItemFragment.newInstance(i, cards);
    }

    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public int getItemPosition(Object object) {
        // Marks every existing page stale on notifyDataSetChanged, so fragments for later cards
        // are recreated at their shifted positions after a removal.
        return POSITION_NONE;
    }

}
