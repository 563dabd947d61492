/*
 * Binds one favorite-location row to a FavoriteLocationsListViewModel: it shows the model's
 * address and tag text and its label icon, and shows or hides a menu area whose clicks reach
 * onMenuClick. Setting the view model, or a change in one of its four observable fields, ORs a bit
 * into mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits under
 * the object lock, re-reads only the affected fields and pushes them to the views. The fields are
 * watched under local ids 0 to 3, the same ids onFieldChange switches on, so each id must stay
 * paired with its handler and its flag bit.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class AdapterFavoriteLocationsBindingImpl extends AdapterFavoriteLocationsBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the three views that carry no data to slots 5, 6 and 7 of the
     * bindings array, so mapBindings can place them by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainLayout, 5);
        sViewsWithIds.put(R.id.pick_up_layout_search, 6);
        sViewsWithIds.put(R.id.favIcon, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback29;

    public AdapterFavoriteLocationsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an 8-slot array: slots 5 to 7 come from sViewsWithIds, slot 0 is the
        // root ConstraintLayout, and slots 1 to 4 hold the data-bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterFavoriteLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, ids 0 to 3, matching the cases of
        // onFieldChange; the view arguments must keep the order of the super constructor's
        // parameters.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.address.setTag(null);
        this.locationIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.menuIconLayout.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with the full-invalidation bit, so the first
        // executeBindings reads every field and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough, because each field mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38) and the listener mask 0x20 include this
                // bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, whether from a field, the view model or full invalidation, still
            // waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves state untouched and returns
        // false, so the caller knows the variable was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.commons.adapters.FavoriteLocationsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalritro.cars.commons.adapters.FavoriteLocationsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four field masks, so a new model re-reads every field; the click
            // listener is not reattached, since that needs 0x20, and it reads mViewModel at click
            // time anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 showMenu, 1
        // tag, 2 address, 3 labelIcon; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMenu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowMenu(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowMenu, int fieldId) {
        // Only a change reported with fieldId BR._all marks showMenu dirty; any other fieldId is
        // ignored and returns false, and the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTag(androidx.databinding.ObservableField<java.lang.String> ViewModelTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelLabelIcon, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set adds fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTagGet = null;
        com.zalritro.cars.commons.adapters.FavoriteLocationsListViewModel viewModel = mViewModel;
        java.lang.String viewModelAddressGet = null;
        boolean viewModelShowMenuGet = false;
        android.graphics.drawable.Drawable viewModelLabelIconGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelLabelIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTag = null;
        int viewModelShowMenuViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowMenu = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;

        // 0x3f covers bits 0 to 5. For example, after only the tag field changes, dirtyFlags is
        // 0x2, so only the 0x32 block runs and only the tag text is reset.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs for a showMenu change (0x1), a new view model (0x10) or full invalidation
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMenu
                        viewModelShowMenu = viewModel.getShowMenu();
                    }
                    // Registering on each pass keeps the current model's showMenu field under
                    // watch; a null argument drops the earlier registration for id 0.
                    updateRegistration(0, viewModelShowMenu);


                    // A null field or null value leaves viewModelShowMenuGet false, so the menu
                    // layout becomes GONE; safeUnbox turns a null Boolean into false instead of
                    // throwing.
                    if (viewModelShowMenu != null) {
                        // read viewModel.showMenu.get()
                        viewModelShowMenuGet = ViewDataBinding.safeUnbox(viewModelShowMenu.get());
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowMenuGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showMenu.get() ? View.VISIBLE : View.GONE
                    viewModelShowMenuViewVISIBLEViewGONE = ((viewModelShowMenuGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tag
                        viewModelTag = viewModel.getTag();
                    }
                    updateRegistration(1, viewModelTag);


                    if (viewModelTag != null) {
                        // read viewModel.tag.get()
                        viewModelTagGet = viewModelTag.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateRegistration(2, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelIcon
                        viewModelLabelIcon = viewModel.getLabelIcon();
                    }
                    updateRegistration(3, viewModelLabelIcon);


                    if (viewModelLabelIcon != null) {
                        // read viewModel.labelIcon.get()
                        viewModelLabelIconGet = viewModelLabelIcon.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // With a null view model or a null address field, the text is set to null.
            TextViewBindingAdapter.setText(this.address, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.locationIcon, viewModelLabelIconGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // VISIBLE only when showMenu holds true; otherwise GONE.
            this.menuIconLayout.setVisibility(viewModelShowMenuViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation, that is, from the constructor or a later
            // invalidateAll; it stays attached across view model swaps because the click handler
            // looks up mViewModel when the click happens.
            this.menuIconLayout.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tag, viewModelTagGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.zalritro.cars.commons.adapters.FavoriteLocationsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set, or after it is set to null, does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onMenuClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showMenu
        flag 1 (0x2L): viewModel.tag
        flag 2 (0x4L): viewModel.address
        flag 3 (0x8L): viewModel.labelIcon
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showMenu.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showMenu.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
