/*
 * Pushes a ShuttleSrpRenewalDialogViewModel into the renewal dialog. Its title and message go into
 * two text views, and two clickable views call payNowClicked and payLaterClicked. mDirtyFlags
 * records why a pass is due: 0x1 for a new view model and 0x2 for a full refresh. Setters and
 * invalidateAll only set bits and request a rebind. executeBindings later copies and clears the
 * bits under the lock and updates only the views those bits cover.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalritro.cars.BR;
import com.zalritro.cars.shuttle.ShuttleSrpRenewalDialogViewModel;

public class DialogSrpRenewalBindingImpl extends DialogSrpRenewalBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings locates every view through its binding tag and none
        // through an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // callbacks
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills five slots. Slot 0 is the root LinearLayout, slots 1, 2 and 4 are private
     * text views, and slot 3 is oneTimeLinkText, which is handed to the superclass.
     */
    public DialogSrpRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSrpRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to find each bound view, now that the view is held
        // in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.oneTimeLinkText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 with 0x2, so the first executeBindings sets both texts and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; the 0x3 mask in executeBindings still includes 0x2,
                // so a full refresh re-reads title and message along with the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has changes that have not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller can tell this layout does not
        // declare it. A value of another type throws ClassCastException at the cast.
        if (BR.shuttleSrpRenewalDialogViewModel == variableId) {
            setShuttleSrpRenewalDialogViewModel((ShuttleSrpRenewalDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShuttleSrpRenewalDialogViewModel(ShuttleSrpRenewalDialogViewModel ShuttleSrpRenewalDialogViewModel) {
        this.mShuttleSrpRenewalDialogViewModel = ShuttleSrpRenewalDialogViewModel;
        synchronized(this) {
            // Example: after construction the flags are 0x2, and this makes them 0x3, so the next
            // pass updates both texts and reattaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind defers the view
        // updates to executeBindings, so several setter calls can share one pass.
        notifyPropertyChanged(BR.shuttleSrpRenewalDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock lets a setter that runs during this pass set
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shuttleSrpRenewalDialogViewModelMessage = null;
        java.lang.String shuttleSrpRenewalDialogViewModelTitle = null;
        com.zalritro.cars.shuttle.ShuttleSrpRenewalDialogViewModel shuttleSrpRenewalDialogViewModel = mShuttleSrpRenewalDialogViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both strings stay null, so the title and message views
                // get null text.
                if (shuttleSrpRenewalDialogViewModel != null) {
                    // read shuttleSrpRenewalDialogViewModel.message
                    shuttleSrpRenewalDialogViewModelMessage = shuttleSrpRenewalDialogViewModel.getMessage();
                    // read shuttleSrpRenewalDialogViewModel.title
                    shuttleSrpRenewalDialogViewModelTitle = shuttleSrpRenewalDialogViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, shuttleSrpRenewalDialogViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shuttleSrpRenewalDialogViewModelMessage);
        }
        // Only a full refresh (0x2) reattaches listeners. A new view model does not need it,
        // because the callbacks read mShuttleSrpRenewalDialogViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // mboundView4 gets source id 2 (payLaterClicked) and oneTimeLinkText gets source id 1
            // (payNowClicked).
            this.mboundView4.setOnClickListener(mCallback8);
            this.oneTimeLinkText.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case takes the view model current at click time and ignores the click when none is
        // set.
        switch(sourceId) {
            case 1: {
                // shuttleSrpRenewalDialogViewModel != null
                boolean shuttleSrpRenewalDialogViewModelJavaLangObjectNull = false;
                // shuttleSrpRenewalDialogViewModel
                com.zalritro.cars.shuttle.ShuttleSrpRenewalDialogViewModel shuttleSrpRenewalDialogViewModel = mShuttleSrpRenewalDialogViewModel;



                shuttleSrpRenewalDialogViewModelJavaLangObjectNull = (shuttleSrpRenewalDialogViewModel) != (null);
                if (shuttleSrpRenewalDialogViewModelJavaLangObjectNull) {
                    shuttleSrpRenewalDialogViewModel.payNowClicked();
                }
                break;
            }
            case 2: {
                // shuttleSrpRenewalDialogViewModel
                com.zalritro.cars.shuttle.ShuttleSrpRenewalDialogViewModel shuttleSrpRenewalDialogViewModel = mShuttleSrpRenewalDialogViewModel;
                // shuttleSrpRenewalDialogViewModel != null
                boolean shuttleSrpRenewalDialogViewModelJavaLangObjectNull = false;



                shuttleSrpRenewalDialogViewModelJavaLangObjectNull = (shuttleSrpRenewalDialogViewModel) != (null);
                if (shuttleSrpRenewalDialogViewModelJavaLangObjectNull) {
                    shuttleSrpRenewalDialogViewModel.payLaterClicked();
                }
                break;
            }
        }
    }
}
