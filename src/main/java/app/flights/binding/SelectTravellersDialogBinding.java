/*
 * Binds the select_travellers_dialog layout: a RelativeLayout root and 21 required child views.
 * These are cancel and done TextViews, a decrement/increment ImageView pair and three TextViews
 * for each of adult, child and infant, two LinearLayouts, an error TextView and a title TextView.
 * Both inflate overloads produce a view and pass it to bind, which resolves every child by ID
 * before calling the private constructor, so a returned binding never holds a null field. If an ID
 * is missing, binding stops at the first one and throws a NullPointerException naming it.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class SelectTravellersDialogBinding implements ViewBinding {
  /**
   * The dialog root as passed to bind, cast to RelativeLayout; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cancel and done are bound as TextViews, so the layout views with these IDs must be TextView or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnCancelSelectTravellersDialog;

  @NonNull
  public final TextView btnDoneSelectTravellersDialog;

  /**
   * Each of adult, child and infant gets one decrement and one increment ImageView. The six are
   * looked up in the order adult, child, infant, with decrement before increment.
   */
  @NonNull
  public final ImageView imgAdultDecrement;

  @NonNull
  public final ImageView imgAdultIncrement;

  @NonNull
  public final ImageView imgChildDecrement;

  @NonNull
  public final ImageView imgChildIncrement;

  @NonNull
  public final ImageView imgInfantDecrement;

  @NonNull
  public final ImageView imgInfantIncrement;

  /**
   * Found under R.id.ll_infant and R.id.room_layout_parent; each must be a LinearLayout or a
   * subclass, because the assignment in bind casts the view it finds.
   */
  @NonNull
  public final LinearLayout llInfant;

  @NonNull
  public final LinearLayout roomLayoutParent;

  /**
   * Each age group gets three TextViews, bound from IDs ending in _passenger, _passenger_count and
   * _passenger_sutext.
   */
  @NonNull
  public final TextView txtAdultPassenger;

  @NonNull
  public final TextView txtAdultPassengerCount;

  @NonNull
  public final TextView txtAdultPassengerSutext;

  @NonNull
  public final TextView txtChildPassenger;

  @NonNull
  public final TextView txtChildPassengerCount;

  @NonNull
  public final TextView txtChildPassengerSutext;

  /**
   * Required like every other child: binding fails if the layout lacks
   * R.id.txt_error_message_dialog.
   */
  @NonNull
  public final TextView txtErrorMessageDialog;

  @NonNull
  public final TextView txtInfantPassenger;

  @NonNull
  public final TextView txtInfantPassengerCount;

  @NonNull
  public final TextView txtInfantPassengerSutext;

  @NonNull
  public final TextView txtSelectTravellerTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument. It stores
   * the 22 references as given, with no checks of its own.
   */
  private SelectTravellersDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancelSelectTravellersDialog,
      @NonNull TextView btnDoneSelectTravellersDialog, @NonNull ImageView imgAdultDecrement,
      @NonNull ImageView imgAdultIncrement, @NonNull ImageView imgChildDecrement,
      @NonNull ImageView imgChildIncrement, @NonNull ImageView imgInfantDecrement,
      @NonNull ImageView imgInfantIncrement, @NonNull LinearLayout llInfant,
      @NonNull LinearLayout roomLayoutParent, @NonNull TextView txtAdultPassenger,
      @NonNull TextView txtAdultPassengerCount, @NonNull TextView txtAdultPassengerSutext,
      @NonNull TextView txtChildPassenger, @NonNull TextView txtChildPassengerCount,
      @NonNull TextView txtChildPassengerSutext, @NonNull TextView txtErrorMessageDialog,
      @NonNull TextView txtInfantPassenger, @NonNull TextView txtInfantPassengerCount,
      @NonNull TextView txtInfantPassengerSutext, @NonNull TextView txtSelectTravellerTitle) {
    this.rootView = rootView;
    this.btnCancelSelectTravellersDialog = btnCancelSelectTravellersDialog;
    this.btnDoneSelectTravellersDialog = btnDoneSelectTravellersDialog;
    this.imgAdultDecrement = imgAdultDecrement;
    this.imgAdultIncrement = imgAdultIncrement;
    this.imgChildDecrement = imgChildDecrement;
    this.imgChildIncrement = imgChildIncrement;
    this.imgInfantDecrement = imgInfantDecrement;
    this.imgInfantIncrement = imgInfantIncrement;
    this.llInfant = llInfant;
    this.roomLayoutParent = roomLayoutParent;
    this.txtAdultPassenger = txtAdultPassenger;
    this.txtAdultPassengerCount = txtAdultPassengerCount;
    this.txtAdultPassengerSutext = txtAdultPassengerSutext;
    this.txtChildPassenger = txtChildPassenger;
    this.txtChildPassengerCount = txtChildPassengerCount;
    this.txtChildPassengerSutext = txtChildPassengerSutext;
    this.txtErrorMessageDialog = txtErrorMessageDialog;
    this.txtInfantPassenger = txtInfantPassenger;
    this.txtInfantPassengerCount = txtInfantPassengerCount;
    this.txtInfantPassengerSutext = txtInfantPassengerSutext;
    this.txtSelectTravellerTitle = txtSelectTravellerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTravellersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTravellersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does, and it requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.select_travellers_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so a layout lacking any required ID fails at inflation time
    // rather than on first use.
    return bind(root);
  }

  @NonNull
  public static SelectTravellersDialogBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched for, so a break leaves it on the
    // first view that findChildViewById did not find. Lookups run in alphabetical order of ID
    // name. For example, with txt_error_message_dialog and txt_infant_passenger both absent, the
    // first 16 lookups succeed and the error names txt_error_message_dialog.
    missingId: {
      id = R.id.btn_cancel_select_travellers_dialog;
      TextView btnCancelSelectTravellersDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSelectTravellersDialog == null) {
        break missingId;
      }

      id = R.id.btn_done_select_travellers_dialog;
      TextView btnDoneSelectTravellersDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneSelectTravellersDialog == null) {
        break missingId;
      }

      id = R.id.img_adult_decrement;
      ImageView imgAdultDecrement = ViewBindings.findChildViewById(rootView, id);
      if (imgAdultDecrement == null) {
        break missingId;
      }

      id = R.id.img_adult_increment;
      ImageView imgAdultIncrement = ViewBindings.findChildViewById(rootView, id);
      if (imgAdultIncrement == null) {
        break missingId;
      }

      id = R.id.img_child_decrement;
      ImageView imgChildDecrement = ViewBindings.findChildViewById(rootView, id);
      if (imgChildDecrement == null) {
        break missingId;
      }

      id = R.id.img_child_increment;
      ImageView imgChildIncrement = ViewBindings.findChildViewById(rootView, id);
      if (imgChildIncrement == null) {
        break missingId;
      }

      id = R.id.img_infant_decrement;
      ImageView imgInfantDecrement = ViewBindings.findChildViewById(rootView, id);
      if (imgInfantDecrement == null) {
        break missingId;
      }

      id = R.id.img_infant_increment;
      ImageView imgInfantIncrement = ViewBindings.findChildViewById(rootView, id);
      if (imgInfantIncrement == null) {
        break missingId;
      }

      // The two LinearLayout lookups come between the image lookups and the txt_ lookups, so an
      // absent container is reported before any missing txt_ view.
      id = R.id.ll_infant;
      LinearLayout llInfant = ViewBindings.findChildViewById(rootView, id);
      if (llInfant == null) {
        break missingId;
      }

      id = R.id.room_layout_parent;
      LinearLayout roomLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (roomLayoutParent == null) {
        break missingId;
      }

      id = R.id.txt_adult_passenger;
      TextView txtAdultPassenger = ViewBindings.findChildViewById(rootView, id);
      if (txtAdultPassenger == null) {
        break missingId;
      }

      id = R.id.txt_adult_passenger_count;
      TextView txtAdultPassengerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAdultPassengerCount == null) {
        break missingId;
      }

      id = R.id.txt_adult_passenger_sutext;
      TextView txtAdultPassengerSutext = ViewBindings.findChildViewById(rootView, id);
      if (txtAdultPassengerSutext == null) {
        break missingId;
      }

      id = R.id.txt_child_passenger;
      TextView txtChildPassenger = ViewBindings.findChildViewById(rootView, id);
      if (txtChildPassenger == null) {
        break missingId;
      }

      id = R.id.txt_child_passenger_count;
      TextView txtChildPassengerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtChildPassengerCount == null) {
        break missingId;
      }

      id = R.id.txt_child_passenger_sutext;
      TextView txtChildPassengerSutext = ViewBindings.findChildViewById(rootView, id);
      if (txtChildPassengerSutext == null) {
        break missingId;
      }

      id = R.id.txt_error_message_dialog;
      TextView txtErrorMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessageDialog == null) {
        break missingId;
      }

      id = R.id.txt_infant_passenger;
      TextView txtInfantPassenger = ViewBindings.findChildViewById(rootView, id);
      if (txtInfantPassenger == null) {
        break missingId;
      }

      id = R.id.txt_infant_passenger_count;
      TextView txtInfantPassengerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtInfantPassengerCount == null) {
        break missingId;
      }

      id = R.id.txt_infant_passenger_sutext;
      TextView txtInfantPassengerSutext = ViewBindings.findChildViewById(rootView, id);
      if (txtInfantPassengerSutext == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means none of the 21 searches broke out.
      id = R.id.txt_select_traveller_title;
      TextView txtSelectTravellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTravellerTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all 21 lookups pass, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
      return new SelectTravellersDialogBinding((RelativeLayout) rootView,
          btnCancelSelectTravellersDialog, btnDoneSelectTravellersDialog, imgAdultDecrement,
          imgAdultIncrement, imgChildDecrement, imgChildIncrement, imgInfantDecrement,
          imgInfantIncrement, llInfant, roomLayoutParent, txtAdultPassenger, txtAdultPassengerCount,
          txtAdultPassengerSutext, txtChildPassenger, txtChildPassengerCount,
          txtChildPassengerSutext, txtErrorMessageDialog, txtInfantPassenger,
          txtInfantPassengerCount, txtInfantPassengerSutext, txtSelectTravellerTitle);
    }
    // getResourceName maps the saved id to its package:type/entry name, which is appended to the
    // fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
