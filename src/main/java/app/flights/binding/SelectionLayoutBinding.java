/*
 * Binds a ConstraintLayout whose only looked-up child is a TextView. The root is exposed twice, as
 * the private rootView and as the public rootLayout. inflate creates the layout and passes it to
 * bind, which casts the root, then finds numberTextView or throws a NullPointerException naming
 * that id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class SelectionLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView numberTextView;

  private SelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.numberTextView = numberTextView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout itself for bind; attachToParent then adds it
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-id exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.numberTextView;
      TextView numberTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same instance.
      return new SelectionLayoutBinding((ConstraintLayout) rootView, rootLayout, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
