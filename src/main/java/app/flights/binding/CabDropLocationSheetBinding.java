/*
 * Wraps the cab drop-location sheet layout: inflate builds the view tree and passes its root to
 * bind, which looks up the cancel icon, the city search field and the drop-location list by id and
 * stores them in final fields. Instances come only from bind, so a caller gets either a binding in
 * which all three views are present or an exception naming the first absent id. The root must be a
 * LinearLayout, because bind casts it without a check.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CabDropLocationSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final EditText searchCityEditText;

  @NonNull
  public final RecyclerView dropLocationList;

  /**
   * Private, so every instance passes through bind's null checks, which is what keeps each public
   * field non-null.
   */
  private CabDropLocationSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelIcon, @NonNull EditText searchCityEditText,
      @NonNull RecyclerView dropLocationList) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.searchCityEditText = searchCityEditText;
    this.dropLocationList = dropLocationList;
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
  public static CabDropLocationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabDropLocationSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it use the parent only for the
    // root's layout params; attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cab_drop_location_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabDropLocationSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.et_search_city;
      EditText searchCityEditText = (EditText) ViewBindings2.findView(rootView, id);
      if (searchCityEditText == null) {
        break missingId;
      }

      id = R.id.rv_cab_drop_location;
      RecyclerView dropLocationList = (RecyclerView) ViewBindings2.findView(rootView, id);
      if (dropLocationList == null) {
        break missingId;
      }

      return new CabDropLocationSheetBinding((LinearLayout) rootView, cancelIcon,
          searchCityEditText, dropLocationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
