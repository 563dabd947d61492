/*
 * Keeps the product-list tab layout in step with a ProductsListViewModel. The model's icon and
 * message fill an empty-state ImageView and TextView, and two Integer fields set the visibility of
 * the message container and of the RecyclerView. One long of dirty bits records which of the four
 * observed fields, or the view model itself, changed. Setters and field callbacks only set bits
 * and request a rebind. executeBindings takes and clears the bits under the lock, re-reads only
 * the flagged fields, re-registers listeners and pushes the values onto the views.
 */
package com.zalritro.cars.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.BR;
import com.zalritro.cars.home.viewmodels.ProductsListViewModel;

public class FragmentProductListTabBindingImpl extends FragmentProductListTabBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-mapped views, so all five slots of the bindings array hold
        // bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public FragmentProductListTabBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 matches the four views held here plus the RecyclerView in slot 1 passed
        // to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductListTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields watched, matching local field ids 0 to 3.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The RecyclerView is a bound view too, so its locating tag is cleared like the others.
        this.productsLitView.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the first pass updates all four target
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20). Every mask in executeBindings contains it, so all four
                // fields are read and all four views updated.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.productsListViewModel == variableId) {
            setProductsListViewModel((ProductsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductsListViewModel(ProductsListViewModel ProductsListViewModel) {
        this.mProductsListViewModel = ProductsListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.productsListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductsListViewModelNoVehiclesIcon((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeProductsListViewModelNoVehiclesMessage((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeProductsListViewModelMessageVisibility((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeProductsListViewModelListVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductsListViewModelNoVehiclesIcon(ObservableField<Drawable> productsListViewModelNoVehiclesIcon, int fieldId) {
        // ObservableField reports set() with BR._all; only that id marks the icon dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsListViewModelNoVehiclesMessage(ObservableField<String> productsListViewModelNoVehiclesMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsListViewModelMessageVisibility(ObservableField<Integer> productsListViewModelMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsListViewModelListVisibility(ObservableField<Integer> productsListViewModelListVisibility, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // productsListViewModel != null
        boolean productsListViewModelJavaLangObjectNull = false;
        // productsListViewModel.listVisibility.get()
        java.lang.Integer productsListViewModelListVisibilityGet = null;
        // productsListViewModel.noVehiclesIcon
        ObservableField<android.graphics.drawable.Drawable> productsListViewModelNoVehiclesIcon = null;
        // productsListViewModel
        com.zalritro.cars.home.viewmodels.ProductsListViewModel productsListViewModel = mProductsListViewModel;
        // productsListViewModel.noVehiclesMessage.get()
        java.lang.String productsListViewModelNoVehiclesMessageGet = null;
        // productsListViewModel.messageVisibility
        ObservableField<java.lang.Integer> productsListViewModelMessageVisibility = null;
        // productsListViewModel.noVehiclesIcon.get()
        android.graphics.drawable.Drawable productsListViewModelNoVehiclesIconGet = null;
        // productsListViewModel.messageVisibility.get()
        java.lang.Integer productsListViewModelMessageVisibilityGet = null;
        // ViewDataBinding.safeUnbox(productsListViewModel.messageVisibility.get())
        int productsListViewModelMessageVisibilitySafeUnbox = 0;
        // ViewDataBinding.safeUnbox(productsListViewModel.listVisibility.get())
        int productsListViewModelListVisibilitySafeUnbox = 0;
        // productsListViewModel.listVisibility
        ObservableField<java.lang.Integer> productsListViewModelListVisibility = null;
        // productsListViewModel.noVehiclesMessage
        ObservableField<java.lang.String> productsListViewModelNoVehiclesMessage = null;

        // Nothing is read when none of flags 0 to 5 is set.
        if ((dirtyFlags & 0x3fL) != 0) {

                // productsListViewModel != null
                productsListViewModelJavaLangObjectNull = (productsListViewModel) != (null);
            // 0x31 is flag 0 (icon field) plus flags 4 and 5. updateRegistration runs even for a
            // null field, so a previous field stops being observed.
            if ((dirtyFlags & 0x31L) != 0) {
                if (productsListViewModelJavaLangObjectNull) {
                        productsListViewModelNoVehiclesIcon = productsListViewModel.getNoVehiclesIcon();
                }
                updateRegistration(0, productsListViewModelNoVehiclesIcon);


                if (productsListViewModelNoVehiclesIcon != null) {
                    // read productsListViewModel.noVehiclesIcon.get()
                    productsListViewModelNoVehiclesIconGet = productsListViewModelNoVehiclesIcon.get();
                }
            }
            // 0x32 is flag 1 (message field) plus flags 4 and 5.
            if ((dirtyFlags & 0x32L) != 0) {
                if (productsListViewModelJavaLangObjectNull) {
                        productsListViewModelNoVehiclesMessage = productsListViewModel.getNoVehiclesMessage();
                }
                updateRegistration(1, productsListViewModelNoVehiclesMessage);


                if (productsListViewModelNoVehiclesMessage != null) {
                    // read productsListViewModel.noVehiclesMessage.get()
                    productsListViewModelNoVehiclesMessageGet = productsListViewModelNoVehiclesMessage.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (productsListViewModelJavaLangObjectNull) {
                        productsListViewModelMessageVisibility = productsListViewModel.getMessageVisibility();
                }
                updateRegistration(2, productsListViewModelMessageVisibility);


                if (productsListViewModelMessageVisibility != null) {
                    // read productsListViewModel.messageVisibility.get()
                    productsListViewModelMessageVisibilityGet = productsListViewModelMessageVisibility.get();
                }

                // safeUnbox turns null into 0, which equals View.VISIBLE. A missing model or value
                // therefore shows the message container rather than hiding it.
                productsListViewModelMessageVisibilitySafeUnbox = ViewDataBinding.safeUnbox(productsListViewModelMessageVisibilityGet);
            }
            // 0x38 is flag 3 (list visibility field) plus flags 4 and 5.
            if ((dirtyFlags & 0x38L) != 0) {
                if (productsListViewModelJavaLangObjectNull) {
                        productsListViewModelListVisibility = productsListViewModel.getListVisibility();
                }
                updateRegistration(3, productsListViewModelListVisibility);


                if (productsListViewModelListVisibility != null) {
                    // read productsListViewModel.listVisibility.get()
                    productsListViewModelListVisibilityGet = productsListViewModelListVisibility.get();
                }

                // As with the message, a null value unboxes to 0, so the list is shown.
                productsListViewModelListVisibilitySafeUnbox = ViewDataBinding.safeUnbox(productsListViewModelListVisibilityGet);
            }
        }
        // Each view is set only under the same mask that computed its value earlier in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(productsListViewModelMessageVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The adapter sets the drawable as given, so a null icon clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, productsListViewModelNoVehiclesIconGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, productsListViewModelNoVehiclesMessageGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The Integer is passed to setVisibility unchecked, so the model must supply one of
            // View's visibility constants.
            this.productsLitView.setVisibility(productsListViewModelListVisibilitySafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productsListViewModel.noVehiclesIcon
        flag 1 (0x2L): productsListViewModel.noVehiclesMessage
        flag 2 (0x4L): productsListViewModel.messageVisibility
        flag 3 (0x8L): productsListViewModel.listVisibility
        flag 4 (0x10L): productsListViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
