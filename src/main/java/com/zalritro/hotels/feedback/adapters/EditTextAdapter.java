/*
 * Renders one answer field per survey question in a RecyclerView. Each row's title comes from a
 * list that runs parallel to the questions. Binding sets the field's input type from the
 * question's display type and styles and pads the row by its place in the list. It also records
 * the field in a map owned by the caller, so answers can later be read by question id. The
 * required mark on titles comes from the FeedbackManager singleton.
 */
package com.zalritro.hotels.feedback.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.List;
import java.util.Map;

public class EditTextAdapter extends RecyclerView.Adapter<EditTextAdapter.SingleLineViewHolder> {
    private List<SurveyQuestion> questions;
    private Context context;
    /**
     * Shared with the creator of the adapter and filled during binding, so it holds only fields
     * for rows that have been bound so far.
     */
    private Map<String, View> questionViews;
    /**
     * Read by adapter position, so it must have at least as many entries as questions.
     */
    private List<String> titles;

    public EditTextAdapter(Context context, List<SurveyQuestion> questions, List<String> titles, Map<String, View> questionViews) {
        this.questions = questions;
        this.context = context;
        this.questionViews = questionViews;
        this.titles = titles;
    }

    @NonNull
    @Override
    public SingleLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_single_line_question_layout, parent, false);
        SingleLineViewHolder viewHolder = new SingleLineViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SingleLineViewHolder holder, int position) {
        // Only the display types "Text" and "Number" change the input type. Any other type leaves
        // whatever input settings the recycled EditText already had. "Number" allows decimals,
        // such as 4.5.
        if (questions.get(position).getDisplayType().equals("Text")) {
            holder.editText.setInputType(InputType.TYPE_CLASS_TEXT);
            holder.editText.setMaxLines(1);
            holder.editText.setMinLines(1);
            holder.editText.setSingleLine(true);
            holder.editText.setLines(1);
        } else if (questions.get(position).getDisplayType().equals("Number")) {
            holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // A lone question gets a bold title. With two or more questions every title is normal
        // weight, so no single row stands out.
        if (questions != null && questions.size() > 1) {
            holder.questionView.setTypeface(null, Typeface.NORMAL);
        } else {
            holder.questionView.setTypeface(null, Typeface.BOLD);
        }

        // Every row after the first gets 8dp of top padding instead of 16dp, so stacked rows sit
        // closer while the first keeps full spacing from the header.
        if (position != 0) {
            holder.editContainer.setPadding(PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 8), PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 16));
        } else {
            holder.editContainer.setPadding(PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 16));
        }

        // Keep the input view so answers can be read back by question id
        questionViews.put(questions.get(position).getQuestionId(), holder.editText);

        // Required questions show their title wrapped by FeedbackManager with a required mark.
        // Other questions show the plain title.
        if (questions.get(position).isRequired()) {
            holder.questionView.setText(FeedbackManager.getInstance().withRequiredMark(context, titles.get(position)));
        } else {
            holder.questionView.setText(titles.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    class SingleLineViewHolder extends RecyclerView.ViewHolder {
        private final TextView questionView;
        private final EditText editText;
        private final LinearLayout editContainer;

        public SingleLineViewHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.tv_feedback_question);
            editText = itemView.findViewById(R.id.mit_edit_text);
            editContainer = itemView.findViewById(R.id.ll_for_edit);
        }
    }
}
