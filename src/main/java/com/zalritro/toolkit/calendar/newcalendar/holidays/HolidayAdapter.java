/*
 * Feeds a RecyclerView from a list of holiday strings, one row per string. Each row is inflated
 * from the holiday_item layout, and its two text views are cached in a HolidayViewHolder. When a
 * row is bound, its string is split into a date part and a name part.
 */
package com.zalritro.toolkit.calendar.newcalendar.holidays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.toolkit.calendar.R;

import java.util.List;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder>{

    private List<String> holidays;

    public HolidayAdapter(List<String> holidays) {
        this.holidays = holidays;
    }

    @NonNull
    @Override
    public HolidayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_item, parent, false);
        return new HolidayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolidayViewHolder holder, int position) {
        String holiday = holidays.get(position);
        // Only tokens[0] and tokens[1] are read, so any text after a second comma is dropped. A
        // string with no comma throws ArrayIndexOutOfBoundsException at tokens[1].
        String[] tokens = holiday.split(",");
        holder.holidayDate.setText(tokens[0].toString().trim()+" - ");
        // For the entry "01 Jan,Day:New Year", the date shows "01 Jan - " and the name is "New
        // Year", the text after the first colon. A second part with no colon throws at tokens2[1].
        String[] tokens2 = tokens[1].split(":");
        holder.holidayName.setText(tokens2[1].toString().trim());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and never reads the
        // list.
        return holidays != null ? holidays.size() : 0;
    }

    public static class HolidayViewHolder extends RecyclerView.ViewHolder {
        TextView holidayDate, holidayName;
        public HolidayViewHolder(View view) {
            super(view);
            holidayDate = view.findViewById(R.id.holidayDate);
            holidayName = view.findViewById(R.id.holidayName);
        }
    }
}
