package com.zalritro.hotels.activity;

import androidx.fragment.app.Fragment;

import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.PassengerMasterList;
import com.zalritro.hotels.fragments.PassengerListFragment;
import com.zalritro.hotels.fragments.StoredPaxFragment;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.gst.GstClickListener;
import com.zalritro.login.gst.GstDetailsFragment;
import com.zalritro.login.gst.GstDetailsStorage;
import com.zalritro.login.gst.GstDetailsSubmitListener;
import com.zalritro.login.gst.GstRemoveListener;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.List;

import app.logging.DebugLog;

/**
 * The hotel guest-details screens' common part, which the guest form (PassengerListFragment) and
 * the saved travellers (StoredPaxFragment) rely on: the signed-in user, the hotel travellers kept
 * in the local traveller table, the guest picked for the booking, and the GST form.
 */
public abstract class PassengerActivity extends HotelsBaseActivity implements GstClickListener, GstDetailsSubmitListener,
        GstRemoveListener, PassengerListFragment.OnPassengerAddListener {

    private static final String STORED_PAX_TAG = "StoredPax";
    private static final String GST_TAG = "GstDetails";

    /** True once the saved travellers have been read (the list may then be empty). */
    public boolean paxFetched;

    /**
     * The saved travellers (the first originalPaxSZ entries) followed by the guests added on this
     * booking; the confirmation screen saves the added ones to the traveller profile.
     */
    public static UserDetails.PaxWrapper paxWrapper;

    private final List<PaxDetails> paxList = new ArrayList<>();
    private final List<PaxDetails> selectedPax = new ArrayList<>();
    private String gstNumber;

    public UserDetails getUserDetails() {
        return SharedPreferenceForLogin.getCurrentUser(this);
    }

    public List<PaxDetails> getPaxList() {
        return paxList;
    }

    /** The guests of this booking, as the form confirmed them. */
    public void savePaxDetails(ArrayList<PaxDetails> paxDetails) {
        selectedPax.clear();
        if (paxDetails != null) {
            selectedPax.addAll(paxDetails);
        }
        paxWrapper = new UserDetails.PaxWrapper(new ArrayList<>(paxList));
        for (PaxDetails pax : selectedPax) {
            if (!isKnownPax(pax)) {
                paxWrapper.paxList.add(pax);
            }
        }
    }

    /** True when a traveller of the same first and last name is already in paxWrapper. */
    private static boolean isKnownPax(PaxDetails pax) {
        for (PaxDetails known : paxWrapper.paxList) {
            if (known.getFirstName() != null && known.getFirstName().equalsIgnoreCase(pax.getFirstName())
                    && known.getLastName() != null && known.getLastName().equalsIgnoreCase(pax.getLastName())) {
                return true;
            }
        }
        return false;
    }

    public PaxDetails getFirstSelectedPax() {
        return selectedPax.isEmpty() ? null : selectedPax.get(0);
    }

    /** Reads the hotel travellers kept in the local traveller table into the saved list. */
    public void loadHotelPaxFromDb() {
        paxList.clear();
        try {
            Dao<PassengerMasterList, Integer> dao = getHelper().getPassengerMasterListDao();
            for (PassengerMasterList row : dao.queryForEq("LobType", "hotel")) {
                PaxDetails pax = new PaxDetails();
                pax.setTitle(row.getTitle());
                pax.setFirstName(row.getFirstName());
                pax.setLastName(row.getLastName());
                pax.setLob("hotel");
                paxList.add(pax);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        paxFetched = true;
        paxWrapper = new UserDetails.PaxWrapper(new ArrayList<>(paxList));
        Fragment stored = getSupportFragmentManager().findFragmentByTag(STORED_PAX_TAG);
        if (stored instanceof StoredPaxFragment && stored.isAdded() && !paxList.isEmpty()) {
            ((StoredPaxFragment) stored).showPassengers(paxList);
        }
    }

    /** "Select from saved travellers" on the form. */
    @Override
    public void onAddPassengerClick(int number) {
        replaceFragment(new StoredPaxFragment(), STORED_PAX_TAG);
    }

    @Override
    public void onBackPressed() {
        Fragment stored = getSupportFragmentManager().findFragmentByTag(STORED_PAX_TAG);
        if (stored instanceof StoredPaxFragment && stored.isVisible() && ((StoredPaxFragment) stored).getAdapter() != null) {
            PaxDetails picked = ((StoredPaxFragment) stored).getAdapter().getSelectedPax();
            if (picked != null) {
                ArrayList<PaxDetails> list = new ArrayList<>();
                list.add(picked);
                savePaxDetails(list);
            }
        }
        super.onBackPressed();
    }

    // ------------------------------------------------------------------ GST

    @Override
    public void onGSTClick() {
        replaceFragment(GstDetailsFragment.newInstance(GstDetailsStorage.getGstDetails(this) != null, false, gstNumber), GST_TAG);
    }

    @Override
    public void onClickPositiveButton(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    @Override
    public void onGSTDetailsSubmitClick() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onGSTRemoveClick() {
        GstDetailsStorage.clearGstDetails(this);
        gstNumber = null;
        getSupportFragmentManager().popBackStack();
    }
}
