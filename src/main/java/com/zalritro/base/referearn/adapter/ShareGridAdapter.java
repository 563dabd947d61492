/*
 * Shows ShareOption entries as grid items with an app icon and name, and reports taps through an
 * optional OnItemClickListener2. Each holder registers itself as the click listener of its whole
 * item view and looks up the adapter's listener at click time, so setListener works whether called
 * before or after rows exist.
 */
package com.zalritro.base.referearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.referearn.listner.OnItemClickListener2;
import com.zalritro.base.referearn.model.ShareOption;

import java.util.List;

public class ShareGridAdapter extends RecyclerView.Adapter<ShareGridAdapter.ShareViewHolder> {

    private LayoutInflater inflater;
    private List<ShareOption> apps;
    private Context context;
    private OnItemClickListener2 listener;

    public ShareGridAdapter(Context context, List<ShareOption> list) {
        inflater = LayoutInflater.from(context);
        apps = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        // The icon is set only when a context with a package manager is present; otherwise the
        // image view keeps what it had.
        if(context != null && context.getPackageManager() != null){
            ShareViewHolder.getAppImage(holder).setImageDrawable(apps.get(position).getIcon());
        }
        ShareViewHolder.getAppName(holder).setText(apps.get(position).getLabel());
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.share_referral_grid_item, parent, false);
        ShareViewHolder holder = new ShareViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    private OnItemClickListener2 getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }


    /**
     * Not static, so it can reach the outer adapter's listener through getListener.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView appName;
        private ImageView appImage;

        ShareViewHolder(View view) {
            super(view);
            appName = (TextView) view.findViewById(R.id.tv_app_name);
            appImage = (ImageView) view.findViewById(R.id.iv_app_image);
            view.setOnClickListener(this);
        }

        static TextView getAppName(ShareViewHolder viewHolder) {
            return viewHolder.appName;
        }

        static ImageView getAppImage(ShareViewHolder viewHolder) {
            return viewHolder.appImage;
        }

        /**
         * Passes the tapped view and the holder's current adapter position; with no listener set,
         * the tap is ignored. getAdapterPosition can return RecyclerView.NO_POSITION if the item
         * was removed before layout.
         */
        @Override
        public void onClick(View v) {
            if (getListener() != null) {
                getListener().onItemClick(v, getAdapterPosition());
            }
        }
    }

}
