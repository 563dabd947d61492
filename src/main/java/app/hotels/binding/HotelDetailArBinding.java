/*
 * Binds a hotel detail card with a LinearLayout root: a card, close and logo icons, navigation,
 * places and price sections, a rating bar, a places RecyclerView and the name, address, distance,
 * price and tap-to-book texts. inflate builds the layout and at once calls bind, which finds the
 * fourteen children by id in order and only then constructs the object. The first null lookup ends
 * the search and throws with that view's resource name, so every field of a returned binding holds
 * a view.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelDetailArBinding {
  /**
   * Private root, cast from the view given to bind; getRoot and getRootLayout both return it.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final LinearLayout placesLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Handed over as found; this class sets no adapter or layout manager on it, so the caller must
   * attach both before any items show.
   */
  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView hotelNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tapToBookText;

  @NonNull
  public final TextView tapToBookPlacesText;

  /**
   * Takes views already checked by bind. Five arguments are TextViews and three are LinearLayouts,
   * so the order must match the call at the end of bind; a swapped pair would compile and put the
   * text in the wrong view.
   */
  private HotelDetailArBinding(@NonNull LinearLayout rootLayout, @NonNull CardView cardView,
      @NonNull ImageView closeIcon, @NonNull ImageView logoImage,
      @NonNull LinearLayout navigationLayout, @NonNull LinearLayout placesLayout,
      @NonNull LinearLayout priceLayout, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView placesRecyclerView, @NonNull TextView addressText,
      @NonNull TextView distanceText, @NonNull TextView hotelNameText, @NonNull TextView priceText,
      @NonNull TextView tapToBookText, @NonNull TextView tapToBookPlacesText) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
    this.logoImage = logoImage;
    this.navigationLayout = navigationLayout;
    this.placesLayout = placesLayout;
    this.priceLayout = priceLayout;
    this.ratingBar = ratingBar;
    this.placesRecyclerView = placesRecyclerView;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.hotelNameText = hotelNameText;
    this.priceText = priceText;
    this.tapToBookText = tapToBookText;
    this.tapToBookPlacesText = tapToBookPlacesText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static HotelDetailArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, and bind runs after addView, so a bind failure
   * leaves the root already inside parent. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static HotelDetailArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hotel_detail_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup so the label break carries it out. With tv_distance
   * absent, the first nine lookups succeed, the tenth returns null, and the message names
   * tv_distance; later views are never looked up.
   */
  @NonNull
  public static HotelDetailArBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings2.findView(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_detail_close;
      ImageView closeIcon = ViewBindings2.findView(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings2.findView(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.layout_navigation;
      LinearLayout navigationLayout = ViewBindings2.findView(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.layout_places;
      LinearLayout placesLayout = ViewBindings2.findView(rootView, id);
      if (placesLayout == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout priceLayout = ViewBindings2.findView(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rb_hotel;
      RatingBar ratingBar = ViewBindings2.findView(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_places;
      RecyclerView placesRecyclerView = ViewBindings2.findView(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings2.findView(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distanceText = ViewBindings2.findView(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView hotelNameText = ViewBindings2.findView(rootView, id);
      if (hotelNameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings2.findView(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_book;
      TextView tapToBookText = ViewBindings2.findView(rootView, id);
      if (tapToBookText == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_book_places;
      TextView tapToBookPlacesText = ViewBindings2.findView(rootView, id);
      if (tapToBookPlacesText == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups are non-null; a root that is not a LinearLayout
      // throws ClassCastException here, after every child was found.
      return new HotelDetailArBinding((LinearLayout) rootView, cardView, closeIcon, logoImage,
          navigationLayout, placesLayout, priceLayout, ratingBar, placesRecyclerView, addressText,
          distanceText, hotelNameText, priceText, tapToBookText, tapToBookPlacesText);
    }
    // Converts the failing id back to its resource name, which throws Resources.NotFoundException
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
