/*
 * Wraps the inflated add-on offers header card and exposes its baggage, meal, seat and other
 * sections (icon, layout and count text each) plus a note text as typed fields. The static inflate
 * overloads inflate the layout and hand the root to bind, which looks up every child by ID in a
 * fixed order and builds the binding only when all are found. If any lookup returns null, bind
 * throws a NullPointerException naming that view's resource, so a binding never holds a null
 * field.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class AddOnOffersHeaderBinding {
  /**
   * Root of the bound hierarchy; it is the same object as rootCard, since bind passes the cast
   * rootView for both.
   */
  @NonNull
  private final CardView cardRoot;

  @NonNull
  public final ImageView baggageImage;

  @NonNull
  public final ConstraintLayout baggageLayout;

  @NonNull
  public final TextView baggageCount;

  /**
   * Holds the same CardView as cardRoot, assigned from the cast in bind, so both fields can be
   * used to reach the root card.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final ConstraintLayout mealLayout;

  @NonNull
  public final TextView mealCount;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final ConstraintLayout otherLayout;

  @NonNull
  public final TextView otherCount;

  @NonNull
  public final ImageView seatImage;

  @NonNull
  public final ConstraintLayout seatLayout;

  @NonNull
  public final TextView seatCount;

  private AddOnOffersHeaderBinding(@NonNull CardView cardRoot, @NonNull ImageView baggageImage,
      @NonNull ConstraintLayout baggageLayout, @NonNull TextView baggageCount,
      @NonNull CardView rootCard, @NonNull ImageView mealImage,
      @NonNull ConstraintLayout mealLayout, @NonNull TextView mealCount,
      @NonNull TextView noteText, @NonNull ImageView otherImage,
      @NonNull ConstraintLayout otherLayout, @NonNull TextView otherCount,
      @NonNull ImageView seatImage, @NonNull ConstraintLayout seatLayout,
      @NonNull TextView seatCount) {
    this.cardRoot = cardRoot;
    this.baggageImage = baggageImage;
    this.baggageLayout = baggageLayout;
    this.baggageCount = baggageCount;
    this.rootCard = rootCard;
    this.mealImage = mealImage;
    this.mealLayout = mealLayout;
    this.mealCount = mealCount;
    this.noteText = noteText;
    this.otherImage = otherImage;
    this.otherLayout = otherLayout;
    this.otherCount = otherCount;
    this.seatImage = seatImage;
    this.seatLayout = seatLayout;
    this.seatCount = seatCount;
  }

  /**
   * Returns the root card typed as a plain View, for callers that only need a View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return cardRoot;
  }

  /**
   * Inflates without a parent, so the layout gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static AddOnOffersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params; attaching is
   * done here by addView, and only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static AddOnOffersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_on_offers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing child, so a layout with several missing IDs reports only the
   * earliest one in this lookup order.
   */
  @NonNull
  public static AddOnOffersHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID it was
    // looking for; the code after the block then reports that ID.
    missingId: {
      id = R.id.baggageImg;
      ImageView baggageImage = ViewBindings2.findChildViewById(rootView, id);
      if (baggageImage == null) {
        break missingId;
      }

      id = R.id.baggageLayout;
      ConstraintLayout baggageLayout = ViewBindings2.findChildViewById(rootView, id);
      if (baggageLayout == null) {
        break missingId;
      }

      id = R.id.baggage_txt_count;
      TextView baggageCount = ViewBindings2.findChildViewById(rootView, id);
      if (baggageCount == null) {
        break missingId;
      }

      // Casting here means a root that is not a CardView throws a ClassCastException before the
      // meal, note, other and seat lookups run.
      CardView rootCard = (CardView) rootView;

      id = R.id.mealImg;
      ImageView mealImage = ViewBindings2.findChildViewById(rootView, id);
      if (mealImage == null) {
        break missingId;
      }

      id = R.id.mealLayout;
      ConstraintLayout mealLayout = ViewBindings2.findChildViewById(rootView, id);
      if (mealLayout == null) {
        break missingId;
      }

      id = R.id.meal_txt_count;
      TextView mealCount = ViewBindings2.findChildViewById(rootView, id);
      if (mealCount == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings2.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.otherImg;
      ImageView otherImage = ViewBindings2.findChildViewById(rootView, id);
      if (otherImage == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      ConstraintLayout otherLayout = ViewBindings2.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.other_txt_count;
      TextView otherCount = ViewBindings2.findChildViewById(rootView, id);
      if (otherCount == null) {
        break missingId;
      }

      id = R.id.seatImg;
      ImageView seatImage = ViewBindings2.findChildViewById(rootView, id);
      if (seatImage == null) {
        break missingId;
      }

      id = R.id.seatLayout;
      ConstraintLayout seatLayout = ViewBindings2.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.seat_txt_count;
      TextView seatCount = ViewBindings2.findChildViewById(rootView, id);
      if (seatCount == null) {
        break missingId;
      }

      return new AddOnOffersHeaderBinding((CardView) rootView, baggageImage, baggageLayout,
          baggageCount, rootCard, mealImage, mealLayout, mealCount, noteText, otherImage,
          otherLayout, otherCount, seatImage, seatLayout, seatCount);
    }
    // Only reached through a break, so id is the failing lookup; for example, if baggageImg is
    // found but baggageLayout is not, the message names baggageLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
