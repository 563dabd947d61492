/*
 * Holds the views of the cancellation-protection-unavailable layout: an icon and three text views
 * under a LinearLayout root. inflate builds the tree from its layout resource, and bind resolves
 * the four children by id. bind returns a binding only when all four are present. Otherwise it
 * throws NullPointerException carrying the resource name of the first missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * All fields are final and set once by the private constructor, so a binding refers to the same
 * view objects for its whole life.
 */
public final class CancellationProtectionUnavailableBinding {
  @NonNull
  private final LinearLayout protectionRoot;

  @NonNull
  public final ImageView cpAvailableIcon;

  @NonNull
  public final TextView cancelHeadingText;

  @NonNull
  public final TextView gotItText;

  @NonNull
  public final TextView providerText;

  private CancellationProtectionUnavailableBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ImageView cpAvailableIcon,
                                                   @NonNull TextView cancelHeadingText,
                                                   @NonNull TextView gotItText,
                                                   @NonNull TextView providerText) {
    this.protectionRoot = rootView;
    this.cpAvailableIcon = cpAvailableIcon;
    this.cancelHeadingText = cancelHeadingText;
    this.gotItText = gotItText;
    this.providerText = providerText;
  }

  // Same root as getRoot(), typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return protectionRoot;
  }

  @NonNull
  public static CancellationProtectionUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationProtectionUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; the explicit addView
    // then attaches the root, so attachToParent true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.yatra_cancelation_protection_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationProtectionUnavailableBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: icon, heading, got-it text, then provider
    // text, stopping at the first null.
    missingId: {
      id = R.id.iv_cp_avalble;
      ImageView cpAvailableIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (cpAvailableIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel_heading;
      TextView cancelHeadingText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cancelHeadingText == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView gotItText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (gotItText == null) {
        break missingId;
      }

      id = R.id.tv_yatra_text;
      TextView providerText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (providerText == null) {
        break missingId;
      }

      return new CancellationProtectionUnavailableBinding((LinearLayout) rootView, cpAvailableIcon,
          cancelHeadingText, gotItText, providerText);
    }
    // getResourceName turns the numeric id still held in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
