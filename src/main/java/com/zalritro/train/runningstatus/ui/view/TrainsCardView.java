/*
 * A card that lists train suggestions as tappable rows under an optional header, and reports a
 * tapped train with this card's number to a registered listener. The card's own layout is inflated
 * in onFinishInflate, which fills the header and container fields. So setCardTitle, setData and
 * clearTrains work only after that has run. setData rebuilds every row from the given list and
 * records its size for getItemCount.
 */
package com.zalritro.train.runningstatus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.train.runningstatus.R;
import com.zalritro.train.runningstatus.model.TrainAutosuggestion;

import java.util.List;

public class TrainsCardView extends CardView {

    private LinearLayout citiesContainer;
    private TextView header;
    private TrainSelectedListener listener;
    private int itemCount;
    /**
     * Passed back with each selection so a listener serving several cards can tell them apart; it
     * is read at click time, so setCardNumber also affects rows already built.
     */
    private int cardNumber = 101;

    public TrainsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    /**
     * Capitalises the first letter of each space-separated word and lowercases the rest, e.g. "NEW
     * DELHI EXP" becomes "New Delhi Exp". A space follows each word until the output is as long as
     * the input, so runs of spaces survive: "A  B" splits into "A", "", "B" and rebuilds to "A
     * B".
     */
    public static String toTitleCase(String givenString) {
        if (givenString == null) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder(givenString.length());

        String[] callableFlows = givenString.split(" ");
        for (String eachFlow : callableFlows) {
            if (!eachFlow.isEmpty()) {
                stringBuilder.append(eachFlow.substring(0, 1).toUpperCase());
                stringBuilder.append(eachFlow.substring(1).toLowerCase());
            }
            if (stringBuilder.length() != givenString.length()) { // prevents appending a space at the end
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.card_recently_searched, this);
        citiesContainer = (LinearLayout) findViewById(R.id.lin_cities_list);
        header = (TextView) findViewById(R.id.tv_header);
    }

    public void setCardTitle(String title) {
        header.setVisibility(VISIBLE);
        header.setText(title);
    }

    public void setData(List<TrainAutosuggestion> trains) {
        citiesContainer.removeAllViews();
        // Not reset by clearTrains, so getItemCount keeps reporting the last list size after the
        // rows are removed.
        itemCount = trains.size();
        for (int i = 0; i < trains.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.row_searched_train, null, false);
            LinearLayout container = (LinearLayout) view.findViewById(R.id.lin_selector);
            TextView trainNo = (TextView) view.findViewById(R.id.station_code);
            TextView trainName = (TextView) view.findViewById(R.id.tv_city);
            final TrainAutosuggestion train = trains.get(i);
            trainNo.setText(train.trainNo);
            trainName.setText(toTitleCase(train.trainName));
            View divider = view.findViewById(R.id.divider);
            citiesContainer.addView(view);
            // Only the final row loses its divider; an empty list adds no rows at all.
            if (i == trains.size() - 1) {
                divider.setVisibility(GONE);
            }
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws if no listener was registered before a row is tapped.
                    listener.onTrainSelected(train, cardNumber);
                }
            });

        }
    }

    public TrainsCardView(Context context) {
        super(context);

    }

    public void clearTrains() {
        citiesContainer.removeAllViews();
    }


    public int getItemCount() {
        return itemCount;
    }

    public void setCardNumber(int cardNum) {
        cardNumber = cardNum;
    }


    public interface TrainSelectedListener {
        public void onTrainSelected(TrainAutosuggestion train, int whichlisted);
    }

    public void setTrainSelectedListener(TrainSelectedListener listener) {
        this.listener = listener;
    }
}
