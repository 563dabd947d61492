/*
 * Wraps the item_branded_services layout in an object with a ConstraintLayout root and ten
 * required child views, each held in a public final field. inflate builds the view tree and hands
 * it to bind, and bind can also be called on a tree that already exists. bind looks up each child
 * by resource id in a fixed order and casts it to its field type. It then either passes all ten to
 * the private constructor or throws, naming the first id it could not find. Because the fields are
 * final, the references cannot change after construction.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Instances come only from bind, because the constructor is private, so every instance has all ten
 * views present and typed.
 */
public final class BrandedServiceItemBinding {
  /**
   * Kept private and exposed through getRoot, so callers cannot replace the root reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestValue;

  /**
   * Typed as plain View with no cast in bind, so the layout may use any view class under this id.
   */
  @NonNull
  public final View bestValueContainer;

  /**
   * A Button would also pass the TextView cast in bind, because Button extends TextView.
   */
  @NonNull
  public final TextView btnBookNow;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final RadioButton rbPrice;

  @NonNull
  public final RecyclerView recyclerViewServices;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView textViewBrandAmount;

  @NonNull
  public final TextView textViewBrandName;

  /**
   * The arguments are positional and several share a type, so a swapped pair of TextViews would
   * compile but put views in the wrong fields; the call in bind must follow this order.
   */
  private BrandedServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestValue, @NonNull View bestValueContainer, @NonNull TextView btnBookNow,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout mainCard, @NonNull RadioButton rbPrice,
      @NonNull RecyclerView recyclerViewServices, @NonNull RelativeLayout rlHeader,
      @NonNull TextView textViewBrandAmount, @NonNull TextView textViewBrandName) {
    this.rootView = rootView;
    this.bestValue = bestValue;
    this.bestValueContainer = bestValueContainer;
    this.btnBookNow = btnBookNow;
    this.llRoot = llRoot;
    this.mainCard = mainCard;
    this.rbPrice = rbPrice;
    this.recyclerViewServices = recyclerViewServices;
    this.rlHeader = rlHeader;
    this.textViewBrandAmount = textViewBrandAmount;
    this.textViewBrandName = textViewBrandName;
  }

  /**
   * Returns the same object as getRoot, typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandedServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; otherwise parent.addView is called
   * on null and throws NullPointerException.
   */
  @NonNull
  public static BrandedServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false stops the inflater from adding the view itself, but still
    // lets it build the root's layout params from parent. The explicit addView below then attaches
    // the view once, and only when asked.
    View root = inflater.inflate(R.layout.item_branded_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandedServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id holding the first missing view.
    // For example, if best_value is found but best_value_container is not, id equals
    // R.id.best_value_container and the message names that resource.
    missingId: {
      id = R.id.best_value;
      TextView bestValue = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bestValue == null) {
        break missingId;
      }

      id = R.id.best_value_container;
      View bestValueContainer = ViewBindings2.findChildViewById(rootView, id);
      if (bestValueContainer == null) {
        break missingId;
      }

      id = R.id.btnBookNow;
      TextView btnBookNow = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.main_card;
      LinearLayout mainCard = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.rb_price;
      RadioButton rbPrice = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (rbPrice == null) {
        break missingId;
      }

      id = R.id.recyclerViewServices;
      RecyclerView recyclerViewServices = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.textViewBrandAmount;
      TextView textViewBrandAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textViewBrandAmount == null) {
        break missingId;
      }

      id = R.id.textViewBrandName;
      TextView textViewBrandName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textViewBrandName == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new BrandedServiceItemBinding((ConstraintLayout) rootView, bestValue,
          bestValueContainer, btnBookNow, llRoot, mainCard, rbPrice, recyclerViewServices, rlHeader,
          textViewBrandAmount, textViewBrandName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
