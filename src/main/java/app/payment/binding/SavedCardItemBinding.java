/*
 * Binds the saved-card list item layout to a holder of eight required children: three nested
 * linear layouts, two image views, and three text views for number, expiry and name. inflate
 * builds the tree from the layout resource and always passes it to bind. bind checks ids in a
 * fixed order and returns the holder only when every one is found; otherwise it throws a
 * NullPointerException whose message carries the first absent id's resource name.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;
import util.ViewBindings2;

public final class SavedCardItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardDateLayout;

  @NonNull
  public final LinearLayout cardNumberLayout;

  @NonNull
  public final ImageView savedCardIcon;

  @NonNull
  public final ImageView savedCardBrandLogo;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView expiryDateText;

  @NonNull
  public final TextView nameOnCardText;

  /**
   * Takes views already validated by bind; the constructor itself performs no checks.
   */
  private SavedCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardDateLayout, @NonNull LinearLayout cardNumberLayout,
      @NonNull ImageView savedCardIcon, @NonNull ImageView savedCardBrandLogo,
      @NonNull LinearLayout nameLayout, @NonNull TextView cardNumberText,
      @NonNull TextView expiryDateText, @NonNull TextView nameOnCardText) {
    this.rootView = rootView;
    this.cardDateLayout = cardDateLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.savedCardIcon = savedCardIcon;
    this.savedCardBrandLogo = savedCardBrandLogo;
    this.nameLayout = nameLayout;
    this.cardNumberText = cardNumberText;
    this.expiryDateText = expiryDateText;
    this.nameOnCardText = nameOnCardText;
  }

  /**
   * Delegates to getRoot, so both accessors return the one LinearLayout captured at bind time.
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
   * Inflates with no parent and no attachment; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static SavedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, the next lines
    // add the root to parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.payment_method_card_saved_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id set.
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the failing view; for
    // example, if tv_expiry_date is absent, the six preceding lookups have succeeded and the error
    // names tv_expiry_date.
    missingId: {
      id = R.id.card_date_layout;
      LinearLayout cardDateLayout = ViewBindings2.findOptionalView(rootView, id);
      if (cardDateLayout == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      LinearLayout cardNumberLayout = ViewBindings2.findOptionalView(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.iv_saved_card;
      ImageView savedCardIcon = ViewBindings2.findOptionalView(rootView, id);
      if (savedCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_saved_card_brand_logo;
      ImageView savedCardBrandLogo = ViewBindings2.findOptionalView(rootView, id);
      if (savedCardBrandLogo == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings2.findOptionalView(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView cardNumberText = ViewBindings2.findOptionalView(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView expiryDateText = ViewBindings2.findOptionalView(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      id = R.id.tv_name_on_card;
      TextView nameOnCardText = ViewBindings2.findOptionalView(rootView, id);
      if (nameOnCardText == null) {
        break missingId;
      }

      return new SavedCardItemBinding((LinearLayout) rootView, cardDateLayout, cardNumberLayout,
          savedCardIcon, savedCardBrandLogo, nameLayout, cardNumberText, expiryDateText,
          nameOnCardText);
    }
    // Reached only through a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
