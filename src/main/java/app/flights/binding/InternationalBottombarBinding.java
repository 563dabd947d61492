/*
 * Binds a bottom bar layout whose RelativeLayout root contains a per-adult fare text and a price
 * RelativeLayout. inflate builds the view and passes it to bind, which casts the root, looks up
 * the two children in order and only then calls the private constructor.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class InternationalBottombarBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the same view as rootView, because bind fills it by casting the root itself rather
   * than by an id lookup.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView perAdultFareText;

  @NonNull
  public final RelativeLayout priceLayout;

  private InternationalBottombarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull TextView perAdultFareText,
      @NonNull RelativeLayout priceLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.perAdultFareText = perAdultFareText;
    this.priceLayout = priceLayout;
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
  public static InternationalBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalBottombarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, only supplies layout params, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.international_bottombar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalBottombarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when both children are present.
      RelativeLayout bottomBar = (RelativeLayout) rootView;

      id = R.id.per_adult_fare_textview;
      TextView perAdultFareText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (perAdultFareText == null) {
        break missingId;
      }

      id = R.id.price_relativelayout;
      RelativeLayout priceLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      return new InternationalBottombarBinding((RelativeLayout) rootView, bottomBar,
          perAdultFareText, priceLayout);
    }
    // Reached only by a break; id then holds the missing child's id, which getResourceName turns
    // into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
