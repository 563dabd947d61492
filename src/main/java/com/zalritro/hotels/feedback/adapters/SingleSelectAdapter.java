/*
 * Shows a SurveyQuestion's option list as radio buttons with at most one checked. The single
 * checked index lives in selectedPosition. A click stores the clicked row's adapter position,
 * rebinds every row so only that row stays checked, and reports the option text to the listener.
 */
package com.zalritro.hotels.feedback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.interfaces.SingleSelectListner;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.SingleSelectViewHolder> {
    private Context context;
    private SurveyQuestion question;
    /**
     * -1 means no option is checked. onBindViewHolder checks only the row whose position matches.
     */
    private int selectedPosition = -1;
    private SingleSelectListner listener;

    public SingleSelectAdapter(Context context, SurveyQuestion question, SingleSelectListner listener) {
        this.context = context;
        this.question = question;
        this.listener = listener;
    }

    @Override
    public SingleSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_layout, parent, false);
        return new SingleSelectViewHolder(v, listener);
    }

    @Override
    public int getItemCount() {
        // Single-select rows reuse the question's multi-select option list.
        return question.getMultiSelectOptions().size();
    }

    @Override
    public void onBindViewHolder(SingleSelectViewHolder holder, int position) {
        holder.radioButton.setText(question.getMultiSelectOptions().get(position));
        holder.radioButton.setChecked(position == selectedPosition);
    }

    class SingleSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton radioButton;
        private SingleSelectListner listener;

        public SingleSelectViewHolder(View itemView, SingleSelectListner listener) {
            super(itemView);
            this.listener = listener;
            radioButton = (RadioButton) itemView.findViewById(R.id.radio_button);
            radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedPosition = getAdapterPosition();
            // The whole range is rebound so the previously checked row is redrawn unchecked.
            notifyItemRangeChanged(0, question.getMultiSelectOptions().size());
            // The listener receives the option's label text, not its index.
            listener.onClick(question, ((RadioButton) view).getText().toString());
        }
    }
}
