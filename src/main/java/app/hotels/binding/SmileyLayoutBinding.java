/*
 * Inflates the smiley rating layout and holds typed references to its RelativeLayout root, a
 * smiley option TextView and five numbered smiley TextViews. bind exposes the root a second time
 * as container, then looks up the six TextViews in order, from smiley_option to tv_smiley_5. The
 * first lookup that returns null stops binding, and that id is reported by resource name.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class SmileyLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, reached without any lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView smileyOption;

  @NonNull
  public final TextView tvSmiley1;

  @NonNull
  public final TextView tvSmiley2;

  @NonNull
  public final TextView tvSmiley3;

  @NonNull
  public final TextView tvSmiley4;

  @NonNull
  public final TextView tvSmiley5;

  private SmileyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView smileyOption, @NonNull TextView tvSmiley1, @NonNull TextView tvSmiley2,
      @NonNull TextView tvSmiley3, @NonNull TextView tvSmiley4, @NonNull TextView tvSmiley5) {
    this.rootView = rootView;
    this.container = container;
    this.smileyOption = smileyOption;
    this.tvSmiley1 = tvSmiley1;
    this.tvSmiley2 = tvSmiley2;
    this.tvSmiley3 = tvSmiley3;
    this.tvSmiley4 = tvSmiley4;
    this.tvSmiley5 = tvSmiley5;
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
  public static SmileyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmileyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.smiley_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmileyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView itself, so it cannot be missing; a root that is not a RelativeLayout
      // throws ClassCastException here, before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.smiley_option;
      TextView smileyOption = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (smileyOption == null) {
        break missingId;
      }

      // The five numbered TextViews are checked from 1 to 5; e.g. if only tv_smiley_3 is absent, 1
      // and 2 pass and the break leaves id at R.id.tv_smiley_3 for the message.
      id = R.id.tv_smiley_1;
      TextView tvSmiley1 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSmiley1 == null) {
        break missingId;
      }

      id = R.id.tv_smiley_2;
      TextView tvSmiley2 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSmiley2 == null) {
        break missingId;
      }

      id = R.id.tv_smiley_3;
      TextView tvSmiley3 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSmiley3 == null) {
        break missingId;
      }

      id = R.id.tv_smiley_4;
      TextView tvSmiley4 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSmiley4 == null) {
        break missingId;
      }

      id = R.id.tv_smiley_5;
      TextView tvSmiley5 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSmiley5 == null) {
        break missingId;
      }

      return new SmileyLayoutBinding((RelativeLayout) rootView, container, smileyOption, tvSmiley1,
          tvSmiley2, tvSmiley3, tvSmiley4, tvSmiley5);
    }
    // Resolves the failing id to its full resource name; getResourceName throws
    // Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
