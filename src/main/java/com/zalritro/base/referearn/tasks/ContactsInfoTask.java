package com.zalritro.base.referearn.tasks;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.base.referearn.model.Contact;
import com.zalritro.base.referearn.model.ContactDelta;
import com.zalritro.base.referearn.model.PhoneNumber;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.logging.DebugLog;

/**
 * The phone-contact work of refer-via-SMS: reads the phone's contacts (one entry a mobile number,
 * in name order) off the main thread, searches them, clears a selection, keeps the synced contacts
 * as a delta against the last sync, and asks the server which numbers already have an account.
 * Results reach the ContactsTaskListener on the main thread with the task code the caller gave.
 */
public class ContactsInfoTask {

    private static final String PREFS = "refer_earn_contacts";
    private static final String KEY_SYNCED = "synced_contacts";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The listener of the last fetch or search: postContacts and postFallback answer it. */
    private ContactsTaskListener listener;

    public ContactsInfoTask(Context context) {
        this.context = context;
    }

    /** Reads the phone's contacts and answers them under the given task code. */
    public void fetchPage(final int taskCode, final ContactsTaskListener taskListener) {
        this.listener = taskListener;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                List<Contact> contacts;
                try {
                    contacts = readContacts(context.getContentResolver());
                } catch (RuntimeException e) {
                    // No permission to read contacts: an empty list shows the no-contact text.
                    DebugLog.error(e.getMessage());
                    contacts = new ArrayList<>();
                }
                deliver(taskListener, contacts, taskCode);
            }
        });
    }

    /** The contacts whose name or number holds the query (case-insensitive). */
    public void search(int taskCode, List<Contact> contacts, ContactsTaskListener taskListener, String query) {
        this.listener = taskListener;
        List<Contact> found = new ArrayList<>();
        if (contacts != null) {
            String needle = query.trim().toLowerCase(Locale.ROOT);
            for (Contact contact : contacts) {
                String name = contact.getContactName() == null ? "" : contact.getContactName().toLowerCase(Locale.ROOT);
                String mobile = contact.getMobile() == null ? "" : contact.getMobile();
                if (name.contains(needle) || mobile.contains(needle)) {
                    found.add(contact);
                }
            }
        }
        deliver(taskListener, found, taskCode);
    }

    /** Clears the selection marks of the contacts and answers them again under the task code. */
    public void postContacts(List<Contact> contacts, int taskCode) {
        List<Contact> list = contacts == null ? new ArrayList<Contact>() : contacts;
        for (Contact contact : list) {
            contact.setExpanded(false);
        }
        if (listener != null) {
            deliver(listener, list, taskCode);
        }
    }

    /**
     * Keeps the contacts as the last synced set and reports the numbers synced (mobile to name);
     * the change against the previous sync is logged as a ContactDelta.
     */
    public void postFallback(List<Contact> contacts) {
        final List<Contact> list = contacts == null ? new ArrayList<Contact>() : new ArrayList<>(contacts);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Map<String, String> previous = new Gson().fromJson(prefs.getString(KEY_SYNCED, "{}"),
                new TypeToken<LinkedHashMap<String, String>>() { }.getType());
        final Map<String, String> synced = new LinkedHashMap<>();
        List<Contact> added = new ArrayList<>();
        for (Contact contact : list) {
            synced.put(contact.getMobile(), contact.getContactName());
            if (!previous.containsKey(contact.getMobile())) {
                added.add(contact);
            }
        }
        List<Contact> deleted = new ArrayList<>();
        for (Map.Entry<String, String> old : previous.entrySet()) {
            if (!synced.containsKey(old.getKey())) {
                Contact gone = new Contact();
                gone.setMobile(old.getKey());
                gone.setContactName(old.getValue());
                deleted.add(gone);
            }
        }
        ContactDelta delta = new ContactDelta();
        delta.setAdded(added);
        delta.setDeleted(deleted);
        delta.setDelta(!previous.isEmpty());
        delta.setSsoToken(SharedPreferenceForLogin.getSSOToken(context));
        DebugLog.debug("contact sync: " + added.size() + " added, " + deleted.size() + " deleted");
        prefs.edit().putString(KEY_SYNCED, new Gson().toJson(synced)).apply();
        if (listener != null) {
            final ContactsTaskListener target = listener;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    target.onContactsSaved(synced);
                }
            });
        }
    }

    /**
     * Asks the server which of the contacts' numbers already have an account; the activity (the
     * call's CallbackObject) gets the registered and unregistered numbers under REQUEST_CODE_ONE.
     */
    public static void verifyContacts(List<Contact> contacts, FragmentActivity activity, String networkTag) {
        List<PhoneNumber> numbers = new ArrayList<>();
        for (Contact contact : contacts) {
            PhoneNumber number = new PhoneNumber();
            number.setIsd(contact.getIsd());
            number.setMobile(contact.getMobile());
            numbers.add(number);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("phoneNumbers", numbers);
        String ssoToken = SharedPreferenceForLogin.getSSOToken(activity);
        YatraService.getYatraVerifiedContactService(RequestBuilder.buildYatraVerifiedContactRequest(ssoToken),
                RequestCodes.REQUEST_CODE_ONE, activity, (CallbackObject) activity, new Gson().toJson(body), networkTag);
    }

    private void deliver(final ContactsTaskListener taskListener, final List<Contact> contacts, final int taskCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                taskListener.onContactsResult(contacts, taskCode);
            }
        });
    }

    /** One Contact a distinct mobile number, digits only, with its ISD code when one is given. */
    private static List<Contact> readContacts(ContentResolver resolver) {
        Map<String, Contact> byMobile = new LinkedHashMap<>();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
        Cursor cursor = resolver.query(uri, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String raw = cursor.getString(1);
                if (raw == null) {
                    continue;
                }
                String digits = raw.replaceAll("[^0-9+]", "");
                String isd = null;
                if (digits.startsWith("+") && digits.length() > 10) {
                    isd = digits.substring(1, digits.length() - 10);
                    digits = digits.substring(digits.length() - 10);
                } else if (digits.startsWith("0") && digits.length() == 11) {
                    digits = digits.substring(1);
                }
                if (digits.length() < 10 || byMobile.containsKey(digits)) {
                    continue;
                }
                Contact contact = new Contact();
                contact.setMobile(digits);
                contact.setIsd(isd);
                contact.setContactName(name);
                contact.setDisplayName(initials(name));
                String photo = cursor.getString(2);
                if (photo != null) {
                    contact.setPhotoUri(Uri.parse(photo));
                }
                byMobile.put(digits, contact);
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(byMobile.values());
    }

    /** "Asha Rao" gives "AR", "asha" gives "A". */
    private static String initials(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        StringBuilder initials = new StringBuilder();
        for (String part : name.trim().split("\\s+")) {
            if (initials.length() < 2 && !part.isEmpty()) {
                initials.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return initials.toString();
    }

    public interface ContactsTaskListener {
        void onContactsResult(List<Contact> list, int type);

        void onContactsSaved(Map<String, String> responseContacts);
    }
}
