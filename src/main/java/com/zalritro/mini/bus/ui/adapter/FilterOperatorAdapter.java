/*
 * Renders the bus-operator filter as a checkable list that can be narrowed by a text search,
 * keeping selection in the BusOperator objects themselves. The displayed list, operators, is
 * replaced by search results, while filteredOperators keeps the constructor's list. Every search
 * and the Select All check read filteredOperators. A tap toggles the row and updates the models,
 * all operators with a positive count for the Select All row. The fragment then applies its
 * filter, Select All is recomputed, the fragment's syncSelectedFilters runs and the list redraws.
 * Rows with a zero count are shown disabled and forced unselected whenever they are bound.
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

import filtermodel.BusOperator;
import app.logging.DebugLog;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.FilterScreenActivity;
import com.zalritro.mini.bus.ui.fragment.OperatorFilterFragment;

import java.util.ArrayList;
import java.util.Locale;

public class FilterOperatorAdapter extends RecyclerView.Adapter<FilterOperatorAdapter.OperatorViewHolder> implements Filterable {
    /**
     * Names longer than 22 characters are cut to their first 22, followed by "...".
     */
    private static final int MAX_LENGTH = 22;
    private ArrayList<BusOperator> operators;
    public ArrayList<BusOperator> filteredOperators;
    /**
     * Current search query; null when no search is active, and then no bolding is applied.
     */
    private String highlightText = null;
    OperatorFilterFragment fragment;

    public FilterOperatorAdapter(ArrayList<BusOperator> operators, OperatorFilterFragment fragment) {
        this.operators = operators;
        // Both fields start as the same list. Only operators is reassigned, in publishResults, so
        // filteredOperators stays the full list.
        this.filteredOperators = operators;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public OperatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checbox_mini, parent, false);
        return new OperatorViewHolder(view);
    }

    private void highlightText(String highlight, String wholeText, TextView textView) {
        try {
            if ((highlight != null) && !"".equals(highlight)) {
                // Matching ignores case using Locale.US, and only the first occurrence is bolded.
                // For example, query "exp" in "Express (4)" bolds characters 0 to 3.
                int startPos = wholeText.toLowerCase(Locale.US).indexOf(highlight.toLowerCase(Locale.US));
                int endPos = startPos + highlight.length();

                // When the query is not found, the text the caller set is left as it is.
                if (startPos != -1) {
                    Spannable spannable = new SpannableString(wholeText);
                    TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, null, null);
                    spannable.setSpan(textAppearanceSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannable);
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, leaving the plain text shown.
            DebugLog.infoTagged("FilterBusOperatorListAd", "exception during hightLightText" + e);
        }
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, int position) {
        // Turns the "&amp;" entity in the name back into "&" for display.
        String operatorName = (operators.get(position).getName().replaceAll("&amp;", "&")).replace("^", "");


        // The Select All row is never truncated and never shows a count.
        if (position == 0 && "-1000".equals(operators.get(position).getId())) {
            // This row is identified by position 0 together with id "-1000". Its label comes from
            // resources, not from the operator's name.
            holder.checkBox.setText(holder.checkBox.getContext().getResources().getString(R.string.lb_select_all));
            highlightText(highlightText, operatorName, holder.checkBox);
        } else if (operatorName.length() > MAX_LENGTH) {
            if (operators.get(position).getCount() == 0) {
                // Zero-count rows get no count suffix. For example, a 30-character name becomes
                // its first 22 characters plus "...".
                holder.checkBox.setText(operatorName.substring(0, MAX_LENGTH) + "...");
                // Each highlight call gets exactly the string just set, so match offsets line up
                // with what is displayed.
                highlightText(highlightText, operatorName.substring(0, MAX_LENGTH) + "...", holder.checkBox);
            } else {
                // A truncated name with count 5 ends in "...(5)", with no space before the
                // bracket, unlike the untruncated form.
                holder.checkBox.setText(operatorName.substring(0, MAX_LENGTH) + "...(" + operators.get(position).getCount() + ")");
                highlightText(highlightText, operatorName.substring(0, MAX_LENGTH) + "...(" + operators.get(position).getCount() + ")", holder.checkBox);
            }
        } else {
            if (operators.get(position).getCount() == 0) {
                holder.checkBox.setText(operatorName);
                highlightText(highlightText, operatorName, holder.checkBox);
            } else {
                // An untruncated name with a count reads like "Express (4)".
                holder.checkBox.setText(operatorName + " (" + operators.get(position).getCount() + ")");
                highlightText(highlightText, operatorName + " (" + operators.get(position).getCount() + ")", holder.checkBox);

            }
        }

            // The listener is replaced on every bind. It captures this bind's position, which
            // indexes operators as it stood then, meaning the search results while a search is
            // active.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckedTextView checkBox = (CheckedTextView) v;
                    // Toggle the checked state
                    checkBox.toggle();


                    // Select All logic
                    if (position == 0 && "select all".equalsIgnoreCase(operators.get(position).getName())) {
                        // Select All sets every operator with a positive count to the new checked
                        // state and forces zero-count operators off, so disabled rows never become
                        // selected through it.
                        for (int i = 0; i < operators.size(); i++) {
                            if(operators.get(i).getCount()>0){
                                operators.get(i).setSelected(checkBox.isChecked());
                            }
                            else operators.get(i).setSelected(false);
                        }
                    }else{
                        operators.get(position).setSelected(checkBox.isChecked());
                    }


                    // The fragment's filter runs on the updated flags first. Select All is then
                    // recomputed, the fragment resyncs, and the list redraws to show the new
                    // states.
                    fragment.applyFilter();
                    updateSelectAllState();  // Sync "Select All" after clicking
                    updateFragmentSelection();
                    notifyDataSetChanged();
                    updateFragmentCount();
                    ((FilterScreenActivity)(fragment.requireActivity())).trackSearchFilterEvent(operators.get(position).getName(),"Bus Operator Checkbox Clicked","Bus Operator","filter_interactions");

                }
            });

        // Every row with count 0, except Select All, is disabled and its model flag cleared. An
        // operator that was selected loses that selection once it is bound with a zero count.
        if (operators.get(position).getCount() == 0  && operators.get(position).getId().equals("-1000") == false) {
            holder.checkBox.setEnabled(false);
            holder.checkBox.setTextColor(ContextCompat.getColor(holder.checkBox.getContext(), R.color.label_floating_opac));
            holder.checkBox.setChecked(false);
            operators.get(position).setSelected(false); // Disable selection if count is zero
        } else {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setTextColor(ContextCompat.getColor(holder.checkBox.getContext(), R.color.black_opac)); // Black when enabled
            // Enabled rows take their check mark from the model, because a recycled view may still
            // show another operator's state.
            holder.checkBox.setChecked(operators.get(position).isSelected()); // Preserve current selection
        }
    }
    public void updateFragmentSelection() {
        if (fragment == null) return;

        fragment.syncSelectedFilters();  // Sync all selected items from adapter

    }

    public void updateFragmentCount() {
        if (fragment == null) return;

        fragment.disableSearchFocus();
    }

    // Updates "Select All" checkbox without affecting other items
    public void updateSelectAllState() {
        // Reads filteredOperators, the full list, so an active search does not change the outcome.
        // Returns without change when the first entry is not named "select all", in any case.
        if (!"select all".equalsIgnoreCase(filteredOperators.get(0).getName()))
            return; // Only update if Select All exists

        // Starts true, so a list holding only Select All counts as all selected.
        boolean allSelected = true;

        // Check all items except "Select All"
        for (int i = 1; i < filteredOperators.size(); i++) {
            // Zero-count operators are ignored. For example, counts 3, 0, 2 with the first and
            // third selected still give true.
            if (!filteredOperators.get(i).isSelected() && filteredOperators.get(i).getCount() > 0) {
                allSelected = false;
                break;
            }
        }

        // Update "Select All" state
        filteredOperators.get(0).setSelected(allSelected);
    }


    @Override
    public Filter getFilter() {

        // A new Filter is built on each call. Every query is matched against filteredOperators, so
        // typing a second query never filters the first query's results.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence strText) {

                FilterResults results = new FilterResults();
                ArrayList<BusOperator> FILTERED = new ArrayList();

                // A non-empty query keeps operators whose name contains it, ignoring case.
                if (strText != null && strText.length() > 0) {
                    if ((filteredOperators != null) && (filteredOperators.size() > 0)) {

                        for (BusOperator operator : filteredOperators) {
                            if (operator.getName().toLowerCase().contains(strText.toString().toLowerCase())) {

                                // The Select All entry, id "-1000", is left out of every non-empty
                                // search.
                                if ((operator.getId() != null)
                                        && (operator.getId().equals("-1000"))
                                        && (strText.length() > 0)) {
                                    continue;
                                }

                                if (operator.getName().toLowerCase().startsWith(strText.toString().toLowerCase())) {
                                    // Prefix matches are inserted at the front, so they come first
                                    // but in reverse of their list order. For query "ra" over Raj,
                                    // Rath, Pura the result is Rath, Raj, Pura.
                                    FILTERED.add(0, operator);
                                } else {
                                    FILTERED.add(operator);
                                }
                            }
                        }
                    }

                    results.values = FILTERED;
                } else {
                    // An empty or null query restores a fresh copy of the full list; the highlight
                    // is cleared when the results are published.
                    FILTERED.clear();
                    FILTERED.addAll(filteredOperators);
                    results.values = FILTERED;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The query becomes the highlight text, or null for an empty query, so the rows
                // rebound below are bolded or plain to match.
                highlightText = (constraint != null && constraint.length() > 0) ? constraint.toString() : null;
                // From here on, getItemCount and onBindViewHolder read the search results.
                operators = (ArrayList<BusOperator>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return operators.size();
    }

    public static class OperatorViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView checkBox;

        public OperatorViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.tv_value);
        }
    }

}
