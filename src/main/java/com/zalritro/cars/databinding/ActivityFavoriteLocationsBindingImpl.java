/*
 * Binds the favourite-locations screen to a FavoriteLocationsViewModel. It switches which panels
 * are visible from the model's displayParentView flag and forwards the button's click to the
 * model. Setters, field-change callbacks and invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, reads the flag once, and applies
 * the visibilities and the click listener. The included toolbar binding is invalidated, given the
 * lifecycle owner and executed together with this one, so its pending state also counts as pending
 * here.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalritro.cars.BR;

public class ActivityFavoriteLocationsBindingImpl extends ActivityFavoriteLocationsBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * Describes one layout included under the root (binding slot 0): the p2p_toolbar layout, whose
     * binding is stored at slot 5 of the 7-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"p2p_toolbar"},
            new int[] {5},
            new int[] {com.zalritro.cars.R.layout.p2p_toolbar});
        // Maps views found by id rather than by binding tag to their slot; the favorites list
        // lands in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalritro.cars.R.id.favoritesList, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Listener for the Button in slot 4; created once in the constructor with source id 1 and
     * attached during the first binding pass.
     */
    private final android.view.View.OnClickListener mCallback75;

    public ActivityFavoriteLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array: slot 0 is the root, slots
        // 1, 2 and 4 are the tagged layouts and button, slot 3 is the card, slot 5 is the toolbar
        // binding and slot 6 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the view model's displayParentView and
        // 1 is the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zalritro.cars.databinding.P2pToolbarBinding) bindings[5]
            );
        // The tags used to locate views while mapping are cleared, so these views carry no binding
        // tags afterwards.
        this.buttonLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Links the toolbar binding to this one, so that its changes reach onChangeToolbarlayout.
        setContainedBinding(this.toolbarlayout);
        setRootTag(root);
        // listeners
        mCallback75 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings pass attaches the click
        // listener and computes the visibilities even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x8 alone triggers every
                // visibility binding (the 0xd mask includes 0x8) and the listener binding. The
                // toolbar is invalidated separately on the next line.
                mDirtyFlags = 0x8L;
        }
        toolbarlayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarlayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the favoriteLocationsViewModel variable belongs to this layout; any other id
        // returns false, so the caller knows it was not applied.
        boolean variableSet = true;
        if (BR.favoriteLocationsViewModel == variableId) {
            setFavoriteLocationsViewModel((com.zalritro.cars.commons.activity.FavoriteLocationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavoriteLocationsViewModel(com.zalritro.cars.commons.activity.FavoriteLocationsViewModel FavoriteLocationsViewModel) {
        // Bit 0x4 marks the view model reference as changed; it falls inside the 0xd mask that
        // recomputes the visibilities.
        this.mFavoriteLocationsViewModel = FavoriteLocationsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favoriteLocationsViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field index registered through updateRegistration or by the
        // contained toolbar binding; unknown indices report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteLocationsViewModelDisplayParentView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarlayout((com.zalritro.cars.databinding.P2pToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavoriteLocationsViewModelDisplayParentView(androidx.databinding.ObservableField<java.lang.Boolean> FavoriteLocationsViewModelDisplayParentView, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag dirty; other property ids return
        // false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarlayout(com.zalritro.cars.databinding.P2pToolbarBinding Toolbarlayout, int fieldId) {
        // Same as above but sets bit 0x2. That bit is outside the 0xd mask, so a toolbar change
        // does not recompute this screen's visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> FavoriteLocationsViewModelDisplayParentView = null;
        java.lang.Boolean FavoriteLocationsViewModelDisplayParentViewGet = null;
        com.zalritro.cars.commons.activity.FavoriteLocationsViewModel favoriteLocationsViewModel = mFavoriteLocationsViewModel;
        boolean favoriteLocationsViewModelDisplayParentViewInvisibleJavaLangObjectNull = false;
        int favoriteLocationsViewModelDisplayParentViewGetViewGONEViewVISIBLE = 0;
        int favoriteLocationsViewModelDisplayParentViewGet1ViewGONEViewVISIBLE = 0;

        // 0xd covers a field change (0x1), a new view model (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (favoriteLocationsViewModel != null) {
                    // read favoriteLocationsViewModel.displayParentView
                    FavoriteLocationsViewModelDisplayParentView = favoriteLocationsViewModel.getDisplayParentView();
                }
                // Re-registers observation on the current ObservableField at slot 0. With a null
                // view model, null is passed and no field is observed.
                updateRegistration(0, FavoriteLocationsViewModelDisplayParentView);


                if (FavoriteLocationsViewModelDisplayParentView != null) {
                    // read favoriteLocationsViewModel.displayParentView.get()
                    FavoriteLocationsViewModelDisplayParentViewGet = FavoriteLocationsViewModelDisplayParentView.get();
                }


                // read ViewDataBinding.safeUnbox(favoriteLocationsViewModel.displayParentView.get())
                favoriteLocationsViewModelDisplayParentViewInvisibleJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(FavoriteLocationsViewModelDisplayParentViewGet);
            // safeUnbox above turns a missing view model, field or value into false, so all those
            // cases show the same panels as an explicit false.
            if((dirtyFlags & 0xdL) != 0) {
                if(favoriteLocationsViewModelDisplayParentViewInvisibleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }



                // read ViewDataBinding.safeUnbox(favoriteLocationsViewModel.displayParentView.get()) ? View.GONE : View.VISIBLE
                favoriteLocationsViewModelDisplayParentViewGetViewGONEViewVISIBLE = ((favoriteLocationsViewModelDisplayParentViewInvisibleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewDataBinding.safeUnbox(favoriteLocationsViewModel.displayParentView.get()) ? View.VISIBLE : View.GONE
                favoriteLocationsViewModelDisplayParentViewGet1ViewGONEViewVISIBLE = ((favoriteLocationsViewModelDisplayParentViewInvisibleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is attached only on full invalidation, meaning the first pass or a pass
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView4.setOnClickListener(mCallback75);
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Worked case: a true flag makes buttonLayout and mboundView2 VISIBLE and mboundView1
            // GONE. A false or null flag flips all three, so only one of the two groups is shown
            // at a time.
            this.buttonLayout.setVisibility(favoriteLocationsViewModelDisplayParentViewGet1ViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(favoriteLocationsViewModelDisplayParentViewGetViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(favoriteLocationsViewModelDisplayParentViewGet1ViewGONEViewVISIBLE);
        }
        // Runs the included toolbar's pending bindings last, within the same pass.
        executeBindingsOn(toolbarlayout);
    }
    /**
     * Receives the clicks forwarded by mCallback75; sourceId is not checked. With no view model
     * set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.zalritro.cars.commons.activity.FavoriteLocationsViewModel viewModel = mFavoriteLocationsViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.addOtherFavoriteLocation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
