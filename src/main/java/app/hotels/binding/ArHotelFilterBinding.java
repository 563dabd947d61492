/*
 * Wraps the root LinearLayout of the fragment_ar_hotel_filter layout and binds no child views.
 * bind only checks the root for null and casts it, so it accepts any view whose class is a
 * LinearLayout.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import java.util.Objects;

public final class ArHotelFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  private ArHotelFilterBinding(@NonNull LinearLayout rootView) {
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
  public static ArHotelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArHotelFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent supplies only layout params until the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_ar_hotel_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArHotelFilterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before the cast is tried.
    Objects.requireNonNull(rootView, "rootView");
    return new ArHotelFilterBinding((LinearLayout) rootView);
  }
}
