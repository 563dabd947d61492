/*
 * Binds the save_stored_card layout: a LinearLayout root with one required RelativeLayout
 * container for a saved card. inflate and bind follow the same path as the other bindings here.
 * Because there is only one lookup, the error can only name saved_card_container.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class SaveStoredCardBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id; it is a different view from the root, which is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout savedCardContainer;

  private SaveStoredCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout savedCardContainer) {
    this.rootView = rootView;
    this.savedCardContainer = savedCardContainer;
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
  public static SaveStoredCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveStoredCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_stored_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveStoredCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.saved_card_container;
      RelativeLayout savedCardContainer = ViewBindings2.findChildViewById(rootView, id);
      if (savedCardContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the container is found.
      return new SaveStoredCardBinding((LinearLayout) rootView, savedCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
