/*
 * Lists plain strings as numbered steps, each row from how_it_work_list_layout showing a one-based
 * index and the string, with the row's holder kept in its tag for reuse.
 */
package com.zalritro.base.referearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.base.R;

import java.util.List;

public class HowItWorksAdapter extends ArrayAdapter<String> {

    private Context context;

    public HowItWorksAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        HowItWorksViewHolder viewHolder;
        // Inflates and tags a new row only when the list has no view to recycle; otherwise the
        // tagged holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.how_it_work_list_layout, null);
            viewHolder = new HowItWorksViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HowItWorksViewHolder) convertView.getTag();
        }

        // Positions start at zero, so the first item shows "1"; String.valueOf is needed because
        // setText with an int would be read as a resource ID.
        HowItWorksViewHolder.getListCount(viewHolder).setText(String.valueOf(position + 1));
        HowItWorksViewHolder.getDetail(viewHolder).setText(getItem(position));
        return convertView;
    }

    /**
     * Caches the count and detail views of one row.
     */
    private class HowItWorksViewHolder {
        private TextView listCount;
        private TextView detail;

        HowItWorksViewHolder(View view) {
            listCount = (TextView) view.findViewById(R.id.list_count_text_view);
            detail = (TextView) view.findViewById(R.id.how_it_work_detail_test_view);
        }

        static TextView getDetail(HowItWorksViewHolder viewHolder) {
            return viewHolder.detail;
        }

        static TextView getListCount(HowItWorksViewHolder viewHolder) {
            return viewHolder.listCount;
        }
    }

}
