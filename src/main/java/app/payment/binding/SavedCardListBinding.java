/*
 * Binds the saved-card list container layout to a holder of its single RecyclerView. inflate
 * creates the view tree and passes the root to bind, which returns the holder when the recycler is
 * found and otherwise throws naming its id.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;
import util.ViewBindings2;

public final class SavedCardListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView savedCardRecyclerView;

  private SavedCardListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView savedCardRecyclerView) {
    this.rootView = rootView;
    this.savedCardRecyclerView = savedCardRecyclerView;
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
  public static SavedCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedCardListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when requested, attaching is done just below with addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_card_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id set.
    int id;
    missingId: {
      id = R.id.recycler_view_saved_card;
      RecyclerView savedCardRecyclerView = ViewBindings2.findOptionalView(rootView, id);
      if (savedCardRecyclerView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type makes this cast throw.
      return new SavedCardListBinding((LinearLayout) rootView, savedCardRecyclerView);
    }
    // Converts the recycler's numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
