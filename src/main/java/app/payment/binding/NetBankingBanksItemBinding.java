/*
 * Wraps the payment_method_net_banking_banks layout, whose LinearLayout root contains one
 * CheckedTextView. inflate creates the view, and bind finds the checked_txt_id child or fails with
 * its resource name if it is absent.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class NetBankingBanksItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedText;

  private NetBankingBanksItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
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
  public static NetBankingBanksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetBankingBanksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed. The binding's root is this inflated view whether or not it is
    // later attached, and attaching with a null parent is not possible because addView is called
    // on it.
    View root = inflater.inflate(R.layout.payment_method_net_banking_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetBankingBanksItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // With one child, the labeled block has two outcomes: either checked_txt_id resolves and the
    // binding returns, or id still holds checked_txt_id when the error is built.
    missingId: {
      id = R.id.checked_txt_id;
      CheckedTextView checkedText = ViewBindings2.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new NetBankingBanksItemBinding((LinearLayout) rootView, checkedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
