/*
 * Holds typed references to the count, label and CheckedTextView children of the
 * LinearLayout-rooted row_checbox layout. Callers get an instance from inflate, which builds the
 * tree and defers to bind, or from bind directly on an already inflated view.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class CheckboxRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CheckedTextView filterCheckbox;

  private CheckboxRowBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull TextView labelText, @NonNull CheckedTextView filterCheckbox) {
    this.rootView = rootView;
    this.countText = countText;
    this.labelText = labelText;
    this.filterCheckbox = filterCheckbox;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_checbox, parent, false);
    // Attaching here, instead of inside the inflate call, keeps root as the returned view, since
    // inflate with attach would return parent. bind therefore gets the layout's own root. parent
    // must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    missingId: {
      id = R.id.countTV;
      TextView countText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView labelText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.row_filter_chdtv;
      // The cast requires row_filter_chdtv to be a CheckedTextView in the layout; a different view
      // type throws ClassCastException rather than reaching the missing-id path.
      CheckedTextView filterCheckbox = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterCheckbox == null) {
        break missingId;
      }

      return new CheckboxRowBinding((LinearLayout) rootView, countText, labelText, filterCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
