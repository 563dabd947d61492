/*
 * Holds the contact list for the referral screen, tracks which contacts the user has picked, and
 * relays results from ContactsInfoTask to a single ListUpdateListener. Fetching and searching go
 * to the task with an inner callback. On a type 3 result the callback caches the list, and later
 * loadPage calls serve that cache straight to the listener. Selection is kept as mobile numbers in
 * a map and mirrored in each Contact's expanded flag. Call setUpdateListener before loading or
 * searching, because the listener is called without a null check.
 */
package com.zalritro.base.referearn.manager;

import android.content.Context;

import com.zalritro.base.referearn.model.Contact;
import com.zalritro.base.referearn.tasks.ContactsInfoTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferralListManager {
    /**
     * Keyed and valued by mobile number, so picking the same number twice counts once.
     */
    private Map<String, String> selectedKeys;
    private TaskResultCallback taskCallback;
    /**
     * Stays null until the task reports a type 3 result. loadPage, search, resetSelection and
     * submitContacts all read it.
     */
    private List<Contact> contacts;
    /**
     * Holds the last map handed back through onContactsSaved.
     */
    private Map<String, String> responseMap;
    private Map<Integer, Contact> itemsById;
    private List<Contact> earnedItems;
    private List<Contact> pendingItems;
    private Context context;
    private ContactsInfoTask referralTasks;
    private ListUpdateListener updateListener;                        //listener to listen for fetched data


    public ReferralListManager(Context context) {
        this.context = context;
        selectedKeys = new HashMap<>();
        taskCallback = new TaskResultCallback();
        itemsById = new HashMap<>();
        earnedItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
        referralTasks = new ContactsInfoTask(this.context);

    }

    /**
     * Appends a semicolon after each selected number. For example, picks 111 and 222 give 111;222;
     * or 222;111;, in HashMap order rather than pick order. No picks give an empty string.
     */
    public String getSelectedKeys() {
        StringBuilder builder = new StringBuilder();

        if (selectedKeys.size() > 0) {
            for (String key : selectedKeys.keySet()) {
                builder.append(key);
                builder.append(";");
            }
        }
        return builder.toString();
    }

    public int getSelectedCount() {
        if (selectedKeys != null && selectedKeys.size() > 0)
            return selectedKeys.size();
        return 0;
    }

    /**
     * Serves the cached list only when it has entries; otherwise it asks the task to fetch again.
     * On the cached path the listener's id argument is this position, while on the fetch path it
     * is the result type.
     */
    public void loadPage(int position) {
        if (contacts != null && contacts.size() > 0) {
            updateListener.onListUpdated(contacts, position);
        } else
            referralTasks.fetchPage(position, taskCallback);
    }

    /**
     * Posts the cached list with type 1, then clears the key map. Each Contact keeps its expanded
     * flag.
     */
    public void resetSelection() {
        referralTasks.postContacts(contacts, 1);
        selectedKeys.clear();

    }

    /**
     * A null or empty query skips the task and hands the full cached list back with position as
     * the id. Otherwise the task searches within the cached contacts and answers through the
     * callback.
     */
    public void search(String s, int position) {
        if (s != null && !s.isEmpty())
            referralTasks.search(position, contacts, taskCallback, s);
        else
            updateListener.onListUpdated(contacts, position);

    }

    /**
     * The expanded flag doubles as the selection mark: the first toggle adds the contact's mobile
     * number and the next removes it. Two contacts sharing a number share one key, so unselecting
     * either one drops the key for both.
     */
    public void toggleSelection(Contact contact) {
        if (contact != null) {
            if (contact.isExpanded()) {
                contact.setExpanded(false);
                selectedKeys.remove(contact.getMobile());

            } else {
                contact.setExpanded(true);
                selectedKeys.put(contact.getMobile(), contact.getMobile());
            }
        }

    }

    public void setUpdateListener(ListUpdateListener ul) {
        updateListener = ul;
    }

    public Map<Integer, Contact> getItemsById() {
        return itemsById;
    }

    public List<Contact> getEarnedItems() {
        return earnedItems;
    }

    public List<Contact> getPendingItems() {
        return pendingItems;
    }

    public boolean hasSelection() {
        return selectedKeys != null && selectedKeys.size() > 0;
    }

    private Map<Integer, Contact>buildItemMap(){
        return null;
    }

    public void setItemsById(Map<Integer, Contact> map) {
        this.itemsById = map;
    }


    public void submitContacts() {
        // Passes the cached list, which is null before any type 3 result, to the task.
        referralTasks.postFallback(contacts);
    }

    private class TaskResultCallback implements ContactsInfoTask.ContactsTaskListener{
        @Override
        public void onContactsResult(List<Contact> list, int type) {
            // Types 1, 2 and 5 are relayed unchanged. Only type 3 also replaces the cached list,
            // and any other type is dropped without notice.
            switch (type) {
                case 1:
                    updateListener.onListUpdated(list, type);
                    break;

                case 2:
                    updateListener.onListUpdated(list, type);
                    break;

                case 3:
                    contacts = list;
                    updateListener.onListUpdated(list, type);
                    break;

                case 5:
                    updateListener.onListUpdated(list, type);
                    break;
            }

        }

        @Override
        public void onContactsSaved(Map<String, String> responseContacts) {
            responseMap = responseContacts;

        }
    }

    public interface ListUpdateListener {
        void onListUpdated(List<Contact> result, int id);
    }
}
