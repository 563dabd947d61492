/*
 * Wraps the first onboarding layout, whose root is a LinearLayout with no child views bound by id,
 * so bind has nothing to look up and only checks and casts the root.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.hotels.R;

public final class HotelArOnboardOneBinding {
  @NonNull
  private final LinearLayout rootView;

  private HotelArOnboardOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelArOnboardOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelArOnboardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the root itself; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.hotel_ar_onboard_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelArOnboardOneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException.
    return new HotelArOnboardOneBinding((LinearLayout) rootView);
  }
}
