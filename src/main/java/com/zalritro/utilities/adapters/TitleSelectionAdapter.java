/*
 * Lists the given titles as radio-button rows in which at most the row at selectedPosition is
 * checked, where -1 means none. setSelectedPosition stores the choice and calls
 * notifyDataSetChanged so that visible rows rebind with the new check state. getItem returns null
 * and getItemId returns 0 for every row, so callers map a position to its title through the array
 * they passed in.
 */
package com.zalritro.utilities.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.zalritro.utilities.R;

public class TitleSelectionAdapter extends BaseAdapter {

    private int selectedPosition = -1;
    private Dialog dialog;
    private LayoutInflater inflater;

    private Context context;

    private String[] titles;

    public TitleSelectionAdapter(Context context, Dialog dialog, String[] titles) {
        this.titles = titles;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dialog = dialog;

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The titles array must not be null; its length fixes the row count.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        TitleViewHolder titleViewHolder;

        if (convertView == null) {
            titleViewHolder = new TitleViewHolder();

            convertView = inflater.inflate(R.layout.row_passenger_title, null);

            titleViewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
            convertView.setTag(titleViewHolder);
        } else {
            titleViewHolder = (TitleViewHolder) convertView.getTag();
        }

        try {
            // Both branches set the text because a recycled row still carries its previous title;
            // only the check state differs.
            if (selectedPosition == position) {
                titleViewHolder.radioButton.setText(titles[position]);
                titleViewHolder.radioButton.setChecked(true);
            } else {
                titleViewHolder.radioButton.setText(titles[position]);
                titleViewHolder.radioButton.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public class TitleViewHolder {
        RadioButton radioButton;
    }
}
