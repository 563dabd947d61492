/*
 * Holds typed references to the views of fragment_hotel_weekend_gate_way, a LinearLayout with a
 * RecyclerView, two GradientTextView headings and a plain TextView. inflate creates the layout and
 * passes its root to bind. bind looks up the five children by id in field order, then either
 * builds the immutable holder or throws naming the first id that was not found.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.views.GradientTextView;
import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelWeekendGateWayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAllHotelView;

  @NonNull
  public final RecyclerView recycleViewWg;

  @NonNull
  public final GradientTextView tvGetawayOffer;

  @NonNull
  public final GradientTextView tvHotel;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private, so a holder exists only after bind has resolved all five children.
   */
  private HotelWeekendGateWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAllHotelView, @NonNull RecyclerView recycleViewWg,
      @NonNull GradientTextView tvGetawayOffer, @NonNull GradientTextView tvHotel,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.layoutAllHotelView = layoutAllHotelView;
    this.recycleViewWg = recycleViewWg;
    this.tvGetawayOffer = tvGetawayOffer;
    this.tvHotel = tvHotel;
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root to a container.
   */
  @NonNull
  public static HotelWeekendGateWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelWeekendGateWayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent supplies layout params only, and must be
    // non-null when attachToParent is true because of the addView below.
    View root = inflater.inflate(R.layout.fragment_hotel_weekend_gate_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelWeekendGateWayBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // id holds the view being sought. For example, if tv_hotel were absent, the first three
    // lookups pass and the break leaves id as R.id.tv_hotel.
    missingId: {
      id = R.id.layout_all_hotel_view;
      LinearLayout layoutAllHotelView = ViewBindings2.findChildViewById(rootView, id);
      if (layoutAllHotelView == null) {
        break missingId;
      }

      id = R.id.recycle_view_wg;
      RecyclerView recycleViewWg = ViewBindings2.findChildViewById(rootView, id);
      if (recycleViewWg == null) {
        break missingId;
      }

      id = R.id.tv_getaway_offer;
      GradientTextView tvGetawayOffer = ViewBindings2.findChildViewById(rootView, id);
      if (tvGetawayOffer == null) {
        break missingId;
      }

      id = R.id.tv_hotel;
      GradientTextView tvHotel = ViewBindings2.findChildViewById(rootView, id);
      if (tvHotel == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings2.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new HotelWeekendGateWayBinding((LinearLayout) rootView, layoutAllHotelView,
          recycleViewWg, tvGetawayOffer, tvHotel, tvViewAll);
    }
    // Only a break reaches here; the resource name of the recorded id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
