/*
 * Binds the four views of one recent-city search entry layout, R.layout.recent_city_search, under
 * a ConstraintLayout root. inflate creates the layout and passes its root to bind, and bind can
 * also take a root inflated elsewhere. Each required view is looked up in order, and the first one
 * not found ends the lookup with a NullPointerException carrying its resource name.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class RecentCitySearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView although its id is ivBack, so the view at that id must be a TextView or
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView historyImage;

  @NonNull
  public final TextView cityCodeTextview;

  @NonNull
  public final TextView cityNameTextview;

  private RecentCitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
      @NonNull ImageView historyImage, @NonNull TextView cityCodeTextview,
      @NonNull TextView cityNameTextview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.historyImage = historyImage;
    this.cityCodeTextview = cityCodeTextview;
    this.cityNameTextview = cityNameTextview;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RecentCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentCitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with ivBack and ivHistory found but tvFlightCityCode missing, the break leaves id
    // as R.id.tvFlightCityCode and the message names it; tvFlightCityName is then never looked up.
    missingId: {
      id = R.id.ivBack;
      TextView backButton = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView historyImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      id = R.id.tvFlightCityCode;
      TextView cityCodeTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cityCodeTextview == null) {
        break missingId;
      }

      id = R.id.tvFlightCityName;
      TextView cityNameTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cityNameTextview == null) {
        break missingId;
      }

      return new RecentCitySearchBinding((ConstraintLayout) rootView, backButton, historyImage,
          cityCodeTextview, cityNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
