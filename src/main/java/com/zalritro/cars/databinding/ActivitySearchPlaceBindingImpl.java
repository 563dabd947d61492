/*
 * Binds the search-place screen's views to a GooglePlaceSearchViewModel and keeps the two in step.
 * The view model's observable fields drive the text, the hint and the visibility of several
 * panels. User typing and three click targets flow back into the view model. Each observable
 * change sets a bit in mDirtyFlags through onFieldChange and asks for a rebind. executeBindings
 * then snapshots those bits, re-reads and re-registers only the affected fields, and pushes the
 * results to the matching views before running the included toolbar binding.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.BR;

/**
 * Implementing the generated OnClickListener.Listener lets the three click callbacks created in
 * the constructor report back here by source id, and _internalCallbackOnClick dispatches on that
 * id.
 */
public class ActivitySearchPlaceBindingImpl extends ActivitySearchPlaceBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * The layout maps into 18 binding slots, 0 to 17. The view in slot 1 contains an included
     * p2p_toolbar layout, whose binding lands in slot 12 as a P2pToolbarBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"p2p_toolbar"},
            new int[] {12},
            new int[] {com.zalritro.cars.R.layout.p2p_toolbar});
        // These views have ids but no binding expressions, so mapBindings locates them by id and
        // stores them in slots 13 to 17, which the constructor hands to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalritro.cars.R.id.ll_search, 13);
        sViewsWithIds.put(com.zalritro.cars.R.id.searchLayout, 14);
        sViewsWithIds.put(com.zalritro.cars.R.id.placesListView, 15);
        sViewsWithIds.put(com.zalritro.cars.R.id.favoritesListView, 16);
        sViewsWithIds.put(com.zalritro.cars.R.id.recentsListView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1, 6, 7 and 8 have no id and are reachable only through their binding slots. Views
     * 6, 7 and 8 take their visibility from the view model, and view 8 also takes the
     * map-selection click.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener locationSearchFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse half of the two-way text binding. It runs when the search field's text changes
        // and copies the field's current text into viewModel.editFieldText. If either the view
        // model or that field is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.editFieldText.get()
            //         is viewModel.editFieldText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationSearchField);
            // localize variables for thread safety
            // viewModel.editFieldText
            androidx.databinding.ObservableField<java.lang.String> viewModelEditFieldText = null;
            // viewModel
            com.zalritro.cars.commons.viewmodels.GooglePlaceSearchViewModel viewModel = mGooglePlaceSearchViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEditFieldText = viewModel.getEditFieldText();
                // viewModel.editFieldText != null
                boolean viewModelEditFieldTextJavaLangObjectNull = false;



                viewModelEditFieldTextJavaLangObjectNull = (viewModelEditFieldText) != (null);
                if (viewModelEditFieldTextJavaLangObjectNull) {




                    // Setting the field notifies its observers, so if it is registered as local
                    // field 0, flag 0x1 is marked dirty and a rebind writes the value back through
                    // TextViewBindingAdapter.setText.
                    viewModelEditFieldText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Listeners for bindings
    private final android.view.View.OnClickListener mCallback43;
    /**
     * mCallback43, 44 and 45 carry source ids 1, 2 and 3 and are attached to the back icon, the
     * clear button and mboundView8 during the 0x800 binding pass.
     */
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an 18-entry array, using sIncludes and
     * sViewsWithIds to place the toolbar binding and the id-only views.
     */
    public ActivitySearchPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySearchPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of local observable fields, ids 0 to 9, which updateRegistration and
        // onFieldChange use. The slot casts must follow the base constructor's parameter order.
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
        // Clears the tags that mapBindings used to find these views, so the tags no longer hold
        // binding markers.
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
        // Registers the included toolbar binding as a child of this one, so the two are tied
        // together for rebinding.
        setContainedBinding(this.toolbarlayout);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback43 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // The ids 1, 2 and 3 passed here are the cases that _internalCallbackOnClick switches on.
        mCallback44 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback45 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        // Called last, after every field that the first binding pass reads has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits with 0x800 alone. Every mask in
                // executeBindings includes 0x800, so the next pass recomputes everything and also
                // runs the one-time listener setup.
                mDirtyFlags = 0x800L;
        }
        // The toolbar binding is invalidated too, because executeBindings only forwards to it and
        // does not mark it dirty.
        toolbarlayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means executeBindings has not yet consumed it. A pending
            // toolbar rebind also counts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.googlePlaceSearchViewModel is the only variable id this binding accepts.
        if (BR.googlePlaceSearchViewModel == variableId) {
            setGooglePlaceSearchViewModel((com.zalritro.cars.commons.viewmodels.GooglePlaceSearchViewModel) variable);
        }
        else {
            // For an unknown id nothing is stored and false is returned, so callers can tell that
            // the variable was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGooglePlaceSearchViewModel(@Nullable com.zalritro.cars.commons.viewmodels.GooglePlaceSearchViewModel googlePlaceSearchViewModel) {
        this.mGooglePlaceSearchViewModel = googlePlaceSearchViewModel;
        synchronized(this) {
                // Flag 0x400 appears in every view-model mask, such as 0xc01 and 0xe00, so a new
                // model, or null, makes every field be re-read and re-registered. It does not
                // trigger the 0x800 listener setup.
                mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's own googlePlaceSearchViewModel property before the
        // rebind is requested.
        notifyPropertyChanged(BR.googlePlaceSearchViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to the included toolbar binding so both follow the same
        // owner.
        toolbarlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. Each case
        // turns a notification into one dirty bit, and a true result means a rebind is needed.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeGooglePlaceSearchViewModelEditFieldText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarlayout((com.zalritro.cars.databinding.P2pToolbarBinding) object, fieldId);
            case 2 :
                return onChangeGooglePlaceSearchViewModelIsShowFavoritesList((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeGooglePlaceSearchViewModelIsShowSearchList((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeGooglePlaceSearchViewModelIsShowMapSelection((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeGooglePlaceSearchViewModelIsMapFragmentDisplayed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeGooglePlaceSearchViewModelIsShowDefaultView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeGooglePlaceSearchViewModelEditFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeGooglePlaceSearchViewModelIsShowRecentList((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeGooglePlaceSearchViewModelIsShowNoResultView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGooglePlaceSearchViewModelEditFieldText(androidx.databinding.ObservableField<java.lang.String> GooglePlaceSearchViewModelEditFieldText, int fieldId) {
        // Only whole-object notifications, BR._all, count here. ObservableField.set notifies with
        // BR._all, so for example editFieldText.set("abc") reaches case 0 and sets 0x1, while
        // notifications with any other field id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarlayout(com.zalritro.cars.databinding.P2pToolbarBinding Toolbarlayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGooglePlaceSearchViewModelIsShowFavoritesList(androidx.databinding.ObservableField<java.lang.Boolean> GooglePlaceSearchViewModelIsShowFavoritesList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGooglePlaceSearchViewModelIsShowSearchList(androidx.databinding.ObservableField<java.lang.Boolean> GooglePlaceSearchViewModelIsShowSearchList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGooglePlaceSearchViewModelIsShowMapSelection(androidx.databinding.ObservableField<java.lang.Boolean> GooglePlaceSearchViewModelIsShowMapSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGooglePlaceSearchViewModelIsMapFragmentDisplayed(androidx.databinding.ObservableField<java.lang.Boolean> GooglePlaceSearchViewModelIsMapFragmentDisplayed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGooglePlaceSearchViewModelIsShowDefaultView(androidx.databinding.ObservableField<java.lang.Boolean> GooglePlaceSearchViewModelIsShowDefaultView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGooglePlaceSearchViewModelEditFieldHint(androidx.databinding.ObservableField<java.lang.String> GooglePlaceSearchViewModelEditFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGooglePlaceSearchViewModelIsShowRecentList(androidx.databinding.ObservableField<java.lang.Boolean> GooglePlaceSearchViewModelIsShowRecentList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGooglePlaceSearchViewModelIsShowNoResultView(androidx.databinding.ObservableField<java.lang.Boolean> GooglePlaceSearchViewModelIsShowNoResultView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass using only the bits that were dirty when the pass started.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits and schedule a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String googlePlaceSearchViewModelEditFieldTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> googlePlaceSearchViewModelIsShowFavoritesList = null;
        int googlePlaceSearchViewModelIsShowFavoritesListViewVISIBLEViewGONE = 0;
        com.zalritro.cars.commons.viewmodels.GooglePlaceSearchViewModel googlePlaceSearchViewModel = mGooglePlaceSearchViewModel;
        java.lang.String googlePlaceSearchViewModelEditFieldHintGet = null;
        int googlePlaceSearchViewModelIsShowSearchListViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> googlePlaceSearchViewModelEditFieldHint = null;
        androidx.databinding.ObservableField<java.lang.Boolean> googlePlaceSearchViewModelIsShowNoResultView = null;
        androidx.databinding.ObservableField<java.lang.Boolean> googlePlaceSearchViewModelIsShowRecentList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> googlePlaceSearchViewModelIsShowSearchList = null;
        java.lang.Boolean googlePlaceSearchViewModelIsShowSearchListGet = null;
        int googlePlaceSearchViewModelIsShowMapSelectionViewVISIBLEViewGONE = 0;
        int googlePlaceSearchViewModelIsShowNoResultViewViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> googlePlaceSearchViewModelIsShowMapSelection = null;
        java.lang.Boolean googlePlaceSearchViewModelIsShowMapSelectionGet = null;
        androidx.databinding.ObservableField<java.lang.String> googlePlaceSearchViewModelEditFieldText = null;
        java.lang.Boolean googlePlaceSearchViewModelIsShowFavoritesListGet = null;
        int googlePlaceSearchViewModelIsMapFragmentDisplayedViewVISIBLEViewGONE = 0;
        int googlePlaceSearchViewModelIsShowRecentListViewVISIBLEViewGONE = 0;
        int googlePlaceSearchViewModelIsShowDefaultViewViewVISIBLEViewGONE = 0;
        java.lang.Boolean googlePlaceSearchViewModelIsShowNoResultViewGet = null;
        java.lang.Boolean googlePlaceSearchViewModelIsShowDefaultViewGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> googlePlaceSearchViewModelIsMapFragmentDisplayed = null;
        java.lang.Boolean googlePlaceSearchViewModelIsMapFragmentDisplayedGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> googlePlaceSearchViewModelIsShowDefaultView = null;
        java.lang.Boolean googlePlaceSearchViewModelIsShowRecentListGet = null;

        // 0xffd covers every tracked bit except 0x2, the toolbar bit. A change coming only from
        // the toolbar skips all view-model reads and only reaches executeBindingsOn.
        if ((dirtyFlags & 0xffdL) != 0) {


            // 0xc01 is 0x800, 0x400 and 0x1: a full invalidate, a new view model, or a change to
            // editFieldText itself.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (googlePlaceSearchViewModel != null) {
                        // read viewModel.editFieldText
                        googlePlaceSearchViewModelEditFieldText = googlePlaceSearchViewModel.getEditFieldText();
                    }
                    // Moves listener slot 0 onto the current field. When the field is null, as
                    // with no view model, the slot is unregistered, so an old model's field stops
                    // driving this binding.
                    updateRegistration(0, googlePlaceSearchViewModelEditFieldText);


                    // With no view model or no field, the text stays null and the search field is
                    // given null text.
                    if (googlePlaceSearchViewModelEditFieldText != null) {
                        // read viewModel.editFieldText.get()
                        googlePlaceSearchViewModelEditFieldTextGet = googlePlaceSearchViewModelEditFieldText.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (googlePlaceSearchViewModel != null) {
                        // read viewModel.isShowFavoritesList
                        googlePlaceSearchViewModelIsShowFavoritesList = googlePlaceSearchViewModel.isShowFavoritesList();
                    }
                    updateRegistration(2, googlePlaceSearchViewModelIsShowFavoritesList);


                    if (googlePlaceSearchViewModelIsShowFavoritesList != null) {
                        // read viewModel.isShowFavoritesList.get()
                        googlePlaceSearchViewModelIsShowFavoritesListGet = googlePlaceSearchViewModelIsShowFavoritesList.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowFavoritesList.get())
                    boolean showFavoritesList = androidx.databinding.ViewDataBinding.safeUnbox(googlePlaceSearchViewModelIsShowFavoritesListGet);
                    if ((dirtyFlags & 0xc04L) != 0) {
                        dirtyFlags |= showFavoritesList ? 0x2000000L : 0x1000000L;
                    }
                    // the favorites view stays hidden whatever the flag says
                    googlePlaceSearchViewModelIsShowFavoritesListViewVISIBLEViewGONE = android.view.View.GONE;
            }
            // 0xc80 is 0x800, 0x400 and 0x80, the editFieldHint bit. A null model or field leaves
            // the hint null.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (googlePlaceSearchViewModel != null) {
                        // read viewModel.editFieldHint
                        googlePlaceSearchViewModelEditFieldHint = googlePlaceSearchViewModel.getEditFieldHint();
                    }
                    updateRegistration(7, googlePlaceSearchViewModelEditFieldHint);


                    if (googlePlaceSearchViewModelEditFieldHint != null) {
                        // read viewModel.editFieldHint.get()
                        googlePlaceSearchViewModelEditFieldHintGet = googlePlaceSearchViewModelEditFieldHint.get();
                    }
            }
            // 0xc08 adds the isShowSearchList bit. safeUnbox turns a null Boolean into false, so
            // without a view model the search list ends up GONE.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (googlePlaceSearchViewModel != null) {
                        // read viewModel.isShowSearchList
                        googlePlaceSearchViewModelIsShowSearchList = googlePlaceSearchViewModel.isShowSearchList();
                    }
                    updateRegistration(3, googlePlaceSearchViewModelIsShowSearchList);


                    if (googlePlaceSearchViewModelIsShowSearchList != null) {
                        // read viewModel.isShowSearchList.get()
                        googlePlaceSearchViewModelIsShowSearchListGet = googlePlaceSearchViewModelIsShowSearchList.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowSearchList.get())
                    boolean showSearchList = androidx.databinding.ViewDataBinding.safeUnbox(googlePlaceSearchViewModelIsShowSearchListGet);
                    if ((dirtyFlags & 0xc08L) != 0) {
                        // These high bits are written only into the local dirtyFlags copy and
                        // never into mDirtyFlags.
                        dirtyFlags |= showSearchList ? 0x20000L : 0x10000L;
                    }
                    // true maps to VISIBLE and false or null to GONE. The same mapping is used for
                    // the map fragment, the default view, the recents list and the no-result view.
                    googlePlaceSearchViewModelIsShowSearchListViewVISIBLEViewGONE = showSearchList
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            // 0xc10 adds the isShowMapSelection bit. The field is still registered as slot 4, so
            // changes to it trigger rebinds of mboundView8.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (googlePlaceSearchViewModel != null) {
                        // read viewModel.isShowMapSelection
                        googlePlaceSearchViewModelIsShowMapSelection = googlePlaceSearchViewModel.isShowMapSelection();
                    }
                    updateRegistration(4, googlePlaceSearchViewModelIsShowMapSelection);


                    if (googlePlaceSearchViewModelIsShowMapSelection != null) {
                        // read viewModel.isShowMapSelection.get()
                        googlePlaceSearchViewModelIsShowMapSelectionGet = googlePlaceSearchViewModelIsShowMapSelection.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowMapSelection.get())
                    boolean showMapSelection = androidx.databinding.ViewDataBinding.safeUnbox(googlePlaceSearchViewModelIsShowMapSelectionGet);
                    if ((dirtyFlags & 0xc10L) != 0) {
                        dirtyFlags |= showMapSelection ? 0x80000L : 0x40000L;
                    }
                    // the map selection row stays hidden whatever the flag says
                    googlePlaceSearchViewModelIsShowMapSelectionViewVISIBLEViewGONE = android.view.View.GONE;
            }
            // 0xc20 adds the isMapFragmentDisplayed bit, which drives the mapFragment container's
            // visibility.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (googlePlaceSearchViewModel != null) {
                        // read viewModel.isMapFragmentDisplayed
                        googlePlaceSearchViewModelIsMapFragmentDisplayed = googlePlaceSearchViewModel.isMapFragmentDisplayed();
                    }
                    updateRegistration(5, googlePlaceSearchViewModelIsMapFragmentDisplayed);


                    if (googlePlaceSearchViewModelIsMapFragmentDisplayed != null) {
                        // read viewModel.isMapFragmentDisplayed.get()
                        googlePlaceSearchViewModelIsMapFragmentDisplayedGet = googlePlaceSearchViewModelIsMapFragmentDisplayed.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMapFragmentDisplayed.get())
                    boolean mapFragmentDisplayed = androidx.databinding.ViewDataBinding.safeUnbox(googlePlaceSearchViewModelIsMapFragmentDisplayedGet);
                    if ((dirtyFlags & 0xc20L) != 0) {
                        dirtyFlags |= mapFragmentDisplayed ? 0x8000L : 0x4000L;
                    }
                    googlePlaceSearchViewModelIsMapFragmentDisplayedViewVISIBLEViewGONE = mapFragmentDisplayed
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            // 0xc40 adds the isShowDefaultView bit, which drives mboundView7.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (googlePlaceSearchViewModel != null) {
                        // read viewModel.isShowDefaultView
                        googlePlaceSearchViewModelIsShowDefaultView = googlePlaceSearchViewModel.isShowDefaultView();
                    }
                    updateRegistration(6, googlePlaceSearchViewModelIsShowDefaultView);


                    if (googlePlaceSearchViewModelIsShowDefaultView != null) {
                        // read viewModel.isShowDefaultView.get()
                        googlePlaceSearchViewModelIsShowDefaultViewGet = googlePlaceSearchViewModelIsShowDefaultView.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowDefaultView.get())
                    boolean showDefaultView = androidx.databinding.ViewDataBinding.safeUnbox(googlePlaceSearchViewModelIsShowDefaultViewGet);
                    if ((dirtyFlags & 0xc40L) != 0) {
                        dirtyFlags |= showDefaultView ? 0x2000L : 0x1000L;
                    }
                    googlePlaceSearchViewModelIsShowDefaultViewViewVISIBLEViewGONE = showDefaultView
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            // 0xd00 is 0x800, 0x400 and 0x100, the isShowRecentList bit, which drives recentsView.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (googlePlaceSearchViewModel != null) {
                        // read viewModel.isShowRecentList
                        googlePlaceSearchViewModelIsShowRecentList = googlePlaceSearchViewModel.isShowRecentList();
                    }
                    updateRegistration(8, googlePlaceSearchViewModelIsShowRecentList);


                    if (googlePlaceSearchViewModelIsShowRecentList != null) {
                        // read viewModel.isShowRecentList.get()
                        googlePlaceSearchViewModelIsShowRecentListGet = googlePlaceSearchViewModelIsShowRecentList.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowRecentList.get())
                    boolean showRecentList = androidx.databinding.ViewDataBinding.safeUnbox(googlePlaceSearchViewModelIsShowRecentListGet);
                    if ((dirtyFlags & 0xd00L) != 0) {
                        dirtyFlags |= showRecentList ? 0x200000L : 0x100000L;
                    }
                    googlePlaceSearchViewModelIsShowRecentListViewVISIBLEViewGONE = showRecentList
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            // 0xe00 is 0x800, 0x400 and 0x200, the isShowNoResultView bit, which drives
            // noResultsLayout.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (googlePlaceSearchViewModel != null) {
                        // read viewModel.isShowNoResultView
                        googlePlaceSearchViewModelIsShowNoResultView = googlePlaceSearchViewModel.isShowNoResultView();
                    }
                    updateRegistration(9, googlePlaceSearchViewModelIsShowNoResultView);


                    if (googlePlaceSearchViewModelIsShowNoResultView != null) {
                        // read viewModel.isShowNoResultView.get()
                        googlePlaceSearchViewModelIsShowNoResultViewGet = googlePlaceSearchViewModelIsShowNoResultView.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowNoResultView.get())
                    boolean showNoResultView = androidx.databinding.ViewDataBinding.safeUnbox(googlePlaceSearchViewModelIsShowNoResultViewGet);
                    if ((dirtyFlags & 0xe00L) != 0) {
                        dirtyFlags |= showNoResultView ? 0x800000L : 0x400000L;
                    }
                    googlePlaceSearchViewModelIsShowNoResultViewViewVISIBLEViewGONE = showNoResultView
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
        }
        // This runs only on a full invalidate, so the click listeners and the text watcher are
        // attached once. Changing the view model does not reattach them, because the callbacks
        // read mGooglePlaceSearchViewModel when they fire.
        if ((dirtyFlags & 0x800L) != 0) {

            this.backIcon.setOnClickListener(mCallback43);
            this.clearSearchButton.setOnClickListener(mCallback44);
            // Only the attribute-changed listener is installed, with no before, on or after hooks.
            // Every text edit therefore goes to locationSearchFieldandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationSearchField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationSearchFieldandroidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback45);
        }
        // Each view is updated under the same mask that computed its value, so a view is never set
        // from a local variable that was left at its default of null, 0 or GONE.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.favoritesView.setVisibility(googlePlaceSearchViewModelIsShowFavoritesListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.locationSearchField.setHint(googlePlaceSearchViewModelEditFieldHintGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Pushes the model text into the search field. Together with the inverse listener this
            // forms the two-way binding on editFieldText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationSearchField, googlePlaceSearchViewModelEditFieldTextGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mapFragment.setVisibility(googlePlaceSearchViewModelIsMapFragmentDisplayedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView6.setVisibility(googlePlaceSearchViewModelIsShowSearchListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView7.setVisibility(googlePlaceSearchViewModelIsShowDefaultViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView8.setVisibility(googlePlaceSearchViewModelIsShowMapSelectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.noResultsLayout.setVisibility(googlePlaceSearchViewModelIsShowNoResultViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.recentsView.setVisibility(googlePlaceSearchViewModelIsShowRecentListViewVISIBLEViewGONE);
        }
        // The included toolbar's pending bindings run after this binding's own views have been
        // updated.
        executeBindingsOn(toolbarlayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 is the back icon calling backClicked, 2 is the clear
        // button calling clearSearch, and 3 is mboundView8 calling displayMapView. With no view
        // model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zalritro.cars.commons.viewmodels.GooglePlaceSearchViewModel viewModel = mGooglePlaceSearchViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.backClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zalritro.cars.commons.viewmodels.GooglePlaceSearchViewModel viewModel = mGooglePlaceSearchViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.zalritro.cars.commons.viewmodels.GooglePlaceSearchViewModel viewModel = mGooglePlaceSearchViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.displayMapView();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.editFieldText
        flag 1 (0x2L): toolbarlayout
        flag 2 (0x4L): viewModel.isShowFavoritesList
        flag 3 (0x8L): viewModel.isShowSearchList
        flag 4 (0x10L): viewModel.isShowMapSelection
        flag 5 (0x20L): viewModel.isMapFragmentDisplayed
        flag 6 (0x40L): viewModel.isShowDefaultView
        flag 7 (0x80L): viewModel.editFieldHint
        flag 8 (0x100L): viewModel.isShowRecentList
        flag 9 (0x200L): viewModel.isShowNoResultView
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
