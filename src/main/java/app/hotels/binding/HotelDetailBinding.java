/*
 * Gives typed access to every view of the hotel_detail_fragment layout that a hotel detail screen
 * needs, so callers read fields instead of repeating id lookups. Control enters through one of the
 * two inflate methods, which build the view tree and pass its root on, or straight through bind
 * when a tree already exists. bind resolves each required id under that root in a fixed sequence.
 * It calls the private constructor only after every lookup has produced a view. The first id that
 * finds nothing ends the sequence and is reported by its resource name in a NullPointerException,
 * and an instance stores view references only, adding no behaviour to the views.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;
import com.zalritro.hotels.compound.views.GalaDinnerViewStrip;
import com.zalritro.hotels.compound.views.HotelDescriptionView;
import com.zalritro.hotels.utils.RoundedImageView;

/**
 * Instances come only from bind, because the constructor is private, so every public field holds a
 * view that bind found under the given root. The final modifiers keep those references fixed for
 * the life of the object. The views themselves stay mutable and belong to the view tree, not to
 * this class.
 */
public final class HotelDetailBinding {
  /**
   * Held privately and exposed through getRoot and getRootView. It is the same object passed to
   * bind, cast to FrameLayout, so the layout's top-level element must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.layout_amenities rather than from an id naming a recycler, so searching the
   * layout file for the field name will not find it. The view under that id must be a
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView amenitiesRecycler;

  @NonNull
  public final TextView bathRoomCountText;

  @NonNull
  public final TextView bedRoomCountText;

  @NonNull
  public final TextView cancellationPolicyDescText;

  @NonNull
  public final TextView cancellationPolicyReadMoreText;

  /**
   * ratingBar and ratingBarPreLoaded come from two different ids, hotel_ratingbar and
   * hotel_ratingbar_pre_loaded, so they are separate widgets; a value set on one does not show on
   * the other.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar ratingBarPreLoaded;

  @NonNull
  public final TextView checkInTimeText;

  @NonNull
  public final LinearLayout checkInLayout;

  /**
   * Bound from layout_check_in_and_check_out_post_execute. Its pre-execute counterpart below is a
   * separate LinearLayout from a separate id, and bind fails unless both exist.
   */
  @NonNull
  public final LinearLayout checkInOutPostExecuteLayout;

  @NonNull
  public final LinearLayout checkInOutPreExecuteLayout;

  @NonNull
  public final TextView checkOutTimeText;

  @NonNull
  public final LinearLayout checkOutLayout;

  @NonNull
  public final TextView covidViewMoreText;

  @NonNull
  public final LinearLayout covidGuidelinesList;

  @NonNull
  public final TextView coupleFriendlyText;

  /**
   * GalaDinnerViewStrip comes from the app's compound views package. Its id is the first one bind
   * checks, so if this view is absent the exception names gala_dinner_strip even when other ids
   * are also absent.
   */
  @NonNull
  public final GalaDinnerViewStrip galaDinnerStrip;

  @NonNull
  public final ImageView ecoPlusIcon;

  @NonNull
  public final TextView floorsCountText;

  @NonNull
  public final LinearLayout floorsLayout;

  @NonNull
  public final LinearLayout homeStayBathroomsLayout;

  @NonNull
  public final LinearLayout homeStayBedroomsLayout;

  @NonNull
  public final LinearLayout homeStayPropertyTypeLayout;

  @NonNull
  public final LinearLayout homeStayPropertyTypeRoomCountLayout;

  @NonNull
  public final TextView hostHostingSinceText;

  @NonNull
  public final ImageView hostProfileCheckImage;

  /**
   * Typed as RoundedImageView from the app's utils package, so the view under image_host_profile
   * must be that class or a subclass. A plain ImageView there makes the assignment in bind fail
   * with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView hostProfileImage;

  @NonNull
  public final LinearLayout hostProfileLayout;

  /**
   * The only field held as a RelativeLayout. Changing the container type in the layout requires
   * changing this field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final RelativeLayout hostLayout;

  @NonNull
  public final TextView hostNameText;

  @NonNull
  public final TextView hostVerifiedText;

  @NonNull
  public final TextView hotelAddressText;

  /**
   * Separate from hotelAddressText. Each pre-loaded field here is bound from its own id, so text
   * written to one is not mirrored to its counterpart.
   */
  @NonNull
  public final TextView hotelAddressPreLoadedText;

  @NonNull
  public final TextView hotelDealText;

  @NonNull
  public final LinearLayout hotelDealLayout;

  @NonNull
  public final HotelDescriptionView hotelDescriptionView;

  @NonNull
  public final TextView hotelNameText;

  @NonNull
  public final TextView hotelNamePreLoadedText;

  @NonNull
  public final LinearLayout hotelOverviewLayout;

  @NonNull
  public final TextView hotelOverviewDescText;

  @NonNull
  public final TextView hotelOverviewTitleText;

  @NonNull
  public final TextView hotelPolicyTitleText;

  @NonNull
  public final LinearLayout innerCovidSafetyLayout;

  @NonNull
  public final TextView thingsToNoteText;

  @NonNull
  public final TextView thingsToNoteReadMoreText;

  @NonNull
  public final LinearLayout thingsToNoteLayout;

  @NonNull
  public final TextView landmarksViewMoreText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout mainAmenitiesLayout;

  @NonNull
  public final LinearLayout mainCovidGuidelinesLayout;

  @NonNull
  public final LinearLayout mainHotelPolicyLayout;

  @NonNull
  public final LinearLayout mainLandmarksLayout;

  @NonNull
  public final LinearLayout mainVouchersLayout;

  @NonNull
  public final LinearLayout mainYatraSmartLayout;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final TextView moreAboutHostText;

  @NonNull
  public final TextView moreOffersText;

  @NonNull
  public final LinearLayout nearbyLandmarksLayout;

  @NonNull
  public final ImageView nidhiInfoIcon;

  @NonNull
  public final LinearLayout otherPoliciesLayout;

  @NonNull
  public final ImageView payAtHotelImage;

  @NonNull
  public final TextView propertyTypeText;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final TextView reviewsOutOfFiveText;

  /**
   * Bound from R.id.hotel_detail_pre_loader, while shimmerLoadingLayout comes from
   * layout_shimmer_loading, so they are distinct containers and both must be present.
   */
  @NonNull
  public final LinearLayout preLoaderLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final LinearLayout roomsLayout;

  @NonNull
  public final TextView roomsCountText;

  @NonNull
  public final TextView roomsText;

  @NonNull
  public final LinearLayout shimmerLoadingLayout;

  @NonNull
  public final RecyclerView similarHotelsRecycler;

  @NonNull
  public final LinearLayout similarHotelsDetailsLayout;

  /**
   * Bound from R.id.imageView2, so the field name and the id name differ. Renaming the id in the
   * layout means editing the constant in bind, not this field.
   */
  @NonNull
  public final ImageView secondaryImage;

  /**
   * The id this field is bound from ends in _layout, but the lookup assigns to an ImageView, so
   * the element under that id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView yatraSmartImage;

  @NonNull
  public final RecyclerView yatraSmartRecycler;

  @NonNull
  public final TextView tripAdvisorReviewCountText;

  @NonNull
  public final TextView tripAdvisorReadMoreText;

  @NonNull
  public final TextView tripAdvisorTotalReviewText;

  @NonNull
  public final RatingBar tripAdvisorRatingBar;

  @NonNull
  public final LinearLayout tripAdvisorLayout;

  @NonNull
  public final LinearLayout tripAdvisorRatingLayout;

  @NonNull
  public final LinearLayout tripAdvisorReviewsLayout;

  @NonNull
  public final TextView viewTncText;

  @NonNull
  public final ImageView womenFriendlyIcon;

  /**
   * Bound from R.id.layout_vouchers, not from an id naming a recycler. It is the last constructor
   * argument but not the last lookup, since lookups follow id-name order.
   */
  @NonNull
  public final RecyclerView vouchersRecycler;

  private HotelDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView amenitiesRecycler, @NonNull TextView bathRoomCountText,
      @NonNull TextView bedRoomCountText, @NonNull TextView cancellationPolicyDescText,
      @NonNull TextView cancellationPolicyReadMoreText, @NonNull RatingBar ratingBar,
      @NonNull RatingBar ratingBarPreLoaded, @NonNull TextView checkInTimeText,
      @NonNull LinearLayout checkInLayout, @NonNull LinearLayout checkInOutPostExecuteLayout,
      @NonNull LinearLayout checkInOutPreExecuteLayout, @NonNull TextView checkOutTimeText,
      @NonNull LinearLayout checkOutLayout, @NonNull TextView covidViewMoreText,
      @NonNull LinearLayout covidGuidelinesList, @NonNull TextView coupleFriendlyText,
      @NonNull GalaDinnerViewStrip galaDinnerStrip, @NonNull ImageView ecoPlusIcon,
      @NonNull TextView floorsCountText, @NonNull LinearLayout floorsLayout,
      @NonNull LinearLayout homeStayBathroomsLayout, @NonNull LinearLayout homeStayBedroomsLayout,
      @NonNull LinearLayout homeStayPropertyTypeLayout,
      @NonNull LinearLayout homeStayPropertyTypeRoomCountLayout,
      @NonNull TextView hostHostingSinceText, @NonNull ImageView hostProfileCheckImage,
      @NonNull RoundedImageView hostProfileImage, @NonNull LinearLayout hostProfileLayout,
      @NonNull RelativeLayout hostLayout, @NonNull TextView hostNameText,
      @NonNull TextView hostVerifiedText, @NonNull TextView hotelAddressText,
      @NonNull TextView hotelAddressPreLoadedText, @NonNull TextView hotelDealText,
      @NonNull LinearLayout hotelDealLayout,
      @NonNull HotelDescriptionView hotelDescriptionView, @NonNull TextView hotelNameText,
      @NonNull TextView hotelNamePreLoadedText, @NonNull LinearLayout hotelOverviewLayout,
      @NonNull TextView hotelOverviewDescText, @NonNull TextView hotelOverviewTitleText,
      @NonNull TextView hotelPolicyTitleText, @NonNull LinearLayout innerCovidSafetyLayout,
      @NonNull TextView thingsToNoteText, @NonNull TextView thingsToNoteReadMoreText,
      @NonNull LinearLayout thingsToNoteLayout, @NonNull TextView landmarksViewMoreText,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout mainAmenitiesLayout,
      @NonNull LinearLayout mainCovidGuidelinesLayout, @NonNull LinearLayout mainHotelPolicyLayout,
      @NonNull LinearLayout mainLandmarksLayout, @NonNull LinearLayout mainVouchersLayout,
      @NonNull LinearLayout mainYatraSmartLayout, @NonNull LinearLayout mapLayout,
      @NonNull TextView moreAboutHostText, @NonNull TextView moreOffersText,
      @NonNull LinearLayout nearbyLandmarksLayout, @NonNull ImageView nidhiInfoIcon,
      @NonNull LinearLayout otherPoliciesLayout, @NonNull ImageView payAtHotelImage,
      @NonNull TextView propertyTypeText, @NonNull TextView readMoreText,
      @NonNull TextView reviewsOutOfFiveText, @NonNull LinearLayout preLoaderLayout,
      @NonNull LinearLayout ratingLayout, @NonNull LinearLayout roomsLayout,
      @NonNull TextView roomsCountText, @NonNull TextView roomsText,
      @NonNull LinearLayout shimmerLoadingLayout, @NonNull RecyclerView similarHotelsRecycler,
      @NonNull LinearLayout similarHotelsDetailsLayout, @NonNull ImageView secondaryImage,
      @NonNull ImageView yatraSmartImage, @NonNull RecyclerView yatraSmartRecycler,
      @NonNull TextView tripAdvisorReviewCountText, @NonNull TextView tripAdvisorReadMoreText,
      @NonNull TextView tripAdvisorTotalReviewText, @NonNull RatingBar tripAdvisorRatingBar,
      @NonNull LinearLayout tripAdvisorLayout, @NonNull LinearLayout tripAdvisorRatingLayout,
      @NonNull LinearLayout tripAdvisorReviewsLayout, @NonNull TextView viewTncText,
      @NonNull ImageView womenFriendlyIcon, @NonNull RecyclerView vouchersRecycler) {
    // Assignments follow the parameter order. A new view needs a field, a parameter, an assignment
    // here, a lookup in bind and a matching argument in the constructor call there.
    this.rootView = rootView;
    this.amenitiesRecycler = amenitiesRecycler;
    this.bathRoomCountText = bathRoomCountText;
    this.bedRoomCountText = bedRoomCountText;
    this.cancellationPolicyDescText = cancellationPolicyDescText;
    this.cancellationPolicyReadMoreText = cancellationPolicyReadMoreText;
    this.ratingBar = ratingBar;
    this.ratingBarPreLoaded = ratingBarPreLoaded;
    this.checkInTimeText = checkInTimeText;
    this.checkInLayout = checkInLayout;
    this.checkInOutPostExecuteLayout = checkInOutPostExecuteLayout;
    this.checkInOutPreExecuteLayout = checkInOutPreExecuteLayout;
    this.checkOutTimeText = checkOutTimeText;
    this.checkOutLayout = checkOutLayout;
    this.covidViewMoreText = covidViewMoreText;
    this.covidGuidelinesList = covidGuidelinesList;
    this.coupleFriendlyText = coupleFriendlyText;
    this.galaDinnerStrip = galaDinnerStrip;
    this.ecoPlusIcon = ecoPlusIcon;
    this.floorsCountText = floorsCountText;
    this.floorsLayout = floorsLayout;
    this.homeStayBathroomsLayout = homeStayBathroomsLayout;
    this.homeStayBedroomsLayout = homeStayBedroomsLayout;
    this.homeStayPropertyTypeLayout = homeStayPropertyTypeLayout;
    this.homeStayPropertyTypeRoomCountLayout = homeStayPropertyTypeRoomCountLayout;
    this.hostHostingSinceText = hostHostingSinceText;
    this.hostProfileCheckImage = hostProfileCheckImage;
    this.hostProfileImage = hostProfileImage;
    this.hostProfileLayout = hostProfileLayout;
    this.hostLayout = hostLayout;
    this.hostNameText = hostNameText;
    this.hostVerifiedText = hostVerifiedText;
    this.hotelAddressText = hotelAddressText;
    this.hotelAddressPreLoadedText = hotelAddressPreLoadedText;
    this.hotelDealText = hotelDealText;
    this.hotelDealLayout = hotelDealLayout;
    this.hotelDescriptionView = hotelDescriptionView;
    this.hotelNameText = hotelNameText;
    this.hotelNamePreLoadedText = hotelNamePreLoadedText;
    this.hotelOverviewLayout = hotelOverviewLayout;
    this.hotelOverviewDescText = hotelOverviewDescText;
    this.hotelOverviewTitleText = hotelOverviewTitleText;
    this.hotelPolicyTitleText = hotelPolicyTitleText;
    this.innerCovidSafetyLayout = innerCovidSafetyLayout;
    this.thingsToNoteText = thingsToNoteText;
    this.thingsToNoteReadMoreText = thingsToNoteReadMoreText;
    this.thingsToNoteLayout = thingsToNoteLayout;
    this.landmarksViewMoreText = landmarksViewMoreText;
    this.mainLayout = mainLayout;
    this.mainAmenitiesLayout = mainAmenitiesLayout;
    this.mainCovidGuidelinesLayout = mainCovidGuidelinesLayout;
    this.mainHotelPolicyLayout = mainHotelPolicyLayout;
    this.mainLandmarksLayout = mainLandmarksLayout;
    this.mainVouchersLayout = mainVouchersLayout;
    this.mainYatraSmartLayout = mainYatraSmartLayout;
    this.mapLayout = mapLayout;
    this.moreAboutHostText = moreAboutHostText;
    this.moreOffersText = moreOffersText;
    this.nearbyLandmarksLayout = nearbyLandmarksLayout;
    this.nidhiInfoIcon = nidhiInfoIcon;
    this.otherPoliciesLayout = otherPoliciesLayout;
    this.payAtHotelImage = payAtHotelImage;
    this.propertyTypeText = propertyTypeText;
    this.readMoreText = readMoreText;
    this.reviewsOutOfFiveText = reviewsOutOfFiveText;
    this.preLoaderLayout = preLoaderLayout;
    this.ratingLayout = ratingLayout;
    this.roomsLayout = roomsLayout;
    this.roomsCountText = roomsCountText;
    this.roomsText = roomsText;
    this.shimmerLoadingLayout = shimmerLoadingLayout;
    this.similarHotelsRecycler = similarHotelsRecycler;
    this.similarHotelsDetailsLayout = similarHotelsDetailsLayout;
    this.secondaryImage = secondaryImage;
    this.yatraSmartImage = yatraSmartImage;
    this.yatraSmartRecycler = yatraSmartRecycler;
    this.tripAdvisorReviewCountText = tripAdvisorReviewCountText;
    this.tripAdvisorReadMoreText = tripAdvisorReadMoreText;
    this.tripAdvisorTotalReviewText = tripAdvisorTotalReviewText;
    this.tripAdvisorRatingBar = tripAdvisorRatingBar;
    this.tripAdvisorLayout = tripAdvisorLayout;
    this.tripAdvisorRatingLayout = tripAdvisorRatingLayout;
    this.tripAdvisorReviewsLayout = tripAdvisorReviewsLayout;
    this.viewTncText = viewTncText;
    this.womenFriendlyIcon = womenFriendlyIcon;
    this.vouchersRecycler = vouchersRecycler;
  }

  /**
   * Returns the same object as getRoot but typed as View, for callers that take the root as a
   * plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Returns the view passed to bind. When the binding comes from inflate, this is the layout's
   * top-level element, not the parent passed to inflate.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent by passing null and false. The root is therefore not attached
   * anywhere, and the inflater creates no layout parameters for it from a parent.
   */
  @NonNull
  public static HotelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, parent.addView
   * is called, so a null parent throws a NullPointerException before bind runs.
   */
  @NonNull
  public static HotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root. With
    // true, LayoutInflater returns the parent instead, and bind would then search from the parent
    // and cast it to FrameLayout. Passing parent still lets the inflater build layout parameters
    // for the root from that parent.
    View root = inflater.inflate(R.layout.hotel_detail_fragment, parent, false);
    // Attaching here, after inflation, gives the same end state as inflating with attachToRoot
    // true while keeping root pointing at the inflated view. It happens before bind, so if bind
    // then throws, the unbound tree stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is missing, bind throws and no binding is returned, even though the
    // view tree was already created and possibly added to parent.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere, as long as rootView is a FrameLayout whose subtree
   * contains every required id. Lookups run in alphabetical order of the id names, starting from
   * gala_dinner_strip, and a failure reports only the first missing one.
   */
  @NonNull
  public static HotelDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labelled block so its
    // last value survives a break and can be turned into the error message after the block.
    int id;
    // The labelled block gives every missing view the same exit. Each null check breaks out of it,
    // skipping the return, and control falls through to the throw after the block. The block
    // cannot end normally because its last statement is a return.
    missingId: {
      // Each step assigns id before the lookup. If the order were reversed, a break would report
      // the previous view's id instead of the missing one.
      id = R.id.gala_dinner_strip;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // result is cast to the local's declared type, so a view of the wrong class under this id
      // throws a ClassCastException here instead of taking the missing-view path.
      GalaDinnerViewStrip galaDinnerStrip = ViewBindings.findChildViewById(rootView, id);
      // Breaking at the first null skips every later lookup. A layout lacking both this view and
      // layout_main produces one exception naming only gala_dinner_strip; the second gap shows up
      // only after the first is filled.
      if (galaDinnerStrip == null) {
        break missingId;
      }

      id = R.id.hotel_description_view;
      HotelDescriptionView hotelDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (hotelDescriptionView == null) {
        break missingId;
      }

      // hotel_detail_pre_loader sorts before the rating bar ids, which is why this container is
      // checked third. The sequence follows id names, not position in the layout.
      id = R.id.hotel_detail_pre_loader;
      LinearLayout preLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderLayout == null) {
        break missingId;
      }

      id = R.id.hotel_detail_similar_hotels;
      RecyclerView similarHotelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (similarHotelsRecycler == null) {
        break missingId;
      }

      id = R.id.hotel_ratingbar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.hotel_ratingbar_pre_loaded;
      RatingBar ratingBarPreLoaded = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarPreLoaded == null) {
        break missingId;
      }

      id = R.id.hotel_tripadvisor_rating_bar;
      RatingBar tripAdvisorRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (tripAdvisorRatingBar == null) {
        break missingId;
      }

      id = R.id.image_host_profile;
      RoundedImageView hostProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (hostProfileImage == null) {
        break missingId;
      }

      id = R.id.image_host_profile_check;
      ImageView hostProfileCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (hostProfileCheckImage == null) {
        break missingId;
      }

      // Worked example: if the layout lacked imageView2, id would hold R.id.imageView2 at the
      // break, and the message would end with that id's full resource name, of the form
      // package:id/imageView2.
      id = R.id.imageView2;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.iv_eco_plus;
      ImageView ecoPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ecoPlusIcon == null) {
        break missingId;
      }

      id = R.id.iv_nidhi_info;
      ImageView nidhiInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (nidhiInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_women_friendly;
      ImageView womenFriendlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (womenFriendlyIcon == null) {
        break missingId;
      }

      // The local is a RecyclerView even though the id starts with layout_. The type of the local,
      // not the id name, decides the cast applied to the lookup result.
      id = R.id.layout_amenities;
      RecyclerView amenitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesRecycler == null) {
        break missingId;
      }

      id = R.id.layout_check_in;
      LinearLayout checkInLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInLayout == null) {
        break missingId;
      }

      id = R.id.layout_check_in_and_check_out_post_execute;
      LinearLayout checkInOutPostExecuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInOutPostExecuteLayout == null) {
        break missingId;
      }

      id = R.id.layout_check_in_and_check_out_pre_execute;
      LinearLayout checkInOutPreExecuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInOutPreExecuteLayout == null) {
        break missingId;
      }

      id = R.id.layout_check_out;
      LinearLayout checkOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLayout == null) {
        break missingId;
      }

      id = R.id.layout_covid_guidlines_list;
      LinearLayout covidGuidelinesList = ViewBindings.findChildViewById(rootView, id);
      if (covidGuidelinesList == null) {
        break missingId;
      }

      id = R.id.layout_floors;
      LinearLayout floorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorsLayout == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_bathrooms;
      LinearLayout homeStayBathroomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeStayBathroomsLayout == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_bedrooms;
      LinearLayout homeStayBedroomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeStayBedroomsLayout == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_property_type;
      LinearLayout homeStayPropertyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeStayPropertyTypeLayout == null) {
        break missingId;
      }

      id = R.id.layout_home_stay_property_type_and_room_count;
      LinearLayout homeStayPropertyTypeRoomCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeStayPropertyTypeRoomCountLayout == null) {
        break missingId;
      }

      id = R.id.layout_host;
      // Looked up as a RelativeLayout. This type has to agree with the hostLayout field and the
      // constructor parameter, or the constructor call below will not compile.
      RelativeLayout hostLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.layout_host_profile;
      LinearLayout hostProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostProfileLayout == null) {
        break missingId;
      }

      id = R.id.layout_hotel_deal;
      LinearLayout hotelDealLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelDealLayout == null) {
        break missingId;
      }

      id = R.id.layout_hotel_overview;
      LinearLayout hotelOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelOverviewLayout == null) {
        break missingId;
      }

      id = R.id.layout_inner_covid_safety;
      LinearLayout innerCovidSafetyLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerCovidSafetyLayout == null) {
        break missingId;
      }

      // layout_main is an ordinary required lookup here, and nothing treats it specially. Its
      // nested views are still found by id from rootView, not searched for inside mainLayout.
      id = R.id.layout_main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.layout_main_amenities;
      LinearLayout mainAmenitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainAmenitiesLayout == null) {
        break missingId;
      }

      id = R.id.layout_main_covid_guidlines;
      LinearLayout mainCovidGuidelinesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCovidGuidelinesLayout == null) {
        break missingId;
      }

      id = R.id.layout_main_hotel_policy;
      LinearLayout mainHotelPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHotelPolicyLayout == null) {
        break missingId;
      }

      id = R.id.layout_main_landmarks;
      LinearLayout mainLandmarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLandmarksLayout == null) {
        break missingId;
      }

      id = R.id.layout_main_vouchers;
      LinearLayout mainVouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainVouchersLayout == null) {
        break missingId;
      }

      id = R.id.layout_main_yatra_smart;
      LinearLayout mainYatraSmartLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainYatraSmartLayout == null) {
        break missingId;
      }

      id = R.id.layout_map;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.layout_nearby_landkmarks;
      LinearLayout nearbyLandmarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLandmarksLayout == null) {
        break missingId;
      }

      id = R.id.layout_other_polices;
      LinearLayout otherPoliciesLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherPoliciesLayout == null) {
        break missingId;
      }

      id = R.id.layout_rooms;
      LinearLayout roomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsLayout == null) {
        break missingId;
      }

      id = R.id.layout_shimmer_loading;
      LinearLayout shimmerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingLayout == null) {
        break missingId;
      }

      id = R.id.layout_things_to_note;
      LinearLayout thingsToNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (thingsToNoteLayout == null) {
        break missingId;
      }

      id = R.id.layout_trip_advisor;
      LinearLayout tripAdvisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripAdvisorLayout == null) {
        break missingId;
      }

      id = R.id.layout_trip_advisor_rating;
      LinearLayout tripAdvisorRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripAdvisorRatingLayout == null) {
        break missingId;
      }

      id = R.id.layout_trip_advisor_reviews;
      LinearLayout tripAdvisorReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripAdvisorReviewsLayout == null) {
        break missingId;
      }

      // Like layout_amenities, this id names a layout but the value is held as a RecyclerView, so
      // the layout element must be a RecyclerView or a subclass.
      id = R.id.layout_vouchers;
      RecyclerView vouchersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vouchersRecycler == null) {
        break missingId;
      }

      id = R.id.more_offer_textview;
      TextView moreOffersText = ViewBindings.findChildViewById(rootView, id);
      if (moreOffersText == null) {
        break missingId;
      }

      id = R.id.rating_linear_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.similar_hotels_details_layout;
      LinearLayout similarHotelsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarHotelsDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tv_couple_friendly;
      TextView coupleFriendlyText = ViewBindings.findChildViewById(rootView, id);
      if (coupleFriendlyText == null) {
        break missingId;
      }

      id = R.id.txt_check_in_time;
      TextView checkInTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeText == null) {
        break missingId;
      }

      id = R.id.txt_check_out_time;
      TextView checkOutTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTimeText == null) {
        break missingId;
      }

      id = R.id.txt_covid_view_more;
      TextView covidViewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (covidViewMoreText == null) {
        break missingId;
      }

      id = R.id.txt_host_hosting_since;
      TextView hostHostingSinceText = ViewBindings.findChildViewById(rootView, id);
      if (hostHostingSinceText == null) {
        break missingId;
      }

      id = R.id.txt_host_name;
      TextView hostNameText = ViewBindings.findChildViewById(rootView, id);
      if (hostNameText == null) {
        break missingId;
      }

      id = R.id.txt_host_verified;
      TextView hostVerifiedText = ViewBindings.findChildViewById(rootView, id);
      if (hostVerifiedText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_address;
      TextView hotelAddressText = ViewBindings.findChildViewById(rootView, id);
      if (hotelAddressText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_address_pre_loaded;
      TextView hotelAddressPreLoadedText = ViewBindings.findChildViewById(rootView, id);
      if (hotelAddressPreLoadedText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_cancellation_policy_desc;
      TextView cancellationPolicyDescText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyDescText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_cancellation_policy_read_more;
      TextView cancellationPolicyReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyReadMoreText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_deal;
      TextView hotelDealText = ViewBindings.findChildViewById(rootView, id);
      if (hotelDealText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_name;
      TextView hotelNameText = ViewBindings.findChildViewById(rootView, id);
      if (hotelNameText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_name_pre_laoded;
      TextView hotelNamePreLoadedText = ViewBindings.findChildViewById(rootView, id);
      if (hotelNamePreLoadedText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_overview_desc;
      TextView hotelOverviewDescText = ViewBindings.findChildViewById(rootView, id);
      if (hotelOverviewDescText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_overview_title;
      TextView hotelOverviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hotelOverviewTitleText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_policy_title;
      TextView hotelPolicyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hotelPolicyTitleText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_things_to_note;
      TextView thingsToNoteText = ViewBindings.findChildViewById(rootView, id);
      if (thingsToNoteText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_things_to_note_read_more;
      TextView thingsToNoteReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (thingsToNoteReadMoreText == null) {
        break missingId;
      }

      id = R.id.txt_landmarks_view_more;
      TextView landmarksViewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (landmarksViewMoreText == null) {
        break missingId;
      }

      id = R.id.txt_more_about_host;
      TextView moreAboutHostText = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutHostText == null) {
        break missingId;
      }

      id = R.id.txt_no_of_floors;
      TextView floorsCountText = ViewBindings.findChildViewById(rootView, id);
      if (floorsCountText == null) {
        break missingId;
      }

      id = R.id.txt_no_of_rooms;
      TextView roomsCountText = ViewBindings.findChildViewById(rootView, id);
      if (roomsCountText == null) {
        break missingId;
      }

      id = R.id.txt_read_more;
      TextView readMoreText = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      id = R.id.txt_reviews_number_out_of_five;
      TextView reviewsOutOfFiveText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsOutOfFiveText == null) {
        break missingId;
      }

      id = R.id.txt_rooms;
      TextView roomsText = ViewBindings.findChildViewById(rootView, id);
      if (roomsText == null) {
        break missingId;
      }

      id = R.id.txt_total_bath_room_count;
      TextView bathRoomCountText = ViewBindings.findChildViewById(rootView, id);
      if (bathRoomCountText == null) {
        break missingId;
      }

      id = R.id.txt_total_bed_room_count;
      TextView bedRoomCountText = ViewBindings.findChildViewById(rootView, id);
      if (bedRoomCountText == null) {
        break missingId;
      }

      id = R.id.txt_total_property_type;
      TextView propertyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeText == null) {
        break missingId;
      }

      id = R.id.txt_trip_advisor_no_of_reviews;
      TextView tripAdvisorReviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (tripAdvisorReviewCountText == null) {
        break missingId;
      }

      id = R.id.txt_trip_advisor_read_more_reviews;
      TextView tripAdvisorReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tripAdvisorReadMoreText == null) {
        break missingId;
      }

      id = R.id.txt_trip_advisor_total_review;
      TextView tripAdvisorTotalReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tripAdvisorTotalReviewText == null) {
        break missingId;
      }

      id = R.id.txt_view_tnc;
      TextView viewTncText = ViewBindings.findChildViewById(rootView, id);
      if (viewTncText == null) {
        break missingId;
      }

      id = R.id.yatra_pay_at_hotel_imv;
      ImageView payAtHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (payAtHotelImage == null) {
        break missingId;
      }

      // This id names a layout, yet the local is an ImageView, so the element behind it must be an
      // ImageView or a subclass.
      id = R.id.yatra_smart_layout;
      ImageView yatraSmartImage = ViewBindings.findChildViewById(rootView, id);
      if (yatraSmartImage == null) {
        break missingId;
      }

      // The final lookup. Once it passes, no more ids can fail, and the only remaining way bind
      // can throw is the FrameLayout cast below.
      id = R.id.yatra_smart_recycler_view;
      RecyclerView yatraSmartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (yatraSmartRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument is non-null. The
      // cast of rootView is the first check of the root's type, so a root of another class throws
      // a ClassCastException here, after all lookups have succeeded. Arguments follow the
      // constructor's parameter order, not the lookup order above.
      return new HotelDetailBinding((FrameLayout) rootView, amenitiesRecycler, bathRoomCountText,
          bedRoomCountText, cancellationPolicyDescText, cancellationPolicyReadMoreText, ratingBar,
          ratingBarPreLoaded, checkInTimeText, checkInLayout, checkInOutPostExecuteLayout,
          checkInOutPreExecuteLayout, checkOutTimeText, checkOutLayout, covidViewMoreText,
          covidGuidelinesList, coupleFriendlyText, galaDinnerStrip, ecoPlusIcon, floorsCountText,
          floorsLayout, homeStayBathroomsLayout, homeStayBedroomsLayout, homeStayPropertyTypeLayout,
          homeStayPropertyTypeRoomCountLayout, hostHostingSinceText, hostProfileCheckImage,
          hostProfileImage, hostProfileLayout, hostLayout, hostNameText, hostVerifiedText,
          hotelAddressText, hotelAddressPreLoadedText, hotelDealText, hotelDealLayout,
          hotelDescriptionView, hotelNameText, hotelNamePreLoadedText, hotelOverviewLayout,
          hotelOverviewDescText, hotelOverviewTitleText, hotelPolicyTitleText,
          innerCovidSafetyLayout, thingsToNoteText, thingsToNoteReadMoreText, thingsToNoteLayout,
          landmarksViewMoreText, mainLayout, mainAmenitiesLayout, mainCovidGuidelinesLayout,
          mainHotelPolicyLayout, mainLandmarksLayout, mainVouchersLayout, mainYatraSmartLayout,
          mapLayout, moreAboutHostText, moreOffersText, nearbyLandmarksLayout, nidhiInfoIcon,
          otherPoliciesLayout, payAtHotelImage, propertyTypeText, readMoreText, reviewsOutOfFiveText,
          preLoaderLayout, ratingLayout, roomsLayout, roomsCountText, roomsText,
          shimmerLoadingLayout, similarHotelsRecycler, similarHotelsDetailsLayout, secondaryImage,
          yatraSmartImage, yatraSmartRecycler, tripAdvisorReviewCountText, tripAdvisorReadMoreText,
          tripAdvisorTotalReviewText, tripAdvisorRatingBar, tripAdvisorLayout,
          tripAdvisorRatingLayout, tripAdvisorReviewsLayout, viewTncText, womenFriendlyIcon,
          vouchersRecycler);
    }
    // Reached only by a break, with id still set to the lookup that failed. getResourceName turns
    // that id into its full resource name, and it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message joins a fixed prefix with
    // the resource name. For example, a layout without txt_view_tnc yields a message ending in
    // id/txt_view_tnc, while every view found earlier is discarded with no binding built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
