/*
 * Shows popular airlines as rows with a name and a logo. The list passed to the constructor is
 * kept as given, and its size is the row count. Tapping a row passes that row's bean to
 * `PopularAilineActivity.selectAirline` when the context is that activity, and does nothing
 * otherwise.
 */
package com.zalritro.flightstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.activity.PopularAilineActivity;
import com.zalritro.flightstatus.utils.PopularAirLineBean;

import java.util.List;

public class PopularAirlineAdapter extends RecyclerView.Adapter<PopularAirlineAdapter.PopularAirlineViewHolder> {

    private Context context;
    /**
     * This list is not copied, so changes to it made elsewhere appear here only after the adapter
     * is notified.
     */
    private List<PopularAirLineBean> items;


    public PopularAirlineAdapter(Context context, List<PopularAirLineBean> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(PopularAirlineViewHolder holder, final int position) {

        holder.nameView.setText(items.get(position).getName());
        // The listener keeps the position from bind time and looks up the item again only when
        // clicked.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any other host context the tap is ignored.
                if (context != null && context instanceof PopularAilineActivity) {
                    if (items.get(position) != null) {
                        ((PopularAilineActivity) context).selectAirline(items.get(position));
                    }

                }
            }
        });

        // Loads the logo from the bean's image URL, passing the `icn_multiairline` drawable along
        // with it, the same way the autocomplete rows do.
        PicassoUtils.newInstance().loadImage(context, items.get(position).getImageUrl(), holder.logoView, R.drawable.icn_multiairline);
    }


    @Override
    public PopularAirlineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_popular_air_line, parent, false);
        return new PopularAirlineAdapter.PopularAirlineViewHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PopularAirlineViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;
        LinearLayout cardLayout;

        PopularAirlineViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.img_popular_airline_row);
            nameView = (TextView) itemView.findViewById(R.id.text_view_flight_name_row);
            cardLayout = (LinearLayout) itemView.findViewById(R.id.ll_popular_flight);
        }
    }
}
