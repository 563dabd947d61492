/*
 * Builds a typed holder for the flight review screen. Its CoordinatorLayout root contains a scroll
 * view, loading, shimmer and preloader areas, fare, payment and sector containers, series-fare
 * controls and several included sub-layouts. inflate creates R.layout.new_flight_review_layout
 * detached and passes the root to bind, which performs 25 ID lookups in a fixed order. Five of the
 * views found are not stored directly: each is handed to its own binding class's bind, and the
 * field holds that nested binding, which gives typed access to the included layout's children. Any
 * absent ID ends bind with a NullPointerException naming it, and the root is stored twice, as the
 * private root and as the coordinatorLayout field.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.zalritro.appcommons.views.PromoCodeView;
import com.zalritro.flights.R;
import util.ViewBindings2;

public final class NewFlightReviewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Nested binding of the add-ons include, created in bind from the view found at
   * R.id.addons_view. Its own fields reach that include's children.
   */
  @NonNull
  public final AddOnLayoutsBinding addonsView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final LinearLayout cabCrossSellContainer;

  @NonNull
  public final CheckBox seriesFareCheckBox;

  @NonNull
  public final LinearLayout fareBreakupContainer;

  @NonNull
  public final LinearLayout paymentOptionContainer;

  @NonNull
  public final LinearLayout sectorDetailsContainer;

  @NonNull
  public final NestedScrollView flightReviewScrollView;

  /**
   * Nested binding built from the view at R.id.flySustainView. The raw view itself is not kept.
   */
  @NonNull
  public final FlySustainLayoutBinding flySustainView;

  @NonNull
  public final LinearLayout headingsLayout;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final LinearLayout reviewLoadingLayout;

  /**
   * Same instance as rootLayout, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout optionalAddonsLayout;

  @NonNull
  public final LinearLayout preloaderLayout;

  /**
   * Nested binding of the exclusive-offer include found at R.id.primeExclusiveOfferLayout.
   */
  @NonNull
  public final PrimeExclusiveOfferBinding primeExclusiveOffer;

  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final CardView seriesFareCardView;

  @NonNull
  public final LinearLayout seriesFareLayout;

  @NonNull
  public final LinearLayout sessionTimerLayout;

  /**
   * Kept as a plain View with no nested binding, unlike the other included areas, so code that
   * needs its children must look them up from this view.
   */
  @NonNull
  public final View travelForReasonView;

  @NonNull
  public final LinearLayout travelGuidelinesLayout;

  @NonNull
  public final TextView importantInfoText;

  @NonNull
  public final TextView seriesErrorMessage;

  /**
   * Nested binding for the cancellation-protection include, built in bind right after that view is
   * found.
   */
  @NonNull
  public final CancellationProtectionBinding yatraCancellation;

  /**
   * Nested binding for the care-protection include. It is the last lookup, so it is checked only
   * when every earlier ID resolved.
   */
  @NonNull
  public final CareProtectionBinding yatraCareProtection;

  /**
   * Private, so every instance passes through bind's null checks. The parameter order matches the
   * field order, and because many arguments are LinearLayouts, swapping two would compile yet
   * store the wrong views.
   */
  private NewFlightReviewBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AddOnLayoutsBinding addonsView, @NonNull RelativeLayout backgroundLayout,
      @NonNull LinearLayout cabCrossSellContainer, @NonNull CheckBox seriesFareCheckBox,
      @NonNull LinearLayout fareBreakupContainer, @NonNull LinearLayout paymentOptionContainer,
      @NonNull LinearLayout sectorDetailsContainer,
      @NonNull NestedScrollView flightReviewScrollView, @NonNull FlySustainLayoutBinding flySustainView,
      @NonNull LinearLayout headingsLayout, @NonNull LinearLayout shimmerLayout,
      @NonNull LinearLayout reviewLoadingLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout optionalAddonsLayout, @NonNull LinearLayout preloaderLayout,
      @NonNull PrimeExclusiveOfferBinding primeExclusiveOffer, @NonNull PromoCodeView promoCodeView,
      @NonNull CardView seriesFareCardView, @NonNull LinearLayout seriesFareLayout,
      @NonNull LinearLayout sessionTimerLayout, @NonNull View travelForReasonView,
      @NonNull LinearLayout travelGuidelinesLayout, @NonNull TextView importantInfoText,
      @NonNull TextView seriesErrorMessage, @NonNull CancellationProtectionBinding yatraCancellation,
      @NonNull CareProtectionBinding yatraCareProtection) {
    this.rootLayout = rootLayout;
    this.addonsView = addonsView;
    this.backgroundLayout = backgroundLayout;
    this.cabCrossSellContainer = cabCrossSellContainer;
    this.seriesFareCheckBox = seriesFareCheckBox;
    this.fareBreakupContainer = fareBreakupContainer;
    this.paymentOptionContainer = paymentOptionContainer;
    this.sectorDetailsContainer = sectorDetailsContainer;
    this.flightReviewScrollView = flightReviewScrollView;
    this.flySustainView = flySustainView;
    this.headingsLayout = headingsLayout;
    this.shimmerLayout = shimmerLayout;
    this.reviewLoadingLayout = reviewLoadingLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.optionalAddonsLayout = optionalAddonsLayout;
    this.preloaderLayout = preloaderLayout;
    this.primeExclusiveOffer = primeExclusiveOffer;
    this.promoCodeView = promoCodeView;
    this.seriesFareCardView = seriesFareCardView;
    this.seriesFareLayout = seriesFareLayout;
    this.sessionTimerLayout = sessionTimerLayout;
    this.travelForReasonView = travelForReasonView;
    this.travelGuidelinesLayout = travelGuidelinesLayout;
    this.importantInfoText = importantInfoText;
    this.seriesErrorMessage = seriesErrorMessage;
    this.yatraCancellation = yatraCancellation;
    this.yatraCareProtection = yatraCareProtection;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static NewFlightReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the screen is created detached and with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFlightReviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CoordinatorLayout root that bind needs. When
    // parent is given it only supplies layout params until the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_flight_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFlightReviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.addons_view;
      View addonsView = ViewBindings2.findChildViewById(rootView, id);
      if (addonsView == null) {
        break missingId;
      }
      // Binding the include right after its lookup means any exception raised inside
      // AddOnLayoutsBinding.bind surfaces before later IDs are checked. After this line the raw
      // view is reachable only through the nested binding.
      AddOnLayoutsBinding binding_addonsView = AddOnLayoutsBinding.bind(addonsView);

      id = R.id.bg_rel;
      RelativeLayout backgroundLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.cab_cross_sell_view_container;
      LinearLayout cabCrossSellContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (cabCrossSellContainer == null) {
        break missingId;
      }

      id = R.id.cb_series_fare;
      CheckBox seriesFareCheckBox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (seriesFareCheckBox == null) {
        break missingId;
      }

      id = R.id.flight_review_fare_breakup_container;
      LinearLayout fareBreakupContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupContainer == null) {
        break missingId;
      }

      id = R.id.flight_review_payment_option_container;
      LinearLayout paymentOptionContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (paymentOptionContainer == null) {
        break missingId;
      }

      id = R.id.flight_review_sector_details_container;
      LinearLayout sectorDetailsContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sectorDetailsContainer == null) {
        break missingId;
      }

      id = R.id.flightreview_scrollview;
      NestedScrollView flightReviewScrollView = (NestedScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (flightReviewScrollView == null) {
        break missingId;
      }

      id = R.id.flySustainView;
      // Looked up as a plain View, because only the FlySustainLayoutBinding built on the next step
      // is stored.
      View flySustainView = ViewBindings2.findChildViewById(rootView, id);
      if (flySustainView == null) {
        break missingId;
      }
      FlySustainLayoutBinding binding_flySustainView = FlySustainLayoutBinding.bind(flySustainView);

      id = R.id.headings_layout;
      LinearLayout headingsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (headingsLayout == null) {
        break missingId;
      }

      id = R.id.layout_flight_review_shimmerShowData;
      LinearLayout shimmerLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.layout_review_loading;
      LinearLayout reviewLoadingLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (reviewLoadingLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException only after the first twelve lookups and two nested binds succeed, and
      // before the rest are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.optional_addons_linearlayout;
      LinearLayout optionalAddonsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (optionalAddonsLayout == null) {
        break missingId;
      }

      id = R.id.preloader_layout_flight_review_screen;
      LinearLayout preloaderLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (preloaderLayout == null) {
        break missingId;
      }

      id = R.id.primeExclusiveOfferLayout;
      // Found as a plain View and wrapped in PrimeExclusiveOfferBinding on the next step.
      View primeExclusiveOffer = ViewBindings2.findChildViewById(rootView, id);
      if (primeExclusiveOffer == null) {
        break missingId;
      }
      PrimeExclusiveOfferBinding binding_primeExclusiveOffer = PrimeExclusiveOfferBinding.bind(primeExclusiveOffer);

      id = R.id.promoCodeView;
      // The layout must declare this view as a PromoCodeView or a subclass for the cast to hold.
      PromoCodeView promoCodeView = (PromoCodeView) ViewBindings2.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.series_fare_cardview;
      // CardView comes from androidx, so the layout must use that class and not another card
      // implementation.
      CardView seriesFareCardView = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (seriesFareCardView == null) {
        break missingId;
      }

      id = R.id.series_fare_ll;
      LinearLayout seriesFareLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (seriesFareLayout == null) {
        break missingId;
      }

      id = R.id.session_timer_layout;
      LinearLayout sessionTimerLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sessionTimerLayout == null) {
        break missingId;
      }

      id = R.id.travel_for_reason_view;
      // This view gets no cast and no nested bind, so being non-null is all that is required of
      // it.
      View travelForReasonView = ViewBindings2.findChildViewById(rootView, id);
      if (travelForReasonView == null) {
        break missingId;
      }

      id = R.id.travel_guidelines_ll;
      LinearLayout travelGuidelinesLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (travelGuidelinesLayout == null) {
        break missingId;
      }

      id = R.id.tv_imp_info;
      TextView importantInfoText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (importantInfoText == null) {
        break missingId;
      }

      id = R.id.tv_series_error_msg;
      TextView seriesErrorMessage = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (seriesErrorMessage == null) {
        break missingId;
      }

      id = R.id.v_yatracancellation;
      View yatraCancellation = ViewBindings2.findChildViewById(rootView, id);
      if (yatraCancellation == null) {
        break missingId;
      }
      // Wraps the view at R.id.v_yatracancellation in its nested binding before the final lookup
      // runs.
      CancellationProtectionBinding binding_yatraCancellation = CancellationProtectionBinding.bind(yatraCancellation);

      id = R.id.v_yatracare_protection;
      View yatraCareProtection = ViewBindings2.findChildViewById(rootView, id);
      if (yatraCareProtection == null) {
        break missingId;
      }
      CareProtectionBinding binding_yatraCareProtection = CareProtectionBinding.bind(yatraCareProtection);

      // coordinatorLayout fills both the root parameter and the public coordinatorLayout
      // parameter. For the five include fields, the nested bindings are passed, not their raw
      // views.
      return new NewFlightReviewBinding(coordinatorLayout, binding_addonsView,
          backgroundLayout, cabCrossSellContainer, seriesFareCheckBox, fareBreakupContainer,
          paymentOptionContainer, sectorDetailsContainer, flightReviewScrollView,
          binding_flySustainView, headingsLayout, shimmerLayout, reviewLoadingLayout,
          coordinatorLayout, optionalAddonsLayout, preloaderLayout, binding_primeExclusiveOffer,
          promoCodeView, seriesFareCardView, seriesFareLayout, sessionTimerLayout,
          travelForReasonView, travelGuidelinesLayout, importantInfoText, seriesErrorMessage,
          binding_yatraCancellation, binding_yatraCareProtection);
    }
    // This point is reached only through a break, with id left on the first absent view. For
    // example, if only R.id.promoCodeView is absent, the fifteen earlier lookups and three nested
    // binds run, and then the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
