/*
 * Builds and drives the hotel detail screen: the image pager, header and overview, badges and
 * their info dialogs, reviews, landmarks, amenities, policies, the date and room row, and the
 * starting price with its room-selection button. The host calls setHotelDetails and
 * setSearchResults before the view exists. onActivityCreated fills a shimmer preview from the
 * search result. Later initializeHotelView runs findViews, initialiseData and setProperties in
 * that order, and setProperties fans out to the section builders. Date, guest and room changes go
 * back to HotelDetailActivity through casts, startActivityForResult codes 1020 and 3020, shared
 * preferences and DateSelectionListener. Every analytics event reuses the one analyticsParams map.
 */
package com.zalritro.hotels.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.domains.GuaranteeInfosItem;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.YatraSmartObject;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelDatePickerActivity;
import com.zalritro.hotels.activity.HotelDetailActivity;
import com.zalritro.hotels.activity.HotelImageSwitcherActivity;
import com.zalritro.hotels.activity.HotelSelectRoomActivity;
import com.zalritro.hotels.adapters.HotelAmenitiesAdapter;
import com.zalritro.hotels.adapters.HotelImagePagerAdapter;
import com.zalritro.hotels.adapters.VoucherAdapter;
import com.zalritro.hotels.adapters.YatraSmartDetailAdapter;
import com.zalritro.hotels.compound.views.GalaDinnerViewStrip;
import com.zalritro.hotels.compound.views.HotelDescriptionView;
import com.zalritro.hotels.dialog.models.TimeSlot;
import com.zalritro.hotels.domains.HotelAmenitiesPopUp;
import com.zalritro.login.domains.HotelAmenitiesValue;
import com.zalritro.login.domains.HotelDetailLandmarks;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.HotelEntireProperty;
import com.zalritro.hotels.domains.HotelHostInfo;
import com.zalritro.hotels.domains.HotelOtherPolicies;
import com.zalritro.hotels.domains.HotelPolicies;
import com.zalritro.login.domains.HotelPoliciesValues;
import com.zalritro.hotels.domains.HotelRoomTypeDetails;
import com.zalritro.hotels.domains.ReviewDetails;
import com.zalritro.login.domains.RoomRequestDetails;
import com.zalritro.login.domains.YatraSmartVoucher;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.HotelTextFormatter;
import com.zalritro.hotels.utils.YatraHotelConstants;
import com.zalritro.hotels.utils.YatraSmartManager;
import com.zalritro.utilities.utils.AnimationTransitions;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Hotel detail page: images, overview, policies, reviews and room selection.
 */
public class HotelDetailFragment extends Fragment implements HotelImagePagerAdapter.ImageClickListener, CalendarView.OnDateChangeListener {
    /**
     * Set through setHotelDetails. Most section builders dereference it without a null check, so
     * it must be assigned before initializeHotelView runs.
     */
    private HotelDetails hotelDetails;
    private ViewPager imageViewPager;
    private TextView imageCountText;
    /**
     * Holds the index of the page last selected in the image pager. The page-change listener
     * updates it.
     */
    private int currentImagePosition;
    /**
     * Overwritten by addDateAndRoomRow, which parses the hotel's yyyy-MM-dd strings, and by
     * updateDatesAndRooms, which takes the dates picked by the user.
     */
    private Date checkInDate, checkOutDate;
    private RelativeLayout viewPagerLayout;
    /**
     * Loaded from shared preferences in onCreate. It supplies the location, the ISO dates and the
     * room list for analytics, and it is the fallback room list for the guest editor.
     * updateRoomDetails changes it in place.
     */
    private HotelBookingRequestObject bookingRequest;
    private String hotelImageUrl;
    /**
     * Must be set before onActivityCreated for the preview to appear. openRoomSelection also reads
     * the rooms-left count and both prices from it.
     */
    private HotelSearchResultsData searchResults;

    /**
     * Created once in onCreate and handed to every ModifyDateTimeFragment, so dates picked in that
     * dialog reach the activity's onDatesChanged.
     */
    private DateSelectionListener dateSelectionListener;

    /**
     * Passed as the "isNearByFlow" extra to both launches of the room-selection screen.
     */
    private boolean isNearByFlow;
    /**
     * The two date layouts come from findViews, shimmerLayout is looked up again by
     * preloadHotelData and setProperties, and lowestPriceLayout is assigned only in
     * setupPriceAndButton. For that reason showLowestPriceGuarantee has to run after
     * setupPriceAndButton.
     */
    private LinearLayout preExecuteDatesLayout, postExecuteDatesLayout, shimmerLayout, extraLayout, lowestPriceLayout, weekendContainer;
    private TextView weekendLabel, coupleFriendlyIcon;
    private GalaDinnerViewStrip galaDinnerStrip;
    private HotelDescriptionView descriptionView;
    private ImageView womenFriendlyIcon, ecoPlusIcon, nidhiInfoIcon;
    /**
     * Bottom edge of the app bar in pixels. It is refreshed from a posted runnable inside the
     * offset listener and used as the divisor for the toolbar fade.
     */
    private float appBarHeight;
    /**
     * Debounce window for the hotel-policy read-more link: a second tap within 1000 ms of the last
     * accepted tap is ignored.
     */
    private final int clickIntervalMs = 1000;
    /**
     * One map shared by every analytics event in this class. Each handler clears it, fills it and
     * dispatches it, so no event can rely on keys left over from another.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();

    /**
     * Two-state flag for the overview text: 3 means collapsed and Integer.MAX_VALUE means
     * expanded. The read-more click both reads and flips it.
     */
    private int descriptionMaxLines = 3;

    /**
     * Map that addMapMarker draws on. It must be assigned before that method is called.
     */
    private GoogleMap googleMap;
    /**
     * elapsedRealtime of the last accepted policy tap. It starts at 0, so the first tap passes
     * once the device has been up longer than clickIntervalMs.
     */
    private long lastPolicyClickTime = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. All
     * state arrives through the setters instead.
     */
    public HotelDetailFragment() {

    }

    /**
     * Makes the dialog's title reachable by screen readers. The platform's "alertTitle" id is not
     * in the public R class, so it is resolved by name at runtime. getIdentifier returns 0 when
     * the id is absent, and the > 0 check covers that case.
     */
    private void setAlertTitleAccessibility(Dialog dialog, String title, DialogInterface dialogInterface) {
        int alertTitleId = requireContext().getResources().getIdentifier("alertTitle", "id", "android");
        if (alertTitleId > 0) {
            TextView alertTitle = dialog.findViewById(alertTitleId);
            if (alertTitle != null) {
                alertTitle.setFocusable(true);
                // setAccessibilityHeading exists only from API 28. Older devices get the title as
                // a content description instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    alertTitle.setAccessibilityHeading(true);
                } else {
                    alertTitle.setContentDescription(title);
                }
            }
        }

    }

    /**
     * Same lookup as setAlertTitleAccessibility, but the pre-API-28 description is always the
     * fixed word "Amenities". It is used only by the full amenities dialog.
     */
    private void setAmenitiesTitleAccessibility(Dialog dialog, DialogInterface dialogInterface) {
        int alertTitleId = requireContext().getResources().getIdentifier("alertTitle", "id", "android");
        if (alertTitleId > 0) {
            TextView alertTitle = dialog.findViewById(alertTitleId);
            if (alertTitle != null) {
                alertTitle.setFocusable(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    alertTitle.setAccessibilityHeading(true);
                } else {
                    alertTitle.setContentDescription("Amenities");
                }
            }
        }
    }

    /**
     * Reports an image interaction. It takes the base analytics object from the host activity,
     * adds one event flag set to "1" and names the action. Any exception, including a failed cast
     * or a missing activity, is logged and swallowed, so the gallery opening in onImageClicked is
     * not affected.
     */
    private void trackImageInteraction() {
        try {
            OmniturePOJO omniturePOJO = ((HotelDetailActivity) getActivity()).buildOmnitureData();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("adobe.event.imginterac", "1");
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName("Image Interaction");
            CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Same pattern as trackImageInteraction, but with the show-on-map event key and action name.
     */
    private void trackShowOnMap() {
        try {
            OmniturePOJO omniturePOJO = ((HotelDetailActivity) getActivity()).buildOmnitureData();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("adobe.event.showonmap", "1");
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName("Show on Map");
            CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Shows the lowest-price strip only when all of these hold: the remote-config tag is exactly
     * "1" (any case), the property type is non-null and not HomeStay, and the hotel is domestic.
     * For example, tag "1" with type "Hotel" and a domestic flag shows the strip. A null property
     * type, or tag "0", hides it.
     */
    private void showLowestPriceGuarantee(NestedScrollView nestedScrollView) {
        String tag = FirebaseRemoteConfigSingleton.getTag("lowest_price_guarantee_status");
        if (hotelDetails != null && hotelDetails.getPropertyType() != null && !hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")
                && !hotelDetails.isInternational() && !com.zalritro.appcommons.utils.CommonUtils.isNullOrEmpty(tag) && tag.equalsIgnoreCase("1")) {
            // Reserves hotel_detail_bottom_margin at the bottom of the scroll view. The cast
            // requires the scroll view's parent to be a CoordinatorLayout.
            if (nestedScrollView != null) {
                int bottomMarginOfNestedScrollView = getActivity().getResources().getDimensionPixelSize(R.dimen.hotel_detail_bottom_margin);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) nestedScrollView.getLayoutParams();
                params.setMargins(0, 0, 0, bottomMarginOfNestedScrollView);
                nestedScrollView.setLayoutParams(params);
                nestedScrollView.invalidate();
            }
            // Clearing first means a repeated call replaces the strip rather than stacking a
            // second copy.
            lowestPriceLayout.removeAllViews();
            lowestPriceLayout.setVisibility(View.VISIBLE);
            View lowestPriceView = View.inflate(getActivity(), R.layout.lowest_price_gurantee_view, null);
            ImageView lowerPriceInfoIcon = lowestPriceView.findViewById(R.id.iv_lowest_price_info);
            lowerPriceInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click can arrive after the fragment detaches, so the policy popup opens
                    // only while an activity is attached.
                    if (getActivity() != null)
                        HotelCommonUtils.showLowestPricePolicy(getActivity());
                }
            });
            lowestPriceLayout.addView(lowestPriceView);
        } else {
            lowestPriceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole section unless the hotel flag is set and the list has items. Otherwise it
     * shows the items in a horizontal list, after YatraSmartManager has attached a drawable to
     * each one.
     */
    private void showYatraSmartItems(List<YatraSmartObject> yatraSmartItemsListObjects) {
        if (!hotelDetails.isYatraSmart() || yatraSmartItemsListObjects == null || yatraSmartItemsListObjects.size() == 0) {
            getView().findViewById(R.id.layout_main_yatra_smart).setVisibility(View.GONE);
            return;
        }
        RecyclerView yatraSmartRecyclerView = getView().findViewById(R.id.yatra_smart_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        yatraSmartRecyclerView.setLayoutManager(layoutManager);
        List<YatraSmartObject> yatraSmartItems = YatraSmartManager.setYatraSmartDrawables(getContext(), yatraSmartItemsListObjects);
        YatraSmartDetailAdapter yatraSmartDetailAdapter = new YatraSmartDetailAdapter(getContext(), yatraSmartItems);
        yatraSmartRecyclerView.setAdapter(yatraSmartDetailAdapter);
    }

    /**
     * Same gate as showYatraSmartItems, but for vouchers in a vertical list. The manager sets each
     * voucher's URL before the adapter is built. The terms link below is wired or hidden
     * separately.
     */
    private void showYatraSmartVouchers(List<YatraSmartVoucher> yatraSmartVouchers) {
        if (!hotelDetails.isYatraSmart() || (yatraSmartVouchers == null || yatraSmartVouchers.isEmpty())) {
            getView().findViewById(R.id.layout_main_vouchers).setVisibility(View.GONE);
            return;
        }
        RecyclerView yatraSmartVoucherRecyclerView = getView().findViewById(R.id.layout_vouchers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        yatraSmartVoucherRecyclerView.setLayoutManager(layoutManager);
        List<YatraSmartVoucher> yavatraSmartVoucherUrl = YatraSmartManager.setYatraSmartVouchersUrl(yatraSmartVouchers);
        VoucherAdapter yatraSmartDetailAdapter = new VoucherAdapter(getContext(), yavatraSmartVoucherUrl);
        yatraSmartVoucherRecyclerView.setAdapter(yatraSmartDetailAdapter);
        TextView tAndC = getView().findViewById(R.id.txt_view_tnc);

        if (hotelDetails.getVoucherTnc() != null) {
            tAndC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The suffix "?withoutHeader=true" is joined directly onto whatever string the
                    // details hold, and the page opens in WebViewActivity under a fixed title.
                    String url = hotelDetails.getVoucherTnc();
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", url + "?withoutHeader=true");
                    intent.putExtra("title", "Yatra Smart Vouchers");
                    getContext().startActivity(intent);
                }
            });
        } else {
            tAndC.setVisibility(View.GONE);
        }


    }

    /**
     * The badge appears only when the flag is set and the message list is non-null and non-empty.
     * Each tap builds a new dialog with one row per message.
     */
    private void setupCoupleFriendlyIcon() {
        if (hotelDetails.isCoupleFriendly()
                && hotelDetails.getMessages() != null
                && hotelDetails.getMessages().getCoupleFriendlyList() != null
                && hotelDetails.getMessages().getCoupleFriendlyList().size() > 0) {

            coupleFriendlyIcon.setVisibility(View.VISIBLE);
            coupleFriendlyIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("Couple Friendly");
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View headerView = inflater.inflate(R.layout.row_amenities_layout, null);
                    LinearLayout parentLayout = (LinearLayout) headerView.findViewById(R.id.layout_amenities);
                    // Each row's spoken text is the message, then its 1-based position, "of" and
                    // the count, with no spaces. The second of three messages "Free parking" reads
                    // "Free parking2of3".
                    for (int i = 0; i < hotelDetails.getMessages().getCoupleFriendlyList().size(); i++) {
                        View childView = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
                        TextView amenitiesTxtView = (TextView) childView.findViewById(R.id.txt_amenities);
                        amenitiesTxtView.setText(hotelDetails.getMessages().getCoupleFriendlyList().get(i));
                        amenitiesTxtView.setContentDescription(hotelDetails.getMessages().getCoupleFriendlyList().get(i) + (i + 1) + "of" +
                                hotelDetails.getMessages().getCoupleFriendlyList().size());
                        parentLayout.addView(childView);
                    }
                    alertDialog.setView(headerView);
                    alertDialog.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Styling waits for setOnShowListener because the dialog's buttons and title
                    // view are only available once the dialog is shown.
                    final AlertDialog dialog = alertDialog.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnShowListener(dialogInterface -> styleDialog(dialog, dialogInterface));
                    dialog.show();
                }

                // Recolours the positive button, skipping the change if the button is missing, and
                // then applies the heading treatment to the title.
                private void styleDialog(Dialog dialog, DialogInterface dialogInterface) {
                    Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                    if (button != null) {
                        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.yatra_blue_dark));

                    }
                    // Accessibility for the Couple Friendly heading
                    int alertTitleId = requireContext().getResources().getIdentifier("alertTitle", "id", "android");
                    if (alertTitleId > 0) {
                        TextView alertTitle = dialog.findViewById(alertTitleId);
                        if (alertTitle != null) {
                            alertTitle.setFocusable(true);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                alertTitle.setAccessibilityHeading(true);
                            } else {
                                alertTitle.setContentDescription("Couple Friendly heading");
                            }
                        }
                    }
                }
            });
        } else {
            coupleFriendlyIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as the couple-friendly badge, but driven by the eco flag and its message list,
     * with the title "Eco Plus".
     */
    private void setupEcoPlusIcon() {
        if (hotelDetails.isEcoPlus()
                && hotelDetails.getMessages() != null
                && hotelDetails.getMessages().getEcoPlusList() != null
                && hotelDetails.getMessages().getEcoPlusList().size() > 0) {
            ecoPlusIcon.setVisibility(View.VISIBLE);
            ecoPlusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("Eco Plus");
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View headerView = inflater.inflate(R.layout.row_amenities_layout, null);
                    LinearLayout parentLayout = (LinearLayout) headerView.findViewById(R.id.layout_amenities);
                    for (int i = 0; i < hotelDetails.getMessages().getEcoPlusList().size(); i++) {
                        View childView = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
                        TextView amenitiesTxtView = (TextView) childView.findViewById(R.id.txt_amenities);
                        amenitiesTxtView.setText(hotelDetails.getMessages().getEcoPlusList().get(i));
                        amenitiesTxtView.setContentDescription(hotelDetails.getMessages().getEcoPlusList().get(i) + (i + 1) + "of" +
                                hotelDetails.getMessages().getEcoPlusList().size());
                        parentLayout.addView(childView);
                    }
                    alertDialog.setView(headerView);
                    alertDialog.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog dialog = alertDialog.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnShowListener(dialogInterface -> styleDialog(dialog, dialogInterface));
                    dialog.show();
                }

                private void styleDialog(Dialog dialog, DialogInterface dialogInterface) {
                    Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                    if (button != null) {
                        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.yatra_blue_dark));
                    }
                    // Accessibility for the Eco Plus heading
                    int alertTitleId = requireContext().getResources().getIdentifier("alertTitle", "id", "android");
                    if (alertTitleId > 0) {
                        TextView alertTitle = dialog.findViewById(alertTitleId);
                        if (alertTitle != null) {
                            alertTitle.setFocusable(true);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                alertTitle.setAccessibilityHeading(true);
                            } else {
                                alertTitle.setContentDescription("Eco Plus heading");
                            }
                        }
                    }
                }
            });
        } else {
            ecoPlusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one titled marker, drawn with the app's pin drawable, at the given position.
     */
    private void addMapMarker(LatLng location, String locationName) {
        MarkerOptions marker = new MarkerOptions();
        marker.title(locationName);
        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin));
        marker.position(location);
        googleMap.addMarker(marker);
    }

    /**
     * Opens the slot-based date dialog. It passes the hotel's current date strings and whether the
     * check-in field was tapped. The choice returns through dateSelectionListener, and the
     * activity's support fragment manager requires an attached activity.
     */
    private void showDatePickerDialog(boolean isCheckIn) {
        ModifyDateTimeFragment modifyDateTimeFragment;
        modifyDateTimeFragment = new ModifyDateTimeFragment();
        modifyDateTimeFragment.setSearchListener(dateSelectionListener);
        Bundle bundle = new Bundle();
        bundle.putString("checkInDate", hotelDetails.getCheckInDate());
        bundle.putString("checkOutDate", hotelDetails.getCheckOutDate());
        bundle.putBoolean("checkin", isCheckIn);
        modifyDateTimeFragment.setArguments(bundle);

        modifyDateTimeFragment.show(getActivity().getSupportFragmentManager(), ModifyDateTimeFragment.class.getSimpleName());
    }

    /**
     * Drops a trailing ".0" and nothing else. "4.0" becomes "4", "4.5" and "4" come back
     * unchanged, and "4.00" also stays as is because its fraction is "00" rather than "0".
     */
    private String formatRating(String value) {
        String[] parts = value.split("\\.");
        if (parts.length > 1 && "0".equalsIgnoreCase(parts[1])) {
            return parts[0];
        }
        return value;
    }

    /**
     * Uses only the first certification. The icon appears when that certification has a non-empty
     * logo URL, and the logo loads through PicassoUtils with the small hotel placeholder.
     */
    private void setupNidhiInfoIcon() {
        if (hotelDetails.getNidhiInfo() != null
                && hotelDetails.getNidhiInfo().getCertifications() != null
                && hotelDetails.getNidhiInfo().getCertifications().size() > 0
                && hotelDetails.getNidhiInfo().getCertifications().get(0).getLogo() != null
                && !hotelDetails.getNidhiInfo().getCertifications().get(0).getLogo().isEmpty()) {
            nidhiInfoIcon.setVisibility(View.VISIBLE);
            String imgLogoUrl = hotelDetails.getNidhiInfo().getCertifications().get(0).getLogo();
            PicassoUtils.newInstance().loadImage(getActivity(), imgLogoUrl, nidhiInfoIcon, R.drawable.hotel_default_small_image);
            nidhiInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View headerView = inflater.inflate(R.layout.row_amenities_layout, null);
                    LinearLayout parentLayout = (LinearLayout) headerView.findViewById(R.id.layout_amenities);
                    // With no messages the tap returns before anything is shown.
                    if (hotelDetails.getNidhiInfo().getCertifications().get(0).getNidhiInfoMessages().size() == 0)
                        return;
                    for (int i = 0; i < hotelDetails.getNidhiInfo().getCertifications().get(0).getNidhiInfoMessages().size(); i++) {
                        View childView = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
                        TextView amenitiesTxtView = (TextView) childView.findViewById(R.id.txt_amenities);
                        amenitiesTxtView.setText(hotelDetails.getNidhiInfo().getCertifications().get(0).getNidhiInfoMessages().get(i));
                        amenitiesTxtView.setContentDescription(hotelDetails.getNidhiInfo().getCertifications().get(0).getNidhiInfoMessages().get(i) + (i + 1) + "of" +
                                hotelDetails.getNidhiInfo().getCertifications().get(0).getNidhiInfoMessages().size());
                        parentLayout.addView(childView);
                    }
                    // This dialog has no title, so its show listener only recolours the button.
                    alertDialog.setView(headerView);
                    alertDialog.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog dialog = alertDialog.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnShowListener(dialogInterface -> styleDialog(dialog, dialogInterface));
                    dialog.show();
                }

                private void styleDialog(Dialog dialog, DialogInterface dialogInterface) {
                    Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                    if (button != null) {
                        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.yatra_blue_dark));
                    }
                }
            });
        } else {
            nidhiInfoIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as the couple-friendly badge, but driven by the women-friendly flag and list, with
     * the title "Women Friendly".
     */
    private void setupWomenFriendlyIcon() {
        if (hotelDetails.isWomenFriendly()
                && hotelDetails.getMessages() != null
                && hotelDetails.getMessages().getWomenFriendlyList() != null
                && hotelDetails.getMessages().getWomenFriendlyList().size() > 0) {
            womenFriendlyIcon.setVisibility(View.VISIBLE);
            womenFriendlyIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("Women Friendly");
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View headerView = inflater.inflate(R.layout.row_amenities_layout, null);
                    LinearLayout parentLayout = (LinearLayout) headerView.findViewById(R.id.layout_amenities);
                    for (int i = 0; i < hotelDetails.getMessages().getWomenFriendlyList().size(); i++) {
                        View childView = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
                        TextView amenitiesTxtView = (TextView) childView.findViewById(R.id.txt_amenities);
                        amenitiesTxtView.setText(hotelDetails.getMessages().getWomenFriendlyList().get(i));
                        amenitiesTxtView.setContentDescription(hotelDetails.getMessages().getWomenFriendlyList().get(i) + (i + 1) + "of" +
                                hotelDetails.getMessages().getWomenFriendlyList().size());
                        parentLayout.addView(childView);
                    }
                    alertDialog.setView(headerView);

                    alertDialog.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog dialog = alertDialog.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnShowListener(dialogInterface -> styleDialog(dialog, dialogInterface));
                    dialog.show();

                }

                private void styleDialog(Dialog dialog, DialogInterface dialogInterface) {
                    Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                    if (button != null) {
                        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.yatra_blue_dark));

                    }
                    // Accessibility for the Women Friendly heading
                    int alertTitleId = requireContext().getResources().getIdentifier("alertTitle", "id", "android");
                    if (alertTitleId > 0) {
                        TextView alertTitle = dialog.findViewById(alertTitleId);
                        if (alertTitle != null) {
                            alertTitle.setFocusable(true);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                alertTitle.setAccessibilityHeading(true);
                            } else {
                                alertTitle.setContentDescription("Women Friendly heading");
                            }
                        }
                    }
                }
            });
        } else {
            womenFriendlyIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The image list goes to the gallery through shared preferences rather than intent extras. The
     * intent carries only the current pager index, and the pager is the shared element of the
     * scene transition. findViews and setHotelDetails must have run first.
     */
    public void openHotelImageGallery() {
        Intent intent = new Intent(getActivity(), HotelImageSwitcherActivity.class);
        HotelSharedPreferenceUtils.storeHotelImageList(hotelDetails.getImageList(), getContext());
        intent.putExtra("hotel_image_position", imageViewPager.getCurrentItem());
        String currentTransitionName = getResources().getString(R.string.new_hotel_hotel_gallery_transition_name);
        AnimationTransitions.makeSceneTransitions(getActivity(), imageViewPager, intent, currentTransitionName);
    }

    /**
     * Rewrites the summary shown in the fragment's view after a change. Dates appear as a
     * three-letter month, a two-digit day and a short weekday. They are updated only when both are
     * non-null.
     */
    public void updateBookingSummary(Date checkInDate, Date checkOutDate, ArrayList<RoomData> roomDataList, RequestCodes requestCode) {
        try {
            if (checkInDate != null && checkOutDate != null) {
                String checkOutDateText = DateFormat.format("MMM", checkOutDate) + " " + DateFormat.format("dd", checkOutDate) + ", " + DateFormat.format("EEE", checkOutDate);
                String checkInDateText = DateFormat.format("MMM", checkInDate) + " " + DateFormat.format("dd", checkInDate) + ", " + DateFormat.format("EEE", checkInDate);
                ((TextView) getView().findViewById(R.id.txt_check_in_date)).setText(checkInDateText);
                ((TextView) getView().findViewById(R.id.txt_check_out_date)).setText(checkOutDateText);
            }
            // Totals come from the list passed in. Rooms of 2 adults plus 1 child and 1 adult give
            // "2 Rooms" and "4 Guests". A null or empty list gives "0 Rooms" and "0 Guests".
            int totalAdultForCurrentSelection = 0;
            int totalChildrenCountForCurrentSelection = 0;
            int roomCount = 0;
            if (roomDataList != null && roomDataList.size() > 0) {
                for (RoomData eachRoomDataInfo : roomDataList) {
                    totalAdultForCurrentSelection += eachRoomDataInfo.getAdtCount();
                    totalChildrenCountForCurrentSelection += eachRoomDataInfo.getChdCount();
                }
            }
            int totalPax = totalAdultForCurrentSelection + totalChildrenCountForCurrentSelection;
            if (roomDataList != null)
                roomCount = roomDataList.size();

            // Only a count of exactly 1 takes the singular, so 0 is shown in the plural.
            if (roomCount == 1) {
                ((TextView) getView().findViewById(R.id.txt_room_details)).setText(roomCount + " Room");
            } else {
                ((TextView) getView().findViewById(R.id.txt_room_details)).setText(roomCount + " Rooms");
            }

            if (totalPax == 1) {
                ((TextView) getView().findViewById(R.id.txt_pax_details)).setText(totalPax + " Guest");
            } else {
                ((TextView) getView().findViewById(R.id.txt_pax_details)).setText(totalPax + " Guests");
            }

            ((HotelDetailActivity) getActivity()).loadHotelDetails(hotelDetails, false, requestCode, roomDataList);
        } catch (Exception exep) {
            // Any exception above, including one from a missing view, also skips the
            // loadHotelDetails call that follows the labels; the error is only logged.
            DebugLog.error(exep.getMessage());
        }
    }

    /**
     * Sends the select-room analytics and then opens room selection. The analytics block is
     * wrapped separately, so a failure there, for example a null searchResults or an empty image
     * list, skips the rest of the event but still launches the screen.
     */
    public void openRoomSelection() {
        try {
            ((HotelDetailActivity) requireActivity()).logEvent("Select Room", "Button", "HotelDetailActivity", "HotelSearchResultsActivity");
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "hotels");
            analyticsParams.put("activity_name", "HotelDetailActivity");
            // HomeStay properties report their own method name. Only other properties get the
            // isFromHotelDetailSelectRoomBtn flag.
            if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                analyticsParams.put("method_name", "Hotels Home Stay Detail Select Room Btn Click");
            } else {
                analyticsParams.put("method_name", "Hotel Detail Select Room Btn Click");
                analyticsParams.put("isFromHotelDetailSelectRoomBtn", "Yes");
            }
            LocationInfo locationInfo = bookingRequest.getLocationInfo();
            analyticsParams.put("param1", locationInfo.getDisplayName());
            analyticsParams.put("param2", AppCommonUtils.ISOToDateString(bookingRequest.getCheckInDate()));
            analyticsParams.put("param3", AppCommonUtils.ISOToDateString(bookingRequest.getCheckOutDate()));
            analyticsParams.put("param4", bookingRequest.getRoomsCount());
            // This counter sums adults and children across rooms, so it holds guests rather than
            // rooms. Rooms of 2+1 and 2+0 give 5, and the map gets keys such as "Room[0]Adult
            // Count" = 2.
            int numberOfRooms = 0;

            List<RoomData> roomDetailList = bookingRequest.getRoomDetailList();
            HashMap<String, Integer> map = new HashMap<>();
            for (int i = 0; i < roomDetailList.size(); i++) {
                map.put("Room[" + i + "]" + "Adult Count", roomDetailList.get(i).getAdtCount());
                map.put("Room[" + i + "]" + "Child Count", roomDetailList.get(i).getChdCount());
                numberOfRooms = numberOfRooms + roomDetailList.get(i).getAdtCount() + roomDetailList.get(i).getChdCount();
            }
            analyticsParams.put("param5", map);
            analyticsParams.put("param6", numberOfRooms);

            // The comparison ignores case and sends "IN" to "DOM"; any other code, null included,
            // sends it to "INT".
            String countryCode = bookingRequest.getLocationInfo().getCountryCode();
            String productSearchScopeDimension = "IN".equalsIgnoreCase(countryCode) ? "DOM" : "INT";
            analyticsParams.put("param7", productSearchScopeDimension);
            analyticsParams.put("param8", hotelDetails.getComfortRatingValue());
            analyticsParams.put("param9", hotelDetails.getHotelName());
            analyticsParams.put("param10", hotelDetails.getHotelId());
            analyticsParams.put("No of rooms left", searchResults.getRoomsLeft());
            analyticsParams.put("image", hotelDetails.getImageList().get(0).getImageUrl());
            analyticsParams.put("Area", hotelDetails.getAddress().getArea());
            // The ISO check-in and check-out strings are converted to date strings, then to epoch
            // times, and the night count is computed from the two.
            int numOfNights = com.zalritro.appcommons.utils.CommonUtils.calculateNights(
                    com.zalritro.appcommons.utils.CommonUtils.covertHotelDateAndTimeIntoEpochTime(
                            AppCommonUtils.ISOToDateString(
                                    bookingRequest.getCheckInDate())),
                    com.zalritro.appcommons.utils.CommonUtils.covertHotelDateAndTimeIntoEpochTime(
                            AppCommonUtils.ISOToDateString(
                                    bookingRequest.getCheckOutDate())));
            analyticsParams.put("no of night", numOfNights);
            // Discount is reported only when both prices exist. A strike-off price of 5000 and a
            // display price of 4200 give 800.
            Float strikeOfPrice = searchResults.getStrikeOffPrice();
            Float displayPrice = searchResults.getDisplayPrice();
            if (strikeOfPrice != null && displayPrice != null)
                analyticsParams.put("discount", strikeOfPrice - displayPrice);


            // param11 is the formatted total price of the first room in the first room type, the
            // same figure setupPriceAndButton shows as the starting price.
            HotelRoomTypeDetails details = hotelDetails.getRoomTypes().get(0);
            if (details.getRooms() != null)
                analyticsParams.put("param11", TextFormatter.formatPriceText(details.getRooms().get(0).getTotalRoomPrice(), getActivity()));

            analyticsParams.put("param12", locationInfo.getCityName());
            analyticsParams.put("param13", locationInfo.getCountryCode());
            analyticsParams.put("param14", locationInfo.getLocationType());
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            if (hotelDetails.isYatraSmart() && getActivity() instanceof HotelDetailActivity) {
                HotelOmnitureHelper.sendYatraSmartActionEventsForHotelDetails((HotelDetailActivity) getActivity(), "smart_hotel_select_room_click", "", getContext());
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // Request code 3020 matches the entire-property launch in setupPriceAndButton, so the
        // activity's result handling treats both alike. This path also passes the activity's
        // payment method.
        Intent intent = new Intent(getActivity(), HotelSelectRoomActivity.class);
        intent.putExtra("isNearByFlow", isNearByFlow);
        intent.putExtra("paymentMethod", ((HotelDetailActivity) getActivity()).paymentMethod);
        getActivity().startActivityForResult(intent, 3020);
    }

    /**
     * Shows at most ten amenities in a horizontal list. subList returns a view of the first ten,
     * so 14 amenities display as ten. The adapter's click opens showAllAmenities with the hotel's
     * complete popup list.
     */
    public void showAmenities(List<HotelAmenitiesValue> amenitiesArrayList) {
        boolean isInternational = false;
        if (hotelDetails != null && hotelDetails.isInternational())
            isInternational = hotelDetails.isInternational();

        // An empty or missing list hides the section, and the adapter is still attached below.
        if (amenitiesArrayList == null || amenitiesArrayList.size() == 0) {
            getView().findViewById(R.id.layout_main_amenities).setVisibility(View.GONE);
        }

        RecyclerView recyclerView = getView().findViewById(R.id.layout_amenities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (amenitiesArrayList != null && amenitiesArrayList.size() > 10)
            amenitiesArrayList = amenitiesArrayList.subList(0, 10);
        HotelAmenitiesAdapter hotelAmenitiesAdapter = new HotelAmenitiesAdapter(getContext(), amenitiesArrayList, isInternational, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAllAmenities(hotelDetails.getHotelAmenitiesPopUpArrayList());
            }
        });

        recyclerView.setAdapter(hotelAmenitiesAdapter);
    }

    /**
     * Stores the newly picked dates in the fields and then rebuilds the visible summary and
     * reloads details through updateBookingSummary.
     */
    public void updateDatesAndRooms(Date checkInDate, Date checkOutDate, ArrayList<RoomData> roomDetailList, RequestCodes requestCode) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        updateBookingSummary(checkInDate, checkOutDate, roomDetailList, requestCode);

    }

    public boolean isNearByFlow() {
        return isNearByFlow;
    }

    /**
     * Keeps three copies of the room choice in step: the count, the list on bookingRequest, and
     * the copy in shared preferences that the guest editor reads. It must run after onCreate has
     * loaded bookingRequest.
     */
    public void updateRoomDetails(ArrayList<RoomData> roomDetailList) {
        bookingRequest.setRoomsCount(roomDetailList.size());
        bookingRequest.setRoomDetailList(roomDetailList);
        HotelSharedPreferenceUtils.storeHotelGuestAndRoomData(getActivity(), roomDetailList);
    }

    /**
     * Must be called before initializeHotelView, because the section builders read this field
     * directly.
     */
    public void setHotelDetails(HotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    /**
     * Call before the fragment reaches onActivityCreated so the shimmer preview can be shown.
     */
    public void setSearchResults(HotelSearchResultsData searchData) {
        this.searchResults = searchData;
    }


    /**
     * Callback from HotelImagePagerAdapter: opens the gallery at the current page and then records
     * the interaction.
     */
    @Override
    public void onImageClicked() {
        openHotelImageGallery();
        trackImageInteraction();
    }

    public void setHotelImageUrl(String hotelImageUrl) {
        this.hotelImageUrl = hotelImageUrl;
    }

    /**
     * Loads the URL set by setHotelImageUrl into the activity's static header image, resized to
     * 720 by 1280 with the small placeholder.
     */
    public void loadHeaderImage() {
        ImageView headerImageView = getActivity().findViewById(R.id.image_hotel);
        PicassoUtils.newInstance().loadImage(getActivity(), hotelImageUrl,
                headerImageView, R.drawable.hotel_default_small_image, 720, 1280);
    }


    public void setNearByFlow(boolean isNearByFlow) {
        this.isNearByFlow = isNearByFlow;
    }


    /**
     * Sends the text through the system chooser, so the user picks the target app.
     */
    public void shareHotel(String shareText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, "Share Hotel"));
    }

    /**
     * Lists strings in a titled dialog, one row each. The last row gets a trailing newline to add
     * space above the button. Spoken text uses the same "item, index, of, count" pattern as the
     * badges. Any exception is printed and no dialog appears.
     */
    public void showInfoListDialog(String dialogTitle, List<String> amentiesList) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle(dialogTitle);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View headerView = inflater.inflate(R.layout.row_amenities_layout, null);
            LinearLayout parentLayout = (LinearLayout) headerView.findViewById(R.id.layout_amenities);
            for (int i = 0; i < amentiesList.size(); i++) {
                View childView = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
                TextView amenitiesTxtView = (TextView) childView.findViewById(R.id.txt_amenities);
                if (i == amentiesList.size() - 1) {

                    amenitiesTxtView.setText(amentiesList.get(i).toString() + "\n");
                    amenitiesTxtView.setContentDescription(amentiesList.get(i).toString() + (i + 1) + "of" + amentiesList.size());
                } else {
                    amenitiesTxtView.setContentDescription(amentiesList.get(i).toString() + (i + 1) + "of" + amentiesList.size());
                    amenitiesTxtView.setText(amentiesList.get(i).toString());
                }
                parentLayout.addView(childView);
            }
            alertDialog.setView(headerView);
            alertDialog.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = alertDialog.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnShowListener(dialogInterface -> setAlertTitleAccessibility(dialog, dialogTitle, dialogInterface));
            dialog.show();
        } catch (Exception exep) {
            exep.printStackTrace();
        }
    }

    /**
     * Rebuilds the date, guest and room row inside the given parent. It overwrites checkInDate and
     * checkOutDate with the hotel's parsed dates, wires the three tap targets, and switches on the
     * no-room-found variant when the parent is the post-execute layout.
     */
    public void addDateAndRoomRow(LinearLayout parentLayout) {
        parentLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dateAndRoomRowView = inflater.inflate(R.layout.row_hotel_detail_check_in_and_check_out, null);
        int totalAdultForCurrentSelection = 0;
        int totalChildrenCountForCurrentSelection = 0;

        try {
            String date = hotelDetails.getCheckInDate();
            // The hotel dates must be yyyy-MM-dd. A parse failure jumps to the outer catch,
            // leaving later labels unset while the listeners below are still attached.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            checkInDate = sdf.parse(date);

            String checkInDateText = DateFormat.format("MMM", checkInDate) + " " + DateFormat.format("dd", checkInDate) +
                    ", " + DateFormat.format("EEE", checkInDate);
            ((TextView) dateAndRoomRowView.findViewById(R.id.txt_check_in_date)).setText(checkInDateText);
            date = hotelDetails.getCheckOutDate();
            checkOutDate = sdf.parse(date);
            String checkOutDateText = DateFormat.format("MMM", checkOutDate) + " " +
                    DateFormat.format("dd", checkOutDate) + ", " + DateFormat.format("EEE", checkOutDate);
            ((TextView) dateAndRoomRowView.findViewById(R.id.txt_check_out_date)).setText(checkOutDateText);

            // Null adult or child counts are skipped. A failure while summing keeps the partial
            // totals and the labels are still set.
            try {
                for (RoomRequestDetails roomRequestDetails : hotelDetails.getRoomRequest()) {

                    if (roomRequestDetails.getNoOfAdults() != null) {
                        totalAdultForCurrentSelection += roomRequestDetails.getNoOfAdults();
                    }


                    if (roomRequestDetails.getNoOfChildren() != null) {
                        totalChildrenCountForCurrentSelection += roomRequestDetails.getNoOfChildren();
                    }


                }

            } catch (Exception exep) {
                DebugLog.error(exep.getMessage());
            }
            int totalPax = totalAdultForCurrentSelection + totalChildrenCountForCurrentSelection;
            // The room count is the number of room requests, independent of the guest totals
            // above.
            int roomCount = hotelDetails.getRoomRequest().size();

            if (roomCount == 1) {
                ((TextView) dateAndRoomRowView.findViewById(R.id.txt_room_details)).setText(roomCount + " Room");
            } else {
                ((TextView) dateAndRoomRowView.findViewById(R.id.txt_room_details)).setText(roomCount + " Rooms");
            }

            if (totalPax == 1) {
                ((TextView) dateAndRoomRowView.findViewById(R.id.txt_pax_details)).setText(totalPax + " Guest");
            } else {
                ((TextView) dateAndRoomRowView.findViewById(R.id.txt_pax_details)).setText(totalPax + " Guests");
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // If StayTimeManager is ready, the in-page slot dialog opens on the check-in field.
        // Otherwise the full date-picker activity opens with request code 1020 and a HomeStay
        // flag, which needs a non-null property type.
        dateAndRoomRowView.findViewById(R.id.layout_check_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StayTimeManager.getInstance().isReady()) {
                    showDatePickerDialog(true);
                } else {
                    Intent intent = new Intent(getActivity(), HotelDatePickerActivity.class);
                    intent.putExtra("checkInDate", hotelDetails.getCheckInDate());
                    intent.putExtra("checkOutDate", hotelDetails.getCheckOutDate());
                    intent.putExtra("isCheckIn", true);
                    intent.putExtra("isViaHomeStay",hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay"));

                    getActivity().startActivityForResult(intent, 1020);
                }
            }
        });

        // Same choice as the check-in tap, but the dialog or picker opens on the check-out field.
        dateAndRoomRowView.findViewById(R.id.layout_check_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StayTimeManager.getInstance().isReady()) {
                    showDatePickerDialog(false);
                } else {
                    Intent intent = new Intent(getActivity(), HotelDatePickerActivity.class);
                    intent.putExtra("checkInDate", hotelDetails.getCheckInDate());
                    intent.putExtra("checkOutDate", hotelDetails.getCheckOutDate());
                    intent.putExtra("isCheckIn", false);
                    intent.putExtra("isViaHomeStay",hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay"));

                    getActivity().startActivityForResult(intent, 1020);
                }
            }
        });

        // When the activity came from the booking engine, the static room list is first refreshed
        // from shared preferences. The guest editor then opens with that static list if it has
        // entries, else with bookingRequest's list.
        dateAndRoomRowView.findViewById(R.id.layout_room_pax_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelDetailActivity hotelDetailActivity = (HotelDetailActivity) getActivity();
                if (((HotelDetailActivity) getActivity()).cameFromBookingEngine) {
                    HotelDetailActivity.roomDataList = HotelSharedPreferenceUtils.getHotelGuestAndRoomData(getActivity());
                }
                if (HotelDetailActivity.roomDataList != null && HotelDetailActivity.roomDataList.size() > 0)
                    hotelDetailActivity.openAddRoomScreen(HotelDetailActivity.roomDataList);
                else
                    hotelDetailActivity.openAddRoomScreen(bookingRequest.getRoomDetailList());
            }
        });

        // Views are told apart by id. The post-execute parent gets the no-room-found block and the
        // bottom divider, and an analytics event fires. The else branch gives the pre-execute look
        // with only the top divider.
        if (parentLayout.getId() == postExecuteDatesLayout.getId()) {
            dateAndRoomRowView.findViewById(R.id.layout_no_room_found).setVisibility(View.VISIBLE);
            dateAndRoomRowView.findViewById(R.id.view_divider_top).setVisibility(View.GONE);
            dateAndRoomRowView.findViewById(R.id.view_divider_bottom).setVisibility(View.VISIBLE);
            dateAndRoomRowView.findViewById(R.id.view_divider_no_room_found).setVisibility(View.GONE);
            // Adult and child totals are summed from bookingRequest here, not from the hotel's
            // room requests used for the labels above.
            try {
                int totalAdult = 0;
                int totalChild = 0;
                List<RoomData> roomDetailList = bookingRequest.getRoomDetailList();
                for (RoomData roomData : roomDetailList) {
                    totalAdult = totalAdult + roomData.getAdtCount();
                    totalChild = totalChild + roomData.getChdCount();
                }
                int numberOfRooms = roomDetailList.size();
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "hotels");
                analyticsParams.put("activity_name", "HotelDetailActivity");
                if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                    analyticsParams.put("method_name", "Hotels Home Stay Detail No Room Found");
                } else {
                    analyticsParams.put("method_name", "Hotel Detail No Room Found");
                }
                analyticsParams.put("param1", bookingRequest.getLocationInfo().getDisplayName());
                analyticsParams.put("param2", hotelDetails.getHotelName());
                analyticsParams.put("param3", hotelDetails.getCheckInDate());
                analyticsParams.put("param4", hotelDetails.getCheckOutDate());
                analyticsParams.put("param5", totalAdult);
                analyticsParams.put("param6", totalChild);
                analyticsParams.put("param6", numberOfRooms);
                AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

        } else {
            dateAndRoomRowView.findViewById(R.id.layout_no_room_found).setVisibility(View.GONE);
            dateAndRoomRowView.findViewById(R.id.view_divider_top).setVisibility(View.VISIBLE);
            dateAndRoomRowView.findViewById(R.id.view_divider_bottom).setVisibility(View.GONE);
        }


        // The row is added only after every visibility and listener is set, so the parent never
        // shows a half-configured row.
        parentLayout.addView(dateAndRoomRowView);

    }

    /**
     * Renders the safety list behind a view-more toggle. Loop index i maps to item i-1, and only
     * indexes above startIndex add a row. In collapsed mode, index 0 adds an empty inflated row
     * first and the loop stops at 4, so 6 items give 5 children: the empty row plus items 0 to 3.
     */
    public void showCovidGuidelines(int startIndex, boolean shouldShowCompleteList, boolean shouldClearOldList) {

        if (!hotelDetails.isSafetyAssured() || hotelDetails.getMessages() == null || hotelDetails.getMessages().getSafetyAssured() == null
                || hotelDetails.getMessages().getSafetyAssured().size() == 0) {
            getView().findViewById(R.id.layout_main_covid_guidlines).setVisibility(View.GONE);
            return;
        }

        // This runs only on collapse, which needs five or more items, so the layout then holds
        // more than three children and the loop empties it before the collapsed rows are added
        // again.
        if (shouldClearOldList) {
            LinearLayout covidGuidlinesParentLayout = getView().findViewById(R.id.layout_covid_guidlines_list);
            for (int i = 3; i < covidGuidlinesParentLayout.getChildCount(); i++) {
                covidGuidlinesParentLayout.removeAllViews();
            }
        }

        if (hotelDetails.getMessages().getSafetyAssured() != null && hotelDetails.getMessages().getSafetyAssured().size() > 0) {
            List<String> covidGuidlinesList = hotelDetails.getMessages().getSafetyAssured();
            LinearLayout covidGuidlinesParentLayout = (LinearLayout) getView().findViewById(R.id.layout_covid_guidlines_list);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Running to size + 1 leaves room for the index shift. With 3 items and startIndex 0,
            // indexes 1 to 3 add all three items and the view-more link is hidden.
            for (int i = 0; i < covidGuidlinesList.size() + 1; i++) {
                View childView = inflater.inflate(R.layout.yatra_covid_safety_layout, null);
                if (i > startIndex) {
                    String covidSafetyText = covidGuidlinesList.get(i - 1);

                    ImageView covidImg = (ImageView) childView.findViewById(R.id.covid_img);
                    TextView covidTextView = (TextView) childView.findViewById(R.id.covid_text);
                    covidImg.setImageResource(R.drawable.guidlines_click_img);

                    covidImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    covidTextView.setText(covidSafetyText);
                    covidGuidlinesParentLayout.addView(childView);
                }
                if (i == 0 && !shouldShowCompleteList) {
                    covidGuidlinesParentLayout.addView(childView);
                }
                if (i == 4 && !shouldShowCompleteList) {
                    break;
                }
            }
            // Four items fit in the collapsed view, so the link appears only from five items up.
            if (covidGuidlinesList.size() < 5) {
                getView().findViewById(R.id.txt_covid_view_more).setVisibility(View.GONE);
            }
        }

        getView().findViewById(R.id.txt_covid_view_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides the direction from the child count. With 6 items, collapsed gives 5 - 1
                // = 4, not 6, so it expands with startIndex 4 and appends items 4 and 5. Expanded
                // gives 7 - 1 = 6, equal to 6, so it collapses and clears first.
                String logEventName = "";
                if (((LinearLayout) getView().findViewById(R.id.layout_covid_guidlines_list)).getChildCount() - 1 ==
                        hotelDetails.getMessages().getSafetyAssured().size()) {
                    showCovidGuidelines(0, false, true);
                    ((TextView) getView().findViewById(R.id.txt_covid_view_more)).setText("VIEW MORE");
                    logEventName = "View Less Advantages";
                } else {
                    showCovidGuidelines(4, true, false);
                    ((TextView) getView().findViewById(R.id.txt_covid_view_more)).setText("VIEW LESS");
                    logEventName = "View More Advantages";
                }
                ((HotelDetailActivity) requireActivity()).logEvent(logEventName, "Button", "HotelDetailActivity", "HotelSearchResultsActivity");
            }
        });
    }

    /**
     * Fades the activity's custom toolbar view in as the app bar collapses. Its alpha is the
     * absolute vertical offset divided by appBarHeight.
     */
    public void initialiseData() {
        Log.d("team", "inside initialize data");
        AppBarLayout appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                try {
                    if (getActivity() != null) {
                        View view = ((HotelDetailActivity) getActivity()).getToolbarCustomView();
                        if (view != null) {
                            // getBottom is read after the current frame, so each callback divides
                            // by the height stored during an earlier callback.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    appBarHeight = appBarLayout.getBottom();
                                }
                            });
                            // Example: offset -150 with appBarHeight 600 gives 150 * 100 / 600 /
                            // 100, which is alpha 0.25; at offset -600 the view is fully opaque.
                            float fractionScrolled = i < 0 ? -i : i;
                            float fraction = (fractionScrolled * 100 / appBarHeight) / 100;
                            view.setAlpha(fraction);
                            DebugLog.debug("value of i:" + i + ":::::calculdated value:::" + fraction);
                        }
                    }

                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });
    }

    /**
     * Fills name, address, rating or HomeStay stats, the overview text, the host card, the
     * read-more toggle, gala, deal and offer strips, the weekend container, and the pay-at-hotel
     * badge.
     */
    public void populateHotelHeader() {
        ((TextView) getView().findViewById(R.id.txt_hotel_name)).setText(hotelDetails.getHotelName());
        if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            ((TextView) getView().findViewById(R.id.txt_hotel_address)).setText(HotelTextFormatter.formatHotelAddressText(hotelDetails.getAddress(), true));
        } else {
            ((TextView) getView().findViewById(R.id.txt_hotel_address)).setText(HotelTextFormatter.formatHotelAddressText(hotelDetails.getAddress(), false));
        }
        // Records whether any HomeStay stat (category, bedrooms, bathrooms) was shown. If none
        // was, the whole stats block is hidden.
        boolean saftyBlockSelected = false;
        if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            getView().findViewById(R.id.hotel_ratingbar).setVisibility(View.GONE);
            if (hotelDetails.getCategoryList() != null && hotelDetails.getCategoryList().size() > 0) {
                ((TextView) getView().findViewById(R.id.txt_total_property_type)).setText(hotelDetails.getCategoryList().get(0));
                saftyBlockSelected = true;
            } else {
                getView().findViewById(R.id.layout_home_stay_property_type).setVisibility(View.GONE);
            }
            if (hotelDetails.getRoomsCount() != null && !hotelDetails.getRoomsCount().isEmpty()) {
                ((TextView) getView().findViewById(R.id.txt_total_bed_room_count)).setText("" + hotelDetails.getRoomsCount());
                saftyBlockSelected = true;
            } else {
                getView().findViewById(R.id.layout_home_stay_bedrooms).setVisibility(View.GONE);
            }
            // A bathroom count of 0 counts as missing and hides that stat.
            if (hotelDetails.getTotalBathrooms() != 0) {
                ((TextView) getView().findViewById(R.id.txt_total_bath_room_count)).setText("" + hotelDetails.getTotalBathrooms());
                saftyBlockSelected = true;
            } else {
                getView().findViewById(R.id.layout_home_stay_bathrooms).setVisibility(View.GONE);
            }
            if (!saftyBlockSelected) {
                getView().findViewById(R.id.layout_home_stay_property_type_and_room_count).setVisibility(View.GONE);
            }
        } else {
            ((RatingBar) getView().findViewById(R.id.hotel_ratingbar)).setRating(hotelDetails.getComfortRatingValue());
            getView().findViewById(R.id.layout_home_stay_property_type_and_room_count).setVisibility(View.GONE);
        }
        if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            ((TextView) getView().findViewById(R.id.txt_hotel_overview_title)).setText(getString(R.string.new_hotel_detail_property_overview_txt));
        } else {
            ((TextView) getView().findViewById(R.id.txt_hotel_overview_title)).setText(getString(R.string.new_hotel_detail_hotel_overview_txt));
        }

        // A structured description list wins: it goes to HotelDescriptionView and the plain
        // overview block is hidden. Otherwise a non-empty plain description is used, and with
        // neither the block is hidden.
        if (hotelDetails != null && hotelDetails.getHotelDescriptionList() != null) {

            descriptionView.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.layout_hotel_overview).setVisibility(View.GONE);
            descriptionView.setProperties(hotelDetails.getHotelDescriptionList());
        } else if (hotelDetails.getDescription() != null && !hotelDetails.getDescription().isEmpty()) {
            ((TextView) getView().findViewById(R.id.txt_hotel_overview_desc)).setText(hotelDetails.getDescription());
        } else {
            getView().findViewById(R.id.layout_hotel_overview).setVisibility(View.GONE);
        }
        // The host card is shown only for HomeStay properties with host info. All other cases hide
        // it.
        if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            if (hotelDetails.getHotelHostInfo() != null && hotelDetails.getHotelHostInfo() != null) {
                final HotelHostInfo hostInfo = hotelDetails.getHotelHostInfo();
                ((TextView) getView().findViewById(R.id.txt_host_name)).setText(hostInfo.getName());
                ((TextView) getView().findViewById(R.id.txt_host_hosting_since)).setText("Hosting Since: " + hostInfo.getHostingFrom());
                ImageView hostDP = getView().findViewById(R.id.image_host_profile);
                ImageView hostDPCheck = getView().findViewById(R.id.image_host_profile_check);
                if (hostInfo.getPhoto() != null && !hostInfo.getPhoto().isEmpty())
                    PicassoUtils.newInstance().loadImage(getActivity(), hostInfo.getPhoto(), hostDP, R.drawable.ic_user_profile_default_icon);
                // The verified badge is hidden only when the verification list exists and is
                // empty; a null list leaves it as laid out.
                if (hostInfo.getVarificationsArrayList() != null && hostInfo.getVarificationsArrayList().size() == 0)
                    hostDPCheck.setVisibility(View.GONE);
                final RelativeLayout hostLayout = getView().findViewById(R.id.layout_host);
                // The "more about host" link is hidden only when introduction and photo are both
                // non-null and empty and there are no listings. In every other case a tap opens
                // the host profile with the host layout as its anchor.
                if (hostInfo.getIntroduction() != null && hostInfo.getIntroduction().isEmpty() && hostInfo.getPhoto() != null &&
                        hostInfo.getPhoto().isEmpty() && hostInfo.getListingsArrayList().size() == 0) {
                    getView().findViewById(R.id.txt_more_about_host).setVisibility(View.GONE);
                } else {
                    getView().findViewById(R.id.txt_more_about_host).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ((HotelDetailActivity) getActivity()).openHostProfile(hostLayout, hostInfo);
                        }
                    });
                }
            } else {
                getView().findViewById(R.id.layout_host_profile).setVisibility(View.GONE);
            }
        } else {
            getView().findViewById(R.id.layout_host_profile).setVisibility(View.GONE);
        }


        // Logs the tap and then flips the overview between three lines and unlimited. Expanding
        // also removes ellipsizing, and the link label follows the state in descriptionMaxLines.
        getView().findViewById(R.id.txt_read_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((HotelDetailActivity) requireActivity()).logEvent("Hotel Overview Read More", "Button", "HotelDetailActivity", "HotelSearchResultsActivity");
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "hotels");
                    analyticsParams.put("activity_name", "HotelDetailActivity");
                    if (hotelDetails != null && hotelDetails.getPropertyType() != null
                            && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                        analyticsParams.put("method_name", "Hotels Home Stay Detail Hotel Overview Btn Click");
                    } else {
                        analyticsParams.put("method_name", "Hotel Detail Hotel Overview Btn Click");
                    }
                    analyticsParams.put("param1", "Read More");
                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception exep) {
                    DebugLog.error(exep.getMessage());
                }
                TextView txtHotelOverviewDesc = ((TextView) getView().findViewById(R.id.txt_hotel_overview_desc));
                if (descriptionMaxLines == 3) {
                    txtHotelOverviewDesc.setMaxLines(Integer.MAX_VALUE);
                    ((TextView) v).setText("READ LESS");
                    txtHotelOverviewDesc.setEllipsize(null);
                    descriptionMaxLines = Integer.MAX_VALUE;
                } else {

                    txtHotelOverviewDesc.setMaxLines(3);
                    descriptionMaxLines = 3;
                    ((TextView) v).setText("READ MORE");
                }
            }

        });
        // The strip receives the gala text even when it is null, and visibility alone decides
        // whether it is seen.
        galaDinnerStrip.setGalaInfoText(hotelDetails.getGalaDesc());
        if (hotelDetails.getGalaDesc() != null) {
            galaDinnerStrip.setVisibility(View.VISIBLE);
        } else {
            galaDinnerStrip.setVisibility(View.GONE);
        }
        if (hotelDetails.getHotelDeal() != null) {
            ((TextView) getView().findViewById(R.id.txt_hotel_deal)).setText(hotelDetails.getHotelDeal());
            ((TextView) getView().findViewById(R.id.txt_hotel_deal)).setContentDescription("deal" + hotelDetails.getHotelDeal());
        } else {
            getView().findViewById(R.id.layout_hotel_deal).setVisibility(View.GONE);
        }
        // Alternative offers are rendered by HotelCommonUtils into the more-offers text view.
        HotelCommonUtils.showMultipleOffer(hotelDetails.getHotelDealsArray(), (TextView) getView().findViewById(R.id.more_offer_textview), getActivity());
        if (hotelDetails.isWgRoomPresent()) {
            weekendContainer.setVisibility(View.VISIBLE);
        } else {
            weekendContainer.setVisibility(View.GONE);
        }

        // The badge starts hidden. Room types are checked in order, and only the first room of
        // each counts. The first one whose guarantee items qualify as pay-at-hotel sets the icon:
        // GUARANTEE_REQUIRED picks book-now-pay-later, anything else pay-at-hotel. Then the loop
        // stops.
        ImageView payHotelImageView = (ImageView)getActivity().findViewById(R.id.yatra_pay_at_hotel_imv);
        if(payHotelImageView!=null){
            payHotelImageView.setVisibility(View.GONE);
            if (hotelDetails.getRoomTypes() != null) {
                for (HotelRoomTypeDetails details : hotelDetails.getRoomTypes()) {
                    if (details.getRooms() != null && details.getRooms().get(0).getGuaranteeItems() != null) {
                        if (GuaranteeType.isPayAtHotel(details.getRooms().get(0).getGuaranteeItems())) {
                            payHotelImageView.setImageResource(GuaranteeType.getGuaranteeTypeBasedOnList(details.getRooms().get(0).getGuaranteeItems()) == GuaranteeType.GUARANTEE_REQUIRED ? R.drawable.ic_book_now_pay_later : R.drawable.ic_pay_at_hotel);
                            payHotelImageView.setVisibility(View.VISIBLE);
                            payHotelImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The description is split on "|" into separate lines, so "No
                                    // deposit|Pay on arrival" shows two entries under the title
                                    // that matches the guarantee label.
                                    GuaranteeInfosItem infoItem = GuaranteeType.getGuaranteeInfoItemBasedOnList(details.getRooms().get(0).getGuaranteeItems());
                                    if (infoItem != null && !infoItem.getDescription().isEmpty()) {
                                        if (infoItem.getGuaranteeType().getLabel().equalsIgnoreCase(GuaranteeType.GUARANTEE_REQUIRED.getLabel())) {
                                            HotelCommonUtils.showMoreInclusionDialog("Book Now, Pay Later", Arrays.asList(infoItem.getDescription().split("\\|")), getContext());

                                        } else {
                                            HotelCommonUtils.showMoreInclusionDialog("Pay at Hotel", Arrays.asList(infoItem.getDescription().split("\\|")), getContext());

                                        }
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
            }
        }




    }


    /**
     * Points the pager at the hotel's images with this fragment as the click listener. It shows
     * the pager in place of the static header image and sets the counter to "1 of N". With no
     * images the counter is hidden.
     */
    public void setupImageSlider() {
        if (hotelDetails == null)
            return;
        String heading = com.zalritro.appcommons.utils.CommonUtils.isNullOrEmpty(hotelDetails.getHotelName()) ? "" : hotelDetails.getHotelName();

        LinearLayout parentLayout =((LinearLayout) getActivity().findViewById(R.id.layout_image_count));
        parentLayout.setVisibility(View.VISIBLE);
        HotelImagePagerAdapter pagerAdapter = new HotelImagePagerAdapter(this, getActivity(), hotelDetails.getImageList(),
                ImageView.ScaleType.CENTER_INSIDE, imageViewPager, heading);
        imageViewPager.setAdapter(pagerAdapter);

        getActivity().findViewById(R.id.view_pager).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.image_hotel).setVisibility(View.GONE);
        if (hotelDetails.getImageList().size() > 0) {
            imageViewPager.setCurrentItem(0);
            imageCountText.setText("1 of " + hotelDetails.getImageList().size());
        } else {
            parentLayout.setVisibility(View.GONE);
        }
        // Each selection hides the static image again and updates the counter from the adapter's
        // count. Page index 2 of 7 reads "3 of 7".
        imageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                getActivity().findViewById(R.id.image_hotel).setVisibility(View.GONE);
                currentImagePosition = i;
                imageCountText.setText((i + 1) + " of " + imageViewPager.getAdapter().getCount());

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Slides the view up from 20% of its own height below while fading it from 0 to 1 over 600 ms.
     * It is attached with setAnimation rather than started directly, so it plays when the view is
     * next drawn.
     */
    public void animateViewIn(View view) {
        TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.2f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        AlphaAnimation fadeAnimation = new AlphaAnimation(0, 1);
        AnimationSet set = new AnimationSet(true);
        set.setDuration(600);
        set.addAnimation(slideUp);
        set.addAnimation(fadeAnimation);

        view.setAnimation(set);
    }

    /**
     * Applies only to HomeStay properties; other types leave the section untouched. Each category
     * adds one row per value, and its title shows on the first row only. Allowed values get the
     * active icon and the allowed text, the rest the inactive icon and the not-allowed text. With
     * no policies the section is hidden.
     */
    public void showOtherPolicies(HotelOtherPolicies otherPolicies) {

        if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            LinearLayout parentLayout = ((LinearLayout) getView().findViewById(R.id.layout_other_polices));
            parentLayout.setVisibility(View.VISIBLE);
            if (otherPolicies != null && otherPolicies.getHotelPoliciesArrayLists() != null && otherPolicies.getHotelPoliciesArrayLists().size() > 0) {
                ArrayList<HotelPolicies> hotelPoliciesArray = otherPolicies.getHotelPoliciesArrayLists();
                String allowedTxt = otherPolicies.getAllowedText();
                String notAllowedTxt = otherPolicies.getNotAllowedText();
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                for (int j = 0; j < hotelPoliciesArray.size(); j++) {
                    HotelPolicies policy = hotelPoliciesArray.get(j);
                    if (policy != null && policy.getHotelPoliciesValuesArrayList() != null) {
                        String category = policy.getCategory();
                        ArrayList<HotelPoliciesValues> valuesArrayList = policy.getHotelPoliciesValuesArrayList();
                        for (int k = 0; k < valuesArrayList.size(); k++) {
                            HotelPoliciesValues value = valuesArrayList.get(k);
                            View childView = inflater.inflate(R.layout.row_hotel_detail_other_polcies, null);
                            TextView titleHeading = childView.findViewById(R.id.txt_hotel_other_policies_title);
                            TextView txtViewPolicyDesc = childView.findViewById(R.id.txt_hotel_other_policies_desc);
                            TextView txtViewPolicyStaus = childView.findViewById(R.id.txt_hotel_other_policies_staus);
                            ImageView imgViewPolicyStaus = childView.findViewById(R.id.image_status);
                            if (k == 0) {
                                titleHeading.setText(category);
                                titleHeading.setVisibility(View.VISIBLE);
                            }
                            txtViewPolicyDesc.setText(value.getValue());
                            if (value.isAllowed()) {
                                imgViewPolicyStaus.setImageResource(R.drawable.ic_hotel_policy_active_icon);
                                txtViewPolicyStaus.setText(allowedTxt);

                            } else {
                                imgViewPolicyStaus.setImageResource(R.drawable.ic_hotel_policy_inactive_icon);
                                txtViewPolicyStaus.setText(notAllowedTxt);
                            }
                            parentLayout.addView(childView);
                        }
                    }

                }
            } else {
                parentLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Greys out the proceed button, removes its click listener and hides the price view, leaving
     * it in the layout as INVISIBLE. Nothing happens when the fragment has no activity.
     */
    public void disableProceedButton() {
        if (getActivity() != null) {
            Button btnProceed = (Button) getActivity().findViewById(R.id.proceed_button);
            TextView txtTotalPrice = getActivity().findViewById(R.id.txt_total_amount);
            TextView txtTotalAmount = getActivity().findViewById(R.id.txt_total_price);
            btnProceed.setBackgroundResource(R.drawable.select_room_gray_layerlist);
            btnProceed.setOnClickListener(null);
            txtTotalAmount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the policy block: its title, check-in and check-out times, floors and rooms (or
     * "Managed By" for HomeStay), and the cancellation policy. saftyBlockSelected records whether
     * any part was filled, and if none was, the whole block is hidden.
     */
    public void populatePolicies() {
        if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            ((TextView) getView().findViewById(R.id.txt_hotel_policy_title)).setText(getString(R.string.new_hotel_detail_about_property_txt));
        } else {
            ((TextView) getView().findViewById(R.id.txt_hotel_policy_title)).setText(getString(R.string.new_hotel_detail_hotel_policy_txt));
        }

        boolean saftyBlockSelected = false;
        if (hotelDetails.getCheckInTime() != null && !hotelDetails.getCheckInTime().isEmpty()) {
            ((TextView) getView().findViewById(R.id.txt_check_in_time)).setText(hotelDetails.getCheckInTime());
            getView().findViewById(R.id.layout_check_in).setContentDescription("check in" + hotelDetails.getCheckInTime());
            saftyBlockSelected = true;
        } else {
            getView().findViewById(R.id.layout_check_in).setVisibility(View.GONE);
        }

        if (hotelDetails.getCheckOutTime() != null && !hotelDetails.getCheckOutTime().isEmpty()) {
            ((TextView) getView().findViewById(R.id.txt_check_out_time)).setText(hotelDetails.getCheckOutTime());
            getView().findViewById(R.id.layout_check_out).setContentDescription("check Out" + hotelDetails.getCheckOutTime());
            saftyBlockSelected = true;
        } else {
            getView().findViewById(R.id.layout_check_out).setVisibility(View.GONE);
        }

        if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            getView().findViewById(R.id.layout_floors).setVisibility(View.GONE);
            // HomeStay reuses the rooms row: the label becomes "Managed By" and the value is the
            // manager string.
            if (hotelDetails.getPropertyManagedBy() == null || hotelDetails.getPropertyManagedBy().isEmpty())
                getView().findViewById(R.id.layout_rooms).setVisibility(View.GONE);
            else {
                ((TextView) getView().findViewById(R.id.txt_no_of_rooms)).setText(hotelDetails.getPropertyManagedBy());
                ((TextView) getView().findViewById(R.id.txt_rooms)).setText("Managed By");
                getView().findViewById(R.id.layout_rooms).setContentDescription("Rooms" + hotelDetails.getPropertyManagedBy());
                saftyBlockSelected = true;
            }


        } else {
            if (hotelDetails.getFloorsCount() != null && !hotelDetails.getFloorsCount().isEmpty()) {
                ((TextView) getView().findViewById(R.id.txt_no_of_floors)).setText(hotelDetails.getFloorsCount());
                getView().findViewById(R.id.layout_floors).setContentDescription("Floors " + hotelDetails.getFloorsCount());
                saftyBlockSelected = true;
            } else {
                getView().findViewById(R.id.layout_floors).setVisibility(View.GONE);
            }
            if (hotelDetails.getRoomsCount() != null && !hotelDetails.getRoomsCount().isEmpty()) {
                ((TextView) getView().findViewById(R.id.txt_no_of_rooms)).setText(hotelDetails.getRoomsCount());
                saftyBlockSelected = true;
            } else {
                getView().findViewById(R.id.layout_rooms).setVisibility(View.GONE);
            }
        }

        if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            getView().findViewById(R.id.txt_hotel_cancellation_policy_desc).setVisibility(View.GONE);
            getView().findViewById(R.id.txt_hotel_cancellation_policy_read_more).setVisibility(View.GONE);
        } else {
            if (hotelDetails.getHotelPoliciesArrayList() != null && hotelDetails.getHotelPoliciesArrayList().size() > 0) {
                saftyBlockSelected = true;
                // Policy strings are joined with no separator, so "Free cancellation." and "ID
                // required." become "Free cancellation.ID required.". The dialog opened from
                // read-more lists them separately.
                final List<String> policiesList = hotelDetails.getHotelPoliciesArrayList();
                String policies = "";
                for (int i = 0; i < policiesList.size(); i++) {
                    policies += policiesList.get(i);
                }
                ((TextView) getView().findViewById(R.id.txt_hotel_cancellation_policy_desc)).setText(policies);
                getView().findViewById(R.id.txt_hotel_cancellation_policy_read_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only accepted taps move the timestamp. Last accepted at 10,000 ms, a tap
                        // at 10,600 is ignored (600 < 1000); a tap at 11,200 is accepted and
                        // becomes the new reference.
                        if ((SystemClock.elapsedRealtime() - lastPolicyClickTime) < clickIntervalMs) {
                            DebugLog.debug("Returning from this method as hotel policy was clicked again within a second");
                            return;
                        }
                        lastPolicyClickTime = SystemClock.elapsedRealtime();
                        showInfoListDialog("Hotel Policy", policiesList);
                        try {
                            analyticsParams.clear();
                            analyticsParams.put("prodcut_name", "hotels");
                            analyticsParams.put("activity_name", "HotelDetailActivity");
                            analyticsParams.put("method_name", "Hotel Detail Hotel Policies Read More Btn Click");
                            analyticsParams.put("param1", "Read More");
                            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                        } catch (Exception exep) {
                            DebugLog.error(exep.getMessage());
                        }
                    }


                });
            } else {
                getView().findViewById(R.id.txt_hotel_cancellation_policy_desc).setVisibility(View.GONE);
                getView().findViewById(R.id.txt_hotel_cancellation_policy_read_more).setVisibility(View.GONE);
            }
        }

        if (!saftyBlockSelected) {
            getView().findViewById(R.id.layout_main_hotel_policy).setVisibility(View.GONE);
        }
        // Things-to-note is HomeStay only and needs non-empty text. Its read-more opens the full
        // text in a plain message dialog.
        if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {

            getView().findViewById(R.id.layout_things_to_note).setVisibility(View.VISIBLE);
            if (hotelDetails.getThingsToNote() != null && !hotelDetails.getThingsToNote().isEmpty()) {
                ((TextView) getView().findViewById(R.id.txt_hotel_things_to_note)).setText(hotelDetails.getThingsToNote());
                getView().findViewById(R.id.txt_hotel_things_to_note_read_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMessageDialog("Things to Note", hotelDetails.getThingsToNote());
                        try {
                            analyticsParams.clear();
                            analyticsParams.put("prodcut_name", "hotels");
                            analyticsParams.put("activity_name", "HotelDetailActivity");
                            analyticsParams.put("method_name", "Hotel Home Stay Detail Things to note Read More Btn Click");
                            analyticsParams.put("param1", "Read More");
                            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                        } catch (Exception exep) {
                            DebugLog.error(exep.getMessage());
                        }
                    }

                });
            } else {
                getView().findViewById(R.id.layout_things_to_note).setVisibility(View.GONE);
            }
        } else {
            getView().findViewById(R.id.layout_things_to_note).setVisibility(View.GONE);
        }


    }

    /**
     * Same expand and collapse scheme as showCovidGuidelines, applied to landmarks. Index i shows
     * landmark i-1, and collapsed mode shows an empty first row plus up to four landmarks.
     * Distance and name are set at 13 sp with a shared colour, and the distance is centred.
     */
    public void showLandmarks(int startIndex, boolean shouldShowCompleteList, boolean shouldClearOldList) {

        if (hotelDetails.getLandmarksList() == null || hotelDetails.getLandmarksList().size() == 0) {
            getView().findViewById(R.id.layout_main_landmarks).setVisibility(View.GONE);
            return;
        }

        if (shouldClearOldList) {
            LinearLayout landmarksparentLayout = (LinearLayout) getView().findViewById(R.id.layout_nearby_landkmarks);
            for (int i = 3; i < landmarksparentLayout.getChildCount(); i++) {
                landmarksparentLayout.removeAllViews();
            }
        }

        if (hotelDetails.getLandmarksList() != null && hotelDetails.getLandmarksList().size() > 0) {
            List<HotelDetailLandmarks> landmarksList = hotelDetails.getLandmarksList();
            LinearLayout landmarksparentLayout = (LinearLayout) getView().findViewById(R.id.layout_nearby_landkmarks);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < landmarksList.size() + 1; i++) {
                View childView = inflater.inflate(R.layout.row_hotels_landmarks, null);
                if (i > startIndex) {
                    HotelDetailLandmarks landmark = landmarksList.get(i - 1);
                    TextView landmarkDistTxtView = (TextView) childView.findViewById(R.id.txt_landmarks_distance);
                    TextView landmarkLocationTxtView = (TextView) childView.findViewById(R.id.txt_landmarks_place);
                    landmarkDistTxtView.setText(landmark.getDistance());
                    landmarkLocationTxtView.setText(landmark.getName());
                    landmarkDistTxtView.setTextSize(13);
                    landmarkLocationTxtView.setTextSize(13);
                    landmarkDistTxtView.setTextColor(getResources().getColor(R.color.new_hotel_detail_landmarks_desc_txt_color));
                    landmarkDistTxtView.setGravity(Gravity.CENTER);
                    landmarkLocationTxtView.setTextColor(getResources().getColor(R.color.new_hotel_detail_landmarks_desc_txt_color));
                    landmarksparentLayout.addView(childView);
                }
                if (i == 0 && !shouldShowCompleteList) {
                    landmarksparentLayout.addView(childView);
                }
                if (i == 4 && !shouldShowCompleteList) {
                    break;
                }
            }

            if (landmarksList.size() < 5) {
                getView().findViewById(R.id.txt_landmarks_view_more).setVisibility(View.GONE);
            }
        }
        getView().findViewById(R.id.txt_landmarks_view_more).setContentDescription("view more button");
        getView().findViewById(R.id.txt_landmarks_view_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A child count one more than the landmark count means expanded, so the tap
                // collapses. Otherwise it appends landmarks from index 4 onward. The analytics
                // value is "View More" either way.
                if (((LinearLayout) getView().findViewById(R.id.layout_nearby_landkmarks)).getChildCount() - 1 == hotelDetails.getLandmarksList().size()) {
                    showLandmarks(0, false, true);
                    ((TextView) getView().findViewById(R.id.txt_landmarks_view_more)).setText("VIEW MORE");
                } else {
                    showLandmarks(4, true, false);
                    ((TextView) getView().findViewById(R.id.txt_landmarks_view_more)).setText("VIEW LESS");
                }
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "hotels");
                    analyticsParams.put("activity_name", "HotelDetailActivity");
                    analyticsParams.put("method_name", "Hotel Detail Landmark View More Btn Click");
                    analyticsParams.put("param1", "View More");
                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception exep) {
                    DebugLog.error(exep.getMessage());
                }
            }
        });
    }

    /**
     * The map opens through the activity, with the button layout passed as the transition anchor
     * along with the hotel details.
     */
    public void setupMapButton() {
        final LinearLayout mapButtonLayout = (LinearLayout) getView().findViewById(R.id.layout_map);
        mapButtonLayout.setContentDescription("Click Here to view on map button");
        mapButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HotelDetailActivity) getActivity()).openHotelMap(mapButtonLayout, hotelDetails);
                ((HotelDetailActivity) requireActivity()).logEvent("Click Here to view on map", "Button", "HotelDetailActivity", "HotelSearchResultsActivity");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.hotel_detail_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both the fragment's view and the activity exist at this point, which preloadHotelData
        // needs. Without search results the preview is skipped.
        super.onActivityCreated(savedInstanceState);
        Log.d("HOTEL_SEARCH", "onActivityCreated:" + searchResults);
        if (searchResults != null) {
            preloadHotelData(searchResults);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("team", "on create");
        super.onCreate(savedInstanceState);
        // bookingRequest must load before anything else, since the branch below and several later
        // methods dereference it.
        bookingRequest = SharedPreferenceUtils.getHotelBookingRequest(getContext());
        dateSelectionListener = new DateSelectionListener();
        // Shared preferences are seeded with the activity's static room list when it exists, else
        // with the stored request's list, so the guest editor starts from the current selection.
        if (HotelDetailActivity.roomDataList == null) {
            HotelSharedPreferenceUtils.storeHotelGuestAndRoomData(getActivity(), bookingRequest.getRoomDetailList());
        } else {
            HotelSharedPreferenceUtils.storeHotelGuestAndRoomData(getActivity(), HotelDetailActivity.roomDataList);
        }
    }


    /**
     * Logs the view-all tap and then lists every category's values, with the category title on the
     * first row of each. The first category's title margins are zeroed. A final row is added as
     * INVISIBLE, which keeps its space and leaves a gap above the button.
     */
    public void showAllAmenities(ArrayList<HotelAmenitiesPopUp> listOfAmenities) {
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "hotels");
            analyticsParams.put("activity_name", "HotelDetailActivity");
            analyticsParams.put("method_name", "Hotel Detail Amenities View All Btn Click");
            analyticsParams.put("param1", "View All");
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception exep) {
            DebugLog.error(exep.getMessage());
        }

        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle("Amenities");
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View headerView = inflater.inflate(R.layout.row_amenities_layout, null);
            LinearLayout parentLayout = (LinearLayout) headerView.findViewById(R.id.layout_amenities);
            for (int i = 0; i < listOfAmenities.size(); i++) {
                HotelAmenitiesPopUp hotelAmenitiesPopUp = listOfAmenities.get(i);
                for (int j = 0; j < hotelAmenitiesPopUp.getValuesArrayList().size(); j++) {
                    View childView = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
                    TextView titleTxtView = (TextView) childView.findViewById(R.id.txt_amenities_title);
                    TextView amenitiesTxtView = (TextView) childView.findViewById(R.id.txt_amenities);
                    if (j == 0) {
                        titleTxtView.setText(hotelAmenitiesPopUp.getCategory());
                        titleTxtView.setVisibility(View.VISIBLE);
                    }
                    if (i == 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleTxtView.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        titleTxtView.setLayoutParams(layoutParams);
                    }

                    amenitiesTxtView.setText(hotelAmenitiesPopUp.getValuesArrayList().get(j));
                    parentLayout.addView(childView);
                }
            }
            View childView = inflater.inflate(R.layout.row_amenties_shows_in_dialog, null);
            TextView titleTxtView = (TextView) childView.findViewById(R.id.txt_amenities_title);
            TextView amenitiesTxtView = (TextView) childView.findViewById(R.id.txt_amenities);
            titleTxtView.setVisibility(View.GONE);
            amenitiesTxtView.setVisibility(View.INVISIBLE);
            parentLayout.addView(childView);
            alertDialog.setView(headerView);
            alertDialog.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = alertDialog.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnShowListener(dialogInterface -> setAmenitiesTitleAccessibility(dialog, dialogInterface));
            dialog.show();
        } catch (Exception exep) {
            exep.printStackTrace();
        }
    }


    /**
     * Shows one message with an "Ok" button. Unlike the list dialogs it has no accessibility
     * handling for its title.
     */
    public void showMessageDialog(String dialogTitle, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(dialogTitle);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Fills the preview from the search result before full details arrive: header image, shimmer,
     * preloaded name, address and rating, and the smart badge. The image counter and the bottom
     * bar stay hidden until setProperties shows them.
     */
    public void preloadHotelData(HotelSearchResultsData searchResultsData) {
        ImageView headerImageView = getActivity().findViewById(R.id.image_hotel);
        if (searchResultsData.getImageUrl() != null && !searchResultsData.getImageUrl().isEmpty())
            PicassoUtils.newInstance().loadImage(getActivity(), searchResultsData.getImageUrl(),
                    headerImageView, R.drawable.hotel_default_small_image, 720, 1280);
        getActivity().findViewById(R.id.layout_image_count).setVisibility(View.GONE);
        shimmerLayout = (LinearLayout) getActivity().findViewById(R.id.layout_shimmer_loading);
        shimmerLayout.setVisibility(View.VISIBLE);
        AppCommonUtils.showShimmer(shimmerLayout);
        ((TextView) getView().findViewById(R.id.txt_hotel_name_pre_laoded)).setText(searchResultsData.getHotelName());
        ((TextView) getView().findViewById(R.id.txt_hotel_address_pre_loaded)).setText(searchResultsData.getLocation());
        if (searchResultsData.getPropertyType() != null && searchResultsData.getPropertyType().equalsIgnoreCase("HomeStay")) {
            getView().findViewById(R.id.hotel_ratingbar_pre_loaded).setVisibility(View.GONE);
        } else {
            ((RatingBar) getView().findViewById(R.id.hotel_ratingbar_pre_loaded)).setRating(searchResultsData.getComfortRating());
        }
        if (searchResultsData.isYatraSmart()) {
            getView().findViewById(R.id.yatra_smart_layout).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.yatra_smart_layout).setVisibility(View.GONE);
        }
        getActivity().findViewById(R.id.bottom_bar_layout).setVisibility(View.GONE);

    }

    /**
     * Above 4 gives Excellent, exactly 4 gives Very Good, and strictly between 3 and 4 gives Good.
     * So 4.5, 4.0 and 3.5 map to those three labels, while 3.0 and lower return an empty string.
     */
    public String getRatingLabel(float tripAdvisorRating) {
        if (tripAdvisorRating > 4.0) {
            return getString(R.string.new_hotel_detail_trip_advisor_Excellent_rating_txt);
        } else if (tripAdvisorRating == 4.0) {
            return getString(R.string.new_hotel_detail_trip_advisor_very_good_rating_txt);
        } else if (tripAdvisorRating > 3.0 && tripAdvisorRating < 4.0) {
            return getString(R.string.new_hotel_detail_trip_advisor_good_rating_txt);
        }
        return "";
    }

    /**
     * Hides the rating block when the rating string is missing, empty or parses to 0. A parse
     * failure is only logged, and the later fields fall back to 0 through parseFloatOrDefault. The
     * review count is truncated to an int: "128" shows "128 Reviews", and "0" or unparseable text
     * hides the label.
     */
    public void setupTripAdvisorRating() {
        LinearLayout ratingLayout = getView().findViewById(R.id.layout_trip_advisor_rating);
        if (hotelDetails.getReviewDetails() != null) {
            if (hotelDetails.getReviewDetails().getReviewRating() == null || hotelDetails.getReviewDetails().getReviewRating().isEmpty()) {
                getView().findViewById(R.id.layout_trip_advisor).setVisibility(View.GONE);
                return;
            }
            try {
                float rating = Float.parseFloat(hotelDetails.getReviewDetails().getReviewRating());
                if (rating == 0f) {
                    getView().findViewById(R.id.layout_trip_advisor).setVisibility(View.GONE);
                    return;
                }
                ((TextView) getView().findViewById(R.id.txt_reviews_number_out_of_five)).setText(formatRating(hotelDetails.getReviewDetails().getReviewRating()) + "/5");
                ((TextView) getView().findViewById(R.id.txt_reviews_number_out_of_five)).setContentDescription(hotelDetails.getReviewDetails().getReviewRating() + "out of 5");

                if (hotelDetails.getReviewDetails().getReviewRating() != null) {
                    ((LinearLayout) getView().findViewById(R.id.rating_linear_layout)).setContentDescription(hotelDetails.getReviewDetails().getReviewRating() + "out of 5" + getRatingLabel(parseFloatOrDefault(hotelDetails.getReviewDetails().getReviewRating(), 0f)));
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            int reviewCount = (int) parseFloatOrDefault(hotelDetails.getReviewDetails().getTotalUserReviews(), 0f);
            if (reviewCount == 0) {
                getView().findViewById(R.id.txt_trip_advisor_no_of_reviews).setVisibility(View.GONE);
            } else {
                ((TextView) getView().findViewById(R.id.txt_trip_advisor_no_of_reviews)).setText(hotelDetails.getReviewDetails().getTotalUserReviews() + " Reviews");
            }
            ((TextView) getView().findViewById(R.id.txt_trip_advisor_total_review)).setText(getRatingLabel(parseFloatOrDefault(hotelDetails.getReviewDetails().getReviewRating(), 0f)));
            ((RatingBar) getView().findViewById(R.id.hotel_tripadvisor_rating_bar)).setRating(parseFloatOrDefault(hotelDetails.getReviewDetails().getReviewRating(), 0f));
            try {
                ratingLayout.setContentDescription(hotelDetails.getReviewDetails().getReviewRating() + "out of 5" + getRatingLabel(parseFloatOrDefault(hotelDetails.getReviewDetails().getReviewRating(), 0f)) + " " + hotelDetails.getReviewDetails().getTotalUserReviews() + " Reviews");

            } catch (Exception e) {
                DebugLog.error(e.toString());
            }


        }

        // Only the first review is shown, its text capped at two lines and its bottom divider
        // hidden. An empty or missing review list hides the read-more link.
        if (hotelDetails.getReviewDetails() != null && hotelDetails.getReviewDetails().getReviews() != null) {
            ArrayList<ReviewDetails> reviewsArray = hotelDetails.getReviewDetails().getReviews();
            if (reviewsArray.size() > 0) {
                LinearLayout reviewLayout = getView().findViewById(R.id.layout_trip_advisor_reviews);
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                if (reviewsArray.size() > 0) {
                    View childView = inflater.inflate(R.layout.row_trip_advisor_user_reviews, null);
                    ReviewDetails reviewDetails = reviewsArray.get(0);
                    TextView reviewTitle = (TextView) childView.findViewById(R.id.txt_trip_advisor_user_review_title);
                    TextView reviewerInfo = (TextView) childView.findViewById(R.id.txt_trip_advisor_user_review_by_and_date);
                    TextView reviewDesc = (TextView) childView.findViewById(R.id.txt_trip_advisor_user_review_desc);
                    TextView reviewInfo = (TextView) childView.findViewById(R.id.txt_rating_number_out_of_five);
                    LinearLayout user_review_list = (LinearLayout) childView.findViewById(R.id.tripAdvisor_ll);

                    reviewInfo.setText(formatRating("" + reviewDetails.getRating()) + "/5");
                    reviewTitle.setText(reviewDetails.getReviewedBy());
                    reviewerInfo.setText(reviewDetails.getReviewDateTime());
                    reviewDesc.setText(reviewDetails.getDescription());
                    reviewDesc.setMaxLines(2);
                    user_review_list.setContentDescription(formatRating(reviewDetails.getRating() + "out of 5" + reviewDetails.getReviewedBy() + reviewDetails.getReviewDateTime()));
                    childView.findViewById(R.id.bottom_divider).setVisibility(View.GONE);
                    Log.d("team", "inside show trip");
                    reviewLayout.addView(childView);
                    Log.d("team", "crash");
                }
            } else {
                getView().findViewById(R.id.txt_trip_advisor_read_more_reviews).setVisibility(View.GONE);
            }
        } else {
            getView().findViewById(R.id.txt_trip_advisor_read_more_reviews).setVisibility(View.GONE);
        }

        // The listener is attached even when the link is hidden. A tap logs the event and opens
        // the full reviews through the activity, anchored on the rating layout.
        getView().findViewById(R.id.txt_trip_advisor_read_more_reviews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "hotels");
                    analyticsParams.put("activity_name", "HotelDetailActivity");
                    if (hotelDetails != null && hotelDetails.getPropertyType() != null
                            && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                        analyticsParams.put("method_name", "Hotels Home Stay Detail Read More Review Btn Click");
                    } else {
                        analyticsParams.put("method_name", "Hotel Detail Read More Review Btn Click");
                    }
                    analyticsParams.put("param1", "Read More Reviews");
                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception exep) {
                    DebugLog.error(exep.getMessage());
                }
                ((HotelDetailActivity) getActivity()).openTripAdvisorReviews(ratingLayout, hotelDetails);
            }
        });
    }

    /**
     * Sets the "STARTING FROM" label and the button text. The price comes from the first room of
     * the first room type, or from the entire-property total when there are no room types. With
     * neither, the button is disabled. lowestPriceLayout is also captured here for
     * showLowestPriceGuarantee.
     */
    public void setupPriceAndButton() {
        TextView txtTotalPrice = getActivity().findViewById(R.id.txt_total_amount);
        LinearLayout parentTotalAmountLayout = getActivity().findViewById(R.id.parent_total_amount);
        TextView txtTotalAmount = getActivity().findViewById(R.id.txt_total_price);
        TextView txtForXnightText = getActivity().findViewById(R.id.txt_for_x_night);

        lowestPriceLayout = getActivity().findViewById(R.id.layout_lowest_price);

        // The tax note shows only when the session flag is on and the property is not a HomeStay
        // (compared in any case). A null property type counts as not HomeStay.
        if (YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS && hotelDetails != null && !"homeStay".equalsIgnoreCase(hotelDetails.getPropertyType())) {
            txtForXnightText.setVisibility(View.VISIBLE);
            txtForXnightText.setText(R.string.single_night_tax);
        } else {
            txtForXnightText.setVisibility(View.GONE);
        }

        Button btnProceed = (Button) getActivity().findViewById(R.id.proceed_button);
        txtTotalPrice.setText("STARTING\nFROM");
        txtTotalPrice.setContentDescription("starting from");
        btnProceed.setText("Select Room");


        // The room-type branch wins when present. Its button delegates to openRoomSelection, which
        // sends the full analytics set.
        if (hotelDetails != null && hotelDetails.getRoomTypes() != null && hotelDetails.getRoomTypes().size() > 0) {

            HotelRoomTypeDetails details = hotelDetails.getRoomTypes().get(0);
            if (details.getRooms() != null) {
                txtTotalAmount.setText(TextFormatter.formatPriceText(details.getRooms().get(0).getTotalRoomPrice(), getActivity()));
                txtTotalAmount.setContentDescription(TextFormatter.formatPriceText(details.getRooms().get(0).getTotalRoomPrice(), getActivity()));
                parentTotalAmountLayout.setContentDescription("Starting From " + TextFormatter.formatPriceText(details.getRooms().get(0).getTotalRoomPrice(), getActivity()));
            }
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRoomSelection();
                }

            });
            txtTotalAmount.setVisibility(View.VISIBLE);
            txtTotalPrice.setVisibility(View.VISIBLE);
        } else if (hotelDetails != null && hotelDetails.getHotelEntireProperty() != null &&
                hotelDetails.getHotelEntireProperty().getRoomsArrayList() != null &&
                hotelDetails.getHotelEntireProperty().getRoomsArrayList().size() > 0) {
            // Entire-property listings send a shorter analytics event whose only parameter is the
            // total price. This launch omits the payment-method extra that openRoomSelection adds.
            final HotelEntireProperty entireProperty = hotelDetails.getHotelEntireProperty();
            txtTotalAmount.setText(TextFormatter.formatPriceText(entireProperty.getTotalRoomPrice(), getActivity()));
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ((HotelDetailActivity) requireActivity()).logEvent("Select Room", "Button", "HotelDetailActivity", "HotelSearchResultsActivity");
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name", "hotels");
                        analyticsParams.put("activity_name", "HotelDetailActivity");
                        if (hotelDetails != null && hotelDetails.getPropertyType() != null
                                && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                            analyticsParams.put("method_name", "Hotels Home Stay Detail Select Room Btn Click");
                        } else {
                            analyticsParams.put("method_name", "Hotel Detail Select Room Btn Click");
                            analyticsParams.put("isFromHotelDetailSelectRoomBtn", "Yes");
                        }
                        analyticsParams.put("param1", "Room: " + entireProperty.getTotalRoomPrice());
                        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception exep) {
                        DebugLog.error(exep.getMessage());
                    }
                    Intent intent = new Intent(getActivity(), HotelSelectRoomActivity.class);
                    intent.putExtra("isNearByFlow", isNearByFlow);
                    getActivity().startActivityForResult(intent, 3020);
                }

            });
            txtTotalAmount.setVisibility(View.VISIBLE);
            txtTotalPrice.setVisibility(View.VISIBLE);
        } else {
            disableProceedButton();
        }
    }

    /**
     * Swaps the shimmer for the real content and runs every section builder. It needs the fields
     * from findViews. Most builders run only when hotelDetails is set, while the image slider and
     * the lowest-price check run either way.
     */
    public void setProperties() {


        Log.d("team", "inside show properties");
        shimmerLayout = (LinearLayout) getActivity().findViewById(R.id.layout_shimmer_loading);
        AppCommonUtils.clearShimmer(shimmerLayout);
        shimmerLayout.setVisibility(View.GONE);
        getView().findViewById(R.id.layout_main).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.bottom_bar_layout).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.bottom_bar_layout).setClickable(true);
        setupImageSlider();
        if (hotelDetails != null) {
            populateHotelHeader();
            setupMapButton();
            setupTripAdvisorRating();
            showLandmarks(0, false, false);
            showAmenities(hotelDetails.getHotelAmenitiesValueArrayList());
            showYatraSmartItems(YatraSmartObject.getYatraSmartObject(hotelDetails.getHotelYatraSmartList()));
            showCovidGuidelines(0, false, false);
            showYatraSmartVouchers(hotelDetails.getYatraSmartVouchers());
            populatePolicies();
            if (hotelDetails.isYatraSmart()) {
                getView().findViewById(R.id.yatra_smart_layout).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.yatra_smart_layout).setVisibility(View.GONE);
            }

            // The date row is skipped entirely in the hotel-tonight flow. With no room types and
            // no entire-property rooms it goes into the post-execute layout with the no-room
            // notice; otherwise it goes into the pre-execute layout, and the other layout is
            // hidden.
            if (!HotelSharedPreferenceUtils.getIsHotelTonight(getActivity())) {
                if ((hotelDetails == null || hotelDetails.getRoomTypes() == null || hotelDetails.getRoomTypes().size() <= 0) && (hotelDetails.getHotelEntireProperty() == null || hotelDetails.getHotelEntireProperty().getRoomsArrayList() == null || hotelDetails.getHotelEntireProperty().getRoomsArrayList().size() <= 0)) {
                    addDateAndRoomRow(postExecuteDatesLayout);
                    postExecuteDatesLayout.setVisibility(View.VISIBLE);
                    preExecuteDatesLayout.setVisibility(View.GONE);
                } else {
                    addDateAndRoomRow(preExecuteDatesLayout);
                    postExecuteDatesLayout.setVisibility(View.GONE);
                    preExecuteDatesLayout.setVisibility(View.VISIBLE);
                }
            }


            // Has to run before showLowestPriceGuarantee, because this call is where
            // lowestPriceLayout gets assigned.
            setupPriceAndButton();
            showOtherPolicies(hotelDetails.getHotelOtherPolicies());
            setupCoupleFriendlyIcon();
            setupWomenFriendlyIcon();
            setupEcoPlusIcon();
            setupNidhiInfoIcon();
        }
        final NestedScrollView nestedScrollView = getActivity().findViewById(R.id.nested_scroll_view);
        showLowestPriceGuarantee(nestedScrollView);
        // Posted so that the scroll reset runs after the layout pass caused by the new content,
        // and the page opens at the top.
        new Handler().post(new Runnable() {

            @Override
            public void run() {

                nestedScrollView.scrollTo(0, 0);
            }
        });

        // Measures the bottom bar with no limits and fixes its height to the result, once the
        // content set above is in place.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                try {
                    View bottomBarLayout = getActivity().findViewById(R.id.bottom_bar_layout);
                    if (bottomBarLayout != null) {
                        bottomBarLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int height = bottomBarLayout.getMeasuredHeight();
                        final ViewGroup.LayoutParams layoutParams = bottomBarLayout.getLayoutParams();
                        layoutParams.height = height;
                        bottomBarLayout.setLayoutParams(layoutParams);
                        bottomBarLayout.requestLayout();
                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

            }
        });
    }

    /**
     * Null gives the default, "4.5" gives 4.5f and "n/a" gives the default. Float.parseFloat trims
     * surrounding whitespace, so " 3 " gives 3.0f.
     */
    private float parseFloatOrDefault(String value, float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }


    /**
     * Required by CalendarView.OnDateChangeListener; no action is taken on a date change.
     */
    @Override
    public void onSelectedDayChange(@NonNull CalendarView calendarView, int i, int i1, int i2) {

    }

    /**
     * The order is required: findViews assigns the fields that initialiseData and setProperties
     * use.
     */
    public void initializeHotelView() {
        findViews();
        initialiseData();
        setProperties();
    }

    /**
     * The pager, image counter and pager container belong to the activity's layout, and the rest
     * come from this fragment's view, so the fragment must be attached with its view created.
     * Tapping the counter opens the gallery too.
     */
    public void findViews() {
        Log.d("team", "inside initialize views");
        imageViewPager = getActivity().findViewById(R.id.view_pager);
        imageCountText = getActivity().findViewById(R.id.txt_hotel_image_number);
        viewPagerLayout = (RelativeLayout) getActivity().findViewById(R.id.layout_view_pager);
        imageCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHotelImageGallery();
            }
        });
        preExecuteDatesLayout = getView().findViewById(R.id.layout_check_in_and_check_out_pre_execute);
        postExecuteDatesLayout = getView().findViewById(R.id.layout_check_in_and_check_out_post_execute);
        galaDinnerStrip = getView().findViewById(R.id.gala_dinner_strip);
        descriptionView = getView().findViewById(R.id.hotel_description_view);
        weekendContainer = getView().findViewById(R.id.layout_weekend_container);
        coupleFriendlyIcon = getView().findViewById(R.id.tv_couple_friendly);
        womenFriendlyIcon = getView().findViewById(R.id.iv_women_friendly);
        ecoPlusIcon = getView().findViewById(R.id.iv_eco_plus);
        nidhiInfoIcon = getView().findViewById(R.id.iv_nidhi_info);
    }

    /**
     * Forwards a completed slot-dialog choice to the activity. It is dropped when the fragment is
     * detached or the activity is finishing.
     */
    private class DateSelectionListener implements ModifyDateTimeFragment.SearchListener {
        @Override
        public void onSearch(TimeSlot checkInSlot, TimeSlot checkOutSlot, Date checkInDate, Date checkOutDate) {
            // Guards against the dialog reporting back after the screen has begun to close, when
            // the cast and the activity call would no longer be meaningful.
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((HotelDetailActivity) getActivity()).onDatesChanged(checkInSlot, checkOutSlot, checkInDate, checkOutDate);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
