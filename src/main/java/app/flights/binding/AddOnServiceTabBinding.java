/*
 * Wraps the inflated row_add_on_service_tab_view layout, a LinearLayout root with two TextViews,
 * so callers reach those views through final fields instead of repeated lookups. Instances come
 * only from bind, which both inflate overloads call after inflating. bind either finds every
 * required child or throws, so a constructed binding never holds a missing view.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class AddOnServiceTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView titleTabView;

  private AddOnServiceTabBinding(@NonNull LinearLayout rootView, @NonNull TextView countView,
      @NonNull TextView titleTabView) {
    this.rootView = rootView;
    this.countView = countView;
    this.titleTabView = titleTabView;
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
  public static AddOnServiceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnServiceTabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent only lets the inflater build layout params for
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.row_add_on_service_tab_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnServiceTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_count;
      TextView countView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.tv_title_tab;
      TextView titleTabView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (titleTabView == null) {
        break missingId;
      }

      return new AddOnServiceTabBinding((LinearLayout) rootView, countView, titleTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
