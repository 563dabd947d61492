/*
 * Binds the passenger last-name validation layout, whose LinearLayout root holds a consent check
 * box, several containers, a scroll view, a list and five text views. inflate builds the tree and
 * passes the root to bind, which resolves twelve children by id in a fixed order and throws naming
 * the first one absent. Every public field comes from a lookup; only the private root field is the
 * root itself. After construction the object holds only these references.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.views.GradientTextView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class PaxLastNameValidateInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  public final LinearLayout checkBoxParent;

  /**
   * Typed as plain View, so whatever widget carries this id satisfies the binding, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout parentMessageLayout;

  @NonNull
  public final LinearLayout passengerDetailLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView lastNameValidateList;

  @NonNull
  public final TextView cbInfoMessage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView lastNameInfoMessage;

  /**
   * Typed as GradientTextView rather than TextView, so callers can use that class's own methods
   * without a cast.
   */
  @NonNull
  public final GradientTextView messageText;

  /**
   * Private; bind is the only caller, and it passes only references it has checked for null.
   */
  private PaxLastNameValidateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox consentCheckBox, @NonNull LinearLayout checkBoxParent,
      @NonNull View divider, @NonNull LinearLayout parentMessageLayout,
      @NonNull LinearLayout passengerDetailLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView lastNameValidateList, @NonNull TextView cbInfoMessage,
      @NonNull TextView confirmText, @NonNull TextView editText,
      @NonNull TextView lastNameInfoMessage, @NonNull GradientTextView messageText) {
    this.rootView = rootView;
    this.consentCheckBox = consentCheckBox;
    this.checkBoxParent = checkBoxParent;
    this.divider = divider;
    this.parentMessageLayout = parentMessageLayout;
    this.passengerDetailLayout = passengerDetailLayout;
    this.nestedScrollView = nestedScrollView;
    this.lastNameValidateList = lastNameValidateList;
    this.cbInfoMessage = cbInfoMessage;
    this.confirmText = confirmText;
    this.editText = editText;
    this.lastNameInfoMessage = lastNameInfoMessage;
    this.messageText = messageText;
  }

  /**
   * Returns the same LinearLayout as getRootLayout, widened to View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PaxLastNameValidateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters for the root. When
   * attachToParent is true, parent must be non-null, and the root is attached before bind can
   * throw for a missing child.
   */
  @NonNull
  public static PaxLastNameValidateInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pax_last_name_validate_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast is reached only after all twelve lookups succeed, so
   * a missing child is reported before a wrong root type.
   */
  @NonNull
  public static PaxLastNameValidateInfoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // The lookups run in this order; with several views absent, only the earliest missing one
      // here is named.
      id = R.id.cb_consent;
      CheckBox consentCheckBox = ViewBindings2.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_parent_ll;
      LinearLayout checkBoxParent = ViewBindings2.findChildViewById(rootView, id);
      if (checkBoxParent == null) {
        break missingId;
      }

      // Because the variable is a plain View, this check tests only that the view exists, never
      // its widget type.
      id = R.id.divider;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_parent_message;
      LinearLayout parentMessageLayout = ViewBindings2.findChildViewById(rootView, id);
      if (parentMessageLayout == null) {
        break missingId;
      }

      id = R.id.ll_passenger_detail_view;
      LinearLayout passengerDetailLayout = ViewBindings2.findChildViewById(rootView, id);
      if (passengerDetailLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings2.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_last_name_validate_info;
      RecyclerView lastNameValidateList = ViewBindings2.findChildViewById(rootView, id);
      if (lastNameValidateList == null) {
        break missingId;
      }

      id = R.id.tv_cb_info_msg;
      TextView cbInfoMessage = ViewBindings2.findChildViewById(rootView, id);
      if (cbInfoMessage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings2.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings2.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_last_name_info_msg;
      TextView lastNameInfoMessage = ViewBindings2.findChildViewById(rootView, id);
      if (lastNameInfoMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      GradientTextView messageText = ViewBindings2.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new PaxLastNameValidateInfoBinding((LinearLayout) rootView, consentCheckBox,
          checkBoxParent, divider, parentMessageLayout, passengerDetailLayout, nestedScrollView,
          lastNameValidateList, cbInfoMessage, confirmText, editText, lastNameInfoMessage,
          messageText);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; getResourceName
    // throws Resources.NotFoundException if that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
