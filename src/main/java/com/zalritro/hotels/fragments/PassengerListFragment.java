/*
 * Collects the lead guest's title, names and contact details for a hotel booking, checks them,
 * stores them, then moves the user on to payment options. onActivityCreated starts the
 * payment-info request (unless pay-at-hotel is set), wires the views, loads saved guest data and
 * posts a prefill of the form. The continue listener runs the checks in order and stores the guest
 * list and user. For non pay-at-hotel bookings it either opens payment options at once or shows a
 * progress dialog that the payment-info callbacks later close before navigating. The
 * paymentInfoReceived flag and the progressDialog field coordinate these two paths, whichever of
 * the tap and the response comes first.
 */
package com.zalritro.hotels.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.database.PassengerMasterList;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.listeners.PaymentInfoListener;
import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.DialogUtility;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.PassengerType;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.PassengerActivity;
import com.zalritro.hotels.activity.PaymentOptionsActivity;
import com.zalritro.hotels.adapters.PassengerListAdapter;
import com.zalritro.hotels.asynctask.PassengerMasterListSaveTask;
import com.zalritro.hotels.interfaces.PayAtHotelServiceListener;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.gst.GstClickListener;
import com.zalritro.login.gst.GstDetailsValidator;
import com.zalritro.login.gst.GstStateMachine;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.PaySwiftPaymentResponseContainer;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import app.checkout.PaymentInfoPresenter;
import app.logging.DebugLog;
import hotels.payathotel.PayAtHotelPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class PassengerListFragment extends BaseServiceFragment implements OnQueryCompleteListener, PaymentInfoListener,PayAtHotelServiceListener {

    private final String className = getClass().getName();
    private TextView headerTextView;
    private OnPassengerAddListener passengerAddListener;
    /**
     * Created in initialiseData and replaceable through setIsdCodePickerFragment; both ISD
     * listeners check isAdded before showing it.
     */
    private CountryCodePickerFragment isdCodeDialog = null;
    private EditText isdCodeEditText;
    private Dao<PassengerMasterList, Integer> passengerDao;
    private QueryBuilder<PassengerMasterList, Integer> queryBuilder;
    private List<PassengerMasterList> masterList;
    private ORMDatabaseHelper databaseHelper = null;
    private List<PassengerMasterList> passengerDetailList;
    private EditText mobileNumberEditText;
    private SegmentedGroupCustomView titleSegmentGroup;
    /**
     * Set only by the title group's change listener to the checked button's text; it stays null
     * until a title is checked, and the name checks reject null.
     */
    private String selectedTitle;
    private PassengerListAdapter passengerAdapter;
    private QueryResultTask queryTask;
    private PassengerMasterListSaveTask addPassengerTask;
    /**
     * Adult entries taken from the user's pax info by loadPaxDetails; only the first entry is used
     * to prefill the form.
     */
    private ArrayList<PaxDetails> paxDetails;
    private UserDetails userDetails;
    /**
     * Field whose error is currently shown, so the next showEditTextErrorMsg call can clear it
     * before marking another field.
     */
    private EditText errorEditText;
    /**
     * Set.add returns false for a field already present, which is how a repeated error on the same
     * field avoids stacking a second watcher.
     */
    private final Set<EditText> watchedErrorFields = new HashSet<EditText>();
    /**
     * Non-null from a continue tap made before payment info arrived until a payment-info callback
     * dismisses it. The callbacks navigate only while it is non-null, so a response that arrives
     * before any tap does not open payment options by itself.
     */
    private ProgressDialog progressDialog = null;
    private PayAtHotelPresenter paymentInfoService;
    /**
     * Set through setPayAtHotelOptions; read in onActivityCreated to skip the payment-info request
     * and on continue to skip navigation.
     */
    private boolean payAtHotel;
    private GuaranteeType guaranteeType;
    /**
     * Becomes true in either payment-info callback; after that, continue opens payment options
     * directly instead of showing the dialog.
     */
    private boolean paymentInfoReceived = false;
    private RelativeLayout gstDetailsLayout;
    private ImageView gstInfoImage;
    private GstClickListener gstClickListener;
    PaySwiftPaymentResponseContainer paySwiftResponse;
    String guaranteeCode = "";
    private MaterialInputText firstNameInput;
    private MaterialInputText lastNameInput;

    /**
     * Reused on every successful continue tap; it is cleared first so entries from an earlier tap
     * are not sent again.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View childView = layoutInflater.inflate(R.layout.activity_passengerlist_layout, null);
        return childView;
    }

    /**
     * Does nothing when the title group was not found. The listener hides the title error label
     * that validation shows and records the checked button's text as the title.
     */
    private void setupTitleListener() {

        if (null != titleSegmentGroup) {
            titleSegmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    getActivity().findViewById(R.id.title_textview).setVisibility(View.GONE);
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    // The button text, for example "Mr", is what later gets compared against the
                    // placeholder titles and stored on the guest.
                    selectedTitle = radioButton.getText().toString();

                }

            });
        }
    }

    /**
     * Runs the checks in a fixed order: names and title through isAllPaxValidated, then email, ISD
     * code, mobile number and an empty title. The first failing check shows its own error and the
     * tap ends there. Only a full pass stores data and continues.
     */
    public View.OnClickListener continueClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isAllPaxValidated()) {
                String email = ((EditText) getActivity().findViewById(R.id.email_address_edittext)).getText().toString();
                String mobile = ((EditText) getActivity().findViewById(R.id.mobile_number_edittext)).getText().toString();
                String isdCode = ((EditText) getActivity().findViewById(R.id.isd_code_edit_text)).getText().toString();
                if (!ValidationUtils.validateEmailID(email)) {
                    showEditTextErrorMsg((EditText) getActivity().findViewById(R.id.email_address_edittext), getString(R.string.invalid_email_errormessage));
                } else if (isdCode == null || isdCode.isEmpty()) {
                    showEditTextErrorMsg((EditText) getActivity().findViewById(R.id.isd_code_edit_text), getString(R.string.invalid_isd_code_errormessage));
                } else if (("+91".equals(isdCode) && !ValidationUtils.validateIndianMobileNo(mobile))
                        || !ValidationUtils.validateNonIndianMobileNo(mobile)) {
                    showEditTextErrorMsg((EditText) getActivity().findViewById(R.id.mobile_number_edittext), getString(R.string.invalid_mobile_errormessage));
                } else if (selectedTitle == null || (selectedTitle.isEmpty())) {
                    ((TextView) getActivity().findViewById(R.id.title_textview)).setVisibility(View.VISIBLE);

                } else {
                    userDetails.setEmailId(email);
                    userDetails.setMobileNo(mobile);
                    userDetails.setIsdCode(isdCode);
                    // The entered email, mobile and ISD code are saved on the current user before
                    // the guest list is built.
                    SharedPreferenceForLogin.storeCurrentUser(userDetails, getActivity());
                    PaxDetails paxDetails = new PaxDetails();
                    paxDetails.setFirstName(TextFormatter.capitaliseFirstLetter(firstNameInput.getTextInputLayout().getEditText().getText().toString().trim()));
                    paxDetails.setLastName(TextFormatter.capitaliseFirstLetter(lastNameInput.getTextInputLayout().getEditText().getText().toString().trim()));
                    paxDetails.setTitle(selectedTitle);
                    paxDetails.setLob("hotel");
                    ArrayList<PaxDetails> paxDetailsList = new ArrayList<PaxDetails>();
                    // The review's request names a guest for each room booked (room i, guest i):
                    // the lead guest stands for every room.
                    do {
                        paxDetailsList.add(paxDetails);
                    } while (paxDetailsList.size() < HotelSharedPreferenceUtils.getNoRoomsBooked(getActivity()));
                    AppCommonsSharedPreference.storePassengerList(paxDetailsList, getActivity());
                    ((PassengerActivity) getActivity()).savePaxDetails(paxDetailsList);
                    // Kept in a field so getPaymentInfoService can hand the presenter to callers
                    // after the tap. saveReview is called for both pay-at-hotel and prepaid
                    // bookings.
                    paymentInfoService = new PayAtHotelPresenter(getActivity(), PassengerListFragment.this);
                    paymentInfoService.saveReview(payAtHotel, guaranteeType , "false", guaranteeCode, "");
                    // Pay-at-hotel bookings do not navigate from this listener, and the
                    // pay-at-hotel callbacks below are empty.
                    if (!payAtHotel) {
                        // Payment info has not arrived yet, so a dialog waits for it. If the user
                        // cancels it with back, the field stays non-null, so a later callback
                        // still dismisses it (no effect) and navigates.
                        if (!paymentInfoReceived) {
                            progressDialog = new ProgressDialog(getActivity());
                            AppCommonUtils.colorProgressBarInProgressDialog(getActivity(),progressDialog, R.color.yatra_primary_color);
                            progressDialog.setMessage("Loading");

                            progressDialog.setCancelable(true);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.show();

                        } else {
                            // Payment info is already in. Voucher data is cleared as in
                            // navigateToPaymentOptions, but no pay-at-hotel extras are added
                            // because payAtHotel is false on this path.
                            SharedPreferenceForPayment.storeAlreadyAppliedVouchersList(getActivity(), null);
                            SharedPreferenceForPayment.storeGiftVouchersData(getActivity(), 0, false);
                            Intent intent = new Intent(getActivity(), PaymentOptionsActivity.class);
                            startActivity(intent);
                        }
                    }
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "hotels");
                    analyticsParams.put("activity_name", "HotelPassengerActivity");
                    analyticsParams.put("method_name", "Hotel Payment Click");
                    analyticsParams.put("isCameFromHomeStay", AppCommonsSharedPreference.getIfCurrentBookingisHomeStay(getActivity()));

                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                }
            }
        }
    };

    /**
     * Called from onResume so the GST row matches GstStateMachine after returning from the GST
     * screen. State 1 changes the label text, shows the done tick and hides the optional label and
     * info icon. Any other state shows the add prompt, the optional label and the info icon.
     */
    private void changeUIOfGSTView() {
        if (GstStateMachine.getInstance().getState() == 1) {
            ((TextView)gstDetailsLayout.findViewById(R.id.tv_gst_label)).setText("Review your GST Details");
            gstDetailsLayout.findViewById(R.id.iv_done).setVisibility(View.VISIBLE);
            gstDetailsLayout.findViewById(R.id.tv_optional_label).setVisibility(View.GONE);
            gstDetailsLayout.findViewById(R.id.iv_gst_info).setVisibility(View.GONE);
        } else {
            ((TextView)gstDetailsLayout.findViewById(R.id.tv_gst_label)).setText("Add your GST Details");
            gstDetailsLayout.findViewById(R.id.iv_done).setVisibility(View.GONE);
            gstDetailsLayout.findViewById(R.id.tv_optional_label).setVisibility(View.VISIBLE);
            gstDetailsLayout.findViewById(R.id.iv_gst_info).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds an adult row of type hotel from the current form, with both names trimmed and first
     * letters capitalised. It is saved asynchronously through addPaxToMasterList.
     */
    private void passengerAdditionToMasterList() {
        PassengerMasterList passengerMasterList = new PassengerMasterList();
        passengerMasterList.setFirstName(TextFormatter.capitaliseFirstLetter(firstNameInput.getTextInputLayout().getEditText().getText().toString().trim()));
        passengerMasterList.setLastName(TextFormatter.capitaliseFirstLetter(lastNameInput.getTextInputLayout().getEditText().getText().toString().trim()));
        passengerMasterList.setPassengerType(PassengerType.ADULT);
        passengerMasterList.setTitle(selectedTitle);
        passengerMasterList.setLobType("hotel");
        addPaxToMasterList(passengerMasterList);
    }

    /**
     * The response arrives at onGetPaymentInfoServiceSuccessCallback or
     * onGetPaymentInfoServiceFailureCallback. The super PNR is sent in two argument positions, and
     * the price is the promo-adjusted hotel price from payment preferences.
     */
    private void fetchPaymentInfo() {
        String searchCriteria = AllProductsInfo.HOTELS.getProductType();
        String paymentCodeVersion = PaymentUtils.getPaymentOptionsJsonVersionCode(getActivity(), searchCriteria);

        String salesChannelCode = CommonUtils.getHotelProductCode(getActivity());
        new PaymentInfoPresenter(this).fetchPaymentInfoDetailed(SharedPreferenceUtils.getHotelSuperPNR(getActivity())

                , paymentCodeVersion,
                salesChannelCode, "", HotelSharedPreferenceUtils.getHotelReviewId(getActivity()),
                "yatra", SharedPreferenceForLogin.getSSOToken(getActivity()), "APP",
                HotelService.getHotelTenant(getActivity()),
                AllProductsInfo.HOTELS.getProductType(),
                SharedPreferenceForPayment.getYlp_Max(getActivity()), SharedPreferenceUtils.getHotelSuperPNR(getActivity()),
                String.valueOf(SharedPreferenceForPayment.getHotelPriceWithPromoCode(getActivity())), CommonUtils.isHotelInternational(getActivity()), "",
                false, false, "", 0,false);
    }

    /**
     * Saves the typed guest to the activity without showing any errors, and only when a title is
     * chosen and both names match 2 to 200 letters or spaces. The first name needs two characters
     * here but one in isAllPaxValidated: "A" passes there and fails here.
     */
    public void saveTypedPassenger() {
        Pattern onlyAlphabetPattern = Pattern.compile("^[A-Za-z ]{2,200}$");
        String title = selectedTitle;
        String firstName = firstNameInput.getTextInputLayout().getEditText().getText().toString().trim();
        String lastName = lastNameInput.getTextInputLayout().getEditText().getText().toString().trim();

        // "Title" and "Select Title" are treated like no title, and nothing is saved.
        if (title == null || title.equals("Title") || title.equals("Select Title")) {
        } else {
            Matcher matcher;
            matcher = onlyAlphabetPattern.matcher(firstName);
            if (matcher.matches()) {

                matcher = onlyAlphabetPattern.matcher(lastName);
                if (!matcher.matches()) {
                } else {
                    PaxDetails paxDetails = new PaxDetails();
                    paxDetails.setTitle(title);
                    paxDetails.setFirstName(firstName);
                    paxDetails.setLastName(lastName);
                    paxDetails.setLob("hotel");
                    ArrayList<PaxDetails> paxDetailsList = new ArrayList<PaxDetails>();
                    paxDetailsList.add(paxDetails);
                    ((PassengerActivity) getActivity()).savePaxDetails(paxDetailsList);
                }
            }

        }
    }

    /**
     * Must be called before onActivityCreated for isPayAtHotel to skip the payment-info request; a
     * later call only changes what continue and navigation use.
     */
    public void setPayAtHotelOptions(boolean isPayAtHotel, GuaranteeType gtype, String gcode) {
        payAtHotel = isPayAtHotel;
        guaranteeType = gtype;
        guaranteeCode = gcode;
    }

    public PayAtHotelPresenter getPaymentInfoService() {
        return paymentInfoService;
    }

    /**
     * The host activity must implement GstClickListener, or attaching fails with a
     * ClassCastException. OnPassengerAddListener is optional: a failed cast is only logged and
     * leaves the listener null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


        try {
            passengerAddListener = (OnPassengerAddListener) activity;
        } catch (Exception exe) {
            DebugLog.error(exe.getMessage());
        }

        try {
            gstClickListener = (GstClickListener) activity;
        } catch (Exception e) {
            throw new ClassCastException(activity.toString() + " must implement IGSTClickListener");
        }
    }

    /**
     * Implemented by a host activity that wants to react to adding a passenger; the int is a
     * passenger number passed by the caller.
     */
    public interface OnPassengerAddListener {
        void onAddPassengerClick(int number);
    }

    /**
     * Clears applied and gift voucher data before opening payment options, and passes the
     * pay-at-hotel flag and guarantee type as extras. With false it does nothing.
     */
    void navigateToPaymentOptions(Boolean doNavigation) {
        if (doNavigation) {
            SharedPreferenceForPayment.storeAlreadyAppliedVouchersList(getActivity(), null);
            SharedPreferenceForPayment.storeGiftVouchersData(getActivity(), 0, false);
            Intent intent = new Intent(getActivity(), PaymentOptionsActivity.class);
            intent.putExtra("isPayAtHotelSelected", payAtHotel);
            intent.putExtra("guaranteeType", guaranteeType);
            Bundle bundle = new Bundle();
            startActivity(intent);
        }
    }


    /**
     * Runs the save task with TASKCODE_THREE; its completion is reported to onTaskSuccess, which
     * only logs it.
     */
    public void addPaxToMasterList(PassengerMasterList paxDetails) {
        addPassengerTask = new PassengerMasterListSaveTask(getActivity(), PassengerListFragment.this, AsyncTaskCodes.TASKCODE_THREE.ordinal(), false, passengerDao);
        addPassengerTask.execute(paxDetails);
    }

    /**
     * Gets the ORMLite helper on first use and caches it; onDestroy releases it, and this pairing
     * keeps OpenHelperManager's use count balanced.
     */
    protected ORMDatabaseHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(getActivity(), ORMDatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * userDetails must be set here before setProperties, which reads the user id, email, mobile
     * and ISD code.
     */
    public void initialiseData() {
        userDetails = ((PassengerActivity) getActivity()).getUserDetails();
        isdCodeDialog = CountryCodePickerFragment.newInstanceWithType("isd");
    }

    /**
     * Looks the views up in the activity, so it needs the activity's layout to be in place, which
     * is why it runs from onActivityCreated.
     */
    public void initialiseViews(Bundle savedInstanceState) {
        titleSegmentGroup = (SegmentedGroupCustomView) (getActivity().findViewById(R.id.rg_title));
        firstNameInput = (MaterialInputText) (getActivity().findViewById(R.id.edit_first_name_in_act_pass_list));
        lastNameInput = (MaterialInputText) (getActivity().findViewById(R.id.edit_last_name_in_act_pass_list));
        firstNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Next on the first-name keyboard moves focus to the last-name field; Done on the last
        // name closes the sequence.
        firstNameInput.getTextInputLayout().getEditText().setNextFocusDownId(lastNameInput.getAutoCompleteTextView().getId());
        lastNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        mobileNumberEditText = (EditText) getActivity().findViewById(R.id.mobile_number_edittext);
        isdCodeEditText = ((EditText) getActivity().findViewById(R.id.isd_code_edit_text));
        // Found in this fragment's own view rather than the activity's, unlike the other fields.
        gstDetailsLayout = (RelativeLayout) getView().findViewById(R.id.rl_gst_details);
        // Only posts a runnable; the prefill runs after onActivityCreated has also called
        // loadPaxDetails, so paxDetails is filled by then.
        prefillPassengerFields();
    }

    /**
     * Checks the title, then the first name (1 to 200 letters or spaces) and then the last name (2
     * to 200), showing the first failure and returning false. On success it also adds the guest to
     * the user's pax list and, for a guest user, saves that list, so calling it has side effects.
     */
    public boolean isAllPaxValidated() {

        Pattern onlyfirstAlphabetPattern = Pattern.compile("^[A-Za-z ]{1,200}$");
        Pattern onlysecondAlphabetPattern = Pattern.compile("^[A-Za-z ]{2,200}$");
        String title = selectedTitle;
        String firstName = firstNameInput.getTextInputLayout().getEditText().getText().toString().trim();
        String lastName = lastNameInput.getTextInputLayout().getEditText().getText().toString().trim();

        if (title == null || title.equals("Title")) {
            getActivity().findViewById(R.id.title_textview).setVisibility(View.VISIBLE);
        } else {
            Matcher matcher;
            matcher = onlyfirstAlphabetPattern.matcher(firstName);
            if (!matcher.matches()) {
                String error = "First name should not contain numbers or special characters ";
                // The message depends on length: an empty first name gets the length message,
                // while "Ann2" gets the character message.
                if (null == firstName || firstName.length() < 1) {
                    error = "First name should contain at least 1 Character";
                }
                firstNameInput.showError(error);

            } else {

                matcher = onlysecondAlphabetPattern.matcher(lastName);
                if (!matcher.matches()) {
                    String error = "Last name should not contain numbers or special characters ";
                    // "J" gets the length message; "J0nes" gets the character message.
                    if (null == lastName || lastName.length() < 2) {
                        error = "Last name should contain at least 2 Characters";
                    }
                    lastNameInput.showError(error);
                } else {
                    DebugLog.debug("number of room selected:::::::::::" + HotelSharedPreferenceUtils.getNoRoomsBooked(getActivity()));
                    PaxDetails paxDetails = new PaxDetails();
                    paxDetails.setTitle(title);
                    paxDetails.setFirstName(firstName);
                    paxDetails.setLastName(lastName);
                    // The guest is appended only when pax info exists and the list has no equal
                    // entry, so repeated continue taps do not keep adding the same name.
                    if (null != userDetails.paxInfo && !userDetails.paxInfo.paxList.contains(paxDetails)) {
                        userDetails.paxInfo.paxList.add(paxDetails);
                    }
                    // Only guest users have the list saved to shared preferences here.
                    if (userDetails.paxInfo != null
                            && SharedPreferenceForLogin.isCurrentUserGuest(YatraToolkitApplication.getAppContext())) {
                        AppCommonsSharedPreference.savePaxInfo(getActivity(), (ArrayList<PaxDetails>) userDetails.paxInfo.paxList);
                    }
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Order matters. Data comes before views because setProperties reads userDetails. The title
     * listener is set before the posted prefill runs, so checking a title during prefill updates
     * selectedTitle. loadPaxDetails fills paxDetails before that posted runnable runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!payAtHotel) {
            fetchPaymentInfo();
        }
        initialiseData();
        initialiseViews(savedInstanceState);
        setProperties();
        setupTitleListener();
        loadPaxDetails();
        ((PassengerActivity) getActivity()).loadHotelPaxFromDb();
    }

    /**
     * Releases the helper only if getHelper obtained one, then clears the field so no second
     * release happens.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {
        super.onException(exceptionResponse);
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onGetPaymentInfoServiceFailureCallback(ResponseContainer errorCode, RequestCodes reqcode) {
        if (reqcode.equals(RequestCodes.REQUEST_GET_PAYMENT_INFO) || reqcode.equals(RequestCodes.REQUEST_CODE_TIMEOUT)) {
            boolean doNavigation = true;
            paymentInfoReceived = true;
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                    progressDialog = null;
                    DebugLog.debug("ProgressDialog dismissed");
                } catch (Exception exception) {
                    DebugLog.error(exception.getMessage());
                    // If dismissing throws, navigation is skipped so payment options do not open
                    // over a broken dialog.
                    doNavigation = false;
                }

            } else {
                // No dialog means the user has not tapped continue yet; the flag set above lets
                // the next tap navigate directly.
                doNavigation = false;
            }
            navigateToPaymentOptions(doNavigation);
        }
    }

    @Override
    public void onGetPaymentInfoServiceSuccessCallback(ResponseContainer response) {
        if (response.getRequestCode().equals(RequestCodes.REQUEST_GET_PAYMENT_INFO)) {
            paymentInfoReceived = true;
            boolean doNavigation = false;
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                    progressDialog = null;
                    doNavigation = true;
                } catch (Exception exception) {
                    DebugLog.error(exception.getMessage());
                }

            } else {
                doNavigation = false;
            }
            paySwiftResponse = (PaySwiftPaymentResponseContainer) response;
            CardsAndECashResponse paymentInfoResponse = paySwiftResponse.getPayswiftPaymentResponse().getCardsAndECashResponse();
            if (paymentInfoResponse != null) {
                // A positive eCash value stored for slash pricing replaces the eCash in the
                // response before it is saved.
                float hotelEcash = HotelSharedPreferenceUtils.getEcashForSlashPricing(getActivity());
                if (hotelEcash > 0.0f) {
                    paymentInfoResponse.setEcash("" + hotelEcash);
                }
                if (paySwiftResponse.getPayswiftPaymentResponse().getCardsAndECashResponse() != null) {
                    SharedPreferenceForPayment.storeCardsAndECashData(getActivity(), paySwiftResponse.getPayswiftPaymentResponse().getCardsAndECashResponse());
                }
                try {
                    // eCash is floored before comparison. For example, 1500.7 becomes 1500, which
                    // against a hotel price of 1500.0 sets the flag that eCash covers the booking
                    // amount.
                    int ecashInt = (int) Math.floor(SharedPreferenceForPayment.getCardsAndECashData(getActivity()).getEcash());
                    if (ecashInt > 0) {
                        if (ecashInt >= (int) SharedPreferenceForPayment.getHotelPrice(getActivity())) {
                            SharedPreferenceForPayment.setIsECashEqualToBkgAmt(getActivity(), true);
                        }
                    }
                } catch (Exception exe) {
                    DebugLog.error(exe.getMessage());
                }
                // If the response has no card and eCash data, no navigation happens even with a
                // waiting dialog.
                navigateToPaymentOptions(doNavigation);
            }
        }
    }

    @Override
    public void onPayAtHotelServiceFailureCallback(ResponseContainer errorCode, RequestCodes reqcode) {
    }

    @Override
    public void onPayAtHotelServiceSuccessCallback(ResponseContainer response) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the GST row each time the screen returns, for example after the GST details
        // are filled in.
        changeUIOfGSTView();
    }

    @Override
    public void onServiceError(ResponseContainer errorCode, RequestCodes reqcode) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes reqcode) {

    }

    @Override
    public void onTaskError(String error, int taskCode) {
        DebugLog.debug("Database error has been generated:::" + error);
    }

    @Override
    public void onTaskSuccess(List<Responsible> results, int taskCode) {
        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            try {
                if (results.size() > 0) {
                    PassengerMasterList passengerMasterList = (PassengerMasterList) results.get(0);
                    DebugLog.debug("Hotel passenger data found::::::::::::::::::::::;");
                    if (passengerMasterList.getTitle().trim().equals("Mr") || passengerMasterList.getTitle().trim().equals("Miss")) {
                    } else if (passengerMasterList.getTitle().trim().equals("Mrs")) {
                    }
                    firstNameInput.setText(passengerMasterList.getFirstName());
                    lastNameInput.setText(passengerMasterList.getLastName());
                    // Moves each cursor to the end of the filled name so typing continues after
                    // it.
                    firstNameInput.getTextInputLayout().getEditText().setSelection(passengerMasterList.getFirstName().toString().length());
                    lastNameInput.getTextInputLayout().getEditText().setSelection(passengerMasterList.getLastName().toString().length());
                }
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_THREE.ordinal()) {
            DebugLog.debug("Data inserted");
        }
    }

    /**
     * Opens the ISD picker when the field gains focus, which covers the first tap and keyboard
     * navigation into it.
     */
    private View.OnFocusChangeListener isdCodeFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Showing a dialog fragment that is already added would fail, so a second focus or
                // click while it is open is ignored.
                if (isdCodeDialog.isAdded()) {
                    return;
                } else {
                    isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
                }
            }
        }
    };

    /**
     * Covers taps made while the field already has focus, when no focus change fires.
     */
    private View.OnClickListener isdCodeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isdCodeDialog.isAdded()) {
                return;
            } else {
                isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }


        }
    };

    /**
     * Sets the code and limits the mobile field to digits: 10 for "+91", 16 otherwise.
     */
    public void setIsdCodeText(String code) {
        isdCodeEditText.setText(code);
        if (!TextUtils.isEmpty(code) && code.equals("+91")) {
            mobileNumberEditText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(10)});
            // Length filters apply only to new edits and do not shorten text already present, so
            // an 11-digit number kept after switching to "+91" is flagged instead.
            if (mobileNumberEditText.getText().toString().length() > 10)
                showEditTextErrorMsg(mobileNumberEditText, getString(R.string.invalid_mobile_errormessage));

        } else {
            mobileNumberEditText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(16)});
        }
    }

    /**
     * Fills the contact fields from userDetails, limits the mobile input, shows the total price
     * and wires the ISD and GST controls. It expects initialiseData and initialiseViews to have
     * run.
     */
    public void setProperties() {
        // Logged-in users cannot edit the email, so it is disabled and greyed; only the "guest"
        // user id keeps it editable.
        if (!userDetails.getUserId().equals("guest")) {
            EditText emailAddressEditText = (EditText) getActivity().findViewById(R.id.email_address_edittext);
            emailAddressEditText.setEnabled(false);
            emailAddressEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_400));
        }
        ((EditText) getActivity().findViewById(R.id.email_address_edittext)).setText(userDetails.getEmailId());
        mobileNumberEditText.setText(userDetails.getMobileNo());
        if (CommonUtils.isNullOrEmpty(userDetails.getIsdCode())) {
            isdCodeEditText.setText(userDetails.getIsdCode());
        } else if (!userDetails.getIsdCode().startsWith("+")) {
            isdCodeEditText.setText("+" + userDetails.getIsdCode());
        } else {
            isdCodeEditText.setText(userDetails.getIsdCode());
        }
        // setFilters replaces the whole array, so the number filter is set together with the
        // length limit.
        if (!TextUtils.isEmpty(getIsdCodeText()) && getIsdCodeText().equals("+91")) {
            mobileNumberEditText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(10)});
        } else {
            mobileNumberEditText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(16)});
        }
        try {
            // The shown total subtracts the slash-pricing eCash from the promo price: 5000 minus
            // 300 shows 4700. Any failure is logged and leaves the total unchanged.
            float hotelTotalPrice = SharedPreferenceForPayment.getHotelPriceWithPromoCode(getActivity()) - HotelSharedPreferenceUtils.getEcashForSlashPricing(getActivity());
            ((TextView) (getActivity().findViewById(R.id.txt_total_price))).setText(TextFormatter.formatPriceValue(hotelTotalPrice, getActivity()));
        } catch (Exception exe) {
            DebugLog.error(exe.getMessage());
        }
        isdCodeEditText.setOnFocusChangeListener(isdCodeFocusListener);
        isdCodeEditText.setOnClickListener(isdCodeClickListener);
        gstDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstClickListener.onGSTClick();
            }
        });
        // The GST row shows only when GST is enabled for all products, except for international
        // hotels when international GST is off.
        if (GstDetailsValidator.isGstEnabledForAllLobs()) {
            if (CommonUtils.isHotelInternational(getActivity()) && !GstDetailsValidator.isGstEnabledForIntHotel()) {
                gstDetailsLayout.setVisibility(View.GONE);
            } else {
                gstDetailsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            gstDetailsLayout.setVisibility(View.GONE);
        }
        gstInfoImage = (ImageView) getView().findViewById(R.id.iv_gst_info);
        gstInfoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtility.getInstance(getActivity()).showGSTDialogInfoText();
            }
        });

    }

    /**
     * Only one field shows an error at a time; the previous field's error is cleared before the
     * new one is set. A field gets one watcher, on its first error, and typing any character there
     * clears that field's error.
     */
    public void showEditTextErrorMsg(EditText editText, String message) {
        if (errorEditText == null) {
            editText.requestFocus();
            editText.setError(message);
        } else {
            errorEditText.setError(null);
            editText.requestFocus();
            editText.setError(message);
        }
        errorEditText = editText;
        if (watchedErrorFields.add(editText)) errorEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (text.length() > 0) {
                    editText.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    public CountryCodePickerFragment getIsdCodePickerDialogFragment() {
        return isdCodeDialog;
    }

    public String getIsdCodeText() {
        return isdCodeEditText.getText().toString();
    }

    public void setIsdCodePickerFragment(CountryCodePickerFragment isdCodePickerFragment) {
        this.isdCodeDialog = isdCodePickerFragment;
    }

    public void setPassengerDetailList(List<PassengerMasterList> masterLists) {
        this.passengerDetailList = masterLists;
    }

    public List<PassengerMasterList> getPassengerDetailList() {
        return passengerDetailList;
    }

    /**
     * Refreshes userDetails from the activity and takes the adults from its pax info; without pax
     * info, paxDetails keeps its previous value. Does nothing once detached.
     */
    public void loadPaxDetails() {
        if (getActivity() != null) {

            userDetails = ((PassengerActivity) getActivity()).getUserDetails();

            if (null != userDetails.paxInfo) {
                paxDetails = userDetails.paxInfo.getAdults();
            }
        }
    }

    public ArrayList<PaxDetails> getPaxDetails() {
        return paxDetails;
    }

    public void setPaxDetails(ArrayList<PaxDetails> paxDetails) {
        this.paxDetails = paxDetails;
    }

    /**
     * Swaps the item at index in place and refreshes the list; index must be within the list, or
     * remove throws.
     */
    public void replacePassengerItem(PassengerMasterList newItem, int index) {
        passengerDetailList.remove(index);
        passengerDetailList.add(index, newItem);
        passengerAdapter.notifyDataSetChanged();
    }

    /**
     * Posted so the clearing runs after the current work on the main thread; it clears both names
     * but leaves the checked title.
     */
    public void resetPassengerFields() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                titleSegmentGroup = (SegmentedGroupCustomView) (getView().findViewById(R.id.rg_title));
                firstNameInput.setText("");
                lastNameInput.setText("");
            }
        });

    }

    /**
     * Posted, so it sees paxDetails as loaded by onActivityCreated and runs only when the list is
     * non-empty.
     */
    public void prefillPassengerFields() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                if (AppCommonUtils.isNullOrEmpty(paxDetails)) {
                    return;
                }
                // Only the first adult prefills the form; the local variable shadows the field,
                // hence the explicit outer reference.
                PaxDetails paxDetails = PassengerListFragment.this.paxDetails.get(0);
                // Checking a button fires the title listener, which sets selectedTitle. Titles
                // other than Mr, Mrs and Ms leave nothing checked, so the user must still pick
                // one.
                if (paxDetails.getTitle().trim().equals("Mr")) {
                    titleSegmentGroup.check(R.id.rb_title_mr);
                } else if (paxDetails.getTitle().trim().equals("Mrs")) {
                    titleSegmentGroup.check(R.id.rb_title_mrs);
                } else if (paxDetails.getTitle().trim().equals("Ms")) {
                    titleSegmentGroup.check(R.id.rb_title_ms);
                }
                firstNameInput.setText(paxDetails.getFirstName());
                lastNameInput.setText(paxDetails.getLastName());
            }
        });

    }

    /**
     * Returns the host activity, so code using getContext gets null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
