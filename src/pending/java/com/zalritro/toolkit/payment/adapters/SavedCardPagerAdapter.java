/*
 * Pages through the saved quick-book cards, one SavedCardItem fragment per card, built from a list
 * that is read once in the constructor through PaymentUtils.getCardsAndECash. removeItem drops a
 * card from that shared list and notifies the pager; because getItemPosition always answers
 * POSITION_NONE, every page is then recreated against the shortened list.
 */
package com.zalritro.toolkit.payment.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;
import com.zalritro.toolkit.payment.domains.QuickBookCards;
import com.zalritro.toolkit.payment.fragments.SavedCardItem;
import com.zalritro.toolkit.payment.utils.PaymentUtils;

import java.util.ArrayList;
import java.util.List;

public class SavedCardPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> TITLES;
    private ArrayList<QuickBookCards> mQBCardsList;
    private CardsAndECashResponse mCardsAndECashResponse;
    private Context mContext;

    public SavedCardPagerAdapter(Context ctx, FragmentManager fm) {
        super(fm);
        TITLES = new ArrayList<>();
        this.mContext=ctx;
        initialiseQBCardsList();

    }

    private void initialiseQBCardsList() {
        mCardsAndECashResponse = PaymentUtils.getCardsAndECash(mContext);
        // When the response or its card group is null, mQBCardsList is left empty.
        if (mCardsAndECashResponse != null && mCardsAndECashResponse.getQbCards() != null) {
            mQBCardsList = mCardsAndECashResponse.getQbCards().getQuickBookCards();
        }
        // Also covers a card group whose getQuickBookCards returns null, so getCount never sees a
        // null list.
        if (mQBCardsList == null) {
            mQBCardsList = new ArrayList<>();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(position);
    }

    @Override
    public int getCount() {
        return mQBCardsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment receives its index together with the whole shared list, not just one card.
        return SavedCardItem.newInstance(position, mQBCardsList);

    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no existing page keeps its place, so after a removal the pages are
        // rebuilt and the cards that follow shift down one index.
        return POSITION_NONE;
    }

    public void removeItem(int currentPosition) {
        // An index at or past the end is ignored and nothing is redrawn.
        if (currentPosition < mQBCardsList.size()) {
            mQBCardsList.remove(currentPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list the pages are built from, so changes made through it affect the pager.
     */
    public List<QuickBookCards> getmQBCardsList(){
        return mQBCardsList;
    }
}
