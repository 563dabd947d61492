/*
 * Shows country codes as a single-choice list of radio rows on top of ArrayAdapter. The chosen row
 * is held in selectedPosition, where -1 means none. A tap on either the row or its radio button
 * sets it and refreshes the list, so each bind unchecks every row but the chosen one. codeType
 * picks the label format and must not be null, since getView calls equals on it.
 */
package com.zalritro.utilities.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalritro.utilities.R;
import com.zalritro.utilities.domains.CountryCodes;

import java.util.List;

public class CountryCodeAdapter extends ArrayAdapter<CountryCodes> {

    private String codeType;
    private LayoutInflater inflater;
    private int selectedPosition = -1;
    /**
     * The radio button takes its own clicks, so this passes them on to the row; performClick
     * returns false, and the error is logged, when the row has no click listener.
     */
    private View.OnClickListener radioClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            View tempView = (View) v.getParent();
            if (!tempView.performClick()) {
                Log.e(this.getClass().getName(), v.getParent() + " Doesn't implement OnClickListener");
            }
        }
    };
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's tag is the ViewHolder set in getView, whose position is refreshed on every
            // bind, so a recycled row reports the item it shows now.
            ViewHolder mViewHolder = (ViewHolder) v.getTag();
            CountryCodeAdapter.this.setSelectedPosition(mViewHolder.position);
            CountryCodeAdapter.this.notifyDataSetChanged();
        }
    };


    private class ViewHolder {
        RadioButton radioButton;
        TextView countryNameView;
        int position;
    }

    public CountryCodeAdapter(Context context, int resourceId,
                              List<CountryCodes> countryCodeList, String codeType) {
        super(context, resourceId, countryCodeList);
        inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        this.codeType = codeType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.isdcode_listitem, parent, false);

            mViewHolder = new ViewHolder();
            mViewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radiobtn);
            mViewHolder.countryNameView = (TextView) convertView.findViewById(R.id.country_name_textview);
            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every call, not only on inflation, because a recycled row may have shown another
        // position.
        mViewHolder.position = position;

        CountryCodes countryCodesItem = getItem(position);

        if (countryCodesItem != null) {

            // For "isd" a country code of 91 gives the label "  +91  -  ", and "iso" gives the
            // code without the plus; any other value sets no code text.
            if (codeType.equals("isd")) {
                mViewHolder.radioButton.setText("  +" + getItem(position).getCountryCode() + "  -  ");
            } else if (codeType.equals("iso")) {
                mViewHolder.radioButton.setText("  " + getItem(position).getCountryCode() + "  -  ");
            }
            mViewHolder.countryNameView.setText(getItem(position).getCountryName());

        }

        // Reset first because a recycled row may still be checked from the item it showed before.
        mViewHolder.radioButton.setChecked(false);
        if (selectedPosition != -1 && selectedPosition == position)
            mViewHolder.radioButton.setChecked(true);

        mViewHolder.radioButton.setOnClickListener(radioClickListener);
        convertView.setOnClickListener(itemClickListener);

        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
