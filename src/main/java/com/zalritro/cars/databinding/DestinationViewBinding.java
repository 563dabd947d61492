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
 * View binding for a destination row. All five children are required, and the root must be a
 * LinearLayout.
 */
public final class DestinationViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * The Dest img.
   */
  @NonNull public final ImageView destImg;

  /**
   * The Heading dest view.
   */
  @NonNull public final TextView headingDestView;

  /**
   * The Ll auto complete text.
   */
  @NonNull public final LinearLayout llAutoCompleteText;

  /**
   * The Minus btn.
   */
  @NonNull public final ImageView minusBtn;

  /**
   * The Tv dest.
   */
  @NonNull public final TextView tvDest;

  private DestinationViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView destImg,
      @NonNull TextView headingDestView, @NonNull LinearLayout llAutoCompleteText,
      @NonNull ImageView minusBtn, @NonNull TextView tvDest) {
    this.rootView = rootView;
    this.destImg = destImg;
    this.headingDestView = headingDestView;
    this.llAutoCompleteText = llAutoCompleteText;
    this.minusBtn = minusBtn;
    this.tvDest = tvDest;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate destination view binding.
   *
   * @param inflater the inflater
   * @return the destination view binding
   */
  @NonNull
  public static DestinationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate destination view binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the destination view binding
   */
  @NonNull
  public static DestinationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.destination_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind destination view binding.
   *
   * @param rootView the root view
   * @return the destination view binding
   */
  @NonNull
  public static DestinationViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. id then still holds that view's id
    // for the message below.
    missingId: {
      id = R.id.dest_img;
      ImageView destImg = ViewBindings2.findChildViewById(rootView, id);
      if (destImg == null) {
        break missingId;
      }
      
      id = R.id.heading_dest_view;
      TextView headingDestView = ViewBindings2.findChildViewById(rootView, id);
      if (headingDestView == null) {
        break missingId;
      }
      
      id = R.id.ll_auto_complete_text;
      LinearLayout llAutoCompleteText = ViewBindings2.findChildViewById(rootView, id);
      if (llAutoCompleteText == null) {
        break missingId;
      }
      
      // minus_btn is found through this rootView, which is separate from the root of any other
      // binding that uses the same id.
      id = R.id.minus_btn;
      ImageView minusBtn = ViewBindings2.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }
      
      id = R.id.tv_dest;
      TextView tvDest = ViewBindings2.findChildViewById(rootView, id);
      if (tvDest == null) {
        break missingId;
      }
      
      // The root is cast to LinearLayout. Any other root type throws ClassCastException.
      return new DestinationViewBinding((LinearLayout) rootView, destImg, headingDestView,
          llAutoCompleteText, minusBtn, tvDest);
    }
    // Only reached by a break. The message names the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
