/*
 * Shows score circles labelled 0 to maxScore-1 in a grid-style BaseAdapter. Tapping a circle
 * reports the score through RatingListener, resets every holder seen so far to white on black, and
 * colours the tapped circle by score band. Each getView call sets the label, clears styling and
 * rebinds the click listener, so a rebind clears the highlight.
 */
package com.zalritro.hotels.feedback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.interfaces.RatingListener;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.List;

public class NpsScoreAdapter extends BaseAdapter {

    private Context context;
    private SurveyQuestion question;
    private RatingListener ratingListener;
    private int maxScore;
    /**
     * A holder is appended on every getView call, including recycled ones, so the list can contain
     * the same holder many times. resetAllHolders simply visits each entry.
     */
    private List<NpsViewHolder> holders = new ArrayList<>();
    private class NpsViewHolder{
        private TextView scoreText;
        private View promptLayout;
    }

    public NpsScoreAdapter(Context context, SurveyQuestion question, int maxScore, RatingListener listener) {
        this.maxScore = maxScore;
        this.ratingListener = listener;
        this.question = question;
        this.context = context;
    }

    @Override
    public int getCount() {
        return maxScore;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    private void styleScoreView(NpsViewHolder holder, int score) {
        // The band is chosen from the score as a percentage of maxScore: below 55 is red, below 80
        // is yellow, and anything else is green. With maxScore 11: 6 gives 54.5 (red), 8 gives
        // 72.7 (yellow), 9 gives 81.8 (green).
        if(((float)score/maxScore) * 100 < 55) {
            holder.scoreText.setBackground(ContextCompat.getDrawable(context, R.drawable.red_circle));
        }else if(((float)score/maxScore) * 100 < 80) {
            holder.scoreText.setBackground(ContextCompat.getDrawable(context, R.drawable.yellow_circle));
        }else {
            holder.scoreText.setBackground(ContextCompat.getDrawable(context, R.drawable.green_circle));
        }
        holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    private void resetAllHolders() {
        for(int i=0; i<holders.size(); i++) {
            resetHolder(holders.get(i));
        }
    }

    private void resetHolder(NpsViewHolder holder) {
        holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.black_85));
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final NpsViewHolder holder;
        if(view == null) {
            holder = new NpsViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.nps_drawable, viewGroup, false);
            holder.scoreText = view.findViewById(R.id.tv_score);
            holder.promptLayout = view.findViewById(R.id.prompt_layout);

            view.setTag(holder);
        }else {
            holder = (NpsViewHolder)view.getTag();
        }

        // The displayed score equals the list position, so scores run from 0 to maxScore-1.
        holder.scoreText.setText(String.valueOf(i));
        resetHolder(holder);

        holder.promptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingListener.onRatingChange(question, i);
                // All holders are reset before the tapped one is styled, so only one circle stays
                // coloured.
                resetAllHolders();
                styleScoreView(holder, i);
            }
        });

        holders.add(holder);
        return view;
    }
}
