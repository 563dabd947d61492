/*
 * Binds the walletlist layout: a RelativeLayout root with a GridView found by allwallets and a
 * TextView found by textView. inflate creates the tree, and bind returns both children or throws
 * naming the first missing id.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class WalletListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView walletGrid;

  @NonNull
  public final TextView titleText;

  private WalletListBinding(@NonNull RelativeLayout rootView, @NonNull GridView walletGrid,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.walletGrid = walletGrid;
    this.titleText = titleText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. When attachToParent is true, it is added through addView, so
    // the view passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.walletlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // allwallets is checked first, so a layout missing both children reports allwallets.
    missingId: {
      id = R.id.allwallets;
      GridView walletGrid = ViewBindings2.findChildViewById(rootView, id);
      if (walletGrid == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView titleText = ViewBindings2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check; any other root type throws
      // ClassCastException.
      return new WalletListBinding((RelativeLayout) rootView, walletGrid, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
