/*
 * Collects the views of the row_flight_add_on_meal layout under a FrameLayout root into eleven
 * typed fields: two card views, three image views, two linear layouts and four text views. inflate
 * builds the tree detached, optionally adds it to a parent, then passes the root to bind. bind
 * looks up each child by id in declaration order and stops at the first that is not found. It then
 * throws an exception naming that id, so every field of a returned binding is non-null.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class RowFlightAddOnMealBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewFade;

  @NonNull
  public final CardView cardViewNormal;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivMealType;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout rowLinearLayout;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDesc;

  /**
   * Private, so the only route to an instance is bind, which supplies the root and eleven children
   * already checked against null.
   */
  private RowFlightAddOnMealBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewFade,
      @NonNull CardView cardViewNormal, @NonNull ImageView ivItem, @NonNull ImageView ivMealType,
      @NonNull ImageView ivSelected, @NonNull LinearLayout layoutCount,
      @NonNull LinearLayout rowLinearLayout, @NonNull TextView tvItemCount,
      @NonNull TextView txtAdd, @NonNull TextView txtAmount, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.cardViewFade = cardViewFade;
    this.cardViewNormal = cardViewNormal;
    this.ivItem = ivItem;
    this.ivMealType = ivMealType;
    this.ivSelected = ivSelected;
    this.layoutCount = layoutCount;
    this.rowLinearLayout = rowLinearLayout;
    this.tvItemCount = tvItemCount;
    this.txtAdd = txtAdd;
    this.txtAmount = txtAmount;
    this.txtDesc = txtDesc;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFlightAddOnMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFlightAddOnMealBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated row itself. That is the view bind
    // has to receive, so attaching is left to addView below.
    View root = inflater.inflate(R.layout.row_flight_add_on_meal, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFlightAddOnMealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order, from card_view_fade through
      // txt_desc.
      id = R.id.card_view_fade;
      CardView cardViewFade = ViewBindings2.findChildViewById(rootView, id);
      if (cardViewFade == null) {
        break missingId;
      }

      id = R.id.card_view_normal;
      CardView cardViewNormal = ViewBindings2.findChildViewById(rootView, id);
      if (cardViewNormal == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings2.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_meal_type;
      ImageView ivMealType = ViewBindings2.findChildViewById(rootView, id);
      if (ivMealType == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings2.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layout_count;
      LinearLayout layoutCount = ViewBindings2.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.row_linear_layout;
      LinearLayout rowLinearLayout = ViewBindings2.findChildViewById(rootView, id);
      if (rowLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings2.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings2.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings2.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings2.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout, even when all
      // eleven children were found.
      return new RowFlightAddOnMealBinding((FrameLayout) rootView, cardViewFade, cardViewNormal,
          ivItem, ivMealType, ivSelected, layoutCount, rowLinearLayout, tvItemCount, txtAdd,
          txtAmount, txtDesc);
    }
    // id still holds the lookup that failed. For example, if iv_selected is missing, the card
    // views and image views before it have been found, but layout_count and everything after it
    // are never searched. The message then carries iv_selected's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
