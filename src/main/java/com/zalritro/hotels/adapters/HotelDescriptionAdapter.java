/*
 * Lists hotel description sections, each with a title, a body text and a toggle that expands or
 * collapses the body. The body starts limited to the line count held in its holder, three by
 * default. Tapping the toggle switches between that limit and no limit, and updates the toggle's
 * label and spoken description. Each holder keeps its current limit in its own maxLines field,
 * which the click handler reads to choose the next state.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.domains.HotelDescription;

import java.util.ArrayList;

public class HotelDescriptionAdapter extends RecyclerView.Adapter<HotelDescriptionAdapter.DescriptionViewHolder> {

    private Context context;
    /**
     * The Inflater.
     */
    private LayoutInflater inflater;
    /**
     * The Descriptions.
     */
    private ArrayList<HotelDescription> descriptions;



    /**
     * Instantiates a new Hotel description adapter.
     *
     * @param context      the context
     * @param descriptions the descriptions
     */
    public HotelDescriptionAdapter(Context context, ArrayList<HotelDescription> descriptions) {
        this.context = context;
        inflater=LayoutInflater.from(context);
        this.descriptions=descriptions;


    }

    @Override
    public void onBindViewHolder(final DescriptionViewHolder holder, int position) {
        HotelDescription hotelDescription=descriptions.get(position);
        // A null entry leaves the title and body as they were, but the toggle is still wired.
        if(hotelDescription!=null){
            DescriptionViewHolder.getTitleText(holder).setText(hotelDescription.getTitle());

            DescriptionViewHolder.getDetailsText(holder).setText(hotelDescription.getDesc());

        }

        // The toggle's tag holds the row layout, from which the click handler finds the toggle and
        // body views.
        DescriptionViewHolder.getReadMoreText(holder).setTag(DescriptionViewHolder.getRowLayout(holder));
        DescriptionViewHolder.getReadMoreText(holder).setContentDescription("read more button");
        DescriptionViewHolder.getReadMoreText(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout rowView=(LinearLayout) v.getTag();
                TextView desc_read_more_txt=rowView.findViewById(R.id.hotel_desc_read_more_txt);
                TextView desc_details_txt=rowView.findViewById(R.id.hotel_desc_details_txt);
                // The holder's maxLines decides the state, not the TextView: 3 means collapsed, so
                // the tap expands, and any other value collapses back to 3 lines ending in an
                // ellipsis.
                if(DescriptionViewHolder.getMaxLines(holder)==3) {
                    // Integer.MAX_VALUE lifts the line limit, and clearing ellipsize keeps the end
                    // of the text from being cut.
                    desc_details_txt.setMaxLines(Integer.MAX_VALUE);
                    desc_read_more_txt.setText("READ LESS");
                    desc_read_more_txt.setContentDescription("read less button");
                    desc_details_txt.setEllipsize(null);
                    // Recorded in the holder so the next tap takes the collapse branch.
                    DescriptionViewHolder.setMaxLines(holder, Integer.MAX_VALUE);
                }else{
                    desc_details_txt.setMaxLines(3);
                    DescriptionViewHolder.setMaxLines(holder, 3);
                    desc_details_txt.setEllipsize(TextUtils.TruncateAt.END);
                    desc_read_more_txt.setText("READ MORE");
                    desc_read_more_txt.setContentDescription("read more button");

                }

            }
        });
    }

    @Override
    public DescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row takes the parent's layout
        // parameters while the RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.hotel_desc_row, parent, false);

        DescriptionViewHolder holder = new DescriptionViewHolder(view);

        return holder;
    }

    @Override
    public int getItemCount() {
        return descriptions.size();
    }

    /**
     * The type Description view holder.
     */
    public class DescriptionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView detailsText;
        private TextView readMoreText;
        private LinearLayout rowLayout;
        /**
         * The line limit the toggle last set; 3 is the collapsed state the click handler checks
         * for.
         */
        private int maxLines=3;


        /**
         * Instantiates a new Description view holder.
         *
         * @param itemView the item view
         */
        public DescriptionViewHolder(View itemView) {
            super(itemView);

            rowLayout=itemView.findViewById(R.id.layout_hotel_desc_row);
            titleText= itemView.findViewById(R.id.hotel_desc_title_txt);
            detailsText= itemView.findViewById(R.id.hotel_desc_details_txt);
            readMoreText=itemView.findViewById(R.id.hotel_desc_read_more_txt);

        }

        /**
         * These static accessors let the adapter reach the holder's private fields.
         */
        static TextView getDetailsText(DescriptionViewHolder holder) {
            return holder.detailsText;
        }

        static TextView getTitleText(DescriptionViewHolder holder) {
            return holder.titleText;
        }

        static int getMaxLines(DescriptionViewHolder holder) {
            return holder.maxLines;
        }

        static TextView getReadMoreText(DescriptionViewHolder holder) {
            return holder.readMoreText;
        }

        static LinearLayout getRowLayout(DescriptionViewHolder holder) {
            return holder.rowLayout;
        }

        static void setMaxLines(DescriptionViewHolder holder, int maxLines) {
            holder.maxLines = maxLines;
        }
    }
}
