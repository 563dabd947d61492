/*
 * Binds the layout R.layout.row_hotel_select_room_group: the inflated tree is searched for
 * thirty-eight child views, and each is exposed as a public final field. The views range from the
 * book-now button and price texts to two custom strip views. Both inflate overloads produce the
 * root and hand it to bind. bind is the single place where lookups happen and the only caller of
 * the private constructor. It either returns an instance with every field set or throws, naming
 * the first child it could not find, so holders of an instance can use any field without null
 * checks.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import com.zalritro.hotels.compound.views.GalaDinnerViewStrip;
import com.zalritro.hotels.compound.views.HotelListViewStrip;

import util.ViewBindings2;

public final class HotelSelectRoomRowBinding {
  /**
   * Private root, the same object passed to bind after a LinearLayout cast; callers reach it
   * through getRoot or getRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookNowButton;

  @NonNull
  public final TextView cancellationPolicyText;

  @NonNull
  public final LinearLayout inclusion1Layout;

  @NonNull
  public final TextView inclusion1Text;

  @NonNull
  public final LinearLayout inclusion2Layout;

  @NonNull
  public final TextView inclusion2Text;

  /**
   * Field names here do not always mirror the layout ids; this one is looked up as
   * iv_cancellation_policy. When editing the layout, search bind for the id rather than the field
   * name.
   */
  @NonNull
  public final ImageView cancellationPolicyIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout clickMainLayout;

  @NonNull
  public final LinearLayout entirePropertyAmenitiesLayout;

  @NonNull
  public final LinearLayout entirePropertyTypeLayout;

  @NonNull
  public final LinearLayout guestMainLayout;

  @NonNull
  public final LinearLayout imageCountLayout;

  @NonNull
  public final LinearLayout lowestPriceLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout roomTypeLayout;

  @NonNull
  public final LinearLayout titleAndOverviewLayout;

  @NonNull
  public final LinearLayout weekendGatewayRoomLayout;

  /**
   * Looked up from nonrefundInfobutton but typed LinearLayout, so the layout must declare that id
   * on a LinearLayout or a subclass of it for this typed field to hold the view.
   */
  @NonNull
  public final LinearLayout nonRefundInfoLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView roomImage;

  @NonNull
  public final TextView roomLeftText;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView roomNameTopText;

  @NonNull
  public final TextView roomOverviewText;

  /**
   * Held as plain View, so only View methods such as visibility changes are available without a
   * cast; roomTypeView2 is the same.
   */
  @NonNull
  public final View roomTypeView1;

  @NonNull
  public final View roomTypeView2;

  @NonNull
  public final TextView strikePriceText;

  /**
   * A custom strip type from the compound views package; bind requires tax_strip to resolve to
   * this class.
   */
  @NonNull
  public final HotelListViewStrip taxStrip;

  @NonNull
  public final TextView restrictedMsgText;

  @NonNull
  public final TextView selectImageNumberText;

  @NonNull
  public final TextView maxGuestText;

  @NonNull
  public final TextView propertyDetailText;

  @NonNull
  public final TextView roomTypeText;

  /**
   * Bound from vap_strip and typed GalaDinnerViewStrip; like taxStrip, it comes from the compound
   * views package rather than the Android widget set.
   */
  @NonNull
  public final GalaDinnerViewStrip vapStrip;

  @NonNull
  public final TextView viewAllInclusionText;

  @NonNull
  public final ImageView payAtHotelImage;

  /**
   * Takes thirty-nine parameters in the same order as the fields, and bind must pass them in
   * exactly this order. Many share a type, as in the LinearLayout and TextView groups, so swapping
   * two of the same type still compiles but stores the wrong view in a field.
   */
  private HotelSelectRoomRowBinding(@NonNull LinearLayout rootView, @NonNull Button bookNowButton,
      @NonNull TextView cancellationPolicyText, @NonNull LinearLayout inclusion1Layout,
      @NonNull TextView inclusion1Text, @NonNull LinearLayout inclusion2Layout,
      @NonNull TextView inclusion2Text, @NonNull ImageView cancellationPolicyIcon,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout clickMainLayout,
      @NonNull LinearLayout entirePropertyAmenitiesLayout,
      @NonNull LinearLayout entirePropertyTypeLayout, @NonNull LinearLayout guestMainLayout,
      @NonNull LinearLayout imageCountLayout, @NonNull LinearLayout lowestPriceLayout,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout roomTypeLayout, @NonNull LinearLayout titleAndOverviewLayout,
      @NonNull LinearLayout weekendGatewayRoomLayout, @NonNull LinearLayout nonRefundInfoLayout,
      @NonNull TextView priceText, @NonNull ImageView roomImage, @NonNull TextView roomLeftText,
      @NonNull TextView roomNameText, @NonNull TextView roomNameTopText,
      @NonNull TextView roomOverviewText, @NonNull View roomTypeView1, @NonNull View roomTypeView2,
      @NonNull TextView strikePriceText, @NonNull HotelListViewStrip taxStrip,
      @NonNull TextView restrictedMsgText, @NonNull TextView selectImageNumberText,
      @NonNull TextView maxGuestText, @NonNull TextView propertyDetailText,
      @NonNull TextView roomTypeText, @NonNull GalaDinnerViewStrip vapStrip,
      @NonNull TextView viewAllInclusionText, @NonNull ImageView payAtHotelImage) {
    // Assignments only; no view is modified here, so constructing has no effect on the hierarchy.
    this.rootView = rootView;
    this.bookNowButton = bookNowButton;
    this.cancellationPolicyText = cancellationPolicyText;
    this.inclusion1Layout = inclusion1Layout;
    this.inclusion1Text = inclusion1Text;
    this.inclusion2Layout = inclusion2Layout;
    this.inclusion2Text = inclusion2Text;
    this.cancellationPolicyIcon = cancellationPolicyIcon;
    this.bottomLayout = bottomLayout;
    this.clickMainLayout = clickMainLayout;
    this.entirePropertyAmenitiesLayout = entirePropertyAmenitiesLayout;
    this.entirePropertyTypeLayout = entirePropertyTypeLayout;
    this.guestMainLayout = guestMainLayout;
    this.imageCountLayout = imageCountLayout;
    this.lowestPriceLayout = lowestPriceLayout;
    this.mainLayout = mainLayout;
    this.priceLayout = priceLayout;
    this.roomTypeLayout = roomTypeLayout;
    this.titleAndOverviewLayout = titleAndOverviewLayout;
    this.weekendGatewayRoomLayout = weekendGatewayRoomLayout;
    this.nonRefundInfoLayout = nonRefundInfoLayout;
    this.priceText = priceText;
    this.roomImage = roomImage;
    this.roomLeftText = roomLeftText;
    this.roomNameText = roomNameText;
    this.roomNameTopText = roomNameTopText;
    this.roomOverviewText = roomOverviewText;
    this.roomTypeView1 = roomTypeView1;
    this.roomTypeView2 = roomTypeView2;
    this.strikePriceText = strikePriceText;
    this.taxStrip = taxStrip;
    this.restrictedMsgText = restrictedMsgText;
    this.selectImageNumberText = selectImageNumberText;
    this.maxGuestText = maxGuestText;
    this.propertyDetailText = propertyDetailText;
    this.roomTypeText = roomTypeText;
    this.vapStrip = vapStrip;
    this.viewAllInclusionText = viewAllInclusionText;
    this.payAtHotelImage = payAtHotelImage;
  }

  /**
   * Same object as getRoot, widened to View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the root's layout_ attributes are not resolved into layout
   * params until a container adds it.
   */
  @NonNull
  public static HotelSelectRoomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelSelectRoomRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added afterward
    // with addView, so parent must be non-null then. Passing a parent with false still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.row_hotel_select_room_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView is both the view passed to every lookup and, after a cast, the stored root, so it
   * must be the top of a tree holding all thirty-eight ids.
   */
  @NonNull
  public static HotelSelectRoomRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup breaks to the statements after this block, so the return at its end is
    // reached only when all thirty-eight lookups succeed. Because id is reassigned just before
    // each lookup, it still holds the failing identifier at the throw.
    missingId: {
      id = R.id.book_now_button;
      Button bookNowButton = ViewBindings2.findChildViewById(rootView, id);
      // Order sets which id is reported. If both book_now_button and tax_strip are missing, only
      // book_now_button is named, because the block is left at the first failure and later views
      // are never looked up.
      if (bookNowButton == null) {
        break missingId;
      }

      id = R.id.cancellation_policy_txt_view;
      TextView cancellationPolicyText = ViewBindings2.findChildViewById(rootView, id);
      if (cancellationPolicyText == null) {
        break missingId;
      }

      id = R.id.inclusion_1_layout;
      LinearLayout inclusion1Layout = ViewBindings2.findChildViewById(rootView, id);
      if (inclusion1Layout == null) {
        break missingId;
      }

      id = R.id.inclusion_1_txt;
      TextView inclusion1Text = ViewBindings2.findChildViewById(rootView, id);
      if (inclusion1Text == null) {
        break missingId;
      }

      id = R.id.inclusion_2_layout;
      LinearLayout inclusion2Layout = ViewBindings2.findChildViewById(rootView, id);
      if (inclusion2Layout == null) {
        break missingId;
      }

      id = R.id.inclusion_2_txt;
      TextView inclusion2Text = ViewBindings2.findChildViewById(rootView, id);
      if (inclusion2Text == null) {
        break missingId;
      }

      id = R.id.iv_cancellation_policy;
      ImageView cancellationPolicyIcon = ViewBindings2.findChildViewById(rootView, id);
      if (cancellationPolicyIcon == null) {
        break missingId;
      }

      // Several ids start with layout_ while their fields end in Layout; here layout_bottom_view
      // feeds bottomLayout.
      id = R.id.layout_bottom_view;
      LinearLayout bottomLayout = ViewBindings2.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_click_main;
      LinearLayout clickMainLayout = ViewBindings2.findChildViewById(rootView, id);
      if (clickMainLayout == null) {
        break missingId;
      }

      id = R.id.layout_entire_property_amenities;
      LinearLayout entirePropertyAmenitiesLayout = ViewBindings2.findChildViewById(rootView, id);
      if (entirePropertyAmenitiesLayout == null) {
        break missingId;
      }

      id = R.id.layout_entire_property_type;
      LinearLayout entirePropertyTypeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (entirePropertyTypeLayout == null) {
        break missingId;
      }

      id = R.id.layout_guest_main;
      LinearLayout guestMainLayout = ViewBindings2.findChildViewById(rootView, id);
      if (guestMainLayout == null) {
        break missingId;
      }

      id = R.id.layout_image_count;
      LinearLayout imageCountLayout = ViewBindings2.findChildViewById(rootView, id);
      if (imageCountLayout == null) {
        break missingId;
      }

      id = R.id.layout_lowest_price;
      LinearLayout lowestPriceLayout = ViewBindings2.findChildViewById(rootView, id);
      if (lowestPriceLayout == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout mainLayout = ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout priceLayout = ViewBindings2.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.layout_room_type;
      LinearLayout roomTypeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (roomTypeLayout == null) {
        break missingId;
      }

      id = R.id.layout_title_and_overview;
      LinearLayout titleAndOverviewLayout = ViewBindings2.findChildViewById(rootView, id);
      if (titleAndOverviewLayout == null) {
        break missingId;
      }

      id = R.id.layout_weekend_gateway_room;
      LinearLayout weekendGatewayRoomLayout = ViewBindings2.findChildViewById(rootView, id);
      if (weekendGatewayRoomLayout == null) {
        break missingId;
      }

      // The id spelling differs from the field name. The error message uses the id, so a message
      // ending in id/nonrefundInfobutton points at nonRefundInfoLayout.
      id = R.id.nonrefundInfobutton;
      LinearLayout nonRefundInfoLayout = ViewBindings2.findChildViewById(rootView, id);
      if (nonRefundInfoLayout == null) {
        break missingId;
      }

      id = R.id.price_txt_view;
      TextView priceText = ViewBindings2.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.room_image_view;
      ImageView roomImage = ViewBindings2.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.room_left_txt_view;
      TextView roomLeftText = ViewBindings2.findChildViewById(rootView, id);
      if (roomLeftText == null) {
        break missingId;
      }

      id = R.id.room_name_txt_view;
      TextView roomNameText = ViewBindings2.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      id = R.id.room_name_txt_view_top;
      TextView roomNameTopText = ViewBindings2.findChildViewById(rootView, id);
      if (roomNameTopText == null) {
        break missingId;
      }

      id = R.id.room_overview_txt_view;
      TextView roomOverviewText = ViewBindings2.findChildViewById(rootView, id);
      if (roomOverviewText == null) {
        break missingId;
      }

      // These ids use camel case unlike their neighbours, and the reported name keeps that
      // spelling, such as id/roomTypeViewId1.
      id = R.id.roomTypeViewId1;
      View roomTypeView1 = ViewBindings2.findChildViewById(rootView, id);
      if (roomTypeView1 == null) {
        break missingId;
      }

      id = R.id.roomTypeViewId2;
      View roomTypeView2 = ViewBindings2.findChildViewById(rootView, id);
      if (roomTypeView2 == null) {
        break missingId;
      }

      id = R.id.strike_price_txt_view;
      TextView strikePriceText = ViewBindings2.findChildViewById(rootView, id);
      if (strikePriceText == null) {
        break missingId;
      }

      // Custom view types are checked like any other: the view declared with this id must be a
      // HotelListViewStrip for it to be stored in the taxStrip local.
      id = R.id.tax_strip;
      HotelListViewStrip taxStrip = ViewBindings2.findChildViewById(rootView, id);
      if (taxStrip == null) {
        break missingId;
      }

      id = R.id.tv_restricted_msg;
      TextView restrictedMsgText = ViewBindings2.findChildViewById(rootView, id);
      if (restrictedMsgText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_select_image_number;
      TextView selectImageNumberText = ViewBindings2.findChildViewById(rootView, id);
      if (selectImageNumberText == null) {
        break missingId;
      }

      id = R.id.txt_max_guest;
      TextView maxGuestText = ViewBindings2.findChildViewById(rootView, id);
      if (maxGuestText == null) {
        break missingId;
      }

      id = R.id.txt_property_detail;
      TextView propertyDetailText = ViewBindings2.findChildViewById(rootView, id);
      if (propertyDetailText == null) {
        break missingId;
      }

      id = R.id.txt_room_type;
      TextView roomTypeText = ViewBindings2.findChildViewById(rootView, id);
      if (roomTypeText == null) {
        break missingId;
      }

      id = R.id.vap_strip;
      GalaDinnerViewStrip vapStrip = ViewBindings2.findChildViewById(rootView, id);
      if (vapStrip == null) {
        break missingId;
      }

      id = R.id.view_all_inclusion_txt;
      TextView viewAllInclusionText = ViewBindings2.findChildViewById(rootView, id);
      if (viewAllInclusionText == null) {
        break missingId;
      }

      // A missing view here is reported under its layout id, whose name differs from
      // payAtHotelImage.
      id = R.id.yatra_pay_at_hotel_imv;
      ImageView payAtHotelImage = ViewBindings2.findChildViewById(rootView, id);
      if (payAtHotelImage == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here even though every child was found.
      return new HotelSelectRoomRowBinding((LinearLayout) rootView, bookNowButton,
          cancellationPolicyText, inclusion1Layout, inclusion1Text, inclusion2Layout, inclusion2Text,
          cancellationPolicyIcon, bottomLayout, clickMainLayout, entirePropertyAmenitiesLayout,
          entirePropertyTypeLayout, guestMainLayout, imageCountLayout, lowestPriceLayout,
          mainLayout, priceLayout, roomTypeLayout, titleAndOverviewLayout,
          weekendGatewayRoomLayout, nonRefundInfoLayout, priceText, roomImage, roomLeftText,
          roomNameText, roomNameTopText, roomOverviewText, roomTypeView1, roomTypeView2,
          strikePriceText, taxStrip, restrictedMsgText, selectImageNumberText, maxGuestText,
          propertyDetailText, roomTypeText, vapStrip, viewAllInclusionText, payAtHotelImage);
    }
    // getResourceName returns the package:type/entry form, so a missing txt_max_guest produces a
    // message ending in id/txt_max_guest.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a named NullPointerException instead of returning null keeps every public field
    // non-null for callers, and no partial instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
