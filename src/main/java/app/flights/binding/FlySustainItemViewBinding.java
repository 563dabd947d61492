/*
 * Binds the fly_sustain_item_view layout: a RelativeLayout root holding a CircularImageView and
 * two TextViews. inflate builds the view and passes it to bind. bind finds each child by ID in the
 * order imageItem, textDescriptionItem, textTitleItem, and builds the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

public final class FlySustainItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircularImageView, so the view under R.id.imageItem must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularImageView imageItem;

  @NonNull
  public final TextView textDescriptionItem;

  @NonNull
  public final TextView textTitleItem;

  private FlySustainItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView imageItem, @NonNull TextView textDescriptionItem,
      @NonNull TextView textTitleItem) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.textDescriptionItem = textDescriptionItem;
    this.textTitleItem = textTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlySustainItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlySustainItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used for layout params. The addView afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fly_sustain_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlySustainItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break reports the view being searched for at that
    // moment, and later lookups are skipped.
    missingId: {
      id = R.id.imageItem;
      CircularImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.textDescriptionItem;
      TextView textDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionItem == null) {
        break missingId;
      }

      id = R.id.textTitleItem;
      TextView textTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (textTitleItem == null) {
        break missingId;
      }

      return new FlySustainItemViewBinding((RelativeLayout) rootView, imageItem,
          textDescriptionItem, textTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
