/*
 * Shows a searchable, selectable contact list and opens the SMS app with the selected numbers and
 * the text from the share_app_data_key argument. A ReferralListManager set through
 * setContactManager loads contacts in onActivityCreated and searches as the box text changes.
 * Results return through onContactsFetched, where task code 2 marks a search. Full loads go to
 * submitContacts, which adds contacts to the fragment's list and sends them to ContactsInfoTask
 * for verification in batches of at most 100. Calls to markSelected and onContactsError each count
 * one report, and the list is shown when that count reaches the batch count.
 */
package com.zalritro.base.referearn.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;
import appconfig.ClientInfo;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.base.R;
import com.zalritro.base.referearn.adapter.ContactAdapter;
import com.zalritro.base.referearn.listner.RecyclerItemClickListener2;
import com.zalritro.base.referearn.manager.ReferralListManager;
import com.zalritro.base.referearn.model.Contact;
import com.zalritro.base.referearn.tasks.ContactsInfoTask;
import com.zalritro.base.referearn.utils.ReferEarnUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReferEarnViaSmsFragment extends Fragment implements RecyclerItemClickListener2.ItemClickCallback2 {
    private TextView shareButton, crossButton;
    private ContactAdapter contactAdapter;
    private RecyclerView contactRecyclerView;
    private ButtonClickListener clickListener;
    private ProgressBar progressBar;
    private TextView noContactText;
    private EditText searchBox;
    private Drawable searchIcon;
    private ReferralListManager contactManager;
    private String shareAppData;
    /**
     * Read from the task_code argument and passed to loadPage; stays -1 when there are no
     * arguments.
     */
    private int taskCode = -1;
    /**
     * Counts calls to markSelected and onContactsError since the last submitContacts; compared
     * with expectedBatchCount to decide when to show the list.
     */
    private int pendingBatchCount = 0;

    /**
     * Accumulated full contact list; this same object is passed to showContacts, and markSelected
     * flips hidden flags on its elements in place.
     */
    private List<Contact> contacts = new ArrayList<>();
    /**
     * Gathers every number reported selected, duplicates included; nothing in this class removes
     * entries.
     */
    private List<String> selectedPhones = new ArrayList<>();
    /**
     * Set by submitContacts to the number of verification batches sent.
     */
    private int expectedBatchCount = 0;

   /**
    * Splits the list into consecutive chunks of at most size elements, e.g. 250 items with size
    * 100 give [0,100), [100,200), [200,250); at index 200 the end is 200 + min(50, 100) = 250.
    */
   private  List<List<Contact>> partition(List<Contact> list, int size) {
       List<List<Contact>> result = new ArrayList<>();
       int index = 0;
       while(index < list.size()) {
           int toIndex = index + Math.min(list.size() - index, size);
           // subList returns views backed by the input, so the input must not change structurally
           // while the chunks are in use.
           result.add(list.subList(index, toIndex));
           index += size;
       }
       return result;
    }


    private void initViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.loader);
        contactRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_contact);
        noContactText = (TextView) view.findViewById(R.id.tv_no_contact_found);
        shareButton = (TextView) view.findViewById(R.id.txt_view_share_ref_code);
        searchBox = (EditText) view.findViewById(R.id.edit_box_search);
        // The search icon shows at the end of the box until text is typed or the box is tapped;
        // the cursor stays hidden until the box is tapped.
        searchIcon = getResources().getDrawable(R.drawable.ic_search_24dp);
        searchBox.setCompoundDrawablesWithIntrinsicBounds(null, null, searchIcon, null);
        searchBox.setCursorVisible(false);
        crossButton = (TextView) view.findViewById(R.id.txt_view_cross);
    }

    /**
     * Sets the hidden flag on each stored contact whose mobile number is in the given list, to
     * true or false as shouldHide says; with a null list no flag changes, but the report counter
     * below still advances.
     */
    private void markSelected(List<String> selectedNumbers, boolean shouldHide) {
        if(selectedNumbers != null) {
            if(shouldHide) {
                for(Contact contact: contacts) {
                    if (selectedNumbers.contains(contact.getMobile())) {
                        // indexOf finds the first element equal to the loop item, so this updates
                        // that item unless the list holds equal contacts.
                        contacts.get(contacts.indexOf(contact)).setHidden(true);
                    }
                }
            }else {
                for(Contact contact: contacts) {
                    if (selectedNumbers.contains(contact.getMobile())) {
                        contacts.get(contacts.indexOf(contact)).setHidden(false);
                    }
                }
            }
        }

                // the list is shown once every batch has reported back
                pendingBatchCount++;
                // Exact equality, so reports past the expected count do not redisplay the list
                // until submitContacts resets the counters.
                if(pendingBatchCount == expectedBatchCount) {
                    showContacts(contacts);

            }

    }

    private void sendSms(String toNumber, String smsText) {
        // Targets the default SMS app when one is set; otherwise the system resolves the intent by
        // the sms: URI alone.
        String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(getActivity());
        final Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setType("text/plain");
        // The recipient string goes into the sms: URI as given, and the message goes in the
        // sms_body extra.
        sendIntent.setData(Uri.parse("sms:" + toNumber));
        sendIntent.putExtra("sms_body", smsText);
        if (defaultSmsPackage != null)
            sendIntent.setPackage(defaultSmsPackage);
        startActivity(sendIntent);
    }

    private void initListeners() {
        // One listener instance serves all three views and dispatches by view id.
        clickListener = new ButtonClickListener();
        crossButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        searchBox.setOnClickListener(clickListener);
    }

    /**
     * Starts a fresh full load: counters and the stored list restart, then each batch is appended
     * to the list before it is sent for verification.
     */
    private void submitContacts(List<Contact> loadedContacts) {
        pendingBatchCount = 0;
        contacts.clear();

        // An empty result skips verification and shows the empty state at once.
        if(loadedContacts.size()>0) {

                // contacts are verified in batches of at most 100
                if(loadedContacts.size() <= 100) {
                    expectedBatchCount = 1;
                    addContacts(loadedContacts);
                    ContactsInfoTask.verifyContacts(loadedContacts, getActivity(), ClientInfo.getClientId());
                }
                else {
                    List<List<Contact>> partitionedContacts = partition(loadedContacts, 100);
                    // e.g. 250 contacts give batches of 100, 100 and 50, so three reports are
                    // awaited before the list appears.
                    expectedBatchCount = partitionedContacts.size();
                    for(List<Contact> part: partitionedContacts) {
                        addContacts(part);
                        ContactsInfoTask.verifyContacts(part, getActivity(), ClientInfo.getClientId());
                    }

                }

        } else {
            showContacts(loadedContacts);
        }
    }

    /**
     * Hides the spinner and shows either the list or the no-contact text depending on whether the
     * given list is empty.
     */
    private void showContacts( List<Contact> loadedContacts) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (contactRecyclerView != null) {
            if (contactRecyclerView.getAdapter() == null) {

                if (loadedContacts.size() == 0) {
                    contactRecyclerView.setVisibility(View.GONE);
                    noContactText.setVisibility(View.VISIBLE);
                } else {
                    noContactText.setVisibility(View.GONE);
                    contactRecyclerView.setVisibility(View.VISIBLE);
                }
                // The first call creates the adapter; later calls swap its list and refresh all
                // rows.
                contactAdapter = new ContactAdapter(getActivity(), loadedContacts);
                contactRecyclerView.setAdapter(contactAdapter);
            } else {

                if (loadedContacts.size() == 0) {
                    contactRecyclerView.setVisibility(View.GONE);
                    noContactText.setVisibility(View.VISIBLE);
                } else {
                    noContactText.setVisibility(View.GONE);
                    contactRecyclerView.setVisibility(View.VISIBLE);
                }
                ((ContactAdapter) contactRecyclerView.getAdapter()).setContacts(loadedContacts);
                contactRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Empties what is displayed by giving the adapter null, creating the adapter first if none
     * exists; the stored list and the counters are left as they are.
     */
    private void clearContacts() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (contactRecyclerView != null) {
            if (contactRecyclerView.getAdapter() == null) {
                contactAdapter = new ContactAdapter(getActivity(), null);
                contactRecyclerView.setAdapter(contactAdapter);
            } else {
                ((ContactAdapter) contactRecyclerView.getAdapter()).setContacts(null);
                contactRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void onContactsFetched(List<Contact> contacts, int task) {
        if(2 == task) { // search
            // Search results are shown only once a full list has been loaded; otherwise, or when
            // there are no matches, an empty list brings up the no-contact text.
            if(this.contacts != null && this.contacts.size() >0) {
                if(contacts!= null && contacts.size() >0) {
                    showContacts(contacts);

                } else {
                    showContacts(new ArrayList<Contact>());
                }
            }else {
                showContacts(new ArrayList<Contact>());
            }
        }
      else  submitContacts(contacts);

    }

    /**
     * A failed batch still counts as a report, so the stored list is shown even when some
     * verifications fail.
     */
    public void onContactsError(String ErrorMsg) {
        DebugLog.debugTagged("ViaSmsFragment", "ErrorMsg: " + ErrorMsg);
        pendingBatchCount++;
        if(pendingBatchCount == expectedBatchCount) {
            showContacts(contacts);

        }
    }

    /**
     * Records and hides newly selected numbers; with an empty or null selection it calls
     * markSelected with null, which changes no flag but advances the report counter.
     */
    public void onSelectionChanged(List<String> selected, List<String> unselected) {

        if (selected != null && selected.size() > 0) {
            selectedPhones.addAll(selected);
            markSelected(selected, true);

        } else {
            markSelected(null, false);

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner is shown before the load; showContacts hides it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
         if (contactManager != null) {
             // taskCode is the value read from the arguments in onCreateView, or -1.
             contactManager.loadPage(taskCode);
         }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contactRecyclerView.setLayoutManager(mLayoutManager);
        // With nested scrolling disabled, the list does not dispatch nested scroll events to its
        // parent.
        contactRecyclerView.setNestedScrollingEnabled(false);
        contactRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener2(getActivity(), contactRecyclerView, this));
        ReferEarnUtil.DividerItemDecoration dividerItemDecoration = new ReferEarnUtil.DividerItemDecoration(getActivity());
        // Dividers start 70dp from the left edge, converted to pixels.
        dividerItemDecoration.LeftMargin(PixelUtil.dpToPx(getActivity(), 70));
        contactRecyclerView.addItemDecoration(dividerItemDecoration);

    }

    @Override
    public void onClick(View view, final int position) {
        // -1 is RecyclerView.NO_POSITION, which is reported when a tap cannot be mapped to a row.
        if(contactRecyclerView != null && contactRecyclerView.getAdapter()!= null && position != -1) {
            final Contact selectedContact = ((ContactAdapter) contactRecyclerView.getAdapter()).getContacts().get(position);
            // Hidden contacts ignore taps; other taps toggle selection through the manager and
            // redraw only that row.
            if(!selectedContact.isHidden()) {
                if (contactManager != null)
                    contactManager.toggleSelection(selectedContact);
                contactRecyclerView.getAdapter().notifyItemChanged(position);

            }
        }
        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_via_sms, container, false);
        initViews(view);
        if (getArguments() != null) {

            // Missing keys fall back to an empty message and task code -1.
            shareAppData = getArguments().getString("share_app_data_key", "");
            taskCode = getArguments().getInt("task_code", -1);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter unregisters the list view from it when the fragment is destroyed.
        if(contactRecyclerView != null)
            contactRecyclerView.setAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every row each time the fragment resumes, if an adapter exists.
        if (contactRecyclerView != null && contactRecyclerView.getAdapter() != null)
            contactRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private List<Contact> getContacts() {
        return contacts;
    }
    private void addContacts(List<Contact> contacts) {
        this.contacts.addAll(contacts);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners need the views found in onCreateView, which has already run by this point.
        initListeners();
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing removes the search icon, and clearing the text does not restore it; the
                // cross becomes INVISIBLE, so it keeps its layout space.
                if (s.length() > 0) {
                    searchBox.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    crossButton.setVisibility(View.VISIBLE);
                } else {
                    crossButton.setVisibility(View.INVISIBLE);
                }
                if(contactManager != null) {
                    // Every text change searches with code 2, the code onContactsFetched treats as
                    // a search result.
                    contactManager.search(s+"",2);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public void setContactManager(ReferralListManager contactManager) {
        this.contactManager = contactManager;
    }

    /**
     * Handles the share button, a tap on the search box and the cross button, telling them apart
     * by view id; contactManager must be set before the share or cross button is tapped.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.txt_view_share_ref_code) {
                    // The manager's keys string is used as the SMS recipient; null or empty means
                    // nothing is selected.
                    String selectedPhones = contactManager.getSelectedKeys();
                    if (selectedPhones != null && !selectedPhones.isEmpty()) {
                        sendSms(selectedPhones, shareAppData);
                        // Selection is reset only after the SMS app has been launched.
                        contactManager.resetSelection();
                    } else {
                        CommonUtils.displayErrorMessage(ReferEarnViaSmsFragment.this.getActivity(), "Please select at least one contact", false);
                    }
            } else if (id == R.id.edit_box_search) {
                    searchBox.requestFocusFromTouch();
                    searchBox.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    searchBox.setCursorVisible(true);
            } else if (id == R.id.txt_view_cross) {
                    // Clearing the text also fires the watcher, which hides the cross; a search
                    // with an empty query follows.
                    searchBox.setText("");
                    contactManager.search("",2);
            }
        }
    }
}
