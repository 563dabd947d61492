/*
 * Holds typed references into the row_travel_guidelines_dialog layout: its LinearLayout root,
 * repeated as container, a RecyclerView and two TextViews. inflate builds the tree and hands its
 * root to bind. bind checks the three children in turn and either builds the instance or throws a
 * NullPointerException that names the first missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class TravelGuidelinesDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns it by a cast, without an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView guidelinesTitle;

  @NonNull
  public final TextView viewMore;

  private TravelGuidelinesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView messageList,
      @NonNull TextView guidelinesTitle, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.container = container;
    this.messageList = messageList;
    this.guidelinesTitle = guidelinesTitle;
    this.viewMore = viewMore;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return this.rootView;
  }

  @NonNull
  public static TravelGuidelinesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelGuidelinesDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_travel_guidelines_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGuidelinesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup. No
      // break comes before the first assignment to id, which keeps id definitely assigned at the
      // throw below.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.msg_recycle_view;
      RecyclerView messageList = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.tv_travel_guidelines_title;
      TextView guidelinesTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (guidelinesTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView viewMore = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root is cast a second time; this cast cannot fail, because the same cast already
      // passed for container.
      return new TravelGuidelinesDialogBinding((LinearLayout) rootView, container, messageList,
          guidelinesTitle, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
