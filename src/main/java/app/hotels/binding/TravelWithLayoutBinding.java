/*
 * Connects the views of the travel_with_layout layout, a RecyclerView and a TextView, to final
 * fields. inflate builds the tree and passes its root to bind, which looks both up by id and
 * throws, naming the first absent one, before the private constructor can run.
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

public final class TravelWithLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is bound to rv_travel_with; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView travelWithList;

  /**
   * This field is bound to tv_travel_with_question.
   */
  @NonNull
  public final TextView travelWithQuestion;

  private TravelWithLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView travelWithList, @NonNull TextView travelWithQuestion) {
    this.rootView = rootView;
    this.travelWithList = travelWithList;
    this.travelWithQuestion = travelWithQuestion;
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
  public static TravelWithLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelWithLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent is required only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.travel_with_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelWithLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If rv_travel_with is absent, the question view is never looked up and only rv_travel_with is
    // reported.
    missingId: {
      id = R.id.rv_travel_with;
      RecyclerView travelWithList = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (travelWithList == null) {
        break missingId;
      }

      id = R.id.tv_travel_with_question;
      TextView travelWithQuestion = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (travelWithQuestion == null) {
        break missingId;
      }

      return new TravelWithLayoutBinding((LinearLayout) rootView, travelWithList,
          travelWithQuestion);
    }
    // This is reached only via break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
