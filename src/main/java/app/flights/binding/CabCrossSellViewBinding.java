/*
 * Binds the four required children of the cab cross-sell card layout to final fields. inflate
 * builds the card and passes it to bind, which checks the grid, the list, the subtitle and the
 * title in that order and throws naming the first one absent. If all four are found, the card root
 * and the four views are stored together.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CabCrossSellViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GridView cabGridView;

  @NonNull
  public final RecyclerView crossSellList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; only bind calls it, and only after confirming that each view is non-null.
   */
  private CabCrossSellViewBinding(@NonNull CardView rootView, @NonNull GridView cabGridView,
      @NonNull RecyclerView crossSellList, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cabGridView = cabGridView;
    this.crossSellList = crossSellList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the same object as getRootLayout, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CardView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CabCrossSellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only shapes the root's layout parameters. When
   * attachToParent is true, parent must be non-null for addView, and the root is attached before
   * bind can throw.
   */
  @NonNull
  public static CabCrossSellViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cab_cross_sell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. The cast runs only after all four lookups succeed, so a root of
   * the wrong type that also lacks a child reports the missing child first.
   */
  @NonNull
  public static CabCrossSellViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.gridViewCab;
      GridView cabGridView = ViewBindings2.findChildViewById(rootView, id);
      if (cabGridView == null) {
        break missingId;
      }

      id = R.id.rv_cab_cross_sell;
      RecyclerView crossSellList = ViewBindings2.findChildViewById(rootView, id);
      if (crossSellList == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subtitleText = ViewBindings2.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CabCrossSellViewBinding((CardView) rootView, cabGridView, crossSellList,
          subtitleText, titleText);
    }
    // id still holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
