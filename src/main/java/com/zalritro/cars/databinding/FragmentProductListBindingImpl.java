/*
 * Binds the product-list fragment layout to a ProductListViewModel. The model's button text, text
 * color and background are pushed onto one Button, and its refreshing flag sets the visibility of
 * one LinearLayout. A click on that Button reaches the model's onRequestRideClick through a click
 * listener that calls back into this binding. State is one long of dirty bits: setters and
 * field-change callbacks only set bits and request a rebind. executeBindings later takes and
 * clears the bits under the object lock, re-reads only the flagged observable fields, re-registers
 * listeners on them and updates the matching views.
 */
package com.zalritro.cars.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.generated.callback.OnClickListener;
import com.zalritro.cars.home.viewmodels.ProductListViewModel;
import com.zalritro.cars.widgets.viewpager.WrapNonSwipableViewPager;

/**
 * Acts as both the concrete binding and the Listener for its own click callback, so clicks come
 * back through _internalCallbackOnClick rather than a separate object.
 */
public class FragmentProductListBindingImpl extends FragmentProductListBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array. These three views have no expression bound to
     * them and are only handed to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 follow the bound views 0 to 2, which gives the array size of 6 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.productLayout, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    // OnClickListener
    private final View.OnClickListener mCallback78;

    /**
     * mapBindings walks the root view tree and returns an array of 6 views. Bound views fill slots
     * 0 to 2, and the id-mapped views above fill slots 3 to 5.
     */
    public FragmentProductListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor's count of 4 is the number of observable fields watched, matching local
     * field ids 0 to 3 used by updateRegistration and onFieldChange.
     */
    private FragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts rely on the slot order fixed by sViewsWithIds: 5 is the pager, 3 the product
        // layout and 4 the tab layout.
        super(bindingComponent, root, 4
            , (WrapNonSwipableViewPager) bindings[5]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (Button) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the tag
        // free for other use.
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding can later find it
        // from the view.
        setRootTag(root);
        // listeners
        mCallback78 = new OnClickListener(this, 1);
        // Must run last, after every view field and mCallback78 are assigned, because the first
        // bindings pass touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, leaves only flag 5 set. Every mask in executeBindings
                // includes 0x20 (0x31, 0x32, 0x34, 0x38 and 0x3f), so this one bit forces a full
                // pass. 0x20 is also the only bit that attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including flag 5 after invalidateAll, means executeBindings still has work
        // to do.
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
        if (BR.productListViewModel == variableId) {
            setProductListViewModel((ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductListViewModel(ProductListViewModel ProductListViewModel) {
        this.mProductListViewModel = ProductListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of the binding itself that the variable changed before the views are
        // refreshed.
        notifyPropertyChanged(BR.productListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductListViewModelButtonTextColor((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeProductListViewModelIsProductBeingRefreshed((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeProductListViewModelButtonBackground((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeProductListViewModelButtonText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductListViewModelButtonTextColor(ObservableField<Integer> productListViewModelButtonTextColor, int fieldId) {
        // Only a whole-object change notification sets the bit; ObservableField reports set() with
        // BR._all, so any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductListViewModelIsProductBeingRefreshed(ObservableField<Boolean> productListViewModelIsProductBeingRefreshed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductListViewModelButtonBackground(ObservableField<Drawable> productListViewModelButtonBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductListViewModelButtonText(ObservableField<String> productListViewModelButtonText, int fieldId) {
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
        // productListViewModel != null
        boolean productListViewModelJavaLangObjectNull = false;
        // ViewDataBinding.safeUnbox(productListViewModel.isProductBeingRefreshed.get())
        boolean productListViewModelIsProductBeingRefreshed = false;
        // productListViewModel.isProductBeingRefreshed
        ObservableField<java.lang.Boolean> productListViewModelIsProductBeingRefreshed1 = null;
        // ViewDataBinding.safeUnbox(productListViewModel.buttonTextColor.get())
        int productListViewModelButtonTextColor = 0;
        // productListViewModel.buttonTextColor.get()
        java.lang.Integer productListViewModelButtonTextColorGet = null;
        // productListViewModel.isProductBeingRefreshed.get() ? View.VISIBLE : View.GONE
        int productListViewModelIsProductBeingRefreshedViewVISIBLEViewGONE = 0;
        // productListViewModel.isProductBeingRefreshed.get()
        java.lang.Boolean productListViewModelIsProductBeingRefreshed1Get = null;
        // productListViewModel.buttonText
        ObservableField<java.lang.String> productListViewModelButtonText = null;
        // productListViewModel.buttonText.get()
        java.lang.String productListViewModelButtonTextGet = null;
        // productListViewModel.buttonTextColor
        ObservableField<java.lang.Integer> productListViewModelButtonTextColor1 = null;
        // productListViewModel
        com.zalritro.cars.home.viewmodels.ProductListViewModel productListViewModel = mProductListViewModel;
        // productListViewModel.buttonBackground.get()
        android.graphics.drawable.Drawable productListViewModelButtonBackgroundGet = null;
        // productListViewModel.buttonBackground
        ObservableField<android.graphics.drawable.Drawable> productListViewModelButtonBackground = null;

        // 0x3f covers flags 0 to 5; with none of them set, no model reads happen and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {

                // productListViewModel != null
                productListViewModelJavaLangObjectNull = (productListViewModel) != (null);
            // 0x31 combines flag 0 (text color field), flag 4 (view model) and flag 5 (full
            // invalidate).
            if ((dirtyFlags & 0x31L) != 0) {

                if (productListViewModelJavaLangObjectNull) {
                    // read productListViewModel.buttonTextColor
                    productListViewModelButtonTextColor1 = productListViewModel.getButtonTextColor();
                }
                // Runs even when the field is null, so a removed view model also drops the
                // listener on the previous field.
                updateRegistration(0, productListViewModelButtonTextColor1);


                if (productListViewModelButtonTextColor1 != null) {
                    // read productListViewModel.buttonTextColor.get()
                    productListViewModelButtonTextColorGet = productListViewModelButtonTextColor1.get();
                }


                    // read ViewDataBinding.safeUnbox(productListViewModel.buttonTextColor.get())
                    productListViewModelButtonTextColor = ViewDataBinding.safeUnbox(productListViewModelButtonTextColorGet);
            }

            // 0x32 combines flag 1 (refreshing field) with flags 4 and 5.
            if ((dirtyFlags & 0x32L) != 0) {

                if (productListViewModelJavaLangObjectNull) {
                    // read productListViewModel.isProductBeingRefreshed
                    productListViewModelIsProductBeingRefreshed1 = productListViewModel.isProductBeingRefreshed();
                }
                updateRegistration(1, productListViewModelIsProductBeingRefreshed1);


                if (productListViewModelIsProductBeingRefreshed1 != null) {
                    // read productListViewModel.isProductBeingRefreshed.get()
                    productListViewModelIsProductBeingRefreshed1Get = productListViewModelIsProductBeingRefreshed1.get();
                }


                    // read ViewDataBinding.safeUnbox(productListViewModel.isProductBeingRefreshed.get())
                    productListViewModelIsProductBeingRefreshed = ViewDataBinding.safeUnbox(productListViewModelIsProductBeingRefreshed1Get);
                if((dirtyFlags & 0x32L) != 0) {
                    if(productListViewModelIsProductBeingRefreshed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(productListViewModel.isProductBeingRefreshed.get()) ? View.VISIBLE : View.GONE
                    productListViewModelIsProductBeingRefreshedViewVISIBLEViewGONE = ((productListViewModelIsProductBeingRefreshed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 combines flag 2 (background field) with flags 4 and 5; the drawable is left
            // null when the model or field is null.
            if ((dirtyFlags & 0x34L) != 0) {

                if (productListViewModelJavaLangObjectNull) {
                    // read productListViewModel.buttonBackground
                    productListViewModelButtonBackground = productListViewModel.getButtonBackground();
                }
                updateRegistration(2, productListViewModelButtonBackground);


                if (productListViewModelButtonBackground != null) {
                    // read productListViewModel.buttonBackground.get()
                    productListViewModelButtonBackgroundGet = productListViewModelButtonBackground.get();
                }
            }
            // 0x38 combines flag 3 (button text field) with flags 4 and 5.
            if ((dirtyFlags & 0x38L) != 0) {

                if (productListViewModelJavaLangObjectNull) {
                    // read productListViewModel.buttonText
                    productListViewModelButtonText = productListViewModel.getButtonText();
                }
                updateRegistration(3, productListViewModelButtonText);


                if (productListViewModelButtonText != null) {
                    // read productListViewModel.buttonText.get()
                    productListViewModelButtonTextGet = productListViewModelButtonText.get();
                }
            }
        }
        // Each view update uses the same mask as the read above it, so a view is only set from a
        // value computed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setTextColor(productListViewModelButtonTextColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The binding adapter applies the drawable, including null, as the Button's
            // background.
            ViewBindingAdapter.setBackground(this.mboundView1, productListViewModelButtonBackgroundGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, productListViewModelButtonTextGet);
        }
        // The listener never changes, so it is attached only on a full invalidate, not on each
        // field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback78);
        }
        // Applies VISIBLE when the refresh flag is true, otherwise GONE.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setVisibility(productListViewModelIsProductBeingRefreshedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // productListViewModel != null
        boolean productListViewModelJavaLangObjectNull = false;
        // productListViewModel
        com.zalritro.cars.home.viewmodels.ProductListViewModel productListViewModel = mProductListViewModel;



        productListViewModelJavaLangObjectNull = (productListViewModel) != (null);
        // A click while no view model is set does nothing.
        if (productListViewModelJavaLangObjectNull) {


            productListViewModel.onRequestRideClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productListViewModel.buttonTextColor
        flag 1 (0x2L): productListViewModel.isProductBeingRefreshed
        flag 2 (0x4L): productListViewModel.buttonBackground
        flag 3 (0x8L): productListViewModel.buttonText
        flag 4 (0x10L): productListViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): productListViewModel.isProductBeingRefreshed.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): productListViewModel.isProductBeingRefreshed.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
