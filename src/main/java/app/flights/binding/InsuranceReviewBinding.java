/*
 * Wraps the insurance review screen: a ScrollView root with eleven named child views, among them a
 * CardView, a Button, a RecyclerView and a GradientTextView. inflate builds the tree from
 * R.layout.insurance_review_layout and passes its root to bind. bind resolves every child by id in
 * the order the fields are declared. The binding is returned only when all eleven are found. The
 * first missing one stops the lookups and is reported through a NullPointerException carrying its
 * resource name.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.views.GradientTextView;
import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Built only by bind through the private constructor, so an instance never holds a null view.
 */
public final class InsuranceReviewBinding {
  @NonNull
  private final ScrollView insuranceRoot;

  @NonNull
  public final CardView cardViewSuccessStory;

  @NonNull
  public final Button continueWithInsuranceButton;

  @NonNull
  public final TextView iWillRiskText;

  @NonNull
  public final TextView insuranceReviewBenefitsTextview;

  @NonNull
  public final RecyclerView insuranceReviewClaimTypes;

  @NonNull
  public final TextView insuranceReviewHeaderTextview;

  @NonNull
  public final TextView removeInsuranceTextview;

  /**
   * Held as a LinearLayout; bind casts the view under risk_travel_button to that class.
   */
  @NonNull
  public final LinearLayout riskTravelButton;

  /**
   * Held as a GradientTextView rather than a platform view; bind casts to that class, so the
   * layout must use it for this id or a ClassCastException follows.
   */
  @NonNull
  public final GradientTextView tvInsuranceHeading;

  @NonNull
  public final TextView tvInsuranceSubHeading;

  @NonNull
  public final TextView tvSuccessStory;

  /**
   * Parameters follow the field order; bind passes the root first and then the eleven children in
   * lookup order.
   */
  private InsuranceReviewBinding(@NonNull ScrollView rootView,
                                 @NonNull CardView cardViewSuccessStory,
                                 @NonNull Button continueWithInsuranceButton,
                                 @NonNull TextView iWillRiskText,
                                 @NonNull TextView insuranceReviewBenefitsTextview,
                                 @NonNull RecyclerView insuranceReviewClaimTypes,
                                 @NonNull TextView insuranceReviewHeaderTextview,
                                 @NonNull TextView removeInsuranceTextview,
                                 @NonNull LinearLayout riskTravelButton,
                                 @NonNull GradientTextView tvInsuranceHeading,
                                 @NonNull TextView tvInsuranceSubHeading,
                                 @NonNull TextView tvSuccessStory) {
    this.insuranceRoot = rootView;
    this.cardViewSuccessStory = cardViewSuccessStory;
    this.continueWithInsuranceButton = continueWithInsuranceButton;
    this.iWillRiskText = iWillRiskText;
    this.insuranceReviewBenefitsTextview = insuranceReviewBenefitsTextview;
    this.insuranceReviewClaimTypes = insuranceReviewClaimTypes;
    this.insuranceReviewHeaderTextview = insuranceReviewHeaderTextview;
    this.removeInsuranceTextview = removeInsuranceTextview;
    this.riskTravelButton = riskTravelButton;
    this.tvInsuranceHeading = tvInsuranceHeading;
    this.tvInsuranceSubHeading = tvInsuranceSubHeading;
    this.tvSuccessStory = tvSuccessStory;
  }

  // Same root as getRoot(), typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ScrollView getRoot() {
    return insuranceRoot;
  }

  @NonNull
  public static InsuranceReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent to build layout params from and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceReviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.insurance_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found. For
    // example, if i_will_risk_text is absent, the card and button were already found, the
    // remaining eight lookups are skipped, and that id is reported.
    missingId: {
      id = R.id.card_view_success_story;
      CardView cardViewSuccessStory = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (cardViewSuccessStory == null) {
        break missingId;
      }

      id = R.id.continue_with_insurance_button;
      Button continueWithInsuranceButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (continueWithInsuranceButton == null) {
        break missingId;
      }

      id = R.id.i_will_risk_text;
      TextView iWillRiskText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (iWillRiskText == null) {
        break missingId;
      }

      id = R.id.insurance_review_benefits_textview;
      TextView insuranceReviewBenefitsTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (insuranceReviewBenefitsTextview == null) {
        break missingId;
      }

      id = R.id.insurance_review_claim_types;
      // Cast to RecyclerView; a view of another class under this id throws ClassCastException
      // instead of taking the missing-id path.
      RecyclerView insuranceReviewClaimTypes = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (insuranceReviewClaimTypes == null) {
        break missingId;
      }

      id = R.id.insurance_review_header_textview;
      TextView insuranceReviewHeaderTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (insuranceReviewHeaderTextview == null) {
        break missingId;
      }

      id = R.id.remove_insurance_textview;
      TextView removeInsuranceTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (removeInsuranceTextview == null) {
        break missingId;
      }

      id = R.id.risk_travel_button;
      LinearLayout riskTravelButton = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (riskTravelButton == null) {
        break missingId;
      }

      id = R.id.tv_insurance_heading;
      GradientTextView tvInsuranceHeading = (GradientTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvInsuranceHeading == null) {
        break missingId;
      }

      id = R.id.tv_insurance_sub_heading;
      TextView tvInsuranceSubHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvInsuranceSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_success_story;
      TextView tvSuccessStory = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSuccessStory == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child lookup succeeded.
      return new InsuranceReviewBinding((ScrollView) rootView, cardViewSuccessStory,
          continueWithInsuranceButton, iWillRiskText, insuranceReviewBenefitsTextview,
          insuranceReviewClaimTypes, insuranceReviewHeaderTextview, removeInsuranceTextview,
          riskTravelButton, tvInsuranceHeading, tvInsuranceSubHeading, tvSuccessStory);
    }
    // The numeric id is converted back to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
