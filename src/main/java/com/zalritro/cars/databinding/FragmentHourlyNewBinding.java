/*
 * Holds the hourly-booking layout and nine required child views, among them a radio group, a
 * search button and a CabHintValueView, under a LinearLayout root. Both inflate overloads inflate
 * without attaching and then delegate to bind. bind resolves the ids in a fixed order and stops at
 * the first one that is absent, reporting it by resource name in a NullPointerException. The
 * fields are final and set once in the private constructor, so a binding always refers to the
 * views found at bind time.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;
import com.zalritro.cars.cabs.views.CabHintValueView;

import util.ViewBindings2;

public final class FragmentHourlyNewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView pickupAddressText;

  @NonNull
  public final LinearLayout pickupLocationLayout;

  @NonNull
  public final RadioGroup rentalPackageRadioGroup;

  @NonNull
  public final LinearLayout rentalPackagesLayout;

  @NonNull
  public final Button searchCabsButton;

  @NonNull
  public final CabHintValueView startCityLayout;

  @NonNull
  public final FrameLayout startTimeView;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Private, so instances come only from bind, after every child has been checked as non-null.
   */
  private FragmentHourlyNewBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull TextView pickupAddressText, @NonNull LinearLayout pickupLocationLayout,
      @NonNull RadioGroup rentalPackageRadioGroup, @NonNull LinearLayout rentalPackagesLayout,
      @NonNull Button searchCabsButton, @NonNull CabHintValueView startCityLayout,
      @NonNull FrameLayout startTimeView, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.hint = hint;
    this.pickupAddressText = pickupAddressText;
    this.pickupLocationLayout = pickupLocationLayout;
    this.rentalPackageRadioGroup = rentalPackageRadioGroup;
    this.rentalPackagesLayout = rentalPackagesLayout;
    this.searchCabsButton = searchCabsButton;
    this.startCityLayout = startCityLayout;
    this.startTimeView = startTimeView;
    this.timeLayout = timeLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHourlyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHourlyNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root
    // equal to the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hourly_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHourlyNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when the block is left early id identifies the
    // view that was not found. For example, if only searchCabsButton is absent, the five lookups
    // before it succeed and the exception names that button's id.
    missingId: {
      id = R.id.hint;
      // The lookup result is typed by the variable it is assigned to, so a view in the layout of
      // another type under this id would fail at runtime rather than here.
      TextView hint = ViewBindings2.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.pickupAddressText;
      TextView pickupAddressText = ViewBindings2.findChildViewById(rootView, id);
      if (pickupAddressText == null) {
        break missingId;
      }

      id = R.id.pickupLocationLayout;
      LinearLayout pickupLocationLayout = ViewBindings2.findChildViewById(rootView, id);
      if (pickupLocationLayout == null) {
        break missingId;
      }

      id = R.id.rentalPackageRadioGroup;
      RadioGroup rentalPackageRadioGroup = ViewBindings2.findChildViewById(rootView, id);
      if (rentalPackageRadioGroup == null) {
        break missingId;
      }

      id = R.id.rentalPackagesLayout;
      LinearLayout rentalPackagesLayout = ViewBindings2.findChildViewById(rootView, id);
      if (rentalPackagesLayout == null) {
        break missingId;
      }

      id = R.id.searchCabsButton;
      Button searchCabsButton = ViewBindings2.findChildViewById(rootView, id);
      if (searchCabsButton == null) {
        break missingId;
      }

      id = R.id.startCityLayout;
      // CabHintValueView must appear under this id in the layout, or bind throws.
      CabHintValueView startCityLayout = ViewBindings2.findChildViewById(rootView, id);
      if (startCityLayout == null) {
        break missingId;
      }

      id = R.id.startTimeView;
      FrameLayout startTimeView = ViewBindings2.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout, which throws if the layout's
      // root is of another type.
      return new FragmentHourlyNewBinding((LinearLayout) rootView, hint, pickupAddressText,
          pickupLocationLayout, rentalPackageRadioGroup, rentalPackagesLayout, searchCabsButton,
          startCityLayout, startTimeView, timeLayout);
    }
    // Reached only through a break, so id names the missing view; getResourceName gives that id's
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
