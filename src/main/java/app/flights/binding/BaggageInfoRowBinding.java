/*
 * Inflates the baggage information row layout and keeps typed references to its LinearLayout root
 * and eight required child views. Both inflate overloads end in bind. bind looks each view up by
 * id in a fixed order, then either builds the holder through the private constructor or throws,
 * naming the first id it could not find.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

public final class BaggageInfoRowBinding {
  /**
   * Private and reached only through getRoot or getRootView. It is the same View that was passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView baggageIcon;

  @NonNull
  public final LinearLayout travellerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView cabin;

  @NonNull
  public final TextView checkIn;

  @NonNull
  public final TextView shortDesc;

  @NonNull
  public final TextView travellers;

  private BaggageInfoRowBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView baggageIcon, @NonNull LinearLayout travellerLayout,
      @NonNull LinearLayout headerLayout, @NonNull TextView airlineName, @NonNull TextView cabin,
      @NonNull TextView checkIn, @NonNull TextView shortDesc, @NonNull TextView travellers) {
    this.rootView = rootView;
    this.baggageIcon = baggageIcon;
    this.travellerLayout = travellerLayout;
    this.headerLayout = headerLayout;
    this.airlineName = airlineName;
    this.cabin = cabin;
    this.checkIn = checkIn;
    this.shortDesc = shortDesc;
    this.travellers = travellers;
  }

  /**
   * Returns the same object as getRoot, typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes have no parent to be resolved against
   * and nothing is attached. The caller places the returned root itself.
   */
  @NonNull
  public static BaggageInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaggageInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with true it would return the parent rather
    // than the row root that bind needs. Passing parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.row_international_baggage_info, parent, false);
    // If attachToParent is true, parent must be non-null, or this call ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first required view it cannot find under rootView. If several views are absent,
   * only the earliest in lookup order is reported.
   */
  @NonNull
  public static BaggageInfoRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every failed check breaks out of this block to the throw below, and the return inside it is
    // the only other exit. Reaching the code after the block therefore means id names a missing
    // view.
    missingId: {
      id = R.id.iv_flight_icon_baggage_info;
      CircularImageView baggageIcon = ViewBindings.findChildViewById(rootView, id);
      if (baggageIcon == null) {
        break missingId;
      }

      id = R.id.layout_baggage_traveller_info;
      LinearLayout travellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (travellerLayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_airline_name_baggage_info;
      TextView airlineName = ViewBindings.findChildViewById(rootView, id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.tv_cabin;
      TextView cabin = ViewBindings.findChildViewById(rootView, id);
      if (cabin == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView checkIn = ViewBindings.findChildViewById(rootView, id);
      if (checkIn == null) {
        break missingId;
      }

      id = R.id.tv_short_desc;
      TextView shortDesc = ViewBindings.findChildViewById(rootView, id);
      if (shortDesc == null) {
        break missingId;
      }

      id = R.id.tv_travallers;
      TextView travellers = ViewBindings.findChildViewById(rootView, id);
      if (travellers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new BaggageInfoRowBinding((LinearLayout) rootView, baggageIcon, travellerLayout,
          headerLayout, airlineName, cabin, checkIn, shortDesc, travellers);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // cabin view gives a message ending in id/tv_cabin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
