/*
 * Binds a stats group row with a label, a trip type icon and a value, all children of a
 * RelativeLayout root. inflate builds the row and bind looks up the three views in that order,
 * throwing with the name of the first id that is missing. Otherwise the views become public final
 * fields next to the private root.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightStatsGroupItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView tripTypeIcon;

  @NonNull
  public final TextView valueText;

  /**
   * Private; only bind constructs instances, after all three lookups have returned non-null.
   */
  private FlightStatsGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelText, @NonNull ImageView tripTypeIcon, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.tripTypeIcon = tripTypeIcon;
    this.valueText = valueText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FlightStatsGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so parent only supplies layout parameters. When attachToParent is true,
   * parent must be non-null, and the root is added before bind validates its children.
   */
  @NonNull
  public static FlightStatsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flightstats_groupitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast runs only in the return, after the three lookups.
   */
  @NonNull
  public static FlightStatsGroupItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.label_textview;
      TextView labelText = ViewBindings2.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.triptype_imageview;
      ImageView tripTypeIcon = ViewBindings2.findChildViewById(rootView, id);
      if (tripTypeIcon == null) {
        break missingId;
      }

      id = R.id.value_textview;
      TextView valueText = ViewBindings2.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new FlightStatsGroupItemBinding((RelativeLayout) rootView, labelText, tripTypeIcon,
          valueText);
    }
    // id holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
