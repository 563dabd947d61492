/*
 * Concrete binding for the self-drive filter dialog that turns taps on six views into calls on the
 * current FilterFragment. The constructor maps the layout's views into a ten-slot array and passes
 * seven of them to the parent's public fields. It then creates one OnClickListener per clickable
 * view, each with its own source id, and calls invalidateAll. The first executeBindings attaches
 * those listeners. Later taps come back through _internalCallbackOnClick, which reads mFragment at
 * tap time, so a fragment set afterwards still takes effect without rebinding. Dirty flags,
 * guarded by synchronized(this), record what still needs binding.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class DialogfragmentSelfdriveFilterBindingImpl extends DialogfragmentSelfdriveFilterBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array:
     * toolbar 7, filter_category_container 8, container_fragment 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.filter_category_container, 8);
        sViewsWithIds.put(R.id.container_fragment, 9);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;

    public DialogfragmentSelfdriveFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, one slot for each view from index 0 to 9.
        // sIncludes is null because no other binding layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogfragmentSelfdriveFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 0 means no observable fields are tracked, which is why onFieldChange never
        // reports a change. The indices must match the mapBindings slots: carType 4,
        // containerFragment 9, deliveryOptions 5, filterCategoryContainer 8, others 6, reset 3,
        // toolbar 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tags the library used to find these views during mapping.
        this.carType.setTag(null);
        this.deliveryOptions.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.others.setTag(null);
        this.reset.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback69 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback74 = new com.zalritro.cars.generated.callback.OnClickListener(this, 6);
        mCallback72 = new com.zalritro.cars.generated.callback.OnClickListener(this, 4);
        mCallback73 = new com.zalritro.cars.generated.callback.OnClickListener(this, 5);
        mCallback70 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        // Sets the all-bindings flag so that the first executeBindings attaches every click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than OR-ing it, which leaves only 0x2, the bit that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the all-ones starting value the field has
        // before the constructor calls invalidateAll.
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
        // Only the fragment variable is recognised. Any other id returns false and the value is
        // ignored.
        if (BR.fragment == variableId) {
            setFragment((com.zalritro.cars.selfdrive.fragment.FilterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.zalritro.cars.selfdrive.fragment.FilterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed, but executeBindings acts only on 0x2, so
            // listeners are not reattached. The handlers read mFragment at tap time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id returns false and nothing here triggers
        // a rebind.
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set on another thread
            // during the view updates is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the all-bindings bit is set, so after the first pass,
        // fragment changes leave them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.carType.setOnClickListener(mCallback72);
            this.deliveryOptions.setOnClickListener(mCallback73);
            this.mboundView1.setOnClickListener(mCallback69);
            this.mboundView2.setOnClickListener(mCallback70);
            this.others.setOnClickListener(mCallback74);
            this.reset.setOnClickListener(mCallback71);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to views and actions as follows: 1 is mboundView1 and calls dismiss, 2 is
        // mboundView2 and calls clearFilter, 3 is reset and calls filter, and 4, 5 and 6 are
        // carType, deliveryOptions and others, which pass the tapped view to
        // selectIdAndUnselectRest. Each case reads mFragment once and does nothing when it is
        // null, so taps before setFragment are dropped.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zalritro.cars.selfdrive.fragment.FilterFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.dismiss();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zalritro.cars.selfdrive.fragment.FilterFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clearFilter();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zalritro.cars.selfdrive.fragment.FilterFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.filter();
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zalritro.cars.selfdrive.fragment.FilterFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectIdAndUnselectRest(callbackArg_0);
                }
                break;
            }
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zalritro.cars.selfdrive.fragment.FilterFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectIdAndUnselectRest(callbackArg_0);
                }
                break;
            }
            case 6: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zalritro.cars.selfdrive.fragment.FilterFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectIdAndUnselectRest(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
