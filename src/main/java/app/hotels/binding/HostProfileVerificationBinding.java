/*
 * Wraps the row_host_profile_verification layout, exposing its LinearLayout root plus a
 * verification image and a name text. inflate builds the row and passes its root to bind, which
 * looks up both children by ID in order and constructs the object only when both are present.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HostProfileVerificationBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageVerification;

  @NonNull
  public final TextView nameText;

  private HostProfileVerificationBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imageVerification, @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.imageVerification = imageVerification;
    this.nameText = nameText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Lookup order is image_verification then txt_verification_name, so if both are missing the
   * message names only image_verification.
   */
  @NonNull
  public static HostProfileVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_verification;
      ImageView imageVerification = (ImageView) ViewBindings2.findOptionalView(rootView, id);
      if (imageVerification == null) {
        break missingId;
      }

      id = R.id.txt_verification_name;
      TextView nameText = (TextView) ViewBindings2.findOptionalView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new HostProfileVerificationBinding((LinearLayout) rootView, imageVerification,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HostProfileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the row is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_host_profile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostProfileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
