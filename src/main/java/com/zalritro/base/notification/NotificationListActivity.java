/*
 * Shows the user's stored notifications in a swipeable list and keeps that list, the empty state
 * and the action-bar menu in step with a view model's notification data. Two observers on the view
 * model's notification list rebuild notificationList and displayedList, dropping expired or
 * untitled items and sorting newest first: one is registered in onCreate and the other is
 * re-registered on each onResume. The unread-count observer, the list observers and setLoading all
 * change menu items, so menu work happens only once optionsMenu is set. A server fetch in
 * refreshNotifications comes back through onServiceSuccess, which inserts the results into the
 * view model so the observers redraw the list. Clicking an item hands it to a deeplink and
 * finishes the screen, and swiping removes it with an undo snackbar.
 */
package com.zalritro.base.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.DialogUtility;
import com.zalritro.base.R;
import com.zalritro.base.activity.NotificationOverlayActivity;
import com.zalritro.base.db.NotificationItemModel;
import com.zalritro.base.db.NotificationViewModel;
import com.zalritro.base.domains.NotificationCenterPayload;
import com.zalritro.base.domains.NotificationCenterResponse;
import com.zalritro.base.domains.NotificationCenterResponseContainer;
import com.zalritro.base.services.NotificationUtilityService;
import com.zalritro.base.utils.DeeplinkUtility;
import com.zalritro.base.utils.RecyclerItemTouchHelper;
import com.zalritro.base.utils.YatraBaseRequestBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as its own swipe listener for RecyclerItemTouchHelper, its own click listener for the
 * adapter, and the callback target handed to NotificationUtilityService, whose results arrive in
 * onServiceSuccess and onServiceError.
 */
public class NotificationListActivity extends BaseDrawerActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, NotificationAdapter.NotificationClickListener {

    private final String TAG = NotificationListActivity.class.getName();
    /**
     * Compared case-insensitively with the current user id in sendOmnitureEvent to tell guests
     * from logged-in users.
     */
    private static final String GUEST_USER_ID = "guest";

    public static final String SCREEN_TITLE = "Notification Center";
    private RecyclerView recyclerView;
    private NotificationAdapter adapter;
    /**
     * Backing list handed to the adapter; onSwiped indexes it by adapter position, so its order
     * must match what the adapter shows.
     */
    private List<NotificationItemModel> notificationList;
    /**
     * Mirror of the items currently on screen; its size decides whether Delete All and Read All
     * may run and whether the empty state appears. Swipes and undos update it alongside the
     * adapter.
     */
    private List<NotificationItemModel> displayedList;
    private List<NotificationItemModel> pendingList;
    /**
     * Null until onCreateOptionsMenu runs, which is why every helper that touches menu items
     * checks it first.
     */
    private Menu optionsMenu;
    /**
     * Kept so observeNotificationUpdates can remove the observer added on the previous onResume
     * before adding a new one; otherwise each resume would stack another callback on the same
     * data.
     */
    private Observer<List<NotificationItemModel>> updatesObserver;
    private NotificationViewModel viewModel;
    /**
     * Latest unread total from the view model; zero hides Read All in onPrepareOptionsMenu and
     * blocks the Read All action.
     */
    private int unreadCount;
    private LinearLayout noNotificationLayout;
    private ImageView emptyImageView;
    private AnimatedVectorDrawableCompat emptyAnimation;
    /**
     * One year, 365 × 86,400,000 = 31,536,000,000 ms, used by isExpired for items that carry no
     * validity.
     */
    final private Long expiryMillis = 1000L * 60 * 60 * 24 * 365; //1 Year
    private LinearLayout loadingLayout;
    /**
     * True while a server fetch is running; onPrepareOptionsMenu reads it to show or hide the
     * spinner menu item.
     */
    private boolean loading = false;
    /**
     * 86,400,000 ms; a hotel feedback notification older than this is refused when clicked.
     */
    final private static long ONE_DAY_MILLIS = 1000L * 60 * 60 * 24; //1 DAY


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        setNavDrawerMode(-1);

        recyclerView = findViewById(R.id.recycler_view);
        // The lists exist before the adapter is built so the adapter and the observers always have
        // non-null lists to work with.
        notificationList = new ArrayList<>();
        displayedList = new ArrayList<>();
        pendingList = new ArrayList<>();

        // The adapter gets notificationList as its data and this activity as its click listener.
        adapter = new NotificationAdapter(this, notificationList, this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // adding item touch helper
        // only ItemTouchHelper.LEFT added to detect Right to Left swipe
        // if you want both Right -> Left and Left -> Right
        // add pass ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT as param
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

        // ViewModelProviders scopes the view model to this activity, so every observer here shares
        // it and it survives a configuration change.
        viewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);

        observeNotifications(viewModel);

        viewModel.getUnreadCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                // Null values are ignored, so a missing count never resets unreadCount.
                if (integer != null) {
                    WeakReference<NotificationListActivity> activityWeakReference = new WeakReference<>(NotificationListActivity.this);
                    // The count is stored only while the activity is not finishing. A positive
                    // count then makes sure the menu offers its actions and the empty layout is
                    // hidden, while zero hides Read All.
                    if (activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()) {
                        activityWeakReference.get().unreadCount = integer;
                    }
                    if (unreadCount > 0) {
                        showContent();
                    } else {
                        hideReadAllMenuItem();
                    }
                }
            }
        });

        // These views are looked up after the observers are registered; LiveData delivers values
        // only once the activity is started, so they are set before showContent or showEmptyState
        // first use them.
        noNotificationLayout = findViewById(R.id.no_notification_layout);
        emptyImageView = findViewById(R.id.iv_empty);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.new_notification_center_menu, menu);
        // Stored so the observers can change item visibility later without waiting for
        // invalidateOptionsMenu.
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        DebugLog.debugTagged(TAG, "onOptionsItemSelected: CurList: " + displayedList);
        int id = item.getItemId();
        // Nothing is deleted here; the dialog's positive button runs deleteAllListener. An empty
        // list gets a toast instead, and no dialog or analytics event.
        if (id == R.id.menu_notification_center_deleteall) {
            if (displayedList.size() == 0) {
                Toast.makeText(this, getString(R.string.txt_no_notification_to_delete), Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
            }
            AlertDialog.Builder buildDialog = buildConfirmDialog(getString(R.string.txt_delete_notification_title), getString(R.string.txt_delete_notification_message), getString(R.string.txt_delete), deleteAllListener, true);
            buildDialog.show();
            // The shared evtActions map is cleared before filling so keys from an earlier event do
            // not travel with this one.
            evtActions.clear();
            evtActions.put("prodcut_name", "Notification Center");
            evtActions.put("activity_name", "notification_center");
            evtActions.put("method_name", "notification_action");
            evtActions.put("param1", "delete all clicked");
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        }else if(id==R.id.menu_read_all){
            // Read All checks two things in order: an empty list first, then a zero unread count.
            // Each ends with its own toast before any dialog appears.
            if (displayedList.size() == 0) {
                Toast.makeText(this, getString(R.string.txt_no_notification_to_read), Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
            }

            DebugLog.debugTagged(TAG,"UnreadPushMessageCount: " + unreadCount);
            if (unreadCount == 0) {
                Toast.makeText(this, getString(R.string.txt_all_notification_already_read), Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
            }
            AlertDialog.Builder buildDialog = buildConfirmDialog(getString(R.string.txt_mark_all_read_title), getString(R.string.txt_mark_all_read_message), getString(R.string.txt_read_all), readAllListener, false);
            buildDialog.show();

            evtActions.clear();
            evtActions.put("prodcut_name", "Notification Center");
            evtActions.put("activity_name", "notification_center");
            evtActions.put("method_name", "notification_action");
            evtActions.put("param1", "read all clicked");
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        }

        // Every path, handled or not, ends in the superclass call.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only hides the item; showing it again is done in showContent once unread items exist.
     */
    private void hideReadAllMenuItem() {
        if (optionsMenu != null && optionsMenu.findItem(R.id.menu_read_all).isVisible()) {
            optionsMenu.findItem(R.id.menu_read_all).setVisible(false);
        }
    }

    /**
     * Returns the builder rather than a shown dialog, so the caller must call show(). The positive
     * button runs the given listener and Cancel only dismisses.
     */
    private AlertDialog.Builder buildConfirmDialog(String title, String message, String positiveString, DialogInterface.OnClickListener clickListener, boolean isDelete) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(positiveString, clickListener);

        alertDialogBuilder.setNegativeButton(
                getString(R.string.txt_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        return alertDialogBuilder;
    }


    /**
     * Deletes every stored notification, then restarts this activity so a fresh instance reads the
     * emptied store. overridePendingTransition(0, 0) follows both startActivity and finish, so
     * neither the entry nor the exit animates.
     */
    DialogInterface.OnClickListener deleteAllListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            viewModel.deleteAll();
            Toast.makeText(NotificationListActivity.this, getString(R.string.txt_all_notification_deleted), Toast.LENGTH_LONG).show();
            startActivity(new Intent(NotificationListActivity.this, NotificationListActivity.class));
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
        }
    };

    /**
     * Uses the same restart pattern as deleteAllListener after markAllAsRead, so the new instance
     * starts with an unread count of zero and Read All hidden.
     */
    DialogInterface.OnClickListener readAllListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            viewModel.markAllAsRead();
            Toast.makeText(NotificationListActivity.this, getString(R.string.txt_all_notification_read), Toast.LENGTH_LONG).show();
            startActivity(new Intent(NotificationListActivity.this, NotificationListActivity.class));
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
        }
    };


    /**
     * Runs after each invalidateOptionsMenu, including every setLoading call. It only hides Delete
     * All and Read All; showing them again is left to showContent.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (displayedList.size() == 0) {
            menu.findItem(R.id.menu_notification_center_deleteall).setVisible(false);
        }
        if (unreadCount==0){
            menu.findItem(R.id.menu_read_all).setVisible(false);
        }
        // The spinner lives inside the action view of its own menu item, so its views are found
        // from that view rather than from the activity layout.
        View root = menu.findItem(R.id.progress_bar_notification_menu_button).getActionView();
        loadingLayout = root.findViewById(R.id.layout_loading);
        ProgressBar progressBar = root.findViewById(R.id.progressBar);
        if (loading) {
            menu.findItem(R.id.progress_bar_notification_menu_button).setVisible(true);
            // Tints the indeterminate spinner with a MULTIPLY colour filter each time it is shown.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#f34f4f"), PorterDuff.Mode.MULTIPLY);
        } else {
            menu.findItem(R.id.progress_bar_notification_menu_button).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.debugTagged(TAG,"OnResumeCalled");
        // Called on every resume; the method drops its previous observer before adding the new
        // one.
        observeNotificationUpdates();
    }

    /**
     * Clears the local store first when the login preferences report a reset last sync, turns on
     * the menu spinner, then sends the request tagged REQUEST_CODE_THREE, the only code
     * onServiceSuccess handles.
     */
    private void refreshNotifications() {
        if (SharedPreferenceForLogin.isLastSyncReset(this)) {
            viewModel.deleteAll();
        }
        setLoading(true);
        NotificationUtilityService.notificationcenterService(YatraBaseRequestBuilder.buildNotificationcenterRequest(this), RequestCodes.REQUEST_CODE_THREE, this, this, ClientInfo.getInstance());

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {
        // A failure only stops the spinner; the list keeps what the store already holds.
        if (loading) setLoading(false);
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {

        // Only REQUEST_CODE_THREE is handled. For it, the spinner is cleared whatever the response
        // code; responses tagged with other codes leave the spinner as it is.
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_THREE)) {

            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                ArrayList<NotificationItemModel> notificationItemModelList = new ArrayList<>();
                // The cast relies on this request code returning a
                // NotificationCenterResponseContainer.
                NotificationCenterResponseContainer responseData = (NotificationCenterResponseContainer) responseContainer;
                ArrayList<NotificationCenterResponse> notificationCenterResponseList = responseData.getNotificationCenterResponse();
                if (notificationCenterResponseList != null && notificationCenterResponseList.size() > 0) {

                    for (NotificationCenterResponse notificationCenterResponse : notificationCenterResponseList) {


                        // Each entry is converted in its own try block, so a failing entry is
                        // logged and skipped while the rest are still inserted. Entries with no
                        // payload are skipped without logging.
                        try {
                            NotificationCenterPayload notificationCenterPayload = notificationCenterResponse.getPayloads();
                            if (notificationCenterPayload == null) continue;

                            NotificationItemModel notificationItemModel =
                                    new NotificationItemModel(
                                            notificationCenterPayload.getTitle(),
                                            notificationCenterPayload.getMessage(),
                                            notificationCenterPayload.getImageUrl(),
                                            notificationCenterPayload.getLob(),
                                            notificationCenterPayload.getPromoCode(),
                                            notificationCenterPayload.getValidity(),
                                            notificationCenterPayload.getAction(),
                                            notificationCenterResponse.getSource(),
                                            notificationCenterPayload.getNotificationType(),
                                            notificationCenterPayload.getActivityName(),
                                            notificationCenterPayload.getWebUrl(),
                                            "false",    //otherParams
                                            notificationCenterResponse.getPushSentOn(),
                                            false,
                                            false);
                            notificationItemModelList.add(notificationItemModel);
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }


                    }

                    // Insertion goes through the view model, and the list observers receive the
                    // new data and rebuild the screen, so nothing is added to the adapter here.
                    // With a null or empty response list nothing is inserted.
                    NotificationItemModel[] notifications = new NotificationItemModel[notificationItemModelList.size()];
                    viewModel.insertAll(notificationItemModelList.toArray(notifications));

                }
            }


            if (loading) setLoading(false);
        }

    }


    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, and that method shows or hides
     * the spinner item from this flag.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidateOptionsMenu();
    }

    private static NotificationCenterResponseContainer parseSampleResponse(Class<NotificationCenterResponseContainer> classObj) {

        String json = "{\"resCode\":200,\"resMessage\":\"Success\",\"interactionId\":\"8af408fd-abb2-41be-8d64-e89b5b64fba2\",\"interationType\":\"GetNotifications\",\"sessionId\":\"c3325f73ace99f7315283555955212111\",\"response\":[{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Thu Jan 04 16:48:23 IST 2018\",\"payload\":{\"message\":\"Check offers section for exciting offers.\",\"title\":\"Flight offers.\",\"pushId\":\"29222764-b5c9-49eb-9d02-df5749ef15b8\",\"notificationType\":\"OPEN_FLIGHT_BE\",\"referenceId\":\"b95a2e26-73b8-41e3-b757-009598c0bd28\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 11:59:51 IST 2018\",\"payload\":{\"message\":\"Great News Alex! You are just one step away from getting your referral bounty. Your friend  has signed up on Travelbay using your referral code.\",\"title\":\"Your friend  Regitered at Travelbay with your referral code\",\"pushId\":\"c2e9472e-d8fc-4be0-8c9d-32eeba837515\",\"notificationType\":\"OPEN_HOME_PAGE\",\"referenceId\":\"ce8c3039-5d1a-4a10-949c-588fa5fccb4c\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 12:37:56 IST 2018\",\"payload\":{\"message\":\"Great News Alex! You are just one step away from getting your referral bounty. Your friend Lena has signed up on Travelbay using your referral code.\",\"title\":\"Hotel offers\",\"pushId\":\"38352550-3f17-4960-9a31-fad46f36da0a\",\"notificationType\":\"OPEN_HOTEL_BE\",\"referenceId\":\"931c9788-b224-4231-8761-07ca7d207de0\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 13:02:15 IST 2018\",\"payload\":{\"message\":\"Congratulations Alex! You just earned Rs. $ecash as your friend  has made a booking on Travelbay using your referral code. Hurry! Use this eCash and save on your travel bookings. Keep Referring, Keep Collecting, Keep Saving!\",\"title\":\"You just earned Rs. $ecash eCash on Travelbay\",\"pushId\":\"a4541343-3ac1-4188-8992-94de0a0abe8f\",\"notificationType\":\"\",\"referenceId\":\"72302595-a1b4-4f30-9a3b-6eb6505f6325\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 13:05:11 IST 2018\",\"payload\":{\"message\":\"Congratulations Alex! You just earned Rs. $ecash as your friend  has made a booking on Travelbay using your referral code. Hurry! Use this eCash and save on your travel bookings. Keep Referring, Keep Collecting, Keep Saving!\",\"title\":\"You just earned Rs. $ecash eCash on Travelbay\",\"pushId\":\"5377df42-4fe6-44ae-b8e6-d0782bd49141\",\"notificationType\":\"\",\"referenceId\":\"0c4a3a48-6798-406d-b8fd-0ba78165409a\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 13:08:11 IST 2018\",\"payload\":{\"message\":\"Congratulations Alex! You just earned Rs. $ecash as your friend  has made a booking on Travelbay using your referral code. Hurry! Use this eCash and save on your travel bookings. Keep Referring, Keep Collecting, Keep Saving!\",\"title\":\"You just earned Rs. $ecash eCash on Travelbay\",\"pushId\":\"07d102e6-1bb7-4d13-b37d-bf4db3c5f424\",\"notificationType\":\"\",\"referenceId\":\"e8508fc3-b488-4a92-83dc-9b2fbb689eae\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 15:00:39 IST 2018\",\"payload\":{\"message\":\"Great News Alex! You are just one step away from getting your referral bounty. Your friend omar has signed up on Travelbay using your referral code.\",\"title\":\"Your friend omar Regitered at Travelbay with your referral code\",\"pushId\":\"8759229c-d359-4a1b-974e-dff651fe0a3e\",\"notificationType\":\"OPEN_HOME_PAGE\",\"referenceId\":\"e2a8454c-ef86-4d11-88d5-d228a8b6dd22\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 15:22:32 IST 2018\",\"payload\":{\"message\":\"Great News Alex! You are just one step away from getting your referral bounty. Your friend  has signed up on Travelbay using your referral code.\",\"title\":\"Your friend  Regitered at Travelbay with your referral code\",\"pushId\":\"3a626a6d-d493-4225-993e-da33445e24c6\",\"notificationType\":\"OPEN_HOME_PAGE\",\"referenceId\":\"a6e1f7d4-61f1-4998-a510-70a05b519c2c\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 15:34:42 IST 2018\",\"payload\":{\"message\":\"Great News Alex! You are just one step away from getting your referral bounty. Your friend peter has signed up on Travelbay using your referral code.\",\"title\":\"Your friend peter Regitered at Travelbay with your referral code\",\"pushId\":\"3b49fc9a-c337-4d1b-9f29-a0c5637aa3ed\",\"notificationType\":\"OPEN_HOME_PAGE\",\"referenceId\":\"e77332dc-031f-4de7-924e-7a63034ea268\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 15:35:48 IST 2018\",\"payload\":{\"message\":\"Congratulations Alex! You just earned Rs. 200.0 as your friend  has made a booking on Travelbay using your referral code. Hurry! Use this eCash and save on your travel bookings. Keep Referring, Keep Collecting, Keep Saving!\",\"title\":\"You just earned Rs. 200.0 eCash on Travelbay\",\"pushId\":\"f77a2a0d-1aef-4c1c-999e-33e7030d49f3\",\"notificationType\":\"\",\"referenceId\":\"3e090974-8aad-43ea-bb35-c10f08367944\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Fri Jan 19 19:09:54 IST 2018\",\"payload\":{\"message\":\"Congratulations Alex! You just earned Rs. 200.0 as your friend Lena has made a booking on Travelbay using your referral code. Hurry! Use this eCash and save on your travel bookings. Keep Referring, Keep Collecting, Keep Saving!\",\"title\":\"You just earned Rs. 200.0 eCash on Travelbay\",\"pushId\":\"c2285265-bece-4ceb-b096-4b46bff4879b\",\"notificationType\":\"\",\"referenceId\":\"dde90b76-800c-41bb-8b15-248d06d70623\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Mon Jan 22 15:25:03 IST 2018\",\"payload\":{\"message\":\"Great News Alex! You are just one step away from getting your referral bounty. Your friend  has signed up on Travelbay using your referral code.\",\"title\":\"Your friend  Regitered at Travelbay with your referral code\",\"pushId\":\"6aac9676-2aa4-45b3-b926-f16faeef0c28\",\"notificationType\":\"OPEN_HOME_PAGE\",\"referenceId\":\"da84af2f-52c5-47e2-b932-c42efaee576a\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Tue Jan 23 18:35:15 IST 2018\",\"payload\":{\"message\":\"Great News Alex! You are just one step away from getting your referral bounty. Your friend sara has signed up on Travelbay using your referral code.\",\"title\":\"Your friend sara Registered at Travelbay with your referral code\",\"pushId\":\"da40ec1c-411b-4f35-aac5-14747230d2e4\",\"notificationType\":\"OPEN_HOME_PAGE\",\"referenceId\":\"fcd3dfe8-4843-4dc5-bc0c-524c0733f399\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Mon Feb 05 17:10:04 IST 2018\",\"payload\":{\"message\":\"Great News Alex! You are just one step away from getting your referral bounty. Your friend Sara has signed up on Travelbay using your referral code.\",\"title\":\"Your friend Sara Registered at Travelbay with your referral code\",\"pushId\":\"905da0a9-fb1e-409e-9b9d-396a7b5fbfe2\",\"notificationType\":\"OPEN_HOME_PAGE\",\"referenceId\":\"938a85f8-68ba-4f4b-b0b2-92dfcea396e4\"}},{\"source\":\"TravelbayPNS\",\"email\":\"sample.user@mail.example\",\"pushSentOn\":\"Tue Apr 10 20:20:17 IST 2018\",\"payload\":{\"message\":\"Congratulations Alexander! You just earned Rs. 200.0 as your friend  has made a booking on Travelbay using your referral code. Hurry! Use this eCash and save on your travel bookings. Keep Referring, Keep Collecting, Keep Saving!\",\"title\":\"You just earned Rs. 200.0 eCash on Travelbay\",\"pushId\":\"32ed38c1-9b18-44d3-86d7-28607b1de6a5\",\"notificationType\":\"\",\"referenceId\":\"da44f2a1-88c1-4dcd-9bfe-9a85097bda38\"}}]}";
        // Passing only TRANSIENT to excludeFieldsWithModifiers replaces Gson's default exclusions,
        // so static fields are no longer skipped; only transient ones are.
        return new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create().fromJson(json, classObj);
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {

        DebugLog.debugTagged(TAG, "onSwiped()_notificationItemModelList: " + notificationList.size());
        // Positions are read from the view holder before the adapter removes the item; after
        // removal the same position would point at the next item.
        if (viewHolder instanceof NotificationAdapter.NotificationViewHolder) {
            // get the removed item name to display it in snack bar
            String name = notificationList.get(viewHolder.getAdapterPosition()).getTitle();

            // backup of removed item for undo purpose
            final NotificationItemModel deletedItem = notificationList.get(viewHolder.getAdapterPosition());
            // Example: swiping the third row gives deletedIndex 2, and the snackbar keeps that
            // index together with the removed item so undo can put it back in exactly that place.
            final int deletedIndex = viewHolder.getAdapterPosition();

            // remove the item from recycler view
            adapter.removeNotification(viewHolder.getAdapterPosition(), this.viewModel, recyclerView);
            // displayedList is trimmed at the same index so the menu and empty-state checks match
            // what the adapter shows.
            displayedList.remove(deletedIndex);
            // showing snack bar with Undo option
            Snackbar snackbar = Snackbar.make(findViewById(R.id.main_content), name + getString(R.string.txt_notification_removed), Snackbar.LENGTH_LONG);
            snackbar.setAction(getString(R.string.txt_removed_notification_undo), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // undo is selected, restore the deleted item
                    adapter.insertNotification(deletedItem, deletedIndex, viewModel);
                    // Undo reinserts through the adapter, passing the view model, then restores
                    // the mirror list; both use deletedIndex so their order stays the same.
                    displayedList.add(deletedIndex,deletedItem);
                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
        }
    }


    @Override
    public void onNotificationClick(NotificationItemModel notificationItem) {
        // Set only on the expired-feedback path; the finally block reads it to keep the activity
        // open so the alert dialog stays on screen.
        boolean isTokenExpired = false;
        try {
            String promoCode = notificationItem.getPromoCode();
            // A promo code is saved to shared preferences only when present; null leaves any
            // earlier saved code in place.
            if (promoCode != null) {
                AppCommonsSharedPreference.storeSelectedPromoCode(this, notificationItem.getPromoCode());
            }
            JSONObject linkingData;
            // Other params that are empty or the literal "false" mean no extra data, so a new JSON
            // object is built. Any other value must be valid JSON, or the constructor throws and
            // the click ends in the catch block.
            if (TextUtils.isEmpty(notificationItem.getOtherParams()) || (notificationItem.getOtherParams().equalsIgnoreCase("false"))) {

                linkingData = new JSONObject();
                // With org.json, putting a null value removes the key, so a null promo code leaves
                // promo_code absent from the linking data.
                linkingData.put("promo_code", promoCode);
                linkingData.put("notificationType", notificationItem.getNotificationType());
            } else {
                linkingData = new JSONObject(notificationItem.getOtherParams());
                linkingData.put("promo_code", promoCode);
                linkingData.put("notificationType", notificationItem.getNotificationType());
            }

            // getString throws when notificationType was null and so never stored; the catch logs
            // it and the activity still finishes.
            if (linkingData.getString("notificationType").equalsIgnoreCase("OPEN_HOTEL_FEEDBACK")) {
                // A zero timestamp skips the check. Example: an item stamped 30 hours ago gives
                // 108,000,000 ms, which is above 86,400,000, so the expiry dialog appears and no
                // link is opened.
                if (notificationItem.getTimeStamp() != 0 && (System.currentTimeMillis() - notificationItem.getTimeStamp()) > ONE_DAY_MILLIS) {
                    isTokenExpired = true;
                    DialogUtility.getInstance(this).showAlertDialog(getString(R.string.feedback_token_expired), getString(R.string.token_expiry));
                    return;
                }
            }

            // The deeplink helper receives the linking data under the NOTIFICATION_CENTER_LINKING
            // source; the store update and analytics come after it.
            new DeeplinkUtility(this).startLinkingProcess("NOTIFICATION_CENTER_LINKING", linkingData, null);
            // An item not yet read is passed to the view model's deleteById; read items stay in
            // the store.
            if(!notificationItem.isRead()){
                viewModel.deleteById(notificationItem);
            }



            // The click event carries the item's sender, title, message, promo code and lob.
            evtActions.clear();
            evtActions.put("prodcut_name", "Notification Center");
            evtActions.put("activity_name", "notification_center");
            evtActions.put("method_name", "notification_item_click");
            evtActions.put("param1", notificationItem.getPushFrom());
            evtActions.put("param2", notificationItem.getTitle());
            evtActions.put("param3",  notificationItem.getMessage());
            evtActions.put("param4", notificationItem.getPromoCode());
            evtActions.put("param5", notificationItem.getLob());
            AnalyticsDispatcher.dispatchUserProperties(evtActions);


        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            // Every path except the expired-feedback one finishes the activity, including paths
            // that threw.
            if(!isTokenExpired)
            finish();
        }


    }

    /**
     * Sorts the given list in place and returns that same list. Comparing o2 with o1 gives
     * descending order: timestamps 100, 300 and 200 become 300, 200, 100.
     */
    private List<NotificationItemModel> sortByTimestampDesc(List<NotificationItemModel> list) {
        Collections.sort(list, new Comparator<NotificationItemModel>() {
            @Override
            public int compare(NotificationItemModel o1, NotificationItemModel o2) {
                return Long.valueOf(o2.getTimeStamp()).compareTo(Long.valueOf(o1.getTimeStamp()));
            }
        });
        return list;
    }

    /**
     * Wall-clock time in milliseconds, used as "now" by isExpired.
     */
    private long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Registered once, in onCreate. The overlay preference picks a branch: when it is off, every
     * item is kept, with dummy items first and each group newest first, and
     * NotificationOverlayActivity is started. When it is on, expired items are deleted and the
     * rest that have a non-empty title are shown newest first.
     */
    private void observeNotifications(NotificationViewModel viewModel) {
        viewModel.getAllNotifications().observe(this, new Observer<List<NotificationItemModel>>() {
            @Override
            public void onChanged(List<NotificationItemModel> notificationItemModelList) {
                if (notificationItemModelList != null) {

                    List<NotificationItemModel> dummyList = new ArrayList<>();
                    List<NotificationItemModel> normalList = new ArrayList<>();
                    List<NotificationItemModel> filteredList = new ArrayList<>();
                    List<NotificationItemModel> trimmedList = new ArrayList<>();
                    List<NotificationItemModel> expiredList = new ArrayList<>();

                    // Both lists are cleared before refilling, so each change replaces the content
                    // instead of appending to it.
                    notificationList.clear();
                    displayedList.clear();

                    if(!AppCommonsSharedPreference.showNotificationOverlay(NotificationListActivity.this)) {
                            for (NotificationItemModel item : notificationItemModelList) {
                                if (item.isDummy()) {
                                    dummyList.add(item);
                                } else {
                                    normalList.add(item);
                                }
                            }
                            // Example: dummy items stamped 5 and 9 and normal items stamped 7 and
                            // 3 end up as 9, 5, 7, 3; dummy items lead even when they are older.
                            if (dummyList.size() > 0) {
                                filteredList.addAll(sortByTimestampDesc(dummyList));
                            }
                            if (normalList.size() > 0) {
                                filteredList.addAll(sortByTimestampDesc(normalList));
                            }
                            adapter.setNotifications(filteredList);
                            notificationList.addAll(filteredList);
                            displayedList.addAll(filteredList);
                            DebugLog.debugTagged(TAG, "onChanged()_DummyNotificationSize: " + dummyList.size() + "::NormalNotificationSize: " + normalList.size() + "::TotalNotificationListSize: " + notificationList.size());

                            // Runs on every change delivered while the preference is off, not only
                            // the first one.
                            Intent intent = new Intent(NotificationListActivity.this,NotificationOverlayActivity.class);
                            startActivity(intent);
                        }
                        else {

                            for (NotificationItemModel item : notificationItemModelList) {
                                if (!isExpired(item)) {
                                    if (!item.getTitle().isEmpty())
                                        trimmedList.add(item);
                                } else {
                                    expiredList.add(item);
                                }
                            }
                            //Storage clean up
                            deleteNotifications(expiredList);
                            List<NotificationItemModel> sortedList = sortByTimestampDesc(trimmedList); //Always sort by latest at top
                            adapter.setNotifications(sortedList);
                            notificationList.addAll(sortedList);
                            displayedList.addAll(sortedList);
                            DebugLog.debugTagged(TAG, "onChanged()_sortedListSize: " + sortedList.size() + "::TotalNotificationListSize: " + notificationList.size());
                        }

                    // Chooses between the list and the empty state from displayedList after the
                    // refill.
                    if (displayedList.size() > 0) {
                        showContent();
                    } else {
                        showEmptyState();
                    }

                }
            }
        });
    }

    /**
     * Removes the observer added on the previous onResume before adding a new one. This observer
     * rebuilds the lists only when the overlay preference is on, with the same expiry and title
     * filter as the onCreate observer. When the preference is off it only rechecks displayedList
     * to choose content or the empty state.
     */
    private void observeNotificationUpdates() {
        if (updatesObserver != null) {
            viewModel.getAllNotifications().removeObserver(updatesObserver);
        }
        updatesObserver = new Observer<List<NotificationItemModel>>() {
            @Override
            public void onChanged(List<NotificationItemModel> notificationItemModelList) {
                if (notificationItemModelList != null) {
                    if (AppCommonsSharedPreference.showNotificationOverlay(NotificationListActivity.this)) {
                        List<NotificationItemModel> trimmedList = new ArrayList<>();
                        List<NotificationItemModel> expiredList = new ArrayList<>();

                        notificationList.clear();
                        displayedList.clear();

                        for (NotificationItemModel item : notificationItemModelList) {
                            if (!isExpired(item)) {
                                if (!item.getTitle().isEmpty())
                                    trimmedList.add(item);
                            } else {
                                expiredList.add(item);
                            }
                        }
                        //Storage clean up
                        deleteNotifications(expiredList);
                        List<NotificationItemModel> sortedList = sortByTimestampDesc(trimmedList); //Always sort by latest at top
                        adapter.setNotifications(sortedList);
                        notificationList.addAll(sortedList);
                        displayedList.addAll(sortedList);
                        DebugLog.debugTagged(TAG, "onChanged()_sortedListSize_Updated: " + sortedList.size() + "::TotalNotificationListSize: " + notificationList.size());
                    }
                    // Runs on every non-null change, even when the lists were not rebuilt above.
                    if (displayedList.size() > 0) {
                        showContent();
                    } else {
                        showEmptyState();
                    }

                }
            }
        };
        // Bound to this activity's lifecycle, so it stops receiving values once the activity is
        // destroyed.
        viewModel.getAllNotifications().observe(this, updatesObserver);
    }

    private void deleteNotifications(List<NotificationItemModel> expiredList) {
        // The list, which may be empty, goes straight to the view model.
        viewModel.deleteList(expiredList);
    }

    private void deleteNotification(NotificationItemModel notificationItem) {
        viewModel.delete(notificationItem);
    }

    /**
     * A non-empty validity is read as whole seconds: "1700000000" becomes 1,700,000,000,000 ms,
     * and the item expires once now passes that value. It must hold only digits, because
     * Long.parseLong throws otherwise. Without validity the item expires one year after its
     * timestamp, so an item 400 days old is past the 365-day window.
     */
    private boolean isExpired(NotificationItemModel notificationItem) {
        if (notificationItem.getValidity()!= null && notificationItem.getValidity().length()>0){
            return Long.parseLong(notificationItem.getValidity())*1000 < currentTimeMillis();
        }else {
            return (notificationItem.getTimeStamp() + expiryMillis) < currentTimeMillis();
        }
    }



    /**
     * Makes sure Delete All is visible, and Read All too when unread items exist, and hides the
     * empty-state layout. Menu changes are
     * skipped while the menu does not exist yet.
     */
    private void showContent() {
        if (optionsMenu != null && !optionsMenu.findItem(R.id.menu_notification_center_deleteall).isVisible()) {
            optionsMenu.findItem(R.id.menu_notification_center_deleteall).setVisible(true);
        }
        if (optionsMenu != null && unreadCount > 0 && !optionsMenu.findItem(R.id.menu_read_all).isVisible()) {
            optionsMenu.findItem(R.id.menu_read_all).setVisible(true);
        }
        noNotificationLayout.setVisibility(View.GONE);
    }

    /**
     * Only Delete All is hidden here; Read All follows the unread count. The animated drawable is
     * created once and reused as the image background, then started 3.5 seconds later on a Handler
     * tied to the calling thread's looper.
     */
    private void showEmptyState() {

        if (optionsMenu != null && optionsMenu.findItem(R.id.menu_notification_center_deleteall).isVisible()) {
            optionsMenu.findItem(R.id.menu_notification_center_deleteall).setVisible(false);

        }

        if (emptyAnimation == null) {
            emptyAnimation = AnimatedVectorDrawableCompat.create(this, R.drawable.avd_faces);
        }
        emptyImageView.setBackground(emptyAnimation);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards the delayed start; onPause stops the animation when the screen is left.
                if (emptyAnimation != null) {
                    emptyAnimation.start();
                }
            }
        }, 3500);
        noNotificationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Builds a page-view record for the notification center and sends it through CommonUtils. The
     * user counts as a guest when the user id equals "guest" ignoring case, and guests get an
     * empty user id. Any exception is logged, and the event is then not sent.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:home:notification");
            omniturePOJO.setLob("home");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase(GUEST_USER_ID) ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase(GUEST_USER_ID) ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("home");
            omniturePOJO.setSiteSubsectionLevel1("notification center");
            omniturePOJO.setSiteSubsectionLevel2("");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            HashMap<String, String> contextDataMap = new HashMap<String, String>();
            // Read from the launch intent's extras; getExtras returns null when the intent carries
            // none, and that ends in the catch block.
            String appindexurl = getIntent().getExtras().getString("appindexUrl");
            contextDataMap.put("adobe.content.appindexurl", appindexurl);
            omniturePOJO.setMap(contextDataMap);

            CommonUtils.trackOmnitureData(omniturePOJO,this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Sends the page view on every start, including a return from another screen.
        sendOmnitureEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the empty-state animation when the screen leaves the foreground.
        if (emptyAnimation != null) {
            emptyAnimation.stop();
        }
    }
}
