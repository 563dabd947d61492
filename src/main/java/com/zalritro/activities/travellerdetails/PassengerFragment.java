/*
 * Collects the lead traveller's contact and identity details and any per-booking and per-pax
 * add-on choices for an activity booking, checks them, and sends them to the server before opening
 * the payment options screen. onActivityCreated starts a payment-info fetch, loads the saved user,
 * the stored passengers and database access, builds each view section, and then fills the form
 * from the user. Proceed runs the checks in order and turns the adapters' selections into
 * mAdditionalOptionsObjUpdated. It then saves the user and the lead pax and posts the update-pax
 * request, but only after a payment-info callback has arrived; a successful update opens
 * PaymentOptionsActivity. Add-on callbacks from the two adapters keep the host activity's amount
 * and the total price label in step.
 */
package com.zalritro.activities.travellerdetails;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.activities.R;
import com.zalritro.activities.activity.PaymentOptionsActivity;
import com.zalritro.activities.adapters.BookingAdapter;
import com.zalritro.activities.adapters.PaxAdapter;
import com.zalritro.activities.domains.AdditionalOptions;
import com.zalritro.activities.domains.FileUploadResponse;
import com.zalritro.activities.domains.PerBookingOptions;
import com.zalritro.activities.domains.PerPaxOptions;
import com.zalritro.activities.fragments.CountryNameDialogFragment;
import com.zalritro.activities.fragments.ImageUploadFragment;
import com.zalritro.activities.payment.PaymentRequest;
import com.zalritro.activities.services.ActivitiesService;
import com.zalritro.appcommons.adapters.PaxTitleSpinnerAdapter;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.database.PassengerMasterList;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.listeners.PaymentInfoListener;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.PassengerType;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.hotels.adapters.PassengerListAdapter;
import com.zalritro.hotels.asynctask.PassengerMasterListSaveTask;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.gst.GstClickListener;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.PaySwiftPaymentResponseContainer;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.customviews.TitleSelectionView;
import com.zalritro.utilities.domains.CountryCodes;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.checkout.PaymentInfoPresenter;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must implement GstClickListener, or onAttach throws. It is also cast to
 * PassengerActivity for the amount, the additional options and the adult count. BookingAdapter and
 * PaxAdapter call back into this fragment to open image uploads and to add or remove add-on
 * prices.
 */
public class PassengerFragment extends BaseServiceFragment implements OnQueryCompleteListener, PaymentInfoListener,
        BookingAdapter.ShowImageUploadListener, PaxAdapter.ShowPaxImageUploadListener,
        BookingAdapter.UpdateBookingAddOnPriceListener, PaxAdapter.UpdatePaxAddOnPriceListener,
        CountryNameDialogFragment.OnSetCountryNameListener {

    private final String TAG = PassengerFragment.this.getClass().getName();
    private View rootView;
    private RelativeLayout rlGSTDetails;
    private GstClickListener igstClickListener;
    private EditText countriesEditText, passportExpiryEditText;
    private LinearLayout foreignerParentLayout;
    private MaterialInputText editPassFirstName, editPassLastName;
    private MaterialInputText mPanCardNumber;
    private TitleSelectionView titleSelectionView;
    private List<PassengerMasterList> allPassengerMasterList;
    /**
     * DAO for the passenger master table, taken from the helper in initialiseData.
     * getPassengerMasterList and addPaxToMasterList both use it, so initialiseData has to run
     * before either of them.
     */
    private Dao<PassengerMasterList, Integer> passengerMasterListDao;
    private QueryBuilder<PassengerMasterList, Integer> passengerSearchQueryBuilder;
    private UserDetails currentUser;
    /**
     * Starts as the list kept in shared preferences. After isAllPaxValidated passes, it holds only
     * the lead pax built from the form, and the Proceed handler stores that list back.
     */
    private List<PaxDetails> passengerDetailList;
    private PassengerListAdapter passengerListAdapter;
    private OnAddPassengerClickListener onAddPassengerClickListener;
    private EditText editPreviouslyUsed;
    /**
     * Fields that already carry the error-clearing watcher added by showEditTextErrorMsg. Because
     * of this set, a field that shows an error many times still has a single watcher.
     */
    private final Set<EditText> watchedErrorFields = new HashSet<EditText>();
    private QueryResultTask passengerMasterListTask;
    private PassengerMasterListSaveTask storePassengerMaster;
    private TextView tvTotalAmount;
    private CountryCodePickerFragment mIsdCodePickerDialogFragment = null;
    /**
     * Set on first use by getHelper and released in onDestroy; null means that no helper is held.
     */
    private ORMDatabaseHelper databaseHelper = null;

    /**
     * Passes the clicked row position to the activity's OnAddPassengerClickListener, which
     * onAttach sets when the activity implements it.
     */
    AdapterView.OnItemClickListener oAddPaxClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            onAddPassengerClickListener.onAddPassengerClick(position);
        }
    };

    private EditText mobileText, isdCodeText;
    private Button mProceedButton;
    private RecyclerView mBookingItemRecyclerView;
    private RecyclerView mPaxRecyclerView;
    private Spinner spinNationality;
    private MaterialInputText mHotelName, mHotelAddress, mDropOffAddress, mFlightNumber, mSpecialRequest, mArrivalDate,
            mNationality, mPassportExpiry, mCountries, mPassportNumber, mAirportName;
    private CheckBox mHotelPickupCheckbox;
    private TextView mHotelPickupTv;
    /**
     * Starts false, so while the pickup section is shown the hotel name and address count as
     * required until the user ticks the box.
     */
    private boolean mHotelPickupNotRequired;
    private TitleSelectionView mPickupZoneTitleSelectionView, mEntranceTitleSelection;
    /**
     * Rebuilt on every makeUpdatePaxRequest call. It holds the nationality and either the PAN or a
     * passport details object, depending on isIndian.
     */
    private JSONObject mIdentityObj;
    private int mTotalAdultPax;
    private ProgressDialog progressDialog = null;
    /**
     * Set by either payment-info callback, success or failure. Proceed uses it to choose between
     * sending the update at once and waiting behind the progress dialog.
     */
    private boolean isPaymentInfoResponseReceived = false;
    /**
     * Add-on prices currently counted in the total, keyed by the unique option name the adapter
     * passes. A key is entered at most once, so a repeated add or remove for the same option
     * changes the total only once.
     */
    private Map<String, Float> mPerBookingAddOnPriceMap = new HashMap<String, Float>();
    private Map<String, Float> mPerPaxAddOnPriceMap = new HashMap<String, Float>();
    private BookingAdapter bookingAdapter;
    private PaxAdapter paxAdapter;
    /**
     * Read from the stored price-and-availability response in initialiseData. When false, the
     * pickup section is hidden and isAllPaxValidated skips the hotel fields.
     */
    private boolean hasHotelPickup = false;
    private ImageUploadFragment mImageUploadFragment;
    private ActivitiesService activitiesService;
    /**
     * Rebuilt by setPerPaxAndBookingResultArray on each Proceed and passed to
     * PaymentRequest.prepareUpdatePaxRequest by makeUpdatePaxRequest.
     */
    private JSONObject mAdditionalOptionsObjUpdated;
    /**
     * Entries of the nationality spinner, indexed by position. The selection listener compares an
     * entry with "Foreigner" ignoring case, and any other entry is treated as Indian.
     */
    private String[] country = {"Indian", "Foreigner"};
    AdditionalOptions mAdditionalOptions;
    private CountryNameDialogFragment countryNameDialogFragment = null;
    /**
     * Chooses which identity fields isIdentityValidated checks and which ones makeUpdatePaxRequest
     * sends. It keeps its initial false until the spinner reports a selection.
     */
    private boolean isIndian = false;
    /**
     * Copy of the selected spinner entry, sent as the top-level "nationality" in the identity
     * object.
     */
    private String strNationality = "";
    /**
     * Stops at the first failing check and shows that check's message. The order is: connectivity,
     * lead pax form, email, ISD code, mobile number, then booking options, pax options and
     * identity. The three contact fields are read from views looked up on the host activity. The
     * mobile error shows when the code is "+91" and the Indian number check fails, and also when
     * the non-Indian check fails, whatever the code.
     */
    public View.OnClickListener onPaymentClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (CommonUtils.hasInternetConnection(getContext())) {
                if (isAllPaxValidated()) {
                    String emailText = ((EditText) getActivity().findViewById(R.id.email_address_edittext)).getText().toString();
                    String mobileText = ((EditText) getActivity().findViewById(R.id.mobile_number_edittext)).getText().toString();
                    String isdCodeText = ((EditText) getActivity().findViewById(R.id.isd_code_edit_text)).getText().toString();
                    if (!ValidationUtils.validateEmailID(emailText)) {
                        showEditTextErrorMsg(((EditText) getActivity().findViewById(R.id.email_address_edittext)), getString(R.string.invalid_email_errormessage));
                    } else if (isdCodeText == null || isdCodeText.isEmpty()) {
                        showEditTextErrorMsg((EditText) getActivity().findViewById(R.id.isd_code_edit_text), getString(R.string.invalid_isd_code_errormessage));
                    } else if (("+91".equals(isdCodeText) && !ValidationUtils.validateIndianMobileNo(mobileText)) || !ValidationUtils.validateNonIndianMobileNo(mobileText)) {
                        showEditTextErrorMsg((EditText) getActivity().findViewById(R.id.mobile_number_edittext), getString(R.string.invalid_mobile_errormessage));
                    } else if (isBookingDatailsValidated() && isPaxDetailValidated() && isIdentityValidated()) {
                        DebugLog.debugTagged(TAG,"AllAdditionalPaxDetailValidation_Done");
                        // Has to run before the update request is built, because
                        // makeUpdatePaxRequest sends the mAdditionalOptionsObjUpdated built here.
                        setPerPaxAndBookingResultArray();
                        AppCommonsSharedPreference.storePassengerList(passengerDetailList, getActivity());
                        currentUser.setUserTitle(titleSelectionView.getSelectedTitle().toString().trim());
                        currentUser.setFirstName(editPassFirstName.getText().toString().trim());
                        currentUser.setLastName(editPassLastName.getText().toString().trim());
                        currentUser.setEmailId(emailText);
                        currentUser.setMobileNo(mobileText);
                        currentUser.setIsdCode(isdCodeText);
                        SharedPreferenceForLogin.storeCurrentUser(currentUser, getActivity());
                        // Saves the lead pax on a background task with TASKCODE_THREE. Its result
                        // is only logged in onTaskSuccess and does not hold up the payment flow.
                        passengerAdditionToMasterList();
                        // Proceed is made clickable again in onServiceSuccess or onServiceError
                        // for REQUEST_CODE_TWO, or when the loading dialog is cancelled, so a second
                        // tap cannot send another update-pax request while one is in flight.
                        mProceedButton.setClickable(false);

                        // If payment info has arrived, the update is sent now. Otherwise a
                        // cancellable dialog waits: the success callback that dismisses it sends
                        // the update, and the failure callback opens payment options without it.
                        if (isPaymentInfoResponseReceived) {
                            makeUpdatePaxRequest();
                        } else {
                            progressDialog = new ProgressDialog(getActivity());
                            AppCommonUtils.colorProgressBarInProgressDialog(getActivity(), progressDialog, R.color.app_widget_accent);
                            progressDialog.setMessage("Loading");
                            progressDialog.setCancelable(true);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    mProceedButton.setClickable(true);
                                }
                            });
                            progressDialog.show();
                        }

                    }
                }
            } else {
                CommonUtils.displayErrorMessage(getActivity(), "Please Check Your Internet Connection!", false);
            }
        }
    };

    /**
     * Both gaining focus and clicking open the ISD picker, because a tap on a field that already
     * has focus raises only the click.
     */
    private View.OnFocusChangeListener onIsdCodeFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mIsdCodePickerDialogFragment.show(getActivity().
                        getSupportFragmentManager(), "IsdCodeDialog");
            }
        }
    };
    private View.OnClickListener isdCodeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mIsdCodePickerDialogFragment.show(getActivity().
                    getSupportFragmentManager(), "IsdCodeDialog");
        }
    };

    // Nationality spinner backed by the country array
    SpinnerAdapter spinnerAdapter = new SpinnerAdapter() {
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(country[position]);
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(country[position]);
            // Clears only the left padding of the closed spinner view. The other three sides keep
            // the padding of the dropdown layout.
            convertView.setPadding(0, convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
            return convertView;
        }

        @Override
        public int getCount() {
            return country.length;
        }

        @Override
        public Object getItem(int position) {
            return country[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }
    };
    /**
     * mCountryNameArray keeps the order of countryCodesList. mSelectedItem is the index last
     * chosen in the country dialog, and it is passed back to the dialog to preselect that country.
     */
    private List<CountryCodes> countryCodesList = null;
    private String[] mCountryNameArray = null;
    private int mSelectedItem = 0;

    public PassengerFragment() {
        super();
    }

    /**
     * Streams the JSON array in the raw resource one element at a time, turning each element into
     * a CountryCodes with Gson. An IOException is swallowed, so the caller gets whatever was read
     * up to that point. The list is created first inside the try, so the result is not null once
     * that line has run.
     */
    private List<CountryCodes> getCountryCodeList() {
        List<CountryCodes> cdata = null;
        InputStream is = getActivity().getResources().openRawResource(R.raw.isdcountrycode);
        JsonReader reader = null;
        try {
            cdata = new ArrayList<>();
            Gson gson = new Gson();
            reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
            reader.beginArray();
            while (reader.hasNext()) {
                CountryCodes message = gson.fromJson(reader, CountryCodes.class);
                cdata.add(message);
            }
            reader.endArray();
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return cdata;
    }

    /**
     * Starts the payment-info fetch with this fragment as the listener. The answer arrives in
     * onGetPaymentInfoServiceSuccessCallback or onGetPaymentInfoServiceFailureCallback, and both
     * set isPaymentInfoResponseReceived. The reference number and total both come from the stored
     * price-and-availability response.
     */
    private void getPaymentOptions() {

        String referenceNumber = PaymentRequest.getPNAResponse(getActivity()).getResponse().getPriceAndAvailability().getReferenceNumber();
        String productType = AllProductsInfo.ACTIVITIES.getProductType();
        String versionCode = PaymentUtils.getPaymentOptionsJsonVersionCode(getActivity(), productType);
        String ssoToken = SharedPreferenceForLogin.getSSOToken(getActivity());
        String tenantId = ActivitiesService.getTenantId();
        // The total is rounded up to a whole number before it is sent as text. For example, 1234.2
        // becomes 1235 and is passed as "1235".
        int originalTotalPrice = (int) Math.ceil(PaymentRequest.getPNAResponse(getActivity()).getResponse().getPriceAndAvailability().getTotalPrice().getTotalPrice());

        new PaymentInfoPresenter(this).fetchPaymentInfoDetailed(referenceNumber, versionCode,
                "actandroid", "", "",
                "yatra", ssoToken, "APP", tenantId, productType,
                PaymentUtils.getMaxYlp(getActivity()),
                referenceNumber, Integer.toString(originalTotalPrice), false, "", false,
                false, "", 0, false);
    }

    /**
     * Does nothing when no view in the activity has focus, since there is no window token to hide
     * the keyboard from.
     */
    private void hideSoftKeyBoard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the booking options list only when additional options exist and contain at least one
     * per-booking option; otherwise the whole section is hidden. The adapter gets the options, the
     * previously selected JSON, and this fragment for image upload and price callbacks.
     */
    private void initBookingItemViews() {
        LinearLayout mBookingsItemViewLayout = (LinearLayout) rootView.findViewById(R.id.booking_item_view_layout);
        if(mAdditionalOptions!=null) {
            List<PerBookingOptions> perBookingOptionsList = mAdditionalOptions.getPerBookingOptions();
            JSONArray perBookingSelectedJsonArray = mAdditionalOptions.getJsonObjectPerBookingSelected();
            if (perBookingOptionsList != null && perBookingOptionsList.size() >=1) {
                mBookingItemRecyclerView = (RecyclerView) rootView.findViewById(R.id.booking_item_recyclerview);
                mBookingItemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mBookingItemRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mBookingItemRecyclerView.setHasFixedSize(true);
                mBookingItemRecyclerView.setNestedScrollingEnabled(false);

                bookingAdapter = new BookingAdapter(getContext(), perBookingOptionsList, perBookingSelectedJsonArray,this,this);
                mBookingItemRecyclerView.setAdapter(bookingAdapter);
            } else {
                mBookingsItemViewLayout.setVisibility(View.GONE);
            }
        }
        else{
            mBookingsItemViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Besides binding the lead pax fields, it starts the master-list query whose first row fills
     * the form in onTaskSuccess (TASKCODE_ONE). That query needs currentUser and the DAO from
     * initialiseData.
     */
    private void initGuestContactDetailViews() {

        titleSelectionView = (TitleSelectionView) rootView.findViewById(R.id.title_selection);
        titleSelectionView.setDialogConfirmButtonEnable(false);
        PaxTitleSpinnerAdapter titleSpinnerAdapter;
        titleSpinnerAdapter = new PaxTitleSpinnerAdapter(getActivity(), getResources().getStringArray(R.array.title_for_adult));
        titleSelectionView.setTitleList(getResources().getStringArray(R.array.title_for_adult));

        editPassFirstName = (MaterialInputText) rootView.findViewById(R.id.edit_first_name_in_act_pass_list);
        editPassLastName = (MaterialInputText) rootView.findViewById(R.id.edit_last_name_in_act_pass_list);

        mobileText = (EditText) rootView.findViewById(R.id.mobile_number_edittext);
        isdCodeText = (EditText) rootView.findViewById(R.id.isd_code_edit_text);

        getPassengerMasterList(AsyncTaskCodes.TASKCODE_ONE.ordinal());
    }

    /**
     * Hidden unless the booking offers hotel pickup. When it is shown, the checkbox and its label
     * share one toggle listener, so tapping either changes the same flag.
     */
    private void initHotelPickupViews() {

        LinearLayout mHotelPickupVIewLayout = (LinearLayout) rootView.findViewById(R.id.hotel_pickup_layout);
        mHotelName = (MaterialInputText) rootView.findViewById(R.id.hotel_name_textview);
        mHotelAddress = (MaterialInputText) rootView.findViewById(R.id.hotel_address_textview);
        mHotelPickupCheckbox = (CheckBox) rootView.findViewById(R.id.hotel_pickup_checkbox);
        mHotelPickupTv = (TextView) rootView.findViewById(R.id.hotel_pickup_textview);

        // Flips mHotelPickupNotRequired and then sets the checkbox to match, so the box and the
        // flag agree whether the tap landed on the box or on the label. When pickup is not
        // required, the hotel fields are disabled and the keyboard is hidden.
        View.OnClickListener hotelPickupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHotelPickupNotRequired) {
                    mHotelPickupNotRequired = false;
                    mHotelName.getTextInputLayout().getEditText().setEnabled(true);
                    mHotelAddress.getTextInputLayout().getEditText().setEnabled(true);
                    mHotelPickupCheckbox.setChecked(false);
                } else {
                    mHotelPickupNotRequired = true;
                    mHotelName.getTextInputLayout().getEditText().setEnabled(false);
                    mHotelAddress.getTextInputLayout().getEditText().setEnabled(false);
                    mHotelPickupCheckbox.setChecked(true);
                    hideSoftKeyBoard();
                }
            }
        };

        if (!hasHotelPickup) {
            mHotelPickupVIewLayout.setVisibility(View.GONE);
        } else {
            mHotelPickupCheckbox.setOnClickListener(hotelPickupClickListener);
            mHotelPickupTv.setOnClickListener(hotelPickupClickListener);
        }
    }

    /**
     * Binds the PAN and passport fields and starts in the Indian state, with the PAN shown and the
     * passport block hidden. It also loads the country names for the issuing-country dialog and
     * wires the spinner and the two picker fields.
     */
    private void initPanCardAndPassportDetailViews() {
        mPanCardNumber = (MaterialInputText) rootView.findViewById(R.id.pan_card_number_tv);
        spinNationality = (Spinner) rootView.findViewById(R.id.nationality_spinner_id);

        mNationality = (MaterialInputText) rootView.findViewById(R.id.nationality_et);
        mPassportNumber = (MaterialInputText) rootView.findViewById(R.id.passport_number_et);
        mPassportExpiry = (MaterialInputText) rootView.findViewById(R.id.passport_expiry_et);
        mCountries = (MaterialInputText) rootView.findViewById(R.id.countries_et);

        foreignerParentLayout = (LinearLayout) rootView.findViewById(R.id.foreigner_parent_layout);
        countriesEditText = mCountries.getTextInputLayout().getEditText();
        passportExpiryEditText = mPassportExpiry.getTextInputLayout().getEditText();

        foreignerParentLayout.setVisibility(View.GONE);
        mPanCardNumber.setVisibility(View.VISIBLE);


        spinNationality.setAdapter(spinnerAdapter);

        //Load country code list from json file
        countryCodesList = getCountryCodeList();

        //Prepare country name list from country code list
        if (countryCodesList != null && countryCodesList.size() > 0) {
            // Copies each country's name in list order, so a dialog index maps back to the same
            // CountryCodes entry. If the list is empty, mCountryNameArray stays null and
            // showCountryNameDialog only shows a toast.
            List<String> countryNameList = new ArrayList<>();
            for (int i = 0, len = countryCodesList.size(); i < len; i++) {
                countryNameList.add(countryCodesList.get(i).getCountryName());
            }

            //Convert Country name List to String Array
            mCountryNameArray = new String[countryNameList.size()];
            mCountryNameArray = countryNameList.toArray(mCountryNameArray);
        }

        // Switches between the PAN field and the passport block and records the choice in isIndian
        // and strNationality, which the identity check and the request both read.
        spinNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (country[position].equalsIgnoreCase("Foreigner")) {
                    foreignerParentLayout.setVisibility(View.VISIBLE);
                    mPanCardNumber.setVisibility(View.GONE);
                    isIndian = false;
                    strNationality = country[position];
                } else {
                    foreignerParentLayout.setVisibility(View.GONE);
                    mPanCardNumber.setVisibility(View.VISIBLE);
                    isIndian = true;
                    strNationality = country[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the country dialog and disables the field so that later touch events cannot open a
        // second dialog. setCountryName or onDialogDismiss enables it again. Returning false lets
        // the field handle the touch as usual.
        countriesEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showCountryNameDialog();
                v.setEnabled(false);
                return false;
            }
        });

        // Same pattern for the expiry date: the date picker's set or cancel callback enables the
        // field again.
        passportExpiryEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showDatePickerDialog();
                v.setEnabled(false);
                return false;
            }
        });
    }

    /**
     * Shows the per-pax options only when additional options include per-pax options and there is
     * at least one adult; otherwise the section is hidden.
     */
    private void initPaxListViews() {
        LinearLayout mSpecialRequestLayout = (LinearLayout) rootView.findViewById(R.id.pax_view_layout);
        if(mAdditionalOptions != null) {
            if(mAdditionalOptions.getPerPaxOptions() != null) {
                List<PerPaxOptions> perPaxOptionsList = mAdditionalOptions.getPerPaxOptions();
                JSONArray perPaxSelectedJsonArray = mAdditionalOptions.getJsonObjectPerPaxSelected();
                if (mTotalAdultPax > 0) {
                    ArrayList<PerPaxOptions> perPaxWiseList = new ArrayList<>();
                    // prepare paxWise list for recycler view
                    for (int i = 0; i < mTotalAdultPax; i++) {
                        // Repeats the whole option list once per adult. For example, 2 options and
                        // 3 adults give a 6-item list, which the adapter splits using the adult
                        // count.
                        perPaxWiseList.addAll(perPaxOptionsList);
                    }
                    mPaxRecyclerView = (RecyclerView) rootView.findViewById(R.id.per_pax_recyclerview);
                    mPaxRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mPaxRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    mPaxRecyclerView.setHasFixedSize(true);
                    mPaxRecyclerView.setNestedScrollingEnabled(false);
                    paxAdapter = new PaxAdapter(getContext(), mTotalAdultPax, perPaxWiseList, perPaxSelectedJsonArray, this,this);
                    mPaxRecyclerView.setAdapter(paxAdapter);
                } else {
                    mSpecialRequestLayout.setVisibility(View.GONE);
                }

            }else{
                mSpecialRequestLayout.setVisibility(View.GONE);
            }
        }
        else{
            mSpecialRequestLayout.setVisibility(View.GONE);
        }
    }

    private void initRestViews() {

        mSpecialRequest = (MaterialInputText) rootView.findViewById(R.id.special_request_textview);
        mProceedButton = (Button) rootView.findViewById(R.id.proceed_button);
        mProceedButton.setOnClickListener(onPaymentClickListener);
    }

    /**
     * Checks only the Indian or the foreigner fields, as isIndian chooses, and reports the first
     * empty or bad field. Foreign fields are checked in this order: nationality, passport number,
     * issuing country, expiry.
     */
    private boolean isIdentityValidated() {
        String panNo = mPanCardNumber.getTextInputLayout().getEditText().getText().toString().trim();
        String nationality = mNationality.getTextInputLayout().getEditText().getText().toString().trim();
        String passportNo = mPassportNumber.getTextInputLayout().getEditText().getText().toString().trim();
        String countries = mCountries.getTextInputLayout().getEditText().getText().toString().trim();
        String passportExpiry = mPassportExpiry.getTextInputLayout().getEditText().getText().toString().trim();

        // A PAN has to be exactly five uppercase letters, four digits and one uppercase letter.
        // "ABCDE1234F" matches, while lowercase input such as "abcde1234f" does not.
        String regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
        Pattern panPattern = Pattern.compile(regex);
        Matcher matcher = panPattern.matcher(panNo);

        if (isIndian) {
            if (CommonUtils.isNullOrEmpty(panNo)) {
                mPanCardNumber.showError("field can't be empty!");
                return false;
            } else if (!matcher.matches()) {
                mPanCardNumber.showError("Please enter valid pan no.");
                return false;
            } else
                return true;
        } else {
            if (CommonUtils.isNullOrEmpty(nationality)) {
                mNationality.showError("field can't be empty!");
                return false;
            } else if (CommonUtils.isNullOrEmpty(passportNo)) {
                mPassportNumber.showError("field can't be empty!");
                return false;
            } else if (CommonUtils.isNullOrEmpty(countries)) {
                mCountries.showError("field can't be empty!");
                return false;
            } else if (CommonUtils.isNullOrEmpty(passportExpiry)) {
                mPassportExpiry.showError("field can't be empty!");
                return false;
            } else
                return true;

        }
    }

    /**
     * Builds the update-pax request from the special request text, the hotel pickup choice, the
     * serialised add-on selections and the identity object, then posts it with REQUEST_CODE_TWO.
     * onServiceSuccess or onServiceError handles the reply.
     */
    private void makeUpdatePaxRequest() {


        String counterParameter = mSpecialRequest.getTextInputLayout().getEditText().getText().toString().trim();
        String hotelNameString = "";
        String hotelAddressString = "";
        int hotelPickupStatus;

        // 102: hotel pickup not required, 103: hotel pickup required
        if (mHotelPickupNotRequired) {
            hotelPickupStatus = 102;
        } else {
            hotelPickupStatus = 103;
            hotelNameString = mHotelName.getTextInputLayout().getEditText().getText().toString().trim();
            hotelAddressString = mHotelAddress.getTextInputLayout().getEditText().getText().toString().trim();
        }


        // Stores the current amount, including any add-ons, as the promo-code price.
        // onServiceSuccess may later replace it with the server's "Total" fare line.
        SharedPreferenceForPayment.storeActivitiesPriceWithPromoCode(getActivityInstance().getAmount(), getActivity());
        // A JSONException here is only logged, so the request still goes out with whatever
        // identity keys were added before it.
        mIdentityObj = new JSONObject();
        JSONObject pasportDetailObj = new JSONObject();
        try {
            mIdentityObj.put("nationality", strNationality);
            if (isIndian) {
                mIdentityObj.put("pan", mPanCardNumber.getTextInputLayout().getEditText().getText().toString().trim());
            } else {
                pasportDetailObj.put("nationality", mNationality.getTextInputLayout().getEditText().getText().toString().trim());
                pasportDetailObj.put("passportNumber", mPassportNumber.getTextInputLayout().getEditText().getText().toString().trim());
                pasportDetailObj.put("issuingCountry", mCountries.getTextInputLayout().getEditText().getText().toString().trim());
                pasportDetailObj.put("expiryDate", mPassportExpiry.getTextInputLayout().getEditText().getText().toString().trim());
                mIdentityObj.put("passportDetails", pasportDetailObj);
            }
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }

        try {
            HotelPickupRequestItem hotelPickupRequestItem = new HotelPickupRequestItem("", hotelNameString, hotelAddressString, hotelPickupStatus);
            JSONObject mUpdatePaxRequest = PaymentRequest.prepareUpdatePaxRequest(getActivity(),
                    counterParameter, hotelPickupRequestItem, mAdditionalOptionsObjUpdated,mIdentityObj);
            // The reply is parsed as UpdatePaxDetailsResponseContainer, and "Updating Pax
            // Details..." is passed with the request as its progress text.
            activitiesService.makeJsonPostRequest(mUpdatePaxRequest, RequestCodes.REQUEST_CODE_TWO, "updatePaxDetails.htm",
                    UpdatePaxDetailsResponseContainer.class, "Updating Pax Details...", ClientInfo.get());
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Stores the lead pax as an ADULT row with lob type "activity". It uses the same filter that
     * getPassengerMasterList uses to find it again, so the next visit can prefill the form. The
     * first letter of each name is capitalised before saving.
     */
    private void passengerAdditionToMasterList() {
        PassengerMasterList passengerMasterItem = new PassengerMasterList();
        passengerMasterItem.setFirstName(TextFormatter.capitaliseFirstLetter(editPassFirstName.getText().toString().trim()));
        passengerMasterItem.setLastName(TextFormatter.capitaliseFirstLetter(editPassLastName.getText().toString().trim()));
        passengerMasterItem.setPassengerType(PassengerType.ADULT);
        passengerMasterItem.setTitle(titleSelectionView.getSelectedTitle().toString().trim());
        passengerMasterItem.setLobType("activity");
        addPaxToMasterList(passengerMasterItem);
    }

    /**
     * Turns the adapters' selection arrays into one object with "perBookingOptionSelected" and
     * "perPaxOptionSelected". Only options with a non-empty "value" array are kept. A
     * JSONException on one entry skips just that entry.
     */
    private void setPerPaxAndBookingResultArray() {

        mAdditionalOptionsObjUpdated = new JSONObject();
        //For Per Booking Options
        JSONArray perBookingPerAdapterSelectedArr = null;
        JSONObject perBookingSelectedObj = null;


        // Per-booking selections are keyed by their "optionId". For example, an entry with
        // optionId "x" and value ["a"] becomes "x": {...}, while one with an empty value array is
        // left out.
        if (bookingAdapter != null) {
            perBookingPerAdapterSelectedArr = bookingAdapter.getPerBookingSelectedJsonArray();
            if (perBookingPerAdapterSelectedArr != null) {
                perBookingSelectedObj = new JSONObject();

                for (int i = 0; i < perBookingPerAdapterSelectedArr.length(); i++) {
                    try {
                        JSONObject perBookingObj = perBookingPerAdapterSelectedArr.getJSONObject(i);
                        String optionName = perBookingPerAdapterSelectedArr.getJSONObject(i).getString("optionId");
                        int valueArrSize = perBookingObj.getJSONArray("value").length();
                        if (valueArrSize > 0) {
                            perBookingSelectedObj.put(optionName, perBookingObj);
                        }
                    } catch (JSONException e) {
                        DebugLog.error(e.getMessage());
                    }
                }
            }
        }

        // For Per Pax Options
        JSONArray perPaxPerAdapterSelectedArr = null;
        JSONObject perPaxSelectedObj = null;

        if (paxAdapter != null) {
            perPaxPerAdapterSelectedArr = paxAdapter.getPerPaxSelectedJsonArray();
            if (perPaxPerAdapterSelectedArr != null) {
                perPaxSelectedObj = new JSONObject();

                // Per-pax selections are keyed by pax number starting at 1, and a pax with no
                // filled option is skipped. For example, if pax 1 has nothing and pax 2 has option
                // "y" filled, the result is {"2": {"y": {...}}}, so the numbers can have gaps.
                for (int j = 0; j < perPaxPerAdapterSelectedArr.length(); j++) {
                    JSONObject perPaxSelectedArr = new JSONObject();
                    try {
                        Iterator perPaxSubObjects = perPaxPerAdapterSelectedArr.getJSONObject(j).keys();
                        while (perPaxSubObjects.hasNext()) {
                            String optionId = (String) perPaxSubObjects.next();
                            JSONObject optionIdObj = perPaxPerAdapterSelectedArr.getJSONObject(j).getJSONObject(optionId);
                            int valueArrSize = optionIdObj.getJSONArray("value").length();

                            if (valueArrSize > 0) {
                                perPaxSelectedArr.put(optionId, optionIdObj);
                            }

                        }
                        if (perPaxSelectedArr.length() > 0) {
                            perPaxSelectedObj.put("" + (j + 1), perPaxSelectedArr);
                        }
                    } catch (JSONException e) {
                        DebugLog.error(e.getMessage());
                    }
                }
            }
        }

        // In org.json, putting null removes the key, so on this fresh object an empty section is
        // simply absent rather than sent as null.
        try {
            if (perPaxSelectedObj != null && perPaxSelectedObj.length() > 0) {
                mAdditionalOptionsObjUpdated.put("perPaxOptionSelected", perPaxSelectedObj);
            } else {
                mAdditionalOptionsObjUpdated.put("perPaxOptionSelected", null);
            }
            if (perBookingSelectedObj != null && perBookingSelectedObj.length() > 0) {
                mAdditionalOptionsObjUpdated.put("perBookingOptionSelected", perBookingSelectedObj);
            } else {
                mAdditionalOptionsObjUpdated.put("perBookingOptionSelected", null);
            }
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Opens the country picker as a non-cancellable dialog with the last chosen index preselected.
     * The dialog reports back through setCountryName or onDialogDismiss, and both enable the
     * countries field again.
     */
    private void showCountryNameDialog() {
        if (mCountryNameArray != null && mCountryNameArray.length > 0) {
            countryNameDialogFragment = new CountryNameDialogFragment();
            countryNameDialogFragment.setCancelable(false);
            countryNameDialogFragment.setListenerData(PassengerFragment.this, mCountryNameArray, mSelectedItem);
            countryNameDialogFragment.show(getFragmentManager(), "dialog");
        } else
            Toast.makeText(getActivity(), "Country name is empty", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a date picker on today's date. It cannot be cancelled by a tap outside, and days
     * before today cannot be chosen.
     */
    private void showDatePickerDialog() {

        final Calendar newCalendar = Calendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so one is added. The parts are not zero-padded:
                // month index 2 and day 5 give "<year>-3-5".
                String dateStr = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                mPassportExpiry.setText(dateStr);
                passportExpiryEditText.setEnabled(true);
            }


        }, year, month, day);

        // Re-enables the expiry field that the touch listener disabled, so it can open the picker
        // again.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                passportExpiryEditText.setEnabled(true);
                datePickerDialog.dismiss();
            }
        });
        // The earliest selectable day is the one containing one second before now, so past dates
        // are blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Adds to or subtracts from the amount held by the host activity and shows the new value. For
     * example, with 1000 in hand, adding 250 shows 1250 and removing the same 250 shows 1000
     * again.
     */
    private void updateTotalPrice(float newAddOnPrice, boolean isAddOn) {
        float totalPrice = 0;
        float newTotalPrice = 0;
        totalPrice = getActivityInstance().getAmount();
        if (isAddOn) {
            newTotalPrice = totalPrice + newAddOnPrice;
            getActivityInstance().setAmount(newTotalPrice);
        } else {
            newTotalPrice = totalPrice - newAddOnPrice;
            getActivityInstance().setAmount(newTotalPrice);
        }
        tvTotalAmount.setText(TextFormatter.formatPriceText(newTotalPrice, getActivity()));
    }

    /**
     * Booking AddOn Price Listeners Implemented methods
     */
    @Override
    public void addBookingAddOnPrice(String uniqueBookingOptionName, float addOnPrice) {
        // Counts a booking add-on only the first time its name is reported, so a second add for
        // the same option leaves the total unchanged.
        if (!mPerBookingAddOnPriceMap.containsKey(uniqueBookingOptionName)) {
            mPerBookingAddOnPriceMap.put(uniqueBookingOptionName, addOnPrice);
            updateTotalPrice(addOnPrice, true);

            for (Map.Entry<String, Float> entry : mPerBookingAddOnPriceMap.entrySet()) {
                DebugLog.debug(entry.getKey() + " = " + entry.getValue());
                float price = entry.getValue() + 0;
            }

        }

    }

    @Override
    public void removeBookingAddOnPrice(String uniqueBookingOptionName, float removeAddOnPrice) {

        // Subtracts only when the name was counted, so removing an option that was never added
        // does not lower the total.
        if (mPerBookingAddOnPriceMap.containsKey(uniqueBookingOptionName)) {
            mPerBookingAddOnPriceMap.remove(uniqueBookingOptionName);
            updateTotalPrice(removeAddOnPrice, false);
        }
        for (Map.Entry<String, Float> entry : mPerBookingAddOnPriceMap.entrySet()) {
            DebugLog.debug(entry.getKey() + " = " + entry.getValue());
            float price = entry.getValue() + 0;
        }

    }

    /**
     * Per pax price add remove options
     */
    @Override
    public void addPaxAddOnPrice(String uniquePaxOptionName, float addOnPrice) {
        // Same guard as for booking add-ons, but kept in a separate map, so a per-pax name and a
        // per-booking name are tracked independently.
        if (!mPerPaxAddOnPriceMap.containsKey(uniquePaxOptionName)) {
            mPerPaxAddOnPriceMap.put(uniquePaxOptionName, addOnPrice);
            updateTotalPrice(addOnPrice, true);

            for (Map.Entry<String, Float> entry : mPerPaxAddOnPriceMap.entrySet()) {
                DebugLog.debug(entry.getKey() + " = " + entry.getValue());
                float price = entry.getValue() + 0;
            }

        }
    }

    @Override
    public void removePaxAddOnPrice(String uniquePaxOptionName, float removeAddOnPrice) {
        if (mPerPaxAddOnPriceMap.containsKey(uniquePaxOptionName)) {
            mPerPaxAddOnPriceMap.remove(uniquePaxOptionName);
            updateTotalPrice(removeAddOnPrice, false);
        }
        for (Map.Entry<String, Float> entry : mPerPaxAddOnPriceMap.entrySet()) {
            DebugLog.debug(entry.getKey() + " = " + entry.getValue());
            float price = entry.getValue() + 0;
        }
    }

    /**
     * Runs the save on PassengerMasterListSaveTask with TASKCODE_THREE; onTaskSuccess or
     * onTaskError receives the result.
     */
    public void addPaxToMasterList(PassengerMasterList passenger) {
        storePassengerMaster = new PassengerMasterListSaveTask(getActivity(), this, AsyncTaskCodes.TASKCODE_THREE.ordinal(), false, passengerMasterListDao);
        storePassengerMaster.execute(passenger);
    }

    /**
     * Gets the helper once and reuses it, so onDestroy only has to release it once.
     */
    protected ORMDatabaseHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = ORMDatabaseHelper.getHelper(getContext());
        }
        return databaseHelper;
    }

    /**
     * Queries this user's activity passengers with the highest SlNo first and passes the rows to
     * onTaskSuccess under the given task code. An exception while building the query is logged,
     * and then no result arrives.
     */
    public void getPassengerMasterList(int taskCode) {
        passengerMasterListTask = new QueryResultTask(getActivity(), this, taskCode, false);
        try {
            passengerSearchQueryBuilder = passengerMasterListDao.queryBuilder();
            // sort the data by SlNo, filtered by User_id and lob_type
            passengerSearchQueryBuilder.orderBy("SlNo", false).where().eq("User_id", currentUser.getUserId()).and().eq("lob_type", "activity");
            passengerMasterListTask.execute(passengerSearchQueryBuilder);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Loads the saved user, the stored passenger list, the ISD picker, the DAO and the hotel
     * pickup flag. If reading the stored response fails, the exception is logged and
     * hasHotelPickup stays false.
     */
    public void initialiseData() {
        currentUser = SharedPreferenceForLogin.getCurrentUser(getActivity());
        passengerDetailList = AppCommonsSharedPreference.getPassengerList(getActivity());
        passengerListAdapter = new PassengerListAdapter(getActivity(), passengerDetailList);
        mIsdCodePickerDialogFragment = CountryCodePickerFragment.newInstanceWithType("isd");

        try {
            allPassengerMasterList = new ArrayList<PassengerMasterList>();
            passengerMasterListDao = getHelper().getPassengerMasterListDao();
            hasHotelPickup = PaymentRequest.getPNAResponse(getActivity()).getResponse().getPriceAndAvailability().isHotelPickup();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Reads the additional options and the adult count from the host activity before the sections
     * that depend on them are built. The identity section comes last, and the validators rely on
     * its fields existing.
     */
    public void initialiseViews(Bundle savedInstanceState) {
        mAdditionalOptions = ((PassengerActivity) getActivity()).getAdditionalOptions();
        mTotalAdultPax = ((PassengerActivity) getActivity()).getAdultPaxCount();

        initGuestContactDetailViews();
        initHotelPickupViews();
        initBookingItemViews();
        initPaxListViews();
        initRestViews();
        initPanCardAndPassportDetailViews();
    }

    /**
     * Checks the title, first name, last name and then the hotel fields, stopping at the first
     * failure. On success it replaces passengerDetailList with a one-entry list for the lead pax.
     */
    public boolean isAllPaxValidated() {
        // A name has to be 2 to 200 letters or spaces. "Al" passes, "A" gets the "at least 2"
        // message, and "Al3x" gets the "no numbers or special characters" message, which depends
        // on the length test.
        Pattern NAME_PATTERN = Pattern.compile("^[A-Za-z ]{2,200}$");
        boolean status = true;
        String titleText = titleSelectionView.getSelectedTitle().toString().trim();
        String firstNameText = editPassFirstName.getTextInputLayout().getEditText().getText().toString().trim();
        String lastNameText = editPassLastName.getTextInputLayout().getEditText().getText().toString().trim();
        String hotelNameText = mHotelName.getTextInputLayout().getEditText().getText().toString().trim();
        String hotelAddressText = mHotelAddress.getTextInputLayout().getEditText().getText().toString().trim();

        // "Title" is the text the title view returns when no real title has been chosen.
        if (titleText.equals("Title")) {
            status = false;
            CommonUtils.displayErrorMessage(getActivity(), "Please select Title", false);
        } else if (!NAME_PATTERN.matcher(firstNameText).matches()) {
            status = false;
            String errorMessage = "First name should contain at least 2 Characters";
            if (firstNameText != null && firstNameText.length() >= 2)
                errorMessage = "First name should not contain numbers or special characters ";
            editPassFirstName.showError(errorMessage);
        } else if (!NAME_PATTERN.matcher(lastNameText).matches()) {
            status = false;
            String errorMessage = "Last name should contain at least 2 Characters";
            if (lastNameText != null && lastNameText.length() >= 2)
                errorMessage = "Last name should not contain numbers or special characters ";
            editPassLastName.showError(errorMessage);
        } else if (hasHotelPickup && !mHotelPickupNotRequired && (hotelNameText.isEmpty() || hotelAddressText.isEmpty())) {
            status = false;
            CommonUtils.displayErrorMessage(getActivity(), "Please Enter Hotel Details", false);
        }
        if (status) {
            passengerDetailList = new ArrayList<PaxDetails>();
            PaxDetails passengerDetail = new PaxDetails();
            passengerDetail.setTitle(titleSelectionView.getSelectedTitle().toString().trim());
            passengerDetail.setFirstName(editPassFirstName.getTextInputLayout().getEditText().getText().toString().trim());
            passengerDetail.setLastName(editPassLastName.getTextInputLayout().getEditText().getText().toString().trim());
            passengerDetailList.add(passengerDetail);
        }


        return status;
    }

    /**
     * Checks only required booking options, in adapter order, and shows a message for the first
     * failure only. For STRING the value has to be 2 to 500 characters long. For DOUBLE it has to
     * be non-negative and also 2 to 500 characters long. Any other type only has to be non-empty.
     * Returns true when there is no booking adapter.
     */
    public boolean isBookingDatailsValidated() {
        DebugLog.debugTagged(TAG,"isBookingDatailsValidated_called");
        Boolean isBookingValidated = true;
        String message = "";
        String optionName = "";
        if (bookingAdapter != null) {
            List<PerBookingOptions> perBookingOptionModelList = bookingAdapter.getPerBookingOptionList();
            if (perBookingOptionModelList != null) {
                for (int i = 0; i < perBookingOptionModelList.size(); i++) {
                    // Stops at the top of the next pass, after the failure has been shown at the
                    // end of the current one.
                    if(!isBookingValidated)
                        break;
                    // Only required booking options are validated here
                    if (perBookingOptionModelList.get(i).getRequired()) {
                        optionName = perBookingOptionModelList.get(i).getName();
                        String valueeditfield = perBookingOptionModelList.get(i).getBookingOptionValue();
                        if (perBookingOptionModelList.get(i).getInputDataType().equalsIgnoreCase("STRING")) {
                            if (valueeditfield == null || valueeditfield.isEmpty()) {
                                isBookingValidated = false;
                                message = "field can't be empty!";
                            }
                            else if ((valueeditfield.length() < 2 || valueeditfield.length() > 500)) {
                                isBookingValidated = false;
                                message = "field should be of min 2 words & max 500 words!";
                            }
                        } else if (perBookingOptionModelList.get(i).getInputDataType().equalsIgnoreCase("DOUBLE")) {
                            if (valueeditfield == null || valueeditfield.isEmpty()) {
                                isBookingValidated = false;
                                message = "field can't be empty!";
                            } else if (Double.parseDouble(valueeditfield) < 0) {
                                isBookingValidated = false;
                                message = "Item Can't be negative";
                            } else if ((valueeditfield.length() < 2 || valueeditfield.length() > 500)) {
                                isBookingValidated = false;
                                message = "field should be of min 2 words & max 500 words!";
                            }
                        } else {
                            if (valueeditfield == null || valueeditfield.isEmpty()) {
                                isBookingValidated = false;
                                message = "field is mandatory!";
                            }
                        }
                    }
                    if (!isBookingValidated) {
                        CommonUtils.displayErrorMessage(getActivity(), optionName + " " + message, false);
                    }
                }
            }
        }
        return isBookingValidated;
    }

    /**
     * For each adult, looks at every selected option object in the adapter's per-pax array and
     * checks it against the first required option with a matching optionId. An empty "value" array
     * on a required option fails with "field is mandatory!". Otherwise the first value goes
     * through the same type rules as booking options. It stops at the first failure.
     */
    public boolean isPaxDetailValidated() {
        DebugLog.debugTagged(TAG,"isPaxDetailValidated_called");
        Boolean isPaxValidated = true;
        String message = "";
        String optionName = "";
        if (paxAdapter != null) {
            List<PerPaxOptions> perPaxOptionModelList = paxAdapter.getPerPaxOptionList();
            JSONArray perPaxSelectedJsonArray = paxAdapter.getPerPaxSelectedJsonArray();

            if (perPaxOptionModelList != null && perPaxSelectedJsonArray != null) {
                for (int i = 0; i < mTotalAdultPax; i++) {
                    if(!isPaxValidated)
                        break;
                    //Extract perPaxSelected Keys
                    try {
                        // A JSONException, for example when the array has fewer objects than
                        // adults, is only logged, so that adult counts as valid.
                        JSONObject perPaxJsonObj = perPaxSelectedJsonArray.getJSONObject(i);
                        if (perPaxJsonObj != null) {
                            for (Iterator<String> iter = perPaxJsonObj.keys(); iter.hasNext(); ) {
                                if(!isPaxValidated)
                                    break;
                                JSONObject perPaxsubObj = perPaxJsonObj.getJSONObject(iter.next());
                                if (perPaxsubObj != null) {
                                    String optionId = perPaxsubObj.getString("optionId");

                                    //Comparing the input field type and retrieving the values
                                    JSONArray inputFildTypeJsonArray = perPaxsubObj.getJSONArray("value");
                                    String staticValue = "";
                                    if (inputFildTypeJsonArray.length() == 0) {
                                        // Only a required option with a matching optionId
                                        // (ignoring case) makes an empty selection fail; optional
                                        // ones may be left empty.
                                        for (int j = 0; j < perPaxOptionModelList.size(); j++) {
                                            // Here first check whether option is mandatory
                                            if (optionId.equalsIgnoreCase(perPaxOptionModelList.get(j).getOptionId()) && perPaxOptionModelList.get(j).getRequired()) {
                                                optionName = perPaxOptionModelList.get(j).getName();
                                                isPaxValidated = false;
                                                message = "field is mandatory!";
                                                break;
                                            }
                                        }

                                    } else {
                                        // Only the first element of the value array is validated;
                                        // any further elements are not checked.
                                        staticValue = inputFildTypeJsonArray.getString(0);
                                        for (int j = 0; j < perPaxOptionModelList.size(); j++) {
                                            if (optionId.equalsIgnoreCase(perPaxOptionModelList.get(j).getOptionId()) && perPaxOptionModelList.get(j).getRequired()) {
                                                optionName = perPaxOptionModelList.get(j).getName();
                                                if (perPaxOptionModelList.get(j).getInputDataType().equalsIgnoreCase("STRING")) {
                                                    if (staticValue == null || staticValue.isEmpty()) {
                                                        isPaxValidated = false;
                                                        message = "field can't be empty!";
                                                    } else if ((staticValue.length() < 2 || staticValue.length() > 500)) {
                                                        isPaxValidated = false;
                                                        message = "field should be of min 2 words & max 500 words!";
                                                    }
                                                } else if (perPaxOptionModelList.get(j).getInputDataType().equalsIgnoreCase("DOUBLE")) {
                                                    if (staticValue == null || staticValue.isEmpty()) {
                                                        isPaxValidated = false;
                                                        message = "field can't be empty!";
                                                    } else if (Double.parseDouble(staticValue) < 0) {
                                                        isPaxValidated = false;
                                                        message = "Item Can't be negative";
                                                    } else if ((staticValue.length() < 2 || staticValue.length() > 500)) {
                                                        isPaxValidated = false;
                                                        message = "field should be of min 2 words & max 500 words!";
                                                    }
                                                } else {
                                                    if (staticValue == null || staticValue.isEmpty()) {
                                                        isPaxValidated = false;
                                                        message = "field is mandatory!";
                                                    }
                                                }
                                            }
                                            if (!isPaxValidated) {
                                                break;
                                            }
                                        }
                                    }

                                    if (!isPaxValidated) {
                                        break;
                                    }
                                }
                            }
                        }

                    } catch (JSONException e) {
                        DebugLog.error(e.getMessage());
                    }
                    if (!isPaxValidated) {
                        // The message names the adult by position starting at 1. For example, the
                        // second adult gives "For Adult2 <option name> <message>".
                        String paxName = "For Adult" + String.valueOf(i + 1);
                        CommonUtils.displayErrorMessage(getActivity(), paxName + " " + optionName + " " + message, false);
                    }

                }
            }
        }
        return isPaxValidated;
    }

    /**
     * The order matters: the view setup reads the user and the DAO set in initialiseData, and
     * setProperties writes into views that initialiseViews binds. The payment-info fetch starts
     * first so its answer has the most time to arrive before Proceed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activitiesService = new ActivitiesService(getActivity(), PassengerFragment.this);
        getPaymentOptions();
        initialiseData();
        initialiseViews(savedInstanceState);
        setProperties();
    }

    /**
     * Passes activity results on to the open image upload dialog, if there is one, so that it
     * receives the picked or captured image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mImageUploadFragment != null)
            mImageUploadFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Implementing OnAddPassengerClickListener is optional, and a failed cast is only logged.
     * Implementing GstClickListener is required, and a failed cast ends in a ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onAddPassengerClickListener = (OnAddPassengerClickListener) activity;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        try {
            igstClickListener = (GstClickListener) activity;
        } catch (Exception e) {
            throw new ClassCastException(activity.toString() + " must implement IGSTClickListener");
        }
    }

    /**
     * Inflates the layout and sends taps on the GST row to the activity's GstClickListener, which
     * onAttach has already set.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.activities_passengerlist_layout, null);
        rlGSTDetails = (RelativeLayout) rootView.findViewById(R.id.rl_gst_details);
        rlGSTDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                igstClickListener.onGSTClick();
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the ORM helper only if getHelper obtained one, then clears the field so a second
     * release cannot happen from here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Called when the country dialog closes without a choice; it enables the field that the touch
     * listener disabled.
     */
    @Override
    public void onDialogDismiss() {
        countriesEditText.setEnabled(true);
    }

    /*******
     * Payment Info Response Callbacks REquest code 'REQUEST_GET_PAYMENT_INFO'
     *****************/
    @Override
    public void onGetPaymentInfoServiceFailureCallback(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Even on failure the flag is set, so later Proceed taps send the update at once. If this
        // callback is the one that dismissed a waiting dialog, payment options open straight away
        // without the update request.
        if (requestCode.equals(RequestCodes.REQUEST_GET_PAYMENT_INFO)) {
            isPaymentInfoResponseReceived = true;
            boolean isDialogDismissed = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                    progressDialog = null;
                    isDialogDismissed = true;
                    DebugLog.debug("ProgressDialog dismissed");
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
            // The dialog is showing only while Proceed is waiting, so an answer that comes before
            // any tap opens nothing.
            if (isDialogDismissed) {
                Intent paymentOptionActivityLaunchIntent = new Intent(getActivity(), PaymentOptionsActivity.class);
                startActivity(paymentOptionActivityLaunchIntent);
            }
        }
    }

    @Override
    public void onGetPaymentInfoServiceSuccessCallback(ResponseContainer responseContainer) {

        // Stores the card and e-cash data and records whether e-cash covers the booking. It then
        // sends the update only if this callback dismissed a waiting dialog; otherwise the next
        // Proceed tap sends it.
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_GET_PAYMENT_INFO)) {
            isPaymentInfoResponseReceived = true;
            boolean isDialogDismissed = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                    progressDialog = null;
                    isDialogDismissed = true;
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
            PaySwiftPaymentResponseContainer paySwiftPaymentResponseContainer = (PaySwiftPaymentResponseContainer) responseContainer;
            SharedPreferenceForPayment.storeCardsAndECashData(getActivity(), paySwiftPaymentResponseContainer.getPayswiftPaymentResponse().getCardsAndECashResponse());
            try {
                // E-cash is rounded down and the booking amount up. For example, 1500.9 against
                // 1499.2 gives 1500 ≥ 1500, which is true, while 1500.9 against 1500.1 gives 1500
                // < 1501, which is false. E-cash of zero is always false.
                int eCash = (int) (Math.floor(SharedPreferenceForPayment.getCardsAndECashData(getActivity()).getEcash()));
                float bookingAmount = PaymentRequest.getPNAResponse(getContext()).getResponse().getPriceAndAvailability().getTotalPrice().getTotalPrice();
                if (eCash > 0 && eCash >= (int) Math.ceil(bookingAmount)) {
                    SharedPreferenceForPayment.setIsECashEqualToBkgAmt(getActivity(), true);
                } else {
                    SharedPreferenceForPayment.setIsECashEqualToBkgAmt(getActivity(), false);
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            if (isDialogDismissed) {
                makeUpdatePaxRequest();
            }
        }
    }

    /**
     * Replaces the entry at the given position with the chosen passenger and refreshes the list;
     * the position has to be a valid index of passengerDetailList.
     */
    public void onMasterPaxSelectClick(PaxDetails passengerDetail, int position) {
        passengerDetailList.remove(position);
        passengerDetailList.add(position, passengerDetail);
        passengerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /******
     * Service Related Callbacks
     *****************/
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {
        // Re-enables Proceed after a failed update request. Other request codes are ignored.
        if (requestCodes.equals(RequestCodes.REQUEST_CODE_TWO)) {
            mProceedButton.setClickable(true);
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Re-enables Proceed, then on an OK result code stores the "Total" fare line as the
        // promo-code price and opens payment options with the full fare breakup.
        if (requestCode.equals(RequestCodes.REQUEST_CODE_TWO)) {
            mProceedButton.setClickable(true);
            UpdatePaxDetailsResponseContainer updatePaxDetailsResponseContainer = (UpdatePaxDetailsResponseContainer) responseContainer;
            if (updatePaxDetailsResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                DebugLog.verboseTagged(TAG,"UpdatePax Response = "+ updatePaxDetailsResponseContainer.getResponse().toString());
                for (int i = 0; i < updatePaxDetailsResponseContainer.getResponse().getFareBreakUp().size(); i++) {
                    // Every line described exactly as "Total" is stored in turn, so if there are
                    // several, the last one wins.
                    if (updatePaxDetailsResponseContainer.getResponse().getFareBreakUp().get(i).getDescription().equals("Total")) {
                        SharedPreferenceForPayment.storeActivitiesPriceWithPromoCode(updatePaxDetailsResponseContainer.getResponse().getFareBreakUp().get(i).getAmount(), getActivity());
                    }
                }
                Intent paymentActivityLaunchIntent = new Intent(getActivity(), PaymentOptionsActivity.class);
                // The fare breakup list is passed as a Serializable extra under
                // "FARE_BREAKUP_DATA".
                paymentActivityLaunchIntent.putExtra("FARE_BREAKUP_DATA", (Serializable) updatePaxDetailsResponseContainer.getResponse().getFareBreakUp());
                startActivity(paymentActivityLaunchIntent);
            } else {
                // Shows the server's message when there is one, otherwise a generic error.
                String errorMessage = updatePaxDetailsResponseContainer.getResMessage();
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    CommonUtils.displayErrorMessage(getActivity(), errorMessage,
                            false);
                } else {
                    CommonUtils.displayErrorMessage(getActivity(), "Some Error Occurred",
                            false);
                }
            }
        }
    }

    /**
     * Keeps the chosen index so the next dialog opens on it, fills the countries field and enables
     * it again after the touch listener disabled it.
     */
    @Override
    public void setCountryName(String strCountry, int selectedItemPosition) {
        this.mSelectedItem = selectedItemPosition;
        mCountries.setText(strCountry);
        countriesEditText.setEnabled(true);
    }

    /**
     * Closes the upload dialog; a false status also shows a cancel toast. mImageUploadFragment has
     * to have been set by one of the show methods first.
     */
    public void setImageUploadStatus(Boolean status) {
        mImageUploadFragment.dismiss();
        if (!status)
            Toast.makeText(getActivity(), "Image Upload Cancelled!", Toast.LENGTH_LONG).show();
    }

    public void setIsdCodeText(String text) {
        isdCodeText.setText(text);
        if (!(TextUtils.isEmpty(text)) && text.equals("+91")) {
            // Replaces every filter on the field with the number filter and a length limit. For
            // "+91" the limit is 10 digits and a longer existing number is flagged. Any other code
            // allows 16 characters.
            mobileText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(10)});
            if (mobileText.getText().toString().length() > 10)
                showEditTextErrorMsg(mobileText, getString(R.string.invalid_mobile_errormessage));
        } else
            mobileText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(16)});
    }

    /**
     * Fills the form from the saved user and sets the mobile length filter from the ISD code. It
     * binds the total price label that updateTotalPrice writes to, so add-on callbacks need this
     * to have run. A first name of "guest" is not copied into the form.
     */
    public void setProperties() {

        if (!CommonUtils.isNullOrEmpty(currentUser.getFirstName()) && !currentUser.getFirstName().equalsIgnoreCase("guest")) {
            editPassFirstName.setText(currentUser.getFirstName());
        }

        if (!CommonUtils.isNullOrEmpty(currentUser.getLastName()))
            editPassLastName.setText(currentUser.getLastName());

        // For a signed-in user, the email field is disabled and greyed, but it is still filled on
        // the next line.
        if (!currentUser.getUserId().equals("guest")) {
            EditText edit_emailid_passenger = (EditText) getActivity().findViewById(com.zalritro.hotels.R.id.email_address_edittext);
            edit_emailid_passenger.setEnabled(false); // disable the emailid widget
            edit_emailid_passenger.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), com.zalritro.hotels.R.color.grey_400));
        }

        ((EditText) getActivity().findViewById(R.id.email_address_edittext)).setText(currentUser.getEmailId());

        mobileText.setText(currentUser.getMobileNo());
        // Adds a missing plus sign to the saved code, so "91" is shown as "+91" and the check
        // below compares the shown text.
        if (!CommonUtils.isNullOrEmpty(currentUser.getIsdCode())) {
            if (!currentUser.getIsdCode().startsWith("+")) {
                isdCodeText.setText("+" + currentUser.getIsdCode());
            } else {
                isdCodeText.setText(currentUser.getIsdCode());
            }
        } else {
            isdCodeText.setText(currentUser.getIsdCode());
        }

        // Here codes other than "+91" allow 17 characters.
        if (!(TextUtils.isEmpty(getIsdCodeText())) && getIsdCodeText().equals("+91")) {
            mobileText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(10)});
        } else {
            mobileText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(17)});
        }

        getActivity().findViewById(R.id.txt_total_amount).setVisibility(View.VISIBLE);
        tvTotalAmount = (TextView) getActivity().findViewById(R.id.txt_total_price);


        // Sets the Proceed listener on the button found through the activity, in addition to the
        // one set in initRestViews.
        getActivity().findViewById(R.id.proceed_button).setOnClickListener(onPaymentClickListener);
        isdCodeText.setOnFocusChangeListener(onIsdCodeFocusChangeListener);
        isdCodeText.setOnClickListener(isdCodeClickListener);

        tvTotalAmount.setText(TextFormatter.formatPriceText(getActivityInstance().getAmount(), getActivity()));
    }

    /**
     * Keeps at most one error visible by clearing the one on the field that last showed an error,
     * then focuses the new field and shows the message there.
     */
    public void showEditTextErrorMsg(final EditText editTextObj, String errorMsg) {
        if (editPreviouslyUsed == null) {
            editTextObj.requestFocus();
            editTextObj.setError(errorMsg);
        } else {
            editPreviouslyUsed.setError(null);
            editTextObj.requestFocus();
            editTextObj.setError(errorMsg);
        }
        editPreviouslyUsed = editTextObj;
        // A field gets one watcher, on its first error. It clears its own field's error.
        if (watchedErrorFields.add(editTextObj)) editTextObj.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0)
                    editTextObj.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Opens the upload dialog for a booking option row. The position and adapter type go with it,
     * so showUploadedImage can send the result to the right adapter and row.
     */
    @Override
    public void showImageUplaodFragment(int position, int adapterType) {
        mImageUploadFragment = new ImageUploadFragment();
        mImageUploadFragment.setPosition(position);
        mImageUploadFragment.setAdapterType(adapterType);
        mImageUploadFragment.show(getActivity().getSupportFragmentManager(), mImageUploadFragment.getTag());
    }

    /*********
     * Image Upload
     *****************/
    @Override
    public void showPaxImageUplaodFragment(int position, int adapterType) {
        // Same as the booking version, used for per-pax rows; both store the dialog in
        // mImageUploadFragment for onActivityResult and setImageUploadStatus.
        mImageUploadFragment = new ImageUploadFragment();
        mImageUploadFragment.setPosition(position);
        mImageUploadFragment.setAdapterType(adapterType);
        mImageUploadFragment.show(getActivity().getSupportFragmentManager(), mImageUploadFragment.getTag());
    }

    /**
     * Names the file after the returned document id plus ".jpg". Adapter type 1 goes to the
     * booking adapter and 2 to the pax adapter; any other type, or a missing adapter, is ignored.
     */
    public void showUploadedImage(Bitmap bitmap, FileUploadResponse uploadFileResponse, int position,
                                  int adapterType) {

        String fileName = uploadFileResponse.getDocId() + ".jpg";
        if (adapterType == 1) {
            if (bookingAdapter != null) {
                bookingAdapter.setImageAndUpdateData(bitmap, position, fileName);
            }
        }
        if (adapterType == 2) {

            if (paxAdapter != null) {
                paxAdapter.setImageAndUpdateData(bitmap, position, fileName);
            }
        }

    }

    /**
     * Database task errors are only logged, so a failed prefill or save leaves the form as it is.
     */
    @Override
    public void onTaskError(String errorMesssage, int taskCode) {
        DebugLog.debug("Database error has been generated:::" + errorMesssage);
    }

    /**
     * TASKCODE_ONE prefills the lead pax from the first row, which has the highest SlNo.
     * TASKCODE_THREE only confirms the save made by addPaxToMasterList.
     */
    @Override
    public void onTaskSuccess(List<Responsible> responseConatinerList, int taskCode) {


        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {

            try {
                if (responseConatinerList.size() > 0) {
                    PassengerMasterList paxmaster = (PassengerMasterList) responseConatinerList.get(0);
                    DebugLog.debug("Lead Pax data found::::::::::::::::::::::;");
                    //Populating the data from Masterlist to Lead pax form.
                    int indextitle = 0;//"Mr"
                    // "Mr", "Miss" and "Mrs" map to title indexes 0, 1 and 2; any other title
                    // leaves index 0.
                    if (paxmaster.getTitle().trim().equals("Mr")) {
                        indextitle = 0;
                    } else if (paxmaster.getTitle().trim().equals("Miss")) {
                        indextitle = 1;
                    } else if (paxmaster.getTitle().trim().equals("Mrs")) {
                        indextitle = 2;
                    }
                    titleSelectionView.setSelection(indextitle);
                    editPassFirstName.setText(paxmaster.getFirstName());
                    editPassLastName.setText(paxmaster.getLastName());

                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_THREE.ordinal()) {
            DebugLog.debug("Data inserted");
        }
    }

    /**
     * Implemented by the host activity to receive a mode value, which oAddPaxClickListener passes
     * as the clicked row position.
     */
    public interface OnAddPassengerClickListener {
        void onAddPassengerClick(int mode);
    }

    public CountryCodePickerFragment getIsdCodePickerDialogFragment() {
        return mIsdCodePickerDialogFragment;
    }

    public String getIsdCodeText() {
        return isdCodeText.getText().toString();
    }

    public ImageUploadFragment getmImageUploadFragment() {
        return mImageUploadFragment;
    }

    /**
     * Casts the host to PassengerActivity, and it has to be one; the amount, add-on totals and
     * adult count are all read through this.
     */
    public PassengerActivity getActivityInstance() {
        return (PassengerActivity) getActivity();
    }

    public List<PaxDetails> getPassengerDetailList() {
        return passengerDetailList;
    }

    /*
     * Getter And Setter Methods
     */
    public void setIsdCodePickerFragment(CountryCodePickerFragment countryCodePickerFragment) {
        this.mIsdCodePickerDialogFragment = countryCodePickerFragment;
    }

    public void setmImageUploadFragment(ImageUploadFragment mImageUploadFragment) {
        this.mImageUploadFragment = mImageUploadFragment;
    }

    public void setPassengerDetailList(List<PaxDetails> passengerDetailList) {
        this.passengerDetailList = passengerDetailList;
    }

}
