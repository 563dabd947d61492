/*
 * Gson-mapped shape of a cancellation-reasons response: display text or HTML, primary and
 * secondary action titles, and a list of user actions. Each action has a key, title, required
 * flag, selection type and options made of id/value pairs. The JSON keys come from
 * @SerializedName.
 */
package com.zalritro.cars.commons.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancellationReasons {

    public class Option {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("value")
        @Expose
        public String value;

    }

    public class UserAction {

        @SerializedName("action_type")
        @Expose
        public String actionType;
        @SerializedName("key")
        @Expose
        public String key;
        /**
         * Boxed Boolean, so an absent key leaves null, which is distinct from false.
         */
        @SerializedName("is_required")
        @Expose
        public Boolean isRequired;
        @SerializedName("selection_type")
        @Expose
        public String selectionType;
        @SerializedName("title")
        @Expose
        public String title;
        /**
         * Stays null when the JSON omits the key, so callers check before iterating.
         */
        @SerializedName("options")
        @Expose
        public List<Option> options = null;

    }

    /**
     * Null rather than empty when the response has no user_actions key.
     */
    @SerializedName("user_actions")
    @Expose
    public List<UserAction> userActions = null;
    @SerializedName("primary_action_title")
    @Expose
    public String primaryActionTitle;
    @SerializedName("secondary_action_title")
    @Expose
    public String secondaryActionTitle;

    @SerializedName("display_text")
    @Expose
    public String displayText;
    @SerializedName("display_html")
    @Expose
    public String displayHtml;

}
