/*
 * Inflates or wraps a search-result row for an e-cash notice, whose root is a RelativeLayout. It
 * binds a close button, two text views, and the root as a container. Both inflate overloads call
 * bind, which finds the three children by ID in order and throws with the resource name of the
 * first one that is missing.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class RowSrpHotelEcashBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RelativeLayout ecashContainer;

  @NonNull
  public final TextView textEcash;

  @NonNull
  public final TextView textEcashMessage;

  @NonNull
  private final RelativeLayout rootView;

  private RowSrpHotelEcashBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull RelativeLayout ecashContainer, @NonNull TextView textEcash,
      @NonNull TextView textEcashMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ecashContainer = ecashContainer;
    this.textEcash = textEcash;
    this.textEcashMessage = textEcashMessage;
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
  public static RowSrpHotelEcashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSrpHotelEcashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.row_srp_hotel_ecash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSrpHotelEcashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // A break sends control past the constructor with id still set to the lookup that returned
    // null, which the message then names.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings2.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // ecashContainer is the root itself, not a looked-up child, so it cannot be missing, and it
      // is the same object that getRoot returns. id stays at R.id.btn_close across this step.
      RelativeLayout ecashContainer = (RelativeLayout) rootView;

      id = R.id.text_ecash;
      TextView textEcash = ViewBindings2.findChildViewById(rootView, id);
      if (textEcash == null) {
        break missingId;
      }

      id = R.id.text_ecash_message;
      TextView textEcashMessage = ViewBindings2.findChildViewById(rootView, id);
      if (textEcashMessage == null) {
        break missingId;
      }

      // The root is cast twice to RelativeLayout; either cast throws ClassCastException for any
      // other root type.
      return new RowSrpHotelEcashBinding((RelativeLayout) rootView, btnClose, ecashContainer,
          textEcash, textEcashMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
