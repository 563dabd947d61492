/*
 * Supplies ListView rows for YatraModule entries, showing each module's name, description and
 * icon, plus a 'new' label for one module name. getView follows the convertView reuse pattern. A
 * fresh row is inflated and its child views are cached in a HomeModuleViewHolder stored as the
 * row's tag, while a recycled row gets its holder back from that tag.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.base.R;
import com.zalritro.base.domains.YatraModule;

import java.util.List;

public class HomeModuleAdapter extends ArrayAdapter<YatraModule>{
    private Context context;

    public HomeModuleAdapter(Context context, int textViewResourceId, List<YatraModule> modules) {
        super(context, textViewResourceId, modules);
        this.context = context;
    }

    public static class HomeModuleViewHolder{
        public ImageView icon;
        public TextView headerText;
        public TextView subHeaderText;
        public TextView newLabel;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeModuleViewHolder holder = null;
        View result;
        // A reused row must have been created by this method, because its tag is cast straight
        // back to HomeModuleViewHolder.
        if(null==convertView){
            holder = new HomeModuleViewHolder();
            result = LayoutInflater.from(context).inflate(R.layout.home_listitem, parent, false);
            holder.icon = (ImageView) result.findViewById(R.id.home_imageview);
            holder.headerText = (TextView) result.findViewById(R.id.home_header_textview);
            holder.subHeaderText = (TextView) result.findViewById(R.id.home_subheader_textview);
            holder.newLabel =  (TextView) result.findViewById(R.id.refer_earn_new_text);
            result.setTag(holder);
        }else{
            result = convertView;
            holder = (HomeModuleViewHolder)result.getTag();
        }
        YatraModule module = getItem(position);
        // Calling equalsIgnoreCase on the literal means a null module name simply hides the label.
        // Setting visibility in both branches keeps a reused row from carrying the label over from
        // another module.
        if("Activities".equalsIgnoreCase(module.getModuleName()))
        {
            holder.newLabel.setVisibility(View.VISIBLE);
        }
        else
            holder.newLabel.setVisibility(View.GONE);
        holder.headerText.setText(module.getModuleName());
        holder.subHeaderText.setText(module.getModuleDesc());
        holder.icon.setImageResource(module.getModuleImageRes());
        return result;
    }
    
}
