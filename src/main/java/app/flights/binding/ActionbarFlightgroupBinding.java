/*
 * Turns the action-bar flight-group layout into typed view references. inflate creates the view
 * tree and hands its root to bind, which looks up each required child by ID and builds a holder
 * whose fields are final. The root LinearLayout is exposed twice, as rootView and as rootLayout,
 * and both are the same object. A missing child makes bind throw rather than return a partial
 * holder.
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

import androidx.viewbinding.ViewBindings;

public final class ActionbarFlightgroupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView appSubheaderTextview;

  @NonNull
  public final TextView destHeaderTextview;

  @NonNull
  public final TextView originHeaderTextview;

  @NonNull
  public final ImageView triptypeHeaderImageview;

  private ActionbarFlightgroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView appSubheaderTextview,
      @NonNull TextView destHeaderTextview, @NonNull TextView originHeaderTextview,
      @NonNull ImageView triptypeHeaderImageview) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.appSubheaderTextview = appSubheaderTextview;
    this.destHeaderTextview = destHeaderTextview;
    this.originHeaderTextview = originHeaderTextview;
    this.triptypeHeaderImageview = triptypeHeaderImageview;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActionbarFlightgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached view that takes no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarFlightgroupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_flightgroup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarFlightgroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // child not found. For example, if dest_header_textview is absent, that ID reaches the
    // exception even when later children are also missing.
    missingId: {
      // The root itself serves as rootLayout, so a root that is not a LinearLayout fails here with
      // ClassCastException before any child is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.app_subheader_textview;
      TextView appSubheaderTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appSubheaderTextview == null) {
        break missingId;
      }

      id = R.id.dest_header_textview;
      TextView destHeaderTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destHeaderTextview == null) {
        break missingId;
      }

      id = R.id.origin_header_textview;
      TextView originHeaderTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originHeaderTextview == null) {
        break missingId;
      }

      id = R.id.triptype_header_imageview;
      ImageView triptypeHeaderImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triptypeHeaderImageview == null) {
        break missingId;
      }

      return new ActionbarFlightgroupBinding((LinearLayout) rootView, rootLayout,
          appSubheaderTextview, destHeaderTextview, originHeaderTextview, triptypeHeaderImageview);
    }
    // getResourceName turns the numeric ID into its readable resource name, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
