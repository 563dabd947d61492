/*
 * Holds the two text views of the no_hotel_found_error layout under a LinearLayout root. inflate
 * creates the layout and passes it to bind, which requires both children or throws naming the
 * first absent id. HotelSearchFragmentBinding.bind also calls this bind on its no_hotel_found
 * child, so that child must be a LinearLayout containing both text views.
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

public final class NoHotelFoundBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noHotelFoundHeader;

  @NonNull
  public final TextView noHotelFoundSubHeader;

  private NoHotelFoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noHotelFoundHeader, @NonNull TextView noHotelFoundSubHeader) {
    this.rootView = rootView;
    this.noHotelFoundHeader = noHotelFoundHeader;
    this.noHotelFoundSubHeader = noHotelFoundSubHeader;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller attaches the returned root itself.
   */
  @NonNull
  public static NoHotelFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoHotelFoundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.no_hotel_found_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoHotelFoundBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // The header is checked first, so when both are missing, the message names
    // no_hotel_found_header.
    missingId: {
      id = R.id.no_hotel_found_header;
      TextView noHotelFoundHeader = ViewBindings2.findChildViewById(rootView, id);
      if (noHotelFoundHeader == null) {
        break missingId;
      }

      id = R.id.no_hotel_found_sub_header;
      TextView noHotelFoundSubHeader = ViewBindings2.findChildViewById(rootView, id);
      if (noHotelFoundSubHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new NoHotelFoundBinding((LinearLayout) rootView, noHotelFoundHeader,
          noHotelFoundSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
