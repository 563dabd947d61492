/*
 * Holds typed references to the views of one inflated insurance layout, so callers can reach them
 * without their own id lookups. The inflate overloads build the tree from the layout resource and
 * hand its root to bind. bind looks up fourteen required descendants by id and passes them, with
 * the root cast to RelativeLayout, to the private constructor. Every field is final and set once,
 * so an instance belongs to a single tree and must be rebuilt for a new one. bind throws rather
 * than return a partly filled binding.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

/**
 * Instances come only from bind, because the constructor is private; each one wraps exactly one
 * view tree.
 */
public final class InsuranceLayoutBinding {
  /**
   * The top view of the bound tree, kept private and exposed only through getRoot and getRootView.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Declared as SwitchCompat, so the view behind this id must be a SwitchCompat or a subclass;
   * otherwise bind fails with a ClassCastException at its lookup, not with the missing-view
   * exception.
   */
  @NonNull
  public final SwitchCompat addonEnabledCheckbox;

  @NonNull
  public final TextView addonHeaderTextview;

  @NonNull
  public final TextView addonSubtextTextview;

  @NonNull
  public final TextView flightReviewInsuranceAgeText;

  @NonNull
  public final TextView flightReviewInsurancePerPersonText;

  @NonNull
  public final RelativeLayout insuranceBenefitsCompactLayout;

  @NonNull
  public final ImageView insuranceBenefitsDropDownArrow;

  @NonNull
  public final View insuranceBenefitsSectionDivider;

  @NonNull
  public final TextView insuranceBenefitsTextview;

  /**
   * bind only finds this RecyclerView and configures nothing on it.
   */
  @NonNull
  public final RecyclerView insuranceClaimTypes;

  /**
   * Bound from R.id.insurance_text, not from an id spelled like the field, so search the layout
   * for that id when changing it.
   */
  @NonNull
  public final RelativeLayout insuranceTextLayout;

  @NonNull
  public final TextView tncButton;

  @NonNull
  public final RelativeLayout travelParent;

  @NonNull
  public final TextView viewAllPolicyBenefitsTextview;

  private InsuranceLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull SwitchCompat addonEnabledCheckbox, @NonNull TextView addonHeaderTextview,
      @NonNull TextView addonSubtextTextview, @NonNull TextView flightReviewInsuranceAgeText,
      @NonNull TextView flightReviewInsurancePerPersonText,
      @NonNull RelativeLayout insuranceBenefitsCompactLayout,
      @NonNull ImageView insuranceBenefitsDropDownArrow,
      @NonNull View insuranceBenefitsSectionDivider, @NonNull TextView insuranceBenefitsTextview,
      @NonNull RecyclerView insuranceClaimTypes, @NonNull RelativeLayout insuranceTextLayout,
      @NonNull TextView tncButton, @NonNull RelativeLayout travelParent,
      @NonNull TextView viewAllPolicyBenefitsTextview) {
    this.rootLayout = rootLayout;
    this.addonEnabledCheckbox = addonEnabledCheckbox;
    this.addonHeaderTextview = addonHeaderTextview;
    this.addonSubtextTextview = addonSubtextTextview;
    this.flightReviewInsuranceAgeText = flightReviewInsuranceAgeText;
    this.flightReviewInsurancePerPersonText = flightReviewInsurancePerPersonText;
    this.insuranceBenefitsCompactLayout = insuranceBenefitsCompactLayout;
    this.insuranceBenefitsDropDownArrow = insuranceBenefitsDropDownArrow;
    this.insuranceBenefitsSectionDivider = insuranceBenefitsSectionDivider;
    this.insuranceBenefitsTextview = insuranceBenefitsTextview;
    this.insuranceClaimTypes = insuranceClaimTypes;
    this.insuranceTextLayout = insuranceTextLayout;
    this.tncButton = tncButton;
    this.travelParent = travelParent;
    this.viewAllPolicyBenefitsTextview = viewAllPolicyBenefitsTextview;
  }

  /**
   * Returns the same object as getRoot, widened to View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates a detached tree with no parent, so root-level layout attributes in the XML have no
   * container to take effect against.
   */
  @NonNull
  public static InsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static InsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root itself while a non-null parent still
    // supplies layout params; passing true would return parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.insurance_layout, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child; bind still receives the root, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below and stop at the first miss, so fixing one missing id can
   * expose the next one on the following run.
   */
  @NonNull
  public static InsuranceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each null check jump straight to the error path with id still holding
    // the failed lookup: if addon_enabled_checkbox is found but addon_header_textview is not, id
    // equals R.id.addon_header_textview when control leaves the block.
    missingId: {
      id = R.id.addon_enabled_checkbox;
      SwitchCompat addonEnabledCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addonEnabledCheckbox == null) {
        break missingId;
      }

      id = R.id.addon_header_textview;
      TextView addonHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (addonHeaderTextview == null) {
        break missingId;
      }

      id = R.id.addon_subtext_textview;
      TextView addonSubtextTextview = ViewBindings.findChildViewById(rootView, id);
      if (addonSubtextTextview == null) {
        break missingId;
      }

      id = R.id.flight_review_insurance_age_text;
      TextView flightReviewInsuranceAgeText = ViewBindings.findChildViewById(rootView, id);
      if (flightReviewInsuranceAgeText == null) {
        break missingId;
      }

      id = R.id.flight_review_insurance_per_person_text;
      TextView flightReviewInsurancePerPersonText = ViewBindings.findChildViewById(rootView, id);
      if (flightReviewInsurancePerPersonText == null) {
        break missingId;
      }

      id = R.id.insurance_benefits_compact_layout;
      RelativeLayout insuranceBenefitsCompactLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceBenefitsCompactLayout == null) {
        break missingId;
      }

      id = R.id.insurance_benefits_drop_down_arrow;
      ImageView insuranceBenefitsDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (insuranceBenefitsDropDownArrow == null) {
        break missingId;
      }

      id = R.id.insurance_benefits_section_divider;
      View insuranceBenefitsSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (insuranceBenefitsSectionDivider == null) {
        break missingId;
      }

      id = R.id.insurance_benefits_textview;
      TextView insuranceBenefitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (insuranceBenefitsTextview == null) {
        break missingId;
      }

      id = R.id.insurance_claim_types;
      RecyclerView insuranceClaimTypes = ViewBindings.findChildViewById(rootView, id);
      if (insuranceClaimTypes == null) {
        break missingId;
      }

      id = R.id.insurance_text;
      RelativeLayout insuranceTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTextLayout == null) {
        break missingId;
      }

      id = R.id.tnc_button;
      TextView tncButton = ViewBindings.findChildViewById(rootView, id);
      if (tncButton == null) {
        break missingId;
      }

      id = R.id.travel_parent;
      RelativeLayout travelParent = ViewBindings.findChildViewById(rootView, id);
      if (travelParent == null) {
        break missingId;
      }

      id = R.id.view_all_policy_benefits_textview;
      TextView viewAllPolicyBenefitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewAllPolicyBenefitsTextview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new InsuranceLayoutBinding((RelativeLayout) rootView, addonEnabledCheckbox,
          addonHeaderTextview, addonSubtextTextview, flightReviewInsuranceAgeText,
          flightReviewInsurancePerPersonText, insuranceBenefitsCompactLayout,
          insuranceBenefitsDropDownArrow, insuranceBenefitsSectionDivider,
          insuranceBenefitsTextview, insuranceClaimTypes, insuranceTextLayout, tncButton,
          travelParent, viewAllPolicyBenefitsTextview);
    }
    // getResourceName turns the stored id into its full package:type/entry name, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so no partially filled instance reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
