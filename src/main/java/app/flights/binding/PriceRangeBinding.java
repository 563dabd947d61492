/*
 * Binds a small LinearLayout holding an ImageView and a TextView, found by the ids seatrangepoint
 * and seatrangepointtext. Both inflate overloads end in bind. bind looks up the image first and
 * the text second, and throws a NullPointerException naming the first missing id; on success both
 * fields are non-null.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class PriceRangeBinding {
  /**
   * getRoot returns this as a LinearLayout and getRootView returns the same object as a View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView seatRangePoint;

  @NonNull
  public final TextView seatRangePointText;

  private PriceRangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView seatRangePoint,
      @NonNull TextView seatRangePointText) {
    this.rootView = rootView;
    this.seatRangePoint = seatRangePoint;
    this.seatRangePointText = seatRangePointText;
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
  public static PriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the LinearLayout itself for bind; the root is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.pricerange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRangeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // If the image is present but the text is not, id holds R.id.seatrangepointtext at the break,
    // so that name appears in the message.
    missingId: {
      id = R.id.seatrangepoint;
      ImageView seatRangePoint = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (seatRangePoint == null) {
        break missingId;
      }

      id = R.id.seatrangepointtext;
      TextView seatRangePointText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (seatRangePointText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PriceRangeBinding((LinearLayout) rootView, seatRangePoint, seatRangePointText);
    }
    // Turns the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
