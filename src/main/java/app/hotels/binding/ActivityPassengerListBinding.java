/*
 * Wraps an inflated passenger-list screen and exposes its views as fields: name, email and mobile
 * inputs, a title group with three radio buttons, and the layouts, scroll view and texts around
 * them. Instances come only from inflate or bind. inflate builds the view tree and passes its root
 * to bind, which looks up the sixteen children by id in a fixed order and builds the object only
 * when all are found. A null lookup stops bind at that view and throws with its resource name, so
 * a returned binding never holds a null field.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.hotels.R;
import com.zalritro.utilities.customviews.MaterialInputText;

import util.ViewBindings2;

public final class ActivityPassengerListBinding {
  /**
   * The view passed to bind, cast to RelativeLayout there, so a root of another type fails with a
   * ClassCastException; it is reached through getRootLayout and getRoot.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final MaterialInputText firstNameInput;

  @NonNull
  public final MaterialInputText lastNameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText isdCodeInput;

  @NonNull
  public final LinearLayout passengerListLayout;

  @NonNull
  public final LinearLayout singlePassengerLayout;

  @NonNull
  public final EditText mobileNumberInput;

  @NonNull
  public final TextView passengerMsgText;

  @NonNull
  public final ScrollView passengerListScrollView;

  /**
   * One of three title choices; each button is looked up from the root on its own, so bind never
   * checks that it sits inside titleGroup.
   */
  @NonNull
  public final RadioButton titleMrRadio;

  @NonNull
  public final RadioButton titleMrsRadio;

  @NonNull
  public final RadioButton titleMsRadio;

  /**
   * Found by its own id like every other child, with no link made here between the group and its
   * buttons.
   */
  @NonNull
  public final SegmentedGroupCustomView titleGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView yourInfoText;

  /**
   * Private, so every instance comes from bind with views already checked for null. Arguments map
   * to fields by position, so adding a view means changing the field list, this signature and the
   * call at the end of bind together; many share a type, so a swapped pair would still compile.
   */
  private ActivityPassengerListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MaterialInputText firstNameInput, @NonNull MaterialInputText lastNameInput,
      @NonNull EditText emailInput, @NonNull EditText isdCodeInput,
      @NonNull LinearLayout passengerListLayout, @NonNull LinearLayout singlePassengerLayout,
      @NonNull EditText mobileNumberInput, @NonNull TextView passengerMsgText,
      @NonNull ScrollView passengerListScrollView, @NonNull RadioButton titleMrRadio,
      @NonNull RadioButton titleMrsRadio, @NonNull RadioButton titleMsRadio,
      @NonNull SegmentedGroupCustomView titleGroup, @NonNull TextView titleTextView,
      @NonNull LinearLayout userInfoLayout, @NonNull TextView yourInfoText) {
    this.rootLayout = rootLayout;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.isdCodeInput = isdCodeInput;
    this.passengerListLayout = passengerListLayout;
    this.singlePassengerLayout = singlePassengerLayout;
    this.mobileNumberInput = mobileNumberInput;
    this.passengerMsgText = passengerMsgText;
    this.passengerListScrollView = passengerListScrollView;
    this.titleMrRadio = titleMrRadio;
    this.titleMrsRadio = titleMrsRadio;
    this.titleMsRadio = titleMsRadio;
    this.titleGroup = titleGroup;
    this.titleTextView = titleTextView;
    this.userInfoLayout = userInfoLayout;
    this.yourInfoText = yourInfoText;
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates with a null parent and no attaching, so layout attributes on the root that need a
   * parent's params are not applied.
   */
  @NonNull
  public static ActivityPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with false for attaching, so it can supply layout params while
   * the root is added only by the explicit addView below. attachToParent true with a null parent
   * fails at that addView. Because bind runs after the add, a missing child throws while the root
   * is already inside parent.
   */
  @NonNull
  public static ActivityPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passengerlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to the shared variable before its lookup, so when a null breaks out of the
   * labeled block, id holds exactly the missing view. For example, if the email field is absent,
   * the two name lookups succeed, the third returns null, id is left at
   * R.id.email_address_edittext, and the views already found are dropped.
   */
  @NonNull
  public static ActivityPassengerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_first_name_in_act_pass_list;
      MaterialInputText firstNameInput = ViewBindings2.findView(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.edit_last_name_in_act_pass_list;
      MaterialInputText lastNameInput = ViewBindings2.findView(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.email_address_edittext;
      EditText emailInput = ViewBindings2.findView(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.isd_code_edit_text;
      EditText isdCodeInput = ViewBindings2.findView(rootView, id);
      if (isdCodeInput == null) {
        break missingId;
      }

      id = R.id.layout_passenger_listview;
      LinearLayout passengerListLayout = ViewBindings2.findView(rootView, id);
      if (passengerListLayout == null) {
        break missingId;
      }

      id = R.id.layout_single_pass_info_in_act_pass_list;
      LinearLayout singlePassengerLayout = ViewBindings2.findView(rootView, id);
      if (singlePassengerLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_edittext;
      EditText mobileNumberInput = ViewBindings2.findView(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = R.id.passenger_email_mobile_msg_textview;
      TextView passengerMsgText = ViewBindings2.findView(rootView, id);
      if (passengerMsgText == null) {
        break missingId;
      }

      id = R.id.passenger_list_scrollview;
      ScrollView passengerListScrollView = ViewBindings2.findView(rootView, id);
      if (passengerListScrollView == null) {
        break missingId;
      }

      id = R.id.rb_title_mr;
      RadioButton titleMrRadio = ViewBindings2.findView(rootView, id);
      if (titleMrRadio == null) {
        break missingId;
      }

      id = R.id.rb_title_mrs;
      RadioButton titleMrsRadio = ViewBindings2.findView(rootView, id);
      if (titleMrsRadio == null) {
        break missingId;
      }

      id = R.id.rb_title_ms;
      RadioButton titleMsRadio = ViewBindings2.findView(rootView, id);
      if (titleMsRadio == null) {
        break missingId;
      }

      id = R.id.rg_title;
      SegmentedGroupCustomView titleGroup = ViewBindings2.findView(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextView = ViewBindings2.findView(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.user_info_linearlayout;
      LinearLayout userInfoLayout = ViewBindings2.findView(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.your_info_textview;
      TextView yourInfoText = ViewBindings2.findView(rootView, id);
      if (yourInfoText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups were non-null; the root cast happens here, after the
      // children are found.
      return new ActivityPassengerListBinding((RelativeLayout) rootView, firstNameInput,
          lastNameInput, emailInput, isdCodeInput, passengerListLayout, singlePassengerLayout,
          mobileNumberInput, passengerMsgText, passengerListScrollView, titleMrRadio, titleMrsRadio,
          titleMsRadio, titleGroup, titleTextView, userInfoLayout, yourInfoText);
    }
    // Turns the integer id back into its full resource name for the message; getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
