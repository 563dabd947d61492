/*
 * Shows bank code strings as rows, each with an "@" prefix, and reports the raw string of a tapped
 * row to the BankSuggestionListener given at construction. The list passed in, or set later, is
 * kept by reference. Binding and click handling both read it by the position RecyclerView reports,
 * so the list's contents and those positions must stay in step.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;

import java.util.List;

public class BankSuggestionAdapter extends RecyclerView.Adapter<BankSuggestionAdapter.SuggestionViewHolder> {
    private Context context;
    private List<String> suggestions;
    private BankSuggestionListener listener;

    public BankSuggestionAdapter(Context context, List<String> suggestions, BankSuggestionListener listener) {
        this.context = context;
        this.suggestions = suggestions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row root's layout parameters from the XML are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.row_bank_suggestion_layout, null);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
        // A stored "abc" is shown as "@abc", while the click handler passes the plain "abc" to the
        // listener.
        holder.bankCodeView.setText("@" + suggestions.get(position));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public void setSuggestions(List<String> suggestions) {
        // Only swaps the reference and makes no notify call, so the caller must trigger a refresh
        // before rows show the new list.
        this.suggestions = suggestions;
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView bankCodeView;

        public SuggestionViewHolder(@NonNull View view) {
            super(view);
            bankCodeView = (TextView) view.findViewById(R.id.txtBankcode);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The NO_POSITION check skips clicks on a row that was removed or not yet laid out,
            // where get() would be called with -1.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                listener.onBankSelected(suggestions.get(position));
            }
        }
    }

    public interface BankSuggestionListener {
        void onBankSelected(String bankName);
    }
}
