/*
 * Shows the details of one bookable activity and hands the user on to the availability check.
 * onCreate posts the activity id from the launching Intent to the service, and the reply comes
 * back through onServiceSuccess or onServiceError. On success it stores payment settings, fills
 * the views through parseAndDisplayResponse and records an analytics page view. Tapping the header
 * image opens a full-screen gallery overlay run by loadGalleryImage; swipes move
 * currentImageIndex, and onBackPressed closes the overlay before it leaves the screen. A local
 * "Activity_booking_successful" broadcast finishes this screen, and the handlers reuse the
 * evtActions map for analytics events.
 */
package com.zalritro.activities.activitydetails;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.activities.R;
import com.zalritro.activities.activitydetails.gallery.GalleryItem;
import com.zalritro.activities.availability.CheckAvailability;
import com.zalritro.activities.services.ActivitiesService;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.activities.utils.ErrorTemplate;
import com.zalritro.activities.widgets.ExpandableTextView;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.OnSwipeTouchListener;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ActivityDetailsActivity extends BaseDrawerActivity {

    /**
     * Intent extra keys. ACTIVITY_ID is also the request parameter name in
     * makeActivityDetailsServiceRequest, and the book-now handler sends several of these keys on
     * to CheckAvailability.
     */
    public static final String ACTIVITY_ID = "activityId";
    public static final String CITY = "city";
    public static final String ACTIVITY_IMAGE_URL = "activityImage";
    public static final String INTENT_EXTRA_GALLERY_LIST = "GalleryListData";
    public static final String INTENT_EXTRA_GALLERY_TITLE = "ActivityTitleForGallery";
    public static final String INTENT_EXTRA_AGEBAND_LIST = "agebandWSOs";
    public static final String INTENT_EXTRA_MIN_PAX = "minPax";
    public static final String INTENT_EXTRA_MAX_PAX = "maxPax";
    private static final String TAG = ActivityDetailsActivity.class.getSimpleName();
    CollapsingToolbarLayout collapsingToolbarLayout;
    ExpandableTextView description;
    ExpandableTextView additional_info;
    ExpandableTextView cancellation_policy;
    TextView meeting_point;
    TextView duration;
    ExpandableTextView highlights;
    RatingBar rating;
    TextView price;
    Button book_now;
    TextView title;
    TextView location;
    TextView image_count;
    /**
     * One shared map for analytics events. It is cleared and refilled before each use, and the
     * same instance is handed to the expandable views and to the dispatcher.
     */
    protected HashMap<String, Object> evtActions = new HashMap<>();
    private ExpandableTextView mTermsAndConditionExpandableView;
    private LinearLayout mTermsAndConditionLayout;
    private ShareActionProvider mShareActionProvider;
    private ImageView activity_image;
    private ProgressDialog progressDialog;
    private ActivitiesService activitiesService;
    private RelativeLayout galleryPhotosLayout;
    private ImageView galleryImage;
    private ImageView galleryBackButton;
    private TextView galleryTextView;
    /** The gallery picture's loader; Picasso holds it only weakly, so it is kept here until its picture arrives. */
    private Target galleryTarget;
    private TextView eCashAmountTextView;
    /**
     * True while the gallery overlay counts as open. onBackPressed uses it to close the overlay
     * instead of leaving, and loadGalleryImage uses it with currentImageIndex to skip reloading
     * the same picture.
     */
    private boolean isGalleryViewShown = false;
    /**
     * Stays -1 until a gallery picture is chosen. The swipe handlers add or subtract 1 from it,
     * and loadGalleryImage clamps the result into the list's range.
     */
    private int currentImageIndex = -1;
    private Snackbar mSnackbar;

    /**
     * Assigned from the response in parseAndDisplayResponse. The gallery code only runs through
     * listeners set after that assignment.
     */
    private List<GalleryItem> activityImageList;
    /**
     * Closes this screen once a booking succeeds. It is registered in onCreate and unregistered in
     * onDestroy, and runOnUiThread makes sure finish runs on the main thread.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("Activity_booking_successful")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ActivityDetailsActivity.this.finish();
                    }
                });
            }
        }
    };

    /**
     * Action of the error snackbar: it only dismisses the current snackbar, and the guard covers
     * the case where none was made or it is already gone.
     */
    private View.OnClickListener mSnackbarClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mSnackbar != null && mSnackbar.isShown()) {
                mSnackbar.dismiss();
            }
        }
    };

    /**
     * Needs the layout set first. With home-as-up enabled, the up arrow arrives as
     * android.R.id.home in onOptionsItemSelected.
     */
    private void initCollapsingToolbarLayout() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_details_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.activity_details_toolbar_collapsed);
    }

    /**
     * One progress dialog serves both the details fetch and the gallery loads; the click handler
     * in parseAndDisplayResponse later changes its message. The gallery back button goes through
     * onBackPressed so it closes the overlay exactly as the system back key does.
     */
    private void initViews() {
        progressDialog = new ProgressDialog(this);
        AppCommonUtils.colorProgressBarInProgressDialog(this, progressDialog, R.color.app_widget_accent);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Fetching activity details...");

        activity_image = (ImageView) findViewById(R.id.activity_image);
        rating = (RatingBar) findViewById(R.id.activities_rating);
        image_count = (TextView) findViewById(R.id.activity_image_count);
        title = (TextView) findViewById(R.id.activity_name);
        location = (TextView) findViewById(R.id.activity_location);
        duration = (TextView) findViewById(R.id.activity_duration);
        price = (TextView) findViewById(R.id.activity_price);
        description = (ExpandableTextView) findViewById(R.id.activity_description);
        highlights = (ExpandableTextView) findViewById(R.id.activity_highlights);
        additional_info = (ExpandableTextView) findViewById(R.id.activity_additional_info);
        cancellation_policy = (ExpandableTextView) findViewById(R.id.activity_cancellation_policy);
        mTermsAndConditionLayout = (LinearLayout) findViewById(R.id.terms_and_condition_layout);
        mTermsAndConditionExpandableView = (ExpandableTextView) findViewById(R.id.activity_terms_and_conditions);
        meeting_point = (TextView) findViewById(R.id.meeting_point_name);
        book_now = (Button) findViewById(R.id.book_now);
        eCashAmountTextView = (TextView) findViewById(R.id.ecash_amount);

        galleryPhotosLayout = (RelativeLayout) findViewById(R.id.activity_gallery_photos_layout);
        galleryImage = (ImageView) findViewById(R.id.gallery_image);
        galleryTextView = (TextView) findViewById(R.id.gallery_text);
        galleryBackButton = (ImageView) findViewById(R.id.gallery_back_button);
        galleryBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityDetailsActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Clamps the index first. With 5 pictures, a left swipe from index 4 asks for 5 and is clamped
     * to 4; a right swipe from 0 asks for -1 and becomes 0. The early return then makes a swipe
     * past either end do nothing while the overlay is open.
     */
    private void loadGalleryImage(int index, String imageTitle) {
        if (index < 0) {
            index = 0;
        } else if (index >= activityImageList.size()) {
            index = activityImageList.size() - 1;
        }

        if (currentImageIndex == index && isGalleryViewShown) {
            return;
        }
        currentImageIndex = index;

        progressDialog.show();

        isGalleryViewShown = true;
        // Book now stays hidden while the gallery is up; onBackPressed shows it again.
        book_now.setVisibility(View.GONE);
        String imageUrl = activityImageList.get(index).getImageUrl();
        String imTitle = activityImageList.get(index).getLabel();
        // A non-empty label on the picture replaces the caption passed in by the caller.
        if (imTitle != null && !imTitle.isEmpty()) {
            imageTitle = imTitle;
        }
        if (imageUrl != null) {

            // Relative paths starting with "/images" get a fixed host prefix; any other URL is
            // used as it stands.
            if (imageUrl.startsWith("/images")) {

                imageUrl = "https://s3.amazonaws.com/playground.bemyguest.com.sg" + imageUrl;
            }


            // The overlay is hidden and the flag cleared until the bitmap arrives. onBitmapLoaded
            // then shows the overlay, dismisses the dialog and sets the flag again.
            galleryPhotosLayout.setVisibility(View.GONE);
            progressDialog.dismiss();
            isGalleryViewShown = false;
            // Each call replaces the loader held in the field, so only the newest request's loader
            // is kept alive here.
            galleryTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    galleryImage.setImageBitmap(bitmap);
                    galleryPhotosLayout.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                    isGalleryViewShown = true;
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };

            Picasso.get()
                    .load(imageUrl)
                    .into(galleryTarget);
        } else {
            // With no URL the overlay is shown with whatever bitmap the gallery view already
            // holds.
            galleryPhotosLayout.setVisibility(View.VISIBLE);
            progressDialog.dismiss();

        }
        // The caption only changes when a non-empty title is available; otherwise the previous
        // text stays.
        if (imageTitle != null && !imageTitle.isEmpty()) {
            galleryTextView.setText(Html.fromHtml(imageTitle));
        }
    }

    /**
     * Sends a POST to "detail.htm" whose only parameter is the activity id, and expects a
     * DetailPageResponseContainer back. The dialog shown here is dismissed by onServiceSuccess or
     * onServiceError, which receive REQUEST_CODE_DETAILSPAGE.
     */
    private void makeActivityDetailsServiceRequest(String actId) {
        Request request = new Request();
        HashMap<String, String> map = new HashMap<>();
        map.put(ACTIVITY_ID, actId);
        request.setRequestParams(map);
        request.setRequestMethod(RequestMethod.POST);
        progressDialog.show();
        activitiesService.activityDetailsRequest(request, RequestCodes.REQUEST_CODE_DETAILSPAGE, "detail.htm", DetailPageResponseContainer.class, ClientInfo.getInstance());
    }

    /**
     * Fills every section from the model and hides a section's layout when its data is empty. The
     * details view and book now only become visible here, after a successful reply.
     */
    private void parseAndDisplayResponse(final ActivityDetailsModel activityDetailsModel) {
        findViewById(R.id.activity_details_view).setVisibility(View.VISIBLE);
        book_now.setVisibility(View.VISIBLE);
        title.setText(activityDetailsModel.getTitle());
        collapsingToolbarLayout.setTitle(activityDetailsModel.getTitle());

        // A rating of zero or below hides the bar instead of showing empty stars.
        float fRating = activityDetailsModel.getRating();
        if (fRating > 0) {
            rating.setRating(fRating);
            rating.setVisibility(View.VISIBLE);
        } else {
            rating.setVisibility(View.GONE);
        }

        // The earned amount is shown with a rupee sign, for example 50 gives "₹ 50 eCash"; zero or
        // less hides the label.
        int eCashEarn = activityDetailsModel.getEcashEarn();
        if (eCashEarn > 0) {
            eCashAmountTextView.setText("\u20B9 " + eCashEarn + " eCash");
            eCashAmountTextView.setVisibility(View.VISIBLE);
        } else {
            eCashAmountTextView.setVisibility(View.GONE);
        }

        activityImageList = activityDetailsModel.getActivityImages();
        // The count text is built as size plus " photos", for example "3 photos".
        image_count.setText(activityImageList.size() + " photos");

        String imageUrl = null;
        // Prefers the header image URL passed by the launching screen and falls back to the first
        // gallery picture. A NullPointerException in this block is only logged and leaves imageUrl
        // null, so no header image is loaded.
        try {
            imageUrl = getIntent().getStringExtra(ACTIVITY_IMAGE_URL);
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = activityImageList.get(0).getImageUrl();
            }
        } catch (NullPointerException e) {
            DebugLog.infoTagged(TAG, e.toString());
        }
        if (imageUrl != null) {
            // Here the host prefix needs both an id starting with "Bmg" and a "/images" path,
            // while the gallery code prefixes any "/images" path.
            if (activityDetailsModel.getActivityId().startsWith("Bmg") && imageUrl.startsWith("/images")) {
                imageUrl = "https://s3.amazonaws.com/playground.bemyguest.com.sg" + imageUrl;
            }
            PicassoUtils.newInstance().loadImage(this, imageUrl, activity_image);
        }
        // The header opens the gallery at the first picture only when the list has pictures.
        // Changing the dialog message here also affects every later show of that dialog.
        if (activityImageList.size() > 0) {
            activity_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialog.setMessage("Loading image...");
                    loadGalleryImage(0, activityDetailsModel.getTitle());
                }
            });
        }

        // A right swipe goes to the previous picture and a left swipe to the next one.
        // loadGalleryImage clamps the index and skips repeats.
        galleryImage.setOnTouchListener(new OnSwipeTouchListener(getBaseContext()) {
            @Override
            public void onSwipeRight() {
                loadGalleryImage(currentImageIndex - 1, activityDetailsModel.getTitle());
            }

            @Override
            public void onSwipeLeft() {
                loadGalleryImage(currentImageIndex + 1, activityDetailsModel.getTitle());
            }
        });

        location.setText(activityDetailsModel.getLocation());
        String durationText = activityDetailsModel.getDuration();

        // A duration of "0" or "0 hours", trimmed and compared without case, is shown as "NA".
        if (durationText.trim().equalsIgnoreCase("0") || durationText.trim().equalsIgnoreCase("0 hours")) {
            durationText = "NA";

        }
        duration.setText(durationText);
        // Uses US digit grouping, so a price of 12500 becomes "12,500" and is shown as "₹ 12,500".
        String amt = NumberFormat.getNumberInstance(Locale.US).format(activityDetailsModel.getPrice());

        price.setText("\u20B9 " + amt);
        String desc = activityDetailsModel.getDescription();
        if (desc != null && !desc.isEmpty()) {
            // Html.fromHtml treats plain newlines as spaces, so they are turned into <br/> to keep
            // the line breaks.
            desc = desc.replaceAll("\n", "<br/>");
            description.setText(Html.fromHtml(desc));
        } else {
            findViewById(R.id.description_layout).setVisibility(View.GONE);
        }

        description.setSendClickForGA(true);

        // Sets up the analytics event attached to clicks on the description view.
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "ActivityDetailsActivity");
        evtActions.put("method_name", "DescriptionDetailsClick");
        description.setEventsHashMap(evtActions);

        List<String> highlightsList = activityDetailsModel.getHighlights();
        if (highlightsList != null && !highlightsList.isEmpty()) {
            String highlight;
            // A single entry starting with "-" is treated as an already bulleted block: ["-a\n-b"]
            // becomes "- a\n- b". Otherwise the entries are joined as bullets, so ["a","b"] also
            // becomes "- a\n- b".
            if ((highlightsList.size() == 1) && highlightsList.get(0).startsWith("-")) {
                highlight = "- " + highlightsList.get(0).substring(1).replaceAll("\n-", "\n- ");
            } else {
                highlight = "- " + TextUtils.join("\n- ", highlightsList);

            }
            highlights.setText(highlight);
        } else {
            findViewById(R.id.highlights_layout).setVisibility(View.GONE);
        }

        List<String> termsAndConditionList = activityDetailsModel.getTermsAndConditions();

        DebugLog.debug("ActivityDetailsActivity >> t&c for activity : " + activityDetailsModel.getTitle() + " is : " + termsAndConditionList);

        if (termsAndConditionList != null && !termsAndConditionList.isEmpty()) {
            String termsAndConditionStr;
            // Same bullet rule as the highlights. The view is made visible explicitly because the
            // section is only hidden when the list is empty.
            if ((termsAndConditionList.size() == 1) && termsAndConditionList.get(0).startsWith("-")) {
                termsAndConditionStr = "- " + termsAndConditionList.get(0).substring(1).replaceAll("\n-", "\n- ");
            } else {
                termsAndConditionStr = "- " + TextUtils.join("\n- ", termsAndConditionList);

            }
            mTermsAndConditionExpandableView.setVisibility(View.VISIBLE);
            mTermsAndConditionExpandableView.setText(termsAndConditionStr);
        } else {
            findViewById(R.id.terms_and_condition_layout).setVisibility(View.GONE);
        }

        String addtionalInfo = activityDetailsModel.getAdditionalInfo();
        // Unlike the other sections, the additional info is set without checking for empty text,
        // and its layout is never hidden here.
        additional_info.setText(Html.fromHtml(addtionalInfo));
        additional_info.setSendClickForGA(true);
        // Refills the same map instance that was handed to the description view above.
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "ActivityDetailsActivity");
        evtActions.put("method_name", "ReadMoreClick");
        additional_info.setEventsHashMap(evtActions);

        // The cancellation policy section is always hidden; the cancellation_policy field is never
        // filled.
        findViewById(R.id.cancellation_policy_layout).setVisibility(View.GONE);

        String meetingPointString = activityDetailsModel.getMeetingPoint();
        if (meetingPointString != null && !meetingPointString.isEmpty()) {
            meeting_point.setText(Html.fromHtml(meetingPointString));
        } else {
            findViewById(R.id.meeting_point_layout).setVisibility(View.GONE);
        }


        // Book now sends an analytics event, saves the activity id in ServicesPrefStorage and
        // opens CheckAvailability. The age-band list goes through Gson to a JSON string so it can
        // travel as a string extra.
        book_now.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "ActivityDetailsActivity");
                evtActions.put("method_name", "CheckAvaialabilityClick");
                evtActions.put("ChosenActivity", activityDetailsModel.getTitle());
                AnalyticsDispatcher.dispatchUserProperties(evtActions);

                ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(ActivityDetailsActivity.this);


                servicesPrefStorage.saveCurrentActivityId(activityDetailsModel.getActivityId());

                Intent availabilityIntent = new Intent(ActivityDetailsActivity.this, CheckAvailability.class);
                availabilityIntent.putExtra(ACTIVITY_ID, activityDetailsModel.getActivityId());
                availabilityIntent.putExtra(CITY, activityDetailsModel.getLocation());
                availabilityIntent.putExtra(INTENT_EXTRA_GALLERY_TITLE, activityDetailsModel.getTitle());
                availabilityIntent.putExtra(INTENT_EXTRA_AGEBAND_LIST, new Gson().toJson(activityDetailsModel.getAgeBandList()));
                availabilityIntent.putExtra(INTENT_EXTRA_MIN_PAX, activityDetailsModel.getMinPax());
                availabilityIntent.putExtra(INTENT_EXTRA_MAX_PAX, activityDetailsModel.getMaxPax());

                startActivity(availabilityIntent);
            }
        });
        // Closes the dialog shown by makeActivityDetailsServiceRequest once all sections are
        // filled.
        progressDialog.dismiss();


    }

    /**
     * Builds and sends the analytics page-view record. The user counts as a guest when the current
     * user id equals "guest", and the id is then sent as an empty string. Because the whole body
     * sits in a try block, any exception, such as the Intent having no extras, is only logged and
     * the screen is not affected.
     */
    private void sendOmnitureEvent(ActivityDetailsModel activityDetails) {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:activity:generic:detail");
            omniturePOJO.setLob("activity");
            omniturePOJO.setLoginStatus((SharedPreferenceForLogin.getCurrentUser(this).getUserId()).equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId((SharedPreferenceForLogin.getCurrentUser(this).getUserId()).equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("activity detail");
            omniturePOJO.setSiteSubsectionLevel1("generic activity");
            omniturePOJO.setSiteSubsectionLevel2("activities in " + activityDetails.getLocation());
            omniturePOJO.setSiteSubsectionLevel3(activityDetails.getActivityId());
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            HashMap<String, String> myMap = new HashMap<>();
            myMap.put("adobe.content.appindexurl", getIntent().getExtras().getString("appindexUrl"));
            omniturePOJO.setMap(myMap);
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * A null or empty message is replaced by "An Error Occurred". The action text is green for
     * success and red otherwise, and every call in this class passes false.
     */
    private void showSnackbar(String displayMsg, String actionButton, boolean isSnackBarSuccess) {

        if (displayMsg != null && !displayMsg.isEmpty()) {
            mSnackbar = Snackbar.make(findViewById(android.R.id.content), displayMsg, Snackbar.LENGTH_LONG);
        } else {
            mSnackbar = Snackbar.make(findViewById(android.R.id.content), "An Error Occurred", Snackbar.LENGTH_LONG);
        }

        mSnackbar.setAction(actionButton, mSnackbarClickListener);
        if (isSnackBarSuccess) {
            mSnackbar.setActionTextColor(Color.GREEN);
        } else {
            mSnackbar.setActionTextColor(Color.RED);
        }
        mSnackbar.show();
    }

    /**
     * Stores five fixed flags for the payment flow; what each one means is defined by
     * PaymentScreenVisibility.
     */
    private void storePaymentScreenVisibilityFlags() {
        PaymentScreenVisibility paymentScreenVisibility = new PaymentScreenVisibility(true, false, false, true, false);
        SharedPreferenceForPayment.storePaymentScreenVisibityInformation(this, paymentScreenVisibility);
    }

    /**
     * Back works in two stages: an open gallery overlay is closed and book now is shown again, and
     * only otherwise is a back-click event sent and the screen left.
     */
    @Override
    public void onBackPressed() {
        if (isGalleryViewShown) {
            galleryPhotosLayout.setVisibility(View.GONE);
            progressDialog.dismiss();
            isGalleryViewShown = false;
            book_now.setVisibility(View.VISIBLE);
            return;
        }
        progressDialog.dismiss();
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "ActivityDetailsActivity");
        evtActions.put("method_name", "BackClick");
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
        super.onBackPressed();
    }

    /**
     * The order matters: initViews creates the progress dialog and activitiesService must exist
     * before makeActivityDetailsServiceRequest uses them. The base class toolbar and right drawer
     * are hidden in favour of the collapsing toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_details);


        if (getActionBarToolbar() != null) {
            getActionBarToolbar().setVisibility(View.GONE);
        }
        showOrHideRightDrawer(false);


        initCollapsingToolbarLayout();

        initViews();
        updateShareIntent();
        activitiesService = new ActivitiesService(this, this);
        Intent intent = getIntent();
        // The literal "activityId" matches ACTIVITY_ID; if the extra is missing, a null id is
        // sent.
        makeActivityDetailsServiceRequest(intent.getStringExtra("activityId"));

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("Activity_booking_successful"));

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();

    }

    /**
     * The up arrow goes through onBackPressed, so it also closes the gallery overlay first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Reports the lifecycle change to the analytics dispatcher.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    /**
     * Closes the loading dialog. A result code of 250 shows a fixed "Network Error" message; any
     * other code shows the server message only if it is not empty, and otherwise nothing appears.
     */
    @Override
    public void onServiceError(final ResponseContainer responseContainer, RequestCodes requestCode) {
        DebugLog.verboseTagged(TAG, "Service Error=" + responseContainer);
        progressDialog.dismiss();

        if (responseContainer.getResCode() == 250) {
            showSnackbar("Network Error", "OK", false);
        } else {
            if (responseContainer.getResMessage() != null && !responseContainer.getResMessage().isEmpty()) {
                showSnackbar(responseContainer.getResMessage(), "DISMISS", false);
            }
        }

    }


    /**
     * A non-OK code shows the server message and closes the dialog; an OK code clears the shared
     * network error template. Only an OK reply to the details request stores the payment options
     * under the activities product type, stores the screen flags, fills the views and then sends
     * the page-view event.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (responseContainer.getResCode() != ResponseCodes.OK.getResponseValue()) {
            showSnackbar(responseContainer.getResMessage(), "DISMISS", false);
            progressDialog.dismiss();
        } else {
            ErrorTemplate.dismissNetworkError();
        }
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_DETAILSPAGE)) {
            DetailPageResponseContainer detailPageResponseContainer = (DetailPageResponseContainer) responseContainer;
            if (detailPageResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                DebugLog.verboseTagged(TAG, "Service Response = " + detailPageResponseContainer.getResponse().toString());
                PaymentUtils.storePaymentOptionsJsonString(this, detailPageResponseContainer.getResponse().getPaymentOptionsJson().toString(), AllProductsInfo.ACTIVITIES.getProductType());
                storePaymentScreenVisibilityFlags();
                parseAndDisplayResponse(detailPageResponseContainer.getResponse().getActivityDetails());
                sendOmnitureEvent(detailPageResponseContainer.getResponse().getActivityDetails());


            }

        }

    }

    /**
     * Builds a plain-text share Intent, but only when a share provider is set; otherwise it does
     * nothing.
     */
    private void updateShareIntent() {
        if (mShareActionProvider != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "TITLE");
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.dummy_text_long));
            mShareActionProvider.setShareIntent(share);
        }
    }
}
