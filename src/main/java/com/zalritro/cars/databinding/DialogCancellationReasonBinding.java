/*
 * Abstract data-binding base for the dialog_cancellation_reason layout. It holds the comments
 * EditText, the multi-selection LinearLayout, the single-selection RadioGroup and the current
 * CancellationReasonsDialogViewModel. Its static bind and inflate overloads fill in
 * DataBindingUtil's default component and pass the layout id to ViewDataBinding, which creates the
 * concrete binding. A subclass supplies the view-model setter.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.viewmodels.CancellationReasonsDialogViewModel;

public abstract class DialogCancellationReasonBinding extends ViewDataBinding {

    @NonNull
    public final EditText commentsFiled;

    @NonNull
    public final LinearLayout multiSelectionList;

    @NonNull
    public final RadioGroup singleSelectionList;

    /**
     * Assigned only by a subclass's setter; the getter returns null until then.
     */
    protected CancellationReasonsDialogViewModel mCancellationReasonDialogViewModel;





    public abstract void setCancellationReasonDialogViewModel(@Nullable CancellationReasonsDialogViewModel cancellationReasonsDialogViewModel);



    public CancellationReasonsDialogViewModel getCancellationReasonDialogViewModel() {
        return mCancellationReasonDialogViewModel;
    }

    /**
     * $after is stored as commentsFiled, $cancellationRadioLayout as multiSelectionList and
     * $radioGroup as singleSelectionList. $before is the local field count passed to
     * ViewDataBinding.
     */
    protected DialogCancellationReasonBinding(Object $from, View $to, int $before, @NonNull EditText $after, @NonNull LinearLayout $cancellationRadioLayout, @NonNull RadioGroup $radioGroup) {
        super($from, $to, $before);
        this.commentsFiled=$after;
        this.multiSelectionList= $cancellationRadioLayout;
        this.singleSelectionList = $radioGroup;
    }


    /**
     * Bind dialog cancellation reason binding.
     *
     * @param view the view
     * @return the dialog cancellation reason binding
     */
    public static DialogCancellationReasonBinding  bind(@NonNull View view) {
        // Uses the process-wide default component, which may be null, in the same way as the
        // deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate dialog cancellation reason binding.
     *
     * @param inflater  the inflater
     * @param viewGroup the view group
     * @param attached  whether to attach to the view group
     * @return the dialog cancellation reason binding
     */
    @NonNull
    public static DialogCancellationReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attached) {
        return inflate(inflater, viewGroup, attached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCancellationReasonBinding bind(@NonNull View view, @Nullable Object o) {
        // The result is looked up by the dialog_cancellation_reason layout id and cast, so a view
        // from another layout does not yield this type.
        return (DialogCancellationReasonBinding) bind(o, view, R.layout.dialog_cancellation_reason);
    }

    @Deprecated
    @NonNull
    public static DialogCancellationReasonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attached, @Nullable Object o) {
        // The attached flag is boxed and passed to inflateInternal; when true, the inflated root
        // is attached to viewGroup.
        return (DialogCancellationReasonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_cancellation_reason, viewGroup, Boolean.valueOf(attached), o);
    }

    /**
     * Inflate dialog cancellation reason binding.
     *
     * @param inflater the inflater
     * @return the dialog cancellation reason binding
     */
    @NonNull
    public static DialogCancellationReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and without attaching, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCancellationReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Passing a null parent means no parent layout params are applied to the inflated root.
        return (DialogCancellationReasonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancellation_reason, null, false, obj);
    }

}
