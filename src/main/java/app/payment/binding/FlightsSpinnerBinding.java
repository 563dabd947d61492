/*
 * Binds a RelativeLayout-rooted view tree holding one text view, reached through the inflate
 * overloads or through bind on an existing tree. bind resolves the text view by the
 * spinner_textview id, which the dropdown binding in this package also resolves. Each binding
 * finds whichever view with that id sits under the root it receives.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class FlightsSpinnerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView spinnerTextView;

  private FlightsSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView spinnerTextView) {
    this.rootView = rootView;
    this.spinnerTextView = spinnerTextView;
  }

  // Root of the layout as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies LayoutParams for the root. The view is added separately,
    // so the value bound below is the new root and not the parent.
    View root = inflater.inflate(R.layout.netbanking_spinner_layout_flights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.spinner_textview;
      TextView spinnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextView == null) {
        break missingId;
      }

      return new FlightsSpinnerBinding((RelativeLayout) rootView, spinnerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
