/*
 * Shows one star-rating row per survey question and reports each change to a RatingListener. Star
 * values live in the adapter, keyed by position, so a recycled row is rebound with its own rating
 * rather than one left over from another question. Titles come from a list parallel to the
 * questions. The required mark is added through the FeedbackManager singleton.
 */
package com.zalritro.hotels.feedback.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.interfaces.RatingListener;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.StarRatingViewHolder> {
    private List<SurveyQuestion> questions;
    private Context context;
    private RatingListener listener;
    private List<String> topicTitles;
    /**
     * Holds the last star value set at each adapter position. A position with no entry binds as 0
     * stars.
     */
    private final SparseArray<Float> ratings = new SparseArray<>();

    public RatingAdapter(Context context, List<SurveyQuestion> questions, List<String> topicTitles, RatingListener listener) {
        this.questions = questions;
        this.context = context;
        this.listener = listener;
        this.topicTitles = topicTitles;
    }

    @NonNull
    @Override
    public StarRatingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.star_rating_layout, parent, false);
        StarRatingViewHolder holder = new StarRatingViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull StarRatingViewHolder holder, int position) {
        // The last row gets extra bottom padding
        if (topicTitles != null && position == topicTitles.size() -1) {
            holder.container.setPadding(PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 8), PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 16));
        } else {
            holder.container.setPadding(PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 8), PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 8));
        }
        // The title list is read at the same index as the questions, so both lists must line up
        // position for position.
        if (questions.get(position).isRequired()) {
            holder.questionText.setText(FeedbackManager.getInstance().withRequiredMark(context, topicTitles.get(position)));
        } else {
            holder.questionText.setText(topicTitles.get(position));
        }
        // The old listener is cleared before the stored rating is restored, so setRating does not
        // fire the previous bind's callback. That callback would write into another position and
        // notify the listener of a change nobody made.
        holder.ratingBar.setOnRatingBarChangeListener(null);
        holder.ratingBar.setRating(ratings.get(position, 0f));
        holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float is stored as is for rebinding, but the listener receives it truncated
                // to an int. A rating of 3.5 is reported as 3.
                ratings.put(position, rating);
                listener.onRatingChange(questions.get(position), (int) rating);
            }
        });

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    class StarRatingViewHolder extends RecyclerView.ViewHolder {
        private TextView questionText;
        private RatingBar ratingBar;
        private RelativeLayout container;

        public StarRatingViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_star_topic);
            ratingBar = itemView.findViewById(R.id.hotel_rating);
            container = itemView.findViewById(R.id.rl_star_rating);
        }
    }
}
