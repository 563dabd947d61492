/*
 * Holds typed references to the ten child views of one inflated block, among them a switch, a
 * non-scrolling list and two nested RelativeLayouts. inflate builds the tree and hands its root to
 * bind. bind resolves each id in a fixed order and calls the private constructor only when every
 * lookup succeeded. Any missing view ends in an exception instead of an object, so all public
 * fields of a returned instance are non-null.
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

import com.zalritro.appcommons.NonScrollListView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CareProtectionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView careProtectionHeading;

  @NonNull
  public final TextView headingBenefits;

  @NonNull
  public final NonScrollListView listviewBenifits;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final ImageView protectionImageview;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlCareProtection;

  @NonNull
  public final SwitchCompat toggleCare;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView tvTravleSmart;

  private CareProtectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView careProtectionHeading, @NonNull TextView headingBenefits,
      @NonNull NonScrollListView listviewBenifits, @NonNull TextView newLabel,
      @NonNull ImageView protectionImageview, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlCareProtection, @NonNull SwitchCompat toggleCare,
      @NonNull TextView tvTermsAndCondition, @NonNull TextView tvTravleSmart) {
    this.rootView = rootView;
    this.careProtectionHeading = careProtectionHeading;
    this.headingBenefits = headingBenefits;
    this.listviewBenifits = listviewBenifits;
    this.newLabel = newLabel;
    this.protectionImageview = protectionImageview;
    this.relativeLayout = relativeLayout;
    this.rlCareProtection = rlCareProtection;
    this.toggleCare = toggleCare;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTravleSmart = tvTravleSmart;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareProtectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent. The
    // manual addView below then attaches it, which is why attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.yatra_care_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareProtectionBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so when a break leaves the block the message below
    // names exactly that view. With several views absent, only the first in lookup order, starting
    // at the heading, is reported.
    int id;
    missingId: {
      id = R.id.care_protection_heading;
      TextView careProtectionHeading = ViewBindings2.findChildViewById(rootView, id);
      if (careProtectionHeading == null) {
        break missingId;
      }

      id = R.id.heading_benefits;
      TextView headingBenefits = ViewBindings2.findChildViewById(rootView, id);
      if (headingBenefits == null) {
        break missingId;
      }

      id = R.id.listview_benifits;
      NonScrollListView listviewBenifits = ViewBindings2.findChildViewById(rootView, id);
      if (listviewBenifits == null) {
        break missingId;
      }

      id = R.id.new_label;
      TextView newLabel = ViewBindings2.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.protection_imageview;
      ImageView protectionImageview = ViewBindings2.findChildViewById(rootView, id);
      if (protectionImageview == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_care_protection;
      RelativeLayout rlCareProtection = ViewBindings2.findChildViewById(rootView, id);
      if (rlCareProtection == null) {
        break missingId;
      }

      // The id's resource name does not match the field name toggleCare; the field is filled from
      // this id, so renaming either one needs the other checked.
      id = R.id.toggle_yatra_care;
      SwitchCompat toggleCare = ViewBindings2.findChildViewById(rootView, id);
      if (toggleCare == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      TextView tvTermsAndCondition = ViewBindings2.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tv_travle_smart;
      TextView tvTravleSmart = ViewBindings2.findChildViewById(rootView, id);
      if (tvTravleSmart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all ten
      // children were found.
      return new CareProtectionBinding((RelativeLayout) rootView, careProtectionHeading,
          headingBenefits, listviewBenifits, newLabel, protectionImageview, relativeLayout,
          rlCareProtection, toggleCare, tvTermsAndCondition, tvTravleSmart);
    }
    // Turns the failed id into its resource name, so the exception text shows the view's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
