/*
 * Gives typed access to the activity_seat_layout layout: a proceed button, a driver icon, a
 * SeatLayoutView seat map, four container LinearLayouts, a cancellation-policy text view and a
 * ViewFlipper, plus the root LinearLayout. The root is also exposed as rootContainer. inflate
 * builds the tree and passes it to bind, which checks the children in a fixed order. bind throws a
 * NullPointerException naming the first id that is missing, and calls the private constructor only
 * when every child is present.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.mini.appcommon.ui.view.YButton;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.customview.SeatLayoutView;

public final class SeatLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YButton btnProceed;

  /**
   * The same object as rootView, stored a second time under its own name.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView driverIcon;

  /**
   * The view declared as frame_seat_map must be a SeatLayoutView or a subclass, or the assignment
   * at lookup throws ClassCastException.
   */
  @NonNull
  public final SeatLayoutView frameSeatMap;

  @NonNull
  public final LinearLayout linProgressBarContainer;

  @NonNull
  public final LinearLayout linSeatLayoutContainer;

  @NonNull
  public final LinearLayout linSeatSelectionContainer;

  @NonNull
  public final LinearLayout linSelectedSheetContainer;

  @NonNull
  public final TextView tvCancellationPolicy;

  @NonNull
  public final ViewFlipper viewFlipperTrainAvailability;

  private SeatLayoutBinding(@NonNull LinearLayout rootView, @NonNull YButton btnProceed,
      @NonNull LinearLayout rootContainer, @NonNull ImageView driverIcon,
      @NonNull SeatLayoutView frameSeatMap, @NonNull LinearLayout linProgressBarContainer,
      @NonNull LinearLayout linSeatLayoutContainer, @NonNull LinearLayout linSeatSelectionContainer,
      @NonNull LinearLayout linSelectedSheetContainer, @NonNull TextView tvCancellationPolicy,
      @NonNull ViewFlipper viewFlipperTrainAvailability) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.rootContainer = rootContainer;
    this.driverIcon = driverIcon;
    this.frameSeatMap = frameSeatMap;
    this.linProgressBarContainer = linProgressBarContainer;
    this.linSeatLayoutContainer = linSeatLayoutContainer;
    this.linSeatSelectionContainer = linSeatSelectionContainer;
    this.linSelectedSheetContainer = linSelectedSheetContainer;
    this.tvCancellationPolicy = tvCancellationPolicy;
    this.viewFlipperTrainAvailability = viewFlipperTrainAvailability;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      YButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. If btn_proceed is missing, the
      // NullPointerException is raised first; otherwise a root that is not a LinearLayout fails
      // here with ClassCastException before driver_icon is checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.driver_icon;
      ImageView driverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverIcon == null) {
        break missingId;
      }

      id = R.id.frame_seat_map;
      SeatLayoutView frameSeatMap = ViewBindings.findChildViewById(rootView, id);
      if (frameSeatMap == null) {
        break missingId;
      }

      // The four containers are looked up in alphabetical order of their ids. If several are
      // missing, lin_progress_bar_container is the one reported.
      id = R.id.lin_progress_bar_container;
      LinearLayout linProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (linProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.lin_seat_layout_container;
      LinearLayout linSeatLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linSeatLayoutContainer == null) {
        break missingId;
      }

      id = R.id.lin_seat_selection_container;
      LinearLayout linSeatSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (linSeatSelectionContainer == null) {
        break missingId;
      }

      id = R.id.lin_selected_sheet_container;
      LinearLayout linSelectedSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (linSelectedSheetContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_policy;
      TextView tvCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.view_flipper_train_availability;
      ViewFlipper viewFlipperTrainAvailability = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperTrainAvailability == null) {
        break missingId;
      }

      // Ten views follow the root, five of them LinearLayouts counting rootContainer. A swapped
      // argument compiles silently, so this call must follow the constructor's parameter order
      // exactly.
      return new SeatLayoutBinding((LinearLayout) rootView, btnProceed, rootContainer, driverIcon,
          frameSeatMap, linProgressBarContainer, linSeatLayoutContainer, linSeatSelectionContainer,
          linSelectedSheetContainer, tvCancellationPolicy, viewFlipperTrainAvailability);
    }
    // id holds the failed lookup's value, and getResourceName renders it as package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root. Attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
