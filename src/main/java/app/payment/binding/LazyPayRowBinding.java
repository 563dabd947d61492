/*
 * Binds a row view tree with a LinearLayout root and four required children: an image, a
 * RelativeLayout, a radio button and a text view. The inflate overloads create the tree from the
 * row layout and pass it to bind. bind checks the children one by one in that order and builds the
 * binding only after all four are found. A failure at any step skips the remaining lookups and
 * reports only that id.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class LazyPayRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutCurrency;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView payLaterText;

  private LazyPayRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutCurrency, @NonNull RadioButton radioButton,
      @NonNull TextView payLaterText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutCurrency = layoutCurrency;
    this.radioButton = radioButton;
    this.payLaterText = payLaterText;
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
  public static LazyPayRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LazyPayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_lazy_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LazyPayRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Each break leaves the labelled block with id set to the current step's id. For example, with
    // the image and RelativeLayout present but no radio button, id is R.id.rb_pay_later and the
    // text view is never looked up.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // R.id.layout_currency is also resolved by the currency selection row binding. Both bindings
      // work, each on its own tree, because each searches only under the root it is given.
      id = R.id.layout_currency;
      RelativeLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.rb_pay_later;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txt_pay_later;
      TextView payLaterText = ViewBindings.findChildViewById(rootView, id);
      if (payLaterText == null) {
        break missingId;
      }

      return new LazyPayRowBinding((LinearLayout) rootView, imageView, layoutCurrency, radioButton,
          payLaterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
