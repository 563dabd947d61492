/*
 * Binds a cancellation-protection screen rooted in a ScrollView. The holder keeps seven directly
 * held views (five text views, a RelativeLayout and a SwitchCompat toggle) and three nested
 * binding objects for sub-layouts. inflate creates the layout and passes its root to bind. bind
 * walks ten ids in a fixed order and wraps each container view in its own binding through that
 * class's bind. The holder is constructed only after every id is found, and a missing id stops the
 * walk with a NullPointerException naming that id's resource.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CancellationProtectionBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cancellationProtectionHeading;

  /**
   * Wraps the container found under R.id.ll_view_benefits_layout, so that container's children are
   * reached through this nested binding rather than through fields here.
   */
  @NonNull
  public final CancellationBenefitsBinding viewBenefitsLayout;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final SwitchCompat toggleCancellation;

  @NonNull
  public final TextView payAddonCpaMessage;

  @NonNull
  public final TextView viewBenefits;

  @NonNull
  public final TextView zeroCancelCpaText;

  /**
   * Nested binding over the container found under R.id.yatra_cancel_terms_n_condition, built from
   * that container alone.
   */
  @NonNull
  public final YatraCancellationTermsNConditionBinding cancelTermsLayout;

  /**
   * Nested binding over the container found under R.id.yatra_travel_smart_view.
   */
  @NonNull
  public final TravelSmartViewBinding travelSmartView;

  private CancellationProtectionBinding(@NonNull ScrollView rootView,
      @NonNull TextView cancellationProtectionHeading,
      @NonNull CancellationBenefitsBinding viewBenefitsLayout, @NonNull TextView newLabel,
      @NonNull RelativeLayout parentLayout, @NonNull SwitchCompat toggleCancellation,
      @NonNull TextView payAddonCpaMessage, @NonNull TextView viewBenefits,
      @NonNull TextView zeroCancelCpaText,
      @NonNull YatraCancellationTermsNConditionBinding cancelTermsLayout,
      @NonNull TravelSmartViewBinding travelSmartView) {
    this.rootView = rootView;
    this.cancellationProtectionHeading = cancellationProtectionHeading;
    this.viewBenefitsLayout = viewBenefitsLayout;
    this.newLabel = newLabel;
    this.parentLayout = parentLayout;
    this.toggleCancellation = toggleCancellation;
    this.payAddonCpaMessage = payAddonCpaMessage;
    this.viewBenefits = viewBenefits;
    this.zeroCancelCpaText = zeroCancelCpaText;
    this.cancelTermsLayout = cancelTermsLayout;
    this.travelSmartView = travelSmartView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static CancellationProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationProtectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false; the view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.yatra_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationProtectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The ids are checked in a fixed order and the first null breaks out, so the reported id is
    // the earliest missing one in this sequence, not every missing one.
    missingId: {
      id = R.id.cancellation_protection_heading;
      TextView cancellationProtectionHeading = ViewBindings2.findChildViewById(rootView, id);
      if (cancellationProtectionHeading == null) {
        break missingId;
      }

      id = R.id.ll_view_benefits_layout;
      View viewBenefitsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (viewBenefitsLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before any later id is
      // looked up, and it receives only that container as its root.
      CancellationBenefitsBinding binding_viewBenefitsLayout = CancellationBenefitsBinding.bind(viewBenefitsLayout);

      id = R.id.new_label;
      TextView newLabel = ViewBindings2.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings2.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.toggle_yatra_cancellation;
      SwitchCompat toggleCancellation = ViewBindings2.findChildViewById(rootView, id);
      if (toggleCancellation == null) {
        break missingId;
      }

      id = R.id.tv_pay_addon_cpa_msg;
      TextView payAddonCpaMessage = ViewBindings2.findChildViewById(rootView, id);
      if (payAddonCpaMessage == null) {
        break missingId;
      }

      id = R.id.tv_view_benfits;
      TextView viewBenefits = ViewBindings2.findChildViewById(rootView, id);
      if (viewBenefits == null) {
        break missingId;
      }

      id = R.id.tv_zero_cancel_cpa_text;
      TextView zeroCancelCpaText = ViewBindings2.findChildViewById(rootView, id);
      if (zeroCancelCpaText == null) {
        break missingId;
      }

      id = R.id.yatra_cancel_terms_n_condition;
      View cancelTermsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (cancelTermsLayout == null) {
        break missingId;
      }
      // Built immediately after its container is found, like the other nested bindings, so its
      // work runs before the travel-smart lookup.
      YatraCancellationTermsNConditionBinding binding_cancelTermsLayout = YatraCancellationTermsNConditionBinding.bind(cancelTermsLayout);

      id = R.id.yatra_travel_smart_view;
      View travelSmartView = ViewBindings2.findChildViewById(rootView, id);
      if (travelSmartView == null) {
        break missingId;
      }
      TravelSmartViewBinding binding_travelSmartView = TravelSmartViewBinding.bind(travelSmartView);

      // Reaching this line means all ten lookups returned non-null; the cast then requires the
      // root to be a ScrollView.
      return new CancellationProtectionBinding((ScrollView) rootView, cancellationProtectionHeading,
          binding_viewBenefitsLayout, newLabel, parentLayout, toggleCancellation,
          payAddonCpaMessage, viewBenefits, zeroCancelCpaText, binding_cancelTermsLayout,
          binding_travelSmartView);
    }
    // Only reached through a break, so id still holds the value set just before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
