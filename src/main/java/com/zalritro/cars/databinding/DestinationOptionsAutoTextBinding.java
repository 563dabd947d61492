package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
 * View binding for the destination options auto-text row. All five child views are required.
 */
public final class DestinationOptionsAutoTextBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * The Im destination options.
   */
  @NonNull public final ImageView imDestinationOptions;

  /**
   * The Minus btn.
   */
  @NonNull public final ImageView minusBtn;

  /**
   * The Pick up layout search.
   */
  @NonNull public final LinearLayout pickUpLayoutSearch;

  /**
   * The Pick ordrop.
   */
  @NonNull public final TextView pickordrop;

  /**
   * The Tv pick up.
   */
  @NonNull public final TextView tvPickUp;

  private DestinationOptionsAutoTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imDestinationOptions, @NonNull ImageView minusBtn,
      @NonNull LinearLayout pickUpLayoutSearch, @NonNull TextView pickordrop,
      @NonNull TextView tvPickUp) {
    this.rootView = rootView;
    this.imDestinationOptions = imDestinationOptions;
    this.minusBtn = minusBtn;
    this.pickUpLayoutSearch = pickUpLayoutSearch;
    this.pickordrop = pickordrop;
    this.tvPickUp = tvPickUp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate destination options auto text binding.
   *
   * @param inflater the inflater
   * @return the destination options auto text binding
   */
  @NonNull
  public static DestinationOptionsAutoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate destination options auto text binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the destination options auto text binding
   */
  @NonNull
  public static DestinationOptionsAutoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.destination_options_auto_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind destination options auto text binding.
   *
   * @param rootView the root view
   * @return the destination options auto text binding
   */
  @NonNull
  public static DestinationOptionsAutoTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. A break therefore leaves id naming the first view
    // that was not found, and the later lookups never run.
    missingId: {
      id = R.id.im_destination_options;
      ImageView imDestinationOptions = ViewBindings2.findChildViewById(rootView, id);
      if (imDestinationOptions == null) {
        break missingId;
      }
      
      id = R.id.minus_btn;
      ImageView minusBtn = ViewBindings2.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }
      
      id = R.id.pick_up_layout_search;
      LinearLayout pickUpLayoutSearch = ViewBindings2.findChildViewById(rootView, id);
      if (pickUpLayoutSearch == null) {
        break missingId;
      }
      
      id = R.id.pickordrop;
      TextView pickordrop = ViewBindings2.findChildViewById(rootView, id);
      if (pickordrop == null) {
        break missingId;
      }
      
      id = R.id.tv_pick_up;
      TextView tvPickUp = ViewBindings2.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }
      
      // The root is cast to LinearLayout. Any other root type throws ClassCastException.
      return new DestinationOptionsAutoTextBinding((LinearLayout) rootView, imDestinationOptions,
          minusBtn, pickUpLayoutSearch, pickordrop, tvPickUp);
    }
    // Turns the missing id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
