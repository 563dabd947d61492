/*
 * Drives a bottom sheet that holds a RecyclerView of vehicle classes or trip categories. Each
 * update first shows the refresh view with a zero peek height, then fills or refreshes the adapter
 * and sizes the peek height to at most three rows, then hides the refresh view again. Row height
 * is unknown until the list is laid out, so the list update re-posts itself every 250 ms until a
 * row has been measured. A "more" bar under the list reports how many rows are hidden and toggles
 * the sheet between collapsed and expanded, while back presses collapse an expanded sheet first.
 */
package com.zalritro.cars.handler;

import android.os.Handler;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.adapters.VehicleProductsAdapter;
import com.zalritro.cars.adapters.YatraCategoriesAdapter;
import com.zalritro.cars.interfaces.OnProductChosenListener;
import com.zalritro.cars.models.p2p.OngoingTrip;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.task.p2presponse.VehicleClassesResponse;
import com.zalritro.cars.task.response.YatraCategoriesResponse;

public class VehicleListHandler implements View.OnClickListener{

    private final FragmentActivity activity;
    private final Order order;
    private BottomSheetBehavior<View> behavior;
    private View bottomSheet;
    private RecyclerView recyclerView;
    private LinearLayout moreCabsLayout, refreshLayout;
    private ImageView compressIcon;
    private RelativeLayout cabsLayout;
    private TextView moreCabText;
    private final View view;
    /**
     * Row limit for the collapsed sheet; childViewHeight stays 0 until a row is measured, and
     * tileCount holds the last count passed to updateListHeight.
     */
    private int MAX_CHILD_COUNT_ON_COLLAPSED = 3, childViewHeight, peekHeight, tileCount;
    private LinearLayoutManager layoutManager;
    private VehicleProductsAdapter vehicleProductsAdapter;
    private YatraCategoriesAdapter yatraCategoriesAdapter;
    private VehicleClassesResponse vehicleClassesResponse;
    private YatraCategoriesResponse yatraCategoriesResponse;
    private OnProductChosenListener onProductChosenListener;
    private String travelType;

    public VehicleListHandler(FragmentActivity activity, View view, Order order) {
        this.activity = activity;
        this.view = view;
        this.order = order;
        // Every other method uses the views found here, so these lookups must succeed on the given
        // view.
        initializeView();
    }

    private void initializeView() {
        cabsLayout = (RelativeLayout) view.findViewById(R.id.cabsLayout);
        refreshLayout = (LinearLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setVisibility(View.GONE);
        moreCabsLayout = (LinearLayout) view.findViewById(R.id.moreCabsLayout);
        moreCabsLayout.setOnClickListener(this);
        moreCabsLayout.setVisibility(View.GONE);
        moreCabText = (TextView) view.findViewById(R.id.moreCabText);
        compressIcon = (ImageView) view.findViewById(R.id.compressIcon);
        compressIcon.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        bottomSheet = view.findViewById(R.id.bottomLayout);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(bottomSheetCallback);
    }

    public void showRefreshView() {
        cabsLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // A peek height of zero collapses the sheet to nothing while the refresh view is shown.
        updateBottomSheetHeight(0);
    }

    public void hideRefreshView() {
        cabsLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }


    public void updateRecyclerView(final VehicleClassesResponse vehicleClassesResponse) {
        showRefreshView();
        bottomSheet.setVisibility(View.VISIBLE);
        this.vehicleClassesResponse = vehicleClassesResponse;
        updateListView(vehicleClassesResponse);
        // Order matters: the refresh view shown first is hidden again inside updateListHeight,
        // whichever branch it takes.
        updateListHeight(vehicleClassesResponse.getVehicleClasses().size());
    }

    private void updateListView(final VehicleClassesResponse vehicleClassesResponse) {
        // The adapter is created and attached only on the first call; later calls reuse it and
        // swap in the new list.
        if (recyclerView.getAdapter() == null) {
            vehicleProductsAdapter = new VehicleProductsAdapter(order, activity);
            vehicleProductsAdapter.setOnProductChosenListener(onProductChosenListener);
            vehicleProductsAdapter.setVehicleListHandler(this);
            vehicleProductsAdapter.setVehicleClassList(vehicleClassesResponse.getVehicleClasses());
            recyclerView.setAdapter(vehicleProductsAdapter);
        } else {
            // While the sheet is dragging, settling or in any other state, the update is skipped,
            // and so is the retry below.
            if(behavior.getState() != BottomSheetBehavior.STATE_COLLAPSED &&
                    behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) return;
            vehicleProductsAdapter.setVehicleClassList(vehicleClassesResponse.getVehicleClasses());
            vehicleProductsAdapter.notifyDataSetChanged();
        }
        // Item height is only known after layout, so measure it and retry shortly
        if (childViewHeight == 0) {
            // The runnable measures a row and then repeats this method; with the adapter now
            // attached it takes the refresh branch, and it keeps re-posting for as long as no row
            // has been measured.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setChildViewHeight();
                    updateListView(vehicleClassesResponse);
                }
            }, 250);
        } else {
            updateBottomSheetHeight(vehicleClassesResponse.getVehicleClasses().size());
        }
    }

    public void updateRecyclerView(final YatraCategoriesResponse yatraCategoriesResponse) {
        // The row limit is reset to three before each categories update.
        MAX_CHILD_COUNT_ON_COLLAPSED = 3;
        showRefreshView();
        bottomSheet.setVisibility(View.VISIBLE);
        this.yatraCategoriesResponse = yatraCategoriesResponse;
        updateListView(yatraCategoriesResponse);
        updateListHeight(yatraCategoriesResponse.getYatraCategories().size());
    }

    private void updateListView(final YatraCategoriesResponse yatraCategoriesResponse) {
        if (recyclerView.getAdapter() == null) {
            yatraCategoriesAdapter = new YatraCategoriesAdapter(order, activity);
            yatraCategoriesAdapter.setOnProductChosenListener(onProductChosenListener);
            // The travel type must be set before the first categories update, since it is read
            // only when the adapter is created.
            yatraCategoriesAdapter.setTravelType(getTravelType());
            yatraCategoriesAdapter.setVehicleListHandler(this);
            yatraCategoriesAdapter.setVehicleClassList(yatraCategoriesResponse.getYatraCategories());
            recyclerView.setAdapter(yatraCategoriesAdapter);
        } else {
            if(behavior.getState() != BottomSheetBehavior.STATE_COLLAPSED &&
                    behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) return;
            yatraCategoriesAdapter.setVehicleClassList(yatraCategoriesResponse.getYatraCategories());
            yatraCategoriesAdapter.notifyDataSetChanged();
        }
        if (childViewHeight == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setChildViewHeight();
                    updateListView(yatraCategoriesResponse);
                }
            }, 250);
        } else {
            updateBottomSheetHeight(yatraCategoriesResponse.getYatraCategories().size());
        }
    }

    /**
     * Picks what the bar under the list shows: a hidden-row count when there are more rows than
     * fit, "No cabs available" when there are none, and otherwise nothing while collapsed.
     */
    private void updateListHeight(int tileCount) {
        this.tileCount = tileCount;
        if (tileCount > MAX_CHILD_COUNT_ON_COLLAPSED) {
            moreCabsLayout.setVisibility(View.VISIBLE);
            // Categories are checked first, so once a categories response has been stored its
            // wording is used.
            if (yatraCategoriesResponse != null) {
                moreCabText.setText(getMoreCategoryText());
            } else if (vehicleClassesResponse != null) {
                moreCabText.setText(getMoreCabText());
            }
            moreCabsLayout.setVisibility(View.VISIBLE);
            updateBottomSheetHeight(tileCount);
            hideRefreshView();
        } else if (tileCount == 0) {
            moreCabText.setText("No cabs available");
            updateBottomSheetHeight(tileCount);
            moreCabsLayout.setVisibility(View.VISIBLE);
            hideRefreshView();
        } else {
            // With one to three rows the bar is hidden only while collapsed, so an expanded sheet
            // keeps its collapse control.
            if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                moreCabsLayout.setVisibility(View.GONE);
            }
            hideRefreshView();
        }
    }

    /**
     * Peek height is the row height times the visible rows, capped at the limit; with 120 px rows,
     * five tiles give 360 and two give 240, and before a row is measured it is always 0.
     */
    private void updateBottomSheetHeight(int updatedTileCount) {
        if (updatedTileCount > MAX_CHILD_COUNT_ON_COLLAPSED) {
            peekHeight = getChildViewHeight() * MAX_CHILD_COUNT_ON_COLLAPSED;
        } else {
            peekHeight = getChildViewHeight() * updatedTileCount;
        }
        behavior.setPeekHeight(peekHeight);
        // Setting the collapsed state again after the peek height changes applies it to a sheet
        // that is already collapsed.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private String getMoreCategoryText() {
        // Called only when there are more categories than the limit, so the count is at least one;
        // five categories give "+2 categories more" and four give "+1 category more".
        int moreCabs = yatraCategoriesResponse.getYatraCategories().size() - MAX_CHILD_COUNT_ON_COLLAPSED;
        String moreCabText =  moreCabs == 1? "+" + String.valueOf(moreCabs) + " category more" :
                "+" + String.valueOf(moreCabs) + " categories more";
        return moreCabText;
    }

    private String getMoreCabText() {
        // Six vehicle classes with the limit of three give "+3 more".
        int moreCabs = vehicleClassesResponse.getVehicleClasses().size() - MAX_CHILD_COUNT_ON_COLLAPSED;
        String moreCabText =  moreCabs == 1? "+" + String.valueOf(moreCabs) + " more" :
                "+" + String.valueOf(moreCabs) + " more";
        return moreCabText;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.moreCabsLayout) {
            // The toggle works only when rows are hidden, that is when the last tile count
            // exceeded the limit.
            if (!isScrollValid()) return;
            // Only the two settled states toggle; a click while the sheet is dragging or settling
            // is ignored.
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                compressIcon.setVisibility(View.GONE);
                moreCabText.setVisibility(View.VISIBLE);
            } else if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                compressIcon.setVisibility(View.VISIBLE);
                moreCabText.setVisibility(View.GONE);
            }
        }
    }

    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // When the sheet is expanded the compress icon is shown and the count text hidden, and
            // when collapsed the reverse; on collapse the bar is hidden if the response reports no
            // cabs.
            switch (newState) {
                case BottomSheetBehavior.STATE_EXPANDED:
                    bottomSheetCollapsed();
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    bottomSheetExpanded();
                    if (isNoCabsAvailable()) {
                        moreCabsLayout.setVisibility(View.GONE);
                    }
                    break;
                case BottomSheetBehavior.STATE_DRAGGING:
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Takes the height of the first row the RecyclerView has laid out, trying the vehicle adapter
     * before the categories adapter; if no row is laid out yet, the height stays 0 and the caller
     * retries.
     */
    private void setChildViewHeight() {
        if (childViewHeight == 0) {
            if (vehicleProductsAdapter != null) {
                for (int i = 0; i < vehicleProductsAdapter.getItemCount(); i++) {
                    // Returns null for positions without a laid-out view, so the scan skips ahead
                    // to the first visible row.
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        childViewHeight = holder.itemView.getHeight();
                        return;
                    }
                }
            }
            if (yatraCategoriesAdapter != null) {
                for (int i = 0; i < yatraCategoriesAdapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        childViewHeight = holder.itemView.getHeight();
                        break;
                    }
                }
            }
        }
    }

    public int getChildViewHeight() {
        return childViewHeight;
    }

    private void bottomSheetExpanded() {
        moreCabText.setVisibility(View.VISIBLE);
        compressIcon.setVisibility(View.GONE);
    }

    private void bottomSheetCollapsed() {
        compressIcon.setVisibility(View.VISIBLE);
        moreCabText.setVisibility(View.GONE);
    }

    /**
     * True if either stored response, of whichever type, reports that no cab is available.
     */
    public boolean isNoCabsAvailable() {
        return (vehicleClassesResponse != null && vehicleClassesResponse.isNoCabAvailable())
                || (yatraCategoriesResponse != null && yatraCategoriesResponse.isNoCabAvailable());
    }

    public void onOngoingTripExist(OngoingTrip ongoingTrip) {
        // A null trip leaves the sheet as it is; any ongoing trip hides both the sheet and its
        // bar.
        if (ongoingTrip != null) {
            moreCabsLayout.setVisibility(View.GONE);
            bottomSheet.setVisibility(View.GONE);
        }
    }

    /**
     * Besides answering, this collapses an expanded sheet and returns false, so the first back
     * press only closes the sheet.
     */
    public boolean isBackAllowed() {
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return false;
        } else {
            return true;
        }
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public String getTravelType() {
        return travelType;
    }

    /**
     * Uses the tile count from the last list update, not the adapter's current size.
     */
    public boolean isScrollValid() {
        if (tileCount > MAX_CHILD_COUNT_ON_COLLAPSED) return true;

        return false;
    }

    public void setOnProductChosenListener(OnProductChosenListener onProductChosenListener) {
        this.onProductChosenListener = onProductChosenListener;
    }
}
