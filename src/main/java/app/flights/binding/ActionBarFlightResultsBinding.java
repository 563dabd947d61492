package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Binding class for actionbar_flightresults_layout.xml layout
 *
 * This class provides type-safe access to all views in the flight search results action bar:
 * - Header layout with app title and back button
 * - Loading layout with dots animation
 * - Origin-destination header with city information and trip details
 * - Filter, edit, and trip type icons
 */
public final class ActionBarFlightResultsBinding {
  /**
   * The layout's top-level view. getRoot and getRootLayout both return this same instance, and
   * only bind sets it, by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout root;

  /** Main header layout container */
  @NonNull
  public final ConstraintLayout headerLayout;

  /** App title text view */
  @NonNull
  public final TextView appHeaderText;

  /** Back button image view */
  @NonNull
  public final ImageView backButton;

  /** Lottie dots animation view for loading state */
  @NonNull
  public final LottieAnimationView dotsAnimation;

  /** Filter icon image view */
  @NonNull
  public final TextView filterIcon;

  /** Applied filter icon image view */
  @NonNull
  public final ImageView appliedIcon;

  /** Edit icon image view */
  @NonNull
  public final ImageView editIcon;

  /** Trip type icon image view */
  @NonNull
  public final ImageView tripTypeIcon;

  /** Loading layout container */
  @NonNull
  public final RelativeLayout loadingLayout;

  /** Origin-destination header container */
  @NonNull
  public final LinearLayout originDestinationHeader;

  /** From city text view */
  @NonNull
  public final TextView cityText;

  /** To city text view */
  @NonNull
  public final TextView destCityText;

  /** Flight details text view */
  @NonNull
  public final TextView detailsText;

  /** Text headers layout container */
  @NonNull
  public final LinearLayout textsHeader;

  /**
   * Private, so every instance comes from bind, which has already checked all fourteen child views
   * for null.
   */
  private ActionBarFlightResultsBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView appHeaderText,
      @NonNull ImageView backButton, @NonNull LottieAnimationView dotsAnimation,
      @NonNull TextView filterIcon, @NonNull ImageView appliedIcon, @NonNull ImageView editIcon,
      @NonNull ImageView tripTypeIcon, @NonNull RelativeLayout loadingLayout,
      @NonNull LinearLayout originDestinationHeader, @NonNull TextView cityText,
      @NonNull TextView destCityText, @NonNull TextView detailsText,
      @NonNull LinearLayout textsHeader) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.appHeaderText = appHeaderText;
    this.backButton = backButton;
    this.dotsAnimation = dotsAnimation;
    this.filterIcon = filterIcon;
    this.appliedIcon = appliedIcon;
    this.editIcon = editIcon;
    this.tripTypeIcon = tripTypeIcon;
    this.loadingLayout = loadingLayout;
    this.originDestinationHeader = originDestinationHeader;
    this.cityText = cityText;
    this.destCityText = destCityText;
    this.detailsText = detailsText;
    this.textsHeader = textsHeader;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Gets the root layout of this binding.
   * @return The root RelativeLayout
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  /**
   * Inflates ActionBarFlightResultsBinding from layout inflater.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @param parent Optional parent ViewGroup
   * @param attachToParent Whether to attach inflated layout to parent
   * @return Inflated ActionBarFlightResultsBinding instance
   */
  @NonNull
  public static ActionBarFlightResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the inflater returns the layout's own root
    // rather than the parent. A given parent still supplies layout params for the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.actionbar_flightresults_layout, parent, false);
    // Passing true needs a non-null parent, because the view is attached here through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates ActionBarFlightResultsBinding from layout inflater without parent.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @return Inflated ActionBarFlightResultsBinding instance
   */
  @NonNull
  public static ActionBarFlightResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Binds ActionBarFlightResultsBinding to an existing view hierarchy.
   * Validates all required views are present.
   *
   * @param rootView Root view of the layout
   * @return Bound ActionBarFlightResultsBinding instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ActionBarFlightResultsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. A failed lookup leaves it pointing at the missing
    // view so the exception below can name it.
    int id;

    // Each failed lookup breaks out of this block. Lookups stop at the first missing view, so only
    // that ID is reported even if later views are also absent. Reordering the checks changes which
    // ID is named.
    missingId: {
      // === HEADER LAYOUT ===
      id = R.id.actionbar_header_layout;
      // A view found under this ID with a different type fails the cast with ClassCastException,
      // not the missing-view exception.
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.app_header_textview;
      TextView appHeaderText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (appHeaderText == null) {
        break missingId;
      }

      id = R.id.btnBackPress;
      ImageView backButton = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // === ANIMATION VIEW ===
      id = R.id.dots_animation_view;
      LottieAnimationView dotsAnimation =
          (LottieAnimationView) ViewBindings2.findChildViewById(rootView, id);
      if (dotsAnimation == null) {
        break missingId;
      }

      // === ICON VIEWS ===
      id = R.id.filter_icon;
      TextView filterIcon = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.ic_applied;
      ImageView appliedIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (appliedIcon == null) {
        break missingId;
      }

      id = R.id.imageViewEditIcon;
      ImageView editIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.ivTripType;
      ImageView tripTypeIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (tripTypeIcon == null) {
        break missingId;
      }

      // === LAYOUT CONTAINERS ===
      id = R.id.layoutLoading;
      RelativeLayout loadingLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.origin_destination_header;
      LinearLayout originDestinationHeader =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (originDestinationHeader == null) {
        break missingId;
      }

      // === TEXT VIEWS ===
      id = R.id.textViewCity;
      TextView cityText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.textViewDestCity;
      TextView destCityText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (destCityText == null) {
        break missingId;
      }

      id = R.id.textViewDetails;
      TextView detailsText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.textviews_header;
      LinearLayout textsHeader = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (textsHeader == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds. A top-level view that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActionBarFlightResultsBinding((RelativeLayout) rootView, headerLayout,
          appHeaderText, backButton, dotsAnimation, filterIcon, appliedIcon, editIcon, tripTypeIcon,
          loadingLayout, originDestinationHeader, cityText, destCityText, detailsText, textsHeader);
    }

    // Reached only through a break. The message carries the full resource name in
    // package:type/entry form, for example ending in id/ivTripType when the trip type icon is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
