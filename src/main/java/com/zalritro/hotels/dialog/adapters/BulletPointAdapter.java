/*
 * Binds a list of messages to bullet rows, each showing the message text and an icon loaded from
 * the network. The list is held by reference, so its size at each getItemCount call sets how many
 * rows exist.
 */
package com.zalritro.hotels.dialog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.hotels.R;
import com.zalritro.hotels.dialog.models.YatraMessage;

import java.util.List;

public class BulletPointAdapter extends RecyclerView.Adapter<BulletPointAdapter.BulletViewHolder> {

    private List<YatraMessage> messages;

    private Context context;

    public BulletPointAdapter(Context context, List<YatraMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(BulletViewHolder holder, int position) {
        holder.getText().setText(messages.get(position).getText());
        // The icon URL is the host and port from getIpWithPort, then a slash, then the message's
        // image path. Picasso loads it asynchronously into the row's icon.
        Picasso.get().load(AppCommonsConstants2.getIpWithPort(context)+"/"+ messages.get(position).getImageUrl()).into(holder.getIcon());
    }

    @Override
    public BulletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row does not take layout params from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.bullet_point, null);
        return new BulletViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Finds the text and icon views once per row, so binding does not search the view tree again.
     */
    class BulletViewHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private ImageView icon;

        public BulletViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.txt_bullet);
            icon = (ImageView) itemView.findViewById(R.id.ic_bullet);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getText() {
            return text;
        }
    }
}
