/*
 * Wraps the view_ecash_earn layout, a LinearLayout root holding one required text view,
 * redeemableEcashText, which bind finds after inflate.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ViewEcashEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView redeemableEcashText;

  private ViewEcashEarnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redeemableEcashText) {
    this.rootView = rootView;
    this.redeemableEcashText = redeemableEcashText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEcashEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEcashEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only supplies layout parameters, and a true
    // attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.view_ecash_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEcashEarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup; if it fails, id still names the view for the exception below.
      id = R.id.redeemableEcashText;
      TextView redeemableEcashText = ViewBindings.findChildViewById(rootView, id);
      if (redeemableEcashText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewEcashEarnBinding((LinearLayout) rootView, redeemableEcashText);
    }
    // The id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
