/*
 * Binds the LinearLayout root of hotel_desc_row to its title, details and read-more TextViews.
 * bind resolves the three children by id and also exposes the root a second time as rootLayout, so
 * getRoot and rootLayout refer to one object.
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

public final class HotelDescRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotelDescDetailsTxt;

  @NonNull
  public final TextView hotelDescReadMoreTxt;

  @NonNull
  public final TextView hotelDescTitleTxt;

  /**
   * Same object as rootView; it is taken from the root directly, not looked up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private HotelDescRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotelDescDetailsTxt, @NonNull TextView hotelDescReadMoreTxt,
      @NonNull TextView hotelDescTitleTxt, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.hotelDescDetailsTxt = hotelDescDetailsTxt;
    this.hotelDescReadMoreTxt = hotelDescReadMoreTxt;
    this.hotelDescTitleTxt = hotelDescTitleTxt;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static HotelDescRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelDescRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout params while keeping
    // root as the returned view for bind.
    View root = inflater.inflate(R.layout.hotel_desc_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelDescRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    // If all three children are present, construction below runs; any missing one ends the block.
    missingId: {
      id = R.id.hotel_desc_details_txt;
      TextView hotelDescDetailsTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelDescDetailsTxt == null) {
        break missingId;
      }

      id = R.id.hotel_desc_read_more_txt;
      TextView hotelDescReadMoreTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelDescReadMoreTxt == null) {
        break missingId;
      }

      id = R.id.hotel_desc_title_txt;
      TextView hotelDescTitleTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelDescTitleTxt == null) {
        break missingId;
      }

      // There is no lookup and no id update here, so this step cannot break. It only casts the
      // root, which throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new HotelDescRowBinding((LinearLayout) rootView, hotelDescDetailsTxt,
          hotelDescReadMoreTxt, hotelDescTitleTxt, rootLayout);
    }
    // Only the break path reaches here, where id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
