/*
 * Collects the traveller and contact details for a flight booking and hands them to the hosting
 * PassengerActivity, which saves the passengers and starts payment. onCreateView binds the name
 * and DOB inputs. onActivityCreated then runs initialiseData, initialiseViews, setTitleListener
 * and setProperties in that order, and setProperties ends in setupPassengerList. That method shows
 * either a one-passenger form or a list, depending on the adult, child and infant counts from the
 * saved flight search. The proceed button runs isAllPaxValidated and then checks the email, ISD
 * code and mobile number, stores the passengers and the user, and calls saveReviewAndPay. State
 * shared across these steps includes travelerCounts, paxList, selectedTitle, errorTextView and
 * slot 0 of the activity's passenger array, which both the name watcher and the validation write.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.database.PassengerMasterList;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.PassengerActivity;
import com.zalritro.flights.adapters.PassengerListAdapter;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.customviews.MaterialTapTargetPrompt;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import interpolator.PromptInterpolator;
import app.logging.DebugLog;

import org.jetbrains.annotations.NotNull;

/**
 * The host activity is cast to PassengerActivity throughout and to PassengerFragmentListener in
 * onAttach, so the fragment only works inside an activity of that type.
 */
public class PassengerFragment extends BaseServiceFragment {

  private final String logTag = getClass().getName();
  private PassengerFragmentListener listener;
  /**
   * Forwards the tapped row's position to the host. listener is assigned in onAttach and stays
   * null when the host does not implement PassengerFragmentListener.
   */
  AdapterView.OnItemClickListener passengerItemClickListener = (new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      listener.onAddPassengerClick(position);
    }
  });
  private ListView passengerListView;
  private LinearLayout singlePassengerLayout;
  private TextView passengerCountText;
  private UserDetails userDetails;
  /**
   * Created in initialiseData and replaceable through setIsdCodePickerFragment. Both ISD listeners
   * dereference it, so it must be set before the ISD field can receive focus or taps.
   */
  private CountryCodePickerFragment isdCodePickerDialogFragment = null;
  private Dao<PassengerMasterList, Integer> passengerDao;
  private ORMDatabaseHelper dbHelper = null;
  private MaterialInputText firstNameInput;
  private MaterialInputText lastNameInput;
  private SegmentedGroupCustomView titleSegmentedGroup;
  private String selectedTitle;
  private View rootView;
  /**
   * Holds three entries: adults, children and infants, in that order, as isAllPaxValidated reads
   * them. It is loaded in setProperties and again in setupPassengerList, and every count check
   * sums all three.
   */
  private int[] travelerCounts;
  /**
   * Anchor for the DOB picker's age limits. It is filled by initialiseTravelDate and stays null if
   * neither stored date can be read.
   */
  private Date travelDate;
  private MaterialInputText dobInput;
  private HashMap<String, Object> analyticsParams = new HashMap<>();
  private EditText isdCodeEditText;
  private EditText mobileNumberEditText;
  /**
   * The last view given an error. The next error call clears it first, so at most one field
   * through these helpers shows an error at a time.
   */
  private TextView errorTextView;
  private final Set<TextView> watchedErrorViews = new HashSet<TextView>();
  private float totalPrice;
  /**
   * Either a one-element list built from the single-passenger form, or a fixed-size list view over
   * the activity's passenger array. In the second case, entries may be null and elements cannot be
   * added.
   */
  private List<PaxDetails> paxList;
  /**
   * Opens the ISD picker when the field gains focus. The click listener below covers taps on a
   * field that already has focus, because no focus change fires for those.
   */
  private View.OnFocusChangeListener isdFocusListener = new View.OnFocusChangeListener() {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (hasFocus) {

        isdCodePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
      }
    }
  };
  private View.OnClickListener isdClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      isdCodePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
    }
  };
  TextWatcher nameTextWatcher = new TextWatcher() {
    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // On every keystroke in either name field, builds a fresh PaxDetails from the current title
    // and both trimmed names, without a DOB. It puts it in slot 0 of the activity's array, or
    // registers it as the single passenger when there is no array.
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      PaxDetails paxDetails = new PaxDetails();
      paxDetails.setTitle(selectedTitle);

      paxDetails.setFirstName(firstNameInput.getAutoCompleteTextView().getText().toString().trim());
      paxDetails.setLastName(lastNameInput.getAutoCompleteTextView().getText().toString().trim());
      if (((PassengerActivity) getActivity()).getPaxDetailsArray() != null) {
        ((PassengerActivity) getActivity()).getPaxDetailsArray()[0] = paxDetails;
      } else {
        ((PassengerActivity) getActivity()).setSinglePax(paxDetails);
      }
    }
  };
  private ArrayList<PaxDetails> adultPaxList;
  View.OnClickListener proceedClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

      // Passenger checks come first. The contact fields are then checked in order: email, ISD
      // code, mobile. Each failure marks only that field and stops, so later fields are not
      // checked until earlier ones pass.
      if (isAllPaxValidated()) {
        String email = ((EditText) getView().findViewById(R.id.email_address_edittext)).getText().toString();
        String mobile = ((EditText) getView().findViewById(R.id.mobile_number_edittext)).getText().toString();
        String isdCode = ((EditText) getView().findViewById(R.id.isd_code_edit_text)).getText().toString();

        if (!ValidationUtils.validateEmailID(email)) {
          showEditTextErrorMsg(((EditText) getView().findViewById(R.id.email_address_edittext)), getResources().getString(R.string.pax_detail_error_email));
        } else {
          if (isdCode == null || isdCode.isEmpty()) {
            showEditTextErrorMsg(((EditText) getView().findViewById(R.id.isd_code_edit_text)), getResources().getString(R.string.pax_detail_error_invalid_isd_code));

          } else {
            // A mobile number passes only if validateNonIndianMobileNo accepts it and, when the
            // code is "+91", validateIndianMobileNo also accepts it. For any other code, only the
            // non-Indian check applies.
            if (("+91".equals(isdCode) && !ValidationUtils.validateIndianMobileNo(mobile)) || !ValidationUtils.validateNonIndianMobileNo(mobile)) {
              showEditTextErrorMsg(((EditText) getView().findViewById(R.id.mobile_number_edittext)), getResources().getString(R.string.pax_detail_error_invalid_mobile));
            } else {

              // Only a non-null, empty title brings up the title prompt here, and the flow carries
              // on regardless.
              if (selectedTitle != null && (selectedTitle.isEmpty())) {
                getView().findViewById(R.id.title_textview).setVisibility(View.VISIBLE);

              }
              // Each stored passenger is tagged with the "flight" line of business before the list
              // is saved to shared preferences.
              for (int i = 0; i < paxList.size(); i++) {
                PaxDetails paxDetails = paxList.get(i);
                paxDetails.setLob("flight");
                DebugLog.debug("pax name::::::::"+paxDetails.getTitle()+"-"+paxDetails.getFirstName()+"-"+paxDetails.getLastName());
              }
              AppCommonsSharedPreference.storePassengerList(paxList, getActivity());

              userDetails.setEmailId(email);
              userDetails.setMobileNo(mobile);
              userDetails.setIsdCode(isdCode);

              SharedPreferenceForLogin.storeCurrentUser(userDetails, getActivity());
              // Cleared first so that keys from an earlier event are not sent again. param1
              // carries the international-flight flag from CommonUtils.
              analyticsParams.clear();
              analyticsParams.put("prodcut_name", "flights");
              analyticsParams.put("activity_name", "PassengerActivity");
              analyticsParams.put("method_name", "flight pay btn click");
              analyticsParams.put("param1", CommonUtils.isFlightInternational(getActivity()));
              AnalyticsDispatcher.dispatchUserProperties(analyticsParams);

              ((PassengerActivity) getActivity()).setFetching(true);
              if (((PassengerActivity) getActivity()).isFetching()) {
                // Reset already applied vouchers before opening the payment screen
                SharedPreferenceForPayment.storeAlreadyAppliedVouchersList(getActivity(), null);
                SharedPreferenceForPayment.storeGiftVouchersData(getActivity(), 0, false);
                // the review is saved with them; its answer's payment options are the payment screen's
                ((PassengerActivity) getActivity()).saveReviewAndPay();
              } else {
                if (((PassengerActivity) getActivity()).getProgressDialog() != null)
                  ((PassengerActivity) getActivity()).getProgressDialog().show();
              }
              ((PassengerActivity) getActivity()).savePassengersToDb(paxList);
            }
          }
        }
      }
    }
  };

  /**
   * Reads the static PassengerActivity.showDob once, at view creation. isDobValid and
   * isAllPaxValidated depend on the visibility chosen here.
   */
  private void updateDobVisibility() {
    if (PassengerActivity.showDob) {
      dobInput.setVisibility(View.VISIBLE);
    } else {
      dobInput.setVisibility(View.GONE);
    }
  }

  /**
   * Tries the stored return date first and falls back to the departure date, parsed in the
   * review-flight format. If the search query's departure date can be read, it then replaces that
   * value. Parse failures leave the previous value.
   */
  private void initialiseTravelDate() {
    try {
      String strDate = FlightSharedPreferenceUtils.getSearchedFlightReturnDate(getActivity());
      if (strDate == null || strDate.length() == 0) {
        strDate = SharedPreferenceUtils.getSearchedFlightDepartDate(getActivity());
      }
      travelDate = FlightCommonUtils.convertReviewFlightFormatToDate(strDate);
    } catch (Exception ee) {
    }
    try {
      travelDate = new Date(SharedPreferenceUtils.getFlightSearchQueryObject(getActivity()).getDepartDate());
    } catch (Exception ee) {
      DebugLog.infoTagged(logTag, ee.getMessage());
    }
  }

  // Shows the saved traveller hint once, on the first launch of the passenger screen
  private void showSavedTravellerPrompt() {

    // Runs from a Runnable posted 100 ms after onCreateView, by which time the fragment may have
    // been detached.
    if (getActivity() == null) {
      return;
    }
    int passengerCount = SharedPreferenceUtils.getFlightPaxLaunchCount(getActivity());
    if (passengerCount == 0) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

      // Converts 26 dp to pixels using xdpi/160, placing the target that far in from the right
      // edge and down from the top. For example, xdpi 320 gives 52 px, so on a 1080 px-wide screen
      // the target is at (1028, 52).
      int targetX = displayMetrics.widthPixels - (Math.round(displayMetrics.xdpi / 160.0F * 26.0F));
      int targetY = Math.round(displayMetrics.xdpi / 160.0F * 26.0F);

      MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity()).setBackgroundColour(getResources().getColor(R.color.yatra_primary_color)).setPrimaryText(getResources().getString(R.string.saved_traveller_header)).setSecondaryText(getResources().getString(R.string.saved_traveller_subheader)).setAnimationInterpolator(new PromptInterpolator()).setMaxTextWidth(R.dimen.tap_target_menu_max_width).setIcon(R.drawable.ic_person_add_white);

      builder.setTarget(targetX, targetY);

      // Hiding the prompt raises the launch count, so the zero check above fails on later
      // launches. While the prompt has never been hidden, the count stays 0 and the prompt can
      // appear again.
      builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
        @Override
        public void onHidePrompt(MotionEvent event, boolean tappedTarget) {
          SharedPreferenceUtils.increaseFlightPaxLaunchCountByOne(getActivity());
        }

        @Override
        public void onHidePromptComplete() {

        }
      });
      builder.show();
    }
  }

  /**
   * Arrays.asList wraps the activity's array without copying, so setLob changes the activity's own
   * PaxDetails objects. Null slots are skipped when tagging but stay in the list passed to
   * savePassengersToDb.
   */
  private void loadPassengersFromActivity() {
    PaxDetails[] paxDetailsArray = ((PassengerActivity) getActivity()).getPaxDetailsArray();

    paxList = Arrays.asList(paxDetailsArray);
    for (int i = 0; i < paxList.size(); i++) {
      PaxDetails paxDetails = paxList.get(i);
      if (paxDetails != null) {
        paxDetails.setLob("flight");
      }
    }
    ((PassengerActivity) getActivity()).savePassengersToDb(paxList);
  }

  /**
   * Unlike isAllPaxValidated, this returns silently without showing errors when the title or names
   * fail, and it never checks the DOB.
   */
  private void collectSinglePassenger() {
    // This accepts a first name of 1 to 200 and a last name of 2 to 200 letters or spaces after
    // trimming, the same as isAllPaxValidated.
    Pattern firstNamePattern = Pattern.compile("^[A-Za-z ]{1,200}$");
    Pattern lastNamePattern = Pattern.compile("^[A-Za-z ]{2,200}$");
    String title = selectedTitle;
    String firstName = firstNameInput.getAutoCompleteTextView().getText().toString().trim();
    String lastName = lastNameInput.getAutoCompleteTextView().getText().toString().trim();
    String dob = dobInput.getAutoCompleteTextView().getText().toString().trim();
    // The placeholder text "Select Title" counts as no title, the same as null or empty.
    if (title != null && !title.equals("") && !title.equals("Select Title")) {
      Matcher matcher = firstNamePattern.matcher(firstName);
      if (!matcher.matches())
        return;
      matcher = lastNamePattern.matcher(lastName);
      if (!matcher.matches())
        return;

      PaxDetails paxDetails = new PaxDetails();
      paxDetails.setLob("flight");
      String capitalizedFirstName = TextFormatter.capitaliseFirstLetter(firstName);
      String capitalizedLastName = TextFormatter.capitaliseFirstLetter(lastName);
      paxDetails.setFirstName(capitalizedFirstName);
      paxDetails.setLastName(capitalizedLastName);
      paxDetails.setTitle(title);
      paxDetails.setDob(((PassengerActivity) getActivity()).convertDateFormat(dob));
      paxList = new ArrayList<>();
      paxList.add(paxDetails);
      ((PassengerActivity) getActivity()).savePassengersToDb(paxList);

    }
  }

  /**
   * The checked radio button's label becomes selectedTitle, which the proceed and name-watcher
   * paths use as the passenger title. The title prompt is hidden once any title is chosen.
   */
  private void setTitleListener() {
    if (titleSegmentedGroup != null) {
      titleSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
          RadioButton selectedTitleButton = ((RadioButton) radioGroup.findViewById(checkedId));
          selectedTitle = selectedTitleButton.getText().toString();

          getView().findViewById(R.id.title_textview).setVisibility(View.GONE);
        }
      });
    }
  }

  /**
   * A server preference text containing "Middle name" is replaced by the localized middle-name
   * string. Any other non-empty text is shown as received inside parentheses, and no text leaves
   * the plain first-name hint.
   */
  private void updateFirstNameHint() {
    AppUpdateResponse response = SharedPreferenceUtils.getAppUpdateResponse(getActivity());
    if (response != null && response.getPreferences() != null && response.getPreferences().getPaxMiddileNameText() != null && !response.getPreferences().getPaxMiddileNameText().isEmpty()) {
      if (response.getPreferences().getPaxMiddileNameText().contains("Middle name")) {
        firstNameInput.getTextInputLayout().setHint(getResources().getString(R.string.first_name) + " (" + getResources().getString(R.string.middle_name_if_any) + ")");
      } else {
        firstNameInput.getTextInputLayout().setHint(getResources().getString(R.string.first_name) + " (" + response.getPreferences().getPaxMiddileNameText() + ")");
      }
    } else {
      firstNameInput.getTextInputLayout().setHint(getResources().getString(R.string.first_name));
    }
  }

  /**
   * The timer layout id comes from the login module's resources, so the inflated layout must
   * include that view.
   */
  public void setSessionTimerVisible(boolean show, View rootView) {
    if (show) {
      rootView.findViewById(com.zalritro.login.R.id.session_timeout_layout).setVisibility(View.VISIBLE);
    } else {
      rootView.findViewById(com.zalritro.login.R.id.session_timeout_layout).setVisibility(View.GONE);
    }
  }

  /**
   * A total above 1 shows the list, with row taps routed to the listener and the height set
   * through CommonUtils.setListViewHeight. Exactly one traveller, or a total of zero, shows the
   * single form. Any exception is only logged, which can leave the screen partly set up.
   */
  public void setupPassengerList() {
    try {
      travelerCounts = SharedPreferenceUtils.getTravelerInfoFromFlightSearchQuery(getActivity());
      String passengerCount;
      if (travelerCounts[0] + travelerCounts[1] + travelerCounts[2] > 1) {
        passengerCount = getResources().getString(R.string.pax_detail_error_travellername_multi);
        passengerCountText.setText(passengerCount);

        setPassengerAdapter(getActivity(), travelerCounts);
        passengerListView.setOnItemClickListener(passengerItemClickListener);
        CommonUtils.setListViewHeight(passengerListView);
        singlePassengerLayout.setVisibility(View.GONE);

      } else {
        passengerCount = getResources().getString(R.string.pax_detail_error_travellername_single);
        passengerCountText.setText(passengerCount);
        singlePassengerLayout.setVisibility(View.VISIBLE);
        passengerListView.setVisibility(View.GONE);
        // Prefilling is posted 100 ms ahead, while setupTextWatchers runs immediately. When the
        // watcher is attached, the later setText calls therefore also reach nameTextWatcher.
        prefillFirstPassenger();
        SharedPreferenceForPayment.setIsECashEqualToBkgAmt(getActivity(), false);
        setupTextWatchers();
      }
    } catch (Exception e) {
      DebugLog.infoTagged(logTag, e.getMessage());
    }
  }

  /**
   * Maps the saved title onto a radio button by comparing it, trimmed, with TITLES_ADULT entries 0
   * to 2. Checking a button fires the title listener, so selectedTitle is updated as well. A
   * titles-less entry clears both name fields.
   */
  public void prefillFirstPassenger() {
    if (((PassengerActivity) getActivity()).getPaxDetailsArray() != null && ((PassengerActivity) getActivity()).getPaxDetailsArray().length > 0) {
      final PaxDetails firstPax = ((PassengerActivity) getActivity()).getPaxDetailsArray()[0];
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {

          if (firstPax.getTitle() != null) {
            if (firstPax.getTitle().trim().equals(PassengerActivity.TITLES_ADULT[0])) {
              titleSegmentedGroup.check(R.id.rb_title_mr);
            } else if (firstPax.getTitle().trim().equals(PassengerActivity.TITLES_ADULT[1])) {
              titleSegmentedGroup.check(R.id.rb_title_mrs);
            } else if (firstPax.getTitle().trim().equals(PassengerActivity.TITLES_ADULT[2])) {
              titleSegmentedGroup.check(R.id.rb_title_ms);
            }
            firstNameInput.setText(firstPax.getFirstName());
            lastNameInput.setText(firstPax.getLastName());
          } else {
            firstNameInput.setText("");
            lastNameInput.setText("");
          }
        }
      }, 100);

    }
  }

  /**
   * The adapter receives the traveller counts together with the activity's passenger array, so
   * rows reflect whatever the activity currently holds.
   */
  public void setPassengerAdapter(Context context, int[] travCount) {
    PassengerListAdapter passengerAdapter = new PassengerListAdapter(context, travCount, ((PassengerActivity) getActivity()).getPaxDetailsArray());
    passengerListView.setAdapter(passengerAdapter);
  }

  /**
   * For src 1, shows the remaining time. For example, 125000 ms gives 2 minutes and 5 seconds. src
   * 0 shows the expiry message, and any other value leaves the text unchanged.
   */
  public void updateSessionTimerText(int src, long millisUntilFinished) {
    int minutes = (int) millisUntilFinished / (60 * 1000);
    int seconds = (int) ((millisUntilFinished % (60 * 1000)) / 1000);
    if (src == 1) {
      ((TextView) (getView().findViewById(R.id.timer_msg))).setText(getResources().getString(R.string.session_expiry_alert_text_pre) + " " + minutes + getResources().getString(R.string.session_expiry_alert_text_mid) + " " + seconds + getResources().getString(R.string.session_expiry_alert_text_end));
    } else if (src == 0) {
      ((TextView) (getView().findViewById(R.id.timer_msg))).setText(getResources().getString(R.string.session_expired_alert));
    }
  }

  /**
   * A hidden DOB field accepts any value. When the DOB is shown, only a non-empty string passes.
   */
  public boolean isDobValid(String dob) {
    if (!PassengerActivity.showDob) {
      return true;
    } else if (PassengerActivity.showDob) {
      return !TextUtils.isEmpty(dob);
    } else {
      return true;
    }
  }

  /**
   * Must run before setProperties, which dereferences userDetails and relies on the picker for the
   * ISD listeners.
   */
  public void initialiseData() {
    userDetails = ((PassengerActivity) getActivity()).getCurrentUser();
    isdCodePickerDialogFragment = CountryCodePickerFragment.newInstanceWithType("isd");
    initialiseTravelDate();
  }

  /**
   * Views are looked up through the activity, so these ids are searched across the whole activity
   * window, including this fragment's layout. Exceptions are caught, so the trace is always
   * stopped.
   */
  @AddTrace(name = "PassengerFragment_initialiseViews", enabled = true)
  public void initialiseViews(Bundle arg0) {
    Trace flightPaxDetailInitialiseViewTrace = FirebasePerformance.startTrace("PassengerFragment_initialiseViews");
    try {
      passengerListView = (ListView) getActivity().findViewById(R.id.passenger_listview);
      titleSegmentedGroup = (SegmentedGroupCustomView) getActivity().findViewById(R.id.rg_title);
      singlePassengerLayout = (LinearLayout) getActivity().findViewById(R.id.layout_single_pass_info_in_act_pass_list);
      passengerCountText = (TextView) getActivity().findViewById(R.id.txt_passenger_in_act_pass_list);
      isdCodeEditText = (EditText) getActivity().findViewById(R.id.isd_code_edit_text);
      mobileNumberEditText = (EditText) getActivity().findViewById(R.id.mobile_number_edittext);
      isdCodeEditText.setContentDescription("+91 isd code button");
    } catch (Exception e) {
      DebugLog.infoTagged(logTag, e.getMessage());
    }
    flightPaxDetailInitialiseViewTrace.stop();
  }

  /**
   * Returns true only when every required passenger field is complete. The one-traveller branch
   * validates the on-screen form. The multi-traveller branch walks the activity's passenger array
   * and reports the first problem found.
   */
  public boolean isAllPaxValidated() {
    boolean ret = false;
    // travelerCounts must already be loaded. A missing title in the one-traveller case leaves ret
    // false and falls through to the final return.
    final int noOfAdults = travelerCounts[0];
    final int noOfChild = travelerCounts[1];
    final int noOfInfants = travelerCounts[2];
    int travelerCount = noOfAdults + noOfChild + noOfInfants;

    if (travelerCount == 1) {

      Pattern firstNamePattern = Pattern.compile("^[A-Za-z ]{1,200}$");
      Pattern lastNamePattern = Pattern.compile("^[A-Za-z ]{2,200}$");

      String title = selectedTitle;
      String firstName = firstNameInput.getAutoCompleteTextView().getText().toString().trim();
      String lastName = lastNameInput.getAutoCompleteTextView().getText().toString().trim();
      String dob = dobInput.getAutoCompleteTextView().getText().toString().trim();
      if (title == null || title.equals("") || title.equals("Select Title")) {
        // add textview visible
        getActivity().findViewById(R.id.title_textview).setVisibility(View.VISIBLE);
      } else {
        Matcher matcher = firstNamePattern.matcher(firstName);
        // An empty first name gets the minimum-length message. Any non-empty name that fails the
        // pattern gets the special-character message. For example, "" gives min-char, while
        // "Ann-Marie" gives special-char.
        if (!matcher.matches()) {
          String msg = getResources().getString(R.string.pax_detail_error_firstname_min_char);
          if (firstName != null && firstName.length() >= 1) {
            msg = getResources().getString(R.string.pax_detail_error_firstname_special_char);
          }
          firstNameInput.showError(msg);
          return false;
        }

        matcher = lastNamePattern.matcher(lastName);
        // A trimmed last name shorter than 2 characters gets the minimum-length message, and a
        // longer one that fails the pattern gets the special-character message. For example, "K"
        // gives min-char, while "O'Neil" gives special-char.
        if (!matcher.matches()) {
          String msg = getResources().getString(R.string.pax_detail_error_lastname_min_char);
          if (lastName != null && lastName.length() >= 2) {
            msg = getResources().getString(R.string.pax_detail_error_lastname_special_char);
          }
          lastNameInput.showError(msg);
          return false;
        }

        // The DOB is required only while its field is not GONE. The wrapper's own error is cleared
        // first, and the message is then placed on the inner text view.
        if (dobInput.getVisibility() != View.GONE && AppCommonUtils.isNullOrEmpty(dobInput.getAutoCompleteTextView().getText().toString())) {
          dobInput.setError(null);
          showEditTextErrorMsg(dobInput.getAutoCompleteTextView(), getResources().getString(R.string.pax_detail_error_dob));
          return false;
        }

        // Names are stored with their first letter capitalised. The "flight" line of business is
        // not set here; the proceed listener adds it.
        PaxDetails paxDetails = new PaxDetails();
        String capitalizedFirstName = TextFormatter.capitaliseFirstLetter(firstName);
        String capitalizedLastName = TextFormatter.capitaliseFirstLetter(lastName);
        paxDetails.setFirstName(capitalizedFirstName);
        paxDetails.setLastName(capitalizedLastName);
        paxDetails.setTitle(title);
        paxDetails.setDob(((PassengerActivity) getActivity()).convertDateFormat(dob));
        paxList = new ArrayList<>();
        paxList.add(paxDetails);

        try {

          if (((PassengerActivity) getActivity()).getPaxDetailsArray() != null) {
            ((PassengerActivity) getActivity()).getPaxDetailsArray()[0] = paxDetails;
          } else {
            ((PassengerActivity) getActivity()).setSinglePax(paxDetails);
          }

          // contains relies on PaxDetails.equals, so the form passenger is appended to the user's
          // saved list only when no equal entry exists there.
          if (userDetails.paxInfo != null && userDetails.paxInfo.paxList != null && !userDetails.paxInfo.paxList.contains(paxDetails)) {
            userDetails.paxInfo.paxList.add(paxDetails);
          }

          if (userDetails.paxInfo != null && SharedPreferenceForLogin.isCurrentUserGuest(YatraToolkitApplication.getAppContext())) {
            AppCommonsSharedPreference.savePaxInfo(getActivity(), (ArrayList<PaxDetails>) userDetails.paxInfo.paxList);
          }
        } catch (Exception e) {
          DebugLog.error(e.getMessage());
        }

        return true;
      }
    } else {
      if (((PassengerActivity) getActivity()).getPaxDetailsArray() != null) {
        paxList = Arrays.asList(((PassengerActivity) getActivity()).getPaxDetailsArray());
      } else {
        paxList = null;
      }

      DebugLog.debug("no of adult::" + noOfAdults + "-- child:::" + noOfChild + "---infant::::" + noOfInfants);
      if (paxList != null) {
        DebugLog.debug("passenger detail size:::::::" + paxList.size());
        // Index ranges map to passenger types. Indexes below adults are adults, the next children
        // are children, and the next infants are infants. For example, with 2 adults, 1 child and
        // 1 infant, a null at index 2 reports "child 1" (2-2+1), and one at index 3 reports
        // "infant 1".
        for (int i = 0; i < paxList.size(); i++) {
          String errorMessage = "";
          PaxDetails paxDetails = paxList.get(i);
          if (paxDetails == null) {
            if (i < noOfAdults) {
              CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_adult) + " " + (i + 1), false);
            } else if (i < noOfAdults + noOfChild) {
              CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_child) + " " + (i - noOfAdults + 1), false);
            } else if (i < noOfAdults + noOfChild + noOfInfants) {
              CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_infant) + " " + (i - noOfAdults - noOfChild + 1), false);
            }
            ret = false;
            break;
          }

          String title = "";
          String firstName = "";
          String lastName = "";

          // ret is reset for each entry, so the final result reflects the last entry examined. A
          // missing DOB breaks out with ret false.
          ret = false;
          if (!isDobValid(paxDetails.getDob())) {
            CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_dob), false);
            break;
          }
          // Title, first name and last name are checked in that order. The first empty one
          // supplies the message suffix, and ret becomes true only when all three are present.
          if (paxDetails.isAdult() || paxDetails.isChild() || paxDetails.isInfant()) {
            title = paxDetails.getTitle();
            firstName = paxDetails.getFirstName();
            lastName = paxDetails.getLastName();

            if (CommonUtils.isNullOrEmpty(title)) {
              errorMessage = getResources().getString(R.string.pax_detail_error_title);
            } else if (CommonUtils.isNullOrEmpty(firstName)) {
              errorMessage = getResources().getString(R.string.pax_detail_error_firstname);
            } else if (CommonUtils.isNullOrEmpty(lastName)) {
              errorMessage = getResources().getString(R.string.pax_detail_error_lastname);
            } else {
              ret = true;
            }
          } else if (i >= noOfAdults + noOfChild + noOfInfants) {
            // A passenger without a type stops the validation
            break;
          }

          // The message is the type label, followed by a position number only when more than one
          // passenger of that type was searched, then the missing-field suffix. For example, with
          // 1 adult, the error reads as the adult label plus the suffix, with no number.
          if (!ret) {
            if (i < noOfAdults) {
              if (noOfAdults == 1) {
                CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_adult) + errorMessage, false);
              } else {
                CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_adult) + " " + (i + 1) + errorMessage, false);
              }
            } else if (i < noOfAdults + noOfChild) {
              if (noOfChild == 1) {
                CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_child) + errorMessage, false);
              } else {
                CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_child) + " " + (i - noOfAdults + 1) + errorMessage, false);
              }
            } else if (i < noOfAdults + noOfChild + noOfInfants) {
              if (noOfInfants == 1) {
                CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_infant) + errorMessage, false);
              } else {
                CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_infant) + " " + (i - noOfAdults - noOfChild + 1) + errorMessage, false);
              }
            } else {
              // Entries beyond the searched traveller count are skipped
              continue;
            }
            break;
          }
        }
      } else {
        // No passenger array at all means nothing was entered, so one generic error is shown.
        CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.pax_detail_error_passenger), false);
        ret = false;
      }
    }
    // For a guest user with saved passenger info, a successful check saves the user's passenger
    // list.
    if (ret && userDetails.paxInfo != null && SharedPreferenceForLogin.isCurrentUserGuest(YatraToolkitApplication.getAppContext())) {
      AppCommonsSharedPreference.savePaxInfo(getActivity(), (ArrayList<PaxDetails>) userDetails.paxInfo.paxList);
    }
    return ret;
  }

  /**
   * Watchers are attached only when the user has saved passenger info. adultPaxList is filled from
   * that same source at this point.
   */
  public void setupTextWatchers() {
    if (userDetails != null && userDetails.paxInfo != null) {

      adultPaxList = userDetails.paxInfo.getAdults();
      firstNameInput.getAutoCompleteTextView().addTextChangedListener(nameTextWatcher);
      lastNameInput.getAutoCompleteTextView().addTextChangedListener(nameTextWatcher);

    }
  }

  /**
   * True only for exactly one traveller with first name, last name and DOB all non-empty after
   * trimming. The DOB text is taken only while the field is VISIBLE; otherwise it counts as empty.
   */
  public boolean isSinglePaxFilled() {
    if (travelerCounts[0] + travelerCounts[1] + travelerCounts[2] == 1) {
      String firstName = firstNameInput.getAutoCompleteTextView().getText().toString().trim();
      String lastName = lastNameInput.getAutoCompleteTextView().getText().toString().trim();
      String dob = "";
      if (dobInput.getVisibility() == View.VISIBLE) {
        dob = dobInput.getAutoCompleteTextView().getText().toString().trim();
      }

      boolean isNewPax = true;
      if (isNewPax && !AppCommonUtils.isNullOrEmpty(firstName) && !AppCommonUtils.isNullOrEmpty(lastName) && !AppCommonUtils.isNullOrEmpty(dob)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The order matters. initialiseData supplies userDetails and the ISD picker, initialiseViews
   * finds the ISD and mobile fields, and setProperties uses both before ending in
   * setupPassengerList.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initialiseData();
    initialiseViews(savedInstanceState);
    setTitleListener();
    setProperties();
  }

  /**
   * A failed cast is only logged, leaving listener null for the list click handler.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      listener = (PassengerFragmentListener) activity;
    } catch (Exception ex) {
      DebugLog.infoTagged(logTag, ex.getMessage());
    }
  }

  @Override
  @AddTrace(name = "PassengerFragment_onCreateView", enabled = true)
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arg2) {
    Trace flightPaxDetailOnCreateTrace = FirebasePerformance.startTrace("PassengerFragment_onCreateView");
    // Inflated with no parent, so the root's layout parameters are not resolved against the
    // container.
    rootView = inflater.inflate(R.layout.activity_passengerlist, null);
    firstNameInput = (MaterialInputText) rootView.findViewById(R.id.edit_first_name_in_act_pass_list);
    lastNameInput = (MaterialInputText) rootView.findViewById(R.id.edit_last_name_in_act_pass_list);
    dobInput = (MaterialInputText) rootView.findViewById(R.id.editDobInRowPassDetailBody);
    firstNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
    firstNameInput.getTextInputLayout().getEditText().setNextFocusDownId(firstNameInput.getAutoCompleteTextView().getId());
    lastNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
    updateDobVisibility();
    updateFirstNameHint();
    scheduleSavedTravellerPrompt();
    // Requires an arguments bundle. An absent SHOW_TIMER key reads as false and hides the timer.
    setSessionTimerVisible(getArguments().getBoolean("SHOW_TIMER"), rootView);
    flightPaxDetailOnCreateTrace.stop();
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Goes through the static PassengerActivity.instance rather than getActivity().
    PassengerActivity.instance.resetToolbar();
  }

  /**
   * Chooses by the summed traveller counts, which must already be loaded. One traveller goes
   * through the silent form check, and any other count uses the activity's array.
   */
  public void submitPassengers() {
    if ((travelerCounts[0] + travelerCounts[1] + travelerCounts[2]) == 1)
      collectSinglePassenger();
    else
      loadPassengersFromActivity();
  }

  /**
   * For example, "+91" limits the mobile field to 10 digits and flags an existing longer number,
   * while "+44", an empty code or null allows up to 16.
   */
  public void setIsdCodeText(String text) {
    isdCodeEditText.setText(text);
    if (!TextUtils.isEmpty(text) && text.equals("+91")) {
      // setFilters replaces the whole filter array, so the number filter is set again with the
      // length filter. A LengthFilter does not trim text that is already there, which is why an
      // over-long number is flagged explicitly below.
      mobileNumberEditText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(10)});
      if (mobileNumberEditText.getText().toString().length() > 10) {
        showEditTextErrorMsg(mobileNumberEditText, getResources().getString(R.string.pax_detail_error_invalid_mobile));
      }
    } else {
      mobileNumberEditText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(16)});
    }
  }

  /**
   * Runs last in onActivityCreated and closes by building the passenger section through
   * setupPassengerList.
   */
  @AddTrace(name = "PassengerFragment_setProperties", enabled = true)
  public void setProperties() {
    Trace flightPaxDetailSetPropTrace = FirebasePerformance.startTrace("PassengerFragment_setProperties");
    try {
      // Both a tap and gaining focus open the DOB picker. A maximum age of -1 sets no upper age
      // bound, while a minimum age of 12 limits the latest allowed birth date.
      dobInput.getAutoCompleteTextView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showDobPicker(dobInput, -1, 12);
        }
      });

      dobInput.getAutoCompleteTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            showDobPicker(dobInput, -1, 12);
          }
        }
      });

      // A hidden cursor and a null key listener block typing, so the DOB text can change only
      // through the picker.
      dobInput.getAutoCompleteTextView().setCursorVisible(false);
      dobInput.getAutoCompleteTextView().setKeyListener(null);
      // Any user id other than "guest" gets a disabled, greyed email field. This relies on
      // userDetails being set by initialiseData.
      if (!userDetails.getUserId().equals("guest")) {
        EditText et = (EditText) getActivity().findViewById(R.id.email_address_edittext);
        et.setEnabled(false);
        et.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_400));
      }

      // The email and mobile are prefilled only when both are present on the user.
      if (userDetails != null && userDetails.getEmailId() != null && userDetails.getMobileNo() != null) {
        ((EditText) getActivity().findViewById(R.id.email_address_edittext)).setText(userDetails.getEmailId());
        mobileNumberEditText.setText(userDetails.getMobileNo());
      }
    } catch (Exception e) {
      DebugLog.infoTagged(logTag, e.getMessage());
    }

    try {
      // Adds a leading "+" to a stored code that lacks one, so "91" becomes "+91". That form is
      // needed for the "+91" comparisons in the filter choice and the proceed check.
      if (!CommonUtils.isNullOrEmpty(userDetails.getIsdCode())) {
        if (!userDetails.getIsdCode().startsWith("+")) {
          isdCodeEditText.setText("+" + userDetails.getIsdCode());
        } else {
          isdCodeEditText.setText(userDetails.getIsdCode());
        }
      } else {
        isdCodeEditText.setText(userDetails.getIsdCode());
      }
      isdCodeEditText.setOnFocusChangeListener(isdFocusListener);
      isdCodeEditText.setOnClickListener(isdClickListener);

      // setFilters overwrites rather than appends, so each array below carries the number filter
      // together with the length filter.
      if (!TextUtils.isEmpty(getIsdCodeText()) && getIsdCodeText().equals("+91")) {
        mobileNumberEditText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(10)});
      } else {
        mobileNumberEditText.setFilters(new InputFilter[]{CommonUtils.getNumberInputFilter(), new InputFilter.LengthFilter(16)});
      }

    } catch (Exception e) {
      DebugLog.infoTagged(logTag, e.getMessage());
    }

    try {
      // Shows the final price from PaymentUtils, formatted by TextFormatter. A failure here is
      // only logged and leaves the price text unchanged.
      totalPrice = PaymentUtils.getFinalPrice(getActivity());
      ((TextView) getActivity().findViewById(R.id.txt_total_price)).setText(TextFormatter.formatPriceText(totalPrice, getActivity()));
    } catch (Exception e) {
      DebugLog.infoTagged(logTag, e.getMessage());
    }

    try {
      // Counts are loaded before the proceed listener is attached, because that listener's
      // validation reads them.
      travelerCounts = SharedPreferenceUtils.getTravelerInfoFromFlightSearchQuery(getActivity());

      ((TextView) getActivity().findViewById(R.id.proceed_button)).setText(getResources().getString(R.string.pay_now));
      getActivity().findViewById(R.id.proceed_button).setOnClickListener(proceedClickListener);
    } catch (Exception e) {
      DebugLog.infoTagged(logTag, e.getMessage());
    }
    setupPassengerList();
    flightPaxDetailSetPropTrace.stop();
  }

  /**
   * The watcher captures this textview rather than errorTextView, so it clears only the view it
   * was added to.
   */
  public void showEditTextErrorMsg(EditText textview, String errorString) {
    if (errorTextView == null) {
      textview.requestFocus();
      textview.setError(errorString);
    } else {
      errorTextView.setError(null);
      textview.requestFocus();
      textview.setError(errorString);
    }

    errorTextView = textview;
    // A view gets one watcher, on its first error. It clears the error on that view when text is
    // typed there.
    if (watchedErrorViews.add(textview)) errorTextView.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().length() > 0) {
          textview.setError(null);
        }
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
   * Age limits are counted back from travelDate. Each subtracts the given number of years and adds
   * one day, so the 15th of a month in year Y with minAge 12 becomes the 16th in Y-12. The picker
   * first opens on the date stored in the field's tag, else maxDate, else minDate.
   */
  public void showDobPicker(final MaterialInputText dobInputLoc, int maxAge, int minAge) {
    Calendar maxDate = null;
    if (maxAge > 0) {
      maxDate = Calendar.getInstance();
      maxDate.setTime(travelDate);
      maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - maxAge);
      maxDate.set(Calendar.DAY_OF_MONTH, maxDate.get(Calendar.DAY_OF_MONTH) + 1);
    }
    Calendar minDate = Calendar.getInstance();
    if (minAge > 0) {
      minDate.setTime(travelDate);
      minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - minAge);
      minDate.set(Calendar.DAY_OF_MONTH, minDate.get(Calendar.DAY_OF_MONTH) + 1);
    }

    final Calendar selectedDate = Calendar.getInstance();
    if (dobInputLoc.getTag() != null) {
      Date dt = (Date) dobInputLoc.getTag();
      selectedDate.setTime(dt);
    } else if (maxDate != null) {
      selectedDate.setTime(maxDate.getTime());
    } else if (minDate != null) {
      selectedDate.setTime(minDate.getTime());
    }
    CommonUtils.setMidnight(selectedDate);
    DialogHelper.showDatePicker(new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year,
                                int monthOfYear, int dayOfMonth) {
            // The date is reset to midnight before day, month and year are applied. The Date is
            // kept in the tag so the next opening of the picker starts from it.
            CommonUtils.setMidnight(selectedDate);
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            selectedDate.set(Calendar.MONTH, monthOfYear);
            selectedDate.set(Calendar.YEAR, year);
            dobInputLoc.setTag(selectedDate.getTime());
            dobInputLoc.getAutoCompleteTextView().setText(FlightTextFormatter.formatDOB(selectedDate.getTime()));
          }
        }, requireActivity().getFragmentManager(), maxDate, minDate,
        selectedDate);
  }

  /**
   * Unlike showEditTextErrorMsg, this adds a new watcher on each call. The watcher clears the
   * error on whatever errorTextView is when text changes.
   */
  public void showTextViewErrorMsg(TextView textview, String errorString) {
    if (errorTextView == null) {
      textview.requestFocus();
      textview.setError(errorString);
    } else {
      errorTextView.setError(null);
      textview.requestFocus();
      textview.setError(errorString);
    }

    errorTextView = textview;
    errorTextView.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().length() > 0) {
          errorTextView.setError(null);
        }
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
   * Shows the saved-traveller prompt 100 ms after view creation, through showSavedTravellerPrompt
   * and its attachment guard.
   */
  private void scheduleSavedTravellerPrompt() {
    new Handler().postDelayed(new Runnable() {

      @Override
      public void run() {
        showSavedTravellerPrompt();
      }
    }, 100);

  }

  /**
   * Returns the host activity, which is null while the fragment is detached.
   */
  @Override
  public Context getContext() {
    return getActivity();
  }

  public CountryCodePickerFragment getIsdCodePickerDialogFragment() {
    return isdCodePickerDialogFragment;
  }

  public String getIsdCodeText() {
    return isdCodeEditText.getText().toString();
  }

  public TextView getErrorTextView() {
    return errorTextView;
  }

  /**
   * Only a non-null bundle is passed on to the superclass.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (outState != null) {
      super.onSaveInstanceState(outState);
    }
  }

  @Override
  public void onServiceError(ResponseContainer container, RequestCodes requestCode) {

  }

  @Override
  public void onServiceSuccess(ResponseContainer container, RequestCodes requestCode) {

  }

  /**
   * Supplies empty creation extras instead of the superclass defaults.
   */
  @NotNull
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return CreationExtras.Empty.INSTANCE;
  }

  public void setIsdCodePickerFragment(CountryCodePickerFragment countryCodePickerFragment) {
    isdCodePickerDialogFragment = countryCodePickerFragment;
  }

  /**
   * The host receives the tapped list position and is expected to open that passenger for editing.
   */
  public interface PassengerFragmentListener {
    public void onAddPassengerClick(int position);

  }

}
