/*
 * Binds one fare tab layout, a LinearLayout root with three text views, to typed fields. inflate
 * builds the view and passes its root to bind. bind looks up the three ids in order and throws,
 * naming the first one absent, instead of returning an instance with a gap.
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

public final class FareTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dayOfWeekTv;

  @NonNull
  public final TextView fareOfDayTv;

  private FareTabBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView dayOfWeekTv, @NonNull TextView fareOfDayTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.dayOfWeekTv = dayOfWeekTv;
    this.fareOfDayTv = fareOfDayTv;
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
  public static FareTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareTabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it rather than the parent. Attaching
    // happens by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fare_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings2.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dayOfWeekTv;
      TextView dayOfWeekTv = ViewBindings2.findChildViewById(rootView, id);
      if (dayOfWeekTv == null) {
        break missingId;
      }

      id = R.id.fareOfDayTv;
      TextView fareOfDayTv = ViewBindings2.findChildViewById(rootView, id);
      if (fareOfDayTv == null) {
        break missingId;
      }

      // Example: if only dayOfWeekTv is absent, dateTv is found first. The second check then
      // breaks out with id still set to dayOfWeekTv, and that name ends up in the message.
      return new FareTabBinding((LinearLayout) rootView, dateTv, dayOfWeekTv, fareOfDayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
