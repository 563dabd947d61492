/*
 * Wraps a cancellation pop-up layout rooted in a LinearLayout and exposes eleven required child
 * views as final fields. The inflate overloads feed the new root into bind. bind searches the
 * children in the alphabetical order of their id names (image views first, then relative layouts,
 * then text views) rather than in field order, and builds the binding only when all eleven are
 * present. Several field names differ from their id names, such as bba for rl_bba, so the id in a
 * failure message is the one to search the layout for.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CancellationProgPopUpBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to id rl_bba and checked fourth in bind, although it is the first field.
   */
  @NonNull
  public final RelativeLayout bba;

  @NonNull
  public final TextView cancelHeading;

  @NonNull
  public final TextView fareDropProtection;

  @NonNull
  public final TextView fdpText;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final ImageView ivQuetsionMark;

  @NonNull
  public final ImageView ivQuetsionMark2;

  @NonNull
  public final ImageView ivCare;

  @NonNull
  public final RelativeLayout rlSdfc;

  @NonNull
  public final TextView sdfcText;

  @NonNull
  public final TextView tvCareText;

  private CancellationProgPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bba, @NonNull TextView cancelHeading,
      @NonNull TextView fareDropProtection, @NonNull TextView fdpText, @NonNull TextView gotIt,
      @NonNull ImageView ivQuetsionMark, @NonNull ImageView ivQuetsionMark2,
      @NonNull ImageView ivCare, @NonNull RelativeLayout rlSdfc, @NonNull TextView sdfcText,
      @NonNull TextView tvCareText) {
    this.rootView = rootView;
    this.bba = bba;
    this.cancelHeading = cancelHeading;
    this.fareDropProtection = fareDropProtection;
    this.fdpText = fdpText;
    this.gotIt = gotIt;
    this.ivQuetsionMark = ivQuetsionMark;
    this.ivQuetsionMark2 = ivQuetsionMark2;
    this.ivCare = ivCare;
    this.rlSdfc = rlSdfc;
    this.sdfcText = sdfcText;
    this.tvCareText = tvCareText;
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
  public static CancellationProgPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationProgPopUpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the pop-up's own LinearLayout. parent only
    // supplies layout params, and it must be non-null when attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.yatra_cancellation_prog_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationProgPopUpBinding bind(@NonNull View rootView) {
    // Reports the id of the first required child view that is missing.
    int id;
    // Unlike the other bindings, id is set only inside each failing branch. Java still treats it
    // as definitely assigned after the block, because the block can only be left by a break, each
    // preceded by an assignment, or by the return.
    missingId: {
      // Lookups run in id-name order, so with both tv_got_it and iv_quetsion_mark2 missing, bind
      // stops at the second lookup and reports iv_quetsion_mark2; tv_got_it is never searched.
      ImageView ivQuetsionMark = (ImageView) ViewBindings2.findChildViewById(rootView, R.id.iv_quetsion_mark);
      if (ivQuetsionMark == null) {
        id = R.id.iv_quetsion_mark;
        break missingId;
      }

      ImageView ivQuetsionMark2 = (ImageView) ViewBindings2.findChildViewById(rootView, R.id.iv_quetsion_mark2);
      if (ivQuetsionMark2 == null) {
        id = R.id.iv_quetsion_mark2;
        break missingId;
      }

      ImageView ivCare = (ImageView) ViewBindings2.findChildViewById(rootView, R.id.iv_yatra_care);
      if (ivCare == null) {
        id = R.id.iv_yatra_care;
        break missingId;
      }

      RelativeLayout bba = (RelativeLayout) ViewBindings2.findChildViewById(rootView, R.id.rl_bba);
      if (bba == null) {
        id = R.id.rl_bba;
        break missingId;
      }

      RelativeLayout rlSdfc = (RelativeLayout) ViewBindings2.findChildViewById(rootView, R.id.rl_sdfc);
      if (rlSdfc == null) {
        id = R.id.rl_sdfc;
        break missingId;
      }

      TextView cancelHeading = (TextView) ViewBindings2.findChildViewById(rootView, R.id.tv_cancel_heading);
      if (cancelHeading == null) {
        id = R.id.tv_cancel_heading;
        break missingId;
      }

      TextView fareDropProtection = (TextView) ViewBindings2.findChildViewById(rootView, R.id.tv_fare_drop_protection);
      if (fareDropProtection == null) {
        id = R.id.tv_fare_drop_protection;
        break missingId;
      }

      TextView fdpText = (TextView) ViewBindings2.findChildViewById(rootView, R.id.tv_fdp_text);
      if (fdpText == null) {
        id = R.id.tv_fdp_text;
        break missingId;
      }

      TextView gotIt = (TextView) ViewBindings2.findChildViewById(rootView, R.id.tv_got_it);
      if (gotIt == null) {
        id = R.id.tv_got_it;
        break missingId;
      }

      TextView sdfcText = (TextView) ViewBindings2.findChildViewById(rootView, R.id.tv_sdfc_text);
      if (sdfcText == null) {
        id = R.id.tv_sdfc_text;
        break missingId;
      }

      TextView tvCareText = (TextView) ViewBindings2.findChildViewById(rootView, R.id.tv_yatra_text);
      if (tvCareText == null) {
        id = R.id.tv_yatra_text;
        break missingId;
      }

      // Constructor arguments are passed in field order, not lookup order. The root is cast to
      // LinearLayout here, which throws ClassCastException for any other root class.
      return new CancellationProgPopUpBinding((LinearLayout) rootView, bba, cancelHeading,
          fareDropProtection, fdpText, gotIt, ivQuetsionMark, ivQuetsionMark2, ivCare, rlSdfc,
          sdfcText, tvCareText);
    }
    // Turns the failing int id into its resource name, so the message points at the exact entry in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
