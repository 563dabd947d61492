/*
 * Binds the card layout for one add-on service row, exposing its two images and two texts as
 * non-null fields under a CardView root. The inflate overloads create the view and hand it to
 * bind. bind checks four child ids in order and throws a NullPointerException naming the first one
 * not found; otherwise it returns a binding whose fields never change.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class AddOnServiceItemBinding {
  /**
   * The same object is returned by getRoot as a CardView and by getRootView as a View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAddOnArrow;

  @NonNull
  public final ImageView ivAddOnType;

  @NonNull
  public final TextView tvAddOnServiceDesc;

  @NonNull
  public final TextView tvAddOnServiceTitle;

  private AddOnServiceItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAddOnArrow,
      @NonNull ImageView ivAddOnType, @NonNull TextView tvAddOnServiceDesc,
      @NonNull TextView tvAddOnServiceTitle) {
    this.rootView = rootView;
    this.ivAddOnArrow = ivAddOnArrow;
    this.ivAddOnType = ivAddOnType;
    this.tvAddOnServiceDesc = tvAddOnServiceDesc;
    this.tvAddOnServiceTitle = tvAddOnServiceTitle;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the card itself. When attachToParent is
    // true, the card is added to parent right after, and parent must then be non-null.
    View root = inflater.inflate(R.layout.row_flight_add_on_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnServiceItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order arrow, type icon, description, title, and id is reassigned before
    // each one. A break therefore reports exactly the id that failed: a missing title reports
    // tv_add_on_service_title even though the other three were found.
    missingId: {
      id = R.id.iv_add_on_arrow;
      ImageView ivAddOnArrow = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivAddOnArrow == null) {
        break missingId;
      }

      id = R.id.iv_add_on_type;
      ImageView ivAddOnType = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivAddOnType == null) {
        break missingId;
      }

      id = R.id.tv_add_on_service_desc;
      TextView tvAddOnServiceDesc = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvAddOnServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_add_on_service_title;
      TextView tvAddOnServiceTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvAddOnServiceTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other class throws ClassCastException here, after all
      // four child lookups have passed.
      return new AddOnServiceItemBinding((CardView) rootView, ivAddOnArrow, ivAddOnType,
          tvAddOnServiceDesc, tvAddOnServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
