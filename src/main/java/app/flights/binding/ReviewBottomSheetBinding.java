/*
 * Wraps an inflated bottom sheet layout whose root is a RelativeLayout, exposing its scroll
 * container, fare, savings and close views as final fields. Both inflate methods end in bind,
 * which finds each child by id, casts it and passes all of them to the private constructor.
 * contentLayout is not looked up: it is the root itself. So contentLayout and getRoot return the
 * same object, and changes made through one show through the other. A null lookup ends in a
 * NullPointerException naming the id that failed.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * View binding for the {@code review_bottom_sheet_layout} layout.
 */
public final class ReviewBottomSheetBinding {
  /**
   * The view given to bind, cast to RelativeLayout; the same reference is also stored in
   * contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.bottom_sheet and cast to NestedScrollView; another view type at that id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  /**
   * Not found by id: bind assigns the root view here, so this field is the same object as the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView closeLabel;

  @NonNull
  public final RelativeLayout closeLayout;

  /**
   * Held as a plain View and taken without a cast, so any view type at R.id.divider1 is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView earnEcashAmount;

  @NonNull
  public final TextView earnEcashLabel;

  @NonNull
  public final RelativeLayout earnEcashLayout;

  @NonNull
  public final TextView fareBreakupPaxCount;

  @NonNull
  public final TextView fareBreakupTitle;

  @NonNull
  public final RelativeLayout fareBreakupLayout;

  /**
   * Bound to R.id.flight_review_fare_breakup_container and cast to LinearLayout; callers can add
   * rows to it like any LinearLayout.
   */
  @NonNull
  public final LinearLayout fareBreakupContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView infoEcashImage;

  @NonNull
  public final RelativeLayout totalSavingsLayout;

  /**
   * Held as a plain View without a cast, so any view type at R.id.space_after_farebreakup is
   * accepted.
   */
  @NonNull
  public final View spaceAfterFareBreakup;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView totalAmountLabel;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalSavingsAmountText;

  @NonNull
  public final TextView totalSavingsLabel;

  /**
   * Private, so bind is the only way to build an instance. Most parameters are TextView or
   * RelativeLayout, so swapped arguments at bind's call would compile yet bind views to the wrong
   * fields; the argument order there must follow this list.
   */
  private ReviewBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull RelativeLayout contentLayout,
      @NonNull TextView closeLabel, @NonNull RelativeLayout closeLayout, @NonNull View divider,
      @NonNull TextView earnEcashAmount, @NonNull TextView earnEcashLabel,
      @NonNull RelativeLayout earnEcashLayout, @NonNull TextView fareBreakupPaxCount,
      @NonNull TextView fareBreakupTitle, @NonNull RelativeLayout fareBreakupLayout,
      @NonNull LinearLayout fareBreakupContainer, @NonNull ImageView closeImage,
      @NonNull ImageView infoEcashImage, @NonNull RelativeLayout totalSavingsLayout,
      @NonNull View spaceAfterFareBreakup, @NonNull TextView textNote,
      @NonNull TextView totalAmountLabel, @NonNull TextView totalAmountText,
      @NonNull TextView totalSavingsAmountText, @NonNull TextView totalSavingsLabel) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.closeLabel = closeLabel;
    this.closeLayout = closeLayout;
    this.divider = divider;
    this.earnEcashAmount = earnEcashAmount;
    this.earnEcashLabel = earnEcashLabel;
    this.earnEcashLayout = earnEcashLayout;
    this.fareBreakupPaxCount = fareBreakupPaxCount;
    this.fareBreakupTitle = fareBreakupTitle;
    this.fareBreakupLayout = fareBreakupLayout;
    this.fareBreakupContainer = fareBreakupContainer;
    this.closeImage = closeImage;
    this.infoEcashImage = infoEcashImage;
    this.totalSavingsLayout = totalSavingsLayout;
    this.spaceAfterFareBreakup = spaceAfterFareBreakup;
    this.textNote = textNote;
    this.totalAmountLabel = totalAmountLabel;
    this.totalAmountText = totalAmountText;
    this.totalSavingsAmountText = totalSavingsAmountText;
    this.totalSavingsLabel = totalSavingsLabel;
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
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static ReviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with false so parent can shape the layout params while attaching is done by hand
    // below. When attachToParent is true, parent must be non-null, since it is dereferenced to add
    // the root.
    View root = inflater.inflate(R.layout.review_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so if bind throws, the root remains in parent.
    return bind(root);
  }

  /**
   * Builds the binding over an already inflated tree, running the lookups in the order below and
   * stopping at the first null result; id always holds the id most recently tried.
   */
  @NonNull
  public static ReviewBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The scroll container is looked up first, so a root lacking it reports R.id.bottom_sheet
      // even if other ids are also missing.
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = (NestedScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The root is cast here, after only the first lookup, so a root that is not a RelativeLayout
      // fails with ClassCastException before the remaining lookups run. No id is assigned, so this
      // step can never be the one the missing-view message reports.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.close_label;
      TextView closeLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (closeLabel == null) {
        break missingId;
      }

      id = R.id.close_rl;
      RelativeLayout closeLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      // No cast is applied, so this lookup fails only through a null result.
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.earn_ecash_amount;
      TextView earnEcashAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (earnEcashAmount == null) {
        break missingId;
      }

      id = R.id.earnecash_label;
      TextView earnEcashLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (earnEcashLabel == null) {
        break missingId;
      }

      id = R.id.earnecash_ll;
      RelativeLayout earnEcashLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (earnEcashLayout == null) {
        break missingId;
      }

      id = R.id.fare_breakup_pax_count;
      TextView fareBreakupPaxCount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupPaxCount == null) {
        break missingId;
      }

      id = R.id.fare_breakup_title;
      TextView fareBreakupTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupTitle == null) {
        break missingId;
      }

      id = R.id.farebreakup_rl;
      RelativeLayout fareBreakupLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupLayout == null) {
        break missingId;
      }

      id = R.id.flight_review_fare_breakup_container;
      LinearLayout fareBreakupContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupContainer == null) {
        break missingId;
      }

      id = R.id.img_close_bottomsheet;
      ImageView closeImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_info_ecash;
      ImageView infoEcashImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (infoEcashImage == null) {
        break missingId;
      }

      id = R.id.rl_total_savings;
      RelativeLayout totalSavingsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (totalSavingsLayout == null) {
        break missingId;
      }

      id = R.id.space_after_farebreakup;
      // Like the divider, this view is kept as a plain View, so the layout may declare it as any
      // view type.
      View spaceAfterFareBreakup = ViewBindings2.findChildViewById(rootView, id);
      if (spaceAfterFareBreakup == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.total_amount_label_tv;
      TextView totalAmountLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (totalAmountLabel == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.total_savings_amount_tv;
      TextView totalSavingsAmountText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (totalSavingsAmountText == null) {
        break missingId;
      }

      id = R.id.total_savings_label_tv;
      TextView totalSavingsLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (totalSavingsLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed twice, cast once here
      // and once as contentLayout, and both refer to the same view.
      return new ReviewBottomSheetBinding((RelativeLayout) rootView, bottomSheet, contentLayout,
          closeLabel, closeLayout, divider, earnEcashAmount, earnEcashLabel, earnEcashLayout,
          fareBreakupPaxCount, fareBreakupTitle, fareBreakupLayout, fareBreakupContainer, closeImage,
          infoEcashImage, totalSavingsLayout, spaceAfterFareBreakup, textNote, totalAmountLabel,
          totalAmountText, totalSavingsAmountText, totalSavingsLabel);
    }
    // getResourceName gives a "package:type/entry" name for the last id tried, so the message
    // names the failed view's id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers of bind or inflate that want to handle a missing
    // view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
