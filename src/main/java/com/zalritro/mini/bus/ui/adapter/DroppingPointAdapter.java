/*
 * Lists dropping points in a RecyclerView with the same row layout as boarding points: name,
 * optional landmark and time. A tap goes through handleItemClick. That method gives the tapped
 * model and its index to the DroppingPointSelectionListener, then calls the registered click
 * listener. The grey highlight follows only setSelectedPosition, so the caller must call it after
 * a tap for the highlight to move.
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
import com.zalritro.mini.bus.model.BusDroppingPointModel;

import java.util.ArrayList;
import java.util.List;

import viewmodel.DroppingPointSelectionListener;

public class DroppingPointAdapter extends RecyclerView.Adapter<DroppingPointAdapter.DroppingPointViewHolder> {

    private ArrayList<BusDroppingPointModel> busDroppingPointModels;
    private OnDroppingPointClickListener listener;
    private Context context;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = -1;
    private DroppingPointSelectionListener droppingPointSelectionListener;

    public class DroppingPointViewHolder extends RecyclerView.ViewHolder {
        public TextView addressView, reportingPointView;
        CardView containerView;

        public DroppingPointViewHolder(View view) {
            super(view);
            addressView = view.findViewById(R.id.text_complete_address);
            reportingPointView = view.findViewById(R.id.text_reporting_point);
            containerView = view.findViewById(R.id.lin_confirm_boarding_point_con);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is passed on even when it is NO_POSITION; handleItemClick is
                    // where that case is screened out.
                    handleItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    public DroppingPointAdapter(List<BusDroppingPointModel> droppingPointModels, Context context , DroppingPointSelectionListener selectedListener) {
        // The cast keeps the caller's list rather than a copy. A List that is not an ArrayList
        // throws ClassCastException here.
        busDroppingPointModels = (ArrayList<BusDroppingPointModel>) droppingPointModels;
        this.context = context;
        this.droppingPointSelectionListener = selectedListener;
    }

    @Override
    public DroppingPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_confirm_boarding_points, parent, false);

        return new DroppingPointViewHolder(view);
    }

    private void handleItemClick(View view, int position) {
        // Ignores taps until a click listener is set, and also ignores rows whose position is
        // NO_POSITION. Otherwise the selection listener gets the model and index before the click
        // listener runs, so the click listener can rely on the new selection.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            droppingPointSelectionListener.setSelectedPoint(busDroppingPointModels.get(position));
            droppingPointSelectionListener.setSelectedPosition(position);
            listener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(DroppingPointViewHolder viewHolder, int position) {
        BusDroppingPointModel BusDroppingPointModel = busDroppingPointModels.get(position);
        if (position == selectedPosition) {
            // Row and card are both coloured, so the card does not cover the highlight.
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_color));
            viewHolder.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_color));
        } else {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // With landmark "gate 2" and name "central" the text comes from "central , gate 2". A null
        // or empty landmark leaves just the name.
        if (BusDroppingPointModel.landMark != null && !"".equals(BusDroppingPointModel.landMark)) {
            viewHolder.addressView.setText(CommonUtils2.capitalizeWords(BusDroppingPointModel.name + " , " + BusDroppingPointModel.landMark));
        } else {
            viewHolder.addressView.setText(CommonUtils2.capitalizeWords(BusDroppingPointModel.name));
        }
        viewHolder.reportingPointView.setText(BusDroppingPointModel.time);
    }

    @Override
    public int getItemCount() {
        return busDroppingPointModels.size();
    }

    public void setOnItemClickListener(OnDroppingPointClickListener listener) {
        this.listener = listener;
    }


    public interface OnDroppingPointClickListener {

        public void onItemClick(View view, int position);

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind is needed so the old highlighted row is repainted white too.
        notifyDataSetChanged();
    }
}
