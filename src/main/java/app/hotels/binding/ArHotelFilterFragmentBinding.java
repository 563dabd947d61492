/*
 * Collects the widgets of the hotel filter screen's layout into one object of final fields, so
 * callers can reach every checkbox, seek bar, label and button without looking each one up again.
 * The two inflate methods build the layout from R.layout.fragment_ar_hotel_filter_fragment_test
 * and pass its root to bind, and bind also accepts a tree that was inflated elsewhere. bind looks
 * up every required id in a fixed order and calls the private constructor only when all of them
 * were found. The first id it cannot find stops the search and raises a NullPointerException that
 * names that id. Nothing changes after construction, so each field keeps pointing at the view
 * found when bind ran.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.RangeSeekBar;
import com.zalritro.hotels.R;

import util.ViewBindings2;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and filled exactly once, so a binding is tied for life to the single view
 * tree it was built from. To bind a newly inflated tree, call inflate or bind again rather than
 * reusing an old instance.
 */
public final class ArHotelFilterFragmentBinding {
  /**
   * This is the rootView passed to bind, cast to RelativeLayout. It is kept private and exposed
   * through getRoot and getRootLayout, which return the same object typed two ways.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Fields, constructor parameters, assignments and lookups all follow one order: sorted by
   * resource id name. The ids Airport_transportation_free, Laundry_facilities and
   * Spa_services_onsite_free start with capitals, which sort before lowercase, so these three come
   * first. Keep that position when adding a view.
   */
  @NonNull
  public final CheckBox airportTransportationFree;

  @NonNull
  public final CheckBox laundryFacilities;

  @NonNull
  public final CheckBox spaServicesOnsiteFree;

  /**
   * The activeFilter fields are three ImageViews and one RelativeLayout, each read from its own
   * id. The ImageViews' names do not share one pattern, so look up each id separately rather than
   * deriving it from the field name.
   */
  @NonNull
  public final ImageView activeFilterHotelsWithIcon;

  @NonNull
  public final RelativeLayout activeFilterLeftSide;

  @NonNull
  public final ImageView activeFilterTypeAmenities;

  @NonNull
  public final ImageView activeFilterTypeDistance;

  @NonNull
  public final ImageView activeFilterTypePriceNRatingIcon;

  /**
   * Each amenity CheckBox below is a separate widget with its own id. The binding stores only the
   * widget, so whether it is checked must be read from the view itself when the filter is applied.
   */
  @NonNull
  public final CheckBox airConditioner;

  @NonNull
  public final CheckBox airportTransportation;

  /**
   * amenitiesListAr, arDistance, arHotelsWith and arRatingsNStars are LinearLayout sections of the
   * screen. Children added to them at runtime are not tracked by this binding.
   */
  @NonNull
  public final LinearLayout amenitiesListAr;

  @NonNull
  public final LinearLayout arDistance;

  @NonNull
  public final LinearLayout arHotelsWith;

  @NonNull
  public final LinearLayout arRatingsNStars;

  /**
   * The id behind this field is arfiltertop, with no underscores, so a search for arFilterTop in
   * the layout XML will not find it.
   */
  @NonNull
  public final RelativeLayout arFilterTop;

  /**
   * Four RelativeLayouts read from ids starting with arll_filter_type_. Their suffixes match those
   * of the icon and text fields for amenities, distance, hotel with, and price and rating.
   */
  @NonNull
  public final RelativeLayout arllFilterTypeAmenities;

  @NonNull
  public final RelativeLayout arllFilterTypeDistance;

  @NonNull
  public final RelativeLayout arllFilterTypeHotelWith;

  @NonNull
  public final RelativeLayout arllFilterTypePriceNRating;

  @NonNull
  public final CheckBox atmBanking;

  @NonNull
  public final CheckBox bar;

  @NonNull
  public final CheckBox breakfastServices;

  /**
   * btnArApplyFilter is read from btn_ar_applyfilter, btnArNavigateBack from btn_arnavigate_back
   * and btnArResetFilter from btn_arreset_filter. The ids split words differently from the field
   * names, so search for the ids as written. The back control is an ImageButton and the other two
   * are Buttons.
   */
  @NonNull
  public final Button btnArApplyFilter;

  @NonNull
  public final ImageButton btnArNavigateBack;

  @NonNull
  public final Button btnArResetFilter;

  /**
   * The cb_ prefixed checkboxes are separate widgets from wifi, internetAccess and
   * breakfastServices. Each has its own id, so checking one does not change another through this
   * binding.
   */
  @NonNull
  public final CheckBox cbFreeBreakfast;

  @NonNull
  public final CheckBox cbFreeCancellation;

  @NonNull
  public final CheckBox cbFreeWifi;

  @NonNull
  public final CheckBox fitnessCentre;

  /**
   * A FrameLayout taken from R.id.fragment_container inside this layout. It is found like any
   * other required view, so a layout without it fails in bind.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CheckBox fullServicesHealthSpa;

  @NonNull
  public final CheckBox healthClub;

  /**
   * Three of the iconFilterType fields are ImageViews, but iconFilterTypePrice is a TextView, so
   * use text calls rather than image calls on that one.
   */
  @NonNull
  public final ImageView iconFilterTypeAmenities;

  @NonNull
  public final ImageView iconFilterTypeDistance;

  @NonNull
  public final ImageView iconFilterTypeHotelWith;

  @NonNull
  public final TextView iconFilterTypePrice;

  /**
   * Five numbered ImageViews for rating and five for ta, read from icv_rating_1 to icv_rating_5
   * and icv_ta_1 to icv_ta_5. Each number is bound separately; the binding holds no array or list
   * to index by number.
   */
  @NonNull
  public final ImageView icvRating1;

  @NonNull
  public final ImageView icvRating2;

  @NonNull
  public final ImageView icvRating3;

  @NonNull
  public final ImageView icvRating4;

  @NonNull
  public final ImageView icvRating5;

  @NonNull
  public final ImageView icvTa1;

  @NonNull
  public final ImageView icvTa2;

  @NonNull
  public final ImageView icvTa3;

  @NonNull
  public final ImageView icvTa4;

  @NonNull
  public final ImageView icvTa5;

  @NonNull
  public final CheckBox internetAccess;

  /**
   * Despite the iv prefix, these ten fields are LinearLayouts, not ImageViews, read from
   * iv_rating_N and iv_ta_N.
   */
  @NonNull
  public final LinearLayout ivRating1;

  @NonNull
  public final LinearLayout ivRating2;

  @NonNull
  public final LinearLayout ivRating3;

  @NonNull
  public final LinearLayout ivRating4;

  @NonNull
  public final LinearLayout ivRating5;

  @NonNull
  public final LinearLayout ivTa1;

  @NonNull
  public final LinearLayout ivTa2;

  @NonNull
  public final LinearLayout ivTa3;

  @NonNull
  public final LinearLayout ivTa4;

  @NonNull
  public final LinearLayout ivTa5;

  /**
   * The ivv fields are typed as plain View, so only the base View API is available on them without
   * a cast.
   */
  @NonNull
  public final View ivvRating1;

  @NonNull
  public final View ivvRating2;

  @NonNull
  public final View ivvRating3;

  @NonNull
  public final View ivvRating4;

  @NonNull
  public final View ivvRating5;

  @NonNull
  public final View ivvTa1;

  @NonNull
  public final View ivvTa2;

  @NonNull
  public final View ivvTa3;

  @NonNull
  public final View ivvTa4;

  @NonNull
  public final View ivvTa5;

  @NonNull
  public final CheckBox jacuzzi;

  /**
   * Two LinearLayout rows read from ll_ta_rating_icons and ll_tripadv_rating_icons. Both are
   * required, so both must be present in the layout even if one is hidden.
   */
  @NonNull
  public final LinearLayout llTaRatingIcons;

  @NonNull
  public final LinearLayout llTripadvRatingIcons;

  @NonNull
  public final CheckBox nightClub;

  @NonNull
  public final CheckBox parking;

  @NonNull
  public final CheckBox poolsideBar;

  @NonNull
  public final CheckBox restaurant;

  @NonNull
  public final CheckBox roomService;

  /**
   * seekbarPrice is the RangeSeekBar from the shared appcommons custom views, while
   * seekbarRadiusHotel is the platform SeekBar. Their listener and value APIs therefore differ.
   */
  @NonNull
  public final RangeSeekBar seekbarPrice;

  @NonNull
  public final SeekBar seekbarRadiusHotel;

  @NonNull
  public final CheckBox suitableForChildren;

  @NonNull
  public final CheckBox swimmingPool;

  /**
   * Five start and end index labels. The suffixes sda, sd and sdds are part of the id names as
   * written, for example tv_ar_end_indexsda.
   */
  @NonNull
  public final TextView tvArEndIndex;

  @NonNull
  public final TextView tvArEndIndexsda;

  @NonNull
  public final TextView tvArStartIndex;

  @NonNull
  public final TextView tvArStartIndexsd;

  @NonNull
  public final TextView tvArStartIndexsdds;

  /**
   * A single TextView read from tv_current_distance_value. The binding only holds it; text updates
   * are made by callers.
   */
  @NonNull
  public final TextView tvCurrentDistanceValue;

  /**
   * Four labels whose suffixes match the arll_filter_type_ rows and the icon fields, read from
   * tv_filter_type_ ids.
   */
  @NonNull
  public final TextView tvFilterTypeAmenities;

  @NonNull
  public final TextView tvFilterTypeDistance;

  @NonNull
  public final TextView tvFilterTypeHotelWith;

  @NonNull
  public final TextView tvFilterTypePrice;

  /**
   * For each N from 1 to 5 there is a tvLbTaN label and a tvLbTaFilterCountN label. Each is a
   * separate lookup of tv_lb_ta_N or tv_lb_ta_filter_count_N.
   */
  @NonNull
  public final TextView tvLbTa1;

  @NonNull
  public final TextView tvLbTa2;

  @NonNull
  public final TextView tvLbTa3;

  @NonNull
  public final TextView tvLbTa4;

  @NonNull
  public final TextView tvLbTa5;

  @NonNull
  public final TextView tvLbTaFilterCount1;

  @NonNull
  public final TextView tvLbTaFilterCount2;

  @NonNull
  public final TextView tvLbTaFilterCount3;

  @NonNull
  public final TextView tvLbTaFilterCount4;

  @NonNull
  public final TextView tvLbTaFilterCount5;

  /**
   * Same numbered pattern as the ta labels, read from tv_lb_tripadv_N and
   * tv_lb_tripadv_filter_count_N, ten TextViews in all.
   */
  @NonNull
  public final TextView tvLbTripadv1;

  @NonNull
  public final TextView tvLbTripadv2;

  @NonNull
  public final TextView tvLbTripadv3;

  @NonNull
  public final TextView tvLbTripadv4;

  @NonNull
  public final TextView tvLbTripadv5;

  @NonNull
  public final TextView tvLbTripadvFilterCount1;

  @NonNull
  public final TextView tvLbTripadvFilterCount2;

  @NonNull
  public final TextView tvLbTripadvFilterCount3;

  @NonNull
  public final TextView tvLbTripadvFilterCount4;

  @NonNull
  public final TextView tvLbTripadvFilterCount5;

  /**
   * Read from R.id.tv_title, and required like every other field here.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The last field, since wifi sorts last by id name. It is a different widget from cbFreeWifi and
   * internetAccess.
   */
  @NonNull
  public final CheckBox wifi;

  /**
   * Each parameter is stored as is. Many parameters share a type, such as the dozens of CheckBox
   * and TextView arguments, so the compiler cannot catch two of them passed in swapped order. Keep
   * the argument order in bind exactly matching this list.
   */
  private ArHotelFilterFragmentBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox airportTransportationFree, @NonNull CheckBox laundryFacilities,
      @NonNull CheckBox spaServicesOnsiteFree, @NonNull ImageView activeFilterHotelsWithIcon,
      @NonNull RelativeLayout activeFilterLeftSide, @NonNull ImageView activeFilterTypeAmenities,
      @NonNull ImageView activeFilterTypeDistance, @NonNull ImageView activeFilterTypePriceNRatingIcon,
      @NonNull CheckBox airConditioner, @NonNull CheckBox airportTransportation,
      @NonNull LinearLayout amenitiesListAr, @NonNull LinearLayout arDistance,
      @NonNull LinearLayout arHotelsWith, @NonNull LinearLayout arRatingsNStars,
      @NonNull RelativeLayout arFilterTop, @NonNull RelativeLayout arllFilterTypeAmenities,
      @NonNull RelativeLayout arllFilterTypeDistance,
      @NonNull RelativeLayout arllFilterTypeHotelWith,
      @NonNull RelativeLayout arllFilterTypePriceNRating, @NonNull CheckBox atmBanking,
      @NonNull CheckBox bar, @NonNull CheckBox breakfastServices, @NonNull Button btnArApplyFilter,
      @NonNull ImageButton btnArNavigateBack, @NonNull Button btnArResetFilter,
      @NonNull CheckBox cbFreeBreakfast, @NonNull CheckBox cbFreeCancellation,
      @NonNull CheckBox cbFreeWifi, @NonNull CheckBox fitnessCentre,
      @NonNull FrameLayout fragmentContainer, @NonNull CheckBox fullServicesHealthSpa,
      @NonNull CheckBox healthClub, @NonNull ImageView iconFilterTypeAmenities,
      @NonNull ImageView iconFilterTypeDistance, @NonNull ImageView iconFilterTypeHotelWith,
      @NonNull TextView iconFilterTypePrice, @NonNull ImageView icvRating1,
      @NonNull ImageView icvRating2, @NonNull ImageView icvRating3, @NonNull ImageView icvRating4,
      @NonNull ImageView icvRating5, @NonNull ImageView icvTa1, @NonNull ImageView icvTa2,
      @NonNull ImageView icvTa3, @NonNull ImageView icvTa4, @NonNull ImageView icvTa5,
      @NonNull CheckBox internetAccess, @NonNull LinearLayout ivRating1,
      @NonNull LinearLayout ivRating2, @NonNull LinearLayout ivRating3,
      @NonNull LinearLayout ivRating4, @NonNull LinearLayout ivRating5, @NonNull LinearLayout ivTa1,
      @NonNull LinearLayout ivTa2, @NonNull LinearLayout ivTa3, @NonNull LinearLayout ivTa4,
      @NonNull LinearLayout ivTa5, @NonNull View ivvRating1, @NonNull View ivvRating2,
      @NonNull View ivvRating3, @NonNull View ivvRating4, @NonNull View ivvRating5,
      @NonNull View ivvTa1, @NonNull View ivvTa2, @NonNull View ivvTa3, @NonNull View ivvTa4,
      @NonNull View ivvTa5, @NonNull CheckBox jacuzzi, @NonNull LinearLayout llTaRatingIcons,
      @NonNull LinearLayout llTripadvRatingIcons, @NonNull CheckBox nightClub,
      @NonNull CheckBox parking, @NonNull CheckBox poolsideBar, @NonNull CheckBox restaurant,
      @NonNull CheckBox roomService, @NonNull RangeSeekBar seekbarPrice,
      @NonNull SeekBar seekbarRadiusHotel, @NonNull CheckBox suitableForChildren,
      @NonNull CheckBox swimmingPool, @NonNull TextView tvArEndIndex,
      @NonNull TextView tvArEndIndexsda, @NonNull TextView tvArStartIndex,
      @NonNull TextView tvArStartIndexsd, @NonNull TextView tvArStartIndexsdds,
      @NonNull TextView tvCurrentDistanceValue, @NonNull TextView tvFilterTypeAmenities,
      @NonNull TextView tvFilterTypeDistance, @NonNull TextView tvFilterTypeHotelWith,
      @NonNull TextView tvFilterTypePrice, @NonNull TextView tvLbTa1, @NonNull TextView tvLbTa2,
      @NonNull TextView tvLbTa3, @NonNull TextView tvLbTa4, @NonNull TextView tvLbTa5,
      @NonNull TextView tvLbTaFilterCount1, @NonNull TextView tvLbTaFilterCount2,
      @NonNull TextView tvLbTaFilterCount3, @NonNull TextView tvLbTaFilterCount4,
      @NonNull TextView tvLbTaFilterCount5, @NonNull TextView tvLbTripadv1,
      @NonNull TextView tvLbTripadv2, @NonNull TextView tvLbTripadv3, @NonNull TextView tvLbTripadv4,
      @NonNull TextView tvLbTripadv5, @NonNull TextView tvLbTripadvFilterCount1,
      @NonNull TextView tvLbTripadvFilterCount2, @NonNull TextView tvLbTripadvFilterCount3,
      @NonNull TextView tvLbTripadvFilterCount4, @NonNull TextView tvLbTripadvFilterCount5,
      @NonNull TextView tvTitle, @NonNull CheckBox wifi) {
    // A plain field copy with no null checks. The @NonNull guarantee comes from bind, which builds
    // an instance only after every lookup returned a non-null view.
    this.root = root;
    this.airportTransportationFree = airportTransportationFree;
    this.laundryFacilities = laundryFacilities;
    this.spaServicesOnsiteFree = spaServicesOnsiteFree;
    this.activeFilterHotelsWithIcon = activeFilterHotelsWithIcon;
    this.activeFilterLeftSide = activeFilterLeftSide;
    this.activeFilterTypeAmenities = activeFilterTypeAmenities;
    this.activeFilterTypeDistance = activeFilterTypeDistance;
    this.activeFilterTypePriceNRatingIcon = activeFilterTypePriceNRatingIcon;
    this.airConditioner = airConditioner;
    this.airportTransportation = airportTransportation;
    this.amenitiesListAr = amenitiesListAr;
    this.arDistance = arDistance;
    this.arHotelsWith = arHotelsWith;
    this.arRatingsNStars = arRatingsNStars;
    this.arFilterTop = arFilterTop;
    this.arllFilterTypeAmenities = arllFilterTypeAmenities;
    this.arllFilterTypeDistance = arllFilterTypeDistance;
    this.arllFilterTypeHotelWith = arllFilterTypeHotelWith;
    this.arllFilterTypePriceNRating = arllFilterTypePriceNRating;
    this.atmBanking = atmBanking;
    this.bar = bar;
    this.breakfastServices = breakfastServices;
    this.btnArApplyFilter = btnArApplyFilter;
    this.btnArNavigateBack = btnArNavigateBack;
    this.btnArResetFilter = btnArResetFilter;
    this.cbFreeBreakfast = cbFreeBreakfast;
    this.cbFreeCancellation = cbFreeCancellation;
    this.cbFreeWifi = cbFreeWifi;
    this.fitnessCentre = fitnessCentre;
    this.fragmentContainer = fragmentContainer;
    this.fullServicesHealthSpa = fullServicesHealthSpa;
    this.healthClub = healthClub;
    this.iconFilterTypeAmenities = iconFilterTypeAmenities;
    this.iconFilterTypeDistance = iconFilterTypeDistance;
    this.iconFilterTypeHotelWith = iconFilterTypeHotelWith;
    this.iconFilterTypePrice = iconFilterTypePrice;
    this.icvRating1 = icvRating1;
    this.icvRating2 = icvRating2;
    this.icvRating3 = icvRating3;
    this.icvRating4 = icvRating4;
    this.icvRating5 = icvRating5;
    this.icvTa1 = icvTa1;
    this.icvTa2 = icvTa2;
    this.icvTa3 = icvTa3;
    this.icvTa4 = icvTa4;
    this.icvTa5 = icvTa5;
    this.internetAccess = internetAccess;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.ivRating4 = ivRating4;
    this.ivRating5 = ivRating5;
    this.ivTa1 = ivTa1;
    this.ivTa2 = ivTa2;
    this.ivTa3 = ivTa3;
    this.ivTa4 = ivTa4;
    this.ivTa5 = ivTa5;
    this.ivvRating1 = ivvRating1;
    this.ivvRating2 = ivvRating2;
    this.ivvRating3 = ivvRating3;
    this.ivvRating4 = ivvRating4;
    this.ivvRating5 = ivvRating5;
    this.ivvTa1 = ivvTa1;
    this.ivvTa2 = ivvTa2;
    this.ivvTa3 = ivvTa3;
    this.ivvTa4 = ivvTa4;
    this.ivvTa5 = ivvTa5;
    this.jacuzzi = jacuzzi;
    this.llTaRatingIcons = llTaRatingIcons;
    this.llTripadvRatingIcons = llTripadvRatingIcons;
    this.nightClub = nightClub;
    this.parking = parking;
    this.poolsideBar = poolsideBar;
    this.restaurant = restaurant;
    this.roomService = roomService;
    this.seekbarPrice = seekbarPrice;
    this.seekbarRadiusHotel = seekbarRadiusHotel;
    this.suitableForChildren = suitableForChildren;
    this.swimmingPool = swimmingPool;
    this.tvArEndIndex = tvArEndIndex;
    this.tvArEndIndexsda = tvArEndIndexsda;
    this.tvArStartIndex = tvArStartIndex;
    this.tvArStartIndexsd = tvArStartIndexsd;
    this.tvArStartIndexsdds = tvArStartIndexsdds;
    this.tvCurrentDistanceValue = tvCurrentDistanceValue;
    this.tvFilterTypeAmenities = tvFilterTypeAmenities;
    this.tvFilterTypeDistance = tvFilterTypeDistance;
    this.tvFilterTypeHotelWith = tvFilterTypeHotelWith;
    this.tvFilterTypePrice = tvFilterTypePrice;
    this.tvLbTa1 = tvLbTa1;
    this.tvLbTa2 = tvLbTa2;
    this.tvLbTa3 = tvLbTa3;
    this.tvLbTa4 = tvLbTa4;
    this.tvLbTa5 = tvLbTa5;
    this.tvLbTaFilterCount1 = tvLbTaFilterCount1;
    this.tvLbTaFilterCount2 = tvLbTaFilterCount2;
    this.tvLbTaFilterCount3 = tvLbTaFilterCount3;
    this.tvLbTaFilterCount4 = tvLbTaFilterCount4;
    this.tvLbTaFilterCount5 = tvLbTaFilterCount5;
    this.tvLbTripadv1 = tvLbTripadv1;
    this.tvLbTripadv2 = tvLbTripadv2;
    this.tvLbTripadv3 = tvLbTripadv3;
    this.tvLbTripadv4 = tvLbTripadv4;
    this.tvLbTripadv5 = tvLbTripadv5;
    this.tvLbTripadvFilterCount1 = tvLbTripadvFilterCount1;
    this.tvLbTripadvFilterCount2 = tvLbTripadvFilterCount2;
    this.tvLbTripadvFilterCount3 = tvLbTripadvFilterCount3;
    this.tvLbTripadvFilterCount4 = tvLbTripadvFilterCount4;
    this.tvLbTripadvFilterCount5 = tvLbTripadvFilterCount5;
    this.tvTitle = tvTitle;
    // When this is the last assignment, every final field has been set, which Java requires before
    // the constructor may finish.
    this.wifi = wifi;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for callers that need a plain View,
   * such as code that returns the screen's content view.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Use this when RelativeLayout methods or layout params are needed. It returns the field
   * directly, so every call gives the same instance.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  /**
   * With a null parent, the inflater has no parent to create LayoutParams from, so the layout_
   * attributes on the root element are ignored. The returned root is not attached anywhere.
   */
  @NonNull
  public static ArHotelFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build correct LayoutParams for the root. The parent gets the
   * root as a child only when attachToParent is true. When attachToParent is true, parent must not
   * be null, because addView is called on it.
   */
  @NonNull
  public static ArHotelFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching is
    // done just below instead, so the inflated root, not the parent, is the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_ar_hotel_filter_fragment_test, parent, false);
    // The child is added only after inflation succeeds and before bind runs. So if bind then
    // throws for a missing id, the view has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, so the root cast in bind requires the layout's
    // top element to be a RelativeLayout.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, whether from inflate or from elsewhere. It succeeds only
   * if every id listed below resolves to a view under rootView; otherwise it throws and returns
   * nothing.
   */
  @NonNull
  public static ArHotelFilterFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it keeps its value after a break. It always
    // holds the id of the lookup that just failed.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. The only path
    // out of the block that returns normally is the full constructor call at its end.
    missingId: {
      // id is set before each lookup, not after. So when the lookup below returns null, the error
      // message names this view and not the previous one.
      id = R.id.Airport_transportation_free;
      CheckBox airportTransportationFree = ViewBindings2.findChildViewById(rootView, id);
      // A null result is treated as a missing required view. The first missing view stops the
      // search, so no later lookups run and only one missing id is reported per call.
      if (airportTransportationFree == null) {
        break missingId;
      }

      id = R.id.Laundry_facilities;
      CheckBox laundryFacilities = ViewBindings2.findChildViewById(rootView, id);
      if (laundryFacilities == null) {
        break missingId;
      }

      id = R.id.Spa_services_onsite_free;
      CheckBox spaServicesOnsiteFree = ViewBindings2.findChildViewById(rootView, id);
      if (spaServicesOnsiteFree == null) {
        break missingId;
      }

      id = R.id.active_filter_hotels_with_icon;
      ImageView activeFilterHotelsWithIcon = ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterHotelsWithIcon == null) {
        break missingId;
      }

      id = R.id.active_filter_left_side;
      RelativeLayout activeFilterLeftSide = ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterLeftSide == null) {
        break missingId;
      }

      id = R.id.active_filter_type_amenities;
      ImageView activeFilterTypeAmenities = ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterTypeAmenities == null) {
        break missingId;
      }

      id = R.id.active_filter_type_distance;
      ImageView activeFilterTypeDistance = ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterTypeDistance == null) {
        break missingId;
      }

      id = R.id.active_filter_type_price_n_rating_icon;
      ImageView activeFilterTypePriceNRatingIcon = ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterTypePriceNRatingIcon == null) {
        break missingId;
      }

      id = R.id.air_conditioner;
      CheckBox airConditioner = ViewBindings2.findChildViewById(rootView, id);
      if (airConditioner == null) {
        break missingId;
      }

      id = R.id.airport_transportation;
      CheckBox airportTransportation = ViewBindings2.findChildViewById(rootView, id);
      if (airportTransportation == null) {
        break missingId;
      }

      id = R.id.amenities_list_ar;
      LinearLayout amenitiesListAr = ViewBindings2.findChildViewById(rootView, id);
      if (amenitiesListAr == null) {
        break missingId;
      }

      id = R.id.ar_distance;
      LinearLayout arDistance = ViewBindings2.findChildViewById(rootView, id);
      if (arDistance == null) {
        break missingId;
      }

      id = R.id.ar_hotels_with;
      LinearLayout arHotelsWith = ViewBindings2.findChildViewById(rootView, id);
      if (arHotelsWith == null) {
        break missingId;
      }

      id = R.id.ar_ratings_n_stars;
      LinearLayout arRatingsNStars = ViewBindings2.findChildViewById(rootView, id);
      if (arRatingsNStars == null) {
        break missingId;
      }

      // The lookup uses R.id.arfiltertop while the local variable and field are called
      // arFilterTop. The layout must keep that id spelling.
      id = R.id.arfiltertop;
      RelativeLayout arFilterTop = ViewBindings2.findChildViewById(rootView, id);
      if (arFilterTop == null) {
        break missingId;
      }

      id = R.id.arll_filter_type_amenities;
      RelativeLayout arllFilterTypeAmenities = ViewBindings2.findChildViewById(rootView, id);
      if (arllFilterTypeAmenities == null) {
        break missingId;
      }

      id = R.id.arll_filter_type_distance;
      RelativeLayout arllFilterTypeDistance = ViewBindings2.findChildViewById(rootView, id);
      if (arllFilterTypeDistance == null) {
        break missingId;
      }

      id = R.id.arll_filter_type_hotel_with;
      RelativeLayout arllFilterTypeHotelWith = ViewBindings2.findChildViewById(rootView, id);
      if (arllFilterTypeHotelWith == null) {
        break missingId;
      }

      id = R.id.arll_filter_type_price_n_rating;
      RelativeLayout arllFilterTypePriceNRating = ViewBindings2.findChildViewById(rootView, id);
      if (arllFilterTypePriceNRating == null) {
        break missingId;
      }

      id = R.id.atm_banking;
      CheckBox atmBanking = ViewBindings2.findChildViewById(rootView, id);
      if (atmBanking == null) {
        break missingId;
      }

      id = R.id.bar;
      CheckBox bar = ViewBindings2.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.breakfast_services;
      CheckBox breakfastServices = ViewBindings2.findChildViewById(rootView, id);
      if (breakfastServices == null) {
        break missingId;
      }

      // The local variable takes its declared type, Button, from the result of the lookup helper.
      // The id spelling btn_ar_applyfilter differs from the field name.
      id = R.id.btn_ar_applyfilter;
      Button btnArApplyFilter = ViewBindings2.findChildViewById(rootView, id);
      if (btnArApplyFilter == null) {
        break missingId;
      }

      // This control is held as an ImageButton rather than a Button, unlike the apply and reset
      // controls either side of it.
      id = R.id.btn_arnavigate_back;
      ImageButton btnArNavigateBack = ViewBindings2.findChildViewById(rootView, id);
      if (btnArNavigateBack == null) {
        break missingId;
      }

      id = R.id.btn_arreset_filter;
      Button btnArResetFilter = ViewBindings2.findChildViewById(rootView, id);
      if (btnArResetFilter == null) {
        break missingId;
      }

      id = R.id.cb_free_breakfast;
      CheckBox cbFreeBreakfast = ViewBindings2.findChildViewById(rootView, id);
      if (cbFreeBreakfast == null) {
        break missingId;
      }

      id = R.id.cb_free_cancellation;
      CheckBox cbFreeCancellation = ViewBindings2.findChildViewById(rootView, id);
      if (cbFreeCancellation == null) {
        break missingId;
      }

      id = R.id.cb_free_wifi;
      CheckBox cbFreeWifi = ViewBindings2.findChildViewById(rootView, id);
      if (cbFreeWifi == null) {
        break missingId;
      }

      id = R.id.fitness_centre;
      CheckBox fitnessCentre = ViewBindings2.findChildViewById(rootView, id);
      if (fitnessCentre == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings2.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.full_services_health_spa;
      CheckBox fullServicesHealthSpa = ViewBindings2.findChildViewById(rootView, id);
      if (fullServicesHealthSpa == null) {
        break missingId;
      }

      id = R.id.health_club;
      CheckBox healthClub = ViewBindings2.findChildViewById(rootView, id);
      if (healthClub == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_amenities;
      ImageView iconFilterTypeAmenities = ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeAmenities == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_distance;
      ImageView iconFilterTypeDistance = ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeDistance == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_hotel_with;
      ImageView iconFilterTypeHotelWith = ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeHotelWith == null) {
        break missingId;
      }

      // Assigned to a TextView even though the neighbouring icon_filter_type_ lookups are assigned
      // to ImageViews. The type here must match what the layout declares for this id.
      id = R.id.icon_filter_type_price;
      TextView iconFilterTypePrice = ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypePrice == null) {
        break missingId;
      }

      id = R.id.icv_rating_1;
      ImageView icvRating1 = ViewBindings2.findChildViewById(rootView, id);
      if (icvRating1 == null) {
        break missingId;
      }

      id = R.id.icv_rating_2;
      ImageView icvRating2 = ViewBindings2.findChildViewById(rootView, id);
      if (icvRating2 == null) {
        break missingId;
      }

      id = R.id.icv_rating_3;
      ImageView icvRating3 = ViewBindings2.findChildViewById(rootView, id);
      if (icvRating3 == null) {
        break missingId;
      }

      id = R.id.icv_rating_4;
      ImageView icvRating4 = ViewBindings2.findChildViewById(rootView, id);
      if (icvRating4 == null) {
        break missingId;
      }

      id = R.id.icv_rating_5;
      ImageView icvRating5 = ViewBindings2.findChildViewById(rootView, id);
      if (icvRating5 == null) {
        break missingId;
      }

      id = R.id.icv_ta_1;
      ImageView icvTa1 = ViewBindings2.findChildViewById(rootView, id);
      if (icvTa1 == null) {
        break missingId;
      }

      id = R.id.icv_ta_2;
      ImageView icvTa2 = ViewBindings2.findChildViewById(rootView, id);
      if (icvTa2 == null) {
        break missingId;
      }

      id = R.id.icv_ta_3;
      ImageView icvTa3 = ViewBindings2.findChildViewById(rootView, id);
      if (icvTa3 == null) {
        break missingId;
      }

      id = R.id.icv_ta_4;
      ImageView icvTa4 = ViewBindings2.findChildViewById(rootView, id);
      if (icvTa4 == null) {
        break missingId;
      }

      id = R.id.icv_ta_5;
      ImageView icvTa5 = ViewBindings2.findChildViewById(rootView, id);
      if (icvTa5 == null) {
        break missingId;
      }

      id = R.id.internet_access;
      CheckBox internetAccess = ViewBindings2.findChildViewById(rootView, id);
      if (internetAccess == null) {
        break missingId;
      }

      // The iv_rating_N ids are held as LinearLayouts. The numbered lookups from 1 to 5 run in
      // order, so a missing iv_rating_3 is reported before anything after it is checked.
      id = R.id.iv_rating_1;
      LinearLayout ivRating1 = ViewBindings2.findChildViewById(rootView, id);
      if (ivRating1 == null) {
        break missingId;
      }

      id = R.id.iv_rating_2;
      LinearLayout ivRating2 = ViewBindings2.findChildViewById(rootView, id);
      if (ivRating2 == null) {
        break missingId;
      }

      id = R.id.iv_rating_3;
      LinearLayout ivRating3 = ViewBindings2.findChildViewById(rootView, id);
      if (ivRating3 == null) {
        break missingId;
      }

      id = R.id.iv_rating_4;
      LinearLayout ivRating4 = ViewBindings2.findChildViewById(rootView, id);
      if (ivRating4 == null) {
        break missingId;
      }

      id = R.id.iv_rating_5;
      LinearLayout ivRating5 = ViewBindings2.findChildViewById(rootView, id);
      if (ivRating5 == null) {
        break missingId;
      }

      id = R.id.iv_ta_1;
      LinearLayout ivTa1 = ViewBindings2.findChildViewById(rootView, id);
      if (ivTa1 == null) {
        break missingId;
      }

      id = R.id.iv_ta_2;
      LinearLayout ivTa2 = ViewBindings2.findChildViewById(rootView, id);
      if (ivTa2 == null) {
        break missingId;
      }

      id = R.id.iv_ta_3;
      LinearLayout ivTa3 = ViewBindings2.findChildViewById(rootView, id);
      if (ivTa3 == null) {
        break missingId;
      }

      id = R.id.iv_ta_4;
      LinearLayout ivTa4 = ViewBindings2.findChildViewById(rootView, id);
      if (ivTa4 == null) {
        break missingId;
      }

      id = R.id.iv_ta_5;
      LinearLayout ivTa5 = ViewBindings2.findChildViewById(rootView, id);
      if (ivTa5 == null) {
        break missingId;
      }

      // Held as a plain View, so any widget type in the layout under this id fits the declared
      // type.
      id = R.id.ivv_rating_1;
      View ivvRating1 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvRating1 == null) {
        break missingId;
      }

      id = R.id.ivv_rating_2;
      View ivvRating2 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvRating2 == null) {
        break missingId;
      }

      id = R.id.ivv_rating_3;
      View ivvRating3 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvRating3 == null) {
        break missingId;
      }

      id = R.id.ivv_rating_4;
      View ivvRating4 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvRating4 == null) {
        break missingId;
      }

      id = R.id.ivv_rating_5;
      View ivvRating5 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvRating5 == null) {
        break missingId;
      }

      id = R.id.ivv_ta_1;
      View ivvTa1 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvTa1 == null) {
        break missingId;
      }

      id = R.id.ivv_ta_2;
      View ivvTa2 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvTa2 == null) {
        break missingId;
      }

      id = R.id.ivv_ta_3;
      View ivvTa3 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvTa3 == null) {
        break missingId;
      }

      id = R.id.ivv_ta_4;
      View ivvTa4 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvTa4 == null) {
        break missingId;
      }

      id = R.id.ivv_ta_5;
      View ivvTa5 = ViewBindings2.findChildViewById(rootView, id);
      if (ivvTa5 == null) {
        break missingId;
      }

      id = R.id.jacuzzi;
      CheckBox jacuzzi = ViewBindings2.findChildViewById(rootView, id);
      if (jacuzzi == null) {
        break missingId;
      }

      id = R.id.ll_ta_rating_icons;
      LinearLayout llTaRatingIcons = ViewBindings2.findChildViewById(rootView, id);
      if (llTaRatingIcons == null) {
        break missingId;
      }

      id = R.id.ll_tripadv_rating_icons;
      LinearLayout llTripadvRatingIcons = ViewBindings2.findChildViewById(rootView, id);
      if (llTripadvRatingIcons == null) {
        break missingId;
      }

      id = R.id.night_club;
      CheckBox nightClub = ViewBindings2.findChildViewById(rootView, id);
      if (nightClub == null) {
        break missingId;
      }

      id = R.id.parking;
      CheckBox parking = ViewBindings2.findChildViewById(rootView, id);
      if (parking == null) {
        break missingId;
      }

      id = R.id.poolside_bar;
      CheckBox poolsideBar = ViewBindings2.findChildViewById(rootView, id);
      if (poolsideBar == null) {
        break missingId;
      }

      id = R.id.restaurant;
      CheckBox restaurant = ViewBindings2.findChildViewById(rootView, id);
      if (restaurant == null) {
        break missingId;
      }

      id = R.id.room_service;
      CheckBox roomService = ViewBindings2.findChildViewById(rootView, id);
      if (roomService == null) {
        break missingId;
      }

      // The price control is a RangeSeekBar from the appcommons custom views, not the platform
      // SeekBar used for the radius just below.
      id = R.id.seekbar_price;
      RangeSeekBar seekbarPrice = ViewBindings2.findChildViewById(rootView, id);
      if (seekbarPrice == null) {
        break missingId;
      }

      id = R.id.seekbar_radius_hotel;
      SeekBar seekbarRadiusHotel = ViewBindings2.findChildViewById(rootView, id);
      if (seekbarRadiusHotel == null) {
        break missingId;
      }

      id = R.id.suitable_for_children;
      CheckBox suitableForChildren = ViewBindings2.findChildViewById(rootView, id);
      if (suitableForChildren == null) {
        break missingId;
      }

      id = R.id.swimming_pool;
      CheckBox swimmingPool = ViewBindings2.findChildViewById(rootView, id);
      if (swimmingPool == null) {
        break missingId;
      }

      // These five index labels are looked up in id name order, with the end index ids first
      // because end sorts before start.
      id = R.id.tv_ar_end_index;
      TextView tvArEndIndex = ViewBindings2.findChildViewById(rootView, id);
      if (tvArEndIndex == null) {
        break missingId;
      }

      id = R.id.tv_ar_end_indexsda;
      TextView tvArEndIndexsda = ViewBindings2.findChildViewById(rootView, id);
      if (tvArEndIndexsda == null) {
        break missingId;
      }

      id = R.id.tv_ar_start_index;
      TextView tvArStartIndex = ViewBindings2.findChildViewById(rootView, id);
      if (tvArStartIndex == null) {
        break missingId;
      }

      id = R.id.tv_ar_start_indexsd;
      TextView tvArStartIndexsd = ViewBindings2.findChildViewById(rootView, id);
      if (tvArStartIndexsd == null) {
        break missingId;
      }

      id = R.id.tv_ar_start_indexsdds;
      TextView tvArStartIndexsdds = ViewBindings2.findChildViewById(rootView, id);
      if (tvArStartIndexsdds == null) {
        break missingId;
      }

      id = R.id.tv_current_distance_value;
      TextView tvCurrentDistanceValue = ViewBindings2.findChildViewById(rootView, id);
      if (tvCurrentDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_amenities;
      TextView tvFilterTypeAmenities = ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypeAmenities == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_distance;
      TextView tvFilterTypeDistance = ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypeDistance == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_hotel_with;
      TextView tvFilterTypeHotelWith = ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypeHotelWith == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_price;
      TextView tvFilterTypePrice = ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypePrice == null) {
        break missingId;
      }

      // The tv_lb_ta_N labels are all looked up before any tv_lb_ta_filter_count_N, following the
      // id name ordering rather than pairing each label with its count.
      id = R.id.tv_lb_ta_1;
      TextView tvLbTa1 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTa1 == null) {
        break missingId;
      }

      id = R.id.tv_lb_ta_2;
      TextView tvLbTa2 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTa2 == null) {
        break missingId;
      }

      id = R.id.tv_lb_ta_3;
      TextView tvLbTa3 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTa3 == null) {
        break missingId;
      }

      id = R.id.tv_lb_ta_4;
      TextView tvLbTa4 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTa4 == null) {
        break missingId;
      }

      id = R.id.tv_lb_ta_5;
      TextView tvLbTa5 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTa5 == null) {
        break missingId;
      }

      id = R.id.tv_lb_ta_filter_count_1;
      TextView tvLbTaFilterCount1 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTaFilterCount1 == null) {
        break missingId;
      }

      id = R.id.tv_lb_ta_filter_count_2;
      TextView tvLbTaFilterCount2 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTaFilterCount2 == null) {
        break missingId;
      }

      id = R.id.tv_lb_ta_filter_count_3;
      TextView tvLbTaFilterCount3 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTaFilterCount3 == null) {
        break missingId;
      }

      id = R.id.tv_lb_ta_filter_count_4;
      TextView tvLbTaFilterCount4 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTaFilterCount4 == null) {
        break missingId;
      }

      id = R.id.tv_lb_ta_filter_count_5;
      TextView tvLbTaFilterCount5 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTaFilterCount5 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_1;
      TextView tvLbTripadv1 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv1 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_2;
      TextView tvLbTripadv2 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv2 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_3;
      TextView tvLbTripadv3 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv3 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_4;
      TextView tvLbTripadv4 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv4 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_5;
      TextView tvLbTripadv5 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadv5 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_1;
      TextView tvLbTripadvFilterCount1 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount1 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_2;
      TextView tvLbTripadvFilterCount2 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount2 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_3;
      TextView tvLbTripadvFilterCount3 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount3 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_4;
      TextView tvLbTripadvFilterCount4 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount4 == null) {
        break missingId;
      }

      id = R.id.tv_lb_tripadv_filter_count_5;
      TextView tvLbTripadvFilterCount5 = ViewBindings2.findChildViewById(rootView, id);
      if (tvLbTripadvFilterCount5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the constructor call after it means all listed ids were
      // found.
      id = R.id.wifi;
      CheckBox wifi = ViewBindings2.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. If the root is not a RelativeLayout, a
      // ClassCastException is thrown here instead of the NullPointerException below. Arguments
      // must follow the constructor's parameter order exactly.
      return new ArHotelFilterFragmentBinding((RelativeLayout) rootView, airportTransportationFree,
          laundryFacilities, spaServicesOnsiteFree, activeFilterHotelsWithIcon,
          activeFilterLeftSide, activeFilterTypeAmenities, activeFilterTypeDistance,
          activeFilterTypePriceNRatingIcon, airConditioner, airportTransportation, amenitiesListAr,
          arDistance, arHotelsWith, arRatingsNStars, arFilterTop, arllFilterTypeAmenities,
          arllFilterTypeDistance, arllFilterTypeHotelWith, arllFilterTypePriceNRating, atmBanking,
          bar, breakfastServices, btnArApplyFilter, btnArNavigateBack, btnArResetFilter,
          cbFreeBreakfast, cbFreeCancellation, cbFreeWifi, fitnessCentre, fragmentContainer,
          fullServicesHealthSpa, healthClub, iconFilterTypeAmenities, iconFilterTypeDistance,
          iconFilterTypeHotelWith, iconFilterTypePrice, icvRating1, icvRating2, icvRating3,
          icvRating4, icvRating5, icvTa1, icvTa2, icvTa3, icvTa4, icvTa5, internetAccess,
          ivRating1, ivRating2, ivRating3, ivRating4, ivRating5, ivTa1, ivTa2, ivTa3, ivTa4, ivTa5,
          ivvRating1, ivvRating2, ivvRating3, ivvRating4, ivvRating5, ivvTa1, ivvTa2, ivvTa3,
          ivvTa4, ivvTa5, jacuzzi, llTaRatingIcons, llTripadvRatingIcons, nightClub, parking,
          poolsideBar, restaurant, roomService, seekbarPrice, seekbarRadiusHotel,
          suitableForChildren, swimmingPool, tvArEndIndex, tvArEndIndexsda, tvArStartIndex,
          tvArStartIndexsd, tvArStartIndexsdds, tvCurrentDistanceValue, tvFilterTypeAmenities,
          tvFilterTypeDistance, tvFilterTypeHotelWith, tvFilterTypePrice, tvLbTa1, tvLbTa2,
          tvLbTa3, tvLbTa4, tvLbTa5, tvLbTaFilterCount1, tvLbTaFilterCount2, tvLbTaFilterCount3,
          tvLbTaFilterCount4, tvLbTaFilterCount5, tvLbTripadv1, tvLbTripadv2, tvLbTripadv3,
          tvLbTripadv4, tvLbTripadv5, tvLbTripadvFilterCount1, tvLbTripadvFilterCount2,
          tvLbTripadvFilterCount3, tvLbTripadvFilterCount4, tvLbTripadvFilterCount5, tvTitle, wifi);
    }
    // Reached only through a break, so id is the first required id that was missing.
    // Resources.getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Required views are reported with a NullPointerException whose message ends with that
    // resource name, so the missing id can be found in the layout without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
