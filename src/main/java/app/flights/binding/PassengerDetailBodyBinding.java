/*
 * Holds typed references to the child views of the row_passenger_detail_body layout. These are
 * name, birth date, id, nationality and passport inputs, a title choice of three radio buttons in
 * a segmented group, an error text, and header, body and passport containers. Both inflate
 * overloads end in bind, which looks up all 23 ids in a fixed order. It constructs the binding
 * only when every id is found, and otherwise throws naming the first missing one. The public final
 * fields are set once, and callers show, hide or fill the views through them and place the row
 * with getRoot or getRootLayout.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.flights.R;
import com.zalritro.utilities.customviews.MaterialInputText;

import util.ViewBindings2;

/**
 * The private constructor leaves bind as the only way to get an instance, so every binding has
 * passed the full set of lookups.
 */
public final class PassengerDetailBodyBinding {
  /**
   * Private and typed as LinearLayout to match the cast in bind; getRoot exposes the same object
   * as a View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * MaterialInputText is an imported custom view used by eight of these fields. bind casts each of
   * those lookups to it, so any other view class at one of those ids throws ClassCastException.
   */
  @NonNull
  public final MaterialInputText countries;

  @NonNull
  public final MaterialInputText dateOfBirth;

  @NonNull
  public final MaterialInputText firstName;

  @NonNull
  public final MaterialInputText idNumber;

  @NonNull
  public final MaterialInputText lastName;

  @NonNull
  public final FrameLayout titleContainer;

  /**
   * Bound from imageArrowInRowPassDetailHeader, and nameHeader from txtNameInRowPassDetailHeader.
   * Both ids carry a header name yet are searched for under this body root, so those views must
   * live inside this layout.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView passportIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Bound from ll_child_passport_details, separate from passportLayout at ll_passport_details.
   * Both are required whether or not one of them is shown, since bind never looks at visibility.
   */
  @NonNull
  public final LinearLayout childPassportLayout;

  @NonNull
  public final LinearLayout passportLayout;

  @NonNull
  public final MaterialInputText nationality;

  @NonNull
  public final MaterialInputText passportExpiry;

  @NonNull
  public final MaterialInputText passportNumber;

  /**
   * titleMr, titleMrs and titleMs are looked up one by one, before their container titleGroup, so
   * each button is reachable without going through the group.
   */
  @NonNull
  public final RadioButton titleMr;

  @NonNull
  public final RadioButton titleMrs;

  @NonNull
  public final RadioButton titleMs;

  @NonNull
  public final SegmentedGroupCustomView titleGroup;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView passportTitle;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final TextView nameHeader;

  /**
   * Called only from bind once all 23 views are non-null. Eight parameters share the
   * MaterialInputText type and several share TextView, so the argument order at the single call
   * must match this list exactly.
   */
  private PassengerDetailBodyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialInputText countries, @NonNull MaterialInputText dateOfBirth,
      @NonNull MaterialInputText firstName, @NonNull MaterialInputText idNumber,
      @NonNull MaterialInputText lastName, @NonNull FrameLayout titleContainer,
      @NonNull ImageView arrowIcon, @NonNull ImageView passportIcon,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout childPassportLayout, @NonNull LinearLayout passportLayout,
      @NonNull MaterialInputText nationality, @NonNull MaterialInputText passportExpiry,
      @NonNull MaterialInputText passportNumber, @NonNull RadioButton titleMr,
      @NonNull RadioButton titleMrs, @NonNull RadioButton titleMs,
      @NonNull SegmentedGroupCustomView titleGroup, @NonNull TextView countryCode,
      @NonNull TextView passportTitle, @NonNull TextView titleError,
      @NonNull TextView nameHeader) {
    this.rootView = rootView;
    this.countries = countries;
    this.dateOfBirth = dateOfBirth;
    this.firstName = firstName;
    this.idNumber = idNumber;
    this.lastName = lastName;
    this.titleContainer = titleContainer;
    this.arrowIcon = arrowIcon;
    this.passportIcon = passportIcon;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.childPassportLayout = childPassportLayout;
    this.passportLayout = passportLayout;
    this.nationality = nationality;
    this.passportExpiry = passportExpiry;
    this.passportNumber = passportNumber;
    this.titleMr = titleMr;
    this.titleMrs = titleMrs;
    this.titleMs = titleMs;
    this.titleGroup = titleGroup;
    this.countryCode = countryCode;
    this.passportTitle = passportTitle;
    this.titleError = titleError;
    this.nameHeader = nameHeader;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as View for callers that do not need the
    // layout class.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PassengerDetailBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container until
    // one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerDetailBodyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the row root; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.row_passenger_detail_body, parent, false);
    // Attaching happens here instead, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The row is bound after any attach, so a missing child throws while the row may already be in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from row_passenger_detail_body. The root must be a LinearLayout for
   * the final cast, and each child must have the class it is cast to, or a ClassCastException
   * comes before any missing-id report.
   */
  @NonNull
  public static PassengerDetailBodyBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends in an exception naming its id.
    int id;
    // id is overwritten before each lookup, so at a break it holds the failing id. With both
    // rb_title_ms and tv_title_error absent, only rb_title_ms is reported because it is checked
    // first.
    missingId: {
      id = R.id.countries_et;
      MaterialInputText countries =
          (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }

      id = R.id.editDobInRowPassDetailBody;
      MaterialInputText dateOfBirth =
          (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.editFirstNameInRowPassDetailBody;
      MaterialInputText firstName =
          (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.editIdNoInRowPassDetailBody;
      MaterialInputText idNumber =
          (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.editLastNameInRowPassDetailBody;
      MaterialInputText lastName =
          (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.fl_parent_title;
      FrameLayout titleContainer = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.imageArrowInRowPassDetailHeader;
      ImageView arrowIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_passport_title;
      ImageView passportIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (passportIcon == null) {
        break missingId;
      }

      id = R.id.layoutBodyInRowPassDetailBody;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.layoutHeaderInRowPassDetailBody;
      LinearLayout headerLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ll_child_passport_details;
      LinearLayout childPassportLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (childPassportLayout == null) {
        break missingId;
      }

      id = R.id.ll_passport_details;
      LinearLayout passportLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (passportLayout == null) {
        break missingId;
      }

      id = R.id.nationality_et;
      MaterialInputText nationality =
          (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.passport_expiry_et;
      MaterialInputText passportExpiry =
          (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (passportExpiry == null) {
        break missingId;
      }

      id = R.id.passport_number_et;
      MaterialInputText passportNumber =
          (MaterialInputText) ViewBindings2.findChildViewById(rootView, id);
      if (passportNumber == null) {
        break missingId;
      }

      id = R.id.rb_title_mr;
      RadioButton titleMr = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (titleMr == null) {
        break missingId;
      }

      id = R.id.rb_title_mrs;
      RadioButton titleMrs = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (titleMrs == null) {
        break missingId;
      }

      id = R.id.rb_title_ms;
      RadioButton titleMs = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (titleMs == null) {
        break missingId;
      }

      id = R.id.rg_passenger_title;
      SegmentedGroupCustomView titleGroup =
          (SegmentedGroupCustomView) ViewBindings2.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView countryCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.tv_passport_title;
      TextView passportTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (passportTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_error;
      TextView titleError = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.txtNameInRowPassDetailHeader;
      TextView nameHeader = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the root is cast last, so a missing child is
      // reported ahead of a root of the wrong type.
      return new PassengerDetailBodyBinding((LinearLayout) rootView, countries, dateOfBirth,
          firstName, idNumber, lastName, titleContainer, arrowIcon, passportIcon, bodyLayout,
          headerLayout, childPassportLayout, passportLayout, nationality, passportExpiry,
          passportNumber, titleMr, titleMrs, titleMs, titleGroup, countryCode, passportTitle,
          titleError, nameHeader);
    }
    // Converts the failing numeric id into its full resource name, so the message shows the id as
    // the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with this message, not as a null return, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
