/*
 * Inflates fare_breakup_popup_layout, or binds a view that is already inflated, and exposes its
 * ScrollView root with thirteen looked-up children: three dividers, a LinearLayout for items and
 * nine TextViews. Both inflate overloads hand the new view to bind. bind resolves each child by ID
 * in a fixed order and constructs the binding only once all are found. The first absent ID ends
 * the lookup with a NullPointerException that names that resource. The scrollView field is not a
 * child at all: it is the root, cast once and stored twice.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class FareBreakupPopupBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three dividers are held as plain View, so bind accepts any view class under those IDs.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView balanceAmountText;

  @NonNull
  public final TextView balanceAmountValueText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView gotItText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final LinearLayout itemsLayout;

  /**
   * Refers to the same ScrollView as rootView, so scrolling or resizing through this field acts on
   * the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalAmountValueText;

  @NonNull
  public final TextView youPayText;

  @NonNull
  public final TextView youPayValueText;

  private FareBreakupPopupBinding(@NonNull ScrollView rootView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull TextView balanceAmountText,
      @NonNull TextView balanceAmountValueText, @NonNull TextView dueDateText,
      @NonNull TextView gotItText, @NonNull TextView headingText, @NonNull LinearLayout itemsLayout,
      @NonNull ScrollView scrollView, @NonNull TextView totalAmountText,
      @NonNull TextView totalAmountValueText, @NonNull TextView youPayText,
      @NonNull TextView youPayValueText) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.balanceAmountText = balanceAmountText;
    this.balanceAmountValueText = balanceAmountValueText;
    this.dueDateText = dueDateText;
    this.gotItText = gotItText;
    this.headingText = headingText;
    this.itemsLayout = itemsLayout;
    this.scrollView = scrollView;
    this.totalAmountText = totalAmountText;
    this.totalAmountValueText = totalAmountValueText;
    this.youPayText = youPayText;
    this.youPayValueText = youPayValueText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FareBreakupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and never attaches the view itself.
   * Attachment happens through addView when attachToParent is set, which then requires a non-null
   * parent. The returned binding's root is the inflated view whether or not it was attached.
   */
  @NonNull
  public static FareBreakupPopupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fare_breakup_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView, or the cast throws ClassCastException. A child whose class
   * differs from its local variable's type also throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FareBreakupPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that came back
    // null. Reaching the return inside the block means no lookup failed.
    missingId: {
      id = R.id.divider1;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.fare_breakup_balance_amt_textview;
      TextView balanceAmountText = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmountText == null) {
        break missingId;
      }

      id = R.id.fare_breakup_balance_amt_val_textview;
      TextView balanceAmountValueText = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmountValueText == null) {
        break missingId;
      }

      id = R.id.fare_breakup_due_date_textview;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.fare_breakup_got_it_textview;
      TextView gotItText = ViewBindings.findChildViewById(rootView, id);
      if (gotItText == null) {
        break missingId;
      }

      id = R.id.fare_breakup_heading_textview;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.fare_breakup_items_linear_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      // The child lookup never matches the root itself, which is why the scroll view comes from a
      // cast of rootView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.fare_breakup_total_amt_textview;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.fare_breakup_total_amt_val_textview;
      TextView totalAmountValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValueText == null) {
        break missingId;
      }

      id = R.id.fare_breakup_you_pay_textview;
      TextView youPayText = ViewBindings.findChildViewById(rootView, id);
      if (youPayText == null) {
        break missingId;
      }

      id = R.id.fare_breakup_you_pay_val_textview;
      TextView youPayValueText = ViewBindings.findChildViewById(rootView, id);
      if (youPayValueText == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts target the same object, so rootView and
      // scrollView end up equal.
      return new FareBreakupPopupBinding((ScrollView) rootView, firstDivider, secondDivider,
          thirdDivider, balanceAmountText, balanceAmountValueText, dueDateText, gotItText,
          headingText, itemsLayout, scrollView, totalAmountText, totalAmountValueText, youPayText,
          youPayValueText);
    }
    // Only reached by a break. The stored integer ID becomes its package:type/entry name, so with
    // divider2 absent the message ends in id/divider2 and names no later missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
