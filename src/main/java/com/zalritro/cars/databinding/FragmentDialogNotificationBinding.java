/*
 * Holds typed references to the views of a notification dialog layout whose root is a
 * RelativeLayout. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by id with ViewBindings2.findChildViewById, stops at the first one it cannot
 * find, and throws with that view's resource name. If every lookup succeeds, bind builds an
 * instance through the private constructor.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
   * A view binding class for the layout file fragment_dialog_notification.xml.  This
   * class holds references to each of the widgets declared in the layout file.
   */
  public final class FragmentDialogNotificationBinding {
    /**
     * Exposed only through getRoot; bind casts the root to RelativeLayout, so any other root type
     * fails there.
     */
    @NonNull
    private final RelativeLayout rootView;
  
    @NonNull
    public final LinearLayout mainLayout;
  
    @NonNull
    public final TextView notificationTitle;
  
    @NonNull
    public final WebView notificationWebView;
  
    @NonNull
    public final TextView positiveButtonText;
  
    @NonNull
    public final LinearLayout positiveLayout;
  
    @NonNull
    public final LinearLayout progressBarLayout;
  
    @NonNull
    public final FrameLayout rateLayout;
  
    private FragmentDialogNotificationBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout mainLayout, @NonNull TextView notificationTitle,
        @NonNull WebView notificationWebView, @NonNull TextView positiveButtonText,
        @NonNull LinearLayout positiveLayout, @NonNull LinearLayout progressBarLayout,
        @NonNull FrameLayout rateLayout) {
      this.rootView = rootView;
      this.mainLayout = mainLayout;
      this.notificationTitle = notificationTitle;
      this.notificationWebView = notificationWebView;
      this.positiveButtonText = positiveButtonText;
      this.positiveLayout = positiveLayout;
      this.progressBarLayout = progressBarLayout;
      this.rateLayout = rateLayout;
    }
  
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent, so the root is neither attached nor given layout params from a parent.
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the view itself, so it returns the layout root rather than the
      // parent, and the parent is only used for layout params. Passing attachToParent as true
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_dialog_notification, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static FragmentDialogNotificationBinding bind(@NonNull View rootView) {
      // Holds the id being looked up, so after a break it names the view that was not found.
      int id;
      // Any break leaves this block early, skips the return, and falls through to the error at the
      // end.
      missingId: {
        id = R.id.mainLayout;
        LinearLayout mainLayout = ViewBindings2.findChildViewById(rootView, id);
        if (mainLayout == null) {
          break missingId;
        }
  
        id = R.id.notificationTitle;
        TextView notificationTitle = ViewBindings2.findChildViewById(rootView, id);
        if (notificationTitle == null) {
          break missingId;
        }
  
        id = R.id.notificationWebView;
        WebView notificationWebView = ViewBindings2.findChildViewById(rootView, id);
        if (notificationWebView == null) {
          break missingId;
        }
  
        id = R.id.positiveButtonText;
        TextView positiveButtonText = ViewBindings2.findChildViewById(rootView, id);
        if (positiveButtonText == null) {
          break missingId;
        }
  
        id = R.id.positiveLayout;
        LinearLayout positiveLayout = ViewBindings2.findChildViewById(rootView, id);
        if (positiveLayout == null) {
          break missingId;
        }
  
        id = R.id.progressBarLayout;
        LinearLayout progressBarLayout = ViewBindings2.findChildViewById(rootView, id);
        if (progressBarLayout == null) {
          break missingId;
        }
  
        id = R.id.rateLayout;
        FrameLayout rateLayout = ViewBindings2.findChildViewById(rootView, id);
        if (rateLayout == null) {
          break missingId;
        }
  
        // A non-RelativeLayout root makes this cast throw ClassCastException.
        return new FragmentDialogNotificationBinding((RelativeLayout) rootView, mainLayout,
            notificationTitle, notificationWebView, positiveButtonText, positiveLayout,
            progressBarLayout, rateLayout);
      }
      // getResourceName gives the package-qualified name, for example "package:id/rateLayout",
      // which is easier to read than a raw int.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
