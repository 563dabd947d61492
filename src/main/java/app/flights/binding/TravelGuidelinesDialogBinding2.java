/*
 * Holds typed references to the views of the travel_guidelines_dialog layout, whose root is a
 * CardView holding heading and special-fare containers, a RecyclerView and several text views.
 * Both inflate overloads end in bind, which requires all eight child ids and throws naming the
 * first one not found. When all are found, bind wraps the card and its children in a holder whose
 * fields are never reassigned.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class TravelGuidelinesDialogBinding2 {
  /**
   * Typed as CardView, unlike the LinearLayout roots of the other bindings in this package, so
   * getRootCard returns the card for card-specific calls while getRoot returns it as a View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout headingsLayout;

  @NonNull
  public final LinearLayout specialFareLayout;

  /**
   * Only the reference is kept here; this class sets no adapter or layout manager, so the caller
   * must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final TextView importantInfo;

  @NonNull
  public final TextView specialFareMessage;

  @NonNull
  public final TextView proofType;

  @NonNull
  public final TextView title;

  private TravelGuidelinesDialogBinding2(@NonNull CardView rootView,
      @NonNull LinearLayout headingsLayout, @NonNull LinearLayout specialFareLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView gotIt, @NonNull TextView importantInfo,
      @NonNull TextView specialFareMessage, @NonNull TextView proofType, @NonNull TextView title) {
    this.rootView = rootView;
    this.headingsLayout = headingsLayout;
    this.specialFareLayout = specialFareLayout;
    this.recyclerView = recyclerView;
    this.gotIt = gotIt;
    this.importantInfo = importantInfo;
    this.specialFareMessage = specialFareMessage;
    this.proofType = proofType;
    this.title = title;
  }

  @NonNull
  public View getRoot() {
    return getRootCard();
  }

  @NonNull
  public CardView getRootCard() {
    return rootView;
  }

  @NonNull
  public static TravelGuidelinesDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelGuidelinesDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the card itself is returned; attaching, when asked for,
    // is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_guidelines_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGuidelinesDialogBinding2 bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends in an exception naming its id.
    int id;
    // Lookups run in field order, and id keeps the last one tried: if both tv_got_it and tv_title
    // are absent, the error names tv_got_it.
    missingId: {
      id = R.id.headings_layout;
      LinearLayout headingsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (headingsLayout == null) {
        break missingId;
      }

      id = R.id.ll_special_fare_parent;
      LinearLayout specialFareLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (specialFareLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView gotIt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.tv_imp_info;
      TextView importantInfo = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (importantInfo == null) {
        break missingId;
      }

      id = R.id.tv_special_fare_message;
      TextView specialFareMessage = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (specialFareMessage == null) {
        break missingId;
      }

      id = R.id.tv_special_fare_proof_type;
      TextView proofType = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (proofType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all children are found, so a wrong root type
      // shows up as ClassCastException rather than a missing-view error.
      return new TravelGuidelinesDialogBinding2((CardView) rootView, headingsLayout,
          specialFareLayout, recyclerView, gotIt, importantInfo, specialFareMessage, proofType,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
