/*
 * Wraps the inflated care card, a CardView holding a non-scrolling list, an icon and header and
 * body texts, as typed fields. The inflate overloads inflate the layout and forward its root to
 * bind, which resolves the four children by ID and throws a NullPointerException naming the first
 * one missing.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.appcommons.NonScrollListView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class YatraCareCardBinding {
  @NonNull
  private final CardView cardRoot;

  /**
   * A NonScrollListView from a shared module; the bound view must be that type.
   */
  @NonNull
  public final NonScrollListView careList;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  private YatraCareCardBinding(@NonNull CardView cardRoot, @NonNull NonScrollListView careList,
      @NonNull ImageView iconImage, @NonNull TextView headerText, @NonNull TextView bodyText) {
    this.cardRoot = cardRoot;
    this.careList = careList;
    this.iconImage = iconImage;
    this.headerText = headerText;
    this.bodyText = bodyText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return cardRoot;
  }

  @NonNull
  public static YatraCareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added by addView here rather
   * than by the inflater.
   */
  @NonNull
  public static YatraCareCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_flight_yatra_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YatraCareCardBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor call with id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.care_list_view;
      NonScrollListView careList = ViewBindings2.findChildViewById(rootView, id);
      if (careList == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings2.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = ViewBindings2.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView bodyText = ViewBindings2.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // A root that is not a CardView throws a ClassCastException here, after all four children
      // have been found.
      return new YatraCareCardBinding((CardView) rootView, careList, iconImage, headerText,
          bodyText);
    }
    // For example, a layout with no tv_text view ends here with id equal to R.id.tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
