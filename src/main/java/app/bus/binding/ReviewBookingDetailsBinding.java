/*
 * Gives typed access to the activity_review_booking_details layout: a pay button, four detail card
 * views, a toolbar, a cancellation-policy text view, and the root LinearLayout. The root is
 * exposed both as rootContainer and through getRoot. inflate builds the tree and passes it to
 * bind, which resolves the children in a fixed order. bind throws a NullPointerException carrying
 * the resource name of the first child it cannot find.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalritro.mini.appcommon.ui.view.BoardingDetailView;
import com.zalritro.mini.appcommon.ui.view.BusDetailView;
import com.zalritro.mini.appcommon.ui.view.PricingDetailView;
import com.zalritro.mini.appcommon.ui.view.SourceToDestinationView;
import com.zalritro.mini.appcommon.ui.view.YButton;
import com.zalritro.mini.bus.R;

public final class ReviewBookingDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YButton btnPay;

  @NonNull
  public final BoardingDetailView cardBoardingDetail;

  @NonNull
  public final BusDetailView cardBusDetail;

  @NonNull
  public final PricingDetailView cardPriceDetail;

  @NonNull
  public final SourceToDestinationView cardSourceToDestination;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancellationPolicy;

  private ReviewBookingDetailsBinding(@NonNull LinearLayout rootView, @NonNull YButton btnPay,
      @NonNull BoardingDetailView cardBoardingDetail, @NonNull BusDetailView cardBusDetail,
      @NonNull PricingDetailView cardPriceDetail,
      @NonNull SourceToDestinationView cardSourceToDestination,
      @NonNull LinearLayout rootContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvCancellationPolicy) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardBoardingDetail = cardBoardingDetail;
    this.cardBusDetail = cardBusDetail;
    this.cardPriceDetail = cardPriceDetail;
    this.cardSourceToDestination = cardSourceToDestination;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.tvCancellationPolicy = tvCancellationPolicy;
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
  public static ReviewBookingDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_pay;
      YButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // These ids mix underscores with camel case, for example card_boardingDetail. The R.id names
      // must be written exactly this way to match the layout.
      id = R.id.card_boardingDetail;
      BoardingDetailView cardBoardingDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardBoardingDetail == null) {
        break missingId;
      }

      id = R.id.card_busDetail;
      BusDetailView cardBusDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardBusDetail == null) {
        break missingId;
      }

      id = R.id.card_priceDetail;
      PricingDetailView cardPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceDetail == null) {
        break missingId;
      }

      id = R.id.card_sourceToDestination;
      SourceToDestinationView cardSourceToDestination = ViewBindings.findChildViewById(rootView, id);
      if (cardSourceToDestination == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // beneath rootView. A root of another type throws ClassCastException here, after the first
      // five children have been found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // The ids toolbar and tv_cancellation_policy also appear in other bindings of this package.
      // Each bind searches only beneath the root it is given, so the lookups do not reach into
      // another screen's tree.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_policy;
      TextView tvCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicy == null) {
        break missingId;
      }

      return new ReviewBookingDetailsBinding((LinearLayout) rootView, btnPay, cardBoardingDetail,
          cardBusDetail, cardPriceDetail, cardSourceToDestination, rootContainer, toolbar,
          tvCancellationPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind receives this layout's root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
