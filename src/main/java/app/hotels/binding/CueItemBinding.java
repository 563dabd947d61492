/*
 * Binds the cue item layout, whose root is a LinearLayout holding one required TextView; inflate
 * creates the layout and passes it to bind, which looks the text view up by id and throws if it is
 * absent.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class CueItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cueItem;

  private CueItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cueItem) {
    this.rootView = rootView;
    this.cueItem = cueItem;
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
  public static CueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the layout root, which bind casts
    // to LinearLayout; attaching, when asked, happens just after through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cue_item;
      TextView cueItem = ViewBindings.findChildViewById(rootView, id);
      if (cueItem == null) {
        break missingId;
      }

      return new CueItemBinding((LinearLayout) rootView, cueItem);
    }
    // Reached only when the lookup returned null; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
