/*
 * Lets a signed-in traveller pick passengers from their saved profile list for a flight booking.
 * When the view is created, the adult, child and infant counts are read from the stored flight
 * search query. The current user is then taken from the hosting PassengerActivity, and its saved
 * passengers are split into adult and child lists. Passengers already entered in the activity's
 * traveller array are ticked in advance. The lists feed a PassengerSelectionAdapter, and
 * confirmSelection packs the ticked passengers into a fixed-size array, removes this screen from
 * the back stack and gives the array to the activity, which must be a PassengerActivity that also
 * implements FragmentDetachListener.
 */
package com.zalritro.flights.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.adapters.PassengerSelectionAdapter;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.PassengerActivity;
import com.zalritro.flights.utils.ConstantFragment;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.List;

import app.logging.DebugLog;

public class AddExistingPassengerFragment extends Fragment {

    /**
     * Counts from the flight search query, indexed adult, child, infant; initializeData sets it
     * and loadPaxList reads it, so initializeData has to run first.
     */
    private int[] travelerCounts;
    private ListView paxListView;
    /**
     * Copies of the travelerCounts entries; confirmSelection uses them to size its result array
     * and to find where each passenger type starts.
     */
    private int adultCount;
    private int childCount;
    private int infantCount;
    private PassengerDetailsFragment.FragmentDetachListener listener;

    private UserDetails userDetails;

    private List<PaxDetails> paxList;
    List<PaxDetails> paxFromActivity;
    private TextView emptyText;
    private LinearLayout loadingLayout;
    private ProgressBar progressBar;
    /**
     * Built by loadPaxList and read again by confirmSelection; nothing in this class adds to the
     * infant list, so it stays empty.
     */
    private ArrayList<PaxDetails> adultPaxList, childPaxList, infantPaxList;
    /**
     * Number of saved adults and children ticked in advance by loadPaxList; both go to the adapter
     * and confirmSelection updates them.
     */
    private int selectedAdultCount, selectedChildCount;
    private ImageView blankImage;

    /**
     * Builds one analytics page-view record and sends it. Login status and user id both depend on
     * whether the current user id equals "guest", ignoring case, and guests get an empty user id.
     * Any exception is only logged, so screen start goes on.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setLob("flight");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());
            omniturePOJO.setSiteSection("flight checkout");
            omniturePOJO.setSiteSubsectionLevel2("travellers");
            omniturePOJO.setSiteSubsectionLevel3("select");
            // The international check chooses both the first sub-section and the page name, so the
            // two always agree.
            if (CommonUtils.isFlightInternational(getActivity())) {
                omniturePOJO.setSiteSubsectionLevel1("international flight");
                omniturePOJO.setPageName("yt:flight:int:checkout:travellers:select");
            } else {
                omniturePOJO.setSiteSubsectionLevel1("domestic flight");
                omniturePOJO.setPageName("yt:flight:dom:checkout:travellers:select");
            }
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception exp) {
            DebugLog.error(exp.getMessage());
        }

    }

    /**
     * Callback contract that receives the chosen passengers as one array.
     */
    public interface PassengerSelectedListener {
        void onPassengersSelected(PaxDetails paxDetails[]);
    }

    /**
     * Hides the list and spinner and shows the blank image with the no-saved-passengers text;
     * loadingLayout visibility is left as it is.
     */
    public void showNoPaxSaved() {

        paxListView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        blankImage.setVisibility(View.VISIBLE);
        emptyText.setText(getResources().getString(R.string.pax_detail_no_pax_saved));

    }


    /**
     * Shows the loading area and hides the list first; if the user has no paxInfo it returns here,
     * so the loading state stays on screen. Otherwise it shows a guest login prompt, a filled
     * list, or the no-saved-passengers message. Any exception is only logged and leaves whatever
     * views were already set.
     */
    public void loadPaxList() {

        loadingLayout.setVisibility(View.VISIBLE);
        paxListView.setVisibility(View.GONE);
        if (userDetails.paxInfo == null)
            return;
        try {
            paxList = userDetails.paxInfo.paxList;
            paxFromActivity = ((PassengerActivity) getActivity()).getPaxList();


            // Checked before the saved data, so a guest sees the login prompt whatever passengers
            // exist.
            if (SharedPreferenceForLogin.isCurrentUserGuest(getActivity())) {
                loadingLayout.setVisibility(View.VISIBLE);
                paxListView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                blankImage.setVisibility(View.GONE);
                emptyText.setText(getResources().getString(R.string.pax_detail_login_to_get_pax));

            } else if (paxFromActivity != null && paxFromActivity.size() > 0) {
                paxListView.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                adultPaxList = new ArrayList<>();
                childPaxList = new ArrayList<>();
                infantPaxList = new ArrayList<>();


                selectedAdultCount = 0;
                selectedChildCount = 0;


                // Only the first originalPaxSZ saved entries are read, and entries that are
                // neither adult nor child are skipped.
                for (int i = 0; i < userDetails.paxInfo.originalPaxSZ; i++) {
                    PaxDetails pax = paxList.get(i);
                    if (pax.isAdult()) {
                        // An adult is ticked when some adult in the traveller array has the same
                        // title, first name and last name, or the same first name with both last
                        // names null. Each non-matching adult seen before a hit marks it false, so
                        // the final mark is true on any match and false when only non-matching
                        // adults were seen. An array with no adults leaves the mark unchanged.
                        // Example: array [adult Mr A B], saved Mr A B gives true and
                        // selectedAdultCount 1.
                        PaxDetails[] travellerArray = ((PassengerActivity) getActivity()).getPaxDetailsArray();
                        if (!AppCommonUtils.isNullOrEmpty(travellerArray))
                            for (PaxDetails paxDetails : travellerArray) {
                                if (paxDetails != null)
                                    if (paxDetails.isAdult()) {
                                        if (paxDetails.getTitle() != null && paxDetails.getTitle().equals(pax.getTitle())
                                                && paxDetails.getFirstName().equals(pax.getFirstName()) && paxDetails.getLastName() != null
                                                && paxDetails.getLastName().equals(pax.getLastName())) {
                                            pax.markPaxForBooking(true);
                                            selectedAdultCount++;
                                            break;
                                        } else if (paxDetails.getFirstName().equals(pax.getFirstName()) && paxDetails.getLastName() == null && pax.getLastName() == null) {
                                            pax.markPaxForBooking(true);
                                            selectedAdultCount++;
                                            break;
                                        } else {
                                            pax.markPaxForBooking(false);
                                        }
                                  }
                            }
                        adultPaxList.add(pax);
                    } else if (pax.isChild()) {

                        // Children match only on title, first name and last name; unlike adults,
                        // there is no case for null last names.
                        if (((PassengerActivity) getActivity()).getPaxDetailsArray() != null && ((PassengerActivity) getActivity()).getPaxDetailsArray().length > 0) {
                            for (int j = 0; j < ((PassengerActivity) getActivity()).getPaxDetailsArray().length; j++) {
                                PaxDetails[] travellerArray = ((PassengerActivity) getActivity()).getPaxDetailsArray();
                                if (travellerArray[j] != null)
                                    if (travellerArray[j].isChild()) {
                                        if (travellerArray[j].getTitle() != null && travellerArray[j].getTitle().equals(pax.getTitle())
                                                && travellerArray[j].getFirstName().equals(pax.getFirstName()) && travellerArray[j].getLastName() != null
                                                && travellerArray[j].getLastName().equals(pax.getLastName())) {
                                            pax.markPaxForBooking(true);
                                            selectedChildCount++;
                                            break;
                                        } else {
                                            pax.markPaxForBooking(false);
                                        }
                                    }
                            }
                        }
                        childPaxList.add(pax);
                    }
                }

                // These locals hide the fields of the same names but hold the same travelerCounts
                // values.
                int adultCount = travelerCounts[0];
                int childCount = travelerCounts[1];
                int infantCount = travelerCounts[2];

                loadingLayout.setVisibility(View.GONE);
                paxListView.setVisibility(View.VISIBLE);


                // The adapter gets the full requested counts plus the counts already ticked.
                setupAdapter(adultPaxList, childPaxList, infantPaxList, adultCount, childCount, infantCount);
            } else {
                loadingLayout.setVisibility(View.VISIBLE);
                paxListView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                blankImage.setVisibility(View.VISIBLE);
                emptyText.setText(getResources().getString(R.string.pax_detail_no_pax_saved));


            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void initPaxInfo() {

        // The cast requires a PassengerActivity host; loadPaxList needs userDetails set here.
        PassengerActivity paxActivity = (PassengerActivity) getActivity();
        userDetails = paxActivity.getCurrentUser();
        loadPaxList();

    }

    /**
     * Fills an array of adultCount + childCount + infantCount blank PaxDetails, then puts ticked
     * passengers into fixed blocks. Example: 2 adults, 1 child, 1 infant gives size 4, with adults
     * in slots 0–1, the child in 2 and the infant in 3. Slots with no ticked passenger keep their
     * blank PaxDetails.
     */
    public void confirmSelection() {
        int passCount = adultCount + childCount + infantCount;
        PaxDetails paxDetails[] = new PaxDetails[passCount];
        for (int i = 0; i < passCount; i++) {
            paxDetails[i] = new PaxDetails();
        }
        int adultOffset = 0, adultSelected = 0;
        int childOffset = adultCount;
        int infantOffset = adultCount + childCount;
        if (adultPaxList != null && adultPaxList.size() > 0) {
            for (int i = 0; i < adultPaxList.size(); i++) {
                // Sets the booking mark to match the checkbox before choosing; adults test
                // isChecked, while children and infants test the mark just set, which gives the
                // same result.
                adultPaxList.get(i).markPaxForBooking(adultPaxList.get(i).isChecked());
                if (adultPaxList.get(i).isChecked()) {
                    paxDetails[adultOffset] = adultPaxList.get(i);
                    adultOffset++;
                    adultSelected++;
                }
            }
            selectedAdultCount = adultSelected;
        }
        if (childPaxList != null && childPaxList.size() > 0) {
            for (int i = 0; i < childPaxList.size(); i++) {
                childPaxList.get(i).markPaxForBooking(childPaxList.get(i).isChecked());
                if (childPaxList.get(i).didPaxMarkedForBooking()) {
                    paxDetails[childOffset] = childPaxList.get(i);
                    childOffset++;
                }
            }
            // Children start at slot adultCount, so the gap is the number placed: adultCount 2 and
            // childOffset 5 give 3.
            selectedChildCount = childOffset - adultCount;
        }
        if (infantPaxList != null && infantPaxList.size() > 0) {
            for (int i = 0; i < infantPaxList.size(); i++) {
                infantPaxList.get(i).markPaxForBooking(infantPaxList.get(i).isChecked());
                if (infantPaxList.get(i).didPaxMarkedForBooking()) {
                    paxDetails[infantOffset] = infantPaxList.get(i);
                    infantOffset++;
                }
            }
        }


        PassengerActivity.instance.getSupportFragmentManager().beginTransaction();
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry and everything
        // above it are removed.
        PassengerActivity.instance.getSupportFragmentManager().popBackStack(ConstantFragment.getFragmentAddAlreadyExistsPassenger(), 1);
        getActivity().findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
        // The activity receives the whole array, including any blank slots.
        PassengerActivity.instance.onPassengersSelected(paxDetails);


    }

    public void setupAdapter(ArrayList<PaxDetails> adultPaxList, ArrayList<PaxDetails> childPaxList, ArrayList<PaxDetails> infantPaxList, final int adultCount, final int childCount, int infantCount) {
        // The static PassengerActivity.instance is the adapter's context, not getActivity().
        PassengerSelectionAdapter passengerAdapter = new PassengerSelectionAdapter(PassengerActivity.instance, adultPaxList, childPaxList, infantPaxList, adultCount, childCount, infantCount, selectedAdultCount, selectedChildCount, 0);
        passengerAdapter.setPaxWrapper(userDetails.paxInfo);
        paxListView.setAdapter(passengerAdapter);

    }

    public void initializeData() {
        try {
            paxList = new ArrayList<>();
            // If reading fails, the error is only logged and the three count fields keep their
            // default of zero.
            travelerCounts = SharedPreferenceUtils.getTravelerInfoFromFlightSearchQuery(getActivity());
            adultCount = travelerCounts[0];
            childCount = travelerCounts[1];
            infantCount = travelerCounts[2];
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keyboard is hidden with main_content's window token, and only when some view has
        // focus.
        View activityRootView = getActivity().findViewById(R.id.main_content);
        // hide the keyboard only when some view currently has focus
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activityRootView.getWindowToken(), 0);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentDetachListener or this cast throws; onDetach uses the
        // stored listener.
        listener = (PassengerDetailsFragment.FragmentDetachListener) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_already_exit_passenger_fragment, container, false);

        paxListView = (ListView) rootView.findViewById(R.id.list_in_frag_add_alexit_pass);

        emptyText = (TextView) rootView.findViewById(R.id.txt_no_pass_found_in_frag_add_alexit_pass);

        loadingLayout = (LinearLayout) rootView.findViewById(R.id.layout_loading_in_frag_add_alexit_pass);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_loading_in_frag_add_alexit_pass);
        blankImage = (ImageView) rootView.findViewById(R.id.img_traveler_blank);
        // Order matters: initPaxInfo reaches loadPaxList, which reads travelerCounts set by
        // initializeData.
        initializeData();
        initPaxInfo();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener.onFragmentDetached();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The select-traveller toolbar is set again on every resume, for example after returning
        // from another screen.
        PassengerActivity.instance.showSelectTravellerToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each time the screen becomes visible again it sends another
        // analytics event.
        sendOmnitureEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
