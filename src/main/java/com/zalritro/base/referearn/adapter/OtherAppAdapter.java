/*
 * Binds ShareOption entries to list_refer_earn_other_app rows, showing each option's label and
 * icon, with holders from ViewHolders.create cast to OtherAppViewHolder.
 */
package com.zalritro.base.referearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.referearn.model.ShareOption;

import java.util.List;

import viewholders.ViewHolders;

public class OtherAppAdapter extends RecyclerView.Adapter<ViewHolders.OtherAppViewHolder> {

    private List<ShareOption> apps;
    private Context context;

    public OtherAppAdapter(Context context, List<ShareOption> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public void onBindViewHolder(ViewHolders.OtherAppViewHolder holder, int position) {
        // Label and icon are both set on every bind, so a recycled row fully takes on the new
        // option.
        holder.getLabel().setText(apps.get(position).getLabel());
        holder.getIcon().setImageDrawable(apps.get(position).getIcon());
    }

    @Override
    public ViewHolders.OtherAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_refer_earn_other_app, parent, false);
        return (ViewHolders.OtherAppViewHolder) ViewHolders.create(2, view);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Replaces only the list reference; getItemCount and binding read whichever list is set when
     * RecyclerView next asks.
     */
    public void setApps(List<ShareOption> apps) {
        this.apps = apps;
    }


}
