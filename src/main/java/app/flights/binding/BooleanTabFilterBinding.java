/*
 * Binds the booleantab_filter_layout view tree, which holds two parallel sets of a LinearLayout,
 * an ImageView and a TextView, numbered 1 and 2, under a LinearLayout root. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up the six children in a
 * fixed order and builds the binding only when all of them are found; otherwise it throws, naming
 * the first missing ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class BooleanTabFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ImageView logoImageView1;

  @NonNull
  public final ImageView logoImageView2;

  @NonNull
  public final TextView nameTextView1;

  @NonNull
  public final TextView nameTextView2;

  /**
   * Arguments are assigned by position. The two LinearLayouts, ImageViews and TextViews share
   * types, so swapping a 1 and a 2 argument at the call site would compile but bind the wrong
   * views.
   */
  private BooleanTabFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull ImageView logoImageView1,
      @NonNull ImageView logoImageView2, @NonNull TextView nameTextView1,
      @NonNull TextView nameTextView2) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.logoImageView1 = logoImageView1;
    this.logoImageView2 = logoImageView2;
    this.nameTextView1 = nameTextView1;
    this.nameTextView2 = nameTextView2;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooleanTabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanTabFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booleantab_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooleanTabFilterBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump past the return to the shared error path, with
    // id still holding the resource ID that failed.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that after a break it names the view that was not
      // found. For example, if layout1 exists but layout2 does not, id is
      // booleantabfilteritem_layout2 when the error is built.
      id = R.id.booleantabfilteritem_layout1;
      LinearLayout layout1 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.booleantabfilteritem_layout2;
      LinearLayout layout2 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.booleantabfilteritem_logo_imageview1;
      ImageView logoImageView1 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (logoImageView1 == null) {
        break missingId;
      }

      id = R.id.booleantabfilteritem_logo_imageview2;
      ImageView logoImageView2 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (logoImageView2 == null) {
        break missingId;
      }

      id = R.id.booleantabfilteritem_name_textview1;
      TextView nameTextView1 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (nameTextView1 == null) {
        break missingId;
      }

      id = R.id.booleantabfilteritem_name_textview2;
      TextView nameTextView2 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (nameTextView2 == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a LinearLayout. Any other root type
      // throws ClassCastException here even though all children were found.
      return new BooleanTabFilterBinding((LinearLayout) rootView, layout1, layout2, logoImageView1,
          logoImageView2, nameTextView1, nameTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
