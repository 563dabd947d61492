/*
 * Holds typed references to the views of the fragment_hotel_pay_per_use_view layout, so callers
 * reach them without repeated id lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind fetches each required child by id in a fixed order, then either builds the
 * immutable holder or throws on the first absent child. The root must be a LinearLayout, and it is
 * stored both as the private root and as payPerUseContainer, so those two are the same view.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelPayPerUseViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHours;

  @NonNull
  public final ImageView imgViewPayPerUseInfo;

  @NonNull
  public final RelativeLayout llLayBookByHour;

  @NonNull
  public final LinearLayout llLayCheckInOutTime;

  @NonNull
  public final LinearLayout llLayCheckInTime;

  @NonNull
  public final LinearLayout llLayCheckOutTime;

  /**
   * bind never looks this view up by id; it assigns the root itself, so this is the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout payPerUseContainer;

  @NonNull
  public final TextView samedatetxtview;

  @NonNull
  public final SwitchCompat tooglePayPerUse;

  @NonNull
  public final TextView txtBookByHour;

  @NonNull
  public final TextView txtCheckInCaption;

  @NonNull
  public final TextView txtCheckInTime;

  @NonNull
  public final TextView txtCheckOutTime;

  @NonNull
  public final TextView txtCheckOutTimeCaption;

  @NonNull
  public final TextView txthourscount;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * the arguments are stored without checks.
   */
  private HotelPayPerUseViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewHours,
      @NonNull ImageView imgViewPayPerUseInfo, @NonNull RelativeLayout llLayBookByHour,
      @NonNull LinearLayout llLayCheckInOutTime, @NonNull LinearLayout llLayCheckInTime,
      @NonNull LinearLayout llLayCheckOutTime, @NonNull LinearLayout payPerUseContainer,
      @NonNull TextView samedatetxtview, @NonNull SwitchCompat tooglePayPerUse,
      @NonNull TextView txtBookByHour, @NonNull TextView txtCheckInCaption,
      @NonNull TextView txtCheckInTime, @NonNull TextView txtCheckOutTime,
      @NonNull TextView txtCheckOutTimeCaption, @NonNull TextView txthourscount) {
    this.rootView = rootView;
    this.imageViewHours = imageViewHours;
    this.imgViewPayPerUseInfo = imgViewPayPerUseInfo;
    this.llLayBookByHour = llLayBookByHour;
    this.llLayCheckInOutTime = llLayCheckInOutTime;
    this.llLayCheckInTime = llLayCheckInTime;
    this.llLayCheckOutTime = llLayCheckOutTime;
    this.payPerUseContainer = payPerUseContainer;
    this.samedatetxtview = samedatetxtview;
    this.tooglePayPerUse = tooglePayPerUse;
    this.txtBookByHour = txtBookByHour;
    this.txtCheckInCaption = txtCheckInCaption;
    this.txtCheckInTime = txtCheckInTime;
    this.txtCheckOutTime = txtCheckOutTime;
    this.txtCheckOutTimeCaption = txtCheckOutTimeCaption;
    this.txthourscount = txthourscount;
  }

  /**
   * Returns the same root as getRoot, typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a container, and the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static HotelPayPerUseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelPayPerUseViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies fitting layout params, and
    // attaching happens through the explicit addView below. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_hotel_pay_per_use_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Stops at the first absent child, so only that one id is reported even when several are
   * missing. If the root is not a LinearLayout, the cast fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static HotelPayPerUseViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // id is reassigned just before each lookup, so at a break it names the view that was just
    // sought. For example, if ll_lay_check_in_time is absent, the first four lookups pass and id
    // holds R.id.ll_lay_check_in_time.
    missingId: {
      id = R.id.image_view_hours;
      ImageView imageViewHours = ViewBindings2.findChildViewById(rootView, id);
      if (imageViewHours == null) {
        break missingId;
      }

      id = R.id.img_view_pay_per_use_info;
      ImageView imgViewPayPerUseInfo = ViewBindings2.findChildViewById(rootView, id);
      if (imgViewPayPerUseInfo == null) {
        break missingId;
      }

      id = R.id.ll_lay_book_by_hour;
      RelativeLayout llLayBookByHour = ViewBindings2.findChildViewById(rootView, id);
      if (llLayBookByHour == null) {
        break missingId;
      }

      id = R.id.ll_lay_check_in_out_time;
      LinearLayout llLayCheckInOutTime = ViewBindings2.findChildViewById(rootView, id);
      if (llLayCheckInOutTime == null) {
        break missingId;
      }

      id = R.id.ll_lay_check_in_time;
      LinearLayout llLayCheckInTime = ViewBindings2.findChildViewById(rootView, id);
      if (llLayCheckInTime == null) {
        break missingId;
      }

      id = R.id.ll_lay_check_out_time;
      LinearLayout llLayCheckOutTime = ViewBindings2.findChildViewById(rootView, id);
      if (llLayCheckOutTime == null) {
        break missingId;
      }

      // The root is reused here with no lookup or null check, so this step can fail only through
      // the cast.
      LinearLayout payPerUseContainer = (LinearLayout) rootView;

      id = R.id.same_date_txt_view;
      TextView samedatetxtview = ViewBindings2.findChildViewById(rootView, id);
      if (samedatetxtview == null) {
        break missingId;
      }

      id = R.id.toogle_pay_per_use;
      SwitchCompat tooglePayPerUse = ViewBindings2.findChildViewById(rootView, id);
      if (tooglePayPerUse == null) {
        break missingId;
      }

      id = R.id.txt_book_by_hour;
      TextView txtBookByHour = ViewBindings2.findChildViewById(rootView, id);
      if (txtBookByHour == null) {
        break missingId;
      }

      id = R.id.txt_check_in_caption;
      TextView txtCheckInCaption = ViewBindings2.findChildViewById(rootView, id);
      if (txtCheckInCaption == null) {
        break missingId;
      }

      id = R.id.txt_check_in_time;
      TextView txtCheckInTime = ViewBindings2.findChildViewById(rootView, id);
      if (txtCheckInTime == null) {
        break missingId;
      }

      id = R.id.txt_check_out_time;
      TextView txtCheckOutTime = ViewBindings2.findChildViewById(rootView, id);
      if (txtCheckOutTime == null) {
        break missingId;
      }

      id = R.id.txt_check_out_time_caption;
      TextView txtCheckOutTimeCaption = ViewBindings2.findChildViewById(rootView, id);
      if (txtCheckOutTimeCaption == null) {
        break missingId;
      }

      id = R.id.txt_hours_count;
      TextView txthourscount = ViewBindings2.findChildViewById(rootView, id);
      if (txthourscount == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned non-null.
      return new HotelPayPerUseViewBinding((LinearLayout) rootView, imageViewHours,
          imgViewPayPerUseInfo, llLayBookByHour, llLayCheckInOutTime, llLayCheckInTime,
          llLayCheckOutTime, payPerUseContainer, samedatetxtview, tooglePayPerUse, txtBookByHour,
          txtCheckInCaption, txtCheckInTime, txtCheckOutTime, txtCheckOutTimeCaption, txthourscount);
    }
    // Reached only by a break. getResourceName turns the recorded integer id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
