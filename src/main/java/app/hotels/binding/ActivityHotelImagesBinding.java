/*
 * Connects the views of the activity_hotel_images layout to typed final fields. inflate builds the
 * view tree and hands its root to bind, which finds each required child by id, casts it, and
 * passes all of them to the private constructor. A binding exists only if every lookup succeeds,
 * so its fields are never null.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class ActivityHotelImagesBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHotelImageNumber;

  @NonNull
  public final TextView txtImageTagLine;

  @NonNull
  public final ViewPager viewPagerFullScreen;

  private ActivityHotelImagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtHotelImageNumber, @NonNull TextView txtImageTagLine,
      @NonNull ViewPager viewPagerFullScreen) {
    this.rootView = rootView;
    this.txtHotelImageNumber = txtHotelImageNumber;
    this.txtImageTagLine = txtImageTagLine;
    this.viewPagerFullScreen = viewPagerFullScreen;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Passes a null parent, so the root is left unattached and gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityHotelImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelImagesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView attaches
    // below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_hotel_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelImagesBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the first absent view. For
    // example, if txt_image_tag_line and view_pager_full_screen are both absent, only
    // txt_image_tag_line is reported, because the later lookup never runs.
    int id;
    missingId: {
      id = R.id.txt_hotel_image_number;
      TextView txtHotelImageNumber = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtHotelImageNumber == null) {
        break missingId;
      }

      id = R.id.txt_image_tag_line;
      TextView txtImageTagLine = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtImageTagLine == null) {
        break missingId;
      }

      id = R.id.view_pager_full_screen;
      ViewPager viewPagerFullScreen = (ViewPager) ViewBindings2.findChildViewById(rootView, id);
      if (viewPagerFullScreen == null) {
        break missingId;
      }

      return new ActivityHotelImagesBinding((LinearLayout) rootView, txtHotelImageNumber,
          txtImageTagLine, viewPagerFullScreen);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
