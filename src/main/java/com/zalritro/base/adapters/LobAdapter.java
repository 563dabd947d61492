/*
 * Binds an array of module titles to RecyclerView rows. Each row shows the title, an icon picked
 * by where the title sits among the first eight titles, and a background color taken from a fixed
 * list by row position. A tap reads the row position from the view tag and hands that title to the
 * hosting ActivityLob.
 */
package com.zalritro.base.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.activity.ActivityLob;

public class LobAdapter extends RecyclerView.Adapter<LobAdapter.LobViewHolder> {

    private Context context;
    /**
     * Eleven color resource ids indexed by row position, so moduleList may hold at most eleven
     * entries or binding throws ArrayIndexOutOfBoundsException.
     */
    int[] colors = {R.color.lob_1, R.color.lob_2, R.color.lob_3, R.color.lob_4,
            R.color.lob_5, R.color.lob_6, R.color.lob_7, R.color.lob_8, R.color.lob_9, R.color.lob_10, R.color.lob_11};
    private LayoutInflater layoutInflater;
    private String[] moduleList;

    public LobAdapter(Context context, String[] moduleList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.moduleList = moduleList;
    }

    @Override
    public void onBindViewHolder(LobViewHolder holder, int position) {
        String lobTitle = moduleList[position];
        holder.txtLobName.setText(lobTitle);
        getLobDrawable(lobTitle, holder.ivLob, colors[position]);

        // The position is kept in the tag and read back at click time, so a recycled row reports
        // the title it shows now.
        holder.layoutLob.setTag(position);
        holder.layoutLob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // context must be an ActivityLob, or this cast fails when a row is clicked.
                String lobName = moduleList[position];
                ((ActivityLob) context).onLobClick(lobName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return moduleList.length;
    }

    @Override
    public LobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lobView = layoutInflater.inflate(R.layout.row_lobs, parent, false);
        return new LobViewHolder(lobView);
    }

    /**
     * Picks the icon by comparing lobName, ignoring case, with moduleList entries 0 to 7 in order;
     * the first match wins, so duplicate titles get the earlier entry's icon. A title at index i
     * always equals moduleList[i], so the chain stops by index i and never reads past the end of a
     * short array. Titles at index 8 or later that match none of the first eight leave drawable at
     * 0, so no icon resource is chosen.
     */
    public void getLobDrawable(String lobName, ImageView imageView, int colorId) {
        int drawable = 0;
        if (lobName.equalsIgnoreCase(moduleList[0])) {
            drawable = R.drawable.home_icn_flight;
        } else if (lobName.equalsIgnoreCase(moduleList[1])) {
            drawable = R.drawable.home_icn_hotel;
        } else if (lobName.equalsIgnoreCase(moduleList[2])) {
            drawable = R.drawable.home_icn_bus;
        } else if (lobName.equalsIgnoreCase(moduleList[3])) {
            drawable = R.drawable.home_icn_train;
        } else if (lobName.equalsIgnoreCase(moduleList[4])) {
            drawable = R.drawable.home_ic_carbig;
        } else if (lobName.equalsIgnoreCase(moduleList[5])) {
            drawable = R.drawable.home_ic_home_stay_icon;
        } else if (lobName.equalsIgnoreCase(moduleList[6])) {
            drawable = R.drawable.home_icn_activities;
        } else if (lobName.equalsIgnoreCase(moduleList[7])) {
            drawable = R.drawable.home_icn_holidays;
        }
        imageView.setImageResource(drawable);
        // mutate gives this view its own drawable state, so changing its color does not tint other
        // views that use the same background resource.
        Drawable container = imageView.getBackground();
        if (container != null) {
            container = container.mutate();
        }
        // Each background type has its own color setter; a background of any other type, or none
        // at all, is left untinted.
        if (container instanceof ShapeDrawable) {
            ((ShapeDrawable) imageView.getBackground()).getPaint().setColor(ContextCompat.getColor(context, colorId));
        } else if (container instanceof GradientDrawable) {
            ((GradientDrawable) imageView.getBackground()).setColor(ContextCompat.getColor(context, colorId));
        } else if (container instanceof ColorDrawable) {
            ((ColorDrawable) imageView.getBackground()).setColor(ContextCompat.getColor(context, colorId));
        }

    }


    class LobViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivLob;
        private TextView txtLobName;
        private LinearLayout layoutLob;


        public LobViewHolder(View itemView) {
            super(itemView);
            ivLob = (ImageView) itemView.findViewById(R.id.iv_lob_icon);
            txtLobName = (TextView) itemView.findViewById(R.id.tv_lob_name);
            layoutLob = (LinearLayout) itemView.findViewById(R.id.layout_lob);
        }
    }
}
