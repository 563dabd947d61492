/*
 * Abstract binding for the user-document row: it holds the container, the document-name label, the
 * document-value text and the current UserDocItemViewModel. The subclass implements setViewModel,
 * storing the model and scheduling the rebind. The static helpers inflate or bind
 * item_selfdrive_user_doc through ViewDataBinding, and the shorter overloads use DataBindingUtil's
 * default component.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.UserDocItemViewModel;

public abstract class ItemSelfdriveUserDocBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout drivingLicContainer;
    @NonNull
    public final TextView drivingLisLabel;
    @NonNull
    public final TextView lisenceValue;

    /**
     * Set by the subclass's setViewModel and read back by getViewModel; it is null until a model
     * arrives.
     */
    protected UserDocItemViewModel mViewModel;

    /**
     * The three view arguments are assigned in the same order to the public final fields.
     */
    protected ItemSelfdriveUserDocBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout drivingLicContainer
        , TextView drivingLisLabel
        , TextView lisenceValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drivingLicContainer = drivingLicContainer;
        this.drivingLisLabel = drivingLisLabel;
        this.lisenceValue = lisenceValue;
    }
    /**
     * Implementations must assign mViewModel and request a rebind for the change to reach the
     * views.
     */
    public abstract void setViewModel(com.zalritro.cars.selfdrive.viewmodel.UserDocItemViewModel viewModel);
    public com.zalritro.cars.selfdrive.viewmodel.UserDocItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSelfdriveUserDocBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelfdriveUserDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelfdriveUserDocBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelfdriveUserDocBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the user-document layout, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<ItemSelfdriveUserDocBinding>inflateInternal(inflater, R.layout.item_selfdrive_user_doc, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSelfdriveUserDocBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching; the caller is expected to place the
        // returned root.
        return ViewDataBinding.<ItemSelfdriveUserDocBinding>inflateInternal(inflater, R.layout.item_selfdrive_user_doc, null, false, component);
    }
    @Deprecated
    public static ItemSelfdriveUserDocBinding bind(@NonNull View view, Object component) {
        // The view must be the root of item_selfdrive_user_doc; the generic result is cast to this
        // binding type.
        return (ItemSelfdriveUserDocBinding)bind(component, view, R.layout.item_selfdrive_user_doc);
    }
}
