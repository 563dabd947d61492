/*
 * Shows the vehicle or category list inside a parent fragment and forwards every list update,
 * refresh toggle and back-press query to a VehicleListHandler built once the view exists. A
 * categories response that arrives before the view is created is kept and replayed in
 * onViewCreated; until then, calls that need the handler do nothing, and back is allowed.
 */
package com.zalritro.cars.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.zalritro.cars.R;
import com.zalritro.cars.handler.VehicleListHandler;
import com.zalritro.cars.interfaces.OnProductChosenListener;
import com.zalritro.cars.task.p2presponse.VehicleClassesResponse;
import com.zalritro.cars.task.response.YatraCategoriesResponse;

public class VehicleListFragment extends BaseFragment {

    private VehicleListHandler vehicleListHandler;
    private YatraCategoriesResponse yatraCategoriesResponse;
    private OnProductChosenListener onProductChosenListener;

    @Override
    public void onResume() {
        super.onResume();
        // The parent is told on each resume, but only when it is a P2PBaseFragment.
        if (getParentFragment() instanceof P2PBaseFragment) {
            ((P2PBaseFragment)getParentFragment()).onFragmentChange(this);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_vehicle_list;
    }

    @Override
    protected void initializeView(View view) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vehicleListHandler = new VehicleListHandler(getActivity(), view, getOrder());
        // The listener was captured in onAttach, which runs before the view is created, so it is
        // ready to pass on here.
        vehicleListHandler.setOnProductChosenListener(onProductChosenListener);
        // Replays a categories response that arrived while the handler did not exist yet.
        if (yatraCategoriesResponse != null) {
            vehicleListHandler.updateRecyclerView(yatraCategoriesResponse);
        }
    }

    public void updateRecyclerView(VehicleClassesResponse vehicleClassesResponse) {
        // Vehicle class responses are not stored, so one that arrives before onViewCreated is
        // dropped.
        if (vehicleListHandler != null) {
            vehicleListHandler.updateRecyclerView(vehicleClassesResponse);
        }
    }

    public void updateRecyclerView(YatraCategoriesResponse yatraCategoriesResponse) {
        this.yatraCategoriesResponse = yatraCategoriesResponse;
        if (vehicleListHandler != null) {
            vehicleListHandler.updateRecyclerView(yatraCategoriesResponse);
        }
    }

    public boolean isBackEnabled() {
        // With no handler there is no sheet to collapse, so back is allowed; otherwise the handler
        // may collapse an expanded sheet and refuse.
        return vehicleListHandler == null? true: vehicleListHandler.isBackAllowed();
    }

    public void showRefreshView() {
        if (vehicleListHandler != null) {
            vehicleListHandler.showRefreshView();
        }
    }

    public void hideRefreshView() {
        if (vehicleListHandler != null) {
            vehicleListHandler.hideRefreshView();
        }
    }

    @Override
    public boolean isBackAllowed() {
        return vehicleListHandler == null ? true : vehicleListHandler.isBackAllowed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If there is no parent fragment, casting null succeeds and the listener stays null.
            onProductChosenListener = (OnProductChosenListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement MyInterface");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
