/*
 * Wraps the activity_passengerlist tree: a RelativeLayout root holding a card, four
 * MaterialInputText fields, three EditTexts, a scroll view and a list view. It also holds three
 * title RadioButtons with a SegmentedGroupCustomView, four LinearLayouts and four TextViews.
 * inflate creates the tree detached, optionally adds it to the parent, then calls bind. bind
 * resolves twenty-two ids in a fixed order and throws on the first one absent. Every field is
 * final and set once in the constructor, so a binding never changes which views it refers to.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.flights.R;
import com.zalritro.utilities.customviews.MaterialInputText;

import util.ViewBindings2;

public final class PassengerListBinding2 {
  /**
   * Kept private; callers reach the root through getRoot or getRootView and the children through
   * the public final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewPassengerList;

  @NonNull
  public final MaterialInputText dobInput;

  @NonNull
  public final MaterialInputText firstNameInput;

  @NonNull
  public final MaterialInputText idNoInput;

  @NonNull
  public final MaterialInputText lastNameInput;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText isdCodeEditText;

  @NonNull
  public final LinearLayout passengerListLayout;

  @NonNull
  public final LinearLayout singlePassInfoLayout;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final TextView passengerMessageTextView;

  @NonNull
  public final ScrollView passengerListScrollView;

  @NonNull
  public final ListView passengerListView;

  @NonNull
  public final RadioButton titleMrRadio;

  @NonNull
  public final RadioButton titleMrsRadio;

  @NonNull
  public final RadioButton titleMsRadio;

  /**
   * Stored beside the three radio buttons, not in place of them; bind finds each of the four by
   * its own id, so none is taken from the group.
   */
  @NonNull
  public final SegmentedGroupCustomView titleGroup;

  @NonNull
  public final LinearLayout sessionTimeoutLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView passengerTextView;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView yourInfoTextView;

  /**
   * Parameters are positional and many share a type (four MaterialInputTexts, three EditTexts,
   * four LinearLayouts, four TextViews). A swapped argument therefore still compiles yet wires the
   * wrong view, so the call in bind must follow this order.
   */
  private PassengerListBinding2(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewPassengerList, @NonNull MaterialInputText dobInput,
      @NonNull MaterialInputText firstNameInput, @NonNull MaterialInputText idNoInput,
      @NonNull MaterialInputText lastNameInput, @NonNull EditText emailEditText,
      @NonNull EditText isdCodeEditText, @NonNull LinearLayout passengerListLayout,
      @NonNull LinearLayout singlePassInfoLayout, @NonNull EditText mobileNumberEditText,
      @NonNull TextView passengerMessageTextView, @NonNull ScrollView passengerListScrollView,
      @NonNull ListView passengerListView, @NonNull RadioButton titleMrRadio,
      @NonNull RadioButton titleMrsRadio, @NonNull RadioButton titleMsRadio,
      @NonNull SegmentedGroupCustomView titleGroup, @NonNull LinearLayout sessionTimeoutLayout,
      @NonNull TextView titleTextView, @NonNull TextView passengerTextView,
      @NonNull LinearLayout userInfoLayout, @NonNull TextView yourInfoTextView) {
    this.rootView = rootView;
    this.cardViewPassengerList = cardViewPassengerList;
    this.dobInput = dobInput;
    this.firstNameInput = firstNameInput;
    this.idNoInput = idNoInput;
    this.lastNameInput = lastNameInput;
    this.emailEditText = emailEditText;
    this.isdCodeEditText = isdCodeEditText;
    this.passengerListLayout = passengerListLayout;
    this.singlePassInfoLayout = singlePassInfoLayout;
    this.mobileNumberEditText = mobileNumberEditText;
    this.passengerMessageTextView = passengerMessageTextView;
    this.passengerListScrollView = passengerListScrollView;
    this.passengerListView = passengerListView;
    this.titleMrRadio = titleMrRadio;
    this.titleMrsRadio = titleMrsRadio;
    this.titleMsRadio = titleMsRadio;
    this.titleGroup = titleGroup;
    this.sessionTimeoutLayout = sessionTimeoutLayout;
    this.titleTextView = titleTextView;
    this.passengerTextView = passengerTextView;
    this.userInfoLayout = userInfoLayout;
    this.yourInfoTextView = yourInfoTextView;
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, only typed as View.
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the tree detached, with no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerListBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root view even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_passengerlist, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from activity_passengerlist; each lookup goes through
   * ViewBindings2.findChildViewById with rootView as the starting view.
   */
  @NonNull
  public static PassengerListBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if every lookup succeeds up to R.id.rb_title_mrs and that one returns null, id
    // still holds R.id.rb_title_mrs. The later ids such as rb_title_ms are never looked up, and
    // the message names rb_title_mrs.
    missingId: {
      id = R.id.card_view_passenger_list;
      CardView cardViewPassengerList = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (cardViewPassengerList == null) {
        break missingId;
      }

      id = R.id.editDobInRowPassDetailBody;
      MaterialInputText dobInput = (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (dobInput == null) {
        break missingId;
      }

      id = R.id.edit_first_name_in_act_pass_list;
      MaterialInputText firstNameInput = (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.editIdNoInRowPassDetailBody;
      MaterialInputText idNoInput = (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (idNoInput == null) {
        break missingId;
      }

      id = R.id.edit_last_name_in_act_pass_list;
      MaterialInputText lastNameInput = (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.email_address_edittext;
      EditText emailEditText = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.isd_code_edit_text;
      EditText isdCodeEditText = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (isdCodeEditText == null) {
        break missingId;
      }

      id = R.id.layout_passenger_listview;
      LinearLayout passengerListLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (passengerListLayout == null) {
        break missingId;
      }

      id = R.id.layout_single_pass_info_in_act_pass_list;
      LinearLayout singlePassInfoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (singlePassInfoLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_edittext;
      EditText mobileNumberEditText = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.passenger_email_mobile_msg_textview;
      TextView passengerMessageTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (passengerMessageTextView == null) {
        break missingId;
      }

      id = R.id.passenger_list_scrollview;
      ScrollView passengerListScrollView = (ScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (passengerListScrollView == null) {
        break missingId;
      }

      id = R.id.passenger_listview;
      ListView passengerListView = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (passengerListView == null) {
        break missingId;
      }

      id = R.id.rb_title_mr;
      RadioButton titleMrRadio = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (titleMrRadio == null) {
        break missingId;
      }

      id = R.id.rb_title_mrs;
      RadioButton titleMrsRadio = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (titleMrsRadio == null) {
        break missingId;
      }

      id = R.id.rb_title_ms;
      RadioButton titleMsRadio = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (titleMsRadio == null) {
        break missingId;
      }

      // The group is checked after its three buttons. If only the group is absent, the buttons
      // already found are dropped when the exception is thrown.
      id = R.id.rg_title;
      SegmentedGroupCustomView titleGroup = (SegmentedGroupCustomView) ViewBindings2.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // Required like every other view here, so a tree lacking this layout makes bind throw even
      // when all the form fields exist.
      id = R.id.session_timeout_layout;
      LinearLayout sessionTimeoutLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sessionTimeoutLayout == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.txt_passenger_in_act_pass_list;
      TextView passengerTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (passengerTextView == null) {
        break missingId;
      }

      id = R.id.user_info_linearlayout;
      LinearLayout userInfoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.your_info_textview;
      TextView yourInfoTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (yourInfoTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException; the arguments
      // follow the constructor's parameter order exactly.
      return new PassengerListBinding2((RelativeLayout) rootView, cardViewPassengerList, dobInput,
          firstNameInput, idNoInput, lastNameInput, emailEditText, isdCodeEditText,
          passengerListLayout, singlePassInfoLayout, mobileNumberEditText, passengerMessageTextView,
          passengerListScrollView, passengerListView, titleMrRadio, titleMrsRadio, titleMsRadio,
          titleGroup, sessionTimeoutLayout, titleTextView, passengerTextView, userInfoLayout,
          yourInfoTextView);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the
    // missing view's id unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
