/*
 * Holds typed references to the five child views of the row_hotel_stored_pax row, under a
 * LinearLayout root. inflate creates the row and hands it to bind. bind looks each child up by id
 * in field order, then either returns the holder or throws a NullPointerException naming the first
 * id it could not find.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.hotels.R;
import com.zalritro.utilities.customviews.BaseCircleImageView;

import util.ViewBindings2;

public final class HotelStoredPaxBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewHotelPax;

  @NonNull
  public final CheckBox checkBoxPax;

  @NonNull
  public final BaseCircleImageView hotelPaxImageView;

  @NonNull
  public final TextView txtHotelPaxName;

  @NonNull
  public final TextView txtPaxNameInitials;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private HotelStoredPaxBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewHotelPax, @NonNull CheckBox checkBoxPax,
      @NonNull BaseCircleImageView hotelPaxImageView, @NonNull TextView txtHotelPaxName,
      @NonNull TextView txtPaxNameInitials) {
    this.rootView = rootView;
    this.cardViewHotelPax = cardViewHotelPax;
    this.checkBoxPax = checkBoxPax;
    this.hotelPaxImageView = hotelPaxImageView;
    this.txtHotelPaxName = txtHotelPaxName;
    this.txtPaxNameInitials = txtPaxNameInitials;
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
   * Without a parent the row gets no layout params from a container; callers adding it to a list
   * or group must attach it themselves.
   */
  @NonNull
  public static HotelStoredPaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelStoredPaxBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the explicit addView below controls attaching; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_hotel_stored_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelStoredPaxBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // id is set before each lookup. For example, if txt_hotel_pax_name is missing, the first three
    // lookups pass and the message names that id.
    missingId: {
      id = R.id.card_view_hotel_pax;
      CardView cardViewHotelPax = ViewBindings2.findChildViewById(rootView, id);
      if (cardViewHotelPax == null) {
        break missingId;
      }

      id = R.id.check_box_pax;
      CheckBox checkBoxPax = ViewBindings2.findChildViewById(rootView, id);
      if (checkBoxPax == null) {
        break missingId;
      }

      id = R.id.hotel_pax_image_view;
      BaseCircleImageView hotelPaxImageView = ViewBindings2.findChildViewById(rootView, id);
      if (hotelPaxImageView == null) {
        break missingId;
      }

      id = R.id.txt_hotel_pax_name;
      TextView txtHotelPaxName = ViewBindings2.findChildViewById(rootView, id);
      if (txtHotelPaxName == null) {
        break missingId;
      }

      id = R.id.txt_pax_name_initials;
      TextView txtPaxNameInitials = ViewBindings2.findChildViewById(rootView, id);
      if (txtPaxNameInitials == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new HotelStoredPaxBinding((LinearLayout) rootView, cardViewHotelPax, checkBoxPax,
          hotelPaxImageView, txtHotelPaxName, txtPaxNameInitials);
    }
    // getResourceName turns the integer id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
