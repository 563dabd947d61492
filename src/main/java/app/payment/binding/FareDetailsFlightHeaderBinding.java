/*
 * Binds the dialog_fare_details_flight_header layout: a LinearLayout root holding left and right
 * arrow images and a WrapContentViewPager. inflate creates the view, optionally adds it to a
 * parent, and passes it to bind. bind requires all three children and throws a
 * NullPointerException with the resource name of the first one it cannot find.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;
import com.zalritro.payment.utils.WrapContentViewPager;

import util.ViewBindings2;

public final class FareDetailsFlightHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftArrowImageView;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final WrapContentViewPager viewPager;

  private FareDetailsFlightHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftArrowImageView, @NonNull ImageView rightArrowImageView,
      @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.leftArrowImageView = leftArrowImageView;
    this.rightArrowImageView = rightArrowImageView;
    this.viewPager = viewPager;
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
  public static FareDetailsFlightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fare_details_flight_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareDetailsFlightHeaderBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_arrow_left;
      ImageView leftArrowImageView = ViewBindings2.findChildViewById(rootView, id);
      if (leftArrowImageView == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView rightArrowImageView = ViewBindings2.findChildViewById(rootView, id);
      if (rightArrowImageView == null) {
        break missingId;
      }

      id = R.id.view_pager_flight;
      WrapContentViewPager viewPager = ViewBindings2.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FareDetailsFlightHeaderBinding((LinearLayout) rootView, leftArrowImageView,
          rightArrowImageView, viewPager);
    }
    // If id is not a known resource, this throws Resources.NotFoundException instead of the
    // missing-view error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
