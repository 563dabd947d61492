/*
 * Binds the row international tags layout, a LinearLayout root holding an ImageView and a TextView
 * that are found by id. Both inflate overloads end in bind, which checks the icon first and then
 * the text view. It throws a NullPointerException with the resource name of the first one missing.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class RowInternationalTagsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hashTagIcon;

  @NonNull
  public final TextView tagsTextView;

  private RowInternationalTagsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hashTagIcon, @NonNull TextView tagsTextView) {
    this.rootView = rootView;
    this.hashTagIcon = hashTagIcon;
    this.tagsTextView = tagsTextView;
  }

  @NonNull
  public View getRootView() {
    // Same object as getRoot, typed as View.
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInternationalTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInternationalTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params, and it must be non-null when attachToParent is true,
    // because addView does the attaching.
    View root = inflater.inflate(R.layout.row_international_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInternationalTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names hash_tag_icon, not tv_tags.
      id = R.id.hash_tag_icon;
      ImageView hashTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (hashTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagsTextView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new RowInternationalTagsBinding((LinearLayout) rootView, hashTagIcon, tagsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
