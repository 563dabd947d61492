/*
 * Wraps one inflated flight round-trip results layout and holds typed references to its 67
 * required child views, so callers reach them as fields instead of looking each one up. Control
 * enters through either inflate overload, which inflates the layout resource and optionally
 * attaches it, or straight through bind when a view tree already exists; every path ends in bind.
 * bind looks up each id in a fixed order, stops at the first lookup that returns null and throws,
 * and otherwise passes every view to the private constructor in one positional call. Two children
 * are wrapped in nested bindings built from their own views, and the root itself must be a
 * RelativeLayout. Every reference is final, so a binding keeps pointing at the tree it was bound
 * to for its whole life.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Instances come only from bind, since the constructor is private. A binding holds nothing beyond
 * view references and never repeats its lookups, so a view removed from the tree later is still
 * referenced here.
 */
public final class FlightRoundtripResultBinding {
  /**
   * The root passed to bind, kept private and exposed through getRootLayout and getRoot; it is
   * rootView itself, cast, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView departDateDivider;

  @NonNull
  public final TextView departDateTextView;

  @NonNull
  public final TextView departDestTextView;

  @NonNull
  public final TextView departOriginTextView;

  @NonNull
  public final RelativeLayout departParentWrapper;

  @NonNull
  public final LinearLayout departRelativeLayout;

  @NonNull
  public final ImageView departSortTypeIcon;

  @NonNull
  public final CheckedTextView departSortArrivalTimeButton;

  @NonNull
  public final RelativeLayout departResultsLayout;

  /**
   * The five divider fields are held as plain View with no cast in bind, so any widget type under
   * these ids is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * A nested binding rather than a View: bind finds the view with id flightFare and hands it to
   * FlightFareBinding.bind, so views inside that part are reached through this object.
   */
  @NonNull
  public final FlightFareBinding flightFare;

  /**
   * Built the same way as flightFare, from the view with id flight_persuasion_hack_strip; callers
   * go through the nested binding to reach its children.
   */
  @NonNull
  public final FlightPersuasionHackStripBinding flightPersuasionHackStrip;

  @NonNull
  public final LinearLayout flightRoundtripFromButtonLayout;

  @NonNull
  public final LinearLayout flightRoundtripToButtonLayout;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  /**
   * The three empty-view fields are plain View, each from its own id; for this one bind looks up
   * include_depatrt_empty_view as written, so a layout change must keep that id.
   */
  @NonNull
  public final View includeDepartEmptyView;

  @NonNull
  public final View includeEmptyView;

  @NonNull
  public final View includeReturnEmptyView;

  /**
   * Held as a RelativeLayout because that is the cast bind applies to the view under ivCalendar;
   * the field type follows the cast, not the name.
   */
  @NonNull
  public final RelativeLayout ivCalendar;

  @NonNull
  public final CardView layoutMonth;

  /**
   * Plain View as well; with no cast applied to the view under layout_yatra_cancellation, its
   * concrete type can change in the layout without touching this class.
   */
  @NonNull
  public final View layoutYatraCancellation;

  @NonNull
  public final LinearLayout llDepartureDate;

  @NonNull
  public final LinearLayout llDestinationDate;

  @NonNull
  public final LinearLayout onwardSortLinearLayout;

  @NonNull
  public final TextView onwardSortTxt;

  @NonNull
  public final LinearLayout parentTvMonthYear;

  /**
   * preloaderLayoutFlightRoundtrip and progressLayout come from two separate ids and are both
   * required, each as a LinearLayout.
   */
  @NonNull
  public final LinearLayout preloaderLayoutFlightRoundtrip;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * The two RecyclerView fields come from separate ids; this class only stores them and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewDeparture;

  @NonNull
  public final RecyclerView recyclerViewReturn;

  @NonNull
  public final RelativeLayout resultsContainer;

  /**
   * Typed as SeekBar by the cast in bind; a view of another class under results_progressbar makes
   * bind throw ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final SeekBar resultsProgressBar;

  @NonNull
  public final ImageView returnDateDivider;

  @NonNull
  public final TextView returnDateTextView;

  @NonNull
  public final TextView returnDestTextView;

  @NonNull
  public final TextView returnOriginTextView;

  @NonNull
  public final RelativeLayout returnParentWrapper;

  @NonNull
  public final LinearLayout returnRelativeLayout;

  @NonNull
  public final LinearLayout returnSortDepartTimeLayout;

  @NonNull
  public final LinearLayout returnSortLinearLayout;

  @NonNull
  public final TextView returnSortTxt;

  @NonNull
  public final ImageView returnSortTypeIcon;

  @NonNull
  public final CheckedTextView returnSortArrivalTimeButton;

  @NonNull
  public final RelativeLayout returnResultsLayout;

  @NonNull
  public final LinearLayout rlDate;

  @NonNull
  public final CheckedTextView sortArrivalTimeButton;

  @NonNull
  public final LinearLayout sortArrivalTimeLinearLayout;

  /**
   * Two distinct ids feed sortDepartimeLinearLayout and sortDepartTimeLinearLayout,
   * sort_departime_linearlayout and sort_departtime_linearlayout, so the layout must contain both
   * views or bind throws for whichever is looked up first and absent.
   */
  @NonNull
  public final LinearLayout sortDepartimeLinearLayout;

  @NonNull
  public final CheckedTextView sortDepartTimeButton;

  @NonNull
  public final LinearLayout sortDepartTimeLinearLayout;

  @NonNull
  public final CheckedTextView sortDurationButton;

  @NonNull
  public final LinearLayout sortDurationLinearLayout;

  @NonNull
  public final ConstraintLayout sortLinearLayout;

  @NonNull
  public final CheckedTextView sortPriceButton;

  @NonNull
  public final LinearLayout sortPriceLinearLayout;

  @NonNull
  public final View specialDepartViewId;

  @NonNull
  public final View specialReturnViewId;

  @NonNull
  public final ConstraintLayout specialReturnFareLinearLayout;

  /**
   * A TabLayout from the Material Components library, stored as found; no tabs are added here.
   */
  @NonNull
  public final TabLayout tabLayoutSpecialFare;

  @NonNull
  public final LinearLayout tripInfoContainer;

  @NonNull
  public final TextView tvSelectedMonth;

  @NonNull
  public final TextView tvSelectedYear;

  /**
   * Last field and last lookup in bind; it is checked only after the other 66 views are found.
   */
  @NonNull
  public final View viewId;

  /**
   * Private so that only bind, after its null checks, can build an instance; every argument
   * therefore arrives non-null. Arguments are matched by position and many share a type, such as
   * TextView or LinearLayout, so swapping two same-typed arguments in the call in bind still
   * compiles but binds fields to the wrong views; the order here and there must stay aligned.
   */
  private FlightRoundtripResultBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView departDateDivider, @NonNull TextView departDateTextView,
      @NonNull TextView departDestTextView, @NonNull TextView departOriginTextView,
      @NonNull RelativeLayout departParentWrapper, @NonNull LinearLayout departRelativeLayout,
      @NonNull ImageView departSortTypeIcon, @NonNull CheckedTextView departSortArrivalTimeButton,
      @NonNull RelativeLayout departResultsLayout, @NonNull View divider, @NonNull View divider1,
      @NonNull View divider2, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull FlightFareBinding flightFare,
      @NonNull FlightPersuasionHackStripBinding flightPersuasionHackStrip,
      @NonNull LinearLayout flightRoundtripFromButtonLayout,
      @NonNull LinearLayout flightRoundtripToButtonLayout, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull View includeDepartEmptyView, @NonNull View includeEmptyView,
      @NonNull View includeReturnEmptyView, @NonNull RelativeLayout ivCalendar,
      @NonNull CardView layoutMonth, @NonNull View layoutYatraCancellation,
      @NonNull LinearLayout llDepartureDate, @NonNull LinearLayout llDestinationDate,
      @NonNull LinearLayout onwardSortLinearLayout, @NonNull TextView onwardSortTxt,
      @NonNull LinearLayout parentTvMonthYear,
      @NonNull LinearLayout preloaderLayoutFlightRoundtrip, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView recyclerViewDeparture, @NonNull RecyclerView recyclerViewReturn,
      @NonNull RelativeLayout resultsContainer, @NonNull SeekBar resultsProgressBar,
      @NonNull ImageView returnDateDivider, @NonNull TextView returnDateTextView,
      @NonNull TextView returnDestTextView, @NonNull TextView returnOriginTextView,
      @NonNull RelativeLayout returnParentWrapper, @NonNull LinearLayout returnRelativeLayout,
      @NonNull LinearLayout returnSortDepartTimeLayout,
      @NonNull LinearLayout returnSortLinearLayout, @NonNull TextView returnSortTxt,
      @NonNull ImageView returnSortTypeIcon,
      @NonNull CheckedTextView returnSortArrivalTimeButton,
      @NonNull RelativeLayout returnResultsLayout, @NonNull LinearLayout rlDate,
      @NonNull CheckedTextView sortArrivalTimeButton,
      @NonNull LinearLayout sortArrivalTimeLinearLayout,
      @NonNull LinearLayout sortDepartimeLinearLayout,
      @NonNull CheckedTextView sortDepartTimeButton,
      @NonNull LinearLayout sortDepartTimeLinearLayout, @NonNull CheckedTextView sortDurationButton,
      @NonNull LinearLayout sortDurationLinearLayout, @NonNull ConstraintLayout sortLinearLayout,
      @NonNull CheckedTextView sortPriceButton, @NonNull LinearLayout sortPriceLinearLayout,
      @NonNull View specialDepartViewId, @NonNull View specialReturnViewId,
      @NonNull ConstraintLayout specialReturnFareLinearLayout, @NonNull TabLayout tabLayoutSpecialFare,
      @NonNull LinearLayout tripInfoContainer, @NonNull TextView tvSelectedMonth,
      @NonNull TextView tvSelectedYear, @NonNull View viewId) {
    // Each final field is assigned exactly once, straight from the matching parameter; the order
    // of these assignments has no effect, since none of them reads another field.
    this.rootLayout = rootLayout;
    this.departDateDivider = departDateDivider;
    this.departDateTextView = departDateTextView;
    this.departDestTextView = departDestTextView;
    this.departOriginTextView = departOriginTextView;
    this.departParentWrapper = departParentWrapper;
    this.departRelativeLayout = departRelativeLayout;
    this.departSortTypeIcon = departSortTypeIcon;
    this.departSortArrivalTimeButton = departSortArrivalTimeButton;
    this.departResultsLayout = departResultsLayout;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.flightFare = flightFare;
    this.flightPersuasionHackStrip = flightPersuasionHackStrip;
    this.flightRoundtripFromButtonLayout = flightRoundtripFromButtonLayout;
    this.flightRoundtripToButtonLayout = flightRoundtripToButtonLayout;
    this.horizontalScroll = horizontalScroll;
    this.includeDepartEmptyView = includeDepartEmptyView;
    this.includeEmptyView = includeEmptyView;
    this.includeReturnEmptyView = includeReturnEmptyView;
    this.ivCalendar = ivCalendar;
    this.layoutMonth = layoutMonth;
    this.layoutYatraCancellation = layoutYatraCancellation;
    this.llDepartureDate = llDepartureDate;
    this.llDestinationDate = llDestinationDate;
    this.onwardSortLinearLayout = onwardSortLinearLayout;
    this.onwardSortTxt = onwardSortTxt;
    this.parentTvMonthYear = parentTvMonthYear;
    this.preloaderLayoutFlightRoundtrip = preloaderLayoutFlightRoundtrip;
    this.progressLayout = progressLayout;
    this.recyclerViewDeparture = recyclerViewDeparture;
    this.recyclerViewReturn = recyclerViewReturn;
    this.resultsContainer = resultsContainer;
    this.resultsProgressBar = resultsProgressBar;
    this.returnDateDivider = returnDateDivider;
    this.returnDateTextView = returnDateTextView;
    this.returnDestTextView = returnDestTextView;
    this.returnOriginTextView = returnOriginTextView;
    this.returnParentWrapper = returnParentWrapper;
    this.returnRelativeLayout = returnRelativeLayout;
    this.returnSortDepartTimeLayout = returnSortDepartTimeLayout;
    this.returnSortLinearLayout = returnSortLinearLayout;
    this.returnSortTxt = returnSortTxt;
    this.returnSortTypeIcon = returnSortTypeIcon;
    this.returnSortArrivalTimeButton = returnSortArrivalTimeButton;
    this.returnResultsLayout = returnResultsLayout;
    this.rlDate = rlDate;
    this.sortArrivalTimeButton = sortArrivalTimeButton;
    this.sortArrivalTimeLinearLayout = sortArrivalTimeLinearLayout;
    this.sortDepartimeLinearLayout = sortDepartimeLinearLayout;
    this.sortDepartTimeButton = sortDepartTimeButton;
    this.sortDepartTimeLinearLayout = sortDepartTimeLinearLayout;
    this.sortDurationButton = sortDurationButton;
    this.sortDurationLinearLayout = sortDurationLinearLayout;
    this.sortLinearLayout = sortLinearLayout;
    this.sortPriceButton = sortPriceButton;
    this.sortPriceLinearLayout = sortPriceLinearLayout;
    this.specialDepartViewId = specialDepartViewId;
    this.specialReturnViewId = specialReturnViewId;
    this.specialReturnFareLinearLayout = specialReturnFareLinearLayout;
    this.tabLayoutSpecialFare = tabLayoutSpecialFare;
    this.tripInfoContainer = tripInfoContainer;
    this.tvSelectedMonth = tvSelectedMonth;
    this.tvSelectedYear = tvSelectedYear;
    this.viewId = viewId;
  }

  /**
   * Returns the same object as getRootLayout, widened to View, so it can be passed anywhere a
   * plain View is expected.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Gives the root with its concrete RelativeLayout type, so callers can use RelativeLayout
   * methods on it without casting.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent LayoutInflater builds no
   * layout params for the root from its layout_ attributes, so the root gets params only when some
   * caller adds it to a container.
   */
  @NonNull
  public static FlightRoundtripResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the three-argument form from ever calling addView on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightRoundtripResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach: with true,
    // LayoutInflater would return parent instead of the inflated root, and bind needs the layout's
    // own root. A non-null parent is still passed so the root gets layout params built for that
    // parent's type.
    View root = inflater.inflate(R.layout.flight_roundtrip_result_layout, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when attachToParent is true and a required view is missing,
    // the exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from a tree that already exists, without inflating. Either all 67 children
   * and the root are bound, or an exception is thrown; there is no partial result.
   */
  @NonNull
  public static FlightRoundtripResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw with a single break,
    // skipping every later lookup and the constructor call; the block cannot end normally, since
    // its last statement is a return.
    missingId: {
      // id is set before each lookup, not after, because a break leaves id holding its last value;
      // that value is how the throw below knows which view was missing.
      id = R.id.depart_date_divider;
      // The cast runs before the null check; a null result casts without error, while a found view
      // of another class throws ClassCastException right here.
      ImageView departDateDivider = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (departDateDivider == null) {
        break missingId;
      }

      id = R.id.depart_date_textview;
      TextView departDateTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departDateTextView == null) {
        break missingId;
      }

      id = R.id.depart_dest_textview;
      TextView departDestTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departDestTextView == null) {
        break missingId;
      }

      id = R.id.depart_origin_textview;
      TextView departOriginTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departOriginTextView == null) {
        break missingId;
      }

      id = R.id.depart_parent_wrapper;
      RelativeLayout departParentWrapper = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departParentWrapper == null) {
        break missingId;
      }

      id = R.id.depart_relativelayout;
      LinearLayout departRelativeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departRelativeLayout == null) {
        break missingId;
      }

      id = R.id.depart_sort_type_icon;
      ImageView departSortTypeIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (departSortTypeIcon == null) {
        break missingId;
      }

      id = R.id.depart_sortarrivaltime_button;
      CheckedTextView departSortArrivalTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departSortArrivalTimeButton == null) {
        break missingId;
      }

      // The view under departresults_linearlayout is cast to RelativeLayout and the one under
      // depart_relativelayout to LinearLayout; the field types follow these casts, not the id or
      // field names.
      id = R.id.departresults_linearlayout;
      RelativeLayout departResultsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departResultsLayout == null) {
        break missingId;
      }

      // From here through dividerTop the results stay plain View with no cast, so only the null
      // check applies.
      id = R.id.divider;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings2.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings2.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings2.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings2.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // The included view is found by id like any other, and only after its null check is it used
      // to build the nested binding.
      id = R.id.flightFare;
      View flightFare = ViewBindings2.findChildViewById(rootView, id);
      if (flightFare == null) {
        break missingId;
      }
      // FlightFareBinding.bind receives the found child, not rootView, so the nested binding is
      // built against that child.
      FlightFareBinding binding_flightFare = FlightFareBinding.bind(flightFare);

      id = R.id.flight_persuasion_hack_strip;
      View flightPersuasionHackStrip = ViewBindings2.findChildViewById(rootView, id);
      if (flightPersuasionHackStrip == null) {
        break missingId;
      }
      // Same order as flightFare: find, null-check, then build the nested binding from the child.
      FlightPersuasionHackStripBinding binding_flightPersuasionHackStrip = FlightPersuasionHackStripBinding.bind(flightPersuasionHackStrip);

      id = R.id.flight_roundtrip_from_button_layout;
      LinearLayout flightRoundtripFromButtonLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightRoundtripFromButtonLayout == null) {
        break missingId;
      }

      id = R.id.flight_roundtrip_to_button_layout;
      LinearLayout flightRoundtripToButtonLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightRoundtripToButtonLayout == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = (HorizontalScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      // A layout edit that renames include_depatrt_empty_view makes this lookup return null and
      // bind throw.
      id = R.id.include_depatrt_empty_view;
      View includeDepartEmptyView = ViewBindings2.findChildViewById(rootView, id);
      if (includeDepartEmptyView == null) {
        break missingId;
      }

      id = R.id.include_empty_view;
      View includeEmptyView = ViewBindings2.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }

      id = R.id.include_return_empty_view;
      View includeReturnEmptyView = ViewBindings2.findChildViewById(rootView, id);
      if (includeReturnEmptyView == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      RelativeLayout ivCalendar = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // Example: if the first 23 lookups succeed but nothing has id layoutMonth, the block is left
      // here with id equal to R.id.layoutMonth, the message names layoutMonth, and the 43 later
      // ids are never looked up.
      id = R.id.layoutMonth;
      CardView layoutMonth = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.layout_yatra_cancellation;
      View layoutYatraCancellation = ViewBindings2.findChildViewById(rootView, id);
      if (layoutYatraCancellation == null) {
        break missingId;
      }

      id = R.id.llDepartureDate;
      LinearLayout llDepartureDate = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llDepartureDate == null) {
        break missingId;
      }

      id = R.id.llDestinationDate;
      LinearLayout llDestinationDate = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llDestinationDate == null) {
        break missingId;
      }

      id = R.id.onward_sort_linearlayout;
      LinearLayout onwardSortLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (onwardSortLinearLayout == null) {
        break missingId;
      }

      id = R.id.onward_sort_txt;
      TextView onwardSortTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (onwardSortTxt == null) {
        break missingId;
      }

      id = R.id.parent_tv_month_year;
      LinearLayout parentTvMonthYear = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (parentTvMonthYear == null) {
        break missingId;
      }

      id = R.id.preloader_layout_flight_roundtrip;
      LinearLayout preloaderLayoutFlightRoundtrip = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (preloaderLayoutFlightRoundtrip == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The departure and return lists are looked up separately, and both must exist for bind to
      // succeed.
      id = R.id.recyclerViewDeparture;
      RecyclerView recyclerViewDeparture = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewDeparture == null) {
        break missingId;
      }

      id = R.id.recyclerViewReturn;
      RecyclerView recyclerViewReturn = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewReturn == null) {
        break missingId;
      }

      id = R.id.results_container;
      RelativeLayout resultsContainer = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      // The SeekBar cast happens here, before the null check, so a wrong widget type fails at this
      // line rather than at the throw below.
      id = R.id.results_progressbar;
      SeekBar resultsProgressBar = (SeekBar) ViewBindings2.findChildViewById(rootView, id);
      if (resultsProgressBar == null) {
        break missingId;
      }

      id = R.id.return_date_divider;
      ImageView returnDateDivider = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (returnDateDivider == null) {
        break missingId;
      }

      id = R.id.return_date_textview;
      TextView returnDateTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnDateTextView == null) {
        break missingId;
      }

      id = R.id.return_dest_textview;
      TextView returnDestTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnDestTextView == null) {
        break missingId;
      }

      id = R.id.return_origin_textview;
      TextView returnOriginTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnOriginTextView == null) {
        break missingId;
      }

      id = R.id.return_parent_wrapper;
      RelativeLayout returnParentWrapper = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnParentWrapper == null) {
        break missingId;
      }

      id = R.id.return_relativelayout;
      LinearLayout returnRelativeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.return_sort_departtime_linearlayout;
      LinearLayout returnSortDepartTimeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortDepartTimeLayout == null) {
        break missingId;
      }

      id = R.id.return_sort_linearlayout;
      LinearLayout returnSortLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortLinearLayout == null) {
        break missingId;
      }

      id = R.id.return_sort_txt;
      TextView returnSortTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortTxt == null) {
        break missingId;
      }

      id = R.id.return_sort_type_icon;
      ImageView returnSortTypeIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortTypeIcon == null) {
        break missingId;
      }

      id = R.id.return_sortarrivaltime_button;
      CheckedTextView returnSortArrivalTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortArrivalTimeButton == null) {
        break missingId;
      }

      id = R.id.returnresults_linearlayout;
      RelativeLayout returnResultsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnResultsLayout == null) {
        break missingId;
      }

      id = R.id.rlDate;
      LinearLayout rlDate = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.sort_arrivaltime_button;
      CheckedTextView sortArrivalTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortArrivalTimeButton == null) {
        break missingId;
      }

      id = R.id.sort_arrivaltime_linearlayout;
      LinearLayout sortArrivalTimeLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortArrivalTimeLinearLayout == null) {
        break missingId;
      }

      // This id and sort_departtime_linearlayout, a few lookups later, are separate resources;
      // each needs its own view in the layout.
      id = R.id.sort_departime_linearlayout;
      LinearLayout sortDepartimeLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortDepartimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.sort_departtime_button;
      CheckedTextView sortDepartTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortDepartTimeButton == null) {
        break missingId;
      }

      id = R.id.sort_departtime_linearlayout;
      LinearLayout sortDepartTimeLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortDepartTimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.sort_duration_button;
      CheckedTextView sortDurationButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortDurationButton == null) {
        break missingId;
      }

      id = R.id.sort_duration_linearlayout;
      LinearLayout sortDurationLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortDurationLinearLayout == null) {
        break missingId;
      }

      // A ConstraintLayout from androidx, cast here like the others; this id and
      // special_returnfare_linearlayout are the only two held as ConstraintLayout.
      id = R.id.sort_linearlayout;
      ConstraintLayout sortLinearLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortLinearLayout == null) {
        break missingId;
      }

      id = R.id.sort_price_button;
      CheckedTextView sortPriceButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceButton == null) {
        break missingId;
      }

      id = R.id.sort_price_linearlayout;
      LinearLayout sortPriceLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceLinearLayout == null) {
        break missingId;
      }

      id = R.id.special_depart_view_id;
      View specialDepartViewId = ViewBindings2.findChildViewById(rootView, id);
      if (specialDepartViewId == null) {
        break missingId;
      }

      id = R.id.special_return_view_id;
      View specialReturnViewId = ViewBindings2.findChildViewById(rootView, id);
      if (specialReturnViewId == null) {
        break missingId;
      }

      id = R.id.special_returnfare_linearlayout;
      ConstraintLayout specialReturnFareLinearLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (specialReturnFareLinearLayout == null) {
        break missingId;
      }

      // A view of any class other than TabLayout under this id throws ClassCastException at this
      // cast.
      id = R.id.tab_layout_special_fare;
      TabLayout tabLayoutSpecialFare = (TabLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tabLayoutSpecialFare == null) {
        break missingId;
      }

      id = R.id.tripInfoContainer;
      LinearLayout tripInfoContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tripInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvSelectedMonth;
      TextView tvSelectedMonth = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSelectedMonth == null) {
        break missingId;
      }

      id = R.id.tvSelectedYear;
      TextView tvSelectedYear = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSelectedYear == null) {
        break missingId;
      }

      // Final lookup; passing this check means all 67 required views were found.
      id = R.id.view_id;
      View viewId = ViewBindings2.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every child is found; a root of
      // another class passes all the lookups and then throws ClassCastException, not the
      // missing-view exception. The arguments follow the constructor's parameter order exactly.
      return new FlightRoundtripResultBinding((RelativeLayout) rootView, departDateDivider,
          departDateTextView, departDestTextView, departOriginTextView, departParentWrapper,
          departRelativeLayout, departSortTypeIcon, departSortArrivalTimeButton,
          departResultsLayout, divider, divider1, divider2, dividerBottom, dividerTop,
          binding_flightFare, binding_flightPersuasionHackStrip, flightRoundtripFromButtonLayout,
          flightRoundtripToButtonLayout, horizontalScroll, includeDepartEmptyView, includeEmptyView,
          includeReturnEmptyView, ivCalendar, layoutMonth, layoutYatraCancellation, llDepartureDate,
          llDestinationDate, onwardSortLinearLayout, onwardSortTxt, parentTvMonthYear,
          preloaderLayoutFlightRoundtrip, progressLayout, recyclerViewDeparture, recyclerViewReturn,
          resultsContainer, resultsProgressBar, returnDateDivider, returnDateTextView,
          returnDestTextView, returnOriginTextView, returnParentWrapper, returnRelativeLayout,
          returnSortDepartTimeLayout, returnSortLinearLayout, returnSortTxt, returnSortTypeIcon,
          returnSortArrivalTimeButton, returnResultsLayout, rlDate, sortArrivalTimeButton,
          sortArrivalTimeLinearLayout, sortDepartimeLinearLayout, sortDepartTimeButton,
          sortDepartTimeLinearLayout, sortDurationButton, sortDurationLinearLayout,
          sortLinearLayout, sortPriceButton, sortPriceLinearLayout, specialDepartViewId,
          specialReturnViewId, specialReturnFareLinearLayout, tabLayoutSpecialFare, tripInfoContainer,
          tvSelectedMonth, tvSelectedYear, viewId);
    }
    // Only reached through a break, so id is the resource id of the first lookup that returned
    // null. getResourceName gives the full "package:type/entry" form, for example
    // "com.zalritro.flights:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a log shows which id was
    // absent. Throwing instead of returning null keeps the @NonNull results of bind and both
    // inflate overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
