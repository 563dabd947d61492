package app.util.flight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import filtermodel.BusOperator;
import filtermodel.CountFilterOption;
import filtermodel.DropOffPoint;
import app.logging.DebugLog;

/**
 * Turns server option lists into filter options. Every list begins with a "Select All" entry.
 */
public class FilterUtil {

    /**
     * Each element is either a JSONObject or a map. Only the first key of each element becomes an
     * option, with that key as the name and its value as the value.
     */
    public static ArrayList<BusOperator> buildStringFilters(List<Object> stringOptions) {
        ArrayList<BusOperator> busOptions = new ArrayList<BusOperator>();
        BusOperator clearFilter = new BusOperator();

        // The lines below create a clear filter which will
        // be shown on top of all the available options.
        clearFilter.setId(0);
        // The "Select All" entry is always at index 0 and starts unselected, even when the input
        // is null or empty.
        clearFilter.setValue("-1000");
        clearFilter.setName("Select All");
        clearFilter.setSelected(false);

        busOptions.add(clearFilter);

        // Null input returns a list holding only the "Select All" entry.
        if (stringOptions != null) {
            JSONArray jsonArray = new JSONArray(stringOptions);
            boolean jsonObject = false;
            try {
                // The element type is decided from element 0 only. Every later element is read the
                // same way.
                if (jsonArray.length() > 0 && (jsonArray.get(0) instanceof JSONObject)) {
                    jsonObject = true;
                } else {
                    jsonObject = false;
                }
            } catch (JSONException exception) {
                // If reading element 0 fails, the flag stays false and all elements take the map
                // branch.
                DebugLog.infoTagged("FilterUtil", "JSON Exception");
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    if (!jsonObject) {
                        // A ClassCastException here is not a JSONException, so it is not caught
                        // and ends the whole method.
                        LinkedHashMap<String, String> filterList = (LinkedHashMap<String, String>) jsonArray.get(i);
                        Set<String> keys = filterList.keySet();
                        BusOperator busOption = new BusOperator();
                        // Only the first key of each entry is used.
                        Iterator<String> keyIterator = keys.iterator();
                        if (keyIterator.hasNext()) {
                            String serverKey = keyIterator.next();
                            String value = filterList.get(serverKey);
                            // An entry with a null key or value is skipped. Added options never
                            // get an id set.
                            if (serverKey != null && value != null) {
                                busOption.setValue(value);
                                busOption.setName(serverKey);
                                busOptions.add(busOption);
                            }
                        }
                    } else {
                        Iterator<String> it = jsonArray.getJSONObject(i).keys();
                        BusOperator busOption = new BusOperator();
                        if (it.hasNext()) {
                            String serverKey = it.next();
                            // getString throws a JSONException when the key is missing, and the
                            // catch below skips only that element.
                            String value = jsonArray.getJSONObject(i).getString(serverKey);
                            if (serverKey != null && value != null) {
                                busOption.setValue(value);
                                busOption.setName(serverKey);
                                busOptions.add(busOption);
                            }
                        }
                    }
                } catch (JSONException exception) {
                    // A failing element is skipped and the loop continues with the next one.
                    DebugLog.error(exception.getMessage());
                }
            }
        }
        return busOptions;
    }

    /**
     * Same shape as buildStringFilters, but values are parsed to int. This method has no null
     * check on intOptions.
     */
    public static ArrayList<DropOffPoint> buildIntFilters(List<Object> intOptions) {

        ArrayList<DropOffPoint> holder = new ArrayList<DropOffPoint>();
        DropOffPoint cFilterOption = new DropOffPoint();

        // The lines below create a clear filter which will
        // be shown on top of all the available options.
        cFilterOption.setId(0);
        cFilterOption.setValue(-1000);
        cFilterOption.setName("Select All");
        cFilterOption.setSelected(false);

        holder.add(cFilterOption);

        JSONArray jsonArray = new JSONArray(intOptions);
        boolean checkIfJsonListisObject = false;
        try {
            if (jsonArray.length() > 0 && (jsonArray.get(0) instanceof JSONObject)) {
                checkIfJsonListisObject = true;
            } else {
                checkIfJsonListisObject = false;
            }
        } catch (JSONException e1) {
            DebugLog.infoTagged("FilterUtil", "JSON Exception");
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                if (!checkIfJsonListisObject) {

                    LinkedHashMap<String, String> filterList = (LinkedHashMap<String, String>) jsonArray.get(i);
                    Set<String> keys = filterList.keySet();
                    DropOffPoint cfilterOption = new DropOffPoint();
                    // Only the first key of each entry is used.
                    Iterator<String> keyIterator = keys.iterator();
                    if (keyIterator.hasNext()) {
                        String serverKey = keyIterator.next();
                        String value = filterList.get(serverKey);
                        if (serverKey != null && value != null) {
                            // A non-numeric value throws NumberFormatException, which the
                            // JSONException catch does not handle, so the whole build fails.
                            cfilterOption.setValue(Integer.parseInt(value));
                            cfilterOption.setName(serverKey);
                            holder.add(cfilterOption);
                        }
                    }
                } else {
                    Iterator<String> it = jsonArray.getJSONObject(i).keys();
                    DropOffPoint cFilterOption1 = new DropOffPoint();
                    if (it.hasNext()) {
                        String serverKey = it.next();
                        String value = jsonArray.getJSONObject(i).getString(serverKey);
                        if (serverKey != null && value != null) {
                            // As in the map branch, a non-numeric value ends the method instead of
                            // skipping this element.
                            cFilterOption1.setValue(Integer.parseInt(value));
                            cFilterOption1.setName(serverKey);
                            holder.add(cFilterOption1);
                        }
                    }
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }
        return holder;
    }

    /**
     * Same shape as buildIntFilters, but it produces CountFilterOption entries.
     */
    public static ArrayList<CountFilterOption> buildCountFilters(List<Object> countOptions) {

        ArrayList<CountFilterOption> holder = new ArrayList<CountFilterOption>();
        CountFilterOption cFilterOption = new CountFilterOption();

        // The lines below create a clear filter which will
        // be shown on top of all the available options.
        cFilterOption.setId(0);
        cFilterOption.setValue(-1000);
        cFilterOption.setName("Select All");
        cFilterOption.setSelected(false);

        holder.add(cFilterOption);

        JSONArray jsonArray = new JSONArray(countOptions);
        boolean checkIfJsonListisObject = false;
        try {
            if (jsonArray.length() > 0 && (jsonArray.get(0) instanceof JSONObject)) {
                checkIfJsonListisObject = true;
            } else {
                checkIfJsonListisObject = false;
            }
        } catch (JSONException e1) {
            DebugLog.infoTagged("FilterUtil", "JSON Exception");
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                if (!checkIfJsonListisObject) {

                    LinkedHashMap<String, String> filterList = (LinkedHashMap<String, String>) jsonArray.get(i);
                    Set<String> keys = filterList.keySet();
                    CountFilterOption cfilterOption = new CountFilterOption();
                    // Only the first key of each entry is used.
                    Iterator<String> keyIterator = keys.iterator();
                    if (keyIterator.hasNext()) {
                        String serverKey = keyIterator.next();
                        String value = filterList.get(serverKey);
                        if (serverKey != null && value != null) {
                            // A non-numeric value throws NumberFormatException, which is not
                            // caught here, so the build ends.
                            cfilterOption.setValue(Integer.parseInt(value));
                            cfilterOption.setName(serverKey);
                            holder.add(cfilterOption);
                        }
                    }
                } else {
                    Iterator<String> it = jsonArray.getJSONObject(i).keys();
                    CountFilterOption cFilterOption1 = new CountFilterOption();
                    if (it.hasNext()) {
                        String serverKey = it.next();
                        String value = jsonArray.getJSONObject(i).getString(serverKey);
                        if (serverKey != null && value != null) {
                            // A non-numeric value here also escapes the per-element catch.
                            cFilterOption1.setValue(Integer.parseInt(value));
                            cFilterOption1.setName(serverKey);
                            holder.add(cFilterOption1);
                        }
                    }
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }
        return holder;
    }

}
