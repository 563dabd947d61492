package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.flights.R;

import java.util.List;

/**
 * A class responsible to deal with NlpSearch suggestions .
 */


public class NlpSearchAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<String> suggestions;

	/**
     * This constructor initializes context, inflater, and list of suggestions
	 */
    public NlpSearchAdapter(Context context , List<String> suggestions){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.suggestions = suggestions;
    }

    /**
     * This method inflates the view of list item that is required by layout
     *
     * @param position      Index of the inflated view
     * @param convertView   This is the view of inflated list item
     * @param parent        This is the parent view of inflated list
     * @return View         This returns the view of inflated item
     */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        SuggestionViewHolder holder;
        if(convertView == null) {
            holder = new SuggestionViewHolder();
            convertView = inflater.inflate(R.layout.row_flight_nlp_search, null);
            holder.textView = (TextView) convertView.findViewById(R.id.txt_nlp);
            convertView.setTag(holder);
        } else {
            holder = (SuggestionViewHolder) convertView.getTag();
        }
        // Any failure here is only logged, and a recycled row then keeps the text it showed
        // before.
        try {
            // All double quotes are stripped before display, e.g. "\"Delhi\"" becomes Delhi.
            String temp = suggestions.get(position).replace("\"" , "");
            holder.textView.setText(temp);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return convertView;
	}

	/**
	 * This holder is used to keep the view of one suggestion list item
	 */
	class SuggestionViewHolder {
        TextView textView;
    }

	/**
	 * This method returns the count of suggestions
	 * 
	 * @return int count of suggestions
	 */
	@Override
	public int getCount() {
		// The count follows the list passed in, which is kept by reference. Changes to it need
		// notifyDataSetChanged.
		return suggestions.size();
	}

	/**
	 * This method returns the null value in case of item at any index in list.
	 * This is a dummy method.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * This method returns 0 as the id of any list item view.
	 * This is a dummy method.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
}
