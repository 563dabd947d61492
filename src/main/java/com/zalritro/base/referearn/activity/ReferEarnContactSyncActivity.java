/*
 * Hosts a two-tab refer-and-earn screen that swaps fragments in a single container. The first tab
 * shows the SMS referral fragment and the second shows the share-via-other-apps fragment. onCreate
 * sets the toolbar and adds the tabs. It then builds two managers that report back to this
 * activity as listeners, reads the sharing messages from the launch intent, and shows the SMS
 * fragment with task code 3. Contact list updates, network results and loaded share options come
 * back here as callbacks and are forwarded to the fragment object held in the matching field.
 */
package com.zalritro.base.referearn.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.domains.VerifiedContactResponse;
import com.zalritro.appcommons.domains.VerifiedContactResponseContainer;
import com.zalritro.base.R;
import com.zalritro.base.referearn.fragments.ReferEarnOtherAppFragment;
import com.zalritro.base.referearn.fragments.ReferEarnViaSmsFragment;
import com.zalritro.base.referearn.manager.EarningsListManager;
import com.zalritro.base.referearn.manager.ReferralListManager;
import com.zalritro.base.referearn.model.Contact;
import com.zalritro.base.referearn.model.ShareOption;
import com.zalritro.base.referearn.model.SharingMessages;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.logging.DebugLog;

public class ReferEarnContactSyncActivity extends BaseActivity implements ReferralListManager.ListUpdateListener, EarningsListManager.EarningsListener {
    private static final String LOG_TAG = "SyncingActivity";
    private static final String TAB_SMS_TITLE = "Refer Friends via SMS";
    private static final String TAB_OTHER_TITLE = "Refer Friends via Other";
    /**
     * MODE_TASK and MODE_CONTACTS double as tab positions. The tab listener casts the selected
     * tab's index to a byte and passes it as the mode, so tab 0 maps to the SMS fragment and tab 1
     * to the other-apps fragment. Reordering the tabs or changing these values would break that
     * mapping.
     */
    private static final byte MODE_TASK = 0;
    private static final byte MODE_CONTACTS = 1;
    private TabLayout tabLayout;
    private ContactSyncTabListener tabListener;
    private ReferralListManager contactSyncManager;
    private EarningsListManager contactVerifier;
    private ReferEarnViaSmsFragment contactSyncFragment;
    private ReferEarnOtherAppFragment inviteFragment;
    private SharingMessages shareAppData;
    private Toolbar referEarnToolbar;

    /**
     * Both managers take this activity as context and as their callback target. They must exist
     * before showFragment runs, since each new fragment is handed its manager when it is created.
     */
    private void initManagers() {
        contactSyncManager = new ReferralListManager(this);
        contactSyncManager.setUpdateListener(this);
        contactVerifier = new EarningsListManager(this);
        contactVerifier.setListener(this);
    }

    private void initTabs() {
        tabLayout = findViewById(R.id.tab_lay);
        setupTabs(tabLayout);
    }

    /**
     * Each call builds a new fragment and replaces whatever sits in frame_container, tagging it
     * with the fragment's simple class name. The field for that mode is overwritten, so later
     * callbacks reach the newest instance. An unknown mode does nothing, and its transaction is
     * never committed.
     */
    private void showFragment(byte mode, int taskCode) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (mode) {
            case MODE_TASK:
                contactSyncFragment = new ReferEarnViaSmsFragment();
                Bundle args= new Bundle();
                // The SMS fragment receives the task code and the SMS text from the sharing
                // messages, or a null string when no messages came with the intent.
                args.putInt("task_code",taskCode);
                args.putString("share_app_data_key",shareAppData != null ? shareAppData.getSms() : null);
                contactSyncFragment.setArguments(args);
                contactSyncFragment.setContactManager(contactSyncManager);
                ft.replace(R.id.frame_container, contactSyncFragment, contactSyncFragment.getClass().getSimpleName());
                ft.commit();
                break;

            case MODE_CONTACTS:
                inviteFragment = new ReferEarnOtherAppFragment();
                // The other-apps fragment gets the whole sharing messages object, which may be
                // null, and the earnings manager it uses to load share options.
                inviteFragment.setShareContent(shareAppData);
                inviteFragment.setShareAppManager(contactVerifier);
                ft.replace(R.id.frame_container, inviteFragment, inviteFragment.getClass().getSimpleName());
                ft.commit();
                break;

            default:
                break;
        }
    }

    private void setupTabs(TabLayout tabLay) {
        this.tabListener = new ContactSyncTabListener();
        // The first tab is added already selected, and the listener is attached only afterwards.
        // This initial selection therefore does not trigger showFragment; onCreate shows the first
        // fragment itself.
        tabLay.addTab(tabLay.newTab().setText(TAB_SMS_TITLE), true);
        tabLay.addTab(tabLay.newTab().setText(TAB_OTHER_TITLE));
        tabLay.setOnTabSelectedListener(this.tabListener);
    }

    @Override
    public void onListUpdated(List<Contact> contacts, int stepCode) {
        switch (stepCode) {
            case 1:
                contactSyncFragment.onContactsFetched(contacts, stepCode);
                break;
            case 2:
                contactSyncFragment.onContactsFetched(contacts, stepCode);
                break;
            case 3:
                contactSyncManager.submitContacts();
                contactSyncFragment.onContactsFetched(contacts, stepCode);
                break;
            case 5:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * The toolbar is looked up, given the up icon and set as the action bar only on the first
     * call. Later calls just change the title.
     */
    public void setToolbarTitle(String title) {
        if (referEarnToolbar == null) {
            referEarnToolbar = (Toolbar) findViewById(R.id.refer_earn_header);
            if (referEarnToolbar != null) {
                referEarnToolbar.setNavigationIcon(R.drawable.ic_up);
                setSupportActionBar(referEarnToolbar);
            }

            referEarnToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        referEarnToolbar.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn_contact_sync);
        setToolbarTitle(getResources().getString(R.string.share_refer));
        initTabs();
        initManagers();
        // The sharing messages are read before showFragment so that the first SMS fragment
        // receives the SMS text.
        if (getIntent() != null && getIntent().getSerializableExtra("share_app_data_key") != null) {
            shareAppData = (SharingMessages) getIntent().getSerializableExtra("share_app_data_key");
        }

        // Starts on the SMS fragment with task code 3, while switches made from the tabs pass task
        // code 1.
        showFragment(MODE_TASK, 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onException(@NotNull ExceptionResponse baseException) {
        super.onException(baseException);
        DebugLog.errorTagged(LOG_TAG, "onException");
        VerifiedContactResponse verifiedContactResponse = new VerifiedContactResponse();
        verifiedContactResponse.setRegisteredPhoneNumbers(null);
        verifiedContactResponse.setUnregisteredPhoneNumbers(null);
        contactSyncFragment.onContactsError("Exception occurred in Tripnova Verified Contacts service call");
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.errorTagged(LOG_TAG, "onError1");
        VerifiedContactResponse verifiedContactResponse = new VerifiedContactResponse();
        if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            VerifiedContactResponseContainer verifiedContactResponseContainer = (VerifiedContactResponseContainer) responseContainer;
            if (verifiedContactResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                List<String> registeredPhoneNumbers = verifiedContactResponseContainer.getResponse().getRegisteredPhoneNumbers();
                List<String> unregisteredPhoneNumbers = verifiedContactResponseContainer.getResponse().getUnregisteredPhoneNumbers();
                verifiedContactResponse.setRegisteredPhoneNumbers(registeredPhoneNumbers);
                verifiedContactResponse.setUnregisteredPhoneNumbers(unregisteredPhoneNumbers);

                String msg = verifiedContactResponseContainer.getResponse().getMessages().get(0);
                contactSyncFragment.onContactsError(msg);
            } else if (verifiedContactResponseContainer.getResCode() == ResponseCodes.SESSION_EXPIRED.getResponseValue()) {
                contactSyncFragment.onContactsError("API Failure");
            }

        }
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {

        if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            VerifiedContactResponse verifiedContactResponse = new VerifiedContactResponse();
            VerifiedContactResponseContainer verifiedContactResponseContainer = null;
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                verifiedContactResponseContainer = (VerifiedContactResponseContainer) responseContainer;
                List<String> registeredPhoneNumbers = verifiedContactResponseContainer.getResponse().getRegisteredPhoneNumbers();
                List<String> unregisteredPhoneNumbers = verifiedContactResponseContainer.getResponse().getUnregisteredPhoneNumbers();
                verifiedContactResponse.setRegisteredPhoneNumbers(registeredPhoneNumbers);
                verifiedContactResponse.setUnregisteredPhoneNumbers(unregisteredPhoneNumbers);
                contactSyncFragment.onSelectionChanged(registeredPhoneNumbers, unregisteredPhoneNumbers);
            } else {
                verifiedContactResponse.setRegisteredPhoneNumbers(null);
                verifiedContactResponse.setUnregisteredPhoneNumbers(null);
                contactSyncFragment.onContactsError("Some thing went wrong in Tripnova Verified Contacts service call");
            }
        }
    }

    /**
     * Static bridge that lets the inner tab listener reach the private showFragment.
     */
    static void showFragmentFromTab(ReferEarnContactSyncActivity activity, byte mode, int taskCode) {
        activity.showFragment(mode, taskCode);
    }

    @Override
    public void onEarningsLoaded(List<ShareOption> shareApps) {
        inviteFragment.setShareApps(shareApps);
    }

    /**
     * Selecting a tab shows the fragment whose mode equals the tab's position, with task code 1.
     * Unselect and reselect do nothing, so tapping the current tab again does not rebuild its
     * fragment.
     */
    private class ContactSyncTabListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            ReferEarnContactSyncActivity.showFragmentFromTab(ReferEarnContactSyncActivity.this, (byte) tab.getPosition(), 1);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
