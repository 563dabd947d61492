/*
 * Binds the seven required children of the view_policy_benefits_activity layout to typed final
 * fields under a ScrollView root: three CardViews, two LinearLayouts, a RecyclerView and a
 * TextView. inflate builds the tree and passes its root to bind, and callers that already hold an
 * inflated tree can call bind directly. bind looks up each child by id and stops at the first
 * missing one, throwing a NullPointerException with its resource name; otherwise it returns a
 * binding in which no field is null.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ViewPolicyBenefitsBinding {
  /**
   * Kept private and exposed through getRoot as a ScrollView and through getRootView as a View;
   * both return this object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView servicesDescriptionCard;

  @NonNull
  public final LinearLayout servicesDescriptionLayout;

  @NonNull
  public final CardView benefitsDescriptionCard;

  @NonNull
  public final LinearLayout benefitsDescriptionLayout;

  /**
   * Bound to policy_benefits_claim_types; the cast in bind, not the id, is what requires this view
   * to be a CardView.
   */
  @NonNull
  public final CardView claimTypesCard;

  /**
   * Bound to policy_benefits_claim_types_gridview but typed as RecyclerView, so the view under
   * that id must be a RecyclerView, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView claimTypesGrid;

  @NonNull
  public final TextView disclaimer;

  /**
   * Three CardView and two LinearLayout parameters share types, so arguments must be passed in
   * this exact order; a swap compiles but stores the wrong views in the fields.
   */
  private ViewPolicyBenefitsBinding(@NonNull ScrollView rootView,
      @NonNull CardView servicesDescriptionCard, @NonNull LinearLayout servicesDescriptionLayout,
      @NonNull CardView benefitsDescriptionCard, @NonNull LinearLayout benefitsDescriptionLayout,
      @NonNull CardView claimTypesCard, @NonNull RecyclerView claimTypesGrid,
      @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.servicesDescriptionCard = servicesDescriptionCard;
    this.servicesDescriptionLayout = servicesDescriptionLayout;
    this.benefitsDescriptionCard = benefitsDescriptionCard;
    this.benefitsDescriptionLayout = benefitsDescriptionLayout;
    this.claimTypesCard = claimTypesCard;
    this.claimTypesGrid = claimTypesGrid;
    this.disclaimer = disclaimer;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return this.rootView;
  }

  @NonNull
  public static ViewPolicyBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPolicyBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent supplying layout params only; attaching is done by addView
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_policy_benefits_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPolicyBenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order. Example: with policy_benefits_claim_types and tv_disclaimer both
    // missing, the first four lookups succeed and the fifth breaks, so the message names
    // policy_benefits_claim_types and tv_disclaimer is never checked.
    missingId: {
      id = R.id.policies_asst_services_description_card;
      CardView servicesDescriptionCard = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (servicesDescriptionCard == null) {
        break missingId;
      }

      id = R.id.policies_asst_services_description_layout;
      LinearLayout servicesDescriptionLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (servicesDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.policies_insurance_benefits_description_card;
      CardView benefitsDescriptionCard = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (benefitsDescriptionCard == null) {
        break missingId;
      }

      id = R.id.policies_insurance_benefits_description_layout;
      LinearLayout benefitsDescriptionLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (benefitsDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.policy_benefits_claim_types;
      CardView claimTypesCard = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (claimTypesCard == null) {
        break missingId;
      }

      id = R.id.policy_benefits_claim_types_gridview;
      RecyclerView claimTypesGrid = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (claimTypesGrid == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView disclaimer = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new ViewPolicyBenefitsBinding((ScrollView) rootView, servicesDescriptionCard,
          servicesDescriptionLayout, benefitsDescriptionCard, benefitsDescriptionLayout,
          claimTypesCard, claimTypesGrid, disclaimer);
    }
    // Converts the int id left at the break into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
