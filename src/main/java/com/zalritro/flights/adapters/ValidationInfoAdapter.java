/*
 * Shows a list of MessageInfo entries in a RecyclerView, one row per message. onCreateViewHolder
 * inflates the row layout, and the holder finds its name, description and logo views.
 * onBindViewHolder fills these views from the message at that position. The list comes from the
 * constructor and must be non-null, since getItemCount reads its size.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.flights.models.MessageInfo;
import com.zalritro.flights.utils.FlightCommonUtils;

import java.util.List;

public class ValidationInfoAdapter extends RecyclerView.Adapter<ValidationInfoAdapter.ValidationInfoViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<MessageInfo> messages = null;


    public ValidationInfoAdapter(Context context, List<MessageInfo> messages) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;

    }

    @Override
    public void onBindViewHolder(ValidationInfoViewHolder holder, int position) {
        MessageInfo messageInfo = messages.get(position);

        // getAn feeds the airline name view and getMsg the description; getAc goes with the
        // context to FlightCommonUtils, which sets the logo image view.
        holder.airlineNameView.setText(messageInfo.getAn());
        holder.descriptionView.setText(messageInfo.getMsg());
        FlightCommonUtils.getAirineLogoDrawable(messageInfo.getAc(), context, holder.airlineLogoView);
    }

    @Override
    public ValidationInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View itemView =
                inflater.inflate(R.layout.row_last_name_validation_info, parent, false);
        return new ValidationInfoViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ValidationInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView airlineNameView;
        private TextView descriptionView;
        private ImageView airlineLogoView;

        public ValidationInfoViewHolder(View itemView) {
            super(itemView);
            airlineNameView = (TextView) itemView.findViewById(R.id.tv_airline_name);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            airlineLogoView = (ImageView) itemView.findViewById(R.id.airline_logo_imageview);
        }
    }

}
