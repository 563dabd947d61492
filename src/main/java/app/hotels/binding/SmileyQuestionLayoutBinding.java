/*
 * Inflates the smiley question layout, whose root is a ScrollView, and holds typed references to a
 * RecyclerView and a question TextView inside it. bind requires both children and throws
 * NullPointerException naming the first missing id.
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

public final class SmileyQuestionLayoutBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView llSmileyQuestions;

  @NonNull
  public final TextView tvSmmileyQuestion;

  private SmileyQuestionLayoutBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView llSmileyQuestions, @NonNull TextView tvSmmileyQuestion) {
    this.rootView = rootView;
    this.llSmileyQuestions = llSmileyQuestions;
    this.tvSmmileyQuestion = tvSmmileyQuestion;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static SmileyQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmileyQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only contributes layout params; attachToParent true
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.smiley_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmileyQuestionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up first, so if both children are absent the error names
    // ll_smiley_questions.
    missingId: {
      id = R.id.ll_smiley_questions;
      RecyclerView llSmileyQuestions = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (llSmileyQuestions == null) {
        break missingId;
      }

      id = R.id.tv_smmiley_question;
      TextView tvSmmileyQuestion = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSmmileyQuestion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; both children are non-null here.
      return new SmileyQuestionLayoutBinding((ScrollView) rootView, llSmileyQuestions,
          tvSmmileyQuestion);
    }
    // getResourceName gives the failing id's full resource name and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
