/*
 * Binds a layout holding a question text and a RecyclerView list of options. inflate builds
 * R.layout.multi_select_option_layout and passes the root to bind. bind looks up both children and
 * returns an instance only when both exist, throwing otherwise.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class MultiSelectOptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView questionText;

  private MultiSelectOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionsList, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.optionsList = optionsList;
    this.questionText = questionText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_select_option_layout, parent, false);
    // Parent must be non-null when attachToParent is true; inflation itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If rv_multi_select is absent, questionText is never looked up, and the message names
    // rv_multi_select even when both views are missing.
    missingId: {
      id = R.id.rv_multi_select;
      RecyclerView optionsList = ViewBindings2.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.tv_multi_select_question;
      TextView questionText = ViewBindings2.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, or ClassCastException is thrown.
      return new MultiSelectOptionBinding((LinearLayout) rootView, optionsList, questionText);
    }
    // id holds the failing lookup's identifier, turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
