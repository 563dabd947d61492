/*
 * Holds typed references to the views of the bottomsheet_smart_features layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind reuses that root as
 * rlSmartFeaturesLayout, then looks up a RecyclerView, a TextView and an ImageView by id. It
 * either returns the holder or throws naming the first id not found.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class SmartFeaturesBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind stores the root RelativeLayout here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlSmartFeaturesLayout;

  @NonNull
  public final RecyclerView rvFeaturesList;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final ImageView yatraSmartLayout;

  private SmartFeaturesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSmartFeaturesLayout, @NonNull RecyclerView rvFeaturesList,
      @NonNull TextView tvGotIt, @NonNull ImageView yatraSmartLayout) {
    this.rootView = rootView;
    this.rlSmartFeaturesLayout = rlSmartFeaturesLayout;
    this.rvFeaturesList = rvFeaturesList;
    this.tvGotIt = tvGotIt;
    this.yatraSmartLayout = yatraSmartLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root must be placed in a container by the caller.
   */
  @NonNull
  public static SmartFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_smart_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartFeaturesBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout rlSmartFeaturesLayout = (RelativeLayout) rootView;

      id = R.id.rv_features_list;
      RecyclerView rvFeaturesList = ViewBindings2.findChildViewById(rootView, id);
      if (rvFeaturesList == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings2.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // The last lookup; if only this view is absent, the message names yatra_smart_layout.
      id = R.id.yatra_smart_layout;
      ImageView yatraSmartLayout = ViewBindings2.findChildViewById(rootView, id);
      if (yatraSmartLayout == null) {
        break missingId;
      }

      return new SmartFeaturesBinding((RelativeLayout) rootView, rlSmartFeaturesLayout,
          rvFeaturesList, tvGotIt, yatraSmartLayout);
    }
    // Reached only by a break; getResourceName supplies the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
