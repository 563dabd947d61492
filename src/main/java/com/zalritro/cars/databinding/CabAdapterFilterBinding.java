/*
 * Binds the views of the cab_adapter_filter layout: a LinearLayout root holding a divider view, an
 * icon, a name label and a check box. Both inflate overloads funnel into bind, which looks each
 * child up by id and either returns a binding holding all four or throws an exception naming the
 * first one it could not find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class CabAdapterFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sectionDividerView;

  @NonNull
  public final ImageView vendorIcon;

  @NonNull
  public final TextView vendorNameText;

  @NonNull
  public final CheckBox vendorSelector;

  private CabAdapterFilterBinding(@NonNull LinearLayout rootView, @NonNull View sectionDividerView,
      @NonNull ImageView vendorIcon, @NonNull TextView vendorNameText,
      @NonNull CheckBox vendorSelector) {
    this.rootView = rootView;
    this.sectionDividerView = sectionDividerView;
    this.vendorIcon = vendorIcon;
    this.vendorNameText = vendorNameText;
    this.vendorSelector = vendorSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabAdapterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabAdapterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below; a true attachToParent therefore needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.cab_adapter_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabAdapterFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.sectionDividerView;
      View sectionDividerView = ViewBindings2.findChildViewById(rootView, id);
      if (sectionDividerView == null) {
        break missingId;
      }

      id = R.id.vendorIcon;
      ImageView vendorIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorIcon == null) {
        break missingId;
      }

      id = R.id.vendorNameText;
      TextView vendorNameText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorNameText == null) {
        break missingId;
      }

      id = R.id.vendorSelector;
      CheckBox vendorSelector = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (vendorSelector == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type fails with
      // ClassCastException even when all four children were found.
      return new CabAdapterFilterBinding((LinearLayout) rootView, sectionDividerView, vendorIcon,
          vendorNameText, vendorSelector);
    }
    // Reached only through a break. For example, if vendorIcon is absent, id still holds
    // R.id.vendorIcon and the last two lookups never run; getResourceName then turns that id into
    // its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
