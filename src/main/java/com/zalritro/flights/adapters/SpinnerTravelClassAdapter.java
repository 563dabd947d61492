/*
 * Supplies travel class names to a Spinner by implementing SpinnerAdapter directly. getView builds
 * the closed spinner face from spinner_layout, showing the chosen class under a fixed travel-class
 * hint. getDropDownView builds each open-list entry from spinner_dropdownlayout. Both cache their
 * TextViews in a SpinnerViewHolder kept as the view's tag. The list given to the constructor is
 * held as is, and addItems and clearItems change it in place.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zalritro.flights.R;

import java.util.List;

public class SpinnerTravelClassAdapter implements SpinnerAdapter {

    private List<String> items;
    private Context context;

    public SpinnerTravelClassAdapter(Context context, List<String> travelClasses) {
        // The caller's list is stored rather than copied, so changes made from either side are
        // seen by both.
        this.items = travelClasses;
        this.context = context;
    }

    RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }
    };

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {

        SpinnerViewHolder viewHolder = null;

        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Dropdown rows carry only textView in their holder; hintText stays null for views
            // made here.
            convertView = inflater.inflate(R.layout.spinner_dropdownlayout, null);
            viewHolder = new SpinnerViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.spinner_textview);
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (SpinnerViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(items.get(position));
        return convertView;
    }

    /**
     * Observers are not kept, so addItems and clearItems announce nothing to an attached spinner.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver arg0) {


    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver arg0) {

    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Ids are simply positions, which is why hasStableIds reports false: after the list
        // changes, an id can name a different class.
        return position;
    }

    @Override
    public int getItemViewType(int arg0) {

        return R.layout.spinner_dropdownlayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {

        SpinnerViewHolder viewHolder = null;
        if (convertView == null)
        {
            viewHolder = new SpinnerViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_layout, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.spinner_textview);
            // Only holders created in getView have hintText set, and it is filled with the same
            // travelclass string on every bind.
            viewHolder.hintText = (TextView) convertView.findViewById(R.id.hint_textview);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (SpinnerViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(items.get(position));
        viewHolder.hintText.setText(context.getResources().getString(R.string.travelclass));
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public boolean isEmpty() {

        return getCount() == 0;
    }

    public void addItems(List<String> items)
    {
        // Appends in place to the list shared with the caller; no refresh is triggered.
        this.items.addAll(items);
    }

    public void clearItems()
    {
        this.items.clear();
    }


    public static class SpinnerViewHolder
    {
        public TextView textView;
        public TextView hintText;

    }

}
