/*
 * Inflates the hotels map screen layout and exposes its RelativeLayout root, a nested
 * RowHotelDetailOnMapBinding, an include placeholder, a location image, a progress bar and a
 * progress layout. bind looks up the children in order and builds the nested binding as soon as
 * its view is found. It reuses the root itself as container. A null lookup ends the sequence, and
 * the missing id is reported by resource name.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelsMapActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the view found under hotel_details; views inside that block are reached through
   * its fields.
   */
  @NonNull
  public final RowHotelDetailOnMapBinding hotelDetails;

  /**
   * Stored as a plain, untyped View; no binding is built for it.
   */
  @NonNull
  public final View includeEmptyView;

  /**
   * The same object as rootView, reached without any lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView pickLocationImageView;

  @NonNull
  public final ProgressBar progressBarMaps;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  private HotelsMapActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RowHotelDetailOnMapBinding hotelDetails, @NonNull View includeEmptyView,
      @NonNull RelativeLayout container, @NonNull ImageView pickLocationImageView,
      @NonNull ProgressBar progressBarMaps, @NonNull RelativeLayout rlProgressLayout) {
    this.rootView = rootView;
    this.hotelDetails = hotelDetails;
    this.includeEmptyView = includeEmptyView;
    this.container = container;
    this.pickLocationImageView = pickLocationImageView;
    this.progressBarMaps = progressBarMaps;
    this.rlProgressLayout = rlProgressLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static HotelsMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelsMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.hotels_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelsMapActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotel_details;
      View hotelDetails = ViewBindings2.findChildViewById(rootView, id);
      if (hotelDetails == null) {
        break missingId;
      }
      // Built before include_empty_view is checked, so a failure inside the nested bind surfaces
      // ahead of any later missing id.
      RowHotelDetailOnMapBinding binding_hotelDetails = RowHotelDetailOnMapBinding.bind(hotelDetails);

      id = R.id.include_empty_view;
      View includeEmptyView = ViewBindings2.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }

      // Needs no lookup, so it can never trigger the missing-view path; the cast requires the root
      // to be a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.pick_location_image_view;
      ImageView pickLocationImageView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (pickLocationImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar_maps;
      ProgressBar progressBarMaps = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBarMaps == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      return new HotelsMapActivityBinding((RelativeLayout) rootView, binding_hotelDetails,
          includeEmptyView, container, pickLocationImageView, progressBarMaps, rlProgressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
