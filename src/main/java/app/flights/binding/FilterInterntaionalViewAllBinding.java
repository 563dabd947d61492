/*
 * Binds the international "view all" layout. inflate builds a RelativeLayout-rooted view and hands
 * it to bind, which looks up the single required TextView. bind returns a holder when the TextView
 * is found and throws when it is absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import androidx.viewbinding.ViewBindings;

public final class FilterInterntaionalViewAllBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewAllTv;

  private FilterInterntaionalViewAllBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewAllTv) {
    this.rootView = rootView;
    this.viewAllTv = viewAllTv;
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
  public static FilterInterntaionalViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterInterntaionalViewAllBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params. The addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_interntaional_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterInterntaionalViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If view_all_tv is absent, id still holds it at the break, so the exception names
      // view_all_tv by its resource name.
      id = R.id.view_all_tv;
      TextView viewAllTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAllTv == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type surfaces as
      // ClassCastException only when the child exists.
      return new FilterInterntaionalViewAllBinding((RelativeLayout) rootView, viewAllTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
