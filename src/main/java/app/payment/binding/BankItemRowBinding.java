/*
 * Gives typed access to a row view tree with a LinearLayout root that holds an icon image and a
 * name text. The inflate overloads build the tree from the row layout and delegate to bind, which
 * can also be called on a tree inflated elsewhere. Both children must be present, otherwise bind
 * throws before an instance exists.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class BankItemRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankName;

  private BankItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView bankIcon,
      @NonNull TextView bankName) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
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
  public static BankItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no ViewGroup to build LayoutParams
    // from. The returned root carries none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankItemRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_bank_icon;
      ImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // The cast assumes the passed view is a LinearLayout. Any other root type throws
      // ClassCastException here, after both lookups have already succeeded.
      return new BankItemRowBinding((LinearLayout) rootView, bankIcon, bankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
