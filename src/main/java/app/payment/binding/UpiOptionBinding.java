/*
 * Binds the UPI option layout to a holder of fifteen direct child views plus a nested binding for
 * its divider. bind checks ids in a fixed order, stopping at the first absent view and throwing a
 * NullPointerException with that id's resource name. The divider is special: once found, it is
 * handed to DoubleDividerBinding.bind, and the result is kept instead of the raw view. Both
 * inflate overloads end in bind, so every path that creates a holder runs the same checks.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;
import util.ViewBindings2;

public final class UpiOptionBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the divider view, not the view itself; its own fields come
   * from DoubleDividerBinding.
   */
  @NonNull
  public final DoubleDividerBinding dividerBinding;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout linearLayoutPayUpi;

  @NonNull
  public final Button payNowButton;

  /**
   * Typed as plain View, so only generic View calls such as setVisibility apply without a cast.
   */
  @NonNull
  public final View paymentOptionDivider;

  @NonNull
  public final View paymentOptionDivider2;

  /**
   * Separate from upiOptionsRecyclerView below; each RecyclerView needs its own adapter and layout
   * manager before it shows items.
   */
  @NonNull
  public final RecyclerView upiSuggestionRecyclerView;

  @NonNull
  public final TextView termsConditionTextView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView userAgreementTextView;

  @NonNull
  public final TextView covid19TextView;

  @NonNull
  public final EditText upiIdEditText;

  @NonNull
  public final LinearLayout upiOptionLayout;

  @NonNull
  public final RecyclerView upiOptionsRecyclerView;

  @NonNull
  public final TextView upiTextView;

  /**
   * Private; bind is the only caller, after every argument has been found.
   */
  private UpiOptionBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleDividerBinding dividerBinding, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull LinearLayout linearLayoutPayUpi,
      @NonNull Button payNowButton, @NonNull View paymentOptionDivider,
      @NonNull View paymentOptionDivider2, @NonNull RecyclerView upiSuggestionRecyclerView,
      @NonNull TextView termsConditionTextView, @NonNull TextView privacyPolicyTextView,
      @NonNull TextView userAgreementTextView, @NonNull TextView covid19TextView,
      @NonNull EditText upiIdEditText, @NonNull LinearLayout upiOptionLayout,
      @NonNull RecyclerView upiOptionsRecyclerView, @NonNull TextView upiTextView) {
    this.rootView = rootView;
    this.dividerBinding = dividerBinding;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.linearLayoutPayUpi = linearLayoutPayUpi;
    this.payNowButton = payNowButton;
    this.paymentOptionDivider = paymentOptionDivider;
    this.paymentOptionDivider2 = paymentOptionDivider2;
    this.upiSuggestionRecyclerView = upiSuggestionRecyclerView;
    this.termsConditionTextView = termsConditionTextView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.userAgreementTextView = userAgreementTextView;
    this.covid19TextView = covid19TextView;
    this.upiIdEditText = upiIdEditText;
    this.upiOptionLayout = upiOptionLayout;
    this.upiOptionsRecyclerView = upiOptionsRecyclerView;
    this.upiTextView = upiTextView;
  }

  /**
   * Returns getRoot's LinearLayout typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; the caller places getRoot itself.
   */
  @NonNull
  public static UpiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflater always returns the layout unattached and the
    // step below adds it, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.upi_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiOptionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id set.
    int id;
    // With, for example, payNow and upi_text_view both absent, the four lookups before payNow
    // succeed, the break fires at payNow, and that is the id reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings2.findOptionalView(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs only after the null check above, so DoubleDividerBinding.bind never receives null
      // here; anything it throws propagates out of this method unchanged, bypassing the missing-id
      // message below.
      DoubleDividerBinding dividerBinding = DoubleDividerBinding.bind(divider);

      // The divider lookup above has succeeded by this point, so a failure from here on never
      // reports the divider id.
      id = R.id.error_iv;
      ImageView errorIcon = ViewBindings2.findOptionalView(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorText = ViewBindings2.findOptionalView(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.linear_layout_pay_upi;
      LinearLayout linearLayoutPayUpi = ViewBindings2.findOptionalView(rootView, id);
      if (linearLayoutPayUpi == null) {
        break missingId;
      }

      id = R.id.payNow;
      Button payNowButton = ViewBindings2.findOptionalView(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.payment_option_divider;
      View paymentOptionDivider = ViewBindings2.findOptionalView(rootView, id);
      if (paymentOptionDivider == null) {
        break missingId;
      }

      id = R.id.payment_option_divider2;
      View paymentOptionDivider2 = ViewBindings2.findOptionalView(rootView, id);
      if (paymentOptionDivider2 == null) {
        break missingId;
      }

      id = R.id.rv_upi_suggestion;
      RecyclerView upiSuggestionRecyclerView = ViewBindings2.findOptionalView(rootView, id);
      if (upiSuggestionRecyclerView == null) {
        break missingId;
      }

      // Same id as in StringSource; the search is confined to this rootView, so the two layouts
      // can each own a view with it.
      id = R.id.terrmscondition_textview;
      TextView termsConditionTextView = ViewBindings2.findOptionalView(rootView, id);
      if (termsConditionTextView == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView privacyPolicyTextView = ViewBindings2.findOptionalView(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView userAgreementTextView = ViewBindings2.findOptionalView(rootView, id);
      if (userAgreementTextView == null) {
        break missingId;
      }

      id = R.id.tv_user_covid_19;
      TextView covid19TextView = ViewBindings2.findOptionalView(rootView, id);
      if (covid19TextView == null) {
        break missingId;
      }

      id = R.id.upi_id_editText;
      EditText upiIdEditText = ViewBindings2.findOptionalView(rootView, id);
      if (upiIdEditText == null) {
        break missingId;
      }

      id = R.id.upi_option;
      LinearLayout upiOptionLayout = ViewBindings2.findOptionalView(rootView, id);
      if (upiOptionLayout == null) {
        break missingId;
      }

      id = R.id.upi_options_recyler_view;
      RecyclerView upiOptionsRecyclerView = ViewBindings2.findOptionalView(rootView, id);
      if (upiOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.upi_text_view;
      TextView upiTextView = ViewBindings2.findOptionalView(rootView, id);
      if (upiTextView == null) {
        break missingId;
      }

      // Only reachable once all sixteen lookups have succeeded; the root must be a LinearLayout or
      // the cast throws.
      return new UpiOptionBinding((LinearLayout) rootView, dividerBinding, errorIcon, errorText,
          linearLayoutPayUpi, payNowButton, paymentOptionDivider, paymentOptionDivider2,
          upiSuggestionRecyclerView, termsConditionTextView, privacyPolicyTextView,
          userAgreementTextView, covid19TextView, upiIdEditText, upiOptionLayout,
          upiOptionsRecyclerView, upiTextView);
    }
    // The break leaves id at the failing lookup; getResourceName renders it as a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
