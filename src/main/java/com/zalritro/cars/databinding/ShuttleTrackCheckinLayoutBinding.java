/*
 * Binds the shuttle check-in screen: a LinearLayout root with an icon, ETA, message and title
 * texts, a track button, and an included toolbar held as its own P2pToolbarBinding. inflate builds
 * the view from R.layout.shuttle_track_checkin_layout and hands it to bind. bind looks up children
 * in order and throws NullPointerException naming the first missing ID. The included toolbar is
 * not stored as a plain view: the view found for it is passed to P2pToolbarBinding.bind.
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

public final class ShuttleTrackCheckinLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkinIcon;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding for the included toolbar, not a View; reach its views through this object's
   * own fields.
   */
  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  @NonNull
  public final Button trackShuttleButton;

  private ShuttleTrackCheckinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkinIcon, @NonNull TextView etaText, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull P2pToolbarBinding toolbarlayout,
      @NonNull Button trackShuttleButton) {
    this.rootView = rootView;
    this.checkinIcon = checkinIcon;
    this.etaText = etaText;
    this.messageText = messageText;
    this.titleText = titleText;
    this.toolbarlayout = toolbarlayout;
    this.trackShuttleButton = trackShuttleButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleTrackCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleTrackCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards, so a parent is needed whenever it is true.
    View root = inflater.inflate(R.layout.shuttle_track_checkin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleTrackCheckinLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each search; on a break it identifies the missing view for the exception
    // message.
    int id;
    missingId: {
      id = R.id.checkinIcon;
      ImageView checkinIcon = (ImageView) ViewBindings2.findChildView(rootView, id);
      if (checkinIcon == null) {
        break missingId;
      }

      id = R.id.etaText;
      TextView etaText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (etaText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only the include's root is checked for presence here; its inner views are checked by
      // P2pToolbarBinding.bind.
      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildView(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // Anything P2pToolbarBinding.bind throws leaves this method straight away, before
      // trackShuttleButton is searched and without the missing-ID message built below.
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      // Searched last, so the button is reported missing only when the five earlier lookups and
      // the nested bind succeeded.
      id = R.id.trackShuttleButton;
      Button trackShuttleButton = (Button) ViewBindings2.findChildView(rootView, id);
      if (trackShuttleButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // after all child lookups have passed.
      return new ShuttleTrackCheckinLayoutBinding((LinearLayout) rootView, checkinIcon, etaText,
          messageText, titleText, binding_toolbarlayout, trackShuttleButton);
    }
    // Reached only by a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
