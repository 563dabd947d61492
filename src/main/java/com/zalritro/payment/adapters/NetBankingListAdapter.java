/*
 * Backs a ListView of bank names drawn as CheckedTextView rows, with at most one checked row whose
 * index is kept in the public isChecked field. A caller sets isChecked, and the next getView pass
 * checks that row and clears the rest. Observers are not stored, so the list only shows changes
 * when it redraws. applyRadioDescription builds a spoken checked or unchecked label for a row view
 * the caller supplies.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;

import app.logging.DebugLog;

import com.zalritro.payment.R;

import java.util.List;

public class NetBankingListAdapter implements ListAdapter {
    /**
     * Index of the checked row; -1 matches no position, so no row is checked.
     */
    public int isChecked = -1;
    private Context context;
    private List<String> objList;

    public NetBankingListAdapter(Context context, List<String> lists) {
        this.context = context;
        this.objList = lists;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    public void clearItems() {
        // Empties the caller's own list in place, since the adapter holds the same reference.
        objList.clear();
    }

    @Override
    public int getCount() {
        return objList.size();
    }

    @Override
    public Object getItem(int position) {
        return objList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which is why hasStableIds reports false.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final BankRowHolder holder;
        final Boolean isFlights = context.getClass().getName().contains("flights");
        if (view == null) {
            holder = new BankRowHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.payment_method_net_banking_banks, null);
            holder.checkedText = (CheckedTextView) view.findViewById(R.id.checked_txt_id);
            view.setTag(holder);
        } else {
            // A reused row carries the holder stored in its tag when it was first inflated, so
            // findViewById is not repeated.
            holder = (BankRowHolder) view.getTag();
        }
        holder.checkedText.setText(objList.get(position));
        try {
            // The spoken label joins name, "radio button", 1-based index, "out of" and count, so
            // the third of ten rows ends "radio button3out of 10".
            holder.checkedText.setContentDescription(objList.get(position) + "radio button" + (position + 1) + "out of " + getCount());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        // Every row's state is set explicitly, so a recycled view never keeps an earlier check.
        if (isChecked == position) {
            holder.checkedText.setChecked(true);
        } else {
            holder.checkedText.setChecked(false);
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
    /**
     * Builds the same label as getView with a "checked" or "unchecked" prefix; the isChecked
     * parameter shadows the field of that name.
     */
    public void applyRadioDescription(int position, View v, boolean isChecked){
        try {
            if(isChecked)
                v.setContentDescription("checked" + objList.get(position) + "radio button" + (position + 1) + "out of " + getCount());
            else
                v.setContentDescription("unchecked" + objList.get(position) + "radio button" + (position + 1) + "out of " + getCount());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public static class BankRowHolder {
        public CheckedTextView checkedText;
    }
}
