/*
 * Renders Questions items through an ArrayAdapter, reusing the FaqViewHolder stored in a row's tag
 * when the list passes back a converted view. Each row shows the question and answer plus a
 * vertical set of bullet rows, rebuilt on every bind from the item's bullet strings and hidden
 * when the item has none.
 */
package com.zalritro.base.referearn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.base.R;
import com.zalritro.base.referearn.model.Questions;

import java.util.List;

public class FaqAdapter extends ArrayAdapter<Questions> {

    private Context context;

    public FaqAdapter(Context context, int resource, List<Questions> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    /**
     * Inflates one bulliten layout and sets its message; the context must be an Activity, or the
     * cast throws ClassCastException.
     */
    private View createBulletView(Context context, String bullet) {
        LayoutInflater mInflater = ((Activity) context).getLayoutInflater();
        View bulletsLayout = mInflater.inflate(R.layout.bulliten, null);
        TextView message = (TextView) bulletsLayout.findViewById(R.id.bulliten_message);
        message.setText(bullet);
        return bulletsLayout;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FaqViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder saved in the tag for later binds.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.faq_list_layout, null);
            viewHolder = new FaqViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FaqViewHolder) convertView.getTag();
        }

        Questions questions = getItem(position);
        FaqViewHolder.getQuestion(viewHolder).setText(questions.getQuestion());
        FaqViewHolder.getAnswer(viewHolder).setText(questions.getAnswer());
        // Cleared first because a recycled row still holds the bullet views of the item it showed
        // before; without this, bullets would pile up.
        FaqViewHolder.getBullets(viewHolder).removeAllViews();
        if(questions.hasBullets()){
            for(String questionAnswer: questions.getBullets()){
                FaqViewHolder.getBullets(viewHolder).addView(createBulletView(parent.getContext(), questionAnswer));
            }
            FaqViewHolder.getBullets(viewHolder).setVisibility(View.VISIBLE);
        }else{
            FaqViewHolder.getBullets(viewHolder).setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the question, answer and bullet container views looked up once per inflated row.
     */
    private class FaqViewHolder {
        private TextView question;
        private TextView answer;
        private LinearLayout bullets;

        FaqViewHolder(View view) {
            question = (TextView) view.findViewById(R.id.question_text_view);
            answer = (TextView) view.findViewById(R.id.answer_text_view);
            bullets = (LinearLayout) view.findViewById(R.id.bullets_linear_layout);
        }

        static TextView getAnswer(FaqViewHolder viewHolder) {
            return viewHolder.answer;
        }

        static LinearLayout getBullets(FaqViewHolder viewHolder){
            return viewHolder.bullets;
        }

        static TextView getQuestion(FaqViewHolder viewHolder) {
            return viewHolder.question;
        }

    }

}
