/*
 * Binds the yatracare_list_layout tree, a RelativeLayout root holding one ImageView and one
 * TextView, to typed final fields. Both inflate overloads end in bind, which looks up the two
 * children in order and throws NullPointerException naming the first one missing.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CareListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView doneImageView;

  @NonNull
  public final TextView listTextView;

  private CareListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView doneImageView,
      @NonNull TextView listTextView) {
    this.rootView = rootView;
    this.doneImageView = doneImageView;
    this.listTextView = listTextView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.yatracare_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;

    // If done_imageview is missing, tv_list is never looked up and the exception names
    // done_imageview.
    missingId: {
      id = R.id.done_imageview;
      ImageView doneImageView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (doneImageView == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView listTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (listTextView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // before a binding is built.
      return new CareListBinding((RelativeLayout) rootView, doneImageView, listTextView);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
