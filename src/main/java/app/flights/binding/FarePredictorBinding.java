/*
 * Binds the fare predictor layout: a header, a message, two image views, two linear layouts and a
 * close container, all under a RelativeLayout root. Callers either inflate the layout here or hand
 * an already inflated root to bind. bind looks up all seven children in a fixed order and stops at
 * the first one missing. The result is an immutable holder whose public fields are all non-null
 * once construction succeeds.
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

public final class FarePredictorBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout farePredictorBackground;

  @NonNull
  public final TextView farePredictorHeader;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView ivIncreaseDecreaseImage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout rlClose;

  private FarePredictorBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout farePredictorBackground, @NonNull TextView farePredictorHeader,
      @NonNull ImageView info, @NonNull ImageView ivIncreaseDecreaseImage,
      @NonNull LinearLayout llImage, @NonNull TextView message, @NonNull RelativeLayout rlClose) {
    this.root = root;
    this.farePredictorBackground = farePredictorBackground;
    this.farePredictorHeader = farePredictorHeader;
    this.info = info;
    this.ivIncreaseDecreaseImage = ivIncreaseDecreaseImage;
    this.llImage = llImage;
    this.message = message;
    this.rlClose = rlClose;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FarePredictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarePredictorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params; adding the view is left to the explicit
    // check below, so it is never attached twice.
    View root = inflater.inflate(R.layout.fare_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FarePredictorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared, and each null check breaks out of this
    // labeled block. When two views are absent, only the first one checked, for example
    // fare_predictor_background before rl_close, is reported.
    missingId: {
      id = R.id.fare_predictor_background;
      LinearLayout farePredictorBackground = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (farePredictorBackground == null) {
        break missingId;
      }

      id = R.id.fare_predictor_header;
      TextView farePredictorHeader = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (farePredictorHeader == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_increase_decrease_image;
      ImageView ivIncreaseDecreaseImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivIncreaseDecreaseImage == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. If the layout's root element
      // were not a RelativeLayout, this cast would throw ClassCastException rather than the
      // missing-view exception.
      return new FarePredictorBinding((RelativeLayout) rootView, farePredictorBackground,
          farePredictorHeader, info, ivIncreaseDecreaseImage, llImage, message, rlClose);
    }
    // getResourceName turns the numeric ID held in id into its package:type/entry name, so the
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
