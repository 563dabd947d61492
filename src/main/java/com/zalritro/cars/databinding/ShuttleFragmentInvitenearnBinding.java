/*
 * Binds the shuttle_fragment_invitenearn layout, whose only exposed view is its LinearLayout root.
 * inflate loads the layout unattached, optionally adds it to parent, and passes it to bind. bind
 * performs no child lookups and simply wraps the cast root.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

public final class ShuttleFragmentInvitenearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShuttleFragmentInvitenearnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleFragmentInvitenearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleFragmentInvitenearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shuttle_fragment_invitenearn, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleFragmentInvitenearnBinding bind(@NonNull View rootView) {
    // With no child lookups to perform, this explicit check is the only validation of rootView. A
    // null is rejected with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ShuttleFragmentInvitenearnBinding((LinearLayout) rootView);
  }
}
