/*
 * Binds a header layout whose LinearLayout root holds two required placeholder views. They are
 * typed only as View, so any widget class with those ids is accepted. inflate builds the tree, and
 * bind resolves placeholder_1 before placeholder_2, returning a binding or throwing for the first
 * that is absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class FlightSrpListEmptyHeaderBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View firstPlaceholder;

  @NonNull
  public final View secondPlaceholder;

  private FlightSrpListEmptyHeaderBinding(@NonNull LinearLayout root,
      @NonNull View firstPlaceholder, @NonNull View secondPlaceholder) {
    this.root = root;
    this.firstPlaceholder = firstPlaceholder;
    this.secondPlaceholder = secondPlaceholder;
  }

  @NonNull
  public View getRootAsView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlightSrpListEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightSrpListEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the check below, which
    // calls parent.addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.flight_srp_list_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightSrpListEmptyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder_1;
      View firstPlaceholder = ViewBindings2.findChildViewById(rootView, id);
      if (firstPlaceholder == null) {
        break missingId;
      }

      id = R.id.placeholder_2;
      View secondPlaceholder = ViewBindings2.findChildViewById(rootView, id);
      if (secondPlaceholder == null) {
        break missingId;
      }

      return new FlightSrpListEmptyHeaderBinding((LinearLayout) rootView, firstPlaceholder,
          secondPlaceholder);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It is
    // reached only after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
