/*
 * Binds the hotel_error_view layout, whose root is a LinearLayout, and its single btn_try_again
 * child. The inflate overloads inflate the layout and pass the root to bind, which throws with the
 * ID's name if that child is absent.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelErrorBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a Button under btn_try_again also passes, because Button extends
   * TextView.
   */
  @NonNull
  public final TextView tryAgainText;

  private HotelErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tryAgainText) {
    this.rootView = rootView;
    this.tryAgainText = tryAgainText;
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
  public static HotelErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelErrorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.hotel_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Only one lookup, so a thrown exception always names btn_try_again.
    missingId: {
      id = R.id.btn_try_again;
      TextView tryAgainText = ViewBindings2.findChildViewById(rootView, id);
      if (tryAgainText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child was
      // found.
      return new HotelErrorBinding((LinearLayout) rootView, tryAgainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
