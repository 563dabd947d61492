/*
 * Binds the seattoastlayout layout to an object with a LinearLayout root and one required TextView
 * child. It uses the same inflate-then-bind flow as the other bindings: bind either returns a
 * complete binding or throws, naming the missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class SeatToastBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seatToastText;

  /**
   * The constructor is private, so bind is the only way an instance is made, and seatToastText is
   * never null.
   */
  private SeatToastBinding(@NonNull LinearLayout rootView, @NonNull TextView seatToastText) {
    this.rootView = rootView;
    this.seatToastText = seatToastText;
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
  public static SeatToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since addView is called on it when the
   * flag is true.
   */
  @NonNull
  public static SeatToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seattoastlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is absent, id still holds R.id.seattoasttext and the
      // exception names that resource.
      id = R.id.seattoasttext;
      TextView seatToastText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (seatToastText == null) {
        break missingId;
      }

      // The root cast follows the child lookup, so a root that is not a LinearLayout throws
      // ClassCastException only after seattoasttext was found.
      return new SeatToastBinding((LinearLayout) rootView, seatToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
