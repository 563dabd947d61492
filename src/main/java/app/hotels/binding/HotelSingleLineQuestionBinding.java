/*
 * Inflates or wraps a single-line question layout and binds its question label, its edit field, a
 * size label and the root LinearLayout. Both inflate overloads delegate to bind. bind looks up
 * three children by ID, fails on the first absent one, and reuses the root itself as the
 * container.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelSingleLineQuestionBinding {
  @NonNull
  public final TextView editTextSize;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView feedbackQuestion;

  @NonNull
  private final LinearLayout rootView;

  private HotelSingleLineQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTextSize, @NonNull LinearLayout container, @NonNull EditText editText,
      @NonNull TextView feedbackQuestion) {
    this.rootView = rootView;
    this.editTextSize = editTextSize;
    this.container = container;
    this.editText = editText;
    this.feedbackQuestion = feedbackQuestion;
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
  public static HotelSingleLineQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelSingleLineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching happens via addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.hotel_single_line_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelSingleLineQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each lookup sets id first, so a break carries the failing ID to the message. If
    // tv_feedback_question is missing, id is R.id.tv_feedback_question when the exception is
    // built.
    missingId: {
      id = R.id.edit_text_size;
      TextView editTextSize = ViewBindings2.findChildViewById(rootView, id);
      if (editTextSize == null) {
        break missingId;
      }

      // The container is the root view itself rather than a child found by ID, so this step cannot
      // break out, and id keeps R.id.edit_text_size until the next lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.mit_edit_text;
      EditText editText = ViewBindings2.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_feedback_question;
      TextView feedbackQuestion = ViewBindings2.findChildViewById(rootView, id);
      if (feedbackQuestion == null) {
        break missingId;
      }

      // container and the stored root are the same LinearLayout object.
      return new HotelSingleLineQuestionBinding((LinearLayout) rootView, editTextSize, container,
          editText, feedbackQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
