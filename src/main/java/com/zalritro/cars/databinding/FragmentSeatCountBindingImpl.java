/*
 * Keeps the seat-count text in sync with a SeatCountViewModel and forwards clicks on the
 * seat-count row to it. Three dirty bits record what changed: 0x1 when the model's seatCountText
 * field reports a change, 0x2 when a new model is set, and 0x4 on full invalidation. Setters and
 * field callbacks OR in bits and request a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views they cover. Every flag and lookup access locks on
 * this, because changes can arrive from other threads while binding runs on the UI thread.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.generated.callback.OnClickListener;
import com.zalritro.cars.p2p.fragments.SeatCountViewModel;

public class FragmentSeatCountBindingImpl extends FragmentSeatCountBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // seatCountLayout has an id but no binding expression, so it is found by id and stored in
        // slot 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seatCountLayout, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Created once in the constructor and attached to mboundView1 only on a full rebind, since it
     * never changes.
     */
    private final android.view.View.OnClickListener mCallback40;

    // dirty flag
    private  long mDirtyFlags;

    public FragmentSeatCountBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root, 1 is mboundView1, 2 is seatCountText, and 3 is
        // seatCountLayout, as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSeatCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the text is the only observable this binding
        // watches, registered later as local field 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        // Starting at -1 marks everything dirty; invalidateAll then narrows this to 0x4, which
        // still selects every update in executeBindings.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clearing these tags removes the binding markers that mapBindings used to find the views.
        this.mboundView1.setTag(null);
        this.seatCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // Schedules the first bind, so the listener and text are applied even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than ORing drops any other pending bits, since a full
                // rebind covers them all.
                mDirtyFlags = 0x4L;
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
        if (BR.seatCountViewModel == variableId) {
            setSeatCountViewModel((SeatCountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeatCountViewModel(SeatCountViewModel SeatCountViewModel) {
        this.mSeatCountViewModel = SeatCountViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read the text from the new model and
            // re-register the field it exposes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.seatCountViewModel);
        // notifyPropertyChanged tells observers of this binding that the variable changed;
        // requestRebind then schedules the update of the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the seatCountText ObservableField registered by
                // updateRegistration in executeBindings.
                return onChangeSeatCountViewModelSeatCountText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeatCountViewModelSeatCountText(ObservableField<String> SeatCountViewModelSeatCountText, int fieldId) {
        // Only a change reported for the whole object (BR._all), which is what ObservableField.set
        // sends, marks the text dirty; other ids return false so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a change that arrives during this
            // binding sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalritro.cars.p2p.fragments.SeatCountViewModel seatCountViewModel = mSeatCountViewModel;
        java.lang.String javaLangStringSeatCountViewModelSeatCountText = null;

        // Any of the three bits means the text may be stale: a null model or a null field leaves
        // the string null.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> seatCountViewModelSeatCountText = null;

            if (seatCountViewModel != null) {
                // read seatCountViewModel.seatCountText
                seatCountViewModelSeatCountText = seatCountViewModel.getSeatCountText();
            }
            // Moves the change listener to the current ObservableField, or removes it when there
            // is none, so an old model's field no longer triggers rebinds.
            updateRegistration(0, seatCountViewModelSeatCountText);


            if (seatCountViewModelSeatCountText != null) {
                    // read seatCountViewModel.seatCountText.get()
                    javaLangStringSeatCountViewModelSeatCountText = seatCountViewModelSeatCountText
                        .get();
            }
        }
        // Only a full invalidation reattaches the click listener; setting a new model does not,
        // because the callback reads mSeatCountViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is always written when any bit is set, including null when there is no
            // model.
            TextAdapters.setText(this.seatCountText, javaLangStringSeatCountViewModelSeatCountText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.zalritro.cars.p2p.fragments.SeatCountViewModel seatCountViewModel = mSeatCountViewModel;
        // seatCountViewModel != null
        boolean seatCountViewModelJavaLangObjectNull = false;



        // Clicks before a model is set, or after it is set to null, do nothing; sourceId is not
        // checked because this binding has only one callback.
        seatCountViewModelJavaLangObjectNull = (seatCountViewModel) != (null);
        if (seatCountViewModelJavaLangObjectNull) {

            seatCountViewModel.showSeatCountList();
        }
    }
    /* flag mapping
        flag 0 (0x1L): seatCountViewModel.seatCountText
        flag 1 (0x2L): seatCountViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
