/*
 * Holds typed references to the row_confirm_boarding_points layout, whose root is a CardView. The
 * inflate methods inflate the layout and delegate to bind. bind looks up three children by ID, a
 * CardView and two YTextView labels, and passes them with the root to the private constructor. A
 * missing child stops binding with an exception naming its ID.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.bus.R;

import util.ViewBindings2;

public final class RowConfirmBoardingPointsBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound from lin_confirm_boarding_point_con, and typed CardView despite the lin_ prefix. bind
   * finds it by ID lookup rather than reusing the root.
   */
  @NonNull
  public final CardView confirmBoardingPointContainer;

  @NonNull
  public final YTextView completeAddressTextView;

  @NonNull
  public final YTextView reportingPointTextView;

  private RowConfirmBoardingPointsBinding(@NonNull CardView rootView,
      @NonNull CardView confirmBoardingPointContainer,
      @NonNull YTextView completeAddressTextView, @NonNull YTextView reportingPointTextView) {
    this.rootView = rootView;
    this.confirmBoardingPointContainer = confirmBoardingPointContainer;
    this.completeAddressTextView = completeAddressTextView;
    this.reportingPointTextView = reportingPointTextView;
  }

  // Same root, typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConfirmBoardingPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConfirmBoardingPointsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached. It is added to parent by hand only when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.row_confirm_boarding_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConfirmBoardingPointsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Example: if only text_reporting_point is missing, the first two checks pass and the block is
    // left with id set to that ID.
    missingId: {
      id = R.id.lin_confirm_boarding_point_con;
      CardView confirmBoardingPointContainer = ViewBindings2.findChildViewById(rootView, id);
      if (confirmBoardingPointContainer == null) {
        break missingId;
      }

      id = R.id.text_complete_address;
      YTextView completeAddressTextView = ViewBindings2.findChildViewById(rootView, id);
      if (completeAddressTextView == null) {
        break missingId;
      }

      id = R.id.text_reporting_point;
      YTextView reportingPointTextView = ViewBindings2.findChildViewById(rootView, id);
      if (reportingPointTextView == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups succeed.
      return new RowConfirmBoardingPointsBinding((CardView) rootView, confirmBoardingPointContainer,
          completeAddressTextView, reportingPointTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
