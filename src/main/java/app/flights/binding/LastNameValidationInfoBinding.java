/*
 * Wraps an inflated row whose root is a LinearLayout and exposes its logo image and two text views
 * as final fields. Both inflate methods end in bind, which looks up each child by id, casts it and
 * passes it to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * View binding for the {@code row_last_name_validation_info} layout.
 */
public final class LastNameValidationInfoBinding {
  /**
   * The view given to bind; bind casts it to LinearLayout only after the three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to CircularImageView, so any other view type at R.id.airline_logo_imageview makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CircularImageView airlineLogoImageView;

  @NonNull
  public final TextView airlineNameTextView;

  @NonNull
  public final TextView descriptionTextView;

  private LastNameValidationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView airlineLogoImageView, @NonNull TextView airlineNameTextView,
      @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.airlineLogoImageView = airlineLogoImageView;
    this.airlineNameTextView = airlineNameTextView;
    this.descriptionTextView = descriptionTextView;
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
  public static LastNameValidationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastNameValidationInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent supplies only layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_last_name_validation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastNameValidationInfoBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, only the first one's id
      // appears in the message.
      id = R.id.airline_logo_imageview;
      CircularImageView airlineLogoImageView = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogoImageView == null) {
        break missingId;
      }

      id = R.id.tv_airline_name;
      TextView airlineNameTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups have passed.
      return new LastNameValidationInfoBinding((LinearLayout) rootView, airlineLogoImageView,
          airlineNameTextView, descriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
