/*
 * Binds the expandable group header of the flight itinerary review. inflate builds the
 * LinearLayout-rooted header and bind resolves eight children by ID. The children are texts,
 * images, nested LinearLayouts, a FontFitTextView subheader and a divider. bind returns a holder
 * only when every child is present and otherwise throws, naming the first absent ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.utils.FontFitTextView;
import com.zalritro.flights.R;

import androidx.viewbinding.ViewBindings;

public final class ReviewFlightItineraryGroupHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationTextview;

  @NonNull
  public final View expandableDivider;

  @NonNull
  public final ImageView groupIndicator;

  @NonNull
  public final LinearLayout ondLinearLayout;

  @NonNull
  public final TextView originTextview;

  @NonNull
  public final LinearLayout sectorDetailsLayout;

  @NonNull
  public final FontFitTextView subheaderTextview;

  @NonNull
  public final ImageView tripTypeImageview;

  private ReviewFlightItineraryGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationTextview, @NonNull View expandableDivider,
      @NonNull ImageView groupIndicator, @NonNull LinearLayout ondLinearLayout,
      @NonNull TextView originTextview, @NonNull LinearLayout sectorDetailsLayout,
      @NonNull FontFitTextView subheaderTextview, @NonNull ImageView tripTypeImageview) {
    this.rootView = rootView;
    this.destinationTextview = destinationTextview;
    this.expandableDivider = expandableDivider;
    this.groupIndicator = groupIndicator;
    this.ondLinearLayout = ondLinearLayout;
    this.originTextview = originTextview;
    this.sectorDetailsLayout = sectorDetailsLayout;
    this.subheaderTextview = subheaderTextview;
    this.tripTypeImageview = tripTypeImageview;
  }

  @NonNull
  public View getRoot() {
    // Both accessors return the single root; getRoot just presents it as a plain View.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ReviewFlightItineraryGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached header without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFlightItineraryGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the parent only contributes layout params. addView
    // below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.review_flightitinerary_groupheaderlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFlightItineraryGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id on the first missing child in the
    // order written here. For example, with groupindicator_imageview absent, the report names it
    // and the later lookups never run.
    missingId: {
      id = R.id.destination_textview;
      TextView destinationTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationTextview == null) {
        break missingId;
      }

      id = R.id.expandablelistheaderdivider_view;
      // No cast is applied, so any view type under this ID is accepted for the divider.
      View expandableDivider = ViewBindings.findChildViewById(rootView, id);
      if (expandableDivider == null) {
        break missingId;
      }

      id = R.id.groupindicator_imageview;
      ImageView groupIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.ond_linearlayout;
      LinearLayout ondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ondLinearLayout == null) {
        break missingId;
      }

      id = R.id.origin_textview;
      TextView originTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originTextview == null) {
        break missingId;
      }

      id = R.id.sectordetails_layout;
      LinearLayout sectorDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectorDetailsLayout == null) {
        break missingId;
      }

      id = R.id.subheader_textview;
      // A view with this ID that is not a FontFitTextView fails the cast with ClassCastException
      // rather than being reported as missing.
      FontFitTextView subheaderTextview = (FontFitTextView) ViewBindings.findChildViewById(rootView, id);
      if (subheaderTextview == null) {
        break missingId;
      }

      id = R.id.triptype_imageview;
      ImageView tripTypeImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripTypeImageview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all eight children are found.
      return new ReviewFlightItineraryGroupHeaderBinding((LinearLayout) rootView,
          destinationTextview, expandableDivider, groupIndicator, ondLinearLayout, originTextview,
          sectorDetailsLayout, subheaderTextview, tripTypeImageview);
    }
    // The exception text uses the resource name that getResourceName returns for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
