/*
 * Keeps the self-drive search result layout in step with a SelfDriveSearchResultViewModel: four
 * observable fields drive dimView, the distance label, the editable distance box and the
 * empty-result panel, and four click targets call view-model methods. Each change sets a bit in
 * mDirtyFlags (0x1 to 0x8 for the fields, 0x10 for a new view model, 0x20 for a full refresh), and
 * executeBindings takes and clears those bits, re-reads the affected fields and updates the views.
 * Typed distance text flows back into approxKmStringEdit. The included toolbar binding shares the
 * view model and lifecycle owner and is invalidated and executed with this one.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;

public class ActivitySelfDriveSearchResultBindingImpl extends ActivitySelfDriveSearchResultBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings reads these two tables. sIncludes places the toolbar include found in container
     * index 1 at slot 10, and sViewsWithIds maps plain view ids to slots 11 to 18. Slots not
     * listed here are located through view tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 is the size of the slot array, covering indexes 0 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_selfdrive_search_result"},
            new int[] {10},
            new int[] {com.zalritro.cars.R.layout.toolbar_selfdrive_search_result});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalritro.cars.R.id.approx_distance_label, 11);
        sViewsWithIds.put(com.zalritro.cars.R.id.distance_label, 12);
        sViewsWithIds.put(com.zalritro.cars.R.id.approx_distance_edit, 13);
        sViewsWithIds.put(com.zalritro.cars.R.id.ll_parent_clean_pass, 14);
        sViewsWithIds.put(com.zalritro.cars.R.id.cabs_clean_pass_rl, 15);
        sViewsWithIds.put(com.zalritro.cars.R.id.search_result_recycler_view, 16);
        sViewsWithIds.put(com.zalritro.cars.R.id.no_result, 17);
        sViewsWithIds.put(com.zalritro.cars.R.id.filter_fragment, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Binding for the included toolbar layout. Its view model, lifecycle owner, invalidation and
     * pending state are all forwarded from this binding.
     */
    private final com.zalritro.cars.databinding.ToolbarSelfdriveSearchResultBinding mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Click listeners with source ids 1 to 4, created in the constructor. Each one forwards to
     * _internalCallbackOnClick with its id, and that id picks the view-model method to call.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Two-way half of the distance box. It fires when editKm's text changes and copies the text
     * into viewModel.approxKmStringEdit. The view model is read at call time, and the typed text
     * is dropped when the view model or the field is null. Setting the field notifies observers,
     * so onFieldChange id 0 marks bit 0x1 and the next pass writes the same text back to editKm.
     */
    private androidx.databinding.InverseBindingListener editKmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.approxKmStringEdit.get ()
            //         is viewModel.approxKmStringEdit.set ((java.lang.String) editKmText)
            java.lang.String editKmText = TextAdapters.getText(editKm);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.approxKmStringEdit
            androidx.databinding.ObservableField<java.lang.String> viewModelApproxKmStringEdit = null;
            // viewModel
            com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel viewModel = mViewModel;
            // viewModel.approxKmStringEdit != null
            boolean viewModelApproxKmStringEditJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelApproxKmStringEdit = viewModel.getApproxKmStringEdit();

                viewModelApproxKmStringEditJavaLangObjectNull = (viewModelApproxKmStringEdit) != (null);
                if (viewModelApproxKmStringEditJavaLangObjectNull) {




                    viewModelApproxKmStringEdit.set(((java.lang.String) (editKmText)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with exactly 0x20
     * before any pass runs. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ActivitySelfDriveSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 19-entry array using view tags, the
        // include table and the id table. The private constructor then picks views out of that
        // array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySelfDriveSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding registers, matching registration ids 0
        // to 3 in onFieldChange. The casts take each named view from its slot; for example, editKm
        // comes from slot 5 and the shimmer root from slot 0.
        super(bindingComponent, root, 4
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // These tags served only to locate the views during mapBindings. Clearing them leaves each
        // view's tag free.
        this.backButton.setTag(null);
        this.dimView.setTag(null);
        this.distance.setTag(null);
        this.edit.setTag(null);
        this.editKm.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.zalritro.cars.databinding.ToolbarSelfdriveSearchResultBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback82 = new com.zalritro.cars.generated.callback.OnClickListener(this, 4);
        mCallback80 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass. Bit 0x20 is what attaches the click listeners and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are set to 0x20 rather than ORed with it because that bit alone lies inside
        // every mask tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x30, 0x20). One bit
        // is therefore enough to refresh everything.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any local bit is set or while the toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask. Replacing the view model therefore makes the next
            // pass re-read and re-register all four fields and hand the new model to the toolbar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 is
        // approxKmStringEdit, 1 is darkenRecycler, 2 is approxKmString and 3 is
        // shouldShowEmptyView. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApproxKmStringEdit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDarkenRecycler((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelApproxKmString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldShowEmptyView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelApproxKmStringEdit(androidx.databinding.ObservableField<java.lang.String> ViewModelApproxKmStringEdit, int fieldId) {
        // Observable fields report a value change with BR._all. Only that id dirties bit 0x1; any
        // other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDarkenRecycler(androidx.databinding.ObservableBoolean ViewModelDarkenRecycler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApproxKmString(androidx.databinding.ObservableField<java.lang.String> ViewModelApproxKmString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowEmptyView(androidx.databinding.ObservableBoolean ViewModelShouldShowEmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives mid-pass then
        // sets fresh bits for a following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelApproxKmStringEdit = null;
        int viewModelDarkenRecyclerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelApproxKmString = null;
        java.lang.String viewModelApproxKmStringGet = null;
        java.lang.String viewModelApproxKmStringEditGet = null;
        // (viewModel.approxKmString.get()) + (" kms")
        java.lang.String viewModelApproxKmStringApproxKmStringGet = null;
        com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelDarkenRecycler = null;
        androidx.databinding.ObservableBoolean viewModelShouldShowEmptyView = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDarkenRecycler = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowEmptyView = false;
        int viewModelShouldShowEmptyViewVISIBLEViewGONE = 0;

        // 0x3f spans bits 0x1 through 0x20. When none of them is set, no field is re-read and only
        // the toolbar pass at the end runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.approxKmStringEdit
                        viewModelApproxKmStringEdit = viewModel.getApproxKmStringEdit();
                    }
                // Observes this field as registration 0, replacing whatever instance was observed
                // before. With a null view model nothing is observed, and the box later receives
                // null text.
                updateRegistration(0, viewModelApproxKmStringEdit);


                if (viewModelApproxKmStringEdit != null) {
                    // read viewModel.approxKmStringEdit.get()
                    viewModelApproxKmStringEditGet = viewModelApproxKmStringEdit.get();
                }
            }
            // 0x32 means darkenRecycler changed, the view model changed or a full refresh was
            // requested. A null view model or null field reads as false, which hides dimView with
            // GONE.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.darkenRecycler
                        viewModelDarkenRecycler = viewModel.getDarkenRecycler();
                    }
                updateRegistration(1, viewModelDarkenRecycler);


                if (viewModelDarkenRecycler != null) {
                    // read viewModel.darkenRecycler.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDarkenRecycler = viewModelDarkenRecycler.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDarkenRecycler) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.darkenRecycler.get() ? View.VISIBLE : View.GONE
                viewModelDarkenRecyclerViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDarkenRecycler) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Builds the label by string concatenation, so "12" becomes "12 kms". A null view
            // model, field or value yields "null kms".
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.approxKmString
                        viewModelApproxKmString = viewModel.getApproxKmString();
                    }
                updateRegistration(2, viewModelApproxKmString);


                if (viewModelApproxKmString != null) {
                    // read viewModel.approxKmString.get()
                    viewModelApproxKmStringGet = viewModelApproxKmString.get();
                }

                    // read (viewModel.approxKmString.get()) + (" kms")
                    viewModelApproxKmStringApproxKmStringGet = (viewModelApproxKmStringGet) + (" kms");
            }
            // 0x38 drives the empty-result panel. A true value shows mboundView7, while false or a
            // null field hides it with GONE.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.shouldShowEmptyView
                        viewModelShouldShowEmptyView = viewModel.getShouldShowEmptyView();
                    }
                updateRegistration(3, viewModelShouldShowEmptyView);


                if (viewModelShouldShowEmptyView != null) {
                    // read viewModel.shouldShowEmptyView.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowEmptyView = viewModelShouldShowEmptyView.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowEmptyView) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.shouldShowEmptyView.get() ? View.VISIBLE : View.GONE
                viewModelShouldShowEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // This block runs only on a full refresh, so listeners and the watcher are attached
            // once. Click handlers read mViewModel at click time, so a later view-model swap needs
            // no reattachment.
            this.backButton.setOnClickListener(mCallback80);
            this.edit.setOnClickListener(mCallback79);
            // Hands editKm and the inverse listener to TextAdapters; this is how typing reaches
            // approxKmStringEdit.
            TextAdapters.setTextWatcher(this.editKm, null, null, null, editKmandroidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback82);
            this.search.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.dimView.setVisibility(viewModelDarkenRecyclerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextAdapters.setText(this.distance, viewModelApproxKmStringApproxKmStringGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // One-way half of the distance box. It reruns after every inverse write, because that
            // write sets bit 0x1.
            TextAdapters.setText(this.editKm, viewModelApproxKmStringEditGet);
        }
        // 0x30 means the toolbar gets the view model only when the model is replaced or on a full
        // refresh, not on field changes.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView7.setVisibility(viewModelShouldShowEmptyViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's views are
        // updated.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId matches the id each OnClickListener got in the constructor: 1 (edit) calls
        // editKm, 2 (backButton) calls cancelEdit, 3 (search) calls update and 4 (mboundView8)
        // calls gotoFilter. Each case reads mViewModel once into a local and does nothing when it
        // is null, so clicks before setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.editKm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancelEdit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.update();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.gotoFilter();
                }
                break;
            }
        }
    }
}
