/*
 * Binds a fare header row: a LinearLayout root with a group-indicator image and fare price and
 * fare summary texts. inflate creates the row and hands it to bind, which finds the three children
 * by id in order. bind either builds the binding or throws naming the first missing id.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class RowHotelFareHeaderBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView groupIndicatorImage;

  @NonNull
  public final TextView farePriceText;

  @NonNull
  public final TextView fareSummaryText;

  /**
   * The two TextViews share a type, so swapping farePriceText and fareSummaryText here or in
   * bind's call would compile and show each text in the other's view.
   */
  private RowHotelFareHeaderBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView groupIndicatorImage, @NonNull TextView farePriceText,
      @NonNull TextView fareSummaryText) {
    this.rootLayout = rootLayout;
    this.groupIndicatorImage = groupIndicatorImage;
    this.farePriceText = farePriceText;
    this.fareSummaryText = fareSummaryText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static RowHotelFareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The row is added before bind checks its children,
   * so a throw leaves it attached.
   */
  @NonNull
  public static RowHotelFareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_hotel_fare_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides the report: if both text views are missing, only the price text's
   * id is named, because the search stops at the first null.
   */
  @NonNull
  public static RowHotelFareHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_group_indicator_in_row_hot_fare_header;
      ImageView groupIndicatorImage = ViewBindings2.findView(rootView, id);
      if (groupIndicatorImage == null) {
        break missingId;
      }

      id = R.id.txt_fare_price_in_row_hot_fare_header;
      TextView farePriceText = ViewBindings2.findView(rootView, id);
      if (farePriceText == null) {
        break missingId;
      }

      id = R.id.txt_fare_summary_in_row_hot_fare_header;
      TextView fareSummaryText = ViewBindings2.findView(rootView, id);
      if (fareSummaryText == null) {
        break missingId;
      }

      return new RowHotelFareHeaderBinding((LinearLayout) rootView, groupIndicatorImage,
          farePriceText, fareSummaryText);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
