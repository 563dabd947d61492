/*
 * Wraps an inflated snackbar layout whose LinearLayout root holds an icon and two text views, and
 * exposes each as a final field. Callers get an instance from inflate, which inflates the layout
 * and then calls bind, or from bind on a view they already have. bind resolves every child before
 * the private constructor runs, so a returned binding never holds a null view.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CancellationSnackbarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView snackIcon;

  @NonNull
  public final TextView snackOkText;

  @NonNull
  public final TextView snackMessageText;

  private CancellationSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView snackIcon, @NonNull TextView snackOkText,
      @NonNull TextView snackMessageText) {
    this.rootView = rootView;
    this.snackIcon = snackIcon;
    this.snackOkText = snackOkText;
    this.snackMessageText = snackMessageText;
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, only typed as View.
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container to build layout params from and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is done by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.yatra_cancellation_snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first missing child; for
    // example, if the icon is found but tv_snack_ok__yatra_cancellation is not, the message names
    // that text view.
    missingId: {
      id = R.id.iv_snack_without_hand;
      ImageView snackIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (snackIcon == null) {
        break missingId;
      }

      id = R.id.tv_snack_ok__yatra_cancellation;
      TextView snackOkText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (snackOkText == null) {
        break missingId;
      }

      id = R.id.tv_snack_yatra_cancellation;
      TextView snackMessageText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (snackMessageText == null) {
        break missingId;
      }

      return new CancellationSnackbarBinding((LinearLayout) rootView, snackIcon, snackOkText,
          snackMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
