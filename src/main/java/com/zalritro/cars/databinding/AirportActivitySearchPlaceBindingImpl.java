/*
 * Keeps the airport place-search views in step with AirportGooglePlaceSearchViewModel through a
 * bitmask of dirty flags. Setting the model, or a change in one of its ObservableFields, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears that mask under
 * the lock, reads only the fields whose bits are set, and applies text, hint and visibility to the
 * views. Text typed in the search field flows back into editFieldText through an inverse listener,
 * and three click callbacks forward back, clear and map taps to the model. The included toolbar
 * binding is invalidated, driven and given the lifecycle owner along with this one.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.airporttransfer.viewmodel.AirportGooglePlaceSearchViewModel;

/**
 * Implements the callback Listener interface so the three click listeners built in the constructor
 * report back to _internalCallbackOnClick with their source ids 1 to 3.
 */
public class AirportActivitySearchPlaceBindingImpl extends AirportActivitySearchPlaceBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 matches the slot count passed to mapBindings; the include entry says the view at
        // index 1 holds the p2p_toolbar layout, whose binding lands at index 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"p2p_toolbar"},
            new int[] {12},
            new int[] {R.layout.p2p_toolbar});
        // Views that have ids but no binding expressions are found by id and placed at indices 13
        // to 17; the constructor casts those slots to llSearch, searchLayout, placesListView,
        // favoritesListView and recentsListView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 13);
        sViewsWithIds.put(R.id.searchLayout, 14);
        sViewsWithIds.put(R.id.placesListView, 15);
        sViewsWithIds.put(R.id.favoritesListView, 16);
        sViewsWithIds.put(R.id.recentsListView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Unnamed layout views at indices 1, 6, 7 and 8; 6, 7 and 8 take their visibility from the
     * model, and 8 also takes the map click.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Click listeners for the back icon, the clear button and mboundView8. They are made once in
     * the constructor and attached only when bit 0x800 is processed.
     */
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback57;
    // Inverse Binding Event Handlers
    private InverseBindingListener locationSearchFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits locationSearchField: it reads the current text as a String and
        // stores it in editFieldText. If the model or its editFieldText is null, the typed text is
        // dropped because there is nowhere to put it.
        @Override
        public void onChange() {
            // Inverse of airportGooglePlaceSearchViewModel.editFieldText.get()
            //         is airportGooglePlaceSearchViewModel.editFieldText.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(locationSearchField);
            // localize variables for thread safety
            // airportGooglePlaceSearchViewModel != null
            boolean airportGooglePlaceSearchViewModelJavaLangObjectNull = false;
            // airportGooglePlaceSearchViewModel
            AirportGooglePlaceSearchViewModel airportGooglePlaceSearchViewModel = mAirportGooglePlaceSearchViewModel;
            // airportGooglePlaceSearchViewModel.editFieldText
            ObservableField<String> airportGooglePlaceSearchViewModelEditFieldText = null;
            // airportGooglePlaceSearchViewModel.editFieldText != null
            boolean airportGooglePlaceSearchViewModelEditFieldTextJavaLangObjectNull = false;

            airportGooglePlaceSearchViewModelJavaLangObjectNull = (airportGooglePlaceSearchViewModel) != (null);
            if (airportGooglePlaceSearchViewModelJavaLangObjectNull) {

                airportGooglePlaceSearchViewModelEditFieldText = airportGooglePlaceSearchViewModel.getEditFieldText();

                airportGooglePlaceSearchViewModelEditFieldTextJavaLangObjectNull = (airportGooglePlaceSearchViewModelEditFieldText) != (null);
                if (airportGooglePlaceSearchViewModelEditFieldTextJavaLangObjectNull) {

                    // Setting the field notifies its observers, which marks bit 0x4 through
                    // onFieldChange; executeBindings then writes that text back into the field.
                    airportGooglePlaceSearchViewModelEditFieldText.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root once and fills an 18-slot array with the views, the included binding
     * and the id-matched views; the private constructor then unpacks that array.
     */
    public AirportActivitySearchPlaceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AirportActivitySearchPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields this binding can watch, matching localFieldId 0 to
        // 9 in onFieldChange and the lowest ten bits of mDirtyFlags.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ListView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zalritro.cars.databinding.P2pToolbarBinding) bindings[12]
            );
        // Tags are cleared on each view that mapBindings located by its layout tag; the views
        // found by id (indices 13 to 17) are left as they are.
        this.backIcon.setTag(null);
        this.clearSearchButton.setTag(null);
        this.favoritesView.setTag(null);
        this.locationSearchField.setTag(null);
        this.mapFragment.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.noResultsLayout.setTag(null);
        this.recentsView.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarlayout);
        // Stores this binding on root, which is how bind and DataBindingUtil find it later from
        // the view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        // The first pass is forced through invalidateAll, so the listeners and every view-model
        // read happen on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x800 alone is enough. Every mask tested in
                // executeBindings except the toolbar bit includes 0x800; for example, 0x800 &
                // 0xc01 is nonzero, so every view-model block and the listener block run.
                mDirtyFlags = 0x800L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately before the
        // rebind is requested.
        toolbarlayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the toolbar still has work;
        // either one means a rebind would touch some view.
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
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false, so a caller setting
        // variables generically learns the value was not applied here.
        if (BR.airportGooglePlaceSearchViewModel == variableId) {
            setAirportGooglePlaceSearchViewModel((com.zalritro.cars.airporttransfer.viewmodel.AirportGooglePlaceSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirportGooglePlaceSearchViewModel(com.zalritro.cars.airporttransfer.viewmodel.AirportGooglePlaceSearchViewModel AirportGooglePlaceSearchViewModel) {
        // The field is written before the flag is raised, so a rebind that sees bit 0x400 also
        // sees the new model.
        this.mAirportGooglePlaceSearchViewModel = AirportGooglePlaceSearchViewModel;
        synchronized(this) {
            // 0x400 alone reaches every view-model block, since each of their masks (0xc01, 0xc02
            // and so on) contains it. It does not reach the 0x800 listener block, so the listeners
            // are not reattached.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.airportGooglePlaceSearchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAirportGooglePlaceSearchViewModelIsMapFragmentDisplayed((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAirportGooglePlaceSearchViewModelIsShowDefaultView((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAirportGooglePlaceSearchViewModelEditFieldText((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAirportGooglePlaceSearchViewModelIsShowRecentList((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                // Slot 4 sets bit 0x10, which the 0xfef test in executeBindings leaves out, so no
                // view-model block reruns for it.
                return onChangeToolbarlayout((com.zalritro.cars.databinding.P2pToolbarBinding) object, fieldId);
            case 5 :
                return onChangeAirportGooglePlaceSearchViewModelEditFieldHint((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAirportGooglePlaceSearchViewModelIsShowMapSelection((ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAirportGooglePlaceSearchViewModelIsShowSearchList((ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeAirportGooglePlaceSearchViewModelIsShowFavoritesList((ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAirportGooglePlaceSearchViewModelIsShowNoResultView((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Reached only for slot ids outside 0 to 9, which need no rebind.
        return false;
    }
    private boolean onChangeAirportGooglePlaceSearchViewModelIsMapFragmentDisplayed(ObservableField<java.lang.Boolean> AirportGooglePlaceSearchViewModelIsMapFragmentDisplayed, int fieldId) {
        // Only whole-object notifications (fieldId BR._all) mark the bit; any other field id
        // returns false and causes no rebind. The other onChange methods below follow the same
        // rule, each with its own bit from 0x2 to 0x200 in slot order.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportGooglePlaceSearchViewModelIsShowDefaultView(ObservableField<java.lang.Boolean> AirportGooglePlaceSearchViewModelIsShowDefaultView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportGooglePlaceSearchViewModelEditFieldText(ObservableField<java.lang.String> AirportGooglePlaceSearchViewModelEditFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportGooglePlaceSearchViewModelIsShowRecentList(ObservableField<java.lang.Boolean> AirportGooglePlaceSearchViewModelIsShowRecentList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarlayout(com.zalritro.cars.databinding.P2pToolbarBinding Toolbarlayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportGooglePlaceSearchViewModelEditFieldHint(ObservableField<java.lang.String> AirportGooglePlaceSearchViewModelEditFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportGooglePlaceSearchViewModelIsShowMapSelection(ObservableField<java.lang.Boolean> AirportGooglePlaceSearchViewModelIsShowMapSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportGooglePlaceSearchViewModelIsShowSearchList(ObservableField<java.lang.Boolean> AirportGooglePlaceSearchViewModelIsShowSearchList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportGooglePlaceSearchViewModelIsShowFavoritesList(ObservableField<java.lang.Boolean> AirportGooglePlaceSearchViewModelIsShowFavoritesList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportGooglePlaceSearchViewModelIsShowNoResultView(ObservableField<java.lang.Boolean> AirportGooglePlaceSearchViewModelIsShowNoResultView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included toolbar too, so its lifecycle-aware bindings follow
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so changes that arrive while this pass runs
        // set fresh bits in mDirtyFlags and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // airportGooglePlaceSearchViewModel.isMapFragmentDisplayed.get() ? View.VISIBLE : View.GONE
        int airportGooglePlaceSearchViewModelIsMapFragmentDisplayedViewVISIBLEViewGONE = 0;
        // airportGooglePlaceSearchViewModel.isShowDefaultView.get() ? View.VISIBLE : View.GONE
        int airportGooglePlaceSearchViewModelIsShowDefaultViewViewVISIBLEViewGONE = 0;
        // airportGooglePlaceSearchViewModel.editFieldText.get()
        java.lang.String airportGooglePlaceSearchViewModelEditFieldTextGet = null;
        // airportGooglePlaceSearchViewModel.isShowRecentList.get() ? View.VISIBLE : View.GONE
        int airportGooglePlaceSearchViewModelIsShowRecentListViewVISIBLEViewGONE = 0;
        // airportGooglePlaceSearchViewModel.editFieldHint.get()
        java.lang.String airportGooglePlaceSearchViewModelEditFieldHintGet = null;
        // always View.GONE once the map selection flag is bound
        int airportGooglePlaceSearchViewModelIsShowMapSelectionViewVISIBLEViewGONE = 0;
        // airportGooglePlaceSearchViewModel.isShowSearchList.get() ? View.VISIBLE : View.GONE
        int airportGooglePlaceSearchViewModelIsShowSearchListViewVISIBLEViewGONE = 0;
        // always View.GONE once the favorites flag is bound
        int airportGooglePlaceSearchViewModelIsShowFavoritesListViewVISIBLEViewGONE = 0;
        // airportGooglePlaceSearchViewModel.isShowNoResultView.get() ? View.VISIBLE : View.GONE
        int airportGooglePlaceSearchViewModelIsShowNoResultViewViewVISIBLEViewGONE = 0;
        // The model is read once into a local, so every block in this pass uses the same instance
        // even if the setter runs meanwhile.
        com.zalritro.cars.airporttransfer.viewmodel.AirportGooglePlaceSearchViewModel airportGooglePlaceSearchViewModel = mAirportGooglePlaceSearchViewModel;

        // 0xfef is bits 0 to 11 without 0x10, so a change that touched only the toolbar skips all
        // view-model reads.
        if ((dirtyFlags & 0xfefL) != 0) {

            // Each block runs when its own field bit, the model bit 0x400 or the invalidate bit
            // 0x800 is set; here 0xc01 = 0x800 | 0x400 | 0x1.
            if ((dirtyFlags & 0xc01L) != 0) {
                // airportGooglePlaceSearchViewModel.isMapFragmentDisplayed
                ObservableField<java.lang.Boolean> airportGooglePlaceSearchViewModelIsMapFragmentDisplayed = null;
                if (airportGooglePlaceSearchViewModel != null) {
                    airportGooglePlaceSearchViewModelIsMapFragmentDisplayed = airportGooglePlaceSearchViewModel.isMapFragmentDisplayed();
                }
                // Points the observer at the current field object, so fields of a replaced model
                // stop driving this binding.
                updateRegistration(0, airportGooglePlaceSearchViewModelIsMapFragmentDisplayed);
                // safeUnbox turns a null field or null value into false, so with no model the map
                // fragment becomes View.GONE.
                boolean airportGooglePlaceSearchViewModelIsMapFragmentDisplayedGet = safeUnbox(airportGooglePlaceSearchViewModelIsMapFragmentDisplayed != null ? airportGooglePlaceSearchViewModelIsMapFragmentDisplayed.get() : null);
                if ((dirtyFlags & 0xc01L) != 0) {
                    // Records the branch taken in the higher bits of the local copy only: true
                    // adds 0x20000 and false adds 0x10000, while mDirtyFlags is not changed.
                    dirtyFlags |= airportGooglePlaceSearchViewModelIsMapFragmentDisplayedGet ? 0x20000L : 0x10000L;
                }
                airportGooglePlaceSearchViewModelIsMapFragmentDisplayedViewVISIBLEViewGONE = airportGooglePlaceSearchViewModelIsMapFragmentDisplayedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                // airportGooglePlaceSearchViewModel.isShowDefaultView
                ObservableField<java.lang.Boolean> airportGooglePlaceSearchViewModelIsShowDefaultView = null;
                if (airportGooglePlaceSearchViewModel != null) {
                    airportGooglePlaceSearchViewModelIsShowDefaultView = airportGooglePlaceSearchViewModel.isShowDefaultView();
                }
                updateRegistration(1, airportGooglePlaceSearchViewModelIsShowDefaultView);
                boolean airportGooglePlaceSearchViewModelIsShowDefaultViewGet = safeUnbox(airportGooglePlaceSearchViewModelIsShowDefaultView != null ? airportGooglePlaceSearchViewModelIsShowDefaultView.get() : null);
                if ((dirtyFlags & 0xc02L) != 0) {
                    dirtyFlags |= airportGooglePlaceSearchViewModelIsShowDefaultViewGet ? 0x80000L : 0x40000L;
                }
                airportGooglePlaceSearchViewModelIsShowDefaultViewViewVISIBLEViewGONE = airportGooglePlaceSearchViewModelIsShowDefaultViewGet ? View.VISIBLE : View.GONE;
            }
            // Text and hint are plain strings rather than visibilities, so no branch bit is
            // recorded for them.
            if ((dirtyFlags & 0xc04L) != 0) {
                // airportGooglePlaceSearchViewModel.editFieldText
                ObservableField<java.lang.String> airportGooglePlaceSearchViewModelEditFieldText = null;
                if (airportGooglePlaceSearchViewModel != null) {
                    airportGooglePlaceSearchViewModelEditFieldText = airportGooglePlaceSearchViewModel.getEditFieldText();
                }
                updateRegistration(2, airportGooglePlaceSearchViewModelEditFieldText);
                // With no model or no field, the text stays null and the search field is given
                // null text.
                if (airportGooglePlaceSearchViewModelEditFieldText != null) {
                    airportGooglePlaceSearchViewModelEditFieldTextGet = airportGooglePlaceSearchViewModelEditFieldText.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                // airportGooglePlaceSearchViewModel.isShowRecentList
                ObservableField<java.lang.Boolean> airportGooglePlaceSearchViewModelIsShowRecentList = null;
                if (airportGooglePlaceSearchViewModel != null) {
                    airportGooglePlaceSearchViewModelIsShowRecentList = airportGooglePlaceSearchViewModel.isShowRecentList();
                }
                updateRegistration(3, airportGooglePlaceSearchViewModelIsShowRecentList);
                boolean airportGooglePlaceSearchViewModelIsShowRecentListGet = safeUnbox(airportGooglePlaceSearchViewModelIsShowRecentList != null ? airportGooglePlaceSearchViewModelIsShowRecentList.get() : null);
                if ((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= airportGooglePlaceSearchViewModelIsShowRecentListGet ? 0x2000L : 0x1000L;
                }
                airportGooglePlaceSearchViewModelIsShowRecentListViewVISIBLEViewGONE = airportGooglePlaceSearchViewModelIsShowRecentListGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                // airportGooglePlaceSearchViewModel.editFieldHint
                ObservableField<java.lang.String> airportGooglePlaceSearchViewModelEditFieldHint = null;
                if (airportGooglePlaceSearchViewModel != null) {
                    airportGooglePlaceSearchViewModelEditFieldHint = airportGooglePlaceSearchViewModel.getEditFieldHint();
                }
                updateRegistration(5, airportGooglePlaceSearchViewModelEditFieldHint);
                if (airportGooglePlaceSearchViewModelEditFieldHint != null) {
                    airportGooglePlaceSearchViewModelEditFieldHintGet = airportGooglePlaceSearchViewModelEditFieldHint.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                // airportGooglePlaceSearchViewModel.isShowMapSelection
                ObservableField<java.lang.Boolean> airportGooglePlaceSearchViewModelIsShowMapSelection = null;
                if (airportGooglePlaceSearchViewModel != null) {
                    airportGooglePlaceSearchViewModelIsShowMapSelection = airportGooglePlaceSearchViewModel.isShowMapSelection();
                }
                updateRegistration(6, airportGooglePlaceSearchViewModelIsShowMapSelection);
                boolean airportGooglePlaceSearchViewModelIsShowMapSelectionGet = safeUnbox(airportGooglePlaceSearchViewModelIsShowMapSelection != null ? airportGooglePlaceSearchViewModelIsShowMapSelection.get() : null);
                if ((dirtyFlags & 0xc40L) != 0) {
                    dirtyFlags |= airportGooglePlaceSearchViewModelIsShowMapSelectionGet ? 0x200000L : 0x100000L;
                }
                airportGooglePlaceSearchViewModelIsShowMapSelectionViewVISIBLEViewGONE = View.GONE;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                // airportGooglePlaceSearchViewModel.isShowSearchList
                ObservableField<java.lang.Boolean> airportGooglePlaceSearchViewModelIsShowSearchList = null;
                if (airportGooglePlaceSearchViewModel != null) {
                    airportGooglePlaceSearchViewModelIsShowSearchList = airportGooglePlaceSearchViewModel.isShowSearchList();
                }
                updateRegistration(7, airportGooglePlaceSearchViewModelIsShowSearchList);
                boolean airportGooglePlaceSearchViewModelIsShowSearchListGet = safeUnbox(airportGooglePlaceSearchViewModelIsShowSearchList != null ? airportGooglePlaceSearchViewModelIsShowSearchList.get() : null);
                if ((dirtyFlags & 0xc80L) != 0) {
                    dirtyFlags |= airportGooglePlaceSearchViewModelIsShowSearchListGet ? 0x2000000L : 0x1000000L;
                }
                airportGooglePlaceSearchViewModelIsShowSearchListViewVISIBLEViewGONE = airportGooglePlaceSearchViewModelIsShowSearchListGet ? View.VISIBLE : View.GONE;
            }
            // 0xd00 = 0x800 | 0x400 | 0x100: this block runs on invalidate, on a new model, or on
            // a change to isShowFavoritesList.
            if ((dirtyFlags & 0xd00L) != 0) {
                // airportGooglePlaceSearchViewModel.isShowFavoritesList
                ObservableField<java.lang.Boolean> airportGooglePlaceSearchViewModelIsShowFavoritesList = null;
                if (airportGooglePlaceSearchViewModel != null) {
                    airportGooglePlaceSearchViewModelIsShowFavoritesList = airportGooglePlaceSearchViewModel.isShowFavoritesList();
                }
                updateRegistration(8, airportGooglePlaceSearchViewModelIsShowFavoritesList);
                boolean airportGooglePlaceSearchViewModelIsShowFavoritesListGet = safeUnbox(airportGooglePlaceSearchViewModelIsShowFavoritesList != null ? airportGooglePlaceSearchViewModelIsShowFavoritesList.get() : null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    dirtyFlags |= airportGooglePlaceSearchViewModelIsShowFavoritesListGet ? 0x8000L : 0x4000L;
                }
                airportGooglePlaceSearchViewModelIsShowFavoritesListViewVISIBLEViewGONE = View.GONE;
            }
            // 0xe00 = 0x800 | 0x400 | 0x200, covering the no-results flag.
            if ((dirtyFlags & 0xe00L) != 0) {
                // airportGooglePlaceSearchViewModel.isShowNoResultView
                ObservableField<java.lang.Boolean> airportGooglePlaceSearchViewModelIsShowNoResultView = null;
                if (airportGooglePlaceSearchViewModel != null) {
                    airportGooglePlaceSearchViewModelIsShowNoResultView = airportGooglePlaceSearchViewModel.isShowNoResultView();
                }
                updateRegistration(9, airportGooglePlaceSearchViewModelIsShowNoResultView);
                boolean airportGooglePlaceSearchViewModelIsShowNoResultViewGet = safeUnbox(airportGooglePlaceSearchViewModelIsShowNoResultView != null ? airportGooglePlaceSearchViewModelIsShowNoResultView.get() : null);
                if ((dirtyFlags & 0xe00L) != 0) {
                    dirtyFlags |= airportGooglePlaceSearchViewModelIsShowNoResultViewGet ? 0x800000L : 0x400000L;
                }
                airportGooglePlaceSearchViewModelIsShowNoResultViewViewVISIBLEViewGONE = airportGooglePlaceSearchViewModelIsShowNoResultViewGet ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners and the text watcher are attached only on an invalidateAll pass. A new model
        // (0x400) keeps them, since they read mAirportGooglePlaceSearchViewModel at event time
        // rather than holding a model.
        if ((dirtyFlags & 0x800L) != 0) {
            this.backIcon.setOnClickListener(mCallback55);
            this.clearSearchButton.setOnClickListener(mCallback56);
            // The watcher calls locationSearchFieldandroidTextAttrChanged after each text change;
            // the three null before, on and after callbacks mean nothing else is told.
            TextViewBindingAdapter.setTextWatcher(this.locationSearchField, null, null, null, locationSearchFieldandroidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback57);
        }
        // Each view write uses the same mask as its read above, so a view is touched only when its
        // value was computed in this pass; otherwise it would receive the default 0 (View.VISIBLE)
        // or null.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.favoritesView.setVisibility(airportGooglePlaceSearchViewModelIsShowFavoritesListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.locationSearchField.setHint(airportGooglePlaceSearchViewModelEditFieldHintGet);
        }
        // Example: editFieldText changes and bit 0x4 is set. Since 0x4 & 0xc04 is nonzero, the
        // text is read above and written here; since 0x4 & 0xc01 is zero, the map fragment is left
        // alone.
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.locationSearchField, airportGooglePlaceSearchViewModelEditFieldTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mapFragment.setVisibility(airportGooglePlaceSearchViewModelIsMapFragmentDisplayedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mboundView6.setVisibility(airportGooglePlaceSearchViewModelIsShowSearchListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView7.setVisibility(airportGooglePlaceSearchViewModelIsShowDefaultViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.mboundView8.setVisibility(airportGooglePlaceSearchViewModelIsShowMapSelectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.noResultsLayout.setVisibility(airportGooglePlaceSearchViewModelIsShowNoResultViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.recentsView.setVisibility(airportGooglePlaceSearchViewModelIsShowRecentListViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings after this layout's own, so both are current when
        // this pass returns.
        executeBindingsOn(toolbarlayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the model into a local and does nothing when it is null, so a tap made
        // before a model is set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // airportGooglePlaceSearchViewModel
                com.zalritro.cars.airporttransfer.viewmodel.AirportGooglePlaceSearchViewModel airportGooglePlaceSearchViewModel = mAirportGooglePlaceSearchViewModel;
                // airportGooglePlaceSearchViewModel != null
                boolean airportGooglePlaceSearchViewModelJavaLangObjectNull = false;

                airportGooglePlaceSearchViewModelJavaLangObjectNull = (airportGooglePlaceSearchViewModel) != (null);
                if (airportGooglePlaceSearchViewModelJavaLangObjectNull) {

                    airportGooglePlaceSearchViewModel.backClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // airportGooglePlaceSearchViewModel
                com.zalritro.cars.airporttransfer.viewmodel.AirportGooglePlaceSearchViewModel airportGooglePlaceSearchViewModel = mAirportGooglePlaceSearchViewModel;
                // airportGooglePlaceSearchViewModel != null
                boolean airportGooglePlaceSearchViewModelJavaLangObjectNull = false;

                airportGooglePlaceSearchViewModelJavaLangObjectNull = (airportGooglePlaceSearchViewModel) != (null);
                if (airportGooglePlaceSearchViewModelJavaLangObjectNull) {

                    airportGooglePlaceSearchViewModel.clearSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // airportGooglePlaceSearchViewModel
                com.zalritro.cars.airporttransfer.viewmodel.AirportGooglePlaceSearchViewModel airportGooglePlaceSearchViewModel = mAirportGooglePlaceSearchViewModel;
                // airportGooglePlaceSearchViewModel != null
                boolean airportGooglePlaceSearchViewModelJavaLangObjectNull = false;

                airportGooglePlaceSearchViewModelJavaLangObjectNull = (airportGooglePlaceSearchViewModel) != (null);
                if (airportGooglePlaceSearchViewModelJavaLangObjectNull) {

                    airportGooglePlaceSearchViewModel.displayMapView();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): airportGooglePlaceSearchViewModel.isMapFragmentDisplayed
        flag 1 (0x2L): airportGooglePlaceSearchViewModel.isShowDefaultView
        flag 2 (0x4L): airportGooglePlaceSearchViewModel.editFieldText
        flag 3 (0x8L): airportGooglePlaceSearchViewModel.isShowRecentList
        flag 4 (0x10L): toolbarlayout
        flag 5 (0x20L): airportGooglePlaceSearchViewModel.editFieldHint
        flag 6 (0x40L): airportGooglePlaceSearchViewModel.isShowMapSelection
        flag 7 (0x80L): airportGooglePlaceSearchViewModel.isShowSearchList
        flag 8 (0x100L): airportGooglePlaceSearchViewModel.isShowFavoritesList
        flag 9 (0x200L): airportGooglePlaceSearchViewModel.isShowNoResultView
        flag 10 (0x400L): airportGooglePlaceSearchViewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
