/*
 * Collects typed references to the views of the header layout: two Guidelines, two TextViews and
 * an ImageView, plus the root ConstraintLayout. Both inflate overloads create the view and
 * delegate to bind. bind resolves the children by ID in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException with that ID's resource name. The resulting
 * holder never changes, and its root is reachable both through getRoot and through the
 * rootContainer field.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class HeaderBinding {
  /**
   * Backs getRootLayout and refers to the same ConstraintLayout as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView recentSearchesText;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView viewAll;

  private HeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView recentSearchesText, @NonNull ImageView rightArrow,
      @NonNull TextView viewAll) {
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.rootContainer = rootContainer;
    this.recentSearchesText = recentSearchesText;
    this.rightArrow = rightArrow;
    this.viewAll = viewAll;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as View.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params, and attachment happens below, so inflate returns the
    // header root rather than parent. Passing attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the failure branch after the block can name exactly
      // the view that was not found.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings2.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings2.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a ConstraintLayout, ClassCastException
      // is thrown after both guidelines are found and before the remaining IDs are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.recentSearchesText;
      TextView recentSearchesText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (recentSearchesText == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAll = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // rootContainer is passed twice, filling both the private root field and the public field
      // with the same view.
      return new HeaderBinding(rootContainer, guideline, guideline1, rootContainer,
          recentSearchesText, rightArrow, viewAll);
    }
    // This point is reached only through a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
