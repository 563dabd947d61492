/*
 * Shows drop-off points as a checkable, searchable list and passes each selection change on to
 * DropPointFilterFragment. allItems holds the full list and items holds the rows on screen. The
 * Filter replaces items with a new list that shares the same DropOffPoint objects, so a selection
 * made while searching also lands in allItems. A click updates the model, calls
 * fragment.applyFilter, recomputes the 'Select All' row from allItems, rebinds every row and then
 * asks the fragment to collect its selection and drop search focus. Row 0 with id -1000 is the
 * 'Select All' row, and the fragment's activity must be a FilterScreenActivity for the click
 * tracking cast.
 */
package com.zalritro.mini.bus.ui.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import filtermodel.DropOffPoint;
import app.logging.DebugLog;

import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.FilterScreenActivity;
import com.zalritro.mini.bus.ui.fragment.DropPointFilterFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter for filtering drop points
 */
public class DropOffFilterAdapter extends RecyclerView.Adapter<DropOffFilterAdapter.DropOffViewHolder> implements Filterable {

    private DropPointFilterFragment fragment;
    /**
     * Full, unfiltered list; syncSelectAllState and the filter read it, and nothing in this
     * adapter replaces it.
     */
    public ArrayList<DropOffPoint> allItems;
    /**
     * Rows currently shown; binding and getItemCount read it, and publishResults replaces it with
     * each filter result.
     */
    private ArrayList<DropOffPoint> items;
    /**
     * Last non-empty query, or null; highlightText bolds it in each bound row.
     */
    private String searchText = null;

    /**
     * Both fields start as the same list object, so until the first filter result is published, a
     * change made through items is a change to allItems.
     */
    public DropOffFilterAdapter(ArrayList<DropOffPoint> items, DropPointFilterFragment fragment) {
        (this).items = items;
        (this).allItems = items;
        (this).fragment = fragment;

    }

    /**
     * Bolds the first case-insensitive match of searchText in currentText and puts the styled text
     * on txt_name; with a null or empty query, or no match, the text the caller set stays.
     * Example: query "park" in "Old Park" gives start 4 and end 8.
     */
    private void highlightText(String searchText, @NonNull String currentText, TextView txt_name) {
        try {
            if (searchText != null && !"".equals(searchText)) {

                int start = currentText.toLowerCase(Locale.US).indexOf(searchText
                        .toLowerCase(Locale.US));
                int end = start + searchText.length();

                if (start != -1) {
                    Spannable spannableText = new SpannableString(currentText);

                    TextAppearanceSpan highlightSpan = new TextAppearanceSpan(
                            null, Typeface.BOLD, -1, null, null);
                    spannableText.setSpan(highlightSpan, start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txt_name.setText(spannableText);
                }
            }
        } catch (Exception ex) {
            DebugLog.debugTagged("FilterBusOperatorListAd", "exception during hightLightText" + ex);
        }
    }

    @NonNull
    @Override
    public DropOffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checbox_mini, parent, false);
        return new DropOffViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull DropOffViewHolder holder, final int position) {
        // Turns "&amp;" into "&" and drops every '^'. replaceAll takes a regex, so the caret has
        // to be escaped.
        String itemName = (items.get(position).getName().replaceAll("&amp;","&")).replaceAll("\\^","");
        // Row 0 with id -1000 shows the localized 'Select All' label instead of its own name.
        if (position == 0 && items.get(position).getId() == -1000 ) {
            holder.valueView.setText(holder.valueView.getContext().getResources().getString(R.string.lb_select_all));
        } else {
            holder.valueView.setText(itemName);
        }
        // While a search is active, the id -1000 row is never in items, so this never replaces the
        // 'Select All' label with a styled name.
        highlightText(searchText,itemName,holder.valueView);
        // The listener keeps the bind-time position; the notifyDataSetChanged inside it rebinds
        // every row, so each row then gets a listener with its current position.
        holder.valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedTextView ctv = (CheckedTextView)view;
                ctv.toggle();


                // Checking 'Select All' copies its new state to every row with a count above zero
                // and clears rows with no count. The row is recognized by name here but by id
                // during binding.
                if (position == 0 && "select all".equalsIgnoreCase(items.get(position).getName())) {
                    for (int i=0; i<items.size(); i++) {
                        if (items.get(i).getCount() > 0) {
                            (items.get(i)).setSelected(ctv.isChecked());
                        } else {
                            (items.get(i)).setSelected(false);
                        }
                    }

                } else {
                    // Only reads the 'Select All' state; changes nothing
                    for (int i=0; i<items.size(); i++) {
                        (items.get(0)).isSelected();
                    }

                    // Set current value
                    (items.get(position)).setSelected(ctv.isChecked());

                }

                // Apply changes
                fragment.applyFilter();
                // Update control
                syncSelectAllState();

                // applyFilter has already run with row 0 as the toggle left it; this rebind shows
                // each row's model state, including the 'Select All' flag recomputed just above.
                notifyDataSetChanged();

                updateFragmentTotals();
                updateFragmentFooter();

                ((FilterScreenActivity) fragment.requireActivity()).trackSearchFilterEvent(items.get(position).getName(), "Drop Off Points Checkbox Clicked", "Drop Off Points", "filter_interactions");
            }
        });

        // Rows with no count are disabled, greyed and unchecked, and binding also clears their
        // selected flag in the model, so such a point cannot stay selected; the 'Select All' row
        // is exempt by id.
        if (items.get(position).getCount() == 0 && items.get(position).getId() != -1000) {
            holder.valueView.setEnabled(false);
            holder.valueView.setTextColor(ContextCompat.getColor(holder.valueView.getContext(), R.color.label_floating_opac));
            holder.valueView.setChecked(false);
            items.get(position).setSelected(false);
        } else {
            holder.valueView.setEnabled(true);
            holder.valueView.setTextColor(ContextCompat.getColor(holder.valueView.getContext(), R.color.black_opac));
            holder.valueView.setChecked(items.get(position).isSelected());
        }
    }


    public void updateFragmentTotals() {
        if (fragment == null) return;
        fragment.collectSelectedDropPoints();
    }

    public void updateFragmentFooter() {
        if (fragment == null) return;
        fragment.disableSearchFocus();
    }

    // Sync select all state
    public void syncSelectAllState() {
        // Expects allItems to be non-empty, because get(0) is read first. It does nothing unless row
        // 0 is named "select all".
        if (!"select all".equalsIgnoreCase(allItems.get(0).getName())) return;
        boolean allChecked = true;
        // Starts at 1 to skip the 'Select All' row and ignores rows with no count. Example: counts
        // 5, 0, 2 with selected true, false, true leave allChecked true.
        for (int i=1; i<allItems.size(); i++) {
            if ((!allItems.get(i).isSelected()) && (allItems.get(i).getCount() > 0)) {
                allChecked = false;
                break;
            }
        }
        allItems.get(0).setSelected(allChecked);
    }

    @Override
    public Filter getFilter() {
        // Each filter run builds a new list and leaves allItems unchanged.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<DropOffPoint> newItems = new ArrayList<>();
                if (charSequence != null && charSequence.length() > 0) {
                    if (allItems != null && allItems.size() > 0) {
                        for (DropOffPoint item : allItems) {
                            // Matching is a case-insensitive substring test. Names that start with
                            // the query go to the front, which reverses their relative order.
                            // Example: for "park", the rows Park Road, Old Park, Parkside become
                            // Parkside, Park Road, Old Park.
                            if (item.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                if (item.getId() == -1000 && charSequence.length() > 0) {
                                    continue;
                                } else {
                                    if (item.getName().toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
                                        newItems.add(0, item);
                                    } else {
                                        newItems.add(item);
                                    }
                                }
                            }
                        }
                    }
                    filterResults.values = newItems;
                } else {
                    // An empty or null query shows a fresh copy of allItems, with the same
                    // objects; highlighting is turned off when the results are published.
                    newItems.clear();
                    newItems.addAll(allItems);
                    filterResults.values = newItems;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // From here on, items is a different list object from allItems, even after the
                // query is cleared, but both hold the same point objects.
                items = (ArrayList<DropOffPoint>) filterResults.values;
                searchText = (charSequence != null && charSequence.length() > 0) ? charSequence.toString() : null;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class DropOffViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView valueView;
        public DropOffViewHolder(View itemView) {
            super(itemView);
            // The layout's tv_value must be a CheckedTextView, or this cast fails when the holder
            // is created.
            valueView = (CheckedTextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
