/*
 * Binds the item_time_picker layout, whose root is a RelativeLayout. bind looks up a radio button
 * and a text view under the root, and exposes the root as timeLayout as well. The inflate
 * overloads inflate the layout and pass the root to bind. bind throws with the missing child's
 * resource name if either lookup fails.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class TimePickerItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton timeRadioButton;

  /**
   * Same object as the root, so timeLayout and getRoot() are one view.
   */
  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView timeText;

  private TimePickerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton timeRadioButton, @NonNull RelativeLayout timeLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.timeRadioButton = timeRadioButton;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens only below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // radio_btn_time is looked up first, so it is named if both children are missing.
    missingId: {
      id = R.id.radio_btn_time;
      RadioButton timeRadioButton = ViewBindings2.findChildViewById(rootView, id);
      if (timeRadioButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A non-RelativeLayout root throws ClassCastException
      // here once the radio button is found, before txt_view_time is checked.
      RelativeLayout timeLayout = (RelativeLayout) rootView;

      id = R.id.txt_view_time;
      TextView timeText = ViewBindings2.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new TimePickerItemBinding((RelativeLayout) rootView, timeRadioButton, timeLayout,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
