/*
 * Keeps the vendor authorization dialog in step with a VendorOneTimeDialogViewModel. messageText
 * shows the view model's observable dialogContent. The primary and secondary action titles and two
 * visibilities come from authorizationStatus and its nested dialogInfo. Three views call
 * onTimeLink, signup and cancel when clicked. mDirtyFlags records why a pass is due: 0x1 for a
 * change in the observed dialogContent field, 0x2 for a new view model and 0x4 for a full refresh.
 * Setters, onFieldChange and invalidateAll only set bits; executeBindings takes and clears them,
 * reads the view model chain with a null check at each step, and updates only the views whose bits
 * are set.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.home.models.AuthorizationDialog;
import com.zalritro.cars.home.viewmodels.VendorOneTimeDialogViewModel;
import com.zalritro.cars.models.DialogInfo;
import com.zalritro.cars.models.p2p.AuthorizationStatus;

public class DialogVendorAuthLinkBindingImpl extends DialogVendorAuthLinkBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and stored in slots 5 to
        // 8. Slots 0 to 4 hold the root and the views located by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offerDetailLayout, 5);
        sViewsWithIds.put(R.id.vendorConnectLayout, 6);
        sViewsWithIds.put(R.id.termsLayout, 7);
        sViewsWithIds.put(R.id.termsText, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // callbacks
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    // dirty flag
    private long mDirtyFlags = -1L;
    public DialogVendorAuthLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: 0 to 4 come from binding tags and 5 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogVendorAuthLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the one observable registered in executeBindings,
        // dialogContent at local id 0. The casts map slots to superclass parameters; for example,
        // slot 1 becomes oneTimeLinkText and slot 4 becomes cancelLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Only views located by binding tags have their tag cleared; the id-mapped layouts in
        // slots 5 to 8 keep theirs.
        this.cancelLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.messageText.setTag(null);
        this.oneTimeLinkText.setTag(null);
        this.signupText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        mCallback98 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback97 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with 0x4, so the first pass sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so a full refresh re-reads every
                // value, not only the listeners.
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
        if (BR.vendorOneTimeDialogViewModel == variableId) {
            setVendorOneTimeDialogViewModel((VendorOneTimeDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVendorOneTimeDialogViewModel(VendorOneTimeDialogViewModel VendorOneTimeDialogViewModel) {
        this.mVendorOneTimeDialogViewModel = VendorOneTimeDialogViewModel;
        synchronized(this) {
            // Example: the constructor leaves 0x4, and this makes it 0x6, so the next pass
            // re-reads the authorizationStatus chain as well as dialogContent.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vendorOneTimeDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the dialogContent field registered by updateRegistration(0, ...) in
        // executeBindings; any other id is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVendorOneTimeDialogViewModelDialogContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVendorOneTimeDialogViewModelDialogContent(androidx.databinding.ObservableField<java.lang.String> VendorOneTimeDialogViewModelDialogContent, int fieldId) {
        // Only a change reported as BR._all marks 0x1. Returning true tells the base class a
        // rebind is needed, and returning false lets the notification pass without one.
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
            // Copying and clearing inside the lock lets a change that arrives during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vendorOneTimeDialogViewModelDialogInfoPrimaryActionTitle = null;
        java.lang.String vendorOneTimeDialogViewModelDialogContentGet = null;
        java.lang.String vendorOneTimeDialogViewModelDialogInfoSecondaryActionTitle = null;
        com.zalritro.cars.home.viewmodels.VendorOneTimeDialogViewModel vendorOneTimeDialogViewModel = mVendorOneTimeDialogViewModel;
        androidx.databinding.ObservableField<java.lang.String> vendorOneTimeDialogViewModelDialogContent = null;
        // Both visibilities start at 0, the value of View.VISIBLE. When only 0x1 is set they are
        // not recomputed, but they are not applied either, because the 0x6 view block below is
        // skipped.
        int vendorOneTimeDialogViewModelSignUpUrlViewVISIBLEViewGONE = 0;
        int vendorOneTimeDialogViewModelDialogInfoContentViewVISIBLEViewGONE = 0;

        // 0x7 covers every cause, so a new view model, a full refresh or a dialogContent change
        // each re-read dialogContent.
        if ((dirtyFlags & 0x7L) != 0) {


            // The authorization chain is re-read only for a new view model or a full refresh
            // (0x6); a change to dialogContent alone leaves it alone.
            if ((dirtyFlags & 0x6L) != 0) {
                    AuthorizationStatus vendorOneTimeDialogViewModelAuthorizationStatus = null;
                    java.lang.String vendorOneTimeDialogViewModelAuthorizationStatusSignUpUrl = null;
                    AuthorizationDialog vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialog = null;
                    DialogInfo vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialogDialogInfo = null;
                    java.lang.String vendorOneTimeDialogViewModelDialogInfoContent = null;

                    // Every link in the chain is null-checked. A missing view model, status,
                    // dialog or dialogInfo leaves the later values null, so the titles become null
                    // text and both optional views go GONE.
                    if (vendorOneTimeDialogViewModel != null) {
                        // read vendorOneTimeDialogViewModel.authorizationStatus
                        vendorOneTimeDialogViewModelAuthorizationStatus = vendorOneTimeDialogViewModel.getAuthorizationStatus();
                    }

                    if (vendorOneTimeDialogViewModelAuthorizationStatus != null) {
                        // read vendorOneTimeDialogViewModel.authorizationStatus.signUpUrl
                        vendorOneTimeDialogViewModelAuthorizationStatusSignUpUrl = vendorOneTimeDialogViewModelAuthorizationStatus.getSignUpUrl();
                        // read vendorOneTimeDialogViewModel.authorizationStatus.authorizationDialog
                        vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialog = vendorOneTimeDialogViewModelAuthorizationStatus.getAuthorizationDialog();
                    }

                    boolean vendorOneTimeDialogViewModelSignUpUrlJavaLangObjectNull = (vendorOneTimeDialogViewModelAuthorizationStatusSignUpUrl) != (null);
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (vendorOneTimeDialogViewModelSignUpUrlJavaLangObjectNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                    if (vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialog != null) {
                        // read vendorOneTimeDialogViewModel.authorizationStatus.authorizationDialog.dialogInfo
                        vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialogDialogInfo = vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialog.getDialogInfo();
                    }

                    // signup link shows only when a sign-up URL is present
                    vendorOneTimeDialogViewModelSignUpUrlViewVISIBLEViewGONE = ((vendorOneTimeDialogViewModelSignUpUrlJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    if (vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialogDialogInfo != null) {
                        // read vendorOneTimeDialogViewModel.authorizationStatus.authorizationDialog.dialogInfo.primaryActionTitle
                        vendorOneTimeDialogViewModelDialogInfoPrimaryActionTitle = vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialogDialogInfo.getPrimaryActionTitle();
                        // read vendorOneTimeDialogViewModel.authorizationStatus.authorizationDialog.dialogInfo.secondaryActionTitle
                        vendorOneTimeDialogViewModelDialogInfoSecondaryActionTitle = vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialogDialogInfo.getSecondaryActionTitle();
                        // read vendorOneTimeDialogViewModel.authorizationStatus.authorizationDialog.dialogInfo.content
                        vendorOneTimeDialogViewModelDialogInfoContent = vendorOneTimeDialogViewModelAuthorizationStatusAuthorizationDialogDialogInfo.getContent();
                    }

                    // Example: a dialogInfo whose content is non-null makes messageText VISIBLE; a
                    // null dialogInfo, or a null content, makes it GONE.
                    boolean vendorOneTimeDialogViewModelDialogInfoContentJavaLangObjectNull = (vendorOneTimeDialogViewModelDialogInfoContent) != (null);
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (vendorOneTimeDialogViewModelDialogInfoContentJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // message shows only when the dialog info has content
                    vendorOneTimeDialogViewModelDialogInfoContentViewVISIBLEViewGONE = ((vendorOneTimeDialogViewModelDialogInfoContentJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Read on every pass through this block, even when only 0x1 is set, so the
                // registration below always follows the field the view model returns now.
                if (vendorOneTimeDialogViewModel != null) {
                    // read vendorOneTimeDialogViewModel.dialogContent
                    vendorOneTimeDialogViewModelDialogContent = vendorOneTimeDialogViewModel.getDialogContent();
                }
                // Registers this binding on the field under local id 0 in place of any earlier
                // one, so a later change to dialogContent returns through onFieldChange as bit
                // 0x1; a null field clears the registration.
                updateRegistration(0, vendorOneTimeDialogViewModelDialogContent);


                if (vendorOneTimeDialogViewModelDialogContent != null) {
                    // read vendorOneTimeDialogViewModel.dialogContent.get()
                    vendorOneTimeDialogViewModelDialogContentGet = vendorOneTimeDialogViewModelDialogContent.get();
                }
        }
        // Listeners are attached only on a full refresh. They read the current view model at click
        // time, so a new view model needs no reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelLayout.setOnClickListener(mCallback99);
            this.oneTimeLinkText.setOnClickListener(mCallback97);
            this.signupText.setOnClickListener(mCallback98);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The message text follows dialogContent, while its visibility below follows
            // dialogInfo.content. Because these are separate sources, the text can update while
            // the view stays GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, vendorOneTimeDialogViewModelDialogContentGet);
        }
        // Example: the first pass sees 0x6 after a view model is set and runs all three view
        // blocks. A later change to dialogContent leaves only 0x1, so only the message text is
        // updated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.messageText.setVisibility(vendorOneTimeDialogViewModelDialogInfoContentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oneTimeLinkText, vendorOneTimeDialogViewModelDialogInfoPrimaryActionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupText, vendorOneTimeDialogViewModelDialogInfoSecondaryActionTitle);
            this.signupText.setVisibility(vendorOneTimeDialogViewModelSignUpUrlViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies the view model current at click time and ignores the click when it is
        // null, so clicks before setVendorOneTimeDialogViewModel do nothing.
        switch(sourceId) {
            case 1: {
                // vendorOneTimeDialogViewModel
                com.zalritro.cars.home.viewmodels.VendorOneTimeDialogViewModel vendorOneTimeDialogViewModel = mVendorOneTimeDialogViewModel;
                // vendorOneTimeDialogViewModel != null
                boolean vendorOneTimeDialogViewModelJavaLangObjectNull = false;



                vendorOneTimeDialogViewModelJavaLangObjectNull = (vendorOneTimeDialogViewModel) != (null);
                if (vendorOneTimeDialogViewModelJavaLangObjectNull) {
                    vendorOneTimeDialogViewModel.onTimeLink();
                }
                break;
            }
            case 2: {
                // vendorOneTimeDialogViewModel != null
                boolean vendorOneTimeDialogViewModelJavaLangObjectNull = false;
                // vendorOneTimeDialogViewModel
                com.zalritro.cars.home.viewmodels.VendorOneTimeDialogViewModel vendorOneTimeDialogViewModel = mVendorOneTimeDialogViewModel;



                vendorOneTimeDialogViewModelJavaLangObjectNull = (vendorOneTimeDialogViewModel) != (null);
                if (vendorOneTimeDialogViewModelJavaLangObjectNull) {
                    vendorOneTimeDialogViewModel.signup();
                }
                break;
            }
            // Source id 3 belongs to the listener on cancelLayout.
            case 3: {
                // vendorOneTimeDialogViewModel != null
                boolean vendorOneTimeDialogViewModelJavaLangObjectNull = false;
                // vendorOneTimeDialogViewModel
                com.zalritro.cars.home.viewmodels.VendorOneTimeDialogViewModel vendorOneTimeDialogViewModel = mVendorOneTimeDialogViewModel;



                vendorOneTimeDialogViewModelJavaLangObjectNull = (vendorOneTimeDialogViewModel) != (null);
                if (vendorOneTimeDialogViewModelJavaLangObjectNull) {
                    vendorOneTimeDialogViewModel.cancel();
                }
                break;
            }
        }
    }
}
