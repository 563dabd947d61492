/*
 * Shows each option of a single SurveyQuestion as a checkbox row. The checked options are stored
 * as one comma-joined string under the question id. A row tap flips its checkbox, then
 * toggleOption rebuilds that string and passes the whole string to the listener. onBindViewHolder
 * splits the stored string to restore each checkbox, because row holders are recycled.
 */
package com.zalritro.hotels.feedback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.interfaces.MultiSelectListner;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.CheckBoxViewHolder> {

    private Context context;
    private SurveyQuestion question;

    /**
     * Holds only this question's id. The value lists checked option texts in the order they were
     * checked, for example "A,B". After every option is unchecked, it holds an empty string rather
     * than having no entry.
     */
    private Map<String, String> selections = new HashMap<>();
    private MultiSelectListner listener;

    public MultiSelectAdapter(Context context, SurveyQuestion question, MultiSelectListner listener) {
        this.context = context;
        this.question = question;
        this.listener = listener;
    }

    /**
     * Adds each item followed by a comma, then deletes the last character: ["A","B"] gives "A,B,"
     * and then "A,B". An empty list makes deleteCharAt(-1) throw, so toggleOption only calls this
     * when the list is non-empty.
     */
    private String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for(String option :list) {
            sb.append(option).append(",");
        }
        sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }

    private void toggleOption(CheckBoxViewHolder holder, int position) {
        if(holder.checkBox.isChecked()) {
            // A missing or empty value starts fresh with this option. Otherwise the option is
            // appended, for example "A" plus B gives "A,B".
            if(selections.containsKey(question.getQuestionId()) && (!selections.get(question.getQuestionId()).isEmpty())) {
                String option = selections.get(question.getQuestionId());
                option += "," + question.getMultiSelectOptions().get(position);
                selections.put(question.getQuestionId(), option);
            }else {
                selections.put(question.getQuestionId(), question.getMultiSelectOptions().get(position));
            }
            // The listener receives the full joined selection, not just the option that was
            // toggled.
            listener.onClick(question, selections.get(question.getQuestionId()));
        }else {
            // With nothing stored there is nothing to remove, and the listener is then called with
            // null.
            if(selections.get(question.getQuestionId()) != null) {
                String options[] = selections.get(question.getQuestionId()).split(",");
                List<String> optionList = new ArrayList<>();
                for(String str : options) {
                    // An entry is dropped when it equals the option text,
                    // and options that contain a comma are split apart by the split above.
                    if (!str.equals(question.getMultiSelectOptions().get(position))) {
                        optionList.add(str);
                    }
                }
                // For example, unchecking B from "A,B,C" leaves "A,C". Removing the last option
                // stores "" and keeps the key.
                if(optionList.size()>0) {
                    selections.put(question.getQuestionId(), join(optionList));
                }else {
                    selections.put(question.getQuestionId(), "");
                }
            }
            listener.onClick(question,selections.get(question.getQuestionId()));
        }
    }

    @Override
    public int getItemCount() {
        return question.getMultiSelectOptions().size();
    }



    @Override
    public void onBindViewHolder(final CheckBoxViewHolder holder, final int position) {
        holder.textView.setText(question.getMultiSelectOptions().get(position));
        String stored = selections.get(question.getQuestionId());
        // The checked state comes from the stored string, not from the holder, so a recycled row
        // never keeps another option's tick.
        holder.checkBox.setChecked(stored != null
                && Arrays.asList(stored.split(",")).contains(question.getMultiSelectOptions().get(position)));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is flipped before toggleOption runs, because toggleOption reads the
                // new checked state to decide whether to add or remove.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                toggleOption(holder, position);
            }
        });
    }

    @Override
    public CheckBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_layout, parent, false);
        return new CheckBoxViewHolder(v);
    }

    public class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private CheckBox checkBox;
        private LinearLayout layout;
        public CheckBoxViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox_option);
            textView = itemView.findViewById(R.id.tv_checkbox_option);
            layout = itemView.findViewById(R.id.ll_multi_select_option);
        }
    }
}
