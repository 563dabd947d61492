/*
 * Binds travel guideline messages to a RecyclerView, one text row per message. A message with both
 * a description and a link gets a colored " Click Here" suffix that carries the link span the
 * caller passed in. The link itself is kept as the text view's tag. Other messages show only their
 * description. The holder's text view is reached through a static accessor.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.Msg;
import com.zalritro.flights.fragments.TravelGuidelinesView;

import java.util.ArrayList;

public class TravelGuidelinesAdapter2
    extends RecyclerView.Adapter<TravelGuidelinesAdapter2.MessageViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Msg> messages;
    /**
     * Its 11 characters are the range the link span covers in onBindViewHolder.
     */
    private static final String CLICK_HERE_TEXT = " Click Here";

    private TravelGuidelinesView.UrlClickSpan linkListener;

    public TravelGuidelinesAdapter2(Context context, ArrayList<Msg> messages,
        TravelGuidelinesView.UrlClickSpan linkListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.messages = messages;

        this.linkListener = linkListener;
    }

    /**
     * Returns start followed by suffix, with the color applied only to the suffix: for "Visit" and
     * " Click Here" the span covers indices 5 to 16.
     */
    public Spannable colorizeSuffix(String start, String suffix, int color) {
        Spannable spanColor = new SpannableString(start + suffix);
        spanColor.setSpan(new ForegroundColorSpan(color), start.length(),
                          (start.length() + suffix.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanColor;
    }

    @Override public void onBindViewHolder(MessageViewHolder holder, int position) {
        Msg rowItem = messages.get(position);

        // A null message binds nothing, so the holder keeps whatever text it showed last.
        if (rowItem != null) {

            if (!CommonUtils.isNullOrEmpty(rowItem.getDesc())
                    && !CommonUtils.isNullOrEmpty(rowItem.getLink())) {
                Spannable spanColor = colorizeSuffix(rowItem.getDesc(), CLICK_HERE_TEXT, context
                        .getResources().getColor(R.color.yatra_blue_new));
                // The same listener object is spanned over the suffix in every row; the 11 matches
                // the length of CLICK_HERE_TEXT.
                spanColor.setSpan(linkListener, rowItem.getDesc().length(),
                                  rowItem.getDesc().length() + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                MessageViewHolder.getDescView(holder).setTag(rowItem.getLink());

                MessageViewHolder.getDescView(holder).setText(spanColor);
                // LinkMovementMethod lets the text view pass taps on to clickable spans in its
                // text.
                MessageViewHolder.getDescView(holder).setMovementMethod(LinkMovementMethod.getInstance());
                MessageViewHolder.getDescView(holder).setVisibility(View.VISIBLE);
            } else {
                MessageViewHolder.getDescView(holder).setText(rowItem.getDesc());

            }
        }

    }

    @Override public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
            inflater.inflate(R.layout.row_travel_guidelines_msg, parent, false);
        MessageViewHolder messageViewHolder = new MessageViewHolder(view);
        return messageViewHolder;
    }

    @Override public int getItemCount() {
        return messages.size();
    }

    /**
     * Caches the description text view so binding does not look it up again.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        private TextView descView;

        public MessageViewHolder(View view) {
            super(view);
            descView = (TextView) view.findViewById(R.id.tv_travel_guidelines_desc);

        }

        static TextView getDescView(
            TravelGuidelinesAdapter2.MessageViewHolder messageViewHolder) {
            return messageViewHolder.descView;
        }
    }
}
