/*
 * Binds an input field view tree with a RelativeLayout root holding an autocomplete text field, an
 * image and a NoChangingBackgroundTextInputLayout. An instance is created only through inflate or
 * bind. bind returns a binding only after all three children are found, in the order text field,
 * image, input layout.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;
import com.zalritro.payment.customviews.NoChangingBackgroundTextInputLayout;

public final class MaterialInputTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView editText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NoChangingBackgroundTextInputLayout inputLayout;

  private MaterialInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView editText, @NonNull ImageView image,
      @NonNull NoChangingBackgroundTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.image = image;
    this.inputLayout = inputLayout;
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
  public static MaterialInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: there is no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_box_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialInputTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      // findChildViewById is generic, and the cast to the declared type happens at this
      // assignment. A view with this id but of another class throws ClassCastException instead of
      // returning null.
      AutoCompleteTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // This view is found by id under the root like the other children, whether or not it
      // encloses the text field found above. bind does not check how the children are nested.
      NoChangingBackgroundTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new MaterialInputTextBinding((RelativeLayout) rootView, editText, image, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
