/*
 * Binds a row that shows two wallet options side by side, each made of an image, a LinearLayout, a
 * radio button and a text view, all under a LinearLayout root. inflate creates the row from its
 * layout and calls bind. bind runs eight lookups grouped by kind: both images, both layouts, both
 * radio buttons, then both texts. It builds the binding only after all eight succeed, so every
 * field is non-null. The two radio buttons are stored as separate fields, and no relationship is
 * set between them.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class WalletsRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields ending in 1 or Pos1 come from ids ending in pos1, and those ending in 2 come from pos2.
   * Matching the index across the four kinds pairs the views that belong to the same option.
   */
  @NonNull
  public final ImageView walletPos1Image;

  @NonNull
  public final ImageView walletPos2Image;

  @NonNull
  public final LinearLayout walletLayout1;

  @NonNull
  public final LinearLayout walletLayout2;

  @NonNull
  public final RadioButton walletRadio1;

  @NonNull
  public final RadioButton walletRadio2;

  @NonNull
  public final TextView walletText1;

  @NonNull
  public final TextView walletText2;

  private WalletsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView walletPos1Image,
      @NonNull ImageView walletPos2Image, @NonNull LinearLayout walletLayout1,
      @NonNull LinearLayout walletLayout2, @NonNull RadioButton walletRadio1,
      @NonNull RadioButton walletRadio2, @NonNull TextView walletText1,
      @NonNull TextView walletText2) {
    this.rootView = rootView;
    this.walletPos1Image = walletPos1Image;
    this.walletPos2Image = walletPos2Image;
    this.walletLayout1 = walletLayout1;
    this.walletLayout2 = walletLayout2;
    this.walletRadio1 = walletRadio1;
    this.walletRadio2 = walletRadio2;
    this.walletText1 = walletText1;
    this.walletText2 = walletText2;
  }

  // Root of the layout as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_wallets, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation with attachToRoot false. parent therefore receives the
      // new row as its last child, and bind still gets the row root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletsRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Order matters only for the error. For example, with both images present and
    // layout_wallet_pos2 missing, the third lookup succeeds and the fourth breaks with id
    // R.id.layout_wallet_pos2. Lookups five to eight are then skipped.
    missingId: {
      id = R.id.image_wallet_pos1;
      ImageView walletPos1Image = ViewBindings.findChildViewById(rootView, id);
      if (walletPos1Image == null) {
        break missingId;
      }

      id = R.id.image_wallet_pos2;
      ImageView walletPos2Image = ViewBindings.findChildViewById(rootView, id);
      if (walletPos2Image == null) {
        break missingId;
      }

      id = R.id.layout_wallet_pos1;
      LinearLayout walletLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout1 == null) {
        break missingId;
      }

      id = R.id.layout_wallet_pos2;
      LinearLayout walletLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout2 == null) {
        break missingId;
      }

      id = R.id.radio_btn_wallet_pos1;
      RadioButton walletRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (walletRadio1 == null) {
        break missingId;
      }

      id = R.id.radio_btn_wallet_pos2;
      RadioButton walletRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (walletRadio2 == null) {
        break missingId;
      }

      id = R.id.text_wallet_pos1;
      TextView walletText1 = ViewBindings.findChildViewById(rootView, id);
      if (walletText1 == null) {
        break missingId;
      }

      id = R.id.text_wallet_pos2;
      TextView walletText2 = ViewBindings.findChildViewById(rootView, id);
      if (walletText2 == null) {
        break missingId;
      }

      return new WalletsRowBinding((LinearLayout) rootView, walletPos1Image, walletPos2Image,
          walletLayout1, walletLayout2, walletRadio1, walletRadio2, walletText1, walletText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after getResourceName turns the failed id into its full name. A resource id unknown
    // to these Resources would instead throw from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
