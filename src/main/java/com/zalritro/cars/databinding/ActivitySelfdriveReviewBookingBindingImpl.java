/*
 * Drives the review-booking screen's pay button and an included progress view from
 * ReviewBookingViewModel: the button text follows payNowText, the progress root is VISIBLE or GONE
 * according to showLoading.shouldShowLoading, and a click calls payNow. setViewModel,
 * invalidateAll and the field callbacks record changes as bits in mDirtyFlags. executeBindings
 * takes a snapshot of the mask, recomputes the affected values, re-registers observers, updates
 * the views and then runs the included binding's pending work. Invalidation, pending checks and
 * the lifecycle owner are all forwarded to the included binding.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class ActivitySelfdriveReviewBookingBindingImpl extends ActivitySelfdriveReviewBookingBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes view_progress, and that include's binding goes into slot 2 of
        // the 10-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_progress"},
            new int[] {2},
            new int[] {R.layout.view_progress});
        // Ids map to slots 3 through 9; slot 1 is the pay button, found without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trip_details, 3);
        sViewsWithIds.put(R.id.cabs_clean_pass_rl, 4);
        sViewsWithIds.put(R.id.document_details, 5);
        sViewsWithIds.put(R.id.promo_details, 6);
        sViewsWithIds.put(R.id.fare_details, 7);
        sViewsWithIds.put(R.id.gst_wrapper, 8);
        sViewsWithIds.put(R.id.content_frame, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included progress layout; its root is the view whose visibility this class
     * toggles.
     */
    private final com.zalritro.cars.databinding.ViewProgressBinding mboundView01;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback68;

    /**
     * The 10 slots are 0 for the root, 1 for the button, 2 for the include, and 3 to 9 for the
     * containers with ids.
     */
    public ActivitySelfdriveReviewBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelfdriveReviewBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes payNowText and slot 1 observes shouldShowLoading, matching the
        // onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01 = (com.zalritro.cars.databinding.ViewProgressBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback68 exists, so the first pass, with bit 0x8 set, can attach it to the
        // button.
        invalidateAll();
    }

    /**
     * Also invalidates the included binding so its views are refreshed in the same cycle.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included binding counts as pending here too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayNowText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoadingShouldShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayNowText(androidx.databinding.ObservableField<java.lang.String> ViewModelPayNowText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 only for BR._all, the id that ObservableBoolean.set reports.
     */
    private boolean onChangeViewModelShowLoadingShouldShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoadingShouldShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock so that changes arriving during binding are kept
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPayNowTextGet = null;
        int viewModelShowLoadingShouldShowLoadingViewVisibleViewGone = 0;
        com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel viewModel = mViewModel;
        com.zalritro.cars.selfdrive.viewmodel.ShowLoadingViewModel viewModelShowLoading = null;
        boolean viewModelShowLoadingShouldShowLoadingViewModelShowLoadingShouldShowLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayNowText = null;
        androidx.databinding.ObservableBoolean viewModelShowLoadingShouldShowLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {


        // 0xe is bits 1, 2 and 3: the loading flag changed, the model was replaced, or a full
        // refresh was requested.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.shouldShowLoading
                    viewModelShowLoadingShouldShowLoading = viewModelShowLoading.getShouldShowLoading();
                }
                // Only the nested ObservableBoolean is observed; a different showLoading object
                // inside the same model is picked up only after setViewModel or invalidateAll.
                updateRegistration(1, viewModelShowLoadingShouldShowLoading);


                // A null model, showLoading or boolean leaves the flag false, so the progress view
                // is GONE.
                if (viewModelShowLoadingShouldShowLoading != null) {
                    // read viewModel.showLoading.shouldShowLoading.get()
                    viewModelShowLoadingShouldShowLoadingViewModelShowLoadingShouldShowLoadingGet = viewModelShowLoadingShouldShowLoading.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelShowLoadingShouldShowLoadingViewModelShowLoadingShouldShowLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.showLoading.shouldShowLoading.get() ? View.VISIBLE : View.GONE
                viewModelShowLoadingShouldShowLoadingViewVisibleViewGone = ((viewModelShowLoadingShouldShowLoadingViewModelShowLoadingShouldShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd is bits 0, 2 and 3; a loading change alone (0x2) does not re-read payNowText.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.payNowText
                    viewModelPayNowText = viewModel.getPayNowText();
                }
                updateRegistration(0, viewModelPayNowText);


                if (viewModelPayNowText != null) {
                    // read viewModel.payNowText.get()
                    viewModelPayNowTextGet = viewModelPayNowText.get();
                }
        }
        }
        // Only the included root's visibility changes; its children keep their state.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView01.getRoot().setVisibility(viewModelShowLoadingShouldShowLoadingViewVisibleViewGone);
        }
        // Bit 0x8 is set only by invalidateAll, so the listener is attached on the first pass; it
        // does not need to be re-attached after setViewModel because the callback reads mViewModel
        // at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback68);
        }
        // A null payNowText, or no model, clears the button's label.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPayNowTextGet);
        }
        // Runs the included binding's pending work at the end of this pass so both update
        // together.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once into a local, so a click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is ignored; the single listener created with id 1 leads only here.
            viewModel.payNow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payNowText
        flag 1 (0x2L): viewModel.showLoading.shouldShowLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showLoading.shouldShowLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showLoading.shouldShowLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
