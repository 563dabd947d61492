/*
 * Binds nps_drawable, exposing its root LinearLayout under two names, rootView and container, plus
 * the tv_score text view. inflate builds the tree and passes the root to bind. bind casts the root
 * first, then looks up the single required child, and throws with tv_score's resource name if that
 * child is absent.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class NpsDrawableBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvScore;

  private NpsDrawableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.container = container;
    this.tvScore = tvScore;
  }

  // Same root, typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsDrawableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nps_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsDrawableBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before tv_score is checked.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Passing container twice makes rootView and container the same LinearLayout.
      return new NpsDrawableBinding(container, container, tvScore);
    }
    // With only one lookup in the block, id can only be tv_score here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
