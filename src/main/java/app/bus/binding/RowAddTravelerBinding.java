/*
 * Holds typed references to the children of the row_add_traveler layout, whose root is a
 * LinearLayout. The row holds a button, a name field, three TextInputLayout views, two
 * FloatingSpinner views and four text views. The inflate methods inflate the layout and delegate
 * to bind. bind looks up eleven children by ID, in field order, and passes them with the root to
 * the private constructor. Every field is final and non-null once bind returns, and a missing
 * child stops binding with an exception naming its ID.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.mini.appcommon.ui.view.FloatingSpinner;
import com.zalritro.mini.bus.R;

import util.ViewBindings2;

public final class RowAddTravelerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button resetButton;

  /**
   * Bound from ed_text_full_name. The TextInputLayout bound from the ID full_name is kept
   * separately, as fullNameLayout.
   */
  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final TextInputLayout fullNameLayout;

  /**
   * The age and title TextInputLayout views come from input_spinner_age and input_spinner_title.
   * The FloatingSpinner views come from different IDs, spinner_age and spinner_title, so each pair
   * is two distinct fields.
   */
  @NonNull
  public final TextInputLayout ageInputLayout;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final FloatingSpinner ageSpinner;

  @NonNull
  public final FloatingSpinner titleSpinner;

  /**
   * Bound from tv_error_in_passenger_details.
   */
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView savedTravellerTextView;

  @NonNull
  public final TextView seatNumberTextView;

  /**
   * Bound from an ID spelled differently from this field name, so searching the layout for the
   * field name will not find it.
   */
  @NonNull
  public final TextView travelerNumberTextView;

  private RowAddTravelerBinding(@NonNull LinearLayout rootView, @NonNull Button resetButton,
      @NonNull EditText fullNameEditText, @NonNull TextInputLayout fullNameLayout,
      @NonNull TextInputLayout ageInputLayout, @NonNull TextInputLayout titleInputLayout,
      @NonNull FloatingSpinner ageSpinner, @NonNull FloatingSpinner titleSpinner,
      @NonNull TextView errorTextView, @NonNull TextView savedTravellerTextView,
      @NonNull TextView seatNumberTextView, @NonNull TextView travelerNumberTextView) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.fullNameEditText = fullNameEditText;
    this.fullNameLayout = fullNameLayout;
    this.ageInputLayout = ageInputLayout;
    this.titleInputLayout = titleInputLayout;
    this.ageSpinner = ageSpinner;
    this.titleSpinner = titleSpinner;
    this.errorTextView = errorTextView;
    this.savedTravellerTextView = savedTravellerTextView;
    this.seatNumberTextView = seatNumberTextView;
    this.travelerNumberTextView = travelerNumberTextView;
  }

  // Same root, typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddTravelerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddTravelerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so root is the row itself rather than parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.row_add_traveler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddTravelerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Example: if btn_reset exists but ed_text_full_name does not, the second check breaks out
    // with id equal to R.id.ed_text_full_name. That name then appears in the exception message.
    missingId: {
      id = R.id.btn_reset;
      Button resetButton = ViewBindings2.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.ed_text_full_name;
      EditText fullNameEditText = ViewBindings2.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextInputLayout fullNameLayout = ViewBindings2.findChildViewById(rootView, id);
      if (fullNameLayout == null) {
        break missingId;
      }

      id = R.id.input_spinner_age;
      TextInputLayout ageInputLayout = ViewBindings2.findChildViewById(rootView, id);
      if (ageInputLayout == null) {
        break missingId;
      }

      id = R.id.input_spinner_title;
      TextInputLayout titleInputLayout = ViewBindings2.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.spinner_age;
      FloatingSpinner ageSpinner = ViewBindings2.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      FloatingSpinner titleSpinner = ViewBindings2.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      id = R.id.tv_error_in_passenger_details;
      TextView errorTextView = ViewBindings2.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.tv_saved_traveller;
      TextView savedTravellerTextView = ViewBindings2.findChildViewById(rootView, id);
      if (savedTravellerTextView == null) {
        break missingId;
      }

      id = R.id.tv_seat_number;
      TextView seatNumberTextView = ViewBindings2.findChildViewById(rootView, id);
      if (seatNumberTextView == null) {
        break missingId;
      }

      // The ID is spelled tv_travler_number and must match the layout file exactly. The field name
      // travelerNumberTextView uses a different spelling.
      id = R.id.tv_travler_number;
      TextView travelerNumberTextView = ViewBindings2.findChildViewById(rootView, id);
      if (travelerNumberTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all eleven children have been found.
      return new RowAddTravelerBinding((LinearLayout) rootView, resetButton, fullNameEditText,
          fullNameLayout, ageInputLayout, titleInputLayout, ageSpinner, titleSpinner, errorTextView,
          savedTravellerTextView, seatNumberTextView, travelerNumberTextView);
    }
    // Turns the failed id into its full resource name for the message. No lookup after the failing
    // one is attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
