/*
 * Holds the footer layout's root LinearLayout and its twelve child views as final fields, so
 * callers can reach them without searching again. The child views are an icon, a text and a
 * container for each of call, check-in, message and share. Both inflate overloads build the view
 * from R.layout.shuttle_layout_shuttle_track_footer and pass it to bind. bind looks up each child
 * by ID in a fixed order and stops at the first one it does not find, throwing
 * NullPointerException with that resource's name. An instance therefore exists only when every
 * child was found.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleLayoutShuttleTrackFooterBinding {
  /**
   * The view this binding was built from; getRoot returns it, and bind searches it for every
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView callText;

  @NonNull
  public final ImageView checkinIcon;

  @NonNull
  public final LinearLayout checkinLayout;

  @NonNull
  public final TextView checkinText;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareText;

  /**
   * Private: only bind creates instances, and it does so after every lookup succeeded, so none of
   * these fields is null.
   */
  private ShuttleLayoutShuttleTrackFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callIcon, @NonNull LinearLayout callLayout, @NonNull TextView callText,
      @NonNull ImageView checkinIcon, @NonNull LinearLayout checkinLayout,
      @NonNull TextView checkinText, @NonNull ImageView messageIcon,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageText,
      @NonNull ImageView shareIcon, @NonNull LinearLayout shareLayout, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.callLayout = callLayout;
    this.callText = callText;
    this.checkinIcon = checkinIcon;
    this.checkinLayout = checkinLayout;
    this.checkinText = checkinText;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleLayoutShuttleTrackFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleLayoutShuttleTrackFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done by the addView below, so a caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.shuttle_layout_shuttle_track_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown after root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ShuttleLayoutShuttleTrackFooterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, while success returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.callIcon;
      // Order matters for the message: if callIcon and callLayout are found but callText is not,
      // id is R.id.callText on exit, the exception names callText, and the nine later views are
      // never searched.
      ImageView callIcon = (ImageView) ViewBindings2.findChildView(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.callLayout;
      LinearLayout callLayout = (LinearLayout) ViewBindings2.findChildView(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.callText;
      TextView callText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.checkinIcon;
      ImageView checkinIcon = (ImageView) ViewBindings2.findChildView(rootView, id);
      if (checkinIcon == null) {
        break missingId;
      }

      id = R.id.checkinLayout;
      LinearLayout checkinLayout = (LinearLayout) ViewBindings2.findChildView(rootView, id);
      if (checkinLayout == null) {
        break missingId;
      }

      id = R.id.checkinText;
      TextView checkinText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (checkinText == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = (ImageView) ViewBindings2.findChildView(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings2.findChildView(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = (ImageView) ViewBindings2.findChildView(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = (LinearLayout) ViewBindings2.findChildView(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of another type throws
      // ClassCastException even when all twelve children exist.
      return new ShuttleLayoutShuttleTrackFooterBinding((LinearLayout) rootView, callIcon,
          callLayout, callText, checkinIcon, checkinLayout, checkinText, messageIcon, messageLayout,
          messageText, shareIcon, shareLayout, shareText);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the message, and
    // throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
