/*
 * Shows YatraModule entries as a RecyclerView grid of icon-and-title tiles and reports taps to a
 * LobClickListener. Each bind wires the tile's click handler through LobViewHolder.bind and sets
 * the title, icon and accessibility text. A tap records its position in selectedPosition and calls
 * the listener; when a listener is present, it also rebinds every tile with notifyDataSetChanged.
 * clearSelection resets selectedPosition to 0 and likewise rebinds all tiles.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.domains.YatraModule;

import java.util.List;

public class LobGridAdapter extends RecyclerView.Adapter<LobGridAdapter.LobViewHolder> {
    private Context context;
    private List<YatraModule> modules;
    /**
     * Index of the last tapped tile, public so that owners can read it; it starts at 0 and returns
     * to 0 on clearSelection.
     */
    public int selectedPosition=0;
    private RecyclerView recyclerView;
    private final LobClickListener listener;
    public LobGridAdapter(Context context, LobClickListener listener, List<YatraModule> modules) {
        this.context=context;
        this.modules=modules;
        this.listener=listener;
    }

    @NonNull
    @Override
    public LobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_grid_home_lobs,null);
        return new LobViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LobViewHolder holder, int position) {
        // Marking the holder non-recyclable keeps RecyclerView from returning it to the shared
        // pool, so its views are not reused for other positions.
        holder.setIsRecyclable(false);
        holder.bind( modules.get(position),listener, position);

        // Both branches set the new label to GONE, so it stays hidden whatever isNewFeature
        // returns.
        if(modules.get(position).isNewFeature()){
            holder.newLabel.setVisibility(View.GONE);
        }
        else
        {
            holder.newLabel.setVisibility(View.GONE);
        }

        holder.title.setText(modules.get(position).getModuleName());
        // The icon is set only for a positive resource id. A module whose name is null or matches
        // one specific module name also gets padding of 3 px on the sides and 10 px on the top and
        // bottom.
        if (modules.get(position).getModuleImageRes() > 0) {
            {
                if(modules.get(position).getModuleName()!=null && !modules.get(position).getModuleName().equalsIgnoreCase("Oreo Space Trip")) {
                    holder.icon.setImageResource(modules.get(position).getModuleImageRes());
                }
                else {
                    holder.icon.setImageResource(modules.get(position).getModuleImageRes());
                    holder.icon.setPadding(3,10,3,10);
                }
            }
        }

        String name = modules.get(position).getModuleName();
        int itemCn = getItemCount();
        // Builds the spoken label from the name and the 1-based position; for example, "Bus" at
        // position 2 of 5 items reads "Busbutton 3 out of 5". The view is then passed to
        // setupAccessibility with " to select".
        holder.itemView.setContentDescription(name + "button " + (position + 1) + " out of " + itemCn);
        AppCommonUtils.setupAccessibility(holder.itemView, " to select");

        holder.icon.getBackground();
    }

    public void clearSelection(){
        selectedPosition=0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    class LobViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title, newLabel;
        public TextView extraLabel;
        public LobViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView)itemView.findViewById(R.id.iv_lob_icon);
            title= (TextView)itemView.findViewById(R.id.tv_lob_title);
            newLabel = (TextView)itemView.findViewById(R.id.tv_lob_new_label);
        }

        /**
         * Records the position even when there is no listener, but calls the listener and rebinds
         * only when one exists.
         */
        private void onItemClicked(int pos,LobClickListener listener,YatraModule module,View view){
            selectedPosition=pos;
            if(listener!=null){
                listener.onModuleSelected(module,pos);
                notifyDataSetChanged();
            }
        }

        public void bind( final YatraModule module, final LobClickListener listener, int pos){
            // The lambda captures the position and module from this bind, so it is replaced on
            // every bind to stay current.
            itemView.setOnClickListener(v->onItemClicked(pos, listener, module, v));
        }
    }

    /**
     * Click listener interface, notifies the owner when the user selects a LOB
     */
    public interface LobClickListener{
        void onModuleSelected(YatraModule selectedModule, int pos);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Keeps the attached RecyclerView in a field before the superclass handles the attach.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }
}
