/*
 * Shows one row per question, each with five score labels and a caption taken from options at the
 * same index. options therefore needs at least as many entries as questions. A tap stores the
 * score per position, marks that label as selected and reports the score through RatingListener.
 * onBindViewHolder restores the stored score and rebinds the click listeners, because holders are
 * recycled.
 */
package com.zalritro.hotels.feedback.adapters;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.interfaces.RatingListener;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.List;

public class SmileyRatingAdapter extends RecyclerView.Adapter<SmileyRatingAdapter.SmileyViewHolder> {

    private List<SurveyQuestion> questions;
    private List<String> options;
    private RatingListener ratingListener;
    private Context context;
    /**
     * Maps row position to a rating from 1 to 5. A position never rated reads as 0, which
     * applyRating shows as no selection.
     */
    private final SparseIntArray selectedRatings = new SparseIntArray();

    public SmileyRatingAdapter(Context context, List<SurveyQuestion> questions, List<String> options, RatingListener listener) {
        this.questions = questions;
        this.context = context;
        this.ratingListener = listener;
        this.options = options;
    }

    /**
     * Every label is cleared first, so at most one is selected. Any value outside 1 to 5,
     * including 0, leaves all five unselected.
     */
    private void applyRating(SmileyViewHolder holder, int rating) {

        clearRatingSelection(holder);
        if (rating == 1) {
            holder.score1Label.setSelected(true);
        } else if (rating == 2) {
            holder.score2Label.setSelected(true);
        } else if (rating == 3) {
            holder.score3Label.setSelected(true);
        } else if (rating == 4) {
            holder.score4Label.setSelected(true);
        } else if (rating == 5) {
            holder.score5Label.setSelected(true);
        }
    }

    /**
     * Each listener captures the position at bind time, and the next bind of this holder replaces
     * it. Each click stores the score, updates the labels and then notifies the listener, so a
     * rebind triggered by the listener already sees the stored value.
     */
    private void bindRatingClicks(final SmileyViewHolder holder, final int position) {

        holder.score1Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen score is kept per position so that onBindViewHolder can restore it.
                selectedRatings.put(position, 1);
                applyRating(holder, 1);
                ratingListener.onRatingChange(questions.get(position), 1);
            }
        });

        holder.score2Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedRatings.put(position, 2);
                applyRating(holder, 2);
                ratingListener.onRatingChange(questions.get(position), 2);
            }
        });

        holder.score3Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedRatings.put(position, 3);
                applyRating(holder, 3);
                ratingListener.onRatingChange(questions.get(position), 3);
            }
        });

        holder.score4Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedRatings.put(position, 4);
                applyRating(holder, 4);
                ratingListener.onRatingChange(questions.get(position), 4);
            }
        });

        holder.score5Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedRatings.put(position, 5);
                applyRating(holder, 5);
                ratingListener.onRatingChange(questions.get(position), 5);
            }
        });
    }

    private void clearRatingSelection(SmileyViewHolder holder) {
        holder.score1Label.setSelected(false);
        holder.score2Label.setSelected(false);
        holder.score3Label.setSelected(false);
        holder.score4Label.setSelected(false);
        holder.score5Label.setSelected(false);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(final SmileyViewHolder holder, final int position) {

        // The row at the last options index gets 16dp bottom padding instead of 8dp. When options
        // is null, every row gets the 8dp padding.
        if((options != null) && (position == options.size()-1)) {
            holder.rootLayout.setPadding(
                    PixelUtil.dpToPx(context, 16),
                    PixelUtil.dpToPx(context, 8),
                    PixelUtil.dpToPx(context, 16),
                    PixelUtil.dpToPx(context, 16)
            );
        } else {
            holder.rootLayout.setPadding(
                    PixelUtil.dpToPx(context, 16),
                    PixelUtil.dpToPx(context, 8),
                    PixelUtil.dpToPx(context, 16),
                    PixelUtil.dpToPx(context, 8)
            );
        }

        // Required questions get their caption through FeedbackManager.withRequiredMark instead of
        // the plain option text.
        if(questions.get(position).isRequired()){
            holder.smileyOption.setText(FeedbackManager.getInstance().withRequiredMark(context,options.get(position)));
        }else{
            holder.smileyOption.setText(options.get(position));
        }
        // Restores this position's rating, or clears all labels when none is stored, so a recycled
        // holder does not show the previous row's choice.
        applyRating(holder, selectedRatings.get(position));
        bindRatingClicks(holder, position);
    }

    @Override
    public SmileyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.smiley_layout, parent, false);
        return new SmileyViewHolder(v);
    }

    class SmileyViewHolder extends RecyclerView.ViewHolder {
        private TextView smileyOption;
        private TextView score1Label;
        private TextView score2Label;
        private TextView score3Label;
        private TextView score4Label;
        private TextView score5Label;

        private RelativeLayout rootLayout;

        public SmileyViewHolder(View itemView) {
            super(itemView);
            smileyOption = itemView.findViewById(R.id.smiley_option);

            rootLayout = itemView.findViewById(R.id.rl_smiley_fragment);

            score1Label = itemView.findViewById(R.id.tv_smiley_1);
            score2Label = itemView.findViewById(R.id.tv_smiley_2);
            score3Label = itemView.findViewById(R.id.tv_smiley_3);
            score4Label = itemView.findViewById(R.id.tv_smiley_4);
            score5Label = itemView.findViewById(R.id.tv_smiley_5);
        }
    }
}
