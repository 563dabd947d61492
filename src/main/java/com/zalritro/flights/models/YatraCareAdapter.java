/*
 * Shows a list of strings, one row per string, each row inflated from yatracare_list_layout with
 * its text set to the string at that position. A small view holder caches the row's TextView in
 * the row's tag, so recycled rows skip the findViewById lookup.
 */
package com.zalritro.flights.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import java.util.List;

class YatraCareAdapter extends ArrayAdapter<String>{
    private Context context;
    public YatraCareAdapter(Context context, List<String> list) {
        // Layout resource 0 is passed because getView inflates its own rows and never uses a
        // base-class layout.
        super(context, 0, list);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        YatraCareViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder stored as the tag; otherwise that stored holder is read back.
        if (convertView ==null){
            convertView = layoutInflater.inflate(R.layout.yatracare_list_layout,null);
            viewHolder = new YatraCareViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (YatraCareViewHolder)convertView.getTag();
        }
        viewHolder.getTextView(viewHolder).setText(getItem(position));
        return  convertView;
    }

    private static class YatraCareViewHolder {
        private TextView tvText;
        private YatraCareViewHolder(View view){
            this.tvText = view.findViewById(R.id.tv_list);
        }
        static TextView getTextView(YatraCareViewHolder yatraCareViewHolder){
            return  yatraCareViewHolder.tvText;
        }
    }
}
