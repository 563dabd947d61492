/*
 * Binds the car_types_select_destination layout: a LinearLayout root holding a button, a dummy
 * layout and four car-type groups for hatchback, sedan, SUV and van. Each group has a
 * LinearLayout, an ImageView, a RadioButton and a TextView. inflate builds the tree and passes it
 * to bind, which looks up eighteen children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root itself is exposed twice, through
 * getRoot and through the llCarDestination field.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class CarTypesSelectDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDestination;

  @NonNull
  public final LinearLayout carDummyLayout;

  @NonNull
  public final LinearLayout carHatchbackLayout;

  @NonNull
  public final LinearLayout carSedanLayout;

  @NonNull
  public final LinearLayout carSuvLayout;

  @NonNull
  public final LinearLayout carVanLayout;

  @NonNull
  public final ImageView ivCarHatchback;

  @NonNull
  public final ImageView ivCarSedan;

  @NonNull
  public final ImageView ivCarSuv;

  @NonNull
  public final ImageView ivCarVan;

  /**
   * These four fields hold RadioButtons; the car pictures are in the ivCar ImageViews above.
   */
  @NonNull
  public final RadioButton ivHatchBack;

  @NonNull
  public final RadioButton ivSedan;

  @NonNull
  public final RadioButton ivSuv;

  @NonNull
  public final RadioButton ivVan;

  /**
   * Same object as rootView: bind assigns it from the root by cast, so it is never null and never
   * looked up by id.
   */
  @NonNull
  public final LinearLayout llCarDestination;

  @NonNull
  public final TextView tvCarHatchback;

  @NonNull
  public final TextView tvCarSedan;

  @NonNull
  public final TextView tvCarSuv;

  @NonNull
  public final TextView tvCarVan;

  /**
   * Private; only bind calls it, and only after all eighteen lookups returned non-null, so every
   * field is set.
   */
  private CarTypesSelectDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDestination, @NonNull LinearLayout carDummyLayout,
      @NonNull LinearLayout carHatchbackLayout, @NonNull LinearLayout carSedanLayout,
      @NonNull LinearLayout carSuvLayout, @NonNull LinearLayout carVanLayout,
      @NonNull ImageView ivCarHatchback, @NonNull ImageView ivCarSedan,
      @NonNull ImageView ivCarSuv, @NonNull ImageView ivCarVan, @NonNull RadioButton ivHatchBack,
      @NonNull RadioButton ivSedan, @NonNull RadioButton ivSuv, @NonNull RadioButton ivVan,
      @NonNull LinearLayout llCarDestination, @NonNull TextView tvCarHatchback,
      @NonNull TextView tvCarSedan, @NonNull TextView tvCarSuv, @NonNull TextView tvCarVan) {
    this.rootView = rootView;
    this.btDestination = btDestination;
    this.carDummyLayout = carDummyLayout;
    this.carHatchbackLayout = carHatchbackLayout;
    this.carSedanLayout = carSedanLayout;
    this.carSuvLayout = carSuvLayout;
    this.carVanLayout = carVanLayout;
    this.ivCarHatchback = ivCarHatchback;
    this.ivCarSedan = ivCarSedan;
    this.ivCarSuv = ivCarSuv;
    this.ivCarVan = ivCarVan;
    this.ivHatchBack = ivHatchBack;
    this.ivSedan = ivSedan;
    this.ivSuv = ivSuv;
    this.ivVan = ivVan;
    this.llCarDestination = llCarDestination;
    this.tvCarHatchback = tvCarHatchback;
    this.tvCarSedan = tvCarSedan;
    this.tvCarSuv = tvCarSuv;
    this.tvCarVan = tvCarVan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTypesSelectDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarTypesSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for root without receiving it, and addView below does
    // the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.car_types_select_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarTypesSelectDestinationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup first stores its id, then breaks out on null, so the error path after the block
    // always knows which view was missing.
    missingId: {
      id = R.id.bt_destination;
      Button btDestination = ViewBindings.findChildViewById(rootView, id);
      if (btDestination == null) {
        break missingId;
      }

      id = R.id.car_dummy_layout;
      LinearLayout carDummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (carDummyLayout == null) {
        break missingId;
      }

      // The four group layouts are checked in the order hatchback, sedan, SUV, van, and the same
      // order repeats for images, radio buttons and texts.
      id = R.id.car_hatchback_layout;
      LinearLayout carHatchbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (carHatchbackLayout == null) {
        break missingId;
      }

      id = R.id.car_sedan_layout;
      LinearLayout carSedanLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSedanLayout == null) {
        break missingId;
      }

      id = R.id.car_suv_layout;
      LinearLayout carSuvLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSuvLayout == null) {
        break missingId;
      }

      id = R.id.car_van_layout;
      LinearLayout carVanLayout = ViewBindings.findChildViewById(rootView, id);
      if (carVanLayout == null) {
        break missingId;
      }

      id = R.id.iv_car_hatchback;
      ImageView ivCarHatchback = ViewBindings.findChildViewById(rootView, id);
      if (ivCarHatchback == null) {
        break missingId;
      }

      id = R.id.iv_car_sedan;
      ImageView ivCarSedan = ViewBindings.findChildViewById(rootView, id);
      if (ivCarSedan == null) {
        break missingId;
      }

      id = R.id.iv_car_suv;
      ImageView ivCarSuv = ViewBindings.findChildViewById(rootView, id);
      if (ivCarSuv == null) {
        break missingId;
      }

      id = R.id.iv_car_van;
      ImageView ivCarVan = ViewBindings.findChildViewById(rootView, id);
      if (ivCarVan == null) {
        break missingId;
      }

      // The radio buttons are found after all four car images, so if both an ImageView id and a
      // RadioButton id are absent, the image one is reported because it is reached first.
      id = R.id.iv_hatch_back;
      RadioButton ivHatchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHatchBack == null) {
        break missingId;
      }

      id = R.id.iv_sedan;
      RadioButton ivSedan = ViewBindings.findChildViewById(rootView, id);
      if (ivSedan == null) {
        break missingId;
      }

      id = R.id.iv_suv;
      RadioButton ivSuv = ViewBindings.findChildViewById(rootView, id);
      if (ivSuv == null) {
        break missingId;
      }

      id = R.id.iv_van;
      RadioButton ivVan = ViewBindings.findChildViewById(rootView, id);
      if (ivVan == null) {
        break missingId;
      }

      // Taken by cast rather than by id lookup, so it sits in the lookup order without its own
      // check; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llCarDestination = (LinearLayout) rootView;

      id = R.id.tv_car_hatchback;
      TextView tvCarHatchback = ViewBindings.findChildViewById(rootView, id);
      if (tvCarHatchback == null) {
        break missingId;
      }

      id = R.id.tv_car_sedan;
      TextView tvCarSedan = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSedan == null) {
        break missingId;
      }

      id = R.id.tv_car_suv;
      TextView tvCarSuv = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSuv == null) {
        break missingId;
      }

      // Last lookup: reaching the return past this point means all eighteen children were found.
      id = R.id.tv_car_van;
      TextView tvCarVan = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVan == null) {
        break missingId;
      }

      // The root cast here repeats the one above, so llCarDestination and getRoot return the same
      // LinearLayout.
      return new CarTypesSelectDestinationBinding((LinearLayout) rootView, btDestination,
          carDummyLayout, carHatchbackLayout, carSedanLayout, carSuvLayout, carVanLayout,
          ivCarHatchback, ivCarSedan, ivCarSuv, ivCarVan, ivHatchBack, ivSedan, ivSuv, ivVan,
          llCarDestination, tvCarHatchback, tvCarSedan, tvCarSuv, tvCarVan);
    }
    // For example, with tv_car_suv missing, id holds R.id.tv_car_suv and the message reads
    // "Missing required view with ID: " followed by its package:id/tv_car_suv resource name;
    // tv_car_van is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
