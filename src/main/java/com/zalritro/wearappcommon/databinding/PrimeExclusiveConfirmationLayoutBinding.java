/*
 * Holds typed references to the views of the prime_exclusive_confirmation_layout resource so
 * callers need not look them up by ID. Both inflate overloads inflate the layout and hand the root
 * to bind. bind casts the root to LinearLayout, looks up the image and text children, and builds
 * the holder. bind can also be called directly on a view that is already inflated. If either child
 * is absent, bind throws a NullPointerException naming the missing resource ID.
 */
package com.zalritro.wearappcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.wearappcommon.R;

public final class PrimeExclusiveConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView offerImg;

  @NonNull
  public final TextView offerTitleTV;

  private PrimeExclusiveConfirmationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ImageView offerImg,
      @NonNull TextView offerTitleTV) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.offerImg = offerImg;
    this.offerTitleTV = offerTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeExclusiveConfirmationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeExclusiveConfirmationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attachment is done by hand below; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.prime_exclusive_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeExclusiveConfirmationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last ID looked up, so after a break the code below the block can report
    // exactly which child was missing.
    missingId: {
      LinearLayout mainLayout = (LinearLayout) rootView;
      id = R.id.offerImg;
      ImageView offerImg = ViewBindings.findChildViewById(rootView, id);
      if (offerImg == null) {
        break missingId;
      }

      id = R.id.offerTitleTV;
      TextView offerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleTV == null) {
        break missingId;
      }

      return new PrimeExclusiveConfirmationLayoutBinding((LinearLayout) rootView, mainLayout,
          offerImg, offerTitleTV);
    }
    // For example, if offerImg is found but offerTitleTV is not, id is R.id.offerTitleTV and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
