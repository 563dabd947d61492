/*
 * Inflates or wraps a dialog row layout with a LinearLayout root and binds three text views: the
 * text, the subheading and the title. Both inflate overloads delegate to bind. bind resolves the
 * children by ID in a fixed order and stops at the first one that is missing, reporting its
 * resource name.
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

public final class RowAmenetiesShowsInDialogBinding {
  @NonNull
  public final TextView amenitiesText;

  @NonNull
  public final TextView amenitiesSubheading;

  @NonNull
  public final TextView amenitiesTitle;

  @NonNull
  private final LinearLayout rootView;

  private RowAmenetiesShowsInDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amenitiesText, @NonNull TextView amenitiesSubheading,
      @NonNull TextView amenitiesTitle) {
    this.rootView = rootView;
    this.amenitiesText = amenitiesText;
    this.amenitiesSubheading = amenitiesSubheading;
    this.amenitiesTitle = amenitiesTitle;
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
  public static RowAmenetiesShowsInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAmenetiesShowsInDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the actual attach is the addView call
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_ameneties_shows_in_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAmenetiesShowsInDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is set before every lookup so that the message after the block always names the lookup
    // that failed. For example, if txt_amenities and txt_amenities_subheading are found but
    // txt_amenities_title is not, id equals R.id.txt_amenities_title at the throw.
    missingId: {
      id = R.id.txt_amenities;
      TextView amenitiesText = ViewBindings2.findChildViewById(rootView, id);
      if (amenitiesText == null) {
        break missingId;
      }

      id = R.id.txt_amenities_subheading;
      TextView amenitiesSubheading = ViewBindings2.findChildViewById(rootView, id);
      if (amenitiesSubheading == null) {
        break missingId;
      }

      id = R.id.txt_amenities_title;
      TextView amenitiesTitle = ViewBindings2.findChildViewById(rootView, id);
      if (amenitiesTitle == null) {
        break missingId;
      }

      // No binding is created unless all three views were found; the root must be a LinearLayout,
      // or the cast throws.
      return new RowAmenetiesShowsInDialogBinding((LinearLayout) rootView, amenitiesText,
          amenitiesSubheading, amenitiesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
