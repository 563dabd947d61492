/*
 * Binds the optional add-on section: a LinearLayout root holding three RelativeLayout groups, two
 * check boxes, four text views, two divider views and a button. inflate creates the tree from
 * R.layout.optional_addon_layout. bind resolves all twelve children by id, in the order the fields
 * are declared, before building the binding. The first child whose lookup returns null ends the
 * search, and bind throws NullPointerException with that id's resource name, so views are never
 * partly bound.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Only bind creates instances, through the private constructor, so all twelve child fields are set
 * from successful lookups.
 */
public final class OptionalAddonBinding {
  @NonNull
  private final LinearLayout addonRoot;

  @NonNull
  public final RelativeLayout addonAgeVerifyLayout;

  @NonNull
  public final CheckBox addonEnabledCheckbox;

  @NonNull
  public final TextView addonHeaderText;

  @NonNull
  public final RelativeLayout addonInsuranceLayout;

  @NonNull
  public final TextView addonSubtextText;

  @NonNull
  public final RelativeLayout addonTncLayout;

  @NonNull
  public final CheckBox addonAgeEnabledCheckbox;

  @NonNull
  public final TextView addonAgeHeaderText;

  @NonNull
  public final TextView addonTextText;

  /**
   * Both divider fields are plain View, so bind makes no cast for them and accepts any view class
   * under the ids deviderone and divider.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View divider;

  @NonNull
  public final Button tncButton;

  /**
   * Takes the root first and then the twelve children in the same order bind finds them.
   */
  private OptionalAddonBinding(@NonNull LinearLayout rootView,
                               @NonNull RelativeLayout addonAgeVerifyLayout,
                               @NonNull CheckBox addonEnabledCheckbox,
                               @NonNull TextView addonHeaderText,
                               @NonNull RelativeLayout addonInsuranceLayout,
                               @NonNull TextView addonSubtextText,
                               @NonNull RelativeLayout addonTncLayout,
                               @NonNull CheckBox addonAgeEnabledCheckbox,
                               @NonNull TextView addonAgeHeaderText,
                               @NonNull TextView addonTextText,
                               @NonNull View dividerOne,
                               @NonNull View divider,
                               @NonNull Button tncButton) {
    this.addonRoot = rootView;
    this.addonAgeVerifyLayout = addonAgeVerifyLayout;
    this.addonEnabledCheckbox = addonEnabledCheckbox;
    this.addonHeaderText = addonHeaderText;
    this.addonInsuranceLayout = addonInsuranceLayout;
    this.addonSubtextText = addonSubtextText;
    this.addonTncLayout = addonTncLayout;
    this.addonAgeEnabledCheckbox = addonAgeEnabledCheckbox;
    this.addonAgeHeaderText = addonAgeHeaderText;
    this.addonTextText = addonTextText;
    this.dividerOne = dividerOne;
    this.divider = divider;
    this.tncButton = tncButton;
  }

  // Same root as getRoot(), typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return addonRoot;
  }

  @NonNull
  public static OptionalAddonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalAddonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; the addView below does when asked, and attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.optional_addon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalAddonBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before searching, so after a break id still names the failing view;
    // for example, a missing tnc_button is reported only after the eleven earlier children were
    // all found.
    missingId: {
      id = R.id.addon_age_verify_relativelayout;
      RelativeLayout addonAgeVerifyLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (addonAgeVerifyLayout == null) {
        break missingId;
      }

      id = R.id.addon_enabled_checkbox;
      // The casts assume the layout's classes; if a CheckBox id holds another view class,
      // ClassCastException is thrown and the missing-id message is bypassed.
      CheckBox addonEnabledCheckbox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (addonEnabledCheckbox == null) {
        break missingId;
      }

      id = R.id.addon_header_textview;
      TextView addonHeaderText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (addonHeaderText == null) {
        break missingId;
      }

      id = R.id.addon_insurance_relativelayout;
      RelativeLayout addonInsuranceLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (addonInsuranceLayout == null) {
        break missingId;
      }

      id = R.id.addon_subtext_textview;
      TextView addonSubtextText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (addonSubtextText == null) {
        break missingId;
      }

      id = R.id.addon_tnc_relativelayout;
      RelativeLayout addonTncLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (addonTncLayout == null) {
        break missingId;
      }

      id = R.id.addonage_enabled_checkbox;
      CheckBox addonAgeEnabledCheckbox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (addonAgeEnabledCheckbox == null) {
        break missingId;
      }

      id = R.id.addonage_header_textview;
      TextView addonAgeHeaderText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (addonAgeHeaderText == null) {
        break missingId;
      }

      id = R.id.addontext_textview;
      TextView addonTextText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (addonTextText == null) {
        break missingId;
      }

      id = R.id.deviderone;
      View dividerOne = ViewBindings2.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tnc_button;
      Button tncButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (tncButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every child lookup has succeeded.
      return new OptionalAddonBinding((LinearLayout) rootView, addonAgeVerifyLayout,
          addonEnabledCheckbox, addonHeaderText, addonInsuranceLayout, addonSubtextText,
          addonTncLayout, addonAgeEnabledCheckbox, addonAgeHeaderText, addonTextText, dividerOne,
          divider, tncButton);
    }
    // The message is built from getResourceName of the id left in id, for example the full
    // resource name of addonage_header_textview if that was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
