/*
 * Wraps the activity_flight_review layout and exposes its nine required child views as final
 * fields. Both inflate overloads end in bind, which can also be called directly on an existing
 * view tree. bind searches for each child in a fixed order and calls the private constructor only
 * when all were found, so an instance never holds a null field. getRoot returns the root
 * RelativeLayout, and getRootView returns that same object typed as View.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ActivityFlightReviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as plain View because bind stores the lookup result without a cast, so any view class may
   * carry this id; farebreakupHeader, partialPaymentHeader and viewId are held the same way.
   */
  @NonNull
  public final View ecashLayout;

  @NonNull
  public final LinearLayout farebreakupChild;

  @NonNull
  public final View farebreakupHeader;

  @NonNull
  public final ExpandableListView flightReviewList;

  @NonNull
  public final ScrollView flightReviewScroll;

  @NonNull
  public final FrameLayout loginFrame;

  @NonNull
  public final LinearLayout optionalAddons;

  @NonNull
  public final View partialPaymentHeader;

  @NonNull
  public final View viewId;

  private ActivityFlightReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull View ecashLayout, @NonNull LinearLayout farebreakupChild,
      @NonNull View farebreakupHeader, @NonNull ExpandableListView flightReviewList,
      @NonNull ScrollView flightReviewScroll, @NonNull FrameLayout loginFrame,
      @NonNull LinearLayout optionalAddons, @NonNull View partialPaymentHeader,
      @NonNull View viewId) {
    this.rootView = rootView;
    this.ecashLayout = ecashLayout;
    this.farebreakupChild = farebreakupChild;
    this.farebreakupHeader = farebreakupHeader;
    this.flightReviewList = flightReviewList;
    this.flightReviewScroll = flightReviewScroll;
    this.loginFrame = loginFrame;
    this.optionalAddons = optionalAddons;
    this.partialPaymentHeader = partialPaymentHeader;
    this.viewId = viewId;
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
  public static ActivityFlightReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightReviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params and the call returns
    // the layout's own root. Attaching is done afterwards by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flight_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightReviewBinding bind(@NonNull View rootView) {
    // Reports the id of the first required child view that is missing.
    int id;
    // Each lookup writes its id into id as part of the call, so a break leaves id naming the view
    // that was not found, while finishing the block returns a binding instead.
    missingId: {
      View ecashLayout = ViewBindings2.findChildViewById(rootView, id = R.id.ecash_linearlayout);
      if (ecashLayout == null) {
        break missingId;
      }

      LinearLayout farebreakupChild = (LinearLayout) ViewBindings2.findChildViewById(rootView, id = R.id.farebreakup_childlayout);
      if (farebreakupChild == null) {
        break missingId;
      }

      View farebreakupHeader = ViewBindings2.findChildViewById(rootView, id = R.id.farebreakup_headerlayout);
      if (farebreakupHeader == null) {
        break missingId;
      }

      ExpandableListView flightReviewList = (ExpandableListView) ViewBindings2.findChildViewById(rootView, id = R.id.flight_review_expandablelistview);
      if (flightReviewList == null) {
        break missingId;
      }

      ScrollView flightReviewScroll = (ScrollView) ViewBindings2.findChildViewById(rootView, id = R.id.flightreview_scrollview);
      if (flightReviewScroll == null) {
        break missingId;
      }

      FrameLayout loginFrame = (FrameLayout) ViewBindings2.findChildViewById(rootView, id = R.id.login_framelayout);
      if (loginFrame == null) {
        break missingId;
      }

      LinearLayout optionalAddons = (LinearLayout) ViewBindings2.findChildViewById(rootView, id = R.id.optional_addons_linearlayout);
      if (optionalAddons == null) {
        break missingId;
      }

      View partialPaymentHeader = ViewBindings2.findChildViewById(rootView, id = R.id.partial_payment_header_layout);
      if (partialPaymentHeader == null) {
        break missingId;
      }

      View viewId = ViewBindings2.findChildViewById(rootView, id = R.id.view_id);
      if (viewId == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root of another class throws
      // ClassCastException here.
      return new ActivityFlightReviewBinding((RelativeLayout) rootView, ecashLayout,
          farebreakupChild, farebreakupHeader, flightReviewList, flightReviewScroll, loginFrame,
          optionalAddons, partialPaymentHeader, viewId);
    }
    // getResourceName turns the int id into its full resource name, so the message says which view
    // is absent; for example, it names ecash_linearlayout when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
