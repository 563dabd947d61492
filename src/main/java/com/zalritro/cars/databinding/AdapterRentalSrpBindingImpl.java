/*
 * Fills a rental search result card from a RentalSrpListAdapterViewModel and routes two clicks
 * back to it: parentLayout calls onTileClicked, and the view in slot 4 calls showFareBreakup. No
 * fields of the model are observed, so views change only when a model is set or invalidateAll
 * runs; both OR a bit into mDirtyFlags and request a rebind. executeBindings reads every getter in
 * one pass and derives one visibility from displaySlashedPrice for the discount fare and the
 * slashed price. It attaches the listeners only on the invalidate-all pass.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.generated.callback.OnClickListener;
import com.zalritro.cars.rentals.fragment.RentalSrpListAdapterViewModel;

public class AdapterRentalSrpBindingImpl extends AdapterRentalSrpBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 12 hold views that have ids but no bound expression; with the tagged slots 0 to 8
     * they make up the 13 slots that mapBindings is asked for.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vendorIcon, 9);
        sViewsWithIds.put(R.id.vehicleIcon, 10);
        sViewsWithIds.put(R.id.priceLayout, 11);
        sViewsWithIds.put(R.id.fareBenefitsLayout, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slots 4 and 5 are views without ids, reachable only through these fields; slot 4 takes the
     * fare-breakup click and slot 5 shows the discount fare.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;

    public AdapterRentalSrpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterRentalSrpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            );
        this.fareAdvanceText.setTag(null);
        this.fareText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.parentLayout.setTag(null);
        this.slashedPriceText.setTag(null);
        this.vehicleDescriptionText.setTag(null);
        this.vehicleNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every earlier bit is replaced with 0x2, which both masks in executeBindings
                // include, so the first pass sets all text and attaches both listeners.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, meaning this binding does not declare it.
        if (BR.rentalSrpListAdapterViewModel == variableId) {
            setRentalSrpListAdapterViewModel((RentalSrpListAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRentalSrpListAdapterViewModel(RentalSrpListAdapterViewModel RentalSrpListAdapterViewModel) {
        // Since nothing on the model is observed, later changes inside the same model reach the
        // views only if the model is set again or invalidateAll is called.
        this.mRentalSrpListAdapterViewModel = RentalSrpListAdapterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rentalSrpListAdapterViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalritro.cars.rentals.fragment.RentalSrpListAdapterViewModel rentalSrpListAdapterViewModel = mRentalSrpListAdapterViewModel;
        java.lang.String rentalSrpListAdapterViewModelTotalFare = null;
        java.lang.String rentalSrpListAdapterViewModelFareAfterDiscount = null;
        java.lang.String rentalSrpListAdapterViewModelAdvancePercentage = null;
        java.lang.String rentalSrpListAdapterViewModelVehicleDescriptionText = null;
        java.lang.String rentalSrpListAdapterViewModelVendorCategoryName = null;
        int rentalSrpListAdapterViewModelDiscountFareBooleanVisibleGone = 0;
        java.lang.Boolean rentalSrpListAdapterViewModelDisplaySlashedPrice = null;
        boolean rentalSrpListAdapterViewModelDisplaySlashedPriceGet = false;
        java.lang.String rentalSrpListAdapterViewModelDiscountFare = null;

        // 0x3 is flag 0 (model replaced) or flag 1 (invalidate all); either one reloads every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, every string stays null and displaySlashedPrice stays null.
                if (rentalSrpListAdapterViewModel != null) {
                    // read rentalSrpListAdapterViewModel.totalFare
                    rentalSrpListAdapterViewModelTotalFare = rentalSrpListAdapterViewModel.getTotalFare();
                    // read rentalSrpListAdapterViewModel.fareAfterDiscount
                    rentalSrpListAdapterViewModelFareAfterDiscount = rentalSrpListAdapterViewModel.getFareAfterDiscount();
                    // read rentalSrpListAdapterViewModel.advancePercentage
                    rentalSrpListAdapterViewModelAdvancePercentage = rentalSrpListAdapterViewModel.getAdvancePercentage();
                    // read rentalSrpListAdapterViewModel.vehicleDescriptionText
                    rentalSrpListAdapterViewModelVehicleDescriptionText = rentalSrpListAdapterViewModel.getVehicleDescriptionText();
                    // read rentalSrpListAdapterViewModel.vendorCategoryName
                    rentalSrpListAdapterViewModelVendorCategoryName = rentalSrpListAdapterViewModel.getVendorCategoryName();
                    // read rentalSrpListAdapterViewModel.displaySlashedPrice
                    rentalSrpListAdapterViewModelDisplaySlashedPrice = rentalSrpListAdapterViewModel.isDisplaySlashedPrice();
                    // read rentalSrpListAdapterViewModel.discountFare
                    rentalSrpListAdapterViewModelDiscountFare = rentalSrpListAdapterViewModel.getDiscountFare();
                }


                // read safeUnbox(rentalSrpListAdapterViewModel.displaySlashedPrice)
                rentalSrpListAdapterViewModelDisplaySlashedPriceGet = androidx.databinding.ViewDataBinding.safeUnbox(rentalSrpListAdapterViewModelDisplaySlashedPrice);
            // safeUnbox treats null as false; the 0x8 and 0x4 bits mark the true and false
            // branches on the local copy only, leaving mDirtyFlags as it is.
            if((dirtyFlags & 0x3L) != 0) {
                if(rentalSrpListAdapterViewModelDisplaySlashedPriceGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(rentalSrpListAdapterViewModel.displaySlashedPrice) ? View.VISIBLE : View.GONE
                rentalSrpListAdapterViewModelDiscountFareBooleanVisibleGone = ((rentalSrpListAdapterViewModelDisplaySlashedPriceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every text view gets its value in this same pass, null included.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.fareAdvanceText, rentalSrpListAdapterViewModelAdvancePercentage);
            TextViewBindingAdapter.setText(this.fareText, rentalSrpListAdapterViewModelFareAfterDiscount);
            TextViewBindingAdapter.setText(this.mboundView5, rentalSrpListAdapterViewModelDiscountFare);
            // When displaySlashedPrice is true, both the discount fare in slot 5 and the slashed
            // total fare are VISIBLE; when it is false or there is no model, both are GONE, so the
            // two always appear together. fareText shows fareAfterDiscount either way.
            this.mboundView5.setVisibility(rentalSrpListAdapterViewModelDiscountFareBooleanVisibleGone);
            TextViewBindingAdapter.setText(this.slashedPriceText, rentalSrpListAdapterViewModelTotalFare);
            this.slashedPriceText.setVisibility(rentalSrpListAdapterViewModelDiscountFareBooleanVisibleGone);
            TextViewBindingAdapter.setText(this.vehicleDescriptionText, rentalSrpListAdapterViewModelVehicleDescriptionText);
            TextViewBindingAdapter.setText(this.vehicleNameText, rentalSrpListAdapterViewModelVendorCategoryName);
        }
        // Listeners are attached only on the invalidate-all pass; replacing the model does not
        // reattach them, because each click reads the model current at that moment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView4.setOnClickListener(mCallback10);
            this.parentLayout.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the OnClickListener in the constructor; an id with no
        // case does nothing.
        switch(sourceId) {
            case 2: {
                com.zalritro.cars.rentals.fragment.RentalSrpListAdapterViewModel rentalSrpListAdapterViewModel = mRentalSrpListAdapterViewModel;
                // rentalSrpListAdapterViewModel != null
                boolean rentalSrpListAdapterViewModelJavaLangObjectNull = false;



                // A fare-breakup click while no model is bound is ignored.
                rentalSrpListAdapterViewModelJavaLangObjectNull = (rentalSrpListAdapterViewModel) != (null);
                if (rentalSrpListAdapterViewModelJavaLangObjectNull) {




                    rentalSrpListAdapterViewModel.showFareBreakup();
                }
                break;
            }
            case 1: {
                com.zalritro.cars.rentals.fragment.RentalSrpListAdapterViewModel rentalSrpListAdapterViewModel = mRentalSrpListAdapterViewModel;
                // rentalSrpListAdapterViewModel != null
                boolean rentalSrpListAdapterViewModelJavaLangObjectNull = false;



                // A tile click while no model is bound is ignored.
                rentalSrpListAdapterViewModelJavaLangObjectNull = (rentalSrpListAdapterViewModel) != (null);
                if (rentalSrpListAdapterViewModelJavaLangObjectNull) {




                    rentalSrpListAdapterViewModel.onTileClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rentalSrpListAdapterViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(rentalSrpListAdapterViewModel.displaySlashedPrice) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): safeUnbox(rentalSrpListAdapterViewModel.displaySlashedPrice) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
