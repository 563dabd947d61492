/*
 * Binds the four text views of the insurance dialog layout to typed fields under a RelativeLayout
 * root. inflate creates the tree and hands it to bind, and bind can also be called on an existing
 * tree. bind finds each child by id and builds the instance only when all four are found;
 * otherwise it throws naming the first missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class InsuranceDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private InsuranceDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, widened to View.
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching is left to the check below. parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_schengen_country_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is cancel, ok, message, title. When several are absent, only the first in
      // this order is named.
      id = R.id.insurance_dialog_btn_cancel;
      TextView btnCancel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.insurance_dialog_btn_ok;
      TextView btnOk = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.insurance_dialog_message;
      TextView message = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.insurance_dialog_title;
      TextView title = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when all four children were found.
      return new InsuranceDialogBinding((RelativeLayout) rootView, btnCancel, btnOk, message,
          title);
    }
    // Reached only through a break, with id still holding the missing view's id. It is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
