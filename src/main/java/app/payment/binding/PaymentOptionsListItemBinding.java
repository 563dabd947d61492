/*
 * Binds the payment_options_listitem layout. Its LinearLayout root holds balance, payment and
 * subtitle texts, payment and arrow images, a divider, a header RelativeLayout and an
 * image-holding LinearLayout. inflate produces the tree and passes it to bind, which looks up
 * eight children by id in a fixed order and throws with the first missing one's resource name.
 * contentLayout is not looked up: it is the root itself, so contentLayout and getRoot() return the
 * same object.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PaymentOptionsListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout imageParentLayout;

  /**
   * Typed as plain View, so a widget of any type under payment_option_devider satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TextView paymentText;

  /**
   * This is the same object as the root view, not a child; bind assigns it from the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView subtitleText;

  private PaymentOptionsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceText, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout imageParentLayout, @NonNull View divider,
      @NonNull ImageView paymentImage, @NonNull TextView paymentText,
      @NonNull LinearLayout contentLayout, @NonNull ImageView arrowImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.headerLayout = headerLayout;
    this.imageParentLayout = imageParentLayout;
    this.divider = divider;
    this.paymentImage = paymentImage;
    this.paymentText = paymentText;
    this.contentLayout = contentLayout;
    this.arrowImage = arrowImage;
    this.subtitleText = subtitleText;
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
  public static PaymentOptionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_options_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionsListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Eight lookups run, each preceded by setting id. With a layout that lacks imageView_parent,
    // the balance and header views are found, the block breaks, and the error names
    // imageView_parent while later ids go unchecked.
    missingId: {
      id = R.id.balance_tv;
      TextView balanceText = ViewBindings2.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.header_relative_layout_id;
      RelativeLayout headerLayout = ViewBindings2.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView_parent;
      LinearLayout imageParentLayout = ViewBindings2.findChildViewById(rootView, id);
      if (imageParentLayout == null) {
        break missingId;
      }

      id = R.id.payment_option_devider;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.payment_option_imageview;
      ImageView paymentImage = ViewBindings2.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.payment_option_textview;
      TextView paymentText = ViewBindings2.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is reused as contentLayout. If the
      // root is not a LinearLayout, the cast throws ClassCastException before any later lookup
      // runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // right_arrow is the same id that EmiSpinnerLayoutBinding binds as its arrow image.
      id = R.id.right_arrow;
      ImageView arrowImage = ViewBindings2.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.sub_title_payment_option_textview;
      TextView subtitleText = ViewBindings2.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and again as contentLayout.
      return new PaymentOptionsListItemBinding((LinearLayout) rootView, balanceText, headerLayout,
          imageParentLayout, divider, paymentImage, paymentText, contentLayout, arrowImage,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
