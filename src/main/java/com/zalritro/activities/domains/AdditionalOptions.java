/*
 * Carries the extra options offered for an activity, per pax and per booking, together with the
 * options picked, and supports both Gson and Java serialization. Gson maps the two option lists
 * directly and routes the two selected-option arrays through the nested JSONArrayAdapter. For Java
 * serialization, serialPersistentFields restricts the default fields to the two lists. writeObject
 * and readObject then handle the two arrays as strings, in a fixed order.
 */
package com.zalritro.activities.domains;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * org.json.JSONArray does not implement Serializable, so Java serialization writes the two
 * JSONArray fields as their JSON text (writeObject/readObject). The option lists serialize because
 * PerPaxOptions and PerBookingOptions do.
 */
public class AdditionalOptions implements Serializable{

    /**
     * Null unless the JSON has perPaxOptions. It is written by the default serialization because
     * it is named in serialPersistentFields.
     */
    @SerializedName("perPaxOptions")
    private List<PerPaxOptions> perPaxOptions = null;

    @SerializedName("perBookingOptions")
    private List<PerBookingOptions> perBookingOptions = null;

    /**
     * The selected options are kept as org.json arrays rather than Gson-mapped lists, under the
     * keys perPaxOptionSelected and perBookingOptionSelected. JSONArrayAdapter reads and writes
     * them as JSON arrays.
     */
    @JsonAdapter(JSONArrayAdapter.class)
    @SerializedName("perPaxOptionSelected")
    private JSONArray jsonObjectPerPaxSelected;

    @JsonAdapter(JSONArrayAdapter.class)
    @SerializedName("perBookingOptionSelected")
    private JSONArray jsonObjectPerBookingSelected;

    /**
     * Gson uses this no-argument constructor to create instances, so the null initializers above
     * run before fields are filled.
     */
    public AdditionalOptions() {
    }

    public JSONArray getJsonObjectPerBookingSelected() {
        return jsonObjectPerBookingSelected;
    }

    public JSONArray getJsonObjectPerPaxSelected() {
        return jsonObjectPerPaxSelected;
    }

    public List<PerBookingOptions> getPerBookingOptions() {
        return perBookingOptions;
    }

    public List<PerPaxOptions> getPerPaxOptions() {
        return perPaxOptions;
    }

    public void setJsonObjectPerBookingSelected(JSONArray jsonObjectPerBookingSelected) {
        this.jsonObjectPerBookingSelected = jsonObjectPerBookingSelected;
    }

    public void setJsonObjectPerPaxSelected(JSONArray jsonObjectPerPaxSelected) {
        this.jsonObjectPerPaxSelected = jsonObjectPerPaxSelected;
    }

    public void setPerBookingOptions(List<PerBookingOptions> perBookingOptions) {
        this.perBookingOptions = perBookingOptions;
    }

    public void setPerPaxOptions(List<PerPaxOptions> perPaxOptions) {
        this.perPaxOptions = perPaxOptions;
    }

    @Override
    public String toString() {
        return "AdditionalOptions{" +
                "perPaxOptions=" + perPaxOptions +
                ", perBookingOptions=" + perBookingOptions +
                ", jsonObjectPerPaxSelected=" + jsonObjectPerPaxSelected +
                ", jsonObjectPerBookingSelected=" + jsonObjectPerBookingSelected +
                '}';
    }

    /**
     * Only these two names take part in defaultWriteObject and defaultReadObject, which keeps the
     * JSONArray fields out of the default stream. The names and types must match the fields for
     * their values to be copied.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("perPaxOptions", List.class),
            new ObjectStreamField("perBookingOptions", List.class)};

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Written after the default fields. A null array is written as a null object, so it reads
        // back as null.
        out.writeObject(jsonObjectPerPaxSelected == null ? null : jsonObjectPerPaxSelected.toString());
        out.writeObject(jsonObjectPerBookingSelected == null ? null : jsonObjectPerBookingSelected.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must read in the same order writeObject wrote: per-pax text first, then per-booking.
        String perPaxSelected = (String) in.readObject();
        String perBookingSelected = (String) in.readObject();
        try {
            // Text that is not a valid JSON array raises JSONException, which is rethrown as
            // InvalidObjectException so the caller sees an ordinary deserialization failure.
            jsonObjectPerPaxSelected = perPaxSelected == null ? null : new JSONArray(perPaxSelected);
            jsonObjectPerBookingSelected = perBookingSelected == null ? null : new JSONArray(perBookingSelected);
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }

    /**
     * Bridges Gson and org.json. On read, it parses the next JSON value into a Gson tree, prints
     * that back to text and passes it to the JSONArray constructor. On write, it emits the array's
     * text as-is.
     */
    static class JSONArrayAdapter extends TypeAdapter<JSONArray> {

        @Override
        public void write(JsonWriter out, JSONArray value) throws IOException {
            // jsonValue inserts the text unquoted, so the output holds a real JSON array rather
            // than a string containing one.
            out.jsonValue(value.toString());
        }

        @Override
        public JSONArray read(JsonReader in) throws IOException {
            try {
                // If the next value is not an array, for example an object {"a":1}, the JSONArray
                // constructor throws JSONException.
                return new JSONArray(JsonParser.parseReader(in).toString());
            } catch (JSONException e) {
                // Wrapping it as JsonSyntaxException lets Gson report it like any other malformed
                // input.
                throw new JsonSyntaxException(e);
            }
        }
    }
}
