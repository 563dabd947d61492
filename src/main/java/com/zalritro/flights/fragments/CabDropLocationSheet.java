/*
 * Shows a searchable bottom-sheet list of nearby locations and reports the picked location's label
 * and fare to a listener. setup must run before the view is built, because initViews hands the
 * displayedLocations list and the stored context to the adapter. Typing in the search field is
 * debounced, filtered against allLocations and pushed to the adapter through a DiffUtil pass over
 * displayedLocations, the list the adapter shares. Picking a row notifies the listener and
 * dismisses, and any dismissal cancels a pending search and restores the full list.
 */
package com.zalritro.flights.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.NearLocationData;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.NearLocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class CabDropLocationSheet extends BottomSheetDialogFragment implements View.OnClickListener, NearLocationAdapter.OnLocationSelectedListener {

    /**
     * Context passed to setup; it is used for the layout manager and the adapter instead of the
     * fragment's own context.
     */
    private Context context;
    /**
     * Passed back unchanged in every selection callback, so one listener can handle both pickup
     * and drop sheets.
     */
    private boolean isDropLocation;
    private LocationSelectionListener locationListener;

    private ImageView cancelIcon;
    private EditText searchEditText;
    private RecyclerView recyclerView;

    private NearLocationAdapter adapter;

    /**
     * This list is given to the adapter, so it is only ever cleared and refilled, never replaced
     * after initViews. Replacing it would leave the adapter showing a stale list.
     */
    private List<NearLocationData> displayedLocations = new ArrayList<>();
    /**
     * Unfiltered source that every search result is taken from; it is a copy, so later changes to
     * the caller's list do not reach it.
     */
    private List<NearLocationData> allLocations = new ArrayList<>();

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * sheet.
     */
    private final Handler searchHandler = new Handler();
    private Runnable pendingSearch;

    public interface LocationSelectionListener {
        void updateLocationData(String label, String fare, boolean isDrop);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cab_drop_location_sheet_view, null, false);
    }

    public void setup(Context ctx,List<NearLocationData> locations,LocationSelectionListener listener,boolean isDrop) {
        this.context = ctx;
        this.locationListener = listener;
        this.isDropLocation = isDrop;
        // Both lists are separate copies, so clearing displayedLocations during filtering never
        // empties allLocations.
        this.allLocations = new ArrayList<>(locations);
        this.displayedLocations = new ArrayList<>(locations);
    }

    public void initViews(){
        cancelIcon = getView().findViewById(R.id.cancel_iv);
        searchEditText = getView().findViewById(R.id.et_search_city);
        recyclerView = getView().findViewById(R.id.rv_cab_drop_location);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new NearLocationAdapter(context,displayedLocations,this);
        recyclerView.setAdapter(adapter);
        cancelIcon.setOnClickListener(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void onTextChanged(final CharSequence query, int start, int before, int count) {
                // Each keystroke cancels the previous scheduled filter, so only the last change
                // within 300 ms runs. For example, typing "air" quickly gives one filter for
                // "air", not three.
                if(pendingSearch!=null) {
                    searchHandler.removeCallbacks(pendingSearch);
                }

                pendingSearch = () -> applyText(query);

                searchHandler.postDelayed(pendingSearch, 300);
            }

            private void applyText(final CharSequence query) {
                filterLocations(query.toString());
            }
        });
    }

    private void filterLocations(String query) {
        List<NearLocationData> filtered = new ArrayList<>();

        // An empty query restores all locations. Otherwise matching is a case-insensitive
        // substring test on the label, so "ter" matches "Terminal 2".
        if (query.isEmpty()) {
            filtered.addAll(allLocations);
        } else {
            String lowerQuery = query.toLowerCase();
            for (NearLocationData location : allLocations) {
                if (location.getLabel().toLowerCase().contains(lowerQuery)) {
                    filtered.add(location);
                }
            }
        }

        refreshList(filtered);
    }

    /**
     * The diff is computed while displayedLocations still holds the old rows; only then is the
     * list refilled and the diff dispatched. Doing it the other way round would compare the new
     * list with itself.
     */
    private void refreshList(List<NearLocationData> newLocations) {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return displayedLocations.size();
            }

            @Override
            public int getNewListSize() {
                return newLocations.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPos, int newPos) {
                // Rows count as the same item when their labels are equal, so two locations
                // sharing a label are treated as one identity.
                return displayedLocations.get(oldPos).getLabel().equals(newLocations.get(newPos).getLabel());
            }

            @Override
            public boolean areContentsTheSame(int oldPos, int newPos) {
                return displayedLocations.get(oldPos).equals(newLocations.get(newPos));
            }
        });

        displayedLocations.clear();
        displayedLocations.addAll(newLocations);
        diff.dispatchUpdatesTo(adapter);
    }

    @Override
    public void onLocationSelected(int position) {
        if (locationListener != null) {
            // The position indexes the filtered list on screen, not allLocations. When no listener
            // is set, the tap is ignored and the sheet stays open.
            NearLocationData location = displayedLocations.get(position);
            locationListener.updateLocationData(location.getLabel(), location.getFare(), isDropLocation);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.cancel_iv) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(pendingSearch!=null) {
            searchHandler.removeCallbacks(pendingSearch);
        }
        // Resets the adapter's list so the next showing starts unfiltered; the cancelled pending
        // search cannot re-filter it after dismissal.
        displayedLocations.clear();
        displayedLocations.addAll(allLocations);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
