/*
 * Wraps the flight review preloader layout in a holder of typed view references. inflate builds
 * R.layout.flight_review_fragment_preloader_view and always routes through bind, which looks up
 * one RelativeLayout container and seven plain Views by ID in a fixed order. All references are
 * final and set once in the private constructor, so a holder reflects the views present at bind
 * time. If an ID is absent, bind throws a NullPointerException carrying that ID's resource name
 * and returns no holder.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class FlightReviewPreloaderBinding2 {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout dummyViewsHolder;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   * The six numbered views below work the same way.
   */
  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewSix;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  private FlightReviewPreloaderBinding2(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout dummyViewsHolder, @NonNull View viewCircle, @NonNull View viewFive,
      @NonNull View viewFour, @NonNull View viewOne, @NonNull View viewSix,
      @NonNull View viewThree, @NonNull View viewTwo) {
    this.rootLayout = rootLayout;
    this.dummyViewsHolder = dummyViewsHolder;
    this.viewCircle = viewCircle;
    this.viewFive = viewFive;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewSix = viewSix;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FlightReviewPreloaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightReviewPreloaderBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated root rather than parent.
    // attachToParent is honoured by the explicit addView below, which throws when parent is null.
    View root = inflater.inflate(R.layout.flight_review_fragment_preloader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightReviewPreloaderBinding2 bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it names the absent view for the exception
    // message.
    int id;
    missingId: {
      id = R.id.dummy_views_holder;
      // Only this lookup carries a cast. A view with this ID that is not a RelativeLayout throws
      // ClassCastException instead of the missing-ID error.
      RelativeLayout dummyViewsHolder = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (dummyViewsHolder == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = ViewBindings2.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_five;
      View viewFive = ViewBindings2.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = R.id.view_four;
      View viewFour = ViewBindings2.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings2.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_six;
      View viewSix = ViewBindings2.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings2.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings2.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A missing child is therefore
      // reported before a wrong root type would be.
      return new FlightReviewPreloaderBinding2((RelativeLayout) rootView, dummyViewsHolder,
          viewCircle, viewFive, viewFour, viewOne, viewSix, viewThree, viewTwo);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
