/*
 * Inflates the AR onboarding layout and wraps its root LinearLayout; since there are no child
 * views to look up, binding only checks the root for null and casts it.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import java.util.Objects;

public final class HotelArOnboardViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HotelArOnboardViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static HotelArOnboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelArOnboardViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.hotel_ar_onboard_view_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelArOnboardViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" instead of failing later
    // on the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new HotelArOnboardViewBinding((LinearLayout) rootView);
  }
}
