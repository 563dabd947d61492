/*
 * Binds the cancellation_disclaimer_row layout: a LinearLayout root with a bullet ImageView and a
 * message TextView, reached through inflate or bind. bind looks up the two children by ID and
 * reuses the root as containerLayout, so only two lookups can fail.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class CancellationDisclaimerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bulletImg;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView tvDisclaimerMsg;

  private CancellationDisclaimerRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bulletImg, @NonNull LinearLayout containerLayout,
      @NonNull TextView tvDisclaimerMsg) {
    this.rootView = rootView;
    this.bulletImg = bulletImg;
    this.containerLayout = containerLayout;
    this.tvDisclaimerMsg = tvDisclaimerMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationDisclaimerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationDisclaimerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cancellation_disclaimer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationDisclaimerRowBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves id holding that view's ID for the error below. bullet_img
    // is checked before tv_disclaimer_msg, so it is the one reported when both are absent.
    missingId: {
      id = R.id.bullet_img;
      ImageView bulletImg = ViewBindings.findChildViewById(rootView, id);
      if (bulletImg == null) {
        break missingId;
      }

      // The root layout itself doubles as the row container.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_disclaimer_msg;
      TextView tvDisclaimerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerMsg == null) {
        break missingId;
      }

      // containerLayout and the root are the same object, so getRoot() == containerLayout on every
      // instance built here.
      return new CancellationDisclaimerRowBinding((LinearLayout) rootView, bulletImg,
          containerLayout, tvDisclaimerMsg);
    }
    // Reached only through a break; getResourceName gives the ID's readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
