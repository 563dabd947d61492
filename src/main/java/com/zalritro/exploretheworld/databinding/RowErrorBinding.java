/*
 * Gives typed access to the views of the row_error layout. Final fields hold a Button, two
 * TextViews and an ImageView, each set once by the protected constructor. The static inflate and
 * bind methods are the only ways to get an instance. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which give the layout id to
 * ViewDataBinding and cast the result.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class RowErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button changeDestinationBtn;

  @NonNull
  public final TextView changeDestinationTxt;

  @NonNull
  public final ImageView commonErrorImg;

  @NonNull
  public final TextView messageTxt;

  /**
   * _localFieldCount goes to ViewDataBinding; the subclass passes 0 because it observes nothing.
   */
  protected RowErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeDestinationBtn, TextView changeDestinationTxt, ImageView commonErrorImg,
      TextView messageTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeDestinationBtn = changeDestinationBtn;
    this.changeDestinationTxt = changeDestinationTxt;
    this.commonErrorImg = commonErrorImg;
    this.messageTxt = messageTxt;
  }

  @NonNull
  public static RowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowErrorBinding inflate(@NonNull LayoutInflater inflater, Object component
      ) {
    // The error row is returned detached because no parent is given.
    return ViewDataBinding.<RowErrorBinding>inflateInternal(inflater, R.layout.row_error, null, false, component);
  }

  @NonNull
  public static RowErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the row is added to root as well as taking its layout params.
    return ViewDataBinding.<RowErrorBinding>inflateInternal(inflater, R.layout.row_error, root, attachToRoot, component);
  }

  public static RowErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowErrorBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view's binding having been made for the row_error layout id.
    return (RowErrorBinding)bind(component, view, R.layout.row_error);
  }
}
