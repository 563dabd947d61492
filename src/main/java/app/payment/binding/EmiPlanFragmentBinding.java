/*
 * Wraps the views of the emi_plan_fragment layout, a RelativeLayout root holding a ListView and
 * two TextViews, and exposes them as final fields. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id and either returns a fully populated instance or
 * throws with the first id it could not find, so a binding never exists with an absent field.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class EmiPlanFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView planTitleText;

  private EmiPlanFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull TextView termsText, @NonNull TextView planTitleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.termsText = termsText;
    this.planTitleText = planTitleText;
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
  public static EmiPlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmiPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout params, and attaching happens
    // separately on the next lines. So when attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.emi_plan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmiPlanFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so after a break it
    // holds the first missing id. For example, if the list is found but terrmscondition_textview
    // is not, the message names that id and the title is never looked up.
    missingId: {
      id = R.id.listView_emitenure_title;
      ListView listView = ViewBindings2.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.terrmscondition_textview;
      TextView termsText = ViewBindings2.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.tv_choose_your_plan;
      TextView planTitleText = ViewBindings2.findChildViewById(rootView, id);
      if (planTitleText == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException if it is handed a view
      // that is not a RelativeLayout.
      return new EmiPlanFragmentBinding((RelativeLayout) rootView, listView, termsText,
          planTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
