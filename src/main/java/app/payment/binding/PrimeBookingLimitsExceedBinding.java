/*
 * Binds the yt_prime_booking_limits_exceed layout, whose root is a CardView holding two images, a
 * ConstraintLayout and three TextViews. inflate creates the tree and calls bind, which finds the
 * six children by id and fails with the first missing id's resource name. The cardView field is
 * the root itself, not a looked-up child, so it and getRoot() refer to the same CardView.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PrimeBookingLimitsExceedBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  /**
   * Set from the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout gradientLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  private PrimeBookingLimitsExceedBinding(@NonNull CardView rootView,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull CardView cardView, @NonNull ConstraintLayout gradientLayout,
      @NonNull TextView descriptionText, @NonNull TextView okText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.cardView = cardView;
    this.gradientLayout = gradientLayout;
    this.descriptionText = descriptionText;
    this.okText = okText;
    this.titleText = titleText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeBookingLimitsExceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeBookingLimitsExceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params; the attach decision is made on
    // the next lines.
    View root = inflater.inflate(R.layout.yt_prime_booking_limits_exceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeBookingLimitsExceedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run images first, then the gradient layout, then the description, ok and title
    // texts. If tvOk is the first absent id, the block breaks with id equal to tvOk.
    missingId: {
      id = R.id.img_view_primary;
      ImageView primaryImage = ViewBindings2.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.img_view_secondary;
      ImageView secondaryImage = ViewBindings2.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a CardView throws ClassCastException here, after
      // both image lookups succeeded.
      CardView cardView = (CardView) rootView;

      id = R.id.topGradientLayout;
      ConstraintLayout gradientLayout = ViewBindings2.findChildViewById(rootView, id);
      if (gradientLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings2.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView okText = ViewBindings2.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed as both rootView and cardView.
      return new PrimeBookingLimitsExceedBinding((CardView) rootView, primaryImage, secondaryImage,
          cardView, gradientLayout, descriptionText, okText, titleText);
    }
    // Naming the id needs the root's Resources; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
