/*
 * Exposes the RelativeLayout root of the flight_divider layout and its one required TextView as
 * typed fields. inflate builds the tree and hands its root to bind, which checks the child and
 * builds the instance, or throws a NullPointerException that names the missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightDividerBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, not to a child, so container and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView text;

  private FlightDividerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return this.rootView;
  }

  @NonNull
  public static FlightDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightDividerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added by hand, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.flight_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so a root that is not a RelativeLayout
      // throws ClassCastException here, before tvText is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvText;
      TextView text = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FlightDividerBinding((RelativeLayout) rootView, container, text);
    }
    // Reached only when tvText is absent, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
