/*
 * Routes item clicks in a RecyclerView to one RecyclerViewClickListener: a single
 * View.OnClickListener is set on each child view as it attaches, and on click it looks up that
 * child's adapter position and passes it on.
 */
package com.zalritro.cars.handler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewClickHandler {

    private RecyclerViewClickListener recyclerViewClickListener;
    private View.OnClickListener clickListener;

    public interface RecyclerViewClickListener {
        void onClick(int position);
    }

    public RecyclerViewClickHandler(final RecyclerView recyclerView) {

        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
                // pending; that value is passed on unchanged.
                int adapterPosition = recyclerView.getChildViewHolder(view).getAdapterPosition();
                // Clicks before a listener is set are dropped.
                if (recyclerViewClickListener != null) {
                    recyclerViewClickListener.onClick(adapterPosition);
                }
            }
        };

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
    }

    public void setRecyclerViewClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }
}
