/*
 * Declares the views and the view-model slot for the self-drive search result screen, and provides
 * static inflate and bind entry points for its layout. The factories resolve the concrete binding
 * through DataBindingUtil from R.layout.activity_self_drive_search_result. A subclass is expected
 * to receive the views in constructor order and to implement setViewModel, storing the model in
 * mViewModel.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel;

/**
 * Abstract because the variable setter and the binding logic belong to a concrete subclass. This
 * class only holds the view references.
 */
public abstract class ActivitySelfDriveSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final PercentRelativeLayout approxDistanceEdit;

    @NonNull
    public final RelativeLayout approxDistanceLabel;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout cabsCleanPassRl;

    @NonNull
    public final FrameLayout dimView;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView distanceLabel;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final EditText editKm;

    @NonNull
    public final FrameLayout filterFragment;

    @NonNull
    public final LinearLayout llParentCleanPass;

    @NonNull
    public final TextView noResult;

    @NonNull
    public final ImageView search;

    @NonNull
    public final RecyclerView searchResultRecyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * Protected so the subclass's setViewModel can store the model here. getViewModel returns
     * whatever was last stored, which is null before any call.
     */
    @Bindable
    protected SelfDriveSearchResultViewModel mViewModel;

    /**
     * Each argument is the view found for the matching layout element. _localFieldCount is
     * forwarded unchanged and sizes the base class's tracking of observable fields.
     */
    protected ActivitySelfDriveSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   PercentRelativeLayout approxDistanceEdit,
                                                   RelativeLayout approxDistanceLabel,
                                                   ImageView backButton,
                                                   RelativeLayout cabsCleanPassRl,
                                                   FrameLayout dimView,
                                                   TextView distance,
                                                   TextView distanceLabel,
                                                   ImageView edit,
                                                   EditText editKm,
                                                   FrameLayout filterFragment,
                                                   LinearLayout llParentCleanPass,
                                                   TextView noResult,
                                                   ImageView search,
                                                   RecyclerView searchResultRecyclerView,
                                                   ShimmerFrameLayout shimmerViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approxDistanceEdit = approxDistanceEdit;
        this.approxDistanceLabel = approxDistanceLabel;
        this.backButton = backButton;
        this.cabsCleanPassRl = cabsCleanPassRl;
        this.dimView = dimView;
        this.distance = distance;
        this.distanceLabel = distanceLabel;
        this.edit = edit;
        this.editKm = editKm;
        this.filterFragment = filterFragment;
        this.llParentCleanPass = llParentCleanPass;
        this.noResult = noResult;
        this.search = search;
        this.searchResultRecyclerView = searchResultRecyclerView;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    /**
     * Implementations store the model in mViewModel and are expected to refresh the bound views.
     * Null is accepted.
     */
    public abstract void setViewModel(@Nullable SelfDriveSearchResultViewModel viewModel);

    @Nullable
    public SelfDriveSearchResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelfDriveSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers that don't set one get the same result as
        // the deprecated overload with a null-like default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelfDriveSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached to anything and its layout
        // params come from no container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelfDriveSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root with attachToRoot false to inflateInternal for this layout id.
        return ViewDataBinding.<ActivitySelfDriveSearchResultBinding>inflateInternal(inflater, R.layout.activity_self_drive_search_result, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySelfDriveSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelfDriveSearchResultBinding>inflateInternal(inflater, R.layout.activity_self_drive_search_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelfDriveSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelfDriveSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is resolved by this layout's id, so the view passed in should be the root of
        // an inflated activity_self_drive_search_result layout, and the result is cast to this
        // type.
        return (ActivitySelfDriveSearchResultBinding)bind(component, view, R.layout.activity_self_drive_search_result);
    }
}
