package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import java.util.ArrayList;

/**
 * This adapter is used to show the tags for international flights.
 */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> tags;

    /**
     * This constructor initializes the TagsAdapter with the list of tags and context
     *
     * @param context Context - Context of the activity
     * @param tags    ArrayList<String> - List of the tags to be visible for international airlines.
     */
    public TagsAdapter(Context context, ArrayList<String> tags) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tags = tags;

    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_international_tags, null);
        return new TagViewHolder(view);
    }

    /**
     * This returns the number of tags present
     *
     * @return int  This returns the number of the tags present
     */
    @Override
    public int getItemCount() {
        // The tags list is kept by reference and must not be null.
        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // Square brackets are removed wherever they occur, e.g. "[Free Meal]" is shown as Free
        // Meal.
        holder.tagText.setText(tags.get(position).replace("[", "").replace("]", ""));
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView tagText;
        private ImageView hashTagIcon;

        public TagViewHolder(View view) {
            super(view);
            tagText = (TextView) view.findViewById(R.id.tv_tags);
            hashTagIcon = (ImageView) view.findViewById(R.id.hash_tag_icon);
        }
    }

}
