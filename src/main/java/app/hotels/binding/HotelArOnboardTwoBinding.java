/*
 * Wraps the second onboarding layout; like HotelArOnboardOneBinding it binds no child views, so
 * the object holds only the LinearLayout root and bind does no id lookups.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.hotels.R;

public final class HotelArOnboardTwoBinding {
  @NonNull
  private final LinearLayout rootView;

  private HotelArOnboardTwoBinding(@NonNull LinearLayout rootView) {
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
  public static HotelArOnboardTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelArOnboardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root; attaching is then
    // done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hotel_ar_onboard_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelArOnboardTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the given view to be a LinearLayout.
    return new HotelArOnboardTwoBinding((LinearLayout) rootView);
  }
}
