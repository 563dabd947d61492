/*
 * Binds a self-drive search result card's views to a SelfDriveCardViewModel and a DecimalFormat.
 * Setting either variable, or a whole-value change in any of the twelve observables the view model
 * exposes, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and reads only the observables whose masks match. It then re-registers
 * listeners on those observables, builds the display strings and visibilities, and writes them to
 * the matching views. Clicks on toggleLess come back through _internalCallbackOnClick, which calls
 * showLess on the current view model.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveCardViewModel;

import java.text.DecimalFormat;

public class CardSearchSelfdriveBindingImpl extends CardSearchSelfdriveBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions; each number is that view's slot in the
        // bindings array, after slots 0 to 12 which hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_container, 13);
        sViewsWithIds.put(R.id.car_image, 14);
        sViewsWithIds.put(R.id.book, 15);
        sViewsWithIds.put(R.id.divider, 16);
    }
    /**
     * One bit per source of change: 0x1 to 0x800 for the twelve observables in local field order,
     * 0x1000 for the formatter, 0x2000 for the view model and 0x4000 for full invalidation. Bits
     * above 0x4000 are only ever set on the local copy inside executeBindings. The starting value
     * of all ones is replaced with 0x4000 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public CardSearchSelfdriveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: slots 0 to 12 for bound views and 13 to 16 for the
        // id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CardSearchSelfdriveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, local field ids 0 to 11, that updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[12]
            );
        // Tags on the bound views are cleared once mapBindings has used them to locate the views.
        this.carName.setTag(null);
        this.carUniqueProperties.setTag(null);
        this.cost.setTag(null);
        this.doorstepDeliveryCost.setTag(null);
        this.ecash.setTag(null);
        this.extrakmCharge.setTag(null);
        this.fuelIsIncluded.setTag(null);
        this.kms.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.morePlans.setTag(null);
        this.provider.setTag(null);
        this.seeMore.setTag(null);
        this.toggleLess.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view and attaches
        // mCallback14.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4000 alone is enough because every top-level mask tested
                // in executeBindings includes it, so all views are rewritten and the click
                // listener is attached.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still shows data from before the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.formatter == variableId) {
            setFormatter((java.text.DecimalFormat) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.SelfDriveCardViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormatter(@Nullable java.text.DecimalFormat Formatter) {
        // The formatter feeds every money and km string, so bit 0x1000 appears in the masks for
        // extra km, total cost, doorstep delivery, km included and the currency read, but not in
        // those for plain text or visibility.
        this.mFormatter = Formatter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.formatter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zalritro.cars.selfdrive.viewmodel.SelfDriveCardViewModel ViewModel) {
        // Bit 0x2000 is in every view-model mask, so a new view model causes all twelve
        // observables to be reread and each listener registration to move to the new observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; the switch
        // maps slot 0 to bit 0x1 up through slot 11 to bit 0x800. Unknown slots return false and
        // request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtrakmCharge((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelTotalCost((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelFuelIncluded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCarProperties((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMorePlansString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCarName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShouldShowEcash((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelProvider((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShouldShowMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelEarnEcash((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDoorstepDelivCost((androidx.databinding.ObservableFloat) object, fieldId);
            case 11 :
                return onChangeViewModelKmIncluded((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExtrakmCharge(androidx.databinding.ObservableFloat ViewModelExtrakmCharge, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit and returns true to request a rebind;
        // any other field id is ignored. The same rule holds for each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCost(androidx.databinding.ObservableFloat ViewModelTotalCost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFuelIncluded(androidx.databinding.ObservableBoolean ViewModelFuelIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarProperties(androidx.databinding.ObservableField<java.lang.String> ViewModelCarProperties, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMorePlansString(androidx.databinding.ObservableField<java.lang.String> ViewModelMorePlansString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarName(androidx.databinding.ObservableField<java.lang.String> ViewModelCarName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowEcash(androidx.databinding.ObservableBoolean ViewModelShouldShowEcash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProvider(androidx.databinding.ObservableField<java.lang.String> ViewModelProvider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowMore(androidx.databinding.ObservableBoolean ViewModelShouldShowMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarnEcash(androidx.databinding.ObservableField<java.lang.String> ViewModelEarnEcash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoorstepDelivCost(androidx.databinding.ObservableFloat ViewModelDoorstepDelivCost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKmIncluded(androidx.databinding.ObservableInt ViewModelKmIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // written sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so the whole pass uses one formatter and one
        // view model even if a setter runs meanwhile.
        DecimalFormat formatter = mFormatter;
        SelfDriveCardViewModel viewModel = mViewModel;
        // With a null view model every observable below stays null and each value keeps its
        // default of null, 0 or false, and updateRegistration with a null observable drops the
        // slot's old listener.
        String viewModelCurrency = null;
        String viewModelCurrencyextraKmAt = null;
        String viewModelCurrencydoorstepDeliveryAt = null;
        ObservableFloat viewModelExtrakmCharge = null;
        float viewModelExtrakmChargeGet = 0;
        String extrakmChargeText = null;
        ObservableFloat viewModelTotalCost = null;
        float viewModelTotalCostGet = 0;
        String totalCostText = null;
        ObservableBoolean viewModelFuelIncluded = null;
        boolean viewModelFuelIncludedGet = false;
        String fuelIncludedText = null;
        ObservableField<String> viewModelCarProperties = null;
        String viewModelCarPropertiesGet = null;
        ObservableField<String> viewModelMorePlansString = null;
        String viewModelMorePlansStringGet = null;
        ObservableField<String> viewModelCarName = null;
        String viewModelCarNameGet = null;
        ObservableBoolean viewModelShouldShowEcash = null;
        boolean viewModelShouldShowEcashGet = false;
        int ecashVisibility = 0;
        ObservableField<String> viewModelProvider = null;
        String providerText = null;
        ObservableBoolean viewModelShouldShowMore = null;
        boolean viewModelShouldShowMoreGet = false;
        int shouldShowMoreViewGONEViewVISIBLE = 0;
        int shouldShowMoreViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelEarnEcash = null;
        String viewModelEarnEcashGet = null;
        ObservableFloat viewModelDoorstepDelivCost = null;
        float viewModelDoorstepDelivCostGet = 0;
        String doorstepDeliveryCostText = null;
        ObservableInt viewModelKmIncluded = null;
        int viewModelKmIncludedGet = 0;
        boolean kmIncludedZero = false;
        String kmsText = null;
        String kmIncludedText = null;

        // 0x7fff covers all fifteen stored bits; the branch bits set further down lie above it.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // The currency prefixes the extra-km, total-cost and doorstep strings; 0x7403 is the
            // union of their three masks, so it is read whenever any of them will be rebuilt.
            if ((dirtyFlags & 0x7403L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currency
                    viewModelCurrency = viewModel.getCurrency();
                }
                if ((dirtyFlags & 0x7001L) != 0) {
                    // With no view model the currency is null, and Java string concatenation makes
                    // this prefix end in the word null.
                    viewModelCurrencyextraKmAt = "Extra KM at " + viewModelCurrency;
                }
                if ((dirtyFlags & 0x7400L) != 0) {
                    viewModelCurrencydoorstepDeliveryAt = "Doorstep Delivery at " + viewModelCurrency;
                }
            }
            if ((dirtyFlags & 0x7001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.extrakm_charge
                    viewModelExtrakmCharge = viewModel.getExtrakm_charge();
                }
                // Registers slot 0 on the current extrakm_charge observable so its later changes
                // reach onChangeViewModelExtrakmCharge; a null observable just removes the
                // previous registration.
                updateRegistration(0, viewModelExtrakmCharge);

                if (viewModelExtrakmCharge != null) {
                    viewModelExtrakmChargeGet = viewModelExtrakmCharge.get();
                }
                // Example: currency C, charge 12.5 and a formatter that prints 12.50 give Extra KM
                // at C12.50/km; with no formatter the number part becomes null.
                extrakmChargeText = viewModelCurrencyextraKmAt + ((formatter != null) ? formatter.format(viewModelExtrakmChargeGet) : null) + "/km";
            }
            if ((dirtyFlags & 0x7002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.total_cost
                    viewModelTotalCost = viewModel.getTotal_cost();
                }
                updateRegistration(1, viewModelTotalCost);

                if (viewModelTotalCost != null) {
                    viewModelTotalCostGet = viewModelTotalCost.get();
                }
                // No separator is placed between currency and amount; an unset total cost is
                // formatted as its default 0.
                totalCostText = viewModelCurrency + ((formatter != null) ? formatter.format(viewModelTotalCostGet) : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    // read viewModel._fuel_included
                    viewModelFuelIncluded = viewModel.get_fuel_included();
                }
                updateRegistration(2, viewModelFuelIncluded);

                if (viewModelFuelIncluded != null) {
                    viewModelFuelIncludedGet = viewModelFuelIncluded.get();
                }
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelFuelIncludedGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // A missing observable reads as false, so the card then shows Fuel not included.
                fuelIncludedText = ((viewModelFuelIncludedGet) ? ("Fuel included") : ("Fuel not included"));
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.car_properties
                    viewModelCarProperties = viewModel.getCar_properties();
                }
                updateRegistration(3, viewModelCarProperties);

                if (viewModelCarProperties != null) {
                    viewModelCarPropertiesGet = viewModelCarProperties.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.more_plans_string
                    viewModelMorePlansString = viewModel.getMore_plans_string();
                }
                updateRegistration(4, viewModelMorePlansString);

                if (viewModelMorePlansString != null) {
                    viewModelMorePlansStringGet = viewModelMorePlansString.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.car_name
                    viewModelCarName = viewModel.getCar_name();
                }
                updateRegistration(5, viewModelCarName);

                if (viewModelCarName != null) {
                    viewModelCarNameGet = viewModelCarName.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowEcash
                    viewModelShouldShowEcash = viewModel.getShouldShowEcash();
                }
                updateRegistration(6, viewModelShouldShowEcash);

                if (viewModelShouldShowEcash != null) {
                    viewModelShouldShowEcashGet = viewModelShouldShowEcash.get();
                }
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelShouldShowEcashGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // GONE rather than INVISIBLE, so a hidden ecash view takes no space; a missing
                // observable hides it.
                ecashVisibility = ((viewModelShouldShowEcashGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.provider
                    viewModelProvider = viewModel.getProvider();
                }
                updateRegistration(7, viewModelProvider);

                // The provider value is read inline; a missing observable or a null value both
                // give by null.
                providerText = "by " + ((viewModelProvider != null) ? viewModelProvider.get() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.should_show_more
                    viewModelShouldShowMore = viewModel.getShould_show_more();
                }
                updateRegistration(8, viewModelShouldShowMore);

                if (viewModelShouldShowMore != null) {
                    viewModelShouldShowMoreGet = viewModelShouldShowMore.get();
                }
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelShouldShowMoreGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                // The two values are always opposites: with should_show_more true, morePlans and
                // toggleLess show and seeMore hides; false reverses this.
                shouldShowMoreViewGONEViewVISIBLE = ((viewModelShouldShowMoreGet) ? (View.GONE) : (View.VISIBLE));
                shouldShowMoreViewVISIBLEViewGONE = ((viewModelShouldShowMoreGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.earnEcash
                    viewModelEarnEcash = viewModel.getEarnEcash();
                }
                updateRegistration(9, viewModelEarnEcash);

                if (viewModelEarnEcash != null) {
                    viewModelEarnEcashGet = viewModelEarnEcash.get();
                }
            }
            if ((dirtyFlags & 0x7400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.doorstep_deliv_cost
                    viewModelDoorstepDelivCost = viewModel.getDoorstep_deliv_cost();
                }
                updateRegistration(10, viewModelDoorstepDelivCost);

                if (viewModelDoorstepDelivCost != null) {
                    viewModelDoorstepDelivCostGet = viewModelDoorstepDelivCost.get();
                }
                // Example: with currency C and cost 40 formatted as 40, the text is Doorstep
                // Delivery at C40.
                doorstepDeliveryCostText = viewModelCurrencydoorstepDeliveryAt + ((formatter != null) ? formatter.format(viewModelDoorstepDelivCostGet) : null);
            }
            if ((dirtyFlags & 0x7800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.km_included
                    viewModelKmIncluded = viewModel.getKm_included();
                }
                updateRegistration(11, viewModelKmIncluded);

                if (viewModelKmIncluded != null) {
                    viewModelKmIncludedGet = viewModelKmIncluded.get();
                }

                // read viewModel.km_included.get() == 0
                kmIncludedZero = (viewModelKmIncludedGet == 0);
                // Bit 0x20000 is set on the local copy when km_included is nonzero, so the km
                // string is only formatted when it will be shown.
                if((dirtyFlags & 0x7800L) != 0) {
                    if(kmIncludedZero) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }

        // Example: 150 with a formatter that prints 150 gives 150 km.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read formatter?.format(viewModel.km_included.get()) + " km"
            kmsText = ((formatter != null) ? formatter.format(viewModelKmIncludedGet) : null) + " km";
        }
        if ((dirtyFlags & 0x7800L) != 0) {
            // read viewModel.km_included.get() == 0 ? "Unlimited km" : formatter?.format(viewModel.km_included.get()) + " km"
            kmIncludedText = ((kmIncludedZero) ? ("Unlimited km") : (kmsText));
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // Each view is written only when its own mask matched, so views whose sources did not
            // change keep their current text.
            TextAdapters.setText(this.carName, viewModelCarNameGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextAdapters.setText(this.carUniqueProperties, viewModelCarPropertiesGet);
        }
        if ((dirtyFlags & 0x7002L) != 0) {
            TextAdapters.setText(this.cost, totalCostText);
        }
        if ((dirtyFlags & 0x7400L) != 0) {
            TextAdapters.setText(this.doorstepDeliveryCost, doorstepDeliveryCostText);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextAdapters.setText(this.ecash, viewModelEarnEcashGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.ecash.setVisibility(ecashVisibility);
        }
        if ((dirtyFlags & 0x7001L) != 0) {
            TextAdapters.setText(this.extrakmCharge, extrakmChargeText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextAdapters.setText(this.fuelIsIncluded, fuelIncludedText);
        }
        if ((dirtyFlags & 0x7800L) != 0) {
            TextAdapters.setText(this.kms, kmIncludedText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.morePlans.setVisibility(shouldShowMoreViewVISIBLEViewGONE);
            this.seeMore.setVisibility(shouldShowMoreViewGONEViewVISIBLE);
            this.toggleLess.setVisibility(shouldShowMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextAdapters.setText(this.provider, providerText);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextAdapters.setText(this.seeMore, viewModelMorePlansStringGet);
        }
        // Only a full invalidation attaches the listener; mCallback14 never changes, so attaching
        // it once is enough and later passes leave it in place.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.toggleLess.setOnClickListener(mCallback14);
        }
    }

    /**
     * The only caller is mCallback14; sourceId is not checked because this binding creates a
     * single callback, id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalritro.cars.selfdrive.viewmodel.SelfDriveCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.showLess();
        }
    }
}
