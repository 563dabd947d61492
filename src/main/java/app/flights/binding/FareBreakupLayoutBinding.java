/*
 * Wraps the fare breakup layout, whose root is a RelativeLayout, in an object that holds typed
 * references to its thirty named child views, so callers need not look each one up by id. Control
 * runs from either inflate overload through LayoutInflater to bind. The inflate overloads create
 * the view tree and optionally attach it to a parent. bind then finds each child in a fixed order
 * and passes them all to the private constructor. A binding is either complete or never built: the
 * first child not found stops bind with a NullPointerException that names that child's resource
 * id.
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

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Instances do not change after construction: every field is final and set once, and because the
 * constructor is private, bind is the only way to obtain one.
 */
public final class FareBreakupLayoutBinding {
  /**
   * The inflated layout root itself; it is kept private and exposed through getRoot, which returns
   * it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addOnItemsContainer;

  @NonNull
  public final LinearLayout addPromocodeItemsContainer;

  @NonNull
  public final LinearLayout addPromocodeItemsContainerPartial;

  @NonNull
  public final LinearLayout cardContentFrame;

  @NonNull
  public final RelativeLayout cardEcashFrame;

  @NonNull
  public final LinearLayout cardFrame;

  @NonNull
  public final LinearLayout cardPaidPaymentFrameFull;

  @NonNull
  public final LinearLayout cardPaidPaymentFramePartial;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final RelativeLayout cardTitleFrame;

  @NonNull
  public final TextView consolidatedPriceTextview;

  @NonNull
  public final TextView consolidatedPriceTextviewPartial;

  @NonNull
  public final LinearLayout detailedFareBreakup;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider00;

  @NonNull
  public final View divider01;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerPartial;

  @NonNull
  public final TextView ecashSummary;

  @NonNull
  public final TextView ecashValueTextview;

  @NonNull
  public final TextView fareBreakupPaxInfo;

  @NonNull
  public final TextView faresummaryTextTextview;

  @NonNull
  public final TextView faresummaryTextTextviewPartial;

  @NonNull
  public final LinearLayout fullPaymentFrame;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView partialDueDateValueText;

  @NonNull
  public final TextView partialPayLaterValueText;

  @NonNull
  public final TextView partialPayNowValueText;

  @NonNull
  public final LinearLayout partialPaymentFrame;

  @NonNull
  public final TextView specialFareMessage;

  /**
   * Stores each argument unchanged, in the same order bind passes them. Many neighbouring
   * parameters share a type, such as the LinearLayouts and the Views. A reordered call would
   * therefore still compile but silently swap views.
   */
  private FareBreakupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addOnItemsContainer, @NonNull LinearLayout addPromocodeItemsContainer,
      @NonNull LinearLayout addPromocodeItemsContainerPartial,
      @NonNull LinearLayout cardContentFrame, @NonNull RelativeLayout cardEcashFrame,
      @NonNull LinearLayout cardFrame, @NonNull LinearLayout cardPaidPaymentFrameFull,
      @NonNull LinearLayout cardPaidPaymentFramePartial, @NonNull TextView cardTitle,
      @NonNull RelativeLayout cardTitleFrame, @NonNull TextView consolidatedPriceTextview,
      @NonNull TextView consolidatedPriceTextviewPartial,
      @NonNull LinearLayout detailedFareBreakup, @NonNull View divider, @NonNull View divider00,
      @NonNull View divider01, @NonNull View divider1, @NonNull View dividerPartial,
      @NonNull TextView ecashSummary, @NonNull TextView ecashValueTextview,
      @NonNull TextView fareBreakupPaxInfo, @NonNull TextView faresummaryTextTextview,
      @NonNull TextView faresummaryTextTextviewPartial, @NonNull LinearLayout fullPaymentFrame,
      @NonNull ImageView imageView6, @NonNull TextView partialDueDateValueText,
      @NonNull TextView partialPayLaterValueText, @NonNull TextView partialPayNowValueText,
      @NonNull LinearLayout partialPaymentFrame, @NonNull TextView specialFareMessage) {
    this.rootView = rootView;
    this.addOnItemsContainer = addOnItemsContainer;
    this.addPromocodeItemsContainer = addPromocodeItemsContainer;
    this.addPromocodeItemsContainerPartial = addPromocodeItemsContainerPartial;
    this.cardContentFrame = cardContentFrame;
    this.cardEcashFrame = cardEcashFrame;
    this.cardFrame = cardFrame;
    this.cardPaidPaymentFrameFull = cardPaidPaymentFrameFull;
    this.cardPaidPaymentFramePartial = cardPaidPaymentFramePartial;
    this.cardTitle = cardTitle;
    this.cardTitleFrame = cardTitleFrame;
    this.consolidatedPriceTextview = consolidatedPriceTextview;
    this.consolidatedPriceTextviewPartial = consolidatedPriceTextviewPartial;
    this.detailedFareBreakup = detailedFareBreakup;
    this.divider = divider;
    this.divider00 = divider00;
    this.divider01 = divider01;
    this.divider1 = divider1;
    this.dividerPartial = dividerPartial;
    this.ecashSummary = ecashSummary;
    this.ecashValueTextview = ecashValueTextview;
    this.fareBreakupPaxInfo = fareBreakupPaxInfo;
    this.faresummaryTextTextview = faresummaryTextTextview;
    this.faresummaryTextTextviewPartial = faresummaryTextTextviewPartial;
    this.fullPaymentFrame = fullPaymentFrame;
    this.imageView6 = imageView6;
    this.partialDueDateValueText = partialDueDateValueText;
    this.partialPayLaterValueText = partialPayLaterValueText;
    this.partialPayNowValueText = partialPayNowValueText;
    this.partialPaymentFrame = partialPaymentFrame;
    this.specialFareMessage = specialFareMessage;
  }

  /**
   * Returns the same object as getRoot, widened to View, for callers that only need a plain View.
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
   * Inflates with no parent, so the root's own layout parameters are not resolved against any
   * container and the root is attached nowhere; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FareBreakupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout parameters are resolved against it,
   * while attachment is done separately below. A true attachToParent therefore needs a non-null
   * parent, since parent.addView is called on it.
   */
  @NonNull
  public static FareBreakupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fare_breakup_layout, parent, false);
    // Adds the root as the parent's last child before bind runs, so if bind then throws for a
    // missing child, the root is already attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated instance of this layout, not only one made by inflate. The root
   * must be a RelativeLayout, or the cast in the return statement throws ClassCastException, and
   * that happens only after every child lookup has succeeded.
   */
  @NonNull
  public static FareBreakupLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends the search.
    int id;
    // Each failed lookup breaks out of this block to the error path, and only reaching its end
    // returns a binding. Checks run in field order. If card_title and divider are both absent, for
    // example, the message names card_title because it is tried first.
    missingId: {
      id = R.id.add_on_items_container;
      // A null result from ViewBindings2.findChildViewById is the only failure signal; nothing
      // else about the view it returns is checked here.
      LinearLayout addOnItemsContainer = ViewBindings2.findChildViewById(rootView, id);
      if (addOnItemsContainer == null) {
        break missingId;
      }

      id = R.id.add_promocode_items_container;
      LinearLayout addPromocodeItemsContainer = ViewBindings2.findChildViewById(rootView, id);
      if (addPromocodeItemsContainer == null) {
        break missingId;
      }

      id = R.id.add_promocode_items_container_partial;
      LinearLayout addPromocodeItemsContainerPartial = ViewBindings2.findChildViewById(rootView, id);
      if (addPromocodeItemsContainerPartial == null) {
        break missingId;
      }

      id = R.id.card_content_frame;
      LinearLayout cardContentFrame = ViewBindings2.findChildViewById(rootView, id);
      if (cardContentFrame == null) {
        break missingId;
      }

      id = R.id.card_ecash_frame;
      RelativeLayout cardEcashFrame = ViewBindings2.findChildViewById(rootView, id);
      if (cardEcashFrame == null) {
        break missingId;
      }

      id = R.id.card_frame;
      LinearLayout cardFrame = ViewBindings2.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.card_paid_payment_frame_full;
      LinearLayout cardPaidPaymentFrameFull = ViewBindings2.findChildViewById(rootView, id);
      if (cardPaidPaymentFrameFull == null) {
        break missingId;
      }

      id = R.id.card_paid_payment_frame_partial;
      LinearLayout cardPaidPaymentFramePartial = ViewBindings2.findChildViewById(rootView, id);
      if (cardPaidPaymentFramePartial == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings2.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_title_frame;
      RelativeLayout cardTitleFrame = ViewBindings2.findChildViewById(rootView, id);
      if (cardTitleFrame == null) {
        break missingId;
      }

      id = R.id.consolidated_price_textview;
      TextView consolidatedPriceTextview = ViewBindings2.findChildViewById(rootView, id);
      if (consolidatedPriceTextview == null) {
        break missingId;
      }

      id = R.id.consolidated_price_textview_partial;
      TextView consolidatedPriceTextviewPartial = ViewBindings2.findChildViewById(rootView, id);
      if (consolidatedPriceTextviewPartial == null) {
        break missingId;
      }

      id = R.id.detailed_fare_breakup;
      LinearLayout detailedFareBreakup = ViewBindings2.findChildViewById(rootView, id);
      if (detailedFareBreakup == null) {
        break missingId;
      }

      // The dividers are bound as plain View, so a child of any widget type carrying these ids
      // satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider00;
      View divider00 = ViewBindings2.findChildViewById(rootView, id);
      if (divider00 == null) {
        break missingId;
      }

      id = R.id.divider01;
      View divider01 = ViewBindings2.findChildViewById(rootView, id);
      if (divider01 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings2.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_partial;
      View dividerPartial = ViewBindings2.findChildViewById(rootView, id);
      if (dividerPartial == null) {
        break missingId;
      }

      id = R.id.ecash_summary;
      TextView ecashSummary = ViewBindings2.findChildViewById(rootView, id);
      if (ecashSummary == null) {
        break missingId;
      }

      id = R.id.ecash_value_textview;
      TextView ecashValueTextview = ViewBindings2.findChildViewById(rootView, id);
      if (ecashValueTextview == null) {
        break missingId;
      }

      id = R.id.fare_breakup_pax_info;
      TextView fareBreakupPaxInfo = ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupPaxInfo == null) {
        break missingId;
      }

      id = R.id.faresummary_text_textview;
      TextView faresummaryTextTextview = ViewBindings2.findChildViewById(rootView, id);
      if (faresummaryTextTextview == null) {
        break missingId;
      }

      id = R.id.faresummary_text_textview_partial;
      TextView faresummaryTextTextviewPartial = ViewBindings2.findChildViewById(rootView, id);
      if (faresummaryTextTextviewPartial == null) {
        break missingId;
      }

      id = R.id.full_payment_frame;
      LinearLayout fullPaymentFrame = ViewBindings2.findChildViewById(rootView, id);
      if (fullPaymentFrame == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings2.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.partial_due_date_value_text;
      TextView partialDueDateValueText = ViewBindings2.findChildViewById(rootView, id);
      if (partialDueDateValueText == null) {
        break missingId;
      }

      id = R.id.partial_pay_later_value_text;
      TextView partialPayLaterValueText = ViewBindings2.findChildViewById(rootView, id);
      if (partialPayLaterValueText == null) {
        break missingId;
      }

      id = R.id.partial_pay_now_value_text;
      TextView partialPayNowValueText = ViewBindings2.findChildViewById(rootView, id);
      if (partialPayNowValueText == null) {
        break missingId;
      }

      id = R.id.partial_payment_frame;
      LinearLayout partialPaymentFrame = ViewBindings2.findChildViewById(rootView, id);
      if (partialPaymentFrame == null) {
        break missingId;
      }

      // The id here is tv_special_fare_message while the field is specialFareMessage; this is the
      // one child whose field name does not mirror its id, so search by the id when renaming.
      id = R.id.tv_special_fare_message;
      TextView specialFareMessage = ViewBindings2.findChildViewById(rootView, id);
      if (specialFareMessage == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null views; the arguments follow the
      // constructor's parameter order exactly.
      return new FareBreakupLayoutBinding((RelativeLayout) rootView, addOnItemsContainer,
          addPromocodeItemsContainer, addPromocodeItemsContainerPartial, cardContentFrame,
          cardEcashFrame, cardFrame, cardPaidPaymentFrameFull, cardPaidPaymentFramePartial,
          cardTitle, cardTitleFrame, consolidatedPriceTextview, consolidatedPriceTextviewPartial,
          detailedFareBreakup, divider, divider00, divider01, divider1, dividerPartial, ecashSummary,
          ecashValueTextview, fareBreakupPaxInfo, faresummaryTextTextview,
          faresummaryTextTextviewPartial, fullPaymentFrame, imageView6, partialDueDateValueText,
          partialPayLaterValueText, partialPayNowValueText, partialPaymentFrame, specialFareMessage);
    }
    // Reached only through a break above. getResourceName turns the numeric id into its full
    // package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
