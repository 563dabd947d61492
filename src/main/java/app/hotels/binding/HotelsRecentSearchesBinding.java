/*
 * Binds the RelativeLayout root of hotels_recent_searches_layout to a CardView, an ImageView and
 * three TextViews. inflate produces the view tree and passes it to bind. bind resolves all five
 * children in order before any binding object exists.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelsRecentSearchesBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by cv_recent_searches_card; the layout must declare a CardView there for the cast in
   * bind.
   */
  @NonNull
  public final CardView recentSearchesCard;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView dateCriteria;

  @NonNull
  public final TextView roomsAndGuest;

  private HotelsRecentSearchesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView recentSearchesCard, @NonNull ImageView imageLogo,
      @NonNull TextView cityName, @NonNull TextView dateCriteria, @NonNull TextView roomsAndGuest) {
    this.rootView = rootView;
    this.recentSearchesCard = recentSearchesCard;
    this.imageLogo = imageLogo;
    this.cityName = cityName;
    this.dateCriteria = dateCriteria;
    this.roomsAndGuest = roomsAndGuest;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static HotelsRecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelsRecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, not parent. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.hotels_recent_searches_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelsRecentSearchesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    // The five lookups run in a fixed order. For example, if imageLogo is found but the city name
    // view is not, the block exits with id equal to tv_recent_search_hotel_city_name and the two
    // later lookups are skipped.
    missingId: {
      id = R.id.cv_recent_searches_card;
      CardView recentSearchesCard = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (recentSearchesCard == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.tv_recent_search_hotel_city_name;
      TextView cityName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.tv_recent_search_hotel_date_criteria;
      TextView dateCriteria = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (dateCriteria == null) {
        break missingId;
      }

      id = R.id.tv_recent_search_hotel_rooms_and_guest;
      TextView roomsAndGuest = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (roomsAndGuest == null) {
        break missingId;
      }

      return new HotelsRecentSearchesBinding((RelativeLayout) rootView, recentSearchesCard,
          imageLogo, cityName, dateCriteria, roomsAndGuest);
    }
    // getResourceName maps the failed id back to its name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
