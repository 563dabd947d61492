/*
 * Binds a layout whose only view is a RadioButton root. The root is exposed both through getRoot
 * and through the fourth field, which point at the same object. No children are looked up, so bind
 * fails only on a null or non-RadioButton view.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

public final class ShuttleStopStatusRadioBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Same object as rootView: bind assigns the root itself here.
   */
  @NonNull
  public final RadioButton fourth;

  private ShuttleStopStatusRadioBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton fourth) {
    this.rootView = rootView;
    this.fourth = fourth;
  }

  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleStopStatusRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleStopStatusRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shuttle_stop_status_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleStopStatusRadioBinding bind(@NonNull View rootView) {
    // Throws with the bare message "rootView" rather than a missing-ID message, since there is no
    // child ID to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException here.
    RadioButton fourth = (RadioButton) rootView;

    return new ShuttleStopStatusRadioBinding((RadioButton) rootView, fourth);
  }
}
