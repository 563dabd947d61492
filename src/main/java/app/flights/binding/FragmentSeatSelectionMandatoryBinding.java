/*
 * Binds the mandatory seat selection layout, rooted at a ConstraintLayout, to an object that holds
 * six typed child views: two ImageViews, a RecyclerView, two TextViews and a Button. Either
 * inflate overload creates the views from the layout resource, adds the root to a parent if asked,
 * and passes it to bind. bind looks up each child by id in field order and only then calls the
 * private constructor. If any child is absent, no binding is built; a NullPointerException names
 * the first missing id instead.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FragmentSeatSelectionMandatoryBinding {
  /**
   * The layout root, kept private and returned by getRoot with its ConstraintLayout type;
   * getRootView returns the same object as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final RecyclerView rlAddOnServiceItem;

  @NonNull
  public final TextView seatSelectionDetail;

  @NonNull
  public final TextView seatSelectionMandatory;

  @NonNull
  public final Button selectSeatTxt;

  @NonNull
  public final ImageView warningImage;

  private FragmentSeatSelectionMandatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossBtn, @NonNull RecyclerView rlAddOnServiceItem,
      @NonNull TextView seatSelectionDetail, @NonNull TextView seatSelectionMandatory,
      @NonNull Button selectSeatTxt, @NonNull ImageView warningImage) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.rlAddOnServiceItem = rlAddOnServiceItem;
    this.seatSelectionDetail = seatSelectionDetail;
    this.seatSelectionMandatory = seatSelectionMandatory;
    this.selectSeatTxt = selectSeatTxt;
    this.warningImage = warningImage;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatSelectionMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatSelectionMandatoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent size the root's layout parameters
    // without adding it. The explicit addView below does the adding, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_seat_selection_mandatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatSelectionMandatoryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends the search.
    int id;
    // Order of checks decides which id the error reports. If cross_btn and warning_image are both
    // absent, for example, the message names cross_btn, because it is looked up first.
    missingId: {
      id = R.id.cross_btn;
      ImageView crossBtn = ViewBindings2.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.rl_add_on_service_item;
      // Only the null check guards this lookup; the RecyclerView gets no adapter or layout manager
      // here, so the caller must set those up before it shows items.
      RecyclerView rlAddOnServiceItem = ViewBindings2.findChildViewById(rootView, id);
      if (rlAddOnServiceItem == null) {
        break missingId;
      }

      id = R.id.seat_selection_detail;
      TextView seatSelectionDetail = ViewBindings2.findChildViewById(rootView, id);
      if (seatSelectionDetail == null) {
        break missingId;
      }

      id = R.id.seat_selection_mandatory;
      TextView seatSelectionMandatory = ViewBindings2.findChildViewById(rootView, id);
      if (seatSelectionMandatory == null) {
        break missingId;
      }

      id = R.id.select_seat_txt;
      Button selectSeatTxt = ViewBindings2.findChildViewById(rootView, id);
      if (selectSeatTxt == null) {
        break missingId;
      }

      id = R.id.warning_image;
      ImageView warningImage = ViewBindings2.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast needs a ConstraintLayout root and
      // otherwise throws ClassCastException at this point.
      return new FragmentSeatSelectionMandatoryBinding((ConstraintLayout) rootView, crossBtn,
          rlAddOnServiceItem, seatSelectionDetail, seatSelectionMandatory, selectSeatTxt,
          warningImage);
    }
    // Reached only after a break; id still holds the failed lookup, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
