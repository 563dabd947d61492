/*
 * Turns a list of hotel search results into list rows, binding one result per row with its price,
 * savings, badges, amenities, ratings and shortlist state. getView picks a row kind per position:
 * a promotional ecash strip, a plain "recommended" header, or a hotel card that getHotelRowView
 * inflates or recycles before bindDomesticHolder fills it. The activity's showEcashStrip flag is
 * shared state. When it is set, getCount adds one row and both binders shift the list position
 * down by one to reach the data index. One call order matters: binding the first hotel can flag
 * the second item as recommended, and the label appears only when that second row is bound
 * afterwards. bindInternationalHolder fills a simpler card layout using the same banner, offer and
 * shortlist rules.
 */
package com.zalritro.hotels.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;
import app.login.LoginEntryPoint;

import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.domains.GuaranteeInfosItem;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.YatraSmartObject;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.fragments.SmartFeaturesSheet;
import com.zalritro.hotels.interfaces.OnHotelChangeDateClickListner;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.hotels.utils.HotelSearchAdapterHolderUtility;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HotelSearchResultsAdapter extends ArrayAdapter<HotelSearchResultsData> {
    /**
     * Passed unchanged to every showSpecialOffer call; this class never adds entries to it.
     */
    protected HashMap<String, Object> extraParams = new HashMap<>();
    private Context context;
    private ShortlistClickListener shortlistListener;
    private String payLaterText;
    /**
     * When true, every hotel row shows the hotel's distance followed by " KM".
     */
    private boolean showDistance;
    /**
     * The context cast to the search activity, used to build analytics payloads; the four-argument
     * constructor leaves it null, which is why sendShortlistTracking checks it.
     */
    private HotelSearchResultsActivity activity;
    /**
     * Suppresses the promotional banner in domestic rows; bindInternationalHolder does not read
     * it.
     */
    private boolean hideBanner;
    private String bannerUrl;
    /**
     * Data index, kept as a string, of the row that carries the promotional banner; it is parsed
     * again on each bind, and an empty or unparsable value is treated as index 0.
     */
    private String bannerPosition;
    /**
     * URL opened with ACTION_VIEW when the banner is tapped; a null or empty value leaves the
     * banner disabled.
     */
    private String redirectUrl;
    /**
     * View type ids returned by getItemViewType; the list requires them to fall in
     * 0..getViewTypeCount()-1, and the three values 0, 1 and 2 fill that range exactly when header
     * mode reports a count of 3.
     */
    private int viewTypeRecommended = 1;
    private int viewTypeHotel = 2;
    private HotelBookingRequestObject bookingRequest;
    private int viewTypeEcash = 0;
    /**
     * Held only for callers through getScrollPosition and setScrollPosition; binding never reads
     * it.
     */
    private int scrollPosition = 0;
    /**
     * Once true, the first row is no longer highlighted as the meta hotel and the next item is no
     * longer flagged as recommended.
     */
    private boolean recommendedShown = false;
    private boolean hasHeaderType = false;
    /**
     * Items shown in SmartFeaturesSheet when a smart badge is tapped; the list is read at tap
     * time, so a later setYatraSmartItems call affects rows that are already bound.
     */
    private ArrayList<YatraSmartObject> yatraSmartItems;
    /**
     * These three fields come from setSimilarHotelsConfig; a non-HomeStay row whose hotel id
     * equals similarHotelId hosts the horizontal similar-hotels list.
     */
    private boolean showSimilarHotels;
    private String similarHotelId;
    private SimilarHotelsAdapter similarHotelsAdapter;
    /**
     * Finds the row's child views and packs them into wrappers, and formats ratings, persuasion
     * messages and offer dialogs.
     */
    private HotelSearchAdapterHolderUtility holderUtility;
    /**
     * Invoked from the "change dates" control on a row bound as viewTypeEcash.
     */
    private OnHotelChangeDateClickListner dateChangeListener;


    /**
     * Full constructor. It casts the context to HotelSearchResultsActivity, so any other context
     * throws ClassCastException here. In header mode it moves the banner index past the two
     * leading rows. A non-numeric bannerPosition makes parseInt throw from this constructor,
     * whereas the bind methods catch that failure later.
     */
    public HotelSearchResultsAdapter(Context context, int layoutResID, List<HotelSearchResultsData> objects, ShortlistClickListener shortListListener, boolean showDistance, boolean hideDynamicBanner, String bannerUrl, String bannerPosition, boolean hasHeaderType, OnHotelChangeDateClickListner dateChangeListener, HotelBookingRequestObject hotelBookingRequestObject, String url) {

        super(context, layoutResID, objects);
        this.context = context;
        payLaterText = context.getString(R.string.pay_later);
        this.showDistance = showDistance;
        activity = (HotelSearchResultsActivity) context;
        hideBanner = hideDynamicBanner;
        this.bannerUrl = bannerUrl;
        this.bannerPosition = bannerPosition;
        this.redirectUrl = url;
        this.hasHeaderType = hasHeaderType;
        this.dateChangeListener = dateChangeListener;
        // Header mode puts the ecash row and the recommended header at list positions 0 and 1, so
        // the banner index is shifted by two; for example, "3" becomes "5".
        if (hasHeaderType && !CommonUtils.isNullOrEmpty(bannerPosition)) {
            this.bannerPosition = String.valueOf(Integer.parseInt(bannerPosition) + 2);
        }
        try {
            shortlistListener = shortListListener;

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

        // The list starts empty, so the smart features sheet opens with no items until
        // setYatraSmartItems replaces it.
        yatraSmartItems = new ArrayList();
        bookingRequest = hotelBookingRequestObject;
        holderUtility = new HotelSearchAdapterHolderUtility();
    }


    /**
     * Hides all five amenity slots first, because recycled rows still show the previous hotel's
     * slots. It then fills slot i from amenities.get(i) for as many entries as exist. The fifth
     * slot also needs isFromPayLaterHotel, and both calls here pass false. For example, a hotel
     * with free cancellation and wifi shows those two items in slots one and two, and slots three
     * to five stay hidden.
     */
    private void bindAmenities(final HotelSearchAdapterHolderUtility.HotelSearchResultsWrapper wrapper, final boolean isFromPayLaterHotel, final List<HotelSearchAdapterHolderUtility.AmenitiesItem> amenities) {
        wrapper.llFirstAmenity.setVisibility(View.GONE);
        wrapper.llSecondAmenity.setVisibility(View.GONE);
        wrapper.llThirdAmenity.setVisibility(View.GONE);
        wrapper.llFourthAmenity.setVisibility(View.GONE);
        wrapper.llFifthAmenity.setVisibility(View.GONE);

        if (amenities.size() > 0) {
            wrapper.llFirstAmenity.setVisibility(View.VISIBLE);
            wrapper.tvFirstAmenity.setText(amenities.get(0).getDisplayText());
            wrapper.ivFirstAmenity.setImageResource(amenities.get(0).getImageResource());
        }
        if (amenities.size() > 1) {
            wrapper.llSecondAmenity.setVisibility(View.VISIBLE);
            wrapper.tvSecondAmenity.setText(amenities.get(1).getDisplayText());
            wrapper.ivSecondAmenity.setImageResource(amenities.get(1).getImageResource());
        }
        if (amenities.size() > 2) {
            wrapper.llThirdAmenity.setVisibility(View.VISIBLE);
            wrapper.tvThirdAmenity.setText(amenities.get(2).getDisplayText());
            wrapper.ivThirdAmenity.setImageResource(amenities.get(2).getImageResource());
        }
        if (amenities.size() > 3) {
            wrapper.llFourthAmenity.setVisibility(View.VISIBLE);
            wrapper.tvFourthAmenity.setText(amenities.get(3).getDisplayText());
            wrapper.ivFourthAmenity.setImageResource(amenities.get(3).getImageResource());
        }
        if (amenities.size() > 4 && isFromPayLaterHotel) {
            wrapper.llFifthAmenity.setVisibility(View.VISIBLE);
            wrapper.tvFifthAmenity.setText(amenities.get(4).getDisplayText());
            wrapper.ivFifthAmenity.setImageResource(amenities.get(4).getImageResource());
        }
    }

    /**
     * Collects up to four amenity entries in a fixed order (cancellation, breakfast, wifi, pet
     * friendly), so the size is 0 to 4 and a given amenity's slot depends on which earlier ones
     * are present.
     */
    private List<HotelSearchAdapterHolderUtility.AmenitiesItem> buildAmenities(HotelSearchResultsData data) {
        List<HotelSearchAdapterHolderUtility.AmenitiesItem> amenities = new ArrayList<>();
        if (data.isFreeCancel()) {
            amenities.add(new HotelSearchAdapterHolderUtility.AmenitiesItem(context.getString(R.string.new_hotel_free_cancellation_txt), R.drawable.tick_icon_new));
        }
        if (data.isFreeBreakfast()) {
            amenities.add(new HotelSearchAdapterHolderUtility.AmenitiesItem(context.getString(R.string.new_hotel_free_breakfast_txt), R.drawable.free_breakfast_new));
        }
        if (data.isFreeWifi()) {
            amenities.add(new HotelSearchAdapterHolderUtility.AmenitiesItem(context.getString(R.string.new_hotel_free_wifi_txt), R.drawable.wifi_new));
        }
        if (data.isPetFriendly()) {
            amenities.add(new HotelSearchAdapterHolderUtility.AmenitiesItem(context.getString(R.string.new_hotel_pet_friendly_txt), R.drawable.ic_pet_friendly));
        }
        return amenities;
    }


    /**
     * Sends a "Shortlist" analytics action with the searched city, the hotel's location and its
     * name. It reads the shortlist flag after onShortlistClicked has run, so it reports whatever
     * state the listener left on the item, and it sends only when that flag is 1. The city comes
     * from the booking request stored in shared preferences, not from the bookingRequest field.
     */
    private void sendShortlistTracking(HotelSearchResultsData data) {

        HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(getContext());
        if (null != activity && data.getIsHotelShortlised() == 1) {
            OmniturePOJO omniturePOJO = activity.buildOmniturePojo("hotels");
            HashMap<String, String> omnitureMap = new HashMap<String, String>();
            omnitureMap.put("adobe.srp.city", hotelBookingRequestObject.getLocationInfo().getCityName());
            omnitureMap.put("adobe.srp.loc", data.getLocation());
            omnitureMap.put("adobe.srp.name", data.getHotelName());
            omnitureMap.put("adobe.event.sl", "1");
            omniturePOJO.setMap(omnitureMap);
            omniturePOJO.setActionName("Shortlist");
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        }

    }


    /**
     * Binds one domestic hotel card. position arrives as the list position and is turned into the
     * data index; totalSize is the raw data count. The method sets banner spacing and visibility,
     * the first-row recommended highlight, the badges, offers, prices, amenities, ratings,
     * shortlist state and sold-out state, and finally the accessibility text. Every view it
     * touches is set on each call, because recycled cards keep their previous hotel's state.
     */
    private void bindDomesticHolder(final HotelSearchAdapterHolderUtility.HotelSearchResultsWrapper wrapper, int position, int viewType, int totalSize) {
        //Shift position by one due to ecash  is at first position always
        position = ((HotelSearchResultsActivity) context).showEcashStrip ? position - 1 : position;
        final HotelSearchResultsData item = getItem(position);
        // Keeps the shifted data index for the "n of total" accessibility text built at the end.
        int pos = position;
        // First hotel: it gets 16dp of top padding only when the banner sits at a non-zero index,
        // so it is not spaced as if a banner were above it.
        if (position == 0) {
            if (!CommonUtils.isNullOrEmpty(bannerPosition)) {
                if (Integer.parseInt(bannerPosition) != 0) {
                    wrapper.relativeLayout.setPadding(0, PixelUtil.dpToPx(getContext(), 16), 0, 0);
                } else {
                    wrapper.relativeLayout.setPadding(0, 0, 0, 0);
                }
            }

            // post defers the margin change until the view's message queue runs it, after this
            // bind returns, when the banner view has its layout params from its parent.
            wrapper.hotelBannerIV.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params =
                            (ViewGroup.MarginLayoutParams) wrapper.hotelBannerIV.getLayoutParams();
                    params.topMargin = dipToPixels(10);
                    wrapper.hotelBannerIV.setLayoutParams(params);
                    wrapper.hotelBannerIV.requestLayout();
                    wrapper.hotelBannerIV.invalidate();
                }
            });
        } else {
            // Other rows get a 2dp banner margin when the banner index is positive; the padding
            // reset below clears any 16dp left from a recycled first-row view.
            if (!CommonUtils.isNullOrEmpty(bannerPosition) && Integer.parseInt(bannerPosition) > 0) {
                wrapper.hotelBannerIV.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.MarginLayoutParams params =
                                (ViewGroup.MarginLayoutParams) wrapper.hotelBannerIV.getLayoutParams();
                        params.topMargin = dipToPixels(2);
                        wrapper.hotelBannerIV.setLayoutParams(params);
                        wrapper.hotelBannerIV.requestLayout();
                        wrapper.hotelBannerIV.invalidate();
                    }
                });

            }
            wrapper.relativeLayout.setPadding(0, 0, 0, 0);
        }
        // getAddRecommended is set only by the position-0 match below. The inflated view is added
        // as child 0, so it sits above the rest of the card; a label left by an earlier bind of
        // this view is removed first (a row layout without ll_hotel_srp_item has none).
        View recommendedLabel = wrapper.llHotelSrpItem != null ? wrapper.llHotelSrpItem.findViewWithTag("recommended_label") : null;
        if (recommendedLabel != null) {
            wrapper.llHotelSrpItem.removeView(recommendedLabel);
        }
        if (position == 1 && item.getAddRecommended()) {
            LayoutInflater vi;
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent ignores the root's layout params, so the label takes
            // default params when added to the card.
            View v = vi.inflate(R.layout.text_view, null);
            v.setTag("recommended_label");
            wrapper.llHotelSrpItem.addView(v, 0);
        }
        // The first hotel is highlighted only if recommendedShown is false, the stored meta TTL
        // has not passed, and the stored meta hotel id value contains this hotel's id. The
        // highlight removes the card elevation and uses the red rounded background. It also flags
        // the next data item, so that item gets the "recommended" label when row 1 binds later.
        if (!recommendedShown && System.currentTimeMillis() <= HotelSharedPreferenceUtils.getMetaCiKeyTTL(context) && position == 0 && HotelSharedPreferenceUtils.getMetaHotelId(context) != null) {
            if (HotelSharedPreferenceUtils.getMetaHotelId(context).contains(item.getHotelId())) {
                wrapper.cardView.setCardElevation(CommonUtils.getPixelFromDp(context, 0));
                wrapper.llHotelSrpItem.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_red_background));
                // Guards that a second data item exists before it is flagged; super.getCount() is
                // used so the extra strip row does not count.
                if (super.getCount() > 1) {
                    HotelSearchResultsData nextDataItem = getItem(position + 1);
                    nextDataItem.setAddRecommended(Boolean.TRUE);
                }
            }
        }
        // Falls back to index 0 when the banner index is empty or unparsable; with bannerPosition
        // "2" and no header mode, the banner shows above the third hotel.
        int positionToShow = 0;
        try {
            positionToShow = !CommonUtils.isNullOrEmpty(bannerPosition) ? Integer.parseInt(bannerPosition) : 0;
        } catch (NumberFormatException e) {
            DebugLog.error(e.getMessage());
        }

        if (bannerUrl != null && !bannerUrl.isEmpty() && position == positionToShow && !hideBanner) {
            wrapper.hotelBannerIV.setVisibility(View.VISIBLE);
            PicassoUtils.newInstance().loadImage(context, bannerUrl, wrapper.hotelBannerIV, R.drawable.hotel_default_small_image);
        } else {
            wrapper.hotelBannerIV.setVisibility(View.GONE);
        }

        // A disabled view does not deliver clicks, so the listener attached below fires only when
        // redirectUrl is non-empty.
        wrapper.hotelBannerIV.setEnabled(true);
        if (AppCommonUtils.isNullOrEmpty(redirectUrl)) {
            wrapper.hotelBannerIV.setEnabled(false);
            wrapper.hotelBannerIV.setOnClickListener(null);
        }

        wrapper.hotelBannerIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context == null)
                    return;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                context.startActivity(browserIntent);
                sendBannerClickEvent();
            }
        });

        // The placeholder is set first so a recycled card does not show the previous hotel's photo
        // while the new one loads; spaces in the URL are encoded as %20.
        wrapper.previewImageView.setImageResource(R.drawable.hotel_default_small_image);
        if (item.getImageUrl() != null && !item.getImageUrl().isEmpty())
            PicassoUtils.newInstance().loadImage(context, item.getImageUrl().replace(" ", "%20"), wrapper.previewImageView, R.drawable.hotel_default_small_image, 120, 120);

        // Badge area: the smart badge wins and hides the featured label; otherwise a non-empty sT
        // text fills the featured label; otherwise the label reads "FEATURED" only for featured
        // hotels. A non-smart hotel with sT "Top pick" therefore shows "Top pick" whether or not
        // it is featured.
        if (item.isYatraSmart()) {
            wrapper.yatraSmart.setVisibility(View.VISIBLE);
            wrapper.yatraSmart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmartFeaturesSheet smartFeaturesSheet = SmartFeaturesSheet.newInstance(yatraSmartItems);
                    smartFeaturesSheet.show(((HotelSearchResultsActivity) getContext()).getSupportFragmentManager(), smartFeaturesSheet.getTag());
                    HotelOmnitureHelper.sendYatraSmartActionEvents(activity, "smart_logo", "voyago smart logo", getContext());
                }
            });
            wrapper.featuredHotelWrapperView.setVisibility(View.GONE);
        } else if (!CommonUtils.isNullOrEmpty(item.getsT())) {
            wrapper.yatraSmart.setVisibility(View.GONE);
            wrapper.featuredHotelWrapperView.setVisibility(View.VISIBLE);
            wrapper.featuredHotelWrapperView.setText(item.getsT());
        } else {
            wrapper.yatraSmart.setVisibility(View.GONE);
            if (item.isFeaturedHotel()) {
                wrapper.featuredHotelWrapperView.setVisibility(View.VISIBLE);
                wrapper.featuredHotelWrapperView.setText("FEATURED");
            } else
                wrapper.featuredHotelWrapperView.setVisibility(View.GONE);
        }

        //COVID SETTING
        if (item.isSafetyAssured()) {
            wrapper.yatraCovidSafeteyImg.setVisibility(View.VISIBLE);
            wrapper.yatraCovidSafeteyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds one horizontal line per safety message, each a 22x22 pixel icon
                    // followed by the text; setMargins and the image size are in raw pixels, not
                    // dp.
                    List<String> safetyAssuredList = item.getMessages().getSafetyAssured();

                    LinearLayout linearLayout = new LinearLayout(getContext());
                    LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(Params);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i < safetyAssuredList.size(); i++) {
                        final String label = safetyAssuredList.get(i);

                        LinearLayout layout = new LinearLayout(getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(60, 15, 0, 0);

                        layout.setLayoutParams(layoutParams);
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                        layout.setGravity(Gravity.CENTER);


                        TextView textView = new TextView(getContext());
                        ImageView image = new ImageView(getContext());

                        textView.setText(label);
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_black_heading));
                        image.setImageResource(R.drawable.guidlines_click_img_icon);
                        image.setLayoutParams(new LinearLayout.LayoutParams(22, 22));
                        image.setPadding(0, 0, 6, 0);
                        layout.addView(image);
                        layout.addView(textView);

                        linearLayout.addView(layout);

                    }

                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
                    builderSingle.setTitle("Clean Pass");
                    builderSingle.setView(linearLayout);
                    builderSingle.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    builderSingle.show();

                }
            });
        } else {
            wrapper.yatraCovidSafeteyImg.setVisibility(View.GONE);
        }
        //Pay at Hotel
        if (GuaranteeType.isPayAtHotel(item.getGuaranteeItems())) {
            wrapper.yatraPayAtHotelBanner.setVisibility(View.VISIBLE);

            int bannerId = GuaranteeType.getGuaranteeTypeBasedOnList(item.getGuaranteeItems()) == GuaranteeType.GUARANTEE_REQUIRED ?
                    R.drawable.ic_book_now_pay_later : R.drawable.ic_pay_at_hotel;

            wrapper.yatraPayAtHotelBanner.setImageResource(bannerId);
            wrapper.yatraPayAtHotelBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The description is split on '|', giving one dialog line per part; "No
                    // prepayment|Pay on arrival" gives two lines. A missing info item or an empty
                    // description makes the tap do nothing.
                    GuaranteeInfosItem guaranteeInfosItem = GuaranteeType.getGuaranteeInfoItemBasedOnList(item.getGuaranteeItems());
                    if (guaranteeInfosItem == null || guaranteeInfosItem.getDescription().isEmpty()) {
                        return;
                    }
                    if (guaranteeInfosItem.getGuaranteeType().getLabel().equalsIgnoreCase(GuaranteeType.GUARANTEE_REQUIRED.getLabel())) {
                        HotelCommonUtils.showMoreInclusionDialog("Book Now, Pay Later", Arrays.asList(guaranteeInfosItem.getDescription().split("\\|")), context);
                    } else {
                        HotelCommonUtils.showMoreInclusionDialog("Pay at Hotel", Arrays.asList(guaranteeInfosItem.getDescription().split("\\|")), context);
                    }
                }
            });
        } else
            wrapper.yatraPayAtHotelBanner.setVisibility(View.GONE);


        // The badge container is shown when at least one of its three badges (smart, safety, pay
        // at hotel) is shown.
        if (item.isYatraSmart() || item.isSafetyAssured() || GuaranteeType.isPayAtHotel(item.getGuaranteeItems())) {
            wrapper.yatraSmartAndOtherParentLayout.setVisibility(View.VISIBLE);
        } else {
            wrapper.yatraSmartAndOtherParentLayout.setVisibility(View.GONE);
        }

        // The smart choice banner applies only outside international mode. It appears on the first
        // hotel only when the property is not a HomeStay, the remote config tag
        // "yatra_smart_banner" is "1", the stay time manager is not ready, the shortlist is not
        // being shown, and a booking request exists that is not pay-per-use. In any other case it
        // is hidden.
        if (!AppCommonsConstants2.IS_INTERNATIONAL) {
            //Show smart choice banner in hotel srp list
            if (position == 0 && !"HomeStay".equalsIgnoreCase(item.getPropertyType()) && FirebaseRemoteConfigSingleton.getTag("yatra_smart_banner").equalsIgnoreCase("1") && !StayTimeManager.getInstance().isReady() && !((HotelSearchResultsActivity) getContext()).isShortlistShown()) {
                if (bookingRequest != null && !bookingRequest.isPayPerUse()) {
                    wrapper.yatraSmartBanner.setVisibility(View.VISIBLE);
                    wrapper.yatraSmartBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent yatraSmartChoiceIntent = new Intent(context, WebViewActivity.class);
                            yatraSmartChoiceIntent.putExtra("url", "https://www.voyago.example/online/voyago-smart-hotel?withoutHeader=true");
                            yatraSmartChoiceIntent.putExtra("title", "Voyago Smart Choice");
                            context.startActivity(yatraSmartChoiceIntent);

                            HotelOmnitureHelper.sendYatraSmartActionEvents(activity, "smart_banner", "smart banner:Voyago Smart Choice", getContext());
                        }
                    });
                } else {
                    wrapper.yatraSmartBanner.setVisibility(View.GONE);
                }

            } else {
                wrapper.yatraSmartBanner.setVisibility(View.GONE);
            }
        }

        wrapper.emptyView.setVisibility(View.VISIBLE);


        wrapper.hotelNameTextView.setText(item.getHotelName());
        // Only the first value-added offer is shown, even when the list holds several.
        if (item.getVapList() != null && item.getVapList().size() > 0) {
            wrapper.vapOfferlayout.setVisibility(View.VISIBLE);
            wrapper.tvVapOfferMessage.setText(item.getVapList().get(0));
        } else {
            wrapper.vapOfferlayout.setVisibility(View.GONE);
        }

        // The couple friendly, women friendly and eco plus badges each need their flag, a non-null
        // messages object and a non-empty list; a tap opens a dialog with that list.
        if (item.isCoupleFriendly() && item.getMessages() != null) {
            if (item.getMessages().getCoupleFriendlyList() != null && item.getMessages().getCoupleFriendlyList().size() > 0) {
                wrapper.tvCoupleFriendlyMessage.setVisibility(View.VISIBLE);
                wrapper.tvCoupleFriendlyMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holderUtility.showSpecialOffer(item.getMessages().getCoupleFriendlyList(), context, extraParams, "Couple Friendly");
                    }
                });
            } else {
                wrapper.tvCoupleFriendlyMessage.setVisibility(View.GONE);
            }
        } else {
            wrapper.tvCoupleFriendlyMessage.setVisibility(View.GONE);
        }

        if (item.isWomenFriendly() && item.getMessages() != null) {
            if (item.getMessages().getWomenFriendlyList() != null && item.getMessages().getWomenFriendlyList().size() > 0) {
                wrapper.ivWomenFriendly.setVisibility(View.VISIBLE);
                wrapper.ivWomenFriendly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holderUtility.showSpecialOffer(item.getMessages().getWomenFriendlyList(), context, extraParams, "Women Friendly");
                    }
                });
            } else {
                wrapper.ivWomenFriendly.setVisibility(View.GONE);
            }
        } else {
            wrapper.ivWomenFriendly.setVisibility(View.GONE);
        }

        if (item.isEcoPlus() && item.getMessages() != null) {
            if (item.getMessages().getEcoPlusList() != null && item.getMessages().getEcoPlusList().size() > 0) {
                wrapper.ivEcoPlus.setVisibility(View.VISIBLE);
                wrapper.ivEcoPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holderUtility.showSpecialOffer(item.getMessages().getEcoPlusList(), context, extraParams, "Eco Plus");
                    }
                });
            } else {
                wrapper.ivEcoPlus.setVisibility(View.GONE);
            }
        } else {
            wrapper.ivEcoPlus.setVisibility(View.GONE);
        }


        // Savings strip. A positive promo discount reads "DEAL APPLIED!"; otherwise a positive gap
        // between the strike-off and display prices reads "SAVED!". Both show the gap: a
        // strike-off price of 5000 and a display price of 4200 give "You've saved" plus the
        // formatted 800.
        if (item.getPromoDiscount() > 0) {
            wrapper.specailofferlayout.setVisibility(View.VISIBLE);
            wrapper.tvDealApplied.setText("DEAL APPLIED!");
            wrapper.tvSavedAmount.setText("You've saved " + TextFormatter.formatPriceText((item.getStrikeOffPrice() - item.getDisplayPrice()), context));
        } else if ((item.getStrikeOffPrice() - item.getDisplayPrice()) > 0) {
            wrapper.specailofferlayout.setVisibility(View.VISIBLE);
            wrapper.tvDealApplied.setText("SAVED!");
            wrapper.tvSavedAmount.setText("You've saved " + TextFormatter.formatPriceText((item.getStrikeOffPrice() - item.getDisplayPrice()), context));
        } else {
            wrapper.specailofferlayout.setVisibility(View.GONE);
        }
        // The joined offer text is split into a list and stored back on the item on every bind, so
        // the "view offer" tap and later binds see it; the backslash prefix escapes the separator
        // for split's regex.
        if (!CommonUtils.isNullOrEmpty(item.getSpecialOffersListText()))
            item.setSpecialOffersList(Arrays.asList(item.getSpecialOffersListText()
                    .split("\\" + AppCommonsConstants2.ArrayJoinConstatnt)));
        if (item.getSpecialOffersList() != null && item.getSpecialOffersList().size() > 0) {

            wrapper.tvViewOffer.setVisibility(View.VISIBLE);
            wrapper.tvViewOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holderUtility.showSpecialOffer(item.getSpecialOffersList(), context, extraParams, "Offers");
                }
            });
        } else {
            wrapper.tvViewOffer.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(item.getLocation())) {
            wrapper.hotelAddressTextView.setVisibility(View.VISIBLE);
            wrapper.hotelAddressTextView.setText(item.getLocation());
        } else {
            wrapper.hotelAddressTextView.setVisibility(View.GONE);
        }

        wrapper.hotelCurrentPriceTextView.setText(TextFormatter.formatPriceText(item.getDisplayPrice(), context));


        // OR-ing the strike-through flag into the current flags leaves the other paint flags alone
        // and has no further effect on repeated binds.
        wrapper.hotelStrikeOutPriceTextView.setPaintFlags(wrapper.hotelStrikeOutPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        final List<HotelSearchAdapterHolderUtility.AmenitiesItem> amenities = buildAmenities(item);


        // Only HomeStays touch the instant book icon; both branches pass false, so the fifth
        // amenity slot never shows here.
        if (item.getPropertyType() != null && item.getPropertyType().equalsIgnoreCase("HomeStay")) {
            if (item.isInstantBook()) {
                wrapper.instantBookImageView.setVisibility(View.VISIBLE);
            } else {
                wrapper.instantBookImageView.setVisibility(View.GONE);
            }
            bindAmenities(wrapper, false, amenities);
        } else {
            bindAmenities(wrapper, false, amenities);
        }

        // The discount badge is hidden first and shown only for a positive discount percentage.
        // The strike-off price is shown only when it exceeds the display price; otherwise it is
        // made INVISIBLE, which keeps its space in the layout, unlike GONE.
        wrapper.offOnHotelLayout.setVisibility(View.GONE);
        if (item.getStrikeOffPrice() > 0 && item.getStrikeOffPrice() > item.getDisplayPrice()) {
            wrapper.hotelStrikeOutPriceTextView.setText(TextFormatter.formatPriceText(item.getStrikeOffPrice(), context));
            wrapper.hotelStrikeOutPriceTextView.setVisibility(View.VISIBLE);
        } else {
            wrapper.hotelStrikeOutPriceTextView.setText("");
            wrapper.hotelStrikeOutPriceTextView.setVisibility(View.INVISIBLE);
        }


        if (item.getDiscountPercentage() > 0) {
            wrapper.offOnHotelTextView.setText(item.getDiscountPercentage() + "% OFF");

            wrapper.offOnHotelLayout.setVisibility(View.VISIBLE);
        }

        wrapper.txtPriceType.setVisibility(View.GONE);
        if (item.getForXNights() != null && !item.getForXNights().isEmpty()) {
            wrapper.txtPriceType.setText(item.getForXNights());
            wrapper.txtPriceType.setVisibility(View.VISIBLE);
        }

        wrapper.txtDistance.setVisibility(View.GONE);
        if (showDistance) {
            wrapper.txtDistance.setVisibility(View.VISIBLE);
            wrapper.txtDistance.setText(item.getHotelDistance() + " KM");
        }

        // The item and its data index are stored as tags on the icon, so the shared click listener
        // reads the hotel currently bound to this recycled view rather than the one it was first
        // created for.
        if (item.getIsHotelShortlised() == 1) {
            wrapper.shortlistImageView.setImageResource(R.drawable.ic_shortlist_active_icon);
        } else {
            wrapper.shortlistImageView.setImageResource(R.drawable.ic_shortlist_inactive_icon);
        }
        wrapper.shortlistImageView.setTag(item);
        wrapper.shortlistImageView.setTag(R.id.shortlist_imageview, position);
        wrapper.shortlistImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = (int) v.getTag(R.id.shortlist_imageview);
                HotelSearchResultsData hotelSearchResultsData = (HotelSearchResultsData) v.getTag();

                // Without a listener a tap does nothing, and no tracking is sent.
                if (null != shortlistListener) {
                    shortlistListener.onShortlistClicked(v, hotelSearchResultsData, position);
                    sendShortlistTracking(hotelSearchResultsData);
                }
            }
        });


        // This shared rating setup runs for every hotel, then the container is hidden; only the
        // non-HomeStay branch below shows it again.
        wrapper.layoutAllHotelReviewAndRating.setVisibility(View.VISIBLE);


        if (item.getComfortRating() != 0.0) {
            // The int cast truncates, so 3.5 gives 3 stars here; the non-HomeStay branch later
            // sets the full 3.5.
            int rating = (int) item.getComfortRating();
            wrapper.hotelRatingBar.setRating(rating);
            wrapper.hotelRatingBar.setVisibility(View.VISIBLE);
        } else {
            wrapper.hotelRatingBar.setVisibility(View.VISIBLE);
        }

        wrapper.layoutTripAdvisor.setVisibility(View.VISIBLE);
        wrapper.tripAdvisorReviewsTextView.setVisibility(View.VISIBLE);
        if (item.getNoOfReviews() == 0) {
            wrapper.tripAdvisorReviewsTextView.setVisibility(View.GONE);
        } else {
            wrapper.tripAdvisorReviewsTextView.setText(item.getNoOfReviews() + " reviews");
        }

        wrapper.layoutAllHotelReviewAndRating.setVisibility(View.GONE);

        wrapper.layoutHomeStayReviewAndRating.setVisibility(View.GONE);
        wrapper.txtRoomLeft.setVisibility(View.GONE);
        // HomeStay cards use their own review block. The rating row is hidden when the rating is 0
        // but shown again when there are reviews; the category is shown as "# " followed by its
        // name; the bedroom count is hidden when it is 0.
        if (item.getPropertyType() != null && item.getPropertyType().equalsIgnoreCase("HomeStay")) {

            wrapper.layoutHomeStayReviewAndRating.setVisibility(View.VISIBLE);
            wrapper.layoutHomeStayTripAdvisor.setVisibility(View.VISIBLE);

            if (item.getReviewRating() != 0.0) {
                wrapper.txtHomeStayTripAdivsorRating.setText(holderUtility.getHotelReviewRatingInProperFormat(item.getReviewRating()));
                wrapper.txtHomeStayTripAdivsorRatingTitle.setText(holderUtility.getTripAdvisorRating(item.getReviewRating(), context));
            } else {
                wrapper.layoutHomeStayTripAdvisor.setVisibility(View.GONE);
            }

            wrapper.txtHomeStayTripAdivsorReview.setVisibility(View.VISIBLE);
            if (item.getNoOfReviews() == 0) {
                wrapper.txtHomeStayTripAdivsorReview.setVisibility(View.GONE);
            } else {
                wrapper.txtHomeStayTripAdivsorReview.setText(item.getNoOfReviews() + " reviews");
                wrapper.layoutHomeStayTripAdvisor.setVisibility(View.VISIBLE);
            }
            wrapper.layoutHomeStayPropertyType.setVisibility(View.VISIBLE);

            String propertyType = item.getCategoryItem();
            if (!CommonUtils.isNullOrEmpty(propertyType)) {
                wrapper.txtHotelPropertyTypeName.setText("# " + propertyType);
            } else {
                wrapper.layoutHomeStayPropertyType.setVisibility(View.GONE);
            }

            wrapper.layoutHomeStayNoOfBedrooms.setVisibility(View.VISIBLE);
            if (item.getTotalBedrooms() != 0) {
                wrapper.txtNoOfBedroomLeft.setText("" + item.getTotalBedrooms());
            } else {
                wrapper.layoutHomeStayNoOfBedrooms.setVisibility(View.GONE);
            }

        } else {
            wrapper.layoutAllHotelReviewAndRating.setVisibility(View.VISIBLE);
            wrapper.layoutHomeStayPropertyType.setVisibility(View.GONE);

            wrapper.hotelRatingBar.setRating(item.getComfortRating());
            wrapper.layoutTripAdvisor.setVisibility(View.VISIBLE);
            if (item.getReviewRating() != 0.0) {
                wrapper.tripAdvisorRatingTextView.setText(holderUtility.getHotelReviewRatingInProperFormat(item.getReviewRating()));
                wrapper.tripAdvisorRatingTitleTextView.setText(holderUtility.getTripAdvisorRating(item.getReviewRating(), context));
            } else {
                wrapper.layoutTripAdvisor.setVisibility(View.GONE);
            }

            wrapper.tripAdvisorReviewsTextView.setVisibility(View.VISIBLE);
            if (item.getNoOfReviews() == 0) {
                wrapper.tripAdvisorReviewsTextView.setVisibility(View.GONE);
            } else {
                wrapper.tripAdvisorReviewsTextView.setText(item.getNoOfReviews() + " reviews");
            }
            // parseInt chooses singular or plural: "1" gives "1 room left" and "3" gives "3 rooms
            // left". A non-numeric value throws, and getView then returns an empty view for this
            // row.
            if (item.getRoomsLeft() != null && !item.getRoomsLeft().isEmpty()) {
                wrapper.txtRoomLeft.setVisibility(View.VISIBLE);
                if (Integer.parseInt(item.getRoomsLeft()) == 1)
                    wrapper.txtRoomLeft.setText(item.getRoomsLeft() + " room left");
                else {
                    wrapper.txtRoomLeft.setText(item.getRoomsLeft() + " rooms left");
                }

            }

            // If the list already has an adapter, only a new horizontal layout manager is set and
            // the existing adapter is refreshed; otherwise similarHotelsAdapter is attached for
            // the first time.
            if (showSimilarHotels && item.getHotelId().equals(similarHotelId)) {
                wrapper.similarHotelLayout.setVisibility(View.VISIBLE);
                if (wrapper.similarHotelsList.getAdapter() != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    wrapper.similarHotelsList.setLayoutManager(layoutManager);
                    wrapper.similarHotelsList.getAdapter().notifyDataSetChanged();

                } else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    wrapper.similarHotelsList.setLayoutManager(layoutManager);
                    wrapper.similarHotelsList.setAdapter(similarHotelsAdapter);
                    similarHotelsAdapter.notifyDataSetChanged();
                }

            } else {
                wrapper.similarHotelLayout.setVisibility(View.GONE);
            }

            // The property text is shown only when the list has exactly one entry; two or more
            // keep it hidden.
            wrapper.hotelPropertyLinearLayout.setVisibility(View.GONE);
            if (item.getHotelPropertiesList() != null && item.getHotelPropertiesList().size() > 0) {
                if (item.getHotelPropertiesList().size() < 2) {
                    wrapper.hotelPropertyTxt.setText(item.getHotelPropertiesList().get(0));
                    wrapper.hotelPropertyLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    wrapper.hotelPropertyLinearLayout.setVisibility(View.GONE);
                }

            }

            wrapper.hotelPropertyLinearLayout.setVisibility(View.GONE);
            if (item.getHotelPropertiesList() != null && item.getHotelPropertiesList().size() > 0) {
                if (item.getHotelPropertiesList().size() < 2) {
                    wrapper.hotelPropertyTxt.setText(item.getHotelPropertiesList().get(0));
                    wrapper.hotelPropertyLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    wrapper.hotelPropertyLinearLayout.setVisibility(View.GONE);
                }

            }
        }

        wrapper.persuasionHackLinearLayout.setVisibility(View.GONE);
        wrapper.persuasionHackMessageTxt.setText("");
        wrapper.inHighDemandTxt.setVisibility(View.GONE);

        String mBottomMessage;

        // A bottom message supplied with the result wins and also shows the high-demand text;
        // otherwise holderUtility derives a persuasion message. The container is shown only if the
        // chosen message is non-empty.
        if (!CommonUtils.isNullOrEmpty(item.getbM())) {
            wrapper.inHighDemandTxt.setVisibility(View.VISIBLE);
            mBottomMessage = item.getbM();
        } else {
            wrapper.inHighDemandTxt.setVisibility(View.GONE);
            mBottomMessage = holderUtility.getPersuasionHackMessage(item);
        }

        if (!CommonUtils.isNullOrEmpty(mBottomMessage)) {
            wrapper.persuasionHackLinearLayout.setVisibility(View.VISIBLE);
            wrapper.persuasionHackMessageTxt.setText(mBottomMessage);
        }


        // Only header mode passes viewTypeEcash, for list position 0; that card is drawn as sold
        // out, with the price hidden and a change-dates action in its place.
        if (viewType == viewTypeEcash) {
            wrapper.ivSoldOut.setVisibility(View.VISIBLE);
            wrapper.llPrice.setVisibility(View.GONE);
            wrapper.rlSoldPlaceHolder.setVisibility(View.VISIBLE);
            wrapper.tvChangeDates.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateChangeListener.onHotelDateChangeFromSRP();
                }
            });
        } else {
            wrapper.ivSoldOut.setVisibility(View.GONE);
            wrapper.llPrice.setVisibility(View.VISIBLE);
            wrapper.rlSoldPlaceHolder.setVisibility(View.GONE);
        }

        //Accessibilty Guidlines
        try {
            // Builds one spoken description of the card from its visible facts. Unlike the visual
            // badges, the couple friendly, women friendly and eco plus entries only need a
            // non-null list. The "You saved" entry is added whenever the strike-off price exceeds
            // the display price, whatever the promo discount.
            StringBuilder accessibilityDescription = new StringBuilder();
            if (item.isFeaturedHotel()) {
                accessibilityDescription.append("Featured, ");
            }
            accessibilityDescription.append("Hotel Name: ").append(item.getHotelName()).append(", ");
            if (item.getRoomsLeft() != null && !item.getRoomsLeft().isEmpty()) {
                accessibilityDescription.append(item.getRoomsLeft()).append(" rooms left, ");
            }
            accessibilityDescription.append("Current Price: ").append("₹").append(TextFormatter.formatPriceText(item.getDisplayPrice(), getContext())).append(", ");
            if (item.getStrikeOffPrice() > 0) {
                accessibilityDescription.append("Actual Price: ").append("₹").append(TextFormatter.formatPriceText(item.getStrikeOffPrice(), getContext())).append(", ");
            }
            if (item.getForXNights() != null && !item.getForXNights().isEmpty()) {
                accessibilityDescription.append("For ").append(item.getForXNights()).append(", ");
            }

            if (item.getDiscountPercentage() > 0) {
                accessibilityDescription.append(item.getDiscountPercentage()).append("% off, ");
            }
            if (item.getIsHotelShortlised() == 1) {
                accessibilityDescription.append("Shortlisted, button, ");
            } else {
                accessibilityDescription.append("Not shortlisted, button, ");
            }

            if (item.getComfortRating() != 0.0) {
                accessibilityDescription.append("Rating: ").append(item.getComfortRating()).append(" out of 5, ");
            }
            if (item.getNoOfReviews() > 0) {

                accessibilityDescription.append(item.getNoOfReviews()).append(" reviews, ");
            }
            if (item.isFreeWifi()) {
                accessibilityDescription.append("Free Wi-Fi, ");
            }

            if (item.isCoupleFriendly() && item.getMessages() != null) {
                if (item.getMessages().getCoupleFriendlyList() != null) {

                    accessibilityDescription.append("Couple Friendly, button, ");
                }
            }

            if (item.isWomenFriendly() && item.getMessages() != null) {
                if (item.getMessages().getWomenFriendlyList() != null) {

                    accessibilityDescription.append("Women Friendly, button, ");
                }
            }

            if (item.isEcoPlus() && item.getMessages() != null) {
                if (item.getMessages().getEcoPlusList() != null) {

                    accessibilityDescription.append("Eco Plus, button, ");
                }
            }

            if (item.getPromoDiscount() > 0) {
                accessibilityDescription.append("DEAL APPLIED, ");
            }
            if ((item.getStrikeOffPrice() - item.getDisplayPrice()) > 0) {
                accessibilityDescription.append("You saved ₹").append(TextFormatter.formatPriceText((item.getStrikeOffPrice() - item.getDisplayPrice()), getContext())).append(", ");
            }
            if (item.getSpecialOffersList() != null && !item.getSpecialOffersList().isEmpty()) {
                accessibilityDescription.append("VIEW OFFER, button, ");
            }

            // totalSize is the raw data count, so it excludes the strip row, and pos is the data
            // index after the shift. With the strip and 10 hotels, the third hotel reads "3 of
            // 10".
            wrapper.llHotelSrpItem.setContentDescription(accessibilityDescription.toString() + ", " + (pos + 1) + " of " + totalSize);
            wrapper.hotelNameTextView.setContentDescription(item.getHotelName() + " " + (pos + 1) + "of" + totalSize);
            // Runs after the content description is set, so the row announces the text above
            // together with the "to select" action hint.
            AppCommonUtils.setupAccessibility(wrapper.llHotelSrpItem, "to select");
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * Binds an international hotel card. It uses the same position shift and the same banner,
     * offer, shortlist and rating rules as the domestic binder, minus the badges and the
     * recommended highlight. It ignores hideBanner, and it computes the discount from the two
     * prices instead of using the item's discount percentage.
     */
    private void bindInternationalHolder(final HotelSearchAdapterHolderUtility.InternationalHotelSearchResultsWrapper wrapper, int position) {

        //Shift position by one due to ecash  is at first position always
        position = ((HotelSearchResultsActivity) context).showEcashStrip ? position - 1 : position;
        int positionToShow = 0;
        try {
            // Only null falls back to 0 directly; an empty string makes parseInt throw, the catch
            // logs it, and the index stays 0.
            positionToShow = bannerPosition != null ? Integer.parseInt(bannerPosition) : 0;
        } catch (NumberFormatException e) {
            DebugLog.error(e.getMessage());
        }

        if (bannerUrl != null && !bannerUrl.isEmpty() && position == positionToShow) {
            wrapper.hotelBannerIV.setVisibility(View.VISIBLE);
            PicassoUtils.newInstance().loadImage(context, bannerUrl, wrapper.hotelBannerIV, R.drawable.hotel_default_small_image);
        } else {
            wrapper.hotelBannerIV.setVisibility(View.GONE);
        }

        wrapper.hotelBannerIV.setEnabled(true);
        if (AppCommonUtils.isNullOrEmpty(redirectUrl)) {
            wrapper.hotelBannerIV.setEnabled(false);
            wrapper.hotelBannerIV.setOnClickListener(null);
        }

        wrapper.hotelBannerIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context == null)
                    return;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                context.startActivity(browserIntent);
                sendBannerClickEvent();
            }
        });

        // The item is fetched with the shifted index, after the banner is set up.
        final HotelSearchResultsData item = getItem(position);

        wrapper.previewImageView.setImageResource(R.drawable.hotel_default_small_image);
        if (item.getImageUrl() != null && !item.getImageUrl().isEmpty())
            PicassoUtils.newInstance().loadImage(context, item.getImageUrl().replace(" ", "%20"), wrapper.previewImageView, R.drawable.hotel_default_small_image);

        wrapper.featuredHotelWrapperView.setVisibility(View.GONE);
        if (item.isFeaturedHotel())
            wrapper.featuredHotelWrapperView.setVisibility(View.VISIBLE);
        wrapper.hotelNameTextView.setText(item.getHotelName());
        if (item.isFeaturedHotel())
            wrapper.featuredHotelWrapperView.setVisibility(View.VISIBLE);

        if (CommonUtils.isNullOrEmpty(item.getSpecialOfferText())) {
            wrapper.specailofferlayout.setVisibility(View.GONE);
        } else {
            wrapper.specailofferlayout.setVisibility(View.VISIBLE);
            wrapper.hotelSpecialOfferView.setText(item.getSpecialOfferText());
        }
        if (!CommonUtils.isNullOrEmpty(item.getSpecialOffersListText()))
            item.setSpecialOffersList(Arrays.asList(item.getSpecialOffersListText()
                    .split("\\" + AppCommonsConstants2.ArrayJoinConstatnt)));

        // The first offer is shown on the card as the special offer text, so the link counts the
        // rest: three offers give "+2 More", and a single offer hides the link.
        if (item.getSpecialOffersList() != null && item.getSpecialOffersList().size() > 1) {

            wrapper.txtMoreOffer.setVisibility(View.VISIBLE);
            wrapper.txtMoreOffer.setText("+" + (item.getSpecialOffersList().size() - 1) + " More");
            wrapper.txtMoreOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holderUtility.showSpecialOffer(item.getSpecialOffersList(), context, extraParams, "Offers");
                }
            });
        } else {
            wrapper.txtMoreOffer.setVisibility(View.GONE);
        }
        // The location is read without a null check, unlike the domestic binder.
        if (!item.getLocation().isEmpty()) {
            wrapper.hotelAddressTextView.setVisibility(View.VISIBLE);
            wrapper.hotelAddressTextView.setText(item.getLocation());
        } else {
            wrapper.hotelAddressTextView.setVisibility(View.GONE);
        }


        wrapper.hotelCurrentPriceTextView.setText(TextFormatter.formatPriceText(item.getDisplayPrice(), context));
        wrapper.hotelStrikeOutPriceTextView.setPaintFlags(wrapper.hotelStrikeOutPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // One slot serves two meanings: HomeStays show it as "instant book" when instantBook is
        // set, and other properties show it as "pay at hotel" when isAgency is set. The text is
        // set after the visibility in both cases.
        if (item.getPropertyType() != null && item.getPropertyType().equalsIgnoreCase("HomeStay")) {
            if (item.isInstantBook()) {
                wrapper.payAtHotelImageView.setImageResource(R.drawable.ic_amenity_active_icon);
                wrapper.payAtHotelImageView.setVisibility(View.VISIBLE);
                wrapper.txtPayAtHotel.setVisibility(View.VISIBLE);
            } else {
                wrapper.payAtHotelImageView.setVisibility(View.GONE);
                wrapper.txtPayAtHotel.setVisibility(View.GONE);
            }
            wrapper.txtPayAtHotel.setText(context.getString(R.string.new_hotel_instant_book_txt));
        } else {
            if (item.isAgency()) {
                wrapper.payAtHotelImageView.setImageResource(R.drawable.ic_amenity_active_icon);
                wrapper.payAtHotelImageView.setVisibility(View.VISIBLE);
                wrapper.txtPayAtHotel.setVisibility(View.VISIBLE);
            } else {
                wrapper.payAtHotelImageView.setVisibility(View.GONE);
                wrapper.txtPayAtHotel.setVisibility(View.GONE);
            }
            wrapper.txtPayAtHotel.setText(context.getString(R.string.new_hotel_pay_at_hotel_txt));
        }

        // The three amenity icons stay visible and switch between the active and inactive
        // drawables.
        if (item.isFreeCancel()) {
            wrapper.freeCancellationImageView.setImageResource(R.drawable.ic_amenity_active_icon);
        } else {
            wrapper.freeCancellationImageView.setImageResource(R.drawable.ic_amenity_inactive_icon);
        }

        if (item.isFreeWifi()) {
            wrapper.freeWifiImageView.setImageResource(R.drawable.ic_amenity_active_icon);
        } else {
            wrapper.freeWifiImageView.setImageResource(R.drawable.ic_amenity_inactive_icon);
        }

        if (item.isFreeBreakfast()) {
            wrapper.freeBreakFastImageView.setImageResource(R.drawable.ic_amenity_active_icon);
        } else {
            wrapper.freeBreakFastImageView.setImageResource(R.drawable.ic_amenity_inactive_icon);
        }

        wrapper.offOnHotelLayout.setVisibility(View.GONE);
        // The discount is worked out from the prices and truncated to an int: 5000 before and 4200
        // after give 16, shown as "16%" and "Off" on two lines.
        if (item.getStrikeOffPrice() > 0 && item.getStrikeOffPrice() > item.getDisplayPrice()) {
            wrapper.hotelStrikeOutPriceTextView.setText(TextFormatter.formatPriceText(item.getStrikeOffPrice(), context));
            int discount = (int) discountPercent(item.getStrikeOffPrice(), item.getDisplayPrice());
            wrapper.offOnHotelTextView.setText(discount + "%\nOff");
            wrapper.offOnHotelLayout.setVisibility(View.VISIBLE);
            wrapper.hotelStrikeOutPriceTextView.setVisibility(View.VISIBLE);
        } else {
            wrapper.hotelStrikeOutPriceTextView.setText("");
        }

        wrapper.txtPriceType.setVisibility(View.GONE);
        if (item.getForXNights() != null && !item.getForXNights().isEmpty()) {
            wrapper.txtPriceType.setText(item.getForXNights());
            wrapper.txtPriceType.setVisibility(View.VISIBLE);
        }

        wrapper.txtDistance.setVisibility(View.GONE);
        if (showDistance) {
            wrapper.txtDistance.setVisibility(View.VISIBLE);
            wrapper.txtDistance.setText(item.getHotelDistance() + " KM");
        }

        if (item.getIsHotelShortlised() == 1) {
            wrapper.shortlistImageView.setImageResource(R.drawable.ic_shortlist_active_icon);
        } else {
            wrapper.shortlistImageView.setImageResource(R.drawable.ic_shortlist_inactive_icon);
        }
        wrapper.shortlistImageView.setTag(item);
        wrapper.shortlistImageView.setTag(R.id.shortlist_imageview, position);
        wrapper.shortlistImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = (int) v.getTag(R.id.shortlist_imageview);
                HotelSearchResultsData hotelSearchResultsData = (HotelSearchResultsData) v.getTag();

                if (null != shortlistListener) {
                    shortlistListener.onShortlistClicked(v, hotelSearchResultsData, position);
                }
            }
        });

        wrapper.layoutAllHotelReviewAndRating.setVisibility(View.VISIBLE);


        // Hidden first so a zero rating shows no stars; the non-HomeStay branch still calls
        // setRating with it.
        wrapper.hotelRatingBar.setVisibility(View.GONE);
        if (item.getComfortRating() != 0.0) {
            wrapper.hotelRatingBar.setRating(item.getComfortRating());
            wrapper.hotelRatingBar.setVisibility(View.VISIBLE);
        }


        wrapper.layoutTripAdvisor.setVisibility(View.VISIBLE);
        if (item.getReviewRating() != 0.0) {
            wrapper.tripAdvisorRatingTextView.setText(holderUtility.getHotelReviewRatingInProperFormat(item.getReviewRating()));
        } else {
            wrapper.layoutTripAdvisor.setVisibility(View.GONE);
        }

        wrapper.tripAdvisorReviewsTextView.setVisibility(View.VISIBLE);
        if (item.getNoOfReviews() == 0) {
            wrapper.tripAdvisorReviewsTextView.setVisibility(View.GONE);
        } else {
            wrapper.tripAdvisorReviewsTextView.setText(item.getNoOfReviews() + " reviews");
        }

        wrapper.layoutAllHotelReviewAndRating.setVisibility(View.GONE);
        wrapper.layoutHomeStayReviewAndRating.setVisibility(View.GONE);
        wrapper.txtRoomLeft.setVisibility(View.GONE);
        if (item.getPropertyType() != null && item.getPropertyType().equalsIgnoreCase("HomeStay")) {

            wrapper.layoutHomeStayReviewAndRating.setVisibility(View.VISIBLE);
            wrapper.layoutHomeStayTripAdvisor.setVisibility(View.VISIBLE);

            if (item.getReviewRating() != 0.0) {
                wrapper.txtHomeStayTripAdivsorRating.setText(holderUtility.getHotelReviewRatingInProperFormat(item.getReviewRating()));
            } else {
                wrapper.layoutHomeStayTripAdvisor.setVisibility(View.GONE);
            }

            wrapper.layoutHomeStayPropertyType.setVisibility(View.VISIBLE);

            String propertyType = item.getCategoryItem();
            if (!CommonUtils.isNullOrEmpty(propertyType)) {
                wrapper.txtHotelPropertyTypeName.setText(propertyType);
            } else {
                wrapper.layoutHomeStayPropertyType.setVisibility(View.GONE);
            }

            wrapper.layoutHomeStayNoOfBedrooms.setVisibility(View.VISIBLE);
            if (item.getTotalBedrooms() != 0) {
                wrapper.txtNoOfBedroomLeft.setText("" + item.getTotalBedrooms());
            } else {
                wrapper.layoutHomeStayNoOfBedrooms.setVisibility(View.GONE);
            }

        } else {
            wrapper.layoutAllHotelReviewAndRating.setVisibility(View.VISIBLE);
            wrapper.layoutHomeStayPropertyType.setVisibility(View.GONE);

            wrapper.hotelRatingBar.setRating(item.getComfortRating());
            wrapper.layoutTripAdvisor.setVisibility(View.VISIBLE);
            if (item.getReviewRating() != 0.0) {
                wrapper.tripAdvisorRatingTextView.setText(holderUtility.getHotelReviewRatingInProperFormat(item.getReviewRating()));
            } else {
                wrapper.layoutTripAdvisor.setVisibility(View.GONE);
            }

            wrapper.tripAdvisorReviewsTextView.setVisibility(View.VISIBLE);
            if (item.getNoOfReviews() == 0) {
                wrapper.tripAdvisorReviewsTextView.setVisibility(View.GONE);
            } else {
                wrapper.tripAdvisorReviewsTextView.setText(item.getNoOfReviews() + " reviews");
            }

            if (item.getRoomsLeft() != null && !item.getRoomsLeft().isEmpty()) {
                wrapper.txtRoomLeft.setVisibility(View.VISIBLE);
                if (Integer.parseInt(item.getRoomsLeft()) == 1)
                    wrapper.txtRoomLeft.setText(item.getRoomsLeft() + " room left");
                else {
                    wrapper.txtRoomLeft.setText(item.getRoomsLeft() + " rooms left");
                }
            }
        }
    }

    /**
     * Returns the price drop as a percentage of the earlier price, (before - after) * 100 /
     * before. Its only caller passes a positive earlier price, so the division never has a zero
     * divisor.
     */
    private float discountPercent(float priceBefore, float priceAfter) {
        float percent = ((priceBefore - priceAfter) * 100) / priceBefore;
        return percent;
    }

    /**
     * Builds the view for one list position. When the strip flag is set, position 0 becomes the
     * ecash strip, inflated fresh each time and never bound to data. Every other position reuses
     * convertView only if it already holds a domestic wrapper, and otherwise inflates a new card.
     * The card is then bound with the raw data count.
     */
    private View getHotelRowView(final int position, View convertView, ViewGroup parent, int viewType) {
        //Handle Ecash part

        if (position == 0 && ((HotelSearchResultsActivity) context).showEcashStrip) {
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_srp_hotel_ecash, null, false);
            View containerLayout = view;
            // A user id of "guest" chooses the login prompt; each message comes from remote
            // config, with a string resource used when the config value is empty.
            if (SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")) {
                String loginMessage = FirebaseRemoteConfigSingleton.getTag("hotel_srp_ecash_login_message");
                ((TextView) containerLayout.findViewById(R.id.text_ecash_message)).setText(CommonUtils.isNullOrEmpty(loginMessage) ?
                        context.getString(R.string.mes_show_discounted_price_disable) : loginMessage);
            } else {
                String discountMessage = FirebaseRemoteConfigSingleton.getTag("hotel_srp_ecash_discount_message");
                ((TextView) containerLayout.findViewById(R.id.text_ecash_message)).setText(CommonUtils.isNullOrEmpty(discountMessage) ?
                        context.getString(R.string.mes_show_discounted_price_enable) : discountMessage);
            }
            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HotelSearchResultsActivity) context).showEcashStrip = false;
                    // Clearing the activity's flag and calling notifyDataSetChanged makes getCount
                    // drop the extra row and stops the binders from shifting positions, so every
                    // hotel moves up one row.
                    notifyDataSetChanged();
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guests are sent to login; a signed-in user's strip only switches to the
                    // enabled message.
                    if (SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")) {
                        LoginNavigator.getInstance("").startLoginForResult(LoginEntryPoint.SETTINGS_LOGIN,  (Activity)context);

                    } else {
                        ((TextView) containerLayout.findViewById(R.id.text_ecash_message)).setText(R.string.mes_show_discounted_price_enable);
                    }
                }
            });
            return view;
        }
        HotelSearchAdapterHolderUtility.HotelSearchResultsWrapper wrapper = null;
        // The strip and header views carry no wrapper tag, so the instanceof check keeps them from
        // being rebound as hotel cards.
        if (convertView == null || !(convertView.getTag() instanceof HotelSearchAdapterHolderUtility.HotelSearchResultsWrapper)) {
            LayoutInflater liInf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = liInf.inflate(R.layout.hotel_new_search_result_listitem, null);
            wrapper = holderUtility.getDomesticHotelSearchResultWrapper(convertView);
            convertView.setTag(wrapper);

        } else {
            wrapper = (HotelSearchAdapterHolderUtility.HotelSearchResultsWrapper) convertView.getTag();
        }


        bindDomesticHolder(wrapper, position, viewType, super.getCount());
        return convertView;
    }

    @Override
    public int getCount() {
        // With the strip shown and at least one result, one row is added: 10 hotels give 11 rows.
        // An empty list stays at 0, so the strip never appears alone.
        int count = super.getCount();
        count = ((HotelSearchResultsActivity) context).showEcashStrip && count > 0 ? count + 1 : count;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Header mode always reserves list positions 0 and 1, whatever the data holds.
        if (hasHeaderType) {
            if (position == 0) {
                return viewTypeEcash;
            } else if (position == 1)
                return viewTypeRecommended;
            else
                return viewTypeHotel;
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Any binding failure is logged, and an empty view is returned in place of the row.
        try {
            if (hasHeaderType) {
                if (getItemViewType(position) == viewTypeRecommended)
                    return getRecommendedHeaderView(position, convertView);
                else if (getItemViewType(position) == viewTypeEcash)
                    return getHotelRowView(position, convertView, parent, viewTypeEcash);
                else
                    return getHotelRowView(position, convertView, parent, viewTypeHotel);
            } else {
                return getHotelRowView(position, convertView, parent, viewTypeHotel);
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            convertView = new View(context);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Three view types let the list keep separate recycle pools for the ecash, header and
        // hotel rows.
        if (hasHeaderType)
            return 3;
        else
            return super.getViewTypeCount();
    }

    /**
     * Inflates a fresh one-line row each call and never reuses convertView. The cast relies on the
     * activity's inflater producing AppCompatTextView for the layout's TextView root; if it does
     * not, getView catches the failure and returns an empty view.
     */
    private View getRecommendedHeaderView(int position, View convertView) {
        View textView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(android.R.layout.simple_list_item_1, null, false);

        ((AppCompatTextView) textView).setText("Other Recommended Properties");
        return textView;
    }

    public interface ShortlistClickListener {
        /**
         * Receives the tapped icon, the hotel bound to it and its data index, which already
         * excludes the strip row.
         */
        void onShortlistClicked(View view, HotelSearchResultsData hotelSearchResultsData, int pos);

    }

    /**
     * Converts dp to pixels with the screen density and rounds: at density 2.75, 10dp gives 27.5,
     * which rounds to 28.
     */
    public int dipToPixels(int dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dipValue * metrics.density);
    }

    /**
     * Logs a banner-click event whose bundle uses the same string as key and value.
     */
    public void sendBannerClickEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("tp_banner_click_hotel_srp", "tp_banner_click_hotel_srp");
        AnalyticsTracker.Companion.getInstance().logHotelEvent(context, "tp_banner_click_hotel_srp", bundle);
    }

    /**
     * The new settings take effect only when rows are bound again, so visible rows change only
     * after the caller triggers a rebind.
     */
    public void setSimilarHotelsConfig(boolean show, String hotelId, SimilarHotelsAdapter adapter) {
        similarHotelId = hotelId;
        showSimilarHotels = show;
        similarHotelsAdapter = adapter;
    }

    /**
     * Lighter constructor: it leaves the activity, listeners, banner fields, smart items and
     * booking request unset, so banners stay hidden and shortlist taps do nothing. getCount and
     * the binders still cast the context to HotelSearchResultsActivity.
     */
    public HotelSearchResultsAdapter(Context context, int loyoutId,
                                     List<HotelSearchResultsData> objects, boolean hasHeaderType) {
        super(context, loyoutId, objects);
        this.context = context;
        this.payLaterText = context.getString(R.string.pay_later);
        this.hasHeaderType = hasHeaderType;
        this.holderUtility = new HotelSearchAdapterHolderUtility();
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    /**
     * Called before rows bind; true turns off the first-row meta hotel highlight described in
     * bindDomesticHolder.
     */
    public void setRecommendedShown(boolean recommendedShown) {
        this.recommendedShown = recommendedShown;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    /**
     * Stores the list reference as given; taps made after this call show the new items.
     */
    public void setYatraSmartItems(ArrayList<YatraSmartObject> yatraSmartItems) {
        this.yatraSmartItems = yatraSmartItems;
    }


}
