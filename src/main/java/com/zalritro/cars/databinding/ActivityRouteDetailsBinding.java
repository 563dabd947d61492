/*
 * Gives typed access to the views of the route-details layout, either by inflating the layout or
 * by binding an already inflated root. bind looks up each required id in turn under the root and
 * stops at the first one not found, throwing an exception that names it, so no looked-up view is
 * ever null. The included toolbar is found as a plain view and wrapped in its own
 * ShuttleToolbarBinding. Both inflate overloads end in bind, and getRoot returns the root that
 * bind cast to LinearLayout.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.views.TitleTextDropdownView;

import util.ViewBindings2;

public final class ActivityRouteDetailsBinding {
  /**
   * Private, so callers reach the root only through getRoot. bind casts whatever root it receives
   * to LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView dropScrollView;

  @NonNull
  public final LinearLayout dropStopsList;

  @NonNull
  public final TextView fareButtonText;

  @NonNull
  public final TextView loginMessageText;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final View medianView;

  @NonNull
  public final TextView passTypeButtonText;

  @NonNull
  public final TitleTextDropdownView passTypeView;

  @NonNull
  public final LinearLayout pickupStopsList;

  @NonNull
  public final TitleTextDropdownView pickupTimeView;

  @NonNull
  public final LinearLayout requestTripButton;

  @NonNull
  public final TitleTextDropdownView returnPickupTimeView;

  @NonNull
  public final TextView routeTypeMessageText;

  /**
   * A nested binding for the included toolbar rather than a raw view; its own children are
   * resolved by ShuttleToolbarBinding.bind.
   */
  @NonNull
  public final ShuttleToolbarBinding toolbarlayout;

  private ActivityRouteDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView dropScrollView, @NonNull LinearLayout dropStopsList,
      @NonNull TextView fareButtonText, @NonNull TextView loginMessageText,
      @NonNull LinearLayout mainView, @NonNull ImageView mapImage, @NonNull View medianView,
      @NonNull TextView passTypeButtonText, @NonNull TitleTextDropdownView passTypeView,
      @NonNull LinearLayout pickupStopsList, @NonNull TitleTextDropdownView pickupTimeView,
      @NonNull LinearLayout requestTripButton,
      @NonNull TitleTextDropdownView returnPickupTimeView,
      @NonNull TextView routeTypeMessageText, @NonNull ShuttleToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.dropScrollView = dropScrollView;
    this.dropStopsList = dropStopsList;
    this.fareButtonText = fareButtonText;
    this.loginMessageText = loginMessageText;
    this.mainView = mainView;
    this.mapImage = mapImage;
    this.medianView = medianView;
    this.passTypeButtonText = passTypeButtonText;
    this.passTypeView = passTypeView;
    this.pickupStopsList = pickupStopsList;
    this.pickupTimeView = pickupTimeView;
    this.requestTripButton = requestTripButton;
    this.returnPickupTimeView = returnPickupTimeView;
    this.routeTypeMessageText = routeTypeMessageText;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the layout parameters that the XML gives the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the returned view the layout's
    // own root, which bind needs; asking the inflater to attach would return the parent instead.
    // The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_route_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Labeled block: each lookup that yields null breaks out to the throw below, while full
    // success returns from inside.
    missingId: {
      id = R.id.dropScrollView;
      ScrollView dropScrollView = ViewBindings2.findChildViewById(rootView, id);
      if (dropScrollView == null) {
        break missingId;
      }

      id = R.id.dropStopsList;
      LinearLayout dropStopsList = ViewBindings2.findChildViewById(rootView, id);
      if (dropStopsList == null) {
        break missingId;
      }

      id = R.id.fareButtonText;
      TextView fareButtonText = ViewBindings2.findChildViewById(rootView, id);
      if (fareButtonText == null) {
        break missingId;
      }

      id = R.id.loginMessageText;
      TextView loginMessageText = ViewBindings2.findChildViewById(rootView, id);
      if (loginMessageText == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings2.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mapImage;
      ImageView mapImage = ViewBindings2.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.medianView;
      // Typed as a plain View, so any kind of view with this id passes.
      View medianView = ViewBindings2.findChildViewById(rootView, id);
      if (medianView == null) {
        break missingId;
      }

      id = R.id.passTypeButtonText;
      TextView passTypeButtonText = ViewBindings2.findChildViewById(rootView, id);
      if (passTypeButtonText == null) {
        break missingId;
      }

      id = R.id.passTypeView;
      TitleTextDropdownView passTypeView = ViewBindings2.findChildViewById(rootView, id);
      if (passTypeView == null) {
        break missingId;
      }

      id = R.id.pickupStopsList;
      LinearLayout pickupStopsList = ViewBindings2.findChildViewById(rootView, id);
      if (pickupStopsList == null) {
        break missingId;
      }

      id = R.id.pickupTimeView;
      TitleTextDropdownView pickupTimeView = ViewBindings2.findChildViewById(rootView, id);
      if (pickupTimeView == null) {
        break missingId;
      }

      id = R.id.requestTripButton;
      LinearLayout requestTripButton = ViewBindings2.findChildViewById(rootView, id);
      if (requestTripButton == null) {
        break missingId;
      }

      id = R.id.returnPickupTimeView;
      TitleTextDropdownView returnPickupTimeView = ViewBindings2.findChildViewById(rootView, id);
      if (returnPickupTimeView == null) {
        break missingId;
      }

      id = R.id.routeTypeMessageText;
      TextView routeTypeMessageText = ViewBindings2.findChildViewById(rootView, id);
      if (routeTypeMessageText == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists; the nested bind then resolves that layout's own
      // views.
      ShuttleToolbarBinding binding_toolbarlayout = ShuttleToolbarBinding.bind(toolbarlayout);

      return new ActivityRouteDetailsBinding((LinearLayout) rootView, dropScrollView, dropStopsList,
          fareButtonText, loginMessageText, mainView, mapImage, medianView, passTypeButtonText,
          passTypeView, pickupStopsList, pickupTimeView, requestTripButton, returnPickupTimeView,
          routeTypeMessageText, binding_toolbarlayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as a name ending
    // in id/toolbarlayout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that lacks a required view therefore fails here at bind time, rather than
    // later with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
