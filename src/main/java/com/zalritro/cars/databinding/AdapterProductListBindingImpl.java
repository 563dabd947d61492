/*
 * Binds one product-list row to a ProductsAdapterItemViewModel: four observable fields on the
 * model (color, fare text, name text, ETA text) feed three text views and a logo tint, and a click
 * on the row calls the model's onViewClick. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Bit 0x20 stands for everything, so
 * the invalidateAll in the constructor makes the first pass bind every view and attach the click
 * listener.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wang.avi.AVLoadingIndicatorView;
import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.generated.callback.OnClickListener;

public class AdapterProductListBindingImpl extends AdapterProductListBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 5 holds the loading indicator, a view with an id but no bound expression; the bindings
     * array has six slots, 0 to 5, to fit it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avi, 5);
    }
    // listeners
    private final View.OnClickListener mCallback41;

    public AdapterProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: slots 0 to 4 are tagged views from the layout,
        // and slot 5 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching registration ids 0 to 3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (AVLoadingIndicatorView) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            );
        // The tags the layout used to locate bound views are cleared, which leaves each view's tag
        // free for other code; the root is tagged with this binding instead.
        this.primaryDescriptionText.setTag(null);
        this.productClassName.setTag(null);
        this.secondaryDescriptionText.setTag(null);
        this.vehicleClassLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier bits, including the all-ones start
                // value, are replaced by the single 0x20 bit, and every mask in executeBindings
                // includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this one variable is known; returning false for any other id lets the caller tell
        // that the value was not applied.
        if (BR.productsAdapterItemViewModel == variableId) {
            setProductsAdapterItemViewModel((com.zalritro.cars.home.viewmodels.ProductsAdapterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductsAdapterItemViewModel(com.zalritro.cars.home.viewmodels.ProductsAdapterItemViewModel ProductsAdapterItemViewModel) {
        // Only the reference is stored here; the new model's fields are registered during the next
        // executeBindings.
        this.mProductsAdapterItemViewModel = ProductsAdapterItemViewModel;
        synchronized(this) {
            // Flag 4 appears in masks 0x31, 0x32, 0x34 and 0x38, so a new model refreshes every
            // bound value but does not reattach the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.productsAdapterItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is color, 1 fare text, 2 name text
        // and 3 ETA text.
        switch (localFieldId) {
            case 0 :
                return onChangeProductsAdapterItemViewModelProductColor(((androidx.databinding.ObservableField<java.lang.Integer>) object), fieldId);
            case 1 :
                return onChangeProductsAdapterItemViewModelProductFareText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeProductsAdapterItemViewModelProductNameText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeProductsAdapterItemViewModelEtaText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        // An unknown id reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeProductsAdapterItemViewModelProductColor(androidx.databinding.ObservableField<java.lang.Integer> ProductsAdapterItemViewModelProductColor, int fieldId) {
        // ObservableField reports a change of its value as BR._all; any other field id returns
        // false and schedules no rebind. The three handlers below follow the same rule for flags
        // 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsAdapterItemViewModelProductFareText(androidx.databinding.ObservableField<java.lang.String> ProductsAdapterItemViewModelProductFareText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsAdapterItemViewModelProductNameText(androidx.databinding.ObservableField<java.lang.String> ProductsAdapterItemViewModelProductNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsAdapterItemViewModelEtaText(androidx.databinding.ObservableField<java.lang.String> ProductsAdapterItemViewModelEtaText, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null or 0 when their branch is skipped; each is used only under the
        // same mask below, so a skipped value is never written to a view.
        java.lang.Integer productsAdapterItemViewModelProductColorGet = null;
        java.lang.String productsAdapterItemViewModelProductFareTextGet = null;
        com.zalritro.cars.home.viewmodels.ProductsAdapterItemViewModel productsAdapterItemViewModel = mProductsAdapterItemViewModel;
        java.lang.String productsAdapterItemViewModelEtaTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> productsAdapterItemViewModelProductColor = null;
        int safeUnboxProductsAdapterItemViewModelProductColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> productsAdapterItemViewModelProductFareText = null;
        androidx.databinding.ObservableField<java.lang.String> productsAdapterItemViewModelEtaText = null;
        java.lang.String productsAdapterItemViewModelProductNameTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> productsAdapterItemViewModelProductNameText = null;

        // 0x3f covers all six flags; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flags 0, 4 and 5: the color field changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (productsAdapterItemViewModel != null) {
                        // read productsAdapterItemViewModel.productColor
                        productsAdapterItemViewModelProductColor = productsAdapterItemViewModel.getProductColor();
                    }
                    // Registering even a null field drops the listener on the previous model's
                    // field, so only the current field can raise flag 0.
                    updateRegistration(0, productsAdapterItemViewModelProductColor);


                    if (productsAdapterItemViewModelProductColor != null) {
                        // read productsAdapterItemViewModel.productColor.get()
                        productsAdapterItemViewModelProductColorGet = productsAdapterItemViewModelProductColor.get();
                    }
                    // read safeUnbox(productsAdapterItemViewModel.productColor.get())
                    safeUnboxProductsAdapterItemViewModelProductColorGet = androidx.databinding.ViewDataBinding.safeUnbox(productsAdapterItemViewModelProductColorGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (productsAdapterItemViewModel != null) {
                        // read productsAdapterItemViewModel.productFareText
                        productsAdapterItemViewModelProductFareText = productsAdapterItemViewModel.getProductFareText();
                    }
                    updateRegistration(1, productsAdapterItemViewModelProductFareText);


                    if (productsAdapterItemViewModelProductFareText != null) {
                        // read productsAdapterItemViewModel.productFareText.get()
                        productsAdapterItemViewModelProductFareTextGet = productsAdapterItemViewModelProductFareText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (productsAdapterItemViewModel != null) {
                        // read productsAdapterItemViewModel.etaText
                        productsAdapterItemViewModelEtaText = productsAdapterItemViewModel.getEtaText();
                    }
                    updateRegistration(3, productsAdapterItemViewModelEtaText);


                    if (productsAdapterItemViewModelEtaText != null) {
                        // read productsAdapterItemViewModel.etaText.get()
                        productsAdapterItemViewModelEtaTextGet = productsAdapterItemViewModelEtaText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (productsAdapterItemViewModel != null) {
                        // read productsAdapterItemViewModel.productNameText
                        productsAdapterItemViewModelProductNameText = productsAdapterItemViewModel.getProductNameText();
                    }
                    updateRegistration(2, productsAdapterItemViewModelProductNameText);


                    if (productsAdapterItemViewModelProductNameText != null) {
                        // read productsAdapterItemViewModel.productNameText.get()
                        productsAdapterItemViewModelProductNameTextGet = productsAdapterItemViewModelProductNameText.get();
                    }
            }
        }
        // Only the invalidate-all bit attaches the listener; replacing the model keeps the same
        // listener, which reads the current model on each click.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mainLayout.setOnClickListener(mCallback41);
        }
        // 0x32 is flags 1, 4 and 5; a null fare text is passed to the text view as null.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.primaryDescriptionText, productsAdapterItemViewModelProductFareTextGet);
        }
        // One color value goes to all three text views and, as a tint, to the logo; a null model
        // or a null color unboxes to 0, so every one of them gets color 0.
        if ((dirtyFlags & 0x31L) != 0) {

            this.primaryDescriptionText.setTextColor(safeUnboxProductsAdapterItemViewModelProductColorGet);
            this.productClassName.setTextColor(safeUnboxProductsAdapterItemViewModelProductColorGet);
            this.secondaryDescriptionText.setTextColor(safeUnboxProductsAdapterItemViewModelProductColorGet);
            // setImageTintList needs API 21, so on older devices the logo keeps its untinted
            // image.
            if(getBuildSdkInt() >= 21) {
                // Converters wraps the single color in a ColorStateList for the tint.
                this.vehicleClassLogo.setImageTintList(Converters.convertColorToColorStateList(safeUnboxProductsAdapterItemViewModelProductColorGet));
            }
        }
        // 0x34 is flags 2, 4 and 5, covering the name text.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.productClassName, productsAdapterItemViewModelProductNameTextGet);
        }
        // 0x38 is flags 3, 4 and 5, covering the ETA text.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryDescriptionText, productsAdapterItemViewModelEtaTextGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so the click goes to whichever model is bound when the
        // row is tapped; if none is bound, the click is ignored.
        com.zalritro.cars.home.viewmodels.ProductsAdapterItemViewModel productsAdapterItemViewModel = mProductsAdapterItemViewModel;
        // productsAdapterItemViewModel != null
        boolean productsAdapterItemViewModelJavaLangObjectNull = false;



        productsAdapterItemViewModelJavaLangObjectNull = (productsAdapterItemViewModel) != (null);
        if (productsAdapterItemViewModelJavaLangObjectNull) {

            productsAdapterItemViewModel.onViewClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productsAdapterItemViewModel.productColor
        flag 1 (0x2L): productsAdapterItemViewModel.productFareText
        flag 2 (0x4L): productsAdapterItemViewModel.productNameText
        flag 3 (0x8L): productsAdapterItemViewModel.etaText
        flag 4 (0x10L): productsAdapterItemViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
