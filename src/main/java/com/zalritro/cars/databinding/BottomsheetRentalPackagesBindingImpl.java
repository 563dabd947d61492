/*
 * Shows or hides the rental packages sheet's error and loading views from two ObservableBoolean
 * fields of RentalPackagesViewModel. A new view model, or a change in either boolean, sets its
 * dirty bit and asks for a rebind. executeBindings re-reads both fields whichever bit changed,
 * moves the listeners onto the fields of the current model, and sets each view VISIBLE or GONE.
 * Each view is set on its own, so both can be visible at once.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Binds the rental packages sheet: the error view is VISIBLE while
 * RentalPackagesViewModel.shouldShowError is true and the loading view while shouldShowLoading is
 * true, each GONE otherwise. Slots: 0 root, 1 error view, 2 loading view, 3 done, 4
 * hourlyPackageRecyclerView.
 */
public class BottomsheetRentalPackagesBindingImpl extends BottomsheetRentalPackagesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression, after the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        // Done and the list come after the two bound views, at slots 3 and 4, which the superclass
        // constructor receives.
        sViewsWithIds.put(R.id.done, 3);
        sViewsWithIds.put(R.id.hourly_package_recycler_view, 4);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public BottomsheetRentalPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, error view, loading view, done and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomsheetRentalPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: id 0 is shouldShowError and id 1 is shouldShowLoading.
        // These are the ids used in updateRegistration and in the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the highest flag and lies inside the 0xf mask, so the first pass binds
                // both visibilities.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused and false is returned, which tells the caller the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.rentals.viewmodels.RentalPackagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalritro.cars.rentals.viewmodels.RentalPackagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the model itself; on the next pass both fields are read from the new
            // model, or taken as false if the model is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A set on shouldShowError, for example set(true), arrives here with BR._all.
                return onChangeViewModelShouldShowError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShouldShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowError(androidx.databinding.ObservableBoolean ViewModelShouldShowError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is the error flag; returning true makes the binding schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowLoading(androidx.databinding.ObservableBoolean ViewModelShouldShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is the loading flag, handled the same way as the error flag.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the model per pass makes both fields come from the same object.
        com.zalritro.cars.rentals.viewmodels.RentalPackagesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShouldShowError = null;
        boolean viewModelShouldShowErrorGet = false;
        androidx.databinding.ObservableBoolean viewModelShouldShowLoading = null;
        boolean viewModelShouldShowLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.shouldShowError
                viewModelShouldShowError = viewModel.getShouldShowError();
            }
            // When the model is null this passes null, which removes the listener from the
            // previous model's field.
            updateRegistration(0, viewModelShouldShowError);
            if (viewModelShouldShowError != null) {
                // Without a field, the value keeps its false default, and the view becomes GONE
                // below.
                viewModelShouldShowErrorGet = viewModelShouldShowError.get();
            }
            if (viewModel != null) {
                // read viewModel.shouldShowLoading
                viewModelShouldShowLoading = viewModel.getShouldShowLoading();
            }
            updateRegistration(1, viewModelShouldShowLoading);
            if (viewModelShouldShowLoading != null) {
                viewModelShouldShowLoadingGet = viewModelShouldShowLoading.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: shouldShowError true and shouldShowLoading false give the error view
            // VISIBLE and the loading view GONE; GONE also takes the view out of the layout.
            this.mboundView1.setVisibility(viewModelShouldShowErrorGet ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView2.setVisibility(viewModelShouldShowLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModelShouldShowError
        flag 1 (0x2L): ViewModelShouldShowLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
