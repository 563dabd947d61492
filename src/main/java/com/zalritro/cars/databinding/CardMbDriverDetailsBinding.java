/*
 * Typed references to the views of the card_mb_driver_details layout, whose root is a CardView.
 * Both inflate overloads end in bind, which looks up each child by id and builds the binding only
 * if every lookup succeeds. The root card is stored twice: once as rootView, behind getRoot and
 * getRootCardView, and once as the public cardView field.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class CardMbDriverDetailsBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final LinearLayout cardFrame;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LinearLayout cardTitleFrame;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final LinearLayout driverDetail;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView personIcon;

  private CardMbDriverDetailsBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull LinearLayout cardFrame, @NonNull TextView cardTitle,
      @NonNull LinearLayout cardTitleFrame, @NonNull androidx.cardview.widget.CardView cardView,
      @NonNull LinearLayout driverDetail, @NonNull TextView driverName, @NonNull TextView info,
      @NonNull ImageView personIcon) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.cardTitle = cardTitle;
    this.cardTitleFrame = cardTitleFrame;
    this.cardView = cardView;
    this.driverDetail = driverDetail;
    this.driverName = driverName;
    this.info = info;
    this.personIcon = personIcon;
  }

  @NonNull
  public View getRoot() {
    // Returns the same CardView as getRootCardView, typed as a plain View.
    return getRootCardView();
  }

  @NonNull
  public androidx.cardview.widget.CardView getRootCardView() {
    return rootView;
  }

  @NonNull
  public static CardMbDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMbDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so the parent only supplies layout params and
    // attaching is left to addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.card_mb_driver_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMbDriverDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the view that was
    // not found, and control drops to the exception. Only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.card_frame;
      LinearLayout cardFrame = ViewBindings2.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings2.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_title_frame;
      LinearLayout cardTitleFrame = ViewBindings2.findChildViewById(rootView, id);
      if (cardTitleFrame == null) {
        break missingId;
      }

      // The root itself is the card, so it is cast rather than looked up. A root that is not a
      // CardView throws ClassCastException here.
      androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) rootView;

      id = R.id.driver_detail;
      LinearLayout driverDetail = ViewBindings2.findChildViewById(rootView, id);
      if (driverDetail == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings2.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings2.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.person_icon;
      ImageView personIcon = ViewBindings2.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      // The same cardView object fills both the rootView and cardView slots.
      return new CardMbDriverDetailsBinding(cardView, cardFrame,
          cardTitle, cardTitleFrame, cardView, driverDetail, driverName, info, personIcon);
    }
    // getResourceName gives the full package:type/entry name, so a missing person_icon produces a
    // message ending in ":id/person_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
