/*
 * Inflates the feedback bottom button layout and keeps typed references to its root LinearLayout
 * and its two TextViews. Both inflate overloads lead into bind, which looks up each required child
 * by id and either builds the holder or throws an exception naming the first id it could not find.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class FeedbackBottomButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  private FeedbackBottomButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNext,
      @NonNull TextView tvPrevious) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FeedbackBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params to root, and attaching
    // is done in the next step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feedback_bottom_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor with id still holding
    // the failed id; e.g. if tv_next is found but tv_previous is not, the message names
    // tv_previous.
    missingId: {
      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      return new FeedbackBottomButtonBinding((LinearLayout) rootView, tvNext, tvPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
