/*
 * Binds the rating dialog layout, which has three choices (poor, good and xlnt), each with its own
 * layout, icon and text view, plus a title and a submit button. inflate builds the tree from
 * R.layout.dialog_rate and passes the root to bind. bind checks the eleven children in a fixed
 * order and creates the binding only when all are found. Every public field of a returned binding
 * is therefore non-null; the first absent child instead yields an exception naming its resource.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
 * All fields are final and set once by the private constructor.
 */
public final class DialogRateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rateGoodIcon;

  @NonNull
  public final LinearLayout rateGoodLayout;

  @NonNull
  public final TextView rateGoodText;

  @NonNull
  public final ImageView ratePoorIcon;

  @NonNull
  public final LinearLayout ratePoorLayout;

  @NonNull
  public final TextView ratePoorText;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ImageView rateXlntIcon;

  @NonNull
  public final LinearLayout rateXlntLayout;

  @NonNull
  public final TextView rateXlntText;

  @NonNull
  public final Button submitButton;

  /**
   * Besides the root there are three ImageView, three LinearLayout and four TextView parameters,
   * so the argument order in bind must follow this list exactly; a swap compiles but binds the
   * wrong view.
   */
  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView rateGoodIcon,
      @NonNull LinearLayout rateGoodLayout, @NonNull TextView rateGoodText,
      @NonNull ImageView ratePoorIcon, @NonNull LinearLayout ratePoorLayout,
      @NonNull TextView ratePoorText, @NonNull TextView rateTitle, @NonNull ImageView rateXlntIcon,
      @NonNull LinearLayout rateXlntLayout, @NonNull TextView rateXlntText,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.rateGoodIcon = rateGoodIcon;
    this.rateGoodLayout = rateGoodLayout;
    this.rateGoodText = rateGoodText;
    this.ratePoorIcon = ratePoorIcon;
    this.ratePoorLayout = ratePoorLayout;
    this.ratePoorText = ratePoorText;
    this.rateTitle = rateTitle;
    this.rateXlntIcon = rateXlntIcon;
    this.rateXlntLayout = rateXlntLayout;
    this.rateXlntText = rateXlntText;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so this returns the inflated root rather than parent; parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the ids; when several children are absent, the one
   * earliest in this order is reported.
   */
  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it names the view not found; e.g. a missing
    // rateTitle leaves id at R.id.rateTitle even though six earlier lookups succeeded.
    int id;
    missingId: {
      id = R.id.rateGoodIcon;
      ImageView rateGoodIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (rateGoodIcon == null) {
        break missingId;
      }

      id = R.id.rateGoodLayout;
      LinearLayout rateGoodLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rateGoodLayout == null) {
        break missingId;
      }

      id = R.id.rateGoodText;
      TextView rateGoodText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (rateGoodText == null) {
        break missingId;
      }

      id = R.id.ratePoorIcon;
      ImageView ratePoorIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ratePoorIcon == null) {
        break missingId;
      }

      id = R.id.ratePoorLayout;
      LinearLayout ratePoorLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (ratePoorLayout == null) {
        break missingId;
      }

      id = R.id.ratePoorText;
      TextView ratePoorText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (ratePoorText == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.rateXlntIcon;
      ImageView rateXlntIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (rateXlntIcon == null) {
        break missingId;
      }

      id = R.id.rateXlntLayout;
      LinearLayout rateXlntLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rateXlntLayout == null) {
        break missingId;
      }

      id = R.id.rateXlntText;
      TextView rateXlntText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (rateXlntText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast requires a LinearLayout
      // root.
      return new DialogRateBinding((LinearLayout) rootView, rateGoodIcon, rateGoodLayout,
          rateGoodText, ratePoorIcon, ratePoorLayout, ratePoorText, rateTitle, rateXlntIcon,
          rateXlntLayout, rateXlntText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not declare it; it stops binding before any instance is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
