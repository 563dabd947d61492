/*
 * A RecyclerView swipe callback that moves only the foreground layout of each row and hands every
 * completed swipe to a listener together with the item's adapter position. Every hook that draws
 * or selects casts the view holder to NotificationAdapter.NotificationViewHolder, so the helper
 * works only on a list built from those holders; any other holder causes a ClassCastException.
 */
package com.zalritro.base.utils;

import android.graphics.Canvas;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.notification.NotificationAdapter;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Accepts every move without reordering anything; the drag directions passed to the
        // constructor decide whether drags start at all.
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the offset the default UI util applied to the foreground layout once the swipe
        // ends or is cancelled, so a reused row does not keep a shifted layout.
        final LinearLayout foregroundView = ((NotificationAdapter.NotificationViewHolder) viewHolder).foregroundLayout;
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public  void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final LinearLayout foregroundView = ((NotificationAdapter.NotificationViewHolder) viewHolder).foregroundLayout;
        // Translating only the foreground layout by dX leaves the other views in the row in place,
        // so they show as the row slides.
        getDefaultUIUtil().onDraw(canvas, recyclerView, foregroundView, dX, dY,actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final LinearLayout foregroundView = ((NotificationAdapter.NotificationViewHolder) viewHolder).foregroundLayout;
        getDefaultUIUtil().onDrawOver(canvas, recyclerView, foregroundView, dX, dY,actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when the selection is cleared, so there is no layout to mark.
        if (viewHolder != null) {
            final LinearLayout foregroundView = ((NotificationAdapter.NotificationViewHolder) viewHolder).foregroundLayout;
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item left the adapter
        // before this callback, and the listener receives that value unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }


    /**
     * Receives the holder, the swipe direction flag and the adapter position of each completed
     * swipe; the helper itself changes no adapter data.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

}
