/*
 * Drives the four header tiles of the booking details screen from twelve observable fields of
 * OrderDetailsHeaderViewModel, and passes taps on the tiles back to it. Setting the model or
 * changing any field sets a dirty bit and requests a rebind. executeBindings then reads all twelve
 * fields again, re-registers a listener on each, and writes every image, text and cover-layer
 * visibility in one pass. Click listeners are attached only on a full invalidation and look up the
 * model when a tile is tapped, so swapping the model never requires reattaching them.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalritro.cars.BR;

/**
 * Binds the four header tiles of the booking details screen to OrderDetailsHeaderViewModel: tile N
 * shows imageN and textN, its cover layer is VISIBLE while coverLayerN is true, and a tap on the
 * tile calls tileNClicked. headerOptionImage and headerOptionText are the views of tile 1. Slots:
 * 0 root; tile N (1 to 4) uses 4N-3 container, 4N-2 image, 4N-1 text, 4N cover layer.
 */
public class CardComponentHeaderOptionsLayoutBindingImpl extends CardComponentHeaderOptionsLayoutBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is held by id alone: tile 1's image and text reach the superclass through bound
     * slots, and every other view used here is kept in the private fields below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    /**
     * Tile 1's container, which takes tile 1's click listener; tile 1's image and text are the
     * public headerOptionImage and headerOptionText instead of private fields.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Tile 1's cover layer, shown or hidden from coverLayer1.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Fields 5 to 8 are tile 2 (container, image, text, cover), 9 to 12 are tile 3 and 13 to 16
     * are tile 4, following the 4N-3 to 4N scheme.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public CardComponentHeaderOptionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus four per tile.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CardComponentHeaderOptionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local observable fields, three per tile: tile N's text has id 3N-3, its image
        // 3N-2 and its cover layer 3N-1. For example, tile 3's cover layer is id 8, and its dirty
        // bit is 1 shifted left by 8, or 0x100.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        // The public tile 1 views came from bindings[2] and bindings[3], so their tags are cleared
        // here along with the private views.
        this.headerOptionImage.setTag(null);
        this.headerOptionText.setTag(null);
        // Stores this binding on the root view, so later lookups of the view's binding return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // The numbers 1 to 4 given to the listeners match the tile numbers and the cases in
        // _internalCallbackOnClick; each listener is made once and reused by every pass.
        mCallback2 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zalritro.cars.generated.callback.OnClickListener(this, 4);
        // The first rebind is requested before any model is set; with flag 0x2000 it attaches the
        // four listeners and clears each tile to null text, a null image and a hidden cover.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the only flag that attaches the click listeners, and it lies inside
                // the 0x3fff mask, so invalidateAll also refreshes every tile.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused; an object of another type passed under this id fails
        // the cast.
        if (BR.orderDetailsHeaderViewModel == variableId) {
            setOrderDetailsHeaderViewModel((com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetailsHeaderViewModel(@Nullable com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel OrderDetailsHeaderViewModel) {
        this.mOrderDetailsHeaderViewModel = OrderDetailsHeaderViewModel;
        synchronized(this) {
            // 0x1000 is inside the 0x3fff mask but is not 0x2000, so a new model refreshes all
            // tiles without reattaching listeners; taps already read the field the model is stored
            // in.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies callbacks registered on the binding itself that this variable changed.
        notifyPropertyChanged(BR.orderDetailsHeaderViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each case
        // casts to the type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailsHeaderViewModelText1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderDetailsHeaderViewModelImage1((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeOrderDetailsHeaderViewModelCoverLayer1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeOrderDetailsHeaderViewModelText2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOrderDetailsHeaderViewModelImage2((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeOrderDetailsHeaderViewModelCoverLayer2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeOrderDetailsHeaderViewModelText3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeOrderDetailsHeaderViewModelImage3((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeOrderDetailsHeaderViewModelCoverLayer3((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeOrderDetailsHeaderViewModelText4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeOrderDetailsHeaderViewModelImage4((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeOrderDetailsHeaderViewModelCoverLayer4((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 11 are never registered by this binding, so they cause no rebind.
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelText1(androidx.databinding.ObservableField<java.lang.String> OrderDetailsHeaderViewModelText1, int fieldId) {
        // ObservableField.set reports with BR._all, so any set of text1 reaches this branch; the
        // true return makes the binding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is flag 0, for local id 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelImage1(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> OrderDetailsHeaderViewModelImage1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is for local id 1, tile 1's image; the bit for any field is 1
                    // shifted left by its local id.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelCoverLayer1(androidx.databinding.ObservableField<java.lang.Boolean> OrderDetailsHeaderViewModelCoverLayer1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 marks tile 1's cover layer; any one of the twelve bits makes
                    // executeBindings rewrite all four tiles, not just the tile that changed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelText2(androidx.databinding.ObservableField<java.lang.String> OrderDetailsHeaderViewModelText2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Tile 2's text: local id 3, bit 0x8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelImage2(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> OrderDetailsHeaderViewModelImage2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Tile 2's image: local id 4, bit 0x10.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelCoverLayer2(androidx.databinding.ObservableField<java.lang.Boolean> OrderDetailsHeaderViewModelCoverLayer2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Tile 2's cover layer: local id 5, bit 0x20.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelText3(androidx.databinding.ObservableField<java.lang.String> OrderDetailsHeaderViewModelText3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Tile 3's text: local id 6, bit 0x40.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelImage3(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> OrderDetailsHeaderViewModelImage3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Tile 3's image: local id 7, bit 0x80.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelCoverLayer3(androidx.databinding.ObservableField<java.lang.Boolean> OrderDetailsHeaderViewModelCoverLayer3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Tile 3's cover layer: local id 8, bit 0x100.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelText4(androidx.databinding.ObservableField<java.lang.String> OrderDetailsHeaderViewModelText4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Tile 4's text: local id 9, bit 0x200.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelImage4(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> OrderDetailsHeaderViewModelImage4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Tile 4's image: local id 10, bit 0x400.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsHeaderViewModelCoverLayer4(androidx.databinding.ObservableField<java.lang.Boolean> OrderDetailsHeaderViewModelCoverLayer4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Tile 4's cover layer: local id 11, bit 0x800, the last of the field bits
                    // before the model's 0x1000.
                    mDirtyFlags |= 0x800L;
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
            // The flags are copied and cleared under the lock, so a field that changes while the
            // views are written sets a new bit and asks for another pass.
            mDirtyFlags = 0;
        }
        // The model is read once, so all twelve fields in this pass come from the same object,
        // even if the setter runs meanwhile.
        com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel orderDetailsHeaderViewModel = mOrderDetailsHeaderViewModel;
        // Each holder and its value starts as null or false, and keeps that when the model or the
        // field is missing.
        androidx.databinding.ObservableField<java.lang.String> orderDetailsHeaderViewModelText1 = null;
        java.lang.String orderDetailsHeaderViewModelText1Get = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> orderDetailsHeaderViewModelImage1 = null;
        android.graphics.drawable.Drawable orderDetailsHeaderViewModelImage1Get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> orderDetailsHeaderViewModelCoverLayer1 = null;
        boolean orderDetailsHeaderViewModelCoverLayer1Get = false;
        androidx.databinding.ObservableField<java.lang.String> orderDetailsHeaderViewModelText2 = null;
        java.lang.String orderDetailsHeaderViewModelText2Get = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> orderDetailsHeaderViewModelImage2 = null;
        android.graphics.drawable.Drawable orderDetailsHeaderViewModelImage2Get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> orderDetailsHeaderViewModelCoverLayer2 = null;
        boolean orderDetailsHeaderViewModelCoverLayer2Get = false;
        androidx.databinding.ObservableField<java.lang.String> orderDetailsHeaderViewModelText3 = null;
        java.lang.String orderDetailsHeaderViewModelText3Get = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> orderDetailsHeaderViewModelImage3 = null;
        android.graphics.drawable.Drawable orderDetailsHeaderViewModelImage3Get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> orderDetailsHeaderViewModelCoverLayer3 = null;
        boolean orderDetailsHeaderViewModelCoverLayer3Get = false;
        androidx.databinding.ObservableField<java.lang.String> orderDetailsHeaderViewModelText4 = null;
        java.lang.String orderDetailsHeaderViewModelText4Get = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> orderDetailsHeaderViewModelImage4 = null;
        android.graphics.drawable.Drawable orderDetailsHeaderViewModelImage4Get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> orderDetailsHeaderViewModelCoverLayer4 = null;
        boolean orderDetailsHeaderViewModelCoverLayer4Get = false;

        // 0x3fff covers all fourteen flags, so any change reads all twelve fields; for example,
        // setting only text3 (bit 0x40) still re-reads and rewrites tiles 1 to 4.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.text1
                orderDetailsHeaderViewModelText1 = orderDetailsHeaderViewModel.getText1();
            }
            // updateRegistration moves the listener for id 0 onto the field now returned; given
            // null, it only drops the old listener, so a cleared model no longer triggers passes.
            updateRegistration(0, orderDetailsHeaderViewModelText1);
            if (orderDetailsHeaderViewModelText1 != null) {
                orderDetailsHeaderViewModelText1Get = orderDetailsHeaderViewModelText1.get();
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.image1
                orderDetailsHeaderViewModelImage1 = orderDetailsHeaderViewModel.getImage1();
            }
            updateRegistration(1, orderDetailsHeaderViewModelImage1);
            if (orderDetailsHeaderViewModelImage1 != null) {
                orderDetailsHeaderViewModelImage1Get = orderDetailsHeaderViewModelImage1.get();
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.coverLayer1
                orderDetailsHeaderViewModelCoverLayer1 = orderDetailsHeaderViewModel.getCoverLayer1();
            }
            updateRegistration(2, orderDetailsHeaderViewModelCoverLayer1);
            if (orderDetailsHeaderViewModelCoverLayer1 != null) {
                // safeUnbox turns a null Boolean into false, so a cover layer whose field holds
                // null is hidden.
                orderDetailsHeaderViewModelCoverLayer1Get = androidx.databinding.ViewDataBinding.safeUnbox(orderDetailsHeaderViewModelCoverLayer1.get());
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.text2
                orderDetailsHeaderViewModelText2 = orderDetailsHeaderViewModel.getText2();
            }
            // Tile 2 repeats tile 1's steps with local ids 3, 4 and 5.
            updateRegistration(3, orderDetailsHeaderViewModelText2);
            if (orderDetailsHeaderViewModelText2 != null) {
                orderDetailsHeaderViewModelText2Get = orderDetailsHeaderViewModelText2.get();
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.image2
                orderDetailsHeaderViewModelImage2 = orderDetailsHeaderViewModel.getImage2();
            }
            updateRegistration(4, orderDetailsHeaderViewModelImage2);
            if (orderDetailsHeaderViewModelImage2 != null) {
                orderDetailsHeaderViewModelImage2Get = orderDetailsHeaderViewModelImage2.get();
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.coverLayer2
                orderDetailsHeaderViewModelCoverLayer2 = orderDetailsHeaderViewModel.getCoverLayer2();
            }
            updateRegistration(5, orderDetailsHeaderViewModelCoverLayer2);
            if (orderDetailsHeaderViewModelCoverLayer2 != null) {
                orderDetailsHeaderViewModelCoverLayer2Get = androidx.databinding.ViewDataBinding.safeUnbox(orderDetailsHeaderViewModelCoverLayer2.get());
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.text3
                orderDetailsHeaderViewModelText3 = orderDetailsHeaderViewModel.getText3();
            }
            // Tile 3 uses local ids 6, 7 and 8.
            updateRegistration(6, orderDetailsHeaderViewModelText3);
            if (orderDetailsHeaderViewModelText3 != null) {
                orderDetailsHeaderViewModelText3Get = orderDetailsHeaderViewModelText3.get();
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.image3
                orderDetailsHeaderViewModelImage3 = orderDetailsHeaderViewModel.getImage3();
            }
            updateRegistration(7, orderDetailsHeaderViewModelImage3);
            if (orderDetailsHeaderViewModelImage3 != null) {
                orderDetailsHeaderViewModelImage3Get = orderDetailsHeaderViewModelImage3.get();
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.coverLayer3
                orderDetailsHeaderViewModelCoverLayer3 = orderDetailsHeaderViewModel.getCoverLayer3();
            }
            updateRegistration(8, orderDetailsHeaderViewModelCoverLayer3);
            if (orderDetailsHeaderViewModelCoverLayer3 != null) {
                orderDetailsHeaderViewModelCoverLayer3Get = androidx.databinding.ViewDataBinding.safeUnbox(orderDetailsHeaderViewModelCoverLayer3.get());
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.text4
                orderDetailsHeaderViewModelText4 = orderDetailsHeaderViewModel.getText4();
            }
            // Tile 4 uses local ids 9, 10 and 11.
            updateRegistration(9, orderDetailsHeaderViewModelText4);
            if (orderDetailsHeaderViewModelText4 != null) {
                orderDetailsHeaderViewModelText4Get = orderDetailsHeaderViewModelText4.get();
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.image4
                orderDetailsHeaderViewModelImage4 = orderDetailsHeaderViewModel.getImage4();
            }
            updateRegistration(10, orderDetailsHeaderViewModelImage4);
            if (orderDetailsHeaderViewModelImage4 != null) {
                orderDetailsHeaderViewModelImage4Get = orderDetailsHeaderViewModelImage4.get();
            }
            if (orderDetailsHeaderViewModel != null) {
                // read orderDetailsHeaderViewModel.coverLayer4
                orderDetailsHeaderViewModelCoverLayer4 = orderDetailsHeaderViewModel.getCoverLayer4();
            }
            updateRegistration(11, orderDetailsHeaderViewModelCoverLayer4);
            if (orderDetailsHeaderViewModelCoverLayer4 != null) {
                orderDetailsHeaderViewModelCoverLayer4Get = androidx.databinding.ViewDataBinding.safeUnbox(orderDetailsHeaderViewModelCoverLayer4.get());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Tile 1 writes into the public headerOptionImage and headerOptionText; a null
            // drawable clears the image view.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.headerOptionImage, orderDetailsHeaderViewModelImage1Get);
            // Null text, as when there is no model, shows the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerOptionText, orderDetailsHeaderViewModelText1Get);
            // the cover layer greys the tile out while its flag is true
            this.mboundView4.setVisibility(orderDetailsHeaderViewModelCoverLayer1Get ? android.view.View.VISIBLE : android.view.View.GONE);
            // Tile 2 writes into slots 6, 7 and 8.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, orderDetailsHeaderViewModelImage2Get);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderDetailsHeaderViewModelText2Get);
            // the cover layer greys the tile out while its flag is true
            this.mboundView8.setVisibility(orderDetailsHeaderViewModelCoverLayer2Get ? android.view.View.VISIBLE : android.view.View.GONE);
            // Tile 3 writes into slots 10, 11 and 12.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, orderDetailsHeaderViewModelImage3Get);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, orderDetailsHeaderViewModelText3Get);
            // the cover layer greys the tile out while its flag is true
            this.mboundView12.setVisibility(orderDetailsHeaderViewModelCoverLayer3Get ? android.view.View.VISIBLE : android.view.View.GONE);
            // Tile 4 writes into slots 14, 15 and 16.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView14, orderDetailsHeaderViewModelImage4Get);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, orderDetailsHeaderViewModelText4Get);
            // the cover layer greys the tile out while its flag is true
            this.mboundView16.setVisibility(orderDetailsHeaderViewModelCoverLayer4Get ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // the listeners read mOrderDetailsHeaderViewModel when clicked, so they are set once
        if ((dirtyFlags & 0x2000L) != 0) {
            // The listeners go on the tile containers at slots 1, 5, 9 and 13, not on the image or
            // text views.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
            this.mboundView13.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the listener was made with, 1 to 4; any other value does nothing.
        switch(sourceId) {
            case 1: {
                // The model is read when the tile is tapped, so a tap before any model is set, or
                // after it is cleared, is ignored.
                com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel orderDetailsHeaderViewModel = mOrderDetailsHeaderViewModel;
                if (orderDetailsHeaderViewModel != null) {
                    // The view model decides what a tap on tile 1 does; the binding passes it no
                    // view or position.
                    orderDetailsHeaderViewModel.tile1Clicked();
                }
                break;
            }
            case 2: {
                // Tile 2 gets the same handling as tile 1: the model current at tap time receives
                // tile2Clicked.
                com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel orderDetailsHeaderViewModel = mOrderDetailsHeaderViewModel;
                if (orderDetailsHeaderViewModel != null) {
                    orderDetailsHeaderViewModel.tile2Clicked();
                }
                break;
            }
            case 3: {
                // Tile 3: the model current at tap time receives tile3Clicked.
                com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel orderDetailsHeaderViewModel = mOrderDetailsHeaderViewModel;
                if (orderDetailsHeaderViewModel != null) {
                    orderDetailsHeaderViewModel.tile3Clicked();
                }
                break;
            }
            case 4: {
                // Tile 4: the model current at tap time receives tile4Clicked.
                com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel orderDetailsHeaderViewModel = mOrderDetailsHeaderViewModel;
                if (orderDetailsHeaderViewModel != null) {
                    orderDetailsHeaderViewModel.tile4Clicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OrderDetailsHeaderViewModelText1
        flag 1 (0x2L): OrderDetailsHeaderViewModelImage1
        flag 2 (0x4L): OrderDetailsHeaderViewModelCoverLayer1
        flag 3 (0x8L): OrderDetailsHeaderViewModelText2
        flag 4 (0x10L): OrderDetailsHeaderViewModelImage2
        flag 5 (0x20L): OrderDetailsHeaderViewModelCoverLayer2
        flag 6 (0x40L): OrderDetailsHeaderViewModelText3
        flag 7 (0x80L): OrderDetailsHeaderViewModelImage3
        flag 8 (0x100L): OrderDetailsHeaderViewModelCoverLayer3
        flag 9 (0x200L): OrderDetailsHeaderViewModelText4
        flag 10 (0x400L): OrderDetailsHeaderViewModelImage4
        flag 11 (0x800L): OrderDetailsHeaderViewModelCoverLayer4
        flag 12 (0x1000L): orderDetailsHeaderViewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
