/*
 * Holds typed references to the twelve child views of the add-on layout and to its RelativeLayout
 * root. Callers can use either inflate overload, and both end in bind, or they can pass an already
 * inflated view straight to bind. bind looks up every child by id in a fixed order. It builds the
 * object only when all of them are found, so each public field is non-null for the life of the
 * binding. The first id that cannot be found aborts the call with a NullPointerException naming
 * that resource.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class AddOnLayoutsBinding {
  /**
   * Root of the inflated layout, kept private; getRoot returns it as a RelativeLayout and
   * getRootView returns the same object as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addonHeading;

  @NonNull
  public final TextView buttonViewMore;

  @NonNull
  public final CheckBox cardNodeCheckbox;

  @NonNull
  public final RelativeLayout cardNodeLayout;

  /**
   * Typed as the shared circular image view class, so bind casts the looked-up view to that type
   * and throws ClassCastException if the layout uses another class for this id.
   */
  @NonNull
  public final CircularImageView ivSaveChild;

  @NonNull
  public final RelativeLayout relLayIvHeader;

  @NonNull
  public final CheckBox saveChildCheckbox;

  @NonNull
  public final RelativeLayout saveChildLayout;

  @NonNull
  public final TextView tvCardNode;

  @NonNull
  public final TextView tvSaveChildHeader;

  @NonNull
  public final TextView tvSaveChildText;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AddOnLayoutsBinding(@NonNull RelativeLayout rootView, @NonNull TextView addonHeading,
      @NonNull TextView buttonViewMore, @NonNull CheckBox cardNodeCheckbox,
      @NonNull RelativeLayout cardNodeLayout, @NonNull CircularImageView ivSaveChild,
      @NonNull RelativeLayout relLayIvHeader, @NonNull CheckBox saveChildCheckbox,
      @NonNull RelativeLayout saveChildLayout, @NonNull TextView tvCardNode,
      @NonNull TextView tvSaveChildHeader, @NonNull TextView tvSaveChildText,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.addonHeading = addonHeading;
    this.buttonViewMore = buttonViewMore;
    this.cardNodeCheckbox = cardNodeCheckbox;
    this.cardNodeLayout = cardNodeLayout;
    this.ivSaveChild = ivSaveChild;
    this.relLayIvHeader = relLayIvHeader;
    this.saveChildCheckbox = saveChildCheckbox;
    this.saveChildLayout = saveChildLayout;
    this.tvCardNode = tvCardNode;
    this.tvSaveChildHeader = tvSaveChildHeader;
    this.tvSaveChildText = tvSaveChildText;
    this.tvViewMore = tvViewMore;
  }

  @NonNull
  public View getRootView() {
    // Delegates to getRoot, so both accessors return the same root instance.
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Passing parent still lets the
    // inflater build layout params suited to that parent, and the inflated root, not parent, is
    // what comes back and goes to bind.
    View root = inflater.inflate(R.layout.add_on_layouts, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation adds the view to parent while root still points at the
      // inflated layout; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnLayoutsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks out while id still holds the id being searched for. If
    // addon_heading is found but button_view_more is not, id equals R.id.button_view_more at the
    // break, and the exception reports that name.
    missingId: {
      id = R.id.addon_heading;
      TextView addonHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (addonHeading == null) {
        break missingId;
      }

      id = R.id.button_view_more;
      TextView buttonViewMore = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (buttonViewMore == null) {
        break missingId;
      }

      id = R.id.card_node_checkbox;
      CheckBox cardNodeCheckbox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (cardNodeCheckbox == null) {
        break missingId;
      }

      id = R.id.card_node_layout;
      RelativeLayout cardNodeLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (cardNodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_save_child;
      CircularImageView ivSaveChild = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivSaveChild == null) {
        break missingId;
      }

      id = R.id.rel_lay_iv_header;
      RelativeLayout relLayIvHeader = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (relLayIvHeader == null) {
        break missingId;
      }

      id = R.id.save_child_checkbox;
      CheckBox saveChildCheckbox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (saveChildCheckbox == null) {
        break missingId;
      }

      id = R.id.save_child_layout;
      RelativeLayout saveChildLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (saveChildLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_node;
      TextView tvCardNode = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvCardNode == null) {
        break missingId;
      }

      id = R.id.tv_save_child_header;
      TextView tvSaveChildHeader = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSaveChildHeader == null) {
        break missingId;
      }

      id = R.id.tv_save_child_text;
      TextView tvSaveChildText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSaveChildText == null) {
        break missingId;
      }

      id = R.id.tv_viewmore;
      TextView tvViewMore = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast throws
      // ClassCastException if the view passed to bind is not a RelativeLayout.
      return new AddOnLayoutsBinding((RelativeLayout) rootView, addonHeading, buttonViewMore,
          cardNodeCheckbox, cardNodeLayout, ivSaveChild, relLayIvHeader, saveChildCheckbox,
          saveChildLayout, tvCardNode, tvSaveChildHeader, tvSaveChildText, tvViewMore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
