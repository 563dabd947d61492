/*
 * Wraps one inflated flight-result item layout and holds typed references to its child views, so
 * callers reach each view through a field instead of repeating id lookups. Callers either go
 * through inflate, which builds the view tree from the layout resource and then hands its root to
 * bind, or call bind directly on a root they already hold. bind resolves each required child by id
 * in a fixed order, stops at the first one that is absent, and throws with that id's resource
 * name. Only when every lookup succeeds does it pass all the views to the private constructor. The
 * instance keeps that root and those views for its whole lifetime, and getRoot and getRootView
 * both return the root.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.AutoResizeTextView;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

import util.ViewBindings2;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding always refers to exactly one view tree, and another tree needs its own call to bind.
 */
public final class InternationalOneWayRoundItemBinding {
  /**
   * Root of the item tree, held privately and given out through getRoot. bind fills it by casting
   * the view it was handed, so it is the very object passed to bind or produced by inflate.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Typed only as View, so callers get just the base View methods here. bind checks that a view
   * with this id exists and places no demand on its subclass.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View bottomMarginView;

  @NonNull
  public final TextView carbonEmissionsText;

  @NonNull
  public final LinearLayout cardViewMoreInfo;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the
   * container with the flight overview id and hands it to FlightOverviewBinding2.bind, and this
   * field keeps whatever that call returns.
   */
  @NonNull
  public final FlightOverviewBinding2 flightOverview;

  @NonNull
  public final LinearLayout flightSpecificDealLayout;

  @NonNull
  public final LinearLayout flightTimeTaken;

  @NonNull
  public final LinearLayout flightTimeTakenIrt;

  @NonNull
  public final LinearLayout frontLayout;

  /**
   * One of two RecyclerView fields: this one comes from the hash tag list id and recyclerView from
   * the recycler_view id. Both have the same type, so mixing them up when wiring adapters would
   * compile without complaint.
   */
  @NonNull
  public final RecyclerView hashTagRecyclerView;

  @NonNull
  public final ImageView imExpandFlightOverview;

  @NonNull
  public final ImageView imExpandIconIow;

  @NonNull
  public final ImageView ivEntertainmentIcon;

  @NonNull
  public final ImageView ivFlightBanner;

  @NonNull
  public final ImageView ivFlightIconIow;

  @NonNull
  public final ImageView ivMealIcon;

  @NonNull
  public final ImageView ivPowerIcon;

  @NonNull
  public final ImageView ivSeatIcon;

  @NonNull
  public final ImageView ivWifiIcon;

  @NonNull
  public final ImageView ivYatraCancelAvailable;

  @NonNull
  public final FrameLayout layoutAirlineIcon;

  @NonNull
  public final FrameLayout layoutBaggageInfo;

  @NonNull
  public final FrameLayout layoutCancellationCharges;

  @NonNull
  public final LinearLayout layoutDealsIow;

  @NonNull
  public final LinearLayout layoutExpandViewIow;

  @NonNull
  public final LinearLayout layoutFlightArrival;

  @NonNull
  public final LinearLayout layoutFlightDetails;

  @NonNull
  public final LinearLayout layoutFlightName;

  @NonNull
  public final LinearLayout layoutFlightPrice;

  @NonNull
  public final LinearLayout layoutFlightTimings;

  /**
   * Typed as ConstraintLayout to match the view bind finds under
   * layout_parent_international_flight_item. This is a separate lookup from root, which is always
   * the LinearLayout passed to bind.
   */
  @NonNull
  public final ConstraintLayout layoutParentInternationalFlightItem;

  @NonNull
  public final LinearLayout layoutReturnSectorIrt;

  @NonNull
  public final FrameLayout layoutYatraAssure;

  @NonNull
  public final LinearLayout llLayCurrentPrice;

  @NonNull
  public final ConstraintLayout llLayFreeMealBtoc;

  @NonNull
  public final LinearLayout llLayFreeMealNCancellation;

  @NonNull
  public final LinearLayout llLayProfileFareOne;

  /**
   * Carries the ll prefix used by several LinearLayout fields but is typed as CardView, which is
   * the type bind assigns from ll_todays_offers.
   */
  @NonNull
  public final CardView llTodaysOffers;

  /**
   * A ConstraintLayout Guideline, which positions other views rather than showing content. It is
   * held here so callers can reach it the same way as the other views.
   */
  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final ProgressBar progressBarBaggage;

  @NonNull
  public final ProgressBar progressBarCancellation;

  /**
   * The two fare radio buttons are stored apart from radioGroupFare, and bind does not link them.
   * Any relation between the group and its buttons comes from the layout, not from this class.
   */
  @NonNull
  public final RadioButton radioBtnCorporateFare;

  @NonNull
  public final RadioButton radioBtnRegularFare;

  @NonNull
  public final RadioGroup radioGroupFare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlExpandFlightOverview;

  @NonNull
  public final RelativeLayout rlMoreNumberIow;

  @NonNull
  public final BaseTextView tvAirlineNameIow;

  /**
   * Typed as AutoResizeTextView rather than BaseTextView or TextView, so callers can use that
   * class's own methods on the amount view.
   */
  @NonNull
  public final AutoResizeTextView tvAmountIow;

  @NonNull
  public final BaseTextView tvArrivalTimeIow;

  /**
   * Paired with tvArrivalTimeIow. Both are BaseTextView and sit next to each other in the
   * constructor, so the compiler cannot catch the two being swapped.
   */
  @NonNull
  public final BaseTextView tvArrivalTimeIrt;

  @NonNull
  public final TextView tvBaggage;

  @NonNull
  public final TextView tvCancellationCharges;

  @NonNull
  public final TextView tvDealTextIow;

  @NonNull
  public final BaseTextView tvDepartTimeIow;

  @NonNull
  public final BaseTextView tvDepartTimeIrt;

  @NonNull
  public final TextView tvDestinationCityCodeIow;

  @NonNull
  public final TextView tvDestinationCityCodeIrt;

  @NonNull
  public final BaseTextView tvDurationIow;

  @NonNull
  public final BaseTextView tvDurationIrt;

  @NonNull
  public final TextView tvEcashIow;

  @NonNull
  public final TextView tvFareType;

  @NonNull
  public final BaseTextView tvFlightNumber;

  @NonNull
  public final BaseTextView tvMoreNumberIow;

  @NonNull
  public final TextView tvNoCostAmount;

  @NonNull
  public final TextView tvNoteIow;

  @NonNull
  public final TextView tvOriginCityCodeIow;

  @NonNull
  public final TextView tvOriginCityCodeIrt;

  @NonNull
  public final TextView tvSeatLeft;

  @NonNull
  public final BaseTextView tvShowOffering;

  @NonNull
  public final BaseTextView tvStopsInfoIow;

  @NonNull
  public final BaseTextView tvStopsInfoIrt;

  @NonNull
  public final TextView tvYatraAssure;

  @NonNull
  public final TextView txtCorporateFare;

  @NonNull
  public final TextView txtFreeCancellation;

  @NonNull
  public final TextView txtFreeMealFront;

  @NonNull
  public final TextView txtRegularFare;

  /**
   * Plain View again, like border. Only the view's presence under its id is required.
   */
  @NonNull
  public final View viewDetails;

  @NonNull
  public final View viewEmpty;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * at runtime. The argument order in bind's return statement must match this parameter list
   * exactly. Many neighbouring parameters share a type, for example the Iow and Irt BaseTextView
   * pairs, so a swap would compile but wire the wrong view into a field.
   */
  private InternationalOneWayRoundItemBinding(@NonNull LinearLayout root, @NonNull View border,
      @NonNull View bottomMarginView, @NonNull TextView carbonEmissionsText,
      @NonNull LinearLayout cardViewMoreInfo, @NonNull FlightOverviewBinding2 flightOverview,
      @NonNull LinearLayout flightSpecificDealLayout, @NonNull LinearLayout flightTimeTaken,
      @NonNull LinearLayout flightTimeTakenIrt, @NonNull LinearLayout frontLayout,
      @NonNull RecyclerView hashTagRecyclerView, @NonNull ImageView imExpandFlightOverview,
      @NonNull ImageView imExpandIconIow, @NonNull ImageView ivEntertainmentIcon,
      @NonNull ImageView ivFlightBanner, @NonNull ImageView ivFlightIconIow,
      @NonNull ImageView ivMealIcon, @NonNull ImageView ivPowerIcon, @NonNull ImageView ivSeatIcon,
      @NonNull ImageView ivWifiIcon, @NonNull ImageView ivYatraCancelAvailable,
      @NonNull FrameLayout layoutAirlineIcon, @NonNull FrameLayout layoutBaggageInfo,
      @NonNull FrameLayout layoutCancellationCharges, @NonNull LinearLayout layoutDealsIow,
      @NonNull LinearLayout layoutExpandViewIow, @NonNull LinearLayout layoutFlightArrival,
      @NonNull LinearLayout layoutFlightDetails, @NonNull LinearLayout layoutFlightName,
      @NonNull LinearLayout layoutFlightPrice, @NonNull LinearLayout layoutFlightTimings,
      @NonNull ConstraintLayout layoutParentInternationalFlightItem,
      @NonNull LinearLayout layoutReturnSectorIrt, @NonNull FrameLayout layoutYatraAssure,
      @NonNull LinearLayout llLayCurrentPrice, @NonNull ConstraintLayout llLayFreeMealBtoc,
      @NonNull LinearLayout llLayFreeMealNCancellation, @NonNull LinearLayout llLayProfileFareOne,
      @NonNull CardView llTodaysOffers, @NonNull Guideline midGuideline,
      @NonNull ProgressBar progressBarBaggage, @NonNull ProgressBar progressBarCancellation,
      @NonNull RadioButton radioBtnCorporateFare, @NonNull RadioButton radioBtnRegularFare,
      @NonNull RadioGroup radioGroupFare, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlExpandFlightOverview, @NonNull RelativeLayout rlMoreNumberIow,
      @NonNull BaseTextView tvAirlineNameIow, @NonNull AutoResizeTextView tvAmountIow,
      @NonNull BaseTextView tvArrivalTimeIow, @NonNull BaseTextView tvArrivalTimeIrt,
      @NonNull TextView tvBaggage, @NonNull TextView tvCancellationCharges,
      @NonNull TextView tvDealTextIow, @NonNull BaseTextView tvDepartTimeIow,
      @NonNull BaseTextView tvDepartTimeIrt, @NonNull TextView tvDestinationCityCodeIow,
      @NonNull TextView tvDestinationCityCodeIrt, @NonNull BaseTextView tvDurationIow,
      @NonNull BaseTextView tvDurationIrt, @NonNull TextView tvEcashIow, @NonNull TextView tvFareType,
      @NonNull BaseTextView tvFlightNumber, @NonNull BaseTextView tvMoreNumberIow,
      @NonNull TextView tvNoCostAmount, @NonNull TextView tvNoteIow,
      @NonNull TextView tvOriginCityCodeIow, @NonNull TextView tvOriginCityCodeIrt,
      @NonNull TextView tvSeatLeft, @NonNull BaseTextView tvShowOffering,
      @NonNull BaseTextView tvStopsInfoIow, @NonNull BaseTextView tvStopsInfoIrt,
      @NonNull TextView tvYatraAssure, @NonNull TextView txtCorporateFare,
      @NonNull TextView txtFreeCancellation, @NonNull TextView txtFreeMealFront,
      @NonNull TextView txtRegularFare, @NonNull View viewDetails, @NonNull View viewEmpty) {
    // Plain assignments with no checks. The non-null promise of the annotations rests entirely on
    // bind having already left through its null checks whenever a view was absent.
    this.root = root;
    this.border = border;
    this.bottomMarginView = bottomMarginView;
    this.carbonEmissionsText = carbonEmissionsText;
    this.cardViewMoreInfo = cardViewMoreInfo;
    this.flightOverview = flightOverview;
    this.flightSpecificDealLayout = flightSpecificDealLayout;
    this.flightTimeTaken = flightTimeTaken;
    this.flightTimeTakenIrt = flightTimeTakenIrt;
    this.frontLayout = frontLayout;
    this.hashTagRecyclerView = hashTagRecyclerView;
    this.imExpandFlightOverview = imExpandFlightOverview;
    this.imExpandIconIow = imExpandIconIow;
    this.ivEntertainmentIcon = ivEntertainmentIcon;
    this.ivFlightBanner = ivFlightBanner;
    this.ivFlightIconIow = ivFlightIconIow;
    this.ivMealIcon = ivMealIcon;
    this.ivPowerIcon = ivPowerIcon;
    this.ivSeatIcon = ivSeatIcon;
    this.ivWifiIcon = ivWifiIcon;
    this.ivYatraCancelAvailable = ivYatraCancelAvailable;
    this.layoutAirlineIcon = layoutAirlineIcon;
    this.layoutBaggageInfo = layoutBaggageInfo;
    this.layoutCancellationCharges = layoutCancellationCharges;
    this.layoutDealsIow = layoutDealsIow;
    this.layoutExpandViewIow = layoutExpandViewIow;
    this.layoutFlightArrival = layoutFlightArrival;
    this.layoutFlightDetails = layoutFlightDetails;
    this.layoutFlightName = layoutFlightName;
    this.layoutFlightPrice = layoutFlightPrice;
    this.layoutFlightTimings = layoutFlightTimings;
    this.layoutParentInternationalFlightItem = layoutParentInternationalFlightItem;
    this.layoutReturnSectorIrt = layoutReturnSectorIrt;
    this.layoutYatraAssure = layoutYatraAssure;
    this.llLayCurrentPrice = llLayCurrentPrice;
    this.llLayFreeMealBtoc = llLayFreeMealBtoc;
    this.llLayFreeMealNCancellation = llLayFreeMealNCancellation;
    this.llLayProfileFareOne = llLayProfileFareOne;
    this.llTodaysOffers = llTodaysOffers;
    this.midGuideline = midGuideline;
    this.progressBarBaggage = progressBarBaggage;
    this.progressBarCancellation = progressBarCancellation;
    this.radioBtnCorporateFare = radioBtnCorporateFare;
    this.radioBtnRegularFare = radioBtnRegularFare;
    this.radioGroupFare = radioGroupFare;
    this.recyclerView = recyclerView;
    this.rlExpandFlightOverview = rlExpandFlightOverview;
    this.rlMoreNumberIow = rlMoreNumberIow;
    this.tvAirlineNameIow = tvAirlineNameIow;
    this.tvAmountIow = tvAmountIow;
    this.tvArrivalTimeIow = tvArrivalTimeIow;
    this.tvArrivalTimeIrt = tvArrivalTimeIrt;
    this.tvBaggage = tvBaggage;
    this.tvCancellationCharges = tvCancellationCharges;
    this.tvDealTextIow = tvDealTextIow;
    this.tvDepartTimeIow = tvDepartTimeIow;
    this.tvDepartTimeIrt = tvDepartTimeIrt;
    this.tvDestinationCityCodeIow = tvDestinationCityCodeIow;
    this.tvDestinationCityCodeIrt = tvDestinationCityCodeIrt;
    this.tvDurationIow = tvDurationIow;
    this.tvDurationIrt = tvDurationIrt;
    this.tvEcashIow = tvEcashIow;
    this.tvFareType = tvFareType;
    this.tvFlightNumber = tvFlightNumber;
    this.tvMoreNumberIow = tvMoreNumberIow;
    this.tvNoCostAmount = tvNoCostAmount;
    this.tvNoteIow = tvNoteIow;
    this.tvOriginCityCodeIow = tvOriginCityCodeIow;
    this.tvOriginCityCodeIrt = tvOriginCityCodeIrt;
    this.tvSeatLeft = tvSeatLeft;
    this.tvShowOffering = tvShowOffering;
    this.tvStopsInfoIow = tvStopsInfoIow;
    this.tvStopsInfoIrt = tvStopsInfoIrt;
    this.tvYatraAssure = tvYatraAssure;
    this.txtCorporateFare = txtCorporateFare;
    this.txtFreeCancellation = txtFreeCancellation;
    this.txtFreeMealFront = txtFreeMealFront;
    this.txtRegularFare = txtRegularFare;
    this.viewDetails = viewDetails;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same object as getRoot, typed as View for callers that need only the base type.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Returns the LinearLayout root given to bind, which stays the same for the binding's lifetime.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflating with no parent; the tree it returns is not attached to anything.
   */
  @NonNull
  public static InternationalOneWayRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. The root's
    // layout_width and layout_height attributes therefore do not become params until something
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only so the inflater can build the root's layout params, then
   * attaches as a separate step. When attachToParent is true, parent must not be null, because
   * addView is called on it directly.
   */
  @NonNull
  public static InternationalOneWayRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the inflater returns the layout's own root
    // rather than the parent. bind needs that root, because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.international_one_way_round_adapter_item_two, parent, false);
    // Attaching after inflation keeps the returned view as the item's own root, while the caller
    // still decides whether it goes into parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent, bind throws here. By then the root may already have been added
    // to parent in the step above, and it stays there.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate. The root must be a
   * LinearLayout, because the return statement casts it. Otherwise a ClassCastException follows,
   * and only after all the lookups have passed.
   */
  @NonNull
  public static InternationalOneWayRoundItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still set for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // throw below. Success leaves the method through the return inside the block, so the code
    // after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent id, so only that one is reported
      // even when several are absent. For example, if border is found but bottom_margin_view is
      // not, id holds R.id.bottom_margin_view when the block is left, and no later id is checked.
      id = R.id.border;
      View border = ViewBindings2.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom_margin_view;
      View bottomMarginView = ViewBindings2.findChildViewById(rootView, id);
      if (bottomMarginView == null) {
        break missingId;
      }

      id = R.id.carbon_emissions_text_view;
      TextView carbonEmissionsText = ViewBindings2.findChildViewById(rootView, id);
      if (carbonEmissionsText == null) {
        break missingId;
      }

      id = R.id.card_view_more_info;
      LinearLayout cardViewMoreInfo = ViewBindings2.findChildViewById(rootView, id);
      if (cardViewMoreInfo == null) {
        break missingId;
      }

      // The included overview section is first found as a plain View, so an absent container is
      // reported under its own id before any nested binding is attempted.
      id = R.id.flight_overview_layout;
      View flightOverviewlayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightOverviewlayout == null) {
        break missingId;
      }
      // FlightOverviewBinding2.bind runs at this point, before the lookups below. Anything it
      // throws therefore surfaces ahead of any absent view further down the list.
      FlightOverviewBinding2 flightOverview = FlightOverviewBinding2.bind(flightOverviewlayout);

      id = R.id.flight_specific_deal_layout;
      LinearLayout flightSpecificDealLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightSpecificDealLayout == null) {
        break missingId;
      }

      id = R.id.flightTimeTaken;
      LinearLayout flightTimeTaken = ViewBindings2.findChildViewById(rootView, id);
      if (flightTimeTaken == null) {
        break missingId;
      }

      // The resource id is spelled flightTimeTakeniRt while the field is flightTimeTakenIrt.
      // Lookups go by the R.id constant, so renaming the id in the layout means changing this
      // line, not the field.
      id = R.id.flightTimeTakeniRt;
      LinearLayout flightTimeTakenIrt = ViewBindings2.findChildViewById(rootView, id);
      if (flightTimeTakenIrt == null) {
        break missingId;
      }

      id = R.id.front_linearlayout;
      LinearLayout frontLayout = ViewBindings2.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.hash_tag_recycler_view;
      RecyclerView hashTagRecyclerView = ViewBindings2.findChildViewById(rootView, id);
      if (hashTagRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_expand_flight_overview;
      ImageView imExpandFlightOverview = ViewBindings2.findChildViewById(rootView, id);
      if (imExpandFlightOverview == null) {
        break missingId;
      }

      id = R.id.im_expand_icon_iow;
      ImageView imExpandIconIow = ViewBindings2.findChildViewById(rootView, id);
      if (imExpandIconIow == null) {
        break missingId;
      }

      // The R.id constant here differs in spelling from the field name ivEntertainmentIcon.
      // Callers use the field name, and the constant is what must match the layout.
      id = R.id.iv_enterianment_icon;
      ImageView ivEntertainmentIcon = ViewBindings2.findChildViewById(rootView, id);
      if (ivEntertainmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_flight_banner;
      ImageView ivFlightBanner = ViewBindings2.findChildViewById(rootView, id);
      if (ivFlightBanner == null) {
        break missingId;
      }

      id = R.id.iv_flight_icon_iow;
      ImageView ivFlightIconIow = ViewBindings2.findChildViewById(rootView, id);
      if (ivFlightIconIow == null) {
        break missingId;
      }

      id = R.id.iv_meal_icon;
      ImageView ivMealIcon = ViewBindings2.findChildViewById(rootView, id);
      if (ivMealIcon == null) {
        break missingId;
      }

      id = R.id.iv_power_icon;
      ImageView ivPowerIcon = ViewBindings2.findChildViewById(rootView, id);
      if (ivPowerIcon == null) {
        break missingId;
      }

      id = R.id.iv_seat_icon;
      ImageView ivSeatIcon = ViewBindings2.findChildViewById(rootView, id);
      if (ivSeatIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi_icon;
      ImageView ivWifiIcon = ViewBindings2.findChildViewById(rootView, id);
      if (ivWifiIcon == null) {
        break missingId;
      }

      id = R.id.iv_yatra_cancel_avlbl;
      ImageView ivYatraCancelAvailable = ViewBindings2.findChildViewById(rootView, id);
      if (ivYatraCancelAvailable == null) {
        break missingId;
      }

      id = R.id.layout_airline_icon;
      FrameLayout layoutAirlineIcon = ViewBindings2.findChildViewById(rootView, id);
      if (layoutAirlineIcon == null) {
        break missingId;
      }

      id = R.id.layout_baggage_info;
      FrameLayout layoutBaggageInfo = ViewBindings2.findChildViewById(rootView, id);
      if (layoutBaggageInfo == null) {
        break missingId;
      }

      id = R.id.layout_cancellation_charges;
      FrameLayout layoutCancellationCharges = ViewBindings2.findChildViewById(rootView, id);
      if (layoutCancellationCharges == null) {
        break missingId;
      }

      id = R.id.layout_deals_iow;
      LinearLayout layoutDealsIow = ViewBindings2.findChildViewById(rootView, id);
      if (layoutDealsIow == null) {
        break missingId;
      }

      id = R.id.layout_expand_view_iow;
      LinearLayout layoutExpandViewIow = ViewBindings2.findChildViewById(rootView, id);
      if (layoutExpandViewIow == null) {
        break missingId;
      }

      id = R.id.layoutFlightArrival;
      LinearLayout layoutFlightArrival = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightArrival == null) {
        break missingId;
      }

      id = R.id.layoutFlightDetails;
      LinearLayout layoutFlightDetails = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightDetails == null) {
        break missingId;
      }

      id = R.id.layoutFlightName;
      LinearLayout layoutFlightName = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightName == null) {
        break missingId;
      }

      id = R.id.layoutFlightPrice;
      LinearLayout layoutFlightPrice = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightPrice == null) {
        break missingId;
      }

      id = R.id.layoutFlightTimings;
      LinearLayout layoutFlightTimings = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightTimings == null) {
        break missingId;
      }

      id = R.id.layout_parent_international_flight_item;
      ConstraintLayout layoutParentInternationalFlightItem = ViewBindings2.findChildViewById(rootView, id);
      if (layoutParentInternationalFlightItem == null) {
        break missingId;
      }

      id = R.id.layout_return_sector_irt;
      LinearLayout layoutReturnSectorIrt = ViewBindings2.findChildViewById(rootView, id);
      if (layoutReturnSectorIrt == null) {
        break missingId;
      }

      id = R.id.layout_yatra_assure;
      FrameLayout layoutYatraAssure = ViewBindings2.findChildViewById(rootView, id);
      if (layoutYatraAssure == null) {
        break missingId;
      }

      id = R.id.ll_lay_current_price;
      LinearLayout llLayCurrentPrice = ViewBindings2.findChildViewById(rootView, id);
      if (llLayCurrentPrice == null) {
        break missingId;
      }

      id = R.id.ll_lay_free_meal_btoc;
      ConstraintLayout llLayFreeMealBtoc = ViewBindings2.findChildViewById(rootView, id);
      if (llLayFreeMealBtoc == null) {
        break missingId;
      }

      id = R.id.ll_lay_free_meal_n_cancellation;
      LinearLayout llLayFreeMealNCancellation = ViewBindings2.findChildViewById(rootView, id);
      if (llLayFreeMealNCancellation == null) {
        break missingId;
      }

      // The field llLayProfileFareOne is filled from ll_lay_profile_fare1; the numeric suffix
      // appears only in the id.
      id = R.id.ll_lay_profile_fare1;
      LinearLayout llLayProfileFareOne = ViewBindings2.findChildViewById(rootView, id);
      if (llLayProfileFareOne == null) {
        break missingId;
      }

      id = R.id.ll_todays_offers;
      CardView llTodaysOffers = ViewBindings2.findChildViewById(rootView, id);
      if (llTodaysOffers == null) {
        break missingId;
      }

      // A Guideline is looked up by id like any other view. It must carry this id in the layout,
      // or bind stops here.
      id = R.id.midGuideline;
      Guideline midGuideline = ViewBindings2.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.progress_bar_baggage;
      ProgressBar progressBarBaggage = ViewBindings2.findChildViewById(rootView, id);
      if (progressBarBaggage == null) {
        break missingId;
      }

      id = R.id.progress_bar_cancellation;
      ProgressBar progressBarCancellation = ViewBindings2.findChildViewById(rootView, id);
      if (progressBarCancellation == null) {
        break missingId;
      }

      id = R.id.radio_btn_corporate_fare;
      RadioButton radioBtnCorporateFare = ViewBindings2.findChildViewById(rootView, id);
      if (radioBtnCorporateFare == null) {
        break missingId;
      }

      id = R.id.radio_btn_regular_fare;
      RadioButton radioBtnRegularFare = ViewBindings2.findChildViewById(rootView, id);
      if (radioBtnRegularFare == null) {
        break missingId;
      }

      // The group is checked after both radio buttons. If a button and the group are both absent,
      // the button's id is the one reported.
      id = R.id.radio_group_fare;
      RadioGroup radioGroupFare = ViewBindings2.findChildViewById(rootView, id);
      if (radioGroupFare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings2.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Held as a LinearLayout even though its name begins with rl, because that is the type this
      // lookup declares.
      id = R.id.rl_expand_flight_overview;
      LinearLayout rlExpandFlightOverview = ViewBindings2.findChildViewById(rootView, id);
      if (rlExpandFlightOverview == null) {
        break missingId;
      }

      id = R.id.rl_more_number_iow;
      RelativeLayout rlMoreNumberIow = ViewBindings2.findChildViewById(rootView, id);
      if (rlMoreNumberIow == null) {
        break missingId;
      }

      id = R.id.tv_airline_name_iow;
      BaseTextView tvAirlineNameIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvAirlineNameIow == null) {
        break missingId;
      }

      // The price view takes the AutoResizeTextView type declared in this local, and that type
      // becomes the type of the tvAmountIow field.
      id = R.id.tv_amount_iow;
      AutoResizeTextView tvAmountIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvAmountIow == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time_iow;
      BaseTextView tvArrivalTimeIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvArrivalTimeIow == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time_irt;
      BaseTextView tvArrivalTimeIrt = ViewBindings2.findChildViewById(rootView, id);
      if (tvArrivalTimeIrt == null) {
        break missingId;
      }

      id = R.id.tv_baggage;
      TextView tvBaggage = ViewBindings2.findChildViewById(rootView, id);
      if (tvBaggage == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_charges;
      TextView tvCancellationCharges = ViewBindings2.findChildViewById(rootView, id);
      if (tvCancellationCharges == null) {
        break missingId;
      }

      id = R.id.tv_deal_text_iow;
      TextView tvDealTextIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvDealTextIow == null) {
        break missingId;
      }

      id = R.id.tv_depart_time_iow;
      BaseTextView tvDepartTimeIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvDepartTimeIow == null) {
        break missingId;
      }

      id = R.id.tv_depart_time_irt;
      BaseTextView tvDepartTimeIrt = ViewBindings2.findChildViewById(rootView, id);
      if (tvDepartTimeIrt == null) {
        break missingId;
      }

      id = R.id.tv_destination_city_code_iow;
      TextView tvDestinationCityCodeIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvDestinationCityCodeIow == null) {
        break missingId;
      }

      id = R.id.tv_destination_city_code_irt;
      TextView tvDestinationCityCodeIrt = ViewBindings2.findChildViewById(rootView, id);
      if (tvDestinationCityCodeIrt == null) {
        break missingId;
      }

      id = R.id.tv_duration_iow;
      BaseTextView tvDurationIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvDurationIow == null) {
        break missingId;
      }

      id = R.id.tv_duration_irt;
      BaseTextView tvDurationIrt = ViewBindings2.findChildViewById(rootView, id);
      if (tvDurationIrt == null) {
        break missingId;
      }

      id = R.id.tv_ecash_iow;
      TextView tvEcashIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvEcashIow == null) {
        break missingId;
      }

      id = R.id.tv_fare_type;
      TextView tvFareType = ViewBindings2.findChildViewById(rootView, id);
      if (tvFareType == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      BaseTextView tvFlightNumber = ViewBindings2.findChildViewById(rootView, id);
      if (tvFlightNumber == null) {
        break missingId;
      }

      id = R.id.tv_more_number_iow;
      BaseTextView tvMoreNumberIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvMoreNumberIow == null) {
        break missingId;
      }

      id = R.id.tv_no_cost_amount;
      TextView tvNoCostAmount = ViewBindings2.findChildViewById(rootView, id);
      if (tvNoCostAmount == null) {
        break missingId;
      }

      id = R.id.tv_note_iow;
      TextView tvNoteIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvNoteIow == null) {
        break missingId;
      }

      id = R.id.tv_origin_city_code_iow;
      TextView tvOriginCityCodeIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvOriginCityCodeIow == null) {
        break missingId;
      }

      id = R.id.tv_origin_city_code_irt;
      TextView tvOriginCityCodeIrt = ViewBindings2.findChildViewById(rootView, id);
      if (tvOriginCityCodeIrt == null) {
        break missingId;
      }

      id = R.id.tv_seat_left;
      TextView tvSeatLeft = ViewBindings2.findChildViewById(rootView, id);
      if (tvSeatLeft == null) {
        break missingId;
      }

      id = R.id.tv_show_offering;
      BaseTextView tvShowOffering = ViewBindings2.findChildViewById(rootView, id);
      if (tvShowOffering == null) {
        break missingId;
      }

      id = R.id.tv_stops_info_iow;
      BaseTextView tvStopsInfoIow = ViewBindings2.findChildViewById(rootView, id);
      if (tvStopsInfoIow == null) {
        break missingId;
      }

      id = R.id.tv_stops_info_irt;
      BaseTextView tvStopsInfoIrt = ViewBindings2.findChildViewById(rootView, id);
      if (tvStopsInfoIrt == null) {
        break missingId;
      }

      id = R.id.tv_yatra_assure;
      TextView tvYatraAssure = ViewBindings2.findChildViewById(rootView, id);
      if (tvYatraAssure == null) {
        break missingId;
      }

      id = R.id.txt_corporate_fare;
      TextView txtCorporateFare = ViewBindings2.findChildViewById(rootView, id);
      if (txtCorporateFare == null) {
        break missingId;
      }

      id = R.id.txt_free_cancellation;
      TextView txtFreeCancellation = ViewBindings2.findChildViewById(rootView, id);
      if (txtFreeCancellation == null) {
        break missingId;
      }

      id = R.id.txt_free_meal_front;
      TextView txtFreeMealFront = ViewBindings2.findChildViewById(rootView, id);
      if (txtFreeMealFront == null) {
        break missingId;
      }

      id = R.id.txt_regular_fare;
      TextView txtRegularFare = ViewBindings2.findChildViewById(rootView, id);
      if (txtRegularFare == null) {
        break missingId;
      }

      // viewDetails and view_empty are the last two lookups and are plain Views. Like border, they
      // only need to exist, whatever their subclass.
      id = R.id.viewDetails;
      View viewDetails = ViewBindings2.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings2.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast of rootView to LinearLayout
      // happens here, after all the ids have been checked. The arguments follow the constructor's
      // parameter order one for one.
      return new InternationalOneWayRoundItemBinding((LinearLayout) rootView, border,
          bottomMarginView, carbonEmissionsText, cardViewMoreInfo, flightOverview,
          flightSpecificDealLayout, flightTimeTaken, flightTimeTakenIrt, frontLayout,
          hashTagRecyclerView, imExpandFlightOverview, imExpandIconIow, ivEntertainmentIcon,
          ivFlightBanner, ivFlightIconIow, ivMealIcon, ivPowerIcon, ivSeatIcon, ivWifiIcon,
          ivYatraCancelAvailable, layoutAirlineIcon, layoutBaggageInfo, layoutCancellationCharges,
          layoutDealsIow, layoutExpandViewIow, layoutFlightArrival, layoutFlightDetails,
          layoutFlightName, layoutFlightPrice, layoutFlightTimings,
          layoutParentInternationalFlightItem, layoutReturnSectorIrt, layoutYatraAssure,
          llLayCurrentPrice, llLayFreeMealBtoc, llLayFreeMealNCancellation, llLayProfileFareOne,
          llTodaysOffers, midGuideline, progressBarBaggage, progressBarCancellation,
          radioBtnCorporateFare, radioBtnRegularFare, radioGroupFare, recyclerView,
          rlExpandFlightOverview, rlMoreNumberIow, tvAirlineNameIow, tvAmountIow, tvArrivalTimeIow,
          tvArrivalTimeIrt, tvBaggage, tvCancellationCharges, tvDealTextIow, tvDepartTimeIow,
          tvDepartTimeIrt, tvDestinationCityCodeIow, tvDestinationCityCodeIrt, tvDurationIow,
          tvDurationIrt, tvEcashIow, tvFareType, tvFlightNumber, tvMoreNumberIow, tvNoCostAmount,
          tvNoteIow, tvOriginCityCodeIow, tvOriginCityCodeIrt, tvSeatLeft, tvShowOffering,
          tvStopsInfoIow, tvStopsInfoIrt, tvYatraAssure, txtCorporateFare, txtFreeCancellation,
          txtFreeMealFront, txtRegularFare, viewDetails, viewEmpty);
    }
    // id still holds the constant assigned just before the failing lookup. getResourceName turns
    // it into the full package:type/entry form, for example ending in id/border when the first
    // lookup fails, so the message names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly filled binding. The
    // view tree itself, and any parent it was added to, are left as they were.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
