/*
 * Shows a dialog listing ISD codes, ISO codes or states, chosen by a type string, and reports the
 * picked entry to a listener. onAttach takes the host activity as the listener unless one was
 * already set, and onCreate builds and fills the list. onCreateDialog wraps that list in an
 * AlertDialog, so it relies on contentView, codeType and adapter from onCreate. The list comes
 * from a SharedPreferences cache when that holds entries; otherwise a raw JSON resource is parsed,
 * sorted by name, cached and shown.
 */
package com.zalritro.utilities.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zalritro.utilities.R;
import com.zalritro.utilities.adapters.CountryCodeAdapter;
import com.zalritro.utilities.domains.CountryCodes;
import com.zalritro.utilities.utils.UtilitySharedPreference;
import com.zalritro.utilities.utils.ValidationUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryCodePickerFragment extends DialogFragment {
    private ListView listView;
    private View contentView;
    private LayoutInflater layoutInflater;
    /**
     * Receives the button results; set by setListener before attach, or taken from the host
     * activity in onAttach.
     */
    private CountryPickerListener pickerListener;
    /**
     * One of STATE_TYPE, ISD_TYPE or ISO_TYPE; it picks the cache, raw resource, title and result
     * format, and is ISD_TYPE when the fragment has no arguments.
     */
    private String codeType;
    /**
     * List position to highlight, or -1 for none; a per-type default is set in onCreate and
     * replaced by the user's choice when Set is pressed.
     */
    private int selectedIndex = -1;
    private CountryCodeAdapter adapter;
    public static final String STATE_TYPE = "state";
    public static final String ISD_TYPE = "isd";
    public static final String ISO_TYPE = "iso";
    private static final String COUNTRY_CODE_TYPE_KEY = "country_code_type";


    /**
     * Returns the cached list for the current type, or null when the type matches none of the
     * three constants; onCreate treats null and an empty list alike.
     */
    private List<CountryCodes> getCountryCodes() {
        List<CountryCodes> countryCodes = null;

        if (codeType != null && codeType.equals(ISD_TYPE)) {
            countryCodes = UtilitySharedPreference.getCountryCodesData(getActivity());
        } else if (codeType != null && codeType.equals(ISO_TYPE)) {
            countryCodes = UtilitySharedPreference.getCountryISOCodesData(getActivity());
        } else if (codeType != null && codeType.equals(STATE_TYPE)) {
            countryCodes = UtilitySharedPreference.getStatesData(getActivity());
        }

        return countryCodes;
    }

    /**
     * Sets a default only while nothing is selected, so a choice made with Set on this instance
     * survives another onCreate; states start at the first entry.
     */
    private void initDefaultSelection() {

        if (selectedIndex != -1) {
            return;
        }

        if (codeType != null && codeType.equals(ISD_TYPE)) {
            selectedIndex = 93;
        } else if (codeType != null && codeType.equals(ISO_TYPE)) {
            selectedIndex = 104;
        } else if (codeType != null && codeType.equals(STATE_TYPE)) {
            selectedIndex = 0;
        }

    }

    /**
     * Sets no arguments, so onCreate falls back to ISD_TYPE, and onAttach keeps this listener
     * instead of casting the activity.
     */
    public static CountryCodePickerFragment newInstanceWithListener(CountryPickerListener listener) {
        CountryCodePickerFragment instance = new CountryCodePickerFragment();
        instance.setListener(listener);

        return instance;
    }

    /**
     * The type travels in the arguments bundle, and the listener then comes from the host activity
     * in onAttach.
     */
    public static CountryCodePickerFragment newInstanceWithType(String type) {
        CountryCodePickerFragment instance = new CountryCodePickerFragment();
        Bundle args = new Bundle();
        args.putString(COUNTRY_CODE_TYPE_KEY, type);
        instance.setArguments(args);
        return instance;
    }

    private void populateList(List<CountryCodes> list) {
        // Orders by lowercased name so case does not matter: plain compareTo puts "Banana" before
        // "apple", since 'B' sorts before 'a', while this puts "apple" first; the cache stores
        // this order.
        Collections.sort(list, new Comparator<CountryCodes>() {

            @Override
            public int compare(CountryCodes v1, CountryCodes v2) {
                return v1.getCountryName().toLowerCase(Locale.US).compareTo(v2.getCountryName().toLowerCase(Locale.US));
            }

        });

        // Caches the sorted list for this type, so the next onCreate reads it instead of parsing
        // the raw resource again.
        if (codeType.equals(ISD_TYPE)) {
            UtilitySharedPreference.storeCountryCodesData(getActivity(), list);

        } else if (codeType.equals(ISO_TYPE)) {
            UtilitySharedPreference.storeCountryISOCodesData(getActivity(), list);
        } else if (codeType.equals(STATE_TYPE)) {
            UtilitySharedPreference.storeStatesData(getActivity(), list);
        }

        adapter = new CountryCodeAdapter(getActivity(), android.R.id.text1, list, codeType);
        listView.setAdapter(adapter);

        // onCreate sets the default before parsing, so here it is applied: the list scrolls to it
        // and the adapter marks it.
        if (selectedIndex != -1) {
            listView.setSelection(selectedIndex);
            adapter.setSelectedPosition(selectedIndex);
        }

    }
    /**
     * Parses a JSON array of country codes from the stream, caches it and shows it in the list.
     */
    public List<CountryCodes> parseCountryCodes(InputStream inputStream) {
        List<CountryCodes> countrycodes = null;
        JsonReader reader = null;
        try {
            countrycodes = new ArrayList<CountryCodes>();
            reader = new JsonReader(new InputStreamReader(
                    inputStream, "UTF-8"));
            reader.beginArray();
            while (reader.hasNext()) {
                countrycodes.add(new Gson().fromJson(reader, CountryCodes.class));
            }
            reader.endArray();

            // Only reached when the whole array was read; on an IOException nothing is cached or
            // shown, and the entries read so far are still returned.
            populateList(countrycodes);

        } catch (IOException e) {

        } finally {
            // Closing the reader also closes the wrapped stream, whether or not parsing failed; a
            // close error is ignored.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
        return countrycodes;
    }

    @Override
    public void onActivityCreated(Bundle b) {
        ValidationUtils.hideSoftKeyBoard(getActivity());
        super.onActivityCreated(b);

    }

    /**
     * Casts the host activity to the picker listener unless a listener was already set.
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (pickerListener != null) {
            return;
        }

        try {
            pickerListener = (CountryPickerListener) activity;
        } catch (ClassCastException e) {
            // A host that does not implement CountryPickerListener fails here with a
            // ClassCastException naming the activity.
            throw new ClassCastException(activity.toString() + " must implement OnDialogButtonClickListener");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        // Inflated with no parent; the view is handed to the dialog later through setView in
        // onCreateDialog.
        layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.isdcode_picker_layout, null);
        listView = (ListView) contentView.findViewById(R.id.isdcode_listview);
        RelativeLayout.LayoutParams params;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // The list is as wide as the display and half as tall, e.g. a 1080 by 1920 display gives a
        // 1080 by 960 list.
        int height = display.getHeight() / 2;

        params = new RelativeLayout.LayoutParams(width, height);
        listView.setLayoutParams(params);
        if (getArguments() != null ) {
            codeType = getArguments().getString(COUNTRY_CODE_TYPE_KEY);
        } else {
            codeType = ISD_TYPE;
        }
        List<CountryCodes> countryCodesList = getCountryCodes();
        initDefaultSelection();

        if (countryCodesList != null && !countryCodesList.isEmpty()) {
            adapter = new CountryCodeAdapter(getActivity(), android.R.id.text1, countryCodesList, codeType);
            listView.setAdapter(adapter);

            if (selectedIndex != -1) {
                listView.setSelectionFromTop(selectedIndex, 0);
                adapter.setSelectedPosition(selectedIndex);
            }
        } else {
            // No cached entries: parse the raw resource for the type, which also caches and shows
            // it; an unmatched type leaves the list without an adapter.
            if (codeType != null && codeType.equals(ISD_TYPE)) {
                parseCountryCodes(getResources().openRawResource(R.raw.isdcountrycode));

            } else if (codeType != null && codeType.equals(ISO_TYPE)) {
                parseCountryCodes(getResources().openRawResource(R.raw.isocountrycode));

            } else if (codeType != null && codeType.equals(STATE_TYPE)) {
                parseCountryCodes(getResources().openRawResource(R.raw.indianstatecode));

            }

        }
    }

    /**
     * This is overriden method of DialogFragment
     *
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String title = "";

        // Title by type; it stays empty when codeType matches none of the constants.
        if (codeType.equals(ISD_TYPE)) {
            title = getResources().getString(R.string.isd_country_code_dialog_title);
        } else if (codeType.equals(ISO_TYPE)) {
            title = getResources().getString(R.string.iso_country_code_dialog_title);
        } else if (codeType.equals(STATE_TYPE)) {
            title = getResources().getString(R.string.state_dialog_title);
        }

        AlertDialog isdDialog = new AlertDialog.Builder(getActivity()).setTitle(title)
                .setPositiveButton("Set", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int whichButton) {
                        // With nothing selected the listener is not called, though the dialog
                        // still closes as for any AlertDialog button.
                        if (adapter == null || adapter.getSelectedPosition() == -1) {
                            return;
                        }
                        // Kept so this choice becomes the default if the list is built again on
                        // this instance.
                        selectedIndex = adapter.getSelectedPosition();

                        // States report name, code and serial number joined by "--", e.g. "Goa",
                        // "GA" and 7 give "Goa--GA--7"; other types send the code with a leading
                        // plus, e.g. "44" gives "+44".
                        if ("state".equals(codeType)) {
                            pickerListener.onClickPositiveButton(adapter.getItem(selectedIndex).getCountryName() + "--" + adapter.getItem(selectedIndex).getCountryCode() + "--" + adapter.getItem(selectedIndex).getSlNo());
                        } else {
                            pickerListener.onClickPositiveButton("+" + adapter.getItem(selectedIndex).getCountryCode());

                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        pickerListener.onClickNegetiveButton();
                    }
                }).setView(contentView).create();

        return isdDialog;

    }

    /**
     * This is custom defined listener for this dialog fragment in order to communicate with calling activity
     * Activity which implements this customized listener will communicate from this class.
     *
     *
     *
     */
    public static interface CountryPickerListener {
        /**
         * Gets "+code" from ISD and ISO pickers, or "name--code--serial" from the state picker.
         */
        void onClickPositiveButton(String countryCode);

        void onClickNegetiveButton();
    }


    /**
     * Sets the listener that receives the dialog's button clicks.
     *
     *
     */
    public void setListener(CountryPickerListener listener) {
        pickerListener = listener;
    }

    /**
     * This is the overriden method of DialogFragment class which get called when resources of the calling class are getting release
     *
     *
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
