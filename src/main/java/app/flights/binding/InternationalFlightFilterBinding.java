/*
 * Binds the international flight filter screen: a RelativeLayout root with 40 required child views
 * of several widget classes. The two inflate overloads create the tree and pass it to bind, which
 * resolves every child by id in one fixed sequence. The first absent child aborts binding with a
 * NullPointerException naming its resource; otherwise a single binding holding all the views is
 * returned. The binding only holds references and sets no text, visibility or listeners.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zalritro.appcommons.customviews.DigitTextView;
import com.zalritro.flights.R;
import util.ViewBindings2;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding always refers to the view tree it was bound to.
 */
public final class InternationalFlightFilterBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Six ImageView fields begin with activeFilter, and bind requires every one of them; none is
   * optional in this binding.
   */
  @NonNull
  public final ImageView activeFilterTimeIcon;

  @NonNull
  public final ImageView activeFilterTypeAirlines;

  /**
   * Bound from active_filter_type_airlines1, an id separate from active_filter_type_airlines. Both
   * must be present for bind to succeed.
   */
  @NonNull
  public final ImageView activeFilterTypeAirlines1;

  @NonNull
  public final ImageView activeFilterTypeAlliance;

  @NonNull
  public final ImageView activeFilterTypeLayoverAirports;

  @NonNull
  public final ImageView activeFilterTypePriceNStopsIcon;

  /**
   * No click listener is set on this button anywhere in the binding.
   */
  @NonNull
  public final Button btnApplyFilter;

  /**
   * A LinearLayout child; the binding neither adds nor removes its children.
   */
  @NonNull
  public final LinearLayout filterContainer;

  /**
   * Declared as a plain View and looked up without a cast, so bind accepts any widget class under
   * filter_toolbar.
   */
  @NonNull
  public final View filterToolbar;

  @NonNull
  public final ImageView iconFilterTypeAirlines;

  @NonNull
  public final ImageView iconFilterTypeAirlines2;

  @NonNull
  public final ImageView iconFilterTypeAlliance;

  @NonNull
  public final ImageView iconFilterTypeLayoverAirports;

  /**
   * Unlike the other icon fields this one is a TextView, and bind casts accordingly. An ImageView
   * under icon_filter_type_price would fail the cast with ClassCastException.
   */
  @NonNull
  public final TextView iconFilterTypePrice;

  @NonNull
  public final ImageView iconFilterTypeTime;

  @NonNull
  public final RelativeLayout llFilterTypeAirlines;

  @NonNull
  public final RelativeLayout llFilterTypeAlliance;

  @NonNull
  public final RelativeLayout llFilterTypeLayoverAirports;

  @NonNull
  public final RelativeLayout llFilterTypePriceNStops;

  @NonNull
  public final RelativeLayout llFilterTypePricing;

  @NonNull
  public final RelativeLayout llFilterTypeTime;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * A TextView bound from numOfFlights; the binding itself never writes text to it.
   */
  @NonNull
  public final TextView numOfFlights;

  /**
   * A NestedScrollView from androidx core. The cast in bind requires exactly that class or a
   * subclass.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * One of four DigitTextView fields (thousands, hundreds, tens and ones). The binding assigns
   * none of their values, so each digit view must be set separately by its caller.
   */
  @NonNull
  public final DigitTextView tvFilterCounterDigitHundreds;

  @NonNull
  public final DigitTextView tvFilterCounterDigitOnes;

  @NonNull
  public final DigitTextView tvFilterCounterDigitTens;

  @NonNull
  public final DigitTextView tvFilterCounterDigitThousands;

  @NonNull
  public final TextView tvFilterTypeAirlines;

  @NonNull
  public final TextView tvFilterTypeAlliance;

  @NonNull
  public final TextView tvFilterTypeLayoverAirports;

  @NonNull
  public final TextView tvFilterTypePrice;

  @NonNull
  public final TextView tvFilterTypePricing;

  @NonNull
  public final TextView tvFilterTypeTime;

  /**
   * Typed and cast as a LinearLayout, not a TextView, so only LinearLayout members are reachable
   * through this field.
   */
  @NonNull
  public final LinearLayout tvResultsCount;

  /**
   * The five divider fields are plain Views bound without a cast, so only their presence is
   * checked.
   */
  @NonNull
  public final View viewDividerAirlines;

  @NonNull
  public final View viewDividerAlliance;

  @NonNull
  public final View viewDividerLayoverAirports;

  @NonNull
  public final View viewDividerPrice;

  @NonNull
  public final View viewDividerTime;

  /**
   * Parameters follow the same order as the lookups in bind and the positional call there.
   * Reordering either side without the other would silently swap views of the same declared type,
   * such as the many ImageView or TextView arguments.
   */
  private InternationalFlightFilterBinding(@NonNull RelativeLayout root,
      @NonNull ImageView activeFilterTimeIcon, @NonNull ImageView activeFilterTypeAirlines,
      @NonNull ImageView activeFilterTypeAirlines1, @NonNull ImageView activeFilterTypeAlliance,
      @NonNull ImageView activeFilterTypeLayoverAirports,
      @NonNull ImageView activeFilterTypePriceNStopsIcon, @NonNull Button btnApplyFilter,
      @NonNull LinearLayout filterContainer, @NonNull View filterToolbar,
      @NonNull ImageView iconFilterTypeAirlines, @NonNull ImageView iconFilterTypeAirlines2,
      @NonNull ImageView iconFilterTypeAlliance, @NonNull ImageView iconFilterTypeLayoverAirports,
      @NonNull TextView iconFilterTypePrice, @NonNull ImageView iconFilterTypeTime,
      @NonNull RelativeLayout llFilterTypeAirlines,
      @NonNull RelativeLayout llFilterTypeAlliance,
      @NonNull RelativeLayout llFilterTypeLayoverAirports,
      @NonNull RelativeLayout llFilterTypePriceNStops,
      @NonNull RelativeLayout llFilterTypePricing, @NonNull RelativeLayout llFilterTypeTime,
      @NonNull LinearLayout mainLayout, @NonNull TextView numOfFlights,
      @NonNull NestedScrollView scrollView, @NonNull DigitTextView tvFilterCounterDigitHundreds,
      @NonNull DigitTextView tvFilterCounterDigitOnes,
      @NonNull DigitTextView tvFilterCounterDigitTens,
      @NonNull DigitTextView tvFilterCounterDigitThousands,
      @NonNull TextView tvFilterTypeAirlines, @NonNull TextView tvFilterTypeAlliance,
      @NonNull TextView tvFilterTypeLayoverAirports, @NonNull TextView tvFilterTypePrice,
      @NonNull TextView tvFilterTypePricing, @NonNull TextView tvFilterTypeTime,
      @NonNull LinearLayout tvResultsCount, @NonNull View viewDividerAirlines,
      @NonNull View viewDividerAlliance, @NonNull View viewDividerLayoverAirports,
      @NonNull View viewDividerPrice, @NonNull View viewDividerTime) {
    this.root = root;
    this.activeFilterTimeIcon = activeFilterTimeIcon;
    this.activeFilterTypeAirlines = activeFilterTypeAirlines;
    this.activeFilterTypeAirlines1 = activeFilterTypeAirlines1;
    this.activeFilterTypeAlliance = activeFilterTypeAlliance;
    this.activeFilterTypeLayoverAirports = activeFilterTypeLayoverAirports;
    this.activeFilterTypePriceNStopsIcon = activeFilterTypePriceNStopsIcon;
    this.btnApplyFilter = btnApplyFilter;
    this.filterContainer = filterContainer;
    this.filterToolbar = filterToolbar;
    this.iconFilterTypeAirlines = iconFilterTypeAirlines;
    this.iconFilterTypeAirlines2 = iconFilterTypeAirlines2;
    this.iconFilterTypeAlliance = iconFilterTypeAlliance;
    this.iconFilterTypeLayoverAirports = iconFilterTypeLayoverAirports;
    this.iconFilterTypePrice = iconFilterTypePrice;
    this.iconFilterTypeTime = iconFilterTypeTime;
    this.llFilterTypeAirlines = llFilterTypeAirlines;
    this.llFilterTypeAlliance = llFilterTypeAlliance;
    this.llFilterTypeLayoverAirports = llFilterTypeLayoverAirports;
    this.llFilterTypePriceNStops = llFilterTypePriceNStops;
    this.llFilterTypePricing = llFilterTypePricing;
    this.llFilterTypeTime = llFilterTypeTime;
    this.mainLayout = mainLayout;
    this.numOfFlights = numOfFlights;
    this.scrollView = scrollView;
    this.tvFilterCounterDigitHundreds = tvFilterCounterDigitHundreds;
    this.tvFilterCounterDigitOnes = tvFilterCounterDigitOnes;
    this.tvFilterCounterDigitTens = tvFilterCounterDigitTens;
    this.tvFilterCounterDigitThousands = tvFilterCounterDigitThousands;
    this.tvFilterTypeAirlines = tvFilterTypeAirlines;
    this.tvFilterTypeAlliance = tvFilterTypeAlliance;
    this.tvFilterTypeLayoverAirports = tvFilterTypeLayoverAirports;
    this.tvFilterTypePrice = tvFilterTypePrice;
    this.tvFilterTypePricing = tvFilterTypePricing;
    this.tvFilterTypeTime = tvFilterTypeTime;
    this.tvResultsCount = tvResultsCount;
    this.viewDividerAirlines = viewDividerAirlines;
    this.viewDividerAlliance = viewDividerAlliance;
    this.viewDividerLayoverAirports = viewDividerLayoverAirports;
    this.viewDividerPrice = viewDividerPrice;
    this.viewDividerTime = viewDividerTime;
  }

  /**
   * Same object as getRoot, widened to View for callers that need only the base type.
   */
  @NonNull
  public View getRootAsView() {
    return getRoot();
  }

  /**
   * Returns the RelativeLayout that bind received.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The one-argument form inflates with no parent, so the root gets no layout params from a parent
   * and is left unattached.
   */
  @NonNull
  public static InternationalFlightFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that want the root attached must pass attachToParent true rather than adding the root
   * again. This method already calls addView in that case, and a second add would throw
   * IllegalStateException because the view already has a parent.
   */
  @NonNull
  public static InternationalFlightFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach, so layout params come from parent while
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.internataion_flight_filter_layout, parent, false);
    // Only this branch touches parent, so attachToParent true requires a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static InternationalFlightFilterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id whose lookup
    // came back null.
    int id;
    // Each of the 40 lookups below either yields its view or breaks out of this block. Falling out
    // of the block is the only route to the throw.
    missingId: {
      id = R.id.active_filter_time_icon;
      // A view found under this id but of another class throws ClassCastException from the cast,
      // before the null check. The missing-id message therefore covers only absent views.
      ImageView activeFilterTimeIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterTimeIcon == null) {
        break missingId;
      }

      id = R.id.active_filter_type_airlines;
      ImageView activeFilterTypeAirlines = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterTypeAirlines == null) {
        break missingId;
      }

      id = R.id.active_filter_type_airlines1;
      ImageView activeFilterTypeAirlines1 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterTypeAirlines1 == null) {
        break missingId;
      }

      id = R.id.active_filter_type_alliance;
      ImageView activeFilterTypeAlliance = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterTypeAlliance == null) {
        break missingId;
      }

      id = R.id.active_filter_type_layover_airports;
      ImageView activeFilterTypeLayoverAirports = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterTypeLayoverAirports == null) {
        break missingId;
      }

      id = R.id.active_filter_type_price_n_stops_icon;
      ImageView activeFilterTypePriceNStopsIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (activeFilterTypePriceNStopsIcon == null) {
        break missingId;
      }

      id = R.id.btn_apply_filter;
      // btn_apply_filter must be a Button or a subclass. If it and a later view are both missing,
      // only btn_apply_filter is reported, since the sequence stops at the first gap.
      Button btnApplyFilter = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_toolbar;
      View filterToolbar = ViewBindings2.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_airlines;
      ImageView iconFilterTypeAirlines = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeAirlines == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_airlines2;
      ImageView iconFilterTypeAirlines2 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeAirlines2 == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_alliance;
      ImageView iconFilterTypeAlliance = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeAlliance == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_layover_airports;
      ImageView iconFilterTypeLayoverAirports = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeLayoverAirports == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_price;
      TextView iconFilterTypePrice = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypePrice == null) {
        break missingId;
      }

      id = R.id.icon_filter_type_time;
      ImageView iconFilterTypeTime = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconFilterTypeTime == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_airlines;
      // The six ll_ lookups all cast to RelativeLayout, so a view of any other layout class under
      // these ids fails the cast.
      RelativeLayout llFilterTypeAirlines = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypeAirlines == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_alliance;
      RelativeLayout llFilterTypeAlliance = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypeAlliance == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_layover_airports;
      RelativeLayout llFilterTypeLayoverAirports = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypeLayoverAirports == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_price_n_stops;
      RelativeLayout llFilterTypePriceNStops = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypePriceNStops == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_pricing;
      RelativeLayout llFilterTypePricing = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypePricing == null) {
        break missingId;
      }

      id = R.id.ll_filter_type_time;
      RelativeLayout llFilterTypeTime = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFilterTypeTime == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // main_layout is a child looked up by id, separate from the RelativeLayout root passed to
      // bind.
      LinearLayout mainLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.numOfFlights;
      TextView numOfFlights = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (numOfFlights == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_filter_counter_digit_hundreds;
      // The four digit views are resolved in the order hundreds, ones, tens, thousands. If several
      // are missing, the first in that order is the one named.
      DigitTextView tvFilterCounterDigitHundreds = (DigitTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterCounterDigitHundreds == null) {
        break missingId;
      }

      id = R.id.tv_filter_counter_digit_ones;
      DigitTextView tvFilterCounterDigitOnes = (DigitTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterCounterDigitOnes == null) {
        break missingId;
      }

      id = R.id.tv_filter_counter_digit_tens;
      DigitTextView tvFilterCounterDigitTens = (DigitTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterCounterDigitTens == null) {
        break missingId;
      }

      id = R.id.tv_filter_counter_digit_thousands;
      DigitTextView tvFilterCounterDigitThousands = (DigitTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterCounterDigitThousands == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_airlines;
      TextView tvFilterTypeAirlines = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypeAirlines == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_alliance;
      TextView tvFilterTypeAlliance = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypeAlliance == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_layover_airports;
      TextView tvFilterTypeLayoverAirports = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypeLayoverAirports == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_price;
      TextView tvFilterTypePrice = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypePrice == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_pricing;
      TextView tvFilterTypePricing = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypePricing == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_time;
      TextView tvFilterTypeTime = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFilterTypeTime == null) {
        break missingId;
      }

      id = R.id.tvResultsCount;
      LinearLayout tvResultsCount = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tvResultsCount == null) {
        break missingId;
      }

      id = R.id.view_divider_airlines;
      // Divider lookups come last, so a layout missing only a divider still runs every earlier
      // lookup before failing.
      View viewDividerAirlines = ViewBindings2.findChildViewById(rootView, id);
      if (viewDividerAirlines == null) {
        break missingId;
      }

      id = R.id.view_divider_alliance;
      View viewDividerAlliance = ViewBindings2.findChildViewById(rootView, id);
      if (viewDividerAlliance == null) {
        break missingId;
      }

      id = R.id.view_divider_layover_airports;
      View viewDividerLayoverAirports = ViewBindings2.findChildViewById(rootView, id);
      if (viewDividerLayoverAirports == null) {
        break missingId;
      }

      id = R.id.view_divider_price;
      View viewDividerPrice = ViewBindings2.findChildViewById(rootView, id);
      if (viewDividerPrice == null) {
        break missingId;
      }

      id = R.id.view_divider_time;
      View viewDividerTime = ViewBindings2.findChildViewById(rootView, id);
      if (viewDividerTime == null) {
        break missingId;
      }

      // Arguments are passed positionally in constructor order. rootView is cast to RelativeLayout
      // here, after all lookups, so a root of another class fails only once all 40 children have
      // been found.
      return new InternationalFlightFilterBinding((RelativeLayout) rootView, activeFilterTimeIcon,
          activeFilterTypeAirlines, activeFilterTypeAirlines1, activeFilterTypeAlliance,
          activeFilterTypeLayoverAirports, activeFilterTypePriceNStopsIcon, btnApplyFilter,
          filterContainer, filterToolbar, iconFilterTypeAirlines, iconFilterTypeAirlines2,
          iconFilterTypeAlliance, iconFilterTypeLayoverAirports, iconFilterTypePrice,
          iconFilterTypeTime, llFilterTypeAirlines, llFilterTypeAlliance,
          llFilterTypeLayoverAirports, llFilterTypePriceNStops, llFilterTypePricing,
          llFilterTypeTime, mainLayout, numOfFlights, scrollView, tvFilterCounterDigitHundreds,
          tvFilterCounterDigitOnes, tvFilterCounterDigitTens, tvFilterCounterDigitThousands,
          tvFilterTypeAirlines, tvFilterTypeAlliance, tvFilterTypeLayoverAirports,
          tvFilterTypePrice, tvFilterTypePricing, tvFilterTypeTime, tvResultsCount,
          viewDividerAirlines, viewDividerAlliance, viewDividerLayoverAirports, viewDividerPrice,
          viewDividerTime);
    }
    // Reached only by a break. getResourceName gives the full resource name of id, so a missing
    // scroll view is reported by its scrollView resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no throws clause, and inflate
    // propagates it unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
