/*
 * Binds the passenger-count dialog layout, whose LinearLayout root holds a ListView exposed as
 * passengerCountList. inflate builds the tree from R.layout.dialog_passenger_count and passes the
 * root to bind. bind throws if the list is absent, so a returned binding always has it.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class DialogPassengerCountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView passengerCountList;

  private DialogPassengerCountBinding(@NonNull LinearLayout rootView,
      @NonNull ListView passengerCountList) {
    this.rootView = rootView;
    this.passengerCountList = passengerCountList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassengerCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassengerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout parameters; attachToRoot stays false so the returned
    // view is the layout root, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_passenger_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassengerCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passengerCountList;
      ListView passengerCountList = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (passengerCountList == null) {
        break missingId;
      }

      return new DialogPassengerCountBinding((LinearLayout) rootView, passengerCountList);
    }
    // Only passengerCountList is checked, so this path always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
