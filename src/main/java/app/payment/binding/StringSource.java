/*
 * Binds one inflated layout to a holder of sixteen required child views: a scroll view, CVV text
 * and input views, save-card controls, a stored-card list, a multipay section, a promo-code view
 * and a terms text view. Creation always goes through bind, either directly or after one of the
 * inflate overloads builds the tree from the layout resource. bind searches the ids one by one in
 * a fixed order and builds the holder only when all sixteen are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;
import com.zalritro.payment.views.PromoCodeView;
import util.ViewBindings2;

/**
 * Holder of final, public references; once built by bind, none of the fields can be null or
 * reassigned.
 */
public final class StringSource {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView cvvLessTextView;

  @NonNull
  public final TextView cvvTextView;

  @NonNull
  public final EditText cvvEditText;

  @NonNull
  public final ImageView saveInfoImage;

  @NonNull
  public final LinearLayout cardDetailsLayout;

  @NonNull
  public final ListView storedCardListView;

  @NonNull
  public final RelativeLayout multipayLayout;

  @NonNull
  public final TextView multipayTextView;

  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final LinearLayout cvvLessLayout;

  @NonNull
  public final RelativeLayout cvvRequiredLayout;

  @NonNull
  public final CheckBox saveCardCheckbox;

  @NonNull
  public final TextView saveCardTextView;

  @NonNull
  public final RelativeLayout storeCardLayout;

  @NonNull
  public final TextView termsConditionTextView;

  /**
   * Assigns fields in the same order as the parameters; adding a view means changing this
   * signature, the fields and the call at the end of bind together.
   */
  private StringSource(@NonNull RelativeLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextView cvvLessTextView, @NonNull TextView cvvTextView,
      @NonNull EditText cvvEditText, @NonNull ImageView saveInfoImage,
      @NonNull LinearLayout cardDetailsLayout, @NonNull ListView storedCardListView,
      @NonNull RelativeLayout multipayLayout, @NonNull TextView multipayTextView,
      @NonNull PromoCodeView promoCodeView, @NonNull LinearLayout cvvLessLayout,
      @NonNull RelativeLayout cvvRequiredLayout, @NonNull CheckBox saveCardCheckbox,
      @NonNull TextView saveCardTextView, @NonNull RelativeLayout storeCardLayout,
      @NonNull TextView termsConditionTextView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.cvvLessTextView = cvvLessTextView;
    this.cvvTextView = cvvTextView;
    this.cvvEditText = cvvEditText;
    this.saveInfoImage = saveInfoImage;
    this.cardDetailsLayout = cardDetailsLayout;
    this.storedCardListView = storedCardListView;
    this.multipayLayout = multipayLayout;
    this.multipayTextView = multipayTextView;
    this.promoCodeView = promoCodeView;
    this.cvvLessLayout = cvvLessLayout;
    this.cvvRequiredLayout = cvvRequiredLayout;
    this.saveCardCheckbox = saveCardCheckbox;
    this.saveCardTextView = saveCardTextView;
    this.storeCardLayout = storeCardLayout;
    this.termsConditionTextView = termsConditionTextView;
  }

  /**
   * Same object as getRoot, widened to View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Returns the root captured by bind; the holder never replaces it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  @NonNull
  public static StringSource inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StringSource inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; the check below does it with addView, so setting
    // attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_card_saved_card_after_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StringSource bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id set.
    int id;
    // The sixteen lookups run in declaration order; with both et_cvv and savecard_checkbox absent,
    // the break happens at et_cvv after three successful lookups, and only et_cvv is reported.
    missingId: {
      id = R.id.carddetails_scrollview;
      ScrollView scrollView = ViewBindings2.findOptionalView(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cvv_less_text_view;
      TextView cvvLessTextView = ViewBindings2.findOptionalView(rootView, id);
      if (cvvLessTextView == null) {
        break missingId;
      }

      id = R.id.cvv_text_view;
      TextView cvvTextView = ViewBindings2.findOptionalView(rootView, id);
      if (cvvTextView == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      EditText cvvEditText = ViewBindings2.findOptionalView(rootView, id);
      if (cvvEditText == null) {
        break missingId;
      }

      id = R.id.iv_save_info;
      ImageView saveInfoImage = ViewBindings2.findOptionalView(rootView, id);
      if (saveInfoImage == null) {
        break missingId;
      }

      // The view with id linearlayout1 is exposed under the field cardDetailsLayout; callers use
      // the field name, not the id.
      id = R.id.linearlayout1;
      LinearLayout cardDetailsLayout = ViewBindings2.findOptionalView(rootView, id);
      if (cardDetailsLayout == null) {
        break missingId;
      }

      // The stored-card list is a ListView, unlike the RecyclerView in the saved-card list
      // binding, so it is fed through a ListAdapter.
      id = R.id.listView_multipay_storedcard;
      ListView storedCardListView = ViewBindings2.findOptionalView(rootView, id);
      if (storedCardListView == null) {
        break missingId;
      }

      id = R.id.multipay_layout;
      RelativeLayout multipayLayout = ViewBindings2.findOptionalView(rootView, id);
      if (multipayLayout == null) {
        break missingId;
      }

      id = R.id.multipay_textview;
      TextView multipayTextView = ViewBindings2.findOptionalView(rootView, id);
      if (multipayTextView == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      PromoCodeView promoCodeView = ViewBindings2.findOptionalView(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.rl_cvv_less;
      LinearLayout cvvLessLayout = ViewBindings2.findOptionalView(rootView, id);
      if (cvvLessLayout == null) {
        break missingId;
      }

      id = R.id.rl_cvv_required;
      RelativeLayout cvvRequiredLayout = ViewBindings2.findOptionalView(rootView, id);
      if (cvvRequiredLayout == null) {
        break missingId;
      }

      id = R.id.savecard_checkbox;
      CheckBox saveCardCheckbox = ViewBindings2.findOptionalView(rootView, id);
      if (saveCardCheckbox == null) {
        break missingId;
      }

      id = R.id.savecard_textview;
      TextView saveCardTextView = ViewBindings2.findOptionalView(rootView, id);
      if (saveCardTextView == null) {
        break missingId;
      }

      id = R.id.storecard_layout;
      RelativeLayout storeCardLayout = ViewBindings2.findOptionalView(rootView, id);
      if (storeCardLayout == null) {
        break missingId;
      }

      // UpiOptionBinding also looks up this id; each binding searches only inside its own root, so
      // the shared id does not clash.
      id = R.id.terrmscondition_textview;
      TextView termsConditionTextView = ViewBindings2.findOptionalView(rootView, id);
      if (termsConditionTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new StringSource((RelativeLayout) rootView, scrollView, cvvLessTextView, cvvTextView,
          cvvEditText, saveInfoImage, cardDetailsLayout, storedCardListView, multipayLayout,
          multipayTextView, promoCodeView, cvvLessLayout, cvvRequiredLayout, saveCardCheckbox,
          saveCardTextView, storeCardLayout, termsConditionTextView);
    }
    // id holds the first failing lookup at this point; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
