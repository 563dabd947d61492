/*
 * Binds one fare-rules row: a LinearLayout root with a care icon, five LinearLayout sections and
 * seven text views for before departure, after departure, no-show, description, a second
 * description, note and title. inflate creates the tree and passes it to bind. bind looks up all
 * thirteen children in order and throws on the first one absent, so a binding exists only for a
 * complete row, and every call to bind repeats all thirteen lookups.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class RowFareRulesDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast from the view at iv_care; any other view type there throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView careIcon;

  @NonNull
  public final LinearLayout afterDepartureLayout;

  @NonNull
  public final LinearLayout beforeDepartureLayout;

  /**
   * Comes from layout_desc_list_in_row_fare_rule_details and is distinct from descriptionText,
   * which bind finds under its own id.
   */
  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout noShowLayout;

  /**
   * Looked up by ll_free_cancellation, the one section id here without the
   * _in_row_fare_rule_details suffix.
   */
  @NonNull
  public final LinearLayout freeCancellationLayout;

  @NonNull
  public final TextView afterDepartureText;

  @NonNull
  public final TextView beforeDepartureText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Filled from txt_desc_in_row_fare_rule_details_strike, a separate view from descriptionText;
   * both must exist for bind to succeed.
   */
  @NonNull
  public final TextView descriptionStrikeText;

  @NonNull
  public final TextView noShowText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView titleText;

  /**
   * Private constructor reached only from bind; the argument order must match the call there,
   * since most parameters share a type and a swap would still compile.
   */
  private RowFareRulesDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView careIcon,
      @NonNull LinearLayout afterDepartureLayout, @NonNull LinearLayout beforeDepartureLayout,
      @NonNull LinearLayout descriptionLayout, @NonNull LinearLayout noShowLayout,
      @NonNull LinearLayout freeCancellationLayout, @NonNull TextView afterDepartureText,
      @NonNull TextView beforeDepartureText, @NonNull TextView descriptionText,
      @NonNull TextView descriptionStrikeText, @NonNull TextView noShowText,
      @NonNull TextView noteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.careIcon = careIcon;
    this.afterDepartureLayout = afterDepartureLayout;
    this.beforeDepartureLayout = beforeDepartureLayout;
    this.descriptionLayout = descriptionLayout;
    this.noShowLayout = noShowLayout;
    this.freeCancellationLayout = freeCancellationLayout;
    this.afterDepartureText = afterDepartureText;
    this.beforeDepartureText = beforeDepartureText;
    this.descriptionText = descriptionText;
    this.descriptionStrikeText = descriptionStrikeText;
    this.noShowText = noShowText;
    this.noteText = noteText;
    this.titleText = titleText;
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
  public static RowFareRulesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFareRulesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout params, and attaching, when asked for, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_fare_rules_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFareRulesDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and id is updated before each, so the message after a break
    // names the first missing view; for example, with iv_care and all five layouts present but
    // txt_after_departure_desc_in_row_fare_rule_details absent, the text views after it are never
    // searched.
    missingId: {
      id = R.id.iv_care;
      ImageView careIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (careIcon == null) {
        break missingId;
      }

      id = R.id.layout_after_departure_in_row_fare_rule_details;
      LinearLayout afterDepartureLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (afterDepartureLayout == null) {
        break missingId;
      }

      id = R.id.layout_before_departure_in_row_fare_rule_details;
      LinearLayout beforeDepartureLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (beforeDepartureLayout == null) {
        break missingId;
      }

      id = R.id.layout_desc_list_in_row_fare_rule_details;
      LinearLayout descriptionLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_show_in_row_fare_rule_details;
      LinearLayout noShowLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (noShowLayout == null) {
        break missingId;
      }

      id = R.id.ll_free_cancellation;
      LinearLayout freeCancellationLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (freeCancellationLayout == null) {
        break missingId;
      }

      id = R.id.txt_after_departure_desc_in_row_fare_rule_details;
      TextView afterDepartureText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (afterDepartureText == null) {
        break missingId;
      }

      id = R.id.txt_before_departure_desc_in_row_fare_rule_details;
      TextView beforeDepartureText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (beforeDepartureText == null) {
        break missingId;
      }

      id = R.id.txt_desc_in_row_fare_rule_details;
      TextView descriptionText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_desc_in_row_fare_rule_details_strike;
      TextView descriptionStrikeText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (descriptionStrikeText == null) {
        break missingId;
      }

      id = R.id.txt_no_show_desc_in_row_fare_rule_details;
      TextView noShowText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (noShowText == null) {
        break missingId;
      }

      id = R.id.txt_note_in_row_fare_rule_details;
      TextView noteText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.txt_title_in_row_fare_rule_details;
      TextView titleText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All thirteen children are in hand here; the root cast to LinearLayout is the last check
      // and throws ClassCastException for any other root type.
      return new RowFareRulesDetailsBinding((LinearLayout) rootView, careIcon, afterDepartureLayout,
          beforeDepartureLayout, descriptionLayout, noShowLayout, freeCancellationLayout,
          afterDepartureText, beforeDepartureText, descriptionText, descriptionStrikeText,
          noShowText, noteText, titleText);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
