/*
 * Connects the views of the row_hotel_detail_other_polcies layout to an ImageView and three
 * TextViews held in final fields. inflate builds the tree and hands its root to bind, which looks
 * up the four children in a fixed order and passes them to the private constructor. The first
 * absent id ends the lookups and throws with that id's resource name, so a constructed binding has
 * no null field.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class RowHotelDetailOtherPolicesBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is bound to image_status.
   */
  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView txtHotelOtherPoliciesDesc;

  /**
   * This field is bound to txt_hotel_other_policies_staus, whose spelling differs from the field
   * name.
   */
  @NonNull
  public final TextView txtHotelOtherPoliciesStatus;

  @NonNull
  public final TextView txtHotelOtherPoliciesTitle;

  /**
   * The three TextView parameters share one type, so their order must match what bind passes.
   */
  private RowHotelDetailOtherPolicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageStatus, @NonNull TextView txtHotelOtherPoliciesDesc,
      @NonNull TextView txtHotelOtherPoliciesStatus, @NonNull TextView txtHotelOtherPoliciesTitle) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.txtHotelOtherPoliciesDesc = txtHotelOtherPoliciesDesc;
    this.txtHotelOtherPoliciesStatus = txtHotelOtherPoliciesStatus;
    this.txtHotelOtherPoliciesTitle = txtHotelOtherPoliciesTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static RowHotelDetailOtherPolicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHotelDetailOtherPolicesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout name is spelled row_hotel_detail_other_polcies; the inflater does not attach, and
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_hotel_detail_other_polcies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHotelDetailOtherPolicesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, desc, status, title. For example, if image_status is absent, that id is
    // reported and none of the text views are searched.
    missingId: {
      id = R.id.image_status;
      ImageView imageStatus = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.txt_hotel_other_policies_desc;
      TextView txtHotelOtherPoliciesDesc = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtHotelOtherPoliciesDesc == null) {
        break missingId;
      }

      id = R.id.txt_hotel_other_policies_staus;
      TextView txtHotelOtherPoliciesStatus =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtHotelOtherPoliciesStatus == null) {
        break missingId;
      }

      id = R.id.txt_hotel_other_policies_title;
      TextView txtHotelOtherPoliciesTitle =
          (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtHotelOtherPoliciesTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RowHotelDetailOtherPolicesBinding((LinearLayout) rootView, imageStatus,
          txtHotelOtherPoliciesDesc, txtHotelOtherPoliciesStatus, txtHotelOtherPoliciesTitle);
    }
    // id still holds the id whose lookup returned null, which getResourceName turns into a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
