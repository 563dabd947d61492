/*
 * Hosts a vertical RecyclerView that lists hotel description entries. The constructors inflate the
 * layout and set the layout manager. setProperties then supplies the data by wrapping the given
 * list in a HotelDescriptionAdapter.
 */
package com.zalritro.hotels.compound.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.adapters.HotelDescriptionAdapter;
import com.zalritro.hotels.domains.HotelDescription;

import java.util.ArrayList;

public class HotelDescriptionView extends RelativeLayout {
    private RecyclerView recyclerView;

    private Context context;
    private View rootView;
    private HotelDescriptionAdapter adapter;

    public HotelDescriptionView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HotelDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public HotelDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Because this view is passed as the root, the layout is attached to it and inflate
        // returns this view itself, so rootView is the strip and not the layout's top child.
        rootView = LayoutInflater.from(context).inflate(R.layout.hotel_description_view, this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.hotel_desc_recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
    }
/**
 * Each call builds a fresh adapter and swaps it in, so the rows always come from the list passed
 * in the latest call.
 */
public void setProperties(ArrayList<HotelDescription> hotelDescriptions){
    adapter = new HotelDescriptionAdapter(context, hotelDescriptions);
    recyclerView.setAdapter(adapter);

}
}
