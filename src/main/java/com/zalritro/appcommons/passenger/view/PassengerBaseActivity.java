/*
 * Abstract base activity for passenger-detail screens. It inflates the passenger layout, binds the
 * contact, ISD, platinum, WhatsApp-consent and PAN views, and prefills email and mobile from the
 * stored login user. Network results come back through the CallbackObject methods; success and
 * error payloads are unwrapped into a ResponseContainer and handed to the abstract
 * onServiceSuccess/onServiceError, keyed by request code (THREE for the platinum check, FOUR for
 * platinum registration). onResume starts the platinum check until a registration flag is stored.
 * setUpPlatinumView keeps a link that the enroll click later sends to the registration call.
 * onCreate must load currentUser before the view setup that reads it.
 */
package com.zalritro.appcommons.passenger.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.gson.Gson;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.appcommons.listeners.PaymentInfoListener;
import com.zalritro.appcommons.passenger.utility.PassengerFormUtils;
import com.zalritro.appcommons.passenger.utility.PaxTypeViewHolder;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public abstract class PassengerBaseActivity extends AppCompatActivity implements CountryCodePickerFragment.CountryPickerListener, PaymentInfoListener, View.OnClickListener, CallbackObject {

    /**
     * Tag for the debug log lines written in onException.
     */
    private static final String TAG = PassengerBaseActivity.class.getSimpleName();
    protected static final int PAX_LIST_ACTIVITY_RESULT_CODE = 12;

    protected EditText isdCodeText;
    protected EditText editEmailId, mobileNo;
    protected LinearLayout passengerList;
    protected Button proceedButton;
    /**
     * Taken from the "showDOB" intent extra in onCreate; false when the extra is absent.
     */
    protected boolean SHOW_DOB_FIELD;
    protected String specialFareMsg;
    protected TextView activityHeader;
    protected boolean isMultiPax;
    protected String specialFareType;
    protected int[] pax;
    /**
     * Created empty in onCreate; expandCurrentPaxRow walks every holder in it to collapse all rows
     * before reopening one.
     */
    protected List<PaxTypeViewHolder> multiPaxList;
    protected UserDetails currentUser;
    protected View platinumView, platinumViewConfirmed;
    protected LinearLayout llEnrollPlatinum;
    protected TextView tvCongrats, tvGetPercentFree, tvDetails;
    /**
     * Empty until setUpPlatinumView stores a link; onClick refuses to call registration while it
     * is null or empty.
     */
    private String linkRewrite = "";
    protected CountryCodePickerFragment mIsdCodePickerDialogFragment;
    private Gson gson;
    private RelativeLayout whatsAppConsentParentLayout;
    public CheckBox whatsAppConsentCb;
    /**
     * Kept as the text "true" or "false" in step with whatsAppConsentCb by the listener and
     * branches in setWhatsAppConsentData.
     */
    public String whatsappConsentvalue = "false";
    protected TextView tvSavedTraveller;
    public CardView cardViewPanCardDetails;
    public CheckBox cbPanCardTC;
    public EditText etPanCard;
    public TextView tvPanCardMessage,tvPanCardTermsConditions;
    public ImageView ivPanInfo;
    public Button btnConfirm;
    /**
     * Text "true" or "false" mirroring cbPanCardTC, updated by the listener set in
     * setPanCardDetails.
     */
    public String panCardConsentvalue = "false";

    // Caps any enlarged system font scale at 1.11
    private Context applyCustomFontScale(Context context) {
        // Changes the scale on the context's own Configuration, then builds a new context from it.
        // For example, a system scale of 1.3 becomes 1.11, and 0.85 becomes 1.00, so
        // smaller-than-default scales are raised to the default as well.
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.fontScale > 1.0) {
            configuration.fontScale = 1.11f;
        } else {
            configuration.fontScale = 1.00f;
        }
        // The returned context carries the override; attachBaseContext hands it to super, so
        // resources resolved through this activity use the adjusted scale.
        return context.createConfigurationContext(configuration);
    }

    /**
     * Identifies the user by email: the stored guest email for guests, otherwise the logged-in
     * user's email. The request is sent with the tenant value and client info. This activity is
     * both context and callback, so the answer arrives in onResponse or onError tagged
     * REQUEST_CODE_THREE.
     */
    private void hitPlatinumCheckAPI() {
        if (NetworkUtils.hasInternetConnection(this)) {
            String userId;
            if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
                userId = SharedPreferenceForLogin.getGuestEmail(this);
            } else {
                userId = SharedPreferenceForLogin.getCurrentUser(this).getEmailId();
            }
            Request request = UserProfileRequestBuilder.buildEmailRequest(userId);
            String tendentValue = AppCommonUtils.getSmeCommonAndroidTenant(getContext());
            YatraService.getPlatinumCheckData(request, RequestCodes.REQUEST_CODE_THREE, this, this, tendentValue, ClientInfo.get());

        } else {
            // Without a connection, no request is made and only the error message is shown.
            CommonUtils.displayErrorMessage(this, getResources().getString(R.string.error_message_in_no_internet_connection), false);
        }
    }

    /**
     * Needs the layout from onCreate's setContentView and a non-null currentUser, because it reads
     * the user's ISD code.
     */
    private void initializeUIElements() {
        activityHeader = (TextView) findViewById(R.id.txt_passenger_in_act_pass_list);
        passengerList = (LinearLayout) findViewById(R.id.layout_pax);
        proceedButton = (Button) findViewById(R.id.proceed_button);
        editEmailId = (EditText) findViewById(R.id.email_address_edittext);
        mobileNo = (EditText) findViewById(R.id.mobile_number_edittext);
        isdCodeText = (EditText) findViewById(R.id.isd_code_edit_text);
        platinumView = (View) findViewById(R.id.view_platinum);
        platinumViewConfirmed = (View) findViewById(R.id.view_platinum_confirmed);
        llEnrollPlatinum = (LinearLayout) findViewById(R.id.ll_enroll_now);
        tvCongrats = (TextView) findViewById(R.id.tv_congratulation_text);
        tvGetPercentFree = (TextView) findViewById(R.id.tv_get_hundred_percent);
        tvDetails = (TextView) findViewById(R.id.tv_details);
        whatsAppConsentParentLayout = (RelativeLayout) findViewById(R.id.whatsapp_consent_parent_layout);
        whatsAppConsentCb = (CheckBox) findViewById(R.id.cb_whatsapp_consent);
        tvSavedTraveller = (TextView)findViewById(R.id.tv_saved_traveller);
        cardViewPanCardDetails = (CardView)findViewById(R.id.card_view_pan_card_details);
        tvPanCardMessage = (TextView) findViewById(R.id.tv_pan_card_msg);
        etPanCard = (EditText) findViewById(R.id.et_pan_card);
        cbPanCardTC = (CheckBox) findViewById(R.id.cb_pan_card_term_conditions_consent);
        tvPanCardTermsConditions = (TextView) findViewById(R.id.tv_pan_card_term_condition);
        // Lets links inside the PAN terms text respond to taps.
        tvPanCardTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());
        btnConfirm = (Button)findViewById(R.id.btn_confirm);
        ivPanInfo = (ImageView)findViewById(R.id.iv_pan_info);

        if (CommonUtils.isNullOrEmpty(currentUser.getIsdCode())) {
            isdCodeText.setText(currentUser.getIsdCode());
            isdCodeText.setContentDescription("+91 ISD button double tab to choose isd code");
        } else {
            // Adds a leading plus when the stored code has none, so "91" is shown as "+91" while
            // "+44" is kept unchanged.
            if(!currentUser.getIsdCode().startsWith("+")){
                isdCodeText.setText("+" + currentUser.getIsdCode());
            }else{
                isdCodeText.setText(currentUser.getIsdCode());
            }

        }
        // The listener reads mIsdCodePickerDialogFragment only when tapped. The field is assigned
        // just below, so it is set before any tap can happen.
        isdCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsdCodePickerDialogFragment.show(getSupportFragmentManager(), "IsdCodeDialog");
            }
        });
        // Creates the picker in its "isd" mode; this activity implements
        // CountryCodePickerFragment.CountryPickerListener.
        mIsdCodePickerDialogFragment = CountryCodePickerFragment.newInstanceWithType("isd");
    }

    /**
     * Gives the ISD field a fixed spoken label for accessibility services. The label stays the
     * same whatever code the field currently shows.
     */
    private void setEditBox() {

        View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                info.setText("+91 ISD, button, double tap to choose ISD Code");
            }
        };

        isdCodeText.setAccessibilityDelegate(accessibilityDelegate);
    }

    /**
     * Uses the remote-config "platinumfreetext" value when it is non-empty, otherwise the bundled
     * string. Both are parsed as HTML, so markup in either source is rendered as styled text.
     */
    private void setUpPercentFreeTextForPlatinumView() {
        String text = "";
        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("platinumfreetext")) && (FirebaseRemoteConfigSingleton.getTag("platinumfreetext") != null)) {
            text = FirebaseRemoteConfigSingleton.getTag("platinumfreetext");
            tvGetPercentFree.setText(Html.fromHtml(text));

        } else {
            tvGetPercentFree.setText(Html.fromHtml(getResources().getString(R.string.get_hundred_percent)));

        }


    }

    /**
     * Any user whose id is not "guest" gets a locked, greyed-out email field. Email and mobile are
     * prefilled only when both are present; if either is null, neither is filled.
     */
    private void setUpProperties(Context context) {
        if (!currentUser.getUserId().equals("guest")) {
            editEmailId.setEnabled(false);
            editEmailId.setTextColor(ContextCompat.getColor(context, R.color.grey_400));
        }
        if (currentUser != null && (currentUser.getEmailId() != null && currentUser.getMobileNo() != null)) {
            editEmailId.setText(currentUser.getEmailId());
            mobileNo.setText(currentUser.getMobileNo());
        }
    }

    /**
     * Toggles the passport section of one row. A visible section is hidden with a down arrow and a
     * "collapsed" description; otherwise it is shown with an up arrow. The arrow and its spoken
     * description therefore always match the section's state.
     */
    protected void expandCurrentPassportDetailsRow(View rowView) {
        LinearLayout parent_ll = ((LinearLayout) rowView.findViewById(R.id.ll_passport_details));
        LinearLayout ll = ((LinearLayout) rowView.findViewById(R.id.ll_child_passport_details));

        FrameLayout parentTitleLayout = (FrameLayout) parent_ll.findViewById(R.id.fl_parent_title);
        if (ll.getVisibility() == View.VISIBLE) {
            final ImageView imageView = (ImageView) parentTitleLayout.findViewById(R.id.iv_passport_title);
            imageView.setImageResource(R.drawable.arrow_down_icon);
            imageView.setContentDescription("Collapsed, Mandatory passport details, double tap to expand");
            ll.setVisibility(View.GONE);
        } else {
            final ImageView imageView = (ImageView) parentTitleLayout.findViewById(R.id.iv_passport_title);
            imageView.setImageResource(R.drawable.arrow_up_icon);
            imageView.setContentDescription("expanded, Mandatory Passport details, double tap to collpase");
            ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works as an accordion: at most one passenger body stays open.
     */
    protected void expandCurrentPaxRow(View rowView) {
        LinearLayout ll = ((LinearLayout) rowView.findViewById(R.id.layoutBodyInRowPassDetailBody));
        // The clicked row's state must be read before the loop, because the loop also collapses
        // the clicked row. Reading it afterwards would always see GONE, and a tap could never
        // close an open row.
        int visibleState = ll.getVisibility();
        for (PaxTypeViewHolder vh : multiPaxList) {
            vh.getView().findViewById(R.id.layoutBodyInRowPassDetailBody).setVisibility(View.GONE);
            final ImageView imageView = (ImageView) vh.getView().findViewById(R.id.imageArrowInRowPassDetailHeader);
            imageView.setImageResource(R.drawable.arrow_down_icon);
            PassengerFormUtils.updateHeader(vh.getView(), false);
        }
        // Example: tapping an open row finds VISIBLE, so it stays closed after the loop; tapping a
        // closed row reopens only that row with an up arrow.
        if (visibleState == View.VISIBLE) {
            final ImageView imageView = (ImageView) rowView.findViewById(R.id.imageArrowInRowPassDetailHeader);
            ll.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.arrow_down_icon);
        } else {
            final ImageView imageView = (ImageView) rowView.findViewById(R.id.imageArrowInRowPassDetailHeader);
            ll.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.arrow_up_icon);
        }

    }

    /**
     * Matches saved passengers to form rows by type, using each saved passenger at most once.
     */
    protected void fillPax(PaxDetails[] paxDetailsArray, List<PaxTypeViewHolder> multiPaxList) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and does not
        // support the remove calls below.
        List<PaxDetails> paxDetails = new ArrayList<>(Arrays.asList(paxDetailsArray));
        // Example: rows [ADULT, ADULT, CHILD] and saved [C1 child, A1 adult, A2 adult] fill the
        // rows with A1, A2 and C1. Rows left without a matching saved passenger stay empty. The
        // switch has no default, so other pax types are skipped.
        for (int index = 0; index < multiPaxList.size(); index++) {
            switch (multiPaxList.get(index).getPaxType()) {
                case ADULT:
                    for (int innerIndex = 0; innerIndex < paxDetails.size(); innerIndex++) {
                        PaxDetails p = paxDetails.get(innerIndex);
                        if (p.isAdult()) {
                            // Removing the match keeps a later row of the same type from reusing
                            // it. The break right after stops the loop before the shifted indices
                            // could cause an entry to be skipped.
                            paxDetails.remove(innerIndex);
                            PassengerFormUtils.fillPassengerForm(multiPaxList.get(index).getView(), p, specialFareType);
                            break;
                        }
                    }
                    break;
                case CHILD:
                    for (int innerIndex = 0; innerIndex < paxDetails.size(); innerIndex++) {
                        PaxDetails p = paxDetails.get(innerIndex);
                        if (p.isChild()) {
                            paxDetails.remove(innerIndex);
                            PassengerFormUtils.fillPassengerForm(multiPaxList.get(index).getView(), p, specialFareType);
                            break;
                        }
                    }
                    break;
                case INFANT:
                    for (int innerIndex = 0; innerIndex < paxDetails.size(); innerIndex++) {
                        PaxDetails p = paxDetails.get(innerIndex);
                        if (p.isInfant()) {
                            paxDetails.remove(innerIndex);
                            PassengerFormUtils.fillPassengerForm(multiPaxList.get(index).getView(), p, specialFareType);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends the link captured by setUpPlatinumView; the answer returns through the callbacks
     * tagged REQUEST_CODE_FOUR. Without a connection, only the error message is shown.
     */
    public void hitPlatinumRegistrationAPI(String linkRewrite) {
        if (NetworkUtils.hasInternetConnection(this)) {
            Request request = UserProfileRequestBuilder.buildLinkRewriteRequest(linkRewrite);
            YatraService.getPlatinumRegisttrationData(request, RequestCodes.REQUEST_CODE_FOUR, this, this, ClientInfo.get());
        } else {
            CommonUtils.displayErrorMessage(this, getResources().getString(R.string.error_message_in_no_internet_connection), false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity explicitly after the default back handling; the toolbar's up arrow
        // routes here as well.
        this.finish();
    }

    @Override
    public void onClick(View view) {
        // Only the enroll layout is handled here; setUpPlatinumView registers this activity as its
        // click listener.
        if (view.getId() == R.id.ll_enroll_now) {
            if (!CommonUtils.isNullOrEmpty(linkRewrite)) {
                hitPlatinumRegistrationAPI(linkRewrite);
            } else {
                CommonUtils.displayErrorMessage(this, "Please try again later", false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout inflation comes first, because every findViewById below and in
        // initializeUIElements needs it.
        setContentView(R.layout.passenger_layout);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        // The up icon is tinted before being installed as the toolbar's navigation icon.
        Drawable backArrow = tintIconToBlack(R.drawable.ic_up);

        mToolbar.setNavigationIcon(backArrow);
        mToolbar.setNavigationContentDescription("back");
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, getResources().getString(R.string.pax_detail_actionbar_heading));
        // Special-fare extras may be null when the launching intent omits them; specialFareType is
        // passed on to form filling in fillPax.
        SHOW_DOB_FIELD = getIntent().getBooleanExtra("showDOB", false);
        specialFareMsg = getIntent().getStringExtra("specialFareMsg");
        specialFareType = getIntent().getStringExtra("specialFareType");
        multiPaxList = new ArrayList<>();
        // Must be loaded before initializeUIElements and setUpProperties, which both dereference
        // currentUser.
        currentUser = SharedPreferenceForLogin.getCurrentUser(this);

        initializeUIElements();
        setUpProperties(this);

        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        // The delegate rebuilds the spoken text each time node info is requested, so it follows
        // what the user has typed.
        ViewCompat.setAccessibilityDelegate(mobileNo, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Spaces out the characters so the number is read one digit at a time
                info.setText(mobileNo.getText().toString().replaceAll(".","$0 "));
            }
        });
        // Runs after initializeUIElements, because it needs the bound isdCodeText.
        setEditBox();
    }

    /**
     * Parses the raw error payload's string form into a ResponseContainer with Gson. The request
     * code is read from the original request object, which is cast to CommonRequestObject. When
     * there is no response object, nothing is forwarded.
     */
    @Override
    public void onError(@NotNull TaskResponse errorResponse) throws JSONException {
        gson = new Gson();
        if (errorResponse.getResponseObject() != null) {
            ResponseContainer responseContainer = gson.
                    fromJson(errorResponse.
                                    getResponseObject().
                                    toString()
                            ,ResponseContainer.class);
            onServiceError(responseContainer,((CommonRequestObject) (errorResponse.getRequestObject())).getRequestCodes());
        }
    }

    /**
     * Maps GENERAL, connection timeout and socket timeout to their own messages; any other type
     * gets the connectivity message. A failure while showing the message is logged and otherwise
     * ignored.
     */
    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {
        DebugLog.debugTagged(TAG, "Exception occcured " + exceptionResponse.getExceptionType().name());
        try {
            if (exceptionResponse.getExceptionType() == ExceptionType.GENERAL) {
                CommonUtils.displayErrorMessage(this, getString(R.string.network_errormessage), false);
            } else if (exceptionResponse.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
                CommonUtils.displayErrorMessage(this, getString(R.string.timeout_errormessage), false);
            } else if (exceptionResponse.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
                CommonUtils.displayErrorMessage(this, getString(R.string.socket_timeout_errormessage), false);
            } else {
                CommonUtils.displayErrorMessage(this, getString(R.string.connectivity_errormessage), false);
            }
        } catch (Exception e) {
            DebugLog.debugTagged(TAG, "Exception occcured in catch ");
        }
    }

    /**
     * Here the payload is already a ResponseContainer, and the request code comes from the
     * container itself rather than from the request as in onError. A null container is ignored.
     */
    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
        ResponseContainer responseContainer = (ResponseContainer) successResponse.getPojObject();
        if (responseContainer != null) {
            onServiceSuccess(responseContainer, responseContainer.getRequestCode());
        }
    }

    /**
     * Subclasses decide how each failed request code is presented.
     */
    public abstract void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode);

    /**
     * Subclasses branch on the request code, for example THREE for the platinum check and FOUR for
     * registration.
     */
    public abstract void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode);

    /**
     * Runs on every resume, so the platinum check repeats until
     * setUpPlatinumRegistrationCompleteView stores the registration flag. After that, the
     * confirmed banner is hidden instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AppCommonsSharedPreference.isUserRegisterForPlantinum(this)) {
            hitPlatinumCheckAPI();
        } else {
            if (platinumViewConfirmed != null)
                platinumViewConfirmed.setVisibility(View.GONE);
        }
    }

    /**
     * Also sets the mobile length limit: "+91" allows 10 characters, and any other or empty code
     * allows 16, so "+1" gives 16. Assigning a new filter array replaces any filters the field
     * already had.
     */
    public void setIsdCodeText(String setIsdCodeValue) {
        isdCodeText.setText(setIsdCodeValue);
        if (!TextUtils.isEmpty(setIsdCodeValue) && (setIsdCodeValue.equals("+91"))) {
            mobileNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            mobileNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only delegates to the framework; onCreate's call passes through here.
        super.setContentView(layoutResID);

    }

    /**
     * When true, shows the PAN card and attaches a listener that mirrors the checkbox into
     * panCardConsentvalue. When false, only hides the card; any earlier listener and consent value
     * are left in place.
     */
    public void setPanCardDetails(boolean pancard) {
        if (pancard) {
            cardViewPanCardDetails.setVisibility(View.VISIBLE);
            cbPanCardTC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        cbPanCardTC.setChecked(true);
                        panCardConsentvalue = "true";

                    } else {
                        cbPanCardTC.setChecked(false);
                        panCardConsentvalue = "false";

                    }
                }
            });
        } else {
            cardViewPanCardDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the offer banner for the confirmation banner. It then describes where details go: the
     * user's email when present, otherwise the alternate text.
     */
    protected void setUpPlatinumRegistrationCompleteView() {
        platinumView.setVisibility(View.GONE);
        platinumViewConfirmed.setVisibility(View.VISIBLE);
        String tvDetailsText = "";
        if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getCurrentUser(this).getEmailId())) {
                tvDetailsText = String.format(getResources().getString(R.string.your_details_text), SharedPreferenceForLogin.getCurrentUser(this).getEmailId());
            } else {
                tvDetailsText = getResources().getString(R.string.your_details_text_sec);
            }
        } else {
            if (SharedPreferenceForLogin.getCurrentUser(this) != null && !CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getCurrentUser(this).getEmailId())) {
                tvDetailsText = String.format(getResources().getString(R.string.your_details_text), SharedPreferenceForLogin.getCurrentUser(this).getEmailId());
            } else {
                tvDetailsText = getResources().getString(R.string.your_details_text_sec);
            }
        }
        tvDetails.setText(tvDetailsText);
        // Persisting this flag is what makes onResume stop calling the platinum check.
        AppCommonsSharedPreference.updateRgisterForPlantinum(this, true);
    }

    /**
     * Keeps the link for the enroll click and builds the greeting. For guests, it uses the guest
     * email, or an empty string when there is none. For logged-in users, it uses the first name,
     * then the email, then an empty string.
     */
    protected void setUpPlatinumView(String linkRewrite) {
        platinumView.setVisibility(View.VISIBLE);
        this.linkRewrite = linkRewrite;
        String tvCongratsText = "";
        if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getGuestEmail(this))) {
                tvCongratsText = String.format(getResources().getString(R.string.congratulations_text), SharedPreferenceForLogin.getGuestEmail(this));
            } else {
                tvCongratsText = String.format(getResources().getString(R.string.congratulations_text), "");
            }
        } else {
            if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getCurrentUser(this).getFirstName())) {
                tvCongratsText = String.format(getResources().getString(R.string.congratulations_text), SharedPreferenceForLogin.getCurrentUser(this).getFirstName());
            } else if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getCurrentUser(this).getEmailId())) {
                tvCongratsText = String.format(getResources().getString(R.string.congratulations_text), SharedPreferenceForLogin.getCurrentUser(this).getEmailId());
            } else {
                tvCongratsText = String.format(getResources().getString(R.string.congratulations_text), "");
            }
        }
        tvCongrats.setText(tvCongratsText);
        setUpPercentFreeTextForPlatinumView();
        // Enroll taps reach onClick, which sends the stored link to hitPlatinumRegistrationAPI.
        llEnrollPlatinum.setOnClickListener(this);

    }

    /**
     * Enabled only when the remote-config "whatsapp_consent" value equals "1", ignoring case; the
     * checkbox text also comes from remote config. The initial state follows a fixed priority:
     * first the stored preference "true" or "false", then, for logged-in users only, the cached
     * profile. Guests with no stored choice keep the checkbox's current state.
     */
    public void setWhatsAppConsentData()
    {
        if (FirebaseRemoteConfigSingleton.getTag("whatsapp_consent").equalsIgnoreCase("1"))
        {
            String message = FirebaseRemoteConfigSingleton.getTag("whatsapp_consent_message");
            whatsAppConsentCb.setText(message);
            whatsAppConsentParentLayout.setVisibility(View.VISIBLE);
            // Attached before the initial setChecked calls below, so those programmatic changes
            // also pass through the listener and keep whatsappConsentvalue matching the box.
            whatsAppConsentCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        whatsAppConsentCb.setChecked(true);
                        whatsappConsentvalue = "true";

                    } else {
                        whatsAppConsentCb.setChecked(false);
                        whatsappConsentvalue = "false";

                    }
                }
            });
            if (AppCommonsSharedPreference.isWhatsappConsentSelected(this).equalsIgnoreCase("true"))
            {
                whatsAppConsentCb.setChecked(true);
                whatsappConsentvalue = "true";
            }
            else if (AppCommonsSharedPreference.isWhatsappConsentSelected(this).equalsIgnoreCase("false"))
            {
                whatsAppConsentCb.setChecked(false);
                whatsappConsentvalue = "false";
            }
            else {
                if(!SharedPreferenceForLogin.isCurrentUserGuest(this))
                {
                    UserProfileViewModel userProfileViewModel = SharedPreferenceUtils.getUserProfileViewModel(this);
                    // A profile whose getDeviceId value equals "true" (any case) counts as consent
                    // already given, so the row is checked and hidden; any other value leaves it
                    // unchecked and visible.
                    if(userProfileViewModel!=null && !CommonUtils.isNullOrEmpty(userProfileViewModel.getDeviceId()) && "true".equalsIgnoreCase(userProfileViewModel.getDeviceId()))
                    {
                        whatsAppConsentCb.setChecked(true);
                        whatsappConsentvalue = "true";
                        whatsAppConsentParentLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        whatsAppConsentCb.setChecked(false);
                        whatsappConsentvalue = "false";
                        whatsAppConsentParentLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        else
        {
            whatsAppConsentParentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the name, the tint colour is gray_medium_color. mutate() gives this drawable its own
     * state, so the filter does not spread to other uses of the same resource. SRC_ATOP keeps the
     * icon's alpha shape and replaces its colour.
     */
    public Drawable tintIconToBlack(int icon) {
        Drawable unwrappedDrawable = getResources().getDrawable(icon);
        unwrappedDrawable.mutate().setColorFilter(getResources().getColor(R.color.gray_medium_color), PorterDuff.Mode.SRC_ATOP);
        return unwrappedDrawable;
    }


    /**
     * Wraps the base context before the activity uses it, so the capped font scale applies to
     * everything the activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(applyCustomFontScale(newBase));

    }

}
