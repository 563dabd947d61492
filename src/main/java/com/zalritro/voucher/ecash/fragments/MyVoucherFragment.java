/*
 * Lists the user's voucher bookings in a RecyclerView and filters them by voucher brand through a
 * FilterDialogFragment added on top of the list. The host supplies data through showVoucherGroups
 * and setFilterItems, and wires setFilterListener and setDetailsCallback. A tapped row passes its
 * booking's getSuperPnr value to the FilterListener. Filter state is held in filterSelections,
 * filterItems and filterApplied. These are handed to the dialog and written back through
 * onFiltersChanged and onSelectionChanged. optionsMenu comes from handleMenuSelection or
 * onPrepareOptionsMenu and must be set before onFiltersChanged runs.
 */
package com.zalritro.voucher.ecash.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.adapter.MyVouchersAdapter;
import com.zalritro.voucher.ecash.utils.DividerItemDecoration;
import com.zalritro.voucher.ecash.utils.Logger;

import giftvoucher.model.CopyableState;
import giftvoucher.model.GiftVoucher2;
import giftvoucher.model.GiftVoucherBooking;
import app.search.callbacks.SearchResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MyVoucherFragment extends Fragment implements SearchResultCallback {

    private final String logTag = "MyVoucherFragment";
    private final boolean logEnabled = true;
    private List<GiftVoucherBooking> voucherGroups;
    private RecyclerView recyclerView;
    private RelativeLayout noVoucherLayout;
    private TextView noVoucherText;
    private final String emptyMessage = "You have no coupons in your account";
    private VoucherDetailsClickListener clickListener = new VoucherDetailsClickListener();
    private DetailsCallback detailsCallback;
    private FilterListener filterListener;
    private List<GiftVoucherBooking> filteredGroups;
    private boolean filtering;
    private boolean filterApplied;
    private List<CopyableState> filteredItems;
    private Menu optionsMenu;
    private List<CopyableState> filterItems;
    private GiftVoucher2 selectedVoucher;
    /**
     * One dialog instance is reused each time the filter opens, with its data replaced by
     * setFilterData on every opening.
     */
    private FilterDialogFragment filterFragment = new FilterDialogFragment();

    /**
     * Shared by reference with the dialog, which adds and removes brand keys in it directly.
     */
    private Map<String, Boolean> filterSelections = new HashMap<>();

    /**
     * Unchecks every item in place; setFilterItems must have been called first or the loop has no
     * list to walk.
     */
    private void clearFilterSelections() {
        for (CopyableState stateItem : filterItems) {
            stateItem.setEnabled(false);
        }
    }

    /**
     * Item 0 is shown only when bookings exist, with the active icon when a filter is applied;
     * item 1 is always hidden here. Nothing happens until a menu has been captured.
     */
    private void updateMenuState() {
        if (optionsMenu != null) {
            if (voucherGroups != null && voucherGroups.size() > 0) {
                optionsMenu.getItem(0).setVisible(true);
                if (!filterApplied) {
                    optionsMenu.getItem(0).setIcon(R.drawable.icn_filter);
                } else {
                    optionsMenu.getItem(0).setIcon(R.drawable.filter_active_icon);
                }
            } else {
                optionsMenu.getItem(0).setVisible(false);
            }
            optionsMenu.getItem(1).setVisible(false);
        }
    }

    /**
     * Without an applied filter, selections left over from an earlier unapplied session are
     * cleared before the dialog opens; an applied filter keeps them. The dialog goes on the back
     * stack so that back removes it.
     */
    public void handleMenuSelection(MenuItem item, Menu menu) {
        Logger.d(logTag, "onOptionsItemSelected isFilterApplied:" + filterApplied, logEnabled);
        optionsMenu = menu;
        if (item.getItemId() == R.id.item_voucher_filter) {
            if (filterApplied) {
                filterFragment.setFilterData(filterItems, filterApplied, filterSelections);

            } else {
                resetFilters();
                filterFragment.setFilterData(filterItems, filterApplied, filterSelections);
            }
            filterFragment.setFilterCallback(this);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.my_voucher_frame_layout, filterFragment, filterFragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            // commit only schedules the transaction, so these menu changes are made before the
            // dialog's own lifecycle starts.
            filterFragment.prepareOptionsMenu(item, menu);

        } else if (item.getItemId() == R.id.item_filter_reset) {
            filterFragment.prepareOptionsMenuAfterReset(item, menu);
        }
    }

    public void resetFilters() {
        filterSelections.clear();
        clearFilterSelections();
    }

    /**
     * A null voucher is ignored; otherwise detailsCallback must already be set.
     */
    public void showVoucherDetails(GiftVoucher2 giftVoucher) {
        selectedVoucher = giftVoucher;
        Logger.d("BottomSheet", "view details called" + selectedVoucher, logEnabled);
        if (selectedVoucher != null) {
            detailsCallback.showDetails(selectedVoucher);
        }
    }


    /**
     * filteredItems gets its own list over the same items, while filterItems keeps the caller's
     * list.
     */
    public void setFilterItems(List<CopyableState> filterItems) {
        this.filteredItems = new ArrayList<>(filterItems);
        this.filterItems = filterItems;
    }

    /**
     * The data is stored even before the view exists; onViewCreated calls this again once
     * noVoucherLayout and recyclerView have been found.
     */
    public void showVoucherGroups(List<GiftVoucherBooking> giftVoucherBookings) {

        voucherGroups = giftVoucherBookings;
        if(noVoucherLayout!=null && recyclerView!=null) {
            updateMenuState();

            if (voucherGroups != null && !voucherGroups.isEmpty()) {
                noVoucherLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // Added only once because this method runs again on every data refresh.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
                }
                recyclerView.setLayoutManager(layoutManager);
                // The adapter shows the full list, so clicks must index it too.
                filtering = false;
                // The first call creates the adapter; later calls swap its sections and refresh
                // it.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(new MyVouchersAdapter(getActivity(), voucherGroups, clickListener));
                } else {
                    ((MyVouchersAdapter) recyclerView.getAdapter()).setSections(voucherGroups);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            } else {
                noVoucherText.setText(emptyMessage);
                noVoucherLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.voucher_list, viewGroup, false);
        Logger.d(logTag, "onCreateView() called", logEnabled);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(logTag, "onResume() called", logEnabled);
        getActivity().setTitle("My Shopping Coupons");
        updateMenuState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.d(logTag, "onViewCreated() called", logEnabled);
        noVoucherLayout = (RelativeLayout) view.findViewById(R.id.no_voucher_lay);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_voucher);
        noVoucherText = (TextView) view.findViewById(R.id.no_voucher_text);
        noVoucherText.setText("");
        if (voucherGroups != null) {
            showVoucherGroups(voucherGroups);
        }
    }

    /**
     * A missing or non-numeric tag leaves position at -1 and the tap is ignored. Taps are also
     * ignored until both detailsCallback and filterListener are set.
     */
    public class VoucherDetailsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The clicked view's tag holds the booking's position in the shown list
            int position = -1;
            if (view.getTag() != null) {
                try {
                    position = Integer.parseInt(String.valueOf(view.getTag()));
                } catch (Exception e) {
                    Logger.e(logTag, "Exception in onClick():" + e, logEnabled);
                }
            }
            Logger.d("BottomSheet", "view details called " + detailsCallback + " mBookedDetailsCallback:" + filterListener + " position:" + position, logEnabled);
            if (detailsCallback != null && filterListener != null && position != -1) {
                // The position indexes whichever list the adapter shows: filteredGroups while
                // filtering, otherwise voucherGroups.
                if (filtering && filteredGroups != null) {
                    filterListener.onBookingRefSelected(filteredGroups.get(position).getSuperPnr());
                } else {
                    filterListener.onBookingRefSelected(voucherGroups.get(position).getSuperPnr());
                }
            }

        }
    }

    /**
     * isApplied is true when Apply was pressed, and false when the dialog closes with no filter
     * applied. The icon depends only on whether any selection exists, not on isApplied.
     */
    @Override
    public void onFiltersChanged(Map<String, Boolean> selectedFilters, List<CopyableState> items, boolean isApplied) {
        this.filterSelections = selectedFilters;
        this.filtering = isApplied;
        this.filterItems = items;
        optionsMenu.getItem(0).setVisible(true);
        optionsMenu.getItem(1).setVisible(false);
        optionsMenu.getItem(0).setIcon(0);

        if (selectedFilters.size() > 0) {
            optionsMenu.getItem(0).setIcon(R.drawable.filter_active_icon);
        } else {
            optionsMenu.getItem(0).setIcon(R.drawable.icn_filter);
        }


        // Builds a new booking for each group holding only the vouchers whose non-null brand is a
        // selected key; groups with no match are dropped. Example: groups A{X,Y} and B{Z} with
        // selection {X} give one booking, A{X}.
        if (!selectedFilters.isEmpty()) {
            filteredGroups = new ArrayList<>();
            for (int i = 0; i < voucherGroups.size(); i++) {
                List<GiftVoucher2> giftVouchers = voucherGroups.get(i).getGiftVouchers();
                List<GiftVoucher2> filteredVouchers = new ArrayList<>();
                GiftVoucherBooking booking = new GiftVoucherBooking();
                for (int j = 0; j < giftVouchers.size(); j++) {
                    if (giftVouchers.get(j).getVoucherBrand() != null) {
                        if (selectedFilters.containsKey(giftVouchers.get(j).getVoucherBrand())) {
                            // Date and reference are copied on each match, and repeat copies write
                            // the same values.
                            booking.setPurchasedDate(voucherGroups.get(i).getPurchasedDate());
                            booking.setSuperPnr(voucherGroups.get(i).getSuperPnr());
                            filteredVouchers.add(giftVouchers.get(j));
                        }
                    }
                }
                if (filteredVouchers.size() > 0) {
                    booking.setGiftVouchers(filteredVouchers);
                    filteredGroups.add(booking);
                }
            }

        }


        // Only an adapter that is already attached is updated. filteredGroups is rebuilt above
        // only when a selection exists.
        if (recyclerView.getAdapter() != null) {
            if (filtering) {
                ((MyVouchersAdapter) recyclerView.getAdapter()).setSections(filteredGroups);
            } else {
                ((MyVouchersAdapter) recyclerView.getAdapter()).setSections(voucherGroups);
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void onSelectionChanged(boolean filterState) {
        // Only records the flag; the icon follows on the next updateMenuState or onFiltersChanged.
        this.filterApplied = filterState;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Captures the menu so later menu updates can reach it.
        optionsMenu = menu;
    }

    public void setFilterListener(FilterListener filterFragment) {
        this.filterListener = filterFragment;
    }

    public void setDetailsCallback(DetailsCallback detailsCallback) {
        this.detailsCallback = detailsCallback;
    }

    public interface FilterListener {
        void onBookingRefSelected(String bookingRef);
    }

    public interface DetailsCallback {
        void showDetails(GiftVoucher2 voucher);
    }

    @Override
    public @NotNull CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
