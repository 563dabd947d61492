/*
 * Wraps the view tree of a selection dialog whose root is a RelativeLayout holding a list view and
 * a close image. inflate builds the tree and passes it to bind, which resolves the two children in
 * order and returns a binding only when both exist. The fields are final and set once by the
 * private constructor, so the references stay fixed to the tree bind was given.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class BanksSelectionDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView banksListView;

  @NonNull
  public final ImageView closeImage;

  private BanksSelectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView banksListView, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.banksListView = banksListView;
    this.closeImage = closeImage;
  }

  // Root of the layout as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanksSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanksSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banks_selections_dialogs, parent, false);
    // parent is nullable in the signature, but attachToParent true with a null parent throws
    // NullPointerException at addView, after the inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanksSelectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.banks_listView;
      ListView banksListView = ViewBindings.findChildViewById(rootView, id);
      if (banksListView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      return new BanksSelectionDialogBinding((RelativeLayout) rootView, banksListView, closeImage);
    }
    // id still holds the lookup that failed. If the list is found but the close image is not, id
    // is R.id.close_iv, and getResourceName returns its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
