/*
 * Binds a passenger picker layout: a RelativeLayout root holding number pickers, icons and labels
 * for adults, children and infants, plus an error text, a LinearLayout container and a label.
 * inflate produces the view tree and delegates to bind, which resolves all eleven children in a
 * fixed order and returns a binding only when every one is present. The fields are final, so each
 * binding keeps the views it was built with.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class PaxPickerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adultIcon;

  /**
   * Cast from the view found at adult_numberPicker, so that view must be a NumberPicker or bind
   * throws ClassCastException.
   */
  @NonNull
  public final NumberPicker adultPicker;

  @NonNull
  public final TextView childLabel;

  @NonNull
  public final ImageView childIcon;

  @NonNull
  public final NumberPicker childPicker;

  /**
   * Resolved like the others, so the layout must contain error_msg_textview even when no error is
   * shown.
   */
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView infantLabel;

  @NonNull
  public final ImageView infantIcon;

  @NonNull
  public final NumberPicker infantPicker;

  @NonNull
  public final LinearLayout paxLayout;

  @NonNull
  public final TextView textLabel;

  /**
   * Private; its only caller is bind, after all eleven lookups succeed, so no field can be null.
   */
  private PaxPickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adultIcon,
      @NonNull NumberPicker adultPicker, @NonNull TextView childLabel,
      @NonNull ImageView childIcon, @NonNull NumberPicker childPicker,
      @NonNull TextView errorMessage, @NonNull TextView infantLabel, @NonNull ImageView infantIcon,
      @NonNull NumberPicker infantPicker, @NonNull LinearLayout paxLayout,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.adultIcon = adultIcon;
    this.adultPicker = adultPicker;
    this.childLabel = childLabel;
    this.childIcon = childIcon;
    this.childPicker = childPicker;
    this.errorMessage = errorMessage;
    this.infantLabel = infantLabel;
    this.infantIcon = infantIcon;
    this.infantPicker = infantPicker;
    this.paxLayout = paxLayout;
    this.textLabel = textLabel;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaxPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaxPickerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets bind cast the result; the passed parent only shapes layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pax_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaxPickerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so a break leaves the id of the first
    // child not found; for example, if the adult views exist but chd_textview is missing, the
    // message names chd_textview and later ids are never checked.
    missingId: {
      id = R.id.adult_imageview;
      ImageView adultIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (adultIcon == null) {
        break missingId;
      }

      id = R.id.adult_numberPicker;
      NumberPicker adultPicker = (NumberPicker) ViewBindings2.findChildViewById(rootView, id);
      if (adultPicker == null) {
        break missingId;
      }

      id = R.id.chd_textview;
      TextView childLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (childLabel == null) {
        break missingId;
      }

      id = R.id.child_imageview;
      ImageView childIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (childIcon == null) {
        break missingId;
      }

      id = R.id.child_numberPicker;
      NumberPicker childPicker = (NumberPicker) ViewBindings2.findChildViewById(rootView, id);
      if (childPicker == null) {
        break missingId;
      }

      id = R.id.error_msg_textview;
      TextView errorMessage = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.inf_textview;
      TextView infantLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (infantLabel == null) {
        break missingId;
      }

      id = R.id.infant_imageview;
      ImageView infantIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (infantIcon == null) {
        break missingId;
      }

      id = R.id.infant_numberPicker;
      NumberPicker infantPicker = (NumberPicker) ViewBindings2.findChildViewById(rootView, id);
      if (infantPicker == null) {
        break missingId;
      }

      id = R.id.pax_linearlayout;
      LinearLayout paxLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (paxLayout == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all children are found.
      return new PaxPickerBinding((RelativeLayout) rootView, adultIcon, adultPicker, childLabel,
          childIcon, childPicker, errorMessage, infantLabel, infantIcon, infantPicker, paxLayout,
          textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
