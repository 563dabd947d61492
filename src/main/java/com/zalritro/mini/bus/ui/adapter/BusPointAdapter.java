/*
 * Lists boarding points in a RecyclerView, one card per point, showing the point's name (plus its
 * landmark when present) and its time. A tap goes through handleItemClick. That method writes the
 * tapped point and its index into the BoardingPointViewModel, then tells the registered click
 * listener. Which row is grey depends only on what setSelectedPosition last stored. Clicks do not
 * move the highlight themselves, so the caller must call setSelectedPosition for the highlight to
 * follow a tap.
 */
package com.zalritro.mini.bus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusPoint;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BoardingPointViewModel;

public class BusPointAdapter extends RecyclerView.Adapter<BusPointAdapter.BusPointViewHolder>  {
    private ArrayList<BusPoint> points;
    private OnBusPointClickListener listener;
    private Context context;
    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectedPosition is
     * called.
     */
    public int selectedPosition = -1;
    private BoardingPointViewModel boardingPointSelectionListener;
    public interface OnBusPointClickListener {

        public void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnBusPointClickListener listener) {
        this.listener = listener;
    }
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, so the row highlighted before turns white again as well as the new
        // one turning grey.
        notifyDataSetChanged();
    }

    public class BusPointViewHolder extends RecyclerView.ViewHolder {
        public TextView addressView, reportingPointView;
        CardView containerView;
        public BusPointViewHolder(View view) {
            super(view);
            addressView = view.findViewById(R.id.text_complete_address);
            reportingPointView = view.findViewById(R.id.text_reporting_point);
            containerView = view.findViewById(R.id.lin_confirm_boarding_point_con);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the row's place in the data is
                    // unknown, for example after a removal but before the next layout; such taps
                    // are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        handleItemClick(v, position);
                    }
                }
            });
        }
    }

    public BusPointAdapter(List<BusPoint> boardingPointModels, Context context, BoardingPointViewModel boardingPointViewModel) {
        // The cast does not copy, so the adapter shows the caller's own list. A List that is not
        // an ArrayList throws ClassCastException here.
        points = (ArrayList<BusPoint>) boardingPointModels;
        this.context = context;
        this.boardingPointSelectionListener = boardingPointViewModel;
    }

    public BusPointAdapter(List<BusPoint> boardingPointModels, Context context) {
        points = (ArrayList<BusPoint>) boardingPointModels;
        this.context = context;

    }

    @Override
    public BusPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_confirm_boarding_points, parent, false);

        return new BusPointViewHolder(view);
    }

    private void handleItemClick(View view, int position) {
        if (listener != null) {
            // Taps do nothing until a listener is registered. The view model is updated before the
            // listener runs, so the listener can already read the new selection from it.
            boardingPointSelectionListener.setSelectedPoint(points.get(position));
            boardingPointSelectionListener.setSelectedPosition(position);
            listener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(BusPointViewHolder viewHolder, int position) {
        BusPoint geoCodeOperator = points.get(position);
        if (position == selectedPosition) {
            // Both the row and its inner card are painted, so the card's own background cannot
            // hide the highlight.
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_color));
            viewHolder.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_color));
        } else {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // A non-empty landmark is joined to the name with " , ". For example, name "central" and
        // landmark "gate 2" give "central , gate 2" before capitalizeWords. A null or empty
        // landmark shows the name alone.
        if (geoCodeOperator.landMark != null && !"".equals(geoCodeOperator.landMark)) {
            viewHolder.addressView.setText(CommonUtils2.capitalizeWords(geoCodeOperator.name + " , " + geoCodeOperator.landMark));
        } else {
            viewHolder.addressView.setText(CommonUtils2.capitalizeWords(geoCodeOperator.name));
        }
        viewHolder.reportingPointView.setText(geoCodeOperator.time);
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

}
