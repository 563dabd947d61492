/*
 * Holds typed references to the twenty-two required views of the bottom_sheet_fragment_options
 * layout and to its LinearLayout root: a button, eight icons, six layouts, two tabs, two labels
 * and three dividers. inflate builds the tree and passes its root to bind. bind resolves every
 * child by id and either returns a fully populated instance or throws, so no field is left null.
 * All fields are final and tied to the single tree given to bind.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class BottomSheetOptionsBinding {
  /**
   * Kept private and reached through getRoot, typed as LinearLayout, or through getRootView, which
   * returns the same object as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView onwardIcon;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final ImageView arrivalAscIcon;

  @NonNull
  public final ImageView arrivalDescIcon;

  @NonNull
  public final ImageView departureAscIcon;

  @NonNull
  public final ImageView departureDescIcon;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final LinearLayout arrivalAscLayout;

  @NonNull
  public final LinearLayout arrivalDescLayout;

  @NonNull
  public final LinearLayout departureAscLayout;

  @NonNull
  public final LinearLayout departureDescLayout;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout onwardTab;

  @NonNull
  public final LinearLayout returnTab;

  @NonNull
  public final TextView onwardText;

  @NonNull
  public final TextView returnText;

  /**
   * Typed as a plain View, and bind looks it up without a cast, so any widget class under this id
   * is accepted; the same holds for the two return dividers below.
   */
  @NonNull
  public final View onwardDivider;

  @NonNull
  public final View returnDivider;

  @NonNull
  public final View returnDividerTemp;

  /**
   * Takes every view already resolved. Many parameters share a type, so arguments must follow this
   * exact order: swapping two ImageViews or two LinearLayouts would compile but store the wrong
   * view in each field.
   */
  private BottomSheetOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull ImageView onwardIcon, @NonNull ImageView returnIcon, @NonNull ImageView arrivalAscIcon,
      @NonNull ImageView arrivalDescIcon, @NonNull ImageView departureAscIcon,
      @NonNull ImageView departureDescIcon, @NonNull ImageView durationIcon,
      @NonNull ImageView priceIcon, @NonNull LinearLayout arrivalAscLayout,
      @NonNull LinearLayout arrivalDescLayout, @NonNull LinearLayout departureAscLayout,
      @NonNull LinearLayout departureDescLayout, @NonNull LinearLayout durationLayout,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout onwardTab,
      @NonNull LinearLayout returnTab, @NonNull TextView onwardText, @NonNull TextView returnText,
      @NonNull View onwardDivider, @NonNull View returnDivider, @NonNull View returnDividerTemp) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.onwardIcon = onwardIcon;
    this.returnIcon = returnIcon;
    this.arrivalAscIcon = arrivalAscIcon;
    this.arrivalDescIcon = arrivalDescIcon;
    this.departureAscIcon = departureAscIcon;
    this.departureDescIcon = departureDescIcon;
    this.durationIcon = durationIcon;
    this.priceIcon = priceIcon;
    this.arrivalAscLayout = arrivalAscLayout;
    this.arrivalDescLayout = arrivalDescLayout;
    this.departureAscLayout = departureAscLayout;
    this.departureDescLayout = departureDescLayout;
    this.durationLayout = durationLayout;
    this.priceLayout = priceLayout;
    this.onwardTab = onwardTab;
    this.returnTab = returnTab;
    this.onwardText = onwardText;
    this.returnText = returnText;
    this.onwardDivider = onwardDivider;
    this.returnDivider = returnDivider;
    this.returnDividerTemp = returnDividerTemp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return this.rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is created standalone, without parent
   * layout params.
   */
  @NonNull
  public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root by hand below; parent
    // is passed so its layout params apply. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty-two children in field order: button, icons, layouts, tabs, texts, then
   * dividers. The first missing one ends the search, so if both ll_price and onwards_tab are
   * absent, only ll_price is reported. A view that is found under an id but is of another class
   * than its cast throws ClassCastException instead.
   */
  @NonNull
  public static BottomSheetOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so at any break it still holds the id that was not
    // found, which the code after the block turns into the message.
    missingId: {
      id = R.id.apply_sort;
      Button applyButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.ic_onward_flight;
      ImageView onwardIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (onwardIcon == null) {
        break missingId;
      }

      id = R.id.ic_return_flight;
      ImageView returnIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.img_arv_acs;
      ImageView arrivalAscIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalAscIcon == null) {
        break missingId;
      }

      id = R.id.img_arv_desc;
      ImageView arrivalDescIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalDescIcon == null) {
        break missingId;
      }

      id = R.id.img_dept_acs;
      ImageView departureAscIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (departureAscIcon == null) {
        break missingId;
      }

      id = R.id.img_dept_desc;
      ImageView departureDescIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (departureDescIcon == null) {
        break missingId;
      }

      id = R.id.img_duration;
      ImageView durationIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.img_price;
      ImageView priceIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.ll_arv_acs;
      LinearLayout arrivalAscLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalAscLayout == null) {
        break missingId;
      }

      id = R.id.ll_arv_desc;
      LinearLayout arrivalDescLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_dept_acs;
      LinearLayout departureAscLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departureAscLayout == null) {
        break missingId;
      }

      id = R.id.ll_dept_desc;
      LinearLayout departureDescLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departureDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout durationLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout priceLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.onwards_tab;
      LinearLayout onwardTab = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (onwardTab == null) {
        break missingId;
      }

      id = R.id.return_tab;
      LinearLayout returnTab = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnTab == null) {
        break missingId;
      }

      id = R.id.txt_onward_flight;
      TextView onwardText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (onwardText == null) {
        break missingId;
      }

      id = R.id.txt_return_flight;
      TextView returnText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.vi_onward_divider;
      // No cast is applied here, so a divider may be any View subclass.
      View onwardDivider = ViewBindings2.findChildViewById(rootView, id);
      if (onwardDivider == null) {
        break missingId;
      }

      id = R.id.vi_return_divider;
      View returnDivider = ViewBindings2.findChildViewById(rootView, id);
      if (returnDivider == null) {
        break missingId;
      }

      id = R.id.vi_return_divider_temp;
      View returnDividerTemp = ViewBindings2.findChildViewById(rootView, id);
      if (returnDividerTemp == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast of the root throws
      // ClassCastException if it is not a LinearLayout.
      return new BottomSheetOptionsBinding((LinearLayout) rootView, applyButton, onwardIcon,
          returnIcon, arrivalAscIcon, arrivalDescIcon, departureAscIcon, departureDescIcon,
          durationIcon, priceIcon, arrivalAscLayout, arrivalDescLayout, departureAscLayout,
          departureDescLayout, durationLayout, priceLayout, onwardTab, returnTab, onwardText,
          returnText, onwardDivider, returnDivider, returnDividerTemp);
    }
    // Converts the numeric id into its package-qualified resource name, so a missing
    // R.id.apply_sort is reported by name rather than as a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
