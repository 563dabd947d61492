/*
 * Wraps the root of a feedback container layout that has no child views to bind, so bind only
 * checks and casts the root. inflate builds the layout, adds it to a parent if asked, and passes
 * its root to bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.hotels.R;

public final class HotelFeedbackContainerBinding2 {
  @NonNull
  private final LinearLayout rootLayout;

  private HotelFeedbackContainerBinding2(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static HotelFeedbackContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static HotelFeedbackContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hotel_feedback_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No id lookup happens here; a null root throws NullPointerException with the message rootView,
   * and a root that is not a LinearLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static HotelFeedbackContainerBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HotelFeedbackContainerBinding2((LinearLayout) rootView);
  }
}
