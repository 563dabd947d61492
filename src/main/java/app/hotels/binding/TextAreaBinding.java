/*
 * Binds the text_area_parent_layout layout, whose root is a ScrollView, to a recycler view and a
 * text view found under it. The inflate overloads inflate the layout and pass the root to bind.
 * bind requires both children and throws with the resource name of the first one missing.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class TextAreaBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView questionText;

  private TextAreaBinding(@NonNull ScrollView rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.questionText = questionText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAreaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.text_area_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAreaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // rv_layout is checked before tv_smmiley_question. If both are absent, only rv_layout is
    // named.
    missingId: {
      id = R.id.rv_layout;
      RecyclerView recyclerView = ViewBindings2.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_smmiley_question;
      TextView questionText = ViewBindings2.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even though both
      // children were found.
      return new TextAreaBinding((ScrollView) rootView, recyclerView, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
