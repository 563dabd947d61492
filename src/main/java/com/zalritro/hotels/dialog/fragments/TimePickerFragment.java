/*
 * Shows time slots in a dialog and saves the user's check-in or check-out choice in
 * StayTimeManager. onViewCreated runs a fixed sequence: bind views with a vertical list and
 * divider, attach the row tap handler and back button, read headers and type from the arguments,
 * load the stored index for that type, then attach the adapter. A tap goes through
 * SlotClickListener, which rejects unavailable slots, moves the selected flag within the items
 * list, refreshes both rows, stores the index and notifies the listener, then closes the dialog
 * 300 ms later.
 */
package com.zalritro.hotels.dialog.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import app.hotels.timeslot.StayTimeManager;

import com.zalritro.hotels.R;
import com.zalritro.hotels.dialog.adapters.TimePickerAdapter;
import com.zalritro.hotels.dialog.models.TimeSlot;
import com.zalritro.hotels.dialog.utils.DividerItemDecoration;
import com.zalritro.hotels.feedback.listeners.RecyclerItemClickListener2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog listing time slots for check-in or check-out. Call setItems (and setListener) before it
 * shows; items are only held by reference and the list must be non-null. A picker the framework
 * recreates has no items and closes itself.
 */
public class TimePickerFragment extends DialogFragment {

    /**
     * While null, dispatchSelectionChange neither stores the index nor notifies anyone;
     * onDestroyView clears it.
     */
    private OnItemSelectionListener listener;

    private ImageView backButton;
    private TextView primaryHeader;
    private TextView secondaryHeader;
    private TextView messageText;

    private RecyclerView recyclerView;

    /**
     * The same list the adapter gets; taps flip the selected flag on its entries.
     */
    private List<TimeSlot> items;

    /**
     * CHECK_IN or CHECK_OUT from the "type" argument; left at 0 when absent, which skips both the
     * slot checks and the store-and-notify step.
     */
    private byte type;

    /**
     * -1 means no choice; a tap on this index doesn't reselect but still closes the dialog.
     */
    private int selectedIndex = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // requestFeature must come before the dialog gets its content, so the title bar is removed
        // before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(
                R.layout.dialog_fragment_time_picker,
                container,
                false
        );
    }

    @Override
    public void onDestroyView() {
        // Detaching adapter and layout manager leaves the RecyclerView holding neither past this
        // view's life.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
            recyclerView.addOnItemTouchListener(null);
        }
        // Also stops any later tap from storing an index, since dispatchSelectionChange returns on
        // a null listener.
        listener = null;
        super.onDestroyView();
    }

    /**
     * Order matters: bindViews must set recyclerView before the tap handler and adapter attach to
     * it, readArguments must set type before loadSelectedIndex uses it, and setupAdapter goes last
     * since it may dismiss.
     */
    @Override
    public void onViewCreated(@NotNull View view,
                              @Nullable Bundle savedInstanceState) {

        bindViews(view);
        setupTouchListener(getActivity());
        readArguments(getArguments());
        loadSelectedIndex(type);
        setupAdapter();
    }

    private void bindViews(View view) {

        backButton = view.findViewById(R.id.img_view_back);
        primaryHeader = view.findViewById(R.id.txt_view_primary_header);
        secondaryHeader = view.findViewById(R.id.txt_view_secondary_header);
        messageText = view.findViewById(R.id.txt_view_msg);
        recyclerView = view.findViewById(R.id.recycler_view_time_picker);

        applyLayoutManager(getLayoutManager());
        addDivider(new DividerItemDecoration(getActivity(), false));
    }

    private void addDivider(DividerItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    private void applyLayoutManager(LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    private LayoutManager getLayoutManager() {
        return createLayoutManager();
    }

    private LayoutManager createLayoutManager() {

        LinearLayoutManager manager =
                new LinearLayoutManager(getActivity());

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        return manager;
    }

    private void setupCloseButton() {

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dismiss();

            }
        });
    }

    public void setListener(OnItemSelectionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TimeSlot> items) {
        this.items = items;
    }

    private void setupTouchListener(Context context) {

        SlotClickListener slotClickListener =
                new SlotClickListener();

        RecyclerItemClickListener2 touchListener =
                new RecyclerItemClickListener2(
                        context,
                        recyclerView,
                        slotClickListener
                );

        recyclerView.addOnItemTouchListener(touchListener);

        setupCloseButton();
    }

    private void setupAdapter() {

        // The dismiss variant used here does not throw if the host has already saved its state.
        if (items == null) {
            dismissAllowingStateLoss();
            return;
        }
        TimePickerAdapter adapter =
                new TimePickerAdapter(
                        getActivity(),
                        items
                );

        recyclerView.setAdapter(adapter);
    }

    /**
     * Skips -1 and indices at or past the end, so a stored index from a longer list is ignored:
     * index 5 on a 4-slot list changes nothing.
     */
    private void setItemSelected(boolean selected,
                                 int index) {

        if (index != -1 && index < items.size()) {

            items.get(index).setSelected(selected);
        }
    }

    private void readArguments(Bundle bundle) {

        if (bundle != null) {

            // A missing header key leaves the layout's own text in place.
            if (bundle.getString(TimePickerConstants.HEADER_1) != null) {
                primaryHeader.setText(
                        bundle.getString(
                                TimePickerConstants.HEADER_1
                        )
                );
            }

            if (bundle.getString(TimePickerConstants.HEADER_2) != null) {
                secondaryHeader.setText(
                        bundle.getString(
                                TimePickerConstants.HEADER_2
                        )
                );
            }

            // Default -1 marks a missing key; then type keeps its current value.
            if (bundle.getByte("type", (byte) -1) != -1) {
                type = bundle.getByte("type");
            }

            // Value 2 is CHECK_OUT: the message shows at once when StayTimeManager rejects the
            // stored check-in slot, and an accepted tap hides it again.
            if (type == 2 && !StayTimeManager.getInstance().isCheckInAllowed(StayTimeManager.getInstance().getCheckInSlot())) {
                messageText.setVisibility(View.VISIBLE);
            }

        }
    }

    private void loadSelectedIndex(byte type) {

        // Any other type leaves selectedIndex unchanged, -1 on first show.
        switch (type) {

            case TimePickerConstants.CHECK_IN:
                selectedIndex = StayTimeManager.getInstance().getCheckInIndex();
                break;

            case TimePickerConstants.CHECK_OUT:
                selectedIndex = StayTimeManager.getInstance().getCheckOutIndex();
                break;
        }
    }

    private void refreshItem(int index) {

        // Nothing to redraw for -1, or before an adapter is attached.
        if (index == -1 || recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }

        recyclerView.getAdapter()
                .notifyItemChanged(index);
    }

    /**
     * dispatchSelectionChange sends check-in picks to onItemSelected and check-out picks to
     * onItemDeselected.
     */
    public interface OnItemSelectionListener {

        void onItemSelected(TimeSlot timeSlot);

        void onItemDeselected(TimeSlot timeSlot);
    }

    /**
     * Stores the field selectedIndex, already set to the tapped row by the caller, then notifies;
     * an unknown type does neither.
     */
    private void dispatchSelectionChange(byte type, TimeSlot timeSlot,
                                         int index) {

        if (listener == null) {
            return;
        }

        switch (type) {

            case TimePickerConstants.CHECK_IN:
                StayTimeManager.getInstance().setCheckInIndex(selectedIndex);
                listener.onItemSelected(timeSlot);
                break;

            case TimePickerConstants.CHECK_OUT:
                StayTimeManager.getInstance().setCheckOutIndex(selectedIndex);
                listener.onItemDeselected(timeSlot);
                break;
        }
    }

    /**
     * Applies a tap on a row; a rejected tap returns early and leaves the dialog open, every other
     * tap schedules the close.
     */
    private class SlotClickListener
            implements RecyclerItemClickListener2.ItemClickCallback2 {

        @Override
        public void onClick(View view, int index) {

            // Tapping the row already selected, or index -1, skips straight to the delayed close.
            if (index != -1 && index != selectedIndex) {

                TimeSlot timeSlot = items.get(index);

                // Check-in needs an enabled slot; check-out also needs StayTimeManager to allow it
                // together with the stored check-in slot.
                if (type == TimePickerConstants.CHECK_IN && !timeSlot.isEnabled()){
                    return;
                } else if (type == TimePickerConstants.CHECK_OUT && (!timeSlot.isEnabled() || !StayTimeManager.getInstance().isCheckOutAllowed(StayTimeManager.getInstance().getCheckInSlot(), timeSlot))){
                    return;
                }

                messageText.setVisibility(View.GONE);

                // unselect old
                setItemSelected(
                        false,
                        selectedIndex
                );

                // The old row is redrawn before selectedIndex moves; on the first pick both calls
                // do nothing because the index is -1.
                refreshItem(selectedIndex);

                // select new
                selectedIndex = index;

                setItemSelected(
                        true,
                        selectedIndex
                );

                refreshItem(selectedIndex);

                dispatchSelectionChange(
                        type,
                        timeSlot,
                        selectedIndex
                );
            }

            // The close is posted 300 ms after the tap, once both row refreshes have been
            // requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 300);

        }
    }

}
