/*
 * Binds a row view tree with a RelativeLayout root holding a radio button and a text view. inflate
 * creates the tree from the row layout and hands it to bind. bind finds both children by id, in
 * that order, and either returns a binding or throws naming the first child that is absent.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class MultipaySelectionRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a RadioButton under the name checkbox. The lookup in bind assigns to a
   * RadioButton, so the layout view with this id must be one.
   */
  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final TextView textView;

  private MultipaySelectionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton checkbox, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textView = textView;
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
  public static MultipaySelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipaySelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_multipay_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipaySelectionRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.row_multipay_checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.row_multipay_textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only once both lookups have returned non-null, which is what allows the fields to
      // be marked @NonNull.
      return new MultipaySelectionRowBinding((RelativeLayout) rootView, checkbox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
