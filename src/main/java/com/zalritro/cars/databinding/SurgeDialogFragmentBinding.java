/*
 * Declares the data-binding type for the surge_dialog_fragment layout, exposing the surgeIcon view
 * and a SurgeDialogViewModel variable. Every static bind and inflate overload resolves to
 * ViewDataBinding.bind or inflateInternal with the surge_dialog_fragment layout ID, using
 * DataBindingUtil.getDefaultComponent() when no component is given. A concrete subclass must
 * implement setSurgeDialogViewModel, which is where the view model gets stored in
 * mSurgeDialogViewModel.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.SurgeDialogViewModel;

public abstract class SurgeDialogFragmentBinding extends ViewDataBinding {
    public static SurgeDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SurgeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SurgeDialogFragmentBinding bind(@NonNull View view, Object component) {
        // The cast holds only if the library maps this layout ID to a subclass of this type.
        return (SurgeDialogFragmentBinding) ViewDataBinding.bind(component, view, R.layout.surge_dialog_fragment);
    }

    @Deprecated
    @NonNull
    public static SurgeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (SurgeDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.surge_dialog_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SurgeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SurgeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // Inflates detached and without a parent, so the root has no parent-derived layout params.
        return (SurgeDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.surge_dialog_fragment, null, false, component);
    }

   @NonNull
    public final ImageView surgeIcon;

    /**
     * Stays null until setSurgeDialogViewModel runs; this class never assigns it itself.
     */
    protected SurgeDialogViewModel mSurgeDialogViewModel;

    protected SurgeDialogFragmentBinding(Object component, View root,
        int localFieldCount,
        ImageView surgeIcon) {
        // localFieldCount sets how many observable fields the base class can watch on behalf of
        // the subclass.
        super(component, root, localFieldCount);
        this.surgeIcon = surgeIcon;
    }

    public abstract void setSurgeDialogViewModel(SurgeDialogViewModel surgeDialogViewModel);

    /**
     * Returns whatever the last setSurgeDialogViewModel call stored, or null before any call.
     */
    public SurgeDialogViewModel getSurgeDialogViewModel() {
        return mSurgeDialogViewModel;
    }
}
