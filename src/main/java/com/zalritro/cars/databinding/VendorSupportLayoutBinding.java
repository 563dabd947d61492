/*
 * Holds direct references to the views of the vendor_support_layout layout under a LinearLayout
 * root: a table row, a table layout, a support title, and title and detail text views for mail and
 * phone. inflate builds the tree and calls bind, which resolves all seven views by id and throws
 * if any one is absent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class VendorSupportLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow bookingcontactlayout;

  @NonNull
  public final TextView vendorMailDetail;

  @NonNull
  public final TextView vendorMailTitle;

  @NonNull
  public final TextView vendorPhoneDetail;

  @NonNull
  public final TextView vendorPhoneTitle;

  @NonNull
  public final TableLayout vendorSupportLayout;

  @NonNull
  public final TextView vendorSupportTitle;

  private VendorSupportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow bookingcontactlayout, @NonNull TextView vendorMailDetail,
      @NonNull TextView vendorMailTitle, @NonNull TextView vendorPhoneDetail,
      @NonNull TextView vendorPhoneTitle, @NonNull TableLayout vendorSupportLayout,
      @NonNull TextView vendorSupportTitle) {
    this.rootView = rootView;
    this.bookingcontactlayout = bookingcontactlayout;
    this.vendorMailDetail = vendorMailDetail;
    this.vendorMailTitle = vendorMailTitle;
    this.vendorPhoneDetail = vendorPhoneDetail;
    this.vendorPhoneTitle = vendorPhoneTitle;
    this.vendorSupportLayout = vendorSupportLayout;
    this.vendorSupportTitle = vendorSupportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent, when given, only informs its layout
    // parameters.
    View root = inflater.inflate(R.layout.vendor_support_layout, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorSupportLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the error after the block names the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss; the return is reached only when none
    // of them is null.
    missingId: {
      id = R.id.bookingcontactlayout;
      // findChildViewById searches the descendants of rootView, so each view may sit at any depth
      // below the root.
      TableRow bookingcontactlayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingcontactlayout == null) {
        break missingId;
      }

      id = R.id.vendorMailDetail;
      TextView vendorMailDetail = ViewBindings.findChildViewById(rootView, id);
      if (vendorMailDetail == null) {
        break missingId;
      }

      id = R.id.vendorMailTitle;
      TextView vendorMailTitle = ViewBindings.findChildViewById(rootView, id);
      if (vendorMailTitle == null) {
        break missingId;
      }

      id = R.id.vendorPhoneDetail;
      TextView vendorPhoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (vendorPhoneDetail == null) {
        break missingId;
      }

      id = R.id.vendorPhoneTitle;
      TextView vendorPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (vendorPhoneTitle == null) {
        break missingId;
      }

      id = R.id.vendorSupportLayout;
      TableLayout vendorSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorSupportLayout == null) {
        break missingId;
      }

      id = R.id.vendorSupportTitle;
      TextView vendorSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (vendorSupportTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when bind is given a view of
      // another type.
      return new VendorSupportLayoutBinding((LinearLayout) rootView, bookingcontactlayout,
          vendorMailDetail, vendorMailTitle, vendorPhoneDetail, vendorPhoneTitle,
          vendorSupportLayout, vendorSupportTitle);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
