/*
 * Shows pick-up points as a checkable, searchable list and reports selection changes to
 * PickupPointFilterFragment. The full list stays in allItems. The Filter swaps items for a new
 * list holding the same CountFilterOption objects, so a selection made while filtered also updates
 * allItems. Each click changes the model, calls fragment.applyFilter, recomputes the 'Select All'
 * flag from allItems, rebinds all rows, then has the fragment collect the selected points and drop
 * search focus. The 'Select All' row is row 0 with id -1000, and click tracking needs the
 * fragment's activity to be a FilterScreenActivity.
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

import filtermodel.CountFilterOption;
import app.logging.DebugLog;

import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.FilterScreenActivity;
import com.zalritro.mini.bus.ui.fragment.PickupPointFilterFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter for filtering pick up points
 */
public class PickUpFilterAdapter extends RecyclerView.Adapter<PickUpFilterAdapter.PickUpViewHolder> implements Filterable {

    private PickupPointFilterFragment fragment;
    /**
     * Rows on screen; getItemCount and binding read it, and each published filter result replaces
     * it.
     */
    private ArrayList<CountFilterOption> items;
    /**
     * Unfiltered list; the filter and syncSelectAllState work from it, and this adapter never
     * reassigns it.
     */
    public ArrayList<CountFilterOption> allItems;
    /**
     * Non-empty query from the last filter run, or null when none is active.
     */
    private String searchText = null;

    /**
     * items and allItems begin as the same list object until the first filter result is published.
     */
    public PickUpFilterAdapter(ArrayList<CountFilterOption> items, PickupPointFilterFragment fragment) {
        (this).items = items;
        (this).allItems = items;
        (this).fragment = fragment;
    }

    /**
     * Finds the query case-insensitively in currentText and bolds that range on txt_name. With no
     * query or no match, the caller's text is kept. Example: "road" in "Park Road" gives start 5
     * and end 9.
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
    public PickUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checbox_mini, parent, false);
        return new PickUpViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull PickUpViewHolder holder, final int position) {
        // Turns "&amp;" into "&" and drops every '^'. The caret is escaped because replaceAll
        // takes a regex.
        String itemName = (items.get(position).getName().replaceAll("&amp;","&")).replaceAll("\\^","");
        // The id -1000 row in position 0 shows the localized 'Select All' text rather than its
        // name.
        if (position == 0 && items.get(position).getId() == -1000 ) {
            holder.valueView.setText(holder.valueView.getContext().getResources().getString(R.string.lb_select_all));
        } else {
            holder.valueView.setText(itemName);
        }
        // The filter leaves out the id -1000 row whenever a query is active, so the 'Select All'
        // label is never replaced here.
        highlightText(searchText,itemName,holder.valueView);
        // position is fixed at bind time; the full rebind after each click gives every row a fresh
        // listener.
        holder.valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedTextView ctv = (CheckedTextView)view;
                ctv.toggle();


                // 'Select All' is detected by name here: its new state goes to every row with a
                // count above zero, and rows with no count are cleared.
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

                // Redraws all rows from the model after applyFilter and the 'Select All'
                // recompute, so checkmarks and the 'Select All' row match the data.
                notifyDataSetChanged();

                updateFragmentTotals();
                updateFragmentFooter();

                ((FilterScreenActivity) fragment.requireActivity()).trackSearchFilterEvent(items.get(position).getName(), "Pick Up Points Checkbox Clicked", "Pick Up Points", "filter_interactions");
            }
        });

        // A point with no count is disabled, shown in the faded color and unchecked, and its
        // selected flag is cleared during binding; id -1000 keeps the 'Select All' row enabled.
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
        fragment.collectSelectedPickupPoints();
    }

    public void updateFragmentFooter() {
        if (fragment == null) return;
        fragment.disableSearchFocus();
    }

    // Sync select all state
    public void syncSelectAllState() {
        // Expects a non-empty allItems list, because get(0) is read first. It does nothing unless
        // row 0 is named "select all".
        if (!"select all".equalsIgnoreCase(allItems.get(0).getName())) return;
        boolean allChecked = true;
        // Index 0 is the 'Select All' row itself, and rows with no count do not count against it.
        // Example: counts 3, 0 with selected true, false give allChecked true.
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
        // Every filter run creates a new result list; allItems stays as it was.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<CountFilterOption> newItems = new ArrayList<>();
                if (charSequence != null && charSequence.length() > 0) {
                    if (allItems != null && allItems.size() > 0) {
                        for (CountFilterOption item : allItems) {
                            // Case-insensitive substring match that skips the 'Select All' row.
                            // Prefix matches are put at index 0, so later prefix matches come
                            // first. Example: "park" over Park Road, Old Park, Parkside yields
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
                    // An empty or null query restores a copy of allItems, with the same objects;
                    // highlighting is turned off when the results are published.
                    newItems.clear();
                    newItems.addAll(allItems);
                    filterResults.values = newItems;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // After this, items is never the allItems object again, though both lists share
                // the same option objects.
                items = (ArrayList<CountFilterOption>) filterResults.values;
                searchText = (charSequence != null && charSequence.length() > 0) ? charSequence.toString() : null;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class PickUpViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView valueView;
        public PickUpViewHolder(View itemView) {
            super(itemView);
            // tv_value in row_checbox_mini must be a CheckedTextView for this cast to succeed.
            valueView = (CheckedTextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
