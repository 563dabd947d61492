/*
 * Maps Android layout resource ids and view tags to data binding objects for the app's layouts,
 * and maps binding variable ids back to their names. A call to getDataBinder first turns the
 * resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the exact expected string before constructing the matching BindingImpl. getLayoutId
 * runs the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All three tables are filled once in static blocks and
 * only read afterwards, and collectDependencies names one further mapper alongside this one.
 */
package com.zalritro.cars;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.zalritro.cars.databinding.ActivityBookingConfirmationBindingImpl;
import com.zalritro.cars.databinding.ActivityFavoriteLocationsBindingImpl;
import com.zalritro.cars.databinding.ActivityOrderTrackingBindingImpl;
import com.zalritro.cars.databinding.ActivityRentalBookingDetailsBindingImpl;
import com.zalritro.cars.databinding.ActivityRentalReviewBookingBindingImpl;
import com.zalritro.cars.databinding.ActivityRentalsSrpBindingImpl;
import com.zalritro.cars.databinding.ActivitySearchPlaceBindingImpl;
import com.zalritro.cars.databinding.ActivitySelfDriveSearchResultBindingImpl;
import com.zalritro.cars.databinding.ActivitySelfdriveBookingConfirmationBindingImpl;
import com.zalritro.cars.databinding.ActivitySelfdriveBookingDetailBindingImpl;
import com.zalritro.cars.databinding.ActivitySelfdriveReviewBookingBindingImpl;
import com.zalritro.cars.databinding.ActivitySelfdriveUploadDlBindingImpl;
import com.zalritro.cars.databinding.ActivityShuttleMybookingDetailsBindingImpl;
import com.zalritro.cars.databinding.AdapterFavoriteLocationsBindingImpl;
import com.zalritro.cars.databinding.AdapterOngoingTripBindingImpl;
import com.zalritro.cars.databinding.AdapterProductListBindingImpl;
import com.zalritro.cars.databinding.AdapterRentalSrpBindingImpl;
import com.zalritro.cars.databinding.AdapterSuggestedLocationBindingImpl;
import com.zalritro.cars.databinding.AddEditFavLocationDialogBindingImpl;
import com.zalritro.cars.databinding.AirportActivitySearchPlaceBindingImpl;
import com.zalritro.cars.databinding.BottomSheetFragMoreCarsBindingImpl;
import com.zalritro.cars.databinding.BottomSheetOngoingTripsBindingImpl;
import com.zalritro.cars.databinding.BottomsheetRentalPackagesBindingImpl;
import com.zalritro.cars.databinding.CabReviewToolbarBindingImpl;
import com.zalritro.cars.databinding.CardComponentHeaderOptionsLayoutBindingImpl;
import com.zalritro.cars.databinding.CardSearchSelfdriveBindingImpl;
import com.zalritro.cars.databinding.CheckboxCategorySelfdriveBindingImpl;
import com.zalritro.cars.databinding.DialogCancellationReasonBindingImpl;
import com.zalritro.cars.databinding.DialogSrpRenewalBindingImpl;
import com.zalritro.cars.databinding.DialogVendorAuthLinkBindingImpl;
import com.zalritro.cars.databinding.DialogfragmentSelfdriveFilterBindingImpl;
import com.zalritro.cars.databinding.FragmentAirportTransferBindingImpl;
import com.zalritro.cars.databinding.FragmentAirportTransferBindingV11Impl;
import com.zalritro.cars.databinding.FragmentBookingConfirmationBindingImpl;
import com.zalritro.cars.databinding.FragmentCabSearchResultsBindingImpl;
import com.zalritro.cars.databinding.FragmentCreateOrderBindingImpl;
import com.zalritro.cars.databinding.FragmentDefaultPriceDetailsBindingImpl;
import com.zalritro.cars.databinding.FragmentEstimatedPriceDetailsBindingImpl;
import com.zalritro.cars.databinding.FragmentOngoingTripMultipleBindingImpl;
import com.zalritro.cars.databinding.FragmentOrderDetailsBindingImpl;
import com.zalritro.cars.databinding.FragmentOutstationNewBindingImpl;
import com.zalritro.cars.databinding.FragmentP2pHomeBindingImpl;
import com.zalritro.cars.databinding.FragmentPaymentTypeBindingImpl;
import com.zalritro.cars.databinding.FragmentProductListBindingImpl;
import com.zalritro.cars.databinding.FragmentProductListTabBindingImpl;
import com.zalritro.cars.databinding.FragmentPromoBindingImpl;
import com.zalritro.cars.databinding.FragmentRentalBookingConfirmationBindingImpl;
import com.zalritro.cars.databinding.FragmentSeatCountBindingImpl;
import com.zalritro.cars.databinding.FragmentSelfdriveCartypesBindingImpl;
import com.zalritro.cars.databinding.FragmentSelfdriveDocumentsBindingImpl;
import com.zalritro.cars.databinding.FragmentSelfdriveFareBreakupBindingImpl;
import com.zalritro.cars.databinding.FragmentSelfdriveOthersBindingImpl;
import com.zalritro.cars.databinding.FragmentSelfdrivePickupOptionsBindingImpl;
import com.zalritro.cars.databinding.FragmentSelfdriveTripDetailsBindingImpl;
import com.zalritro.cars.databinding.FragmentShuttleDetailBindingImpl;
import com.zalritro.cars.databinding.FragmentUpfrontPriceDetailsBindingImpl;
import com.zalritro.cars.databinding.GooglePlacesRecyclerViewBindingImpl;
import com.zalritro.cars.databinding.ItemCabSearchResultHeaderBindingImpl;
import com.zalritro.cars.databinding.ItemHourlyPackageBindingImpl;
import com.zalritro.cars.databinding.ItemMoreProvidersSelfdriveBindingImpl;
import com.zalritro.cars.databinding.ItemMorecarsSelfdriveBindingImpl;
import com.zalritro.cars.databinding.ItemPaymentModeBindingImpl;
import com.zalritro.cars.databinding.ItemSelfdriveDocBindingImpl;
import com.zalritro.cars.databinding.ItemSelfdriveEcashEarnBindingImpl;
import com.zalritro.cars.databinding.ItemSelfdriveFareBreakupBindingImpl;
import com.zalritro.cars.databinding.ItemSelfdriveFinalFareBindingImpl;
import com.zalritro.cars.databinding.ItemSelfdriveUserDocBindingImpl;
import com.zalritro.cars.databinding.LayoutHintValueBindingImpl;
import com.zalritro.cars.databinding.P2pPlaceHolderBindingImpl;
import com.zalritro.cars.databinding.P2pReviewFragmentBindingImpl;
import com.zalritro.cars.databinding.P2pToolbarBindingImpl;
import com.zalritro.cars.databinding.SearchSelfdriveActivityBindingImpl;
import com.zalritro.cars.databinding.SelfdriveActivityUploadDocBindingImpl;
import com.zalritro.cars.databinding.SelfdriveReview3BindingImpl;
import com.zalritro.cars.databinding.SheetFragmentEcashBindingImpl;
import com.zalritro.cars.databinding.ShuttleAdapterRouteCardViewmodelBindingImpl;
import com.zalritro.cars.databinding.StripSelfdriveBindingImpl;
import com.zalritro.cars.databinding.SurgeDialogFragmentBindingImpl;
import com.zalritro.cars.databinding.ToolbarSelfdriveSearchResultBindingImpl;
import com.zalritro.cars.databinding.ViewProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. It holds no instance fields, so every instance
 * answers every call the same way from the static tables. Each public method is a pure lookup or a
 * constructor call driven by those tables. None of them changes shared state after class loading.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout codes run from 1 to 79, one per layout handled here. They start at 1 because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as an
   * unknown layout. A layout given code 0 would be indistinguishable from a miss and could never
   * be bound.
   */
  private static final int LAYOUT_ACTIVITYBOOKINGCONFIRMATION = 1;

  private static final int LAYOUT_ACTIVITYFAVORITELOCATIONS = 2;

  private static final int LAYOUT_ACTIVITYORDERTRACKING = 3;

  private static final int LAYOUT_ACTIVITYRENTALBOOKINGDETAILS = 4;

  private static final int LAYOUT_ACTIVITYRENTALREVIEWBOOKING = 5;

  private static final int LAYOUT_ACTIVITYRENTALSSRP = 6;

  private static final int LAYOUT_ACTIVITYSEARCHPLACE = 7;

  private static final int LAYOUT_ACTIVITYSELFDRIVESEARCHRESULT = 8;

  private static final int LAYOUT_ACTIVITYSELFDRIVEBOOKINGCONFIRMATION = 9;

  private static final int LAYOUT_ACTIVITYSELFDRIVEBOOKINGDETAIL = 10;

  private static final int LAYOUT_ACTIVITYSELFDRIVEREVIEWBOOKING = 11;

  private static final int LAYOUT_ACTIVITYSELFDRIVEUPLOADDL = 12;

  private static final int LAYOUT_ACTIVITYSHUTTLEMYBOOKINGDETAILS = 13;

  private static final int LAYOUT_ADAPTERFAVORITELOCATIONS = 14;

  private static final int LAYOUT_ADAPTERONGOINGTRIP = 15;

  private static final int LAYOUT_ADAPTERPRODUCTLIST = 16;

  private static final int LAYOUT_ADAPTERRENTALSRP = 17;

  private static final int LAYOUT_ADAPTERSUGGESTEDLOCATION = 18;

  private static final int LAYOUT_ADDEDITFAVLOCATIONDIALOG = 19;

  private static final int LAYOUT_AIRPORTACTIVITYSEARCHPLACE = 20;

  private static final int LAYOUT_BOTTOMSHEETFRAGMORECARS = 21;

  private static final int LAYOUT_BOTTOMSHEETONGOINGTRIPS = 22;

  private static final int LAYOUT_BOTTOMSHEETRENTALPACKAGES = 23;

  private static final int LAYOUT_CABREVIEWTOOLBAR = 24;

  private static final int LAYOUT_CARDCOMPONENTHEADEROPTIONSLAYOUT = 25;

  private static final int LAYOUT_CARDSEARCHSELFDRIVE = 26;

  private static final int LAYOUT_CHECKBOXCATEGORYSELFDRIVE = 27;

  private static final int LAYOUT_DIALOGCANCELLATIONREASON = 28;

  private static final int LAYOUT_DIALOGSRPRENEWAL = 29;

  private static final int LAYOUT_DIALOGVENDORAUTHLINK = 30;

  private static final int LAYOUT_DIALOGFRAGMENTSELFDRIVEFILTER = 31;

  /**
   * One code covers both variants of fragment_airport_transfer. getDataBinder tells the layout and
   * layout-v11 versions apart by the tag string inside the case, not by this number.
   */
  private static final int LAYOUT_FRAGMENTAIRPORTTRANSFER = 32;

  private static final int LAYOUT_FRAGMENTBOOKINGCONFIRMATION = 33;

  private static final int LAYOUT_FRAGMENTCABSEARCHRESULTS = 34;

  private static final int LAYOUT_FRAGMENTCREATEORDER = 35;

  private static final int LAYOUT_FRAGMENTDEFAULTPRICEDETAILS = 36;

  private static final int LAYOUT_FRAGMENTESTIMATEDPRICEDETAILS = 37;

  private static final int LAYOUT_FRAGMENTONGOINGTRIPMULTIPLE = 38;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 39;

  private static final int LAYOUT_FRAGMENTOUTSTATIONNEW = 40;

  private static final int LAYOUT_FRAGMENTP2PHOME = 41;

  private static final int LAYOUT_FRAGMENTPAYMENTTYPE = 42;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 43;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTTAB = 44;

  private static final int LAYOUT_FRAGMENTPROMO = 45;

  private static final int LAYOUT_FRAGMENTRENTALBOOKINGCONFIRMATION = 46;

  private static final int LAYOUT_FRAGMENTSEATCOUNT = 47;

  private static final int LAYOUT_FRAGMENTSELFDRIVECARTYPES = 48;

  private static final int LAYOUT_FRAGMENTSELFDRIVEDOCUMENTS = 49;

  private static final int LAYOUT_FRAGMENTSELFDRIVEFAREBREAKUP = 50;

  private static final int LAYOUT_FRAGMENTSELFDRIVEOTHERS = 51;

  private static final int LAYOUT_FRAGMENTSELFDRIVEPICKUPOPTIONS = 52;

  private static final int LAYOUT_FRAGMENTSELFDRIVETRIPDETAILS = 53;

  private static final int LAYOUT_FRAGMENTSHUTTLEDETAIL = 54;

  private static final int LAYOUT_FRAGMENTUPFRONTPRICEDETAILS = 55;

  private static final int LAYOUT_GOOGLEPLACESRECYCLERVIEW = 56;

  private static final int LAYOUT_ITEMCABSEARCHRESULTHEADER = 57;

  private static final int LAYOUT_ITEMHOURLYPACKAGE = 58;

  private static final int LAYOUT_ITEMMOREPROVIDERSSELFDRIVE = 59;

  private static final int LAYOUT_ITEMMORECARSSELFDRIVE = 60;

  private static final int LAYOUT_ITEMPAYMENTMODE = 61;

  private static final int LAYOUT_ITEMSELFDRIVEDOC = 62;

  private static final int LAYOUT_ITEMSELFDRIVEECASHEARN = 63;

  private static final int LAYOUT_ITEMSELFDRIVEFAREBREAKUP = 64;

  private static final int LAYOUT_ITEMSELFDRIVEFINALFARE = 65;

  private static final int LAYOUT_ITEMSELFDRIVEUSERDOC = 66;

  private static final int LAYOUT_LAYOUTHINTVALUE = 67;

  private static final int LAYOUT_P2PPLACEHOLDER = 68;

  private static final int LAYOUT_P2PREVIEWFRAGMENT = 69;

  private static final int LAYOUT_P2PTOOLBAR = 70;

  private static final int LAYOUT_SEARCHSELFDRIVEACTIVITY = 71;

  private static final int LAYOUT_SELFDRIVEACTIVITYUPLOADDOC = 72;

  /**
   * The trailing 3 belongs to the layout name selfdrive_review3 and has no relation to the code
   * value, which is 73.
   */
  private static final int LAYOUT_SELFDRIVEREVIEW3 = 73;

  private static final int LAYOUT_SHEETFRAGMENTECASH = 74;

  private static final int LAYOUT_SHUTTLEADAPTERROUTECARDVIEWMODEL = 75;

  private static final int LAYOUT_STRIPSELFDRIVE = 76;

  private static final int LAYOUT_SURGEDIALOGFRAGMENT = 77;

  private static final int LAYOUT_TOOLBARSELFDRIVESEARCHRESULT = 78;

  /**
   * 79 is the highest code and equals the number of puts into INTERNAL_LAYOUT_ID_LOOKUP. A new
   * layout needs the next code, 80, a put in the static block and a case in getDataBinder. Without
   * the put, the lookup returns 0 and getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_VIEWPROGRESS = 79;

  /**
   * Keys are R.layout resource ids and values are the local codes above. SparseIntArray stores
   * primitive int pairs without boxing. Its initial capacity of 79 is sized for exactly the 79
   * puts in the static block that follows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Runs once when the class is first initialized, so the table is complete before either
    // getDataBinder overload can read it. The puts may come in any order because SparseIntArray
    // keeps its keys sorted itself. If two lines used the same resource id, the later put would
    // overwrite the earlier code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_confirmation, LAYOUT_ACTIVITYBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_locations, LAYOUT_ACTIVITYFAVORITELOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_tracking, LAYOUT_ACTIVITYORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rental_booking_details, LAYOUT_ACTIVITYRENTALBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rental_review_booking, LAYOUT_ACTIVITYRENTALREVIEWBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rentals_srp, LAYOUT_ACTIVITYRENTALSSRP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_place, LAYOUT_ACTIVITYSEARCHPLACE);
    // The file name splits self_drive into two words, unlike the neighbouring selfdrive layouts.
    // The resource field and the tag string must both follow the file name as written.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_drive_search_result, LAYOUT_ACTIVITYSELFDRIVESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfdrive_booking_confirmation, LAYOUT_ACTIVITYSELFDRIVEBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfdrive_booking_detail, LAYOUT_ACTIVITYSELFDRIVEBOOKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfdrive_review_booking, LAYOUT_ACTIVITYSELFDRIVEREVIEWBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfdrive_upload_dl, LAYOUT_ACTIVITYSELFDRIVEUPLOADDL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shuttle_mybooking_details, LAYOUT_ACTIVITYSHUTTLEMYBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_favorite_locations, LAYOUT_ADAPTERFAVORITELOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ongoing_trip, LAYOUT_ADAPTERONGOINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_product_list, LAYOUT_ADAPTERPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rental_srp, LAYOUT_ADAPTERRENTALSRP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_suggested_location, LAYOUT_ADAPTERSUGGESTEDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_edit_fav_location_dialog, LAYOUT_ADDEDITFAVLOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.airport_activity_search_place, LAYOUT_AIRPORTACTIVITYSEARCHPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_frag_more_cars, LAYOUT_BOTTOMSHEETFRAGMORECARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ongoing_trips, LAYOUT_BOTTOMSHEETONGOINGTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_rental_packages, LAYOUT_BOTTOMSHEETRENTALPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cab_review_toolbar, LAYOUT_CABREVIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_component_header_options_layout, LAYOUT_CARDCOMPONENTHEADEROPTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_search_selfdrive, LAYOUT_CARDSEARCHSELFDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkbox_category_selfdrive, LAYOUT_CHECKBOXCATEGORYSELFDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancellation_reason, LAYOUT_DIALOGCANCELLATIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_srp_renewal, LAYOUT_DIALOGSRPRENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vendor_auth_link, LAYOUT_DIALOGVENDORAUTHLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_selfdrive_filter, LAYOUT_DIALOGFRAGMENTSELFDRIVEFILTER);
    // fragment_airport_transfer gets a single entry here even though it has two binding classes.
    // The split between them happens later in getDataBinder by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airport_transfer, LAYOUT_FRAGMENTAIRPORTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_confirmation, LAYOUT_FRAGMENTBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cab_search_results, LAYOUT_FRAGMENTCABSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_order, LAYOUT_FRAGMENTCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default_price_details, LAYOUT_FRAGMENTDEFAULTPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_estimated_price_details, LAYOUT_FRAGMENTESTIMATEDPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ongoing_trip_multiple, LAYOUT_FRAGMENTONGOINGTRIPMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outstation_new, LAYOUT_FRAGMENTOUTSTATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_home, LAYOUT_FRAGMENTP2PHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_type, LAYOUT_FRAGMENTPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_tab, LAYOUT_FRAGMENTPRODUCTLISTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo, LAYOUT_FRAGMENTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rental_booking_confirmation, LAYOUT_FRAGMENTRENTALBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seat_count, LAYOUT_FRAGMENTSEATCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfdrive_cartypes, LAYOUT_FRAGMENTSELFDRIVECARTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfdrive_documents, LAYOUT_FRAGMENTSELFDRIVEDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfdrive_fare_breakup, LAYOUT_FRAGMENTSELFDRIVEFAREBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfdrive_others, LAYOUT_FRAGMENTSELFDRIVEOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfdrive_pickup_options, LAYOUT_FRAGMENTSELFDRIVEPICKUPOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfdrive_trip_details, LAYOUT_FRAGMENTSELFDRIVETRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shuttle_detail, LAYOUT_FRAGMENTSHUTTLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upfront_price_details, LAYOUT_FRAGMENTUPFRONTPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.google_places_recycler_view, LAYOUT_GOOGLEPLACESRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cab_search_result_header, LAYOUT_ITEMCABSEARCHRESULTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hourly_package, LAYOUT_ITEMHOURLYPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_providers_selfdrive, LAYOUT_ITEMMOREPROVIDERSSELFDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_morecars_selfdrive, LAYOUT_ITEMMORECARSSELFDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_mode, LAYOUT_ITEMPAYMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selfdrive_doc, LAYOUT_ITEMSELFDRIVEDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selfdrive_ecash_earn, LAYOUT_ITEMSELFDRIVEECASHEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selfdrive_fare_breakup, LAYOUT_ITEMSELFDRIVEFAREBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selfdrive_final_fare, LAYOUT_ITEMSELFDRIVEFINALFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selfdrive_user_doc, LAYOUT_ITEMSELFDRIVEUSERDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hint_value, LAYOUT_LAYOUTHINTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p2p_place_holder, LAYOUT_P2PPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p2p_review_fragment, LAYOUT_P2PREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p2p_toolbar, LAYOUT_P2PTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_selfdrive_activity, LAYOUT_SEARCHSELFDRIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selfdrive_activity_upload_doc, LAYOUT_SELFDRIVEACTIVITYUPLOADDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selfdrive_review3, LAYOUT_SELFDRIVEREVIEW3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_fragment_ecash, LAYOUT_SHEETFRAGMENTECASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shuttle_adapter_route_card_viewmodel, LAYOUT_SHUTTLEADAPTERROUTECARDVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strip_selfdrive, LAYOUT_STRIPSELFDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surge_dialog_fragment, LAYOUT_SURGEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_selfdrive_search_result, LAYOUT_TOOLBARSELFDRIVESEARCHRESULT);
    // Last of the 79 entries. The count must match codes 1 to 79, so that every code with a case
    // in the switch has a resource id that can reach it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress, LAYOUT_VIEWPROGRESS);
  }

  /**
   * Builds the binding for one inflated root view. Example: given R.layout.fragment_promo, the
   * lookup yields 45 and the switch picks the fragment_promo case. A tag of
   * layout/fragment_promo_0 then returns a new FragmentPromoBindingImpl, and any other tag throws
   * IllegalArgumentException naming the tag received. A resource id not in the table returns null
   * without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to a local code. SparseIntArray.get returns 0 for ids this mapper
    // does not know, and the next check treats 0 as a layout not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to inspect the view. An unknown id skips the whole block and
    // reaches the final return null, so a null view is never dereferenced for such an id.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which folder variant of the layout was inflated. It is read
      // once here and reused by the comparison in whichever case runs.
      final Object tag = view.getTag();
      // A null tag on a known layout is treated as an error, not a miss. The method throws
      // RuntimeException instead of returning null, so a caller cannot confuse an untagged view
      // with an unsupported layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against the exact string for its layout and then either returns
      // a new binding or throws. No case falls through to the next. All 79 codes from the table
      // have a case, so the switch needs no default branch.
      switch(localizedLayoutId) {
        // Pattern for every case: the tag must equal the layout folder, a slash, the layout name
        // and the suffix _0. The literal is on the left of equals, so String.equals does the
        // comparison. A tag that is not a String compares false and ends in the exception below
        // rather than a ClassCastException.
        case  LAYOUT_ACTIVITYBOOKINGCONFIRMATION: {
          if ("layout/activity_booking_confirmation_0".equals(tag)) {
            // component is passed unchanged to the constructor. This method neither reads it nor
            // checks it, in this case or any other.
            return new ActivityBookingConfirmationBindingImpl(component, view);
          }
          // Thrown when the view belongs to this layout id but carries another tag, such as a tag
          // from a different layout or a non-String object. The message appends the received tag
          // so the mismatch shows in the stack trace.
          throw new IllegalArgumentException("The tag for activity_booking_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITELOCATIONS: {
          if ("layout/activity_favorite_locations_0".equals(tag)) {
            return new ActivityFavoriteLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERTRACKING: {
          if ("layout/activity_order_tracking_0".equals(tag)) {
            return new ActivityOrderTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTALBOOKINGDETAILS: {
          if ("layout/activity_rental_booking_details_0".equals(tag)) {
            return new ActivityRentalBookingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rental_booking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTALREVIEWBOOKING: {
          if ("layout/activity_rental_review_booking_0".equals(tag)) {
            return new ActivityRentalReviewBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rental_review_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTALSSRP: {
          if ("layout/activity_rentals_srp_0".equals(tag)) {
            return new ActivityRentalsSrpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rentals_srp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPLACE: {
          if ("layout/activity_search_place_0".equals(tag)) {
            return new ActivitySearchPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_place is invalid. Received: " + tag);
        }
        // The tag string repeats the split spelling self_drive from the file name. A tag spelled
        // selfdrive would fail here and throw.
        case  LAYOUT_ACTIVITYSELFDRIVESEARCHRESULT: {
          if ("layout/activity_self_drive_search_result_0".equals(tag)) {
            return new ActivitySelfDriveSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_drive_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFDRIVEBOOKINGCONFIRMATION: {
          if ("layout/activity_selfdrive_booking_confirmation_0".equals(tag)) {
            return new ActivitySelfdriveBookingConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selfdrive_booking_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFDRIVEBOOKINGDETAIL: {
          if ("layout/activity_selfdrive_booking_detail_0".equals(tag)) {
            return new ActivitySelfdriveBookingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selfdrive_booking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFDRIVEREVIEWBOOKING: {
          if ("layout/activity_selfdrive_review_booking_0".equals(tag)) {
            return new ActivitySelfdriveReviewBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selfdrive_review_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFDRIVEUPLOADDL: {
          if ("layout/activity_selfdrive_upload_dl_0".equals(tag)) {
            return new ActivitySelfdriveUploadDlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selfdrive_upload_dl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHUTTLEMYBOOKINGDETAILS: {
          if ("layout/activity_shuttle_mybooking_details_0".equals(tag)) {
            return new ActivityShuttleMybookingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shuttle_mybooking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFAVORITELOCATIONS: {
          if ("layout/adapter_favorite_locations_0".equals(tag)) {
            return new AdapterFavoriteLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_favorite_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERONGOINGTRIP: {
          if ("layout/adapter_ongoing_trip_0".equals(tag)) {
            return new AdapterOngoingTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ongoing_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPRODUCTLIST: {
          if ("layout/adapter_product_list_0".equals(tag)) {
            return new AdapterProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRENTALSRP: {
          if ("layout/adapter_rental_srp_0".equals(tag)) {
            return new AdapterRentalSrpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rental_srp is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUGGESTEDLOCATION: {
          if ("layout/adapter_suggested_location_0".equals(tag)) {
            return new AdapterSuggestedLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_suggested_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDEDITFAVLOCATIONDIALOG: {
          if ("layout/add_edit_fav_location_dialog_0".equals(tag)) {
            return new AddEditFavLocationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_edit_fav_location_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRPORTACTIVITYSEARCHPLACE: {
          if ("layout/airport_activity_search_place_0".equals(tag)) {
            return new AirportActivitySearchPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for airport_activity_search_place is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFRAGMORECARS: {
          if ("layout/bottom_sheet_frag_more_cars_0".equals(tag)) {
            return new BottomSheetFragMoreCarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_frag_more_cars is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETONGOINGTRIPS: {
          if ("layout/bottom_sheet_ongoing_trips_0".equals(tag)) {
            return new BottomSheetOngoingTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_ongoing_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRENTALPACKAGES: {
          if ("layout/bottomsheet_rental_packages_0".equals(tag)) {
            return new BottomsheetRentalPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_rental_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_CABREVIEWTOOLBAR: {
          if ("layout/cab_review_toolbar_0".equals(tag)) {
            return new CabReviewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cab_review_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCOMPONENTHEADEROPTIONSLAYOUT: {
          if ("layout/card_component_header_options_layout_0".equals(tag)) {
            return new CardComponentHeaderOptionsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_component_header_options_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSEARCHSELFDRIVE: {
          if ("layout/card_search_selfdrive_0".equals(tag)) {
            return new CardSearchSelfdriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_search_selfdrive is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKBOXCATEGORYSELFDRIVE: {
          if ("layout/checkbox_category_selfdrive_0".equals(tag)) {
            return new CheckboxCategorySelfdriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkbox_category_selfdrive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELLATIONREASON: {
          if ("layout/dialog_cancellation_reason_0".equals(tag)) {
            return new DialogCancellationReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancellation_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSRPRENEWAL: {
          if ("layout/dialog_srp_renewal_0".equals(tag)) {
            return new DialogSrpRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_srp_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVENDORAUTHLINK: {
          if ("layout/dialog_vendor_auth_link_0".equals(tag)) {
            return new DialogVendorAuthLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vendor_auth_link is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSELFDRIVEFILTER: {
          if ("layout/dialogfragment_selfdrive_filter_0".equals(tag)) {
            return new DialogfragmentSelfdriveFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_selfdrive_filter is invalid. Received: " + tag);
        }
        // The one layout with two accepted tags: the plain layout folder version and the
        // layout-v11 version each get their own binding class. Example: the tag
        // layout-v11/fragment_airport_transfer_0 fails the first check and returns
        // FragmentAirportTransferBindingV11Impl. A tag from neither folder throws.
        case  LAYOUT_FRAGMENTAIRPORTTRANSFER: {
          // Checked first, though the order does not change the result, because the two strings
          // differ and a tag can equal at most one of them.
          if ("layout/fragment_airport_transfer_0".equals(tag)) {
            return new FragmentAirportTransferBindingImpl(component, view);
          }
          // Reached only when the tag did not match the plain layout folder version.
          if ("layout-v11/fragment_airport_transfer_0".equals(tag)) {
            return new FragmentAirportTransferBindingV11Impl(component, view);
          }
          // The message names the layout only, not which of the two accepted tags was expected.
          throw new IllegalArgumentException("The tag for fragment_airport_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINGCONFIRMATION: {
          if ("layout/fragment_booking_confirmation_0".equals(tag)) {
            return new FragmentBookingConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCABSEARCHRESULTS: {
          if ("layout/fragment_cab_search_results_0".equals(tag)) {
            return new FragmentCabSearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cab_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEORDER: {
          if ("layout/fragment_create_order_0".equals(tag)) {
            return new FragmentCreateOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFAULTPRICEDETAILS: {
          if ("layout/fragment_default_price_details_0".equals(tag)) {
            return new FragmentDefaultPriceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default_price_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESTIMATEDPRICEDETAILS: {
          if ("layout/fragment_estimated_price_details_0".equals(tag)) {
            return new FragmentEstimatedPriceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimated_price_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONGOINGTRIPMULTIPLE: {
          if ("layout/fragment_ongoing_trip_multiple_0".equals(tag)) {
            return new FragmentOngoingTripMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ongoing_trip_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAILS: {
          if ("layout/fragment_order_details_0".equals(tag)) {
            return new FragmentOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOUTSTATIONNEW: {
          if ("layout/fragment_outstation_new_0".equals(tag)) {
            return new FragmentOutstationNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_outstation_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTP2PHOME: {
          if ("layout/fragment_p2p_home_0".equals(tag)) {
            return new FragmentP2pHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p2p_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTTYPE: {
          if ("layout/fragment_payment_type_0".equals(tag)) {
            return new FragmentPaymentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLISTTAB: {
          if ("layout/fragment_product_list_tab_0".equals(tag)) {
            return new FragmentProductListTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMO: {
          if ("layout/fragment_promo_0".equals(tag)) {
            return new FragmentPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENTALBOOKINGCONFIRMATION: {
          if ("layout/fragment_rental_booking_confirmation_0".equals(tag)) {
            return new FragmentRentalBookingConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rental_booking_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEATCOUNT: {
          if ("layout/fragment_seat_count_0".equals(tag)) {
            return new FragmentSeatCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seat_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFDRIVECARTYPES: {
          if ("layout/fragment_selfdrive_cartypes_0".equals(tag)) {
            return new FragmentSelfdriveCartypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selfdrive_cartypes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFDRIVEDOCUMENTS: {
          if ("layout/fragment_selfdrive_documents_0".equals(tag)) {
            return new FragmentSelfdriveDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selfdrive_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFDRIVEFAREBREAKUP: {
          if ("layout/fragment_selfdrive_fare_breakup_0".equals(tag)) {
            return new FragmentSelfdriveFareBreakupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selfdrive_fare_breakup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFDRIVEOTHERS: {
          if ("layout/fragment_selfdrive_others_0".equals(tag)) {
            return new FragmentSelfdriveOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selfdrive_others is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFDRIVEPICKUPOPTIONS: {
          if ("layout/fragment_selfdrive_pickup_options_0".equals(tag)) {
            return new FragmentSelfdrivePickupOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selfdrive_pickup_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFDRIVETRIPDETAILS: {
          if ("layout/fragment_selfdrive_trip_details_0".equals(tag)) {
            return new FragmentSelfdriveTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selfdrive_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHUTTLEDETAIL: {
          if ("layout/fragment_shuttle_detail_0".equals(tag)) {
            return new FragmentShuttleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shuttle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPFRONTPRICEDETAILS: {
          if ("layout/fragment_upfront_price_details_0".equals(tag)) {
            return new FragmentUpfrontPriceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upfront_price_details is invalid. Received: " + tag);
        }
        case  LAYOUT_GOOGLEPLACESRECYCLERVIEW: {
          if ("layout/google_places_recycler_view_0".equals(tag)) {
            return new GooglePlacesRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for google_places_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCABSEARCHRESULTHEADER: {
          if ("layout/item_cab_search_result_header_0".equals(tag)) {
            return new ItemCabSearchResultHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cab_search_result_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOURLYPACKAGE: {
          if ("layout/item_hourly_package_0".equals(tag)) {
            return new ItemHourlyPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hourly_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREPROVIDERSSELFDRIVE: {
          if ("layout/item_more_providers_selfdrive_0".equals(tag)) {
            return new ItemMoreProvidersSelfdriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_providers_selfdrive is invalid. Received: " + tag);
        }
        // The tag uses morecars as one word, while the case above it writes more_providers as two.
        // Each string must match its own file name exactly.
        case  LAYOUT_ITEMMORECARSSELFDRIVE: {
          if ("layout/item_morecars_selfdrive_0".equals(tag)) {
            return new ItemMorecarsSelfdriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_morecars_selfdrive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMODE: {
          if ("layout/item_payment_mode_0".equals(tag)) {
            return new ItemPaymentModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFDRIVEDOC: {
          if ("layout/item_selfdrive_doc_0".equals(tag)) {
            return new ItemSelfdriveDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selfdrive_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFDRIVEECASHEARN: {
          if ("layout/item_selfdrive_ecash_earn_0".equals(tag)) {
            return new ItemSelfdriveEcashEarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selfdrive_ecash_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFDRIVEFAREBREAKUP: {
          if ("layout/item_selfdrive_fare_breakup_0".equals(tag)) {
            return new ItemSelfdriveFareBreakupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selfdrive_fare_breakup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFDRIVEFINALFARE: {
          if ("layout/item_selfdrive_final_fare_0".equals(tag)) {
            return new ItemSelfdriveFinalFareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selfdrive_final_fare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFDRIVEUSERDOC: {
          if ("layout/item_selfdrive_user_doc_0".equals(tag)) {
            return new ItemSelfdriveUserDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selfdrive_user_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHINTVALUE: {
          if ("layout/layout_hint_value_0".equals(tag)) {
            return new LayoutHintValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hint_value is invalid. Received: " + tag);
        }
        case  LAYOUT_P2PPLACEHOLDER: {
          if ("layout/p2p_place_holder_0".equals(tag)) {
            return new P2pPlaceHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2p_place_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_P2PREVIEWFRAGMENT: {
          if ("layout/p2p_review_fragment_0".equals(tag)) {
            return new P2pReviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2p_review_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_P2PTOOLBAR: {
          if ("layout/p2p_toolbar_0".equals(tag)) {
            return new P2pToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2p_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSELFDRIVEACTIVITY: {
          if ("layout/search_selfdrive_activity_0".equals(tag)) {
            return new SearchSelfdriveActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_selfdrive_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDRIVEACTIVITYUPLOADDOC: {
          if ("layout/selfdrive_activity_upload_doc_0".equals(tag)) {
            return new SelfdriveActivityUploadDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selfdrive_activity_upload_doc is invalid. Received: " + tag);
        }
        // The name ends in a digit, so the tag reads selfdrive_review3_0. The 3 is part of the
        // name, and _0 is the same suffix every other case uses.
        case  LAYOUT_SELFDRIVEREVIEW3: {
          if ("layout/selfdrive_review3_0".equals(tag)) {
            return new SelfdriveReview3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selfdrive_review3 is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETFRAGMENTECASH: {
          if ("layout/sheet_fragment_ecash_0".equals(tag)) {
            return new SheetFragmentEcashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_fragment_ecash is invalid. Received: " + tag);
        }
        case  LAYOUT_SHUTTLEADAPTERROUTECARDVIEWMODEL: {
          if ("layout/shuttle_adapter_route_card_viewmodel_0".equals(tag)) {
            return new ShuttleAdapterRouteCardViewmodelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shuttle_adapter_route_card_viewmodel is invalid. Received: " + tag);
        }
        case  LAYOUT_STRIPSELFDRIVE: {
          if ("layout/strip_selfdrive_0".equals(tag)) {
            return new StripSelfdriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for strip_selfdrive is invalid. Received: " + tag);
        }
        case  LAYOUT_SURGEDIALOGFRAGMENT: {
          if ("layout/surge_dialog_fragment_0".equals(tag)) {
            return new SurgeDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surge_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSELFDRIVESEARCHRESULT: {
          if ("layout/toolbar_selfdrive_search_result_0".equals(tag)) {
            return new ToolbarSelfdriveSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_selfdrive_search_result is invalid. Received: " + tag);
        }
        // Last case, code 79. A code in the table without a case here would skip the switch and
        // reach return null, even though the tag check above had passed.
        case  LAYOUT_VIEWPROGRESS: {
          if ("layout/view_progress_0".equals(tag)) {
            return new ViewProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // code either returns or throws inside the switch.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. Example:
   * layout-v11/fragment_airport_transfer_0 and layout/fragment_airport_transfer_0 both yield
   * R.layout.fragment_airport_transfer, so two tags share one result. A null tag or an unknown tag
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled up front and returns 0, the same value as an unknown tag, so a caller sees
    // no difference between the two.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. The map is therefore built on the first call to this method rather than when
    // this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, which becomes 0. Otherwise the Integer unboxes
    // to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty array
   * and for a resource id not in the table. For a known id it requires the first view to have a
   * tag. No case here builds a binding from several views, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is touched, so a null array or a zero-length array returns null
    // instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: a result of 0 means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining elements of the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as in the single-view method: a known layout whose first root view is untagged
        // throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns a new list on each call, holding one new instance of the mapper from
   * androidx.databinding.library.baseAdapters as the single mapper this one depends on. The
   * capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Example: 45 gives viewModel
   * and 0 gives _all. An id outside 0 to 45 gives null, because SparseArray.get returns null for
   * missing keys. As with getLayoutId, the first call initializes the holder class and fills its
   * table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table. Keeping it in its own nested class delays its static block
   * until convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 46 matches ids 0 through 45, and each id is one more than the one before it,
     * so the ids are dense. After _all, the names are sorted by character code, for example
     * rentalSRPViewModel before rentalSrpListAdapterViewModel because R sorts before r.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Id 0 maps to _all; every other id maps to a variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "addEditFavoriteViewModel");
      sKeys.put(2, "airportGooglePlaceSearchViewModel");
      sKeys.put(3, "airportTransferHomeViewModel");
      sKeys.put(4, "cancellationReasonDialogViewModel");
      sKeys.put(5, "createOrderViewModel");
      sKeys.put(6, "defaultPriceViewModel");
      sKeys.put(7, "eCashDetailsDialogViewModel");
      sKeys.put(8, "estimatedFareViewModel");
      sKeys.put(9, "favoriteLocationsViewModel");
      sKeys.put(10, "formatter");
      sKeys.put(11, "fragment");
      sKeys.put(12, "fragmentBookingDetailsViewModel");
      sKeys.put(13, "fragmentOrderConfirmedViewModel");
      sKeys.put(14, "googlePlaceSearchViewModel");
      sKeys.put(15, "hintValueViewModel");
      sKeys.put(16, "homeViewModel");
      sKeys.put(17, "ongoingTripListSheetViewModel");
      sKeys.put(18, "ongoingTripListViewModel");
      sKeys.put(19, "ongoingTripViewModel");
      sKeys.put(20, "order");
      sKeys.put(21, "orderDetailsHeaderViewModel");
      sKeys.put(22, "orderTrackViewModel");
      sKeys.put(23, "p2pReviewViewModel");
      sKeys.put(24, "paymentTypesViewModel");
      sKeys.put(25, "productListViewModel");
      sKeys.put(26, "productsAdapterItemViewModel");
      sKeys.put(27, "productsListViewModel");
      sKeys.put(28, "promoViewModel");
      sKeys.put(29, "rentalBookingDetailsViewModel");
      sKeys.put(30, "rentalHomeViewModel");
      sKeys.put(31, "rentalReviewBookingViewModel");
      sKeys.put(32, "rentalSRPFragmentViewModel");
      sKeys.put(33, "rentalSRPViewModel");
      sKeys.put(34, "rentalSrpListAdapterViewModel");
      sKeys.put(35, "seatCountViewModel");
      sKeys.put(36, "shouldShowTerms");
      sKeys.put(37, "shuttleDetailViewmodel");
      sKeys.put(38, "shuttleSrpRenewalDialogViewModel");
      sKeys.put(39, "status");
      sKeys.put(40, "suggestedLocationsViewModel");
      sKeys.put(41, "surgeDialogViewModel");
      sKeys.put(42, "toolbarTravelDetails");
      sKeys.put(43, "upfrontFareViewModel");
      sKeys.put(44, "vendorOneTimeDialogViewModel");
      // Highest id, 45, in the last of the 46 slots. convertBrIdToString returns null for 46 and
      // above.
      sKeys.put(45, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId, initialized on first use like
   * InnerBrLookup. It mirrors the tag checks in getDataBinder: each tag string accepted there
   * appears here as a key.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 80 covers the 79 layouts plus the second fragment_airport_transfer tag. HashMap
     * rounds 80 up to a table of 128 buckets, and with the default load factor of 0.75 it resizes
     * only past 96 entries, so the 80 puts never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Each key is the exact tag string compared in getDataBinder, and each value is the R.layout
      // id. The fully qualified com.zalritro.cars.R is the same class that the unqualified R in
      // INTERNAL_LAYOUT_ID_LOOKUP refers to, since this class is in that package.
      sKeys.put("layout/activity_booking_confirmation_0", com.zalritro.cars.R.layout.activity_booking_confirmation);
      sKeys.put("layout/activity_favorite_locations_0", com.zalritro.cars.R.layout.activity_favorite_locations);
      sKeys.put("layout/activity_order_tracking_0", com.zalritro.cars.R.layout.activity_order_tracking);
      sKeys.put("layout/activity_rental_booking_details_0", com.zalritro.cars.R.layout.activity_rental_booking_details);
      sKeys.put("layout/activity_rental_review_booking_0", com.zalritro.cars.R.layout.activity_rental_review_booking);
      sKeys.put("layout/activity_rentals_srp_0", com.zalritro.cars.R.layout.activity_rentals_srp);
      sKeys.put("layout/activity_search_place_0", com.zalritro.cars.R.layout.activity_search_place);
      sKeys.put("layout/activity_self_drive_search_result_0", com.zalritro.cars.R.layout.activity_self_drive_search_result);
      sKeys.put("layout/activity_selfdrive_booking_confirmation_0", com.zalritro.cars.R.layout.activity_selfdrive_booking_confirmation);
      sKeys.put("layout/activity_selfdrive_booking_detail_0", com.zalritro.cars.R.layout.activity_selfdrive_booking_detail);
      sKeys.put("layout/activity_selfdrive_review_booking_0", com.zalritro.cars.R.layout.activity_selfdrive_review_booking);
      sKeys.put("layout/activity_selfdrive_upload_dl_0", com.zalritro.cars.R.layout.activity_selfdrive_upload_dl);
      sKeys.put("layout/activity_shuttle_mybooking_details_0", com.zalritro.cars.R.layout.activity_shuttle_mybooking_details);
      sKeys.put("layout/adapter_favorite_locations_0", com.zalritro.cars.R.layout.adapter_favorite_locations);
      sKeys.put("layout/adapter_ongoing_trip_0", com.zalritro.cars.R.layout.adapter_ongoing_trip);
      sKeys.put("layout/adapter_product_list_0", com.zalritro.cars.R.layout.adapter_product_list);
      sKeys.put("layout/adapter_rental_srp_0", com.zalritro.cars.R.layout.adapter_rental_srp);
      sKeys.put("layout/adapter_suggested_location_0", com.zalritro.cars.R.layout.adapter_suggested_location);
      sKeys.put("layout/add_edit_fav_location_dialog_0", com.zalritro.cars.R.layout.add_edit_fav_location_dialog);
      sKeys.put("layout/airport_activity_search_place_0", com.zalritro.cars.R.layout.airport_activity_search_place);
      sKeys.put("layout/bottom_sheet_frag_more_cars_0", com.zalritro.cars.R.layout.bottom_sheet_frag_more_cars);
      sKeys.put("layout/bottom_sheet_ongoing_trips_0", com.zalritro.cars.R.layout.bottom_sheet_ongoing_trips);
      sKeys.put("layout/bottomsheet_rental_packages_0", com.zalritro.cars.R.layout.bottomsheet_rental_packages);
      sKeys.put("layout/cab_review_toolbar_0", com.zalritro.cars.R.layout.cab_review_toolbar);
      sKeys.put("layout/card_component_header_options_layout_0", com.zalritro.cars.R.layout.card_component_header_options_layout);
      sKeys.put("layout/card_search_selfdrive_0", com.zalritro.cars.R.layout.card_search_selfdrive);
      sKeys.put("layout/checkbox_category_selfdrive_0", com.zalritro.cars.R.layout.checkbox_category_selfdrive);
      sKeys.put("layout/dialog_cancellation_reason_0", com.zalritro.cars.R.layout.dialog_cancellation_reason);
      sKeys.put("layout/dialog_srp_renewal_0", com.zalritro.cars.R.layout.dialog_srp_renewal);
      sKeys.put("layout/dialog_vendor_auth_link_0", com.zalritro.cars.R.layout.dialog_vendor_auth_link);
      sKeys.put("layout/dialogfragment_selfdrive_filter_0", com.zalritro.cars.R.layout.dialogfragment_selfdrive_filter);
      sKeys.put("layout/fragment_airport_transfer_0", com.zalritro.cars.R.layout.fragment_airport_transfer);
      // Second key for the same value: both folder variants of fragment_airport_transfer resolve
      // to one resource id, so this map cannot be inverted back to a single tag.
      sKeys.put("layout-v11/fragment_airport_transfer_0", com.zalritro.cars.R.layout.fragment_airport_transfer);
      sKeys.put("layout/fragment_booking_confirmation_0", com.zalritro.cars.R.layout.fragment_booking_confirmation);
      sKeys.put("layout/fragment_cab_search_results_0", com.zalritro.cars.R.layout.fragment_cab_search_results);
      sKeys.put("layout/fragment_create_order_0", com.zalritro.cars.R.layout.fragment_create_order);
      sKeys.put("layout/fragment_default_price_details_0", com.zalritro.cars.R.layout.fragment_default_price_details);
      sKeys.put("layout/fragment_estimated_price_details_0", com.zalritro.cars.R.layout.fragment_estimated_price_details);
      sKeys.put("layout/fragment_ongoing_trip_multiple_0", com.zalritro.cars.R.layout.fragment_ongoing_trip_multiple);
      sKeys.put("layout/fragment_order_details_0", com.zalritro.cars.R.layout.fragment_order_details);
      sKeys.put("layout/fragment_outstation_new_0", com.zalritro.cars.R.layout.fragment_outstation_new);
      sKeys.put("layout/fragment_p2p_home_0", com.zalritro.cars.R.layout.fragment_p2p_home);
      sKeys.put("layout/fragment_payment_type_0", com.zalritro.cars.R.layout.fragment_payment_type);
      sKeys.put("layout/fragment_product_list_0", com.zalritro.cars.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_product_list_tab_0", com.zalritro.cars.R.layout.fragment_product_list_tab);
      sKeys.put("layout/fragment_promo_0", com.zalritro.cars.R.layout.fragment_promo);
      sKeys.put("layout/fragment_rental_booking_confirmation_0", com.zalritro.cars.R.layout.fragment_rental_booking_confirmation);
      sKeys.put("layout/fragment_seat_count_0", com.zalritro.cars.R.layout.fragment_seat_count);
      sKeys.put("layout/fragment_selfdrive_cartypes_0", com.zalritro.cars.R.layout.fragment_selfdrive_cartypes);
      sKeys.put("layout/fragment_selfdrive_documents_0", com.zalritro.cars.R.layout.fragment_selfdrive_documents);
      sKeys.put("layout/fragment_selfdrive_fare_breakup_0", com.zalritro.cars.R.layout.fragment_selfdrive_fare_breakup);
      sKeys.put("layout/fragment_selfdrive_others_0", com.zalritro.cars.R.layout.fragment_selfdrive_others);
      sKeys.put("layout/fragment_selfdrive_pickup_options_0", com.zalritro.cars.R.layout.fragment_selfdrive_pickup_options);
      sKeys.put("layout/fragment_selfdrive_trip_details_0", com.zalritro.cars.R.layout.fragment_selfdrive_trip_details);
      sKeys.put("layout/fragment_shuttle_detail_0", com.zalritro.cars.R.layout.fragment_shuttle_detail);
      sKeys.put("layout/fragment_upfront_price_details_0", com.zalritro.cars.R.layout.fragment_upfront_price_details);
      sKeys.put("layout/google_places_recycler_view_0", com.zalritro.cars.R.layout.google_places_recycler_view);
      sKeys.put("layout/item_cab_search_result_header_0", com.zalritro.cars.R.layout.item_cab_search_result_header);
      sKeys.put("layout/item_hourly_package_0", com.zalritro.cars.R.layout.item_hourly_package);
      sKeys.put("layout/item_more_providers_selfdrive_0", com.zalritro.cars.R.layout.item_more_providers_selfdrive);
      sKeys.put("layout/item_morecars_selfdrive_0", com.zalritro.cars.R.layout.item_morecars_selfdrive);
      sKeys.put("layout/item_payment_mode_0", com.zalritro.cars.R.layout.item_payment_mode);
      sKeys.put("layout/item_selfdrive_doc_0", com.zalritro.cars.R.layout.item_selfdrive_doc);
      sKeys.put("layout/item_selfdrive_ecash_earn_0", com.zalritro.cars.R.layout.item_selfdrive_ecash_earn);
      sKeys.put("layout/item_selfdrive_fare_breakup_0", com.zalritro.cars.R.layout.item_selfdrive_fare_breakup);
      sKeys.put("layout/item_selfdrive_final_fare_0", com.zalritro.cars.R.layout.item_selfdrive_final_fare);
      sKeys.put("layout/item_selfdrive_user_doc_0", com.zalritro.cars.R.layout.item_selfdrive_user_doc);
      sKeys.put("layout/layout_hint_value_0", com.zalritro.cars.R.layout.layout_hint_value);
      sKeys.put("layout/p2p_place_holder_0", com.zalritro.cars.R.layout.p2p_place_holder);
      sKeys.put("layout/p2p_review_fragment_0", com.zalritro.cars.R.layout.p2p_review_fragment);
      sKeys.put("layout/p2p_toolbar_0", com.zalritro.cars.R.layout.p2p_toolbar);
      sKeys.put("layout/search_selfdrive_activity_0", com.zalritro.cars.R.layout.search_selfdrive_activity);
      sKeys.put("layout/selfdrive_activity_upload_doc_0", com.zalritro.cars.R.layout.selfdrive_activity_upload_doc);
      sKeys.put("layout/selfdrive_review3_0", com.zalritro.cars.R.layout.selfdrive_review3);
      sKeys.put("layout/sheet_fragment_ecash_0", com.zalritro.cars.R.layout.sheet_fragment_ecash);
      sKeys.put("layout/shuttle_adapter_route_card_viewmodel_0", com.zalritro.cars.R.layout.shuttle_adapter_route_card_viewmodel);
      sKeys.put("layout/strip_selfdrive_0", com.zalritro.cars.R.layout.strip_selfdrive);
      sKeys.put("layout/surge_dialog_fragment_0", com.zalritro.cars.R.layout.surge_dialog_fragment);
      sKeys.put("layout/toolbar_selfdrive_search_result_0", com.zalritro.cars.R.layout.toolbar_selfdrive_search_result);
      // Last key. A tag accepted in getDataBinder but missing here would still bind, yet
      // getLayoutId would return 0 for it.
      sKeys.put("layout/view_progress_0", com.zalritro.cars.R.layout.view_progress);
    }
  }
}
