/*
 * Binds time slots to rows made of a label and a radio button. Each slot's selected flag decides
 * whether its radio button is checked. Its enabled flag sets the label's enabled state and colour
 * and whether the row container can take focus. The adapter only reads these flags; nothing here
 * changes them on a tap.
 */
package com.zalritro.hotels.dialog.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.dialog.models.TimeSlot;

import java.util.List;

public class TimePickerAdapter extends RecyclerView.Adapter<TimePickerAdapter.TimePickerViewHolder> {

    private Context context;
    private List<TimeSlot> timeSlots;

    public TimePickerAdapter(Context context, List<TimeSlot> timeSlots) {
        this.context = context;
        this.timeSlots = timeSlots;
    }

    @Override
    public void onBindViewHolder(TimePickerViewHolder holder, int position) {
        holder.getTimeText().setText(timeSlots.get(position).getLabel());
        holder.getRadioButton().setChecked(timeSlots.get(position).isSelected());
        holder.getTimeText().setEnabled(timeSlots.get(position).isEnabled());
        // Enabled slots use the bullet_color resource and disabled slots use light grey.
        holder.getTimeText().setTextColor(timeSlots.get(position).isEnabled() ? context.getResources().getColor(R.color.bullet_color) : Color.LTGRAY);
        holder.getRadioButton().setEnabled(timeSlots.get(position).isSelected());
        // Disabled slots leave the container unfocusable.
        holder.getContainer().setFocusable(timeSlots.get(position).isEnabled());
    }

    @Override
    public TimePickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets default layout params from the RecyclerView
        // instead of the ones in the layout file.
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_picker, null);
        return new TimePickerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    /**
     * Holds the label, radio button and row container, found once when the row is created.
     */
    class TimePickerViewHolder extends RecyclerView.ViewHolder {

        private TextView timeText;
        private RadioButton radioButton;
        private RelativeLayout container;

        public TimePickerViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.txt_view_time);
            radioButton = (RadioButton) itemView.findViewById(R.id.radio_btn_time);
            container = (RelativeLayout) itemView.findViewById(R.id.rel_lay_item_time_picker_container);
        }

        public RelativeLayout getContainer() {
            return container;
        }

        public RadioButton getRadioButton() {
            return radioButton;
        }

        public TextView getTimeText() {
            return timeText;
        }
    }
}
