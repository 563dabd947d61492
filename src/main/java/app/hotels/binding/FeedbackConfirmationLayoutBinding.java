/*
 * Inflates the feedback confirmation layout and holds typed references to its RelativeLayout root,
 * a thumbs-up image, three TextViews and a nested FeedbackTopLayerBinding. bind checks the
 * children in a fixed order and stops at the first id whose lookup returns null, reporting that id
 * by resource name. The nested binding is built from its own subview partway through that
 * sequence.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class FeedbackConfirmationLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumbsUp;

  /**
   * Holds a binding object rather than a view: it wraps the child found under ll_top_layer, so
   * views inside that block are reached through its fields.
   */
  @NonNull
  public final FeedbackTopLayerBinding topLayer;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvEcashMessage;

  @NonNull
  public final TextView txtContinueBrowsing;

  private FeedbackConfirmationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThumbsUp, @NonNull FeedbackTopLayerBinding topLayer,
      @NonNull TextView tvCongratulation, @NonNull TextView tvEcashMessage,
      @NonNull TextView txtContinueBrowsing) {
    this.rootView = rootView;
    this.ivThumbsUp = ivThumbsUp;
    this.topLayer = topLayer;
    this.tvCongratulation = tvCongratulation;
    this.tvEcashMessage = tvEcashMessage;
    this.txtContinueBrowsing = txtContinueBrowsing;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FeedbackConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // root is inflated against parent but not attached, so it gets the parent's layout params;
    // attachToParent true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.feedback_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackConfirmationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_thumbs_up;
      ImageView ivThumbsUp = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      id = R.id.ll_top_layer;
      // Kept as a plain View because only its binding, not the view itself, is stored on this
      // object.
      View llTopLayer = ViewBindings2.findChildViewById(rootView, id);
      if (llTopLayer == null) {
        break missingId;
      }
      // Runs after ll_top_layer is confirmed present but before tv_congractulation is checked, so
      // a failure inside the nested bind surfaces from here ahead of any later missing id.
      FeedbackTopLayerBinding topLayer = FeedbackTopLayerBinding.bind(llTopLayer);

      id = R.id.tv_congractulation;
      TextView tvCongratulation = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_ecash_message;
      TextView tvEcashMessage = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvEcashMessage == null) {
        break missingId;
      }

      id = R.id.txt_continue_browsing;
      TextView txtContinueBrowsing = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtContinueBrowsing == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FeedbackConfirmationLayoutBinding((RelativeLayout) rootView, ivThumbsUp, topLayer,
          tvCongratulation, tvEcashMessage, txtContinueBrowsing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
