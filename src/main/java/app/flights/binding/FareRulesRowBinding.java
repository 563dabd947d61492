/*
 * Binds the row_fare_rules_tab layout, whose root is itself a TextView, so the binding has one
 * view exposed two ways: as the root and as the text field. Unlike multi-view bindings, bind does
 * no child lookup, only a null check and a cast.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

public final class FareRulesRowBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private FareRulesRowBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FareRulesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareRulesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_fare_rules_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareRulesRowBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null argument
    // fail at once with the message "rootView" instead of failing later at a cast or a field
    // access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView end up as the same object. A root that is not a TextView throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new FareRulesRowBinding((TextView) rootView, text);
  }
}
