/*
 * Binds the pay-later fragment layout, rooted in a LinearLayout, to its RecyclerView and four text
 * views. Callers either inflate the layout through an inflate overload or hand an existing view to
 * bind. Both paths end in bind, which checks the five children in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it returns a holder whose final
 * fields keep those views for the binding's lifetime.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class LazyPayFragmentBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout, and getRootView, typed as View; both
   * return this object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerViewPayLater;

  @NonNull
  public final TextView terrmsConditionText;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserCovid19;

  private LazyPayFragmentBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerViewPayLater, @NonNull TextView terrmsConditionText,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvUserCovid19) {
    this.root = root;
    this.recyclerViewPayLater = recyclerViewPayLater;
    this.terrmsConditionText = terrmsConditionText;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserCovid19 = tvUserCovid19;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LazyPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LazyPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned rather than the parent; a
    // true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lazy_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LazyPayFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The RecyclerView is checked first, so a layout missing it is reported under
    // recycler_view_pay_later even when later text views are also absent.
    missingId: {
      id = R.id.recycler_view_pay_later;
      RecyclerView recyclerViewPayLater = ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewPayLater == null) {
        break missingId;
      }

      id = R.id.terrmscondition_textview;
      TextView terrmsConditionText = ViewBindings2.findChildViewById(rootView, id);
      if (terrmsConditionText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings2.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings2.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_covid_19;
      TextView tvUserCovid19 = ViewBindings2.findChildViewById(rootView, id);
      if (tvUserCovid19 == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new LazyPayFragmentBinding((LinearLayout) rootView, recyclerViewPayLater,
          terrmsConditionText, tvPrivacyPolicy, tvUserAgreement, tvUserCovid19);
    }
    // id still holds the failing lookup's id here, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
