/*
 * Abstract data-binding class for the layout_hint_value layout. It holds the hint and value text
 * views, the main layout container and a HintValueViewModel, and leaves the model setter to a
 * concrete subclass. The overloads of bind and inflate that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those end in
 * ViewDataBinding.bind or inflateInternal for this layout id, and the result is cast to this type.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.viewmodels.HintValueViewModel;

public abstract class LayoutHintValueBinding extends ViewDataBinding {
    @NonNull
    public final TextView hint;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * Holds the model last given to setHintValueViewModel; the subclass reads it when it rebinds.
     */
    protected HintValueViewModel mHintValueViewModel;

    @NonNull
    public final TextView value;

    /**
     * The int goes to ViewDataBinding as its count of observed local fields; the subclass passes
     * 0.
     */
    protected LayoutHintValueBinding(Object obj, View view, int i,
            TextView textView, LinearLayout linearLayout, TextView textView2) {
        super(obj, view, i);
        this.hint = textView;
        this.mainLayout = linearLayout;
        this.value = textView2;
    }

    public static LayoutHintValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHintValueBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, inflateInternal gets a null parent and attachToParent false, so the
        // returned root is detached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public HintValueViewModel getHintValueViewModel() {
        return this.mHintValueViewModel;
    }

    /**
     * Implementations store the model, mark it dirty and ask for a rebind.
     */
    public abstract void setHintValueViewModel(HintValueViewModel hintValueViewModel);

    @Deprecated
    public static LayoutHintValueBinding bind(@NonNull View view, Object obj) {
        // The cast depends on the data-binding mapper returning the binding class registered for
        // layout_hint_value.
        return (LayoutHintValueBinding) ViewDataBinding.bind(obj, view, R.layout.layout_hint_value);
    }

    @Deprecated
    @NonNull
    public static LayoutHintValueBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (LayoutHintValueBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_hint_value, null, false, obj);
    }

    @NonNull
    public static LayoutHintValueBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHintValueBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether inflateInternal attaches the new root to viewGroup.
        return (LayoutHintValueBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_hint_value, viewGroup, z, obj);
    }
}
