package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import java.util.Objects;

/**
 * View binding for a spinner item layout whose root view is also its only bound view.
 */
public final class CustomSpinnerItemBinding {

  @NonNull private final TextView rootView;

  @NonNull public final TextView text1;

  private CustomSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView text1
  ) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate custom spinner item binding.
   *
   * @param inflater the inflater
   * @return the custom spinner item binding
   */
  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate custom spinner item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the custom spinner item binding
   */
  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind custom spinner item binding.
   *
   * @param rootView the root view
   * @return the custom spinner item binding
   */
  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
      Objects.requireNonNull(rootView, "rootView");
      // The root itself is text1. A layout whose root is not a TextView throws ClassCastException
      // here.
      TextView text1 = (TextView) rootView;

      return new CustomSpinnerItemBinding((TextView) rootView, text1
              );
  }
}
