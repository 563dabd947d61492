/*
 * Wraps the views of the airline filter list-item layout in typed final fields, so callers reach
 * the checkbox, logo image and name label without repeated lookups. Both inflate overloads end in
 * bind. bind resolves each child by ID and either returns a fully populated binding or throws an
 * exception naming the absent view. The root stays private and is returned by getRoot and, typed
 * as a plain View, by getRootView.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class AirlineFilterItemBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox airlineCheckbox;

  @NonNull
  public final ImageView airlineLogoImageview;

  @NonNull
  public final TextView airlineNameTextview;

  private AirlineFilterItemBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox airlineCheckbox, @NonNull ImageView airlineLogoImageview,
      @NonNull TextView airlineNameTextview) {
    this.root = root;
    this.airlineCheckbox = airlineCheckbox;
    this.airlineLogoImageview = airlineLogoImageview;
    this.airlineNameTextview = airlineNameTextview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static AirlineFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirlineFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params from the
    // parent without adding the view. The flag is then acted on once, just below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.airline_filter_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirlineFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that came back
    // null. For example, if the checkbox is found but the logo is not, the message names
    // airline_logo_imageview.
    missingId: {
      id = R.id.airline_checkbox;
      CheckBox airlineCheckbox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (airlineCheckbox == null) {
        break missingId;
      }

      id = R.id.airline_logo_imageview;
      ImageView airlineLogoImageview = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogoImageview == null) {
        break missingId;
      }

      id = R.id.airline_name_textview;
      TextView airlineNameTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineNameTextview == null) {
        break missingId;
      }

      return new AirlineFilterItemBinding((RelativeLayout) rootView, airlineCheckbox,
          airlineLogoImageview, airlineNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
