/*
 * Binds the stored-passenger layout, a FrameLayout root holding a RecyclerView, an ImageView, a
 * LinearLayout, a ProgressBar and a TextView. Both inflate overloads funnel into bind, which
 * fetches the five views by id in the order the constructor takes them and stops at the first one
 * not found. Every field is final and set once in the private constructor after those checks, so a
 * caller holding an instance can use each view without a null check.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class HotelStoredPaxBinding2 {
  /**
   * Returned by both getRoot and getRootView; bind casts the given view to FrameLayout, so another
   * root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView hotelRecyclerView;

  @NonNull
  public final ImageView imgTravelerBlank;

  @NonNull
  public final LinearLayout layoutPaxLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtNoPassFound;

  private HotelStoredPaxBinding2(@NonNull FrameLayout rootView,
      @NonNull RecyclerView hotelRecyclerView, @NonNull ImageView imgTravelerBlank,
      @NonNull LinearLayout layoutPaxLoading, @NonNull ProgressBar progressBar,
      @NonNull TextView txtNoPassFound) {
    this.rootView = rootView;
    this.hotelRecyclerView = hotelRecyclerView;
    this.imgTravelerBlank = imgTravelerBlank;
    this.layoutPaxLoading = layoutPaxLoading;
    this.progressBar = progressBar;
    this.txtNoPassFound = txtNoPassFound;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelStoredPaxBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelStoredPaxBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout root rather than parent, because attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.hotel_stored_pax_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelStoredPaxBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hotel_recycler_view;
      RecyclerView hotelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotelRecyclerView == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing the error names only the
      // earliest; a layout lacking both this image and the progress bar reports this image.
      id = R.id.img_traveler_blank_hotel_stored_pax;
      ImageView imgTravelerBlank = ViewBindings.findChildViewById(rootView, id);
      if (imgTravelerBlank == null) {
        break missingId;
      }

      id = R.id.layout_pax_loading;
      LinearLayout layoutPaxLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaxLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar_hotel_stored_pax;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_no_pass_found_hotel_stored_pax;
      TextView txtNoPassFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPassFound == null) {
        break missingId;
      }

      return new HotelStoredPaxBinding2((FrameLayout) rootView, hotelRecyclerView, imgTravelerBlank,
          layoutPaxLoading, progressBar, txtNoPassFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
